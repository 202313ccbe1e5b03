/*
 * Shows a paged list of news articles for one category. onActivityCreated resets the list and
 * paging state, setupRecyclerView attaches an adapter and an endless scroll listener, and
 * getNewsforCategotry requests one page and appends the articles that have a title or a
 * description. The scroll listener asks for the next page while pagenum stays at or below the last
 * page the server reported. Swipe-to-refresh and the try-again button both restart from page one.
 * The fields mNewsItems, pagenum, totalpage and loadmore are shared by the lifecycle methods, the
 * listeners and the network callback.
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
import uqu.edu.sa.APIHandler.Response.NewsCatsResponse;
import uqu.edu.sa.Model.NewsItem;
import uqu.edu.sa.R;
import uqu.edu.sa.adapters.NewsAdapter;
import uqu.edu.sa.utils.EndlessRecyclerViewScrollListener;
import uqu.edu.sa.utils.PrefManager;
import uqu.edu.sa.utils.SimpleDividerItemDecoration;
import uqu.edu.sa.utils.Utils;

public class NewsFragment extends Fragment {

    /**
     * Bundle key for the int given to newInstance(int); onCreate reads it back as the category id
     * sent with every request.
     */
    public static final String ARG_PAGE = "ARG_PAGE";
    @BindView(R.id.loadingimage)
    ProgressBar loadingimage;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    /**
     * Backing list shared with the adapter; each page is appended here and the adapter is told the
     * inserted range, so the list and the adapter must refer to the same object.
     */
    ArrayList<NewsItem> mNewsItems = new ArrayList<>();
    RecyclerView mRecyclerView;
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * True while the pending request is a next-page load; the callback reads it to choose between
     * hiding the bottom progressBar and the full-screen loadingimage.
     */
    Boolean loadmore=false;
    private NewsAdapter mNewsAdapter;
    private static Context mContext;
    private NewsItem mNewsItem;
    private int catID;
    private TextView noData;
    private Button tryagainbtn;
    /**
     * pagenum is the page to request next and totalpage the last page from the latest response;
     * both start at 1, so only the first page can be fetched until a response arrives.
     */
    private int pagenum = 1;
    private int totalpage=1;

    public NewsFragment() {
    }

    /**
     * Without arguments catID stays 0, and 0 is then sent as the category id.
     */
    public static NewsFragment newInstance() {
        NewsFragment fragment = new NewsFragment();
        return fragment;
    }

    public static NewsFragment newInstance(int page) {
        NewsFragment fragment = new NewsFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The retained instance keeps catID across configuration changes, while the view is still
        // rebuilt and onActivityCreated reloads from page one.
        setRetainInstance(true);
        if (getArguments() != null) {
            catID = getArguments().getInt(ARG_PAGE);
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
        // When the stored language is "ar", the list, the message and the button are mirrored by a
        // 180-degree turn about the vertical axis.
        if (PrefManager.readLanguage(getActivity()).equals("ar")) {
            mRecyclerView.setRotationY(180);
            noData.setRotationY(180);
            tryagainbtn.setRotationY(180);
        }
        tryagainbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Detaching and reattaching tears the view down and runs onCreateView and
                // onActivityCreated again, which empties the list, resets the paging fields and
                // loads the first page again.
                getFragmentManager()
                        .beginTransaction()
                        .detach(NewsFragment.this)
                        .attach(NewsFragment.this)
                        .commit();
            }
        });
        return view;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        // Resetting here is needed because a retained instance, or one that was detached and
        // reattached, comes back still holding its old items and page counters.
        mNewsItems.clear();
        pagenum=totalpage=1;
        loadmore=false;
        setupRecyclerView(mLayoutManager);
        // Offline, no request is made and the connection error is shown with the try-again button
        // instead.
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
                // The old adapter is notified while its list still holds the old items; the list
                // is then replaced before setupRecyclerView, so the new adapter starts out empty.
                mRecyclerView.removeAllViewsInLayout();
                mNewsAdapter.notifyDataSetChanged();
                loadmore=false;
                pagenum=totalpage=1;
                mNewsItems = new ArrayList<NewsItem>();
                LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
                setupRecyclerView(layoutManager);
                if (Utils.isNetworkConnected()){
                    getNewsforCategotry(catID, loadmore);
                }else {
                    noData.setVisibility(View.VISIBLE);
                    tryagainbtn.setVisibility(View.VISIBLE);
                    noData.setText(R.string.connectionerror);
                }

                // The refresh spinner stops as soon as the request is queued, not when its
                // response arrives, because the call is asynchronous.
                onItemsLoadComplete();
            }

            void onItemsLoadComplete() {
                // Stop refresh animation
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });

    }

    /**
     * Each call replaces the divider decoration and the scroll listener already on the same
     * RecyclerView, and a refresh calls it again.
     */
    public void setupRecyclerView(RecyclerView.LayoutManager mLayoutManager) {
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        while (mRecyclerView.getItemDecorationCount() > 0) {
            mRecyclerView.removeItemDecorationAt(0);
        }
        mRecyclerView.addItemDecoration(new SimpleDividerItemDecoration(getActivity()));
        // The adapter is built on whatever list mNewsItems refers to at call time, which is why
        // refreshItems replaces the list before calling this.
        mNewsAdapter = new NewsAdapter(mContext, mNewsItems);
        mRecyclerView.setAdapter(mNewsAdapter);
        mRecyclerView.clearOnScrollListeners();
        mRecyclerView.addOnScrollListener(new EndlessRecyclerViewScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // Triggered only when new data needs to be appended to the list
                pagenum++;
                // pagenum advances even when no request follows. With a last page of 3, the first
                // two calls move it to 2 and 3 and send requests; later calls move it to 4 and
                // beyond and send none.
                if (pagenum <= totalpage){
                    loadmore = true;
                    getNewsforCategotry(catID, loadmore);
                }
            }
        });
    }

    /**
     * Getting the news articles for each category
     * @param catId the news category id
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

        apiService.getNewsforCategotry(catId, pagenum).enqueue(new Callback<NewsCatsResponse>() {
            @Override
            public void onResponse(Call<NewsCatsResponse> call, Response<NewsCatsResponse> response) {

                if (loadmore){
                    progressBar.setVisibility(View.INVISIBLE);
                }else {
                    loadingimage.setVisibility(View.INVISIBLE);
                }

                NewsCatsResponse jsonObj = response.body();
                if (response.isSuccessful()) {

                    try {
                        if (jsonObj.getStatus().equals("success")) {
                            // start is the list size before this page is appended. If 10 items
                            // exist and 8 new ones pass the filter, the adapter is told of 8 items
                            // inserted at position 10.
                            int start = mNewsItems.size();
                            for (int i = 0; i < jsonObj.getData().getNews().getData().size(); i++) {
                                mNewsItem = new NewsItem();
                                mNewsItem.setId(jsonObj.getData().getNews().getData().get(i).getId());
                                mNewsItem.setMain_image(jsonObj.getData().getNews().getData().get(i).getMain_image());
                                mNewsItem.setHasThump(jsonObj.getData().getNews().getData().get(i).getHasThump());
                                mNewsItem.setDate(jsonObj.getData().getNews().getData().get(i).getStart_date());
                                // Each article's title and description come from its phrases,
                                // matched by key name; other keys are ignored, and a repeated key
                                // overwrites the earlier value.
                                for (int j = 0; j < jsonObj.getData().getNews().getData().get(i).getPhrases().size(); j++) {
                                    if (jsonObj.getData().getNews().getData().get(i).getPhrases().get(j).getKey_name().equals("title")) {
                                        mNewsItem.setTitle(jsonObj.getData().getNews().getData().get(i).getPhrases().get(j).getValue());
                                    } else if (jsonObj.getData().getNews().getData().get(i).getPhrases().get(j).getKey_name().equals("metaDesc")) {
                                        mNewsItem.setDesc(jsonObj.getData().getNews().getData().get(i).getPhrases().get(j).getValue());
                                    }
                                }
                                // An article is kept when either its title or its description is
                                // non-empty.
                                if (!mNewsItem.getTitle().isEmpty() || !mNewsItem.getDesc().isEmpty()) {
                                    mNewsItems.add(mNewsItem);
                                }
                            }
                            totalpage = jsonObj.getData().getNews().getLast_page();
                            mNewsAdapter.notifyItemRangeInserted(start, mNewsItems.size() - start);
                            // If the list is still empty after a successful page, the API error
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
                        noData.setVisibility(View.VISIBLE);
                        tryagainbtn.setVisibility(View.VISIBLE);
                        noData.setText(R.string.connectionerror);
                        e.printStackTrace();
                    }
                } else {
                    // For an unsuccessful HTTP response, the body's message is shown when present
                    // and the connection error otherwise; any exception here is only printed.
                    try {
                        noData.setVisibility(View.VISIBLE);
                        tryagainbtn.setVisibility(View.VISIBLE);
                        if (jsonObj.getMessage() != null){
                            noData.setText(jsonObj.getMessage().toString());
                        }else {
                            noData.setText(R.string.connectionerror);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onFailure(Call<NewsCatsResponse> call, Throwable t) {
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
