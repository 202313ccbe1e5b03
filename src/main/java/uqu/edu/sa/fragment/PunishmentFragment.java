/*
 * Lists the punishments for the stored user id page by page, with pull-to-refresh and infinite
 * scroll. onViewCreated builds the adapter over mPunishmentItems and fetches the first page. The
 * scroll listener fetches further pages of 25 by raising offSet. getPunishment queues an
 * asynchronous request, and its callback appends the results to the shared list and notifies the
 * adapter of the inserted range. The instance is retained, so the list, offset and flags survive
 * view recreation.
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

import androidx.annotation.Nullable;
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
import uqu.edu.sa.APIHandler.ResponseOracle.PunishmentResponse;
import uqu.edu.sa.Model.PunishmentItem;
import uqu.edu.sa.R;
import uqu.edu.sa.adapters.PunishmentAdapter;
import uqu.edu.sa.utils.EndlessRecyclerViewScrollListener;
import uqu.edu.sa.utils.PrefManager;
import uqu.edu.sa.utils.Utils;

public class PunishmentFragment extends Fragment {
    RecyclerView mRecyclerView;
    SwipeRefreshLayout mSwipeRefreshLayout;
    private PunishmentAdapter mPunishmentAdapter;
    private PunishmentItem mPunishmentItem;

    /**
     * Backing list shared with the adapter; response callbacks append to it, and refresh replaces
     * it with a new list and a new adapter.
     */
    ArrayList<PunishmentItem> mPunishmentItems = new ArrayList<>();


    /**
     * Spinner for a first-page or refresh load; progressBar is the spinner for load-more requests.
     * ButterKnife.bind in onCreateView fills both.
     */
    @BindView(R.id.loadingimage)
    ProgressBar loadingimage;

    private TextView noData;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    /**
     * Marks whether the request in flight is a load-more; the response callback reads this field
     * to pick which spinner to hide and whether an empty page counts as an error.
     */
    Boolean loadmore = false;
    private Button tryagainbtn;
     /**
      * Starts at 0 and grows by 25 on each load-more, matching the limit of 25 sent with every
      * request; refresh resets it to 0.
      */
     private   int offSet = 0;


    public static RecyclerViewFragment newInstance() {
        return new RecyclerViewFragment();
    }
    /**
     * Static, so it is shared by every instance; onCreateView sets it from the activity before
     * onViewCreated and setupRecyclerView read it.
     */
    private static Context mContext;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(R.string.punishments);
        View view = inflater.inflate(R.layout.services_fragment, container, false);
        ButterKnife.bind(this, view);
        mContext = getActivity();

        tryagainbtn = view.findViewById(R.id.tryagainbtn);
        noData = view.findViewById(R.id.tv_no_data);
        tryagainbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PunishmentFragment.this.getFragmentManager().beginTransaction()
                        .detach(PunishmentFragment.this).attach(PunishmentFragment.this).commit();
            }
        });

        mRecyclerView = view.findViewById(R.id.recyclerView);
        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(    R.id.swipeRefreshLayout);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        setupRecyclerView(layoutManager);


        // Example: after the first page the list holds 25 items with offSet 0, so 25 > 0 and a
        // recreated view reuses them; an empty list at offSet 0 fails the test and triggers a
        // fetch.
        if (mPunishmentItems.size() > offSet) {
            // The page at the current offset is already in the retained list, so nothing is fetched.
        } else if (Utils.isNetworkConnected()) {
            getPunishment(loadmore);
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

                        // Clears the shown rows and resets the paging state before fetching page
                        // one again: loadmore false, a fresh list, a new adapter and layout
                        // manager, and offSet 0.
                        mRecyclerView.removeAllViewsInLayout();
                        mPunishmentAdapter.notifyDataSetChanged();
                        loadmore = false;
                        mPunishmentItems = new ArrayList<>();
                        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
                        setupRecyclerView(layoutManager);
                        offSet = 0;
                        if (Utils.isNetworkConnected()) {
                            getPunishment(loadmore);
                        } else {
                            noData.setVisibility(View.VISIBLE);
                            tryagainbtn.setVisibility(View.VISIBLE);
                            noData.setText(R.string.connectionerror);
                        }
                        // Runs as soon as the request is queued, so the pull-to-refresh spinner
                        // stops before the response arrives and loadingimage shows the remaining
                        // wait.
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
    public void onSaveInstanceState(Bundle outState){
        super.onSaveInstanceState(outState);
    }

    public void setupRecyclerView(RecyclerView.LayoutManager layoutManager) {
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mPunishmentAdapter = new PunishmentAdapter(mContext, mPunishmentItems);
        mRecyclerView.setAdapter(mPunishmentAdapter);
        // When the listener needs more rows, offSet advances by one page before the fetch (0
        // becomes 25 after the first page), so the request asks for the next rows.
        mRecyclerView.addOnScrollListener(new EndlessRecyclerViewScrollListener(layoutManager) {

            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // Triggered only when new data needs to be appended to the list
           offSet = offSet + 25;
                loadmore = true;
               getPunishment(loadmore);
            }

        });
    }





    /**
     * Shows the spinner for this kind of load, hides the error views, and queues getPunishments
     * with the user id, a limit of 25, offSet and the saved language. The callback reads the
     * loadmore field rather than this parameter, so the parameter is copied into the field first.
     */
    private void getPunishment(Boolean loadmore) {
        noData.setVisibility(View.GONE);
        this.loadmore = loadmore;
        if (loadmore) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            loadingimage.setVisibility(View.VISIBLE);
        }
        noData.setVisibility(View.GONE);
        tryagainbtn.setVisibility(View.GONE);
        ApiInterface apiInterface = ApiClient.getClientOracle().create(ApiInterface.class);
        apiInterface.getPunishments(PrefManager.getUserId(getActivity()), 25, offSet, PrefManager.readLanguage  (getActivity())).enqueue(new Callback<PunishmentResponse>() {
            @Override
            public void onResponse(Call<PunishmentResponse> call, Response<PunishmentResponse> response) {
                // Every response, successful or not, first passes its HTTP code and its message,
                // or null when there is no body or message, to Utils.checkTokenValidation.
                if (response.body() != null && response.body().getMessage() != null) {
                    Utils obj = new Utils();
                    obj.checkTokenValidation(response.code(), response.body().getMessage());

                } else {
                    Utils obj = new Utils();
                    obj.checkTokenValidation(response.code(), null);
                }

                if (PunishmentFragment.this.loadmore) {
                    progressBar.setVisibility(View.INVISIBLE);
                } else {
                    loadingimage.setVisibility(View.INVISIBLE);
                }
                PunishmentResponse mPunishmentResponse = response.body();

                // A non-2xx code skips parsing and shows the apiError text.
                if (response.isSuccessful()) {
                    try {
                        // A null body, status or data list throws inside this try and ends in the
                        // catch, which shows the same apiError text.
                        if (mPunishmentResponse.getStatus().equals("success")) {
                            // An empty page is an error only for a first load; during load-more it
                            // only means no rows were added.
                            if (mPunishmentResponse.getData().size() > 0) {
                                for (int j = 0; j < mPunishmentResponse.getData().size(); j++) {
                                    mPunishmentItem = new PunishmentItem();
                                    mPunishmentItem.setIssue_date(mPunishmentResponse.getData().get(j).getIssue_date());
                                    mPunishmentItem.setNote(mPunishmentResponse.getData().get(j).getNote());
                                    mPunishmentItem.setPenalty(mPunishmentResponse.getData().get(j).getPenalty());
                                    mPunishmentItem.setSem_desc(mPunishmentResponse.getData().get(j).getSem_desc());
                                    mPunishmentItem.setSemester(mPunishmentResponse.getData().get(j).getSemester());
                                    mPunishmentItems.add(mPunishmentItem);
                                }
                            } else if (!PunishmentFragment.this.loadmore) {
                                noData.setVisibility(View.VISIBLE);
                                noData.setText(R.string.apiError);
                            }

                            // The inserted range starts at the old size: a list of 25 that
                            // receives 25 rows grows to 50, so rows 25 to 49 are announced; an
                            // empty page gives a count of 0 and changes nothing.
                            mPunishmentAdapter.notifyItemRangeInserted(mPunishmentItems.size() - mPunishmentResponse.getData().size(), mPunishmentResponse.getData().size());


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
                    noData.setVisibility(View.VISIBLE);
                    noData.setText(R.string.apiError);
                }
            }

            @Override
            public void onFailure(Call<PunishmentResponse> call, Throwable t) {
                // On a network or conversion failure, the connection-error text and the retry
                // button are shown, and the spinner chosen by loadmore is hidden.
                noData.setVisibility(View.VISIBLE);
                tryagainbtn.setVisibility(View.VISIBLE);
                noData.setText(R.string.connectionerror);
                t.printStackTrace();
                if (PunishmentFragment.this.loadmore) {
                    progressBar.setVisibility(View.INVISIBLE);
                } else {
                    loadingimage.setVisibility(View.INVISIBLE);
                }

            }
        });
    }

}
