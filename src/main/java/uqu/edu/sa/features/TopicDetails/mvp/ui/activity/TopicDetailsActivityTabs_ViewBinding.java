/*
 * Binds the annotated view fields of TopicDetailsActivityTabs to views found by id, and clears
 * them again. The one-argument constructor searches the activity window's decor view. The
 * two-argument one looks up each id in the given view and checks its type. unbind nulls the same
 * fields and can succeed only once.
 */
package uqu.edu.sa.features.TopicDetails.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;

import uqu.edu.sa.R;

public class TopicDetailsActivityTabs_ViewBinding implements Unbinder {
    private TopicDetailsActivityTabs target;

    public TopicDetailsActivityTabs_ViewBinding(TopicDetailsActivityTabs target) {
        // The decor view covers the whole window, so the content layout must already be set, as
        // onCreate does with setContentView before binding.
        this(target, target.getWindow().getDecorView());
    }

    public TopicDetailsActivityTabs_ViewBinding(TopicDetailsActivityTabs target, View source) {
        this.target = target;

        // Each lookup needs the view to exist with the expected type; the quoted field name
        // appears in the error when it does not.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
        target.tvOneTab = Utils.findRequiredViewAsType(source, R.id.tv_oneTab, "field 'tvOneTab'", TextView.class);
        target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
        target.cardInfo = Utils.findRequiredViewAsType(source, R.id.card_info, "field 'cardInfo'", CardView.class);
        target.loadingimage = Utils.findRequiredViewAsType(source, R.id.loadingimage, "field 'loadingimage'", ProgressBar.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
        target.tryagainbtn = Utils.findRequiredViewAsType(source, R.id.tryagainbtn, "field 'tryagainbtn'", Button.class);
    }

    @Override
    public void unbind() {
        TopicDetailsActivityTabs target = this.target;
        // target is cleared on the first call, so any later unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the same fields bound in the constructor so the activity no longer holds these
        // views.
        target.toolbar = null;
        target.appbar = null;
        target.tvOneTab = null;
        target.tvInfo = null;
        target.cardInfo = null;
        target.loadingimage = null;
        target.tvNoData = null;
        target.tryagainbtn = null;
    }
}
