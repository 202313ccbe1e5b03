/*
 * Binds each SemesterDayItem's day description into an attendance_header_item_card. Taps are
 * forwarded, with the tapped view and the position, to a RecyclerViewClickListener supplied by the
 * caller, which decides what selecting a day means.
 */
package uqu.edu.sa.adapters;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import uqu.edu.sa.Model.SemesterDayItem;
import uqu.edu.sa.R;
import uqu.edu.sa.callbacks.RecyclerViewClickListener;

/**
 * Lists semester days and reports taps to the listener given to this instance.
 */
public class AttendanceDaysAdapter extends RecyclerView.Adapter<AttendanceDaysAdapter.ViewHolder> {
    private RecyclerViewClickListener itemListener;
    Context context;
    private ArrayList<SemesterDayItem> mData;
    private Dialog dialog;


    public AttendanceDaysAdapter(ArrayList<SemesterDayItem> mData, Context context, RecyclerViewClickListener itemListener) {
        this.mData = mData;
        this.context = context;
        // The listener belongs to this adapter only.
        this.itemListener = itemListener;

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }


    /**
     * getItemViewType is not overridden, so viewType is the default 0 and every holder takes the
     * header-title branch of the ViewHolder constructor.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view;
        view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.attendance_header_item_card, viewGroup, false);
        return new ViewHolder(view, viewType);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        String day_desc = mData.get(position).getDay_desc();
        holder.textView.setText(day_desc);

        // Each bind sets a new listener, replacing one left by a previous row. The position is
        // captured at bind time, so rows must be rebound after inserts or removals for the
        // reported index to match the item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemListener.recyclerViewListClicked(view, position);
            }
        });

    }


    /**
     * Ids equal positions, so an item's id changes whenever its place in the list changes.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView textView;
        private RelativeLayout card_layout;
        private TextView title;


        /**
         * Only one branch finds views. Type 0 fills textView from headertitle, type 1 fills
         * card_layout and title, and the fields of the other branch stay null.
         */
        public ViewHolder(View view, int viewType) {
            super(view);
            if (viewType == 0) {
                textView = (TextView) itemView.findViewById(R.id.headertitle);
            } else if (viewType == 1) {
                card_layout = (RelativeLayout) itemView.findViewById(R.id.card);
                title = (TextView) itemView.findViewById(R.id.title);
            }


        }
    }
}
