/*
 * Defines the view, model and presenter roles for listing a committee's sessions within a council.
 * The presenter calls the model's getSessions, the model reports back through
 * onGetSessionsSuccessfully, and the presenter hands the result to the view.
 */
package uqu.edu.sa.features.Sessions.mvp.contract;

import android.content.Context;

import java.util.ArrayList;

import uqu.edu.sa.APIHandler.Response.CouncilsCommiteeResponse;
import uqu.edu.sa.APIHandler.Response.CouncilsSessionsResponse;
import uqu.edu.sa.base.mvp.BaseIModel;
import uqu.edu.sa.base.mvp.BaseIPresenter;
import uqu.edu.sa.base.mvp.BaseIView;
import uqu.edu.sa.features.Sessions.mvp.presenter.SessionsPresenter;

public interface SessionsContract {
    interface View extends BaseIView {

        void showMainDialog();

        void hideMainDialog();

        /**
         * Receives failures as well: isError is then true, message holds the text to show and
         * sessions is null.
         */
        void onGetSessionsSuccessfully(boolean isError, String message, CouncilsSessionsResponse sessions);

        void onGetSessionStatus(ArrayList<CouncilsCommiteeResponse.Table> tables);
    }

    interface Model extends BaseIModel {

        void initModel(SessionsPresenter sessionsPresenter, Context context);

        void getSessions(int councilId, int committeeId, String token);
    }

    interface Presenter extends BaseIPresenter {

        void showMainDialog();

        void hideMainDialog();

        void getSessions(int councilId, int committeeId, String token);

        void onGetSessionsSuccessfully(boolean isError, String message, CouncilsSessionsResponse sessions);

        /**
         * Has no model counterpart, and its tables reach the view through onGetSessionStatus.
         */
        void getSessionStatus();
    }

}
