/*
 * Caches the last delivered result so that a restarted loader returns it without querying again.
 * deliverResult stores each result, onStartLoading replays the stored one and decides whether to
 * query, and onReset cancels the work and drops the result.
 */
package uqu.edu.sa.loader;

import android.content.Context;

import androidx.loader.content.AsyncTaskLoader;

/**
 * Runs one database query off the main thread and keeps its result: started again, the loader hands
 * the kept result back at once; a restart (or a reported content change) queries again.
 */
public abstract class AbstractQueryLoader<T> extends AsyncTaskLoader<T> {

    private T mResult;

    public AbstractQueryLoader(Context context) {
        super(context);
    }

    @Override
    public void deliverResult(T result) {
        // A result that arrives after reset is dropped, not stored.
        if (isReset()) {
            return;
        }
        mResult = result;
        // A stopped loader keeps the result for its next start instead of passing it on.
        if (isStarted()) {
            super.deliverResult(result);
        }
    }

    @Override
    protected void onStartLoading() {
        if (mResult != null) {
            deliverResult(mResult);
        }
        // A null result counts as none, so a query that returns null runs again on every start.
        if (takeContentChanged() || mResult == null) {
            forceLoad();
        }
    }

    @Override
    protected void onStopLoading() {
        cancelLoad();
    }

    @Override
    protected void onReset() {
        super.onReset();
        onStopLoading();
        mResult = null;
    }
}
