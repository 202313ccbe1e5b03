/*
 * Connects the activity's annotated fields to views found inside a source view and routes taps on
 * the try-again button to onViewClicked. The one-argument constructor uses the activity window's
 * decor view as that source. unbind clears every field that was set and detaches the click
 * listener, and it may run only once.
 */
package uqu.edu.sa.features.Sessions.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uqu.edu.sa.R;

public class SessionsActivityTabs_ViewBinding implements Unbinder {
  private SessionsActivityTabs target;

  private View view7f090335;

  @UiThread
  public SessionsActivityTabs_ViewBinding(SessionsActivityTabs target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SessionsActivityTabs_ViewBinding(final SessionsActivityTabs target, View source) {
    this.target = target;

    View view;
    target.progress = Utils.findRequiredViewAsType(source, R.id.loadingimage, "field 'progress'", ProgressBar.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'noData'", TextView.class);
    // The button is found once as a plain View so that one reference can be cast into the field,
    // stored in view7f090335 and given the listener.
    view = Utils.findRequiredView(source, R.id.tryagainbtn, "field 'tryagainbtn' and method 'onViewClicked'");
    target.tryagainbtn = Utils.castView(view, R.id.tryagainbtn, "field 'tryagainbtn'", Button.class);
    view7f090335 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run its pending
    // re-enable. A burst of taps in the same frame therefore calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.cardInfo = Utils.findRequiredViewAsType(source, R.id.card_info, "field 'cardInfo'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SessionsActivityTabs target = this.target;
    // A second call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progress = null;
    target.noData = null;
    target.tryagainbtn = null;
    target.tvInfo = null;
    target.cardInfo = null;

    // The listener refers to the activity through target, so it is removed before the button
    // reference is dropped.
    view7f090335.setOnClickListener(null);
    view7f090335 = null;
  }
}
