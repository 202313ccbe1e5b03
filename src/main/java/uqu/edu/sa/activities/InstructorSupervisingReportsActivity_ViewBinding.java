/*
 * Fills the report screen's view fields on the activity by looking each view up by id, and clears
 * them again on unbind. The one-argument constructor searches under the activity window's decor
 * view; the two-argument one searches under any given root. unbind may run once: it drops its
 * target first, so a second call throws.
 */
package uqu.edu.sa.activities;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;

import uqu.edu.sa.R;

public class InstructorSupervisingReportsActivity_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run, which is how a repeated call is detected.
     */
    private InstructorSupervisingReportsActivity target;

    public InstructorSupervisingReportsActivity_ViewBinding(InstructorSupervisingReportsActivity target) {
        // The decor view is the window's top view, so every view in the activity layout can be
        // found from it.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws, naming the field, if the id is missing or the view is of another type. A
     * layout change therefore fails here at binding time rather than later as a null field.
     */
    public InstructorSupervisingReportsActivity_ViewBinding(InstructorSupervisingReportsActivity target, View source) {
        this.target = target;

        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.percentage = Utils.findRequiredViewAsType(source, R.id.percentage, "field 'percentage'", TextView.class);
        target.extend = Utils.findRequiredViewAsType(source, R.id.extend, "field 'extend'", TextView.class);
        target.difficulties = Utils.findRequiredViewAsType(source, R.id.difficulties, "field 'difficulties'", TextView.class);
        target.contacting = Utils.findRequiredViewAsType(source, R.id.contacting, "field 'contacting'", TextView.class);
        // The message carries the field name, expectedCompletion, not the underscored id, so
        // errors point at the Java field.
        target.expectedCompletion = Utils.findRequiredViewAsType(source, R.id.expected_completion, "field 'expectedCompletion'", TextView.class);
        target.recommend = Utils.findRequiredViewAsType(source, R.id.recommend, "field 'recommend'", TextView.class);
        target.notes = Utils.findRequiredViewAsType(source, R.id.notes, "field 'notes'", TextView.class);
        target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", CardView.class);
    }

    @Override
    public void unbind() {
        InstructorSupervisingReportsActivity target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so even if a later line fails, the binding already counts as
        // unbound.
        this.target = null;

        // Nulling every field releases the views while the activity object may still be alive.
        target.progressBar = null;
        target.toolbar = null;
        target.appbar = null;
        target.name = null;
        target.percentage = null;
        target.extend = null;
        target.difficulties = null;
        target.contacting = null;
        target.expectedCompletion = null;
        target.recommend = null;
        target.notes = null;
        target.card = null;
    }
}
