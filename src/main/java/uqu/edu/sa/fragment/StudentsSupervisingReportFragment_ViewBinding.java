/*
 * Binds the supervising report fragment's loading image, page progress bar and app bar from its
 * inflated view, then clears all three on unbind. A second unbind throws.
 */
package uqu.edu.sa.fragment;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;

import uqu.edu.sa.R;

public class StudentsSupervisingReportFragment_ViewBinding implements Unbinder {
  private StudentsSupervisingReportFragment target;

  @UiThread
  public StudentsSupervisingReportFragment_ViewBinding(StudentsSupervisingReportFragment target,
      View source) {
    this.target = target;

    target.loadingimage = Utils.findRequiredViewAsType(source, R.id.loadingimage, "field 'loadingimage'", ProgressBar.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    // The fragment hides this app bar right after binding, so the field has to be filled in here
    // first.
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentsSupervisingReportFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingimage = null;
    target.progressBar = null;
    target.appbar = null;
  }
}
