/*
 * ButterKnife binding for BenefitsBillsFragment: it assigns the required loadingimage and
 * progressBar views from the inflated layout to the fragment, failing if either is missing or is
 * not a ProgressBar. unbind nulls both fields and throws on a repeated call.
 */
package uqu.edu.sa.fragment;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uqu.edu.sa.R;

public class BenefitsBillsFragment_ViewBinding implements Unbinder {
  private BenefitsBillsFragment target;

  public BenefitsBillsFragment_ViewBinding(BenefitsBillsFragment target, View source) {
    this.target = target;

    target.loadingimage = Utils.findRequiredViewAsType(source, R.id.loadingimage, "field 'loadingimage'", ProgressBar.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    BenefitsBillsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingimage = null;
    target.progressBar = null;
  }
}
