/*
 * Connects and disconnects the view fields of MembersNonSwipeFragmnet. The constructor looks up
 * ten views in the inflated layout by resource id and assigns them to the fragment's
 * package-visible fields. unbind later sets the same fields back to null and drops the reference
 * to the fragment.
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

public class MembersNonSwipeFragmnet_ViewBinding implements Unbinder {
  private MembersNonSwipeFragmnet target;

  public MembersNonSwipeFragmnet_ViewBinding(MembersNonSwipeFragmnet target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view has a different
    // type, and the quoted field name goes into that error message. The layout must therefore
    // contain every listed id.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.loadingimage, "field 'progress'", ProgressBar.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.tryagainbtn = Utils.findRequiredViewAsType(source, R.id.tryagainbtn, "field 'tryagainbtn'", Button.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.cardInfo = Utils.findRequiredViewAsType(source, R.id.card_info, "field 'cardInfo'", CardView.class);
  }

  @Override
  public void unbind() {
    MembersNonSwipeFragmnet target = this.target;
    // A second unbind call finds target already null and throws, so each binding can be cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the fragment's view fields are null, so any use of them after unbind fails.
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
