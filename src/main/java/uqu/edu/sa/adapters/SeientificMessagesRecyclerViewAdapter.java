/*
 * A RecyclerView adapter over a plain list of objects that tags even positions as headers and odd
 * positions as cells. Both types inflate the same collapse card layout into an anonymous holder.
 * onCreateViewHolder receives the type chosen by getItemViewType, and onBindViewHolder branches on
 * the same type for each position.
 */
package uqu.edu.sa.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import uqu.edu.sa.R;

public class SeientificMessagesRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    List<Object> contents;
    Context context;
    static final int TYPE_HEADER = 0;
    static final int TYPE_CELL = 1;

    /**
     * No context is taken here, and inflation instead uses the parent view group's context.
     */
    public SeientificMessagesRecyclerViewAdapter(List<Object> contents) {
        this.contents = contents;
    }

    @Override
    public int getItemViewType(int i) {

        // Types alternate by index: 0 is a header, 1 a cell, 2 a header again.
        if (i % 2 != 0) {
            return TYPE_CELL;
        } else {
            return TYPE_HEADER;
        }
    }

    @Override
    public int getItemCount() {
        return contents.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        RecyclerView.ViewHolder viewHolder = null;
        // getItemViewType returns only TYPE_HEADER or TYPE_CELL, so one of these cases always runs
        // and the returned holder is not null.
        switch (i) {
            case TYPE_HEADER:
                View v1 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.collapse_item_card, viewGroup, false);
                // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is needed to
                // wrap the inflated view.
                viewHolder = new RecyclerView.ViewHolder(v1) {
                };
                break;

            case TYPE_CELL:
                View v2 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.collapse_item_card, viewGroup, false);
                viewHolder = new RecyclerView.ViewHolder(v2) {
                };
                break;
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        switch (getItemViewType(position)) {
            case TYPE_HEADER:
                break;

            case TYPE_CELL:
                break;
        }


    }


}
