/*
 * Shows the lectures of one course section with the student's attendance status at each, loaded
 * from the server and narrowed by a status chosen in a popup. start() passes the course in the
 * intent, and onCreate reads it, builds the header and calls getLectures. That call's callback
 * fills lectures and calls showLectures. The popup's adapter calls the static onStatusSelected,
 * which reaches the live screen through shown, stores statusId and refilters the cached lectures
 * without a new request. Failures go through showError, which offers a retry only for connection
 * problems.
 */
package uqu.edu.sa.features.StudentAbsenceDetails.mvp.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uqu.edu.sa.APIHandler.ApiClient;
import uqu.edu.sa.APIHandler.ApiInterface;
import uqu.edu.sa.APIHandler.Response.StudentAbsenceGetCoursesResponse;
import uqu.edu.sa.APIHandler.Response.StudentAbsenceReportDetailsResponse;
import uqu.edu.sa.Model.AbsenceStatus;
import uqu.edu.sa.R;
import uqu.edu.sa.adapters.StudentAbsenceFilterAdapter;
import uqu.edu.sa.features.StudentAbsenceDetails.mvp.ui.adapter.AbsenceListViewAdapter;
import uqu.edu.sa.utils.App;
import uqu.edu.sa.utils.PrefManager;
import uqu.edu.sa.utils.Utils;

/**
 * The lectures of one course section with the student's status at each (present, absent, excused, late),
 * filtered by a status picked in a dialog (StudentAbsenceFilterAdapter reports the pick back here).
 */
public class StudentAbsenceDetailsActivity extends AppCompatActivity {

    /**
     * Intent key shared by start() and onCreate; the course travels as a Serializable extra, so
     * both sides must use this same key.
     */
    private static final String EXTRA_COURSE = "course";
    /** The filter dialog and its label, which StudentAbsenceFilterAdapter closes and sets. */
    public static Dialog dialog;
    public static TextView mainTxt;
    /**
     * The screen that is currently alive, kept so the static onStatusSelected can reach its
     * fields; it is set in onCreate and cleared in onDestroy.
     */
    private static StudentAbsenceDetailsActivity shown;
    /** -1 shows every lecture, else the lectures with this status. */
    private int statusId = -1;
    private final List<StudentAbsenceReportDetailsResponse.Data> lectures = new ArrayList<>();
    private StudentAbsenceGetCoursesResponse.Data course;
    private ListView list;
    private ProgressBar loadingimage;
    private TextView noData;
    private Button tryagainbtn;

    /**
     * onCreate reads the course from this extra and uses it without a null check, so every launch
     * must supply one.
     */
    public static void start(Context context, StudentAbsenceGetCoursesResponse.Data course) {
        context.startActivity(new Intent(context, StudentAbsenceDetailsActivity.class).putExtra(EXTRA_COURSE, course));
    }

    /**
     * Does nothing when no screen is alive. Otherwise the filter is reapplied to the lectures
     * already loaded, so a status pick costs no network call; picking the entry with id 3, for
     * example, keeps only the lectures whose status is 3.
     */
    public static void onStatusSelected(AbsenceStatus status) {
        if (shown != null) {
            shown.statusId = status.getStatus_id();
            shown.showLectures();
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.setLocal(this);
        setContentView(R.layout.student_absence_details);
        // Registered before any view work, so a status pick that arrives from the popup finds this
        // instance.
        shown = this;
        course = (StudentAbsenceGetCoursesResponse.Data) getIntent().getSerializableExtra(EXTRA_COURSE);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.absence_late);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((TextView) findViewById(R.id.tv_course_name)).setText(course.getCourseName() + " - " + course.getCourseNo()
                + "\n" + course.getActivity() + " - " + course.getCampus());
        mainTxt = findViewById(R.id.main_txt);
        list = findViewById(R.id.list);
        loadingimage = findViewById(R.id.loadingimage);
        noData = findViewById(R.id.tv_no_data);
        tryagainbtn = findViewById(R.id.tryagainbtn);
        tryagainbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getLectures();
            }
        });
        findViewById(R.id.status_filter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFilter();
            }
        });
        getLectures();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the reference only if it still points here, because a newer instance may already
        // have replaced it in onCreate and must keep receiving picks.
        if (shown == this) {
            shown = null;
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    /**
     * Builds a fresh popup on each call. The ids given to the entries are the values showLectures
     * compares with each lecture's status, and -1 for the all entry matches the unfiltered default
     * of statusId.
     */
    private void showFilter() {
        ArrayList<AbsenceStatus> statuses = new ArrayList<>();
        statuses.add(new AbsenceStatus(getString(R.string.all), -1));
        statuses.add(new AbsenceStatus(getString(R.string.lbl_present), 0));
        statuses.add(new AbsenceStatus(getString(R.string.absence), 1));
        statuses.add(new AbsenceStatus(getString(R.string.lbl_apologized), 2));
        statuses.add(new AbsenceStatus(getString(R.string.lbl_late), 3));
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.filter_popup_layout);
        // The shared popup layout has a search box that this short fixed list does not use.
        dialog.findViewById(R.id.search_box).setVisibility(View.GONE);
        RecyclerView items = dialog.findViewById(R.id.item_list);
        items.setLayoutManager(new LinearLayoutManager(this));
        items.setAdapter(new StudentAbsenceFilterAdapter(statuses));
        dialog.show();
    }

    /**
     * Rebuilds the visible list from lectures on every call. With lectures whose statuses are 0,
     * 1, 1 and 3 and a statusId of 1, two rows are shown; with a statusId of -1, all four are.
     */
    private void showLectures() {
        List<StudentAbsenceReportDetailsResponse.Data> matching = new ArrayList<>();
        for (StudentAbsenceReportDetailsResponse.Data lecture : lectures) {
            if (statusId == -1 || lecture.getStatus() == statusId) {
                matching.add(lecture);
            }
        }
        list.setAdapter(new AbsenceListViewAdapter(this, matching));
        noData.setVisibility(matching.isEmpty() ? View.VISIBLE : View.GONE);
        // The text is set again because showError may have left an error message in this same
        // view.
        noData.setText(R.string.no_data_available);
    }

    /**
     * Hides the spinner and reuses the empty-state view for the message; retry decides whether the
     * try-again button appears.
     */
    private void showError(int text, boolean retry) {
        loadingimage.setVisibility(View.GONE);
        noData.setVisibility(View.VISIBLE);
        noData.setText(text);
        tryagainbtn.setVisibility(retry ? View.VISIBLE : View.GONE);
    }

    /**
     * Resets the error views first so a retry starts from a blank state, then stops early with a
     * retry offer when there is no connection.
     */
    private void getLectures() {
        noData.setVisibility(View.GONE);
        tryagainbtn.setVisibility(View.GONE);
        if (!Utils.isNetworkConnected()) {
            showError(R.string.connectionerror, true);
            return;
        }
        loadingimage.setVisibility(View.VISIBLE);
        // The semester is stored as text and parsed here, and a value that is not a whole number
        // makes Integer.valueOf throw. The section is identified by course number, edition,
        // activity code, section and campus, and the results come in the stored language.
        Call<StudentAbsenceReportDetailsResponse> call = ApiClient.getClientOracle().create(ApiInterface.class)
                .getStudentCoursesAbsenceDetails(PrefManager.getUserId(this), Integer.valueOf(PrefManager.getUserSemester(this)),
                        course.getCourseNo(), course.getCourseEdition(), course.getActivityCode(), course.getSection(),
                        course.getCampusNo(), PrefManager.readLanguage(this));
        call.enqueue(new Callback<StudentAbsenceReportDetailsResponse>() {
            @Override
            public void onResponse(Call<StudentAbsenceReportDetailsResponse> call, Response<StudentAbsenceReportDetailsResponse> response) {
                StudentAbsenceReportDetailsResponse body = response.body();
                // The token check receives the HTTP code and the server message, or null when
                // there is no body.
                new Utils().checkTokenValidation(response.code(), body == null ? null : body.getMessage());
                // Only a body with status success and a data list counts. The cached lectures are
                // replaced, not appended, and shown through the current filter, so a retry after a
                // pick keeps that pick.
                if (body != null && "success".equals(body.getStatus()) && body.getData() != null) {
                    loadingimage.setVisibility(View.GONE);
                    lectures.clear();
                    lectures.addAll(body.getData());
                    showLectures();
                } else {
                    // A reply that cannot be used is shown without a retry button, unlike the
                    // connection failures.
                    showError(R.string.apiError, false);
                }
            }

            @Override
            public void onFailure(Call<StudentAbsenceReportDetailsResponse> call, Throwable t) {
                // A transport failure offers the retry button, which calls getLectures again.
                showError(R.string.connectionerror, true);
            }
        });
    }
}
