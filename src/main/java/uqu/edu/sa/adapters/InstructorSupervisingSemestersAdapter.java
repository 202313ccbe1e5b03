/*
 * Lists semesters as cards in a RecyclerView, each showing its description text, with colours
 * alternating by position. Tapping a card opens the supervising screen for that semester's id, and
 * a card whose id is 0 does nothing when tapped.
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

import uqu.edu.sa.Model.SupervisingReportsSemestersItem;
import uqu.edu.sa.R;
import uqu.edu.sa.activities.InstructorSupervisingActivity;

public class InstructorSupervisingSemestersAdapter extends RecyclerView.Adapter<InstructorSupervisingSemestersAdapter.ViewHolder> {

    List<SupervisingReportsSemestersItem> contents;
    Context context;
    static final int TYPE_GOLD = 0;
    static final int TYPE_TURQUOISE = 1;

    /**
     * The adapter keeps the passed list itself, so later changes to it show only after the adapter
     * is notified.
     */
    public InstructorSupervisingSemestersAdapter(Context context, ArrayList<SupervisingReportsSemestersItem> contents) {
        this.context = context;
        this.contents = contents;
    }


    @Override
    public int getItemViewType(int position) {
        // Alternate card colours by row
        return (position % 2 != 0) ? TYPE_TURQUOISE : TYPE_GOLD;
    }

    @Override
    public int getItemCount() {
        return contents.size();
    }

    @Override
    public InstructorSupervisingSemestersAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.academic_profile_item_card, parent, false);
        return new InstructorSupervisingSemestersAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(InstructorSupervisingSemestersAdapter.ViewHolder holder, final int position) {
        // The colour is reset on every bind because holders are recycled between even and odd
        // rows.
        switch (getItemViewType(position)) {
            case TYPE_GOLD:
                holder.view.setBackgroundResource(R.color.gold);
                break;

            case TYPE_TURQUOISE:
                holder.view.setBackgroundResource(R.color.colorPrimary);
                break;
        }

        // The listener captures the position from this bind and reads the list at click time, so
        // it relies on the list not shifting without a rebind.
        holder.card_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An id of 0 is treated as no semester, so the tap opens nothing.
                if(contents.get(position).getSemesterID() != 0){
                    InstructorSupervisingActivity.start(context, contents.get(position).getSemesterID());
                }
            }
        });

        // String.valueOf turns whatever the getter returns into text; a null object shows as the
        // word "null".
        holder.sem_desc.setText(String.valueOf(contents.get(position).getSem_desc()));
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        View view;
        CardView card_layout;
        TextView sem_desc;

        ViewHolder(View itemView) {
            super(itemView);

            card_layout = itemView.findViewById(R.id.card);
            view = itemView.findViewById(R.id.view);
            sem_desc = itemView.findViewById(R.id.sem_desc);
        }
    }
}
