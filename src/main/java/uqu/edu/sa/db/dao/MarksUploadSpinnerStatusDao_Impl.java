/*
 * Reads and writes rows of the marks_upload_spinner_status table (id, status_code, status_desc,
 * lang) through Room. The constructor builds one reusable statement holder per write operation,
 * all bound to the single RoomDatabase it receives. insert, delete and update each run their
 * adapter inside a transaction, and deleteAll borrows its pooled statement around a transaction.
 * getAllSpinnerStatus binds the language once and returns LiveData whose list is rebuilt on the
 * database's query executor whenever the table is reported changed.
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

import uqu.edu.sa.db.entity.MarksUploadSpinnerStatusEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MarksUploadSpinnerStatusDao_Impl implements MarksUploadSpinnerStatusDao {
  // Database every statement compiles against and every transaction and query runs on.
  private final RoomDatabase __db;

  // Holds the compiled INSERT for single entities, so repeated inserts reuse one statement.
  private final EntityInsertionAdapter __insertionAdapterOfMarksUploadSpinnerStatusEntity;

  // Deletes a single entity by its id.
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfMarksUploadSpinnerStatusEntity;

  // Rewrites every column of the row whose id matches the entity.
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfMarksUploadSpinnerStatusEntity;

  // Pooled statement for the unconditional table wipe.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public MarksUploadSpinnerStatusDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMarksUploadSpinnerStatusEntity = new EntityInsertionAdapter<MarksUploadSpinnerStatusEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL so the database assigns the key itself, while a
        // nonzero id is stored as given. For example, id 0 inserts under a new key, and id 5
        // inserts as 5 unless a row 5 already exists, in which case OR IGNORE drops the insert
        // without an error.
        return "INSERT OR IGNORE INTO `marks_upload_spinner_status`(`id`,`status_code`,`status_desc`,`lang`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MarksUploadSpinnerStatusEntity value) {
        // Binding order must follow the column list above: id, status_code, status_desc, lang.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getStatus_code());
        // Nullable strings are bound explicitly as NULL because bindString does not accept null.
        if (value.getStatus_desc() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getStatus_desc());
        }
        if (value.getLang() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLang());
        }
      }
    };
    this.__deletionAdapterOfMarksUploadSpinnerStatusEntity = new EntityDeletionOrUpdateAdapter<MarksUploadSpinnerStatusEntity>(__db) {
      @Override
      public String createQuery() {
        // Only the id is used, so the other fields of the entity passed in do not affect which row
        // is removed; an unknown id deletes nothing.
        return "DELETE FROM `marks_upload_spinner_status` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MarksUploadSpinnerStatusEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfMarksUploadSpinnerStatusEntity = new EntityDeletionOrUpdateAdapter<MarksUploadSpinnerStatusEntity>(__db) {
      @Override
      public String createQuery() {
        // The id is both set and matched, so the key never changes. If a constraint conflicts, OR
        // IGNORE leaves the row as it was instead of throwing.
        return "UPDATE OR IGNORE `marks_upload_spinner_status` SET `id` = ?,`status_code` = ?,`status_desc` = ?,`lang` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MarksUploadSpinnerStatusEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getStatus_code());
        if (value.getStatus_desc() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getStatus_desc());
        }
        if (value.getLang() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLang());
        }
        // The fifth parameter feeds the WHERE clause and carries the same id as the first.
        stmt.bindLong(5, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM marks_upload_spinner_status";
        return _query;
      }
    };
  }

  @Override
  public long insert(final MarksUploadSpinnerStatusEntity markUp) {
    // A failure before setTransactionSuccessful makes endTransaction roll the work back.
    __db.beginTransaction();
    try {
      // Returns the new row id, or -1 when the row was ignored because of a conflict.
      long _result = __insertionAdapterOfMarksUploadSpinnerStatusEntity.insertAndReturnId(markUp);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final MarksUploadSpinnerStatusEntity markUp) {
    __db.beginTransaction();
    try {
      // The count of deleted rows that handle reports is discarded, so callers cannot tell whether
      // a row matched.
      __deletionAdapterOfMarksUploadSpinnerStatusEntity.handle(markUp);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final MarksUploadSpinnerStatusEntity markUp) {
    __db.beginTransaction();
    try {
      __updateAdapterOfMarksUploadSpinnerStatusEntity.handle(markUp);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The shared statement is taken before the transaction and handed back only after it ends.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing in finally returns the statement to the pool even when the delete throws.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public LiveData<List<MarksUploadSpinnerStatusEntity>> getAllSpinnerStatus(String lang) {
    // A null lang is bound as NULL, and lang = NULL is never true in SQL, so that call yields an
    // empty list.
    final String _sql = "SELECT  * FROM marks_upload_spinner_status  WHERE   lang = ? ";
    // Borrowed from Room's query pool with one argument slot. It is bound once here and reused by
    // every recompute of the LiveData below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (lang == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lang);
    }
    // compute runs on the query executor when the LiveData gains an active observer and again
    // after each invalidate.
    return new ComputableLiveData<List<MarksUploadSpinnerStatusEntity>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<MarksUploadSpinnerStatusEntity> compute() {
        // The observer is registered only on the first compute, so repeated runs do not stack
        // listeners.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("marks_upload_spinner_status") {
              @Override
              public void onInvalidated(Set<String> tables) {
                // Any write to the table marks the data stale and schedules another compute.
                invalidate();
              }
          };
          // The tracker holds the observer weakly, so the _observer field is what keeps it alive
          // for as long as this LiveData source exists.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // The same bound statement is queried on every run.
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column positions are looked up once per run; a missing column throws
          // IllegalArgumentException instead of reading the wrong field.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfStatusCode = _cursor.getColumnIndexOrThrow("status_code");
          final int _cursorIndexOfStatusDesc = _cursor.getColumnIndexOrThrow("status_desc");
          final int _cursorIndexOfLang = _cursor.getColumnIndexOrThrow("lang");
          // The list is presized to the row count; an empty result returns an empty list, not
          // null.
          final List<MarksUploadSpinnerStatusEntity> _result = new ArrayList<MarksUploadSpinnerStatusEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MarksUploadSpinnerStatusEntity _item;
            _item = new MarksUploadSpinnerStatusEntity();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final int _tmpStatus_code;
            _tmpStatus_code = _cursor.getInt(_cursorIndexOfStatusCode);
            _item.setStatus_code(_tmpStatus_code);
            final String _tmpStatus_desc;
            _tmpStatus_desc = _cursor.getString(_cursorIndexOfStatusDesc);
            _item.setStatus_desc(_tmpStatus_desc);
            final String _tmpLang;
            _tmpLang = _cursor.getString(_cursorIndexOfLang);
            _item.setLang(_tmpLang);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even if mapping a row throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is returned only when this object is collected, because every recompute
        // still needs it.
        _statement.release();
      }
    }.getLiveData();
  }
}
