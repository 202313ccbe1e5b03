package uqu.edu.sa.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uqu.edu.sa.APIHandler.ApiClient;
import uqu.edu.sa.APIHandler.ApiInterface;
import uqu.edu.sa.APIHandler.ResponseOracle.AttendanceStudentsDetailsResponse;
import uqu.edu.sa.APIHandler.ResponseOracle.AttendanceStudentsSummeryResponse;
import uqu.edu.sa.Model.AttendanceCoursesItem;
import uqu.edu.sa.Model.AttendanceStudentsDetailsItem;
import uqu.edu.sa.R;
import uqu.edu.sa.adapters.AttendanceStudentsDetailsAdapter;
import uqu.edu.sa.utils.App;
import uqu.edu.sa.utils.PrefManager;
import uqu.edu.sa.utils.Utils;

/**
 * One student's attendance in a course section: the totals under the title and a card per lecture
 * (status, day and date, time, week).
 */
public class AttendanceStudentsDetailsActivity extends AppCompatActivity {

    private static AttendanceCoursesItem attendanceCoursesItem;
    private static int studentId;

    private final ArrayList<AttendanceStudentsDetailsItem> mDetailsItems = new ArrayList<>();
    private AttendanceStudentsDetailsAdapter mAdapter;
    private ProgressBar loadingimage;
    private TextView noData;
    private Button tryagainbtn;

    public static void start(Context context, AttendanceCoursesItem coursesItem, int student_id) {
        Intent intent = new Intent(context, AttendanceStudentsDetailsActivity.class);
        attendanceCoursesItem = coursesItem;
        studentId = student_id;
        context.startActivity(intent);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (attendanceCoursesItem == null) {
            finish();
            return;
        }
        setContentView(R.layout.instructors_semesters_courses_activity);
        App.setLocal(this);
        App.setLanguage(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(String.valueOf(studentId));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        loadingimage = findViewById(R.id.loadingimage);
        noData = findViewById(R.id.tv_no_data);
        tryagainbtn = findViewById(R.id.tryagainbtn);
        tryagainbtn.setOnClickListener(v -> {
            finish();
            start(this, attendanceCoursesItem, studentId);
        });
        ((SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout)).setEnabled(false);

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mAdapter = new AttendanceStudentsDetailsAdapter(this, mDetailsItems);
        recyclerView.setAdapter(mAdapter);

        if (Utils.isNetworkConnected()) {
            getDetails();
            getSummary();
        } else {
            showNoData(R.string.connectionerror);
            tryagainbtn.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    private ApiInterface api() {
        return ApiClient.getClientOracle().create(ApiInterface.class);
    }

    private void getDetails() {
        loadingimage.setVisibility(View.VISIBLE);
        api().getSemestersAttendanveStudentDetails(PrefManager.getUserId(this), Integer.valueOf(PrefManager.getUserSemester(this)),
                attendanceCoursesItem.getCampus_no(), attendanceCoursesItem.getCourse_no(), attendanceCoursesItem.getCourse_edition(),
                attendanceCoursesItem.getActivity_code(), attendanceCoursesItem.getSection(), studentId, PrefManager.readLanguage(this))
                .enqueue(new Callback<AttendanceStudentsDetailsResponse>() {
                    @Override
                    public void onResponse(Call<AttendanceStudentsDetailsResponse> call, Response<AttendanceStudentsDetailsResponse> response) {
                        AttendanceStudentsDetailsResponse body = response.body();
                        new Utils().checkTokenValidation(response.code(), body != null ? body.getMessage() : null);
                        loadingimage.setVisibility(View.GONE);
                        if (body == null || !"success".equals(body.getStatus()) || body.getData() == null) {
                            showNoData(R.string.apiError);
                            return;
                        }
                        mDetailsItems.addAll(body.getData());
                        mAdapter.notifyDataSetChanged();
                        if (mDetailsItems.isEmpty()) {
                            showNoData(R.string.no_data_available);
                        }
                    }

                    @Override
                    public void onFailure(Call<AttendanceStudentsDetailsResponse> call, Throwable t) {
                        t.printStackTrace();
                        loadingimage.setVisibility(View.GONE);
                        showNoData(R.string.connectionerror);
                        tryagainbtn.setVisibility(View.VISIBLE);
                    }
                });
    }

    private void getSummary() {
        api().getSemestersAttendanveStudentSummary(PrefManager.getUserId(this), Integer.valueOf(PrefManager.getUserSemester(this)),
                attendanceCoursesItem.getCampus_no(), attendanceCoursesItem.getCourse_no(), attendanceCoursesItem.getCourse_edition(),
                attendanceCoursesItem.getActivity_code(), attendanceCoursesItem.getSection(), studentId, PrefManager.readLanguage(this))
                .enqueue(new Callback<AttendanceStudentsSummeryResponse>() {
                    @Override
                    public void onResponse(Call<AttendanceStudentsSummeryResponse> call, Response<AttendanceStudentsSummeryResponse> response) {
                        AttendanceStudentsSummeryResponse body = response.body();
                        new Utils().checkTokenValidation(response.code(), body != null ? body.getMessage() : null);
                        if (body != null && "success".equals(body.getStatus()) && body.getData() != null && !body.getData().isEmpty()) {
                            AttendanceStudentsSummeryResponse.Data summary = body.getData().get(0);
                            getSupportActionBar().setSubtitle(getString(R.string.attendance_summary, summary.getAbsence_count(),
                                    summary.getExcused_absence_count(), summary.getLate_count()));
                        }
                    }

                    @Override
                    public void onFailure(Call<AttendanceStudentsSummeryResponse> call, Throwable t) {
                        t.printStackTrace();
                    }
                });
    }

    private void showNoData(int text) {
        noData.setText(text);
        noData.setVisibility(View.VISIBLE);
    }
}
