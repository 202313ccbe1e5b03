/*
 * Forwards student mark reads and writes to a MarksUploadStudentsRepository built from the
 * Application. Two lists are cached: every student entry, fetched once, and the entries of one
 * offering, kept while the offering, user and language stay the same. Single-row lookup and the
 * by-offering delete go straight to the repository.
 */
package uqu.edu.sa.db.viewModel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import java.util.List;
import java.util.concurrent.ExecutionException;

import uqu.edu.sa.db.MarksUploadStudentsRepository;
import uqu.edu.sa.db.entity.MarksUploadStudentsEntity;

public class MarksUploadStudentsListViewModel extends AndroidViewModel {

    private MarksUploadStudentsRepository mRepository;
    private LiveData<List<MarksUploadStudentsEntity>> sources;
    private LiveData<List<MarksUploadStudentsEntity>> studentsbycourse;
    private String studentsbycourseKey;

    public MarksUploadStudentsListViewModel(Application application) {
        super(application);
        mRepository = new MarksUploadStudentsRepository(application);
    }

    /**
     * A null lang still works, because string concatenation turns it into "null" in the key. Only
     * the latest key is stored, so alternating between two offerings asks the repository each
     * time.
     */
    public LiveData<List<MarksUploadStudentsEntity>> getStudentsByCourse(int courseno, int editionno, int activityno, int section, int campusno, int userid, String lang) {
        // Cached per offering, user and language; a call with different arguments loads afresh.
        String key = courseno + "/" + editionno + "/" + activityno + "/" + section + "/" + campusno + "/" + userid + "/" + lang;
        if (studentsbycourse == null || !key.equals(studentsbycourseKey)) {
            studentsbycourseKey = key;
            studentsbycourse = mRepository.getAllStudentsByCourse(courseno, editionno, activityno, section, campusno, userid, lang);
        }
        return studentsbycourse;
    }
    public LiveData<List<MarksUploadStudentsEntity>> getStudents() {
        if (sources == null) {
            sources = mRepository.getAllStudents();
        }
        return sources;
    }
    /**
     * Does not reset studentsbycourseKey, so a later getStudentsByCourse with the same arguments
     * keeps the cached LiveData instead of fetching again.
     */
    public void deleteStudentsbyCourse(int courseno, int editionno, int activityno, int section, int campusno, int userid, String lang) {
        mRepository.deleteAllStudentsbyCourse(courseno, editionno, activityno, section, campusno, userid, lang);
    }
    /**
     * Passes the repository's ExecutionException and InterruptedException through unchanged.
     */
    public MarksUploadStudentsEntity getStudent(int id) throws ExecutionException, InterruptedException {
        return mRepository.getStudent(id);
    }

    public void insertStudent(MarksUploadStudentsEntity entity) {
        mRepository.insertStudent(entity);
    }

    public void updateStudent(MarksUploadStudentsEntity entity) {
        mRepository.updateStudent(entity);
    }

    public void deleteStudent(MarksUploadStudentsEntity entity) {
        mRepository.deleteStudent(entity);
    }

    public void deleteAllStudents() {
        mRepository.deleteAllStudents();
    }
}
