/*
 * Shows one semester's supervised students for the signed-in instructor as a paged list of 25 rows
 * per request. onCreateView finds the views, builds the adapter over the shared item list and
 * starts the first fetch. Scrolling near the end raises the offset by 25 and fetches again, and
 * pull-to-refresh empties the list, resets the offset and rebuilds the adapter.
 * getSemestersCourses queues a Retrofit call whose callback appends rows to the same list the
 * adapter holds and notifies only the new range. The loadmore flag picks the spinner: progressBar
 * for later pages, loadingimage for the first.
 */
package uqu.edu.sa.fragment;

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

import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uqu.edu.sa.APIHandler.ApiClient;
import uqu.edu.sa.APIHandler.ApiInterface;
import uqu.edu.sa.APIHandler.ResponseOracle.InstructorsSupervisingStudentsResponse;
import uqu.edu.sa.R;
import uqu.edu.sa.adapters.InstructorSupervisingStudentsAdapter;
import uqu.edu.sa.utils.EndlessRecyclerViewScrollListener;
import uqu.edu.sa.utils.PrefManager;
import uqu.edu.sa.utils.Utils;

public class InstructorSupervisingReportFragment extends Fragment {
    private InstructorSupervisingStudentsAdapter mInstructorSupervisingStudentAdapter;
    /**
     * Backing list handed to the adapter by reference. The callback appends to it, so it must be
     * the same object the current adapter holds, and refresh replaces it before building a new
     * adapter.
     */
    ArrayList<InstructorsSupervisingStudentsResponse.Data> mSupervisingStudentsItems = new ArrayList<>();
    private InstructorsSupervisingStudentsResponse.Data mSupervisingStudentsItem;
    /**
     * True while a follow-up page is loading and false for the first page; getSemestersCourses
     * stores its argument here and the callbacks read it to hide the matching spinner.
     */
    Boolean loadmore = false;
    /**
     * Row offset sent with each request; it starts at 0 and grows by 25 for each scroll-triggered
     * page, e.g. 0, 25, 50.
     */
    private int offset = 0;
    /**
     * Bound by ButterKnife.bind in onCreateView; the other views are looked up by id there.
     */
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    RecyclerView mRecyclerView;
    SwipeRefreshLayout mSwipeRefreshLayout;
    ProgressBar loadingimage;
    ProgressBar progressBar;
    private TextView noData;
    private Button tryagainbtn;
    /**
     * Semester id read from the "page" argument and passed to both the adapter and the API call.
     */
    private int semID;

    /**
     * Stores the id under the "page" key, which onCreate reads back into semID; fragment arguments
     * are kept when the system recreates the fragment.
     */
    public static InstructorSupervisingReportFragment newInstance(int id) {
        Bundle args = new Bundle();
        args.putInt("page", id);
        InstructorSupervisingReportFragment fragment = new InstructorSupervisingReportFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments set, semID stays 0.
        if (getArguments() != null) {
            semID = getArguments().getInt("page");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        final View view = inflater.inflate(R.layout.instructors_semesters_courses_activity, container, false);
        ButterKnife.bind(this, view);
        // The appbar in the shared layout is hidden for this fragment.
        appbar.setVisibility(View.GONE);
        mRecyclerView = view.findViewById(R.id.recyclerView);
        mSwipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        loadingimage = view.findViewById(R.id.loadingimage);
        progressBar = view.findViewById(R.id.progressBar);
        noData = view.findViewById(R.id.tv_no_data);
        tryagainbtn = view.findViewById(R.id.tryagainbtn);
        tryagainbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Detaching and reattaching the fragment destroys and recreates its view, so
                // onCreateView runs again and repeats the first fetch.
                getFragmentManager().beginTransaction().detach(InstructorSupervisingReportFragment.this).attach(InstructorSupervisingReportFragment.this).commit();
            }
        });
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        setupRecyclerView(mLayoutManager);
        // The first fetch runs only when a network is reported; otherwise the connection error and
        // the try-again button show instead.
        try {
            if (Utils.isNetworkConnected()) {
                getSemestersCourses(loadmore);
            } else {
                noData.setVisibility(View.VISIBLE);
                tryagainbtn.setVisibility(View.VISIBLE);
                noData.setText(R.string.connectionerror);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                refreshItems();
            }

            void refreshItems() {
                mRecyclerView.removeAllViewsInLayout();
                mInstructorSupervisingStudentAdapter.notifyDataSetChanged();
                loadmore = false;
                // Flag and offset go back to first-page values before the fetch below, which reads
                // both.
                offset = 0;
                // A fresh list is made before setupRecyclerView so the new adapter wraps it rather
                // than the old rows.
                mSupervisingStudentsItems = new ArrayList<>();
                LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                // Each call replaces the scroll listener on the same RecyclerView, so after a
                // refresh only the new listener fires onLoadMore.
                setupRecyclerView(mLayoutManager);
                try {
                    if (Utils.isNetworkConnected()) {
                        getSemestersCourses(loadmore);
                    } else {
                        noData.setVisibility(View.VISIBLE);
                        tryagainbtn.setVisibility(View.VISIBLE);
                        noData.setText(R.string.connectionerror);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The pull indicator is cleared right after the request is queued, not when the
                // response arrives; the loadingimage spinner covers the wait.
                onItemsLoadComplete();
            }

            void onItemsLoadComplete() {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }


    /**
     * Installs the layout manager, a new adapter over the current mSupervisingStudentsItems, and
     * an endless-scroll listener tied to that same layout manager.
     */
    public void setupRecyclerView(RecyclerView.LayoutManager mLayoutManager) {
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mInstructorSupervisingStudentAdapter = new InstructorSupervisingStudentsAdapter(getActivity(), semID, mSupervisingStudentsItems);
        mRecyclerView.setAdapter(mInstructorSupervisingStudentAdapter);
        mRecyclerView.clearOnScrollListeners();
        mRecyclerView.addOnScrollListener(new EndlessRecyclerViewScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // The offset advances before the request so the call asks for the next 25 rows;
                // after the first page it becomes 25.
                offset = offset + 25;
                loadmore = true;
                try {
                    getSemestersCourses(loadmore);
                } catch (Exception e) {
                }
            }
        });
    }


    /**
     * Shows the spinner for this kind of load and hides the error views, then queues a request for
     * up to 25 rows at the current offset in the saved language; the results arrive in the
     * callback.
     */
    private void getSemestersCourses(final Boolean loadmore) {
        this.loadmore = loadmore;
        if (loadmore) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            loadingimage.setVisibility(View.VISIBLE);
        }
        noData.setVisibility(View.GONE);
        tryagainbtn.setVisibility(View.GONE);

        ApiInterface apiService =
                ApiClient.getClientOracle().create(ApiInterface.class);
        Call<InstructorsSupervisingStudentsResponse> call = apiService.getInstructorsSupervisingStudents(
                PrefManager.getUserId(getActivity()),
                semID,
                25,
                offset,
                PrefManager.readLanguage(getActivity()));
        call.enqueue(new Callback<InstructorsSupervisingStudentsResponse>() {
            @Override
            public void onResponse(Call<InstructorsSupervisingStudentsResponse> call, Response<InstructorsSupervisingStudentsResponse> response) {
                // Passes the HTTP code to Utils.checkTokenValidation, with the body's message, or
                // null when there is no body or no message.
                if (response.body()!= null && response.body().getMessage()!= null){
                    Utils utils = new Utils();
                    utils.checkTokenValidation(response.code(), response.body().getMessage());
                }else {
                    Utils utils = new Utils();
                    utils.checkTokenValidation(response.code(),null);
                }
                // Reads the field, not the parameter, so it uses the flag as set by the latest
                // getSemestersCourses call.
                if (InstructorSupervisingReportFragment.this.loadmore) {
                    progressBar.setVisibility(View.INVISIBLE);
                } else {
                    loadingimage.setVisibility(View.INVISIBLE);
                }
                InstructorsSupervisingStudentsResponse data = response.body();
                if (response.isSuccessful()) {
                    try {
                        // A null body or data list throws inside this try and falls through to the
                        // catch, which shows the API error text.
                        if (data.getStatus().equals("success")) {
                            if (data.getData().size() > 0) {
                                // With 25 rows held and 25 arriving, the list grows to 50 and the
                                // notification below covers positions 25 to 49; an empty page
                                // notifies a zero-length range.
                                mSupervisingStudentsItems.addAll(data.getData());
                            }
                            // The start index is the list size less the rows just added.
                            mInstructorSupervisingStudentAdapter.notifyItemRangeInserted(mSupervisingStudentsItems.size() - data.getData().size(), data.getData().size());
                        } else {
                            // A status other than success shows the API error text without the
                            // try-again button and keeps the rows already shown.
                            noData.setVisibility(View.VISIBLE);
                            noData.setText(R.string.apiError);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        noData.setVisibility(View.VISIBLE);
                        noData.setText(R.string.apiError);
                    }
                } else {
                    // For an unsuccessful HTTP status the generic API error shows first, then the
                    // body's message replaces it when one can be read; a missing body is caught
                    // and leaves the generic text.
                    noData.setVisibility(View.VISIBLE);
                    noData.setText(R.string.apiError);
                    try {
                        if (data.getMessage() != null) {
                            noData.setText(data.getMessage().toString());
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onFailure(Call<InstructorsSupervisingStudentsResponse> call, Throwable t) {
                // Network or conversion failure: shows the connection error with the try-again
                // button and hides whichever spinner this load used.
                t.printStackTrace();
                noData.setVisibility(View.VISIBLE);
                tryagainbtn.setVisibility(View.VISIBLE);
                noData.setText(R.string.connectionerror);
                if (InstructorSupervisingReportFragment.this.loadmore) {
                    progressBar.setVisibility(View.INVISIBLE);
                } else {
                    loadingimage.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

}
