/*
 * Gives the UI one place to read and change stored course offerings by forwarding every call to a
 * MarksUploadCoursesRepository created from the Application. The full course list is fetched once
 * and the same LiveData is reused. The study-level list is requested again on each call.
 */
package uqu.edu.sa.db.viewModel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import java.util.List;
import java.util.concurrent.ExecutionException;

import uqu.edu.sa.db.MarksUploadCoursesRepository;
import uqu.edu.sa.db.entity.MarksUploadCoursesEntity;

public class MarksUploadCoursesListViewModel extends AndroidViewModel {

    private MarksUploadCoursesRepository mRepository;
    private LiveData<List<MarksUploadCoursesEntity>> entries;
    private LiveData<List<MarksUploadCoursesEntity>> coursesWithStudyLevel;

    public MarksUploadCoursesListViewModel(Application application) {
        super(application);
        mRepository = new MarksUploadCoursesRepository(application);
    }

    public LiveData<List<MarksUploadCoursesEntity>> getCourses() {
        if (entries == null) {
            entries = mRepository.getAllCourses();
        }
        return entries;
    }

    /**
     * Any ExecutionException or InterruptedException from the repository is printed and not passed
     * on, so the caller cannot tell whether the delete happened.
     */
    public void deletCoursesWithStudyLevel(String study_level) {
        try {
            mRepository.deleteAllCourseswithStudyLevel(study_level);
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike getCourses, nothing is cached here. Each call returns a new LiveData from the
     * repository and overwrites coursesWithStudyLevel, so observers attached to an earlier result
     * are not moved to the new one.
     */
    public LiveData<List<MarksUploadCoursesEntity>> getCoursesWithStudyLevel(String study_level) {
        coursesWithStudyLevel = mRepository.getAllCoursesWithStudyLevel(study_level);
        return coursesWithStudyLevel;
    }

    /**
     * Returns the repository's result directly and lets its checked exceptions reach the caller.
     */
    public MarksUploadCoursesEntity getCourse(int id) throws ExecutionException, InterruptedException {
        return mRepository.getCourse(id);
    }

    public void insertCourse(MarksUploadCoursesEntity entity) {
        mRepository.insertCourse(entity);
    }

    public void updateCourse(MarksUploadCoursesEntity entity) {
        mRepository.updateCourse(entity);
    }

    public void deleteCourse(MarksUploadCoursesEntity entity) {
        mRepository.deleteCourse(entity);
    }

    public void deleteAllCourses() {
        mRepository.deleteAllCourses();
    }

}
