/*
 * Shows the current user's reward records in a paged list, loading 25 at a time from the remote
 * API through getSalaries. onCreateView inflates the layout and binds the views. onViewCreated
 * sets up the RecyclerView and requests the first page. The scroll listener then asks for each
 * later page. Swipe-to-refresh clears the list and starts again at offset 0. mRewardsItems, offset
 * and loadmore are shared by all these paths. Because the instance is retained, they outlive each
 * recreated view.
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
import uqu.edu.sa.APIHandler.ResponseOracle.RewardsResponse;
import uqu.edu.sa.Model.RewardsItem;
import uqu.edu.sa.R;
import uqu.edu.sa.adapters.RewardsAdapter;
import uqu.edu.sa.utils.EndlessRecyclerViewScrollListener;
import uqu.edu.sa.utils.PrefManager;
import uqu.edu.sa.utils.Utils;

public class RewardsFragment extends Fragment {
    /**
     * Set to the host activity in onCreateView and used when building the layout manager and the
     * adapter.
     */
    private static Context mContext;


    RecyclerView mRecyclerView;
    SwipeRefreshLayout mSwipeRefreshLayout;
    ArrayList<RewardsItem> mRewardsItems = new ArrayList<>();
    /**
     * True while the request in flight is a next-page load. It selects progressBar instead of
     * loadingimage and suppresses the empty-page message.
     */
    Boolean loadmore = false;
    private RewardsAdapter mRewardsAdapter;
    private RewardsItem mRewardsItem;
    private TextView noData;
    private Button tryagainbtn;
    /**
     * Start index sent to the API. It grows by 25 for each further page and goes back to 0 on
     * refresh.
     */
    private int offset=0;

    /**
     * Filled by ButterKnife.bind in onCreateView. loadingimage marks a first-page load,
     * progressBar a next-page load.
     */
    @BindView(R.id.loadingimage)
    ProgressBar loadingimage;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;


    public static RecyclerViewFragment newInstance() {
        return new RecyclerViewFragment();
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance, and with it mRewardsItems and offset, across configuration changes,
        // which the size check in onViewCreated depends on.
        setRetainInstance(true);

    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(R.string.rewards);
        View view = inflater.inflate(R.layout.services_fragment, container, false);
        // Must run before getSalaries, which toggles loadingimage and progressBar.
        ButterKnife.bind(this, view);
        mContext = getActivity();
        noData = view.findViewById(R.id.tv_no_data);
        tryagainbtn=view.findViewById(R.id.tryagainbtn);
        tryagainbtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Detaching and re-attaching rebuilds the view, so onCreateView and onViewCreated
                // run again and repeat the connectivity check and the first-page request.
                getFragmentManager().beginTransaction().detach(RewardsFragment.this).attach(RewardsFragment.this).commit();

            }
        });
        // recycler view init
        mRecyclerView = view.findViewById(R.id.recyclerView);
        mSwipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);

        return view;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        // add ItemAnimator
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        // Creates the adapter over the current mRewardsItems and installs the paging listener.
        setupRecyclerView(linearLayoutManager);


        // Without a connection no request is made and the retry button is shown instead.
        // The retained list already holds the page at offset once it has loaded, so it is
        // fetched again only when it is still missing.
        if (mRewardsItems.size() > offset) {
            // nothing to fetch
        } else if (Utils.isNetworkConnected()) {
            // For example, after one page of 25 items the size 25 exceeds offset 0, so a recreated
            // view reuses the items and skips this request.
            getSalaries(loadmore);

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
                mRewardsAdapter.notifyDataSetChanged();
                loadmore = false;
                // A fresh list needs a fresh adapter, so setupRecyclerView must run after this
                // assignment. Offset is reset before the request so it starts at the first page.
                mRewardsItems = new ArrayList<RewardsItem>();
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
                setupRecyclerView(linearLayoutManager);
                offset=0;

                if (Utils.isNetworkConnected()) {
                    getSalaries(loadmore);
                } else {
                    noData.setVisibility(View.VISIBLE);
                    tryagainbtn.setVisibility(View.VISIBLE);
                    noData.setText(R.string.connectionerror);
                }
                // The request is asynchronous, so the swipe spinner stops as soon as it is
                // enqueued, while loadingimage shows the load still in progress.
                onItemsLoadComplete();
            }

            void onItemsLoadComplete() {
                // Stop refresh animation
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }


    /**
     * Runs on the first view setup and on every refresh, each time pairing a new adapter and
     * scroll listener with the given layout manager.
     */
    public void setupRecyclerView(RecyclerView.LayoutManager layoutManager) {
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        mRewardsAdapter = new RewardsAdapter(mContext, mRewardsItems);
        mRecyclerView.setAdapter(mRewardsAdapter);
        // drop the listener of a previous setup so a page is requested only once
        mRecyclerView.clearOnScrollListeners();
        mRecyclerView.addOnScrollListener(new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // Advances by the same 25 passed as the page size in getSalaries; for example,
                // offset 0 becomes 25 for the second page.
                offset=offset+25;
                loadmore = true;
                getSalaries(loadmore);
            }

        });
    }


    private void getSalaries(Boolean loadmore) {
        // Stored in the field so the callback, which runs later, can hide the indicator this call
        // showed.
        this.loadmore = loadmore;


        if (loadmore)
            progressBar.setVisibility(View.VISIBLE);
        else
            loadingimage.setVisibility(View.VISIBLE);

        noData.setVisibility(View.GONE);
        tryagainbtn.setVisibility(View.GONE);
        Call<RewardsResponse> call;

        ApiInterface apiService =
                ApiClient.getClientOracle().create(ApiInterface.class);

        // Arguments are the user id, a page size of 25, the current offset and the chosen
        // language.
        call = apiService.getRewards(PrefManager.getUserId(getActivity()),25,offset, PrefManager.readLanguage(getActivity()));



        call.enqueue(new Callback<RewardsResponse>() {
            @Override
            public void onResponse(Call<RewardsResponse> call, Response<RewardsResponse> response) {
                // The HTTP code is always passed, with the body's message, or null when the body
                // or message is missing.
                if (response.body() != null && response.body().getMessage() != null)
                    new Utils().checkTokenValidation(response.code(), response.body().getMessage());
                else
                    new Utils().checkTokenValidation(response.code(), null);


                if (RewardsFragment.this.loadmore)
                    progressBar.setVisibility(View.INVISIBLE);
                else
                    loadingimage.setVisibility(View.INVISIBLE);

                // A successful response without a body makes getStatus throw, so it ends in the
                // catch block and shows the API error.
                RewardsResponse rewardsResponse = response.body();

                if (response.isSuccessful()) {
                    try {
                        // Any status other than "success" shows the API error and adds nothing.
                        if (rewardsResponse.getStatus().equals("success")) {

                            if (rewardsResponse.getData().size() > 0) {
                                // Each entry's account number, bank, month, net amount and year
                                // are copied into a new RewardsItem appended to the list.
                                for (int i = 0; i < rewardsResponse.getData().size(); i++) {
                                    mRewardsItem = new RewardsItem();

                                    mRewardsItem.setAccount_no(rewardsResponse.getData().get(i).getAccount_no());
                                    mRewardsItem.setBank(rewardsResponse.getData().get(i).getBank());
                                    mRewardsItem.setMonth(rewardsResponse.getData().get(i).getMonth());
                                    mRewardsItem.setNet_amount(rewardsResponse.getData().get(i).getNet_amount());
                                    mRewardsItem.setYear(rewardsResponse.getData().get(i).getYear());

                                    mRewardsItems.add(mRewardsItem);


                                }

                            } else {
                                // An empty first page shows the API error text. An empty later
                                // page leaves the items already shown untouched.
                                if (!RewardsFragment.this.loadmore) {
                                    noData.setVisibility(View.VISIBLE);
                                    noData.setText(R.string.apiError);
                                }

                            }


                            // Items are already appended to mRewardsItems, so the range start is
                            // the list size less the page size; on an empty page the else branch leaves noData
                            // visible only for the first page.
                            mRewardsAdapter.notifyItemRangeInserted(mRewardsItems.size() - rewardsResponse.getData().size(), rewardsResponse.getData().size());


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
                    // A non-2xx reply shows the error text but not the retry button, which appears
                    // only after a transport failure or with no connection.
                    noData.setVisibility(View.VISIBLE);
                    noData.setText(R.string.apiError);
                }
            }

            @Override
            public void onFailure(Call<RewardsResponse> call, Throwable t) {

                t.printStackTrace();
                noData.setVisibility(View.VISIBLE);

                if (RewardsFragment.this.loadmore)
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
