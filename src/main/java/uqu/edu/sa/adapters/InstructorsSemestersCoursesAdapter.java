/*
 * Lists the course sections an instructor teaches in one semester and opens a section's student
 * list when its card is tapped. The semester id given to the constructor is kept in the adapter
 * and passed, together with the tapped row's campus, course number, edition, activity code and
 * section, to InstructorsSemesterCourseStudentsActivity.start. Rows alternate gold and
 * primary-colour strips by position parity, and the students-list label takes the same colour as
 * its row's strip. The shared card's mark line is hidden and its students-list label is shown.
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

import uqu.edu.sa.Model.InstructorsSemesterCoursesItem;
import uqu.edu.sa.R;
import uqu.edu.sa.activities.InstructorsSemesterCourseStudentsActivity;

public class InstructorsSemestersCoursesAdapter extends RecyclerView.Adapter<InstructorsSemestersCoursesAdapter.ViewHolder> {

    static final int TYPE_GOLD = 0;
    static final int TYPE_TURQUOISE = 1;

    Context context;
    /**
     * The default of 0 is replaced in the constructor. Every card's click passes this same value,
     * because the whole list belongs to one semester.
     */
    int semsterId = 0;
    List<InstructorsSemesterCoursesItem> contents;

    public InstructorsSemestersCoursesAdapter(Context context, int semsterId, ArrayList<InstructorsSemesterCoursesItem> contens) {
        this.context = context;
        this.semsterId = semsterId;
        this.contents = contens;
    }

    @Override
    public int getItemViewType(int position) {
        int viewTyp;
        // Odd positions give TYPE_TURQUOISE and even ones TYPE_GOLD, so rows 0 to 3 come out gold,
        // turquoise, gold, turquoise.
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
    public InstructorsSemestersCoursesAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // One layout serves both types. The type only drives the colours at bind time.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.instructor_semester_course_item_card, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(InstructorsSemestersCoursesAdapter.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        switch (viewType) {
            case TYPE_GOLD:
                holder.view.setBackgroundResource(R.color.gold);
                // The label colour matches the strip, so each row reads as a single colour.
                // getColor resolves a colour resource id through the context's resources.
                holder.studentsList.setTextColor(context.getResources().getColor(R.color.gold));
                break;
            case TYPE_TURQUOISE:
                holder.view.setBackgroundResource(R.color.colorPrimary);
                holder.studentsList.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                break;
        }
        // The listener is replaced on every bind and captures this bind's position, so a recycled
        // card opens the section it now displays.
        holder.card_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Five of the six values come from the tapped row. Only the semester comes from
                // the adapter itself.
                InstructorsSemesterCourseStudentsActivity.start(context, semsterId, contents.get(position).getCampus_no(),
                        contents.get(position).getCourse_no(), contents.get(position).getCourse_edition(),
                        contents.get(position).getActivity_code(), contents.get(position).getSection());
            }
        });

        // String.valueOf turns each getter result into display text without a null check.
        holder.course_name.setText(String.valueOf(contents.get(position).getCourse_name()));
        // The code line is only made visible when a code exists; otherwise it is hidden.
        if (contents.get(position).getCourse_code()!=null) {
            holder.course_code.setText(String.valueOf(contents.get(position).getCourse_code()));
            holder.course_code.setVisibility(View.VISIBLE);
        } else {
            holder.course_code.setVisibility(View.GONE);
        }
        holder.activity_desc.setText(String.valueOf(contents.get(position).getActivity_desc()));
        holder.campus.setText(String.valueOf(contents.get(position).getCampus()));
        // Course rows carry no mark, so the mark line is hidden. The students-list label, which
        // the room and student lists never touch, is made visible here as the cue that the card
        // can be tapped.
        holder.mark.setVisibility(View.GONE);
        holder.studentsList.setVisibility(View.VISIBLE);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        CardView card_layout;
        TextView course_name;
        TextView course_code;
        TextView activity_desc;
        TextView campus;
        TextView mark;
        TextView studentsList;
        View view;

        ViewHolder(View itemView) {
            super(itemView);
            card_layout = (CardView) itemView.findViewById(R.id.card);
            view = itemView.findViewById(R.id.view);
            course_name = itemView.findViewById(R.id.course_name);
            course_code = itemView.findViewById(R.id.course_code);
            activity_desc = itemView.findViewById(R.id.activity_desc);
            campus = itemView.findViewById(R.id.campus);
            mark = itemView.findViewById(R.id.mark);
            studentsList = itemView.findViewById(R.id.studentsList);
        }

    }
}
