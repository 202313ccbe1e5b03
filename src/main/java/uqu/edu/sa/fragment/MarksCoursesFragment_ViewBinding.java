/*
 * Implements ButterKnife's Unbinder for MarksCoursesFragment: the constructor writes the
 * loadingimage and progressBar views found under source into the fragment's fields, and unbind
 * nulls them again.
 */
package uqu.edu.sa.fragment;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uqu.edu.sa.R;

public class MarksCoursesFragment_ViewBinding implements Unbinder {
  private MarksCoursesFragment target;

  public MarksCoursesFragment_ViewBinding(MarksCoursesFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type.
    target.loadingimage = Utils.findRequiredViewAsType(source, R.id.loadingimage, "field 'loadingimage'", ProgressBar.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    MarksCoursesFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingimage = null;
    target.progressBar = null;
  }
}
