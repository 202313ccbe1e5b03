/*
 * Fills the fragment's loadingimage and progressBar by id from the given root view, failing with a
 * message naming the field when a view is missing or of the wrong type, and sets both back to null
 * on unbind.
 */
package uqu.edu.sa.fragment;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uqu.edu.sa.R;

public class InstructorCouncilsAttendanceFragment_ViewBinding implements Unbinder {
    private InstructorCouncilsAttendanceFragment target;

    public InstructorCouncilsAttendanceFragment_ViewBinding(InstructorCouncilsAttendanceFragment target, View source) {
        this.target = target;

        target.loadingimage = Utils.findRequiredViewAsType(source, R.id.loadingimage, "field 'loadingimage'", ProgressBar.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        InstructorCouncilsAttendanceFragment target = this.target;
        // The first unbind drops target, so any second call throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.loadingimage = null;
        target.progressBar = null;
    }
}
