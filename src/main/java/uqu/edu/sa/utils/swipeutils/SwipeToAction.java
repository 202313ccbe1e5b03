/*
 * Provides a generic base holder whose public data field ties a row's view to the item it shows.
 */
package uqu.edu.sa.utils.swipeutils;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Swipe actions on list rows: a row's holder carries the data it shows, so a swipe can act on it.
 */
public class SwipeToAction {

    public abstract static class ViewHolder<T> extends RecyclerView.ViewHolder {
        /**
         * Null until the adapter assigns it while binding the row.
         */
        public T data;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
