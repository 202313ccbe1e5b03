/*
 * Lists semesters as cards with a colour strip that alternates between gold and the primary colour
 * by row position. Tapping a card whose semester id is not zero opens the supervising reports
 * screen for that semester, using the context held by the adapter. Each row is bound from the
 * given list by its position.
 */
package uqu.edu.sa.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import uqu.edu.sa.Model.SupervisingReportsSemestersItem;
import uqu.edu.sa.R;
import uqu.edu.sa.activities.StudentsSupervisingReportsActivity;

public class StudentSupervisingSemestersAdapter extends RecyclerView.Adapter<StudentSupervisingSemestersAdapter.ViewHolder> {
    List<SupervisingReportsSemestersItem> contents;
    Context context;
    static final int TYPE_GOLD = 0;
    static final int TYPE_TURQUOISE = 1;

    public StudentSupervisingSemestersAdapter(Context context, ArrayList<SupervisingReportsSemestersItem> contents) {
        this.context = context;
        this.contents = contents;

    }

    @Override
    public int getItemViewType(int position) {

        // Even positions are gold and odd positions turquoise; for example, position 3 gives 3 % 2
        // = 1, so TYPE_TURQUOISE.
        if (position % 2 != 0) return TYPE_TURQUOISE;
        return TYPE_GOLD;

    }

    @Override
    public int getItemCount() {
        return contents.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // Both view types use the same card layout, and only the strip colour set in
        // onBindViewHolder differs.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.academic_profile_item_card, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        switch (getItemViewType(position)) {

            case TYPE_GOLD:
                holder.view.setBackgroundResource(R.color.gold);
                break;

            case TYPE_TURQUOISE:
                holder.view.setBackgroundResource(R.color.colorPrimary);
                break;

        }
        // The listener is replaced on every bind, so a recycled card opens the semester of the row
        // it now shows.
        holder.card_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the semester id is zero, the tap does nothing.
                if(contents.get(position).getSemesterID()!=0) {
                    StudentsSupervisingReportsActivity.start(context,
                            contents.get(position).getSemesterID());
                }
            }
        });
        holder.sem_desc.setText(String.valueOf(contents.get(position).getSem_desc()));


    }

    /**
     * Holds the card, its colour strip and the description text, which are looked up once for each
     * inflated card.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        CardView card_layout;
        View view;
        TextView sem_desc;


        ViewHolder(View itemView) {
            super(itemView);
            card_layout = itemView.findViewById(R.id.card);
            view = itemView.findViewById(R.id.view);
            sem_desc=itemView.findViewById(R.id.sem_desc);



        }


    }
}
