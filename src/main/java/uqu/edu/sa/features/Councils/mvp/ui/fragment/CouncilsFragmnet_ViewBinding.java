/*
 * Wires a CouncilsFragmnet to its layout. The constructor looks up eight views in the given root
 * and writes them into the fragment's fields, and unbind writes null back into the same fields,
 * once.
 */
package uqu.edu.sa.features.Councils.mvp.ui.fragment;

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

/**
 * Binds the fragment's annotated fields to views in the inflated layout. Every field is required,
 * so an id missing from the layout fails at binding time.
 */
public class CouncilsFragmnet_ViewBinding implements Unbinder {
  /**
   * Holds the fragment only between binding and unbind; null afterwards marks the bindings as
   * cleared.
   */
  private CouncilsFragmnet target;

  /**
   * source must be the root the fragment inflated, since every lookup searches within it.
   */
  public CouncilsFragmnet_ViewBinding(CouncilsFragmnet target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing or the view has the
    // wrong type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    // loadingimage and progressBar are two distinct progress views, bound to progress and
    // progressBar respectively.
    target.progress = Utils.findRequiredViewAsType(source, R.id.loadingimage, "field 'progress'", ProgressBar.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    // If any lookup throws, fields assigned earlier in this constructor stay set.
    target.tryagainbtn = Utils.findRequiredViewAsType(source, R.id.tryagainbtn, "field 'tryagainbtn'", Button.class);
  }

  @Override
  public void unbind() {
    // A local copy lets the field be cleared first while the fragment's fields are still
    // reachable.
    CouncilsFragmnet target = this.target;
    // Unbinding twice is an error, since the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views after they are unbound. Any access
    // after this sees null.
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
