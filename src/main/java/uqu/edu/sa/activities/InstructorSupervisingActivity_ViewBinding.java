/*
 * Connects InstructorSupervisingActivity's loadingimage and progressBar fields to views found by
 * id in a source view, and sets them back to null on unbind.
 */
package uqu.edu.sa.activities;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uqu.edu.sa.R;

public class InstructorSupervisingActivity_ViewBinding implements Unbinder {
    private InstructorSupervisingActivity target;

    public InstructorSupervisingActivity_ViewBinding(InstructorSupervisingActivity target) {
        // Uses the window's decor view as the source, so the activity's layout must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public InstructorSupervisingActivity_ViewBinding(InstructorSupervisingActivity target, View source) {
        this.target = target;

        target.loadingimage = Utils.findRequiredViewAsType(source, R.id.loadingimage, "field 'loadingimage'", ProgressBar.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        InstructorSupervisingActivity target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.loadingimage = null;
        target.progressBar = null;
    }
}
