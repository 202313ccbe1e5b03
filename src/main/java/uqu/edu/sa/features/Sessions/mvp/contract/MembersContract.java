/*
 * Defines the three roles of the council members screen and the loop between them. The presenter
 * asks the model for a council's members, the model answers through the presenter's onGetMembers,
 * and the presenter passes the result on to the view.
 */
package uqu.edu.sa.features.Sessions.mvp.contract;

import android.content.Context;

import java.util.ArrayList;

import uqu.edu.sa.APIHandler.Response.CouncilsMembers;
import uqu.edu.sa.base.mvp.BaseIModel;
import uqu.edu.sa.base.mvp.BaseIPresenter;
import uqu.edu.sa.base.mvp.BaseIView;
import uqu.edu.sa.features.Sessions.mvp.presenter.MembersPresenter;

public interface MembersContract {
    interface View extends BaseIView {

        void showMainDialog();

        void hideMainDialog();

        void onGetMembers(boolean isError, String message, CouncilsMembers council);

        /**
         * Offline counterpart of onGetMembers: it delivers a plain member list with no error flag
         * or message.
         */
        void onGetMembersLocal(ArrayList<CouncilsMembers.Data> members);
    }

    interface Model extends BaseIModel {

        void initModel(MembersPresenter membersPresenter, Context context);

        void getMembers(int councilId);

    }

    interface Presenter extends BaseIPresenter {
        void showMainDialog();

        void hideMainDialog();

        void getMembers(int councilId);

        void onGetMembers(boolean isError, String message, CouncilsMembers council);
    }
}
