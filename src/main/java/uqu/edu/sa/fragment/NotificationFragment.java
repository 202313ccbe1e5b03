/*
 * Shows the user's notification messages in a list that loads in ranges. onActivityCreated resets
 * state and makes the first request, and setupRecyclerView attaches an adapter and an endless
 * scroll listener. getNewsforCategotry requests the range from pagenum to pagenum + 10 with the
 * stored user token and appends every returned message. Each response is first passed to
 * Utils.checkTokenValidation with its HTTP code and message. The shared fields mNewsItems,
 * pagenum, totalpage and loadmore link the lifecycle methods, the listeners and the callback, and
 * both swipe-to-refresh and the try-again button restart from the first range.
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
import uqu.edu.sa.APIHandler.Response.NotificationsResponse;
import uqu.edu.sa.Model.NotificationItem;
import uqu.edu.sa.R;
import uqu.edu.sa.adapters.NotificationAdapter;
import uqu.edu.sa.utils.EndlessRecyclerViewScrollListener;
import uqu.edu.sa.utils.PrefManager;
import uqu.edu.sa.utils.Utils;

public class NotificationFragment extends Fragment {

    public static final String ARG_PAGE = "ARG_PAGE";
    @BindView(R.id.loadingimage)
    ProgressBar loadingimage;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    /**
     * Backing list handed to the adapter; each range is appended here and reported by position, so
     * a refresh must replace the list before it builds the new adapter.
     */
    ArrayList<NotificationItem> mNewsItems = new ArrayList<>();
    RecyclerView mRecyclerView;
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * True while the pending request is a next-range load; the callback reads it to pick which
     * progress indicator to hide.
     */
    Boolean loadmore=false;
    private NotificationAdapter mNewsAdapter;
    private static Context mContext;
    private NotificationItem mNewsItem;
    private int catID;
    private TextView noData;
    private Button tryagainbtn;
    /**
     * pagenum is the start of the next range and totalpage the total from the latest response;
     * both start at 1, so only the first request is made until a total is known.
     */
    private int pagenum = 1;
    private int totalpage=1;

    public NotificationFragment() {
    }

    public static NotificationFragment newInstance() {
        NotificationFragment fragment = new NotificationFragment();
        return fragment;
    }

    public static NotificationFragment newInstance(int page) {
        NotificationFragment fragment = new NotificationFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((AppCompatActivity)getActivity()).getSupportActionBar().setTitle(getResources().getString(R.string.notifications));
        // The retained instance keeps its fields across configuration changes, while the view is
        // rebuilt and onActivityCreated reloads from the first range.
        setRetainInstance(true);
        if (getArguments() != null) {
            catID = getArguments().getInt(ARG_PAGE);
        }

    }

    /**
     * Sets the action bar title again each time the fragment resumes; any exception, such as one
     * from an activity with no support action bar, is printed and ignored.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(R.string.notifications);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(
                R.layout.news_fragment, container, false);
        ButterKnife.bind(this, view);
        mContext = getActivity();
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        noData = (TextView) view.findViewById(R.id.tv_no_data);
        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);
        tryagainbtn = (Button) view.findViewById(R.id.tryagainbtn);
        tryagainbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Detaching and reattaching rebuilds the view and repeats the load from
                // onActivityCreated, which starts again from the first range.
                getFragmentManager()
                        .beginTransaction()
                        .detach(NotificationFragment.this)
                        .attach(NotificationFragment.this)
                        .commit();
            }
        });
        return view;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        // Resetting here is needed because a retained or reattached instance still holds its old
        // messages and range counters.
        mNewsItems.clear();
        pagenum = totalpage = 1;
        loadmore = false;
        setupRecyclerView(mLayoutManager);
        // Offline, no request is made and the connection error is shown with the try-again button.
        if (Utils.isNetworkConnected()){
            getNewsforCategotry(catID, loadmore);
        }else {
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
                // The old adapter is notified while its list still holds the old messages; the
                // list is then replaced before setupRecyclerView, so the new adapter starts out
                // empty.
                mRecyclerView.removeAllViewsInLayout();
                mNewsAdapter.notifyDataSetChanged();
                loadmore = false;
                pagenum = totalpage = 1;
                mNewsItems = new ArrayList<>();
                LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
                setupRecyclerView(layoutManager);
                if (Utils.isNetworkConnected()) {
                    getNewsforCategotry(catID, loadmore);
                } else {
                    noData.setVisibility(View.VISIBLE);
                    tryagainbtn.setVisibility(View.VISIBLE);
                    noData.setText(R.string.connectionerror);
                }

                // The refresh spinner stops as soon as the request is queued, not when its
                // response arrives.
                onItemsLoadComplete();
            }

            void onItemsLoadComplete() {
                // Stop refresh animation
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Each call builds a new adapter on the list mNewsItems refers to at that moment and replaces
     * any earlier scroll listener, so a refresh must replace the list first.
     */
    public void setupRecyclerView(RecyclerView.LayoutManager mLayoutManager) {
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mNewsAdapter = new NotificationAdapter(mContext, mNewsItems);
        mRecyclerView.setAdapter(mNewsAdapter);
        mRecyclerView.clearOnScrollListeners();
        mRecyclerView.addOnScrollListener(new EndlessRecyclerViewScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // Triggered only when new data needs to be appended to the list
                pagenum = pagenum + 10;
                // With a total of 25, ranges start at 1, 11 and 21; the next call makes pagenum
                // 31, which is above 25, so no request is sent, although pagenum keeps growing by
                // 10 on each call.
                if (pagenum <= totalpage){
                    loadmore = true;
                    getNewsforCategotry(catID, loadmore);
                }
            }
        });
    }

    /**
     * Getting the next range of notification messages for the user
     * @param catId unused
     */
    private void getNewsforCategotry(int catId, boolean loadmore1) {
        // Stored in the field so that the asynchronous callback knows which indicator to hide.
        loadmore = loadmore1;
        if (loadmore1){
            progressBar.setVisibility(View.VISIBLE);
        }else {
            loadingimage.setVisibility(View.VISIBLE);
        }
        noData.setVisibility(View.GONE);
        tryagainbtn.setVisibility(View.GONE);
        // Get the ApiService
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);

        // The request sends the stored token and the range bounds pagenum and pagenum + 10, for
        // example 11 and 21 on the second load.
        apiService.listMessages(PrefManager.getUserToken(getActivity()), pagenum, pagenum + 10).enqueue(new Callback<NotificationsResponse>() {
            @Override
            public void onResponse(Call<NotificationsResponse> call, Response<NotificationsResponse> response) {
                // Token validation runs before any other handling of the body. It receives the
                // body's message when both the body and the message exist, and null otherwise.
                if (response.body() != null && response.body().getMessage() != null) {
                    new Utils().checkTokenValidation(response.code(), response.body().getMessage());
                }else {
                    new Utils().checkTokenValidation(response.code(), null);
                }
                if (loadmore){
                    progressBar.setVisibility(View.INVISIBLE);
                }else {
                    loadingimage.setVisibility(View.INVISIBLE);
                }

                NotificationsResponse jsonObj = response.body();
                if (response.isSuccessful()) {

                    try {
                        if (jsonObj.getStatus().equals("success")) {
                            // insertStart is the size before appending. If 10 messages exist and
                            // 10 more arrive, the adapter is told of 10 items inserted at position
                            // 10.
                            int insertStart = mNewsItems.size();
                            for (int i = 0; i < jsonObj.getData().getMessages().size(); i++) {
                                mNewsItem = new NotificationItem();
                                mNewsItem.setTitle(jsonObj.getData().getMessages().get(i).getTitle());
                                mNewsItem.setAt(jsonObj.getData().getMessages().get(i).getAt());
                                mNewsItem.setMessageID(jsonObj.getData().getMessages().get(i).getMessageID());
                                mNewsItem.setMessageStatus(jsonObj.getData().getMessages().get(i).getMessageStatus());
                                // The sender's names, id and email are copied only when the
                                // message has a sender object; otherwise those fields stay as a
                                // new NotificationItem leaves them.
                                if (jsonObj.getData().getMessages().get(i).getBy() != null) {
                                    mNewsItem.setName_ar(jsonObj.getData().getMessages().get(i).getBy().getName_ar());
                                    mNewsItem.setName_en(jsonObj.getData().getMessages().get(i).getBy().getName_en());
                                    mNewsItem.setID(jsonObj.getData().getMessages().get(i).getBy().getID());
                                    mNewsItem.setEmail(jsonObj.getData().getMessages().get(i).getBy().getEmail());
                                }
                                // Every returned message is added, with no check for an empty
                                // title.
                                mNewsItems.add(mNewsItem);

                            }
                            // The response total becomes the bound that ends the range-based
                            // paging.
                            totalpage = jsonObj.getData().getTotal();
                            mNewsAdapter.notifyItemRangeInserted(insertStart, mNewsItems.size() - insertStart);
                            // If the list is still empty after a successful load, the API error
                            // text is shown without the try-again button.
                            if (mNewsItems.isEmpty()) {
                                noData.setVisibility(View.VISIBLE);
                                noData.setText(R.string.apiError);
                            }
                        } else {
                            noData.setVisibility(View.VISIBLE);
                            noData.setText(R.string.apiError);
                        }
                    } catch (Exception e) {
                        // Any exception while reading the body is shown as a connection error with
                        // the try-again button.
                        noData.setVisibility(View.VISIBLE);
                        tryagainbtn.setVisibility(View.VISIBLE);
                        noData.setText(R.string.connectionerror);
                        e.printStackTrace();
                    }
                } else {
                    try {
                        // For an unsuccessful HTTP response, only the message view and the
                        // try-again button are made visible; the message text stays as it was.
                        noData.setVisibility(View.VISIBLE);
                        tryagainbtn.setVisibility(View.VISIBLE);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onFailure(Call<NotificationsResponse> call, Throwable t) {
                // Log error here since request failed
                t.printStackTrace();
                noData.setVisibility(View.VISIBLE);
                tryagainbtn.setVisibility(View.VISIBLE);
                noData.setText(R.string.connectionerror);

                // Which indicator is hidden depends on the loadmore flag as it stands when the
                // callback runs.
                if (loadmore){
                    progressBar.setVisibility(View.INVISIBLE);
                }else {
                    loadingimage.setVisibility(View.INVISIBLE);
                }
            }
        });
    }


}
