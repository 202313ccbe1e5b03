/*
 * Loads the courses of one study plan by major number, plan type and edition, then splits them
 * into one tab per run of consecutive courses that share a level description. onCreate reads the
 * plan and spec from the intent, links the tabs to the pager and calls getPlanCourses. A
 * successful reply goes to showSemesters, which builds the tab list and the per-tab course lists
 * in step and hands both, with plan and spec, to StudyPlanSpecDetailsPagerAdapter. The loading,
 * empty and error states share one progress bar and one message view.
 */
package uqu.edu.sa.features.StudyPlanSpecializedDetails.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uqu.edu.sa.APIHandler.ApiClient;
import uqu.edu.sa.APIHandler.ApiInterface;
import uqu.edu.sa.APIHandler.Response.PlanCoursesResponse;
import uqu.edu.sa.APIHandler.Response.PlansScDegreeResponse;
import uqu.edu.sa.Model.ViewPagerCategory;
import uqu.edu.sa.R;
import uqu.edu.sa.features.StudyPlanSpecializedDetails.mvp.ui.adapter.StudyPlanSpecDetailsPagerAdapter;
import uqu.edu.sa.utils.App;
import uqu.edu.sa.utils.PrefManager;
import uqu.edu.sa.utils.Utils;

/**
 * The semesters of one study plan as tabs: the plan's courses, grouped by their level in the order the
 * server gives them, one StudyPlanSpecDetailsSemesterFragment each.
 */
public class StudyPlanSpecializedDetailsActivity extends AppCompatActivity {

    private PlansScDegreeResponse.Plans plan;
    private String spec;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private ProgressBar loadingimage;
    private TextView noData;
    private Button tryagainbtn;

    /**
     * Both extras are needed: onCreate reads the plan back as a Serializable and uses it for the
     * request without a null check.
     */
    public static void start(Context context, PlansScDegreeResponse.Plans plan, String spec) {
        Intent starter = new Intent(context, StudyPlanSpecializedDetailsActivity.class);
        starter.putExtra("plan", plan);
        starter.putExtra("spec", spec);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.setLocal(this);
        setContentView(R.layout.study_plan_semesters_activity);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.study_plan_semesters);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        plan = (PlansScDegreeResponse.Plans) getIntent().getSerializableExtra("plan");
        spec = getIntent().getStringExtra("spec");
        viewPager = findViewById(R.id.viewpager);
        tabLayout = findViewById(R.id.sliding_tabs);
        loadingimage = findViewById(R.id.loadingimage);
        noData = findViewById(R.id.tv_no_data);
        tryagainbtn = findViewById(R.id.tryagainbtn);
        // For Arabic the pager is mirrored around its vertical axis, so its pages run right to
        // left.
        if (PrefManager.readLanguage(this).equals("ar")) {
            viewPager.setRotationY(180);
        }
        // Linked before any adapter exists; the tabs fill in once showSemesters sets the adapter.
        tabLayout.setupWithViewPager(viewPager);
        tryagainbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPlanCourses();
            }
        });
        getPlanCourses();
    }

    private void getPlanCourses() {
        noData.setVisibility(View.GONE);
        tryagainbtn.setVisibility(View.GONE);
        // Without a connection the request is skipped and the retry button is offered.
        if (!Utils.isNetworkConnected()) {
            noData.setVisibility(View.VISIBLE);
            tryagainbtn.setVisibility(View.VISIBLE);
            noData.setText(R.string.connectionerror);
            return;
        }
        loadingimage.setVisibility(View.VISIBLE);
        ApiClient.getClient().create(ApiInterface.class).getPlanCourses(plan.getMajorNo(), plan.getPlanType(), plan.getEdition())
                .enqueue(new Callback<PlanCoursesResponse>() {
                    @Override
                    public void onResponse(Call<PlanCoursesResponse> call, Response<PlanCoursesResponse> response) {
                        // The token check runs on every reply, before the body is judged, with the
                        // server message or null.
                        new Utils().checkTokenValidation(response.code(), response.body() == null ? null : response.body().getMessage());
                        loadingimage.setVisibility(View.GONE);
                        PlanCoursesResponse result = response.body();
                        // A non-2xx code, an empty body or a status other than success all end in
                        // the API error text, and none of them shows the retry button.
                        if (response.isSuccessful() && result != null && "success".equals(result.getStatus())) {
                            showSemesters(result.getData());
                        } else {
                            noData.setVisibility(View.VISIBLE);
                            noData.setText(R.string.apiError);
                        }
                    }

                    @Override
                    public void onFailure(Call<PlanCoursesResponse> call, Throwable t) {
                        // A transport failure, unlike a bad reply, offers a retry.
                        t.printStackTrace();
                        loadingimage.setVisibility(View.GONE);
                        noData.setVisibility(View.VISIBLE);
                        tryagainbtn.setVisibility(View.VISIBLE);
                        noData.setText(R.string.connectionerror);
                    }
                });
    }

    /**
     * Each course is compared only with the last tab, so order matters: levels A, A, B, A give
     * three tabs (A with two courses, then B, then A) rather than two. tabs and semesters grow
     * together, so index i of one always matches index i of the other.
     */
    private void showSemesters(List<PlanCoursesResponse.Courses> courses) {
        ArrayList<ViewPagerCategory> tabs = new ArrayList<>();
        List<List<PlanCoursesResponse.Courses>> semesters = new ArrayList<>();
        for (PlanCoursesResponse.Courses course : courses) {
            int last = tabs.size() - 1;
            if (last < 0 || !tabs.get(last).getValue().equals(course.getLevelDesc())) {
                ViewPagerCategory tab = new ViewPagerCategory();
                // The id and the ordering are both the tab's position, 0 for the first.
                tab.setId(tabs.size());
                tab.setValue(course.getLevelDesc());
                tab.setOrdering(tabs.size());
                tabs.add(tab);
                semesters.add(new ArrayList<PlanCoursesResponse.Courses>());
            }
            semesters.get(semesters.size() - 1).add(course);
        }
        // An empty course list leaves no tabs and shows the no-data text instead of an empty
        // pager.
        if (tabs.isEmpty()) {
            noData.setVisibility(View.VISIBLE);
            noData.setText(R.string.no_data_available);
            return;
        }
        viewPager.setAdapter(new StudyPlanSpecDetailsPagerAdapter(getSupportFragmentManager(), this, tabs, semesters, plan, spec));
        // Applied after the adapter is set, once the tabs exist.
        Utils.setCustomFont(this, tabLayout);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
