/*
 * Mediates the sessions screen: network requests go through the model, while session status tables
 * come from a loader. getSessions shows the dialog before calling the model.
 * onGetSessionsSuccessfully hides the dialog before handing the view the result, whether or not it
 * is an error. getSessionStatus casts the context to AppCompatActivity, so the presenter must be
 * built with one.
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

import uqu.edu.sa.APIHandler.Response.CouncilsCommiteeResponse;
import uqu.edu.sa.APIHandler.Response.CouncilsSessionsResponse;
import uqu.edu.sa.base.mvp.BasePresenter;
import uqu.edu.sa.features.Sessions.mvp.contract.SessionsContract;
import uqu.edu.sa.loader.SessionsStatusLoader;

public class SessionsPresenter extends BasePresenter<SessionsContract.Model, SessionsContract.View> implements SessionsContract.Presenter, LoaderManager.LoaderCallbacks<ArrayList<CouncilsCommiteeResponse.Table>> {

    SessionsContract.Model model;
    SessionsContract.View rootView;
    Context context;

    public SessionsPresenter(SessionsContract.View rootView, SessionsContract.Model model, Context context) {
        super(rootView, model);
        this.model = model;
        this.rootView = rootView;
        this.context = context;
    }


    @Override
    public void onViewReady() {

    }


    @Override
    public synchronized void showMainDialog() {
        rootView.showMainDialog();

    }

    @Override
    public synchronized void hideMainDialog() {
        rootView.hideMainDialog();
    }

    @Override
    public void getSessions(int councilId, int committeeId, String token) {
        // The dialog is shown without a connectivity check. Even a transport failure comes back
        // through onGetSessionsSuccessfully, which hides it.
        rootView.showMainDialog();
        model.getSessions(councilId, committeeId,token);
    }

    @Override
    public void onGetSessionsSuccessfully(boolean isError, String message, CouncilsSessionsResponse sessions) {
        rootView.hideMainDialog();
        rootView.onGetSessionsSuccessfully(isError, message, sessions);
    }

    @Override
    public void getSessionStatus() {
        LoaderManager loaderManager = ((AppCompatActivity) context).getSupportLoaderManager();
        // If a loader with this id already exists, initLoader reuses it. onLoadFinished may then
        // receive its cached tables right away instead of waiting for a reload.
        loaderManager.initLoader(264, null, this);
    }

    @NonNull
    @Override
    public Loader<ArrayList<CouncilsCommiteeResponse.Table>> onCreateLoader(int i, @Nullable Bundle bundle) {
        // The id and bundle are ignored; each call returns a SessionsStatusLoader built from the
        // context alone.
        return new SessionsStatusLoader(context);
    }

    @Override
    public void onLoadFinished(@NonNull Loader<ArrayList<CouncilsCommiteeResponse.Table>> loader, ArrayList<CouncilsCommiteeResponse.Table> data) {
        rootView.onGetSessionStatus(data);
    }

    @Override
    public void onLoaderReset(@NonNull Loader<ArrayList<CouncilsCommiteeResponse.Table>> loader) {

    }
}
