/*
 * Binds the annotated view fields of TopicDetailsActivity to views found by id, and clears them
 * again. The one-argument constructor searches the activity window's decor view. The two-argument
 * one looks up each id in the given view, checking the type of every field except the two divider
 * views. unbind nulls the same fields and can succeed only once.
 */
package uqu.edu.sa.features.TopicDetails.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;

import uqu.edu.sa.R;

public class TopicDetailsActivity_ViewBinding implements Unbinder {
    private TopicDetailsActivity target;

    public TopicDetailsActivity_ViewBinding(TopicDetailsActivity target) {
        // The decor view covers the whole window, so the content layout must be in place before
        // binding.
        this(target, target.getWindow().getDecorView());
    }

    public TopicDetailsActivity_ViewBinding(TopicDetailsActivity target, View source) {
        this.target = target;

        // Each lookup needs the view to exist; the quoted field name appears in the error when the
        // id is missing or the type does not match.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
        // viewDesc and viewRec are plain Views, so findRequiredView checks presence but not type;
        // setData only sets their background color.
        target.viewDesc = Utils.findRequiredView(source, R.id.view_desc, "field 'viewDesc'");
        target.topicDetails = Utils.findRequiredViewAsType(source, R.id.topic_details, "field 'topicDetails'", TextView.class);
        target.cardDesc = Utils.findRequiredViewAsType(source, R.id.card_desc, "field 'cardDesc'", CardView.class);
        target.viewRec = Utils.findRequiredView(source, R.id.view_rec, "field 'viewRec'");
        target.topicRec = Utils.findRequiredViewAsType(source, R.id.topic_rec, "field 'topicRec'", TextView.class);
        target.topicDoc = Utils.findRequiredViewAsType(source, R.id.topic_doc, "field 'topicDoc'", TextView.class);
        target.cardRec = Utils.findRequiredViewAsType(source, R.id.card_rec, "field 'cardRec'", CardView.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
        target.tryagainbtn = Utils.findRequiredViewAsType(source, R.id.tryagainbtn, "field 'tryagainbtn'", Button.class);
    }

    @Override
    public void unbind() {
        TopicDetailsActivity target = this.target;
        // target is cleared on the first call, so any later unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the same fields bound in the constructor so the activity no longer holds these
        // views.
        target.toolbar = null;
        target.appbar = null;
        target.viewDesc = null;
        target.topicDetails = null;
        target.cardDesc = null;
        target.viewRec = null;
        target.topicRec = null;
        target.topicDoc = null;
        target.cardRec = null;
        target.tvNoData = null;
        target.tryagainbtn = null;
    }
}
