/*
 * Reads and writes marks-upload status rows through one DAO taken from AppDatabase. There are two
 * read paths: the constructor runs an unfiltered query once and getAllStatus reuses its LiveData,
 * while getAllStatusByCourse runs a new filtered query on every call. Writes, including the delete
 * for one course, are wrapped in single-use AsyncTasks started with execute, so each method
 * returns before the DAO is touched. Under AsyncTask's default serial executor, a course delete
 * followed by inserts reaches the DAO in that order.
 */
package uqu.edu.sa.db;

import android.app.Application;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import java.util.List;

import uqu.edu.sa.db.dao.MarksUploadStatusDao;
import uqu.edu.sa.db.entity.MarksUploadStatusEntity;

public class MarksUploadStatusRepository {
    private MarksUploadStatusDao mMarksUploadStatusDao ;
    private LiveData<List<MarksUploadStatusEntity>> mAllStatus;

    public MarksUploadStatusRepository(Application application) {
        mMarksUploadStatusDao = AppDatabase.getDatabase(application).marksUploadStatusDao();
        // Built once per repository; every getAllStatus call returns this same object.
        mAllStatus = mMarksUploadStatusDao.getAllMarksUploadStatus();
    }

    public LiveData<List<MarksUploadStatusEntity>> getAllStatus() {
        return mAllStatus;
    }

    /**
     * Nothing is cached: each call asks the DAO for a new LiveData, so two calls with the same
     * seven keys give two separate objects to observe.
     */
    public LiveData<List<MarksUploadStatusEntity>> getAllStatusByCourse(
            int userID ,
            int courseNo,
            int courseEdition,
            int activityCode,
            int section,
            int campusNo,
            String lang
    ) {
        // The arguments go to the DAO in the order they are declared; lang is a string filter that
        // sits beside the six numeric keys.
        return mMarksUploadStatusDao.getMarksUploadStatusByCourse(userID ,courseNo,courseEdition,activityCode ,
                section, campusNo,lang);
    }

    public void deleteAllStatusbyCourse(
            int userID ,
            int courseNo,
            int courseEdition,
            int activityCode,
            int section,
            int campusNo,
            String lang

    ) {
        // The seven keys are copied into the task now, so the delete uses the values given at call
        // time, even if the caller reuses its own variables before the task runs.
        new deleteAllStatusByCourseAsync(mMarksUploadStatusDao , userID, courseNo,
                courseEdition, activityCode,section, campusNo,lang).execute();
    }

    public void insertSpinnerStatus (MarksUploadStatusEntity entity){
        // Returns before the insert runs; the new row id returned by the DAO stays inside
        // insertStatusAsync.
        new insertStatusAsync(mMarksUploadStatusDao).execute(entity);
    }

    public void updateSpinnerStatus (MarksUploadStatusEntity entity){
        new updateStatusAsync(mMarksUploadStatusDao).execute(entity);
    }

    public void deleteSpinnerStatus (MarksUploadStatusEntity entity){
        new deleteStatusAsync(mMarksUploadStatusDao).execute(entity);
    }


    public void deleteAllStatus() {
        // No arguments are passed; deleteAllStatusAsync ignores params and removes every status
        // row, not just one course's rows.
        new deleteAllStatusAsync(mMarksUploadStatusDao).execute();
    }

    private static class insertStatusAsync extends AsyncTask<MarksUploadStatusEntity, Void, Long> {

        private MarksUploadStatusDao mMarksUploadStatusDaoAsync;

        insertStatusAsync(MarksUploadStatusDao mMarksUploadStatusDaoAsync) {
            this.mMarksUploadStatusDaoAsync = mMarksUploadStatusDaoAsync;
        }

        @Override
        protected Long doInBackground(final MarksUploadStatusEntity... params) {
            return mMarksUploadStatusDaoAsync.insert(params[0]);
        }
    }

    private static class updateStatusAsync extends AsyncTask<MarksUploadStatusEntity, Void, Void> {
        private MarksUploadStatusDao mMarksUploadStatusDaoAsync;

        updateStatusAsync(MarksUploadStatusDao mMarksUploadStatusDaoAsync) {
            this.mMarksUploadStatusDaoAsync = mMarksUploadStatusDaoAsync;
        }

        @Override
        protected Void doInBackground(MarksUploadStatusEntity... params) {
            mMarksUploadStatusDaoAsync.update(params[0]);
            return null;
        }
    }

    private static class deleteStatusAsync extends AsyncTask<MarksUploadStatusEntity, Void, Void> {
        private MarksUploadStatusDao mMarksUploadStatusDaoAsync;

        deleteStatusAsync(MarksUploadStatusDao mMarksUploadStatusDaoAsync) {
            this.mMarksUploadStatusDaoAsync = mMarksUploadStatusDaoAsync;
        }

        @Override
        protected Void doInBackground(MarksUploadStatusEntity... params) {
            mMarksUploadStatusDaoAsync.delete(params[0]);
            return null;
        }
    }
    private static class deleteAllStatusAsync extends AsyncTask<MarksUploadStatusEntity, Void, Void> {
        private MarksUploadStatusDao mMarksUploadStatusDaoAsync;

        deleteAllStatusAsync(MarksUploadStatusDao mMarksUploadStatusDaoAsync) {
            this.mMarksUploadStatusDaoAsync = mMarksUploadStatusDaoAsync;
        }

        @Override
        protected Void doInBackground(final MarksUploadStatusEntity... params) {
            mMarksUploadStatusDaoAsync.deleteAll();
            return null;
        }
    }

    /**
     * Holds the DAO and a copy of each filter key; params is empty because execute is called with
     * no arguments.
     */
    private static class deleteAllStatusByCourseAsync extends AsyncTask<MarksUploadStatusEntity, Void, Void> {
        private MarksUploadStatusDao mMarksUploadStudentsDaoAsync;
        private int userID ;
        private int courseNo;
        private int courseEdition;
        private int activityCode;
        private int section;
        private int campusNo;
        private String lang;

        private deleteAllStatusByCourseAsync(MarksUploadStatusDao mMarksUploadStudentsDaoAsync ,
                                             int userID ,
                                             int courseNo,
                                             int courseEdition,
                                             int activityCode,
                                             int section,
                                             int campusNo,
                                         String lang
            ) {

            this.mMarksUploadStudentsDaoAsync = mMarksUploadStudentsDaoAsync;
            this.userID = userID;
            this.courseNo = courseNo;
            this.courseEdition = courseEdition;
            this.activityCode = activityCode;
            this.section = section;
            this.campusNo=campusNo;
            this.lang = lang;
        }

        @Override
        protected Void doInBackground(final MarksUploadStatusEntity... params) {
            // Runs on the task's thread and passes all seven stored values to the DAO's
            // course-scoped delete, in the order the repository received them.
            mMarksUploadStudentsDaoAsync.deleteAllStatusByCourse(userID,courseNo,courseEdition,activityCode,section,campusNo,lang);
            return null;
        }
    }

}
