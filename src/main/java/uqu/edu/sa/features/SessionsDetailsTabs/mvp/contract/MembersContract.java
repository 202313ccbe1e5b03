/*
 * Defines the three roles of the session members tab: the View shows results and a progress
 * dialog, the Presenter starts loading or posting members and relays results, and the Model
 * performs the network calls and reports back through the Presenter.
 */
package uqu.edu.sa.features.SessionsDetailsTabs.mvp.contract;

import android.content.Context;

import java.util.ArrayList;

import uqu.edu.sa.APIHandler.Response.CouncilSessionMembersResponse;
import uqu.edu.sa.APIHandler.Response.CouncilSessionPostMember;
import uqu.edu.sa.Model.SessionMemeber;
import uqu.edu.sa.base.mvp.BaseIModel;
import uqu.edu.sa.base.mvp.BaseIPresenter;
import uqu.edu.sa.base.mvp.BaseIView;
import uqu.edu.sa.features.SessionsDetailsTabs.mvp.presenter.MembersPresenter;

public interface MembersContract {

    interface View extends BaseIView {

        /**
         * Results arrive as an error flag, a message and a response; the model passes an empty
         * message with the response on success, and a message with null on failure.
         */
        void onGetMembers(boolean isError, String error, CouncilSessionMembersResponse councilSessionMembersResponse);

        void onGetMembersLocal(ArrayList<CouncilSessionMembersResponse.Data> list);

        void onPostMembers(boolean isError, String error, CouncilSessionPostMember councilSessionPostMember);

        void showMainDialog();

        void hideMainDialog();
    }


    interface Presenter extends BaseIPresenter {

        void onGetMembers(boolean isError, String error, CouncilSessionMembersResponse councilSessionMembersResponse);

        void onPostMembers(boolean isError, String error, CouncilSessionPostMember councilSessionPostMember);

        void getMembers(int session_id, int council_id);

        /**
         * Sends a session's members; the outcome returns through onPostMembers using the same
         * error convention.
         */
        void posMembers(int session_id, int council_id,ArrayList<SessionMemeber> members);

        void showMainDialog();

        void hideMainDialog();

        void startSelectionsActivity(Context context, int session_id, int council_id, int guest_id);


    }


    interface Model extends BaseIModel {
        /**
         * Must be called before getMembers or posMembers, since the model keeps this presenter and
         * context for its callbacks.
         */
        void initModel(MembersPresenter membersPresenter, Context context);

        void getMembers(int session_id, int council_id );

        void posMembers(int session_id, int council_id,ArrayList<SessionMemeber> members);


    }

}
