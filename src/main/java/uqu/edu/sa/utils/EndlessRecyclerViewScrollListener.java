/*
 * Tracks the adapter's item count across scroll events to decide when to ask a subclass for more
 * rows. onScrolled reads the layout manager's total and last visible position. It starts over when
 * the total shrinks, clears the loading flag once the total grows, and calls onLoadMore when the
 * last visible row comes within the threshold of the end. The loading flag is the only guard
 * against repeated requests, so no further request is made until the count rises.
 */
package uqu.edu.sa.utils;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Asks for the next page when the list is scrolled to within a few rows of its end. Pages count
 * from 0; each page is asked for once, until the adapter grows again.
 */
public abstract class EndlessRecyclerViewScrollListener extends RecyclerView.OnScrollListener {

    /**
     * Counted in items, not rows: the constructor multiplies it by the span count, so a grid of 3
     * spans starts loading 15 items from the end.
     */
    private int visibleThreshold = 5;
    private int currentPage = 0;
    private int previousTotalItemCount = 0;
    /**
     * Starts true so that the first growth of the adapter from 0 counts as the answer to a load,
     * not as a trigger for one.
     */
    private boolean loading = true;
    private final RecyclerView.LayoutManager mLayoutManager;

    public EndlessRecyclerViewScrollListener(RecyclerView.LayoutManager layoutManager) {
        this.mLayoutManager = layoutManager;
        if (layoutManager instanceof GridLayoutManager) {
            visibleThreshold = visibleThreshold * ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            visibleThreshold = visibleThreshold * ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        }
    }

    /**
     * For staggered grids this is the highest position across all spans. Other layout managers
     * give 0, so loading then fires only while the list holds fewer items than the threshold.
     */
    private int getLastVisibleItem() {
        if (mLayoutManager instanceof StaggeredGridLayoutManager) {
            int last = 0;
            // Passing null lets the layout manager allocate the array, with one position per span.
            for (int position : ((StaggeredGridLayoutManager) mLayoutManager).findLastVisibleItemPositions(null)) {
                last = Math.max(last, position);
            }
            return last;
        }
        // GridLayoutManager extends LinearLayoutManager, so grids also take this branch.
        if (mLayoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) mLayoutManager).findLastVisibleItemPosition();
        }
        return 0;
    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        int totalItemCount = mLayoutManager.getItemCount();
        int lastVisibleItemPosition = getLastVisibleItem();

        // The list was emptied: start again from the first page.
        if (totalItemCount < previousTotalItemCount) {
            currentPage = 0;
            previousTotalItemCount = totalItemCount;
            // An emptied list waits in the loading state for its next growth; a list that shrank
            // but still has items may trigger again on this same event.
            loading = totalItemCount == 0;
        }
        // The last request has delivered rows.
        if (loading && totalItemCount > previousTotalItemCount) {
            loading = false;
            previousTotalItemCount = totalItemCount;
        }
        // Example: threshold 5, 20 items and last visible position 15 give 15 + 5 > 20, so the
        // next page is asked for; at position 14 the listener waits.
        if (!loading && lastVisibleItemPosition + visibleThreshold > totalItemCount) {
            // Incremented before the call, so the first request this listener makes passes page 1.
            currentPage++;
            onLoadMore(currentPage, totalItemCount, view);
            // Set after the callback returns, so a load that grows the adapter at once is only
            // noticed on the next scroll event.
            loading = true;
        }
    }

    public abstract void onLoadMore(int page, int totalItemsCount, RecyclerView view);
}
