/*
 * Stores and reads marks_upload_courses rows for the MarksUploadCoursesDao interface on top of a
 * RoomDatabase. The constructor sets up five reusable statement holders: an insert, a delete by id
 * and an update keyed by id, each binding an entity's fields, plus two bulk deletes that take no
 * entity. Each write opens a transaction on the shared database, runs one statement and ends the
 * transaction in a finally block, so a thrown error rolls it back. Reads bind their arguments into
 * a pooled query and copy each cursor row into a new entity. Three of them wrap this in LiveData
 * that recomputes when the invalidation tracker reports a change to the table, while getCourseById
 * runs once on the calling thread.
 */
package uqu.edu.sa.db.dao;

import android.database.Cursor;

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

import uqu.edu.sa.db.entity.MarksUploadCoursesEntity;

/**
 * Every method goes through the single database passed to the constructor. The adapters and shared
 * statements below are built on that same database.
 */
@SuppressWarnings("unchecked")
public final class MarksUploadCoursesDao_Impl implements MarksUploadCoursesDao {
  /**
   * Database that owns every statement here. It supplies the transactions, the query executor for
   * the LiveData reads, and the invalidation tracker that triggers their refresh.
   */
  private final RoomDatabase __db;

  /**
   * Insert statement holder for whole entities. Only insert uses it, and insert asks it for the
   * new row id.
   */
  private final EntityInsertionAdapter __insertionAdapterOfMarksUploadCoursesEntity;

  /**
   * Deletes one row chosen by the entity's id. No other field of the entity is read.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfMarksUploadCoursesEntity;

  /**
   * Rewrites all fifteen columns of the row whose id matches the entity's id.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfMarksUploadCoursesEntity;

  /**
   * Reused DELETE that filters on study_level. It is acquired and released around each call so its
   * compiled form can be shared.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllCoursesWithStudyLevel;

  /**
   * Reused DELETE with no WHERE clause, which clears the table for every user and language.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Only stores the database and builds the statement holders. No SQL runs here, because a shared
   * statement is prepared when it is first acquired.
   */
  public MarksUploadCoursesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The column list in createQuery and the bind indexes below must stay in step: placeholder n
    // takes the nth column. Adding a field means adding both a column name and a bind at the
    // matching index.
    this.__insertionAdapterOfMarksUploadCoursesEntity = new EntityInsertionAdapter<MarksUploadCoursesEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores NULL in id when the entity's id is 0, rather than writing 0. OR
        // IGNORE makes a row that breaks a constraint, such as a duplicate id, get skipped quietly
        // instead of throwing.
        return "INSERT OR IGNORE INTO `marks_upload_courses`(`id`,`user_id`,`course_no`,`course_code`,`course_name`,`course_edition`,`activity_code`,`activity_desc`,`degree_code`,`degree_desc`,`section`,`campus_no`,`campus_name`,`study_level`,`lang`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MarksUploadCoursesEntity value) {
        // Numeric fields are bound with bindLong and no null check. String fields below are
        // handled differently.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUser_id());
        stmt.bindLong(3, value.getCourse_no());
        // String fields are checked first because bindString does not accept null. A null field is
        // written as SQL NULL instead.
        if (value.getCourse_code() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCourse_code());
        }
        if (value.getCourse_name() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCourse_name());
        }
        stmt.bindLong(6, value.getCourse_edition());
        stmt.bindLong(7, value.getActivity_code());
        if (value.getActivity_desc() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getActivity_desc());
        }
        stmt.bindLong(9, value.getDegree_code());
        if (value.getDegree_desc() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDegree_desc());
        }
        stmt.bindLong(11, value.getSection());
        stmt.bindLong(12, value.getCampus_no());
        if (value.getCampus_name() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCampus_name());
        }
        if (value.getStudy_level() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getStudy_level());
        }
        if (value.getLang() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getLang());
        }
      }
    };
    // Placeholder 1 takes only the id. Two entities with equal ids therefore delete the same row,
    // however their other fields differ.
    this.__deletionAdapterOfMarksUploadCoursesEntity = new EntityDeletionOrUpdateAdapter<MarksUploadCoursesEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `marks_upload_courses` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MarksUploadCoursesEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // The sixteen placeholders are the fifteen SET columns followed by the id for the WHERE
    // clause. The id is bound twice: at index 1 as the new value and at index 16 as the key.
    this.__updateAdapterOfMarksUploadCoursesEntity = new EntityDeletionOrUpdateAdapter<MarksUploadCoursesEntity>(__db) {
      @Override
      public String createQuery() {
        // The same id is written back, so the key never changes. OR IGNORE makes an update that
        // would break a constraint leave the row as it was without raising an error. An id with no
        // row updates nothing.
        return "UPDATE OR IGNORE `marks_upload_courses` SET `id` = ?,`user_id` = ?,`course_no` = ?,`course_code` = ?,`course_name` = ?,`course_edition` = ?,`activity_code` = ?,`activity_desc` = ?,`degree_code` = ?,`degree_desc` = ?,`section` = ?,`campus_no` = ?,`campus_name` = ?,`study_level` = ?,`lang` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MarksUploadCoursesEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUser_id());
        stmt.bindLong(3, value.getCourse_no());
        if (value.getCourse_code() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCourse_code());
        }
        if (value.getCourse_name() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCourse_name());
        }
        stmt.bindLong(6, value.getCourse_edition());
        stmt.bindLong(7, value.getActivity_code());
        if (value.getActivity_desc() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getActivity_desc());
        }
        stmt.bindLong(9, value.getDegree_code());
        if (value.getDegree_desc() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDegree_desc());
        }
        stmt.bindLong(11, value.getSection());
        stmt.bindLong(12, value.getCampus_no());
        if (value.getCampus_name() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCampus_name());
        }
        if (value.getStudy_level() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getStudy_level());
        }
        if (value.getLang() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getLang());
        }
        // Index 16 feeds WHERE `id` = ?. If it were left unbound, SQLite would treat it as NULL,
        // and `id` = NULL matches no row.
        stmt.bindLong(16, value.getId());
      }
    };
    // The query text is fixed here. Only the study_level value changes per call, and it is bound
    // after acquire.
    this.__preparedStmtOfDeleteAllCoursesWithStudyLevel = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM marks_upload_courses WHERE study_level=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM marks_upload_courses";
        return _query;
      }
    };
  }

  /**
   * Runs the insert inside its own transaction and returns the row id from insertAndReturnId.
   * Android's SQLite insert reports -1 when no row was inserted, so a row skipped by OR IGNORE
   * yields -1 rather than an existing id.
   */
  @Override
  public long insert(MarksUploadCoursesEntity marksUpload_courses) {
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfMarksUploadCoursesEntity.insertAndReturnId(marksUpload_courses);
      // Marks the transaction for commit only after the insert has returned. If insertAndReturnId
      // throws, this line is skipped and endTransaction rolls back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // endTransaction runs on both paths: it commits when the transaction was marked successful
      // and rolls back otherwise, so no transaction is left open.
      __db.endTransaction();
    }
  }

  /**
   * Deletes by id in a transaction. An entity whose id matches no row deletes nothing and raises
   * no error, and the count that handle returns is dropped.
   */
  @Override
  public void delete(MarksUploadCoursesEntity marksUpload_courses) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfMarksUploadCoursesEntity.handle(marksUpload_courses);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Writes every column of the entity over the row with the same id. A missing row and an ignored
   * constraint conflict both finish without error and change nothing.
   */
  @Override
  public void update(MarksUploadCoursesEntity marksUpload_courses) {
    __db.beginTransaction();
    try {
      __updateAdapterOfMarksUploadCoursesEntity.handle(marksUpload_courses);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes every row with the given study level across all users and languages, because the
   * statement filters on study_level only.
   */
  @Override
  public void deleteAllCoursesWithStudyLevel(String study_level) {
    // acquire hands back the shared compiled statement. The matching release in the finally block
    // makes it available to the next call, so every acquire must reach that release.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllCoursesWithStudyLevel.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // A null level binds SQL NULL, and study_level=NULL is never true in SQL. Passing null
      // therefore deletes no rows, not even rows whose level is NULL.
      if (study_level == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, study_level);
      }
      // executeUpdateDelete returns the number of removed rows, and this method discards it.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction, so the statement is returned whether the delete succeeded
      // or threw.
      __preparedStmtOfDeleteAllCoursesWithStudyLevel.release(_stmt);
    }
  }

  /**
   * Empties the whole table in one transaction. The live queries below observe this table, so they
   * recompute after this change.
   */
  @Override
  public void deleteAll() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Same pattern as the filtered delete, but with nothing to bind, since the statement has no
      // placeholder.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Returns LiveData of one user's rows in one language. The arguments are bound once here, and
   * that bound statement is reused for every recompute.
   */
  @Override
  public LiveData<List<MarksUploadCoursesEntity>> getAllCourses(int user_id, String lang) {
    final String _sql = "SELECT * FROM marks_upload_courses WHERE user_id = ? AND lang=?";
    // Takes a query with room for two arguments from a shared pool. It is given back only in
    // finalize, so it keeps these values for as long as the LiveData object lives.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, user_id);
    _argIndex = 2;
    // A null lang binds SQL NULL, and lang=NULL matches nothing. The list is then empty rather
    // than unfiltered.
    if (lang == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lang);
    }
    // compute runs on the database's query executor, not on the caller's thread, and its result
    // becomes the LiveData's value.
    return new ComputableLiveData<List<MarksUploadCoursesEntity>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<MarksUploadCoursesEntity> compute() {
        // The observer is created and registered on the first compute only, so later recomputes do
        // not add duplicate observers.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("marks_upload_courses") {
            @Override
            public void onInvalidated(Set<String> tables) {
              // Any write to marks_upload_courses, even to another user's rows, schedules a fresh
              // compute of the whole list.
              invalidate();
            }
          };
          // A weak registration means the tracker does not keep this LiveData alive. Once nothing
          // else refers to it, it can be collected, and finalize then releases its statement.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // Runs the same bound statement on every compute. The cursor is closed in the finally
        // block even if mapping a row throws.
        final Cursor _cursor = __db.query(_statement);
        try {
          // Columns are looked up by name, so the order SELECT * returns does not matter. A column
          // missing from the table makes getColumnIndexOrThrow throw IllegalArgumentException.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
          final int _cursorIndexOfCourseNo = _cursor.getColumnIndexOrThrow("course_no");
          final int _cursorIndexOfCourseCode = _cursor.getColumnIndexOrThrow("course_code");
          final int _cursorIndexOfCourseName = _cursor.getColumnIndexOrThrow("course_name");
          final int _cursorIndexOfCourseEdition = _cursor.getColumnIndexOrThrow("course_edition");
          final int _cursorIndexOfActivityCode = _cursor.getColumnIndexOrThrow("activity_code");
          final int _cursorIndexOfActivityDesc = _cursor.getColumnIndexOrThrow("activity_desc");
          final int _cursorIndexOfDegreeCode = _cursor.getColumnIndexOrThrow("degree_code");
          final int _cursorIndexOfDegreeDesc = _cursor.getColumnIndexOrThrow("degree_desc");
          final int _cursorIndexOfSection = _cursor.getColumnIndexOrThrow("section");
          final int _cursorIndexOfCampusNo = _cursor.getColumnIndexOrThrow("campus_no");
          final int _cursorIndexOfCampusName = _cursor.getColumnIndexOrThrow("campus_name");
          final int _cursorIndexOfStudyLevel = _cursor.getColumnIndexOrThrow("study_level");
          final int _cursorIndexOfLang = _cursor.getColumnIndexOrThrow("lang");
          // getCount sizes the list up front. A query with no matching rows yields an empty list,
          // never null.
          final List<MarksUploadCoursesEntity> _result = new ArrayList<MarksUploadCoursesEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MarksUploadCoursesEntity _item;
            _item = new MarksUploadCoursesEntity();
            final int _tmpId;
            // Each row becomes a new entity filled field by field through its setters, using the
            // same fifteen columns the insert writes.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final int _tmpUser_id;
            _tmpUser_id = _cursor.getInt(_cursorIndexOfUserId);
            _item.setUser_id(_tmpUser_id);
            final int _tmpCourse_no;
            _tmpCourse_no = _cursor.getInt(_cursorIndexOfCourseNo);
            _item.setCourse_no(_tmpCourse_no);
            final String _tmpCourse_code;
            _tmpCourse_code = _cursor.getString(_cursorIndexOfCourseCode);
            _item.setCourse_code(_tmpCourse_code);
            final String _tmpCourse_name;
            _tmpCourse_name = _cursor.getString(_cursorIndexOfCourseName);
            _item.setCourse_name(_tmpCourse_name);
            final int _tmpCourse_edition;
            _tmpCourse_edition = _cursor.getInt(_cursorIndexOfCourseEdition);
            _item.setCourse_edition(_tmpCourse_edition);
            final int _tmpActivity_code;
            _tmpActivity_code = _cursor.getInt(_cursorIndexOfActivityCode);
            _item.setActivity_code(_tmpActivity_code);
            final String _tmpActivity_desc;
            _tmpActivity_desc = _cursor.getString(_cursorIndexOfActivityDesc);
            _item.setActivity_desc(_tmpActivity_desc);
            final int _tmpDegree_code;
            _tmpDegree_code = _cursor.getInt(_cursorIndexOfDegreeCode);
            _item.setDegree_code(_tmpDegree_code);
            final String _tmpDegree_desc;
            _tmpDegree_desc = _cursor.getString(_cursorIndexOfDegreeDesc);
            _item.setDegree_desc(_tmpDegree_desc);
            final int _tmpSection;
            _tmpSection = _cursor.getInt(_cursorIndexOfSection);
            _item.setSection(_tmpSection);
            final int _tmpCampus_no;
            _tmpCampus_no = _cursor.getInt(_cursorIndexOfCampusNo);
            _item.setCampus_no(_tmpCampus_no);
            final String _tmpCampus_name;
            _tmpCampus_name = _cursor.getString(_cursorIndexOfCampusName);
            _item.setCampus_name(_tmpCampus_name);
            final String _tmpStudy_level;
            _tmpStudy_level = _cursor.getString(_cursorIndexOfStudyLevel);
            _item.setStudy_level(_tmpStudy_level);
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
        // Returns the pooled query only when this LiveData object is garbage collected, since
        // compute may need the bound statement again until then.
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * Like getAllCourses with a third filter on study_level. A null in either string argument yields
   * an empty list, for the same reason as in getAllCourses.
   */
  @Override
  public LiveData<List<MarksUploadCoursesEntity>> getAllCoursesWithStudyLevel(int user_id,
      String lang, String study_level) {
    final String _sql = "SELECT * FROM marks_upload_courses WHERE user_id = ? AND lang=? AND study_level=?";
    // Pooled query sized for three arguments, bound in placeholder order: user_id, lang,
    // study_level.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, user_id);
    _argIndex = 2;
    if (lang == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lang);
    }
    _argIndex = 3;
    if (study_level == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, study_level);
    }
    return new ComputableLiveData<List<MarksUploadCoursesEntity>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<MarksUploadCoursesEntity> compute() {
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("marks_upload_courses") {
            @Override
            public void onInvalidated(Set<String> tables) {
              // The observer watches the whole table, so a change to any row reruns this filtered
              // query, even when its result stays the same.
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // Re-executed on every recompute with the three values bound when the method was called.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
          final int _cursorIndexOfCourseNo = _cursor.getColumnIndexOrThrow("course_no");
          final int _cursorIndexOfCourseCode = _cursor.getColumnIndexOrThrow("course_code");
          final int _cursorIndexOfCourseName = _cursor.getColumnIndexOrThrow("course_name");
          final int _cursorIndexOfCourseEdition = _cursor.getColumnIndexOrThrow("course_edition");
          final int _cursorIndexOfActivityCode = _cursor.getColumnIndexOrThrow("activity_code");
          final int _cursorIndexOfActivityDesc = _cursor.getColumnIndexOrThrow("activity_desc");
          final int _cursorIndexOfDegreeCode = _cursor.getColumnIndexOrThrow("degree_code");
          final int _cursorIndexOfDegreeDesc = _cursor.getColumnIndexOrThrow("degree_desc");
          final int _cursorIndexOfSection = _cursor.getColumnIndexOrThrow("section");
          final int _cursorIndexOfCampusNo = _cursor.getColumnIndexOrThrow("campus_no");
          final int _cursorIndexOfCampusName = _cursor.getColumnIndexOrThrow("campus_name");
          final int _cursorIndexOfStudyLevel = _cursor.getColumnIndexOrThrow("study_level");
          final int _cursorIndexOfLang = _cursor.getColumnIndexOrThrow("lang");
          final List<MarksUploadCoursesEntity> _result = new ArrayList<MarksUploadCoursesEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MarksUploadCoursesEntity _item;
            _item = new MarksUploadCoursesEntity();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final int _tmpUser_id;
            _tmpUser_id = _cursor.getInt(_cursorIndexOfUserId);
            _item.setUser_id(_tmpUser_id);
            final int _tmpCourse_no;
            _tmpCourse_no = _cursor.getInt(_cursorIndexOfCourseNo);
            _item.setCourse_no(_tmpCourse_no);
            final String _tmpCourse_code;
            _tmpCourse_code = _cursor.getString(_cursorIndexOfCourseCode);
            _item.setCourse_code(_tmpCourse_code);
            final String _tmpCourse_name;
            _tmpCourse_name = _cursor.getString(_cursorIndexOfCourseName);
            _item.setCourse_name(_tmpCourse_name);
            final int _tmpCourse_edition;
            _tmpCourse_edition = _cursor.getInt(_cursorIndexOfCourseEdition);
            _item.setCourse_edition(_tmpCourse_edition);
            final int _tmpActivity_code;
            _tmpActivity_code = _cursor.getInt(_cursorIndexOfActivityCode);
            _item.setActivity_code(_tmpActivity_code);
            final String _tmpActivity_desc;
            _tmpActivity_desc = _cursor.getString(_cursorIndexOfActivityDesc);
            _item.setActivity_desc(_tmpActivity_desc);
            final int _tmpDegree_code;
            _tmpDegree_code = _cursor.getInt(_cursorIndexOfDegreeCode);
            _item.setDegree_code(_tmpDegree_code);
            final String _tmpDegree_desc;
            _tmpDegree_desc = _cursor.getString(_cursorIndexOfDegreeDesc);
            _item.setDegree_desc(_tmpDegree_desc);
            final int _tmpSection;
            _tmpSection = _cursor.getInt(_cursorIndexOfSection);
            _item.setSection(_tmpSection);
            final int _tmpCampus_no;
            _tmpCampus_no = _cursor.getInt(_cursorIndexOfCampusNo);
            _item.setCampus_no(_tmpCampus_no);
            final String _tmpCampus_name;
            _tmpCampus_name = _cursor.getString(_cursorIndexOfCampusName);
            _item.setCampus_name(_tmpCampus_name);
            final String _tmpStudy_level;
            _tmpStudy_level = _cursor.getString(_cursorIndexOfStudyLevel);
            _item.setStudy_level(_tmpStudy_level);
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
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * Reads one row synchronously on the calling thread, without LiveData. Returns null when no row
   * has this id.
   */
  @Override
  public MarksUploadCoursesEntity getCourseById(int id) {
    final String _sql = "SELECT * FROM marks_upload_courses WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // The cursor is read directly, so this call blocks until SQLite returns the result.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
      final int _cursorIndexOfCourseNo = _cursor.getColumnIndexOrThrow("course_no");
      final int _cursorIndexOfCourseCode = _cursor.getColumnIndexOrThrow("course_code");
      final int _cursorIndexOfCourseName = _cursor.getColumnIndexOrThrow("course_name");
      final int _cursorIndexOfCourseEdition = _cursor.getColumnIndexOrThrow("course_edition");
      final int _cursorIndexOfActivityCode = _cursor.getColumnIndexOrThrow("activity_code");
      final int _cursorIndexOfActivityDesc = _cursor.getColumnIndexOrThrow("activity_desc");
      final int _cursorIndexOfDegreeCode = _cursor.getColumnIndexOrThrow("degree_code");
      final int _cursorIndexOfDegreeDesc = _cursor.getColumnIndexOrThrow("degree_desc");
      final int _cursorIndexOfSection = _cursor.getColumnIndexOrThrow("section");
      final int _cursorIndexOfCampusNo = _cursor.getColumnIndexOrThrow("campus_no");
      final int _cursorIndexOfCampusName = _cursor.getColumnIndexOrThrow("campus_name");
      final int _cursorIndexOfStudyLevel = _cursor.getColumnIndexOrThrow("study_level");
      final int _cursorIndexOfLang = _cursor.getColumnIndexOrThrow("lang");
      final MarksUploadCoursesEntity _result;
      // Only the first row is mapped; any further rows the cursor holds are not read.
      if(_cursor.moveToFirst()) {
        _result = new MarksUploadCoursesEntity();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final int _tmpUser_id;
        _tmpUser_id = _cursor.getInt(_cursorIndexOfUserId);
        _result.setUser_id(_tmpUser_id);
        final int _tmpCourse_no;
        _tmpCourse_no = _cursor.getInt(_cursorIndexOfCourseNo);
        _result.setCourse_no(_tmpCourse_no);
        final String _tmpCourse_code;
        _tmpCourse_code = _cursor.getString(_cursorIndexOfCourseCode);
        _result.setCourse_code(_tmpCourse_code);
        final String _tmpCourse_name;
        _tmpCourse_name = _cursor.getString(_cursorIndexOfCourseName);
        _result.setCourse_name(_tmpCourse_name);
        final int _tmpCourse_edition;
        _tmpCourse_edition = _cursor.getInt(_cursorIndexOfCourseEdition);
        _result.setCourse_edition(_tmpCourse_edition);
        final int _tmpActivity_code;
        _tmpActivity_code = _cursor.getInt(_cursorIndexOfActivityCode);
        _result.setActivity_code(_tmpActivity_code);
        final String _tmpActivity_desc;
        _tmpActivity_desc = _cursor.getString(_cursorIndexOfActivityDesc);
        _result.setActivity_desc(_tmpActivity_desc);
        final int _tmpDegree_code;
        _tmpDegree_code = _cursor.getInt(_cursorIndexOfDegreeCode);
        _result.setDegree_code(_tmpDegree_code);
        final String _tmpDegree_desc;
        _tmpDegree_desc = _cursor.getString(_cursorIndexOfDegreeDesc);
        _result.setDegree_desc(_tmpDegree_desc);
        final int _tmpSection;
        _tmpSection = _cursor.getInt(_cursorIndexOfSection);
        _result.setSection(_tmpSection);
        final int _tmpCampus_no;
        _tmpCampus_no = _cursor.getInt(_cursorIndexOfCampusNo);
        _result.setCampus_no(_tmpCampus_no);
        final String _tmpCampus_name;
        _tmpCampus_name = _cursor.getString(_cursorIndexOfCampusName);
        _result.setCampus_name(_tmpCampus_name);
        final String _tmpStudy_level;
        _tmpStudy_level = _cursor.getString(_cursorIndexOfStudyLevel);
        _result.setStudy_level(_tmpStudy_level);
        final String _tmpLang;
        _tmpLang = _cursor.getString(_cursorIndexOfLang);
        _result.setLang(_tmpLang);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Unlike the LiveData reads, the query goes back to the pool right away, because it is never
      // run again.
      _statement.release();
    }
  }

  /**
   * Observes a single row by id. The LiveData holds null while no row has that id, and updates
   * after any write to the table, such as the row being inserted, changed or deleted.
   */
  @Override
  public LiveData<MarksUploadCoursesEntity> getCourse(int id) {
    final String _sql = "SELECT * FROM marks_upload_courses WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return new ComputableLiveData<MarksUploadCoursesEntity>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected MarksUploadCoursesEntity compute() {
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("marks_upload_courses") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
          final int _cursorIndexOfCourseNo = _cursor.getColumnIndexOrThrow("course_no");
          final int _cursorIndexOfCourseCode = _cursor.getColumnIndexOrThrow("course_code");
          final int _cursorIndexOfCourseName = _cursor.getColumnIndexOrThrow("course_name");
          final int _cursorIndexOfCourseEdition = _cursor.getColumnIndexOrThrow("course_edition");
          final int _cursorIndexOfActivityCode = _cursor.getColumnIndexOrThrow("activity_code");
          final int _cursorIndexOfActivityDesc = _cursor.getColumnIndexOrThrow("activity_desc");
          final int _cursorIndexOfDegreeCode = _cursor.getColumnIndexOrThrow("degree_code");
          final int _cursorIndexOfDegreeDesc = _cursor.getColumnIndexOrThrow("degree_desc");
          final int _cursorIndexOfSection = _cursor.getColumnIndexOrThrow("section");
          final int _cursorIndexOfCampusNo = _cursor.getColumnIndexOrThrow("campus_no");
          final int _cursorIndexOfCampusName = _cursor.getColumnIndexOrThrow("campus_name");
          final int _cursorIndexOfStudyLevel = _cursor.getColumnIndexOrThrow("study_level");
          final int _cursorIndexOfLang = _cursor.getColumnIndexOrThrow("lang");
          final MarksUploadCoursesEntity _result;
          // moveToFirst returns false on an empty result. The computed value is then null rather
          // than an exception.
          if(_cursor.moveToFirst()) {
            _result = new MarksUploadCoursesEntity();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _result.setId(_tmpId);
            final int _tmpUser_id;
            _tmpUser_id = _cursor.getInt(_cursorIndexOfUserId);
            _result.setUser_id(_tmpUser_id);
            final int _tmpCourse_no;
            _tmpCourse_no = _cursor.getInt(_cursorIndexOfCourseNo);
            _result.setCourse_no(_tmpCourse_no);
            final String _tmpCourse_code;
            _tmpCourse_code = _cursor.getString(_cursorIndexOfCourseCode);
            _result.setCourse_code(_tmpCourse_code);
            final String _tmpCourse_name;
            _tmpCourse_name = _cursor.getString(_cursorIndexOfCourseName);
            _result.setCourse_name(_tmpCourse_name);
            final int _tmpCourse_edition;
            _tmpCourse_edition = _cursor.getInt(_cursorIndexOfCourseEdition);
            _result.setCourse_edition(_tmpCourse_edition);
            final int _tmpActivity_code;
            _tmpActivity_code = _cursor.getInt(_cursorIndexOfActivityCode);
            _result.setActivity_code(_tmpActivity_code);
            final String _tmpActivity_desc;
            _tmpActivity_desc = _cursor.getString(_cursorIndexOfActivityDesc);
            _result.setActivity_desc(_tmpActivity_desc);
            final int _tmpDegree_code;
            _tmpDegree_code = _cursor.getInt(_cursorIndexOfDegreeCode);
            _result.setDegree_code(_tmpDegree_code);
            final String _tmpDegree_desc;
            _tmpDegree_desc = _cursor.getString(_cursorIndexOfDegreeDesc);
            _result.setDegree_desc(_tmpDegree_desc);
            final int _tmpSection;
            _tmpSection = _cursor.getInt(_cursorIndexOfSection);
            _result.setSection(_tmpSection);
            final int _tmpCampus_no;
            _tmpCampus_no = _cursor.getInt(_cursorIndexOfCampusNo);
            _result.setCampus_no(_tmpCampus_no);
            final String _tmpCampus_name;
            _tmpCampus_name = _cursor.getString(_cursorIndexOfCampusName);
            _result.setCampus_name(_tmpCampus_name);
            final String _tmpStudy_level;
            _tmpStudy_level = _cursor.getString(_cursorIndexOfStudyLevel);
            _result.setStudy_level(_tmpStudy_level);
            final String _tmpLang;
            _tmpLang = _cursor.getString(_cursorIndexOfLang);
            _result.setLang(_tmpLang);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The bound query goes back to the pool only when this LiveData object is collected.
        _statement.release();
      }
    }.getLiveData();
  }
}
