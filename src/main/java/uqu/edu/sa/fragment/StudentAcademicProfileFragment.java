/*
 * Shows one semester's course list for the signed-in student, fetched in pages of 25 rows through
 * a Retrofit call and appended to a list that backs a RecyclerView adapter. The semester id comes
 * from the fragment arguments. The instance is retained, so the list and offset outlive a
 * recreated view, and onViewCreated either reuses the kept rows or starts the first request.
 * Scrolling to the end advances offset and asks for the next page, while a swipe refresh swaps in
 * a fresh list and restarts at offset 0. The try-again button rebuilds the view by detaching and
 * reattaching the fragment, and replies that arrive after their list was replaced only hide their
 * spinner.
 */
package uqu.edu.sa.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uqu.edu.sa.APIHandler.ApiClient;
import uqu.edu.sa.APIHandler.ApiInterface;
import uqu.edu.sa.APIHandler.ResponseOracle.StudentAcademicSemesterCourseResponse;
import uqu.edu.sa.R;
import uqu.edu.sa.adapters.StudentAcademicProfileCoursesAdapter;
import uqu.edu.sa.utils.EndlessRecyclerViewScrollListener;
import uqu.edu.sa.utils.PrefManager;
import uqu.edu.sa.utils.Utils;

public class StudentAcademicProfileFragment extends Fragment {
    private Unbinder binder;
    /**
     * Bundle key for the semester id; newInstance(int) writes it and onCreate reads it into
     * SemesterId.
     */
    public static final String ARG_PAGE = "ARG_PAGE";
    /**
     * Passed both to the adapter and as the semester parameter of every course request; it stays 0
     * when the fragment has no arguments.
     */
    private int SemesterId;
    RecyclerView mRecyclerView;
    SwipeRefreshLayout mSwipeRefreshLayout;
    private StudentAcademicProfileCoursesAdapter studentSemestersCoursesAdapter;
    /**
     * Rows of all pages loaded so far, shared by reference with the adapter; a refresh replaces
     * the object rather than clearing it, and getSemestersCourses compares references to spot
     * stale replies.
     */
    ArrayList<StudentAcademicSemesterCourseResponse.Data> mStudentSemesterCoursesItems = new ArrayList<>();
    /**
     * Mode of the latest request: true for a next-page load (progressBar), false for a first
     * load or refresh (loadingimage).
     */
    Boolean loadmore = false;
    /**
     * Row offset sent with the next request; onLoadMore adds 25 per page and a refresh sets it
     * back to 0, so after two scroll loads it is 50 and the request asks for rows 50 to 74.
     */
    private int offset = 0;
    /**
     * progressBar marks a next-page load and loadingimage marks a first load or refresh; they are
     * found by id, not bound.
     */
    ProgressBar progressBar, loadingimage;
    @BindView(R.id.symbol)
    TextView symbol;
    @BindView(R.id.sub_academicStatus)
    TextView subAcademicStatus;
    @BindView(R.id.subName)
    TextView subName;
    @BindView(R.id.sub_t5asos)
    TextView subT5asos;
    @BindView(R.id.hours)
    TextView hours;
    @BindView(R.id.sub_inzarat)
    TextView subInzarat;
    @BindView(R.id.symbol1)
    TextView symbol1;
    @BindView(R.id.sub_attemptHours)
    TextView subAttemptHours;
    @BindView(R.id.subName1)
    TextView subName1;
    @BindView(R.id.sub_gainedHours)
    TextView subGainedHours;
    @BindView(R.id.hours1)
    TextView hours1;
    @BindView(R.id.sub_points)
    TextView subPoints;
    @BindView(R.id.hours2)
    TextView hours2;
    @BindView(R.id.sub_avrg)
    TextView subAvrg;
    @BindView(R.id.symbol2)
    TextView symbol2;
    @BindView(R.id.sub_attemptHours_ac)
    TextView subAttemptHoursAc;
    @BindView(R.id.subName12)
    TextView subName12;
    @BindView(R.id.sub_gainedHours_ac)
    TextView subGainedHoursAc;
    @BindView(R.id.hours12)
    TextView hours12;
    @BindView(R.id.sub_points_ac)
    TextView subPointsAc;
    @BindView(R.id.hours22)
    TextView hours22;
    @BindView(R.id.sub_avrg_ac)
    TextView subAvrgAc;
    /**
     * Found by id, not bound; it shows connection and API errors, with tryagainbtn beside it for
     * retries.
     */
    private TextView noData;
    private Button tryagainbtn;

    /**
     * No-argument factory that builds a RecyclerViewFragment rather than this class;
     * newInstance(int) is the factory that sets the semester id.
     */
    public static RecyclerViewFragment newInstance() {

        return new RecyclerViewFragment();
    }

    public static StudentAcademicProfileFragment newInstance(int page) {
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        StudentAcademicProfileFragment fragment = new StudentAcademicProfileFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this object, with its rows and offset, across configuration changes, which is what
        // lets onViewCreated reuse mStudentSemesterCoursesItems instead of fetching again.
        setRetainInstance(true);
        if (getArguments() != null) {
            SemesterId = getArguments().getInt(ARG_PAGE);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(R.string.academic_profile);
        View view = inflater.inflate(R.layout.student_academic_profile_fragment, container, false);
        // Fills the @BindView fields; the returned Unbinder is released in onDestroyView.
        binder = ButterKnife.bind(this, view);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);
        progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        loadingimage = (ProgressBar) view.findViewById(R.id.loadingimage);
        tryagainbtn = (Button) view.findViewById(R.id.tryagainbtn);
        noData = (TextView) view.findViewById(R.id.tv_no_data);

        tryagainbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Detaching and reattaching destroys and recreates the view, so onCreateView and
                // onViewCreated run again, and onViewCreated decides whether to request anew.
                FragmentManager fm = getFragmentManager();
                FragmentTransaction fragmentTransaction = fm.beginTransaction();
                fragmentTransaction.detach(StudentAcademicProfileFragment.this)
                        .attach(StudentAcademicProfileFragment.this)
                        .commit();
            }
        });
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Initialize recycler view
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);

        // Builds a new adapter over the current list and sets up paging before any request, so a
        // reply always has an adapter to notify.
        setupRecyclerView(mLayoutManager);

        // Example: after one full page the size is 25 and offset is 0, so rows are reused; if a
        // scroll raised offset to 25 before its reply came, 25 > 25 fails and that page is
        // requested again in the current loadmore mode.
        if (mStudentSemesterCoursesItems.size() > offset) {
            // Rows kept by the retained instance, the page at offset included, are shown again
            // without a new request.
        } else if (Utils.isNetworkConnected()) {
            getSemestersCourses(loadmore);
        } else {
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
                // Clears child views and notifies the old adapter before the new list and adapter
                // take over.
                mRecyclerView.removeAllViewsInLayout();
                studentSemestersCoursesAdapter.notifyDataSetChanged();
                loadmore = false;
                // A new list object rather than clear(): pending replies still hold the old one
                // and are dropped by the reference check in getSemestersCourses.
                mStudentSemesterCoursesItems = new ArrayList<>();
                RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                setupRecyclerView(layoutManager);
                // Reset before the request so that it fetches the first page, rows 0 to 24.
                offset = 0;
                if (Utils.isNetworkConnected()) {
                    getSemestersCourses(loadmore);
                } else {
                    noData.setVisibility(View.VISIBLE);
                    tryagainbtn.setVisibility(View.VISIBLE);
                    noData.setText(R.string.connectionerror);
                }
                // Stops the swipe spinner at once; the request still runs in the background, with
                // loadingimage showing its progress.
                onItemsLoadComplete();
            }

            void onItemsLoadComplete() {
                // Stop refresh animation
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Nothing is written to the bundle; the rows survive only through the retained instance.
        super.onSaveInstanceState(outState);
    }

    /**
     * Called from onViewCreated and on each refresh; the adapter receives the list object current
     * at that moment, so it must run after any replacement of mStudentSemesterCoursesItems.
     */
    public void setupRecyclerView(RecyclerView.LayoutManager manager) {
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        studentSemestersCoursesAdapter = new StudentAcademicProfileCoursesAdapter(getActivity(), SemesterId, mStudentSemesterCoursesItems);
        mRecyclerView.setAdapter(studentSemestersCoursesAdapter);
        mRecyclerView.addOnScrollListener(new EndlessRecyclerViewScrollListener(manager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // Each page holds 25 rows, matching the limit in the request, so offset steps
                // through 0, 25, 50 as the user scrolls.
                offset = offset + 25;
                loadmore = true;

                getSemestersCourses(loadmore);
            }
        });
    }

    /**
     * Stores the mode in the field; the callbacks, which run later, use this call's own mode to
     * hide the matching spinner.
     */
    private void getSemestersCourses(final Boolean loadmore) {
        this.loadmore = loadmore;
        // Captured so the callbacks can tell whether a refresh replaced the list while the call
        // was in flight.
        final ArrayList<StudentAcademicSemesterCourseResponse.Data> requestItems = mStudentSemesterCoursesItems;
        if (loadmore)
            progressBar.setVisibility(View.VISIBLE);
        else
            loadingimage.setVisibility(View.VISIBLE);
        noData.setVisibility(View.GONE);
        tryagainbtn.setVisibility(View.GONE);
        // Request parameters are the user id and language from PrefManager, the semester id, a
        // page size of 25 and the current offset; enqueue runs the call in the background and
        // Retrofit on Android delivers the callback on the main thread.
        retrofit2.Call<StudentAcademicSemesterCourseResponse> call = ApiClient.getClientOracle().create(ApiInterface.class).getStudentSemesterCourses(PrefManager.getUserId(getActivity()), SemesterId, 25, offset, PrefManager.readLanguage(getActivity()));

        call.enqueue(new Callback<StudentAcademicSemesterCourseResponse>() {
            @Override
            public void onResponse(retrofit2.Call<StudentAcademicSemesterCourseResponse> call, Response<StudentAcademicSemesterCourseResponse> response) {
                // The token check runs first on every reply, receiving the body message when there
                // is one and null when the body or the message is missing.
                if (response.body() != null && response.body().getMessage() != null)
                    new Utils().checkTokenValidation(response.code(), response.body().getMessage());
                else
                    new Utils().checkTokenValidation(response.code(), null);
                // Uses this call's final parameter, not the field, so an overlapping request of
                // the other mode does not leave the wrong spinner showing.
                if (loadmore)
                    progressBar.setVisibility(View.INVISIBLE);
                else
                    loadingimage.setVisibility(View.INVISIBLE);
                // A reply from before a refresh only updates its spinner; its rows are discarded.
                if (requestItems != mStudentSemesterCoursesItems)
                    return;

                StudentAcademicSemesterCourseResponse myProfileResponse = response.body();

                if (response.isSuccessful()) {
                    try {
                        // A null body or status throws here and lands in the catch, which shows
                        // apiError.
                        if (myProfileResponse.getStatus().equals("success")) {

                            if (myProfileResponse.getData().size() > 0) {
                                // Appends the page; with an empty page the list and adapter stay
                                // as they were.
                                mStudentSemesterCoursesItems.addAll(myProfileResponse.getData());
                            }

                            // The adapter is notified only when rows were added.
                            if (!myProfileResponse.getData().isEmpty())
                                setData(myProfileResponse.getData().get(0));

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
                    try {
                        noData.setVisibility(View.VISIBLE);
                        // For a non-2xx status Retrofit leaves body() null, so this line throws
                        // and the catch shows apiError; the try-again button stays hidden in this
                        // branch.
                        if (myProfileResponse.getMessage() != null)
                            noData.setText(myProfileResponse.getMessage().toString());
                        else
                            noData.setText(R.string.apiError);
                    } catch (Exception e) {
                        e.printStackTrace();
                        noData.setText(R.string.apiError);
                    }
                }

            }

            @Override
            public void onFailure(retrofit2.Call<StudentAcademicSemesterCourseResponse> call, Throwable t) {
                t.printStackTrace();
                if (loadmore)
                    progressBar.setVisibility(View.INVISIBLE);
                else
                    loadingimage.setVisibility(View.INVISIBLE);
                // Same stale-reply check as in onResponse: a request from before a refresh shows
                // no error on the new list.
                if (requestItems != mStudentSemesterCoursesItems)
                    return;
                // Only transport failures bring back the try-again button; error responses do not.
                noData.setVisibility(View.VISIBLE);
                tryagainbtn.setVisibility(View.VISIBLE);
                noData.setText(R.string.connectionerror);
            }
        });
    }

    /**
     * The data argument is not used; the call only tells the adapter that its rows changed.
     */
    private void setData(StudentAcademicSemesterCourseResponse.Data data) {
        studentSemestersCoursesAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound TextViews; onCreateView binds again for the next view.
        binder.unbind();
    }

}
