/*
 * Extends ItemTouchHelper with a field in its Callback that records the holder of the latest
 * swipe, and with closeOpened, which clears that field and redraws the row at rest. The helper
 * reads the callback's package-private field directly, so the two classes share this one piece of
 * state.
 */
package uqu.edu.sa.utils.swipeutils;

import android.graphics.Canvas;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * An ItemTouchHelper that remembers the row last swiped open, so that closeOpened() can put it
 * back, drawn by the callback at offset 0.
 */
public class ItemTouchHelperExtension extends ItemTouchHelper {

    private final Callback mCallback;
    /**
     * Set only in attachToRecyclerView; until then closeOpened does nothing.
     */
    private RecyclerView mRecyclerView;

    public ItemTouchHelperExtension(Callback callback) {
        super(callback);
        mCallback = callback;
    }

    @Override
    public void attachToRecyclerView(RecyclerView recyclerView) {
        super.attachToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;
    }

    public void closeOpened() {
        RecyclerView.ViewHolder opened = mCallback.mOpened;
        if (opened != null && mRecyclerView != null) {
            mCallback.mOpened = null;
            // Draws on a throwaway Canvas with dX and dY of 0 and isCurrentlyActive false;
            // ItemTouchHelper's default drawing moves the view by translation, so nothing drawn on
            // the canvas itself is kept.
            mCallback.onChildDraw(new Canvas(), mRecyclerView, opened, 0, 0, ACTION_STATE_SWIPE, false);
        }
    }

    public abstract static class Callback extends ItemTouchHelper.Callback {

        /**
         * Holder of the last row that entered the swipe state; it stays set after the swipe ends,
         * until closeOpened clears it.
         */
        RecyclerView.ViewHolder mOpened;

        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            super.onSelectedChanged(viewHolder, actionState);
            // Only swipe starts are recorded; drags, and the idle state that passes a null holder,
            // leave the field unchanged.
            if (actionState == ACTION_STATE_SWIPE) {
                mOpened = viewHolder;
            }
        }
    }
}
