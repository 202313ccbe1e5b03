/*
 * Gives app code one entry point to the courses table through MarksUploadCoursesDao, with reads
 * filtered by the user id and language stored in PrefManager. Queries that return LiveData are
 * passed straight back to the caller. Other operations run the DAO call on an AsyncTask background
 * thread. Deleting by study level and looking up by id block the caller with get() until the task
 * finishes. Insert, update, delete and deleteAll return at once without waiting.
 */
package uqu.edu.sa.db;

import android.app.Application;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import java.util.List;
import java.util.concurrent.ExecutionException;

import uqu.edu.sa.db.dao.MarksUploadCoursesDao;
import uqu.edu.sa.db.entity.MarksUploadCoursesEntity;
import uqu.edu.sa.utils.App;
import uqu.edu.sa.utils.PrefManager;

public class MarksUploadCoursesRepository {

    private MarksUploadCoursesDao mMarksUploadCoursesDao;
    private LiveData<List<MarksUploadCoursesEntity>> mAllCourses;

    /**
     * mAllCourses is built once, from the user id and language read at construction. If either
     * preference changes later, getAllCourses() still filters by the old values until a new
     * repository is created.
     */
    public MarksUploadCoursesRepository(Application application) {
        AppDatabase db = AppDatabase.getDatabase(application);
        mMarksUploadCoursesDao = db.marksUploadCoursesDao();
        mAllCourses = mMarksUploadCoursesDao.getAllCourses(
                PrefManager.getUserId(App.getContext()),
                PrefManager.readLanguage(App.getContext()));
    }

    // CRUD Operations
    public LiveData<List<MarksUploadCoursesEntity>> getAllCourses() {
        return mAllCourses;
    }

    /**
     * Reads the user id and language afresh on every call, then adds the study level filter.
     */
    public LiveData<List<MarksUploadCoursesEntity>> getAllCoursesWithStudyLevel(String studyLevelDesc) {
        return mMarksUploadCoursesDao.getAllCoursesWithStudyLevel(PrefManager.getUserId(App.getContext()),
                PrefManager.readLanguage(App.getContext()), studyLevelDesc);
    }

    /**
     * get() waits for the background delete to finish, so a read made right after sees the rows
     * removed. A failure inside the task reaches the caller as ExecutionException.
     */
    public void deleteAllCourseswithStudyLevel(String studyLevelDesc) throws ExecutionException, InterruptedException {
        new getdeleteCourseAsync(mMarksUploadCoursesDao).execute(studyLevelDesc).get();
    }

    /**
     * Does the same as getCourse: it runs getCourseById for the given id and waits for the single
     * entity it returns.
     */
    public MarksUploadCoursesEntity getAllCourses(int id) throws ExecutionException, InterruptedException {
        return new getCourseAsync(mMarksUploadCoursesDao).execute(id).get();
    }

    public MarksUploadCoursesEntity getCourse(int id) throws ExecutionException, InterruptedException {
        return new getCourseAsync(mMarksUploadCoursesDao).execute(id).get();
    }

    public void insertCourse(MarksUploadCoursesEntity courses) {
        // The task's Long result is never read here, so the caller gets no row id and cannot tell
        // when the insert has finished.
        new insertCoursesAsync(mMarksUploadCoursesDao).execute(courses);
    }

    public void updateCourse(MarksUploadCoursesEntity courses) {
        new updateCoursesAsync(mMarksUploadCoursesDao).execute(courses);
    }

    public void deleteCourse(MarksUploadCoursesEntity courses) {
        new deleteCoursesAsync(mMarksUploadCoursesDao).execute(courses);
    }

    public void deleteAllCourses() {
        // Executed with no arguments, because deleteAllCoursesAsync ignores params and clears
        // through deleteAll.
        new deleteAllCoursesAsync(mMarksUploadCoursesDao).execute();
    }

    // Asynchronous Tasks
    private static class deleteAllCoursesAsync extends AsyncTask<MarksUploadCoursesEntity, Void, Void> {

        private MarksUploadCoursesDao mMarksUploadCoursesDaoAsync;

        deleteAllCoursesAsync(MarksUploadCoursesDao mCoursesDaoAsync) {
            mMarksUploadCoursesDaoAsync = mCoursesDaoAsync;
        }

        @Override
        protected Void doInBackground(final MarksUploadCoursesEntity... params) {
            mMarksUploadCoursesDaoAsync.deleteAll();
            return null;
        }
    }

    private static class deleteCoursesAsync extends AsyncTask<MarksUploadCoursesEntity, Void, Void> {

        private MarksUploadCoursesDao mMarksUploadCoursesDaoAsync;

        deleteCoursesAsync(MarksUploadCoursesDao mCoursesDaoAsync) {
            mMarksUploadCoursesDaoAsync = mCoursesDaoAsync;
        }

        @Override
        protected Void doInBackground(final MarksUploadCoursesEntity... params) {
            // Only params[0] is used, so each task handles exactly one entity, the one passed by
            // deleteCourse.
            mMarksUploadCoursesDaoAsync.delete(params[0]);
            return null;
        }
    }

    private static class getdeleteCourseAsync extends AsyncTask<String, Void, Void> {

        private MarksUploadCoursesDao mMarksUploadCoursesDaoAsync;

        getdeleteCourseAsync(MarksUploadCoursesDao mCoursesDaoAsync) {
            mMarksUploadCoursesDaoAsync = mCoursesDaoAsync;
        }

        @Override
        protected Void doInBackground(final String... params) {
            // params[0] is the study level description that deleteAllCourseswithStudyLevel passed
            // to execute.
            mMarksUploadCoursesDaoAsync.deleteAllCoursesWithStudyLevel(params[0]);
            return null;
        }
    }

    private static class updateCoursesAsync extends AsyncTask<MarksUploadCoursesEntity, Void, Void> {

        private MarksUploadCoursesDao mMarksUploadCoursesDaoAsync;

        updateCoursesAsync(MarksUploadCoursesDao mCoursesDaoAsync) {
            mMarksUploadCoursesDaoAsync = mCoursesDaoAsync;
        }

        @Override
        protected Void doInBackground(final MarksUploadCoursesEntity... params) {
            mMarksUploadCoursesDaoAsync.update(params[0]);
            return null;
        }
    }

    private static class insertCoursesAsync extends AsyncTask<MarksUploadCoursesEntity, Void, Long> {

        private MarksUploadCoursesDao mMarksUploadCoursesDaoAsync;

        insertCoursesAsync(MarksUploadCoursesDao mCoursesDaoAsync) {
            mMarksUploadCoursesDaoAsync = mCoursesDaoAsync;
        }

        @Override
        protected Long doInBackground(final MarksUploadCoursesEntity... params) {
            // The DAO's insert result becomes the task result. It is available only through get(),
            // which insertCourse does not call.
            return mMarksUploadCoursesDaoAsync.insert(params[0]);
        }
    }

    private static class getCourseAsync extends AsyncTask<Integer, Void, MarksUploadCoursesEntity> {

        private MarksUploadCoursesDao mMarksUploadCoursesDaoAsync;

        getCourseAsync(MarksUploadCoursesDao mCoursesDaoAsync) {
            mMarksUploadCoursesDaoAsync = mCoursesDaoAsync;
        }

        @Override
        protected MarksUploadCoursesEntity doInBackground(final Integer... params) {
            // The entity returned here is what getCourse and getAllCourses(int) receive from
            // get().
            return mMarksUploadCoursesDaoAsync.getCourseById(params[0]);
        }
    }

}
