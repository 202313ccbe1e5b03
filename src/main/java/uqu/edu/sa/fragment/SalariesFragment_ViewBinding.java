/*
 * Assigns SalariesFragment's loadingimage and progressBar fields from the matching views in the
 * root, and sets them back to null on unbind.
 */
package uqu.edu.sa.fragment;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uqu.edu.sa.R;

public class SalariesFragment_ViewBinding implements Unbinder {
  private SalariesFragment target;

  public SalariesFragment_ViewBinding(SalariesFragment target, View source) {
    this.target = target;

    // Both views are required, so a layout lacking either id or type makes binding throw.
    target.loadingimage = Utils.findRequiredViewAsType(source, R.id.loadingimage, "field 'loadingimage'", ProgressBar.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    SalariesFragment target = this.target;
    // Unbinding is one-shot, because target is cleared on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingimage = null;
    target.progressBar = null;
  }
}
