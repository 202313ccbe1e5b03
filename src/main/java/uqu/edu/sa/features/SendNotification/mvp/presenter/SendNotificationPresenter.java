/*
 * Sits between the new-message fragment and its model. The view's requests go to the model
 * unchanged, and the model's results come back here to be shown. The constructor links the model
 * to this presenter first, so the model can report through oncCompleteSendMessage and
 * onGetPermissions. Each result hides the loading state before it reaches the view. getPermission
 * shows that loading state itself, while showMainDialog and hideMainDialog are there for the model
 * to call during a send.
 */
package uqu.edu.sa.features.SendNotification.mvp.presenter;

import android.content.Context;

import java.util.ArrayList;

import org.json.JSONArray;

import uqu.edu.sa.activities.NotificationsGroupsActivity;
import uqu.edu.sa.base.mvp.BasePresenter;
import uqu.edu.sa.features.SendNotification.mvp.contract.SendNotificationContract;

/**
 * Passes the send and permission requests of the new-message screen to the model and relays the
 * model's outcomes to the view, hiding the progress dialog the model showed.
 */
public class SendNotificationPresenter extends BasePresenter<SendNotificationContract.Model, SendNotificationContract.View> implements SendNotificationContract.Presenter {

    /**
     * These fields are kept here as well as being passed to BasePresenter, and the methods below
     * use them.
     */
    SendNotificationContract.Model model;
    SendNotificationContract.View rootView;
    Context context;

    public SendNotificationPresenter(SendNotificationContract.View rootView, SendNotificationContract.Model model, Context context) {
        super(rootView, model);
        this.model = model;
        this.rootView = rootView;
        this.context = context;
        // The model reports back through this presenter, so it is linked before any request.
        model.initModel(this, context);
    }

    @Override
    public void onViewReady() {

    }

    @Override
    public void sendMessage(int recipientType, int sendType, String title, String msg, String url, ArrayList<Integer> grpLs, JSONArray SecLs, int userId) {
        model.sendMessage(recipientType, sendType, title, msg, url, grpLs, SecLs, userId);
    }

    @Override
    public void sendMessageDept(int recipientType, int sendType, String title, String msg, String url, ArrayList<Long> deptLs, ArrayList<Integer> depLs, ArrayList<Integer> grpLs, JSONArray SecLs, int userId) {
        model.sendMessageDept(recipientType, sendType, title, msg, url, deptLs, depLs, grpLs, SecLs, userId);
    }

    @Override
    public void getPermission() {
        // Loading is shown before the request so the user sees it at once; onGetPermissions hides
        // it whatever the result.
        rootView.showMainDialog();
        model.getPermission();
    }

    /**
     * Opens the receivers pickers for the sender (code), its kind (sendType: 1 for a department)
     * and manyValid (1 when phone numbers may be added); the new-message screen stays underneath.
     */
    @Override
    public void startSelectionsActivity(Context activity, int code, int sendType, int manyValid) {
        NotificationsGroupsActivity.start(activity, code, sendType, manyValid);
    }

    @Override
    public void showMainDialog() {
        rootView.showMainDialog();
    }

    @Override
    public void hideMainDialog() {
        rootView.hideMainDialog();
    }

    @Override
    public void oncCompleteSendMessage(String s, int i) {
        // The view clears its receivers and texts only when i is 200, so the code is passed on
        // unchanged with the message.
        rootView.hideMainDialog();
        rootView.onMessageSentSuccessfully(s, i);
    }

    @Override
    public void onGetPermissions(boolean b) {
        // Loading is hidden before the view acts on b, so a failure that brings up the retry
        // button never leaves loading on screen.
        rootView.hideMainDialog();
        rootView.onGetPermissions(b);
    }
}
