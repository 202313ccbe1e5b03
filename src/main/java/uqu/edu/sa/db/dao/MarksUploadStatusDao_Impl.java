/*
 * Stores per-course upload status rows in the marks_upload_status table and reads them back as
 * observable lists. The constructor prepares one reusable statement holder for each write: insert,
 * update and delete by id, delete by course key, and delete everything. Each write runs inside a
 * transaction on the shared database. The two queries bind their arguments once and return
 * LiveData that re-runs on the query executor whenever Room reports a change to the table.
 * getMarksUploadStatusByCourse and deleteAllStatusByCourse filter on the same seven columns, so
 * the delete removes exactly the rows the query would list.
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

import uqu.edu.sa.db.entity.MarksUploadStatusEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MarksUploadStatusDao_Impl implements MarksUploadStatusDao {
  // Database that compiles every statement, runs every transaction and supplies the query executor
  // and invalidation tracker.
  private final RoomDatabase __db;

  // Compiled insert for single entities, reused across calls.
  private final EntityInsertionAdapter __insertionAdapterOfMarksUploadStatusEntity;

  // Deletes one row, identified by id alone.
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfMarksUploadStatusEntity;

  // Rewrites all ten columns of the row whose id matches.
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfMarksUploadStatusEntity;

  // Pooled delete that is filtered by the seven course key columns.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllStatusByCourse;

  // Pooled delete for clearing the whole table.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public MarksUploadStatusDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMarksUploadStatusEntity = new EntityInsertionAdapter<MarksUploadStatusEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif maps an id of 0 to NULL so the database chooses the key, while any other id is
        // stored as given. For example, id 0 gets a fresh key, and id 12 is stored as 12 unless
        // row 12 exists, in which case OR IGNORE silently drops the insert.
        return "INSERT OR IGNORE INTO `marks_upload_status`(`id`,`user_id`,`course_no`,`course_edition`,`activity_code`,`section`,`campus_no`,`status`,`sync`,`lang`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MarksUploadStatusEntity value) {
        // The ten bindings follow the column order of the INSERT. All fields except lang are
        // integers bound with bindLong.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUser_id());
        stmt.bindLong(3, value.getCourse_no());
        stmt.bindLong(4, value.getCourse_edition());
        stmt.bindLong(5, value.getActivity_code());
        stmt.bindLong(6, value.getSection());
        stmt.bindLong(7, value.getCampus_no());
        stmt.bindLong(8, value.getStatus());
        stmt.bindLong(9, value.getSync());
        // lang is the only nullable field and is bound as NULL explicitly, since bindString does
        // not accept null.
        if (value.getLang() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getLang());
        }
      }
    };
    this.__deletionAdapterOfMarksUploadStatusEntity = new EntityDeletionOrUpdateAdapter<MarksUploadStatusEntity>(__db) {
      @Override
      public String createQuery() {
        // Only the id decides which row goes; an id with no row deletes nothing.
        return "DELETE FROM `marks_upload_status` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MarksUploadStatusEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfMarksUploadStatusEntity = new EntityDeletionOrUpdateAdapter<MarksUploadStatusEntity>(__db) {
      @Override
      public String createQuery() {
        // The id is written back to itself and also used in the WHERE clause. OR IGNORE turns a
        // constraint conflict into a skipped update instead of an exception.
        return "UPDATE OR IGNORE `marks_upload_status` SET `id` = ?,`user_id` = ?,`course_no` = ?,`course_edition` = ?,`activity_code` = ?,`section` = ?,`campus_no` = ?,`status` = ?,`sync` = ?,`lang` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MarksUploadStatusEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUser_id());
        stmt.bindLong(3, value.getCourse_no());
        stmt.bindLong(4, value.getCourse_edition());
        stmt.bindLong(5, value.getActivity_code());
        stmt.bindLong(6, value.getSection());
        stmt.bindLong(7, value.getCampus_no());
        stmt.bindLong(8, value.getStatus());
        stmt.bindLong(9, value.getSync());
        if (value.getLang() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getLang());
        }
        // The eleventh parameter feeds the WHERE clause with the same id bound first.
        stmt.bindLong(11, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAllStatusByCourse = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Every condition must hold. A null lang makes lang = NULL, which never matches, so such a
        // call deletes nothing.
        final String _query = "DELETE  FROM marks_upload_status WHERE   user_id = ? AND course_no=? AND course_edition=? AND activity_code=? AND section=? AND campus_no=? AND lang=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM marks_upload_status";
        return _query;
      }
    };
  }

  @Override
  public long insert(final MarksUploadStatusEntity markUp) {
    // Work that throws before setTransactionSuccessful is rolled back when endTransaction runs.
    __db.beginTransaction();
    try {
      // The result is the new row id, or -1 when the insert was ignored.
      long _result = __insertionAdapterOfMarksUploadStatusEntity.insertAndReturnId(markUp);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final MarksUploadStatusEntity markUp) {
    __db.beginTransaction();
    try {
      // handle reports how many rows it deleted; that count is dropped here.
      __deletionAdapterOfMarksUploadStatusEntity.handle(markUp);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final MarksUploadStatusEntity markUp) {
    __db.beginTransaction();
    try {
      // An id with no row updates nothing, and no error is raised.
      __updateAdapterOfMarksUploadStatusEntity.handle(markUp);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllStatusByCourse(int userId, int courseNo, int courseEdition, int activityCode,
      int section, int campusNo, String lang) {
    // The shared statement is borrowed before the transaction opens and returned only after it
    // closes.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllStatusByCourse.acquire();
    __db.beginTransaction();
    try {
      // Indexes 1 to 7 must line up with the placeholders in the order user_id, course_no,
      // course_edition, activity_code, section, campus_no, lang.
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, userId);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, courseNo);
      _argIndex = 3;
      _stmt.bindLong(_argIndex, courseEdition);
      _argIndex = 4;
      _stmt.bindLong(_argIndex, activityCode);
      _argIndex = 5;
      _stmt.bindLong(_argIndex, section);
      _argIndex = 6;
      _stmt.bindLong(_argIndex, campusNo);
      _argIndex = 7;
      // NULL is bound explicitly because bindString does not accept null.
      if (lang == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, lang);
      }
      // The number of deleted rows is not passed back to the caller.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing in finally returns the statement to the pool even when the delete fails.
      __preparedStmtOfDeleteAllStatusByCourse.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    // Removes every row, using the same acquire, transaction and release order as the filtered
    // delete.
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
  public LiveData<List<MarksUploadStatusEntity>> getAllMarksUploadStatus() {
    final String _sql = "SELECT  * FROM marks_upload_status ";
    // No arguments are needed, so the pooled query is taken with zero slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // compute runs on the query executor when the LiveData becomes active and after each
    // invalidate.
    return new ComputableLiveData<List<MarksUploadStatusEntity>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<MarksUploadStatusEntity> compute() {
        // Registered only on the first compute, so later runs reuse the same listener.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("marks_upload_status") {
              @Override
              public void onInvalidated(Set<String> tables) {
                // A change to the table marks the list stale and schedules another compute.
                invalidate();
              }
          };
          // The tracker keeps only a weak reference. The _observer field holds the listener for as
          // long as this LiveData source is reachable.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // Each run executes the same pooled query again and sees current table contents.
        final Cursor _cursor = __db.query(_statement);
        try {
          // Columns are resolved by name once per run; a missing column throws
          // IllegalArgumentException.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
          final int _cursorIndexOfCourseNo = _cursor.getColumnIndexOrThrow("course_no");
          final int _cursorIndexOfCourseEdition = _cursor.getColumnIndexOrThrow("course_edition");
          final int _cursorIndexOfActivityCode = _cursor.getColumnIndexOrThrow("activity_code");
          final int _cursorIndexOfSection = _cursor.getColumnIndexOrThrow("section");
          final int _cursorIndexOfCampusNo = _cursor.getColumnIndexOrThrow("campus_no");
          final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
          final int _cursorIndexOfSync = _cursor.getColumnIndexOrThrow("sync");
          final int _cursorIndexOfLang = _cursor.getColumnIndexOrThrow("lang");
          // Presized to the row count. An empty table yields an empty list, never null.
          final List<MarksUploadStatusEntity> _result = new ArrayList<MarksUploadStatusEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MarksUploadStatusEntity _item;
            _item = new MarksUploadStatusEntity();
            final int _tmpId;
            // Each row becomes a fresh entity, filled column by column through its setters.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final int _tmpUser_id;
            _tmpUser_id = _cursor.getInt(_cursorIndexOfUserId);
            _item.setUser_id(_tmpUser_id);
            final int _tmpCourse_no;
            _tmpCourse_no = _cursor.getInt(_cursorIndexOfCourseNo);
            _item.setCourse_no(_tmpCourse_no);
            final int _tmpCourse_edition;
            _tmpCourse_edition = _cursor.getInt(_cursorIndexOfCourseEdition);
            _item.setCourse_edition(_tmpCourse_edition);
            final int _tmpActivity_code;
            _tmpActivity_code = _cursor.getInt(_cursorIndexOfActivityCode);
            _item.setActivity_code(_tmpActivity_code);
            final int _tmpSection;
            _tmpSection = _cursor.getInt(_cursorIndexOfSection);
            _item.setSection(_tmpSection);
            final int _tmpCampus_no;
            _tmpCampus_no = _cursor.getInt(_cursorIndexOfCampusNo);
            _item.setCampus_no(_tmpCampus_no);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            _item.setStatus(_tmpStatus);
            final int _tmpSync;
            _tmpSync = _cursor.getInt(_cursorIndexOfSync);
            _item.setSync(_tmpSync);
            final String _tmpLang;
            // lang is read with getString, so a NULL column yields a null field.
            _tmpLang = _cursor.getString(_cursorIndexOfLang);
            _item.setLang(_tmpLang);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed whether or not mapping succeeds.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query goes back only when this object is collected, because each recompute
        // reuses it.
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public LiveData<List<MarksUploadStatusEntity>> getMarksUploadStatusByCourse(int userId,
      int courseNo, int courseEdition, int activityCode, int section, int campusNo, String lang) {
    // This uses the same seven-column filter as deleteAllStatusByCourse.
    final String _sql = "SELECT  * FROM marks_upload_status WHERE   user_id = ? AND course_no=? AND course_edition=? AND activity_code=? AND section=? AND campus_no=? AND lang=?";
    // Seven slots are bound once here and reused by every recompute, so the filter stays fixed for
    // the lifetime of the LiveData.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 7);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, courseNo);
    _argIndex = 3;
    _statement.bindLong(_argIndex, courseEdition);
    _argIndex = 4;
    _statement.bindLong(_argIndex, activityCode);
    _argIndex = 5;
    _statement.bindLong(_argIndex, section);
    _argIndex = 6;
    _statement.bindLong(_argIndex, campusNo);
    _argIndex = 7;
    // A null lang is bound as NULL, which matches no row and produces an empty list.
    if (lang == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lang);
    }
    return new ComputableLiveData<List<MarksUploadStatusEntity>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<MarksUploadStatusEntity> compute() {
        if (_observer == null) {
          // The whole table is watched, so a write to any course's rows also triggers a re-run of
          // this filtered query.
          _observer = new InvalidationTracker.Observer("marks_upload_status") {
              @Override
              public void onInvalidated(Set<String> tables) {
                invalidate();
              }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // Runs the query with the seven values bound above.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
          final int _cursorIndexOfCourseNo = _cursor.getColumnIndexOrThrow("course_no");
          final int _cursorIndexOfCourseEdition = _cursor.getColumnIndexOrThrow("course_edition");
          final int _cursorIndexOfActivityCode = _cursor.getColumnIndexOrThrow("activity_code");
          final int _cursorIndexOfSection = _cursor.getColumnIndexOrThrow("section");
          final int _cursorIndexOfCampusNo = _cursor.getColumnIndexOrThrow("campus_no");
          final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
          final int _cursorIndexOfSync = _cursor.getColumnIndexOrThrow("sync");
          final int _cursorIndexOfLang = _cursor.getColumnIndexOrThrow("lang");
          // An empty list means no row matched all seven values.
          final List<MarksUploadStatusEntity> _result = new ArrayList<MarksUploadStatusEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MarksUploadStatusEntity _item;
            _item = new MarksUploadStatusEntity();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final int _tmpUser_id;
            _tmpUser_id = _cursor.getInt(_cursorIndexOfUserId);
            _item.setUser_id(_tmpUser_id);
            final int _tmpCourse_no;
            _tmpCourse_no = _cursor.getInt(_cursorIndexOfCourseNo);
            _item.setCourse_no(_tmpCourse_no);
            final int _tmpCourse_edition;
            _tmpCourse_edition = _cursor.getInt(_cursorIndexOfCourseEdition);
            _item.setCourse_edition(_tmpCourse_edition);
            final int _tmpActivity_code;
            _tmpActivity_code = _cursor.getInt(_cursorIndexOfActivityCode);
            _item.setActivity_code(_tmpActivity_code);
            final int _tmpSection;
            _tmpSection = _cursor.getInt(_cursorIndexOfSection);
            _item.setSection(_tmpSection);
            final int _tmpCampus_no;
            _tmpCampus_no = _cursor.getInt(_cursorIndexOfCampusNo);
            _item.setCampus_no(_tmpCampus_no);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            _item.setStatus(_tmpStatus);
            final int _tmpSync;
            _tmpSync = _cursor.getInt(_cursorIndexOfSync);
            _item.setSync(_tmpSync);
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
        // The bound query is returned to the pool when this LiveData source is collected.
        _statement.release();
      }
    }.getLiveData();
  }
}
