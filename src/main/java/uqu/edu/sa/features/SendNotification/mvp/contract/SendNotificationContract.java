/*
 * Declares the send-notification screen's roles: the view shows or hides a busy dialog and
 * displays results, the presenter passes user requests to the model and relays the model's results
 * back, and the model performs the sends and the permission lookup.
 */
package uqu.edu.sa.features.SendNotification.mvp.contract;

import android.content.Context;

import java.util.ArrayList;

import org.json.JSONArray;

import uqu.edu.sa.base.mvp.BaseIModel;
import uqu.edu.sa.base.mvp.BaseIPresenter;
import uqu.edu.sa.base.mvp.BaseIView;
import uqu.edu.sa.features.SendNotification.mvp.presenter.SendNotificationPresenter;

public interface SendNotificationContract {

    interface Presenter extends BaseIPresenter {
        /**
         * grpLs holds group ids and SecLs a JSON array of sections; the model picks an endpoint
         * from whether url is null and which of these is non-empty.
         */
        void sendMessage(int recipientType, int sendType, String title, String msg, String url,ArrayList<Integer> grpLs,JSONArray SecLs, int userId);

        void getPermission();

        void startSelectionsActivity(Context activity, int code, int sendType, int manyValid);

        void showMainDialog();

        void hideMainDialog();

        /**
         * Like sendMessage, plus two extra lists, deptLs with long ids and depLs with integer ids,
         * which the model sends only to its filter endpoints.
         */
        void sendMessageDept(int recipientType, int sendType, String title, String msg, String url,ArrayList<Long> deptLs,ArrayList<Integer> depLs,ArrayList<Integer> grpLs,JSONArray SecLs, int userId);

        /**
         * Called by the model with the text to show and the HTTP code, or 0 when no response
         * arrived.
         */
        void oncCompleteSendMessage(String s, int i);

        void onGetPermissions(boolean b);
    }

    interface View extends BaseIView {
        void onMessageSentSuccessfully(String messsage, int code);

        void showMainDialog();

        void hideMainDialog();

        void onGetPermissions(boolean b);
    }

    interface Model extends BaseIModel {
        void sendMessage(int recipientType, int sendType, String title, String msg, String url,ArrayList<Integer> grpLs,JSONArray SecLs, int userId);

        void getPermission();

        /**
         * Must run before any other model method, because the model's requests and callbacks use
         * the presenter and context stored here.
         */
        void initModel(SendNotificationPresenter sendNotificationPresenter, Context activity);

        void sendMessageDept(int recipientType, int sendType, String title, String msg, String url, ArrayList<Long> deptLs, ArrayList<Integer> depLs,ArrayList<Integer> grpLs,JSONArray SecLs, int userId);
    }
}
