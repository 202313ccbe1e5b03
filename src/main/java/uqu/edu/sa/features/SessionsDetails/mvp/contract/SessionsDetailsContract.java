/*
 * Declares the three roles of the session details screen as nested interfaces. The view and the
 * presenter both expose a main dialog show/hide pair, which lets the presenter pass these calls
 * on, and the model is bound to its presenter and a context through initModel.
 */
package uqu.edu.sa.features.SessionsDetails.mvp.contract;

import android.content.Context;

import uqu.edu.sa.base.mvp.BaseIModel;
import uqu.edu.sa.base.mvp.BaseIPresenter;
import uqu.edu.sa.base.mvp.BaseIView;
import uqu.edu.sa.features.SessionsDetails.mvp.presenter.SessionsDetailsPresenter;

public interface SessionsDetailsContract {
    //Iview definition
    interface View extends BaseIView {
        void hideMainDialog();

        void showMainDialog();
    }

    //Ipresenter definition
    interface Presenter extends BaseIPresenter {
        void startDetailsActivity(Context context);
        void hideMainDialog();

        void showMainDialog();
    }

    //Imodel definition
    interface Model extends BaseIModel {
        void initModel(SessionsDetailsPresenter presenter, Context context);
    }
}
