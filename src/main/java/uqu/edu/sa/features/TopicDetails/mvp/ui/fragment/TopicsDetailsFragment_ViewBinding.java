/*
 * Connects each view field of TopicsDetailsFragment to its view in an inflated layout, and later
 * clears those links. ButterKnife.bind creates this object, and the constructor looks up every id
 * in the given root view and stores the result in the matching field; a missing id or a wrong view
 * type fails at once. unbind sets the same fields back to null so the fragment no longer holds
 * references to destroyed views.
 */
package uqu.edu.sa.features.TopicDetails.mvp.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;

import uqu.edu.sa.R;

public class TopicsDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind runs; null means the bindings have already been
   * cleared.
   */
  private TopicsDetailsFragment target;

  public TopicsDetailsFragment_ViewBinding(TopicsDetailsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not found under source or the view is not of the
    // given class. The quoted field name goes into that error message to show which binding
    // failed.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    // Fields typed as plain View use findRequiredView, which checks only that the view exists and
    // does no cast.
    target.viewDesc = Utils.findRequiredView(source, R.id.view_desc, "field 'viewDesc'");
    target.topicDetails = Utils.findRequiredViewAsType(source, R.id.topic_details, "field 'topicDetails'", TextView.class);
    target.cardDesc = Utils.findRequiredViewAsType(source, R.id.card_desc, "field 'cardDesc'", CardView.class);
    target.viewRec = Utils.findRequiredView(source, R.id.view_rec, "field 'viewRec'");
    target.topicRec = Utils.findRequiredViewAsType(source, R.id.topic_rec, "field 'topicRec'", TextView.class);
    target.topicDoc = Utils.findRequiredViewAsType(source, R.id.topic_doc, "field 'topicDoc'", TextView.class);
    target.cardRec = Utils.findRequiredViewAsType(source, R.id.card_rec, "field 'cardRec'", CardView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.tryagainbtn = Utils.findRequiredViewAsType(source, R.id.tryagainbtn, "field 'tryagainbtn'", Button.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.tvTopicTitle = Utils.findRequiredViewAsType(source, R.id.tv_topic_title, "field 'tvTopicTitle'", TextView.class);
    target.imgInf = Utils.findRequiredViewAsType(source, R.id.img_inf, "field 'imgInf'", ImageView.class);
    target.tvDiscussion = Utils.findRequiredViewAsType(source, R.id.tv_discussion, "field 'tvDiscussion'", TextView.class);
    target.imgAttach = Utils.findRequiredViewAsType(source, R.id.img_attach, "field 'imgAttach'", ImageView.class);
    target.imgRecommend = Utils.findRequiredViewAsType(source, R.id.img_recommend, "field 'imgRecommend'", ImageView.class);
    target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", CardView.class);
  }

  @Override
  public void unbind() {
    TopicsDetailsFragment target = this.target;
    // A second call to unbind throws instead of doing nothing, so double-unbinding shows up at
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are reset, so the guard above catches any later call
    // even if nulling the fields is interrupted.
    this.target = null;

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
    target.view = null;
    target.tvTopicTitle = null;
    target.imgInf = null;
    target.tvDiscussion = null;
    target.imgAttach = null;
    target.imgRecommend = null;
    target.card = null;
  }
}
