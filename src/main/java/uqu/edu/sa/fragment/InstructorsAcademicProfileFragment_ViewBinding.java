/*
 * Binds the fragment's loadingimage and progressBar fields to the ProgressBar views with those ids
 * under the given root view, and sets both back to null on unbind. ButterKnife's required lookup
 * throws if either view is absent or not a ProgressBar.
 */
package uqu.edu.sa.fragment;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uqu.edu.sa.R;

public class InstructorsAcademicProfileFragment_ViewBinding implements Unbinder {
    private InstructorsAcademicProfileFragment target;

    public InstructorsAcademicProfileFragment_ViewBinding(InstructorsAcademicProfileFragment target, View source) {
        this.target = target;

        target.loadingimage = Utils.findRequiredViewAsType(source, R.id.loadingimage, "field 'loadingimage'", ProgressBar.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        InstructorsAcademicProfileFragment target = this.target;
        // The target is cleared first, so a second unbind finds null and throws instead of running
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.loadingimage = null;
        target.progressBar = null;
    }
}
