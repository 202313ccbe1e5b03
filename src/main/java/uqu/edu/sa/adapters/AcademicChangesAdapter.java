/*
 * Lists academic status changes, one academic_changes_item_card per AcademicChangesItem. Each row
 * shows the operation, the new and old status, a start and end semester prefixed with the start
 * and end resource strings, and a semester description. The background alternates between gold and
 * the primary color by position.
 */
package uqu.edu.sa.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import uqu.edu.sa.Model.AcademicChangesItem;
import uqu.edu.sa.R;

public class AcademicChangesAdapter extends RecyclerView.Adapter<AcademicChangesAdapter.ViewHolder> {
    Context context;
    static final int TYPE_GOLD = 0;
    static final int TYPE_TURQUOISE = 1;
    List<AcademicChangesItem> contents;

    public AcademicChangesAdapter(Context context, ArrayList<AcademicChangesItem> courseRegistrationItems) {
        this.context = context;
        contents = courseRegistrationItems;
    }

    /**
     * Position parity picks only the background: 0, 2 and 4 are gold, while 1, 3 and 5 are
     * turquoise. Both types share one layout and one holder class.
     */
    @Override
    public int getItemViewType(int position) {
        if (position % 2 != 0)
            return TYPE_TURQUOISE;
        else
            return TYPE_GOLD;

    }

    @Override
    public int getItemCount() {
        return contents.size();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view;
        view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.academic_changes_item_card, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final ViewHolder viewHolder = holder;
        int viewType = getItemViewType(position);

        switch (viewType) {
            case TYPE_GOLD:
                viewHolder.view.setBackgroundResource(R.color.gold);
                break;
            case TYPE_TURQUOISE:
                viewHolder.view.setBackgroundResource(R.color.colorPrimary);
                break;
        }

        // String.valueOf turns a null reference into the text "null" rather than throwing. The
        // semester lines below use string concatenation, which behaves the same way.
        viewHolder.operation.setText(String.valueOf(contents.get(position).getOperation()));
        viewHolder.status.setText(String.valueOf(contents.get(position).getStatus()));
        viewHolder.oldstatus.setText(String.valueOf(contents.get(position).getOld_status()));
        // No separator is inserted, so any space between the label and the semester value must
        // already be part of the resource text.
        viewHolder.start_semster.setText(context.getResources().getString(R.string.start)+contents.get(position).getStart_semester());
        viewHolder.end_semster.setText(context.getResources().getString(R.string.end)+contents.get(position).getEnd_semester());
        viewHolder.sem_desc.setText(String.valueOf(contents.get(position).getSem_desc()));


    }

    class ViewHolder extends RecyclerView.ViewHolder {
        View view;
        TextView operation,status,oldstatus,start_semster,end_semster,sem_desc;

        CardView card_layout;

        /**
         * Every id looked up here must exist in academic_changes_item_card, since onBindViewHolder
         * calls setText on each text view without a null check.
         */
        ViewHolder(View itemView) {
            super(itemView);
            card_layout = (CardView) itemView.findViewById(R.id.card);
            view = itemView.findViewById(R.id.view);
            operation = (TextView) itemView.findViewById(R.id.operation);
            status = (TextView) itemView.findViewById(R.id.status);
            oldstatus = (TextView) itemView.findViewById(R.id.old_status);
            start_semster = (TextView) itemView.findViewById(R.id.start_semster);
            end_semster = (TextView) itemView.findViewById(R.id.end_semster);
            sem_desc = (TextView) itemView.findViewById(R.id.sem_desc);

        }


    }
}
