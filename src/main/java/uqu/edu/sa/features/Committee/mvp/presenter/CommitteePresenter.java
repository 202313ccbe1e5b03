/*
 * Drives the committee screen by loading committee data through the host activity's support
 * LoaderManager and passing results to the view. getCommittee calls initLoader with ID 227 and
 * this presenter as the callbacks. onCreateLoader then supplies a CommitteeLoader, and
 * onLoadFinished forwards the list to rootView.onGetCommittee. The context is cast to
 * AppCompatActivity, so it must be one. An existing loader with the same ID is reused and its data
 * redelivered.
 */
package uqu.edu.sa.features.Committee.mvp.presenter;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import java.util.ArrayList;

import uqu.edu.sa.APIHandler.Response.CouncilsCommiteeResponse;
import uqu.edu.sa.activities.NotificationsGroupsActivity;
import uqu.edu.sa.base.mvp.BasePresenter;
import uqu.edu.sa.features.Councils.mvp.contract.CommitteeContract;
import uqu.edu.sa.loader.CommitteeLoader;

public class CommitteePresenter extends BasePresenter<CommitteeContract.Model, CommitteeContract.View>
        implements  CommitteeContract.Presenter, LoaderManager.LoaderCallbacks<ArrayList<CouncilsCommiteeResponse.Data>> {
    CommitteeContract.Model model;
    CommitteeContract.View rootView;
    Context context;



    /**
     * Keeps its own references to the view, model and context alongside those passed to
     * BasePresenter.
     */
    public CommitteePresenter(CommitteeContract.View view, CommitteeContract.Model model, Context context) {
        super(view, model);
        this.model = model;
        this.rootView = view;
        this.context = context;
    }


    @Override
    public void onViewReady() {
    }


    /**
     * Opens NotificationsGroupsActivity with the three IDs, then finishes the current activity, so
     * back navigation skips this screen.
     */
    @Override
    public void startSelectionsActivity(Context context, int group_ID, int type_ID, int sessionID) {
            NotificationsGroupsActivity.start(
                    context,
                    group_ID,
                    type_ID,
                    sessionID
            );
        ((AppCompatActivity) context).finish();
    }


    @Override
    public void showMainDialog() {

        rootView.showMainDialog();
    }

    @Override
    public void hideMainDialog() {

        rootView.hideMainDialog();
    }


    // showing  Committee by loader
    @Override
    public void getCommittee() {
        ((AppCompatActivity) context).getSupportLoaderManager().initLoader(227, null, this);
    }



    /**
     * Called by LoaderManager only when no loader with this ID exists yet; the loader gets the
     * stored context.
     */
    @NonNull
    @Override
    public Loader<ArrayList<CouncilsCommiteeResponse.Data>> onCreateLoader(int i, @Nullable Bundle bundle) {
        return new CommitteeLoader(context);
    }

    /**
     * Delivers the loaded list straight to the view without filtering.
     */
    @Override
    public void onLoadFinished(@NonNull Loader<ArrayList<CouncilsCommiteeResponse.Data>> loader, ArrayList<CouncilsCommiteeResponse.Data> data) {
        rootView.onGetCommittee(data);
    }

    @Override
    public void onLoaderReset(@NonNull Loader<ArrayList<CouncilsCommiteeResponse.Data>> loader) {
    }
}
