/*
 * Shows the courses of one study-plan level for the current user, with the level id taken from the
 * ARG_PAGE argument. After the activity is created, and again on swipe-to-refresh, it fetches that
 * level when the network is up, or else shows the connection message and the retry button. Each
 * successful response puts a new adapter on the returned list; errors replace it with a message in
 * the no-data text. The retry button detaches and reattaches the fragment, which rebuilds its view
 * and bindings.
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
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uqu.edu.sa.APIHandler.ApiClient;
import uqu.edu.sa.APIHandler.ApiInterface;
import uqu.edu.sa.APIHandler.ResponseOracle.StudentStudyPlanLevelResponse;
import uqu.edu.sa.R;
import uqu.edu.sa.adapters.StudentLevelCoursesAdapter;
import uqu.edu.sa.utils.PrefManager;
import uqu.edu.sa.utils.Utils;

public class StudentStudyPlanFragment extends Fragment {

    @BindView(R.id.loadingimage)
    ProgressBar loadingimage;
    /**
     * Argument key under which the level id is stored.
     */
    public static final String ARG_PAGE = "ARG_PAGE";
    RecyclerView mRecyclerView;
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Stays 0 when the fragment is made without arguments, and that 0 is then sent as the level.
     */
    int levelId;
    TextView noData;
    private Button tryagainbtn;


    public StudentStudyPlanFragment() {
    }

    /**
     * Leaves the arguments unset, so levelId keeps its default of 0.
     */
    public static StudentStudyPlanFragment newInstance() {
        return new StudentStudyPlanFragment();
    }

    public static StudentStudyPlanFragment newInstance(int param1) {
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, param1);
        StudentStudyPlanFragment fragment = new StudentStudyPlanFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            levelId = getArguments().getInt(ARG_PAGE);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.event_fragment, container, false);
        ButterKnife.bind(this, rootView);


        mRecyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
        mSwipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipeRefreshLayout);

        // The layout manager is set once here, while the adapter is replaced on every successful
        // response.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        tryagainbtn = (Button) rootView.findViewById(R.id.tryagainbtn);
        noData = (TextView) rootView.findViewById(R.id.tv_no_data);
        tryagainbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Detach and reattach to recreate the fragment's view
                FragmentTransaction ft = getFragmentManager().beginTransaction();
                ft.detach(StudentStudyPlanFragment.this).attach(StudentStudyPlanFragment.this).commit();
            }
        });
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first load runs here rather than in onCreateView, so the views bound above already
        // exist.
        if (Utils.isNetworkConnected()) {
            getLevelPlan(levelId);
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

            // The refresh spinner is stopped right after the request is queued, not when the
            // response arrives.
            void refreshItems() {
                mRecyclerView.removeAllViewsInLayout();
                // Load items
                if (Utils.isNetworkConnected()) {
                    getLevelPlan(levelId);
                } else {
                    noData.setVisibility(View.VISIBLE);
                    tryagainbtn.setVisibility(View.VISIBLE);
                    noData.setText(R.string.connectionerror);
                }

                onItemsLoadComplete();
            }

            void onItemsLoadComplete() {
                // Stop refresh animation
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
    }


    /**
     * Hides the previous error text and retry button before each request so only the outcome of
     * this one is shown.
     */
    private void getLevelPlan(int levelId) {
        loadingimage.setVisibility(View.VISIBLE);
        noData.setVisibility(View.GONE);
        tryagainbtn.setVisibility(View.GONE);
        ApiClient.getClientOracle().create(ApiInterface.class).getStudentsStudyPlanLevel(PrefManager.getUserId(getActivity()), levelId).enqueue(new Callback<StudentStudyPlanLevelResponse>() {
            @Override
            public void onResponse(Call<StudentStudyPlanLevelResponse> call, Response<StudentStudyPlanLevelResponse> response) {
                // Token validation runs on every response, with the server message when the body
                // has one.
                if (response.body() != null && response.body().getMessage() != null){
                    Utils utils = new Utils();
                    utils.checkTokenValidation(response.code(), response.body().getMessage());
                }else {
                    Utils utils = new Utils();
                    utils.checkTokenValidation(response.code(), null);
                }

                loadingimage.setVisibility(View.INVISIBLE);
                StudentStudyPlanLevelResponse mStudentStudyPlanLevelResponse = response.body();
                if (response.isSuccessful()) {
                    try {
                        if (mStudentStudyPlanLevelResponse.getStatus().equals("success")) {
                            noData.setVisibility(View.GONE);
                            // A null or empty list shows the error text and keeps whatever adapter
                            // an earlier response set.
                            if (mStudentStudyPlanLevelResponse.getData() == null || mStudentStudyPlanLevelResponse.getData().isEmpty()) {
                                noData.setVisibility(View.VISIBLE);
                                noData.setText(R.string.apiError);
                            } else {
                                StudentLevelCoursesAdapter adapter = new StudentLevelCoursesAdapter(mStudentStudyPlanLevelResponse.getData(), getActivity());
                                mRecyclerView.setAdapter(adapter);
                            }
                        } else {
                            noData.setVisibility(View.VISIBLE);
                            noData.setText(R.string.apiError);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        noData.setVisibility(View.VISIBLE);
                        noData.setText(R.string.apiError);
                    }
                }else{
                    // For HTTP errors the generic text is replaced by the server message when the
                    // body carries one; any exception while reading it keeps the generic text.
                    noData.setVisibility(View.VISIBLE);
                    noData.setText(R.string.apiError);
                    try {
                        if (mStudentStudyPlanLevelResponse.getMessage() !=  null)
                            noData.setText(mStudentStudyPlanLevelResponse.getMessage().toString());
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }

            }

            @Override
            public void onFailure(Call<StudentStudyPlanLevelResponse> call, Throwable e) {
                e.printStackTrace();
                loadingimage.setVisibility(View.INVISIBLE);
                noData.setVisibility(View.VISIBLE);
                tryagainbtn.setVisibility(View.VISIBLE);
                noData.setText(R.string.connectionerror);

            }
        });
    }

}
