/*
 * Connects a StudyPlanActivity to its layout views. The constructor looks up each required view
 * under the source root, casts it and stores it in the activity's fields. For the four filter
 * rows, the search button and the try-again button, it also installs a debounced click listener
 * that calls back into the activity. Each clicked view is kept in a private field so unbind can
 * later detach its listener. unbind may run only once after construction; it nulls the activity's
 * view fields and then removes the six listeners.
 */
package uqu.edu.sa.features.StudyPlan.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uqu.edu.sa.R;

public class StudyPlanActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, which is how a second unbind call is detected.
   */
  private StudyPlanActivity target;

  /**
   * Each view7f... field keeps one clickable view so unbind can remove its listener; this one
   * holds the main filter row.
   */
  private View view7f0901a0;

  private View view7f090279;

  private View view7f090313;

  private View view7f090110;

  private View view7f090071;

  private View view7f090335;

  public StudyPlanActivity_ViewBinding(StudyPlanActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set or the
    // required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public StudyPlanActivity_ViewBinding(final StudyPlanActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming this field and method in the message, when the id is absent
    // instead of returning null, so a layout missing any of these ids stops binding at that view.
    view = Utils.findRequiredView(source, R.id.main_filter, "field 'mainFilter' and method 'onViewClicked'");
    target.mainFilter = Utils.castView(view, R.id.main_filter, "field 'mainFilter'", RelativeLayout.class);
    view7f0901a0 = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a rapid
    // double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed along so the shared onViewClicked(View) can tell which of the
        // four filters or the search button was tapped.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.second_filter, "field 'secondFilter' and method 'onViewClicked'");
    target.secondFilter = Utils.castView(view, R.id.second_filter, "field 'secondFilter'", RelativeLayout.class);
    view7f090279 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.third_filter, "field 'thirdFilter' and method 'onViewClicked'");
    target.thirdFilter = Utils.castView(view, R.id.third_filter, "field 'thirdFilter'", RelativeLayout.class);
    view7f090313 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fourth_filter, "field 'fourthFilter' and method 'onViewClicked'");
    target.fourthFilter = Utils.castView(view, R.id.fourth_filter, "field 'fourthFilter'", RelativeLayout.class);
    view7f090110 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_filters_search, "field 'btnFiltersSearch' and method 'onViewClicked'");
    target.btnFiltersSearch = Utils.castView(view, R.id.btn_filters_search, "field 'btnFiltersSearch'", Button.class);
    view7f090071 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These three views get no click handling, so no private view field is kept for them and
    // unbind only nulls them.
    target.progress = Utils.findRequiredViewAsType(source, R.id.loadingimage, "field 'progress'", ProgressBar.class);
    target.cardStudySearch = Utils.findRequiredViewAsType(source, R.id.card_study_search, "field 'cardStudySearch'", CardView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tryagainbtn, "field 'tryagainbtn' and method 'onViewClicked'");
    target.tryagainbtn = Utils.castView(view, R.id.tryagainbtn, "field 'tryagainbtn'", Button.class);
    view7f090335 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Unlike the other five listeners, the try-again button calls the no-argument
        // onViewClicked overload.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    StudyPlanActivity target = this.target;
    // A second unbind finds target already null and throws instead of touching fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainFilter = null;
    target.secondFilter = null;
    target.thirdFilter = null;
    target.fourthFilter = null;
    target.btnFiltersSearch = null;
    target.progress = null;
    target.cardStudySearch = null;
    target.tvNoData = null;
    target.tryagainbtn = null;

    // The anonymous listeners capture target, so removing them stops the views from holding a
    // reference to the activity.
    view7f0901a0.setOnClickListener(null);
    view7f0901a0 = null;
    view7f090279.setOnClickListener(null);
    view7f090279 = null;
    view7f090313.setOnClickListener(null);
    view7f090313 = null;
    view7f090110.setOnClickListener(null);
    view7f090110 = null;
    view7f090071.setOnClickListener(null);
    view7f090071 = null;
    view7f090335.setOnClickListener(null);
    view7f090335 = null;
  }
}
