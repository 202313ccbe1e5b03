/*
 * Connects the loadingimage and progressBar fields of InstructorCouncilsTopicFragment to views
 * with those ids under a given root view, and unbind clears both fields. The constructor throws if
 * either view is missing or is not a ProgressBar.
 */
package uqu.edu.sa.fragment;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uqu.edu.sa.R;

public class InstructorCouncilsTopicFragment_ViewBinding implements Unbinder {
  private InstructorCouncilsTopicFragment target;

  public InstructorCouncilsTopicFragment_ViewBinding(InstructorCouncilsTopicFragment target,
      View source) {
    this.target = target;

    target.loadingimage = Utils.findRequiredViewAsType(source, R.id.loadingimage, "field 'loadingimage'", ProgressBar.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    InstructorCouncilsTopicFragment target = this.target;
    // A second unbind call throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingimage = null;
    target.progressBar = null;
  }
}
