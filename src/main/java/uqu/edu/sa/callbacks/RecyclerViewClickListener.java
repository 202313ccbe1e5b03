/*
 * Callback for a click on a RecyclerView item at a position.
 */
package uqu.edu.sa.callbacks;

import android.view.View;

public interface RecyclerViewClickListener {
    void recyclerViewListClicked(View v, int position);
}
