package uqu.edu.sa.features.StudyPlanSpecializedDetails.mvp.ui.fragment;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uqu.edu.sa.R;

/**
 * ButterKnife binding for the semester fragment: the constructor looks up tvDesc, loadingimage and
 * progressBar by id in the source view, each required and cast to its field's type, with the field
 * name used in the error raised when a view is missing. unbind clears the target first and then
 * nulls the three fields, so a second call finds no target and throws IllegalStateException.
 */
public class StudyPlanSpecDetailsSemesterFragment_ViewBinding implements Unbinder {
  private StudyPlanSpecDetailsSemesterFragment target;

  @UiThread
  public StudyPlanSpecDetailsSemesterFragment_ViewBinding(
      StudyPlanSpecDetailsSemesterFragment target, View source) {
    this.target = target;

    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.loadingimage = Utils.findRequiredViewAsType(source, R.id.loadingimage, "field 'loadingimage'", ProgressBar.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyPlanSpecDetailsSemesterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDesc = null;
    target.loadingimage = null;
    target.progressBar = null;
  }
}
