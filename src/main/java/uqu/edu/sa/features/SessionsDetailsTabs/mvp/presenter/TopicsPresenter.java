/*
 * Drives the topics tab of a session. Online, getTopics shows a progress dialog and asks the
 * model, whose onGetTopics callback closes the dialog and passes the result to the view. Offline,
 * a loader reads the session's topics from the device and hands them to onGetTopicsLocal.
 */
package uqu.edu.sa.features.SessionsDetailsTabs.mvp.presenter;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import java.util.ArrayList;

import uqu.edu.sa.APIHandler.Response.CouncilSessionTopicsResponse;
import uqu.edu.sa.base.mvp.BasePresenter;
import uqu.edu.sa.features.SessionsDetailsTabs.mvp.contract.TopicsContract;
import uqu.edu.sa.features.SessionsDetailsTabs.mvp.ui.activity.SessionsDetailsActivityTabs;
import uqu.edu.sa.loader.CouncilSessionTopicsLoader;
import uqu.edu.sa.utils.Utils;

public class TopicsPresenter extends BasePresenter<TopicsContract.Model, TopicsContract.View>
        implements TopicsContract.Presenter, LoaderManager.LoaderCallbacks<ArrayList<CouncilSessionTopicsResponse.Data>> {
    TopicsContract.Model model;
    TopicsContract.View rootView;
    Context context;

    public TopicsPresenter(TopicsContract.View rootView, TopicsContract.Model model, Context context) {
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
    public void getTopics(int page, int size) {
        // Offline, page and size are ignored and no dialog opens. The context must be an
        // AppCompatActivity, and loader id 262 is distinct from the members tab's 263.
        if (Utils.isNetworkConnected()) {
            rootView.showMainDialog();
            model.getTopics(page, size);
        } else {
            ((AppCompatActivity)context).getSupportLoaderManager().initLoader(262, null, this);
        }
    }

    @Override
    public void onGetTopics(boolean hasError, String msg, CouncilSessionTopicsResponse resposne) {
        rootView.hideMainDialog();
        rootView.onGetTopics(hasError, msg, resposne);
    }

    @Override
    public void startSelectionsActivity(Context context, int sessionId, int topicId, int memberId) {

    }

    @Override
    public Loader<ArrayList<CouncilSessionTopicsResponse.Data>> onCreateLoader(int id, Bundle args) {
        // The session is read from SessionsDetailsActivityTabs.session only when the loader is
        // first created. A later initLoader with the same id reuses this loader rather than
        // reading the session again.
        return new CouncilSessionTopicsLoader(context, SessionsDetailsActivityTabs.session);
    }

    @Override
    public void onLoadFinished(Loader<ArrayList<CouncilSessionTopicsResponse.Data>> loader, ArrayList<CouncilSessionTopicsResponse.Data> data) {
        // Passes the loaded list straight to the view without touching the dialog, which the
        // offline path never opened.
        rootView.onGetTopicsLocal(data);
    }

    @Override
    public void onLoaderReset(Loader<ArrayList<CouncilSessionTopicsResponse.Data>> loader) {

    }
}
