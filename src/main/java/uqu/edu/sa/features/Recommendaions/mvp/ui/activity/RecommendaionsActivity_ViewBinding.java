/*
 * Binds each annotated view field of RecommendaionsActivity by looking it up under its id in a
 * view tree, and unbind releases them again. The one-argument constructor uses the activity
 * window's decor view as the root, so it must run after the content view is set.
 */
package uqu.edu.sa.features.Recommendaions.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;

import uqu.edu.sa.R;

public class RecommendaionsActivity_ViewBinding implements Unbinder {

    private RecommendaionsActivity target;

    @UiThread
    public RecommendaionsActivity_ViewBinding(RecommendaionsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RecommendaionsActivity_ViewBinding(RecommendaionsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is missing or its view has the wrong type, and it
        // names the field in the message.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
        target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
        target.tvCouncilTitle = Utils.findRequiredViewAsType(source, R.id.tv_council_title, "field 'tvCouncilTitle'", TextView.class);
        target.tvLecTime = Utils.findRequiredViewAsType(source, R.id.tv_lec_time, "field 'tvLecTime'", TextView.class);
        target.tvCouncilFrom = Utils.findRequiredViewAsType(source, R.id.tv_council_from, "field 'tvCouncilFrom'", TextView.class);
        target.tvCouncilTo = Utils.findRequiredViewAsType(source, R.id.tv_council_to, "field 'tvCouncilTo'", TextView.class);
        target.tvCouncilDetails = Utils.findRequiredViewAsType(source, R.id.tv_council_details, "field 'tvCouncilDetails'", TextView.class);
        target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", CardView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing target before nulling the fields makes a second unbind throw instead of passing
        // silently. Because of @CallSuper, subclasses must call this method.
        RecommendaionsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.appbar = null;
        target.view = null;
        target.tvCouncilTitle = null;
        target.tvLecTime = null;
        target.tvCouncilFrom = null;
        target.tvCouncilTo = null;
        target.tvCouncilDetails = null;
        target.card = null;
    }
}
