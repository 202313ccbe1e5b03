/*
 * Shows a paged list of allowance records fetched from a server, 25 rows per request.
 * onViewCreated resets the list and offset, sets up the RecyclerView and starts the first request.
 * An endless-scroll listener then raises offset by 25 and asks for the next page, while
 * pull-to-refresh starts again from offset 0. getAllowances picks one of two endpoints by the
 * stored user group id, and its callback appends the returned rows to mAllowancesItems, the list
 * the adapter shows. The loadmore field decides which spinner the callback hides and whether an
 * empty page shows the no-data message.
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
import uqu.edu.sa.APIHandler.ResponseOracle.AllowancesResponse;
import uqu.edu.sa.Model.HEAllowancesItem;
import uqu.edu.sa.R;
import uqu.edu.sa.adapters.HEAllowancesAdapter;
import uqu.edu.sa.utils.EndlessRecyclerViewScrollListener;
import uqu.edu.sa.utils.PrefManager;
import uqu.edu.sa.utils.SimpleDividerItemDecoration;
import uqu.edu.sa.utils.Utils;

public class HEAllowancesFragment extends Fragment {

    /**
     * Set to the hosting activity in onCreateView and used to build the layout managers and the
     * adapter.
     */
    private static Context mContext;
    /**
     * Shown while a next page loads; loadingimage is shown while a first page loads.
     */
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.loadingimage)
    ProgressBar loadingimage;
    private HEAllowancesItem mAllowancesItem;
    private HEAllowancesAdapter mAllowancesAdapter;
    /**
     * Backing list handed to the adapter, which the response callback appends to; when it is
     * replaced by a new list, a new adapter must be built over it.
     */
    ArrayList<HEAllowancesItem> mAllowancesItems = new ArrayList<>();
    RecyclerView mRecyclerView;
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * True when the latest request asked for a next page; the response callback reads this field,
     * not the argument passed to getAllowances.
     */
    Boolean loadmore = false;
    private TextView noData;
    /**
     * Index of the first row to request; it grows by 25 per page, so the third page is asked for
     * with offset 50.
     */
    private int offset = 0;
    private Button tryagainbtn;

    public static RecyclerViewFragment newInstance() {
        return new RecyclerViewFragment();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The instance is kept across configuration changes, so fields such as mAllowancesItems
        // outlive the view; onViewCreated resets them for that reason.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(R.string.allowances);

        View view;
        view = inflater.inflate(R.layout.services_fragment, container, false);
        // Binding has to follow inflation, so both progress bars are set before getAllowances
        // shows one of them.
        ButterKnife.bind(this, view);
        mContext = getActivity();
        noData = view.findViewById(R.id.tv_no_data);
        mRecyclerView = view.findViewById(R.id.recyclerView);
        mSwipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        tryagainbtn = view.findViewById(R.id.tryagainbtn);
        tryagainbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Detaching and attaching rebuilds the view, so onCreateView and onViewCreated run
                // again, resetting the list and offset and retrying the request.
                getFragmentManager().beginTransaction().detach(HEAllowancesFragment.this).attach(HEAllowancesFragment.this).commit();
            }
        });
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LinearLayoutManager mRecyclerViewLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        // Without this, rows kept by the retained instance from an earlier view would be listed
        // again before the new first page.
        mAllowancesItems.clear();
        offset = 0;
        loadmore = false;
        // Must precede the request, because the response callback notifies mAllowancesAdapter.
        setupRecyclerView(mRecyclerViewLayoutManager);
        if (Utils.isNetworkConnected()) {
            getAllowances(loadmore);
        } else {
            // Offline, no request is sent; the retry button reruns the whole setup.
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
                        // Clear adapter data
                        mRecyclerView.removeAllViewsInLayout();
                        mAllowancesAdapter.notifyDataSetChanged();
                        loadmore = false;
                        // A fresh list is needed, so setupRecyclerView below builds a new adapter
                        // over it.
                        mAllowancesItems = new ArrayList<>();
                        LinearLayoutManager mRecyclerViewLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
                        setupRecyclerView(mRecyclerViewLayoutManager);
                        offset = 0;
                        if (Utils.isNetworkConnected()) {
                            getAllowances(loadmore);
                        } else {
                            noData.setVisibility(View.VISIBLE);
                            tryagainbtn.setVisibility(View.VISIBLE);
                            noData.setText(R.string.connectionerror);
                        }
                        // The refresh spinner is stopped as soon as the request is queued;
                        // loadingimage then covers the wait for the response.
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
     * Builds a fresh adapter over the current mAllowancesItems and adds an endless-scroll listener
     * tied to the given layout manager.
     */
    public void setupRecyclerView(RecyclerView.LayoutManager mRecyclerViewLayoutManager) {
        mRecyclerView.setLayoutManager(mRecyclerViewLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.addItemDecoration(new SimpleDividerItemDecoration(getActivity()));
        mAllowancesAdapter = new HEAllowancesAdapter(mContext, mAllowancesItems);
        mRecyclerView.setAdapter(mAllowancesAdapter);
        mRecyclerView.addOnScrollListener(new EndlessRecyclerViewScrollListener(mRecyclerViewLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // Steps by 25, the page size passed in getAllowances, so after the first page the
                // next request starts at row 25.
                offset = offset + 25;
                loadmore = true;
                getAllowances(loadmore);
            }
        });
    }

    private void getAllowances(Boolean loadmore) {
        this.loadmore = loadmore;
        if (loadmore)
            progressBar.setVisibility(View.VISIBLE);
        else
            loadingimage.setVisibility(View.VISIBLE);
        noData.setVisibility(View.GONE);
        tryagainbtn.setVisibility(View.GONE);
        ApiInterface apiService =
                ApiClient.getClientOracle().create(ApiInterface.class);

        Call<AllowancesResponse> call;
        // Users in groups 4, 5 and 6 are served by getHEAllowances and all others by
        // getAllowances; both take the user id, the page size 25, the offset and the stored
        // language.
        if (PrefManager.getUserGroupId(getActivity()) == 4 || PrefManager.getUserGroupId(getActivity()) == 5 || PrefManager.getUserGroupId(getActivity()) == 6) {
            call = apiService.getHEAllowances(PrefManager.getUserId(getActivity()), 25, offset, PrefManager.readLanguage(getActivity()));
        } else {
            call = apiService.getAllowances(PrefManager.getUserId(getActivity()), 25, offset, PrefManager.readLanguage(getActivity()));
        }
        call.enqueue(new Callback<AllowancesResponse>() {
            @Override
            public void onResponse(Call<AllowancesResponse> call, Response<AllowancesResponse> response) {
                // Token validation runs on every response, passing the body's message when there
                // is one.
                if (response.body() != null && response.body().getMessage() != null) {
                    new Utils().checkTokenValidation(response.code(), response.body().getMessage());
                } else {
                    new Utils().checkTokenValidation(response.code(), null);
                }
                // Hides whichever spinner getAllowances showed for this kind of request.
                if (HEAllowancesFragment.this.loadmore)
                    progressBar.setVisibility(View.INVISIBLE);
                else
                    loadingimage.setVisibility(View.INVISIBLE);

                AllowancesResponse api_response = response.body();
                if (response.isSuccessful()) {
                    try {
                        if (api_response.getStatus().equals("success")) {
                            if (api_response.getData().size() > 0) {
                                for (int i = 0; i < api_response.getData().size(); i++) {
                                    mAllowancesItem = new HEAllowancesItem();
                                    mAllowancesItem.setAllowance_type(api_response.getData().get(i).getAllowance_type());
                                    mAllowancesItem.setAmount(api_response.getData().get(i).getAmount());
                                    mAllowancesItem.setYear(api_response.getData().get(i).getYear());
                                    // After a second page of 25 on top of 25 rows the list holds
                                    // 50, and the notice below reports positions 25 to 49.
                                    mAllowancesItems.add(mAllowancesItem);
                                }
                            } else {
                                // An empty first page shows an error; an empty later page just
                                // ends the list without a message.
                                if (!HEAllowancesFragment.this.loadmore) {
                                    noData.setVisibility(View.VISIBLE);
                                    noData.setText(R.string.apiError);
                                }
                            }
                            // Reports only the rows just added, starting where they were appended.
                            mAllowancesAdapter.notifyItemRangeInserted(mAllowancesItems.size() - api_response.getData().size(), api_response.getData().size());
                        } else {
                            noData.setVisibility(View.VISIBLE);
                            noData.setText(R.string.apiError);
                        }
                    } catch (Exception e) {
                        // Any exception, such as from a null body, status or data, is shown as an
                        // API error.
                        noData.setVisibility(View.VISIBLE);
                        noData.setText(R.string.apiError);
                        e.printStackTrace();
                    }
                } else {
                    // A non-success HTTP code shows the error text but not the retry button.
                    noData.setVisibility(View.VISIBLE);
                    noData.setText(R.string.apiError);
                }
            }

            @Override
            public void onFailure(Call<AllowancesResponse> call, Throwable t) {
                t.printStackTrace();
                if (HEAllowancesFragment.this.loadmore)
                    progressBar.setVisibility(View.INVISIBLE);
                else
                    loadingimage.setVisibility(View.INVISIBLE);
                // Only a failed call, not a server error, also offers the retry button.
                noData.setVisibility(View.VISIBLE);
                tryagainbtn.setVisibility(View.VISIBLE);
                noData.setText(R.string.connectionerror);
            }
        });
    }
}
