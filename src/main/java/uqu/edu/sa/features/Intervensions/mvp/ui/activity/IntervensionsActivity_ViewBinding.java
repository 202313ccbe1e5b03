/*
 * Looks up eight views of an IntervensionsActivity by id under a root view and assigns them to the
 * activity's fields. No click handlers are attached. unbind sets all eight fields back to null.
 * Each lookup throws if its id is missing or the view has a different type, and a second unbind
 * throws.
 */
package uqu.edu.sa.features.Intervensions.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;

import uqu.edu.sa.R;

public class IntervensionsActivity_ViewBinding implements Unbinder {
    private IntervensionsActivity target;

    public IntervensionsActivity_ViewBinding(IntervensionsActivity target) {
        // The root defaults to the window's decor view, so each id may sit anywhere in the
        // activity's view tree.
        this(target, target.getWindow().getDecorView());
    }

    public IntervensionsActivity_ViewBinding(IntervensionsActivity target, View source) {
        this.target = target;

        // If any lookup throws, the constructor stops there and leaves the fields assigned before
        // it set.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.loadingimage = Utils.findRequiredViewAsType(source, R.id.loadingimage, "field 'loadingimage'", ProgressBar.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
        target.tryagainbtn = Utils.findRequiredViewAsType(source, R.id.tryagainbtn, "field 'tryagainbtn'", Button.class);
    }

    @Override
    public void unbind() {
        IntervensionsActivity target = this.target;
        // Because target is cleared first, a repeated unbind fails at this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields releases the views, so the activity keeps no references into the
        // layout it no longer uses.
        target.toolbar = null;
        target.appbar = null;
        target.recyclerView = null;
        target.swipeRefreshLayout = null;
        target.loadingimage = null;
        target.progressBar = null;
        target.tvNoData = null;
        target.tryagainbtn = null;
    }
}
