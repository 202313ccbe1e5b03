/*
 * Presenter for the session details screen, keeping its own typed references to the view and the
 * model that it also passes to BasePresenter. It forwards dialog show/hide requests straight to
 * the view.
 */
package uqu.edu.sa.features.SessionsDetails.mvp.presenter;

import android.content.Context;

import uqu.edu.sa.base.mvp.BasePresenter;
import uqu.edu.sa.features.SessionsDetails.mvp.contract.SessionsDetailsContract;

public class SessionsDetailsPresenter extends BasePresenter<SessionsDetailsContract.Model,
        SessionsDetailsContract.View> implements SessionsDetailsContract.Presenter {

    SessionsDetailsContract.Model model;
    SessionsDetailsContract.View rootView;

    public SessionsDetailsPresenter(SessionsDetailsContract.View rootView, SessionsDetailsContract.Model model) {
        super(rootView, model);
        this.model = model;
        this.rootView = rootView;
    }


    @Override
    public void startDetailsActivity(Context context) {


    }

    @Override
    public synchronized void showMainDialog() {
        rootView.showMainDialog();
    }

    @Override
    public synchronized void hideMainDialog() {
        rootView.hideMainDialog();
    }

    @Override
    public void onViewReady() {

    }

}
