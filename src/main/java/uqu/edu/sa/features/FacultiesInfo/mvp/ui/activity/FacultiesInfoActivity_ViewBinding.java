/*
 * Binds the views of a FacultiesInfoActivity layout to the activity's fields and sends clicks on
 * four of them to the activity's onViewClicked handlers. unbind reverses this. The constructor
 * finds each required view under the given root, casts it and stores it on the target. It also
 * keeps each clickable view in a private field so that unbind can later detach its listener.
 * Binding has to run before the activity reads any of these fields, and unbind may run only once.
 */
package uqu.edu.sa.features.FacultiesInfo.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uqu.edu.sa.R;

public class FacultiesInfoActivity_ViewBinding implements Unbinder {
    private FacultiesInfoActivity target;

    /**
     * This field and the next three hold the clickable views only so that unbind can remove the
     * listeners set on them.
     */
    private View view7f0b015b;

    private View view7f0b015c;

    private View view7f0b011a;

    private View view7f0b03e5;

    public FacultiesInfoActivity_ViewBinding(FacultiesInfoActivity target) {
        // The window's decor view is the search root, so each id must resolve somewhere in the
        // activity's whole view tree.
        this(target, target.getWindow().getDecorView());
    }

    public FacultiesInfoActivity_ViewBinding(final FacultiesInfoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent, and its message quotes this description
        // naming the field and method.
        view = Utils.findRequiredView(source, R.id.main_filter, "field 'mainFilter' and method 'onViewClicked'");
        target.mainFilter = Utils.castView(view, R.id.main_filter, "field 'mainFilter'", RelativeLayout.class);
        view7f0b015b = view;
        // DebouncingOnClickListener suppresses clicks that follow one another in quick succession,
        // so a rapid double tap reaches the activity once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed through so that the single handler can branch on its
                // id for the two filters and the search button.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.second_filter, "field 'secondFilter' and method 'onViewClicked'");
        target.secondFilter = Utils.castView(view, R.id.second_filter, "field 'secondFilter'", RelativeLayout.class);
        view7f0b015c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_filters_search, "field 'btnFiltersSearch' and method 'onViewClicked'");
        target.btnFiltersSearch = Utils.castView(view, R.id.btn_filters_search, "field 'btnFiltersSearch'", Button.class);
        view7f0b011a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These three views get no listener, so findRequiredViewAsType does the lookup and cast in
        // one step.
        target.progress = Utils.findRequiredViewAsType(source, R.id.loadingimage, "field 'progress'", ProgressBar.class);
        target.cardStudySearch = Utils.findRequiredViewAsType(source, R.id.card_study_search, "field 'cardStudySearch'", CardView.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tryagainbtn, "field 'tryagainbtn' and method 'onViewClicked'");
        target.tryagainbtn = Utils.castView(view, R.id.tryagainbtn, "field 'tryagainbtn'", Button.class);
        view7f0b03e5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The retry button calls the no-argument onViewClicked overload, while the other
                // three pass the clicked view.
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        FacultiesInfoActivity target = this.target;
        // A second unbind finds target already null and throws here instead of clearing a released
        // activity again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mainFilter = null;
        target.secondFilter = null;
        target.btnFiltersSearch = null;
        target.progress = null;
        target.cardStudySearch = null;
        target.tvNoData = null;
        target.tryagainbtn = null;

        // Listeners are detached before the references are dropped, so the views no longer hold
        // handlers that point back at the activity.
        view7f0b015b.setOnClickListener(null);
        view7f0b015b = null;
        view7f0b015c.setOnClickListener(null);
        view7f0b015c = null;
        view7f0b011a.setOnClickListener(null);
        view7f0b011a = null;
        view7f0b03e5.setOnClickListener(null);
        view7f0b03e5 = null;
    }
}
