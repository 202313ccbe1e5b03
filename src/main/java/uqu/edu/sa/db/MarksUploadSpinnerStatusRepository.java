/*
 * Keeps one list of spinner status rows for the current language, and hands each write to the
 * marks-upload spinner status DAO as a separate AsyncTask. The constructor gets the DAO from
 * AppDatabase and runs the language-filtered query once. getAllSpinnerStatuss returns that same
 * LiveData on every call. Each write method builds a new task that holds only the DAO and returns
 * at once, so the caller gets no result and the write reaches the DAO after the call has returned.
 */
package uqu.edu.sa.db;

import android.app.Application;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import java.util.List;

import uqu.edu.sa.db.dao.MarksUploadSpinnerStatusDao;
import uqu.edu.sa.db.entity.MarksUploadSpinnerStatusEntity;
import uqu.edu.sa.utils.App;
import uqu.edu.sa.utils.PrefManager;

public class MarksUploadSpinnerStatusRepository {
    private MarksUploadSpinnerStatusDao mMarksUploadSpinnerStatusDao;
    private LiveData<List<MarksUploadSpinnerStatusEntity>> mAllSpinnerStatuss;

    public MarksUploadSpinnerStatusRepository(Application application) {
        mMarksUploadSpinnerStatusDao = AppDatabase.getDatabase(application).marksUploadSpinnerStatusDao();
        // The language is read from PrefManager only here, so a later language change does not
        // alter this instance's list; a new repository must be built to query another language.
        mAllSpinnerStatuss = mMarksUploadSpinnerStatusDao.getAllSpinnerStatus(PrefManager.readLanguage(App.getContext()));
    }

    public LiveData<List<MarksUploadSpinnerStatusEntity>> getAllSpinnerStatuss() {
        return mAllSpinnerStatuss;
    }

    public void insertSpinnerStatus(MarksUploadSpinnerStatusEntity entity) {
        // With AsyncTask's default serial executor, tasks run one after another in the order
        // execute was called, so an insert followed by an update of the same entity reaches the
        // DAO in that order.
        new insertSpinnerStatussAsync(mMarksUploadSpinnerStatusDao).execute(entity);
    }

    public void updateSpinnerStatus(MarksUploadSpinnerStatusEntity entity) {
        new updateSpinnerStatussAsync(mMarksUploadSpinnerStatusDao).execute(entity);
    }

    public void deleteSpinnerStatus(MarksUploadSpinnerStatusEntity entity) {
        new deleteSpinnerStatussAsync(mMarksUploadSpinnerStatusDao).execute(entity);
    }


    public void deleteAllSpinnerStatuss() {
        // Called with no arguments: deleteAllSpinnerStatussAsync ignores its empty params array
        // and clears every row through the DAO.
        new deleteAllSpinnerStatussAsync(mMarksUploadSpinnerStatusDao).execute();
    }

    /**
     * Static, so the task holds only the DAO and no reference to the repository; the Long that the
     * DAO returns from insert stays inside the task and is not passed back to insertSpinnerStatus.
     */
    private static class insertSpinnerStatussAsync extends AsyncTask<MarksUploadSpinnerStatusEntity, Void, Long> {

        private MarksUploadSpinnerStatusDao mMarksUploadSpinnerStatusDaoAsync;

        insertSpinnerStatussAsync(MarksUploadSpinnerStatusDao mMarksUploadSpinnerStatusDaoAsync) {
            this.mMarksUploadSpinnerStatusDaoAsync = mMarksUploadSpinnerStatusDaoAsync;
        }

        @Override
        protected Long doInBackground(final MarksUploadSpinnerStatusEntity... params) {
            // Only the first argument is written, and execute is always given exactly one entity
            // here; a null entity is passed on to the DAO unchanged.
            return mMarksUploadSpinnerStatusDaoAsync.insert(params[0]);
        }
    }

    private static class updateSpinnerStatussAsync extends AsyncTask<MarksUploadSpinnerStatusEntity, Void, Void> {
        private MarksUploadSpinnerStatusDao mMarksUploadSpinnerStatusDaoAsync;

        updateSpinnerStatussAsync(MarksUploadSpinnerStatusDao mMarksUploadSpinnerStatusDaoAsync) {
            this.mMarksUploadSpinnerStatusDaoAsync = mMarksUploadSpinnerStatusDaoAsync;
        }

        @Override
        protected Void doInBackground(MarksUploadSpinnerStatusEntity... params) {
            mMarksUploadSpinnerStatusDaoAsync.update(params[0]);
            return null;
        }
    }

    private static class deleteSpinnerStatussAsync extends AsyncTask<MarksUploadSpinnerStatusEntity, Void, Void> {
        private MarksUploadSpinnerStatusDao mMarksUploadSpinnerStatusDaoAsync;

        deleteSpinnerStatussAsync(MarksUploadSpinnerStatusDao mMarksUploadSpinnerStatusDaoAsync) {
            this.mMarksUploadSpinnerStatusDaoAsync = mMarksUploadSpinnerStatusDaoAsync;
        }

        @Override
        protected Void doInBackground(MarksUploadSpinnerStatusEntity... params) {
            mMarksUploadSpinnerStatusDaoAsync.delete(params[0]);
            return null;
        }
    }


    private static class deleteAllSpinnerStatussAsync extends AsyncTask<MarksUploadSpinnerStatusEntity, Void, Void> {
        private MarksUploadSpinnerStatusDao mMarksUploadSpinnerStatusDaoAsync;

        deleteAllSpinnerStatussAsync(MarksUploadSpinnerStatusDao mMarksUploadSpinnerStatusDaoAsync) {
            this.mMarksUploadSpinnerStatusDaoAsync = mMarksUploadSpinnerStatusDaoAsync;
        }

        @Override
        protected Void doInBackground(final MarksUploadSpinnerStatusEntity... params) {
            mMarksUploadSpinnerStatusDaoAsync.deleteAll();
            return null;
        }
    }
}
