/*
 * Shows the courses of one semester in a list, headed by a line describing the plan. newInstance
 * stores the courses, plan and spec string in the arguments; onCreate reads them back,
 * onCreateView inflates the layout and binds views, and onActivityCreated builds the adapter over
 * currentCourses and fills the header. The instance is retained, so its fields outlive each view,
 * and the retry button rebuilds the view by detaching and reattaching the fragment.
 */
package uqu.edu.sa.features.StudyPlanSpecializedDetails.mvp.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import uqu.edu.sa.APIHandler.Response.PlanCoursesResponse;
import uqu.edu.sa.APIHandler.Response.PlansScDegreeResponse;
import uqu.edu.sa.Model.NewsItem;
import uqu.edu.sa.Model.SerializedCourses;
import uqu.edu.sa.R;
import uqu.edu.sa.features.StudyPlanSpecializedDetails.mvp.ui.adapter.StudyPlansSpecDetailsSemesterAdapter;
import uqu.edu.sa.utils.SimpleDividerItemDecoration;

public class StudyPlanSpecDetailsSemesterFragment extends Fragment {

    /**
     * Fields marked with BindView are filled by ButterKnife.bind in onCreateView; the other views
     * are found by id by hand.
     */
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    RecyclerView mRecyclerView;
    private StudyPlansSpecDetailsSemesterAdapter studyPlansSpecDetailsSemesterAdapter;
    private Button tryagainbtn;
    private NewsItem mNewsItem;
    private int catID;
    @BindView(R.id.loadingimage)
    ProgressBar loadingimage;
    Boolean loadmore = false;
    public static final String ARG_PAGE = "ARG_PAGE";
    private int pagenum = 1;
    private int totalpage = 1;
    private Context mContext;
    SwipeRefreshLayout mSwipeRefreshLayout;
    private TextView noData;
    private List<PlanCoursesResponse.Courses> currentCourses;
    private PlansScDegreeResponse.Plans plan;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    private String spec = "";

    public StudyPlanSpecDetailsSemesterFragment() {
    }


    /**
     * Data travels through the argument Bundle rather than constructor parameters, because the
     * framework restores arguments when it recreates the fragment and needs the empty constructor;
     * the keys must match those read in onCreate.
     */
    public static StudyPlanSpecDetailsSemesterFragment newInstance(SerializedCourses courses, PlansScDegreeResponse.Plans plan,
                                                                   String spec) {
        StudyPlanSpecDetailsSemesterFragment fragment = new StudyPlanSpecDetailsSemesterFragment();
        Bundle args = new Bundle();
        args.putSerializable("courses", courses);
        args.putSerializable("plan", plan);
        args.putString("spec", spec);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retained fragments keep their fields across configuration changes, so mContext is
        // reset in onCreateView.
        setRetainInstance(true);
        // Without arguments, currentCourses and plan stay null and both are dereferenced when the
        // list and header are built, so the fragment must be created through newInstance.
        if (getArguments() != null) {
            currentCourses = ((SerializedCourses) getArguments().getSerializable("courses")).getCourses();
            plan = (PlansScDegreeResponse.Plans) getArguments().getSerializable("plan");
            spec = getArguments().getString("spec");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.news_fragment, container, false);
        // Binding must happen before onActivityCreated, since getPlanforCategotry writes to
        // tvDesc.
        ButterKnife.bind(this, root);
        // The context is taken from the current activity on every view creation and dropped in
        // onDestroyView, so the retained fragment does not hold an old activity.
        mContext = getActivity();
        mRecyclerView = root.findViewById(R.id.recyclerView);
        noData = root.findViewById(R.id.tv_no_data);
        mSwipeRefreshLayout = (SwipeRefreshLayout) root.findViewById(R.id.swipeRefreshLayout);
        tryagainbtn = root.findViewById(R.id.tryagainbtn);
        tryagainbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Detaching and reattaching the same fragment destroys and recreates its view,
                // which runs onCreateView and onActivityCreated again and rebuilds the list from
                // the retained courses.
                getFragmentManager().beginTransaction().detach(StudyPlanSpecDetailsSemesterFragment.this).attach(StudyPlanSpecDetailsSemesterFragment.this).commit();
            }
        });
        return root;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        setupRecyclerView(mLayoutManager);
        // This has to follow setupRecyclerView because it uses the adapter created there.
        getPlanforCategotry();
    }

    public void setupRecyclerView(RecyclerView.LayoutManager mLayoutManager) {
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.addItemDecoration(new SimpleDividerItemDecoration(getActivity()));
        studyPlansSpecDetailsSemesterAdapter = new StudyPlansSpecDetailsSemesterAdapter(mContext, currentCourses);
        mRecyclerView.setAdapter(studyPlansSpecDetailsSemesterAdapter);
    }


    private void getPlanforCategotry() {
        // The header joins four parts with " - ", e.g. spec "A", degree "B", gender type "C" and
        // study type "D" give "A - B - C - D".
        tvDesc.setText(spec + " - " + plan.getDegreename() + " - " + plan.getGenderTypeName() + " - " + plan.getStudyTypeName());
        tvDesc.setVisibility(View.VISIBLE);
        studyPlansSpecDetailsSemesterAdapter.notifyItemRangeInserted(studyPlansSpecDetailsSemesterAdapter.getItemCount(), currentCourses.size());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The retained instance outlives its view, so the activity reference is cleared until the
        // next onCreateView sets it again.
        mContext = null;
    }

}
