/*
 * Shows the signed-in student's offered courses for their semester as a paged list, fetched
 * through Retrofit 25 rows at a time. onViewCreated resets the list, offset and loadmore flag,
 * wires the RecyclerView through setupRecyclerView and asks for the first page. Scrolling near the
 * end raises offset by 25 and asks for the next page, while swipe-to-refresh starts again from
 * offset 0. Every request goes through getOfferedCourses, which appends each successful page to
 * the shared mStudentSemestersCoursesItems list that the adapter displays. The loadmore field
 * decides which spinner is shown and hidden, and errors show the noData text, sometimes with the
 * try-again button.
 */
package uqu.edu.sa.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uqu.edu.sa.APIHandler.ApiClient;
import uqu.edu.sa.APIHandler.ApiInterface;
import uqu.edu.sa.APIHandler.ResponseOracle.StudentOfferedCoursesResponse;
import uqu.edu.sa.R;
import uqu.edu.sa.adapters.StudentSemestersCoursesAdapter;
import uqu.edu.sa.utils.EndlessRecyclerViewScrollListener;
import uqu.edu.sa.utils.PrefManager;
import uqu.edu.sa.utils.Utils;

public class StudentOfferedCoursesFragment extends Fragment {

    /**
     * Key under which newInstance(int) stores the page number in the arguments; no code here reads
     * it back.
     */
    public static final String ARG_PAGE = "ARG_PAGE";
    private StudentSemestersCoursesAdapter mStudentSemestersCoursesAdapter;
    /**
     * refreshItems replaces this list and then builds a new adapter over it through
     * setupRecyclerView, so the list the callback appends to and the list the adapter shows are
     * paired again.
     */
    ArrayList<StudentOfferedCoursesResponse.Data> mStudentSemestersCoursesItems = new ArrayList<>();
    private StudentOfferedCoursesResponse.Data mStudentSemestersCoursesItem;
    @BindView(R.id.loadingimage)
    ProgressBar loadingimage;
    private TextView noData;
    /**
     * Static, and set to the host activity in onCreateView; the layout managers are built from it.
     */
    private static Context mContext;
    private Button tryagainbtn;
    /**
     * True while the pending request is a next-page load; the callbacks read it to pick which
     * spinner to hide, and an empty page in this mode is not reported as missing data.
     */
    Boolean loadmore = false;

    RecyclerView mRecyclerView;

    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    /**
     * Row offset sent to the API: 0 for the first page, then raised by 25 on each load-more, so
     * the third page asks for offset 50.
     */
    private int offset = 0;

    public static StudentOfferedCoursesFragment newInstance() {
        return new StudentOfferedCoursesFragment();
    }

    public static StudentOfferedCoursesFragment newInstance(int page) {
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        StudentOfferedCoursesFragment fragment = new StudentOfferedCoursesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment instance and its fields survive configuration changes, which is why
        // onViewCreated clears the list and offset each time a view is built.
        setRetainInstance(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(R.string.student_offered_courses);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        View rootView = inflater.inflate(R.layout.services_fragment, container, false);
        // Fills only the @BindView fields, loadingimage and progressBar; the other views are
        // looked up with findViewById below.
        ButterKnife.bind(this, rootView);
        mContext = getActivity();
        tryagainbtn = rootView.findViewById(R.id.tryagainbtn);
        noData = rootView.findViewById(R.id.tv_no_data);
        tryagainbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Detaching and reattaching rebuilds the view, so onCreateView and onViewCreated
                // run again and the first page is requested from offset 0.
                getFragmentManager().beginTransaction()
                        .detach(StudentOfferedCoursesFragment.this)
                        .attach(StudentOfferedCoursesFragment.this)
                        .commit();
            }
        });
        mRecyclerView = rootView.findViewById(R.id.recyclerView);
        mSwipeRefreshLayout = rootView.findViewById(R.id.swipeRefreshLayout);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        // Cleared before the first load because the retained instance can still hold items and an
        // offset from an earlier view.
        mStudentSemestersCoursesItems.clear();
        offset = 0;
        loadmore = false;
        setupRecyclerView(layoutManager);

        // With no network no request is sent; the connection error text and the retry button are
        // shown instead.
        if (Utils.isNetworkConnected()) {
            getOfferedCourses(loadmore);
        } else {
            noData.setVisibility(View.VISIBLE);
            tryagainbtn.setVisibility(View.VISIBLE);
            noData.setText(R.string.connectionerror);
        }

        mSwipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        refreshItems();
                    }

                    void refreshItems() {
                        // Resets to the first page: a fresh list, a fresh adapter over it, offset
                        // 0, then a new fetch.
                        mRecyclerView.removeAllViewsInLayout();
                        mStudentSemestersCoursesAdapter.notifyDataSetChanged();
                        loadmore = false;
                        mStudentSemestersCoursesItems = new ArrayList<>();
                        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
                        setupRecyclerView(layoutManager);
                        offset = 0;

                        if (Utils.isNetworkConnected()) {
                            getOfferedCourses(loadmore);
                        } else {
                            noData.setVisibility(View.VISIBLE);
                            tryagainbtn.setVisibility(View.VISIBLE);
                            noData.setText(R.string.connectionerror);
                        }
                        // Runs right after the request is queued, not when it finishes, because
                        // enqueue returns at once and the result arrives later.
                        onItemsLoadComplete();
                    }

                    void onItemsLoadComplete() {
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Builds a new adapter over the current list and adds a scroll listener that pages in more
     * rows.
     */
    public void setupRecyclerView(RecyclerView.LayoutManager layoutManager) {
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mStudentSemestersCoursesAdapter = new StudentSemestersCoursesAdapter(mStudentSemestersCoursesItems, true, getActivity());
        mRecyclerView.setAdapter(mStudentSemestersCoursesAdapter);

        mRecyclerView.addOnScrollListener(new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // add 25 more items.
                offset = offset + 25;
                // The offset is raised before the request is sent, so the call below asks for the
                // rows just after those already loaded.
                loadmore = true;

                getOfferedCourses(loadmore);
            }
        });
    }

    private void getOfferedCourses(Boolean loadmore) {
        noData.setVisibility(View.GONE);
        // Stored in the field because the callbacks run later and read the field, not this
        // parameter.
        this.loadmore = loadmore;
        if (loadmore) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            loadingimage.setVisibility(View.VISIBLE);
        }
        noData.setVisibility(View.GONE);
        tryagainbtn.setVisibility(View.GONE);

        ApiInterface loginServices = ApiClient.getClientOracle().create(ApiInterface.class);
        // The semester is kept as a string and parsed here, so a non-numeric value throws before
        // any request. The page size of 25 matches the offset step in onLoadMore.
        Call<StudentOfferedCoursesResponse> repos = loginServices.getStudentOfferedCourses(PrefManager.getUserId(getActivity()), Integer.valueOf(PrefManager.getUserSemester(getActivity())), 25, offset, PrefManager.readLanguage(getActivity()));
        repos.enqueue(new Callback<StudentOfferedCoursesResponse>() {
            @Override
            public void onResponse(Call<StudentOfferedCoursesResponse> call, Response<StudentOfferedCoursesResponse> response) {
                if (response.body() != null && response.body().getMessage() != null) {
                    // The token check receives the HTTP code and the body's message, or null when
                    // there is no body or no message.
                    new Utils().checkTokenValidation(response.code(), response.body().getMessage());
                } else {
                    new Utils().checkTokenValidation(response.code(), null);
                }
                // Hides whichever spinner this request showed.
                if (StudentOfferedCoursesFragment.this.loadmore) {
                    progressBar.setVisibility(View.INVISIBLE);
                } else {
                    loadingimage.setVisibility(View.INVISIBLE);
                }
                StudentOfferedCoursesResponse jsonResponse = response.body();
                if (response.isSuccessful()) {
                    try {
                        if (jsonResponse.getStatus().equals("success")) {
                            // A non-empty page is appended. An empty first page shows apiError,
                            // while an empty load-more page only ends the paging with no message.
                            if (jsonResponse.getData().size() > 0) {
                                mStudentSemestersCoursesItems.addAll(jsonResponse.getData());
                            } else if (!StudentOfferedCoursesFragment.this.loadmore) {
                                noData.setVisibility(View.VISIBLE);
                                noData.setText(R.string.apiError);
                            }
                            // Positions come from the adapter count after addAll minus the page
                            // size, so the range is the appended block alone.
                            mStudentSemestersCoursesAdapter.notifyItemRangeInserted(mStudentSemestersCoursesAdapter.getItemCount() - jsonResponse.getData().size(), jsonResponse.getData().size());
                        } else {
                            noData.setVisibility(View.VISIBLE);
                            noData.setText(R.string.apiError);
                        }
                    } catch (Exception e) {
                        noData.setVisibility(View.VISIBLE);
                        noData.setText(R.string.apiError);
                        e.printStackTrace();
                    }
                } else {
                    // A non-2xx response shows the error text but not the retry button.
                    noData.setVisibility(View.VISIBLE);
                    noData.setText(R.string.apiError);
                }
            }

            @Override
            public void onFailure(Call<StudentOfferedCoursesResponse> call, Throwable t) {
                // Only transport failures bring back the retry button; the API error paths show
                // text alone.
                noData.setVisibility(View.VISIBLE);
                tryagainbtn.setVisibility(View.VISIBLE);
                noData.setText(R.string.connectionerror);
                t.printStackTrace();
                if (StudentOfferedCoursesFragment.this.loadmore) {
                    progressBar.setVisibility(View.INVISIBLE);
                } else {
                    loadingimage.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

}
