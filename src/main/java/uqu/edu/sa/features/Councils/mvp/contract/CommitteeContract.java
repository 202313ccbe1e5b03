/*
 * Declares the roles of the committee screen's view, presenter and model. A call to
 * Presenter.getCommittee returns its list through View.onGetCommittee.
 */
package uqu.edu.sa.features.Councils.mvp.contract;

import android.content.Context;

import java.util.ArrayList;

import uqu.edu.sa.APIHandler.Response.CouncilsCommiteeResponse;
import uqu.edu.sa.base.mvp.BaseIModel;
import uqu.edu.sa.base.mvp.BaseIPresenter;
import uqu.edu.sa.base.mvp.BaseIView;
import uqu.edu.sa.features.Committee.mvp.presenter.CommitteePresenter;

public interface CommitteeContract {
     interface View extends BaseIView {
        void showMainDialog();
        void hideMainDialog();
        void onGetCommittee(ArrayList<CouncilsCommiteeResponse.Data> data);

    }

      interface Presenter extends BaseIPresenter {
        void showMainDialog();
        void hideMainDialog();
        void startSelectionsActivity(Context context, int group_ID, int type_ID, int sessionID);
        void getCommittee();

    }

      /**
       * initModel takes the concrete CommitteePresenter, so models bind to that class only.
       */
      interface Model extends BaseIModel {
        void initModel(CommitteePresenter mPresenter, Context context);


    }
}
