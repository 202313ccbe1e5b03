/*
 * Shows the signed-in user's academic status changes as a list that pages in from a remote API 25
 * rows at a time through a Retrofit call. The fragment is retained, so the item list, offset and
 * loadmore flag outlive its view, and a recreated view only fetches when no page is held yet.
 * Reaching the end of the list raises the offset by 25 and appends the next page. Swipe-to-refresh
 * swaps in an empty list, resets the offset to 0 and fetches from the start. The loadmore flag
 * decides which spinner shows and whether an empty page counts as "no data".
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
import uqu.edu.sa.APIHandler.ResponseOracle.AcademicChangesResponse;
import uqu.edu.sa.Model.AcademicChangesItem;
import uqu.edu.sa.R;
import uqu.edu.sa.adapters.AcademicChangesAdapter;
import uqu.edu.sa.utils.EndlessRecyclerViewScrollListener;
import uqu.edu.sa.utils.PrefManager;
import uqu.edu.sa.utils.Utils;

public class AcademicChangesFragment extends Fragment{

    /**
     * Footer spinner shown while a later page is appended; ButterKnife assigns it in onCreateView.
     */
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    /**
     * Spinner shown for the first page and for a refresh.
     */
    @BindView(R.id.loadingimage)
    ProgressBar loadingimage ;

    RecyclerView mRecyclerView;
    private AcademicChangesAdapter mAcademicChangesAdapter;
    /**
     * The adapter holds this same list, so appending here and then notifying the adapter shows new
     * rows; when the field gets a new list, a new adapter must be built over it.
     */
    ArrayList<AcademicChangesItem> mAcademicChangesItems = new ArrayList<>();
    private static Context mContext;
    /**
     * True while a scroll-triggered page is loading; the async callbacks read it to pick which
     * spinner to hide.
     */
    Boolean loadmore = false;
    /**
     * Row offset sent with each request; it grows by 25 per page, giving offsets 0, 25, 50 and so
     * on.
     */
    private int offset = 0;
    private TextView noData;
    private Button tryagainbtn;
    SwipeRefreshLayout mSwipeRefreshLayout;
    private AcademicChangesItem mAcademicChangesItem ;

    public static RecyclerViewFragment newInstance() {
        return new RecyclerViewFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeping the instance across configuration changes is what lets the size check in
        // onViewCreated skip a refetch.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((AppCompatActivity)getActivity()).getSupportActionBar().setTitle(R.string.academic_changes);
        View rootView = inflater.inflate(R.layout.services_fragment, container, false);
        ButterKnife.bind(this, rootView);
        mContext = getActivity();
        noData = rootView.findViewById(R.id.tv_no_data);
        tryagainbtn = rootView.findViewById(R.id.tryagainbtn);
        tryagainbtn.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Detaching and reattaching rebuilds the view, so onCreateView and onViewCreated
                // run again and retry the fetch.
                getFragmentManager().beginTransaction()
                        .detach(AcademicChangesFragment.this).attach(AcademicChangesFragment.this).commit();
            }
        });

        mRecyclerView = rootView.findViewById(R.id.recyclerView);
        mSwipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipeRefreshLayout);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        setupRecyclerView(mLayoutManager);
        // Example: after a rotation with 25 rows held and offset 0, 25 > 0 so no call is made; on
        // first display 0 > 0 is false, so the first page is requested.
        if (mAcademicChangesItems.size() > offset) {
            // The page at the current offset is already in the retained list, so nothing is fetched.
        } else if (Utils.isNetworkConnected()){
            getAcademicChanges(loadmore);
        }else {
            // Offline: show the connection error with the retry button instead of calling the API.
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
                        // Clears the old rows before the list field is replaced below.
                        mRecyclerView.removeAllViewsInLayout();
                        mAcademicChangesAdapter.notifyDataSetChanged();
                        loadmore = false;
                        // A fresh list needs a fresh adapter, which setupRecyclerView creates over
                        // it.
                        mAcademicChangesItems = new ArrayList<>();
                        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
                        setupRecyclerView(mLayoutManager);
                        // The offset is reset before the fetch because getAcademicChanges sends it
                        // as the request offset.
                        offset = 0;
                        if (Utils.isNetworkConnected()){
                            getAcademicChanges(loadmore);
                        }else {
                            noData.setVisibility(View.VISIBLE);
                            tryagainbtn.setVisibility(View.VISIBLE);
                            noData.setText(R.string.connectionerror);
                        }
                        // Runs right after the request is queued, so the pull indicator stops
                        // before the response arrives; loadingimage covers the wait because
                        // loadmore is false.
                        onItemsLoadComplete();
                    }

                    void onItemsLoadComplete() {
                        // Stop refresh animation
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                }
        );
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Each call builds a new adapter over whatever list mAcademicChangesItems currently holds and
     * adds an end-of-list listener tied to the given layout manager.
     */
    public void setupRecyclerView(RecyclerView.LayoutManager mLayoutManager) {
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mAcademicChangesAdapter = new AcademicChangesAdapter(mContext, mAcademicChangesItems);
        mRecyclerView.setAdapter(mAcademicChangesAdapter);
        mRecyclerView.addOnScrollListener(new EndlessRecyclerViewScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // Steps by the same 25-row page size that the request asks for.
                offset = offset + 25;
                loadmore = true;
                getAcademicChanges(loadmore);
            }
        });
    }

    private void getAcademicChanges(Boolean loadmore) {
        // Stored in the field because the callbacks run later and need it to hide the right
        // spinner.
        this.loadmore = loadmore;
        if (loadmore){
            progressBar.setVisibility(View.VISIBLE);
        }else{
            loadingimage.setVisibility(View.VISIBLE);
        }
        noData.setVisibility(View.GONE);
        tryagainbtn.setVisibility(View.GONE);
        // Asks for 25 rows from the current offset for the user id and language stored by
        // PrefManager.
        Call<AcademicChangesResponse> mCall = ApiClient.getClientOracle().create(ApiInterface.class).getAcademicChanges(PrefManager.getUserId(getActivity()), 25, offset, PrefManager.readLanguage(getActivity()));
        mCall.enqueue(new Callback<AcademicChangesResponse>() {
            @Override
            public void onResponse(Call<AcademicChangesResponse> call, Response<AcademicChangesResponse> response) {
                // The status code is always passed for the token check; the message goes with it
                // only when the body and its message are both present.
                if (response.body()!= null && response.body().getMessage() != null) {
                    new Utils().checkTokenValidation(response.code(), response.body().getMessage());
                }else{
                    new Utils().checkTokenValidation(response.code(), null);
                }
                if (AcademicChangesFragment.this.loadmore){
                    progressBar.setVisibility(View.INVISIBLE);
                }else{
                    loadingimage.setVisibility(View.INVISIBLE);
                }

                AcademicChangesResponse responseData = response.body();
                int insertStart = mAcademicChangesItems.size();
                if (response.isSuccessful()) {
                    try {
                        // A null body, status or data list throws here and ends in the catch
                        // below, which shows the API error.
                        if(responseData.getStatus().equals("success")){
                            if (responseData.getData().size() > 0){
                                for (int i = 0; i < responseData.getData().size(); i++) {
                                    // Each row becomes a new item with seven fields copied from
                                    // the response entry.
                                    mAcademicChangesItem = new AcademicChangesItem();
                                    mAcademicChangesItem.setStart_semester(responseData.getData().get(i).getStart_semester());
                                    mAcademicChangesItem.setEnd_semester(responseData.getData().get(i).getEnd_semester());
                                    mAcademicChangesItem.setOld_status(responseData.getData().get(i).getOld_status());
                                    mAcademicChangesItem.setStatus(responseData.getData().get(i).getStatus());
                                    mAcademicChangesItem.setOperation(responseData.getData().get(i).getOperation());
                                    mAcademicChangesItem.setSem_desc(responseData.getData().get(i).getSem_desc());
                                    mAcademicChangesItem.setSemester(responseData.getData().get(i).getSemester());
                                    mAcademicChangesItems.add(mAcademicChangesItem);
                                }
                            }else {
                                // An empty page while loading more just marks the end of the list;
                                // only an empty first page shows the message.
                                if(!AcademicChangesFragment.this.loadmore){
                                    noData.setVisibility(View.VISIBLE);
                                    noData.setText(R.string.apiError);
                                }
                            }
                            // The start position is the list size read before the new items were
                            // appended, so only the new rows are reported.
                            mAcademicChangesAdapter.notifyItemRangeInserted(insertStart, mAcademicChangesItems.size() - insertStart);
                        }else { // success false
                            noData.setVisibility(View.VISIBLE);
                            noData.setText(R.string.apiError);
                        }
                    }catch (Exception e){
                        noData.setVisibility(View.VISIBLE);
                        noData.setText(R.string.apiError);
                        e.printStackTrace();
                    }
                }else {
                    noData.setVisibility(View.VISIBLE);
                    noData.setText(R.string.apiError);
                }
            }

            @Override
            public void onFailure(Call<AcademicChangesResponse> call, Throwable t) {
                noData.setVisibility(View.VISIBLE);
                tryagainbtn.setVisibility(View.VISIBLE);
                noData.setText(R.string.connectionerror);
                t.printStackTrace();
                if (AcademicChangesFragment.this.loadmore){
                    progressBar.setVisibility(View.INVISIBLE);
                }else{
                    loadingimage.setVisibility(View.INVISIBLE);
                }
            }
        });
    }
}
