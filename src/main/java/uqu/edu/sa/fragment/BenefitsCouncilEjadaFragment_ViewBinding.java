/*
 * Binding for BenefitsCouncilEjadaFragment: the constructor finds the two required progress bars
 * in the source view and stores them in the fragment's fields, failing if either is absent or of
 * another type. unbind releases them and rejects a second call.
 */
package uqu.edu.sa.fragment;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uqu.edu.sa.R;

public class BenefitsCouncilEjadaFragment_ViewBinding implements Unbinder {
  private BenefitsCouncilEjadaFragment target;

  public BenefitsCouncilEjadaFragment_ViewBinding(BenefitsCouncilEjadaFragment target,
      View source) {
    this.target = target;

    target.loadingimage = Utils.findRequiredViewAsType(source, R.id.loadingimage, "field 'loadingimage'", ProgressBar.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    BenefitsCouncilEjadaFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingimage = null;
    target.progressBar = null;
  }
}
