/*
 * Binds RecyclerViewFragment's mRecyclerView to the recyclerView view in source, and fails if that
 * view is absent or is not a RecyclerView. unbind clears the field and drops the target, so a
 * second call throws IllegalStateException.
 */
package uqu.edu.sa.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uqu.edu.sa.R;

public class RecyclerViewFragment_ViewBinding implements Unbinder {
    private RecyclerViewFragment target;

    public RecyclerViewFragment_ViewBinding(RecyclerViewFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        RecyclerViewFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
