/*
 * Lists the rooms of one of an instructor's course sections on the shared course card, reusing
 * that card's text views: the building goes in the course-name line, the room in the activity line
 * and the day in the campus line. Rows alternate a gold and a primary-colour strip by position
 * parity, which onBindViewHolder sets from getItemViewType. Each text line is hidden when its
 * value is null. The mark line is always hidden. No click handling is attached to the cards.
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

import uqu.edu.sa.Model.InstructorsSemesterCourseRoomsItem;
import uqu.edu.sa.R;

public class InstructorsSemestersCourseRoomsAdapter extends RecyclerView.Adapter<InstructorsSemestersCourseRoomsAdapter.ViewHolder> {

    static final int TYPE_GOLD = 0;
    static final int TYPE_TURQUOISE = 1;

    Context context;
    /**
     * Held by reference from the caller. Its size is what getItemCount reports.
     */
    ArrayList<InstructorsSemesterCourseRoomsItem> contents;

    public InstructorsSemestersCourseRoomsAdapter(Context context, ArrayList<InstructorsSemesterCourseRoomsItem> contens) {
        this.context = context;
        this.contents = contens;
    }

    @Override
    public int getItemViewType(int position) {
        int viewTyp;
        // Odd positions return TYPE_TURQUOISE and even ones TYPE_GOLD. For example, position 3
        // gives 1 and position 4 gives 0.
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
    public InstructorsSemestersCourseRoomsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both view types inflate the same card, so only the strip colour differs between rows.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.instructor_semester_course_item_card, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(InstructorsSemestersCourseRoomsAdapter.ViewHolder holder, int position) {
        // The colour is set on every bind, so a recycled card never keeps the colour of its
        // previous row.
        int viewType = getItemViewType(position);
        switch (viewType) {
            case TYPE_GOLD:
                holder.view.setBackgroundResource(R.color.gold);
                break;
            case TYPE_TURQUOISE:
                holder.view.setBackgroundResource(R.color.colorPrimary);
                break;
        }

        // A missing value hides its line and a present value shows it again, so a recycled holder
        // that once had a null does not stay hidden.
        if (contents.get(position).getBuilding_desc() == null) {
            holder.course_name.setVisibility(View.GONE);
        } else {
            holder.course_name.setVisibility(View.VISIBLE);
            holder.course_name.setText(String.valueOf(contents.get(position).getBuilding_desc()));
        }

        if (contents.get(position).getRoom_desc() == null) {
            holder.activity_desc.setVisibility(View.GONE);
        } else {
            holder.activity_desc.setVisibility(View.VISIBLE);
            holder.activity_desc.setText(String.valueOf(contents.get(position).getRoom_desc()));
        }

        if (contents.get(position).getDay_desc() == null) {
            holder.campus.setVisibility(View.GONE);
        } else {
            holder.campus.setVisibility(View.VISIBLE);
            holder.campus.setText(String.valueOf(contents.get(position).getDay_desc()));
        }

        // The course and student lists use the mark line on this same card, but this list always
        // hides it.
        holder.mark.setVisibility(View.GONE);
    }

    /**
     * Looks up the card's child views once per inflated card, so binds reuse them without
     * searching the view tree again.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        CardView card_layout;
        TextView course_name;
        TextView activity_desc;
        TextView campus;
        TextView mark;
        View view;

        ViewHolder(View itemView) {
            super(itemView);
            card_layout = (CardView) itemView.findViewById(R.id.card);
            view = itemView.findViewById(R.id.view);
            course_name = itemView.findViewById(R.id.course_name);
            activity_desc = itemView.findViewById(R.id.activity_desc);
            campus = itemView.findViewById(R.id.campus);
            mark = itemView.findViewById(R.id.mark);
        }

    }
}
