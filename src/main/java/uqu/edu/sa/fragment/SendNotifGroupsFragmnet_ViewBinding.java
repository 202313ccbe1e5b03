/*
 * Connects the two progress bar fields of SendNotifGroupsFragmnet to views in its inflated layout,
 * and clears them again on unbind.
 */
package uqu.edu.sa.fragment;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uqu.edu.sa.R;

public class SendNotifGroupsFragmnet_ViewBinding implements Unbinder {
  private SendNotifGroupsFragmnet target;

  public SendNotifGroupsFragmnet_ViewBinding(SendNotifGroupsFragmnet target, View source) {
    this.target = target;

    // Looks each view up by id and casts it; the quoted field name appears in the error raised
    // when the view is missing or has another type.
    target.loadingimage = Utils.findRequiredViewAsType(source, R.id.loadingimage, "field 'loadingimage'", ProgressBar.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    SendNotifGroupsFragmnet target = this.target;
    // A second unbind call throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingimage = null;
    target.progressBar = null;
  }
}
