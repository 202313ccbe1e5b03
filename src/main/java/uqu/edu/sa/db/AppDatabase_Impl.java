/*
 * Opens the SQLite database behind AppDatabase and hands out its DAOs. createOpenHelper wires a
 * RoomOpenHelper delegate into the configured helper factory. On first open the delegate creates
 * four marks-upload tables and a master table holding a schema identity hash. On later opens it
 * checks each table's columns against the expected shape. onOpen keeps the connection and starts
 * the invalidation tracker, which watches the same four tables. clearAllTables empties all four
 * tables in one transaction. Each DAO getter builds its implementation at most once and caches it
 * in a volatile field shared by all callers.
 */
package uqu.edu.sa.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

import uqu.edu.sa.db.dao.MarksUploadCoursesDao;
import uqu.edu.sa.db.dao.MarksUploadCoursesDao_Impl;
import uqu.edu.sa.db.dao.MarksUploadSpinnerStatusDao;
import uqu.edu.sa.db.dao.MarksUploadSpinnerStatusDao_Impl;
import uqu.edu.sa.db.dao.MarksUploadStatusDao;
import uqu.edu.sa.db.dao.MarksUploadStatusDao_Impl;
import uqu.edu.sa.db.dao.MarksUploadStudentsDao;
import uqu.edu.sa.db.dao.MarksUploadStudentsDao_Impl;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // The getters read these fields without holding the lock. Because the fields are volatile, a DAO
  // assigned under synchronized is seen fully built by other threads.
  private volatile MarksUploadCoursesDao _marksUploadCoursesDao;

  private volatile MarksUploadStudentsDao _marksUploadStudentsDao;

  private volatile MarksUploadStatusDao _marksUploadStatusDao;

  private volatile MarksUploadSpinnerStatusDao _marksUploadSpinnerStatusDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) sets schema version 1. The first hash string after the delegate is the same
    // value createAllTables writes into room_master_table. If one is changed without the other,
    // the stored and expected hashes no longer agree when the database is opened.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every table has an AUTOINCREMENT integer id. Integer columns are NOT NULL and TEXT
        // columns allow null, and validateMigration below expects exactly this.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `marks_upload_courses` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` INTEGER NOT NULL, `course_no` INTEGER NOT NULL, `course_code` TEXT, `course_name` TEXT, `course_edition` INTEGER NOT NULL, `activity_code` INTEGER NOT NULL, `activity_desc` TEXT, `degree_code` INTEGER NOT NULL, `degree_desc` TEXT, `section` INTEGER NOT NULL, `campus_no` INTEGER NOT NULL, `campus_name` TEXT, `study_level` TEXT, `lang` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `marks_upload_students` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` INTEGER NOT NULL, `student_id` INTEGER NOT NULL, `student_name` TEXT, `entered_mark` TEXT, `entered_status` INTEGER NOT NULL, `crs_desc` TEXT, `last_update` TEXT, `course_no` INTEGER NOT NULL, `course_edition` INTEGER NOT NULL, `activity_code` INTEGER NOT NULL, `degree_code` INTEGER NOT NULL, `section` INTEGER NOT NULL, `campus_no` INTEGER NOT NULL, `lang` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `marks_upload_status` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` INTEGER NOT NULL, `course_no` INTEGER NOT NULL, `course_edition` INTEGER NOT NULL, `activity_code` INTEGER NOT NULL, `section` INTEGER NOT NULL, `campus_no` INTEGER NOT NULL, `status` INTEGER NOT NULL, `sync` INTEGER NOT NULL, `lang` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `marks_upload_spinner_status` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `status_code` INTEGER NOT NULL, `status_desc` TEXT, `lang` TEXT)");
        // room_master_table keeps a single row with id 42. INSERT OR REPLACE overwrites that row
        // instead of adding a second one when the tables are created again.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"4746a9fba37d1b6ff2fbf2d1145c89aa\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the four entity tables are dropped; room_master_table is left in place.
        _db.execSQL("DROP TABLE IF EXISTS `marks_upload_courses`");
        _db.execSQL("DROP TABLE IF EXISTS `marks_upload_students`");
        _db.execSQL("DROP TABLE IF EXISTS `marks_upload_status`");
        _db.execSQL("DROP TABLE IF EXISTS `marks_upload_spinner_status`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks is null when no callbacks were registered. Otherwise each callback is
        // notified in list order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The connection is stored for the base class first. Then the invalidation tracker is set
        // up on it, and only then are callbacks told the database is open.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Builds the expected shape of each table and compares it with what TableInfo.read finds
        // on disk. The first mismatch throws IllegalStateException with both shapes, so opening
        // fails instead of using a wrong table. Each Column takes a name, a type, notNull, and a
        // primary-key position: 1 for id and 0 for all others. The map capacity, 15, equals the
        // column count.
        final HashMap<String, TableInfo.Column> _columnsMarksUploadCourses = new HashMap<String, TableInfo.Column>(15);
        _columnsMarksUploadCourses.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsMarksUploadCourses.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0));
        _columnsMarksUploadCourses.put("course_no", new TableInfo.Column("course_no", "INTEGER", true, 0));
        _columnsMarksUploadCourses.put("course_code", new TableInfo.Column("course_code", "TEXT", false, 0));
        _columnsMarksUploadCourses.put("course_name", new TableInfo.Column("course_name", "TEXT", false, 0));
        _columnsMarksUploadCourses.put("course_edition", new TableInfo.Column("course_edition", "INTEGER", true, 0));
        _columnsMarksUploadCourses.put("activity_code", new TableInfo.Column("activity_code", "INTEGER", true, 0));
        _columnsMarksUploadCourses.put("activity_desc", new TableInfo.Column("activity_desc", "TEXT", false, 0));
        _columnsMarksUploadCourses.put("degree_code", new TableInfo.Column("degree_code", "INTEGER", true, 0));
        _columnsMarksUploadCourses.put("degree_desc", new TableInfo.Column("degree_desc", "TEXT", false, 0));
        _columnsMarksUploadCourses.put("section", new TableInfo.Column("section", "INTEGER", true, 0));
        _columnsMarksUploadCourses.put("campus_no", new TableInfo.Column("campus_no", "INTEGER", true, 0));
        _columnsMarksUploadCourses.put("campus_name", new TableInfo.Column("campus_name", "TEXT", false, 0));
        _columnsMarksUploadCourses.put("study_level", new TableInfo.Column("study_level", "TEXT", false, 0));
        _columnsMarksUploadCourses.put("lang", new TableInfo.Column("lang", "TEXT", false, 0));
        // No foreign keys or indices are expected, so the table on disk must also have none for
        // equals to succeed.
        final HashSet<TableInfo.ForeignKey> _foreignKeysMarksUploadCourses = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMarksUploadCourses = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMarksUploadCourses = new TableInfo("marks_upload_courses", _columnsMarksUploadCourses, _foreignKeysMarksUploadCourses, _indicesMarksUploadCourses);
        final TableInfo _existingMarksUploadCourses = TableInfo.read(_db, "marks_upload_courses");
        // For example, if a sixteenth field is added to the courses entity without a migration,
        // the expected info has 16 columns and the found info has 15. equals then returns false
        // and the exception is thrown.
        if (! _infoMarksUploadCourses.equals(_existingMarksUploadCourses)) {
          throw new IllegalStateException("Migration didn't properly handle marks_upload_courses(uqu.edu.sa.db.entity.MarksUploadCoursesEntity).\n"
                  + " Expected:\n" + _infoMarksUploadCourses + "\n"
                  + " Found:\n" + _existingMarksUploadCourses);
        }
        // The students table is checked the same way, with its own 15 columns and the same
        // nullability split.
        final HashMap<String, TableInfo.Column> _columnsMarksUploadStudents = new HashMap<String, TableInfo.Column>(15);
        _columnsMarksUploadStudents.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsMarksUploadStudents.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0));
        _columnsMarksUploadStudents.put("student_id", new TableInfo.Column("student_id", "INTEGER", true, 0));
        _columnsMarksUploadStudents.put("student_name", new TableInfo.Column("student_name", "TEXT", false, 0));
        _columnsMarksUploadStudents.put("entered_mark", new TableInfo.Column("entered_mark", "TEXT", false, 0));
        _columnsMarksUploadStudents.put("entered_status", new TableInfo.Column("entered_status", "INTEGER", true, 0));
        _columnsMarksUploadStudents.put("crs_desc", new TableInfo.Column("crs_desc", "TEXT", false, 0));
        _columnsMarksUploadStudents.put("last_update", new TableInfo.Column("last_update", "TEXT", false, 0));
        _columnsMarksUploadStudents.put("course_no", new TableInfo.Column("course_no", "INTEGER", true, 0));
        _columnsMarksUploadStudents.put("course_edition", new TableInfo.Column("course_edition", "INTEGER", true, 0));
        _columnsMarksUploadStudents.put("activity_code", new TableInfo.Column("activity_code", "INTEGER", true, 0));
        _columnsMarksUploadStudents.put("degree_code", new TableInfo.Column("degree_code", "INTEGER", true, 0));
        _columnsMarksUploadStudents.put("section", new TableInfo.Column("section", "INTEGER", true, 0));
        _columnsMarksUploadStudents.put("campus_no", new TableInfo.Column("campus_no", "INTEGER", true, 0));
        _columnsMarksUploadStudents.put("lang", new TableInfo.Column("lang", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMarksUploadStudents = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMarksUploadStudents = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMarksUploadStudents = new TableInfo("marks_upload_students", _columnsMarksUploadStudents, _foreignKeysMarksUploadStudents, _indicesMarksUploadStudents);
        final TableInfo _existingMarksUploadStudents = TableInfo.read(_db, "marks_upload_students");
        if (! _infoMarksUploadStudents.equals(_existingMarksUploadStudents)) {
          throw new IllegalStateException("Migration didn't properly handle marks_upload_students(uqu.edu.sa.db.entity.MarksUploadStudentsEntity).\n"
                  + " Expected:\n" + _infoMarksUploadStudents + "\n"
                  + " Found:\n" + _existingMarksUploadStudents);
        }
        // The status table has 10 columns; status and sync are both required integers.
        final HashMap<String, TableInfo.Column> _columnsMarksUploadStatus = new HashMap<String, TableInfo.Column>(10);
        _columnsMarksUploadStatus.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsMarksUploadStatus.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0));
        _columnsMarksUploadStatus.put("course_no", new TableInfo.Column("course_no", "INTEGER", true, 0));
        _columnsMarksUploadStatus.put("course_edition", new TableInfo.Column("course_edition", "INTEGER", true, 0));
        _columnsMarksUploadStatus.put("activity_code", new TableInfo.Column("activity_code", "INTEGER", true, 0));
        _columnsMarksUploadStatus.put("section", new TableInfo.Column("section", "INTEGER", true, 0));
        _columnsMarksUploadStatus.put("campus_no", new TableInfo.Column("campus_no", "INTEGER", true, 0));
        _columnsMarksUploadStatus.put("status", new TableInfo.Column("status", "INTEGER", true, 0));
        _columnsMarksUploadStatus.put("sync", new TableInfo.Column("sync", "INTEGER", true, 0));
        _columnsMarksUploadStatus.put("lang", new TableInfo.Column("lang", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMarksUploadStatus = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMarksUploadStatus = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMarksUploadStatus = new TableInfo("marks_upload_status", _columnsMarksUploadStatus, _foreignKeysMarksUploadStatus, _indicesMarksUploadStatus);
        final TableInfo _existingMarksUploadStatus = TableInfo.read(_db, "marks_upload_status");
        if (! _infoMarksUploadStatus.equals(_existingMarksUploadStatus)) {
          throw new IllegalStateException("Migration didn't properly handle marks_upload_status(uqu.edu.sa.db.entity.MarksUploadStatusEntity).\n"
                  + " Expected:\n" + _infoMarksUploadStatus + "\n"
                  + " Found:\n" + _existingMarksUploadStatus);
        }
        // The spinner status table has four columns: id, status_code, status_desc and lang.
        final HashMap<String, TableInfo.Column> _columnsMarksUploadSpinnerStatus = new HashMap<String, TableInfo.Column>(4);
        _columnsMarksUploadSpinnerStatus.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsMarksUploadSpinnerStatus.put("status_code", new TableInfo.Column("status_code", "INTEGER", true, 0));
        _columnsMarksUploadSpinnerStatus.put("status_desc", new TableInfo.Column("status_desc", "TEXT", false, 0));
        _columnsMarksUploadSpinnerStatus.put("lang", new TableInfo.Column("lang", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMarksUploadSpinnerStatus = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMarksUploadSpinnerStatus = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMarksUploadSpinnerStatus = new TableInfo("marks_upload_spinner_status", _columnsMarksUploadSpinnerStatus, _foreignKeysMarksUploadSpinnerStatus, _indicesMarksUploadSpinnerStatus);
        final TableInfo _existingMarksUploadSpinnerStatus = TableInfo.read(_db, "marks_upload_spinner_status");
        if (! _infoMarksUploadSpinnerStatus.equals(_existingMarksUploadSpinnerStatus)) {
          throw new IllegalStateException("Migration didn't properly handle marks_upload_spinner_status(uqu.edu.sa.db.entity.MarksUploadSpinnerStatusEntity).\n"
                  + " Expected:\n" + _infoMarksUploadSpinnerStatus + "\n"
                  + " Found:\n" + _existingMarksUploadSpinnerStatus);
        }
      }
    }, "4746a9fba37d1b6ff2fbf2d1145c89aa", "e9faafc712915d0353cb48f782b4c3d4");
    // The database file name comes from the configuration, and the configured factory decides
    // which helper implementation is built.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // These names must match the four created tables. A table left out of this list would raise no
    // change notifications through the tracker.
    return new InvalidationTracker(this, "marks_upload_courses","marks_upload_students","marks_upload_status","marks_upload_spinner_status");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, because the deletes and VACUUM below run synchronously.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The four deletes commit together. If one throws, setTransactionSuccessful is skipped and
      // endTransaction rolls back all of them.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `marks_upload_courses`");
      _db.execSQL("DELETE FROM `marks_upload_students`");
      _db.execSQL("DELETE FROM `marks_upload_status`");
      _db.execSQL("DELETE FROM `marks_upload_spinner_status`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint runs and then VACUUM shrinks the file.
      // VACUUM is skipped while an outer transaction is still open, since SQLite does not allow
      // VACUUM inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public MarksUploadCoursesDao marksUploadCoursesDao() {
    // Double-checked locking. The fast path returns the cached DAO without locking. Otherwise the
    // field is checked again under synchronized(this), so two racing threads create only one
    // MarksUploadCoursesDao_Impl.
    if (_marksUploadCoursesDao != null) {
      return _marksUploadCoursesDao;
    } else {
      synchronized(this) {
        if(_marksUploadCoursesDao == null) {
          _marksUploadCoursesDao = new MarksUploadCoursesDao_Impl(this);
        }
        return _marksUploadCoursesDao;
      }
    }
  }

  @Override
  public MarksUploadStudentsDao marksUploadStudentsDao() {
    // Same lazy, single-instance pattern, for the students DAO.
    if (_marksUploadStudentsDao != null) {
      return _marksUploadStudentsDao;
    } else {
      synchronized(this) {
        if(_marksUploadStudentsDao == null) {
          _marksUploadStudentsDao = new MarksUploadStudentsDao_Impl(this);
        }
        return _marksUploadStudentsDao;
      }
    }
  }

  @Override
  public MarksUploadStatusDao marksUploadStatusDao() {
    // Same lazy, single-instance pattern, for the status DAO.
    if (_marksUploadStatusDao != null) {
      return _marksUploadStatusDao;
    } else {
      synchronized(this) {
        if(_marksUploadStatusDao == null) {
          _marksUploadStatusDao = new MarksUploadStatusDao_Impl(this);
        }
        return _marksUploadStatusDao;
      }
    }
  }

  @Override
  public MarksUploadSpinnerStatusDao marksUploadSpinnerStatusDao() {
    // Same lazy, single-instance pattern, for the spinner status DAO.
    if (_marksUploadSpinnerStatusDao != null) {
      return _marksUploadSpinnerStatusDao;
    } else {
      synchronized(this) {
        if(_marksUploadSpinnerStatusDao == null) {
          _marksUploadSpinnerStatusDao = new MarksUploadSpinnerStatusDao_Impl(this);
        }
        return _marksUploadSpinnerStatusDao;
      }
    }
  }
}
