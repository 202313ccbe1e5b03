/*
 * Presenter for the recommendations screen whose dialog methods pass straight through to the view
 * it was constructed with; onViewReady does nothing.
 */
package uqu.edu.sa.features.Recommendaions.mvp.presenter;

import uqu.edu.sa.base.mvp.BasePresenter;
import uqu.edu.sa.features.Recommendaions.mvp.contract.RecommendaionsContract;

public class RecommendaionsPresenter extends BasePresenter<RecommendaionsContract.Model, RecommendaionsContract.View> implements RecommendaionsContract.Presenter {

    RecommendaionsContract.Model model;
    RecommendaionsContract.View rootView;

    public RecommendaionsPresenter(RecommendaionsContract.View rootView, RecommendaionsContract.Model model) {
        super(rootView, model);

        this.model = model;
        this.rootView = rootView;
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
