/*
 * Connects the two progress bars of AttendanceCoursesTimeFragment to views in the inflated layout
 * and clears them again on unbind.
 */
package uqu.edu.sa.fragment;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uqu.edu.sa.R;

public class AttendanceCoursesTimeFragment_ViewBinding implements Unbinder {
  private AttendanceCoursesTimeFragment target;

  public AttendanceCoursesTimeFragment_ViewBinding(AttendanceCoursesTimeFragment target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view is not a
    // ProgressBar.
    target.loadingimage = Utils.findRequiredViewAsType(source, R.id.loadingimage, "field 'loadingimage'", ProgressBar.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    AttendanceCoursesTimeFragment target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingimage = null;
    target.progressBar = null;
  }
}
