/*
 * Forwards status reads and writes to a MarksUploadStatusRepository built from the Application.
 * The unfiltered list is cached once. The per-offering list is cached under a key built from all
 * seven query arguments, so repeated calls for the same offering share one LiveData.
 */
package uqu.edu.sa.db.viewModel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import java.util.List;

import uqu.edu.sa.db.MarksUploadStatusRepository;
import uqu.edu.sa.db.entity.MarksUploadStatusEntity;

public class MarksUploadStatusListViewModel extends AndroidViewModel {

    private MarksUploadStatusRepository mRepository;
    private LiveData<List<MarksUploadStatusEntity>> entries;
    private LiveData<List<MarksUploadStatusEntity>> statusbycourse;
    private String statusbycourseKey;

    public MarksUploadStatusListViewModel(Application application) {
        super(application);
        mRepository = new MarksUploadStatusRepository(application);
    }

    public LiveData<List<MarksUploadStatusEntity>> getAllSpinnerStatus() {
        if (entries == null) {
            entries = mRepository.getAllStatus();
        }
        return entries;
    }

    /**
     * Example: the arguments (101, 1, 2, 3, 4, 55, "ar") yield the key "101/1/2/3/4/55/ar".
     * Calling again with the same values returns the cached LiveData, while changing any value,
     * even just the language, replaces it. Only one key is held, so going back to an earlier
     * offering asks the repository again.
     */
    public LiveData<List<MarksUploadStatusEntity>> getStatussByCourse(int courseno, int editionno, int activityno, int section, int campusno, int userid, String lang) {
        // The LiveData is reused only while the arguments match those of the previous call.
        String key = courseno + "/" + editionno + "/" + activityno + "/" + section + "/" + campusno + "/" + userid + "/" + lang;
        if (statusbycourse == null || !key.equals(statusbycourseKey)) {
            statusbycourseKey = key;
            statusbycourse = mRepository.getAllStatusByCourse(courseno, editionno, activityno, section, campusno, userid, lang);
        }
        return statusbycourse;
    }
    /**
     * Leaves statusbycourse and its key untouched, so a following getStatussByCourse with the same
     * arguments returns the LiveData already cached.
     */
    public void deleteStatussbyCourse(int courseno, int editionno, int activityno, int section, int campusno, int userid, String lang) {
        mRepository.deleteAllStatusbyCourse(courseno, editionno, activityno, section, campusno, userid, lang);
    }
    public void insertSpinnerStatus(MarksUploadStatusEntity entity) {
        mRepository.insertSpinnerStatus(entity);
    }

    public void updateSpinnerStatus(MarksUploadStatusEntity entity) {
        mRepository.updateSpinnerStatus(entity);
    }

    public void deleteSpinnerStatus(MarksUploadStatusEntity entity) {
        mRepository.deleteSpinnerStatus(entity);
    }

    public void deleteAllSpinnerStatus() {
        mRepository.deleteAllStatus();
    }

}
