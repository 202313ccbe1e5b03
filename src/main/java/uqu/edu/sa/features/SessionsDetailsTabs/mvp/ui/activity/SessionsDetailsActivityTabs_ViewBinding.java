/*
 * Binds the activity's five annotated views from a source view, wires the intervention button's
 * click to onViewClicked, and on unbind clears those fields and the click listener.
 */
package uqu.edu.sa.features.SessionsDetailsTabs.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import uqu.edu.sa.R;

public class SessionsDetailsActivityTabs_ViewBinding implements Unbinder {
    private SessionsDetailsActivityTabs target;

    private View fbInterventionsView;

    /**
     * When only the activity is given, views are looked up under its window's decor view.
     */
    public SessionsDetailsActivityTabs_ViewBinding(SessionsDetailsActivityTabs target) {
        this(target, target.getWindow().getDecorView());
    }

    public SessionsDetailsActivityTabs_ViewBinding(final SessionsDetailsActivityTabs target, View source) {
        this.target = target;

        View view;
        // Throws if the view is absent, and uses the description string in the error message.
        view = Utils.findRequiredView(source, R.id.fb_interventions, "field 'fbInterventions' and method 'onViewClicked'");
        target.fbInterventions = Utils.castView(view, R.id.fb_interventions, "field 'fbInterventions'", FloatingActionButton.class);
        fbInterventionsView = view;
        // The debouncing listener drops further clicks until the first one has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
        target.intervStatus = Utils.findRequiredViewAsType(source, R.id.interv_status, "field 'intervStatus'", TextView.class);
        target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
        target.cardInfo = Utils.findRequiredViewAsType(source, R.id.card_info, "field 'cardInfo'", CardView.class);
        target.intervNumber = Utils.findRequiredViewAsType(source, R.id.interv_number, "field 'intervNumber'", TextView.class);
    }

    @Override
    public void unbind() {
        SessionsDetailsActivityTabs target = this.target;
        // A second unbind throws, because target is nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fbInterventions = null;
        target.intervStatus = null;
        target.tvInfo = null;
        target.cardInfo = null;
        target.intervNumber = null;

        // Detaching the listener stops the button from holding a reference to the activity.
        fbInterventionsView.setOnClickListener(null);
        fbInterventionsView = null;
    }
}
