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
import uqu.edu.sa.APIHandler.ResponseOracle.InstructorsSemestersCourseStudentsResponse;
import uqu.edu.sa.Model.AttendanceCoursesItem;
import uqu.edu.sa.Model.InstructorsSemesterCourseStudentsItem;
import uqu.edu.sa.R;
import uqu.edu.sa.adapters.AttendanceReportsStudentsAdapter;
import uqu.edu.sa.utils.App;
import uqu.edu.sa.utils.PrefManager;
import uqu.edu.sa.utils.Utils;

/**
 * Attendance reports, step two: the students of the chosen course section; a card opens that
 * student's lectures.
 */
public class AttendenceReportsStudentsActivity extends AppCompatActivity {

    /** Set by start(), as the other attendance screens pass their course. */
    private static AttendanceCoursesItem attendanceCoursesItem;

    private final ArrayList<InstructorsSemesterCourseStudentsItem> mStudentsItems = new ArrayList<>();
    private AttendanceReportsStudentsAdapter mAdapter;
    private ProgressBar loadingimage;
    private TextView noData;
    private Button tryagainbtn;

    public static void start(Context context, AttendanceCoursesItem coursesItem) {
        Intent intent = new Intent(context, AttendenceReportsStudentsActivity.class);
        attendanceCoursesItem = coursesItem;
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
        getSupportActionBar().setTitle(attendanceCoursesItem.getCourse_name());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        loadingimage = findViewById(R.id.loadingimage);
        noData = findViewById(R.id.tv_no_data);
        tryagainbtn = findViewById(R.id.tryagainbtn);
        tryagainbtn.setOnClickListener(v -> {
            finish();
            start(this, attendanceCoursesItem);
        });
        ((SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout)).setEnabled(false);

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mAdapter = new AttendanceReportsStudentsAdapter(this, mStudentsItems, attendanceCoursesItem);
        recyclerView.setAdapter(mAdapter);

        if (Utils.isNetworkConnected()) {
            getStudents();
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

    private void getStudents() {
        loadingimage.setVisibility(View.VISIBLE);
        ApiClient.getClientOracle().create(ApiInterface.class).getInstructorsSemesterCourseResponse(
                PrefManager.getUserId(this), Integer.valueOf(PrefManager.getUserSemester(this)),
                attendanceCoursesItem.getCourse_no(), attendanceCoursesItem.getActivity_code(),
                attendanceCoursesItem.getSection(), 150, 0, PrefManager.readLanguage(this))
                .enqueue(new Callback<InstructorsSemestersCourseStudentsResponse>() {
                    @Override
                    public void onResponse(Call<InstructorsSemestersCourseStudentsResponse> call,
                                           Response<InstructorsSemestersCourseStudentsResponse> response) {
                        InstructorsSemestersCourseStudentsResponse body = response.body();
                        new Utils().checkTokenValidation(response.code(), body != null ? body.getMessage() : null);
                        loadingimage.setVisibility(View.GONE);
                        if (body == null || !"success".equals(body.getStatus()) || body.getData() == null) {
                            showNoData(R.string.apiError);
                            return;
                        }
                        for (InstructorsSemestersCourseStudentsResponse.Data row : body.getData()) {
                            InstructorsSemesterCourseStudentsItem item = new InstructorsSemesterCourseStudentsItem(
                                    attendanceCoursesItem.getCourse_no(), row.getStudent_name(), row.getStudent_major(),
                                    row.getCrs_status(), row.getConfirmed_mark(), null);
                            item.setStudent_id(row.getStudent_id());
                            mStudentsItems.add(item);
                        }
                        mAdapter.notifyDataSetChanged();
                        if (mStudentsItems.isEmpty()) {
                            showNoData(R.string.no_data_available);
                        }
                    }

                    @Override
                    public void onFailure(Call<InstructorsSemestersCourseStudentsResponse> call, Throwable t) {
                        t.printStackTrace();
                        loadingimage.setVisibility(View.GONE);
                        showNoData(R.string.connectionerror);
                        tryagainbtn.setVisibility(View.VISIBLE);
                    }
                });
    }

    private void showNoData(int text) {
        noData.setText(text);
        noData.setVisibility(View.VISIBLE);
    }
}
