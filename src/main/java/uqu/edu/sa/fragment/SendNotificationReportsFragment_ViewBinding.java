/*
 * Connects the fragment's two progress bars from its inflated view. The constructor looks up both
 * ids, fails if either is missing or is not a ProgressBar, and stores them in loadingimage and
 * progressBar. unbind clears both fields and throws if called a second time.
 */
package uqu.edu.sa.fragment;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uqu.edu.sa.R;

public class SendNotificationReportsFragment_ViewBinding implements Unbinder {
  private SendNotificationReportsFragment target;

  public SendNotificationReportsFragment_ViewBinding(SendNotificationReportsFragment target,
      View source) {
    this.target = target;

    target.loadingimage = Utils.findRequiredViewAsType(source, R.id.loadingimage, "field 'loadingimage'", ProgressBar.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    SendNotificationReportsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingimage = null;
    target.progressBar = null;
  }
}
