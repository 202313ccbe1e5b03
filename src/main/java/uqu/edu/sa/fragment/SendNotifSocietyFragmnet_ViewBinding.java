/*
 * Finds the three views that SendNotifSocietyFragmnet binds in its inflated layout and assigns
 * them to its fields, failing when an id is missing or the view has the wrong type. unbind sets
 * those fields back to null and releases the target.
 */
package uqu.edu.sa.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uqu.edu.sa.R;

public class SendNotifSocietyFragmnet_ViewBinding implements Unbinder {
  private SendNotifSocietyFragmnet target;

  public SendNotifSocietyFragmnet_ViewBinding(SendNotifSocietyFragmnet target, View source) {
    this.target = target;

    // The quoted text names the field in the exception thrown when the view is missing or is not a
    // ProgressBar.
    target.loadingimage = Utils.findRequiredViewAsType(source, R.id.loadingimage, "field 'loadingimage'", ProgressBar.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
  }

  @Override
  public void unbind() {
    SendNotifSocietyFragmnet target = this.target;
    // A null target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingimage = null;
    target.progressBar = null;
    target.etSearch = null;
  }
}
