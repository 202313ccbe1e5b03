/*
 * Lists one semester's courses for the signed-in instructor as a paged list of 25 rows per
 * request, mirrored left to right for Arabic. onCreateView finds the views and wires the try-again
 * button. onViewCreated resets the list, offset and flag, builds the adapter and fetches the first
 * page. Scrolling near the end raises the offset by 25 and fetches again, while pull-to-refresh
 * replaces the list and adapter and starts over at offset 0. Each response row is copied field by
 * field into a new InstructorsSemesterCoursesItem, appended to the list shared with the adapter,
 * and only the new range is notified.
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
import uqu.edu.sa.APIHandler.ResponseOracle.InstructorsSemestersCoursesResponse;
import uqu.edu.sa.Model.InstructorsSemesterCoursesItem;
import uqu.edu.sa.R;
import uqu.edu.sa.adapters.InstructorsSemestersCoursesAdapter;
import uqu.edu.sa.utils.EndlessRecyclerViewScrollListener;
import uqu.edu.sa.utils.PrefManager;
import uqu.edu.sa.utils.Utils;

public class InstructorsAcademicProfileFragment extends Fragment {
    /**
     * Static, so it holds the activity of whichever instance most recently created its view;
     * onViewCreated and refresh use it to build layout managers.
     */
    private static Context mContext;
    private InstructorsSemestersCoursesAdapter mInstructorsSemestersCoursesAdapter;
    /**
     * List shared by reference with the current adapter. Callbacks append to it, and refresh swaps
     * in a new one before building a new adapter.
     */
    ArrayList<InstructorsSemesterCoursesItem> mInstructorsSemesterCoursesItems = new ArrayList<>();
    /**
     * Marks a follow-up page load (progressBar) versus the first page (loadingimage);
     * getSemestersCourses stores it and its callbacks read it.
     */
    Boolean loadmore = false;
    private int offset = 0;
    RecyclerView mRecyclerView;
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Both spinners are bound by ButterKnife.bind in onCreateView; the other views use
     * findViewById.
     */
    @BindView(R.id.loadingimage)
    ProgressBar loadingimage;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    private TextView noData;
    private Button tryagainbtn;
    /**
     * Argument key under which newInstance(int) stores the semester id.
     */
    public static final String ARG_PAGE = "ARG_PAGE";
    /**
     * Scratch reference reused for each row built in onResponse.
     */
    private InstructorsSemesterCoursesItem mInstructorsSemesterCoursesItem;
    private int SemesterId;

    /**
     * Returns a new RecyclerViewFragment, not an instance of this class, and sets no arguments.
     */
    public static RecyclerViewFragment newInstance() {
        return new RecyclerViewFragment();
    }

    public static InstructorsAcademicProfileFragment newInstance(int id) {
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, id);
        InstructorsAcademicProfileFragment fragment = new InstructorsAcademicProfileFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The retained instance keeps its fields, the list included, across configuration changes;
        // onViewCreated resets them when the view is rebuilt.
        setRetainInstance(true);
        if (getArguments() != null) {
            // SemesterId stays 0 when no arguments were set.
            SemesterId = getArguments().getInt(ARG_PAGE);

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        final View view = inflater.inflate(R.layout.services_fragment, container, false);
        ButterKnife.bind(this, view);
        // Set here because onViewCreated, which runs after this method returns, reads it.
        mContext = getActivity();
        mRecyclerView = view.findViewById(R.id.recyclerView);
        if (PrefManager.readLanguage(getActivity()).equals("ar")) {
            // Rotating 180 degrees about the Y axis mirrors the whole list left to right for
            // Arabic.
            mRecyclerView.setRotationY(180);
        }
        mSwipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        noData = view.findViewById(R.id.tv_no_data);
        tryagainbtn = view.findViewById(R.id.tryagainbtn);
        tryagainbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Detach then attach recreates the view, so onCreateView and onViewCreated run
                // again, which clears the list and repeats the first fetch.
                getFragmentManager().beginTransaction().detach(InstructorsAcademicProfileFragment.this).attach(InstructorsAcademicProfileFragment.this).commit();
            }
        });
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Clearing the list and resetting offset and flag lets a recreated view start at the first
        // page even though setRetainInstance kept the old rows.
        mInstructorsSemesterCoursesItems.clear();
        offset = 0;
        loadmore = false;
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        setupRecyclerView(mLayoutManager);
        // Without a network only the connection error and the try-again button show, and no
        // request is made.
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

            void refreshItems() {
                mRecyclerView.removeAllViewsInLayout();
                mInstructorsSemestersCoursesAdapter.notifyDataSetChanged();
                loadmore = false;
                // A new list is made before setupRecyclerView so the new adapter binds to it
                // instead of the old rows.
                mInstructorsSemesterCoursesItems = new ArrayList<>();
                LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
                setupRecyclerView(mLayoutManager);
                // Reset before the fetch below, which sends this offset.
                offset = 0;
                if (Utils.isNetworkConnected()) {
                    getSemestersCourses(loadmore);
                } else {
                    noData.setVisibility(View.VISIBLE);
                    tryagainbtn.setVisibility(View.VISIBLE);
                    noData.setText(R.string.connectionerror);
                }

                // Stops the pull indicator once the request is queued, before the response
                // arrives.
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
     * Reads the current list and SemesterId, so callers must set the list before calling.
     */
    public void setupRecyclerView(RecyclerView.LayoutManager mLayoutManager) {
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mInstructorsSemestersCoursesAdapter = new InstructorsSemestersCoursesAdapter(getActivity(), SemesterId, mInstructorsSemesterCoursesItems);
        mRecyclerView.setAdapter(mInstructorsSemestersCoursesAdapter);

        // Each setupRecyclerView call replaces the scroll listener, so only one listener advances
        // the offset.
        mRecyclerView.clearOnScrollListeners();
        mRecyclerView.addOnScrollListener(new EndlessRecyclerViewScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // The offset grows before the request, e.g. from 0 to 25 on the first
                // scroll-triggered load, so each call asks for the next 25 rows.
                offset = offset + 25;
                loadmore = true;
                getSemestersCourses(loadmore);
            }
        });
    }

    /**
     * Shows the spinner for this kind of load and hides the error views, then queues a request for
     * up to 25 rows from offset in the saved language; onResponse or onFailure finishes the work.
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
        Call<InstructorsSemestersCoursesResponse> call = apiService.getInstructorsSemesterCourses(PrefManager.getUserId(getActivity()), SemesterId, 25, offset, PrefManager.readLanguage(getActivity()));
        call.enqueue(new Callback<InstructorsSemestersCoursesResponse>() {
            @Override
            public void onResponse(Call<InstructorsSemestersCoursesResponse> call, Response<InstructorsSemestersCoursesResponse> response) {
                // Passes the HTTP code to Utils.checkTokenValidation, with the body's message, or
                // null when there is no body or no message.
                if (response.body() != null && response.body().getMessage() != null) {
                    Utils utils = new Utils();
                    utils.checkTokenValidation(response.code(), response.body().getMessage());
                } else {
                    Utils utils = new Utils();
                    utils.checkTokenValidation(response.code(), null);
                }
                // Uses the field as last set by getSemestersCourses to hide the matching spinner.
                if (InstructorsAcademicProfileFragment.this.loadmore) {
                    progressBar.setVisibility(View.INVISIBLE);
                } else {
                    loadingimage.setVisibility(View.INVISIBLE);
                }
                InstructorsSemestersCoursesResponse data = response.body();
                if (response.isSuccessful()) {
                    try {
                        if (data.getStatus().equals("success")) {
                            // The start is read before appending. With 25 rows held and 25
                            // returned, start is 25 and the notified count is 50 - 25 = 25; an
                            // empty page notifies zero rows.
                            int start = mInstructorsSemesterCoursesItems.size();
                            if (data.getData().size() > 0) {
                                for (int i = 0; i < data.getData().size(); i++) {
                                    // Copies eight fields from the response row into a new item;
                                    // response.body() here returns the same object as data.
                                    mInstructorsSemesterCoursesItem = new InstructorsSemesterCoursesItem();
                                    mInstructorsSemesterCoursesItem.setActivity_code(response.body().getData().get(i).getActivity_code());
                                    mInstructorsSemesterCoursesItem.setActivity_desc(response.body().getData().get(i).getActivity_desc());
                                    mInstructorsSemesterCoursesItem.setCampus(response.body().getData().get(i).getCampus());
                                    mInstructorsSemesterCoursesItem.setCampus_no(response.body().getData().get(i).getCampus_no());
                                    mInstructorsSemesterCoursesItem.setCourse_name(response.body().getData().get(i).getCourse_name());
                                    mInstructorsSemesterCoursesItem.setCourse_code(response.body().getData().get(i).getCourse_code());
                                    mInstructorsSemesterCoursesItem.setCourse_no(response.body().getData().get(i).getCourse_no());
                                    mInstructorsSemesterCoursesItem.setSection(response.body().getData().get(i).getSection());
                                    mInstructorsSemesterCoursesItems.add(mInstructorsSemesterCoursesItem);
                                }

                            }
                            // The start index is read before the rows are appended, so the range
                            // covers only the new rows.
                            mInstructorsSemestersCoursesAdapter.notifyItemRangeInserted(start, mInstructorsSemesterCoursesItems.size() - start);
                        } else {
                            // A status other than success shows the API error text without the
                            // try-again button and keeps the rows already shown.
                            noData.setVisibility(View.VISIBLE);
                            noData.setText(R.string.apiError);
                        }
                    } catch (Exception e) {
                        // Any exception here, such as from a null body or data list, ends with the
                        // API error text shown.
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
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onFailure(Call<InstructorsSemestersCoursesResponse> call, Throwable t) {
                // Network or conversion failure: hides whichever spinner this load used, then
                // shows the connection error with the try-again button.
                t.printStackTrace();
                if (InstructorsAcademicProfileFragment.this.loadmore) {
                    progressBar.setVisibility(View.INVISIBLE);
                } else {
                    loadingimage.setVisibility(View.INVISIBLE);
                }
                noData.setVisibility(View.VISIBLE);
                tryagainbtn.setVisibility(View.VISIBLE);
                noData.setText(R.string.connectionerror);
            }
        });
    }


}
