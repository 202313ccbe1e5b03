/*
 * Fetches the instructor's courses for one semester from the API in pages of 25 and appends each
 * page to the list. The adapter also receives the semester id. Nothing is stored locally: offline,
 * the screen shows a connection error with retry, and retry relaunches it. The offset field and
 * the scroll listener together drive paging, and offset 0 marks the first page for the choice of
 * spinner and message.
 */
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
import uqu.edu.sa.APIHandler.ResponseOracle.InstructorsSemestersCoursesResponse;
import uqu.edu.sa.Model.InstructorsSemesterCoursesItem;
import uqu.edu.sa.R;
import uqu.edu.sa.adapters.InstructorsSemestersCoursesAdapter;
import uqu.edu.sa.utils.App;
import uqu.edu.sa.utils.EndlessRecyclerViewScrollListener;
import uqu.edu.sa.utils.PrefManager;
import uqu.edu.sa.utils.Utils;

/**
 * The courses the instructor taught in one semester, 25 a page; a card opens its students.
 */
public class InstructorsSemestersCoursesActivity extends AppCompatActivity {

    /**
     * Static so that start can set it before an instance exists. onCreate prefers the extra and
     * falls back to this value.
     */
    private static int semesterId;

    private final ArrayList<InstructorsSemesterCoursesItem> mCoursesItems = new ArrayList<>();
    private InstructorsSemestersCoursesAdapter mAdapter;
    private ProgressBar loadingimage, progressBar;
    private TextView noData;
    private Button tryagainbtn;
    /**
     * Index of the first row of the next page. It starts at 0 and each scroll trigger adds 25.
     */
    private int offset = 0;

    public static void start(Context context, int semester) {
        Intent intent = new Intent(context, InstructorsSemestersCoursesActivity.class);
        semesterId = semester;
        intent.putExtra("semesterId", semester);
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
        setContentView(R.layout.instructors_semesters_courses_activity);
        App.setLocal(this);
        App.setLanguage(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.academic_profile);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        loadingimage = findViewById(R.id.loadingimage);
        progressBar = findViewById(R.id.progressBar);
        noData = findViewById(R.id.tv_no_data);
        tryagainbtn = findViewById(R.id.tryagainbtn);
        // Relaunches rather than refetching in place, so the new instance starts again at offset
        // 0.
        tryagainbtn.setOnClickListener(v -> {
            finish();
            start(this, semesterId);
        });
        ((SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout)).setEnabled(false);

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter gets the semester id once, here at creation.
        mAdapter = new InstructorsSemestersCoursesAdapter(this, semesterId, mCoursesItems);
        recyclerView.setAdapter(mAdapter);
        // Each trigger raises the offset before fetching, so the second page requests rows
        // starting at 25.
        recyclerView.addOnScrollListener(new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                offset += 25;
                getCourses();
            }
        });
        // There is no stored fallback. Offline shows only the error and retry.
        if (Utils.isNetworkConnected()) {
            getCourses();
        } else {
            noData.setText(R.string.connectionerror);
            noData.setVisibility(View.VISIBLE);
            tryagainbtn.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    /**
     * Rows live only in mCoursesItems for this instance; nothing is written to the database.
     */
    private void getCourses() {
        (offset == 0 ? loadingimage : progressBar).setVisibility(View.VISIBLE);
        ApiClient.getClientOracle().create(ApiInterface.class).getInstructorsSemesterCourses(PrefManager.getUserId(this),
                semesterId, 25, offset, PrefManager.readLanguage(this)).enqueue(new Callback<InstructorsSemestersCoursesResponse>() {
            @Override
            public void onResponse(Call<InstructorsSemestersCoursesResponse> call, Response<InstructorsSemestersCoursesResponse> response) {
                InstructorsSemestersCoursesResponse body = response.body();
                // Every response code reaches the token check, with a null message when there is
                // no body.
                new Utils().checkTokenValidation(response.code(), body != null ? body.getMessage() : null);
                loadingimage.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                if (body == null || !"success".equals(body.getStatus()) || body.getData() == null) {
                    // Only a bad first page shows the API error. A bad later page leaves the list
                    // as it was and shows nothing.
                    if (offset == 0) {
                        noData.setText(R.string.apiError);
                        noData.setVisibility(View.VISIBLE);
                    }
                    return;
                }
                // Records where the page begins: with 25 rows present, the new page is announced
                // from position 25.
                int first = mCoursesItems.size();
                for (InstructorsSemestersCoursesResponse.Data row : body.getData()) {
                    InstructorsSemesterCoursesItem item = new InstructorsSemesterCoursesItem();
                    item.setActivity_code(row.getActivity_code());
                    item.setActivity_desc(row.getActivity_desc());
                    item.setCampus(row.getCampus());
                    item.setCampus_no(row.getCampus_no());
                    item.setCourse_name(row.getCourse_name());
                    item.setCourse_code(row.getCourse_code());
                    item.setCourse_no(row.getCourse_no());
                    item.setSection(row.getSection());
                    mCoursesItems.add(item);
                }
                mAdapter.notifyItemRangeInserted(first, body.getData().size());
            }

            @Override
            public void onFailure(Call<InstructorsSemestersCoursesResponse> call, Throwable t) {
                t.printStackTrace();
                loadingimage.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                // A connection failure shows its message at any offset, together with retry.
                noData.setText(R.string.connectionerror);
                noData.setVisibility(View.VISIBLE);
                tryagainbtn.setVisibility(View.VISIBLE);
            }
        });
    }
}
