/*
 * Drives a screen that lists marks-change follow-up requests, fetched page by page. The
 * constructor attaches the endless-scroll listener and the swipe-to-refresh listener, then makes
 * the first fetch if a network is available. Each fetch sends the current offset through a
 * FollowMarksChangeItem, parses the returned data into items and hands them to one adapter, which
 * is created once and updated afterward. The offset and loadmore fields are shared state: reaching
 * the end of the list advances the offset and switches to append mode, while a refresh resets both
 * and reloads from the start.
 */
package uqu.edu.sa.features.marksChange.mvvm.vM;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import uqu.edu.sa.R;
import uqu.edu.sa.databinding.MarksChangeFollowUpFragmentBinding;
import uqu.edu.sa.features.marksChange.mvvm.models.FollowMarksChangeItem;
import uqu.edu.sa.features.marksChange.mvvm.views.adapters.FollowMarksChangeAdapter;
import uqu.edu.sa.utils.EndlessRecyclerViewScrollListener;
import uqu.edu.sa.utils.Utils;

public class MarksChangeFollowUpRequestVM {
    private static final String TAG = "MarksChangeFollowUpRequ";

    private MarksChangeFollowUpFragmentBinding mBinding;
    private FollowMarksChangeAdapter followMarksChangeAdapter;
    /**
     * Holds every row loaded so far; each response and each refresh replaces the list rather than
     * changing it in place.
     */
    private ArrayList<FollowMarksChangeItem> followMarksChangeItemsList = new ArrayList<>();
    private FollowMarksChangeItem followMarksChangeItem;
    private Activity mActivity;
    /**
     * Start index sent with each request; it grows by 25 for each extra page.
     */
    private int offset = 0;
    /**
     * Once true, it selects the small progress bar, appends results and hides the message for
     * empty pages; only refreshItems sets it back to false.
     */
    private Boolean loadmore = false;

    public MarksChangeFollowUpRequestVM(Activity mActivity, MarksChangeFollowUpFragmentBinding mBinding) {
        this.mActivity = mActivity;
        this.mBinding = mBinding;
        setupRecyclerView();
        actionsListeners();
        checkNetwork();
    }

    private void checkNetwork() {
        // getFollowRequestsStudents calls through this object, so it must exist before any fetch,
        // including those started by scrolling or refreshing.
        followMarksChangeItem = new FollowMarksChangeItem();
        if (Utils.isNetworkConnected()) {
            getFollowRequestsStudents();
        } else {
            // When offline at start, the connection error and a retry button are shown instead of
            // a fetch.
            mBinding.emptyLayout.tvNoData.setVisibility(View.VISIBLE);
            mBinding.emptyLayout.tryagainbtn.setVisibility(View.VISIBLE);
            mBinding.emptyLayout.tvNoData.setText(R.string.connectionerror);
        }
    }

    public void getFollowRequestsStudents() {
        // Append fetches show the bottom progress bar, while first-page fetches show the full
        // loading image.
        if (loadmore) mBinding.progressBar.setVisibility(View.VISIBLE);
        else mBinding.loadingimage.setVisibility(View.VISIBLE);
        mBinding.emptyLayout.tvNoData.setVisibility(View.GONE);
        mBinding.emptyLayout.tryagainbtn.setVisibility(View.GONE);

        //send the request
        followMarksChangeItem.getFollowRequestsStudents(model -> {

            if (loadmore) mBinding.progressBar.setVisibility(View.INVISIBLE);
            else mBinding.loadingimage.setVisibility(View.GONE);

            try {
                if (model.getStatus().equals("success")) {
                    if (model.getData().size() > 0) {
                        //cast the responce object to string to avoid casting it directly to list object.
                        String string = model.getData().toString();

                        // The data is turned into a string and parsed by Gson into typed items; a
                        // parse failure lands in the catch below as an API error.
                        Gson gson = new GsonBuilder().setPrettyPrinting().create();
                        Type listType = new TypeToken<List<FollowMarksChangeItem>>() {
                        }.getType();

                        // Appending builds a new list from the old rows plus the new page, so 25
                        // held rows and 25 parsed rows give 50, and that list replaces the field.
                        if (loadmore) {
                            ArrayList<FollowMarksChangeItem> temparrayList = new ArrayList<>(followMarksChangeItemsList);
                            temparrayList.addAll(gson.fromJson(string, listType));
                            followMarksChangeItemsList.clear();
                            followMarksChangeItemsList = temparrayList;
                        } else
                            followMarksChangeItemsList = gson.fromJson(string, listType);

                        setAdapter();
                    } else {
                        // An empty page during load-more means the end was reached, so no message
                        // is shown; an empty first page shows the no-orders text.
                        if (!loadmore) {
                            mBinding.emptyLayout.tvNoData.setVisibility(View.VISIBLE);
                            mBinding.emptyLayout.tvNoData.setText(R.string.no_orders);
                        }
                    }
                } else {
                    mBinding.emptyLayout.tvNoData.setVisibility(View.VISIBLE);
                    mBinding.emptyLayout.tvNoData.setText(R.string.apiError);
                }
            } catch (Exception e) {
                mBinding.emptyLayout.tvNoData.setVisibility(View.VISIBLE);
                mBinding.emptyLayout.tvNoData.setText(R.string.apiError);
            }
        }, mActivity, offset, mBinding);
    }

    private void setAdapter() {
        // The adapter is built and bound once; later loads pass it the replacement list.
        if (followMarksChangeAdapter == null) {
            followMarksChangeAdapter = new FollowMarksChangeAdapter(mActivity, followMarksChangeItemsList, this);
            mBinding.recyclerView.setAdapter(followMarksChangeAdapter);
        } else followMarksChangeAdapter.updateList(followMarksChangeItemsList);
    }

    private void actionsListeners() {
        mBinding.swipeRefreshLayout.setOnRefreshListener(this::refreshItems);
    }

    public void setupRecyclerView() {
        mBinding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        mBinding.recyclerView.addOnScrollListener(new EndlessRecyclerViewScrollListener(mBinding.recyclerView.getLayoutManager()) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // Each end-of-list event asks for the next block of 25, so the offsets go 0, 25,
                // 50 and onward.
                offset = offset + 25;
                loadmore = true;
                getFollowRequestsStudents();
            }
        });
    }

    public void refreshItems() {
        mBinding.recyclerView.removeAllViewsInLayout();
        if (followMarksChangeAdapter != null)
            followMarksChangeAdapter.notifyDataSetChanged();

        loadmore = false;
        // Resetting the list, the offset and the mode makes the next response replace the rows
        // rather than append to them.
        followMarksChangeItemsList = new ArrayList<>();
        offset = 0;
        if (Utils.isNetworkConnected()) getFollowRequestsStudents();
        else {
            mBinding.emptyLayout.tvNoData.setVisibility(View.VISIBLE);
            mBinding.emptyLayout.tryagainbtn.setVisibility(View.VISIBLE);
            mBinding.emptyLayout.tvNoData.setText(R.string.connectionerror);
        }

        // This runs right after the fetch is sent, not in its callback, so the pull-to-refresh
        // indicator stops at once while the loading image covers the wait.
        onItemsLoadComplete();
    }

    private void onItemsLoadComplete() {
        mBinding.swipeRefreshLayout.setRefreshing(false);
    }
}
