/*
 * Loads the subject list from the notification server once the activity is created and shows it in
 * a list, with a loading indicator, a no-data text and a retry button for errors. Each returned
 * item is copied field by field into a new Data object, which is appended to the subjects list
 * that the adapter wraps. Pull to refresh replaces the list and the adapter and fetches again,
 * while the retry button recreates the view. The loadmore flag picks which progress bar is shown,
 * and this class only ever passes false.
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
import uqu.edu.sa.APIHandler.Response.GetSubjectsResponse;
import uqu.edu.sa.R;
import uqu.edu.sa.adapters.NotificationsSubjectsAdapter;
import uqu.edu.sa.utils.Utils;

public class SendNotifSubjectsFragmnet extends Fragment {
    // Store instance variables
    public static final String ARG_PAGE = "ARG_PAGE";
    /**
     * Filled by ButterKnife.bind; these fields stay non-private because the binding class assigns
     * them directly.
     */
    @BindView(R.id.loadingimage)
    ProgressBar loadingimage;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    RecyclerView mRecyclerView;
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * When true, progressBar shows during a request; when false, loadingimage does.
     */
    Boolean loadmore = false;
    private TextView noData;
    private Button tryagainbtn;
    /**
     * Scratch reference for the copy loop; a new object is created on each pass, so list entries
     * are distinct.
     */
    private GetSubjectsResponse.Data subject;
    /**
     * Backing list of the adapter; reassigning it only shows on screen after setupRecyclerView
     * builds a new adapter.
     */
    ArrayList<GetSubjectsResponse.Data> subjects = new ArrayList<>();
    private NotificationsSubjectsAdapter notificationsSubjectsAdapter;
    private static Context mContext;

    public SendNotifSubjectsFragmnet() {
        // Empty constructor is required for Fragment
        // Make sure not to add arguments to the constructor
        // Use `newInstance` instead as shown below
    }

    /**
     * Takes no arguments, since the subject request needs no ids.
     */
    public static SendNotifSubjectsFragmnet newInstance() {
        SendNotifSubjectsFragmnet FragmentFirst = new SendNotifSubjectsFragmnet();
        return FragmentFirst;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance and its subjects list across configuration changes.
        setRetainInstance(true);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.news_fragment, container, false);
        // Binds the two progress bars; the layout must also contain the recycler, no-data text,
        // swipe layout and retry button found below.
        ButterKnife.bind(this, view);
        mContext = getActivity();
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        noData = (TextView) view.findViewById(R.id.tv_no_data);
        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);
        tryagainbtn = (Button) view.findViewById(R.id.tryagainbtn);
        tryagainbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Detaching and re-attaching recreates the view, so the fetch is attempted again.
                getFragmentManager().beginTransaction()
                        .detach(SendNotifSubjectsFragmnet.this)
                        .attach(SendNotifSubjectsFragmnet.this)
                        .commit();
            }
        });
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //////////////////Subjects RecyclerView////////////////
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        // The subjects are fetched again below, so the retained list starts empty.
        subjects.clear();
        setupRecyclerView(mLayoutManager);
        // Fetch only when online; otherwise show the connection error with a retry button.
        if (Utils.isNetworkConnected()) {
            getSubjects(loadmore);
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

                    // Replaces subjects and the adapter before fetching, so rows from the earlier
                    // load are dropped. The spinner stops as soon as the request is queued,
                    // because getSubjects returns without waiting for the response.
                    void refreshItems() {
                        // Load items
                        mRecyclerView.removeAllViewsInLayout();
                        notificationsSubjectsAdapter.notifyDataSetChanged();

                        loadmore = false;
                        subjects = new ArrayList<>();
                        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
                        setupRecyclerView(mLayoutManager);
                        if (Utils.isNetworkConnected()) {
                            getSubjects(loadmore);
                        } else {
                            noData.setVisibility(View.VISIBLE);
                            tryagainbtn.setVisibility(View.VISIBLE);
                            noData.setText(R.string.connectionerror);
                        }
                        // Load complete
                        onItemsLoadComplete();
                    }

                    void onItemsLoadComplete() {
                        // Stop refresh animation
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                });
    }

    /**
     * Builds a new adapter on the current subjects list every call, so it must follow any
     * reassignment of subjects.
     */
    public void setupRecyclerView(RecyclerView.LayoutManager mLayoutManager) {
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        notificationsSubjectsAdapter = new NotificationsSubjectsAdapter(subjects, getActivity());
        mRecyclerView.setAdapter(notificationsSubjectsAdapter);
    }

    /**
     * Stores the flag, shows the matching indicator, hides the error views and queues the request;
     * the callback reads loadmore again to hide the same indicator.
     */
    private void getSubjects(boolean loadMore) {
        this.loadmore = loadMore;
        if (loadmore)
            progressBar.setVisibility(View.VISIBLE);
        else
            loadingimage.setVisibility(View.VISIBLE);
        noData.setVisibility(View.GONE);
        tryagainbtn.setVisibility(View.GONE);
        ApiInterface apiService =
                ApiClient.getClientNotificationServer().create(ApiInterface.class);
        Call<GetSubjectsResponse> getSubjectResponseCall = apiService.getSubjects();
        getSubjectResponseCall.enqueue(new Callback<GetSubjectsResponse>() {
            @Override
            public void onResponse(Call<GetSubjectsResponse> call, Response<GetSubjectsResponse> response) {
                // Passes the body's message to the token check when there is one, or null
                // otherwise.
                if (response.body() != null && response.body().getMessage() != null)
                    new Utils().checkTokenValidation(response.code(), response.body().getMessage());
                else
                    new Utils().checkTokenValidation(response.code(), null);

                if (loadmore)
                    progressBar.setVisibility(View.INVISIBLE);
                else
                    loadingimage.setVisibility(View.INVISIBLE);

                GetSubjectsResponse subjectsResponse = response.body();
                if (response.isSuccessful()) {
                    try {
                        if (subjectsResponse.getStatus().equals("success")) {
                            // Copies only these six fields; any other field of the response item
                            // keeps its default in the new object.
                            for (int x = 0; x < subjectsResponse.getData().size(); x++) {
                                subject = new GetSubjectsResponse.Data();
                                subject.setActivitycode(subjectsResponse.getData().get(x).getActivitycode());
                                subject.setCampusNo(subjectsResponse.getData().get(x).getCampusNo());
                                subject.setId(subjectsResponse.getData().get(x).getId());
                                subject.setName(subjectsResponse.getData().get(x).getName());
                                subject.setSection(subjectsResponse.getData().get(x).getSection());
                                subject.setSemester(subjectsResponse.getData().get(x).getSemester());
                                subjects.add(subject);
                            }
                            // The adapter wraps subjects, so getItemCount already includes the
                            // rows just added. The insert range therefore starts at the first of
                            // the rows just added.
                            notificationsSubjectsAdapter.notifyItemRangeInserted(subjects.size() - subjectsResponse.getData().size(), subjectsResponse.getData().size());
                            if (subjects.isEmpty()) {
                                noData.setVisibility(View.VISIBLE);
                                noData.setText(R.string.apiError);
                            }
                        } else {
                            noData.setVisibility(View.VISIBLE);
                            noData.setText(R.string.apiError);
                        }
                    } catch (Exception e) {
                        noData.setVisibility(View.VISIBLE);
                        tryagainbtn.setVisibility(View.VISIBLE);
                        noData.setText(R.string.connectionerror);

                        e.printStackTrace();
                    }
                } else {
                    // For a non-2xx response the body's message is shown when present, otherwise
                    // the connection error; the retry button is shown in both cases.
                    try {
                        noData.setVisibility(View.VISIBLE);
                        tryagainbtn.setVisibility(View.VISIBLE);
                        if (subjectsResponse != null && subjectsResponse.getMessage() != null)
                            noData.setText(subjectsResponse.getMessage().toString());
                        else
                            noData.setText(R.string.connectionerror);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<GetSubjectsResponse> call, Throwable t) {
                t.printStackTrace();
                noData.setVisibility(View.VISIBLE);
                tryagainbtn.setVisibility(View.VISIBLE);
                noData.setText(R.string.connectionerror);
                if (loadmore)
                    progressBar.setVisibility(View.INVISIBLE);
                else
                    loadingimage.setVisibility(View.INVISIBLE);
            }
        });
    }

}
