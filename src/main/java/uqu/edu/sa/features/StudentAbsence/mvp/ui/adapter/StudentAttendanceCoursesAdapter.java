/*
 * Binds a list of per-course attendance records to cards in a RecyclerView. Each card shows the
 * course name and number, the activity and campus, and four attendance counts. The adapter holds
 * the caller's list by reference, so changes its owner makes appear once the owner calls a notify
 * method. Tapping a card opens the details screen for that record, except when its course number
 * is 0.
 */
package uqu.edu.sa.features.StudentAbsence.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import uqu.edu.sa.APIHandler.Response.StudentAbsenceGetCoursesResponse;
import uqu.edu.sa.R;
import uqu.edu.sa.features.StudentAbsenceDetails.mvp.ui.activity.StudentAbsenceDetailsActivity;

public class StudentAttendanceCoursesAdapter extends RecyclerView.Adapter<StudentAttendanceCoursesAdapter.ViewHolder> {

    Context context;
    /**
     * Taken from the constructor without copying, so rows the owner adds or removes are exactly
     * what getItemCount and onBindViewHolder read.
     */
    ArrayList<StudentAbsenceGetCoursesResponse.Data> contents;
    static final int TYPE_TURQUOISE = 1;
    static final int TYPE_GOLD = 0;

    class ViewHolder extends RecyclerView.ViewHolder {

        CardView cardView;
        TextView
                course_name,
                course_desc,
                late,
                absence_exception,
                absence_no_exception,
                total_absence;


        ViewHolder(View itemView) {
            super(itemView);

            cardView = itemView.findViewById(R.id.card_course);
            course_name = itemView.findViewById(R.id.tv_course_name);
            course_desc = itemView.findViewById(R.id.tv_course_desc);
            late = itemView.findViewById(R.id.tv_late);
            absence_exception = itemView.findViewById(R.id.tv_absence_exception);
            absence_no_exception = itemView.findViewById(R.id.tv_absence_noexception);
            total_absence = itemView.findViewById(R.id.tv_total_absence);

        }

    }

    @Override
    public int getItemViewType(int position) {
        // Alternates by position: even rows such as 0 and 2 get TYPE_GOLD, and odd rows such as 3
        // get TYPE_TURQUOISE.
        return (position % 2 != 0) ? TYPE_TURQUOISE : TYPE_GOLD;
    }

    public StudentAttendanceCoursesAdapter(Context context, ArrayList<StudentAbsenceGetCoursesResponse.Data > list) {
        this.context = context;
        this.contents = list;
    }

    @Override
    public int getItemCount() {
        return contents.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type inflates this same layout.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.student_absence_item, parent, false);

        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final StudentAbsenceGetCoursesResponse.Data course = contents.get(position);

        // String concatenation renders the number directly, so a course named "Math" with number
        // 101 reads "Math - 101".
        holder.course_name.setText(course.getCourseName() + " - " + course.getCourseNo());
        holder.course_desc.setText(course.getActivity() + " - " + course.getCampus());
        holder.late.setText(String.valueOf(course.getLate()));
        // The excused count is stored in lateException and the plain absence count in
        // lateNoException, and they are displayed from those fields here and below.
        holder.absence_exception.setText(String.valueOf(course.getLateException()));
        holder.absence_no_exception.setText(String.valueOf(course.getLateNoException()));
        holder.total_absence.setText(String.valueOf(course.getLateTotal()));

        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A course number of 0 leaves the card inert, so such a row can be shown but not
                // opened.
                if (course.getCourseNo() != 0) {
                    // Uses the context given to the constructor, not the parent view's context.
                    StudentAbsenceDetailsActivity.start(context, course);
                }
            }
        });

    }

}
