/*
 * Declares the operations for storing, changing, removing and reading marks-upload course
 * entities; the selection methods that return LiveData let callers observe results, while
 * getCourseById returns one entity directly.
 */
package uqu.edu.sa.db.dao;

import androidx.lifecycle.LiveData;

import java.util.List;

import uqu.edu.sa.db.entity.MarksUploadCoursesEntity;

public interface MarksUploadCoursesDao {
    //=========================================Insertion Methods========================================
    long insert(MarksUploadCoursesEntity course);
    //=========================================Update Methods==========================================
    void update(MarksUploadCoursesEntity course);
    //========================================Deletion Methods=========================================
    void delete(MarksUploadCoursesEntity course);
    /**
     * Takes only a study level, with no user or term, unlike the matching selection method.
     */
    void deleteAllCoursesWithStudyLevel(String studyLevel);
    void deleteAll();
    //========================================Selection Methods========================================
    MarksUploadCoursesEntity getCourseById(int courseId);
    LiveData<List<MarksUploadCoursesEntity>> getAllCoursesWithStudyLevel(int uId, String term, String studyLevel);

    LiveData<List<MarksUploadCoursesEntity>> getAllCourses(int userId, String term);

    /**
     * Returns a single observable entity rather than a list.
     */
    LiveData<MarksUploadCoursesEntity> getCourse(int uId);
}
