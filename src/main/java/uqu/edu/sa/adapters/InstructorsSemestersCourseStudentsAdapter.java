/*
 * Lists the students enrolled in one course section, filling the shared course card with each
 * student's name, major and course status. Rows alternate gold and primary-colour strips, which
 * onBindViewHolder chooses from the parity-based type returned by getItemViewType. A confirmed
 * mark appears on the card's mark line only when it is non-zero. The list is read-only: no click
 * or edit handling is set.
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

import uqu.edu.sa.Model.InstructorsSemesterCourseStudentsItem;
import uqu.edu.sa.R;

public class InstructorsSemestersCourseStudentsAdapter extends RecyclerView.Adapter<InstructorsSemestersCourseStudentsAdapter.ViewHolder> {

    static final int TYPE_GOLD = 0;
    static final int TYPE_TURQUOISE = 1;

    Context context;
    List<InstructorsSemesterCourseStudentsItem> contents;

    public InstructorsSemestersCourseStudentsAdapter(Context context, ArrayList<InstructorsSemesterCourseStudentsItem> contens) {
        this.context = context;
        this.contents = contens;
    }

    @Override
    public int getItemViewType(int position) {
        int viewTyp;
        // Odd positions are TYPE_TURQUOISE and even ones TYPE_GOLD, so the first row is gold.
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
    public InstructorsSemestersCourseStudentsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Same layout as the course and room lists. The view type only picks a colour later.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.instructor_semester_course_item_card, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(InstructorsSemestersCourseStudentsAdapter.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        switch (viewType) {
            case TYPE_GOLD:
                holder.view.setBackgroundResource(R.color.gold);
                break;
            case TYPE_TURQUOISE:
                holder.view.setBackgroundResource(R.color.colorPrimary);
                break;
        }

        // The card's view ids keep their course-oriented names: course_name holds the student
        // name, activity_desc the major and campus the course status.
        holder.course_name.setText(String.valueOf(contents.get(position).getStudent_name()));
        holder.activity_desc.setText(String.valueOf(contents.get(position).getStudent_major()));
        holder.campus.setText(String.valueOf(contents.get(position).getCrs_status()));
        // A confirmed mark of 0 counts as absent and hides the line. Any other value, such as 85,
        // is shown as "85". Both branches set the visibility, so a recycled card never keeps the
        // previous row's state.
        if (contents.get(position).getConfirmed_mark() == 0) {
            holder.mark.setVisibility(View.GONE);
        } else {
            holder.mark.setVisibility(View.VISIBLE);
            holder.mark.setText(String.valueOf(contents.get(position).getConfirmed_mark()));
        }
    }

    /**
     * Caches the card's child views once per inflated card. card_layout is looked up but this
     * adapter does not use it.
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
