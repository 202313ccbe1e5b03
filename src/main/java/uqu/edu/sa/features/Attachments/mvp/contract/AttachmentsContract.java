/*
 * Declares the roles of the attachments tab: the presenter relays loading dialog show and hide
 * calls to the view, and the model gets its presenter late through initModel.
 */
package uqu.edu.sa.features.Attachments.mvp.contract;

import android.content.Context;

import uqu.edu.sa.base.mvp.BaseIModel;
import uqu.edu.sa.base.mvp.BaseIPresenter;
import uqu.edu.sa.base.mvp.BaseIView;
import uqu.edu.sa.features.Attachments.mvp.presenter.AttachmentsPresenter;

/**
 * Binds the attachments tab view, model and presenter; the dialog calls go from presenter to view.
 */
public interface AttachmentsContract {
    /**
     * Implemented by the screen, which only has to show and hide the main dialog on top of what
     * BaseIView asks.
     */
    interface View extends BaseIView {
        void showMainDialog();

        void hideMainDialog();
    }

    interface Model extends BaseIModel {


        /**
         * Hands the model its presenter and context after both exist, since the presenter is built
         * with the model.
         */
        void initModel(AttachmentsPresenter presenter, Context context);
    }

    interface Presenter extends BaseIPresenter {

        void showMainDialog();

        void hideMainDialog();
    }
}
