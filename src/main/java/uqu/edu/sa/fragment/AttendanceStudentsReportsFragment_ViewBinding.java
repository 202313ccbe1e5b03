/*
 * ButterKnife view binding for AttendanceStudentsReportsFragment: the constructor finds the two
 * progress bars in the inflated view and assigns them to the fragment's fields, failing if either
 * id is missing or is not a ProgressBar. unbind clears those fields and this binder's target, and
 * throws if called a second time.
 */
package uqu.edu.sa.fragment;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uqu.edu.sa.R;

public class AttendanceStudentsReportsFragment_ViewBinding implements Unbinder {
  private AttendanceStudentsReportsFragment target;

  public AttendanceStudentsReportsFragment_ViewBinding(AttendanceStudentsReportsFragment target,
      View source) {
    this.target = target;

    target.loadingimage = Utils.findRequiredViewAsType(source, R.id.loadingimage, "field 'loadingimage'", ProgressBar.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    AttendanceStudentsReportsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingimage = null;
    target.progressBar = null;
  }
}
