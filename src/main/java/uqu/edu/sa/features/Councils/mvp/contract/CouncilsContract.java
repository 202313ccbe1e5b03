/*
 * Declares the roles of the councils screen's view, presenter and model. A call to
 * Presenter.getCouncils returns its list through View.onGetCouncils.
 */
package uqu.edu.sa.features.Councils.mvp.contract;

import android.content.Context;

import java.util.ArrayList;

import uqu.edu.sa.APIHandler.Response.CouncilsCommiteeResponse;
import uqu.edu.sa.base.mvp.BaseIModel;
import uqu.edu.sa.base.mvp.BaseIPresenter;
import uqu.edu.sa.base.mvp.BaseIView;
import uqu.edu.sa.features.Councils.mvp.presenter.CouncilsPresenter;

public interface CouncilsContract {
     interface View extends BaseIView {
        void showMainDialog();
        void hideMainDialog();
        void onGetCouncils(ArrayList<CouncilsCommiteeResponse.Data> data);

    }

      interface Presenter extends BaseIPresenter {
        void showMainDialog();
        void hideMainDialog();
        void startSelectionsActivity(Context context, int group_ID, int type_ID, int sessionID);
        void getCouncils();
    }

      /**
       * initModel takes the concrete CouncilsPresenter, so models bind to that class only.
       */
      interface Model extends BaseIModel {
        void initModel(CouncilsPresenter mPresenter, Context context);


    }
}
