/*
 * Drives the members tab of a session. When the network is up, fetching and posting attendance go
 * to the model behind a progress dialog, which the onGetMembers or onPostMembers callback closes.
 * Offline, members come from a loader and attendance is written to the local database. The context
 * must be an AppCompatActivity for the offline fetch, whose loader reads
 * SessionsDetailsActivityTabs.session.
 */
package uqu.edu.sa.features.SessionsDetailsTabs.mvp.presenter;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import uqu.edu.sa.APIHandler.Response.CouncilSessionMembersResponse;
import uqu.edu.sa.APIHandler.Response.CouncilSessionPostMember;
import uqu.edu.sa.Model.SessionMemeber;
import uqu.edu.sa.R;
import uqu.edu.sa.base.mvp.BasePresenter;
import uqu.edu.sa.database.DatabaseHelper;
import uqu.edu.sa.features.SessionsDetailsTabs.mvp.contract.MembersContract;
import uqu.edu.sa.features.SessionsDetailsTabs.mvp.ui.activity.SessionsDetailsActivityTabs;
import uqu.edu.sa.loader.CouncilSessionMembersLoader;
import uqu.edu.sa.utils.App;
import uqu.edu.sa.utils.PrefManager;
import uqu.edu.sa.utils.Utils;

public class MembersPresenter extends BasePresenter<MembersContract.Model, MembersContract.View>
        implements MembersContract.Presenter, LoaderManager.LoaderCallbacks<ArrayList<CouncilSessionMembersResponse.Data>> {
    MembersContract.Model model;
    MembersContract.View rootView;
    Context context;

    public MembersPresenter(MembersContract.View rootView, MembersContract.Model model, Context context) {
        super(rootView, model);
        this.model = model;
        this.rootView = rootView;
        this.context = context;

    }

    @Override
    public void onViewReady() {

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
    public void getMembers(int page, int size) {
        // Offline, page and size are ignored and no dialog opens. The cast fails unless context is
        // an AppCompatActivity, and id 263 keeps this loader apart from the topics loader's 262.
        if (Utils.isNetworkConnected()) {
            rootView.showMainDialog();
            model.getMembers(page, size);
        } else {
            ((AppCompatActivity)context).getSupportLoaderManager().initLoader(263, null, this);
        }
    }

    @Override
    public void onGetMembers(boolean hasError, String msg, CouncilSessionMembersResponse resposne) {
        // Closes the dialog opened in getMembers before passing the result on unchanged, error
        // flag and message included.
        rootView.hideMainDialog();
        rootView.onGetMembers(hasError, msg, resposne);
    }

    @Override
    public void posMembers(int sessionId, int userId, ArrayList<SessionMemeber> data) {
        // Offline, nothing is sent to the model; the list is kept on the device instead.
        if (Utils.isNetworkConnected()) {
            rootView.showMainDialog();
            model.posMembers(sessionId, userId, data);
        } else {
            saveAttendanceLocally(sessionId, userId, data);
        }

    }

    // Kept in session_members_offline until MainActivity sends it when the connection returns;
    // the callers pass the council first, then the session.
    private void saveAttendanceLocally(int councilId, int sessionId, ArrayList<SessionMemeber> data) {
        // posMembers' sessionId arrives here as councilId and its userId as sessionId. The delete
        // runs before the inserts, so it can only remove rows left by earlier saves.
        DatabaseHelper db = new DatabaseHelper(App.getContext());
        db.deleteSessionMembersOffline(sessionId, councilId);
        // One timestamp is shared by every row of a save, and Locale.ENGLISH keeps its digits
        // independent of the device language.
        String offlineDate = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH).format(new Date());
        // An empty list inserts nothing, yet the delete above has already run and success is still
        // reported below.
        for (SessionMemeber member : data) {
            db.insert_session_memnbers_offline(member.getEmployeeID(), null, member.getAttend(), sessionId, councilId,
                    offlineDate, PrefManager.readLanguage(context));
        }
        // Reports success with a null response, as nothing reached the server.
        rootView.onPostMembers(false, context.getString(R.string.save_record_offline), null);
    }

    @Override
    public void onPostMembers(boolean hasError, String msg, CouncilSessionPostMember response) {
        rootView.hideMainDialog();
        rootView.onPostMembers(hasError, msg, response);

    }

    @Override
    public void startSelectionsActivity(Context context, int sessionId, int topicId, int memberId) {

    }

    @Override
    public Loader<ArrayList<CouncilSessionMembersResponse.Data>> onCreateLoader(int id, Bundle args) {
        // Ignores id and args and reads the session only when the loader is created. initLoader
        // reuses an existing loader with the same id, so later offline calls keep that first
        // session.
        return new CouncilSessionMembersLoader(context, SessionsDetailsActivityTabs.session);
    }

    @Override
    public void onLoadFinished(Loader<ArrayList<CouncilSessionMembersResponse.Data>> loader, ArrayList<CouncilSessionMembersResponse.Data> data) {
        rootView.onGetMembersLocal(data);
    }

    @Override
    public void onLoaderReset(Loader<ArrayList<CouncilSessionMembersResponse.Data>> loader) {

    }
}
