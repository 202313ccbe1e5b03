/*
 * Declares Room access to the marks_upload_students table: single-row insert, delete and update,
 * lookups by id, bulk deletes and observable list reads. Per-course operations filter on the same
 * seven values (user, course number, edition, activity code, section, campus and language), so
 * deleteAllStudentsByCourse removes exactly the rows getAllStudentsByCourse returns.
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

import uqu.edu.sa.db.entity.MarksUploadStudentsEntity;

@Dao
public interface MarksUploadStudentsDao {

    /**
     * Conflicting rows are skipped; the result is the new row id, or -1 when the row was ignored.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    long insert(MarksUploadStudentsEntity markUp);

    @Delete()
    void delete(MarksUploadStudentsEntity markUp);

    @Update(onConflict = OnConflictStrategy.IGNORE)
    void update(MarksUploadStudentsEntity markUp);

    /**
     * Observable lookup that emits again whenever the table changes, and emits null when no row
     * has that id.
     */
    @Query("SELECT * FROM marks_upload_students WHERE id =:id")
    LiveData<MarksUploadStudentsEntity> getStudent(int id);

    /**
     * Synchronous form of the same lookup. It blocks until the query finishes and returns null
     * when the id is absent.
     */
    @Query("SELECT * FROM marks_upload_students WHERE id =:id")
    MarksUploadStudentsEntity getStudentById(int id);

    /**
     * A null lang deletes nothing, since lang = NULL never matches.
     */
    @Query("DELETE  FROM marks_upload_students WHERE   user_id = :userId AND course_no=:courseNo AND course_edition=:courseEdition AND activity_code=:activityCode AND section=:section AND campus_no=:campusNo AND lang=:lang")
    void deleteAllStudentsByCourse(int userId, int courseNo, int courseEdition, int activityCode, int section, int campusNo, String lang);

    @Query("DELETE FROM marks_upload_students")
    void deleteAll();

    @Query("SELECT  * FROM marks_upload_students ")
    LiveData<List<MarksUploadStudentsEntity>> getAllStudents();

    /**
     * The LiveData re-queries after any change to the table; a null lang yields an empty list.
     */
    @Query("SELECT  * FROM marks_upload_students WHERE   user_id = :userId AND course_no=:courseNo AND course_edition=:courseEdition AND activity_code=:activityCode AND section=:section AND campus_no=:campusNo AND lang=:lang")
    LiveData<List<MarksUploadStudentsEntity>> getAllStudentsByCourse(int userId, int courseNo, int courseEdition, int activityCode, int section, int campusNo, String lang);

}
