/*
 * Binds PunishmentFragment's loadingimage and progressBar, the first-page and load-more spinners,
 * to views in the layout passed to ButterKnife.bind. A lookup fails on a missing id or a view that
 * is not a ProgressBar; unbind nulls both fields and throws if called twice.
 */
package uqu.edu.sa.fragment;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uqu.edu.sa.R;

public class PunishmentFragment_ViewBinding implements Unbinder {
    private PunishmentFragment target;

    public PunishmentFragment_ViewBinding(PunishmentFragment target, View source) {
        this.target = target;

        target.loadingimage = Utils.findRequiredViewAsType(source, R.id.loadingimage, "field 'loadingimage'", ProgressBar.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        PunishmentFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.loadingimage = null;
        target.progressBar = null;
    }
}
