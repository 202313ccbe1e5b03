/*
 * Binds NewsFragment's two ProgressBar fields by view id from the inflated layout, throwing if
 * either view is missing or of another type. unbind clears both fields, and a second unbind throws
 * IllegalStateException.
 */
package uqu.edu.sa.fragment;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uqu.edu.sa.R;

public class NewsFragment_ViewBinding implements Unbinder {
  private NewsFragment target;

  public NewsFragment_ViewBinding(NewsFragment target, View source) {
    this.target = target;

    target.loadingimage = Utils.findRequiredViewAsType(source, R.id.loadingimage, "field 'loadingimage'", ProgressBar.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    NewsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingimage = null;
    target.progressBar = null;
  }
}
