/*
 * Shows the attendance weeks of one course as swipeable tabs, with each week's day list, and opens
 * on the active week. When the device is online, it requests the semester's weeks from the API and
 * only then requests the course's days. Both results are then handed to the pager adapter and
 * written to the local database, and a separate request refreshes the cached student list for the
 * course. When offline, a weeks loader runs first, and its result starts a days loader that builds
 * the same adapter. The course arrives through a static field set by start(), and the weeks index
 * to select is shared through IsActive.
 */
package uqu.edu.sa.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uqu.edu.sa.APIHandler.ApiClient;
import uqu.edu.sa.APIHandler.ApiInterface;
import uqu.edu.sa.APIHandler.ResponseOracle.DaysResponse;
import uqu.edu.sa.APIHandler.ResponseOracle.InstructorsSemestersCourseStudentsResponse;
import uqu.edu.sa.APIHandler.ResponseOracle.WeeksResponse;
import uqu.edu.sa.Model.AttendanceCoursesItem;
import uqu.edu.sa.Model.InstructorsSemesterCourseStudentsItem;
import uqu.edu.sa.Model.SemesterDayItem;
import uqu.edu.sa.Model.SemesterWeekItem;
import uqu.edu.sa.R;
import uqu.edu.sa.adapters.attendance.AttendanceFragmentPagerAdapter;
import uqu.edu.sa.callbacks.DaysCallbacks;
import uqu.edu.sa.database.DatabaseHelper;
import uqu.edu.sa.loader.AttendanceDaysLoader;
import uqu.edu.sa.loader.AttendanceWeeksLoader;
import uqu.edu.sa.utils.App;
import uqu.edu.sa.utils.PrefManager;
import uqu.edu.sa.utils.Utils;

public class AttendanceWeeksanddaysActivity extends AppCompatActivity {
    /**
     * Set by start() instead of being put in the Intent extras. onCreate, both loaders and all
     * three API calls read this one class-wide value, so opening another course replaces it for
     * every instance.
     */
    private static AttendanceCoursesItem attendanceCoursesItem;
    /**
     * Index of the week page to show first. Each path that builds weeks overwrites it with the
     * last index whose is_active is 1, so flags [0,1,0] give 1 and [1,0,1] give 2. If no week is
     * active, it stays at its previous value, initially 0.
     */
    int IsActive = 0;
    /**
     * Static helper that is replaced with a new DatabaseHelper on each successful weeks or
     * students response. The days callback writes through whichever instance is current at that
     * moment.
     */
    static DatabaseHelper mydb;

    /**
     * Stores the course statically and then launches the activity. The course must be set here
     * before onCreate runs, or the activity closes itself.
     */
    public static void start(Context context, AttendanceCoursesItem attendanceCoursesItem1) {
        Intent intent = new Intent(context, AttendanceWeeksanddaysActivity.class);
        attendanceCoursesItem = attendanceCoursesItem1;
        context.startActivity(intent);
    }

    private TabLayout tabLayout;
    private ViewPager viewPager;
    private InstructorsSemesterCourseStudentsItem mInstructorsSemesterCourseStudentsItem;
    private ProgressBar loadingimage;
    private TextView noData;
    private Button tryagainbtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a course, every request and loader here would dereference null, so the activity
        // ends before inflating its layout.
        if (attendanceCoursesItem == null) {
            finish();
            return;
        }
        setContentView(R.layout.attendance_weeks_activity);
        // The locale and language are applied right after the layout is set, before the toolbar
        // and the other views are looked up.
        App.setLocal(this);

        App.setLanguage(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        // Find the view pager that will allow the user to swipe between fragments
        viewPager = findViewById(R.id.viewpager);
        loadingimage = findViewById(R.id.loadingimage);
        noData = findViewById(R.id.tv_no_data);
        tryagainbtn = findViewById(R.id.tryagainbtn);
        // Retrying relaunches this activity with the same static course and finishes the current
        // one, so every request starts over from onCreate.
        tryagainbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AttendanceWeeksanddaysActivity.start(AttendanceWeeksanddaysActivity.this, attendanceCoursesItem);
                finish();
            }
        });
        // Find the tab layout that shows the tabs
        tabLayout = findViewById(R.id.sliding_tabs);
        // Connect the tab layout with the view pager.
        // This will
        // 1. Update the tab layout when the view pager is swiped
        // 2. Update the view pager when a tab is selected
        // 3. Set the tab layout's tab names with the view pager's adapter's titles
        // by calling getPageTitle()
        tabLayout.setupWithViewPager(viewPager);
        // Online, the weeks and students requests are enqueued together and may finish in either
        // order. Only the days request waits for weeks to succeed.
        if (Utils.isNetworkConnected()) {
            getAttendanceWeeks();
            getSemestersCourseStudents();
        } else {
            // Loader id 1 loads weeks. Its callbacks start loader id 2 for days, so the offline
            // pager is built only after both loads finish.
            getSupportLoaderManager().initLoader(1, null, new LoaderWeeksCallbacks());
        }
        // Any stored language other than "en" selects the Kufi font. ViewPump.init installs the
        // interceptor globally for later inflations through the wrapped context from
        // attachBaseContext.
        if (PrefManager.readLanguage(AttendanceWeeksanddaysActivity.this).equals("en")) {
            ViewPump.init(ViewPump.builder()
                    .addInterceptor(new CalligraphyInterceptor(
                            new CalligraphyConfig.Builder()
                                    .setDefaultFontPath("ElMessiri-Medium.ttf")
                                    .setFontAttrId(R.attr.fontPath)
                                    .build()))
                    .build());
        } else {
            ViewPump.init(ViewPump.builder()
                    .addInterceptor(new CalligraphyInterceptor(
                            new CalligraphyConfig.Builder()
                                    .setDefaultFontPath("DroidKufi-Regular.ttf")
                                    .setFontAttrId(R.attr.fontPath)
                                    .build()))
                    .build());
        }

    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context routes view inflation through ViewPump, so the Calligraphy
        // interceptor configured in onCreate can apply fonts.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onResume() {
        super.onResume();

        // The action bar may be missing. The resulting exception is caught and logged, so the
        // title is simply not set.
        try {
            getSupportActionBar().setTitle(R.string.attendanceweeks);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow behaves exactly like the back button. Returning true marks the
        // navigation as handled.
        onBackPressed();
        return true;
    }


    /**
     * Second stage of the offline path. It keeps the weeks produced by the weeks loader so that,
     * once days arrive, the same adapter as the online path can be built from both lists.
     */
    public class LoaderDaysCallbacks implements LoaderManager.LoaderCallbacks<ArrayList<SemesterDayItem>> {
        ArrayList<SemesterWeekItem> semesterWeekItems;

        public LoaderDaysCallbacks(ArrayList<SemesterWeekItem> semesterWeekItems) {
            // The list is held by reference, not copied.
            this.semesterWeekItems = semesterWeekItems;
        }

        @NonNull
        @Override
        public Loader<ArrayList<SemesterDayItem>> onCreateLoader(int id, @Nullable Bundle args) {
            // The days loader is tied to the static course, so it reflects whichever course
            // start() stored last.
            return new AttendanceDaysLoader(AttendanceWeeksanddaysActivity.this, attendanceCoursesItem);
        }

        @Override
        public void onLoadFinished(@NonNull Loader<ArrayList<SemesterDayItem>> loader, final ArrayList<SemesterDayItem> semesterDayItems) {

            if (semesterDayItems != null) {
                // Recomputes the active week on the offline path, because the online loop that
                // normally sets IsActive did not run.
                for (int i = 0; i < semesterWeekItems.size(); i++) {
                    if (semesterWeekItems.get(i).getIs_active() == 1) {
                        IsActive = i;
                    }
                }
                // The adapter gets every week and the single day list for the course. Selecting
                // IsActive right after makes the pager open on the active week.
                viewPager.setAdapter(new AttendanceFragmentPagerAdapter(getSupportFragmentManager(), AttendanceWeeksanddaysActivity.this, attendanceCoursesItem, semesterWeekItems, semesterDayItems));
                viewPager.setCurrentItem(IsActive);
            } else {
                // A null days result shows the API error text. The pager stays without an adapter,
                // and no retry button is shown.
                noData.setVisibility(View.VISIBLE);
                noData.setText(R.string.apiError);
            }

        }

        @Override
        public void onLoaderReset(@NonNull Loader<ArrayList<SemesterDayItem>> loader) {

        }
    }

    /**
     * First stage of the offline path. It produces weeks and, on success, hands them on to the
     * days loader.
     */
    public class LoaderWeeksCallbacks implements LoaderManager.LoaderCallbacks<ArrayList<SemesterWeekItem>> {
        @NonNull
        @Override
        public Loader<ArrayList<SemesterWeekItem>> onCreateLoader(int id, @Nullable Bundle args) {
            return new AttendanceWeeksLoader(AttendanceWeeksanddaysActivity.this);
        }

        @Override
        public void onLoadFinished(@NonNull Loader<ArrayList<SemesterWeekItem>> loader, final ArrayList<SemesterWeekItem> semesterWeekItems) {
            if (semesterWeekItems != null) {
                // Chains the loaders: the days loader is created only when a weeks list exists,
                // with the weeks passed in through the callbacks' constructor.
                getSupportLoaderManager().initLoader(2, null, new LoaderDaysCallbacks(semesterWeekItems));
            } else {
                noData.setVisibility(View.VISIBLE);
                noData.setText(R.string.apiError);
            }
        }

        @Override
        public void onLoaderReset(@NonNull Loader<ArrayList<SemesterWeekItem>> loader) {

        }
    }


    // Course students
    private void getSemestersCourseStudents() {
        // Fetches the course's students for the current user, semester, course, activity code and
        // section, in the stored language. The semester preference is parsed with Integer.valueOf.
        ApiInterface restOracle = ApiClient.getClientOracle().create(ApiInterface.class);
        Call<InstructorsSemestersCourseStudentsResponse> call = restOracle.getInstructorsSemesterCourseResponse(PrefManager.getUserId(this), Integer.valueOf(PrefManager.getUserSemester(this)), attendanceCoursesItem.getCourse_no(), attendanceCoursesItem.getActivity_code(), attendanceCoursesItem.getSection(), 150, 0, PrefManager.readLanguage(this));

        call.enqueue(new Callback<InstructorsSemestersCourseStudentsResponse>() {
            @Override
            public void onResponse(Call<InstructorsSemestersCourseStudentsResponse> call, Response<InstructorsSemestersCourseStudentsResponse> response) {
                // Token validity is checked on every response, passing the body's message when one
                // exists and null otherwise.
                if (response.body() != null && response.body().getMessage() != null)
                    new Utils().checkTokenValidation(response.code(), response.body().getMessage());
                else new Utils().checkTokenValidation(response.code(), null);

                InstructorsSemestersCourseStudentsResponse res = response.body();
                if (response.isSuccessful()) {
                    //insert students into database
                    mydb = new DatabaseHelper(App.getContext());
                    try {
                        // If the body is null, this call throws, and the catch below shows the API
                        // error text.
                        if (res.getStatus().equals("success")) {//Api call Success
                            // Cached students are replaced only when the server returns at least
                            // one student. An empty list keeps whatever was stored before, and the
                            // delete runs first so entries are not duplicated.
                            if (res.getData().size() > 0) {
                                mydb.delete_shared_Attendance_Students(PrefManager.getUserId(AttendanceWeeksanddaysActivity.this), attendanceCoursesItem.getCourse_no(),
                                        attendanceCoursesItem.getCourse_edition(), attendanceCoursesItem.getActivity_code(), attendanceCoursesItem.getSection(), attendanceCoursesItem.getCampus_no(), PrefManager.readLanguage(AttendanceWeeksanddaysActivity.this));
                                for (int i = 0; i < res.getData().size(); i++) {
                                    mydb.insert_shared_attendance_students(String.valueOf(res.getData().get(i).getStudent_id()),
                                            res.getData().get(i).getStudent_name(), attendanceCoursesItem.getCampus_no(), attendanceCoursesItem.getCourse_no(), attendanceCoursesItem.getCourse_edition(), attendanceCoursesItem.getActivity_code(), attendanceCoursesItem.getSection(), PrefManager.readLanguage(AttendanceWeeksanddaysActivity.this));
                                }
                            }
                        } else {//API Success but not success status from database
                            noData.setVisibility(View.VISIBLE);
                            noData.setText(R.string.apiError);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        noData.setVisibility(View.VISIBLE);
                        noData.setText(R.string.apiError);

                    }
                } else {
                    noData.setVisibility(View.VISIBLE);
                    noData.setText(R.string.apiError);
                }
            }

            @Override
            public void onFailure(Call<InstructorsSemestersCourseStudentsResponse> call, Throwable t) {
                // A network failure is only logged. The weeks request alone controls the error
                // text and the retry button.
                t.printStackTrace();
            }
        });
    }

    // semesterWeekItems
    private void getAttendanceWeeks() {
        // Shows the spinner and hides any earlier error state before the weeks request is sent.
        loadingimage.setVisibility(View.VISIBLE);
        noData.setVisibility(View.GONE);
        tryagainbtn.setVisibility(View.GONE);

        ApiInterface restOracle = ApiClient.getClientOracle().create(ApiInterface.class);
        Call<WeeksResponse> call = restOracle.getSemestersWeeks(Integer.valueOf(PrefManager.getUserSemester(this)), PrefManager.readLanguage(this));

        call.enqueue(new Callback<WeeksResponse>() {
            @Override
            public void onResponse(Call<WeeksResponse> call, Response<WeeksResponse> response) {
                if (response.body() != null && response.body().getMessage() != null)
                    new Utils().checkTokenValidation(response.code(), response.body().getMessage());
                else new Utils().checkTokenValidation(response.code(), null);

                // Filled in response order, so list positions match the loop index used for
                // IsActive and the pager's page order.
                ArrayList<SemesterWeekItem> semesterWeekItems = new ArrayList<>();
                WeeksResponse res = response.body();
                if (response.isSuccessful()) {

                    //insert weeks into database
                    mydb = new DatabaseHelper(App.getContext());
                    try {
                        // For a successful weeks response, the stored weeks for this user and
                        // language are deleted before the loop re-inserts every returned week,
                        // keeping the cache a copy of the latest response.
                        if (res.getStatus().equals("success")) {
                            //delete stored weeks for this user
                            mydb.delete_Attendance_weeks(PrefManager.getUserId(AttendanceWeeksanddaysActivity.this), PrefManager.readLanguage(AttendanceWeeksanddaysActivity.this));
                            for (int i = 0; i < res.getData().size(); i++) {

                                SemesterWeekItem semesterWeekItem1 = new SemesterWeekItem();
                                semesterWeekItem1.setIs_active(res.getData().get(i).getIs_active());
                                semesterWeekItem1.setWeek_start(res.getData().get(i).getWeek_start());
                                semesterWeekItem1.setWeek_end(res.getData().get(i).getWeek_end());
                                semesterWeekItem1.setWeek_no(res.getData().get(i).getWeek_no());

                                semesterWeekItems.add(semesterWeekItem1);
                                mydb.insert_attendance_weeks(res.getData().get(i).getWeek_no(), res.getData().get(i).getWeek_start(), res.getData().get(i).getWeek_end(), res.getData().get(i).getIs_active(), PrefManager.readLanguage(AttendanceWeeksanddaysActivity.this));
                                // Later active weeks overwrite earlier ones, so the last active
                                // week is the one selected.
                                if (res.getData().get(i).getIs_active() == 1) {
                                    IsActive = i;
                                }
                            }
                            // Days are requested only after the weeks loop finishes, so the
                            // callback can build the adapter with both lists.
                            getAttendanceDays(new DaysCallbacks() {
                                @Override
                                public void onSuccess(ArrayList<SemesterDayItem> semesterDayItems) {
                                    // The spinner is hidden here as well, because
                                    // getAttendanceDays shows it again at its start.
                                    loadingimage.setVisibility(View.INVISIBLE);//hide progressbar
                                    viewPager.setAdapter(new AttendanceFragmentPagerAdapter(getSupportFragmentManager(), AttendanceWeeksanddaysActivity.this, attendanceCoursesItem, semesterWeekItems, semesterDayItems));
                                    // Selecting after setAdapter lets the pager jump to the active
                                    // week's page.
                                    viewPager.setCurrentItem(IsActive);

                                    //insert days into database
                                    mydb.delete_Attendance_days(PrefManager.getUserId(AttendanceWeeksanddaysActivity.this), attendanceCoursesItem.getCampus_no(), attendanceCoursesItem.getCourse_no(), attendanceCoursesItem.getCourse_edition(), attendanceCoursesItem.getActivity_code(), attendanceCoursesItem.getSection(), PrefManager.readLanguage(AttendanceWeeksanddaysActivity.this));
                                    for (int i = 0; i < semesterDayItems.size(); i++) {
                                        mydb.insert_attendance_days(semesterDayItems.get(i).getDay_code(), semesterDayItems.get(i).getDay_desc(), attendanceCoursesItem.getCampus_no(), attendanceCoursesItem.getCourse_no(), attendanceCoursesItem.getCourse_edition(), attendanceCoursesItem.getActivity_code(), attendanceCoursesItem.getSection(), PrefManager.readLanguage(AttendanceWeeksanddaysActivity.this));
                                    }

                                }

                                // Left empty because getAttendanceDays already shows the error
                                // text and the retry button before calling onError.
                                @Override
                                public void onError(Throwable t) {

                                }
                            });
                            // Applied as soon as the days request is enqueued, before the adapter
                            // exists. getAttendanceDays applies it again after onSuccess.
                            Utils.setCustomFont(AttendanceWeeksanddaysActivity.this, tabLayout);
                        } else {//API Success but not success status from database
                            noData.setVisibility(View.VISIBLE);
                            noData.setText(R.string.apiError);
                        }
                    } catch (Exception ex) {
                        // Any exception while parsing or caching, such as a null body, shows the
                        // connection error with a retry button.
                        noData.setVisibility(View.VISIBLE);
                        tryagainbtn.setVisibility(View.VISIBLE);
                        noData.setText(R.string.connectionerror);
                        ex.printStackTrace();
                    }
                } else {
                    // Error getting response from API .. get exception message
                    try {
                        // For a non-2xx response, Retrofit's body() is null. The getMessage call
                        // below then throws, and the catch shows the connection error text.
                        noData.setVisibility(View.VISIBLE);
                        tryagainbtn.setVisibility(View.VISIBLE);
                        if (res.getMessage() != null) {
                            noData.setText(res.getMessage().toString());
                        } else {
                            noData.setText(R.string.connectionerror);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        noData.setText(R.string.connectionerror);
                    }
                }
            }

            @Override
            public void onFailure(Call<WeeksResponse> call, Throwable t) {
                // A transport failure hides the spinner and offers a retry with the connection
                // error text.
                loadingimage.setVisibility(View.INVISIBLE);//hide progressbar
                noData.setVisibility(View.VISIBLE);
                tryagainbtn.setVisibility(View.VISIBLE);
                noData.setText(R.string.connectionerror);
                t.printStackTrace();
            }
        });
    }

    // Days
    private void getAttendanceDays(DaysCallbacks daysCallbacks) {
        // Resets the loading state for the days request, which the weeks callback triggers.
        loadingimage.setVisibility(View.VISIBLE);
        noData.setVisibility(View.GONE);
        tryagainbtn.setVisibility(View.GONE);

        // Created once per call and filled in response order. The same list is passed to
        // onSuccess.
        ArrayList<SemesterDayItem> semesterDayItems = new ArrayList<>();
        ApiInterface restOracle = ApiClient.getClientOracle().create(ApiInterface.class);
        // Days are scoped to the user, semester, campus, course, edition, activity code and
        // section of the static course.
        Call<DaysResponse> call = restOracle.getSemestersDays(PrefManager.getUserId(this), Integer.valueOf(PrefManager.getUserSemester(this)), attendanceCoursesItem.getCampus_no(), attendanceCoursesItem.getCourse_no(), attendanceCoursesItem.getCourse_edition(), attendanceCoursesItem.getActivity_code(), attendanceCoursesItem.getSection(), PrefManager.readLanguage(this));
        call.enqueue(new Callback<DaysResponse>() {
            @Override
            public void onResponse(Call<DaysResponse> call, Response<DaysResponse> response) {
                if (response.body() != null && response.body().getMessage() != null)
                    new Utils().checkTokenValidation(response.code(), response.body().getMessage());
                else new Utils().checkTokenValidation(response.code(), null);

                // The spinner is hidden before parsing, so every response branch ends with it
                // hidden.
                loadingimage.setVisibility(View.INVISIBLE);//hide progressbar
                DaysResponse res = response.body();

                if (response.isSuccessful()) {
                    try {
                        if (res.getStatus().equals("success")) {
                            ////Api call Success
                            for (int i = 0; i < res.getData().size(); i++) {
                                SemesterDayItem semesterDayItem1 = new SemesterDayItem();
                                semesterDayItem1.setDay_code(res.getData().get(i).getDay_code());
                                semesterDayItem1.setDay_desc(res.getData().get(i).getDay_desc());
                                semesterDayItems.add(semesterDayItem1);

                            }
                            // onSuccess runs only for a "success" status. A non-success status
                            // shows the API error text without calling either callback method.
                            if (daysCallbacks != null) daysCallbacks.onSuccess(semesterDayItems);
                            // Reapplies the custom font after onSuccess may have set the pager
                            // adapter and its tab titles.
                            Utils.setCustomFont(AttendanceWeeksanddaysActivity.this, tabLayout);
                        } else {//API Success but not success status from database
                            noData.setVisibility(View.VISIBLE);
                            noData.setText(R.string.apiError);

                        }
                    } catch (Exception ex) {
                        // Parsing exceptions show the connection error and retry button, then
                        // notify the caller through onError.
                        noData.setVisibility(View.VISIBLE);
                        tryagainbtn.setVisibility(View.VISIBLE);
                        noData.setText(R.string.connectionerror);
                        ex.printStackTrace();
                        if (daysCallbacks != null) daysCallbacks.onError(ex);
                    }
                } else {
                    // As with weeks, a null error body makes getMessage throw, so this branch
                    // shows the connection error text and then reports through onError.
                    try {
                        noData.setVisibility(View.VISIBLE);
                        tryagainbtn.setVisibility(View.VISIBLE);
                        if (res.getMessage() != null) {
                            noData.setText(res.getMessage().toString());
                        } else {
                            noData.setText(R.string.connectionerror);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        noData.setText(R.string.connectionerror);
                        if (daysCallbacks != null) daysCallbacks.onError(ex);
                    }
                }
            }

            @Override
            public void onFailure(Call<DaysResponse> call, Throwable t) {
                // A transport failure mirrors the weeks failure UI and also passes the throwable
                // to the caller's onError.
                loadingimage.setVisibility(View.INVISIBLE);//hide progressbar
                noData.setVisibility(View.VISIBLE);
                tryagainbtn.setVisibility(View.VISIBLE);
                noData.setText(R.string.connectionerror);
                t.printStackTrace();
                if (daysCallbacks != null) daysCallbacks.onError(t);
            }
        });
    }


}
