/*
 * Shows a paged list of student rows (name, id, degree, faculty, major, thesis title) for one
 * semester and the user id stored in preferences, fetched from the server 25 rows at a time.
 * start() passes the semester in the Intent; onCreate restores it, sets locale and fonts, builds
 * the list, and requests the first page if the network is up. setupRecyclerView attaches an
 * adapter over mSupervisingStudentsData and a scroll listener that moves offset on by 25 and asks
 * getSemestersCourses for the next page; a successful response appends rows and notifies the
 * adapter. A swipe refresh resets offset, loadmore and both lists, then starts again from the
 * first page.
 */
package uqu.edu.sa.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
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

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uqu.edu.sa.APIHandler.ApiClient;
import uqu.edu.sa.APIHandler.ApiInterface;
import uqu.edu.sa.APIHandler.ResponseOracle.InstructorsSupervisingStudentsResponse;
import uqu.edu.sa.Model.InstructorsSupervisingStudentsItem;
import uqu.edu.sa.R;
import uqu.edu.sa.adapters.InstructorSupervisingStudentsAdapter;
import uqu.edu.sa.utils.App;
import uqu.edu.sa.utils.EndlessRecyclerViewScrollListener;
import uqu.edu.sa.utils.PrefManager;
import uqu.edu.sa.utils.Utils;

public class InstructorSupervisingActivity extends AppCompatActivity {
    /**
     * Static, so start() can set it before the activity exists; it is also put in the Intent and
     * restored from it in onCreate, so a recreated screen keeps its own semester.
     */
    private static int semesterid;
    /**
     * Holds a converted copy of every row received; the adapter is not given this list, but its
     * size is used to work out where newly inserted rows start.
     */
    ArrayList<InstructorsSupervisingStudentsItem> mSupervisingStudentsItems = new ArrayList<>();
    /** The rows as the server sent them, which the adapter shows. */
    ArrayList<InstructorsSupervisingStudentsResponse.Data> mSupervisingStudentsData = new ArrayList<>();
    /**
     * True while the latest request is for a later page; the response callbacks read this field to
     * pick the spinner to hide, progressBar for later pages and loadingimage for the first.
     */
    Boolean loadmore = false;
    /**
     * Reused for each row in the response loop, so after a page it only holds the last item built.
     */
    private InstructorsSupervisingStudentsItem mSupervisingStudentsItem;
    private InstructorSupervisingStudentsAdapter mInstructorSupervisingStudentAdapter;
    /**
     * Bound by ButterKnife.bind in onCreate; loadingimage is shown while the first page loads and
     * progressBar while a later page loads.
     */
    @BindView(R.id.loadingimage)
    ProgressBar loadingimage;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    /**
     * These two views are looked up with findViewById in onCreate rather than bound.
     */
    SwipeRefreshLayout mSwipeRefreshLayout;
    RecyclerView mRecyclerView;
    /**
     * Row offset sent with each request: it starts at 0, grows by 25 on each onLoadMore and goes
     * back to 0 on refresh, so the third page is requested with offset 50.
     */
    private int offset = 0;
    private TextView noData;
    private Button tryagainbtn;

    /**
     * Stores sem in the static field and in the Intent; onCreate reads it back from the Intent, so
     * a second call before this screen reads it does not replace its semester.
     */
    public static void start(Context context, int sem) {
        Intent intent = new Intent(context, InstructorSupervisingActivity.class);
        semesterid = sem;
        intent.putExtra("semesterid", sem);
        context.startActivity(intent);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets ViewPump intercept view inflation for this activity.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The Intent extra wins; the static field is used only when the extra is missing.
        semesterid = getIntent().getIntExtra("semesterid", semesterid);
        setContentView(R.layout.instructors_semesters_courses_activity);
        App.setLocal(this);
        App.setLanguage(this);
        // Must run after setContentView, because it binds loadingimage and progressBar from the
        // inflated layout, and getSemestersCourses uses both.
        ButterKnife.bind(this);

        // The default font is chosen by the saved language: one font for "en" and another for
        // every other value.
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
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        mRecyclerView = findViewById(R.id.recyclerView);
        mSwipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);

        LinearLayoutManager layoutManager = new LinearLayoutManager(InstructorSupervisingActivity.this, RecyclerView.VERTICAL, false);
        // Must run before the first request, because the response callback notifies the adapter
        // that this call creates.
        setupRecyclerView(layoutManager);

        noData = findViewById(R.id.tv_no_data);
        tryagainbtn = findViewById(R.id.tryagainbtn);
        tryagainbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes this screen and starts a new one with the same semester, so a retry runs
                // through onCreate from the beginning.
                finish();
                InstructorSupervisingActivity.start(InstructorSupervisingActivity.this, semesterid);
            }
        });

        // With no network no request is made; the connection error text and the retry button are
        // shown instead.
        if (Utils.isNetworkConnected())
            getSemestersCourses(loadmore);
        else {
            noData.setVisibility(View.VISIBLE);
            tryagainbtn.setVisibility(View.VISIBLE);
            noData.setText(R.string.connectionerror);
        }

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshItems();
            }

            void refreshItems() {
                // Drops the drawn rows and notifies the current adapter before the lists are
                // emptied; setupRecyclerView then replaces that adapter.
                mRecyclerView.removeAllViewsInLayout();
                if (mInstructorSupervisingStudentAdapter != null) {
                    mInstructorSupervisingStudentAdapter.notifyDataSetChanged();
                }
                // Resetting these makes the next request fetch the first page at offset 0 and use
                // loadingimage as its spinner.
                loadmore = false;
                offset = 0;
                // The lists are cleared in place, so the adapter keeps the reference it was given.
                mSupervisingStudentsItems.clear();
                mSupervisingStudentsData.clear();
                LinearLayoutManager layoutManager = new LinearLayoutManager(InstructorSupervisingActivity.this, RecyclerView.VERTICAL, false);
                // Replaces the scroll listener each refresh; earlier listeners are removed from
                // the RecyclerView.
                setupRecyclerView(layoutManager);
                if (Utils.isNetworkConnected())
                    getSemestersCourses(loadmore);
                else {
                    noData.setVisibility(View.VISIBLE);
                    tryagainbtn.setVisibility(View.VISIBLE);
                    noData.setText(R.string.connectionerror);
                }
                // Stops the swipe spinner right after the request is enqueued, not when its
                // response arrives.
                onItemsLoadComplete();
            }

            void onItemsLoadComplete() {
                // Stop refresh animation
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // getSupportActionBar may return null; the resulting exception is only printed, and
            // the title stays as it was.
            getSupportActionBar().setTitle(R.string.title_activity_supervising);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        finish();
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home item finishes the screen but is still passed to the superclass, whose result is
        // returned.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


    public void setupRecyclerView(RecyclerView.LayoutManager mLayoutManager) {
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // Each call builds a new adapter over the same live data list and the current semester id.
        mInstructorSupervisingStudentAdapter = new InstructorSupervisingStudentsAdapter(this, semesterid, mSupervisingStudentsData);
        mRecyclerView.setAdapter(mInstructorSupervisingStudentAdapter);
        // Clearing first leaves only one endless-scroll listener attached, so one scroll cannot
        // start a request from each older listener.
        mRecyclerView.clearOnScrollListeners();
        mRecyclerView.addOnScrollListener(new EndlessRecyclerViewScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore(int currentPage, int totalItemsCount, RecyclerView view) {
                // The offset moves before the request, so the first onLoadMore asks for rows from
                // 25 and the second from 50.
                offset = offset + 25;
                loadmore = true;
                getSemestersCourses(loadmore);
            }
        });
    }

    private void getSemestersCourses(Boolean loadmore) {
        // The mode is stored in the field before the request so the callbacks hide the matching
        // spinner; the error views are hidden for the new attempt.
        this.loadmore = loadmore;
        if (loadmore) progressBar.setVisibility(View.VISIBLE);
        else loadingimage.setVisibility(View.VISIBLE);
        noData.setVisibility(View.GONE);
        tryagainbtn.setVisibility(View.GONE);

        ApiInterface ApiService = ApiClient.getClientOracle().create(ApiInterface.class);
        // Sends the stored user id, the semester, a page size of 25, the current offset and the
        // saved language.
        Call<InstructorsSupervisingStudentsResponse> call = ApiService.getInstructorsSupervisingStudents(PrefManager.getUserId(InstructorSupervisingActivity.this), semesterid, 25, offset, PrefManager.readLanguage(this));

        call.enqueue(new Callback<InstructorsSupervisingStudentsResponse>() {
            @Override
            public void onResponse(Call<InstructorsSupervisingStudentsResponse> call, Response<InstructorsSupervisingStudentsResponse> response) {
                InstructorsSupervisingStudentsResponse responseBody;
                // The status code goes to checkTokenValidation on every response, with the body's
                // message when there is one and null otherwise.
                if (response.body() != null && response.body().getMessage() != null) {
                    Utils T = new Utils();
                    T.checkTokenValidation(response.code(), response.body().getMessage());
                } else {
                    Utils T = new Utils();
                    T.checkTokenValidation(response.code(), null);
                }
                // Reads the field rather than the method's parameter, so if requests overlap it
                // reflects the most recent call's mode.
                if (InstructorSupervisingActivity.this.loadmore) progressBar.setVisibility(View.INVISIBLE);
                else loadingimage.setVisibility(View.INVISIBLE);

                responseBody = response.body();

                // A successful code with a null body makes getStatus throw; the catch below turns
                // that into the API error text.
                if (response.isSuccessful()) {
                    try {
                        if (responseBody.getStatus().equals("success")) {
                            // An empty page adds nothing, and the insert notification below then
                            // covers zero rows.
                            if (responseBody.getData().size() > 0) {
                                for (int i = 0; i < responseBody.getData().size(); i++) {
                                    mSupervisingStudentsItem = new InstructorsSupervisingStudentsItem();
                                    mSupervisingStudentsItem.setDegree_desc(responseBody.getData().get(i).getDegree_desc());
                                    mSupervisingStudentsItem.setStart_semester_desc(responseBody.getData().get(i).getStart_semester_desc());
                                    mSupervisingStudentsItem.setStudent_name(responseBody.getData().get(i).getStudent_name());
                                    mSupervisingStudentsItem.setStudent_id(responseBody.getData().get(i).getStudent_id());
                                    mSupervisingStudentsItem.setFaculty_name(responseBody.getData().get(i).getFaculty_name());
                                    mSupervisingStudentsItem.setMajor_name(responseBody.getData().get(i).getMajor_name());
                                    mSupervisingStudentsItem.setThesis_title(responseBody.getData().get(i).getThesis_title());
                                    mSupervisingStudentsItems.add(mSupervisingStudentsItem);
                                }
                                // Both lists grow by the same count: with 25 rows held and 10
                                // arriving, each reaches 35 and the insert below starts at 25 with
                                // a count of 10.
                                mSupervisingStudentsData.addAll(responseBody.getData());
                            }
                            // The range starts at the first row added from this page and covers
                            // only those rows.
                            mInstructorSupervisingStudentAdapter.notifyItemRangeInserted(
                                    mSupervisingStudentsItems.size() - responseBody.getData().size(),
                                    responseBody.getData().size());
                        } else {
                            // A non-success status or HTTP error shows the API error text, and the
                            // retry button stays hidden.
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
            public void onFailure(Call<InstructorsSupervisingStudentsResponse> call, Throwable t) {
                t.printStackTrace();
                if (InstructorSupervisingActivity.this.loadmore) progressBar.setVisibility(View.INVISIBLE);
                else loadingimage.setVisibility(View.INVISIBLE);
                // Only a network failure shows the retry button alongside the connection error
                // text.
                noData.setVisibility(View.VISIBLE);
                tryagainbtn.setVisibility(View.VISIBLE);
                noData.setText(R.string.connectionerror);
            }
        });
    }
}
