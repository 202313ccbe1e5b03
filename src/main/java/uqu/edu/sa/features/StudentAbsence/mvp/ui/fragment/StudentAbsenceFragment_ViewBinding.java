/*
 * Looks up the fragment's views by id with ButterKnife helpers, stores them in the fragment's
 * fields and wires the try-again button to onViewClicked. Each lookup fails at once if its view is
 * missing or has another type. unbind reverses this: it clears every field, detaches the click
 * listener and forgets the target, so a second unbind throws.
 */
package uqu.edu.sa.features.StudentAbsence.mvp.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uqu.edu.sa.R;

public class StudentAbsenceFragment_ViewBinding implements Unbinder {
    private StudentAbsenceFragment target;

    /**
     * Kept so that unbind can detach the listener from the same button.
     */
    private View view7f090335;

    public StudentAbsenceFragment_ViewBinding(final StudentAbsenceFragment target, View source) {
        this.target = target;

        View view;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        // The ids cross over: the loadingimage id fills progress and the progressBar id fills
        // loadingimage, matching the fragment's annotations.
        target.progress = Utils.findRequiredViewAsType(source, R.id.loadingimage, "field 'progress'", ProgressBar.class);
        target.loadingimage = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'loadingimage'", ProgressBar.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tryagainbtn, "field 'tryagainbtn' and method 'onViewClicked'");
        target.tryagainbtn = Utils.castView(view, R.id.tryagainbtn, "field 'tryagainbtn'", Button.class);
        view7f090335 = view;
        // Clicks pass through ButterKnife's debouncing listener before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    }

    @Override
    public void unbind() {
        StudentAbsenceFragment target = this.target;
        // target doubles as the bound flag; null means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mSwipeRefreshLayout = null;
        target.progress = null;
        target.loadingimage = null;
        target.tvNoData = null;
        target.tryagainbtn = null;
        target.coordinatorLayout = null;

        view7f090335.setOnClickListener(null);
        view7f090335 = null;
    }
}
