/*
 * Binds the fragment's appbar field to the AppBarLayout with id appbar when constructed, and
 * clears it again on unbind.
 */
package uqu.edu.sa.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;

import uqu.edu.sa.R;

public class InstructorSupervisingReportFragment_ViewBinding implements Unbinder {
  private InstructorSupervisingReportFragment target;

  public InstructorSupervisingReportFragment_ViewBinding(InstructorSupervisingReportFragment target,
      View source) {
    this.target = target;

    // Throws if the source has no view with this id or the view is not an AppBarLayout, naming the
    // field in the message.
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
  }

  @Override
  public void unbind() {
    InstructorSupervisingReportFragment target = this.target;
    // Since target is cleared first, a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appbar = null;
  }
}
