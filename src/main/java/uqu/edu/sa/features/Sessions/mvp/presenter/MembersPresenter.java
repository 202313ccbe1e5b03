/*
 * Mediates the council members screen and picks the data source by connectivity. When online, it
 * shows the dialog and asks the model, whose onGetMembers reply hides the dialog and reaches the
 * view. When offline, it starts a loader, and the finished list goes to onGetMembersLocal. The
 * context must be an AppCompatActivity, because the offline path casts it to reach the loader
 * manager.
 */
package uqu.edu.sa.features.Sessions.mvp.presenter;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import java.util.ArrayList;

import uqu.edu.sa.APIHandler.Response.CouncilsMembers;
import uqu.edu.sa.base.mvp.BasePresenter;
import uqu.edu.sa.features.Sessions.mvp.contract.MembersContract;
import uqu.edu.sa.features.Sessions.mvp.ui.activity.SessionsActivityTabs;
import uqu.edu.sa.loader.CouncilMembersLoader;
import uqu.edu.sa.utils.Utils;

public class MembersPresenter extends BasePresenter<MembersContract.Model, MembersContract.View> implements MembersContract.Presenter , LoaderManager.LoaderCallbacks<ArrayList<CouncilsMembers.Data>> {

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
    public void getMembers(int councilId) {
        if (Utils.isNetworkConnected()) {
            rootView.showMainDialog();
            model.getMembers(councilId);


        } else {
            // No dialog is shown on this path, so there is nothing to hide when the local list
            // arrives. If a loader with this id already exists, initLoader reuses it and
            // redelivers its last data instead of loading again.
            LoaderManager loaderManager = ((AppCompatActivity) context).getSupportLoaderManager();
            loaderManager.initLoader(260, null, this);
        }
    }

    @Override
    public void onGetMembers(boolean isError, String message, CouncilsMembers council) {
        // The dialog is hidden before forwarding, so it goes away for both success and error
        // replies.
        rootView.hideMainDialog();
        rootView.onGetMembers(isError, message, council);
    }

    @NonNull
    @Override
    public Loader<ArrayList<CouncilsMembers.Data>> onCreateLoader(int i, @Nullable Bundle bundle) {
        // The loader takes the council id from SessionsActivityTabs.council, not the councilId
        // passed to getMembers.
        return new CouncilMembersLoader(context,SessionsActivityTabs.council.getCouncilId());
    }

    @Override
    public void onLoadFinished(@NonNull Loader<ArrayList<CouncilsMembers.Data>> loader, ArrayList<CouncilsMembers.Data> data) {
        rootView.onGetMembersLocal(data);

    }

    @Override
    public void onLoaderReset(@NonNull Loader<ArrayList<CouncilsMembers.Data>> loader) {

    }
}
