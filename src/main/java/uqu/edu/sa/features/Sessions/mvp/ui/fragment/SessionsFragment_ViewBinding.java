/*
 * Connects SessionsFragment's eight view fields to the views in an inflated root by resource id,
 * and clears them again on unbind. It is built with the fragment and the root view, and unbind may
 * be called only once.
 */
package uqu.edu.sa.features.Sessions.mvp.ui.fragment;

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

public class SessionsFragment_ViewBinding implements Unbinder {
  private SessionsFragment target;

  /**
   * Each lookup requires the id to exist in the root and the view to have the stated type. The
   * quoted field name appears in the failure message to show which binding failed.
   */
  public SessionsFragment_ViewBinding(SessionsFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.loadingimage, "field 'progress'", ProgressBar.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.tryagainbtn = Utils.findRequiredViewAsType(source, R.id.tryagainbtn, "field 'tryagainbtn'", Button.class);
  }

  @Override
  public void unbind() {
    SessionsFragment target = this.target;
    // A second unbind throws, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields, so the binder counts as unbound even if clearing
    // stops partway.
    this.target = null;

    // Clearing the fields lets the old views be freed while the retained fragment instance
    // survives.
    target.toolbar = null;
    target.appbar = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.progress = null;
    target.progressBar = null;
    target.tvNoData = null;
    target.tryagainbtn = null;
  }
}
