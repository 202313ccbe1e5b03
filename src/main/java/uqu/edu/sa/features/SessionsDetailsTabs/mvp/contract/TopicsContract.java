/*
 * Defines the View, Presenter and Model roles for the session topics tab: the Presenter asks the
 * Model for a session's topics, the Model answers asynchronously through onGetTopics, and the
 * result or error is passed on to the View.
 */
package uqu.edu.sa.features.SessionsDetailsTabs.mvp.contract;

import android.content.Context;

import java.util.ArrayList;

import uqu.edu.sa.APIHandler.Response.CouncilSessionTopicsResponse;
import uqu.edu.sa.base.mvp.BaseIModel;
import uqu.edu.sa.base.mvp.BaseIPresenter;
import uqu.edu.sa.base.mvp.BaseIView;
import uqu.edu.sa.features.SessionsDetailsTabs.mvp.presenter.TopicsPresenter;

public interface TopicsContract {

    interface View extends BaseIView {

        void onGetTopics(boolean isError, String error, CouncilSessionTopicsResponse councilSessionTopicsResponse);

        void onGetTopicsLocal(ArrayList<CouncilSessionTopicsResponse.Data> list);

        void showMainDialog();

        void hideMainDialog();
    }


    interface Presenter extends BaseIPresenter {

        void onGetTopics(boolean isError, String error, CouncilSessionTopicsResponse councilSessionTopicsResponse);

        void getTopics(int session_id, int council_id);

        void showMainDialog();

        void hideMainDialog();

        void startSelectionsActivity(Context context, int session_id, int council_id, int guest_id);


    }


    interface Model extends BaseIModel {
        /**
         * Takes the concrete TopicsPresenter, which the model calls back with each result, and a
         * Context used for the language setting and error strings; call it before getTopics.
         */
        void initModel(TopicsPresenter presenter, Context context);

        void getTopics(int session_id, int council_id );


    }

}
