/*
 * Groups the View, Presenter and Model interfaces of the recommendations screen: view and
 * presenter share show and hide calls for the main dialog, and the model gets its presenter and
 * context through initModel after construction.
 */
package uqu.edu.sa.features.Recommendaions.mvp.contract;

import android.content.Context;

import uqu.edu.sa.base.mvp.BaseIModel;
import uqu.edu.sa.base.mvp.BaseIPresenter;
import uqu.edu.sa.base.mvp.BaseIView;
import uqu.edu.sa.features.Recommendaions.mvp.presenter.RecommendaionsPresenter;

public interface RecommendaionsContract {

    interface View extends BaseIView {

        void hideMainDialog();

        void showMainDialog();

    }

    interface Presenter extends BaseIPresenter {

        void hideMainDialog();

        void showMainDialog();

    }


    interface Model extends BaseIModel {

        void initModel(RecommendaionsPresenter presenter, Context context);

    }


}
