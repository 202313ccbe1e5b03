/*
 * Drives the councils tab. getCouncils goes straight to the stored copy when there is no network;
 * otherwise it shows the dialog, fetches in the saved language and, on a good answer, rewrites the
 * local tables through store before handing the councils to the view. Every other outcome falls
 * back to getStoredCouncils, whose loader result reaches the view through onLoadFinished.
 */
package uqu.edu.sa.features.Councils.mvp.presenter;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uqu.edu.sa.APIHandler.ApiClient;
import uqu.edu.sa.APIHandler.ApiInterface;
import uqu.edu.sa.APIHandler.Response.CouncilsCommiteeResponse;
import uqu.edu.sa.base.mvp.BasePresenter;
import uqu.edu.sa.database.DatabaseHelper;
import uqu.edu.sa.features.Councils.mvp.contract.CouncilsContract;
import uqu.edu.sa.loader.CouncilsLoader;
import uqu.edu.sa.utils.App;
import uqu.edu.sa.utils.PrefManager;
import uqu.edu.sa.utils.Utils;

/**
 * Fetches the user's councils and committees (v1/Home on the councils server), stores councils,
 * committees and session status names for offline use and passes the councils to the view. Offline,
 * or when the fetch fails, the stored councils are shown through loader 226.
 */
public class CouncilsPresenter extends BasePresenter<CouncilsContract.Model, CouncilsContract.View>
        implements CouncilsContract.Presenter, LoaderManager.LoaderCallbacks<ArrayList<CouncilsCommiteeResponse.Data>> {

    /** council_type_code of a council; every other code is a committee. */
    static final int COUNCIL = 1;

    CouncilsContract.Model model;
    CouncilsContract.View rootView;
    Context context;

    /**
     * The context must be an AppCompatActivity; its loader manager holds the offline loader and
     * the committee tab's loader (227).
     */
    public CouncilsPresenter(CouncilsContract.View view, CouncilsContract.Model model, Context context) {
        super(view, model);
        this.model = model;
        this.rootView = view;
        this.context = context;
    }

    @Override
    public void onViewReady() {
    }

    /**
     * Left empty; this presenter opens no other screen.
     */
    @Override
    public void startSelectionsActivity(Context context, int group_ID, int type_ID, int sessionID) {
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
    public void getCouncils() {
        if (!Utils.isNetworkConnected()) {
            getStoredCouncils();
            return;
        }
        // The dialog is shown only on the network path, and both callbacks hide it before anything
        // else reaches the view.
        rootView.showMainDialog();
        ApiClient.getClientCouncils().create(ApiInterface.class).getCouncils(PrefManager.readLanguage(context))
                .enqueue(new Callback<CouncilsCommiteeResponse>() {
                    @Override
                    public void onResponse(Call<CouncilsCommiteeResponse> call, Response<CouncilsCommiteeResponse> response) {
                        CouncilsCommiteeResponse body = response.body();
                        // The token check runs on every response, failed ones too, and passes the
                        // message when a body exists.
                        new Utils().checkTokenValidation(response.code(), body == null ? null : body.getMessage());
                        rootView.hideMainDialog();
                        // A usable answer needs a 2xx code, a body, a status of exactly "Success"
                        // (case matters) and non-null data. An empty data list still counts and
                        // clears the stored lists.
                        if (response.isSuccessful() && body != null && "Success".equals(body.getStatus()) && body.getData() != null) {
                            rootView.onGetCouncils(store(body));
                        } else {
                            getStoredCouncils();
                        }
                    }

                    @Override
                    public void onFailure(Call<CouncilsCommiteeResponse> call, Throwable t) {
                        // A network or parsing failure also falls back to the stored councils.
                        t.printStackTrace();
                        rootView.hideMainDialog();
                        getStoredCouncils();
                    }
                });
    }

    /**
     * Replaces the stored councils, committees and status names with the answer and returns its
     * councils. The committee tab's loader, if it already ran, is told to read again.
     */
    private ArrayList<CouncilsCommiteeResponse.Data> store(CouncilsCommiteeResponse body) {
        String lang = PrefManager.readLanguage(context);
        DatabaseHelper db = new DatabaseHelper(App.getContext());
        // Both tables are emptied before the loop, so rows from earlier answers never mix with
        // this one's.
        db.deleteCouncils();
        db.deleteCommittee();
        ArrayList<CouncilsCommiteeResponse.Data> councils = new ArrayList<>();
        for (CouncilsCommiteeResponse.Data d : body.getData()) {
            // Example: rows with type codes 1, 2 and 1 give two councils, stored and returned, and
            // one stored committee.
            if (d.getCouncilTypeCode() == COUNCIL) {
                councils.add(d);
                db.insert_councils(d.getEmpId(), d.getName(), d.getRoleName(), d.getRoleId(), d.getCouncilTypeCode(),
                        d.getStartDate(), d.getEndDate(), d.getDescription(), d.getCouncilId(), d.getSessionDate(),
                        d.getSessionId(), d.getSessionStatusId(), d.getTitle(), d.getCouncilOrder(), lang);
            } else {
                db.insert_committee(d.getEmpId(), d.getName(), d.getRoleName(), d.getRoleId(), d.getCouncilTypeCode(),
                        d.getStartDate(), d.getEndDate(), d.getDescription(), d.getCouncilId(), d.getSessionDate(),
                        d.getSessionId(), d.getSessionStatusId(), d.getTitle(), d.getCouncilOrder(), lang);
            }
        }
        // A missing status table keeps the old names; a present one, even if empty, replaces them
        // all.
        if (body.getTable() != null) {
            db.deleteSessions_status();
            for (CouncilsCommiteeResponse.Table status : body.getTable()) {
                db.insert_sessions_status(status.getSessionStatusId(), status.getStatusName(), lang);
            }
        }
        // getLoader returns null when the committee tab has not started its loader, so only a
        // running loader is told to reload.
        Loader<Object> committees = ((AppCompatActivity) context).getSupportLoaderManager().getLoader(227);
        if (committees != null) {
            committees.onContentChanged();
        }
        return councils;
    }

    /**
     * initLoader reuses loader 226 if it already exists and, if it has a result, hands that result
     * back again instead of building a new CouncilsLoader.
     */
    private void getStoredCouncils() {
        ((AppCompatActivity) context).getSupportLoaderManager().initLoader(226, null, this);
    }

    @NonNull
    @Override
    public Loader<ArrayList<CouncilsCommiteeResponse.Data>> onCreateLoader(int id, @Nullable Bundle args) {
        // The id is not checked; every loader this presenter is asked for is a CouncilsLoader.
        return new CouncilsLoader(context);
    }

    @Override
    public void onLoadFinished(@NonNull Loader<ArrayList<CouncilsCommiteeResponse.Data>> loader, ArrayList<CouncilsCommiteeResponse.Data> data) {
        // Runs for the first result and for later reloads of the same loader, so the view may
        // receive the list more than once.
        rootView.onGetCouncils(data);
    }

    /**
     * Nothing to release: the presenter keeps no reference to the loader's list.
     */
    @Override
    public void onLoaderReset(@NonNull Loader<ArrayList<CouncilsCommiteeResponse.Data>> loader) {
    }
}
