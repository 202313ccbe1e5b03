/*
 * Shows the signed-in student's absence and lateness per course for the stored semester, in a
 * paged list with pull-to-refresh. A page request returns courses, and then every course in the
 * accumulated list gets a summary request, with its number recorded in tmpCourseId. Each summary
 * reply fills in that course's counts, or drops the course when both lateness and total absence
 * are zero. The progress bar stays up until tmpCourseId empties, and then the whole list is
 * rebound at once. Refresh replaces the list, the adapter and tmpCourseId together, and initView
 * builds a new presenter each time it runs.
 */
package uqu.edu.sa.features.StudentAbsence.mvp.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;

import uqu.edu.sa.APIHandler.ApiInterface;
import uqu.edu.sa.APIHandler.Response.StudentAbsenceGetCoursesResponse;
import uqu.edu.sa.APIHandler.Response.StudentAbsenceReportSummaryResponse;
import uqu.edu.sa.R;
import uqu.edu.sa.base.mvp.BaseFragment;
import uqu.edu.sa.base.mvp.ICommonRepository;
import uqu.edu.sa.base.mvp.LocalDataSource;
import uqu.edu.sa.features.StudentAbsence.mvp.contract.StudentAbsenceContract;
import uqu.edu.sa.features.StudentAbsence.mvp.model.StudentAbsenceModel;
import uqu.edu.sa.features.StudentAbsence.mvp.presenter.StudentAbsencePresenter;
import uqu.edu.sa.features.StudentAbsence.mvp.ui.adapter.StudentAttendanceCoursesAdapter;
import uqu.edu.sa.utils.EndlessRecyclerViewScrollListener;
import uqu.edu.sa.utils.PrefManager;
import uqu.edu.sa.utils.Utils;

public class StudentAbsenceFragment
        extends BaseFragment<StudentAbsencePresenter>
        implements StudentAbsenceContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.loadingimage)
    ProgressBar progress;

    /**
     * Set true when a further page is requested and false on refresh.
     */
    Boolean loadmore = false;

    private Utils utils;

    @BindView(R.id.progressBar)
    ProgressBar loadingimage;

    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    @BindView(R.id.tryagainbtn)
    Button tryagainbtn;

    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;

    private StudentAttendanceCoursesAdapter mAttendanceAdapter;

    /**
     * Holds the last course visited by the summary loop in onGetCoursesSuccessfully.
     */
    private StudentAbsenceGetCoursesResponse.Data course;

    /**
     * Course numbers whose summary reply is still outstanding; a course requested again is added
     * again, so duplicates can occur.
     */
    private ArrayList<Integer> tmpCourseId = new ArrayList<>();

    private StudentAbsenceModel studentAbsenceModel;

    /**
     * Static, so all instances share it; onCreate and onCreateView both reset it to the current
     * activity, and the adapter and dialogs use it.
     */
    private static Context currentContext;


    /**
     * The arguments are an empty Bundle.
     */
    public static StudentAbsenceFragment newInstance() {
        StudentAbsenceFragment fragment = new StudentAbsenceFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The instance survives configuration changes, so the list, the offset and the pending set
        // persist while onCreateView binds fresh views.
        setRetainInstance(true);
        setHasOptionsMenu(true);
        this.utils = new Utils();
        currentContext = getActivity();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.news_fragment, container, false);
        ButterKnife.bind(this, rootView);
        currentContext = getActivity();
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // The first page is requested here only while nothing has been loaded yet, so a retained
        // instance keeps its list across view recreation.
        onViewReady(savedInstanceState, getActivity().getIntent());

        return rootView;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onViewReady(Bundle savedInstanceState, Intent intent) {
        // initView must run first, because it creates the presenter that the page request below
        // goes through.
        initView(intent);
        if (mAttendanceCoursesItems.isEmpty()) {
            getPresenter().getCourses(
                PrefManager.getUserId(getActivity()),
                Integer.valueOf(PrefManager.getUserSemester(getActivity())),
                offset,
                PrefManager.readLanguage(getActivity())
            );
        }
    }

    private void removePendingCourse(int courseNo) {
        // Removes the matching course number. When that number is not pending, for example
        // courseNo 0 with [5, 7] pending, the oldest entry 5 is dropped instead, leaving [7], so
        // the pending count still falls and the progress bar can eventually hide.
        if (!tmpCourseId.remove(Integer.valueOf(courseNo)) && !tmpCourseId.isEmpty()) {
            tmpCourseId.remove(0);
        }
    }

    public void setupRecyclerView(RecyclerView.LayoutManager mLayoutManager) {

        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter wraps whatever list mAttendanceCoursesItems refers to at this moment, so a
        // caller that replaces the list must do so before calling this.
        mAttendanceAdapter = new StudentAttendanceCoursesAdapter(currentContext, mAttendanceCoursesItems);
        mRecyclerView.setAdapter(mAttendanceAdapter);
        // Clearing first keeps repeated setups from stacking scroll listeners, each of which would
        // send its own page request.
        mRecyclerView.clearOnScrollListeners();
        // Paging is wired only if the network is up at setup time; otherwise scrolling loads
        // nothing more until the next setup.
        if (Utils.isNetworkConnected()) {
            mRecyclerView.addOnScrollListener(new EndlessRecyclerViewScrollListener(mLayoutManager) {

                @Override
                public void onLoadMore(int page, int totalItemsCount, final RecyclerView view) {
                    // Pages advance by 25 rows: the first scroll-triggered load asks from offset
                    // 25 and the next from 50.
                    offset = offset + 25;
                    loadmore = true;
                    getPresenter().getCourses(
                            PrefManager.getUserId(getActivity()),
                            Integer.valueOf(PrefManager.getUserSemester(getActivity())),
                            offset,
                            PrefManager.readLanguage(getActivity())
                    );
                }

            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Any exception, such as a host that is not an AppCompatActivity or has no action bar, is
        // printed and the title is left unchanged.
        try {
            ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(R.string.absence_late);
        } catch (Exception exception) {
            exception.printStackTrace();
        }

    }

    private void initView(Intent intent) {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(currentContext, LinearLayoutManager.VERTICAL, false);
        setupRecyclerView(mLayoutManager);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshItems();
            }

            void refreshItems() {
                // Without a connection nothing is reset, and the current list stays on screen.
                if (Utils.isNetworkConnected()) {
                    mRecyclerView.setVisibility(View.VISIBLE);
                    tvNoData.setVisibility(View.GONE);
                    tmpCourseId = new ArrayList<>();
                    mRecyclerView.removeAllViewsInLayout();
                    mAttendanceAdapter.notifyDataSetChanged();
                    loadmore = false;
                    // The list is replaced before setupRecyclerView, so the new adapter reads the
                    // new empty list while the old adapter keeps the old one.
                    mAttendanceCoursesItems = new ArrayList<>();
                    LinearLayoutManager mLayoutManager = new LinearLayoutManager(currentContext, LinearLayoutManager.VERTICAL, false);
                    setupRecyclerView(mLayoutManager);
                    offset = 0;
                    getPresenter().getCourses(
                            PrefManager.getUserId(getActivity()),
                            Integer.valueOf(PrefManager.getUserSemester(getActivity())),
                            offset,
                            PrefManager.readLanguage(getActivity())
                    );
                }
                // Runs whether or not a request was made, so the refresh spinner stops at once
                // rather than when data arrives.
                onItemsLoadComplete();
            }

            void onItemsLoadComplete() {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });

        // The repository supplies null for both data sources; the model instead receives the
        // presenter and the activity through initModel.
        studentAbsenceModel = new StudentAbsenceModel(new ICommonRepository() {
            @Override
            public LocalDataSource getLocalDataSource() {
                return null;
            }

            @Override
            public ApiInterface getRemoteDataSource() {
                return null;
            }
        });
        // Assigned before initModel so that the model is handed this new presenter.
        mPresenter = new StudentAbsencePresenter(this, studentAbsenceModel);
        studentAbsenceModel.initModel(getPresenter(), getActivity());
    }

    private int offset = 0;
    private ArrayList<StudentAbsenceGetCoursesResponse.Data> mAttendanceCoursesItems = new ArrayList<>();
    /**
     * Set once any non-empty page arrives; after that, the no-data message in the summary handler
     * no longer shows.
     */
    boolean isGetCourses = false;

    @Override
    public synchronized void onGetCoursesSuccessfully(boolean error, String errorMessage, StudentAbsenceGetCoursesResponse response) {
        if (error) {
            utils.confirmationDialogBox(errorMessage,currentContext,false);
        } else {
            // The empty message appears only when the reply has no rows and nothing is listed yet.
            // An empty later page falls to the else branch, which adds nothing but requests
            // summaries again for every listed course.
            if (response.getData().isEmpty() && mAttendanceAdapter.getItemCount() == 0) {
                Log.e("getcourses", "empty");
                progress.setVisibility(View.GONE);
                tvNoData.setVisibility(View.VISIBLE);
                tvNoData.setText(getActivity().getResources().getString(R.string.no_data_available));
            } else {
                isGetCourses = true;
                // The summary handler hides this bar once tmpCourseId empties.
                progress.setVisibility(View.VISIBLE);
                mAttendanceCoursesItems.addAll(response.getData());
                // Walks the whole accumulated list, including pages loaded earlier, so each of
                // those courses is requested again and its number re-added to the pending set.
                for (int i=0;i<mAttendanceCoursesItems.size();i++) {
                    course = mAttendanceCoursesItems.get(i);
                    tmpCourseId.add(course.getCourseNo());
                    getPresenter().getCourseData(
                            PrefManager.getUserId(getActivity()),
                            Integer.valueOf(PrefManager.getUserSemester(getActivity())),
                            course.getCourseNo(),
                            course.getCourseEdition(),
                            course.getActivityCode(),
                            course.getSection(),
                            course.getCampusNo(),
                            PrefManager.readLanguage(getActivity())
                    );
                }
            }
        }
    }

    @Override
    public synchronized void onGetCoursesDataSuccessfully(boolean error, String errorMessage, StudentAbsenceReportSummaryResponse response, int courseNo) {
        // A failed reply or a course number of 0 still counts as answered, so one bad summary
        // cannot keep the progress bar up forever.
        if (error || courseNo == 0) {
            utils.confirmationDialogBox(errorMessage,currentContext,false);
            removePendingCourse(courseNo);
            if (tmpCourseId.isEmpty()) {
                progress.setVisibility(View.GONE);
                mAttendanceAdapter.notifyDataSetChanged();
            }
        } else {
            // tmpCourseId tracks summaries still pending; once it empties, the list is shown in
            // one refresh.
            tmpCourseId.remove(Integer.valueOf(courseNo));
            for (int i=0;i<mAttendanceCoursesItems.size();i++) {
                if (mAttendanceCoursesItems.get(i).getCourseNo() == courseNo) {
                    // Only the first summary row is read, so the reply must hold at least one. A
                    // course with late count 0 and total absence 0 is removed; one with late 2 and
                    // total 3 keeps its row with those counts.
                    if (response.getData().get(0).getLateCount() == 0 && response.getData().get(0).getTotalAbsenceCount() == 0) {
                        mAttendanceCoursesItems.remove(i);
                    } else {
                        mAttendanceCoursesItems.get(i).setLate(response.getData().get(0).getLateCount());
                        mAttendanceCoursesItems.get(i).setLateException(response.getData().get(0).getExcusedAbsenceCount());
                        mAttendanceCoursesItems.get(i).setLateNoException(response.getData().get(0).getAbsenceCcount());
                        mAttendanceCoursesItems.get(i).setLateTotal(response.getData().get(0).getTotalAbsenceCount());
                    }
                    if (tmpCourseId.isEmpty()) {
                        progress.setVisibility(View.GONE);
                        // The whole shared list is rebound, since rows were both added and removed.
                        mAttendanceAdapter.notifyDataSetChanged();
                    }
                    if (mAttendanceCoursesItems.isEmpty() && !isGetCourses) {
                        tvNoData.setVisibility(View.VISIBLE);
                        tvNoData.setText(getActivity().getResources().getString(R.string.no_data_available));
                    }
                }
            }
        }
    }

    @Override
    public synchronized void showMainDialog() {
        // This bar is the same one the summary flow controls, so these calls can show or hide it
        // while summaries are still pending.
        progress.setVisibility(View.VISIBLE);
    }

    @Override
    public synchronized void hideMainDialog() {
        progress.setVisibility(View.GONE);
    }

    @Override
    public void hideKeyboard() {

    }

    @OnClick(R.id.tryagainbtn)
    public void onViewClicked() {

    }

}
