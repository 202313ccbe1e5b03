/*
 * Lists the semesters of the stored user's supervising reports in a paged RecyclerView, 25 rows
 * per request. Each request passes the user id, page size, current offset and language to the API,
 * and rows from a successful response are appended to the list the adapter shares. Scrolling near
 * the end raises offset by 25 and asks for the next page. Swipe-to-refresh replaces the list and
 * adapter and starts again at offset 0. The loadmore flag, set per request, decides whether the
 * small bottom bar or the full loading image is shown and then hidden.
 */
package uqu.edu.sa.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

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
import uqu.edu.sa.APIHandler.ResponseOracle.InstructorsSupervisingResponse;
import uqu.edu.sa.Model.SupervisingReportsSemestersItem;
import uqu.edu.sa.R;
import uqu.edu.sa.adapters.InstructorSupervisingSemestersAdapter;
import uqu.edu.sa.utils.EndlessRecyclerViewScrollListener;
import uqu.edu.sa.utils.PrefManager;
import uqu.edu.sa.utils.Utils;

public class InstructorsSupervisingReportFragment extends Fragment {
    RecyclerView mRecyclerView;
    SwipeRefreshLayout mSwipeRefreshLayout;
    private SupervisingReportsSemestersItem mSupervisingReportsSemestersItem;
    private InstructorSupervisingSemestersAdapter mStudentSupervisingSemestersAdapter;
    /**
     * Set to the current activity in each onCreateView; being static, it is shared by every
     * instance of this class.
     */
    private static Context mContext;
    /**
     * The adapter holds this same list, so rows added here appear once the adapter is notified;
     * replacing the list needs a new adapter.
     */
    ArrayList<SupervisingReportsSemestersItem> mSupervisingReportsSemestersItems = new ArrayList<>();
    /**
     * True while a next-page request is pending, false for a first or refreshed load; the
     * callbacks read it to choose which indicator to hide.
     */
    Boolean loadmore = false;
    @BindView(R.id.loadingimage)
    ProgressBar loadingimage;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    /**
     * Starting row of the next request: 0 for page one, then 25, 50 and so on, one step per
     * load-more.
     */
    private int offset = 0;

    public static RecyclerViewFragment newInstance() {
        RecyclerViewFragment fragment = new RecyclerViewFragment();
        return fragment;
    }

    public InstructorsSupervisingReportFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Because the list and offset survive configuration changes, onViewCreated can skip the
        // first fetch when rows are already held.
        setRetainInstance(true);

    }


    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(R.string.supervising_report);

        View v = inflater.inflate(R.layout.services_fragment, container, false);

        // Fills the two @BindView progress bars from this root view; both ids must exist in the
        // layout or binding throws.
        ButterKnife.bind(this, v);
        mContext = getActivity();
        mRecyclerView = (RecyclerView) v.findViewById(R.id.recyclerView);

        mSwipeRefreshLayout = (SwipeRefreshLayout) v.findViewById(R.id.swipeRefreshLayout);

        return v;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        LinearLayoutManager createCategories = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        setupRecyclerView(createCategories);
        // Fetches page one only when the list is empty, so a retained instance with rows reuses
        // them.
        if (mSupervisingReportsSemestersItems.isEmpty())
            getInstructorsSemesters(loadmore);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshItems();

            }

            // Builds a fresh list and passes it to a new adapter through setupRecyclerView, since
            // the old adapter still points at the old list; offset returns to 0 before the request
            // so page one is asked for.
            void refreshItems() {
                mRecyclerView.removeAllViewsInLayout();
                mStudentSupervisingSemestersAdapter.notifyDataSetChanged();
                loadmore = false;
                mSupervisingReportsSemestersItems = new ArrayList<>();
                LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
                setupRecyclerView(layoutManager);
                offset = 0;
                getInstructorsSemesters(loadmore);

                // Load complete
                onItemsLoadComplete();
            }

            void onItemsLoadComplete() {
                // Stop refresh animation
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });

    }


    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
    }


    public void setupRecyclerView(RecyclerView.LayoutManager layoutManager) {

        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mStudentSupervisingSemestersAdapter = new InstructorSupervisingSemestersAdapter(mContext, mSupervisingReportsSemestersItems);
        mRecyclerView.setAdapter(mStudentSupervisingSemestersAdapter);
        mRecyclerView.addOnScrollListener(new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // The offset is raised before the call reads it: starting from 0, the first
                // load-more requests rows from 25.
                offset = offset + 25;
                loadmore = true;
                getInstructorsSemesters(loadmore);


            }
        });
    }


    private void getInstructorsSemesters(Boolean loadmore) {
        this.loadmore = loadmore;
        // A next page shows only the bottom bar; a first load or refresh shows the full loading
        // image.
        if (loadmore)
            progressBar.setVisibility(View.VISIBLE);
        else
            loadingimage.setVisibility(View.VISIBLE);
        ApiInterface mApiOracle = ApiClient.getClientOracle().create(ApiInterface.class);
        // Arguments are user id, page size 25, the current offset and the stored language.
        Call<InstructorsSupervisingResponse> call = mApiOracle.getInstructorsSupervising(PrefManager.getUserId(getActivity()), 25, offset
                , PrefManager.readLanguage(getActivity()));
        call.enqueue(new Callback<InstructorsSupervisingResponse>() {
            @Override
            public void onResponse(Call<InstructorsSupervisingResponse> call, Response<InstructorsSupervisingResponse> response) {
                // The token check runs for every response, passing the body's message when there
                // is one and null otherwise.
                if (response.body() != null && response.body().getMessage()!=null)
                    new Utils().checkTokenValidation(response.code(), response.body().getMessage());
                else
                    new Utils().checkTokenValidation(response.code(), null);

                // Reads the field, which holds the flag of the most recently started request, to
                // hide the matching indicator.
                if (InstructorsSupervisingReportFragment.this.loadmore)
                    progressBar.setVisibility(View.INVISIBLE);
                else
                    loadingimage.setVisibility(View.INVISIBLE);
                InstructorsSupervisingResponse SupervisingReportStudent = response.body();

                // A non-2xx response only hides the indicator; the list is left unchanged.
                if (response.isSuccessful()) {
                    try {
                        // A null body, status or data throws here and is caught below, so no rows
                        // are added and the adapter is not notified.
                        if (SupervisingReportStudent.getStatus().equals("success")) {
                            int start = mSupervisingReportsSemestersItems.size();
                            if (SupervisingReportStudent.getData().size() > 0) {
                                for (int i = 0; i < SupervisingReportStudent.getData().size(); i++) {
                                    mSupervisingReportsSemestersItem = new SupervisingReportsSemestersItem();
                                    mSupervisingReportsSemestersItem.setSem_desc(SupervisingReportStudent.getData().get(i).getSemester_desc());
                                    mSupervisingReportsSemestersItem.setSemesterID(SupervisingReportStudent.getData().get(i).getSemester());
                                    mSupervisingReportsSemestersItems.add(mSupervisingReportsSemestersItem);
                                }


                            }
                            // The start index is taken before the add and the count is only the
                            // new rows; with 25 old and 25 new rows this reports 25 inserted at 25.
                            mStudentSupervisingSemestersAdapter.notifyItemRangeInserted(start, mSupervisingReportsSemestersItems.size() - start);
                        } else {
                            // A non-success status adds nothing and shows the server message, if
                            // any, as a short toast.
                            if (SupervisingReportStudent.getMessage() != null)
                                Toast.makeText(getActivity(), SupervisingReportStudent.getMessage().toString(), Toast.LENGTH_SHORT).show();

                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<InstructorsSupervisingResponse> call, Throwable t) {
                // Only the indicator chosen by loadmore is hidden; the list and offset stay as
                // they are.
                t.printStackTrace();
                if (InstructorsSupervisingReportFragment.this.loadmore)
                    progressBar.setVisibility(View.INVISIBLE);
                else
                    loadingimage.setVisibility(View.INVISIBLE);
            }
        });
    }
}
