/*
 * Relays loading dialog requests from its callers straight to the attachments view; it holds no
 * data and starts no work.
 */
package uqu.edu.sa.features.Attachments.mvp.presenter;

import uqu.edu.sa.base.mvp.BasePresenter;
import uqu.edu.sa.features.Attachments.mvp.contract.AttachmentsContract;

/**
 * Presenter of the attachments tab; the attachments come with the topic, so it only relays the
 * loading indicator.
 */
public class AttachmentsPresenter extends BasePresenter<AttachmentsContract.Model, AttachmentsContract.View>
        implements AttachmentsContract.Presenter {

    /**
     * Kept alongside the superclass copies so the dialog calls can reach the view directly.
     */
    AttachmentsContract.View rootView;
    AttachmentsContract.Model model;

    public AttachmentsPresenter(AttachmentsContract.View rootView, AttachmentsContract.Model model) {
        super(rootView, model);
        this.model = model;
        this.rootView = rootView;
    }

    /**
     * Left empty: the view becoming ready triggers no call.
     */
    @Override
    public void onViewReady() {

    }

    /**
     * Both dialog calls are synchronized on the presenter, so they never run at once for the same
     * presenter.
     */
    @Override
    public synchronized void showMainDialog() {
        // The view passed to the constructor must still be usable when either dialog call comes
        // in, since it is called without a null check.
        rootView.showMainDialog();
    }

    @Override
    public synchronized void hideMainDialog() {
        rootView.hideMainDialog();
    }
}
