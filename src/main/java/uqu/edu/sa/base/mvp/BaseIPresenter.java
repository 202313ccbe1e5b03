/*
 * Contract that a presenter follows: lifecycle callbacks that mirror its screen, a Retrofit client
 * built from a context, and a callback for when the view is ready.
 */
package uqu.edu.sa.base.mvp;

import android.content.Context;

import retrofit2.Retrofit;

/**
 * Presenter contract: the screen's lifecycle, the client it calls and the moment its view is ready.
 */
public interface BaseIPresenter {

    void onCreate();

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();

    <T> Retrofit getClient(Context context);

    void onViewReady();
}
