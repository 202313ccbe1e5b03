/*
 * Sets and clears the fragment's two ProgressBar fields for ButterKnife, from the view that
 * onCreateView inflates.
 */
package uqu.edu.sa.fragment;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uqu.edu.sa.R;

public class AcademicChangesFragment_ViewBinding implements Unbinder {
  private AcademicChangesFragment target;

  public AcademicChangesFragment_ViewBinding(AcademicChangesFragment target, View source) {
    this.target = target;

    // Fails if the id is missing from the layout or names a view that is not a ProgressBar.
    target.loadingimage = Utils.findRequiredViewAsType(source, R.id.loadingimage, "field 'loadingimage'", ProgressBar.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    AcademicChangesFragment target = this.target;
    // The target is nulled before the fields, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingimage = null;
    target.progressBar = null;
  }
}
