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
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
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
import uqu.edu.sa.Model.InstructorsSemesterCourseStudentsItem;
import uqu.edu.sa.R;
import uqu.edu.sa.adapters.InstructorsSemestersCourseStudentsAdapter;
import uqu.edu.sa.database.DatabaseHelper;
import uqu.edu.sa.loader.StudentsListLoader;
import uqu.edu.sa.utils.App;
import uqu.edu.sa.utils.EndlessRecyclerViewScrollListener;
import uqu.edu.sa.utils.PrefManager;
import uqu.edu.sa.utils.Utils;

/**
 * The students of one course section the instructor teaches (name, major, status, confirmed mark),
 * 25 a page; online pages are kept in the local copy that is shown offline.
 */
public class InstructorsSemesterCourseStudentsActivity extends AppCompatActivity
        implements LoaderManager.LoaderCallbacks<ArrayList<InstructorsSemesterCourseStudentsItem>> {

    private static int semesterId, campusNo, courseNo, courseEdition, activityCode, section;

    private final ArrayList<InstructorsSemesterCourseStudentsItem> mStudentsItems = new ArrayList<>();
    private InstructorsSemestersCourseStudentsAdapter mAdapter;
    private RecyclerView mRecyclerView;
    private ProgressBar loadingimage, progressBar;
    private TextView noData;
    private Button tryagainbtn;
    private int offset = 0;

    public static void start(Context context, int semester, int campus_no, int course_no, int course_edition,
                             int activity_code, int section_no) {
        Intent intent = new Intent(context, InstructorsSemesterCourseStudentsActivity.class);
        semesterId = semester;
        campusNo = campus_no;
        courseNo = course_no;
        courseEdition = course_edition;
        activityCode = activity_code;
        section = section_no;
        intent.putExtra("semesterId", semester).putExtra("campusNo", campus_no).putExtra("courseNo", course_no)
                .putExtra("courseEdition", course_edition).putExtra("activityCode", activity_code).putExtra("section", section_no);
        context.startActivity(intent);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        semesterId = getIntent().getIntExtra("semesterId", semesterId);
        campusNo = getIntent().getIntExtra("campusNo", campusNo);
        courseNo = getIntent().getIntExtra("courseNo", courseNo);
        courseEdition = getIntent().getIntExtra("courseEdition", courseEdition);
        activityCode = getIntent().getIntExtra("activityCode", activityCode);
        section = getIntent().getIntExtra("section", section);
        setContentView(R.layout.instructors_semesters_courses_activity);
        App.setLocal(this);
        App.setLanguage(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.students_listـactivity);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        loadingimage = findViewById(R.id.loadingimage);
        progressBar = findViewById(R.id.progressBar);
        noData = findViewById(R.id.tv_no_data);
        tryagainbtn = findViewById(R.id.tryagainbtn);
        tryagainbtn.setOnClickListener(v -> {
            finish();
            start(this, semesterId, campusNo, courseNo, courseEdition, activityCode, section);
        });
        ((SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout)).setEnabled(false);

        mRecyclerView = findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new InstructorsSemestersCourseStudentsAdapter(this, mStudentsItems);
        mRecyclerView.setAdapter(mAdapter);

        if (Utils.isNetworkConnected()) {
            mRecyclerView.addOnScrollListener(new EndlessRecyclerViewScrollListener(layoutManager) {
                @Override
                public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                    offset += 25;
                    getStudents();
                }
            });
            getStudents();
        } else {
            LoaderManager.getInstance(this).initLoader(0, null, this);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    private void getStudents() {
        (offset == 0 ? loadingimage : progressBar).setVisibility(View.VISIBLE);
        noData.setVisibility(View.GONE);
        tryagainbtn.setVisibility(View.GONE);
        String lang = PrefManager.readLanguage(this);
        ApiClient.getClientOracle().create(ApiInterface.class).getInstructorsSemesterCourseResponse(
                PrefManager.getUserId(this), semesterId, courseNo, activityCode, section, 25, offset, lang)
                .enqueue(new Callback<InstructorsSemestersCourseStudentsResponse>() {
                    @Override
                    public void onResponse(Call<InstructorsSemestersCourseStudentsResponse> call,
                                           Response<InstructorsSemestersCourseStudentsResponse> response) {
                        InstructorsSemestersCourseStudentsResponse body = response.body();
                        new Utils().checkTokenValidation(response.code(), body != null ? body.getMessage() : null);
                        loadingimage.setVisibility(View.GONE);
                        progressBar.setVisibility(View.GONE);
                        if (body == null || !"success".equals(body.getStatus()) || body.getData() == null) {
                            showNoData(R.string.apiError);
                            return;
                        }
                        DatabaseHelper mydb = new DatabaseHelper(App.getContext());
                        if (offset == 0) {
                            mydb.delete_student_listID(PrefManager.getUserId(App.getContext()), semesterId, courseNo, activityCode, section, lang);
                        }
                        int first = mStudentsItems.size();
                        for (InstructorsSemestersCourseStudentsResponse.Data row : body.getData()) {
                            InstructorsSemesterCourseStudentsItem item = new InstructorsSemesterCourseStudentsItem(courseNo,
                                    row.getStudent_name(), row.getStudent_major(), row.getCrs_status(), row.getConfirmed_mark(), lang);
                            item.setStudent_id(row.getStudent_id());
                            mStudentsItems.add(item);
                            mydb.insert_student_list(semesterId, courseNo, activityCode, section, row.getStudent_name(), row.getStudent_major(),
                                    row.getCrs_status(), row.getConfirmed_mark(), lang);
                        }
                        mAdapter.notifyItemRangeInserted(first, body.getData().size());
                        if (mStudentsItems.isEmpty()) {
                            showNoData(R.string.no_data_available);
                        }
                    }

                    @Override
                    public void onFailure(Call<InstructorsSemestersCourseStudentsResponse> call, Throwable t) {
                        t.printStackTrace();
                        loadingimage.setVisibility(View.GONE);
                        progressBar.setVisibility(View.GONE);
                        showNoData(R.string.connectionerror);
                        tryagainbtn.setVisibility(View.VISIBLE);
                    }
                });
    }

    private void showNoData(int text) {
        if (offset == 0) {
            noData.setText(text);
            noData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public Loader<ArrayList<InstructorsSemesterCourseStudentsItem>> onCreateLoader(int id, Bundle args) {
        return new StudentsListLoader(this, semesterId, courseNo, activityCode, section);
    }

    @Override
    public void onLoadFinished(Loader<ArrayList<InstructorsSemesterCourseStudentsItem>> loader,
                               ArrayList<InstructorsSemesterCourseStudentsItem> data) {
        if (data == null) {
            showNoData(R.string.connectionerror);
            tryagainbtn.setVisibility(View.VISIBLE);
            return;
        }
        mStudentsItems.clear();
        mStudentsItems.addAll(data);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoaderReset(Loader<ArrayList<InstructorsSemesterCourseStudentsItem>> loader) {
    }
}
