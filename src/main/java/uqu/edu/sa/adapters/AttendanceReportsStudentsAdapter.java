/*
 * Lists the students of one course for attendance reports, one
 * instructor_semester_course_item_card per InstructorsSemesterCourseStudentsItem. Each row shows
 * the student's name, major and course status, plus the confirmed mark when it is non-zero, on
 * alternating gold and primary-color backgrounds. Tapping a card opens
 * AttendanceStudentsDetailsActivity with the course item given to the constructor and that
 * student's id.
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

import uqu.edu.sa.Model.AttendanceCoursesItem;
import uqu.edu.sa.Model.InstructorsSemesterCourseStudentsItem;
import uqu.edu.sa.R;
import uqu.edu.sa.activities.AttendanceStudentsDetailsActivity;

public class AttendanceReportsStudentsAdapter extends RecyclerView.Adapter<AttendanceReportsStudentsAdapter.ViewHolder> {
    Context context;
    static final int TYPE_GOLD = 0;
    static final int TYPE_TURQUOISE = 1;
    List<InstructorsSemesterCourseStudentsItem> contents;
    /**
     * The same course item is shared by every row and passed unchanged to the details screen on
     * each tap.
     */
    AttendanceCoursesItem attendanceCoursesItem;

    public AttendanceReportsStudentsAdapter(Context context, ArrayList<InstructorsSemesterCourseStudentsItem> courseRegistrationItems,AttendanceCoursesItem attendanceCoursesItem) {
        this.context = context;
        contents = courseRegistrationItems;
        this.attendanceCoursesItem = attendanceCoursesItem;

    }

    /**
     * Parity drives only the background; position 4 gives 4 % 2 = 0, so gold.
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
        view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.instructor_semester_course_item_card, viewGroup, false);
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

        viewHolder.course_name.setText(String.valueOf(contents.get(position).getStudent_name()));
        viewHolder.activity_desc.setText(String.valueOf(contents.get(position).getStudent_major()));
        viewHolder.campus.setText(String.valueOf(contents.get(position).getCrs_status()));
        // A mark equal to 0.0 is treated as no mark and hidden, while any other value, however
        // small, is shown.
        if (contents.get(position).getConfirmed_mark()==0.0)
            viewHolder.mark.setVisibility(View.GONE);
        else {
            // a recycled holder may still have the mark hidden
            viewHolder.mark.setVisibility(View.VISIBLE);
            viewHolder.mark.setText(String.valueOf(contents.get(position).getConfirmed_mark()));
        }


        // The listener is set on the card and captures position at bind time, so it opens the
        // student who was at that position when the row was last bound.
        viewHolder.card_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AttendanceStudentsDetailsActivity.start(context,attendanceCoursesItem,contents.get(position).getStudent_id());
            }
        });
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView course_name, activity_desc, mark, campus;
        View view;
         CardView card_layout;

        /**
         * course_name shows the student name, activity_desc the major, campus the course status
         * and mark the confirmed mark. Every one of these ids must exist in the inflated layout.
         */
        ViewHolder(View itemView) {
            super(itemView);
            card_layout = (CardView)itemView.findViewById(R.id.card);
            view = itemView.findViewById(R.id.view);
            course_name = (TextView) itemView.findViewById(R.id.course_name);
            activity_desc = (TextView) itemView.findViewById(R.id.activity_desc);
            campus = (TextView) itemView.findViewById(R.id.campus);
            mark = (TextView) itemView.findViewById(R.id.mark);

        }


    }


}
