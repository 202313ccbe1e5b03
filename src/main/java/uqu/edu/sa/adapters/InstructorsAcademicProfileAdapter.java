/*
 * Shows an instructor's semesters as a list of cards, one per InstructorsSemestersItem, each with
 * a coloured strip that alternates between gold and the primary colour by row. RecyclerView asks
 * getItemViewType for each row, and onBindViewHolder reads that type back to pick the colour, so
 * every row uses the same card layout. Tapping a card opens the courses screen for that item's
 * semester id.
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

import uqu.edu.sa.Model.InstructorsSemestersItem;
import uqu.edu.sa.R;
import uqu.edu.sa.activities.InstructorsSemestersCoursesActivity;

public class InstructorsAcademicProfileAdapter extends RecyclerView.Adapter<InstructorsAcademicProfileAdapter.ViewHolder> {

    static final int TYPE_GOLD = 0;
    static final int TYPE_TURQUOISE = 1;

    Context context;
    /**
     * Held by reference, not copied. getItemCount reads its size each time, so the screen reflects
     * changes to it only after the adapter is notified.
     */
    List<InstructorsSemestersItem> contents;

    public InstructorsAcademicProfileAdapter(Context context, ArrayList<InstructorsSemestersItem> contens) {
        this.context = context;
        this.contents = contens;
    }

    @Override
    public int getItemViewType(int position) {
        int viewTyp;
        // Odd positions get TYPE_TURQUOISE and even ones TYPE_GOLD, so rows 0, 1 and 2 come out
        // gold, turquoise and gold.
        if ((position % 2) != 0) {
            viewTyp = TYPE_TURQUOISE;
        } else {
            //If the position is even
            viewTyp = TYPE_GOLD;
        }
        return viewTyp;
    }

    @Override
    public int getItemCount() {
        return contents.size();
    }

    @Override
    public InstructorsAcademicProfileAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type is not used here. Both types inflate the same card and differ only in the
        // colour set at bind time.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.academic_profile_item_card, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(InstructorsAcademicProfileAdapter.ViewHolder holder, final int position) {
        int viewType = getItemViewType(position);
        switch (viewType) {
            case TYPE_GOLD:
                holder.view.setBackgroundResource(R.color.gold);
                break;
            case TYPE_TURQUOISE:
                holder.view.setBackgroundResource(R.color.colorPrimary);
                break;
        }

        // A new listener is set on every bind, so a recycled card always opens the semester of the
        // row it now shows.
        holder.card_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A semester id of 0 makes the tap do nothing.
                if (contents.get(position).getSemesterID() != 0)
                InstructorsSemestersCoursesActivity.start(context, contents.get(position).getSemesterID());
            }
        });

        holder.sem_desc.setText(String.valueOf(contents.get(position).getSem_desc()));
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        CardView card_layout;
        TextView sem_desc;
        View view;

        ViewHolder(View itemView) {
            super(itemView);
            card_layout = (CardView) itemView.findViewById(R.id.card);
            view = itemView.findViewById(R.id.view);
            sem_desc = itemView.findViewById(R.id.sem_desc);
        }

    }
}
