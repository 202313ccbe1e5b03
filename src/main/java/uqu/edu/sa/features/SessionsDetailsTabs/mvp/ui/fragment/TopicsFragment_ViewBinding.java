/*
 * Looks up each of the fragment's ten views by resource id inside the given root view and stores
 * it in the matching field of the fragment. Unbind later clears those same fields so the fragment
 * stops holding the views. The constructor does all the lookups at once, and unbind may succeed
 * only once per binding instance; the Unbinder interface is how the fragment triggers that
 * clean-up.
 */
package uqu.edu.sa.features.SessionsDetailsTabs.mvp.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;

import uqu.edu.sa.R;

public class TopicsFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment while bound; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private TopicsFragment target;

  public TopicsFragment_ViewBinding(TopicsFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the named class, so
    // the inflated layout must contain all ten ids with those types.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    // The view with id loadingimage is stored in the field named progress, which is a different
    // view from the progressBar field on the next line.
    target.progress = Utils.findRequiredViewAsType(source, R.id.loadingimage, "field 'progress'", ProgressBar.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.tryagainbtn = Utils.findRequiredViewAsType(source, R.id.tryagainbtn, "field 'tryagainbtn'", Button.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.cardInfo = Utils.findRequiredViewAsType(source, R.id.card_info, "field 'cardInfo'", CardView.class);
  }

  @Override
  public void unbind() {
    TopicsFragment target = this.target;
    // A second call fails here rather than quietly clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.appbar = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.progress = null;
    target.progressBar = null;
    target.tvNoData = null;
    target.tryagainbtn = null;
    target.tvInfo = null;
    target.cardInfo = null;
  }
}
