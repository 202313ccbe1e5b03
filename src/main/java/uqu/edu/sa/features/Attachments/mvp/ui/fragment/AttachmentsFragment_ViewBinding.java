/*
 * Binds AttachmentsFragment's view fields to views found by ID in the inflated layout, and clears
 * them on unbind. The constructor looks up each ID in source, checks its type, and stores it on
 * the target. unbind nulls the same seven fields and forgets the target.
 */
package uqu.edu.sa.features.Attachments.mvp.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;

import uqu.edu.sa.R;

public class AttachmentsFragment_ViewBinding implements Unbinder {
  private AttachmentsFragment target;

  @UiThread
  public AttachmentsFragment_ViewBinding(AttachmentsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the ID is absent or the view has another type; the quoted
    // field name appears in that error message.
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", GridView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.loadingimage = Utils.findRequiredViewAsType(source, R.id.loadingimage, "field 'loadingimage'", ProgressBar.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.tryagainbtn = Utils.findRequiredViewAsType(source, R.id.tryagainbtn, "field 'tryagainbtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttachmentsFragment target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appbar = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.loadingimage = null;
    target.progressBar = null;
    target.tvNoData = null;
    target.tryagainbtn = null;
  }
}
