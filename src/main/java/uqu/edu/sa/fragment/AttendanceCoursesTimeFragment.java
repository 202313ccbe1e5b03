/*
 * Shows the lecture times of one course section on one semester day, plus the teaching-day date
 * for that week and day, and caches both for offline use. newInstance and onCreate supply the
 * course, week and day items, and onCreateView binds the views. onViewCreated builds the list,
 * then either sends the two Retrofit requests (getCourseTimes and getTeaching_day) when the
 * network is up, or starts two loaders that read the cached rows. A successful response deletes
 * the old cached rows and inserts the new ones, and the times response also fills the list and
 * notifies the adapter. Swipe-to-refresh and the try-again button rerun the same path, so the
 * views must be bound before any request or loader starts.
 */
package uqu.edu.sa.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uqu.edu.sa.APIHandler.ApiClient;
import uqu.edu.sa.APIHandler.ApiInterface;
import uqu.edu.sa.APIHandler.ResponseOracle.TeachingdayResponse;
import uqu.edu.sa.APIHandler.ResponseOracle.TimesResponse;
import uqu.edu.sa.Model.AttendanceCourseTimeItem;
import uqu.edu.sa.Model.AttendanceCoursesItem;
import uqu.edu.sa.Model.SemesterDayItem;
import uqu.edu.sa.Model.SemesterWeekItem;
import uqu.edu.sa.Model.TeachingDayItem;
import uqu.edu.sa.R;
import uqu.edu.sa.adapters.attendance.AttendanceCourseTimesAdapter;
import uqu.edu.sa.database.DatabaseHelper;
import uqu.edu.sa.loader.AttendanceTimesLoader;
import uqu.edu.sa.loader.LectureDateLoader;
import uqu.edu.sa.utils.App;
import uqu.edu.sa.utils.PrefManager;
import uqu.edu.sa.utils.Utils;

/**
 * The fragment is rebuilt from its arguments, so a recreated instance shows the same course and
 * day only if it was created through newInstance.
 */
public class AttendanceCoursesTimeFragment extends Fragment {

    public AttendanceCoursesTimeFragment() {
        // Required empty public constructor
    }

    @BindView(R.id.loadingimage)
    ProgressBar loadingimage;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    private TextView noData;
    private Button tryagainbtn;
    private AttendanceCourseTimesAdapter mAttendanceAdapter;
    /**
     * Holds the times fetched online. setupRecyclerView replaces it with a fresh list and hands
     * that same list to a new adapter, and onResponse appends to it before notifying that adapter.
     */
    ArrayList<AttendanceCourseTimeItem> mAttendanceCoursesItems = new ArrayList<>();
    private TextView course_name, section, teaching_day;
    /**
     * Reused by the response loop, but each iteration assigns a new object, so rows added earlier
     * keep their own values.
     */
    private AttendanceCourseTimeItem attendanceCourseTimeItem;
    private RecyclerView.LayoutManager headergridLayoutManager;
    RecyclerView mRecyclerView;
    SwipeRefreshLayout mSwipeRefreshLayout;
    RecyclerView headerrecycler;
    private SemesterDayItem TabTitlesList = new SemesterDayItem();
    private SemesterWeekItem TabWeeksList = new SemesterWeekItem();
    private AttendanceCoursesItem attendanceCoursesItem = new AttendanceCoursesItem();
    private int offset = 0;
    /**
     * Chooses which indicator a request shows: true uses the small progressBar, false the full
     * loadingimage. getCourseTimes stores its argument here so its callbacks hide the same
     * indicator they showed.
     */
    Boolean loadmore = false;
    Context mContext;
    /**
     * Static and reassigned with a new helper on each successful response, so every instance of
     * the fragment shares the latest one.
     */
    static DatabaseHelper mydb;

    /**
     * The items are also kept in the arguments, so a fragment recreated by the system through the
     * empty constructor reads them back in onCreate; the context is kept only in a field.
     */
    public static Fragment newInstance(Context context, AttendanceCoursesItem attendanceCoursesItem, SemesterWeekItem TabWeeksList, SemesterDayItem TabTitlesList) {
        AttendanceCoursesTimeFragment attendanceCoursesTimeFragment = new AttendanceCoursesTimeFragment();
        attendanceCoursesTimeFragment.attendanceCoursesItem = attendanceCoursesItem;
        attendanceCoursesTimeFragment.TabTitlesList = TabTitlesList;
        attendanceCoursesTimeFragment.TabWeeksList = TabWeeksList;
        attendanceCoursesTimeFragment.mContext = context;
        Bundle args = new Bundle();
        args.putSerializable("course", attendanceCoursesItem);
        args.putSerializable("week", TabWeeksList);
        args.putSerializable("day", TabTitlesList);
        attendanceCoursesTimeFragment.setArguments(args);
        return attendanceCoursesTimeFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments win over the fields set by newInstance. Without arguments the fields keep the
        // empty items created at declaration, and the requests then send the values those empty
        // items hold.
        if (getArguments() != null) {
            attendanceCoursesItem = (AttendanceCoursesItem) getArguments().getSerializable("course");
            TabWeeksList = (SemesterWeekItem) getArguments().getSerializable("week");
            TabTitlesList = (SemesterDayItem) getArguments().getSerializable("day");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(R.string.attendanceweeks);
        View view = inflater.inflate(R.layout.attendance_times_fragment, container, false);
        // Fills loadingimage and progressBar through AttendanceCoursesTimeFragment_ViewBinding.
        // getCourseTimes uses both, so this must run before onViewCreated starts a request.
        ButterKnife.bind(this, view);
        noData = view.findViewById(R.id.tv_no_data);
        mRecyclerView = view.findViewById(R.id.recyclerView);
        course_name = view.findViewById(R.id.course_name);
        section = view.findViewById(R.id.section);
        teaching_day = view.findViewById(R.id.teaching_day);
        mSwipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        tryagainbtn = view.findViewById(R.id.tryagainbtn);
        tryagainbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Detaching and reattaching destroys and rebuilds this fragment's view, so
                // onCreateView and onViewCreated run again, repeating the network check and the
                // requests or loaders.
                getFragmentManager().beginTransaction()
                        .detach(AttendanceCoursesTimeFragment.this)
                        .attach(AttendanceCoursesTimeFragment.this)
                        .commit();
            }
        });
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Despite its name this is a vertical linear list, one time per row.
        LinearLayoutManager gridLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        this.setupRecyclerView(gridLayoutManager);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            /**
             * Called when a swipe gesture triggers a refresh.
             */
            @Override
            public void onRefresh() {
                refreshItems();
            }

            void refreshItems() {
                // Without a connection nothing is reset or reloaded; the spinner is just stopped
                // and the current rows stay.
                if (Utils.isNetworkConnected()) {
                    //if Internet connection is okay
                    mRecyclerView.removeAllViews();
                    // The list and adapter are rebuilt before the requests are sent so new rows
                    // are not appended after the old ones. Passing loadmore false makes the
                    // request show loadingimage instead of the small bar.
                    mAttendanceCoursesItems = new ArrayList<>();
                    mAttendanceAdapter.notifyDataSetChanged();
                    loadmore = false;
                    LinearLayoutManager gridLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                    setupRecyclerView(gridLayoutManager);
                    offset = 0;
                    getCourseTimes(loadmore);
                    getTeaching_day();
                }
                // Runs right after the requests are queued, not when they finish, so the swipe
                // spinner stops at once and loadingimage shows the remaining wait.
                onItemsLoadComplete();
            }

            void onItemsLoadComplete() {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
        // Online, fresh data is fetched and cached; offline, loaders 3 and 4 read what earlier
        // successful responses stored. initLoader reuses an existing loader with the same id, so a
        // rebuilt view gets the earlier result instead of starting a new load.
        if (Utils.isNetworkConnected()) {
            getCourseTimes(loadmore);
            getTeaching_day();
        } else {
            //So, Load from Local DB
            if (isAdded()) {
                //start the loaders only while the fragment is attached
                getLoaderManager().initLoader(3, null, new LoaderAttendanceTimesCallbacks());
                getLoaderManager().initLoader(4, null, new LoaderTeachingDayCallbacks());
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Creates a new list and a new adapter on every call, so any rows shown before are dropped.
     * The adapter also receives the course, week and day items.
     */
    public void setupRecyclerView(RecyclerView.LayoutManager headergridLayoutManager) {
        mRecyclerView.setLayoutManager(headergridLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mAttendanceCoursesItems = new ArrayList<>();

        mAttendanceAdapter = new AttendanceCourseTimesAdapter(getActivity(), mAttendanceCoursesItems, attendanceCoursesItem, TabWeeksList, TabTitlesList);
        mRecyclerView.setAdapter(mAttendanceAdapter);
        mAttendanceAdapter.notifyDataSetChanged();
    }

    /**
     * The semester preference is parsed with Integer.valueOf, so a non-numeric value throws
     * NumberFormatException before the request is sent.
     */
    void getCourseTimes(Boolean loadmore) {
        this.loadmore = loadmore;
        if (loadmore) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            loadingimage.setVisibility(View.VISIBLE);
        }
        noData.setVisibility(View.GONE);
        tryagainbtn.setVisibility(View.GONE);
        // The request is keyed by user, semester, campus, course number, edition, activity code,
        // section, day code and language. The cached rows are deleted and inserted with the same
        // fields except semester.
        final Call<TimesResponse> userCall = ApiClient.getClientOracle().create(ApiInterface.class).getSemestersCourseTime
                (PrefManager.getUserId(getActivity()),
                        Integer.valueOf(PrefManager.getUserSemester(getActivity())),
                        attendanceCoursesItem.getCampus_no(),
                        attendanceCoursesItem.getCourse_no(),
                        attendanceCoursesItem.getCourse_edition(),
                        attendanceCoursesItem.getActivity_code(),
                        attendanceCoursesItem.getSection(),
                        TabTitlesList.getDay_code(),
                        PrefManager.readLanguage(getActivity()));

        userCall.enqueue(new Callback<TimesResponse>() {
            @Override
            public void onResponse(Call<TimesResponse> call, Response<TimesResponse> response) {
                // The token check runs on every response, success or error, before the indicator
                // is hidden or the body is read. A missing body or message passes null.
                if (response.body() != null && response.body().getMessage() != null) {
                    Utils utils = new Utils();
                    utils.checkTokenValidation(response.code(), response.body().getMessage());
                } else {
                    Utils utils = new Utils();
                    utils.checkTokenValidation(response.code(), null);
                }
                if (AttendanceCoursesTimeFragment.this.loadmore) {
                    progressBar.setVisibility(View.INVISIBLE);
                } else {
                    loadingimage.setVisibility(View.INVISIBLE);
                }
                TimesResponse courseTimesResponse = response.body();
                // isSuccessful only means an HTTP 2xx code. A null body or null status still
                // throws inside the try and ends in the apiError message.
                if (response.isSuccessful()) {
                    mydb = new DatabaseHelper(App.getContext());
                    try {
                        if (courseTimesResponse.getStatus().equals("success")) {
                            if (attendanceCoursesItem.getCourse_name() != null)
                                course_name.setText(attendanceCoursesItem.getCourse_name());
                            // A section of 0 is treated as absent and leaves the label unchanged.
                            if (attendanceCoursesItem.getSection() != 0)
                                section.setText(getString(R.string.section) + String.valueOf(attendanceCoursesItem.getSection()));
                            // The cache for this user, day, course section and language is cleared
                            // only when at least one time comes back, so an empty reply keeps the
                            // older rows for offline use. Deleting first stops repeated fetches
                            // from storing duplicates.
                            if (courseTimesResponse.getData().size() > 0) {
                                mydb.delete_Attendance_times(PrefManager.getUserId(getActivity()), TabTitlesList.getDay_code(),
                                        attendanceCoursesItem.getCampus_no(),
                                        attendanceCoursesItem.getCourse_no(),
                                        attendanceCoursesItem.getCourse_edition(),
                                        attendanceCoursesItem.getActivity_code(),
                                        attendanceCoursesItem.getSection(), PrefManager.readLanguage(getActivity())
                                );
                                // Each time goes to the visible list and to the database in the
                                // order of the response, so the offline view matches the last
                                // online one.
                                for (int i = 0; i < courseTimesResponse.getData().size(); i++) {
                                    attendanceCourseTimeItem = new AttendanceCourseTimeItem();
                                    attendanceCourseTimeItem.setLecture_time(courseTimesResponse.getData().get(i).getLecture_time());
                                    attendanceCourseTimeItem.setTime_code(courseTimesResponse.getData().get(i).getTime_code());
                                    mAttendanceCoursesItems.add(attendanceCourseTimeItem);
                                    mydb.insert_attendance_times(courseTimesResponse.getData().get(i).getTime_code(),
                                            courseTimesResponse.getData().get(i).getLecture_time(),
                                            TabTitlesList.getDay_code(),
                                            attendanceCoursesItem.getCampus_no(),
                                            attendanceCoursesItem.getCourse_no(),
                                            attendanceCoursesItem.getCourse_edition(),
                                            attendanceCoursesItem.getActivity_code(),
                                            attendanceCoursesItem.getSection(), PrefManager.readLanguage(getActivity()));
                                }
                            } else if (!AttendanceCoursesTimeFragment.this.loadmore) {
                                noData.setVisibility(View.VISIBLE);
                                noData.setText(R.string.apiError);
                            }
                            // The range starts where the items added above begin in the list.
                            mAttendanceAdapter.notifyItemRangeInserted(mAttendanceAdapter.getItemCount() - courseTimesResponse.getData().size(), courseTimesResponse.getData().size());

                        } else {
                            // The server answered but its status was not "success", so the cache
                            // and the list are left untouched.
                            noData.setVisibility(View.VISIBLE);
                            noData.setText(R.string.apiError);
                        }
                    } catch (Exception e) {
                        // Any exception while reading the reply or storing it lands here,
                        // including one from a null body or null data.
                        noData.setVisibility(View.VISIBLE);
                        noData.setText(R.string.apiError);
                        e.printStackTrace();
                    }
                } else {
                    noData.setVisibility(View.VISIBLE);
                    noData.setText(R.string.apiError);
                }
            }

            @Override
            public void onFailure(Call<TimesResponse> call, Throwable t) {
                t.printStackTrace();
                if (AttendanceCoursesTimeFragment.this.loadmore) {
                    progressBar.setVisibility(View.INVISIBLE);
                } else {
                    loadingimage.setVisibility(View.INVISIBLE);
                }
                noData.setVisibility(View.VISIBLE);
                tryagainbtn.setVisibility(View.VISIBLE);
                noData.setText(R.string.connectionerror);
            }//end onFailure
        });
    }

    /**
     * Fetched separately from the times and keyed by semester, week and day rather than by course.
     * Failures are only logged, so the teaching-day label is left as it was.
     */
    void getTeaching_day() {
        final Call<TeachingdayResponse> userCall = ApiClient.getClientOracle().create(ApiInterface.class).getTeaching_day(
                Integer.valueOf(PrefManager.getUserSemester(getActivity())),
                TabWeeksList.getWeek_no(),
                TabTitlesList.getDay_code()
        );
        userCall.enqueue(new Callback<TeachingdayResponse>() {
            @Override
            public void onResponse(Call<TeachingdayResponse> call, Response<TeachingdayResponse> response) {
                if (response.body() != null && response.body().getMessage() != null) {
                    Utils utils = new Utils();
                    utils.checkTokenValidation(response.code(), response.body().getMessage());
                } else {
                    Utils utils = new Utils();
                    utils.checkTokenValidation(response.code(), null);
                }
                TeachingdayResponse teachingdayResponse = response.body();
                if (response.isSuccessful()) {
                    mydb = new DatabaseHelper(App.getContext());
                    try {
                        if (teachingdayResponse.getStatus().equals("success")) {
                            // Only the first returned item is used; a null date is skipped as if
                            // nothing came back.
                            if (teachingdayResponse.getData().size() > 0 && teachingdayResponse.getData().get(0).getTeaching_day() != null) {
                                // Keeps the text before the first 'T', the date part of a value in
                                // the form yyyy-MM-ddTHH:mm:ss. A value without 'T' is kept whole.
                                final String[] date = teachingdayResponse.getData().get(0).getTeaching_day().split("T");
                                teaching_day.setVisibility(View.VISIBLE);
                                teaching_day.setText(getString(R.string.teaching_day) + date[0]);//attendance teaching day
                                // Deleting and then inserting keeps a single cached date per
                                // semester, week and day.
                                mydb.delete_attendance_teaching_day_date_list(Integer.valueOf(PrefManager.getUserSemester(getActivity())),
                                        TabWeeksList.getWeek_no(),
                                        TabTitlesList.getDay_code());
                                mydb.insert_attendance_teaching_day_date_list(date[0],//teaching day date
                                        Integer.valueOf(PrefManager.getUserSemester(getActivity())),//semester no int value
                                        TabWeeksList.getWeek_no(),//weekno
                                        TabTitlesList.getDay_code());//day code
                            }

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<TeachingdayResponse> call, Throwable t) {
                t.printStackTrace();
            }//end onFailure
        });
    }

    /**
     * Used only offline. It builds the list from cached times for the course item and day, and
     * replaces the adapter set up in onViewCreated.
     */
    public class LoaderAttendanceTimesCallbacks implements
            LoaderManager.LoaderCallbacks<ArrayList<AttendanceCourseTimeItem>> {

        @Override
        public Loader<ArrayList<AttendanceCourseTimeItem>> onCreateLoader(int id, Bundle args) {
            return new AttendanceTimesLoader(getActivity(), attendanceCoursesItem, TabTitlesList);
        }

        @Override
        public void onLoadFinished(Loader<ArrayList<AttendanceCourseTimeItem>> loader, ArrayList<AttendanceCourseTimeItem> attendanceTimesItems) {
            // A null result shows the connection error and the try-again button. An empty list
            // just gives an adapter with no rows and no message.
            if (attendanceTimesItems != null) {
                if (attendanceCoursesItem.getCourse_name() != null)
                    course_name.setText(attendanceCoursesItem.getCourse_name());
                if (attendanceCoursesItem.getSection() != 0)
                    section.setText(getString(R.string.section) + String.valueOf(attendanceCoursesItem.getSection()));
                // The new adapter works on the loaded list, not on mAttendanceCoursesItems; a
                // later refresh rebuilds both through setupRecyclerView.
                mAttendanceAdapter = new AttendanceCourseTimesAdapter(getActivity(), attendanceTimesItems, attendanceCoursesItem, TabWeeksList, TabTitlesList);
                mRecyclerView.setAdapter(mAttendanceAdapter);
                mAttendanceAdapter.notifyItemRangeInserted(0, attendanceTimesItems.size());
            } else {
                noData.setVisibility(View.VISIBLE);
                tryagainbtn.setVisibility(View.VISIBLE);
                noData.setText(R.string.connectionerror);
            }
        }

        @Override
        public void onLoaderReset(Loader<ArrayList<AttendanceCourseTimeItem>> loader) {
        }
    }

    /**
     * Offline counterpart of getTeaching_day; it only updates the label and never writes to the
     * cache.
     */
    public class LoaderTeachingDayCallbacks implements
            LoaderManager.LoaderCallbacks<ArrayList<TeachingDayItem>> {

        @Override
        public Loader<ArrayList<TeachingDayItem>> onCreateLoader(int id, Bundle args) {
            return new LectureDateLoader(getActivity(), TabWeeksList, TabTitlesList);
        }

        @Override
        public void onLoadFinished(Loader<ArrayList<TeachingDayItem>> loader, ArrayList<TeachingDayItem> teachingDayItem) {
            // The online path stores only the date part, so the value is shown as it was stored.
            if (teachingDayItem != null && !teachingDayItem.isEmpty() && teachingDayItem.get(0).getTeaching_day() != null) {
                teaching_day.setText(getString(R.string.teaching_day) + teachingDayItem.get(0).getTeaching_day());//attendance teaching day
                teaching_day.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onLoaderReset(Loader<ArrayList<TeachingDayItem>> loader) {
        }
    }

    /**
     * Parses a date-time with an ISO 8601 zone such as Z or +03. On a ParseException it logs and
     * returns the current time instead of null, so callers cannot tell a failure from a real
     * value.
     */
    private Date getDatewithdayname(String date_format) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssX", Locale.US);
        Date date = new Date();
        try {
            date = formatter.parse(date_format);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }
}
