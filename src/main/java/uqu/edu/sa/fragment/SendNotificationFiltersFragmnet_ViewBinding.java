/*
 * Connects a SendNotificationFiltersFragmnet to the views inside its root view. The constructor
 * looks up seven views by id and fails if any is missing. It stores four of them, cast to their
 * widget types, in the fragment's fields, and sends clicks on six of them to the fragment's single
 * onViewClicked handler. The constructor must run before the fragment uses those fields. unbind
 * reverses it and may be called only once.
 */
package uqu.edu.sa.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uqu.edu.sa.R;

public class SendNotificationFiltersFragmnet_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind call can detect that the bindings are already gone.
   */
  private SendNotificationFiltersFragmnet target;

  /**
   * Each *View field keeps a clicked view only so that unbind can remove its listener. For the
   * third and fourth filters and the try-again button, these fields are the only reference held.
   */
  private View mainFilterView;

  private View secondFilterView;

  private View btnFiltersAddView;

  private View thirdFilterView;

  private View fourthFilterView;

  private View tryAgainView;

  public SendNotificationFiltersFragmnet_ViewBinding(
      final SendNotificationFiltersFragmnet target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not found under source, and the description string
    // goes into that error message. castView then checks that the view has the expected widget
    // type.
    view = Utils.findRequiredView(source, R.id.main_filter, "field 'mainFilter' and method 'onViewClicked'");
    target.mainFilter = Utils.castView(view, R.id.main_filter, "field 'mainFilter'", RelativeLayout.class);
    mainFilterView = view;
    // The debouncing listener drops a click that arrives before the previous click has been
    // handled, so one tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.second_filter, "field 'secondFilter' and method 'onViewClicked'");
    target.secondFilter = Utils.castView(view, R.id.second_filter, "field 'secondFilter'", RelativeLayout.class);
    secondFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_filters_add, "field 'btnFiltersAdd' and method 'onViewClicked'");
    target.btnFiltersAdd = Utils.castView(view, R.id.btn_filters_add, "field 'btnFiltersAdd'", Button.class);
    btnFiltersAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The search card is only stored in a field; it gets no click listener, so unbind only clears
    // the field.
    target.cardSocietySearch = Utils.findRequiredViewAsType(source, R.id.card_society_search, "field 'cardSocietySearch'", CardView.class);
    // The third and fourth filters and the try-again button are bound only for clicks, so no
    // fragment field refers to them.
    view = Utils.findRequiredView(source, R.id.third_filter, "method 'onViewClicked'");
    thirdFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fourth_filter, "method 'onViewClicked'");
    fourthFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tryagainbtn, "method 'onViewClicked'");
    tryAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SendNotificationFiltersFragmnet target = this.target;
    // A second unbind finds target null and throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainFilter = null;
    target.secondFilter = null;
    target.btnFiltersAdd = null;
    target.cardSocietySearch = null;

    // Removing each listener drops the anonymous listener, and with it the reference back to the
    // fragment.
    mainFilterView.setOnClickListener(null);
    mainFilterView = null;
    secondFilterView.setOnClickListener(null);
    secondFilterView = null;
    btnFiltersAddView.setOnClickListener(null);
    btnFiltersAddView = null;
    thirdFilterView.setOnClickListener(null);
    thirdFilterView = null;
    fourthFilterView.setOnClickListener(null);
    fourthFilterView = null;
    tryAgainView.setOnClickListener(null);
    tryAgainView = null;
  }
}
