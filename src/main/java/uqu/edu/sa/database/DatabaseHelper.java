/*
 * Stores a local SQLite copy of per-user university data: course and weekly schedules, rooms,
 * student lists, attendance records, council and committee sessions with members and topics, and
 * marks-upload state. SQLiteOpenHelper manages the schema. The constructor opens the writable
 * database, which runs onCreate on a new file or onUpgrade when the file's version is below 9.
 * onUpgrade reruns onCreate and then adds columns that older files lack. Inserts stamp user_id
 * from PrefManager and, in most tables, a language code. Updates and deletes filter on those same
 * keys plus course and section identifiers, so a set of rows is replaced by deleting its slice and
 * inserting it again. Every delete method, and hasObject, closes the database, and the next
 * getWritableDatabase call reopens it.
 */
package uqu.edu.sa.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.widget.Toast;

import java.util.ArrayList;

import uqu.edu.sa.utils.App;
import uqu.edu.sa.utils.PrefManager;

/**
 * Every table has an AUTOINCREMENT id as its only key and no unique constraint, so inserting the
 * same record twice leaves two rows. The scoped delete methods below are the only way a set of
 * rows is cleared before it is loaded again.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    /**
     * File name passed to SQLiteOpenHelper. Changing it makes the helper open a new, empty file
     * through onCreate and leaves the old file untouched on the device.
     */
    private static final String db_name = "uqu.db";
    /**
     * Table names are concatenated straight into SQL text, so each must stay a valid identifier
     * and match the name onCreate creates.
     */
    private static final String courses = "courses";
    private static final String rooms = "rooms";
    private static final String weekly_courses = "weekly_courses";
    private static final String max_min_time = "max_min_time";
    private static final String student_list = "student_list";

    /**
     * Attendance tables. Most rows are identified by user_id, course_no, course_edition,
     * activity_code, section, campus_no and lang, plus week, day and time codes where a lecture is
     * meant.
     */
    private static final String attendance_courses_list = "attendance_courses_list";
    private static final String attendance_weeks_list = "attendance_weeks_list";
    private static final String attendance_days_list = "attendance_days_list";
    private static final String attendance_times_list = "attendance_times_list";
    private static final String attendance_students_list = "attendance_students_list";
    private static final String shared_attendance_students_list = "shared_attendance_students_list";
    /**
     * onUpgrade spells this table name as a string literal instead of using the constant, so a
     * rename has to change both places.
     */
    private static final String attendance_entry_date_offline_list = "attendance_entry_date_offline_list";
    private static final String attendance_teaching_day_date_list = "attendance_teaching_day_date_list";

    /**
     * Council and committee tables. Their insert methods take no user id parameter; they stamp the
     * current user from PrefManager.
     */
    private static final String councils = "councils";
    private static final String sessions = "sessions";
    private static final String councils_members = "councils_members";
    private static final String topics = "topics";
    private static final String topics_attachments = "topics_attachments";
    private static final String sessions_status = "sessions_status";
    private static final String session_members = "session_members";
    private static final String committee = "committee";
    private static final String session_members_offline = "session_members_offline";

    /**
     * These four names are public so other classes can refer to the marks-upload tables.
     * update_marks_upload_spinner_status uses the literal "marks_upload_spinner_status", so a
     * rename must change that too.
     */
    public static final String marks_upload_courses = "marks_upload_courses";
    public static final String marks_upload_students = "marks_upload_students";
    public static final String marks_upload_status = "marks_upload_status";
    public static final String marks_upload_spinner_status = "marks_upload_spinner_status";

    /**
     * Holds the handle opened by the constructor. The methods below do not use it; each one
     * fetches its own handle through getWritableDatabase or getReadableDatabase.
     */
    SQLiteDatabase mDbHelper;

    public DatabaseHelper(Context context) {
        // The schema version is 9. Raising it makes SQLiteOpenHelper call onUpgrade on devices
        // that hold an older file. onCreate runs only when no database file exists yet.
        super(context, db_name, null, 9);
        // Opening the database here makes onCreate or onUpgrade run during construction rather
        // than at the first query. If the file cannot be opened, the exception comes out of the
        // constructor.
        mDbHelper = this.getWritableDatabase();
    }

    /**
     * Every statement uses "if not exists", which lets onUpgrade call this method on a populated
     * file: tables that already exist keep their rows and only missing tables are added. An
     * existing table also keeps its old column list even where the statement here names more
     * columns, so new columns reach old files only through ALTER TABLE in onUpgrade.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // councils and committee have identical column lists. insert_councils and insert_committee
        // fill them the same way and differ only in the table name.
        db.execSQL("create table  if not exists " + councils +
                " (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                "user_id INTEGER, emp_id INTEGER, name TEXT, role_name TEXT, role_id INTEGER, council_type_code INTEGER, start_date TEXT, end_date TEXT, description TEXT, council_id INTEGER, session_date TEXT, session_id INTEGER, session_status_id INTEGER, title TEXT, council_order INTEGER, lang TEXT)");

        db.execSQL("create table  if not exists " + committee +
                " (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                "user_id INTEGER, emp_id INTEGER, name TEXT, role_name TEXT, role_id INTEGER, council_type_code INTEGER, start_date TEXT, end_date TEXT, description TEXT, council_id INTEGER, session_date TEXT, session_id INTEGER, session_status_id INTEGER, title TEXT, council_order INTEGER, lang TEXT)");

        db.execSQL("create table  if not exists " + sessions_status +
                " (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                "user_id INTEGER, session_status_id INTEGER, session_status TEXT, lang TEXT)");

        // status_name is declared here, but insert_sessions never sets it, so rows written by that
        // method hold NULL in it.
        db.execSQL("create table  if not exists " + sessions +
                " (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                "user_id INTEGER, session_id INTEGER, title TEXT, description TEXT, session_date TEXT, entry_user TEXT, entry_date TEXT, edit_user TEXT, edit_date TEXT, session_closed INTEGER, session_status_id INTEGER, status_name TEXT, session_duration INTEGER, participate_time INTEGER, council_id INTEGER, role_id INTEGER, allow_attend INTEGER, lang TEXT)");

        // council_id is TEXT here although insert_council_members passes an int, so the value is
        // stored as its decimal text. SQLite column names are case-insensitive, so the mixed-case
        // names such as employeE_ID match any spelling.
        db.execSQL("create table  if not exists " + councils_members +
                " (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                "user_id INTEGER, employeE_ID INTEGER, email TEXT, employeE_NAME TEXT, attended INTEGER, dutY_ORDER INTEGER, role TEXT, council_id TEXT, lang TEXT)");

        db.execSQL("create table  if not exists " + topics +
                " (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                "user_id INTEGER, topic_id INTEGER, title TEXT, description TEXT, council_id INTEGER, session_id INTEGER, recommendation TEXT, official_document TEXT, to_side TEXT, has_attach INTEGER, has_recommend INTEGER, lang TEXT)");

        db.execSQL("create table  if not exists " + topics_attachments +
                " (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                "user_id INTEGER, topic_id INTEGER, attach_id INTEGER, attach_name TEXT, attach_path TEXT, attach_desc TEXT, council_id INTEGER, session_id INTEGER, lang TEXT)");

        db.execSQL("create table  if not exists " + session_members +
                " (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                "user_id INTEGER, employeeId INTEGER, employeeName TEXT, attend INTEGER, council_id INTEGER, session_id INTEGER, member_status INTEGER, member_status_name TEXT, lang TEXT)");

        // This table uses camelCase sessionId and councilId, unlike session_id and council_id in
        // session_members. deleteSessionMembersOffline filters on these camelCase names.
        db.execSQL("create table  if not exists " + session_members_offline +
                " (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                "user_id INTEGER, employeeId INTEGER, employeeName TEXT, attend INTEGER, sessionId INTEGER, councilId INTEGER, offlineDate TEXT, lang TEXT)");

        // One min/max pair per insert, with user_id supplied by the caller. hasObject,
        // DeletePostbyId and delete_min_max_time_recordsbyID look rows up by that user_id.
        db.execSQL("create table if not exists " + max_min_time + " (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                "user_id INTEGER, min_time INTEGER, max_time INTEGER)");

        // buliding_desc is not written by insert_weekly_courses. It is filled afterwards by
        // update_rooms, which updates this table.
        db.execSQL("create table  if not exists " + weekly_courses +
                " (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                "user_id INTEGER, course_code TEXT, course_name TEXT, activity TEXT, campus TEXT, section INTEGER, crd_hrs INTEGER, load_hrs DOUBLE, time TEXT, instructor TEXT, course_no INTEGER, activity_code INTEGER, campus_no INTEGER, is_main INTEGER, course_edition INTEGER, reg_date TEXT, final_exam TEXT, day TEXT, day_code INTEGER, start_time TEXT, row_num INTEGER, activity_desc TEXT, buliding_desc TEXT, lang TEXT)");

        db.execSQL("create table  if not exists " + courses +
                " (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,user_id INTEGER, course_code TEXT, course_name TEXT," +
                " activity TEXT, campus TEXT, section INTEGER, crd_hrs INTEGER, load_hrs DOUBLE," +
                " time TEXT, instructor TEXT, course_no INTEGER, activity_code INTEGER, campus_no INTEGER," +
                " is_main INTEGER, course_edition INTEGER, reg_date TEXT, final_exam TEXT, row_num INTEGER, activity_desc TEXT, lang TEXT)");

        db.execSQL("create table  if not exists " + rooms +
                " (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,user_id INTEGER, day_code INTEGER, day_desc TEXT," +
                " course_no INTEGER, activity_code INTEGER," +
                " section INTEGER, campus_no INTEGER,buliding_desc TEXT, lang TEXT)");

        // semester_id, activity_code and section come last. That is the same order in which
        // onUpgrade appends them to an older table, so fresh and upgraded files end up with the
        // same column order.
        db.execSQL("create table  if not exists " + student_list +
                " (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,user_id INTEGER, course_no INTEGER," +
                "student_name TEXT,student_major TEXT, crs_status TEXT, confirmed_mark DOUBLE, lang TEXT," +
                " semester_id INTEGER, activity_code INTEGER, section INTEGER)");


        db.execSQL("create table  if not exists " + attendance_courses_list +
                " (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,user_id INTEGER, course_code TEXT, course_name TEXT," +
                " course_no INTEGER, course_edition INTEGER, activity_code INTEGER, activity_desc TEXT," +
                " section INTEGER, campus_no INTEGER, campus TEXT," +
                " time TEXT, load_hrs DOUBLE, is_main INTEGER, final_exam TEXT, enrolled_students TEXT, row_num INTEGER, lang TEXT)");

        db.execSQL("create table  if not exists " + attendance_weeks_list +
                " (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, user_id INTEGER," +
                "week_no INTEGER, week_start TEXT, week_end TEXT, is_active INTEGER, lang TEXT)");

        db.execSQL("create table  if not exists " + attendance_days_list +
                " (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,user_id INTEGER, day_code INTEGER, day_desc TEXT," +
                " course_no INTEGER, course_edition INTEGER, activity_code INTEGER," +
                " section INTEGER, campus_no INTEGER, lang TEXT)");

        db.execSQL("create table  if not exists " + attendance_times_list +
                " (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,user_id INTEGER, time_code INTEGER," +
                " lecture_time TEXT, day_code INTEGER, course_no INTEGER, course_edition INTEGER, activity_code INTEGER," +
                " section INTEGER, campus_no INTEGER, lang TEXT)");

        db.execSQL("create table  if not exists " + attendance_students_list +
                " (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,user_id INTEGER, student_id TEXT, student_name TEXT," +
                " lecture_date TEXT, status INTEGER, entry_date TEXT," +
                " status_desc TEXT, week_no INTEGER, time_code INTEGER, day_code INTEGER, course_no INTEGER," +
                " course_edition INTEGER, activity_code INTEGER," +
                " section INTEGER, campus_no INTEGER, lang TEXT)");

        // course_no is TEXT in this table, unlike the INTEGER course_no in the other attendance
        // tables.
        db.execSQL("create table  if not exists " + shared_attendance_students_list +
                " (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,user_id INTEGER, student_id TEXT, student_name TEXT," +
                " course_no TEXT, course_edition INTEGER, activity_code INTEGER," +
                " section INTEGER, campus_no INTEGER, lang TEXT)");

        // saved is declared without a default here. onUpgrade adds it with DEFAULT 0, so a row
        // inserted without saved holds NULL on a fresh install and 0 on an upgraded file.
        db.execSQL("create table  if not exists " + attendance_entry_date_offline_list +
                " (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,user_id INTEGER," +
                " entry_date TEXT, status_desc TEXT, week_no INTEGER, time_code INTEGER," +
                " day_code INTEGER, course_no INTEGER, course_edition INTEGER, activity_code INTEGER," +
                " section INTEGER, campus_no INTEGER, lang TEXT, saved INTEGER)");

        // No user_id or lang column, so teaching-day rows are shared by every user and language.
        // They are keyed only by semester, week and day.
        db.execSQL("create table  if not exists " + attendance_teaching_day_date_list +
                " (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,teaching_day TEXT," +
                " semester_id INTEGER, week_no INTEGER, day_code INTEGER)");


        // student_id and entered_mark are TEXT. insert_marksupload_students passes student_id as
        // an int, which is stored as its decimal text.
        db.execSQL("create table  if not exists " + marks_upload_students +
                " (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,user_id INTEGER, student_id TEXT, student_name TEXT," +
                " entered_mark TEXT, entered_status INTEGER, crs_desc TEXT," +
                " last_update TEXT, course_no INTEGER, course_edition INTEGER," +
                " activity_code INTEGER, degree_code INTEGER," +
                " section INTEGER, campus_no INTEGER, lang TEXT)");


        db.execSQL("create table  if not exists " + marks_upload_status +
                " (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,user_id INTEGER, course_no INTEGER, course_edition INTEGER," +
                " activity_code INTEGER, section INTEGER, campus_no INTEGER,status INTEGER, sync INTEGER,lang TEXT)");


        // No user_id column. Rows are scoped by lang, semester and edu_type, which the insert and
        // delete methods derive from PrefManager.
        db.execSQL("create table  if not exists " + marks_upload_spinner_status +
                " (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                "status_code INTEGER, status_desc TEXT, lang TEXT,semester INTEGER,edu_type TEXT)");

    }

    /**
     * i is the version stored in the file and i2 the target version, 9. SQLiteOpenHelper runs this
     * inside a transaction and records the new version only if it returns normally, so an
     * exception from any ALTER rolls the whole upgrade back and it is retried on the next open.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int i, int i2) {
        // Runs first so that every table missing from the old file exists before the column checks
        // below. existsColumnInTable returns false for a missing table, and the ALTER it triggers
        // would then fail on that table.
        onCreate(db);
        // A table that onCreate just created already has saved, so this is true and the ALTER
        // below is skipped. Only a table kept from an older schema lacks the column.
        boolean result = existsColumnInTable(db, "attendance_entry_date_offline_list", "saved");
        // SQLiteOpenHelper calls onUpgrade only when i2 is greater than i, so in practice the
        // column check decides this branch.
        if (i2 > i && !result) {
            // DEFAULT 0 fills the new column for rows already present. For example, an upgrade
            // from version 8 with three offline entry rows leaves all three with saved = 0.
            db.execSQL("ALTER TABLE attendance_entry_date_offline_list ADD COLUMN saved INTEGER DEFAULT 0");
        }
        // The student list is kept per section from version 9 on.
        if (!existsColumnInTable(db, student_list, "section")) {
            // Rows already in the table get NULL in all three new columns. delete_student_listID
            // binds values for semester_id, activity_code and section, and NULL = ? is never true,
            // so those older rows are never removed by it.
            db.execSQL("ALTER TABLE " + student_list + " ADD COLUMN semester_id INTEGER");
            db.execSQL("ALTER TABLE " + student_list + " ADD COLUMN activity_code INTEGER");
            db.execSQL("ALTER TABLE " + student_list + " ADD COLUMN section INTEGER");
        }
    }

    /**
     * Adds one course row for the user id read from PrefManager. db.insert returns -1 when SQLite
     * rejects the row, and the method maps that to false. Columns not put here, such as crd_hrs,
     * is_main, course_edition, reg_date and row_num, stay NULL.
     */
    public boolean insert_courses(String courses_name, String activity_name, String course_code, String final_exam, double load_hrs, int course_no, int activity_code, int section, String activity_desc, String campus_name, int campus_no, String time, String instructor, String lang) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("user_id", PrefManager.getUserId(App.getContext()));
        contentValues.put("course_code", course_code);
        contentValues.put("course_name", courses_name);
        contentValues.put("activity", activity_name);
        contentValues.put("campus", campus_name);
        contentValues.put("section", section);
        contentValues.put("load_hrs", load_hrs);
        contentValues.put("time", time);
        contentValues.put("instructor", instructor);
        contentValues.put("course_no", course_no);
        contentValues.put("activity_code", activity_code);
        contentValues.put("activity_desc", activity_desc);
        contentValues.put("campus_no", campus_no);
        contentValues.put("final_exam", final_exam);
        contentValues.put("lang", lang);
        long result = db.insert(courses, null, contentValues);
        if (result == -1)
            return false;
        else
            return true;
    }

    /**
     * Adds one council row stamped with the PrefManager user id. Apart from the table name, the
     * body is the same as insert_committee, so a column change must be made in both methods.
     */
    public boolean insert_councils(int emp_id, String name, String role_name,
                                   int role_id, int council_type_code, String start_date, String end_date,
                                   String description, int council_id, String session_date, int session_id,
                                   int session_status_id, String title, int council_order, String lang) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("user_id", PrefManager.getUserId(App.getContext()));
        contentValues.put("emp_id", emp_id);
        contentValues.put("name", name);
        contentValues.put("role_name", role_name);
        contentValues.put("role_id", role_id);
        contentValues.put("council_type_code", council_type_code);
        contentValues.put("start_date", start_date);
        contentValues.put("end_date", end_date);
        contentValues.put("description", description);
        contentValues.put("council_id", council_id);
        contentValues.put("session_date", session_date);
        contentValues.put("session_id", session_id);
        contentValues.put("session_status_id", session_status_id);
        contentValues.put("title", title);
        contentValues.put("council_order", council_order);
        contentValues.put("lang", lang);
        long result = db.insert(councils, null, contentValues);
        if (result == -1) return false;
        else return true;
    }

    /**
     * Writes the same fifteen values as insert_councils into committee, so both tables keep the
     * same shape of data.
     */
    public boolean insert_committee(int emp_id, String name, String role_name,
                                    int role_id, int council_type_code, String start_date, String end_date,
                                    String description, int council_id, String session_date, int session_id,
                                    int session_status_id, String title, int council_order, String lang) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("user_id", PrefManager.getUserId(App.getContext()));
        contentValues.put("emp_id", emp_id);
        contentValues.put("name", name);
        contentValues.put("role_name", role_name);
        contentValues.put("role_id", role_id);
        contentValues.put("council_type_code", council_type_code);
        contentValues.put("start_date", start_date);
        contentValues.put("end_date", end_date);
        contentValues.put("description", description);
        contentValues.put("council_id", council_id);
        contentValues.put("session_date", session_date);
        contentValues.put("session_id", session_id);
        contentValues.put("session_status_id", session_status_id);
        contentValues.put("title", title);
        contentValues.put("council_order", council_order);
        contentValues.put("lang", lang);
        long result = db.insert(committee, null, contentValues);
        if (result == -1) return false;
        else return true;
    }

    /**
     * allow_attend is turned into 1 or 0 because SQLite has no boolean column type. Returns false
     * only when db.insert reports -1.
     */
    public boolean insert_sessions(int session_id,
                                   String title, String description, String session_date, String entry_user,
                                   String entry_date, String edit_user, String edit_date, int session_closed,
                                   int session_status_id, int session_duration, int participate_time, int council_id,
                                   int role_id, boolean allow_attend, String lang) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("user_id", PrefManager.getUserId(App.getContext()));
        contentValues.put("session_id", session_id);
        // ContentValues keeps one value per key, so the later put of the council_id argument
        // replaces this session_id value. The stored council_id is therefore the council_id
        // parameter.
        contentValues.put("council_id", session_id);
        contentValues.put("title", title);
        contentValues.put("description", description);
        contentValues.put("session_date", session_date);
        contentValues.put("entry_user", entry_user);
        contentValues.put("entry_date", entry_date);
        contentValues.put("edit_user", edit_user);
        contentValues.put("edit_date", edit_date);
        contentValues.put("session_closed", session_closed);
        contentValues.put("session_status_id", session_status_id);
        contentValues.put("session_duration", session_duration);
        contentValues.put("participate_time", participate_time);
        contentValues.put("council_id", council_id);
        contentValues.put("role_id", role_id);
        contentValues.put("allow_attend", allow_attend ? 1 : 0);
        contentValues.put("lang", lang);
        long result = db.insert(sessions, null, contentValues);
        if (result == -1) return false;
        else return true;
    }

    /**
     * One status label per status id and language. deleteSessions_status clears every row before a
     * reload.
     */
    public boolean insert_sessions_status(int session_status_id, String session_status, String lang) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("user_id", PrefManager.getUserId(App.getContext()));
        contentValues.put("session_status_id", session_status_id);
        contentValues.put("session_status", session_status);
        contentValues.put("lang", lang);
        long result = db.insert(sessions_status, null, contentValues);
        if (result == -1) return false;
        else return true;
    }

    /**
     * council_id arrives as an int and lands in the TEXT column as its decimal text, for example 7
     * becomes "7".
     */
    public boolean insert_council_members(int employeE_ID, String email, String employeE_NAME, int attended, int dutY_ORDER, String role, int council_id, String lang) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("user_id", PrefManager.getUserId(App.getContext()));
        contentValues.put("employeE_ID", employeE_ID);
        contentValues.put("email", email);
        contentValues.put("employeE_NAME", employeE_NAME);
        contentValues.put("attended", attended);
        contentValues.put("dutY_ORDER", dutY_ORDER);
        contentValues.put("role", role);
        contentValues.put("council_id", council_id);
        contentValues.put("lang", lang);
        long result = db.insert(councils_members, null, contentValues);
        if (result == -1) return false;
        else return true;
    }

    /**
     * has_attach and has_recommend are stored as the ints given, without any conversion.
     */
    public boolean insert_topics(int topic_id, String title, String description, int council_id, int session_id,
                                 String recommendation, String official_document, String to_side, int has_attach, int has_recommend,
                                 String lang) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("user_id", PrefManager.getUserId(App.getContext()));
        contentValues.put("topic_id", topic_id);
        contentValues.put("title", title);
        contentValues.put("description", description);
        contentValues.put("council_id", council_id);
        contentValues.put("session_id", session_id);
        contentValues.put("recommendation", recommendation);
        contentValues.put("official_document", official_document);
        contentValues.put("to_side", to_side);
        contentValues.put("has_attach", has_attach);
        contentValues.put("has_recommend", has_recommend);
        contentValues.put("lang", lang);
        long result = db.insert(topics, null, contentValues);
        if (result == -1) return false;
        else return true;
    }

    /**
     * Attachment rows carry topic_id, council_id and session_id. deleteTopics removes them
     * together with the topics.
     */
    public boolean insert_topic_attachments(int topic_id, int attach_id,
                                            String attach_name, String attach_path, String attach_desc, int council_id,
                                            int session_id, String lang) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("user_id", PrefManager.getUserId(App.getContext()));
        contentValues.put("topic_id", topic_id);
        contentValues.put("attach_id", attach_id);
        contentValues.put("attach_name", attach_name);
        contentValues.put("attach_path", attach_path);
        contentValues.put("attach_desc", attach_desc);
        contentValues.put("council_id", council_id);
        contentValues.put("session_id", session_id);
        contentValues.put("lang", lang);
        long result = db.insert(topics_attachments, null, contentValues);
        if (result == -1) return false;
        else return true;
    }

    /**
     * Online session members. The offline list uses the separate table written by
     * insert_session_memnbers_offline.
     */
    public boolean insert_session_memnbers(int employeeId, String employeeName, int attend, int council_id,
                                           int session_id, int member_status, String member_status_name, String lang) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("user_id", PrefManager.getUserId(App.getContext()));
        contentValues.put("employeeId", employeeId);
        contentValues.put("employeeName", employeeName);
        contentValues.put("attend", attend);
        contentValues.put("council_id", council_id);
        contentValues.put("session_id", session_id);
        contentValues.put("member_status", member_status);
        contentValues.put("member_status_name", member_status_name);
        contentValues.put("lang", lang);
        long result = db.insert(session_members, null, contentValues);
        if (result == -1) return false;
        else return true;
    }

    /**
     * Stores the session and council ids under the camelCase column names of
     * session_members_offline. offlineDate is kept exactly as the caller formats it.
     */
    public boolean insert_session_memnbers_offline(int employeeId, String employeeName, int attend, int session_id,
                                                   int council_id, String offlineDate, String lang) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("user_id", PrefManager.getUserId(App.getContext()));
        contentValues.put("employeeId", employeeId);
        contentValues.put("employeeName", employeeName);
        contentValues.put("attend", attend);
        contentValues.put("sessionId", session_id);
        contentValues.put("councilId", council_id);
        contentValues.put("offlineDate", offlineDate);
        contentValues.put("lang", lang);
        long result = db.insert(session_members_offline, null, contentValues);
        if (result == -1) return false;
        else return true;
    }

    /**
     * day_desc goes into the column named day. buliding_desc is left NULL until update_rooms
     * writes it.
     */
    public boolean insert_weekly_courses(String courses_name, String activity_name, String course_code,
                                         String final_exam, double load_hrs, int course_no,
                                         int activity_code, int section, int day_code, String campus_name,
                                         int campus_no, String time, String instructor, String day_desc, String start_time, String lang) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("user_id", PrefManager.getUserId(App.getContext()));
        contentValues.put("course_code", course_code);
        contentValues.put("course_name", courses_name);
        contentValues.put("activity", activity_name);
        contentValues.put("campus", campus_name);
        contentValues.put("section", section);
        contentValues.put("load_hrs", load_hrs);
        contentValues.put("time", time);
        contentValues.put("instructor", instructor);
        contentValues.put("course_no", course_no);
        contentValues.put("activity_code", activity_code);
        contentValues.put("day_code", day_code);
        contentValues.put("campus_no", campus_no);
        contentValues.put("day", day_desc);
        contentValues.put("start_time", start_time);
        contentValues.put("final_exam", final_exam);
        contentValues.put("lang", lang);
        long result = db.insert(weekly_courses, null, contentValues);
        if (result == -1) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Unlike the other inserts, user_id comes from the parameter rather than PrefManager. A caller
     * that passes a different id than the lookup methods use will not find its row.
     */
    public boolean insert_min_max_time(int user_id, int min_time, int max_time) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("user_id", user_id);
        contentValues.put("min_time", min_time);
        contentValues.put("max_time", max_time);
        long result = db.insert(max_min_time, null, contentValues);
        if (result == -1) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Writes buliding_desc into weekly_courses, not rooms, on every row with the given course_no
     * and lang, across all users, sections and days. SQLiteDatabase.update returns a count of
     * changed rows, so this returns true even when no row matched.
     */
    public boolean update_rooms(int course_no, String buliding_desc, String lang) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("buliding_desc", buliding_desc);
        // course_no is bound as text such as "1234". The INTEGER affinity of the column converts
        // it for the comparison, so it matches a stored 1234.
        long result = db.update(weekly_courses, contentValues, "course_no = ? AND lang =? ",
                new String[]{String.valueOf(course_no), lang});
        if (result == -1) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * day_code is a parameter, and the rows are removed per course section by delete_roomsbyID
     * regardless of day or language.
     */
    public boolean insert_rooms(int day_code, int course_no, int activity_code, int section, int campus_no, String day_desc, String buliding_desc, String lang) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("user_id", PrefManager.getUserId(App.getContext()));
        contentValues.put("day_desc", day_desc);
        contentValues.put("course_no", course_no);
        contentValues.put("activity_code", activity_code);
        contentValues.put("section", section);
        contentValues.put("campus_no", campus_no);
        contentValues.put("buliding_desc", buliding_desc);
        contentValues.put("lang", lang);
        long result = db.insert(rooms, null, contentValues);
        if (result == -1) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * confirmed_mark is a double stored in a DOUBLE column. Rows are keyed for deletion by user,
     * semester, course_no, activity, section and language.
     */
    public boolean insert_student_list(int semester_id, int course_no, int activity_code, int section, String student_name,
                                       String student_major, String crs_status, double confirmed_mark, String lang) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("user_id", PrefManager.getUserId(App.getContext()));
        contentValues.put("course_no", course_no);
        contentValues.put("student_name", student_name);
        contentValues.put("student_major", student_major);
        contentValues.put("crs_status", crs_status);
        contentValues.put("confirmed_mark", confirmed_mark);
        contentValues.put("lang", lang);
        contentValues.put("semester_id", semester_id);
        contentValues.put("activity_code", activity_code);
        contentValues.put("section", section);
        // Returns false only if SQLite rejects the insert. Successive loads of the same section
        // add duplicate rows unless delete_student_listID runs first with matching keys.
        long result = db.insert(student_list, null, contentValues);
        if (result == -1) {
            return false;
        } else {
            return true;
        }
    }


    /**
     * enrolled_students is stored as the text given. row_num and is_main are not set and stay
     * NULL.
     */
    public boolean insert_attendance_courses(String course_code, String course_name,
                                             int course_no, int course_edition, int activity_code, String activity_desc,
                                             int section, int campus_no, String campus, String time, double load_hrs, String final_exam, String enrolled_students, String lang) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("user_id", PrefManager.getUserId(App.getContext()));
        contentValues.put("course_code", course_code);
        contentValues.put("course_name", course_name);
        contentValues.put("course_no", course_no);
        contentValues.put("course_edition", course_edition);
        contentValues.put("activity_code", activity_code);
        contentValues.put("activity_desc", activity_desc);
        contentValues.put("section", section);
        contentValues.put("campus_no", campus_no);
        contentValues.put("campus", campus);
        contentValues.put("time", time);
        contentValues.put("load_hrs", load_hrs);
        contentValues.put("final_exam", final_exam);
        contentValues.put("enrolled_students", enrolled_students);
        contentValues.put("lang", lang);
        long result = db.insert(attendance_courses_list, null, contentValues);
        if (result == -1) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * is_active is stored as given. delete_Attendance_weeks clears a user's weeks per language
     * before a reload.
     */
    public boolean insert_attendance_weeks(int week_no, String week_start, String week_end, int is_active, String lang) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("user_id", PrefManager.getUserId(App.getContext()));
        contentValues.put("week_no", week_no);
        contentValues.put("week_start", week_start);
        contentValues.put("week_end", week_end);
        contentValues.put("is_active", is_active);
        contentValues.put("lang", lang);
        long result = db.insert(attendance_weeks_list, null, contentValues);
        if (result == -1) {
            return false;
        } else {
            return true;
        }
    }


    /**
     * The parameter order, day_code, day_desc, campus_no, course_no, and so on, differs from the
     * table's column order. Because several adjacent parameters are ints, a swapped argument still
     * compiles and stores wrong values.
     */
    public boolean insert_attendance_days(int day_code, String day_desc, int campus_no, int course_no, int course_edition, int activity_code, int section, String lang) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("user_id", PrefManager.getUserId(App.getContext()));
        contentValues.put("day_code", day_code);
        contentValues.put("day_desc", day_desc);
        contentValues.put("campus_no", campus_no);
        contentValues.put("course_no", course_no);
        contentValues.put("course_edition", course_edition);
        contentValues.put("activity_code", activity_code);
        contentValues.put("section", section);
        contentValues.put("lang", lang);
        long result = db.insert(attendance_days_list, null, contentValues);
        if (result == -1) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * time_code and lecture_time are stored per day, course section and language.
     * delete_Attendance_times removes them per day.
     */
    public boolean insert_attendance_times(int time_code, String lecture_time, int day_code, int campus_no, int course_no, int course_edition, int activity_code, int section, String lang) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("user_id", PrefManager.getUserId(App.getContext()));
        contentValues.put("time_code", time_code);
        contentValues.put("lecture_time", lecture_time);
        contentValues.put("day_code", day_code);
        contentValues.put("campus_no", campus_no);
        contentValues.put("course_no", course_no);
        contentValues.put("course_edition", course_edition);
        contentValues.put("activity_code", activity_code);
        contentValues.put("section", section);
        contentValues.put("lang", lang);
        long result = db.insert(attendance_times_list, null, contentValues);
        if (result == -1) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * status_desc is not set here. entry_date and lecture_date are stored as the caller's strings.
     */
    public boolean insert_attendance_students(String student_id, String student_name,
                                              String lecture_date, int status, String entry_date, int week_no, int time_code, int day_code,
                                              int campus_no, int course_no, int course_edition, int activity_code, int section, String lang) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("user_id", PrefManager.getUserId(App.getContext()));
        contentValues.put("student_id", student_id);
        contentValues.put("student_name", student_name);
        contentValues.put("lecture_date", lecture_date);
        contentValues.put("status", status);
        contentValues.put("entry_date", entry_date);
        contentValues.put("week_no", week_no);
        contentValues.put("time_code", time_code);
        contentValues.put("day_code", day_code);
        contentValues.put("campus_no", campus_no);
        contentValues.put("course_no", course_no);
        contentValues.put("course_edition", course_edition);
        contentValues.put("activity_code", activity_code);
        contentValues.put("section", section);
        contentValues.put("lang", lang);
        long result = db.insert(attendance_students_list, null, contentValues);
        if (result == -1) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * course_no is an int parameter going into a TEXT column, so it is stored as text.
     * delete_shared_Attendance_Students relies on that form.
     */
    public boolean insert_shared_attendance_students(String student_id, String student_name,
                                                     int campus_no, int course_no, int course_edition, int activity_code, int section, String lang) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("user_id", PrefManager.getUserId(App.getContext()));
        contentValues.put("student_id", student_id);
        contentValues.put("student_name", student_name);
        contentValues.put("campus_no", campus_no);
        contentValues.put("course_no", course_no);
        contentValues.put("course_edition", course_edition);
        contentValues.put("activity_code", activity_code);
        contentValues.put("section", section);
        contentValues.put("lang", lang);
        long result = db.insert(shared_attendance_students_list, null, contentValues);
        if (result == -1) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * saved is not put, so the new row holds NULL on a fresh install and 0 where onUpgrade added
     * the column. update_Attendance_saved_offline sets it afterwards.
     */
    public boolean insert_attendance_entry_date_offline(String entry_date, int week_no, int time_code, int day_code, int campus_no,
                                                        int course_no, int course_edition, int activity_code, int section, String lang) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("user_id", PrefManager.getUserId(App.getContext()));
        contentValues.put("entry_date", entry_date);
        contentValues.put("week_no", week_no);
        contentValues.put("time_code", time_code);
        contentValues.put("day_code", day_code);
        contentValues.put("campus_no", campus_no);
        contentValues.put("course_no", course_no);
        contentValues.put("course_edition", course_edition);
        contentValues.put("activity_code", activity_code);
        contentValues.put("section", section);
        contentValues.put("lang", lang);
        long result = db.insert(attendance_entry_date_offline_list, null, contentValues);
        if (result == -1) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Changes the status of one student at one lecture, matching eleven keys plus user_id.
     * student_id is an int compared as its decimal text against the TEXT column, so it matches
     * only rows whose stored id has exactly that text. Returns true even when nothing matched.
     */
    public boolean update_student_status(int status, int user_id, int student_id, int week_no, int time_code,
                                         int day_code, int campus_no, int course_no, int course_edition, int activity_code, int section, String lang) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("status", status);
        long result = db.update(attendance_students_list, contentValues, "user_id = ?  AND student_id =? AND week_no =?AND time_code =? AND day_code =? AND campus_no =? AND course_no =? AND course_edition =? AND activity_code =? AND section =? AND lang =?", new String[]{String.valueOf(user_id), String.valueOf(student_id), String.valueOf(week_no), String.valueOf(time_code), String.valueOf(day_code), String.valueOf(campus_no), String.valueOf(course_no), String.valueOf(course_edition), String.valueOf(activity_code), String.valueOf(section), lang});
        if (result == -1) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * No user or language stamp. delete_attendance_teaching_day_date_list clears the same
     * semester, week and day before a reload.
     */
    public boolean insert_attendance_teaching_day_date_list(String teaching_day, int semester_id, int week_no, int day_code) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("teaching_day", teaching_day);
        contentValues.put("semester_id", semester_id);
        contentValues.put("week_no", week_no);
        contentValues.put("day_code", day_code);
        long result = db.insert(attendance_teaching_day_date_list, null, contentValues);
        if (result == -1) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * lang is read from PrefManager here, while update_marksupload_status, update_marksupload_sync
     * and delete_marksupload_status take lang as a parameter. They only reach this row if the
     * caller passes the language that was current at insert time.
     */
    public boolean insert_marksupload_status(int course_no, int course_edition, int activity_code, int section, int campus_no, int status, int sync
    ) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("user_id", PrefManager.getUserId(App.getContext()));
        contentValues.put("course_no", course_no);
        contentValues.put("course_edition", course_edition);
        contentValues.put("activity_code", activity_code);
        contentValues.put("section", section);
        contentValues.put("campus_no", campus_no);
        contentValues.put("status", status);
        contentValues.put("sync", sync);
        contentValues.put("lang", PrefManager.readLanguage(App.getContext()));
        long result = db.insert(marks_upload_status, null, contentValues);
        if (result == -1) return false;
        else return true;
    }

    /**
     * Matches one course section by seven keys and changes only status, leaving sync as it was.
     * Returns true even when no row matched.
     */
    public boolean update_marksupload_status(int status, int user_id, int course_no, int course_edition, int activity_code, int section, int campus_no, String lang) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("status", status);
        long result = db.update(marks_upload_status, contentValues,
                "user_id = ? AND course_no =? AND course_edition =? AND activity_code =? AND section =? AND campus_no =? AND lang =?"
                , new String[]{String.valueOf(user_id), String.valueOf(course_no), String.valueOf(course_edition), String.valueOf(activity_code), String.valueOf(section), String.valueOf(campus_no), lang});
        if (result == -1) return false;
        else return true;
    }

    /**
     * Same key set as update_marksupload_status but writes sync. The two flags can therefore
     * change independently.
     */
    public boolean update_marksupload_sync(int sync, int user_id, int course_no, int course_edition, int activity_code, int section, int campus_no, String lang) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("sync", sync);
        long result = db.update(marks_upload_status, contentValues,
                "user_id = ? AND course_no =? AND course_edition =? AND activity_code =? AND section =? AND campus_no =? AND lang =?"
                , new String[]{String.valueOf(user_id), String.valueOf(course_no), String.valueOf(course_edition), String.valueOf(activity_code), String.valueOf(section), String.valueOf(campus_no), lang});
        if (result == -1) return false;
        else return true;
    }

    /**
     * The integers are spliced in as quoted literals and only lang is bound. SQLite applies the
     * INTEGER affinity of each column to a literal like '12', so user_id = '12' matches a stored
     * 12. The database is closed afterwards.
     */
    public void delete_marksupload_status(int user_id, int course_no, int course_edition, int activity_code, int section, int campus_no, String lang) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("DELETE FROM " + marks_upload_status
                + " WHERE  user_id = '" + user_id + "' "
                + " AND course_no = '" + course_no + "'  "
                + "AND course_edition = '" + course_edition + "'"
                + " AND activity_code = '" + activity_code + "'"
                + "  AND section = '" + section + "'"
                + " AND campus_no = '" + campus_no + "'"
                + " AND lang = ? ", new Object[]{lang});
        db.close();
    }

    /**
     * lang comes from PrefManager. The update and delete methods for this table take lang as an
     * argument, so they must be passed that same language to find these rows.
     */
    public boolean insert_marksupload_students(int student_id, String student_name, String entered_mark,
                                               int entered_status, String crs_desc, String last_update,
                                               int course_no, int course_edition, int activity_code, int section, int campus_no) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("user_id", PrefManager.getUserId(App.getContext()));
        contentValues.put("student_id", student_id);
        contentValues.put("student_name", student_name);
        contentValues.put("entered_mark", entered_mark);
        contentValues.put("entered_status", entered_status);
        contentValues.put("crs_desc", crs_desc);
        contentValues.put("last_update", last_update);
        contentValues.put("course_no", course_no);
        contentValues.put("course_edition", course_edition);
        contentValues.put("activity_code", activity_code);
        contentValues.put("section", section);
        contentValues.put("campus_no", campus_no);
        contentValues.put("lang", PrefManager.readLanguage(App.getContext()));
        long result = db.insert(marks_upload_students, null, contentValues);
        if (result == -1) return false;
        else return true;

    }

    /**
     * Updates the mark of one student in one section. student_id is compared as its decimal text
     * against the TEXT column that the insert filled from the same int.
     */
    public boolean update_marksupload_enterMark_students(int user_id, String enteredMark, int student_id, int course_no, int course_edition, int activity_code, int section, int campus_no, String lang) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("entered_mark", enteredMark);
        long result = db.update(marks_upload_students, contentValues,
                "user_id = ?  AND student_id =? AND course_no =? AND course_edition =? AND activity_code =? AND section =? AND campus_no =? AND lang =?"
                , new String[]{String.valueOf(user_id), String.valueOf(student_id), String.valueOf(course_no), String.valueOf(course_edition), String.valueOf(activity_code), String.valueOf(section), String.valueOf(campus_no), lang});
        if (result == -1) return false;
        else return true;
    }

    /**
     * Same key set as update_marksupload_enterMark_students but writes entered_status, so mark and
     * status can be saved separately.
     */
    public boolean update_marksupload_enterStatus_students(int user_id, int enteredStatus, int student_id, int course_no, int course_edition, int activity_code, int section, int campus_no, String lang) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("entered_status", enteredStatus);
        long result = db.update(marks_upload_students, contentValues,
                "user_id = ?  AND student_id =? AND course_no =? AND course_edition =? AND activity_code =? AND section =? AND campus_no =? AND lang =?"
                , new String[]{String.valueOf(user_id), String.valueOf(student_id), String.valueOf(course_no), String.valueOf(course_edition), String.valueOf(activity_code), String.valueOf(section), String.valueOf(campus_no), lang});
        if (result == -1) return false;
        else return true;
    }

    /**
     * There is no student_id filter, so every student row of the section gets the same
     * last_update. For example, a section with 30 students has all 30 rows changed by one call.
     */
    public boolean update_marksupload_entrydate_students(int user_id, String lastUpdate, int course_no, int course_edition, int activity_code, int section, int campus_no, String lang) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("last_update", lastUpdate);
        long result = db.update(marks_upload_students, contentValues,
                "user_id = ?  AND course_no =? AND course_edition =? AND activity_code =? AND section =? AND campus_no =? AND lang =?"
                , new String[]{String.valueOf(user_id), String.valueOf(course_no), String.valueOf(course_edition), String.valueOf(activity_code), String.valueOf(section), String.valueOf(campus_no), lang});
        if (result == -1) return false;
        else return true;
    }

    /**
     * Removes every student row of one section for the user and language. The integer keys are
     * compared as quoted literals, and this relies on column affinity in the same way as
     * delete_marksupload_status.
     */
    public void delete_marksupload_students(int user_id, int course_no, int course_edition, int activity_code, int section, int campus_no, String lang) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("DELETE FROM " + marks_upload_students + " WHERE  user_id = '" + user_id + "' "
                + " AND course_no = '" + course_no + "'  "
                + "AND course_edition = '" + course_edition + "'"
                + " AND activity_code = '" + activity_code + "'"
                + "  AND section = '" + section + "'"
                + " AND campus_no = '" + campus_no + "'"
                + " AND lang = ? ", new Object[]{lang});
        db.close();
    }

    /**
     * The semester stored with each row depends on the education type. For "bachelor" it is
     * getBaSemesterId; any other value uses getHeSemesterId. user_id is not stored, so these rows
     * are shared by all users with the same language, semester and type.
     */
    public boolean insert_marksupload_spinner_status(int status_code, String status_desc) {
        SQLiteDatabase db = this.getWritableDatabase();
        int semester_id = 0;
        // If getEducationType returns null, equals throws a NullPointerException before anything
        // is written.
        if (PrefManager.getEducationType(App.getContext()).equals("bachelor")) {
            semester_id = PrefManager.getBaSemesterId(App.getContext());
        } else {
            semester_id = PrefManager.getHeSemesterId(App.getContext());
        }
        ContentValues contentValues = new ContentValues();
        contentValues.put("status_code", status_code);
        contentValues.put("status_desc", status_desc);
        contentValues.put("lang", PrefManager.readLanguage(App.getContext()));
        contentValues.put("semester", semester_id);
        contentValues.put("edu_type", PrefManager.getEducationType(App.getContext()));


        long result = db.insert(marks_upload_spinner_status, null, contentValues);
        if (result == -1) return false;
        else return true;
    }

    /**
     * Derives the semester exactly as insert_marksupload_spinner_status does, so it deletes the
     * rows that method wrote for the current type. Rows left from before the edu_type column
     * existed hold NULL there and never match edu_type = ?.
     */
    public void delete_marksupload_spinner_status(String lang) {
        SQLiteDatabase db = this.getWritableDatabase();
        int semester_id = 0;
        if (PrefManager.getEducationType(App.getContext()).equals("bachelor")) {
            semester_id = PrefManager.getBaSemesterId(App.getContext());
        } else {
            semester_id = PrefManager.getHeSemesterId(App.getContext());
        }
        db.execSQL("DELETE FROM " + marks_upload_spinner_status + " WHERE  lang = ? AND "
                + "semester ='" + semester_id + "' AND "
                + " edu_type = ? ", new Object[]{lang, PrefManager.getEducationType(App.getContext())});
        db.close();
    }

    /**
     * Adds the semester and edu_type columns to an older marks_upload_spinner_status table. This
     * runs outside onUpgrade, so an older table gains the columns only when this method is called.
     * Existing rows get semester 0 and edu_type NULL.
     */
    public void update_marks_upload_spinner_status() {
        SQLiteDatabase db = this.getWritableDatabase();
        boolean result = existsColumnInTable(db, "marks_upload_spinner_status", "semester");
        if (result == false) {
            // An ALTER failure is printed and then ignored, so the method always returns normally
            // even if a column is still missing.
            try {
                db.execSQL("ALTER TABLE marks_upload_spinner_status ADD COLUMN semester INTEGER DEFAULT 0");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        boolean result2 = existsColumnInTable(db, "marks_upload_spinner_status", "edu_type");
        if (result2 == false) {
            try {
                db.execSQL("ALTER TABLE marks_upload_spinner_status ADD COLUMN edu_type TEXT");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Clears the student list for one course section of one user in one language.
     */
    public void delete_student_listID(int user_id, int semester_id, int course_no, int activity_code, int section, String lang) {
        // user_id and course_no are spliced in as quoted literals, and semester_id, activity_code,
        // section and lang are bound. Rows without a semester, activity and section never match.
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("DELETE FROM " + student_list + " WHERE  user_id = '" + user_id + "' "
                + " AND course_no = '" + course_no + "'  "
                + " AND semester_id = ? AND activity_code = ? AND section = ?"
                + " AND lang = ? ", new Object[]{semester_id, activity_code, section, lang});
        db.close();
    }

    /**
     * No lang or day filter, so the section's room rows in every language are removed.
     */
    public void delete_roomsbyID(int user_id, int course_no, int activity_code, int section, int campus_no) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("DELETE FROM " + rooms + " WHERE  user_id = '" + user_id + "' "
                + " AND course_no = '" + course_no + "'  "
                + " AND activity_code = '" + activity_code + "'"
                + " AND section = '" + section + "'"
                + " AND campus_no = '" + campus_no + "'");
        db.close();
    }

    /**
     * Removes the user's courses in every language at once.
     */
    public void delete_coursesbyID(int user_id) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("DELETE FROM " + courses + " WHERE  user_id = '" + user_id + "'");
        db.close();
    }

    /**
     * Removes the user's weekly schedule in every language, including the buliding_desc values
     * written by update_rooms.
     */
    public void delete_weekly_coursesbyID(int user_id) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("DELETE FROM " + weekly_courses + " WHERE  user_id = '" + user_id + "'");
        db.close();
    }

    /**
     * Same rows as DeletePostbyId. Here the id is spliced in as a quoted literal instead of being
     * bound.
     */
    public void delete_min_max_time_recordsbyID(int user_id) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("DELETE FROM " + max_min_time + " WHERE  user_id = '" + user_id + "'");
        db.close();
    }

    /**
     * Clears the user's attendance course list for one language. Other languages are kept.
     */
    public void delete_Attendance_coursesbyID(int user_id, String lang) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("DELETE FROM " + attendance_courses_list + " WHERE  user_id = '" + user_id + "' AND lang = ? ", new Object[]{lang});
        db.close();
    }

    /**
     * Clears all weeks of the user in one language.
     */
    public void delete_Attendance_weeks(int user_id, String lang) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("DELETE FROM " + attendance_weeks_list + " WHERE  user_id = '" + user_id + "' AND lang = ? ", new Object[]{lang});
        db.close();
    }

    /**
     * Removes the day list of one course section. Lecture times stored for those days stay until
     * delete_Attendance_times runs for each day.
     */
    public void delete_Attendance_days(int user_id, int campus_no, int course_no, int course_edition, int activity_code, int section, String lang) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("DELETE FROM " + attendance_days_list + " WHERE  user_id = '" + user_id + "' "
                + " AND campus_no = '" + campus_no + "'  "
                + " AND course_no = '" + course_no + "'"
                + " AND course_edition = '" + course_edition + "'"
                + " AND activity_code = '" + activity_code + "'"
                + " AND section = '" + section + "'"
                + " AND lang = ? ", new Object[]{lang});
        db.close();
    }

    /**
     * Removes the lecture times of one day of one course section in one language.
     */
    public void delete_Attendance_times(int user_id, int day_code, int campus_no, int course_no, int course_edition, int activity_code, int section, String lang) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("DELETE FROM " + attendance_times_list + " WHERE  user_id = '" + user_id + "' "
                + " AND day_code = '" + day_code + "'  "
                + " AND campus_no = '" + campus_no + "'"
                + " AND course_no = '" + course_no + "'"
                + " AND course_edition = '" + course_edition + "'"
                + " AND activity_code = '" + activity_code + "'"
                + " AND section = '" + section + "'"
                + " AND lang = ? ", new Object[]{lang});
        db.close();
    }

    /**
     * Removes the attendance of every student at one lecture, identified by week, day, time code
     * and the course section keys.
     */
    public void delete_Attendance_Students(int user_id, int week_no, int time_code, int day_code,
                                           int campus_no, int course_no, int course_edition, int activity_code, int section, String lang) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("DELETE FROM " + attendance_students_list + " WHERE  user_id = '" + user_id + "' "
                + " AND day_code = '" + day_code + "'  "
                + " AND week_no = '" + week_no + "'"
                + " AND time_code = '" + time_code + "'"
                + " AND campus_no = '" + campus_no + "'"
                + " AND course_no = '" + course_no + "'"
                + " AND course_edition = '" + course_edition + "'"
                + " AND activity_code = '" + activity_code + "'"
                + " AND section = '" + section + "'"
                + " AND lang = ? ", new Object[]{lang});
        db.close();
    }


    /**
     * course_no is compared as a quoted literal. Because that column is TEXT, '1234' matches the
     * text stored by insert_shared_attendance_students. Only the one section's rows go.
     */
    public void delete_shared_Attendance_Students(int user_id, int course_no, int course_edition, int activity_code, int section, int campus_no, String lang) {
        // course_edition, activity_code, section, campus_no and lang are bound, while user_id and
        // course_no are quoted literals. The database is closed when the method returns.
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("DELETE FROM " + shared_attendance_students_list + " WHERE  user_id = '" + user_id + "' "
                + " AND course_no = '" + course_no + "'  "
                + " AND course_edition = ? AND activity_code = ? AND section = ? AND campus_no = ?"
                + " AND lang = ? ", new Object[]{course_edition, activity_code, section, campus_no, lang});
        db.close();
    }

    /**
     * Matches one lecture's offline entry by ten keys and replaces entry_date. Returns true even
     * when no row matched.
     */
    public boolean update_Attendance_entry_date_offline(int user_id, String entry_date, int week_no, int time_code, int day_code,
                                                        int campus_no, int course_no, int course_edition, int activity_code, int section, String lang) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("entry_date", entry_date);
        long result = db.update(attendance_entry_date_offline_list, contentValues, "user_id = ?  AND week_no =?AND time_code =? AND day_code =? AND campus_no =? AND course_no =? AND course_edition =? AND activity_code =? AND section =? AND lang =?"
                , new String[]{String.valueOf(user_id), String.valueOf(week_no), String.valueOf(time_code), String.valueOf(day_code), String.valueOf(campus_no), String.valueOf(course_no), String.valueOf(course_edition), String.valueOf(activity_code), String.valueOf(section), lang});
        if (result == -1) return false;
        else return true;
    }

    /**
     * Sets the saved flag for one lecture's offline entry. The where clause is the same as in
     * update_Attendance_entry_date_offline.
     */
    public boolean update_Attendance_saved_offline(int user_id, int saved, int week_no, int time_code, int day_code,
                                                   int campus_no, int course_no, int course_edition, int activity_code, int section, String lang) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("saved", saved);
        long result = db.update(attendance_entry_date_offline_list, contentValues, "user_id = ?  AND week_no =?AND time_code =? AND day_code =? AND campus_no =? AND course_no =? AND course_edition =? AND activity_code =? AND section =? AND lang =?"
                , new String[]{String.valueOf(user_id), String.valueOf(week_no), String.valueOf(time_code), String.valueOf(day_code), String.valueOf(campus_no), String.valueOf(course_no), String.valueOf(course_edition), String.valueOf(activity_code), String.valueOf(section), lang});
        if (result == -1) return false;
        else return true;
    }

    /**
     * Removes the offline entry record of one lecture, by the same keys the two update methods
     * above use.
     */
    public void delete_Attendance_entry_date_offline(int user_id, int week_no, int time_code, int day_code,
                                                     int campus_no, int course_no, int course_edition, int activity_code, int section, String lang) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("DELETE FROM " + attendance_entry_date_offline_list + " WHERE  user_id = '" + user_id + "' "
                + " AND day_code = '" + day_code + "'  "
                + " AND week_no = '" + week_no + "'"
                + " AND time_code = '" + time_code + "'"
                + " AND campus_no = '" + campus_no + "'"
                + " AND course_no = '" + course_no + "'"
                + " AND course_edition = '" + course_edition + "'"
                + " AND activity_code = '" + activity_code + "'"
                + " AND section = '" + section + "'"
                + " AND lang = ? ", new Object[]{lang});
        db.close();
    }

    /**
     * No user or language filter, so the teaching-day row is removed for everyone.
     */
    public void delete_attendance_teaching_day_date_list(int semester_id, int week_no, int day_code) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("DELETE FROM " + attendance_teaching_day_date_list + " WHERE  semester_id = '" + semester_id + "' "
                + " AND week_no = '" + week_no + "'  AND day_code = '" + day_code + "' ");
        db.close();
    }


    /**
     * Removes the user's min/max rows using a bound argument through db.delete. The effect is the
     * same as delete_min_max_time_recordsbyID.
     */
    public void DeletePostbyId(int _user_id) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(max_min_time, "user_id" + "= ?", new String[]{String.valueOf(_user_id)});
        db.close(); // Closing database connection
    }

    /**
     * Returns true when at least one max_min_time row has this user_id. It opens the writable
     * database for the read and closes it afterwards.
     */
    public boolean hasObject(int id) {
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM " + max_min_time + " WHERE user_id =?", new String[]{Integer.toString(id)});
        boolean hasObject = false;
        if (cursor.moveToFirst()) {
            hasObject = true;

            // moveToFirst has already consumed the first row, so this loop shows one toast for
            // each further row. For example, three rows produce two toasts.
            while (cursor.moveToNext()) {
                Toast.makeText(App.getContext(), "found", Toast.LENGTH_LONG).show();

            }
        }


        cursor.close();          // Dont forget to close your cursor
        db.close();              //AND your Database!
        return hasObject;
    }


    /**
     * Returns a cursor over the options row named last_update, exposing its value under the alias
     * last_update and positioned at the first row. The caller owns the cursor and must close it.
     */
    public Cursor get_options() {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor row = db.rawQuery("SELECT value as last_update FROM options WHERE name = 'last_update'", null);
        if (row != null) {
            try {
                // On an empty result moveToFirst returns false rather than throwing, so the empty
                // cursor is still returned. Null comes back only when this call throws.
                row.moveToFirst();
            } catch (Exception e) {
                return null;
            }
        }
        return row;
    }

    /**
     * Returns true when the options query yields at least one last_update row. The cursor is
     * closed on both paths.
     */
    public boolean CheckIsDataAlreadyInDBorNot() {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor row = db.rawQuery("SELECT value as last_update FROM options WHERE name = 'last_update'", null);
        if (row == null || row.getCount() <= 0) {
            if (row != null) row.close();
            return false;
        }
        row.close();
        return true;
    }


    /**
     * Empties courses for every user and language, unlike delete_coursesbyID, which is scoped to
     * one user.
     */
    public void delete() {
        SQLiteDatabase db = this.getWritableDatabase();
        String query = "delete from " + courses;
        db.execSQL(query);
        db.close();
    }

    /**
     * Clears every council row regardless of user or language.
     */
    public void deleteCouncils() {
        SQLiteDatabase db = this.getWritableDatabase();
        String query = "delete from " + councils;
        db.execSQL(query);
        db.close();
    }

    /**
     * Clears every committee row regardless of user or language.
     */
    public void deleteCommittee() {
        SQLiteDatabase db = this.getWritableDatabase();
        String query = "delete from " + committee;
        db.execSQL(query);
        db.close();
    }

    /**
     * Clears every session row regardless of user or language.
     */
    public void deleteSessions() {
        SQLiteDatabase db = this.getWritableDatabase();
        String query = "delete from " + sessions;
        db.execSQL(query);
        db.close();
    }

    /**
     * Clears every session status label in every language.
     */
    public void deleteSessions_status() {
        SQLiteDatabase db = this.getWritableDatabase();
        String query = "delete from " + sessions_status;
        db.execSQL(query);
        db.close();
    }

    /**
     * Clears every council member row regardless of council.
     */
    public void deleteCouncilMembers() {
        SQLiteDatabase db = this.getWritableDatabase();
        String query = "delete from " + councils_members;
        db.execSQL(query);
        db.close();
    }

    /**
     * Attachments are cleared together with topics, so no attachment row is left pointing at a
     * removed topic.
     */
    public void deleteTopics() {
        SQLiteDatabase db = this.getWritableDatabase();
        String query = "delete from " + topics;
        db.execSQL(query);
        db.execSQL("delete from " + topics_attachments);
        db.close();
    }

    /**
     * Clears every online session member row. The offline list has its own scoped delete.
     */
    public void deleteSessionMembers() {
        SQLiteDatabase db = this.getWritableDatabase();
        String query = "delete from " + session_members;
        db.execSQL(query);
        db.close();
    }

    /**
     * Removes the offline member rows of one session within one council, for every user and
     * language.
     */
    public void deleteSessionMembersOffline(int ses_id, int council_id) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("DELETE FROM " + session_members_offline + " WHERE"
                + " sessionId = '" + ses_id + "' AND "
                + " councilId = '" + council_id + "' "
        );
        db.close();
    }

    /**
     * Used by onUpgrade and update_marks_upload_spinner_status before each ALTER TABLE ADD COLUMN.
     * SQLite rejects adding a column that already exists, so this check is what makes those calls
     * safe to repeat. inTable is concatenated into the SQL text.
     */
    private boolean existsColumnInTable(SQLiteDatabase inDatabase, String inTable, String columnToCheck) {
        Cursor mCursor = null;
        try {
            // Query no rows, only the column names
            mCursor = inDatabase.rawQuery("SELECT * FROM " + inTable + " LIMIT 0", null);

            // getColumnIndex() gives us the index (0 to ...) of the column - otherwise we get a -1
            return mCursor.getColumnIndex(columnToCheck) != -1;
        } catch (Exception Exp) {
            // Something went wrong. Missing the database? The table?
            return false;
        } finally {
            // The finally block closes the cursor even after the return inside try has produced
            // the result.
            if (mCursor != null) mCursor.close();
        }
    }

    /**
     * Reads every row of service_provider_categories and joins its first six columns into one
     * string. For example, the row (3, a, b, c, d, e) becomes "3-a:b-c-d-e".
     */
    public ArrayList get_all_records() {
        ArrayList<String> arrayList = new ArrayList<String>();
        SQLiteDatabase db = this.getReadableDatabase();
        String query = "select * from service_provider_categories";
        Cursor cursor = db.rawQuery(query, null);
        // On an empty table moveToFirst leaves the cursor after the last row, so the loop body
        // never runs and an empty list is returned.
        for (cursor.moveToFirst(); !(cursor.isAfterLast()); cursor.moveToNext()) {
            arrayList.add(cursor.getString(0) + "-" + cursor.getString(1) + ":" + cursor.getString(2) + "-" + cursor.getString(3) + "-"
                    + cursor.getString(4) + "-" + cursor.getString(5));
        }
        return arrayList;
    }
}
