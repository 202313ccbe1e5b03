/*
 * Shows the students of one lecture slot so the teacher can mark each one by tap or swipe. Every
 * change is written to the local database at once, and attendance is sent to the server or saved
 * offline. onCreate loads the stored students. With a stored copy, the offline entry date decides
 * whether that copy or a fresh server list is shown. Without one, the server list is fetched
 * online, or a shared student list seeds the database offline. Slot data comes from static fields
 * set by start, and while resumed a connectivity receiver reloads records saved offline and
 * resends each.
 */
package uqu.edu.sa.activities;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uqu.edu.sa.APIHandler.ApiClient;
import uqu.edu.sa.APIHandler.ApiInterface;
import uqu.edu.sa.APIHandler.ResponseOracle.AttendanceOperationResponse;
import uqu.edu.sa.APIHandler.ResponseOracle.AttendanceStudentsResponse;
import uqu.edu.sa.Model.AttenanceOperationItem;
import uqu.edu.sa.Model.AttendanceCourseTimeItem;
import uqu.edu.sa.Model.AttendanceCoursesItem;
import uqu.edu.sa.Model.AttendanceEntyDateOfflineItem;
import uqu.edu.sa.Model.AttendanceStudentItem;
import uqu.edu.sa.Model.SemesterDayItem;
import uqu.edu.sa.Model.SemesterWeekItem;
import uqu.edu.sa.Model.SharedAttendanceStudentItem;
import uqu.edu.sa.Model.lectureItem;
import uqu.edu.sa.R;
import uqu.edu.sa.adapters.AttendanceStudentAdapter;
import uqu.edu.sa.adapters.TimeAdapter;
import uqu.edu.sa.callbacks.AttenanceTimeSwitchListener;
import uqu.edu.sa.callbacks.AttenanceViewClickListener;
import uqu.edu.sa.callbacks.LastUpdateCallbacks;
import uqu.edu.sa.database.DatabaseHelper;
import uqu.edu.sa.loader.AttendanceEntryDateOfflineLoader;
import uqu.edu.sa.loader.AttendanceSavedOfflineLoader;
import uqu.edu.sa.loader.AttendanceSavedofflineStudentsLoader;
import uqu.edu.sa.loader.AttendanceStudentsLoader;
import uqu.edu.sa.loader.SharedStudentsListLoader;
import uqu.edu.sa.utils.App;
import uqu.edu.sa.utils.NetworkUtil;
import uqu.edu.sa.utils.PrefManager;
import uqu.edu.sa.utils.Utils;
import uqu.edu.sa.utils.swipeutils.RecyclerItemTouchHelper;

/**
 * Implements the swipe listener so the RecyclerItemTouchHelper attached in onCreate reports swiped
 * rows to onSwiped. The static fields set by start outlive any instance, so the next screen opened
 * through start replaces them for all instances.
 */
public class AttendanceStudentsActivity extends AppCompatActivity  implements RecyclerItemTouchHelper.RecyclerItemTouchHelperListener  {
    private static final String TAG = "AttendanceStudentsActiv";
    RecyclerView recyclerView;
    Toolbar toolbar;
    private ProgressBar loadingimage;
    private TextView noData;
    private Dialog dialog;
    /**
     * List of student rows for the current slot. It starts empty, and loader callbacks later
     * assign new lists to it. A new list reaches the screen only through setRecyclerViewer, which
     * builds an adapter over it. Taps in the onCreate adapter read this field at click time
     * through contain.
     */
    public ArrayList<AttendanceStudentItem> mAttendanceStudentItem = new ArrayList<>();
    /**
     * Time codes chosen in the submit popup. Each popup opening replaces it with a list holding
     * only the current slot's time code. The time switches add or remove entries, and the submit
     * handlers read its size and entries when the button is pressed.
     */
    List<Integer> seriesOfNumbers;
    RelativeLayout connection_layout;
    private TextView connection_text;
    /**
     * Connectivity receiver. It is registered in onResume and unregistered in onPause, so banner
     * changes and offline resends happen only while this screen is resumed.
     */
    NetworkChangeReceiver receiver;
    IntentFilter intentFilter;
    AttendanceStudentAdapter adapter;
    /**
     * Loader id for the resend loader started by each connectivity broadcast. It is incremented
     * after use, so successive broadcasts start loaders 200, 201 and so on rather than reusing
     * one. Other callbacks increment it too.
     */
    int loaderid = 200;
      /**
       * Last connectivity string from NetworkUtil. Only the value "NOT_CONNECT" is tested, and any
       * other value is treated as connected.
       */
      String status = "WIFI";
    /**
     * Slot context set by start. mTimeItem is the selected lecture time, TabDaysList and
     * TabWeeksList give the day and week, and mAttendanceCoursesItem gives the course section.
     * With the user id and language, they supply most arguments of the database calls here.
     */
    private static AttendanceCourseTimeItem mTimeItem;
    private static SemesterDayItem TabDaysList;
    private static SemesterWeekItem TabWeeksList;
    /**
     * Created once when the class loads, from App's context rather than an activity, and shared by
     * every instance of this screen.
     */
    static DatabaseHelper mydb = new DatabaseHelper(App.getContext());
    /**
     * All time slots available to the popup. TimeAdapter lists them so other lectures can be added
     * to the same submission.
     */
    private static List<AttendanceCourseTimeItem> mTimeItems;
    private static AttendanceCoursesItem mAttendanceCoursesItem;
    AttenanceOperationItem attenanceOperationItem;
    private Button tryagainbtn;
    RelativeLayout offline_date;
    /**
     * Fixed loader id used for the per-record resend loaders and for restarting the saved-offline
     * loader after a successful resend.
     */
    int Aloaderid = 11;

    /**
     * Hands the screen its data through static fields instead of Intent extras, so this must be
     * called before the activity is created. The values stay set for every later instance until
     * the next call overwrites them. If the process is recreated without going through here, the
     * fields are null and the screen closes.
     */
    public static void start(Context context,
                             List<AttendanceCourseTimeItem> timeItem,
                             AttendanceCourseTimeItem timeItem1,
                             AttendanceCoursesItem coursesItem,
                             SemesterWeekItem weekItem,
                             SemesterDayItem tabDaysListt
    ) {
        Intent intent = new Intent(context, AttendanceStudentsActivity.class);
        mTimeItem = timeItem1;
        mTimeItems = timeItem;
        mAttendanceCoursesItem = coursesItem;
        TabDaysList = tabDaysListt;
        TabWeeksList = weekItem;
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the course item is tested. If start was not called in this process, every static is
        // null and the screen closes before any view is set. A missing week, day or time item
        // instead fails inside the adapter try further down.
        if (mAttendanceCoursesItem == null) {
            finish();
            return;
        }
        setContentView(R.layout.attendance_students_activity);
        App.setLocal(AttendanceStudentsActivity.this);
        App.setLanguage(AttendanceStudentsActivity.this);
        // Listens for CONNECTIVITY_ACTION, a sticky broadcast. Each registration in onResume
        // therefore delivers the current state at once, so onReceive runs on every resume as well
        // as on later network changes.
        intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        receiver = new NetworkChangeReceiver();

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Up navigation is handled by onSupportNavigateUp, which behaves like Back.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        loadingimage = (ProgressBar) findViewById(R.id.loadingimage);
        noData = (TextView) findViewById(R.id.tv_no_data);
        connection_text = findViewById(R.id.connection_text);
        tryagainbtn = findViewById(R.id.tryagainbtn);
        recyclerView = (RecyclerView) findViewById(R.id.recycler);
        connection_layout = findViewById(R.id.connection_layout);
        offline_date = findViewById(R.id.offline_date);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);

        // The adapter reads the week, time and day codes from the static items, so it is built
        // inside a try. If any of them is null, an apiError toast shows and no adapter or swipe
        // helper is attached. The loader below still starts.
        try {
            // Adapter over the still-empty initial list; the loaders later replace it through
            // setRecyclerViewer. Its tap listener receives the student id and the new state.
            adapter = new AttendanceStudentAdapter(AttendanceStudentsActivity.this, TabWeeksList.getWeek_no(), mTimeItem.getTime_code(), TabDaysList.getDay_code(), mAttendanceCoursesItem, mAttendanceStudentItem, new AttenanceViewClickListener() {
                @Override
                public void attenanceViewListClicked(View v, int id, int state) {
                     // Updates the in-memory row first, so a later submit or offline save carries
                     // the new status. It then writes the same status to the stored row keyed by
                     // user, slot, course section and language.
                     contain(mAttendanceStudentItem, id, state);
                    mydb.update_student_status(state,
                            PrefManager.getUserId(AttendanceStudentsActivity.this), id, TabWeeksList.getWeek_no(),
                            mTimeItem.getTime_code() ,
                            TabDaysList.getDay_code(), mAttendanceCoursesItem.getCampus_no(), mAttendanceCoursesItem.getCourse_no(),
                            mAttendanceCoursesItem.getCourse_edition(), mAttendanceCoursesItem.getActivity_code(), mAttendanceCoursesItem.getSection(), PrefManager.readLanguage(AttendanceStudentsActivity.this));
                    // Stamps the slot's stored entry date with the current time.
                    // LoaderEntryDateOfflineCallbacks later compares this stamp with the stored
                    // students' entry date, so a tap made after the last sync makes the stored
                    // copy win over the server list.
                    Date dt = new Date();
                    // The X pattern writes the zone offset, Z for UTC or a form such as +03.
                    // Locale.ENGLISH keeps Latin digits whatever language the app uses, so the
                    // string parses back with the same pattern later.
                    SimpleDateFormat formatdt = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssX", Locale.ENGLISH);
                    String entry_time = formatdt.format(dt);
                    mydb.update_Attendance_entry_date_offline(PrefManager.getUserId(AttendanceStudentsActivity.this), entry_time,
                            TabWeeksList.getWeek_no(),
                            mTimeItem.getTime_code(),
                            TabDaysList.getDay_code(), mAttendanceCoursesItem.getCampus_no(), mAttendanceCoursesItem.getCourse_no(),
                            mAttendanceCoursesItem.getCourse_edition(), mAttendanceCoursesItem.getActivity_code(), mAttendanceCoursesItem.getSection(), PrefManager.readLanguage(AttendanceStudentsActivity.this));
                }
            });
            recyclerView.setAdapter(adapter);

            // A drag-direction value of 0 turns dragging off. Left and right swipes both reach
            // onSwiped through this activity as the listener.
            ItemTouchHelper.SimpleCallback itemTouchHelperCallback = new RecyclerItemTouchHelper(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, this);
            new ItemTouchHelper(itemTouchHelperCallback).attachToRecyclerView(recyclerView);
        } catch (Exception error) {
            Toast.makeText(AttendanceStudentsActivity.this, getResources().getText(R.string.apiError), Toast.LENGTH_SHORT).show();
        }
        // Loader 2 reads the stored students of this slot, and LoaderACallbacks then picks the
        // data source. initLoader reuses an existing loader with this id, so after a configuration
        // change its last result is delivered again instead of starting a new load.
        getSupportLoaderManager().initLoader(2, null, new LoaderACallbacks());

        // Picks the default font by language: "en" uses ElMessiri-Medium and any other value uses
        // DroidKufi-Regular. ViewPump.init sets a process-wide instance after setContentView has
        // run, so it shapes only views inflated after this call, such as list rows, popups and
        // later screens.
        if (PrefManager.readLanguage(this).equals("en"))
            ViewPump.init(ViewPump.builder()
                    .addInterceptor(new CalligraphyInterceptor(
                            new CalligraphyConfig.Builder()
                                    .setDefaultFontPath("ElMessiri-Medium.ttf")
                                    .setFontAttrId(R.attr.fontPath)
                                    .build()))
                    .build());
        else
            ViewPump.init(ViewPump.builder()
                    .addInterceptor(new CalligraphyInterceptor(
                            new CalligraphyConfig.Builder()
                                    .setDefaultFontPath("DroidKufi-Regular.ttf")
                                    .setFontAttrId(R.attr.fontPath)
                                    .build()))
                    .build());
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context so ViewPump can intercept inflation in this activity. The
        // Calligraphy interceptor configured in onCreate applies the chosen font through this
        // wrapper.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the registration in onResume. Unregistering a receiver that is not registered
        // throws IllegalArgumentException, so these two calls must stay matched.
        unregisterReceiver(receiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        registerReceiver(receiver, intentFilter);
        try {
            // Set on every resume, so the title is reapplied after returning to the screen. The
            // try covers a missing action bar.
            getSupportActionBar().setTitle(R.string.students_listـactivity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Finds the first row whose student id equals studentId, sets its status and returns whether
     * one was found. Rows with id 0 are skipped, so an id of 0 never matches. Example: ids [0, 15,
     * 22], studentId 22, newStatus 1. Index 0 is skipped, index 1 differs, and index 2 gets status
     * 1, so the method returns true.
     */
    boolean contain(List<AttendanceStudentItem> source, int studentId, int newStatus) {
        boolean found = false;
        for (int i = 0; i < source.size(); i++) {
            if (source.get(i).getStudent_id() != 0) {
                if (source.get(i).getStudent_id() == studentId) {
                    found = true;
                    source.get(i).setStatus(newStatus);
                    break;
                }
            }
        }
        return found;
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.attendance_student, menu);
        menu.findItem(R.id.attendance).getIcon();
        return true;
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Only the attendance item opens the submit popup. Every item, this one included, still
        // falls through to super.onOptionsItemSelected, whose result is returned.
        if (id == R.id.attendance) {
            // A new dialog is built on each tap and kept in the field so the submit handler can
            // dismiss it.
            dialog = new Dialog(this);
           dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            Window window = dialog.getWindow();
            window.setGravity(Gravity.CENTER);
            window.setBackgroundDrawableResource(android.R.color.transparent);
            // Full width, content height and centered. The transparent window background lets only
            // the popup layout's own drawing show.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.setContentView(R.layout.attendance_popup_layout);
            RecyclerView recyclerView = (RecyclerView) dialog.findViewById(R.id.recyclerView);
            Button submitbtn = (Button) dialog.findViewById(R.id.submitbtn);
            submitbtn.setText(getString(R.string.attendancesubmit));
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            // Reset on each opening and seeded with the current slot's time code. A submit made
            // without touching any switch therefore covers just this lecture.
            seriesOfNumbers = new ArrayList<>();
            seriesOfNumbers.add(mTimeItem.getTime_code());
            recyclerView.setLayoutManager(mLayoutManager);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
             TimeAdapter adapter = new TimeAdapter(AttendanceStudentsActivity.this, mTimeItems, mTimeItem, new AttenanceTimeSwitchListener() {
                 @Override
                 public void attenanceTimeSwitchClicked(int Time_code, boolean ischecked) {
                     // A checked switch appends its time code. An unchecked one removes the first
                     // matching entry through containint.
                     if (ischecked) {
                         seriesOfNumbers.add( Time_code);
                    } else {
                         containint(seriesOfNumbers,  Time_code);
                    }
                }
            });
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            dialog.show();
            // The lecture description is built when the popup opens, not when submit is pressed.
            // It holds the day, the week, the time-code list, and the first student's lecture date
            // when the list has rows. With no rows, no date is set.
            lectureItem lectureItemManual = new lectureItem();
            lectureItemManual.setDay_code(TabDaysList.getDay_code());
            lectureItemManual.setWeek_no(TabWeeksList.getWeek_no());
            lectureItemManual.setTime_codes(seriesOfNumbers);
            if(mAttendanceStudentItem!=null && !mAttendanceStudentItem.isEmpty())
            lectureItemManual.setLecture_date(mAttendanceStudentItem.get(0).getLecture_date());

            // The request pairs the lecture with the current student list. Its statuses already
            // carry every tap and swipe made so far, since contain and handleSwipeAction change
            // those rows in place.
            attenanceOperationItem = new AttenanceOperationItem();
            attenanceOperationItem.setLectureItem(lectureItemManual);
            attenanceOperationItem.setAttendanceStudentItem(mAttendanceStudentItem);
            submitbtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Online, with at least one time code, the request is sent and the popup
                    // closes; getAttendanceOperation shows the outcome as a banner or error text.
                    // With no time code, a toast asks for a lecture and the popup stays open.
                    if(Utils.isNetworkConnected()) {
                        if(seriesOfNumbers.size()>0){
                            getAttendanceOperation();
                            dialog.dismiss();
                        }
                        else{Toast.makeText(AttendanceStudentsActivity.this,getString(R.string.select_one_lecture),Toast.LENGTH_SHORT).show();
                        }
                    }
                    else {
                        // Offline, once at least one time code is chosen, a confirmation asks
                        // before saving locally. The popup is dismissed as soon as the
                        // confirmation opens, whichever button is pressed afterwards.
                        if(seriesOfNumbers.size()>0){
                            AlertDialog.Builder builder;
                         builder = new AlertDialog.Builder(AttendanceStudentsActivity.this);
                            builder.setMessage(R.string.save_record_offline).setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Each chosen time code rewrites one stored slot. Its
                                    // entry-date row is deleted, and student rows are replaced for
                                    // slots other than the current one. A new entry-date row
                                    // stamped now is then inserted, and the slot's saved-offline
                                    // value is set to 1. LoaderAACallbacks later reads
                                    // saved-offline records and resends them.
                                    for (int i=0;i<seriesOfNumbers.size();i++){
                                        mydb.delete_Attendance_entry_date_offline(PrefManager.getUserId(AttendanceStudentsActivity.this),
                                                TabWeeksList.getWeek_no(),
                                                seriesOfNumbers.get(i),
                                                TabDaysList.getDay_code(), mAttendanceCoursesItem.getCampus_no(), mAttendanceCoursesItem.getCourse_no(),
                                                mAttendanceCoursesItem.getCourse_edition(), mAttendanceCoursesItem.getActivity_code(), mAttendanceCoursesItem.getSection(), PrefManager.readLanguage(AttendanceStudentsActivity.this)
                                        );
                                        // The offline banner appears only when the current slot is
                                        // among those being saved.
                                        if(seriesOfNumbers.get(i)==mTimeItem.getTime_code())
                                            offline_date.setVisibility(View.VISIBLE);
                                        // The current slot's stored rows already hold every status
                                        // change, because taps and swipes write them at once. Only
                                        // the other chosen slots get a copy of this list. Example:
                                        // current time code 3 with 5 also chosen. Slot 5's rows
                                        // are deleted and rebuilt from this screen's students,
                                        // while slot 3's rows stay as they are.
                                        if(seriesOfNumbers.get(i)!=mTimeItem.getTime_code()){
                                            mydb.delete_Attendance_Students(PrefManager.getUserId(AttendanceStudentsActivity.this),
                                                    TabWeeksList.getWeek_no(),

                                                    seriesOfNumbers.get(i),
                                                    TabDaysList.getDay_code(), mAttendanceCoursesItem.getCampus_no(), mAttendanceCoursesItem.getCourse_no(),
                                                    mAttendanceCoursesItem.getCourse_edition(), mAttendanceCoursesItem.getActivity_code(), mAttendanceCoursesItem.getSection(), PrefManager.readLanguage(AttendanceStudentsActivity.this)
                                            );
                                            for (int ii=0;ii<mAttendanceStudentItem.size();ii++){
                                                mydb.insert_attendance_students(String.valueOf(mAttendanceStudentItem.get(ii).getStudent_id()),
                                                        mAttendanceStudentItem.get(ii).getStudent_name(),
                                                        mAttendanceStudentItem.get(ii).getLecture_date(),
                                                        mAttendanceStudentItem.get(ii).getStatus(),
                                                        mAttendanceStudentItem.get(ii).getEntry_date(),TabWeeksList.getWeek_no(),
                                                        seriesOfNumbers.get(i),
                                                        TabDaysList.getDay_code(), mAttendanceCoursesItem.getCampus_no(), mAttendanceCoursesItem.getCourse_no(),
                                                        mAttendanceCoursesItem.getCourse_edition(), mAttendanceCoursesItem.getActivity_code(), mAttendanceCoursesItem.getSection(), PrefManager.readLanguage(AttendanceStudentsActivity.this));
                                            }
                                        }

                                        // The entry date is the time of this save, so the stored
                                        // edits count as newer than the students' own dates.
                                        String entry_time = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssX", Locale.ENGLISH).format(new Date());
                                        mydb.insert_attendance_entry_date_offline(entry_time, TabWeeksList.getWeek_no(),
                                                seriesOfNumbers.get(i),
                                                TabDaysList.getDay_code(), mAttendanceCoursesItem.getCampus_no(), mAttendanceCoursesItem.getCourse_no(),
                                                mAttendanceCoursesItem.getCourse_edition(), mAttendanceCoursesItem.getActivity_code(), mAttendanceCoursesItem.getSection(), PrefManager.readLanguage(AttendanceStudentsActivity.this)
                                        );
                                        mydb.update_Attendance_saved_offline(PrefManager.getUserId(AttendanceStudentsActivity.this), 1, TabWeeksList.getWeek_no(),
                                                seriesOfNumbers.get(i),
                                                TabDaysList.getDay_code(), mAttendanceCoursesItem.getCampus_no(), mAttendanceCoursesItem.getCourse_no(),
                                                mAttendanceCoursesItem.getCourse_edition(), mAttendanceCoursesItem.getActivity_code(), mAttendanceCoursesItem.getSection(), PrefManager.readLanguage(AttendanceStudentsActivity.this));

                                    }

                                }
                            }).setNegativeButton(R.string.cancel, null).show();
                            dialog.dismiss();
                        }
                        else{Toast.makeText(AttendanceStudentsActivity.this,getString(R.string.select_one_lecture),Toast.LENGTH_SHORT).show();
                        }
                    }

                }
            });
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Removes the first entry equal to courseId, which its only caller fills with a time code, and
     * returns whether one was removed. Each Integer is unboxed for the == test, so values are
     * compared. Null entries are skipped before unboxing. Example: [3, 5, 7] with 5 removes index
     * 1, leaving [3, 7], and returns true. With 9, the list is unchanged and it returns false.
     */
    boolean containint(List<Integer> source, int courseId) {
        boolean found = false;
        for (int i = 0; i < source.size(); i++) {
            if (source.get(i) != null) {
                if (source.get(i) == courseId) {
                    found = true;
                    source.remove(i);
                    break;
                }
            }
        }
        return found;
    }

    /**
     * Fetches this slot's students from the server and reports through callbacks. onSuccess runs
     * only for a 2xx body whose status is "success". onError runs when that handling throws or the
     * request fails. A 2xx body with another status, or a non-2xx response, shows an error text
     * and calls neither callback.
     */
    private void getAttendanceStudentsList(LastUpdateCallbacks callbacks) {
        // Shows the spinner and hides any earlier error text and retry button before the request
        // starts.
        loadingimage.setVisibility(View.VISIBLE);
        noData.setVisibility(View.GONE);
        tryagainbtn.setVisibility(View.GONE);
        // The stored semester is parsed with Integer.valueOf while the call is built, so it has to
        // be a numeric string. The last two arguments are fixed literals.
        final ApiInterface apiService = ApiClient.getClientOracle().create(ApiInterface.class);
        final retrofit2.Call<AttendanceStudentsResponse> call = apiService.getSemestersAttendanveStudents(PrefManager.getUserId(this),
                Integer.valueOf(PrefManager.getUserSemester(this)),
                mAttendanceCoursesItem.getCampus_no(),
                mAttendanceCoursesItem.getCourse_no(), mAttendanceCoursesItem.getCourse_edition(), mAttendanceCoursesItem.getActivity_code(), mAttendanceCoursesItem.getSection(), TabDaysList.getDay_code(), mTimeItem.getTime_code(), TabWeeksList.getWeek_no(), PrefManager.readLanguage(AttendanceStudentsActivity.this), 150, 0);
        // enqueue runs the request off the main thread. On Android, Retrofit delivers onResponse
        // and onFailure on the main thread, so the views are touched directly in both.
        call.enqueue(new Callback<AttendanceStudentsResponse>() {

            @Override
            public void onResponse(retrofit2.Call<AttendanceStudentsResponse> call, Response<AttendanceStudentsResponse> response) {
                // Every response, successful or not, first goes through checkTokenValidation with
                // its HTTP code. The body message is passed too when a body and a message exist.
                if(response.body()!=null&&response.body().getMessage()!=null){
                    Utils utils = new Utils();
                    utils.checkTokenValidation(response.code(),response.body().getMessage());}
                else{
                    Utils utils = new Utils();
                    utils.checkTokenValidation(response.code(),null);}
                loadingimage.setVisibility(View.INVISIBLE);

                final AttendanceStudentsResponse jsonResponse = response.body();
                // A 2xx code does not guarantee a body. With a null body, getStatus throws, and
                // the catch shows the connection error with the retry button and calls onError.
                if (response.isSuccessful()) {
                    try {

                        // The status is compared exactly, so only lowercase "success" counts.
                        // Exceptions thrown inside callbacks.onSuccess are caught here as well and
                        // become the connection error plus onError.
                        if (jsonResponse.getStatus().equals("success"))
                            callbacks.onSuccess(jsonResponse);
                        else {
                            noData.setVisibility(View.VISIBLE);
                            noData.setText(R.string.apiError);
                        }
                    } catch (Exception error) {
                        noData.setVisibility(View.VISIBLE);
                        tryagainbtn.setVisibility(View.VISIBLE);
                        noData.setText(R.string.connectionerror);
                        callbacks.onError(error);
                        error.printStackTrace();
                    }
                } else {
                    // Error codes show the retry button. The text falls back to the connection
                    // error whenever the body cannot be read.
                    try {
                        // error case

                        noData.setVisibility(View.VISIBLE);
                        tryagainbtn.setVisibility(View.VISIBLE);
                        if (jsonResponse.getMessage() != null)
                            noData.setText(jsonResponse.getMessage().toString());

                        else
                            noData.setText(R.string.connectionerror);

                    } catch (Exception error) {
                        error.printStackTrace();
                        noData.setText(R.string.connectionerror);
                    }
                }
            }

            @Override
            public void onFailure(retrofit2.Call<AttendanceStudentsResponse> call, Throwable error) {
                // Runs for a network failure or a response that cannot be converted. It hides the
                // spinner, shows the connection error with retry, and passes the throwable to
                // onError.
                loadingimage.setVisibility(View.INVISIBLE);
                noData.setVisibility(View.VISIBLE);
                tryagainbtn.setVisibility(View.VISIBLE);
                noData.setText(R.string.connectionerror);
                error.printStackTrace();
                callbacks.onError(error);
            }
        });
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position) {
        if (direction == ItemTouchHelper.LEFT||direction == ItemTouchHelper.RIGHT) {
            handleSwipeAction(viewHolder.getAdapterPosition());
        }

    }
    /**
     * Toggles one student: status 0 becomes 1, and any other value becomes 0, so a status of 2
     * also becomes 0. The in-memory row changes first, and notifying the adapter rebinds the
     * swiped row in place. The stored status and the slot's entry date are then written the same
     * way a tap writes them.
     */
    private void handleSwipeAction(int position) {
        AttendanceStudentItem item = mAttendanceStudentItem.get(position);

        if (item.getStatus()==0) {
            item.setStatus(1);
            adapter.notifyDataSetChanged();
            mydb.update_student_status(1, PrefManager.getUserId(this), item.getStudent_id(), TabWeeksList.getWeek_no(),
                    mTimeItem.getTime_code(), TabDaysList.getDay_code(), mAttendanceCoursesItem.getCampus_no(), mAttendanceCoursesItem.getCourse_no(),
                    mAttendanceCoursesItem.getCourse_edition(), mAttendanceCoursesItem.getActivity_code(), mAttendanceCoursesItem.getSection(), PrefManager.readLanguage(AttendanceStudentsActivity.this));
            Date dt = new Date();
            SimpleDateFormat formatdt = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssX", Locale.ENGLISH);
            String entry_time = formatdt.format(dt);
            mydb.update_Attendance_entry_date_offline(PrefManager.getUserId(this), entry_time,
                    TabWeeksList.getWeek_no(),
                    mTimeItem.getTime_code(),
                    TabDaysList.getDay_code(), mAttendanceCoursesItem.getCampus_no(), mAttendanceCoursesItem.getCourse_no(),
                    mAttendanceCoursesItem.getCourse_edition(), mAttendanceCoursesItem.getActivity_code(), mAttendanceCoursesItem.getSection(), PrefManager.readLanguage(AttendanceStudentsActivity.this));
        } else {
            item.setStatus(0);
            adapter.notifyDataSetChanged();
            mydb.update_student_status(0, PrefManager.getUserId(this), item.getStudent_id(), TabWeeksList.getWeek_no(),
                    mTimeItem.getTime_code(), TabDaysList.getDay_code(), mAttendanceCoursesItem.getCampus_no(), mAttendanceCoursesItem.getCourse_no(),
                    mAttendanceCoursesItem.getCourse_edition(), mAttendanceCoursesItem.getActivity_code(), mAttendanceCoursesItem.getSection(), PrefManager.readLanguage(AttendanceStudentsActivity.this));
            Date dt = new Date();
            SimpleDateFormat formatdt = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssX", Locale.ENGLISH);
            String entry_time = formatdt.format(dt);
            mydb.update_Attendance_entry_date_offline(PrefManager.getUserId(this), entry_time,
                    TabWeeksList.getWeek_no(),
                    mTimeItem.getTime_code(),
                    TabDaysList.getDay_code(), mAttendanceCoursesItem.getCampus_no(), mAttendanceCoursesItem.getCourse_no(),
                    mAttendanceCoursesItem.getCourse_edition(), mAttendanceCoursesItem.getActivity_code(), mAttendanceCoursesItem.getSection(), PrefManager.readLanguage(AttendanceStudentsActivity.this));
        }

    }

    /**
     * Sends the operation prepared in the popup for the current course section. On a "success"
     * payload, it clears the stored entry-date rows of every sent time code and shows a green
     * banner that slides away after two seconds. Other outcomes show an error text with retry. The
     * student list is not reloaded here.
     */
    private void getAttendanceOperation() {
        loadingimage.setVisibility(View.VISIBLE);
        noData.setVisibility(View.GONE);
        tryagainbtn.setVisibility(View.GONE);
        final ApiInterface apiService = ApiClient.getClientOracle().create(ApiInterface.class);
        // Uses the current course section's key fields plus the popup's operation item. The
        // semester must parse as a number here too.
        final Call<AttendanceOperationResponse> call = apiService.getAttendanceOperation(PrefManager.getUserId(this),
                Integer.valueOf(PrefManager.getUserSemester(this)),
                      mAttendanceCoursesItem.getCampus_no(),
                      mAttendanceCoursesItem.getCourse_no(),
                      mAttendanceCoursesItem.getCourse_edition(),
                      mAttendanceCoursesItem.getActivity_code(),
                      mAttendanceCoursesItem.getSection(), attenanceOperationItem, PrefManager.readLanguage(this));
        call.enqueue(new Callback<AttendanceOperationResponse>() {

            @Override
            public void onResponse(retrofit2.Call<AttendanceOperationResponse> call, Response<AttendanceOperationResponse> response) {
                if(response.body()!=null&&response.body().getMessage()!=null){
                    Utils utils = new Utils();
                    utils.checkTokenValidation(response.code(),response.body().getMessage());}
                else{
                    Utils utils = new Utils();
                    utils.checkTokenValidation(response.code(),null);}
                loadingimage.setVisibility(View.INVISIBLE);
                final AttendanceOperationResponse jsonResponse = response.body();
                if (response.isSuccessful()) {
                    try {

                        // Only the first payload entry's status is read. An empty payload or a
                        // null body throws and ends in the catch below with the connection error.
                        if (jsonResponse.getPayload().get(0).getStatus().equals("success")) {
                            Date dt = new Date();
                            SimpleDateFormat formatdt = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssX", Locale.ENGLISH);
                            formatdt.format(dt);
                            // Deletes the entry-date row for each time code that was sent. A null
                            // time-code list skips the loop.
                            if( attenanceOperationItem.getLectureItem().getTime_codes()!=null)
                            for (int i=0;i<attenanceOperationItem.getLectureItem().getTime_codes().size();i++)
                            { mydb.delete_Attendance_entry_date_offline(PrefManager.getUserId(AttendanceStudentsActivity.this),
                                    TabWeeksList.getWeek_no(),
                                    attenanceOperationItem.getLectureItem().getTime_codes().get(i),
                                    TabDaysList.getDay_code(), mAttendanceCoursesItem.getCampus_no(), mAttendanceCoursesItem.getCourse_no(),
                                    mAttendanceCoursesItem.getCourse_edition(), mAttendanceCoursesItem.getActivity_code(), mAttendanceCoursesItem.getSection(), PrefManager.readLanguage(AttendanceStudentsActivity.this)
                            );   }
                            // The connectivity banner is reused to report the successful submit in
                            // green.
                            connection_layout.setBackgroundColor(getResources().getColor(R.color.md_green_500));
                            connection_text.setText(getResources().getString(R.string.submit_successfully));
                            connection_layout.setVisibility(View.VISIBLE);
                            // isShown is true only when the layout and all its ancestors are
                            // visible and attached. That holds once the layout is set VISIBLE
                            // inside a visible window.
                            if (connection_layout.isShown()) {

                                final Animation slide_up = AnimationUtils.loadAnimation(AttendanceStudentsActivity.this, R.anim.slide_up);
                                // The no-argument Handler binds to the current thread's looper,
                                // the main thread here. It starts the slide-up 2000 ms after the
                                // banner appears.
                                new Handler().postDelayed(new Runnable(){
                                    public void run(){
                                        connection_layout.startAnimation(slide_up);
                                    }
                                }, 2000);

                                // The listener is set at once, before the delayed start, so it is
                                // in place when the animation begins.
                                slide_up.setAnimationListener(new Animation.AnimationListener() {
                                    @Override
                                    public void onAnimationStart(Animation arg0) {

                                        // A parent still draws a child with a running animation
                                        // even while the child is INVISIBLE. The slide therefore
                                        // plays while its space stays reserved, and GONE at the
                                        // end frees that space.
                                        connection_layout.setVisibility(View.INVISIBLE);
                                    }

                                    @Override
                                    public void onAnimationRepeat(Animation arg0) {

                                    }

                                    @Override
                                    public void onAnimationEnd(Animation arg0) {
                                        connection_layout.setVisibility(View.GONE);

                                    }
                                });
                            }
                        }  else {
                            noData.setVisibility(View.VISIBLE);
                            noData.setText(R.string.apiError);
                        }

                    } catch (Exception error) {
                        noData.setVisibility(View.VISIBLE);
                        tryagainbtn.setVisibility(View.VISIBLE);
                        noData.setText(R.string.connectionerror);
                        error.printStackTrace();
                    }
                }else {
                    // Error codes show the retry button. The text falls back to the connection
                    // error whenever the payload cannot be read.
                    try {
                        // error case

                        noData.setVisibility(View.VISIBLE);
                        tryagainbtn.setVisibility(View.VISIBLE);
                         if (jsonResponse.getPayload().get(0).getMessage() != null)
                            noData.setText(jsonResponse.getPayload().get(0).getMessage().toString());

                        else
                            noData.setText(R.string.connectionerror);

                    } catch (Exception error) {
                        error.printStackTrace();
                        noData.setText(R.string.connectionerror);
                    }
                }
            }

            @Override
            public void onFailure(retrofit2.Call<AttendanceOperationResponse> call, Throwable error) {
                // Shows the connection error with retry. The popup has already closed, so the
                // selection must be made again to resend.
                loadingimage.setVisibility(View.INVISIBLE);
                noData.setVisibility(View.VISIBLE);
                tryagainbtn.setVisibility(View.VISIBLE);
                noData.setText(R.string.connectionerror);
                error.printStackTrace();
            }
        });
    }
  /**
   * Builds a fresh adapter over the given list and sets it, so the screen shows that list from now
   * on. Its tap listener differs from onCreate's. It deletes the slot's entry-date row and inserts
   * a new one stamped now, instead of updating the existing row. The result is one fresh
   * entry-date row for the slot.
   */
  void setRecyclerViewer( ArrayList<AttendanceStudentItem> mAttendanceStudentItems  ){
      adapter = new AttendanceStudentAdapter(AttendanceStudentsActivity.this, TabWeeksList.getWeek_no(), mTimeItem.getTime_code(), TabDaysList.getDay_code(), mAttendanceCoursesItem, mAttendanceStudentItems, new AttenanceViewClickListener() {
          @Override
          public void attenanceViewListClicked(View v, int id, int state) {
           // The listener captures the parameter, so taps change the list this adapter shows even
           // if the field later points elsewhere.
           contain(mAttendanceStudentItems, id, state);
              mydb.delete_Attendance_entry_date_offline(PrefManager.getUserId(AttendanceStudentsActivity.this), TabWeeksList.getWeek_no(),
                      mTimeItem.getTime_code(),
                      TabDaysList.getDay_code(), mAttendanceCoursesItem.getCampus_no(), mAttendanceCoursesItem.getCourse_no(),
                      mAttendanceCoursesItem.getCourse_edition(), mAttendanceCoursesItem.getActivity_code(), mAttendanceCoursesItem.getSection(), PrefManager.readLanguage(AttendanceStudentsActivity.this));
              mydb.update_student_status(state,
                      PrefManager.getUserId(AttendanceStudentsActivity.this), id, TabWeeksList.getWeek_no(),
                      mTimeItem.getTime_code(),
                      TabDaysList.getDay_code(), mAttendanceCoursesItem.getCampus_no(), mAttendanceCoursesItem.getCourse_no(),
                      mAttendanceCoursesItem.getCourse_edition(), mAttendanceCoursesItem.getActivity_code(), mAttendanceCoursesItem.getSection(), PrefManager.readLanguage(AttendanceStudentsActivity.this));
              Date dt = new Date();
              SimpleDateFormat formatdt = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssX", Locale.ENGLISH);
              String entry_time = formatdt.format(dt);


              mydb.insert_attendance_entry_date_offline(entry_time, TabWeeksList.getWeek_no(),
                      mTimeItem.getTime_code(),
                      TabDaysList.getDay_code(), mAttendanceCoursesItem.getCampus_no(), mAttendanceCoursesItem.getCourse_no(),
                      mAttendanceCoursesItem.getCourse_edition(), mAttendanceCoursesItem.getActivity_code(), mAttendanceCoursesItem.getSection(), PrefManager.readLanguage(AttendanceStudentsActivity.this)
              );
          }
      });
      recyclerView.setAdapter(adapter);
     adapter.notifyDataSetChanged();
  }
    /**
     * Reacts to each connectivity broadcast. A red banner slides in when disconnected, and a green
     * one slides out when the connection returns. In every case, the saved-offline loader restarts
     * under a new id to resend stored records.
     */
    public class NetworkChangeReceiver extends BroadcastReceiver {
       Context mContext;
        @Override
        public void onReceive(final Context context, final Intent intent) {

            mContext = context;
            status = NetworkUtil.getConnectivityStatusString(mContext);

            if (status.equals("NOT_CONNECT")) {
                connection_layout.setBackgroundColor(getResources().getColor(R.color.red));
                connection_text.setText(getString(R.string.no_connection));

                // The slide-down plays only when the banner is not already on screen, so repeated
                // disconnected broadcasts do not replay it. The text and color are still refreshed
                // each time.
                if (!connection_layout.isShown()) {
                    Animation slide_down = AnimationUtils.loadAnimation(AttendanceStudentsActivity.this,
                            R.anim.slide_down);
                    connection_layout.startAnimation(slide_down);
                    // The listener is attached after startAnimation but in the same main-thread
                    // pass, before the first animation frame is drawn. onAnimationStart therefore
                    // still runs and makes the banner visible.
                    slide_down.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                            connection_layout.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }
                    });
                }
            }else {
                connection_layout.setBackgroundColor(getResources().getColor(R.color.md_green_500));
                connection_text.setText(getString(R.string.internet_connected));

                // Slides the banner out only if it is showing. A connected broadcast with the
                // banner hidden changes nothing visible beyond its text and color.
                if (connection_layout.isShown()) {

                    final Animation slide_up = AnimationUtils.loadAnimation(AttendanceStudentsActivity.this, R.anim.slide_up);

                    connection_layout.startAnimation(slide_up);

                    slide_up.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation arg0) {

                            connection_layout.setVisibility(View.INVISIBLE);
                        }

                        @Override
                        public void onAnimationRepeat(Animation arg0) {

                        }

                        @Override
                        public void onAnimationEnd(Animation arg0) {
                            connection_layout.setVisibility(View.GONE);

                        }
                    });
                }

            }
         // Runs for connected and disconnected states alike. While offline, the resend calls that
         // follow end in getSavedOperation's onFailure, which only logs and deletes nothing.
         getSupportLoaderManager().restartLoader(loaderid, null,  new LoaderAACallbacks());
            loaderid++;
        }

    }

    /**
     * Callbacks of loader 2, which reads this slot's stored students. They choose between the
     * stored copy, the server list and the shared student list.
     */
    public class LoaderACallbacks
            implements LoaderManager.LoaderCallbacks<ArrayList<AttendanceStudentItem>> {

        @Override
        public Loader<ArrayList<AttendanceStudentItem>> onCreateLoader(int id, Bundle args) {
            return new AttendanceStudentsLoader(AttendanceStudentsActivity.this, mAttendanceCoursesItem, TabWeeksList, TabDaysList, mTimeItem);
        }

        @Override
        public void onLoadFinished(Loader<ArrayList<AttendanceStudentItem>> loader, ArrayList<AttendanceStudentItem> data) {

            // A stored copy exists, so it becomes the current list. Loader 5 then reads the slot's
            // offline entry date to decide whether to keep that copy or refresh it from the
            // server.
            if (data != null) {
                mAttendanceStudentItem = data;
                getSupportLoaderManager().initLoader(5, null, new LoaderEntryDateOfflineCallbacks(mAttendanceStudentItem));
            } else {
                // No stored copy exists. Online, the server list is fetched and stored; offline,
                // loader 9 seeds this slot from the shared student list.
                if(Utils.isNetworkConnected()) {
                    getAttendanceStudentsList(new LastUpdateCallbacks() {
                        @Override
                        public void onSuccess(AttendanceStudentsResponse jsonResponse) {
                            // A new list is built so the server rows replace the previous ones
                            // rather than adding to them. The stored rows and the entry-date row
                            // are deleted first, so the inserts below replace what was stored for
                            // this slot.
                            mAttendanceStudentItem = new ArrayList<AttendanceStudentItem>();
                            mydb.delete_Attendance_Students(PrefManager.getUserId(AttendanceStudentsActivity.this),
                                    TabWeeksList.getWeek_no(),
                                    mTimeItem.getTime_code(),
                                    TabDaysList.getDay_code(), mAttendanceCoursesItem.getCampus_no(), mAttendanceCoursesItem.getCourse_no(),
                                    mAttendanceCoursesItem.getCourse_edition(), mAttendanceCoursesItem.getActivity_code(), mAttendanceCoursesItem.getSection(), PrefManager.readLanguage(AttendanceStudentsActivity.this));
                            mydb.delete_Attendance_entry_date_offline(PrefManager.getUserId(AttendanceStudentsActivity.this),
                                    TabWeeksList.getWeek_no(),
                                    mTimeItem.getTime_code(),
                                    TabDaysList.getDay_code(), mAttendanceCoursesItem.getCampus_no(), mAttendanceCoursesItem.getCourse_no(),
                                    mAttendanceCoursesItem.getCourse_edition(), mAttendanceCoursesItem.getActivity_code(), mAttendanceCoursesItem.getSection(), PrefManager.readLanguage(AttendanceStudentsActivity.this));

                            // Each server row is copied into the list and stored. Its last_update
                            // is kept as the row's entry date for later comparisons.
                            for (int i = 0; i < jsonResponse.getData().size(); i++) {
                                AttendanceStudentItem item = new AttendanceStudentItem();
                                item.setStatus(jsonResponse.getData().get(i).getStatus());
                                item.setLecture_date(jsonResponse.getData().get(i).getLecture_date());
                                item.setStudent_id(jsonResponse.getData().get(i).getStudent_id());
                                item.setStudent_name(jsonResponse.getData().get(i).getStudent_name());
                                item.setEntry_date(jsonResponse.getData().get(i).getLast_update());
                                mAttendanceStudentItem.add(item);
                                mydb.insert_attendance_students(String.valueOf(jsonResponse.getData().get(i).getStudent_id()),
                                        jsonResponse.getData().get(i).getStudent_name(),
                                        jsonResponse.getData().get(i).getLecture_date(),
                                        jsonResponse.getData().get(i).getStatus(),
                                        jsonResponse.getData().get(i).getLast_update(),
                                        TabWeeksList.getWeek_no(),
                                        mTimeItem.getTime_code(),
                                        TabDaysList.getDay_code(), mAttendanceCoursesItem.getCampus_no(), mAttendanceCoursesItem.getCourse_no(),
                                        mAttendanceCoursesItem.getCourse_edition(), mAttendanceCoursesItem.getActivity_code(), mAttendanceCoursesItem.getSection(), PrefManager.readLanguage(AttendanceStudentsActivity.this));
                            }

                            // The slot's entry date becomes the first server row's last_update.
                            // get(0) needs a non-empty data list. An empty list throws into
                            // getAttendanceStudentsList's catch, which shows the connection error.
                            mydb.insert_attendance_entry_date_offline(jsonResponse.getData().get(0).getLast_update(),
                                    TabWeeksList.getWeek_no(),
                                    mTimeItem.getTime_code(),
                                    TabDaysList.getDay_code(), mAttendanceCoursesItem.getCampus_no(), mAttendanceCoursesItem.getCourse_no(),
                                    mAttendanceCoursesItem.getCourse_edition(), mAttendanceCoursesItem.getActivity_code(), mAttendanceCoursesItem.getSection(), PrefManager.readLanguage(AttendanceStudentsActivity.this));
                            setRecyclerViewer(mAttendanceStudentItem);
                        }

                        @Override
                        public void onError(Throwable error) {

                        }
                    });
                }else { getSupportLoaderManager().initLoader(9, null, new LoaderSharedAttendanceStudentseCallbacks());}
            }


        }

        @Override
        public void onLoaderReset(Loader<ArrayList<AttendanceStudentItem>> loader) {
        }

    }

    /**
     * Resends one record saved offline. It builds a course item from the record's key fields and
     * loads the students stored for its week, day and time code. It then hands them to
     * getSavedOperation.
     */
    public class LoaderStudentCallbacks
            implements LoaderManager.LoaderCallbacks<ArrayList<AttendanceStudentItem>> {

        AttendanceEntyDateOfflineItem mAttendanceEntyDateOfflineItem;
        private LoaderStudentCallbacks(AttendanceEntyDateOfflineItem mAttendanceEntyDateOfflineItem) {
            this.mAttendanceEntyDateOfflineItem=mAttendanceEntyDateOfflineItem;
        }

        @Override
        public Loader<ArrayList<AttendanceStudentItem>> onCreateLoader(int id, Bundle args) {
            AttendanceCoursesItem coursesItem =new AttendanceCoursesItem();
            coursesItem.setCourse_no(mAttendanceEntyDateOfflineItem.getCourse_no());
            coursesItem.setCourse_edition(mAttendanceEntyDateOfflineItem.getCourse_edition());
            coursesItem.setActivity_code(mAttendanceEntyDateOfflineItem.getActivity_code());
            coursesItem.setSection(mAttendanceEntyDateOfflineItem.getSection());
            coursesItem.setCampus_no(mAttendanceEntyDateOfflineItem.getCampus_no());
            return new AttendanceSavedofflineStudentsLoader(AttendanceStudentsActivity.this,
                     coursesItem,
                    mAttendanceEntyDateOfflineItem.getWeek_no(), mAttendanceEntyDateOfflineItem.getDay_code(),mAttendanceEntyDateOfflineItem.getTime_code());
        }

        @Override
        public void onLoadFinished(Loader<ArrayList<AttendanceStudentItem>> loader, ArrayList<AttendanceStudentItem> data) {
           // This local mTimeItem is a one-element list holding the record's time code. It hides
           // the static field of the same name inside this method.
           List<Integer> mTimeItem= new ArrayList<Integer>();
            mTimeItem.add(mAttendanceEntyDateOfflineItem.getTime_code());
            lectureItem lectureItemManual = new lectureItem();
            lectureItemManual.setDay_code(mAttendanceEntyDateOfflineItem.getDay_code());
            lectureItemManual.setWeek_no(mAttendanceEntyDateOfflineItem.getWeek_no());
            lectureItemManual.setTime_codes(mTimeItem);
            // The lecture date comes from the first stored student when any exist. An empty or
            // null list leaves it unset and is still sent as the student list.
            if (data != null && !data.isEmpty())
                lectureItemManual.setLecture_date(data.get(0).getLecture_date());

            AttenanceOperationItem   attenanceOperationItem = new AttenanceOperationItem();
            attenanceOperationItem.setLectureItem(lectureItemManual);
            attenanceOperationItem.setAttendanceStudentItem(data);
            getSavedOperation(  mAttendanceEntyDateOfflineItem, attenanceOperationItem);

        }

        @Override
        public void onLoaderReset(Loader<ArrayList<AttendanceStudentItem>> loader) {
        }

    }

    /**
     * Callbacks of loader 5, which reads this slot's offline entry date. Using the stored students
     * passed in, they decide what to show.
     */
    public class LoaderEntryDateOfflineCallbacks
            implements LoaderManager.LoaderCallbacks<ArrayList<AttendanceEntyDateOfflineItem>> {
        ArrayList<AttendanceStudentItem> mAttendanceStudentItems;

        private LoaderEntryDateOfflineCallbacks(ArrayList<AttendanceStudentItem> mAttendanceStudentItem) {
            this.mAttendanceStudentItems=mAttendanceStudentItem;
        }
        @Override
        public Loader<ArrayList<AttendanceEntyDateOfflineItem>> onCreateLoader(int id, Bundle args) {
            return new AttendanceEntryDateOfflineLoader(AttendanceStudentsActivity.this, mAttendanceCoursesItem, TabWeeksList, TabDaysList, mTimeItem);
        }

        @Override
        public void onLoadFinished(Loader<ArrayList<AttendanceEntyDateOfflineItem>> loader, ArrayList<AttendanceEntyDateOfflineItem> data) {
            // Offline, the stored list is shown as it is. Online, the server list is fetched first
            // and compared. A failed fetch leaves the error text on screen and does not show the
            // stored list.
            if (Utils.isNetworkConnected()) {
                getAttendanceStudentsList( new LastUpdateCallbacks() {
                    @Override
                    public void onSuccess(AttendanceStudentsResponse jsonResponse) {
                        // When the first server row has no last_update, the stored list is kept.
                        // Reading that row needs at least one server row; an empty list throws
                        // into the fetch's catch.
                        if (jsonResponse.getData().get(0).getLast_update() == null) {
                            setRecyclerViewer(mAttendanceStudentItems);
                        } else  if (jsonResponse.getData().get(0).getLast_update() != null) {

                            // With entry-date data, dt1 is that row's time, and dt2 is the stored
                            // first student's entry date, which was the server's last_update at
                            // the last sync. Both start as the current time and keep it if their
                            // string is null or fails to parse. A parse failure on the first
                            // string also skips parsing the second.
                            if (data != null) {
                                SimpleDateFormat myFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssX", Locale.ENGLISH);
                                Date dt1=new Date();
                                Date dt2=new Date();
                                try {
                                    if(data.get(0).getEntry_date()!=null)
                                    dt1 = myFormat.parse(data.get(0).getEntry_date());
                                    if( mAttendanceStudentItems.get(0).getEntry_date()!=null)
                                    dt2 = myFormat.parse( mAttendanceStudentItems.get(0).getEntry_date());
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }

                                // A later local stamp keeps the stored list. Example: rows synced
                                // with last_update T, then a tap stamps T plus some minutes, so
                                // dt1 is after dt2 and the stored edits stay. Right after a sync,
                                // both hold T, after() is false, and the server list replaces the
                                // stored one. When both keep their defaults, dt1 was created
                                // first, so it is not after dt2.
                                if (dt1.after(dt2)){
                                    setRecyclerViewer(mAttendanceStudentItems);
                                }
                                else{
                                    // Server refresh, using the same steps as the no-stored-copy
                                    // path in LoaderACallbacks: delete the stored rows and entry
                                    // date, store the server rows and first last_update, then show
                                    // the new list.
                                    mAttendanceStudentItem = new ArrayList<AttendanceStudentItem>();
                                    mydb.delete_Attendance_Students(PrefManager.getUserId(AttendanceStudentsActivity.this),
                                            TabWeeksList.getWeek_no(),
                                            mTimeItem.getTime_code(),
                                            TabDaysList.getDay_code(), mAttendanceCoursesItem.getCampus_no(), mAttendanceCoursesItem.getCourse_no(),
                                            mAttendanceCoursesItem.getCourse_edition(), mAttendanceCoursesItem.getActivity_code(), mAttendanceCoursesItem.getSection(), PrefManager.readLanguage(AttendanceStudentsActivity.this));
                                    mydb.delete_Attendance_entry_date_offline(PrefManager.getUserId(AttendanceStudentsActivity.this),
                                            TabWeeksList.getWeek_no(),
                                            mTimeItem.getTime_code(),
                                            TabDaysList.getDay_code(), mAttendanceCoursesItem.getCampus_no(), mAttendanceCoursesItem.getCourse_no(),
                                            mAttendanceCoursesItem.getCourse_edition(), mAttendanceCoursesItem.getActivity_code(), mAttendanceCoursesItem.getSection(), PrefManager.readLanguage(AttendanceStudentsActivity.this));
                                    for (int i = 0; i < jsonResponse.getData().size(); i++) {
                                        AttendanceStudentItem item = new AttendanceStudentItem();
                                        item.setStatus(jsonResponse.getData().get(i).getStatus());
                                        item.setLecture_date(jsonResponse.getData().get(i).getLecture_date());
                                        item.setStudent_id(jsonResponse.getData().get(i).getStudent_id());
                                        item.setStudent_name(jsonResponse.getData().get(i).getStudent_name());
                                        item.setEntry_date(jsonResponse.getData().get(i).getLast_update());
                                        mAttendanceStudentItem.add(item);
                                        mydb.insert_attendance_students(String.valueOf(jsonResponse.getData().get(i).getStudent_id()),
                                                jsonResponse.getData().get(i).getStudent_name(),
                                                jsonResponse.getData().get(i).getLecture_date(),
                                                jsonResponse.getData().get(i).getStatus(),
                                                jsonResponse.getData().get(i).getLast_update(),
                                                TabWeeksList.getWeek_no(),
                                                mTimeItem.getTime_code(),
                                                TabDaysList.getDay_code(), mAttendanceCoursesItem.getCampus_no(), mAttendanceCoursesItem.getCourse_no(),
                                                mAttendanceCoursesItem.getCourse_edition(), mAttendanceCoursesItem.getActivity_code(), mAttendanceCoursesItem.getSection(), PrefManager.readLanguage(AttendanceStudentsActivity.this));
                                    }

                                    mydb.insert_attendance_entry_date_offline(jsonResponse.getData().get(0).getLast_update(),
                                            TabWeeksList.getWeek_no(),
                                            mTimeItem.getTime_code(),
                                            TabDaysList.getDay_code(), mAttendanceCoursesItem.getCampus_no(), mAttendanceCoursesItem.getCourse_no(),
                                            mAttendanceCoursesItem.getCourse_edition(), mAttendanceCoursesItem.getActivity_code(), mAttendanceCoursesItem.getSection(), PrefManager.readLanguage(AttendanceStudentsActivity.this)
                                    );
                                    setRecyclerViewer(mAttendanceStudentItem);
                                }
                            } else {
                                // No entry-date data, so the server list replaces the stored one
                                // in the same way.
                                mAttendanceStudentItem = new ArrayList<AttendanceStudentItem>();
                                mydb.delete_Attendance_Students(PrefManager.getUserId(AttendanceStudentsActivity.this),
                                        TabWeeksList.getWeek_no(),
                                        mTimeItem.getTime_code(),
                                        TabDaysList.getDay_code(), mAttendanceCoursesItem.getCampus_no(), mAttendanceCoursesItem.getCourse_no(),
                                        mAttendanceCoursesItem.getCourse_edition(), mAttendanceCoursesItem.getActivity_code(), mAttendanceCoursesItem.getSection(), PrefManager.readLanguage(AttendanceStudentsActivity.this));
                                mydb.delete_Attendance_entry_date_offline(PrefManager.getUserId(AttendanceStudentsActivity.this),
                                        TabWeeksList.getWeek_no(),
                                        mTimeItem.getTime_code(),
                                        TabDaysList.getDay_code(), mAttendanceCoursesItem.getCampus_no(), mAttendanceCoursesItem.getCourse_no(),
                                        mAttendanceCoursesItem.getCourse_edition(), mAttendanceCoursesItem.getActivity_code(), mAttendanceCoursesItem.getSection(), PrefManager.readLanguage(AttendanceStudentsActivity.this));
                                for (int i = 0; i < jsonResponse.getData().size(); i++) {
                                    AttendanceStudentItem item = new AttendanceStudentItem();
                                    item.setStatus(jsonResponse.getData().get(i).getStatus());
                                    item.setLecture_date(jsonResponse.getData().get(i).getLecture_date());
                                    item.setStudent_id(jsonResponse.getData().get(i).getStudent_id());
                                    item.setStudent_name(jsonResponse.getData().get(i).getStudent_name());
                                    item.setEntry_date(jsonResponse.getData().get(i).getLast_update());
                                    mAttendanceStudentItem.add(item);
                                    mydb.insert_attendance_students(String.valueOf(jsonResponse.getData().get(i).getStudent_id()),
                                            jsonResponse.getData().get(i).getStudent_name(),
                                            jsonResponse.getData().get(i).getLecture_date(),
                                            jsonResponse.getData().get(i).getStatus(),
                                            jsonResponse.getData().get(i).getLast_update(),
                                            TabWeeksList.getWeek_no(),
                                            mTimeItem.getTime_code(),
                                            TabDaysList.getDay_code(), mAttendanceCoursesItem.getCampus_no(), mAttendanceCoursesItem.getCourse_no(),
                                            mAttendanceCoursesItem.getCourse_edition(), mAttendanceCoursesItem.getActivity_code(), mAttendanceCoursesItem.getSection(), PrefManager.readLanguage(AttendanceStudentsActivity.this));
                                }

                                mydb.insert_attendance_entry_date_offline(jsonResponse.getData().get(0).getLast_update(),
                                        TabWeeksList.getWeek_no(),
                                        mTimeItem.getTime_code(),
                                        TabDaysList.getDay_code(), mAttendanceCoursesItem.getCampus_no(), mAttendanceCoursesItem.getCourse_no(),
                                        mAttendanceCoursesItem.getCourse_edition(), mAttendanceCoursesItem.getActivity_code(), mAttendanceCoursesItem.getSection(), PrefManager.readLanguage(AttendanceStudentsActivity.this)
                                );
                                setRecyclerViewer(mAttendanceStudentItem);
                            }


                        }


                    }

                    @Override
                    public void onError(Throwable error) {

                    }
                });
            }else   setRecyclerViewer(mAttendanceStudentItems);
        }

        @Override
        public void onLoaderReset(Loader<ArrayList<AttendanceEntyDateOfflineItem>> loader) {
        }

    }

    /**
     * Callbacks of the resend loader. Each record it returns gets its own LoaderStudentCallbacks,
     * and a record for the current slot also shows the offline banner.
     */
    public class LoaderAACallbacks
            implements LoaderManager.LoaderCallbacks<ArrayList<AttendanceEntyDateOfflineItem>> {

        @Override
        public Loader<ArrayList<AttendanceEntyDateOfflineItem>> onCreateLoader(int id, Bundle args) {
            // The loader receives no slot. Records may belong to other slots and courses, which is
            // why each is matched against the current slot below and resent with its own key
            // fields.
            return new AttendanceSavedOfflineLoader(AttendanceStudentsActivity.this);
        }

        @Override
        public void onLoadFinished(Loader<ArrayList<AttendanceEntyDateOfflineItem>> loader, ArrayList<AttendanceEntyDateOfflineItem> data) {
            if (data != null) {
                for(int i=0;i<data.size();i++){
                    // A record matching this screen's week, day and time code turns on the offline
                    // banner. getSavedOperation hides the banner after a confirmed resend.
                    if(data.get(i).getWeek_no()==TabWeeksList.getWeek_no()&&
                            data.get(i).getDay_code()==TabDaysList.getDay_code()&&
                            data.get(i).getTime_code()==mTimeItem.getTime_code()
                    )
                        offline_date.setVisibility(View.VISIBLE);

                    getSupportLoaderManager().restartLoader(Aloaderid, null, new LoaderStudentCallbacks( data.get(i)));

                    loaderid++;
                }

            }

        }

        @Override
        public void onLoaderReset(Loader<ArrayList<AttendanceEntyDateOfflineItem>> loader) {

        }
    }

    /**
     * Callbacks of loader 9, used offline when no stored copy exists. Each shared student becomes
     * a row with status 0 and no lecture or entry date, both in the list and in the stored slot.
     * The list is then shown.
     */
    public class LoaderSharedAttendanceStudentseCallbacks
            implements LoaderManager.LoaderCallbacks<ArrayList<SharedAttendanceStudentItem>> {
        @Override
        public Loader<ArrayList<SharedAttendanceStudentItem>> onCreateLoader(int id, Bundle args) {
            return new SharedStudentsListLoader(AttendanceStudentsActivity.this, mAttendanceCoursesItem);
        }

        @Override
        public void onLoadFinished(Loader<ArrayList<SharedAttendanceStudentItem>> loader, ArrayList<SharedAttendanceStudentItem> data) {
            // The slot's existing stored rows are deleted first so the seeded rows replace them.
            // The new rows are appended to the current field list without clearing it.
            if (data != null) {
                mydb.delete_Attendance_Students(PrefManager.getUserId(AttendanceStudentsActivity.this),
                        TabWeeksList.getWeek_no(),
                        mTimeItem.getTime_code(),
                        TabDaysList.getDay_code(), mAttendanceCoursesItem.getCampus_no(), mAttendanceCoursesItem.getCourse_no(),
                        mAttendanceCoursesItem.getCourse_edition(), mAttendanceCoursesItem.getActivity_code(), mAttendanceCoursesItem.getSection(), PrefManager.readLanguage(AttendanceStudentsActivity.this));
                for (int i = 0; i < data.size(); i++) {
                    AttendanceStudentItem item = new AttendanceStudentItem();
                    item.setStatus(0);
                    item.setLecture_date(null);
                    item.setStudent_id(data.get(i).getStudent_id());
                    item.setStudent_name(data.get(i).getStudent_name());
                    item.setEntry_date(null);
                    mAttendanceStudentItem.add(item);
                    mydb.insert_attendance_students(String.valueOf(data.get(i).getStudent_id()),
                            data.get(i).getStudent_name(),
                            null,
                            0,
                            null,
                            TabWeeksList.getWeek_no(),
                            mTimeItem.getTime_code(),
                            TabDaysList.getDay_code(),
                            mAttendanceCoursesItem.getCampus_no(),
                            mAttendanceCoursesItem.getCourse_no(),
                            mAttendanceCoursesItem.getCourse_edition(),
                            mAttendanceCoursesItem.getActivity_code(),
                            mAttendanceCoursesItem.getSection(), PrefManager.readLanguage(AttendanceStudentsActivity.this));
                }


                setRecyclerViewer(mAttendanceStudentItem);
            } else {
                // A null result shows the connection error with the retry button.
                noData.setVisibility(View.VISIBLE);
                tryagainbtn.setVisibility(View.VISIBLE);
                noData.setText(R.string.connectionerror);
            }

        }

        @Override
        public void onLoaderReset(Loader<ArrayList<SharedAttendanceStudentItem>> loader) {
        }
    }



    /**
     * Sends one stored record to the server using the record's own course fields. On a "success"
     * payload, it deletes that record's entry-date row, slides the offline banner away and
     * restarts the resend loader. Any other result, or a failure, is only logged, and nothing is
     * deleted.
     */
    private void getSavedOperation(AttendanceEntyDateOfflineItem dateOfflineItem,
                                   AttenanceOperationItem attenanceOperationdata) {


        final ApiInterface apiService = ApiClient.getClientOracle().create(ApiInterface.class);
        final Call<AttendanceOperationResponse> call = apiService.getAttendanceOperation(PrefManager.getUserId(this),
                Integer.valueOf(PrefManager.getUserSemester(this)),
                dateOfflineItem.getCampus_no(),
                dateOfflineItem.getCourse_no(),
                dateOfflineItem.getCourse_edition(),
                dateOfflineItem.getActivity_code(), dateOfflineItem.getSection(), attenanceOperationdata, PrefManager.readLanguage(this));
        call.enqueue(new Callback<AttendanceOperationResponse>() {

            @Override
            public void onResponse(retrofit2.Call<AttendanceOperationResponse> call, Response<AttendanceOperationResponse> response) {
                if(response.body()!=null&&response.body().getMessage()!=null){
                    Utils utils = new Utils();
                    utils.checkTokenValidation(response.code(),response.body().getMessage());}
                else{
                    Utils utils = new Utils();
                    utils.checkTokenValidation(response.code(),null);}

                // No spinner or error text is touched in this callback. Outcomes other than
                // success reach only the log.
                final AttendanceOperationResponse jsonResponse = response.body();
                if (response.isSuccessful()) {
                    try {

                        if (jsonResponse.getPayload().get(0).getStatus().equals("success")) {
                            // The delete uses the record's own week, day and time code. The
                            // time-code list is only checked for null.
                            if( attenanceOperationdata.getLectureItem().getTime_codes()!=null){
                                // A local helper is opened for this delete; it hides the static
                                // mydb inside this block.
                                DatabaseHelper mydb = new DatabaseHelper(App.getContext());
                                mydb.delete_Attendance_entry_date_offline(PrefManager.getUserId(AttendanceStudentsActivity.this),
                                        dateOfflineItem.getWeek_no(),
                                        dateOfflineItem.getTime_code(),
                                        dateOfflineItem.getDay_code(), dateOfflineItem.getCampus_no(), dateOfflineItem.getCourse_no(),
                                        dateOfflineItem.getCourse_edition(), dateOfflineItem.getActivity_code(), dateOfflineItem.getSection(), PrefManager.readLanguage(AttendanceStudentsActivity.this)
                                );
                            }

                            // The offline banner is animated out on every successful resend,
                            // whether or not it is showing.
                            final Animation slide_up = AnimationUtils.loadAnimation(AttendanceStudentsActivity.this, R.anim.slide_up);

                            offline_date.startAnimation(slide_up);

                            slide_up.setAnimationListener(new Animation.AnimationListener() {
                                @Override
                                public void onAnimationStart(Animation arg0) {

                                    offline_date.setVisibility(View.INVISIBLE);
                                }

                                @Override
                                public void onAnimationRepeat(Animation arg0) {

                                }

                                @Override
                                public void onAnimationEnd(Animation arg0) {
                                    offline_date.setVisibility(View.GONE);

                                }
                            });

                            // Restarts the saved-offline query under the fixed id Aloaderid, so
                            // the saved records are read again and resent.
                            getSupportLoaderManager().restartLoader(Aloaderid, null, new LoaderAACallbacks());
                            loaderid++;
                        }}catch (Exception error){ error.printStackTrace();}
                }
            }


            @Override
            public void onFailure(retrofit2.Call<AttendanceOperationResponse> call, Throwable error) {

                // Failures are only logged, and the stored record is left untouched.
                error.printStackTrace();
            }
        });
    }

}
