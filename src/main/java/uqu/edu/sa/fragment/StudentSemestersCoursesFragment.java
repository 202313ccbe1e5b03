/*
 * Shows the student's courses for the semester stored in preferences as a paged list, requesting
 * 25 rows at a time from the API and caching them in the local database. When online,
 * onViewCreated sets up the list and requests the first page. The scroll listener advances offset
 * and requests the next page, and swipe-to-refresh resets the list, adapter and offset before
 * requesting again. Offline, a loader reads the cached rows instead. The item list, offset and
 * loadmore are shared by these listeners and the response callback, and the retained instance
 * keeps them across activity recreation.
 */
package uqu.edu.sa.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.common.base.CaseFormat;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uqu.edu.sa.APIHandler.ApiClient;
import uqu.edu.sa.APIHandler.ApiInterface;
import uqu.edu.sa.APIHandler.ResponseOracle.StudentSemestersCoursesResponse;
import uqu.edu.sa.Model.StudentSemestersCoursesItem;
import uqu.edu.sa.R;
import uqu.edu.sa.adapters.StudentSemestersCoursesAdapter;
import uqu.edu.sa.database.DatabaseHelper;
import uqu.edu.sa.loader.CoursesLoader;
import uqu.edu.sa.utils.App;
import uqu.edu.sa.utils.EndlessRecyclerViewScrollListener;
import uqu.edu.sa.utils.PrefManager;
import uqu.edu.sa.utils.Utils;

/**
 * Acts as its own loader callbacks so the offline path can hand the cached course list straight to
 * the recycler view.
 */
public class StudentSemestersCoursesFragment extends Fragment implements LoaderManager.LoaderCallbacks<ArrayList<StudentSemestersCoursesItem>> {

    @BindView(R.id.loadingimage)
    ProgressBar loadingimage;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    /**
     * Set to the hosting activity in onCreateView and used to build layout managers; being static,
     * it is shared by every instance of this fragment.
     */
    private static Context mContext;
    RecyclerView mRecyclerView;
    SwipeRefreshLayout mSwipeRefreshLayout;
    private StudentSemestersCoursesAdapter mStudentSemestersCoursesAdapter;
    private StudentSemestersCoursesItem mStudentSemestersCoursesItem;
    /**
     * The same list object the adapter displays, so the response callback appends to it and only
     * notifies the inserted range; refresh swaps in a new list and a new adapter together.
     */
    ArrayList<StudentSemestersCoursesItem> mStudentSemestersCoursesItems = new ArrayList<>();
    static DatabaseHelper mydb;
    /**
     * Chooses which spinner a request shows and hides: true for pages triggered by scrolling
     * (progressBar), false for the first page or a refresh (loadingimage).
     */
    Boolean loadmore = false;
    /**
     * Row offset sent with each request; it grows by 25 per scrolled page and is reset to 0 on
     * refresh, and the value 0 also marks the first page for clearing the cache and showing the
     * empty message.
     */
    private int offset = 0;
    private TextView noData;


    public StudentSemestersCoursesFragment() {
    }

    public static StudentSemestersCoursesFragment newInstance() {
        return new StudentSemestersCoursesFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeping the instance keeps the list and offset when the activity is recreated, which
        // lets onViewCreated skip the first request when items are already held.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        View rootView = inflater.inflate(R.layout.services_fragment, container, false);
        ButterKnife.bind(this, rootView);
        // Must be set here, before onViewCreated builds the layout manager from it.
        mContext = getActivity();

        noData = (TextView) rootView.findViewById(R.id.tv_no_data);
        mRecyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
        mSwipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipeRefreshLayout);

       return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        setupRecyclerView(mLayoutManager);
        // The network check decides between the API path with refresh support and the
        // cached-database path, which has no refresh listener.
        if (Utils.isNetworkConnected()) {
            // The retained list may already hold the page at the current offset.
            if (mStudentSemestersCoursesItems.size() <= offset)
                getSemestersCourses(loadmore);


            mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    refreshItems();
                }

                // Replaces the list object rather than clearing it, then builds a new adapter on
                // it through setupRecyclerView; offset is reset before the request so the first
                // page is fetched, and the refresh spinner is stopped as soon as the request is
                // queued, not when it returns.
                void refreshItems() {
                    mRecyclerView.removeAllViewsInLayout();
                    mStudentSemestersCoursesAdapter.notifyDataSetChanged();
                    loadmore = false;
                    mStudentSemestersCoursesItems = new ArrayList<>();
                    RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
                    setupRecyclerView(mLayoutManager);
                    offset = 0;
                    getSemestersCourses(loadmore);
                    onItemsLoadComplete();
                }

                void onItemsLoadComplete() {
                    // Stop refresh animation
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            });
        } else {
            // Guards the getActivity call below, which needs the fragment to be attached.
            if (!isAdded())
                return;
            // Offline: load the courses cached in the local database
            getActivity().getSupportLoaderManager().initLoader(2, null, this);

        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Binds a new adapter to the current item list and attaches an endless scroll listener; each
     * call adds one more scroll listener to the recycler view.
     */
    public void setupRecyclerView(RecyclerView.LayoutManager mLayoutManager) {
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mStudentSemestersCoursesAdapter = new StudentSemestersCoursesAdapter(mStudentSemestersCoursesItems, getActivity());
        mRecyclerView.setAdapter(mStudentSemestersCoursesAdapter);
        mRecyclerView.addOnScrollListener(new EndlessRecyclerViewScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore(final int page, final int totalItemsCount, final RecyclerView view) {
                // Triggered only when new data needs to be appended to the list
                offset += 25;
                loadmore = true;

                getSemestersCourses(loadmore);
            }
        });


    }


    /**
     * Stores the mode in the field so the callback hides the same spinner that was shown here; the
     * request is asynchronous and its callback does all list and cache updates.
     */
    private void getSemestersCourses(final Boolean loadmore) {
        noData.setVisibility(View.GONE);
        this.loadmore = loadmore;
        if (loadmore) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            loadingimage.setVisibility(View.VISIBLE);
        }

        // The user group is converted from UPPER_UNDERSCORE to lowerCamel form (for example
        // SOME_GROUP becomes someGroup), and a stored semester that is not numeric makes
        // Integer.valueOf throw before the request is sent.
        ApiClient.getClientOracle().create(ApiInterface.class).getStudentSemestersCourses(CaseFormat.UPPER_UNDERSCORE.to(CaseFormat.LOWER_CAMEL, PrefManager.getUserGroup(getActivity())), PrefManager.getUserId(getActivity()), Integer.valueOf(PrefManager.getUserSemester(getActivity())), 25, offset, PrefManager.readLanguage(getActivity())).enqueue(new Callback<StudentSemestersCoursesResponse>() {
            @Override
            public void onResponse(Call<StudentSemestersCoursesResponse> call, Response<StudentSemestersCoursesResponse> response) {
                // Token validation runs on every response, with the server message when the body
                // has one and null otherwise.
                if (response.body() != null && response.body().getMessage() != null){
                    Utils utils = new Utils();
                    utils.checkTokenValidation(response.code(), response.body().getMessage());
                }else {
                    Utils utils = new Utils();
                    utils.checkTokenValidation(response.code(), null);
                }

                // Reads the field rather than the parameter, so a request started later in the
                // other mode changes which spinner this response hides.
                if (StudentSemestersCoursesFragment.this.loadmore) {
                    progressBar.setVisibility(View.INVISIBLE);
                } else {
                    loadingimage.setVisibility(View.INVISIBLE);
                }

                StudentSemestersCoursesResponse mStudentSemestersCoursesResponse = response.body();

                if (response.isSuccessful()) {

                    mydb = new DatabaseHelper(App.getContext());
                    // Any exception while reading the body, such as a null body or status, is
                    // printed and the list is left as it was.
                    try {
                        if (mStudentSemestersCoursesResponse.getStatus().equals("success")) {
                            // The size before appending is the start of the inserted range: with
                            // 25 items held and 25 returned, the adapter is told about positions
                            // 25 to 49.
                            int insertStart = mStudentSemestersCoursesItems.size();

                            // An empty page shows the message only at offset 0; an empty later
                            // page just means the end of the list and changes nothing.
                            if (!(mStudentSemestersCoursesResponse.getData().size() > 0)) {
                                if (offset == 0) {
                                    noData.setVisibility(View.VISIBLE);
                                    noData.setText(R.string.apiError);
                                }

                            } else {
                                // Clears this user's cached courses before inserting the first
                                // page, so the database keeps every page loaded since.
                                if (offset == 0)
                                    mydb.delete_coursesbyID(PrefManager.getUserId(getActivity()));
                                // Each row is both appended to the displayed list and written to
                                // the database, tagged with the language read from preferences.
                                for (int i = 0; i < mStudentSemestersCoursesResponse.getData().size(); i++) {
                                    mStudentSemestersCoursesItem = new StudentSemestersCoursesItem();
                                    mStudentSemestersCoursesItem.setCourse_name(mStudentSemestersCoursesResponse.getData().get(i).getCourse_name());
                                    mStudentSemestersCoursesItem.setActivity(mStudentSemestersCoursesResponse.getData().get(i).getActivity());
                                    mStudentSemestersCoursesItem.setCourse_code(mStudentSemestersCoursesResponse.getData().get(i).getCourse_code());
                                    mStudentSemestersCoursesItem.setFinal_exam(mStudentSemestersCoursesResponse.getData().get(i).getFinal_exam());
                                    mStudentSemestersCoursesItem.setLoad_hrs(mStudentSemestersCoursesResponse.getData().get(i).getLoad_hrs());
                                    mStudentSemestersCoursesItem.setCourse_no(mStudentSemestersCoursesResponse.getData().get(i).getCourse_no());
                                    mStudentSemestersCoursesItem.setActivity_code(mStudentSemestersCoursesResponse.getData().get(i).getActivity_code());
                                    mStudentSemestersCoursesItem.setSection(mStudentSemestersCoursesResponse.getData().get(i).getSection());
                                    mStudentSemestersCoursesItem.setActivity_desc(mStudentSemestersCoursesResponse.getData().get(i).getActivity_desc());
                                    mStudentSemestersCoursesItem.setCampus(mStudentSemestersCoursesResponse.getData().get(i).getCampus());
                                    mStudentSemestersCoursesItem.setCampus_no(mStudentSemestersCoursesResponse.getData().get(i).getCampus_no());
                                    mStudentSemestersCoursesItem.setTime(mStudentSemestersCoursesResponse.getData().get(i).getTime());
                                    mStudentSemestersCoursesItem.setInstructor(mStudentSemestersCoursesResponse.getData().get(i).getInstructor());

                                    mStudentSemestersCoursesItems.add(mStudentSemestersCoursesItem);
                                    mydb.insert_courses(
                                            mStudentSemestersCoursesResponse.getData().get(i).getCourse_name(),
                                            mStudentSemestersCoursesResponse.getData().get(i).getActivity(),
                                            mStudentSemestersCoursesResponse.getData().get(i).getCourse_code(),
                                            mStudentSemestersCoursesResponse.getData().get(i).getFinal_exam(),
                                            mStudentSemestersCoursesResponse.getData().get(i).getLoad_hrs(),
                                            mStudentSemestersCoursesResponse.getData().get(i).getCourse_no(),
                                            mStudentSemestersCoursesResponse.getData().get(i).getActivity_code(),
                                            mStudentSemestersCoursesResponse.getData().get(i).getSection(),
                                            mStudentSemestersCoursesResponse.getData().get(i).getActivity_desc(),
                                            mStudentSemestersCoursesResponse.getData().get(i).getCampus(),
                                            mStudentSemestersCoursesResponse.getData().get(i).getCampus_no(),
                                            mStudentSemestersCoursesResponse.getData().get(i).getTime(),
                                            mStudentSemestersCoursesResponse.getData().get(i).getInstructor(),
                                            PrefManager.readLanguage(getActivity())
                                    );

                                }
                            }
                            // For an empty page the count is zero, so nothing is redrawn.
                            mStudentSemestersCoursesAdapter.notifyItemRangeInserted(insertStart, mStudentSemestersCoursesItems.size() - insertStart);
                            // Covers the case where the list is still empty after this response.
                            if (!(mStudentSemestersCoursesItems.size() > 0)){
                                noData.setText(R.string.apiError);
                                noData.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // A non-success status shows the message only on the first page, and
                            // any server message is also shown as a toast.
                            if (offset == 0) {
                                noData.setVisibility(View.VISIBLE);
                                noData.setText(R.string.apiError);
                            }
                            if (mStudentSemestersCoursesResponse.getMessage() !=  null)
                                Toast.makeText(getActivity(), mStudentSemestersCoursesResponse.getMessage().toString(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }else{
                    // An HTTP error leaves the list untouched and shows the message only when no
                    // page has been loaded at this offset.
                    if (offset == 0) {
                        noData.setVisibility(View.VISIBLE);
                        noData.setText(R.string.apiError);
                    }
                }

            }

            @Override
            public void onFailure(Call<StudentSemestersCoursesResponse> call, Throwable e) {
                // A network failure is treated like an HTTP error: message on the first page only,
                // then the active spinner is hidden.
                if (offset == 0) {
                    noData.setVisibility(View.VISIBLE);
                    noData.setText(R.string.apiError);
                }
                e.printStackTrace();
                if (StudentSemestersCoursesFragment.this.loadmore) {
                    progressBar.setVisibility(View.INVISIBLE);
                } else {
                    loadingimage.setVisibility(View.INVISIBLE);
                }

            }
        });


    }
    @Override
    public Loader<ArrayList<StudentSemestersCoursesItem>> onCreateLoader(int id, Bundle args) {
        // Loader id 2 from onViewCreated maps to a CoursesLoader built on the activity.
        return new CoursesLoader(getActivity());
    }

    @Override
    public void onLoadFinished(Loader<ArrayList<StudentSemestersCoursesItem>> loader, ArrayList<StudentSemestersCoursesItem> data) {
        // The cached list gets its own adapter, replacing the one bound to
        // mStudentSemestersCoursesItems; a null result leaves the empty adapter from onViewCreated
        // in place.
        if(data != null){
            mStudentSemestersCoursesAdapter = new StudentSemestersCoursesAdapter(data, getActivity());
            mRecyclerView.setAdapter(mStudentSemestersCoursesAdapter);
            mStudentSemestersCoursesAdapter.notifyItemRangeInserted(mStudentSemestersCoursesAdapter.getItemCount(), data.size());
        }
    }

    @Override
    public void onLoaderReset(Loader<ArrayList<StudentSemestersCoursesItem>> loader) {

    }
}
