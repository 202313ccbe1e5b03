/*
 * Looks up the loadingimage and progressBar views in an inflated layout and assigns them to the
 * fragment. On unbind it clears both and forgets the fragment.
 */
package uqu.edu.sa.fragment;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uqu.edu.sa.R;

/**
 * Binds the required loadingimage and progressBar views into CSBenefitsFragment.
 */
public class CSBenefitsFragment_ViewBinding implements Unbinder {
  private CSBenefitsFragment target;

  /**
   * source must be the root that holds both ids; each lookup throws if one is absent or has
   * another type.
   */
  public CSBenefitsFragment_ViewBinding(CSBenefitsFragment target, View source) {
    this.target = target;

    target.loadingimage = Utils.findRequiredViewAsType(source, R.id.loadingimage, "field 'loadingimage'", ProgressBar.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    CSBenefitsFragment target = this.target;
    // Unbinding a second time throws an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingimage = null;
    target.progressBar = null;
  }
}
