/*
 * Shows the user's semester courses for attendance reports as a paged list, loaded 25 rows at a
 * time from the remote API. onViewCreated sets up the list and a swipe-to-refresh handler, then
 * starts the first fetch unless retained rows already cover the current offset. getCourses sends
 * the request with the current offset. Its callback appends the converted items to
 * mAttendanceCoursesItems, the same list the adapter shows, and notifies the inserted range. The
 * endless-scroll listener advances offset by 25 and fetches with loadmore true; refresh clears the
 * list, rebuilds the adapter and starts again from offset 0.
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

import com.google.common.base.CaseFormat;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uqu.edu.sa.APIHandler.ApiClient;
import uqu.edu.sa.APIHandler.ApiInterface;
import uqu.edu.sa.APIHandler.ResponseOracle.StudentSemestersCoursesResponse;
import uqu.edu.sa.Model.AttendanceCoursesItem;
import uqu.edu.sa.R;
import uqu.edu.sa.adapters.attendance.AttendanceStudentsReportsAdapter;
import uqu.edu.sa.utils.EndlessRecyclerViewScrollListener;
import uqu.edu.sa.utils.PrefManager;
import uqu.edu.sa.utils.Utils;

public class AttendanceStudentsReportsFragment extends Fragment {
    /**
     * The adapter holds this list by reference, so rows appended here appear once the adapter is
     * notified. Reassigning the list needs a new adapter, which refreshItems builds through
     * setupRecyclerView.
     */
    ArrayList<AttendanceCoursesItem> mAttendanceCoursesItems=new ArrayList<>();
    private AttendanceCoursesItem mAttendanceCoursesItem;
    private AttendanceStudentsReportsAdapter mAttendanceAdapter;
    private Context mContext;
    RecyclerView mRecyclerView;
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * True while the latest request is a next-page fetch. It selects progressBar instead of
     * loadingimage and stops the empty-page message from showing for later pages. The callbacks
     * read this field, not the argument, when the response arrives.
     */
    Boolean loadmore=false;
    /**
     * Index of the first row of the most recently requested page. It grows by 25 per scroll page
     * and resets to 0 on refresh.
     */
    private int offset=0;
    private Button tryagainbtn;
    private TextView noData;
    @BindView(R.id.loadingimage)
    ProgressBar loadingimage;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance, and with it the list and offset, across configuration changes. The
        // size check in onViewCreated relies on this to skip refetching.
        setRetainInstance(true);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(R.string.attendance_students_reports);

        View rootView = inflater.inflate(R.layout.attendance_cources_fragment, container, false);
        ButterKnife.bind(this, rootView);

        mContext=getActivity();
        noData=rootView.findViewById(R.id.tv_no_data);
        mRecyclerView=rootView.findViewById(R.id.recyclerView);
        mSwipeRefreshLayout =  rootView.findViewById(R.id.swipeRefreshLayout);
        tryagainbtn=rootView.findViewById(R.id.tryagainbtn);
        tryagainbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Detaching and reattaching rebuilds the view, so onCreateView and onViewCreated
                // run again and retry the load.
                getFragmentManager().beginTransaction().detach(AttendanceStudentsReportsFragment.this).attach(AttendanceStudentsReportsFragment.this).commit();
            }
        });
        return rootView;
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        setupRecyclerView(layoutManager);
        // Refresh items
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshItems();
            }
            void refreshItems() {
                // Load items
                if(Utils.isNetworkConnected())
                {
                    // Runs only when a connection exists. The list is replaced by a fresh one and
                    // a new adapter is built on it, because the old adapter still holds the old
                    // list. offset and loadmore return to the first-page state before the fetch.
                    mRecyclerView.removeAllViewsInLayout();
                    mAttendanceAdapter.notifyDataSetChanged();
                    loadmore=false;
                    mAttendanceCoursesItems=new ArrayList<>();
                    LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
                    setupRecyclerView(layoutManager);
                    offset=0;
                    getCourses(loadmore);
                }
                // Load complete
                onItemsLoadComplete();
            }

            // Stops the swipe indicator straight away, before the request returns; loadingimage
            // shows progress for the fetch itself.
            void onItemsLoadComplete() {
                // Stop refresh animation
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
        // Skips the fetch when retained rows already exceed offset. After a first page of 25 rows,
        // 25 > 0, so a recreated view reuses them; after an empty first result, 0 > 0 is false and
        // the fetch runs again.
        if(mAttendanceCoursesItems.size() > offset)
            return;
        if(Utils.isNetworkConnected())
        {
            getCourses(loadmore);
        }
        else
        {
            // Avoids touching views once the fragment is no longer attached.
            if(!isAdded())
                return;
            noData.setVisibility(View.VISIBLE);
            tryagainbtn.setVisibility(View.VISIBLE);
            noData.setText(R.string.connectionerror);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    public void setupRecyclerView(RecyclerView.LayoutManager layoutManager) {
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mAttendanceAdapter = new AttendanceStudentsReportsAdapter(mContext,mAttendanceCoursesItems);
        mRecyclerView.setAdapter(mAttendanceAdapter);
        // The scroll listener is attached only if a connection exists at setup time.
        if(Utils.isNetworkConnected())
            mRecyclerView.addOnScrollListener(new EndlessRecyclerViewScrollListener(layoutManager) {
                // Called when the list nears its end. It advances offset by the page size of 25
                // before fetching, so the second and third scroll pages request offsets 25 and 50.
                @Override
                public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                    // Triggered only when new data needs to be appended to the list
                    offset=offset+25;
                    loadmore=true;
                    getCourses(loadmore);
                }
            });

    }
    /**
     * Requests one page of 25 courses at the current offset and appends the results. loadmore
     * picks which spinner shows and is stored for the callbacks; the empty and retry views are
     * hidden before the call.
     */
    void getCourses(Boolean loadmore)
    {
        this.loadmore=loadmore;
        if(loadmore)
            progressBar.setVisibility(View.VISIBLE);
        else
            loadingimage.setVisibility(View.VISIBLE);
        noData.setVisibility(View.GONE);
        tryagainbtn.setVisibility(View.GONE);
        ApiInterface apiInterface = ApiClient.getClientOracle().create(ApiInterface.class);
        // The stored user group is converted from upper-underscore to lower-camel form, so
        // "SOME_GROUP" becomes "someGroup". The stored semester must parse as an integer, or
        // Integer.valueOf throws before the request is sent.
        final Call<StudentSemestersCoursesResponse> call = apiInterface.getStudentSemestersCourses(CaseFormat.UPPER_UNDERSCORE.to(CaseFormat.LOWER_CAMEL,PrefManager.getUserGroup(getActivity())),PrefManager.getUserId(getActivity()),Integer.valueOf(PrefManager.getUserSemester(getActivity())),25,offset,PrefManager.readLanguage(getActivity()));
        call.enqueue(new Callback<StudentSemestersCoursesResponse>() {
            @Override
            public void onResponse(Call<StudentSemestersCoursesResponse> call, Response<StudentSemestersCoursesResponse> response) {
                // Token validation runs on every response before any other handling. It gets the
                // body's message when there is one, and null otherwise.
                if(response.body()!=null&&response.body().getMessage()!=null)
                    new Utils().checkTokenValidation(response.code(),response.body().getMessage());
                else
                    new Utils().checkTokenValidation(response.code(),null);
                // Hides whichever spinner the current value of the loadmore field selects.
                if(AttendanceStudentsReportsFragment.this.loadmore)
                    progressBar.setVisibility(View.INVISIBLE);
                else
                    loadingimage.setVisibility(View.INVISIBLE);
                StudentSemestersCoursesResponse jsonResponse = response.body();
                if (response.isSuccessful()) {
                     // A null body, status or data list throws inside this block, and the catch
                     // below reports it with the API error text.
                     try {
                        if (jsonResponse.getStatus().equals("success")) {

                            // Row count before appending. With 25 rows already shown and 10
                            // returned, the range notified below is (25, 10); with none returned
                            // it is (25, 0).
                            int start = mAttendanceCoursesItems.size();
                            if (jsonResponse.getData().size() > 0) {
                                for (int i = 0; i < jsonResponse.getData().size(); i++) {
                                    // Each response entry is copied field by field into a new
                                    // item.
                                    mAttendanceCoursesItem=new AttendanceCoursesItem();
                                    mAttendanceCoursesItem.setFinal_exam(jsonResponse.getData().get(i).getFinal_exam());
                                    mAttendanceCoursesItem.setReg_date(jsonResponse.getData().get(i).getReg_date());
                                    mAttendanceCoursesItem.setCourse_edition(jsonResponse.getData().get(i).getCourse_edition());
                                    mAttendanceCoursesItem.setCampus_no(jsonResponse.getData().get(i).getCampus_no());
                                    mAttendanceCoursesItem.setActivity_code(jsonResponse.getData().get(i).getActivity_code());
                                    mAttendanceCoursesItem.setCourse_no(jsonResponse.getData().get(i).getCourse_no());
                                    mAttendanceCoursesItem.setTime(jsonResponse.getData().get(i).getTime());
                                    mAttendanceCoursesItem.setActivity_desc(jsonResponse.getData().get(i).getActivity_desc());
                                    mAttendanceCoursesItem.setLoad_hrs(jsonResponse.getData().get(i).getLoad_hrs());
                                    mAttendanceCoursesItem.setSection(jsonResponse.getData().get(i).getSection());
                                    mAttendanceCoursesItem.setCampus(jsonResponse.getData().get(i).getCampus());
                                    mAttendanceCoursesItem.setActivity_desc(jsonResponse.getData().get(i).getActivity_desc());
                                    mAttendanceCoursesItem.setCourse_name(jsonResponse.getData().get(i).getCourse_name());
                                    mAttendanceCoursesItem.setCourse_code(jsonResponse.getData().get(i).getCourse_code());
                                    mAttendanceCoursesItem.setEnrolled_students(jsonResponse.getData().get(i).getEnrolled_students());
                                    mAttendanceCoursesItems.add(mAttendanceCoursesItem);
                                }
                            } else {
                                // An empty page shows the no-data message only for the first page;
                                // an empty later page simply ends the list.
                                if(!AttendanceStudentsReportsFragment.this.loadmore)
                                {noData.setVisibility(View.VISIBLE);
                                noData.setText(R.string.apiError);}
                            }
                             // The start position is the count read before the append.
                             mAttendanceAdapter.notifyItemRangeInserted(start, mAttendanceCoursesItems.size() - start);

                        } else {

                            // A status other than "success" shows the API error text and leaves
                            // the existing rows in place.
                            noData.setVisibility(View.VISIBLE);
                            noData.setText(R.string.apiError);

                        }
                    } catch (Exception e) {
                        noData.setVisibility(View.VISIBLE);
                        noData.setText(R.string.apiError);
                        e.printStackTrace();
                    }

                } else {

                    // Non-2xx HTTP responses also show the API error text; token validation above
                    // has already seen the code.
                    noData.setVisibility(View.VISIBLE);
                    noData.setText(R.string.apiError);
                }


            }

            @Override
            public void onFailure(Call<StudentSemestersCoursesResponse> call, Throwable t) {

                t.printStackTrace();
                // Network failures show the connection error and the retry button, which recreates
                // the view to try again.
                if(AttendanceStudentsReportsFragment.this.loadmore)
                    progressBar.setVisibility(View.INVISIBLE);
                else
                    loadingimage.setVisibility(View.INVISIBLE);
                noData.setVisibility(View.VISIBLE);
                tryagainbtn.setVisibility(View.VISIBLE);
                noData.setText(R.string.connectionerror);
            }
        });
    }

}
