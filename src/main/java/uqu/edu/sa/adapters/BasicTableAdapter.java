/*
 * Creates one card per element of a list of objects and colours each card's strip gold on even
 * positions and colorPrimary on odd ones. Binding writes no element data, so the list only decides
 * the number of rows.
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

public class BasicTableAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    List<Object> contents;

    static final int TYPE_GOLD = 0, TYPE_TURQUOISE = 1;

    public BasicTableAdapter(List<Object> contents) {
        this.contents = contents;
    }

    @Override
    public int getItemViewType(int position) {
        if(position % 2 == 0)
            return TYPE_GOLD;
        else
            return TYPE_TURQUOISE;
    }

    @Override
    public int getItemCount() {
        return contents.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.basic_table_item_card, parent, false);
        switch (viewType) {
            case TYPE_GOLD:
                v.findViewById(R.id.view).setBackgroundResource(R.color.gold);
                return new RecyclerView.ViewHolder(v) {};
            case TYPE_TURQUOISE:
                v.findViewById(R.id.view).setBackgroundResource(R.color.colorPrimary);
                return new RecyclerView.ViewHolder(v) {};
        }
        // Only view types other than 0 and 1 reach this line, and getItemViewType returns neither.
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Neither branch writes to the holder, so each row keeps the colour chosen at creation.
        final int viewType = getItemViewType(position);

        switch (viewType) {
            case TYPE_GOLD:

                break;
            case TYPE_TURQUOISE:

                break;
        }

    }

}
