/*
 * Finds the two progress bars of MarksUploadActivity by id, in its window's decor view or in a
 * given view, and stores them in its fields. findRequiredViewAsType throws if a view is missing or
 * has another type. unbind clears both fields and the link to the activity; a second unbind
 * throws.
 */
package uqu.edu.sa.activities;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uqu.edu.sa.R;

public class MarksUploadActivity_ViewBinding implements Unbinder {
    private MarksUploadActivity target;

    public MarksUploadActivity_ViewBinding(MarksUploadActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MarksUploadActivity_ViewBinding(MarksUploadActivity target, View source) {
        this.target = target;

        target.loadingimage = Utils.findRequiredViewAsType(source, R.id.loadingimage, "field 'loadingimage'", ProgressBar.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        MarksUploadActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.loadingimage = null;
        target.progressBar = null;
    }
}
