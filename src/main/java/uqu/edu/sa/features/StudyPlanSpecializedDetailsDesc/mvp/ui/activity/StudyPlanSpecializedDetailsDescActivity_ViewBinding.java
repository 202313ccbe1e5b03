/*
 * Connects the activity's fields and its try-again click to views found in a view tree, and undoes
 * that in unbind. The single-argument constructor searches the activity's window decor view. Each
 * lookup throws if the id is missing or the view has another type, so the layout must contain
 * every one of these ids. The button view is kept in a field so that unbind can remove its click
 * listener.
 */
package uqu.edu.sa.features.StudyPlanSpecializedDetailsDesc.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;

import uqu.edu.sa.R;

public class StudyPlanSpecializedDetailsDescActivity_ViewBinding implements Unbinder {
  private StudyPlanSpecializedDetailsDescActivity target;

  private View tryagainbtnView;

  public StudyPlanSpecializedDetailsDescActivity_ViewBinding(
      StudyPlanSpecializedDetailsDescActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StudyPlanSpecializedDetailsDescActivity_ViewBinding(
      final StudyPlanSpecializedDetailsDescActivity target, View source) {
    this.target = target;

    // Lookups use the given source, which need not be the decor view when the two-argument
    // constructor is called directly.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvDescTitle = Utils.findRequiredViewAsType(source, R.id.tv_desc_title, "field 'tvDescTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvContentTitle = Utils.findRequiredViewAsType(source, R.id.tv_content_title, "field 'tvContentTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvPrereqTitle = Utils.findRequiredViewAsType(source, R.id.tv_prereq_title, "field 'tvPrereqTitle'", TextView.class);
    target.coursesLV = Utils.findRequiredViewAsType(source, R.id.coursesLV, "field 'coursesLV'", ListView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.loadingimage, "field 'progress'", ProgressBar.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.tryagainbtn, "field 'tryagainbtn' and method 'onViewClicked'");
    target.tryagainbtn = Utils.castView(view, R.id.tryagainbtn, "field 'tryagainbtn'", Button.class);
    tryagainbtnView = view;
    // The debouncing listener ignores a click that arrives too soon after an earlier one, so rapid
    // taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.cardDesc = Utils.findRequiredViewAsType(source, R.id.card_desc, "field 'cardDesc'", CardView.class);
    target.cardCont = Utils.findRequiredViewAsType(source, R.id.card_cont, "field 'cardCont'", CardView.class);
  }

  @Override
  public void unbind() {
    StudyPlanSpecializedDetailsDescActivity target = this.target;
    // A second unbind throws, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each bound field is reset to null so the activity holds no views after unbinding.
    target.toolbar = null;
    target.appbar = null;
    target.title = null;
    target.tvDescTitle = null;
    target.tvDesc = null;
    target.tvContentTitle = null;
    target.tvContent = null;
    target.tvPrereqTitle = null;
    target.coursesLV = null;
    target.progress = null;
    target.tvNoData = null;
    target.tryagainbtn = null;
    target.cardDesc = null;
    target.cardCont = null;

    // Removing the listener stops later clicks from reaching the released activity.
    tryagainbtnView.setOnClickListener(null);
    tryagainbtnView = null;
  }
}
