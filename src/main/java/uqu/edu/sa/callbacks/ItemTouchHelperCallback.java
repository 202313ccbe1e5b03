/*
 * Touch handling for the attendance student list: a long press starts a drag that reorders rows
 * through the adapter, and a swipe toward the start slides the row's content layer sideways.
 */
package uqu.edu.sa.callbacks;

import android.graphics.Canvas;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import uqu.edu.sa.adapters.AttendanceStudentAdapter;
import uqu.edu.sa.utils.swipeutils.ItemTouchHelperExtension;

public class ItemTouchHelperCallback extends ItemTouchHelperExtension.Callback {

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Both drag and swipe are limited to the START direction.
        return makeMovementFlags(ItemTouchHelper.START, ItemTouchHelper.START);
    }

    /**
     * Assumes the list's adapter is an AttendanceStudentAdapter, otherwise the cast throws;
     * returning true accepts the move.
     */
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        ((AttendanceStudentAdapter) recyclerView.getAdapter())
                .move(source.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // Default drawing runs only for purely vertical motion, so horizontal swipes move nothing
        // but the content layer.
        if (dY != 0 && dX == 0) {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
        // Slide the content layer horizontally with the swipe
        ((AttendanceStudentAdapter.AttendanceStudentsViewHolder) viewHolder).mViewContent.setTranslationX(dX);
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }
}
