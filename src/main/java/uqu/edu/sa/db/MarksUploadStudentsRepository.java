/*
 * Stores marks-upload student rows through one DAO taken from AppDatabase, with the same split as
 * the status repository: a whole-table LiveData built once in the constructor, a course-filtered
 * LiveData built on each call, and writes queued as single-use AsyncTasks. getStudent is the only
 * synchronous path. It queues a lookup task and blocks on the result, so the caller waits until
 * the row is fetched. Because the tasks share AsyncTask's default serial executor, the lookup also
 * waits behind any writes queued earlier, so it sees the state left by those writes.
 */
package uqu.edu.sa.db;

import android.app.Application;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import java.util.List;
import java.util.concurrent.ExecutionException;

import uqu.edu.sa.db.dao.MarksUploadStudentsDao;
import uqu.edu.sa.db.entity.MarksUploadStudentsEntity;

public class MarksUploadStudentsRepository {
    private MarksUploadStudentsDao mMarksUploadStudentsDao;
    private LiveData<List<MarksUploadStudentsEntity>> mAllStudents;

    public MarksUploadStudentsRepository(Application application) {
        mMarksUploadStudentsDao = AppDatabase.getDatabase(application).marksUploadStudentsDao();
        // The query runs once; getAllStudents returns this same instance on every call.
        mAllStudents = mMarksUploadStudentsDao.getAllStudents();
    }

    /**
     * Each call builds a new DAO query for the given user, course, edition, activity, section,
     * campus and language, so repeated calls give separate LiveData objects.
     */
    public LiveData<List<MarksUploadStudentsEntity>> getAllStudentsByCourse(
            int userID ,
            int courseNo,
            int courseEdition,
            int activityCode,
            int section,
            int campusNo,
            String lang
            ) {
        return mMarksUploadStudentsDao.getAllStudentsByCourse(userID ,courseNo,courseEdition,activityCode ,
                section, campusNo,lang);
    }

    public LiveData<List<MarksUploadStudentsEntity>> getAllStudents() {
        return mAllStudents;
    }

    public void deleteAllStudentsbyCourse(
            int userID ,
            int courseNo,
            int courseEdition,
            int activityCode,
            int section,
            int campusNo,
            String lang

    ) {
        // Worked order: calling deleteAllStudentsbyCourse and then insertStudent for three rows
        // queues four tasks. The serial executor runs the delete first and the three inserts after
        // it.
        new deleteAllStudentsByCourseAsync(mMarksUploadStudentsDao , userID, courseNo,
                courseEdition, activityCode,section, campusNo,lang).execute();
    }

    public MarksUploadStudentsEntity getStudent(int id) throws ExecutionException, InterruptedException {
        // get() blocks the calling thread until the lookup finishes. An exception thrown in
        // doInBackground comes out as ExecutionException, and an interrupt during the wait comes
        // out as InterruptedException; the int id is boxed to Integer for the task's varargs.
        return new getStudentAsync(mMarksUploadStudentsDao).execute(id).get();
    }

    public void insertStudent(MarksUploadStudentsEntity entity) {
        new insertStudentsAsync(mMarksUploadStudentsDao).execute(entity);
    }

    public void updateStudent(MarksUploadStudentsEntity entity) {
        new updateStudentsAsync(mMarksUploadStudentsDao).execute(entity);
    }

    public void deleteStudent(MarksUploadStudentsEntity entity) {
        new deleteStudentsAsync(mMarksUploadStudentsDao).execute(entity);
    }

    public void deleteAllStudents() {
        // Clears the whole table, unlike deleteAllStudentsbyCourse, which passes the seven keys to
        // limit its delete.
        new deleteAllStudentsAsync(mMarksUploadStudentsDao).execute();
    }

    /**
     * The only task in this file whose result is read, through the get() call in getStudent.
     */
    private static class getStudentAsync extends AsyncTask<Integer, Void, MarksUploadStudentsEntity> {
        private MarksUploadStudentsDao mMarksUploadStudentsDaoAsync;

        getStudentAsync(MarksUploadStudentsDao mMarksUploadStudentsDaoAsync) {
            this.mMarksUploadStudentsDaoAsync = mMarksUploadStudentsDaoAsync;
        }

        @Override
        protected MarksUploadStudentsEntity doInBackground(Integer... ids) {
            // Unboxes ids[0]; whatever the DAO returns for an unknown id, including null, is what
            // getStudent returns.
            return mMarksUploadStudentsDaoAsync.getStudentById(ids[0]);
        }
    }

    private static class insertStudentsAsync extends AsyncTask<MarksUploadStudentsEntity, Void, Long> {

        private MarksUploadStudentsDao mMarksUploadStudentsDaoAsync;

        insertStudentsAsync(MarksUploadStudentsDao mMarksUploadStudentsDaoAsync) {
            this.mMarksUploadStudentsDaoAsync = mMarksUploadStudentsDaoAsync;
        }

        @Override
        protected Long doInBackground(final MarksUploadStudentsEntity... params) {
            // The row id from the DAO is the task's result, but insertStudent does not keep the
            // task, so the id never reaches the caller.
            return mMarksUploadStudentsDaoAsync.insert(params[0]);
        }
    }

    private static class updateStudentsAsync extends AsyncTask<MarksUploadStudentsEntity, Void, Void> {
        private MarksUploadStudentsDao mMarksUploadStudentsDaoAsync;

        updateStudentsAsync(MarksUploadStudentsDao mMarksUploadStudentsDaoAsync) {
            this.mMarksUploadStudentsDaoAsync = mMarksUploadStudentsDaoAsync;
        }

        @Override
        protected Void doInBackground(MarksUploadStudentsEntity... params) {
            mMarksUploadStudentsDaoAsync.update(params[0]);
            return null;
        }
    }

    private static class deleteStudentsAsync extends AsyncTask<MarksUploadStudentsEntity, Void, Void> {
        private MarksUploadStudentsDao mMarksUploadStudentsDaoAsync;

        deleteStudentsAsync(MarksUploadStudentsDao mMarksUploadStudentsDaoAsync) {
            this.mMarksUploadStudentsDaoAsync = mMarksUploadStudentsDaoAsync;
        }

        @Override
        protected Void doInBackground(MarksUploadStudentsEntity... params) {
            mMarksUploadStudentsDaoAsync.delete(params[0]);
            return null;
        }
    }

    private static class deleteAllStudentsAsync extends AsyncTask<MarksUploadStudentsEntity, Void, Void> {
        private MarksUploadStudentsDao mMarksUploadStudentsDaoAsync;

        deleteAllStudentsAsync(MarksUploadStudentsDao mMarksUploadStudentsDaoAsync) {
            this.mMarksUploadStudentsDaoAsync = mMarksUploadStudentsDaoAsync;
        }

        @Override
        protected Void doInBackground(final MarksUploadStudentsEntity... params) {
            mMarksUploadStudentsDaoAsync.deleteAll();
            return null;
        }
    }

    /**
     * Copies each filter key at construction, so the delete uses the values given to
     * deleteAllStudentsbyCourse even though it runs later; params is empty because execute is
     * called without arguments.
     */
    private static class deleteAllStudentsByCourseAsync extends AsyncTask<MarksUploadStudentsEntity, Void, Void> {
        private MarksUploadStudentsDao mMarksUploadStudentsDaoAsync;
        private int userID ;
        private int courseNo;
        private int courseEdition;
        private int activityCode;
        private int section;
        private int campusNo;
        private String lang;

        private deleteAllStudentsByCourseAsync(MarksUploadStudentsDao mMarksUploadStudentsDaoAsync ,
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
        protected Void doInBackground(final MarksUploadStudentsEntity... params) {
            // Passes the stored keys to the DAO's course-scoped delete in the order the repository
            // received them; it runs on the task's thread, after any tasks queued earlier.
            mMarksUploadStudentsDaoAsync.deleteAllStudentsByCourse(userID,courseNo,courseEdition,activityCode,section,campusNo,lang);
            return null;
        }
    }

}
