/*
 * Binds the supervising report fragment's loadingimage and progressBar fields to the ProgressBar
 * views with those ids in the root view, and clears both on unbind. Each lookup is required, so
 * binding throws if a view is missing or of another type.
 */
package uqu.edu.sa.fragment;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uqu.edu.sa.R;

public class InstructorsSupervisingReportFragment_ViewBinding implements Unbinder {
    private InstructorsSupervisingReportFragment target;

    public InstructorsSupervisingReportFragment_ViewBinding(InstructorsSupervisingReportFragment target, View source) {
        this.target = target;

        target.loadingimage = Utils.findRequiredViewAsType(source, R.id.loadingimage, "field 'loadingimage'", ProgressBar.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        InstructorsSupervisingReportFragment target = this.target;
        // Nulling the target before clearing the fields makes a repeated unbind throw here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.loadingimage = null;
        target.progressBar = null;
    }
}
