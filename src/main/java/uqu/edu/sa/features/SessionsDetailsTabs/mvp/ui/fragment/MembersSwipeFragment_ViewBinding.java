/*
 * Connects and disconnects the view fields of MembersSwipeFragment. The constructor looks up
 * twelve views by resource id in the inflated layout and stores them in the fragment's fields.
 * Besides the views shared with the non-swipe members screen, these include a connection text and
 * its surrounding RelativeLayout. unbind sets every one of them back to null.
 */
package uqu.edu.sa.features.SessionsDetailsTabs.mvp.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;

import uqu.edu.sa.R;

public class MembersSwipeFragment_ViewBinding implements Unbinder {
  private MembersSwipeFragment target;

  public MembersSwipeFragment_ViewBinding(MembersSwipeFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the id is missing or the view has
    // another type, so the layout must provide all twelve ids.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.loadingimage, "field 'progress'", ProgressBar.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.tryagainbtn = Utils.findRequiredViewAsType(source, R.id.tryagainbtn, "field 'tryagainbtn'", Button.class);
    // In that layout connection_text must be a TextView and connection_layout a RelativeLayout, or
    // the cast check fails.
    target.connection_text = Utils.findRequiredViewAsType(source, R.id.connection_text, "field 'connection_text'", TextView.class);
    target.connection_layout = Utils.findRequiredViewAsType(source, R.id.connection_layout, "field 'connection_layout'", RelativeLayout.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.cardInfo = Utils.findRequiredViewAsType(source, R.id.card_info, "field 'cardInfo'", CardView.class);
  }

  @Override
  public void unbind() {
    MembersSwipeFragment target = this.target;
    // Clearing this.target before the fields means a repeated unbind throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, so any later use of them fails.
    target.toolbar = null;
    target.appbar = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.progress = null;
    target.progressBar = null;
    target.tvNoData = null;
    target.tryagainbtn = null;
    target.connection_text = null;
    target.connection_layout = null;
    target.tvInfo = null;
    target.cardInfo = null;
  }
}
