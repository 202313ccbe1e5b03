/*
 * Joins the topic details view and model: the constructor hands both to the base presenter and
 * keeps its own typed references. The two dialog methods forward straight to the view.
 */
package uqu.edu.sa.features.TopicDetails.mvp.presenter;

import uqu.edu.sa.base.mvp.BasePresenter;
import uqu.edu.sa.features.TopicDetails.mvp.contract.TopicDetailsContract;

public class TopicDetailsPresenter extends BasePresenter<TopicDetailsContract.Model, TopicDetailsContract.View>
        implements TopicDetailsContract.Presenter {

    TopicDetailsContract.View rootView;
    TopicDetailsContract.Model model;

    public TopicDetailsPresenter(TopicDetailsContract.View rootView, TopicDetailsContract.Model model) {
        super(rootView, model);
        this.model = model;
        this.rootView = rootView;
    }

    /**
     * Does nothing; the activity fills its views in setData without going through the presenter.
     */
    @Override
    public void onViewReady() {

    }

    /**
     * Both dialog methods synchronize on this presenter, so a show and a hide on it cannot run at
     * the same time.
     */
    @Override
    public synchronized void showMainDialog() {
        rootView.showMainDialog();
    }

    @Override
    public synchronized void hideMainDialog() {
        rootView.hideMainDialog();
    }
}
