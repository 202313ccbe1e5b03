/*
 * Finds the fragment's two progress bars by id in the inflated view, requiring each to exist as a
 * ProgressBar, and unbind sets both fields back to null.
 */
package uqu.edu.sa.fragment;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uqu.edu.sa.R;

public class StudentSemestersCoursesFragment_ViewBinding implements Unbinder {
  private StudentSemestersCoursesFragment target;

  public StudentSemestersCoursesFragment_ViewBinding(StudentSemestersCoursesFragment target,
      View source) {
    this.target = target;

    target.loadingimage = Utils.findRequiredViewAsType(source, R.id.loadingimage, "field 'loadingimage'", ProgressBar.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    StudentSemestersCoursesFragment target = this.target;
    // Unbinding twice throws, because the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingimage = null;
    target.progressBar = null;
  }
}
