/*
 * Assigns the loadingimage and progressBar views of the inflated layout to
 * SendNotifSubjectsFragmnet's fields, failing when either id is missing or is not a ProgressBar.
 * unbind sets both fields to null and drops the target.
 */
package uqu.edu.sa.fragment;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uqu.edu.sa.R;

public class SendNotifSubjectsFragmnet_ViewBinding implements Unbinder {
  private SendNotifSubjectsFragmnet target;

  public SendNotifSubjectsFragmnet_ViewBinding(SendNotifSubjectsFragmnet target, View source) {
    this.target = target;

    target.loadingimage = Utils.findRequiredViewAsType(source, R.id.loadingimage, "field 'loadingimage'", ProgressBar.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    SendNotifSubjectsFragmnet target = this.target;
    // A second call to unbind throws here, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingimage = null;
    target.progressBar = null;
  }
}
