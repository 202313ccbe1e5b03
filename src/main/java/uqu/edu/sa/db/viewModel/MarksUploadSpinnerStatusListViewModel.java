/*
 * Forwards reads and writes of spinner status entries to a MarksUploadSpinnerStatusRepository
 * built from the Application. The only thing this view model adds is a cached list.
 */
package uqu.edu.sa.db.viewModel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import java.util.List;

import uqu.edu.sa.db.MarksUploadSpinnerStatusRepository;
import uqu.edu.sa.db.entity.MarksUploadSpinnerStatusEntity;

public class MarksUploadSpinnerStatusListViewModel extends AndroidViewModel {

    private MarksUploadSpinnerStatusRepository mRepository;
    private LiveData<List<MarksUploadSpinnerStatusEntity>> entries;

    public MarksUploadSpinnerStatusListViewModel(Application application) {
        super(application);
        mRepository = new MarksUploadSpinnerStatusRepository(application);
    }

    /**
     * The first call asks the repository and keeps the returned LiveData. Later calls return that
     * same object for the life of this view model, so callers see later data only through that
     * LiveData's own updates.
     */
    public LiveData<List<MarksUploadSpinnerStatusEntity>> getSpinnerStatus() {
        if (entries == null) {
            entries = mRepository.getAllSpinnerStatuss();
        }
        return entries;
    }

    public void insertSpinnerStatus(MarksUploadSpinnerStatusEntity entity) {
        mRepository.insertSpinnerStatus(entity);
    }

    public void updateSpinnerStatus(MarksUploadSpinnerStatusEntity entity) {
        mRepository.updateSpinnerStatus(entity);
    }

    public void deleteSpinnerStatus(MarksUploadSpinnerStatusEntity entity) {
        mRepository.deleteSpinnerStatus(entity);
    }

    public void deleteAllSpinnerStatus() {
        mRepository.deleteAllSpinnerStatuss();
    }

}
