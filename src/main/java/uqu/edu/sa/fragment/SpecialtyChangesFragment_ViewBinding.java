/*
 * Generated ButterKnife binding for SpecialtyChangesFragment: the constructor finds the two
 * progress bars in the inflated layout and stores them in the fragment's fields, and unbind clears
 * them, throwing if it is called a second time.
 */
package uqu.edu.sa.fragment;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uqu.edu.sa.R;

public class SpecialtyChangesFragment_ViewBinding implements Unbinder {
  private SpecialtyChangesFragment target;

  public SpecialtyChangesFragment_ViewBinding(SpecialtyChangesFragment target, View source) {
    this.target = target;

    // Throws if either id is missing from the layout or is not a ProgressBar.
    target.loadingimage = Utils.findRequiredViewAsType(source, R.id.loadingimage, "field 'loadingimage'", ProgressBar.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    SpecialtyChangesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingimage = null;
    target.progressBar = null;
  }
}
