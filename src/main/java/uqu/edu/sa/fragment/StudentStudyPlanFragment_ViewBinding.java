/*
 * Binds the study plan fragment's loading progress bar from its inflated view and clears that
 * field again on unbind.
 */
package uqu.edu.sa.fragment;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uqu.edu.sa.R;

public class StudentStudyPlanFragment_ViewBinding implements Unbinder {
  private StudentStudyPlanFragment target;

  @UiThread
  public StudentStudyPlanFragment_ViewBinding(StudentStudyPlanFragment target, View source) {
    this.target = target;

    target.loadingimage = Utils.findRequiredViewAsType(source, R.id.loadingimage, "field 'loadingimage'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentStudyPlanFragment target = this.target;
    // Clearing the target first makes unbind usable once only: a second call finds it null and
    // throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingimage = null;
  }
}
