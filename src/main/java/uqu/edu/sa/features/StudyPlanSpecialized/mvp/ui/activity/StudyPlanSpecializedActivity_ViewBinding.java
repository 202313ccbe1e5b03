/*
 * Binds the eight view fields of StudyPlanSpecializedActivity by id, each one required and cast to
 * its declared type, and clears them again in unbind. No click listeners are installed here, so
 * unbind only nulls fields; the try-again button gets its listener in the activity itself. A
 * second unbind call throws IllegalStateException because target is nulled first.
 */
package uqu.edu.sa.features.StudyPlanSpecialized.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;

import uqu.edu.sa.R;

public class StudyPlanSpecializedActivity_ViewBinding implements Unbinder {
  private StudyPlanSpecializedActivity target;

  public StudyPlanSpecializedActivity_ViewBinding(StudyPlanSpecializedActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public StudyPlanSpecializedActivity_ViewBinding(StudyPlanSpecializedActivity target, View source) {
    this.target = target;

    // A missing id or a wrong view type throws here with the named field in the message, so the
    // layout must contain all eight ids.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.loadingimage, "field 'progress'", ProgressBar.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'noData'", TextView.class);
    target.tryagainbtn = Utils.findRequiredViewAsType(source, R.id.tryagainbtn, "field 'tryagainbtn'", Button.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    StudyPlanSpecializedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.appbar = null;
    target.mRecyclerView = null;
    target.progress = null;
    target.progressBar = null;
    target.noData = null;
    target.tryagainbtn = null;
    target.tvDesc = null;
  }
}
