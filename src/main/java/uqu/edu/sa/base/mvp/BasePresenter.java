/*
 * Generic presenter base that keeps a model and a view, set through the constructors, and gives
 * empty lifecycle hooks that subclasses may override. Both references are cleared in onDestroy,
 * after which the getters return null.
 */
package uqu.edu.sa.base.mvp;

import android.content.Context;

import retrofit2.Retrofit;

import uqu.edu.sa.APIHandler.ApiClient;

public abstract class BasePresenter<M extends BaseIModel, V extends BaseIView>
        implements BaseIPresenter {
    protected M mModel;
    protected V mRootView;

    public BasePresenter(V rootView, M model) {
        mModel = model;
        mRootView = rootView;
        // Called from the constructor, so an override runs before the subclass's own field
        // initialisers.
        onCreate();
    }



    public BasePresenter( V rootView) {
        this(rootView, null);
    }

    public BasePresenter() {
        this(null, null);
    }

    @Override
    public void onDestroy() {
        if (mModel != null)
            mModel = null;
        mRootView = null;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> Retrofit getClient(Context context) {
        // Ignores both the context argument and the type parameter T.
        return ApiClient.getClientNotificationServer();
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public abstract void onViewReady();

    public M getModel() {
        return mModel;
    }

    public V getRootView() {
        return mRootView;
    }
}
