/*
 * Binds two ProgressBar fields of an AbsenceFragment to views found by id under a given root view,
 * and clears them on unbind.
 */
package uqu.edu.sa.fragment;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uqu.edu.sa.R;

public class AbsenceFragment_ViewBinding implements Unbinder {
  private AbsenceFragment target;

  public AbsenceFragment_ViewBinding(AbsenceFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or has another type, so the layout must
    // hold both ids as ProgressBars.
    target.loadingimage = Utils.findRequiredViewAsType(source, R.id.loadingimage, "field 'loadingimage'", ProgressBar.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    AbsenceFragment target = this.target;
    // A second unbind throws, because the first one drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingimage = null;
    target.progressBar = null;
  }
}
