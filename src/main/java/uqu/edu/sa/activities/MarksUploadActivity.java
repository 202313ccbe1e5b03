/*
 * Lets a user view, edit, save and submit marks for the students of one course section, keeping a
 * SQLite copy so the work can go on without a network. On start, loader 32 reads the stored
 * students. If the device is online, the server list is fetched and the two copies are reconciled
 * by their last update times. The winning rows are shown through either getCourseStatus and
 * getStatusList (server path) or the stored status and spinner loaders (SQLite path). Every edit
 * is written to SQLite with a fresh course-wide timestamp. Save and Submit send the SQLite rows to
 * the server when online; otherwise they flag the stored status row with sync 1, and
 * NetworkChangeReceiver uploads every flagged row once a connection returns. The course key lives
 * in static fields shared by every instance of the screen.
 */
package uqu.edu.sa.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import uqu.edu.sa.APIHandler.ResponseOracle.CourseStatusResponse;
import uqu.edu.sa.APIHandler.ResponseOracle.MarksStudentsResponse;
import uqu.edu.sa.APIHandler.ResponseOracle.SaveMarksUploadResponse;
import uqu.edu.sa.APIHandler.ResponseOracle.StatusListResponse;
import uqu.edu.sa.Model.MarksStudentsItem;
import uqu.edu.sa.Model.MarksUploadStatusItem;
import uqu.edu.sa.Model.SpinnerItem;
import uqu.edu.sa.R;
import uqu.edu.sa.adapters.MarksStudentsAdapter;
import uqu.edu.sa.callbacks.MarksUploadStudentList;
import uqu.edu.sa.callbacks.MarksUploadStudentsCallbacks;
import uqu.edu.sa.callbacks.StatusListCallbacks;
import uqu.edu.sa.database.DatabaseHelper;
import uqu.edu.sa.loader.MarksUploadStatusLoader;
import uqu.edu.sa.loader.MarksUploadStudentsLoader;
import uqu.edu.sa.loader.MarksUploadSyncOfflineDataLoader;
import uqu.edu.sa.loader.SpinnerStatuesLoader;
import uqu.edu.sa.utils.App;
import uqu.edu.sa.utils.NetworkUtil;
import uqu.edu.sa.utils.PrefManager;
import uqu.edu.sa.utils.Utils;

/**
 * Loader ids in this class: 32 loads the stored students. 40, 41 and 47 check the sync flag to
 * show the offline banner. 36, 37 and 39 read the stored course status. 34 reads the stored
 * spinner statuses. 49 uploads pending offline rows. Ids used with restartLoader are distinct, so
 * each of those creates its own loader. initLoader on an id that already exists reuses that
 * loader.
 */
public class MarksUploadActivity extends AppCompatActivity {
    private RelativeLayout connection_layout;
    private RelativeLayout offline_date;
    private TextView connection_text;

    /**
     * These five static fields together form the course key used by every server call, SQLite
     * query and loader in this screen. start writes them, and onCreate overwrites them from the
     * Intent extras.
     */
    private static int campusNo;
    private static int courseNo;
    private static int courseEdition;
    private static int activityCode;
    private static int Section;

    private MarksStudentsAdapter mMarksStudentAdapter;
    private MarksStudentsItem mMarksStudentItem;
    RecyclerView mRecyclerView;
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Rows shown by the adapter built in setupRecyclerView. The field is reassigned by
     * getMarksStudents, by refresh and by both submit paths, which reload it from SQLite. Edits
     * reach it through containMarksChange and containSpinnerChange.
     */
    ArrayList<MarksStudentsItem> mMarksStudentItems = new ArrayList<>();

    Boolean loadmore = false;
    /**
     * No code in this class changes the offset, so it stays 0. It is sent as the paging offset,
     * with page sizes of 150 for the student list and 25 for the status and save calls.
     */
    private int offset = 0;
    private TextView noData;
    private Button tryagainbtn;
    @BindView(R.id.loadingimage)
    ProgressBar loadingimage;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    private Button savebtn, submitbtn;
    private LinearLayout btns;

    /**
     * statuslist holds the status codes and statuslistdesc the matching descriptions.
     * getStatusList fills both in the same loop, so index i of one describes index i of the other.
     * SpinnerStatusLoaderCallbacks rebuilds only statuslistdesc.
     */
    ArrayList<SpinnerItem> statuslist = new ArrayList<>();
    ArrayList<String> statuslistdesc = new ArrayList<>();

    // Database
    private DatabaseHelper mydb = new DatabaseHelper(App.getContext());

    // Network broadcast
    NetworkChangeReceiver receiver;
    IntentFilter intentFilter;
    /**
     * Holds the last connectivity string that NetworkChangeReceiver got from NetworkUtil. Only the
     * value "NOT_CONNECT" is treated as offline.
     */
    String status = "WIFI";


    /**
     * Course identifiers travel through static fields and the Intent; onCreate restores them from
     * the Intent so a recreated screen keeps its own course.
     */
    public static void start(Context context, int campus_no, int course_no, int course_edition, int activity_code, int section) {
        Intent starter = new Intent(context, MarksUploadActivity.class);
        campusNo = campus_no;
        courseNo = course_no;
        courseEdition = course_edition;
        activityCode = activity_code;
        Section = section;
        // The extra keys here must match the ones onCreate reads back, or a recreated screen falls
        // back to whatever the static fields hold.
        starter.putExtra("campusNo", campus_no).putExtra("courseNo", course_no).putExtra("courseEdition", course_edition)
                .putExtra("activityCode", activity_code).putExtra("section", section);
        context.startActivity(starter);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context so the ViewPump interceptor set up in onCreate (the Calligraphy
        // default font) is applied to views inflated by this activity.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An Intent extra wins when present. When a key is missing, the current static value is
        // kept as the default.
        campusNo = getIntent().getIntExtra("campusNo", campusNo);
        courseNo = getIntent().getIntExtra("courseNo", courseNo);
        courseEdition = getIntent().getIntExtra("courseEdition", courseEdition);
        activityCode = getIntent().getIntExtra("activityCode", activityCode);
        Section = getIntent().getIntExtra("section", Section);
        setContentView(R.layout.marks_upload_activity);
        App.setLocal(this);
        App.setLanguage(this);

        ButterKnife.bind(this);

        // Initialize Loader
        getSupportLoaderManager().initLoader(32, null, new MarksUploadStudentsLoaderCallbacks());
        // Loader 40 reads the stored status row for this course so the offline banner appears when
        // unsent changes exist. Loader 32 above starts the main student load and merge flow.
        getSupportLoaderManager().initLoader(40, null, new MarksUploadSync());

        // NetworkChange
        intentFilter = new IntentFilter();
        // The filter is registered in onResume and unregistered in onPause, so connectivity
        // changes are only handled while the screen is in the foreground.
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        receiver = new NetworkChangeReceiver();

        // Set Font Layout
        if (PrefManager.readLanguage(this).equals("en")) {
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


        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            //Display Toolbar
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        // Initialize View
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // Views are looked up by id here rather than through ButterKnife. Only loadingimage and
        // progressBar are bound by the ButterKnife.bind call above.
        mRecyclerView = findViewById(R.id.recyclerView);
        connection_text = (TextView) findViewById(R.id.connection_text);
        connection_layout = (RelativeLayout) findViewById(R.id.connection_layout);
        offline_date = (RelativeLayout) findViewById(R.id.offline_date);
        mSwipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        noData = (TextView) this.findViewById(R.id.tv_no_data);
        tryagainbtn = this.findViewById(R.id.tryagainbtn);
        btns = this.findViewById(R.id.btns);
        savebtn = this.findViewById(R.id.savebtn);
        submitbtn = this.findViewById(R.id.submitbtn);
        tryagainbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing and then starting a new instance with the current static key reruns
                // the whole load flow from onCreate.
                finish();
                start(MarksUploadActivity.this, campusNo, courseNo, courseEdition, activityCode, Section);
            }
        });


        savebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Loader 32 is restarted first, so the student reload and merge flow runs again
                // alongside the save. The online branch sends only when the education type is
                // exactly "bachelor" or "heducation" and that type's semester id is not 0.
                // Otherwise nothing is sent.
                getSupportLoaderManager().restartLoader(32, null, new MarksUploadStudentsLoaderCallbacks());

                if (Utils.isNetworkConnected()) { // with Network
                    if (PrefManager.getEducationType(MarksUploadActivity.this).equals("bachelor")) {
                        if (PrefManager.getBaSemesterId(MarksUploadActivity.this) != 0) {
                            SaveRequest(PrefManager.getBaSemesterId(MarksUploadActivity.this), "save");
                        }
                    } else if (PrefManager.getEducationType(MarksUploadActivity.this).equals("heducation")) {
                        if (PrefManager.getHeSemesterId(MarksUploadActivity.this) != 0) {
                            SaveRequest(PrefManager.getHeSemesterId(MarksUploadActivity.this), "save");
                        }
                    }
                } else { // without Network

                    // insert marks as saved status
                    mydb.update_marksupload_status(1, PrefManager.getUserId(MarksUploadActivity.this), courseNo, courseEdition, activityCode, Section, campusNo, PrefManager.readLanguage(MarksUploadActivity.this));

                    // Status 1 means saved. Sync 1 marks the row as pending, so
                    // MarksUploadSyncOfflineData sends it as a "save" on the next connected
                    // broadcast.
                    mydb.update_marksupload_sync(1, PrefManager.getUserId(MarksUploadActivity.this), courseNo, courseEdition, activityCode, Section, campusNo, PrefManager.readLanguage(MarksUploadActivity.this));

                    // retrieve sqlite info
                    getSupportLoaderManager().restartLoader(41, null, new MarksUploadSync());
                }
            }
        });

        submitbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isNetworkConnected()) { // with Network
                    SubmitRequest();
                } else { // without Network
                    // Same completeness check as SubmitRequest, run against the SQLite rows
                    // because those are what the later sync uploads.
                    mMarksStudentItems = readStudentsSQLite(courseNo, courseEdition, activityCode, Section, campusNo);
                    for (int i = 0; i < mMarksStudentItems.size(); i++) {
                        // A student blocks the submit when its entered status reads "", "1" or "0"
                        // and its mark is null, the text "null" or empty. For example, status 1
                        // with mark "" shows the dialog and stops the submit, while status 3 with
                        // an empty mark passes.
                        if ((String.valueOf(mMarksStudentItems.get(i).getEntered_status()).equals("") || String.valueOf(mMarksStudentItems.get(i).getEntered_status()).equals("1") || String.valueOf(mMarksStudentItems.get(i).getEntered_status()).equals("0")) && (mMarksStudentItems.get(i).getEntered_mark() == null || mMarksStudentItems.get(i).getEntered_mark().equals("null") || mMarksStudentItems.get(i).getEntered_mark().equals(""))) {
                            AlertDialog alertDialog = new AlertDialog.Builder(MarksUploadActivity.this).create();
                            alertDialog.setMessage(getResources().getString(R.string.mark_all_students));
                            alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, getString(R.string.ok),
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });
                            alertDialog.show();
                            return;
                        }

                    }
                    // insert marks as submitted status
                    mydb.update_marksupload_status(2, PrefManager.getUserId(MarksUploadActivity.this), courseNo, courseEdition, activityCode, Section, campusNo, PrefManager.readLanguage(MarksUploadActivity.this));

                    // Status 2 means submitted. With sync 1, the reconnect sync sends this row as
                    // a "submit" operation.
                    mydb.update_marksupload_sync(1, PrefManager.getUserId(MarksUploadActivity.this), courseNo, courseEdition, activityCode, Section, campusNo, PrefManager.readLanguage(MarksUploadActivity.this));

                    // retrieve sqlite info
                    getSupportLoaderManager().restartLoader(41, null, new MarksUploadSync());
                }
            }
        });

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh only reloads when a network is available. Offline, it just stops
                // the spinner.
                refreshItems();
            }

            void refreshItems() {
                // Load items
                if (Utils.isNetworkConnected()) { // with Network
                    // Clear your variables
                    mRecyclerView.removeAllViewsInLayout();
                    // Clearing the lists, the bottom margin and the buttons returns the screen to
                    // its pre-load state before the loaders deliver again.
                    if (mMarksStudentAdapter != null) {
                        mMarksStudentAdapter.notifyDataSetChanged();
                    }
                    loadmore = false;
                    mMarksStudentItems = new ArrayList<>();
                    statuslist = new ArrayList<>();
                    statuslistdesc = new ArrayList<>();
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    params.setMargins(0, 0, 0, 0);
                    mSwipeRefreshLayout.setLayoutParams(params);
                    btns.setVisibility(View.GONE);
                    // Loader 32 already exists from onCreate, so initLoader reuses it instead of
                    // creating a new one, and the new callbacks object receives its result. Loader
                    // id 47 differs from 40, so the banner check gets its own loader.
                    getSupportLoaderManager().initLoader(32, null, new MarksUploadStudentsLoaderCallbacks());
                    getSupportLoaderManager().initLoader(47, null, new MarksUploadSync());
                }

                // Called right after the loaders are started, not when they finish, so the refresh
                // spinner stops at once.
                onItemsLoadComplete();
            }

            void onItemsLoadComplete() {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // A touch that starts outside the focused EditText clears its focus and hides the
        // keyboard. The event is still passed on to super, so the touch keeps its normal effect.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (v instanceof EditText) {
                Rect outRect = new Rect();
                v.getGlobalVisibleRect(outRect);
                if (!outRect.contains((int) event.getRawX(), (int) event.getRawY())) {
                    v.clearFocus();
                    hideKeyboard(v);
                }
            }
        }
        return super.dispatchTouchEvent(event);
    }

    public void hideKeyboard(View v) {
        // hideSoftInputFromWindow needs the window token of a view that is attached to the window,
        // such as the focused field passed by dispatchTouchEvent.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    private void SubmitRequest() {
        mMarksStudentItems = readStudentsSQLite(courseNo, courseEdition, activityCode, Section, campusNo); // the marks as entered (both adapters write them there)
        for (int i = 0; i < mMarksStudentItems.size(); i++) {
            // Same blocking rule as the offline submit: a status reading "", "1" or "0" combined
            // with a missing mark stops the submit and shows the mark-all-students message.
            if ((String.valueOf(mMarksStudentItems.get(i).getEntered_status()).equals("") || String.valueOf(mMarksStudentItems.get(i).getEntered_status()).equals("1") || String.valueOf(mMarksStudentItems.get(i).getEntered_status()).equals("0")) && (mMarksStudentItems.get(i).getEntered_mark() == null || mMarksStudentItems.get(i).getEntered_mark().equals("null") || mMarksStudentItems.get(i).getEntered_mark().equals(""))) {
                AlertDialog alertDialog = new AlertDialog.Builder(this).create();
                alertDialog.setMessage(getResources().getString(R.string.mark_all_students));
                alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, getString(R.string.ok),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                alertDialog.show();
                return;
            }
        }

        // The server submit is only sent after the user confirms. Cancel just dismisses, and the
        // data stays as entered.
        final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setMessage(getResources().getString(R.string.submit_students_mark));
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.ok),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Same semester choice as the save button: bachelor or heducation with a
                        // non-zero id. Any other education type or a zero id sends nothing.
                        if (PrefManager.getEducationType(MarksUploadActivity.this).equals("bachelor")) {
                            if (PrefManager.getBaSemesterId(MarksUploadActivity.this) != 0) {
                                SaveRequest(PrefManager.getBaSemesterId(MarksUploadActivity.this), "submit");
                            }
                        } else if (PrefManager.getEducationType(MarksUploadActivity.this).equals("heducation")) {
                            if (PrefManager.getHeSemesterId(MarksUploadActivity.this) != 0) {
                                SaveRequest(PrefManager.getHeSemesterId(MarksUploadActivity.this), "submit");
                            }
                        }
                    }
                });
        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, getString(R.string.cancel),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        alertDialog.show();
    }

    /**
     * Posts every SQLite row of the open course to the server, with operation "save" or "submit".
     * The rows come from readStudentsSQLite, so marks must already be in SQLite, which the adapter
     * callbacks do on each edit.
     */
    private void SaveRequest(int semseterId, final String operation) {
        ApiInterface mApiInterfaceObject = ApiClient.getClientOracle().create(ApiInterface.class);
        Call<SaveMarksUploadResponse> mCall = mApiInterfaceObject.saveMarksstudents(PrefManager.getUserId(MarksUploadActivity.this), semseterId, campusNo, courseNo, courseEdition, activityCode, Section, operation, readStudentsSQLite(courseNo, courseEdition, activityCode, Section, campusNo), 25, offset, PrefManager.readLanguage(MarksUploadActivity.this));
        mCall.enqueue(new Callback<SaveMarksUploadResponse>() {
            @Override
            public void onResponse(Call<SaveMarksUploadResponse> call, Response<SaveMarksUploadResponse> response) {
                if (response.body() != null && response.body().getMessage() != null) {
                    // Token validation runs on every response, with the body message when one
                    // exists, before any result handling.
                    new Utils().checkTokenValidation(response.code(), response.body().getMessage());
                } else {
                    new Utils().checkTokenValidation(response.code(), null);
                }
                loadingimage.setVisibility(View.INVISIBLE);
                SaveMarksUploadResponse saveMarks = response.body();
                // Only an HTTP success is examined, and only the first payload entry's status
                // counts. A null body or empty payload throws inside the try and is just printed,
                // with no dialog. A non-success HTTP code shows nothing either.
                if (response.isSuccessful()) {
                    try {
                        SaveMarksUploadResponse.Payload resultdata = saveMarks.getPayload().get(0);
                        if (resultdata.getStatus().equals("success")) {
                            if (operation.equals("submit")) {
                                final AlertDialog alertDialog = new AlertDialog.Builder(MarksUploadActivity.this).create();
                                alertDialog.setMessage(getResources().getString(R.string.submit_record_successfully));
                                alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, getString(R.string.ok),
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        });
                                alertDialog.show();
                                // After a successful submit, the bottom margin is reset and the
                                // buttons hidden, so the same marks cannot be sent again from this
                                // screen. The stored SQLite status row is not changed on this
                                // path.
                                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                                params.setMargins(0, 0, 0, 0);
                                mSwipeRefreshLayout.setLayoutParams(params);
                                btns.setVisibility(View.GONE);
                            } else {
                                final AlertDialog alertDialog = new AlertDialog.Builder(MarksUploadActivity.this).create();
                                alertDialog.setMessage(getResources().getString(R.string.save_record_successfully));
                                alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, getString(R.string.ok),
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        });
                                alertDialog.show();
                            }
                        } else {
                            final AlertDialog alertDialog = new AlertDialog.Builder(MarksUploadActivity.this).create();
                            alertDialog.setMessage(getResources().getString(R.string.error_occurred));
                            alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, getString(R.string.ok),
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });
                            alertDialog.show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                }
            }

            @Override
            public void onFailure(Call<SaveMarksUploadResponse> call, Throwable t) {
                t.printStackTrace();
                // Network failures only produce the generic error dialog. Nothing is stored for a
                // later retry on this path.
                final AlertDialog alertDialog = new AlertDialog.Builder(MarksUploadActivity.this).create();
                alertDialog.setMessage(getResources().getString(R.string.error_occurred));
                alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, getString(R.string.ok),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                alertDialog.show();
            }
        });
    }

    /**
     * The pending row supplies its own course key, so one reconnect can upload several courses,
     * including ones other than the open screen.
     */
    private void SaveRequestOffline(int semseterId, final String operation, final MarksUploadStatusItem pending) {
        ApiInterface mApiInterfaceObject = ApiClient.getClientOracle().create(ApiInterface.class);
        // This takes the same payload as SaveRequest, but for the pending row's own course, and it
        // shows no dialogs and no loading state. It is only called from the reconnect sync, which
        // runs in the background.
        Call<SaveMarksUploadResponse> mCall = mApiInterfaceObject.saveMarksstudents(PrefManager.getUserId(MarksUploadActivity.this), semseterId, pending.getCampus_no(), pending.getCourse_no(), pending.getCourse_edition(), pending.getActivity_code(), pending.getSection(), operation,
                readStudentsSQLite(pending.getCourse_no(), pending.getCourse_edition(), pending.getActivity_code(), pending.getSection(), pending.getCampus_no()), 25, offset, PrefManager.readLanguage(MarksUploadActivity.this));
        // One request is made per pending row. MarksUploadSyncOfflineData can start several of
        // these at once, and each one handles its own response.
        mCall.enqueue(new Callback<SaveMarksUploadResponse>() {
            @Override
            public void onResponse(Call<SaveMarksUploadResponse> call, Response<SaveMarksUploadResponse> response) {
                if (response.body() != null && response.body().getMessage() != null) {
                    new Utils().checkTokenValidation(response.code(), response.body().getMessage());
                } else {
                    new Utils().checkTokenValidation(response.code(), null);
                }
                SaveMarksUploadResponse saveMarks = response.body();
                if (response.isSuccessful()) {
                    try {
                        SaveMarksUploadResponse.Payload resultdata = saveMarks.getPayload().get(0);
                        // A row is cleared to sync 0 only on a "success" payload. On failure or
                        // error it keeps sync 1 and is sent again on a later connected broadcast.
                        if (resultdata.getStatus().equals("success")) {
                            // mark the offline data as synced with the server
                            mydb.update_marksupload_sync(0, PrefManager.getUserId(MarksUploadActivity.this), pending.getCourse_no(), pending.getCourse_edition(), pending.getActivity_code(), pending.getSection(), pending.getCampus_no(), PrefManager.readLanguage(MarksUploadActivity.this));
                            // Only the open course's own row changes this screen.
                            boolean open = pending.getCourse_no() == courseNo && pending.getCourse_edition() == courseEdition
                                    && pending.getActivity_code() == activityCode && pending.getSection() == Section && pending.getCampus_no() == campusNo;

                            // Mirrors the online submit for the open course: its buttons are
                            // hidden and the bottom margin reset once the offline submit has
                            // reached the server.
                            if (open && operation.equals("submit")) {
                                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                                params.setMargins(0, 0, 0, 0);
                                mSwipeRefreshLayout.setLayoutParams(params);
                                btns.setVisibility(View.GONE);
                            }
                            // The offline banner is hidden only after its own course's row has
                            // synced. In this class, this is the only place that hides it.
                            if (open && offline_date.isShown()) {
                                // Hide it with an animation.
                                Animation anim = AnimationUtils.loadAnimation(MarksUploadActivity.this,
                                        R.anim.slide_up);
                                offline_date.startAnimation(anim);

                                anim.setAnimationListener(new Animation.AnimationListener() {
                                    @Override
                                    public void onAnimationStart(Animation animation) {
                                        // Making the view INVISIBLE at the start and GONE at the
                                        // end lets the slide-up play, then frees the banner's
                                        // space.
                                        offline_date.setVisibility(View.INVISIBLE);
                                    }

                                    @Override
                                    public void onAnimationEnd(Animation animation) {
                                        offline_date.setVisibility(View.GONE);
                                    }

                                    @Override
                                    public void onAnimationRepeat(Animation animation) {

                                    }
                                });
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<SaveMarksUploadResponse> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        //Register BroadcastReceiver to track connection changes.
        this.registerReceiver(receiver, intentFilter);
        try {
            // getSupportActionBar can return null. The resulting exception is caught and printed
            // instead of crashing the resume.
            getSupportActionBar().setTitle(R.string.marks_upload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        this.unregisterReceiver(this.receiver);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Back navigation and finish both run. finish on an activity that is already finishing has
        // no further effect.
        onBackPressed();
        finish();
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The home (up) button closes the screen. super still gets the item afterwards.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds the adapter for the server path over mMarksStudentItems and the current status lists.
     * marksstatus is passed on to the adapter. Each edit callback updates the in-memory row first,
     * then the matching SQLite row, so later save, submit or sync calls read the new value.
     */
    public void setupRecyclerView(RecyclerView.LayoutManager mLayoutManager, int marksstatus) {
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        // Set Adapter
        mMarksStudentAdapter = new MarksStudentsAdapter(MarksUploadActivity.this, mMarksStudentItems, statuslist, statuslistdesc, marksstatus, new MarksUploadStudentsCallbacks() {
            @Override
            public void onMarksChange(int student_id, String enter_mark) {
                containMarksChange(mMarksStudentItems, student_id, enter_mark);

                // For Offline Device
                mydb.update_marksupload_enterMark_students(PrefManager.getUserId(MarksUploadActivity.this), enter_mark, student_id, courseNo, courseEdition, activityCode, Section, campusNo, PrefManager.readLanguage(MarksUploadActivity.this));

                Date localTime = new Date();
                // The same pattern is used to parse timestamps in the students merge, so this
                // value can be compared with the server's last_update. X writes the zone offset,
                // for example "+03" or "Z".
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssX", Locale.ENGLISH);
                String last_update = dateFormat.format(localTime);

                // This call gets no student id, only the user, the course key and the language, so
                // the timestamp is stamped for the course as a whole. The merge compares it
                // against the server's time.
                mydb.update_marksupload_entrydate_students(PrefManager.getUserId(MarksUploadActivity.this), last_update, courseNo, courseEdition, activityCode, Section, campusNo, PrefManager.readLanguage(MarksUploadActivity.this));
            }

            @Override
            public void onSpinnerChange(int student_id, int status_code) {

                // Same order as the mark change: in-memory row, then SQLite, then the course
                // timestamp.
                containSpinnerChange(mMarksStudentItems, student_id, status_code);

                // For Offline Device
                mydb.update_marksupload_enterStatus_students(PrefManager.getUserId(MarksUploadActivity.this), status_code, student_id, courseNo, courseEdition, activityCode, Section, campusNo, PrefManager.readLanguage(MarksUploadActivity.this));

                Date localTime = new Date();
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssX", Locale.ENGLISH);
                String last_update = dateFormat.format(localTime);

                mydb.update_marksupload_entrydate_students(PrefManager.getUserId(MarksUploadActivity.this), last_update, courseNo, courseEdition, activityCode, Section, campusNo, PrefManager.readLanguage(MarksUploadActivity.this));
            }

            @Override
            public void onError(Throwable throwable) {
            }
        });

        mRecyclerView.setAdapter(mMarksStudentAdapter);

    }

    /**
     * Linear search that updates the first row whose student_id matches and returns true, or false
     * when no row matches. Rows with id 0 are skipped, so a student_id of 0 never matches. The
     * callers ignore the return value.
     */
    boolean containMarksChange(List<MarksStudentsItem> list, int student_id, String entered_mark) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getStudent_id() != 0) {
                if (list.get(i).getStudent_id() == student_id) {
                    list.get(i).setEntered_mark(entered_mark);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Same search as containMarksChange, but it sets the entered status code instead of the mark.
     */
    boolean containSpinnerChange(List<MarksStudentsItem> list, int student_id, int status_code) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getStudent_id() != 0) {
                if (list.get(i).getStudent_id() == student_id) {
                    list.get(i).setEntered_status(status_code);
                    return true;
                }
            }
        }
        return false;
    }

    //Students List
    private void getMarksStudents(final MarksUploadStudentList mCallback) {
        // Init loading and gone no data alert
        loadingimage.setVisibility(View.VISIBLE);
        noData.setVisibility(View.GONE);
        tryagainbtn.setVisibility(View.GONE);

        int semseterId = 0;
        if (PrefManager.getEducationType(MarksUploadActivity.this).equals("bachelor")) {
            semseterId = PrefManager.getBaSemesterId(MarksUploadActivity.this);
        } else {
            semseterId = PrefManager.getHeSemesterId(MarksUploadActivity.this);
        }

        ApiInterface mApiInterfaceObject = ApiClient.getClientOracle().create(ApiInterface.class);
        // Requests up to 150 students from the current offset for the open course.
        Call<MarksStudentsResponse> mcall = mApiInterfaceObject.getMarksstudents(PrefManager.getUserId(MarksUploadActivity.this), semseterId, campusNo, courseNo, courseEdition, activityCode, Section, 150, offset, PrefManager.readLanguage(MarksUploadActivity.this));
        mcall.enqueue(new Callback<MarksStudentsResponse>() {
            @Override
            public void onResponse(Call<MarksStudentsResponse> call, Response<MarksStudentsResponse> response) {
                if (response.body() != null && response.body().getMessage() != null) {
                    new Utils().checkTokenValidation(response.code(), response.body().getMessage());
                } else {
                    new Utils().checkTokenValidation(response.code(), null);
                }
                loadingimage.setVisibility(View.INVISIBLE);
                MarksStudentsResponse marksresponse = response.body();
                if (response.isSuccessful()) {
                    try {
                        // mCallback.onSuccess runs only for a "success" status with at least one
                        // row, and it receives a freshly built list that also replaces
                        // mMarksStudentItems. Every other outcome shows the API error text.
                        // mCallback.onError is never called from here.
                        if (marksresponse.getStatus().equals("success")) {
                            if (marksresponse.getData().size() > 0) {
                                mMarksStudentItems = new ArrayList<>();
                                for (int i = 0; i < marksresponse.getData().size(); i++) {
                                    mMarksStudentItem = new MarksStudentsItem();
                                    mMarksStudentItem.setStudent_id(marksresponse.getData().get(i).getStudent_id());
                                    mMarksStudentItem.setStudent_name(marksresponse.getData().get(i).getStudent_name());
                                    mMarksStudentItem.setEntered_mark(marksresponse.getData().get(i).getEntered_mark());
                                    mMarksStudentItem.setEntered_status(marksresponse.getData().get(i).getEntered_status());
                                    mMarksStudentItem.setCrs_desc(marksresponse.getData().get(i).getCrs_desc());
                                    mMarksStudentItem.setLast_update(marksresponse.getData().get(i).getLast_update());
                                    mMarksStudentItems.add(mMarksStudentItem);
                                }

                                mCallback.onSuccess(mMarksStudentItems);
                            } else {
                                noData.setVisibility(View.VISIBLE);
                                noData.setText(R.string.apiError);
                            }
                        } else {
                            noData.setVisibility(View.VISIBLE);
                            noData.setText(R.string.apiError);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        noData.setVisibility(View.VISIBLE);
                        noData.setText(R.string.apiError);
                    }
                } else {
                    noData.setVisibility(View.VISIBLE);
                    noData.setText(R.string.apiError);
                }
            }

            @Override
            public void onFailure(Call<MarksStudentsResponse> call, Throwable t) {
                t.printStackTrace();
                loadingimage.setVisibility(View.INVISIBLE);
                noData.setVisibility(View.VISIBLE);
                tryagainbtn.setVisibility(View.VISIBLE);
                // Only a transport failure shows the try-again button. API-level errors just show
                // the message.
                noData.setText(R.string.connectionerror);
            }

        });
    }

    // Status List
    private void getStatusList(final StatusListCallbacks mCallback) {
        int semseterId = 0;
        if (PrefManager.getEducationType(MarksUploadActivity.this).equals("bachelor")) {
            semseterId = PrefManager.getBaSemesterId(MarksUploadActivity.this);
        } else {
            semseterId = PrefManager.getHeSemesterId(MarksUploadActivity.this);
        }

        ApiInterface mApiInterfaceObject = ApiClient.getClientOracle().create(ApiInterface.class);
        Call<StatusListResponse> mcall = mApiInterfaceObject.getStatusList(semseterId, PrefManager.readLanguage(MarksUploadActivity.this));
        mcall.enqueue(new Callback<StatusListResponse>() {
            @Override
            public void onResponse(Call<StatusListResponse> call, Response<StatusListResponse> response) {
                if (response.body() != null && response.body().getMessage() != null) {
                    new Utils().checkTokenValidation(response.code(), response.body().getMessage());
                } else {
                    new Utils().checkTokenValidation(response.code(), null);
                }
                StatusListResponse statusresponse = response.body();
                if (response.isSuccessful()) {
                    try {
                        if (statusresponse.getStatus().equals("success")) {
                            if (statusresponse.getData().size() > 0) {
                                // The cached choices for the current language are deleted only
                                // when the server sent at least one. An empty answer keeps the old
                                // cache and the old in-memory lists.
                                mydb.delete_marksupload_spinner_status(PrefManager.readLanguage(MarksUploadActivity.this));
                                statuslist = new ArrayList<>();
                                statuslistdesc = new ArrayList<>();
                                for (int i = 0; i < statusresponse.getData().size(); i++) {
                                    SpinnerItem statusitem = new SpinnerItem();
                                    // insert to spinner array list
                                    statusitem.setStatus_code(statusresponse.getData().get(i).getStatus_code());
                                    statusitem.setStatus_desc(statusresponse.getData().get(i).getStatus_desc());
                                    statuslistdesc.add(statusresponse.getData().get(i).getStatus_desc());
                                    SpinnerItem.spinnerItem(statusitem);
                                    statuslist.add(statusitem);

                                    // insert to sqlite
                                    mydb.insert_marksupload_spinner_status(statusresponse.getData().get(i).getStatus_code(), statusresponse.getData().get(i).getStatus_desc());
                                }
                            }
                            // onSuccess is also called when the data is empty, then with the
                            // unchanged lists. A non-"success" status or a failed HTTP code calls
                            // neither callback.
                            if (mCallback != null) {
                                mCallback.onSuccess(statuslist, statuslistdesc);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (mCallback != null) {
                            mCallback.onError(e);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<StatusListResponse> call, Throwable t) {
                t.printStackTrace();
                if (mCallback != null) {
                    mCallback.onError(t);
                }
            }

        });
    }

    // Course Status
    private void getCourseStatus(final ArrayList<MarksStudentsItem> mMMarksStudentItems) {
        // Init loading and gone no data alert
        loadingimage.setVisibility(View.VISIBLE);
        noData.setVisibility(View.GONE);
        tryagainbtn.setVisibility(View.GONE);

        int semseterId = 0;
        if (PrefManager.getEducationType(MarksUploadActivity.this).equals("bachelor")) {
            semseterId = PrefManager.getBaSemesterId(MarksUploadActivity.this);
        } else {
            semseterId = PrefManager.getHeSemesterId(MarksUploadActivity.this);
        }

        ApiInterface mApiInterfaceObject = ApiClient.getClientOracle().create(ApiInterface.class);
        Call<CourseStatusResponse> mcall = mApiInterfaceObject.getstatus(PrefManager.getUserId(MarksUploadActivity.this), semseterId, campusNo, courseNo, courseEdition, activityCode, Section, 25, offset, PrefManager.readLanguage(MarksUploadActivity.this));
        mcall.enqueue(new Callback<CourseStatusResponse>() {
            @Override
            public void onResponse(Call<CourseStatusResponse> call, Response<CourseStatusResponse> response) {
                if (response.body() != null && response.body().getMessage() != null) {
                    new Utils().checkTokenValidation(response.code(), response.body().getMessage());
                } else {
                    new Utils().checkTokenValidation(response.code(), null);
                }
                loadingimage.setVisibility(View.INVISIBLE);
                CourseStatusResponse studentresponse = response.body();
                if (response.isSuccessful()) {
                    try {
                        if (studentresponse.getStatus().equals("success")) {
                            if (studentresponse.getData().size() > 0) {
                                // delete existing status from sqlite
                                mydb.delete_marksupload_status(PrefManager.getUserId(MarksUploadActivity.this), courseNo, courseEdition, activityCode, Section, campusNo, PrefManager.readLanguage(MarksUploadActivity.this));

                                // Only the first data entry's marks_status is used.
                                final int marksstatus = studentresponse.getData().get(0).getMarks_status();
                                // Get status list
                                if (Utils.isNetworkConnected()) {
                                    getStatusList(new StatusListCallbacks() {
                                        @Override
                                        public void onSuccess(ArrayList<SpinnerItem> statusitem, ArrayList<String> mStatusListDesc) {
                                            final LinearLayoutManager mlayoutManager;
                                            mlayoutManager = new LinearLayoutManager(MarksUploadActivity.this, RecyclerView.VERTICAL, false);
                                            setupRecyclerView(mlayoutManager, marksstatus);
                                            if (statusitem.size() > 0) {
                                                mMarksStudentAdapter.notifyItemRangeInserted(mMarksStudentAdapter.getItemCount(), mMMarksStudentItems.size());
                                            }
                                            // Statuses 0 and 1 show the edit buttons. The 150 px
                                            // bottom margin is paired with showing btns, and every
                                            // place in this class that hides btns resets the
                                            // margin to 0. Status 2 shows the already-submitted
                                            // dialog and leaves the buttons hidden. Any other
                                            // value changes nothing.
                                            switch (marksstatus) {
                                                case 0:
                                                case 1:
                                                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                                                    params.setMargins(0, 0, 0, 150);
                                                    mSwipeRefreshLayout.setLayoutParams(params);
                                                    btns.setVisibility(View.VISIBLE);
                                                    break;
                                                case 2:
                                                    AlertDialog alertDialog = new AlertDialog.Builder(MarksUploadActivity.this).create();
                                                    alertDialog.setMessage(getResources().getString(R.string.marks_already_submitted));
                                                    alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, getString(R.string.ok),
                                                            new DialogInterface.OnClickListener() {
                                                                public void onClick(DialogInterface dialog, int which) {
                                                                    dialog.dismiss();
                                                                }
                                                            });
                                                    alertDialog.show();
                                                    break;
                                            }

                                        }

                                        @Override
                                        public void onError(Throwable throwable) {
                                            noData.setVisibility(View.VISIBLE);
                                            noData.setText(R.string.apiError);
                                        }
                                    });
                                }

                                // insert marks upload status to sqlite
                                mydb.insert_marksupload_status(courseNo, courseEdition, activityCode, Section, campusNo, studentresponse.getData().get(0).getMarks_status(), 0);

                            } else {
                                noData.setVisibility(View.VISIBLE);
                                noData.setText(R.string.apiError);
                            }
                        } else {
                            noData.setVisibility(View.VISIBLE);
                            noData.setText(R.string.apiError);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        noData.setVisibility(View.VISIBLE);
                        noData.setText(R.string.apiError);
                    }
                } else {
                    noData.setVisibility(View.VISIBLE);
                    noData.setText(R.string.apiError);
                }
            }

            @Override
            public void onFailure(Call<CourseStatusResponse> call, Throwable t) {
                t.printStackTrace();
                loadingimage.setVisibility(View.INVISIBLE);
                noData.setVisibility(View.VISIBLE);
                tryagainbtn.setVisibility(View.VISIBLE);
                noData.setText(R.string.connectionerror);
            }

        });
    }

    // Read Data info From SQLite
    public ArrayList<MarksStudentsItem> readStudentsSQLite(int courseNo, int courseEdition, int activityCode, int Section, int campusNo) {
        ArrayList<MarksStudentsItem> mMarksStudents = null;

        String selectQuery = "SELECT * FROM marks_upload_students  WHERE  user_id = ? AND course_no = ? AND course_edition = ? AND activity_code = ? AND section = ? AND campus_no = ? AND lang = ? ";
        String[] selectionArgs = new String[]{
                String.valueOf(PrefManager.getUserId(this)),
                String.valueOf(courseNo),
                String.valueOf(courseEdition),
                String.valueOf(activityCode),
                String.valueOf(Section),
                String.valueOf(campusNo),
                String.valueOf(PrefManager.readLanguage(this))};
        DatabaseHelper mGSdbHelper = new DatabaseHelper(this);
        SQLiteDatabase db = mGSdbHelper.getWritableDatabase();
        Cursor c = db.rawQuery(selectQuery, selectionArgs);
        if (c != null) {
            if (null != c && c.moveToFirst()) {
                mMarksStudents = new ArrayList<>();
                do {
                    // insert To ArrayList
                    int student_id = c.getInt(2);
                    String student_name = c.getString(3);
                    String enter_mark = c.getString(4);
                    int enter_status_code = c.getInt(5);
                    String crs_desc = c.getString(6);
                    String last_update = c.getString(7);

                    mMarksStudents.add(new MarksStudentsItem(student_id, student_name, enter_mark, enter_status_code, crs_desc, last_update));
                } while (c.moveToNext());
            }
        } else {
            c.close();
        }

        return mMarksStudents;
    }

    /**
     * Offline rendering path: builds the list from SQLite students, the cached status choices and
     * the stored course status.
     */
    public class SpinnerStatusLoaderCallbacks implements LoaderManager.LoaderCallbacks<ArrayList<SpinnerItem>> {
        int status;
        ArrayList<MarksStudentsItem> marksStudents;

        public SpinnerStatusLoaderCallbacks(ArrayList<MarksStudentsItem> marksStudents, MarksUploadStatusItem mMarksUploadStatusItem) {
            this.marksStudents = marksStudents;
            // The stored status of the course picks the button or dialog behaviour in
            // onLoadFinished, the same way marksstatus does on the server path.
            this.status = mMarksUploadStatusItem.getStatus();
        }

        @Override
        public Loader<ArrayList<SpinnerItem>> onCreateLoader(int id, Bundle args) {
            return new SpinnerStatuesLoader(MarksUploadActivity.this);
        }

        @Override
        public void onLoadFinished(Loader<ArrayList<SpinnerItem>> loader, ArrayList<SpinnerItem> statusitems) {
            if (statusitems != null) {
                // Only the descriptions are rebuilt from the cached choices. statuslist keeps
                // whatever getStatusList last put there, so offline it may still be empty.
                statuslistdesc = new ArrayList<>();
                for (int i = 0; i < statusitems.size(); i++) {
                    statuslistdesc.add(statusitems.get(i).getStatus_desc());
                }
                final LinearLayoutManager mlayoutManager;
                mlayoutManager = new LinearLayoutManager(MarksUploadActivity.this, RecyclerView.VERTICAL, false);
                mRecyclerView.setLayoutManager(mlayoutManager);

                // Set Adapter
                mMarksStudentAdapter = new MarksStudentsAdapter(MarksUploadActivity.this, marksStudents, statuslist, statuslistdesc, status, new MarksUploadStudentsCallbacks() {
                    @Override
                    public void onMarksChange(int student_id, String enter_mark) {
                        // For Offline Device
                        mydb.update_marksupload_enterMark_students(PrefManager.getUserId(MarksUploadActivity.this), enter_mark, student_id, courseNo, courseEdition, activityCode, Section, campusNo, PrefManager.readLanguage(MarksUploadActivity.this));

                        Date localTime = new Date();
                        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssX", Locale.ENGLISH);
                        String last_update = dateFormat.format(localTime);

                        mydb.update_marksupload_entrydate_students(PrefManager.getUserId(MarksUploadActivity.this), last_update, courseNo, courseEdition, activityCode, Section, campusNo, PrefManager.readLanguage(MarksUploadActivity.this));
                    }

                    @Override
                    public void onSpinnerChange(int student_id, int status_code) {
                        // For Offline Device
                        mydb.update_marksupload_enterStatus_students(PrefManager.getUserId(MarksUploadActivity.this), status_code, student_id, courseNo, courseEdition, activityCode, Section, campusNo, PrefManager.readLanguage(MarksUploadActivity.this));

                        Date localTime = new Date();
                        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssX", Locale.ENGLISH);
                        String last_update = dateFormat.format(localTime);

                        mydb.update_marksupload_entrydate_students(PrefManager.getUserId(MarksUploadActivity.this), last_update, courseNo, courseEdition, activityCode, Section, campusNo, PrefManager.readLanguage(MarksUploadActivity.this));
                    }

                    @Override
                    public void onError(Throwable throwable) {
                    }
                });

                mRecyclerView.setAdapter(mMarksStudentAdapter);
                mMarksStudentAdapter.notifyItemRangeInserted(mMarksStudentAdapter.getItemCount(), marksStudents.size());

                // Same handling as in getCourseStatus: 0 or 1 shows the buttons with the 150 px
                // margin, and 2 shows the already-submitted dialog.
                switch (status) {
                    case 0:
                    case 1:
                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        params.setMargins(0, 0, 0, 150);
                        mSwipeRefreshLayout.setLayoutParams(params);
                        btns.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        AlertDialog alertDialog = new AlertDialog.Builder(MarksUploadActivity.this).create();
                        alertDialog.setMessage(getResources().getString(R.string.marks_already_submitted));
                        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, getString(R.string.ok),
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                        alertDialog.show();
                        break;
                }
            } else {
                // A null result from the spinner loader is reported as a connection error with the
                // try-again option.
                noData.setVisibility(View.VISIBLE);
                tryagainbtn.setVisibility(View.VISIBLE);
                noData.setText(R.string.connectionerror);
            }
        }

        @Override
        public void onLoaderReset(Loader<ArrayList<SpinnerItem>> loader) {
        }
    }

    /**
     * Decides which copy of the student list to show. With no network, the stored rows are used.
     * With a network, the server rows are fetched and compared with the stored ones by their first
     * row's last_update.
     */
    public class MarksUploadStudentsLoaderCallbacks implements LoaderManager.LoaderCallbacks<ArrayList<MarksStudentsItem>> {

        @Override
        public Loader<ArrayList<MarksStudentsItem>> onCreateLoader(int id, Bundle args) {
            return new MarksUploadStudentsLoader(MarksUploadActivity.this, courseNo, courseEdition, activityCode, Section, campusNo);
        }

        @Override
        public void onLoadFinished(Loader<ArrayList<MarksStudentsItem>> loader, final ArrayList<MarksStudentsItem> Studentsdata) {
            // Check Network
            if (Utils.isNetworkConnected()) { // With Network
                getMarksStudents(new MarksUploadStudentList() {
                    @Override
                    public void onSuccess(ArrayList<MarksStudentsItem> StudentsReceivedData) {
                        // Studentsdata is null when SQLite had no rows for this course. Then the
                        // server list is stored and shown.
                        if (Studentsdata != null) { // Exist Offline  Data

                            if (StudentsReceivedData.size() > 0) {

                                // When the server's first row has no last_update, the stored rows
                                // win through loader 37.
                                if (StudentsReceivedData.get(0).getLast_update() != null) {

                                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssX", Locale.ENGLISH);
                                    // Both times default to the moment they are created. If the
                                    // stored time is missing or does not parse, datetime_sqlite
                                    // keeps a moment taken no later than datetime_api, so after()
                                    // is false and the server copy wins.
                                    Date datetime_sqlite = new Date();
                                    Date datetime_api = new Date();

                                    try {

                                        if (Studentsdata.get(0).getLast_update() != null) {
                                            datetime_sqlite = sdf.parse(Studentsdata.get(0).getLast_update());
                                        }

                                        if (StudentsReceivedData.get(0).getLast_update() != null) {
                                            datetime_api = sdf.parse(StudentsReceivedData.get(0).getLast_update());
                                        }


                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                    // Example: stored "…T10:05:00+03" against server
                                    // "…T10:00:00+03" parses to a later stored time, so the local
                                    // rows are kept and shown through loader 36. Equal or later
                                    // server times take the else branch.
                                    if (datetime_sqlite.after(datetime_api)) { // Sqlite Data Newer
                                        getSupportLoaderManager().restartLoader(36, null, new MarksUploadStatusLoaderCallbacks(Studentsdata));
                                    } else {
                                        // The server copy replaces the course's stored rows:
                                        // delete first, then insert every received student, so no
                                        // stale row remains.
                                        mydb.delete_marksupload_students(PrefManager.getUserId(MarksUploadActivity.this), courseNo, courseEdition, activityCode, Section, campusNo, PrefManager.readLanguage(MarksUploadActivity.this));

                                        for (int i = 0; i < StudentsReceivedData.size(); i++) {
                                            int enter_status_code_insert = 0;
                                            // A server status of 0 is stored as 1. Any other code
                                            // is stored as it is. For example, 0 becomes 1 and 3
                                            // stays 3.
                                            enter_status_code_insert = (StudentsReceivedData.get(i).getEntered_status() == 0) ? 1 : StudentsReceivedData.get(i).getEntered_status();
                                            mydb.insert_marksupload_students(StudentsReceivedData.get(i).getStudent_id(), StudentsReceivedData.get(i).getStudent_name(), StudentsReceivedData.get(i).getEntered_mark(), enter_status_code_insert, StudentsReceivedData.get(i).getCrs_desc(), StudentsReceivedData.get(i).getLast_update(), courseNo, courseEdition, activityCode, Section, campusNo);
                                        }

                                        // get marks upload status
                                        getCourseStatus(StudentsReceivedData);
                                    }
                                } else {
                                    getSupportLoaderManager().restartLoader(37, null, new MarksUploadStatusLoaderCallbacks(Studentsdata));
                                }

                            }
                        } else { // No Offline Data
                            mydb.delete_marksupload_students(PrefManager.getUserId(MarksUploadActivity.this), courseNo, courseEdition, activityCode, Section, campusNo, PrefManager.readLanguage(MarksUploadActivity.this));
                            for (int i = 0; i < StudentsReceivedData.size(); i++) {
                                int enter_status_code_insert = 0;
                                enter_status_code_insert = (StudentsReceivedData.get(i).getEntered_status() == 0) ? 1 : StudentsReceivedData.get(i).getEntered_status();
                                mydb.insert_marksupload_students(StudentsReceivedData.get(i).getStudent_id(), StudentsReceivedData.get(i).getStudent_name(), StudentsReceivedData.get(i).getEntered_mark(), enter_status_code_insert, StudentsReceivedData.get(i).getCrs_desc(), StudentsReceivedData.get(i).getLast_update(), courseNo, courseEdition, activityCode, Section, campusNo);
                            }

                            // get marks upload status
                            getCourseStatus(StudentsReceivedData);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }
                });
            } else { // Without Network
                if (Studentsdata != null) { // without Network but exists offline data
                    // Offline with stored rows, loader 39 reads the stored course status and then
                    // the cached spinner statuses to render.
                    getSupportLoaderManager().restartLoader(39, null, new MarksUploadStatusLoaderCallbacks(Studentsdata));
                } else { // without Network
                    noData.setVisibility(View.VISIBLE);
                    tryagainbtn.setVisibility(View.VISIBLE);
                    noData.setText(R.string.connectionerror);
                }
            }
        }

        @Override
        public void onLoaderReset(Loader<ArrayList<MarksStudentsItem>> loader) {
        }
    }

    /**
     * Reads the stored course status. When a row exists, it hands the held students on to the
     * spinner loader. When none does, it asks the server for the status if online.
     */
    public class MarksUploadStatusLoaderCallbacks implements LoaderManager.LoaderCallbacks<ArrayList<MarksUploadStatusItem>> {
        ArrayList<MarksStudentsItem> marksstudents;

        private MarksUploadStatusLoaderCallbacks(ArrayList<MarksStudentsItem> marksstudents) {
            this.marksstudents = marksstudents;
        }

        @Override
        public Loader<ArrayList<MarksUploadStatusItem>> onCreateLoader(int id, Bundle args) {
            return new MarksUploadStatusLoader(MarksUploadActivity.this, courseNo, courseEdition, activityCode, Section, campusNo);
        }

        @Override
        public void onLoadFinished(Loader<ArrayList<MarksUploadStatusItem>> loader, ArrayList<MarksUploadStatusItem> MarksUploadStatusItem) {
            if (MarksUploadStatusItem != null) {
                // Each pass passes item 0, and initLoader on id 34 reuses the one loader once it
                // exists, so only the first status row matters.
                for (int i = 0; i < MarksUploadStatusItem.size(); i++) {
                    // get spinner status  list
                    getSupportLoaderManager().initLoader(34, null, new SpinnerStatusLoaderCallbacks(this.marksstudents, MarksUploadStatusItem.get(0)));
                }
            } else { // No status stored in SQLite

                if (Utils.isNetworkConnected()) {
                    // getCourseStatus then builds the adapter from mMarksStudentItems, not from
                    // the students this callback holds.
                    getCourseStatus(mMarksStudentItems);  //with Network
                } else {
                    noData.setVisibility(View.VISIBLE);
                    tryagainbtn.setVisibility(View.VISIBLE);
                    noData.setText(R.string.connectionerror);
                }
            }
        }

        @Override
        public void onLoaderReset(Loader<ArrayList<MarksUploadStatusItem>> loader) {
        }
    }

    /**
     * Shows the offline banner when any stored status row for the open course still has sync 1. It
     * never hides the banner.
     */
    public class MarksUploadSync implements LoaderManager.LoaderCallbacks<ArrayList<MarksUploadStatusItem>> {
        @Override
        public Loader<ArrayList<MarksUploadStatusItem>> onCreateLoader(int id, Bundle args) {
            return new MarksUploadStatusLoader(MarksUploadActivity.this, courseNo, courseEdition, activityCode, Section, campusNo);
        }

        @Override
        public void onLoadFinished(Loader<ArrayList<MarksUploadStatusItem>> loader, ArrayList<MarksUploadStatusItem> MarksUploadStatusItem) {
            if (MarksUploadStatusItem != null) {
                for (int i = 0; i < MarksUploadStatusItem.size(); i++) {
                    if (MarksUploadStatusItem.get(i).getSync() == 1) { // Exist offline Student + statuses
                        // Display Unsynced Data
                        offline_date.setVisibility(View.VISIBLE);
                    }
                }
            }
        }

        @Override
        public void onLoaderReset(Loader<ArrayList<MarksUploadStatusItem>> loader) {
        }
    }

    /**
     * Run on each connected broadcast. Its loader is built without a course key, and every row
     * with sync 1 is uploaded through SaveRequestOffline.
     */
    public class MarksUploadSyncOfflineData implements LoaderManager.LoaderCallbacks<ArrayList<MarksUploadStatusItem>> {

        @Override
        public Loader<ArrayList<MarksUploadStatusItem>> onCreateLoader(int id, Bundle args) {
            return new MarksUploadSyncOfflineDataLoader(MarksUploadActivity.this);
        }

        @Override
        public void onLoadFinished(Loader<ArrayList<MarksUploadStatusItem>> loader,
                                   ArrayList<MarksUploadStatusItem> MarksUploadStatusItem) {
            if (MarksUploadStatusItem != null) {
                for (int i = 0; i < MarksUploadStatusItem.size(); i++) {
                    // Check status to sync with server
                    if (MarksUploadStatusItem.get(i).getSync() == 1) {

                        // Status 1 is sent as "save" and status 2 as "submit". A pending row with
                        // any other status is left untouched.
                        if (MarksUploadStatusItem.get(i).getStatus() == 1) { // For Save btn offline
                            // update marks online to server
                            if (PrefManager.getEducationType(MarksUploadActivity.this).equals("bachelor")) {
                                // With a zero semester id, or an education type other than
                                // bachelor or heducation, no request is made, and the row keeps
                                // sync 1 for a later broadcast.
                                if (PrefManager.getBaSemesterId(MarksUploadActivity.this) != 0) {
                                    SaveRequestOffline(PrefManager.getBaSemesterId(MarksUploadActivity.this), "save", MarksUploadStatusItem.get(i));
                                }
                            } else if (PrefManager.getEducationType(MarksUploadActivity.this).equals("heducation")) {
                                if (PrefManager.getHeSemesterId(MarksUploadActivity.this) != 0) {
                                    SaveRequestOffline(PrefManager.getHeSemesterId(MarksUploadActivity.this), "save", MarksUploadStatusItem.get(i));
                                }
                            }
                        } else if (MarksUploadStatusItem.get(i).getStatus() == 2) { // For Submit Offline
                            // Update marks to server
                            if (PrefManager.getEducationType(MarksUploadActivity.this).equals("bachelor")) {
                                if (PrefManager.getBaSemesterId(MarksUploadActivity.this) != 0) {
                                    SaveRequestOffline(PrefManager.getBaSemesterId(MarksUploadActivity.this), "submit", MarksUploadStatusItem.get(i));
                                }
                            } else if (PrefManager.getEducationType(MarksUploadActivity.this).equals("heducation")) {
                                if (PrefManager.getHeSemesterId(MarksUploadActivity.this) != 0) {
                                    SaveRequestOffline(PrefManager.getHeSemesterId(MarksUploadActivity.this), "submit", MarksUploadStatusItem.get(i));
                                }
                            }
                        }
                    }
                }
            }
        }

        @Override
        public void onLoaderReset(Loader<ArrayList<MarksUploadStatusItem>> loader) {
        }
    }

    /**
     * Reacts to connectivity broadcasts: slides the red banner in when disconnected, and uploads
     * pending rows and slides the green banner out when connected.
     */
    public class NetworkChangeReceiver extends BroadcastReceiver {
        Context mContext;

        @Override
        public void onReceive(final Context context, final Intent intent) {
            mContext = context;

            // NetworkUtil turns the broadcast into a status string. Only "NOT_CONNECT" takes the
            // offline branch, and every other value counts as connected.
            status = NetworkUtil.getConnectivityStatusString(context);

            if (status.equals("NOT_CONNECT")) {
                connection_layout.setBackgroundColor(getResources().getColor(R.color.red));
                connection_text.setText(getString(R.string.no_connection));
                // The slide-down plays only if the banner is not already on screen, so repeated
                // offline broadcasts do not restart the animation.
                if (!connection_layout.isShown()) {
                    // Show it with an animation.
                    Animation anim = AnimationUtils.loadAnimation(MarksUploadActivity.this,
                            R.anim.slide_down);
                    connection_layout.startAnimation(anim);

                    anim.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                            // The banner is made visible when the animation starts, so the
                            // slide-down is seen.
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
            } else {
                // send offline data to server
                getSupportLoaderManager().restartLoader(49, null, new MarksUploadSyncOfflineData());


                connection_layout.setBackgroundColor(getResources().getColor(R.color.md_green_500));
                connection_text.setText(getString(R.string.internet_connected));
                // The green "connected" banner is hidden only if it is currently shown. INVISIBLE
                // on start and GONE on end let the slide-up play before the space is released.
                if (connection_layout.isShown()) {
                    // Hide it with an animation.
                    Animation anim = AnimationUtils.loadAnimation(MarksUploadActivity.this,
                            R.anim.slide_up);
                    connection_layout.startAnimation(anim);

                    anim.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                            connection_layout.setVisibility(View.INVISIBLE);
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            connection_layout.setVisibility(View.GONE);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                }
            }

        }
    }

}
