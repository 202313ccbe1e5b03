/*
 * Declares the Room data access contract for the marks_upload_status table: single-row insert,
 * delete and update, bulk deletes and two observable reads. Rows for one course offering are
 * selected by seven values together (user, course number, edition, activity code, section, campus
 * and language), and deleteAllStatusByCourse and getMarksUploadStatusByCourse use the identical
 * filter.
 */
package uqu.edu.sa.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import uqu.edu.sa.db.entity.MarksUploadStatusEntity;

@Dao
public interface MarksUploadStatusDao {

    /**
     * Conflicting rows are skipped, not replaced. The returned long is the new row id, or -1 when
     * the row was ignored.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    long insert(MarksUploadStatusEntity markUp);

    @Delete()
    void delete(MarksUploadStatusEntity markUp);

    /**
     * Matches the row by primary key; on a conflict the row stays unchanged instead of the call
     * failing.
     */
    @Update(onConflict = OnConflictStrategy.IGNORE)
    void update(MarksUploadStatusEntity markUp);

    @Query("DELETE  FROM marks_upload_status WHERE   user_id = :userId AND course_no=:courseNo AND course_edition=:courseEdition AND activity_code=:activityCode AND section=:section AND campus_no=:campusNo AND lang=:lang")
    void deleteAllStatusByCourse(int userId, int courseNo, int courseEdition, int activityCode, int section, int campusNo, String lang);

    @Query("DELETE FROM marks_upload_status")
    void deleteAll();

    @Query("SELECT  * FROM marks_upload_status ")
    LiveData<List<MarksUploadStatusEntity>> getAllMarksUploadStatus();

    /**
     * The LiveData re-queries after table changes. A null lang matches no rows because lang = NULL
     * is never true.
     */
    @Query("SELECT  * FROM marks_upload_status WHERE   user_id = :userId AND course_no=:courseNo AND course_edition=:courseEdition AND activity_code=:activityCode AND section=:section AND campus_no=:campusNo AND lang=:lang")
    LiveData<List<MarksUploadStatusEntity>> getMarksUploadStatusByCourse(int userId, int courseNo, int courseEdition, int activityCode, int section, int campusNo, String lang);

}
