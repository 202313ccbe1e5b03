/*
 * Connects the two progress bars of HEAllowancesFragment to views in the inflated layout and
 * clears them again on unbind.
 */
package uqu.edu.sa.fragment;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uqu.edu.sa.R;

public class HEAllowancesFragment_ViewBinding implements Unbinder {
  private HEAllowancesFragment target;

  public HEAllowancesFragment_ViewBinding(HEAllowancesFragment target, View source) {
    this.target = target;

    // Throws when the id is missing or the view has another type; the quoted field name is used in
    // that error.
    target.loadingimage = Utils.findRequiredViewAsType(source, R.id.loadingimage, "field 'loadingimage'", ProgressBar.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    HEAllowancesFragment target = this.target;
    // Calling unbind a second time throws, since target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingimage = null;
    target.progressBar = null;
  }
}
