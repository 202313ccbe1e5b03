/*
 * Lists courses in a RecyclerView and delegates each course's display to a
 * StudentAcademicCardView. The adapter itself only picks the alternating strip color for the main
 * view and the sub view. It then hands the course record and the context to the card view's
 * setData.
 */
package uqu.edu.sa.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import uqu.edu.sa.APIHandler.ResponseOracle.StudentAcademicSemesterCourseResponse;
import uqu.edu.sa.R;
import uqu.edu.sa.customview.StudentAcademicCardView;

public class StudentAcademicSemestersCoursesAdapter extends RecyclerView.Adapter<StudentAcademicSemestersCoursesAdapter.ViewHolder> {

    static final int TYPE_GOLD = 0;
    static final int TYPE_TURQUOISE = 1;
    Context context;
    List<StudentAcademicSemesterCourseResponse.Data> contents;
    int semsterId;

    public StudentAcademicSemestersCoursesAdapter(Context context, int semsterId, ArrayList<StudentAcademicSemesterCourseResponse.Data> contents) {
        this.context = context;
        this.semsterId = semsterId;
        this.contents = contents;
    }

    @Override
    public int getItemViewType(int position) {
        // Even positions give TYPE_GOLD and odd ones TYPE_TURQUOISE; for example, position 4 gives
        // 4 % 2 = 0, so gold.
        return position % 2 != 0 ? TYPE_TURQUOISE : TYPE_GOLD;
    }

    @Override
    public int getItemCount() {
        return contents.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself; parent is
        // passed so the XML layout params still apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.student_academic_item_card, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The course record is read once and reused for the card view below.
        StudentAcademicSemesterCourseResponse.Data course = contents.get(position);
        int viewType = getItemViewType(position);
        // Both strips are colored on every bind, so a recycled holder does not keep the previous
        // row's colors.
        switch (viewType) {
            case TYPE_GOLD:
                holder.view.setBackgroundResource(R.color.gold);
                holder.mSubView.setBackgroundResource(R.color.gold);
                break;
            case TYPE_TURQUOISE:
                holder.view.setBackgroundResource(R.color.colorPrimary);
                holder.mSubView.setBackgroundResource(R.color.colorPrimary);
                break;
        }


        // The card view renders the course's fields from the record passed here along with the
        // context.
        holder.studentAcademicCardView.setData(course, context);


    }

    class ViewHolder extends RecyclerView.ViewHolder {
        View view;
        View mSubView;
        StudentAcademicCardView studentAcademicCardView;

        ViewHolder(View itemView) {
            super(itemView);
            // The custom card view is found under the id course_name inside
            // student_academic_item_card.
            studentAcademicCardView = itemView.findViewById(R.id.course_name);
            view = itemView.findViewById(R.id.view);
            mSubView = itemView.findViewById(R.id.subview);
        }
    }
}
