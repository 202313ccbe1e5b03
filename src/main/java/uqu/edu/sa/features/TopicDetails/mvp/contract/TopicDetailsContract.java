/*
 * Declares the view, model and presenter roles of the topic details screen: the presenter relays
 * showMainDialog and hideMainDialog to the view, and the model gets its presenter and a Context
 * through initModel.
 */
package uqu.edu.sa.features.TopicDetails.mvp.contract;

import android.content.Context;

import uqu.edu.sa.base.mvp.BaseIModel;
import uqu.edu.sa.base.mvp.BaseIPresenter;
import uqu.edu.sa.base.mvp.BaseIView;
import uqu.edu.sa.features.TopicDetails.mvp.presenter.TopicDetailsPresenter;

public interface TopicDetailsContract {
    interface View extends BaseIView {
        void showMainDialog();

        void hideMainDialog();
    }

    interface Model extends BaseIModel {


        void initModel(TopicDetailsPresenter presenter, Context context);
    }

    interface Presenter extends BaseIPresenter {

        void showMainDialog();

        void hideMainDialog();
    }
}
