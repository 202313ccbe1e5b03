/*
 * Assigns RewardsFragment's two ProgressBar fields from the views with ids loadingimage and
 * progressBar inside the given root, and clears them on unbind.
 */
package uqu.edu.sa.fragment;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uqu.edu.sa.R;

public class RewardsFragment_ViewBinding implements Unbinder {
  private RewardsFragment target;

  public RewardsFragment_ViewBinding(RewardsFragment target, View source) {
    this.target = target;

    // Throws if either id is missing from the layout or is not a ProgressBar.
    target.loadingimage = Utils.findRequiredViewAsType(source, R.id.loadingimage, "field 'loadingimage'", ProgressBar.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    RewardsFragment target = this.target;
    // Nulling target at the next line makes a second unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingimage = null;
    target.progressBar = null;
  }
}
