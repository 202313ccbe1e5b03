/*
 * Shows a paged list of student supervising reports for one semester, whose number arrives as the
 * "page" argument and is kept in semID. onCreateView inflates the layout, binds the views and asks
 * for the first page when the network is up. After that, scrolling near the end asks for the next
 * 25 rows, and swipe-to-refresh resets the offset and list and starts again. Each request runs
 * asynchronously; its callback appends rows to the list the adapter holds and reports the inserted
 * range. The loadmore flag, set when a request starts, decides which progress bar is shown and
 * later hidden, and whether an empty result shows the no-data text.
 */
package uqu.edu.sa.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uqu.edu.sa.APIHandler.ApiClient;
import uqu.edu.sa.APIHandler.ApiInterface;
import uqu.edu.sa.APIHandler.ResponseOracle.StudentsSupervisingReportsDetailsResponse;
import uqu.edu.sa.Model.StudentSupervisingReportsItem;
import uqu.edu.sa.R;
import uqu.edu.sa.adapters.StudentsSupervisingReportsDetailsAdapter;
import uqu.edu.sa.utils.EndlessRecyclerViewScrollListener;
import uqu.edu.sa.utils.PrefManager;
import uqu.edu.sa.utils.Utils;

public class StudentsSupervisingReportFragment extends Fragment {


    /**
     * Full-screen indicator used while the first page loads; the progressBar below is used for
     * later pages.
     */
    @BindView(R.id.loadingimage)
    ProgressBar loadingimage;


    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    RecyclerView mRecyclerView;
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Shared with the adapter, which is built over this same list object; responses append to it,
     * and a refresh swaps in a new list before a new adapter is created over it.
     */
    ArrayList<StudentsSupervisingReportsDetailsResponse.Data> mStudentSupervisingReportsItems = new ArrayList<>();

    /**
     * True while the running request is for a following page; the response callback reads this
     * field, not its own argument, to choose the indicator to hide.
     */
    Boolean loadmore = false;
    /**
     * Number of rows to skip on the server. It grows by 25 per load-more and goes back to 0 on
     * refresh, so the third page is requested with offset 50.
     */
    private int offset = 0;
    /**
     * Stays 0 when the fragment was created without arguments.
     */
    private int semID;
    private TextView noData;
    private Button tryagainbtn;
    private StudentsSupervisingReportsDetailsAdapter mStudentsSupervisingReportsDetailsAdapter;

    /**
     * Stores the semester under the "page" key that onCreate reads back into semID.
     */
    public static StudentsSupervisingReportFragment newInstance(int page) {
        Bundle args = new Bundle();
        args.putInt("page", page);
        StudentsSupervisingReportFragment fragment = new StudentsSupervisingReportFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private StudentSupervisingReportsItem mStudentSupervisingReportsItem;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            semID = getArguments().getInt("page");
        }
    }


    @BindView(R.id.appbar)
    AppBarLayout appbar;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(R.string.supervising_report);
        View view = inflater.inflate(R.layout.instructors_semesters_courses_activity, container, false);
        // Binding must happen before the next line, because appbar is only filled in by the
        // binding.
        ButterKnife.bind(this, view);
        appbar.setVisibility(View.GONE);
        mRecyclerView = view.findViewById(R.id.recyclerView);
        mSwipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        tryagainbtn = view.findViewById(R.id.tryagainbtn);
        noData = view.findViewById(R.id.tv_no_data);


        // Detaching and reattaching rebuilds the view, so onCreateView runs again and repeats the
        // network check and the first request.
        tryagainbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StudentsSupervisingReportFragment.this.getFragmentManager().beginTransaction().detach(StudentsSupervisingReportFragment.this).attach(StudentsSupervisingReportFragment.this).commit();

            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        setupRecyclerView(linearLayoutManager);
        // When offline, no request is sent; the connection error text and retry button are shown
        // instead.
        if (Utils.isNetworkConnected()) {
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

            // Clears the screen and paging state, then rebuilds the adapter over a fresh list, so
            // the first page is fetched as if the fragment had just opened.
            void refreshItems() {
                mRecyclerView.removeAllViewsInLayout();
                mStudentsSupervisingReportsDetailsAdapter.notifyDataSetChanged();
                loadmore = false;
                offset = 0;
                mStudentSupervisingReportsItems = new ArrayList<>();
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
                setupRecyclerView(linearLayoutManager);
                if (Utils.isNetworkConnected()) {
                    getSemestersCourses(loadmore);
                } else {
                    noData.setVisibility(View.VISIBLE);
                    tryagainbtn.setVisibility(View.VISIBLE);
                    noData.setText(R.string.connectionerror);
                }
                // Runs right after the request is queued rather than when it returns, so the swipe
                // spinner stops at once while loadingimage shows the load.
                onItemsLoadComplete();
            }

            void onItemsLoadComplete() {
                // Stop refresh animation
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });

        return view;
    }


    /**
     * Only the superclass state is saved; offset, loadmore and the loaded rows are not kept here.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }


    /**
     * Must run after mStudentSupervisingReportsItems points at the list to display, since the new
     * adapter is built over whatever list the field holds at that moment.
     */
    public void setupRecyclerView(RecyclerView.LayoutManager linearLayoutManager) {
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mStudentsSupervisingReportsDetailsAdapter = new StudentsSupervisingReportsDetailsAdapter(getActivity(), semID, mStudentSupervisingReportsItems);
        mRecyclerView.setAdapter(mStudentsSupervisingReportsDetailsAdapter);
        mRecyclerView.addOnScrollListener(new EndlessRecyclerViewScrollListener(linearLayoutManager) {

            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // Matches the page size of 25 sent with each request: the first load covers rows 0
                // to 24, and the first load-more asks from offset 25.
                offset += 25;
                loadmore = true;
                getSemestersCourses(loadmore);
            }
        });
    }


    private void getSemestersCourses(Boolean loadmore) {
        // Stored in the field so the asynchronous callback can tell which indicator this request
        // turned on.
        this.loadmore = loadmore;
        if (loadmore)
            progressBar.setVisibility(View.VISIBLE);
        else
            loadingimage.setVisibility(View.VISIBLE);

        // Hides any earlier error message and retry button before the new request starts.
        noData.setVisibility(View.GONE);
        tryagainbtn.setVisibility(View.GONE);

        ApiInterface apiInterface = ApiClient.getClientOracle().create(ApiInterface.class);
        // Sends the user id, the semester, a page size of 25, the current offset and the saved
        // language.
        Call<StudentsSupervisingReportsDetailsResponse> call = apiInterface.getStudentsSupervisingReportsDetails(PrefManager.getUserId(getActivity()), semID, 25, offset, PrefManager.readLanguage(getActivity()));
        call.enqueue(new Callback<StudentsSupervisingReportsDetailsResponse>() {
            @Override
            public void onResponse(Call<StudentsSupervisingReportsDetailsResponse> call, Response<StudentsSupervisingReportsDetailsResponse> response) {

                // The token check runs for every response before its data is used, passing the
                // body's message when there is one and null otherwise.
                if (response.body() != null && response.body().getMessage() != null) {
                    new Utils().checkTokenValidation(response.code(), response.body().getMessage());
                } else {
                    new Utils().checkTokenValidation(response.code(), null);
                }

                if (StudentsSupervisingReportFragment.this.loadmore)
                    progressBar.setVisibility(View.INVISIBLE);
                else
                    loadingimage.setVisibility(View.INVISIBLE);

                StudentsSupervisingReportsDetailsResponse studentStudyPlanResponse = response.body();

                // get data
                if (response.isSuccessful()) {
                    try {
                        // A null body or status throws here and is handled by the catch block,
                        // which shows the generic API error.
                        if (studentStudyPlanResponse.getStatus().equals("success")) {
                            if (studentStudyPlanResponse.getData().size() > 0)
                                mStudentSupervisingReportsItems.addAll(studentStudyPlanResponse.getData());
                            else {
                                // An empty first page shows the no-data text, while an empty
                                // following page leaves the rows already shown as they are.
                                if (!StudentsSupervisingReportFragment.this.loadmore)
                                    noData.setVisibility(View.VISIBLE);
                            }

                            // Example: with 25 rows already shown and 25 new ones added, the start
                            // is the old list size (25) and the count is the number of new rows
                            // (25).
                            mStudentsSupervisingReportsDetailsAdapter.notifyItemRangeInserted(
                                    mStudentSupervisingReportsItems.size() - studentStudyPlanResponse.getData().size(),
                                    studentStudyPlanResponse.getData().size());

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        noData.setVisibility(View.VISIBLE);
                        noData.setText(R.string.apiError);
                    }
                } else {
                    // Retrofit leaves body() null for a non-2xx response; in that case the catch
                    // below shows the generic API error text.
                    noData.setVisibility(View.VISIBLE);
                    try {
                        if (studentStudyPlanResponse.getMessage() != null)
                            noData.setText(studentStudyPlanResponse.getMessage().toString());
                        else {
                            noData.setText(R.string.apiError);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        noData.setText(R.string.apiError);
                    }
                }
            }

            @Override
            public void onFailure(Call<StudentsSupervisingReportsDetailsResponse> call, Throwable t) {
                // Reached when no HTTP response was obtained, for example on a network error. The
                // indicator is hidden and the retry button is offered.
                t.printStackTrace();

                if (StudentsSupervisingReportFragment.this.loadmore)
                    progressBar.setVisibility(View.INVISIBLE);
                else
                    loadingimage.setVisibility(View.INVISIBLE);

                noData.setVisibility(View.VISIBLE);
                tryagainbtn.setVisibility(View.VISIBLE);
                noData.setText(R.string.connectionerror);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

}
