/*
 * Generated ButterKnife binding for SettingFragment. The constructor finds three cards and two
 * text views in the inflated layout and writes them into the fragment's fields. It also gives each
 * card a debouncing click listener that forwards to onViewClicked. The card views are kept so that
 * unbind can detach their listeners and clear the fragment's fields, and unbind works only once.
 */
package uqu.edu.sa.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uqu.edu.sa.R;

public class SettingFragment_ViewBinding implements Unbinder {
  private SettingFragment target;

  private View langCardView;
  private View filterCardView;
  private View loginDataCardView;

  public SettingFragment_ViewBinding(final SettingFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout; the description string is used
    // in that error message.
    view = Utils.findRequiredView(source, R.id.lang_card, "field 'langCard' and method 'onViewClicked'");
    target.langCard = Utils.castView(view, R.id.lang_card, "field 'langCard'", CardView.class);
    langCardView = view;
    // A debouncing listener ignores a further click that arrives before the previous one has been
    // handled, so one quick double tap opens one activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.filter_card, "field 'filterCard' and method 'onViewClicked'");
    target.filterCard = Utils.castView(view, R.id.filter_card, "field 'filterCard'", CardView.class);
    filterCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_data_card, "field 'loginDataCard' and method 'onViewClicked'");
    target.loginDataCard = Utils.castView(view, R.id.login_data_card, "field 'loginDataCard'", CardView.class);
    loginDataCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The text views get no listener, so no view reference is kept for them.
    target.tvInfoTitle = Utils.findRequiredViewAsType(source, R.id.tv_info_title, "field 'tvInfoTitle'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    SettingFragment target = this.target;
    // target is nulled before the fields are cleared, so a repeated unbind fails at once instead
    // of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.langCard = null;
    target.filterCard = null;
    target.loginDataCard = null;
    target.tvInfoTitle = null;
    target.tvInfo = null;

    // Each listener captures target, so removing it stops the views from keeping the fragment
    // reachable.
    langCardView.setOnClickListener(null);
    langCardView = null;
    filterCardView.setOnClickListener(null);
    filterCardView = null;
    loginDataCardView.setOnClickListener(null);
    loginDataCardView = null;
  }
}
