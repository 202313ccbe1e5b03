/*
 * Stores and reads MarksUploadStudentsEntity rows in the marks_upload_students table of a Room
 * database, implementing the MarksUploadStudentsDao contract. Each write opens a transaction and
 * runs one prepared statement, bound either from the entity or from the method's arguments. It
 * marks the transaction successful and then ends it in finally, so an exception before that point
 * rolls the write back. getStudentById queries once on the calling thread, while the LiveData
 * methods hand a bound query to a ComputableLiveData that runs it on the database's query executor
 * and runs it again whenever marks_upload_students changes.
 */
package uqu.edu.sa.db.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.lifecycle.ComputableLiveData;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import uqu.edu.sa.db.entity.MarksUploadStudentsEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MarksUploadStudentsDao_Impl implements MarksUploadStudentsDao {
  // Every statement, transaction and cursor goes through this database, which also supplies the
  // query executor and invalidation tracker the LiveData reads depend on.
  private final RoomDatabase __db;

  // Writes a whole entity. It is built once in the constructor and reused by every insert call.
  private final EntityInsertionAdapter<MarksUploadStudentsEntity> __insertionAdapterOfMarksUploadStudentsEntity;

  // Removes one row, keyed only on the entity's id.
  private final EntityDeletionOrUpdateAdapter<MarksUploadStudentsEntity> __deletionAdapterOfMarksUploadStudentsEntity;

  // Rewrites every column of the row whose id matches the entity's id.
  private final EntityDeletionOrUpdateAdapter<MarksUploadStudentsEntity> __updateAdapterOfMarksUploadStudentsEntity;

  // Reusable compiled DELETE for one course slice. It must be acquired before binding and released
  // after use so it can be handed out again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllStudentsByCourse;

  // Reusable compiled statement that empties the whole table.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Only wires the adapters and shared statements to the given database. No SQL runs until one of
  // the DAO methods is called.
  public MarksUploadStudentsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMarksUploadStudentsEntity = new EntityInsertionAdapter<MarksUploadStudentsEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores NULL instead of an id of 0, so an entity whose id is still 0 carries
        // no explicit id into the row, while any other id is written as given. OR IGNORE makes a
        // row that would break a table constraint be skipped without an exception, leaving any
        // existing row untouched.
        return "INSERT OR IGNORE INTO `marks_upload_students`(`id`,`user_id`,`student_id`,`student_name`,`entered_mark`,`entered_status`,`crs_desc`,`last_update`,`course_no`,`course_edition`,`activity_code`,`degree_code`,`section`,`campus_no`,`lang`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MarksUploadStudentsEntity value) {
        // Positions 1 to 15 follow the column list in createQuery exactly. Changing one side
        // without the other writes values into the wrong columns.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUser_id());
        stmt.bindLong(3, value.getStudent_id());
        // String fields are checked for null because bindString does not accept null. A null field
        // is stored as SQL NULL instead.
        if (value.getStudent_name() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getStudent_name());
        }
        if (value.getEntered_mark() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEntered_mark());
        }
        // Numeric fields are bound without a null check, so this statement always writes a number
        // into these columns.
        stmt.bindLong(6, value.getEntered_status());
        if (value.getCrs_desc() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCrs_desc());
        }
        if (value.getLast_update() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLast_update());
        }
        stmt.bindLong(9, value.getCourse_no());
        stmt.bindLong(10, value.getCourse_edition());
        stmt.bindLong(11, value.getActivity_code());
        stmt.bindLong(12, value.getDegree_code());
        stmt.bindLong(13, value.getSection());
        stmt.bindLong(14, value.getCampus_no());
        if (value.getLang() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getLang());
        }
      }
    };
    this.__deletionAdapterOfMarksUploadStudentsEntity = new EntityDeletionOrUpdateAdapter<MarksUploadStudentsEntity>(__db) {
      @Override
      public String createQuery() {
        // Only the id takes part, so the other fields of the passed entity have no effect on which
        // row goes. An id with no matching row deletes nothing.
        return "DELETE FROM `marks_upload_students` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MarksUploadStudentsEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfMarksUploadStudentsEntity = new EntityDeletionOrUpdateAdapter<MarksUploadStudentsEntity>(__db) {
      @Override
      public String createQuery() {
        // The id appears both as the first SET value and in the WHERE clause, so the row is found
        // by the entity's id and keeps that id. OR IGNORE means a constraint conflict leaves the
        // row unchanged instead of throwing.
        return "UPDATE OR IGNORE `marks_upload_students` SET `id` = ?,`user_id` = ?,`student_id` = ?,`student_name` = ?,`entered_mark` = ?,`entered_status` = ?,`crs_desc` = ?,`last_update` = ?,`course_no` = ?,`course_edition` = ?,`activity_code` = ?,`degree_code` = ?,`section` = ?,`campus_no` = ?,`lang` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MarksUploadStudentsEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUser_id());
        stmt.bindLong(3, value.getStudent_id());
        if (value.getStudent_name() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getStudent_name());
        }
        if (value.getEntered_mark() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEntered_mark());
        }
        stmt.bindLong(6, value.getEntered_status());
        if (value.getCrs_desc() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCrs_desc());
        }
        if (value.getLast_update() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLast_update());
        }
        stmt.bindLong(9, value.getCourse_no());
        stmt.bindLong(10, value.getCourse_edition());
        stmt.bindLong(11, value.getActivity_code());
        stmt.bindLong(12, value.getDegree_code());
        stmt.bindLong(13, value.getSection());
        stmt.bindLong(14, value.getCampus_no());
        if (value.getLang() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getLang());
        }
        // Same value as position 1. Here it is the WHERE argument that picks which row is
        // rewritten.
        stmt.bindLong(16, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAllStudentsByCourse = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches on seven columns, and degree_code is not one of them. Rows in the same slice
        // with different degree codes are therefore all removed together.
        final String _query = "DELETE  FROM marks_upload_students WHERE   user_id = ? AND course_no=? AND course_edition=? AND activity_code=? AND section=? AND campus_no=? AND lang=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM marks_upload_students";
        return _query;
      }
    };
  }

  // Runs the insert inside its own transaction and returns the id reported by insertAndReturnId.
  // The value is captured before finally runs endTransaction, so the commit still happens before
  // the caller sees the result.
  @Override
  public long insert(MarksUploadStudentsEntity students) {
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfMarksUploadStudentsEntity.insertAndReturnId(students);
      // Reached only if the insert did not throw. Without this call, endTransaction rolls the
      // insert back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes the row with the entity's id in one transaction. Passing an entity that is not in the
  // table is a silent no-op.
  @Override
  public void delete(MarksUploadStudentsEntity students) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfMarksUploadStudentsEntity.handle(students);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Rewrites the matching row in one transaction. If no row has the entity's id, nothing changes
  // and nothing is inserted.
  @Override
  public void update(MarksUploadStudentsEntity students) {
    __db.beginTransaction();
    try {
      __updateAdapterOfMarksUploadStudentsEntity.handle(students);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllStudentsByCourse(int user_id, int course_no, int course_edition,
      int activity_code, int section, int campus_no, String lang) {
    // The shared statement is acquired before the transaction and released after endTransaction in
    // finally, so it is returned to the pool even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllStudentsByCourse.acquire();
    __db.beginTransaction();
    try {
      // Positions follow the placeholder order in the DELETE: user_id, course_no, course_edition,
      // activity_code, section, campus_no, lang.
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, user_id);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, course_no);
      _argIndex = 3;
      _stmt.bindLong(_argIndex, course_edition);
      _argIndex = 4;
      _stmt.bindLong(_argIndex, activity_code);
      _argIndex = 5;
      _stmt.bindLong(_argIndex, section);
      _argIndex = 6;
      _stmt.bindLong(_argIndex, campus_no);
      _argIndex = 7;
      // A null lang binds SQL NULL, and lang = NULL is never true in SQL. A null lang therefore
      // deletes no rows.
      if (lang == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, lang);
      }
      // executeUpdateDelete returns the number of removed rows, but that count is not passed back
      // to the caller.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllStudentsByCourse.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    // Clears every row of the table regardless of user or course, inside a transaction so a
    // failure leaves the table as it was.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public LiveData<List<MarksUploadStudentsEntity>> getAllStudents() {
    final String _sql = "SELECT  * FROM marks_upload_students";
    // The query takes no arguments. It is not released when this method returns, because the
    // ComputableLiveData runs it again on every invalidation; its release waits for finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<MarksUploadStudentsEntity>>(__db.getQueryExecutor()) {
      // Set on the first compute and kept afterwards, so the tracker gets exactly one observer per
      // LiveData however many times compute reruns.
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<MarksUploadStudentsEntity> compute() {
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("marks_upload_students") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              // invalidate() schedules compute again on the query executor, so any write to
              // marks_upload_students makes observers receive a freshly read list.
              invalidate();
            }
          };
          // Registered as a weak observer, so the tracker does not keep this ComputableLiveData
          // alive once nothing else refers to it.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // Each compute opens a new cursor and closes it in finally, so an exception while mapping
        // rows does not leak the cursor.
        final Cursor _cursor = __db.query(_statement);
        try {
          // getColumnIndexOrThrow throws IllegalArgumentException when a column is missing. A
          // schema mismatch then fails at once instead of mapping the wrong column.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
          final int _cursorIndexOfStudentId = _cursor.getColumnIndexOrThrow("student_id");
          final int _cursorIndexOfStudentName = _cursor.getColumnIndexOrThrow("student_name");
          final int _cursorIndexOfEnteredMark = _cursor.getColumnIndexOrThrow("entered_mark");
          final int _cursorIndexOfEnteredStatus = _cursor.getColumnIndexOrThrow("entered_status");
          final int _cursorIndexOfCrsDesc = _cursor.getColumnIndexOrThrow("crs_desc");
          final int _cursorIndexOfLastUpdate = _cursor.getColumnIndexOrThrow("last_update");
          final int _cursorIndexOfCourseNo = _cursor.getColumnIndexOrThrow("course_no");
          final int _cursorIndexOfCourseEdition = _cursor.getColumnIndexOrThrow("course_edition");
          final int _cursorIndexOfActivityCode = _cursor.getColumnIndexOrThrow("activity_code");
          final int _cursorIndexOfDegreeCode = _cursor.getColumnIndexOrThrow("degree_code");
          final int _cursorIndexOfSection = _cursor.getColumnIndexOrThrow("section");
          final int _cursorIndexOfCampusNo = _cursor.getColumnIndexOrThrow("campus_no");
          final int _cursorIndexOfLang = _cursor.getColumnIndexOrThrow("lang");
          // Presized to the row count. An empty table yields an empty list, not null.
          final List<MarksUploadStudentsEntity> _result = new ArrayList<MarksUploadStudentsEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MarksUploadStudentsEntity _item;
            _item = new MarksUploadStudentsEntity();
            final int _tmpId;
            // getInt on a NULL column reads back as 0, so integer fields never come out missing.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final int _tmpUser_id;
            _tmpUser_id = _cursor.getInt(_cursorIndexOfUserId);
            _item.setUser_id(_tmpUser_id);
            final int _tmpStudent_id;
            _tmpStudent_id = _cursor.getInt(_cursorIndexOfStudentId);
            _item.setStudent_id(_tmpStudent_id);
            final String _tmpStudent_name;
            // getString returns null for a NULL column, and the entity keeps that null.
            _tmpStudent_name = _cursor.getString(_cursorIndexOfStudentName);
            _item.setStudent_name(_tmpStudent_name);
            final String _tmpEntered_mark;
            _tmpEntered_mark = _cursor.getString(_cursorIndexOfEnteredMark);
            _item.setEntered_mark(_tmpEntered_mark);
            final int _tmpEntered_status;
            _tmpEntered_status = _cursor.getInt(_cursorIndexOfEnteredStatus);
            _item.setEntered_status(_tmpEntered_status);
            final String _tmpCrs_desc;
            _tmpCrs_desc = _cursor.getString(_cursorIndexOfCrsDesc);
            _item.setCrs_desc(_tmpCrs_desc);
            final String _tmpLast_update;
            _tmpLast_update = _cursor.getString(_cursorIndexOfLastUpdate);
            _item.setLast_update(_tmpLast_update);
            final int _tmpCourse_no;
            _tmpCourse_no = _cursor.getInt(_cursorIndexOfCourseNo);
            _item.setCourse_no(_tmpCourse_no);
            final int _tmpCourse_edition;
            _tmpCourse_edition = _cursor.getInt(_cursorIndexOfCourseEdition);
            _item.setCourse_edition(_tmpCourse_edition);
            final int _tmpActivity_code;
            _tmpActivity_code = _cursor.getInt(_cursorIndexOfActivityCode);
            _item.setActivity_code(_tmpActivity_code);
            final int _tmpDegree_code;
            _tmpDegree_code = _cursor.getInt(_cursorIndexOfDegreeCode);
            _item.setDegree_code(_tmpDegree_code);
            final int _tmpSection;
            _tmpSection = _cursor.getInt(_cursorIndexOfSection);
            _item.setSection(_tmpSection);
            final int _tmpCampus_no;
            _tmpCampus_no = _cursor.getInt(_cursorIndexOfCampusNo);
            _item.setCampus_no(_tmpCampus_no);
            final String _tmpLang;
            _tmpLang = _cursor.getString(_cursorIndexOfLang);
            _item.setLang(_tmpLang);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Runs only when this object is garbage-collected, because compute may still need the
        // bound query long after getAllStudents has returned.
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public LiveData<List<MarksUploadStudentsEntity>> getAllStudentsByCourse(int user_id,
      int course_no, int course_edition, int activity_code, int section, int campus_no,
      String lang) {
    final String _sql = "SELECT  * FROM marks_upload_students WHERE   user_id = ? AND course_no=? AND course_edition=? AND activity_code=? AND section=? AND campus_no=? AND lang=?";
    // The seven arguments are bound once here, before the LiveData exists, so every recomputation
    // reuses the same filter values.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 7);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, user_id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, course_no);
    _argIndex = 3;
    _statement.bindLong(_argIndex, course_edition);
    _argIndex = 4;
    _statement.bindLong(_argIndex, activity_code);
    _argIndex = 5;
    _statement.bindLong(_argIndex, section);
    _argIndex = 6;
    _statement.bindLong(_argIndex, campus_no);
    _argIndex = 7;
    // As in deleteAllStudentsByCourse, a null lang binds NULL, so lang = NULL matches nothing and
    // the emitted list is empty.
    if (lang == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lang);
    }
    return new ComputableLiveData<List<MarksUploadStudentsEntity>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<MarksUploadStudentsEntity> compute() {
        if (_observer == null) {
          // The observer watches the whole table, not only this slice, so a write to any course
          // also reruns this query.
          _observer = new InvalidationTracker.Observer("marks_upload_students") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // The same statement object is queried on every compute, so its bindings must not change
        // after this method returns.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
          final int _cursorIndexOfStudentId = _cursor.getColumnIndexOrThrow("student_id");
          final int _cursorIndexOfStudentName = _cursor.getColumnIndexOrThrow("student_name");
          final int _cursorIndexOfEnteredMark = _cursor.getColumnIndexOrThrow("entered_mark");
          final int _cursorIndexOfEnteredStatus = _cursor.getColumnIndexOrThrow("entered_status");
          final int _cursorIndexOfCrsDesc = _cursor.getColumnIndexOrThrow("crs_desc");
          final int _cursorIndexOfLastUpdate = _cursor.getColumnIndexOrThrow("last_update");
          final int _cursorIndexOfCourseNo = _cursor.getColumnIndexOrThrow("course_no");
          final int _cursorIndexOfCourseEdition = _cursor.getColumnIndexOrThrow("course_edition");
          final int _cursorIndexOfActivityCode = _cursor.getColumnIndexOrThrow("activity_code");
          final int _cursorIndexOfDegreeCode = _cursor.getColumnIndexOrThrow("degree_code");
          final int _cursorIndexOfSection = _cursor.getColumnIndexOrThrow("section");
          final int _cursorIndexOfCampusNo = _cursor.getColumnIndexOrThrow("campus_no");
          final int _cursorIndexOfLang = _cursor.getColumnIndexOrThrow("lang");
          // A slice with no rows yields an empty list rather than null.
          final List<MarksUploadStudentsEntity> _result = new ArrayList<MarksUploadStudentsEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MarksUploadStudentsEntity _item;
            _item = new MarksUploadStudentsEntity();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final int _tmpUser_id;
            _tmpUser_id = _cursor.getInt(_cursorIndexOfUserId);
            _item.setUser_id(_tmpUser_id);
            final int _tmpStudent_id;
            _tmpStudent_id = _cursor.getInt(_cursorIndexOfStudentId);
            _item.setStudent_id(_tmpStudent_id);
            final String _tmpStudent_name;
            _tmpStudent_name = _cursor.getString(_cursorIndexOfStudentName);
            _item.setStudent_name(_tmpStudent_name);
            final String _tmpEntered_mark;
            _tmpEntered_mark = _cursor.getString(_cursorIndexOfEnteredMark);
            _item.setEntered_mark(_tmpEntered_mark);
            final int _tmpEntered_status;
            _tmpEntered_status = _cursor.getInt(_cursorIndexOfEnteredStatus);
            _item.setEntered_status(_tmpEntered_status);
            final String _tmpCrs_desc;
            _tmpCrs_desc = _cursor.getString(_cursorIndexOfCrsDesc);
            _item.setCrs_desc(_tmpCrs_desc);
            final String _tmpLast_update;
            _tmpLast_update = _cursor.getString(_cursorIndexOfLastUpdate);
            _item.setLast_update(_tmpLast_update);
            final int _tmpCourse_no;
            _tmpCourse_no = _cursor.getInt(_cursorIndexOfCourseNo);
            _item.setCourse_no(_tmpCourse_no);
            final int _tmpCourse_edition;
            _tmpCourse_edition = _cursor.getInt(_cursorIndexOfCourseEdition);
            _item.setCourse_edition(_tmpCourse_edition);
            final int _tmpActivity_code;
            _tmpActivity_code = _cursor.getInt(_cursorIndexOfActivityCode);
            _item.setActivity_code(_tmpActivity_code);
            final int _tmpDegree_code;
            _tmpDegree_code = _cursor.getInt(_cursorIndexOfDegreeCode);
            _item.setDegree_code(_tmpDegree_code);
            final int _tmpSection;
            _tmpSection = _cursor.getInt(_cursorIndexOfSection);
            _item.setSection(_tmpSection);
            final int _tmpCampus_no;
            _tmpCampus_no = _cursor.getInt(_cursorIndexOfCampusNo);
            _item.setCampus_no(_tmpCampus_no);
            final String _tmpLang;
            _tmpLang = _cursor.getString(_cursorIndexOfLang);
            _item.setLang(_tmpLang);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the seven-argument query to the pool only once this object is collected, for the
        // same reason as in getAllStudents.
        _statement.release();
      }
    }.getLiveData();
  }

  // Synchronous lookup that runs on the calling thread. It returns a new entity built from the
  // row, or null when no row matches.
  @Override
  public MarksUploadStudentsEntity getStudentById(int student_id) {
    // Nothing here limits the match to one row. With no ORDER BY, SQLite decides which matching
    // row comes first.
    final String _sql = "SELECT * FROM marks_upload_students WHERE student_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, student_id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
      final int _cursorIndexOfStudentId = _cursor.getColumnIndexOrThrow("student_id");
      final int _cursorIndexOfStudentName = _cursor.getColumnIndexOrThrow("student_name");
      final int _cursorIndexOfEnteredMark = _cursor.getColumnIndexOrThrow("entered_mark");
      final int _cursorIndexOfEnteredStatus = _cursor.getColumnIndexOrThrow("entered_status");
      final int _cursorIndexOfCrsDesc = _cursor.getColumnIndexOrThrow("crs_desc");
      final int _cursorIndexOfLastUpdate = _cursor.getColumnIndexOrThrow("last_update");
      final int _cursorIndexOfCourseNo = _cursor.getColumnIndexOrThrow("course_no");
      final int _cursorIndexOfCourseEdition = _cursor.getColumnIndexOrThrow("course_edition");
      final int _cursorIndexOfActivityCode = _cursor.getColumnIndexOrThrow("activity_code");
      final int _cursorIndexOfDegreeCode = _cursor.getColumnIndexOrThrow("degree_code");
      final int _cursorIndexOfSection = _cursor.getColumnIndexOrThrow("section");
      final int _cursorIndexOfCampusNo = _cursor.getColumnIndexOrThrow("campus_no");
      final int _cursorIndexOfLang = _cursor.getColumnIndexOrThrow("lang");
      final MarksUploadStudentsEntity _result;
      // Only the first row is mapped and any further matches are ignored. No match gives null.
      if(_cursor.moveToFirst()) {
        _result = new MarksUploadStudentsEntity();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final int _tmpUser_id;
        _tmpUser_id = _cursor.getInt(_cursorIndexOfUserId);
        _result.setUser_id(_tmpUser_id);
        final int _tmpStudent_id;
        _tmpStudent_id = _cursor.getInt(_cursorIndexOfStudentId);
        _result.setStudent_id(_tmpStudent_id);
        final String _tmpStudent_name;
        _tmpStudent_name = _cursor.getString(_cursorIndexOfStudentName);
        _result.setStudent_name(_tmpStudent_name);
        final String _tmpEntered_mark;
        _tmpEntered_mark = _cursor.getString(_cursorIndexOfEnteredMark);
        _result.setEntered_mark(_tmpEntered_mark);
        final int _tmpEntered_status;
        _tmpEntered_status = _cursor.getInt(_cursorIndexOfEnteredStatus);
        _result.setEntered_status(_tmpEntered_status);
        final String _tmpCrs_desc;
        _tmpCrs_desc = _cursor.getString(_cursorIndexOfCrsDesc);
        _result.setCrs_desc(_tmpCrs_desc);
        final String _tmpLast_update;
        _tmpLast_update = _cursor.getString(_cursorIndexOfLastUpdate);
        _result.setLast_update(_tmpLast_update);
        final int _tmpCourse_no;
        _tmpCourse_no = _cursor.getInt(_cursorIndexOfCourseNo);
        _result.setCourse_no(_tmpCourse_no);
        final int _tmpCourse_edition;
        _tmpCourse_edition = _cursor.getInt(_cursorIndexOfCourseEdition);
        _result.setCourse_edition(_tmpCourse_edition);
        final int _tmpActivity_code;
        _tmpActivity_code = _cursor.getInt(_cursorIndexOfActivityCode);
        _result.setActivity_code(_tmpActivity_code);
        final int _tmpDegree_code;
        _tmpDegree_code = _cursor.getInt(_cursorIndexOfDegreeCode);
        _result.setDegree_code(_tmpDegree_code);
        final int _tmpSection;
        _tmpSection = _cursor.getInt(_cursorIndexOfSection);
        _result.setSection(_tmpSection);
        final int _tmpCampus_no;
        _tmpCampus_no = _cursor.getInt(_cursorIndexOfCampusNo);
        _result.setCampus_no(_tmpCampus_no);
        final String _tmpLang;
        _tmpLang = _cursor.getString(_cursorIndexOfLang);
        _result.setLang(_tmpLang);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Both the cursor and the statement are released in finally, because this one-shot query is
      // never run again.
      _cursor.close();
      _statement.release();
    }
  }

  // LiveData form of getStudentById. It emits the first matching row, or null when none matches,
  // and emits again after any change to the table.
  @Override
  public LiveData<MarksUploadStudentsEntity> getStudent(int student_id) {
    final String _sql = "SELECT * FROM marks_upload_students WHERE student_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The student id is bound once, so every recomputation looks up the same student.
    _statement.bindLong(_argIndex, student_id);
    return new ComputableLiveData<MarksUploadStudentsEntity>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected MarksUploadStudentsEntity compute() {
        if (_observer == null) {
          // Watches the whole table, so edits to any student cause this lookup to run again.
          _observer = new InvalidationTracker.Observer("marks_upload_students") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
          final int _cursorIndexOfStudentId = _cursor.getColumnIndexOrThrow("student_id");
          final int _cursorIndexOfStudentName = _cursor.getColumnIndexOrThrow("student_name");
          final int _cursorIndexOfEnteredMark = _cursor.getColumnIndexOrThrow("entered_mark");
          final int _cursorIndexOfEnteredStatus = _cursor.getColumnIndexOrThrow("entered_status");
          final int _cursorIndexOfCrsDesc = _cursor.getColumnIndexOrThrow("crs_desc");
          final int _cursorIndexOfLastUpdate = _cursor.getColumnIndexOrThrow("last_update");
          final int _cursorIndexOfCourseNo = _cursor.getColumnIndexOrThrow("course_no");
          final int _cursorIndexOfCourseEdition = _cursor.getColumnIndexOrThrow("course_edition");
          final int _cursorIndexOfActivityCode = _cursor.getColumnIndexOrThrow("activity_code");
          final int _cursorIndexOfDegreeCode = _cursor.getColumnIndexOrThrow("degree_code");
          final int _cursorIndexOfSection = _cursor.getColumnIndexOrThrow("section");
          final int _cursorIndexOfCampusNo = _cursor.getColumnIndexOrThrow("campus_no");
          final int _cursorIndexOfLang = _cursor.getColumnIndexOrThrow("lang");
          final MarksUploadStudentsEntity _result;
          // Only the first row is read, as in getStudentById.
          if(_cursor.moveToFirst()) {
            _result = new MarksUploadStudentsEntity();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _result.setId(_tmpId);
            final int _tmpUser_id;
            _tmpUser_id = _cursor.getInt(_cursorIndexOfUserId);
            _result.setUser_id(_tmpUser_id);
            final int _tmpStudent_id;
            _tmpStudent_id = _cursor.getInt(_cursorIndexOfStudentId);
            _result.setStudent_id(_tmpStudent_id);
            final String _tmpStudent_name;
            _tmpStudent_name = _cursor.getString(_cursorIndexOfStudentName);
            _result.setStudent_name(_tmpStudent_name);
            final String _tmpEntered_mark;
            _tmpEntered_mark = _cursor.getString(_cursorIndexOfEnteredMark);
            _result.setEntered_mark(_tmpEntered_mark);
            final int _tmpEntered_status;
            _tmpEntered_status = _cursor.getInt(_cursorIndexOfEnteredStatus);
            _result.setEntered_status(_tmpEntered_status);
            final String _tmpCrs_desc;
            _tmpCrs_desc = _cursor.getString(_cursorIndexOfCrsDesc);
            _result.setCrs_desc(_tmpCrs_desc);
            final String _tmpLast_update;
            _tmpLast_update = _cursor.getString(_cursorIndexOfLastUpdate);
            _result.setLast_update(_tmpLast_update);
            final int _tmpCourse_no;
            _tmpCourse_no = _cursor.getInt(_cursorIndexOfCourseNo);
            _result.setCourse_no(_tmpCourse_no);
            final int _tmpCourse_edition;
            _tmpCourse_edition = _cursor.getInt(_cursorIndexOfCourseEdition);
            _result.setCourse_edition(_tmpCourse_edition);
            final int _tmpActivity_code;
            _tmpActivity_code = _cursor.getInt(_cursorIndexOfActivityCode);
            _result.setActivity_code(_tmpActivity_code);
            final int _tmpDegree_code;
            _tmpDegree_code = _cursor.getInt(_cursorIndexOfDegreeCode);
            _result.setDegree_code(_tmpDegree_code);
            final int _tmpSection;
            _tmpSection = _cursor.getInt(_cursorIndexOfSection);
            _result.setSection(_tmpSection);
            final int _tmpCampus_no;
            _tmpCampus_no = _cursor.getInt(_cursorIndexOfCampusNo);
            _result.setCampus_no(_tmpCampus_no);
            final String _tmpLang;
            _tmpLang = _cursor.getString(_cursorIndexOfLang);
            _result.setLang(_tmpLang);
          } else {
            // Null is delivered as an ordinary value, so observers see null when the student is
            // absent or has been deleted.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The bound lookup is kept for recomputation and returned to the pool only when this
        // object is collected.
        _statement.release();
      }
    }.getLiveData();
  }
}
