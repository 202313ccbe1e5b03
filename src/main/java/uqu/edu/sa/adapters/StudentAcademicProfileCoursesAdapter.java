/*
 * Shows a semester's courses in a RecyclerView in which each card has a course row and, on the
 * first card only, two summary cards. Row colors alternate by position on both the main strip and
 * the sub strip. onBindViewHolder fills the course fields for every position. For position 0 it
 * also calls setData with the first course's record, which fills the semester and cumulative
 * summary from element 0 of the list. Every other position hides both summary cards; setData makes
 * them visible again when a holder is reused for position 0.
 */
package uqu.edu.sa.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import uqu.edu.sa.APIHandler.ResponseOracle.StudentAcademicSemesterCourseResponse;
import uqu.edu.sa.R;

public class StudentAcademicProfileCoursesAdapter extends RecyclerView.Adapter<StudentAcademicProfileCoursesAdapter.ViewHolder> {

    static final int TYPE_GOLD = 0;
    static final int TYPE_TURQUOISE = 1;
    Context context;
    ArrayList<StudentAcademicSemesterCourseResponse.Data> courses;
    boolean offerd = false;

    public StudentAcademicProfileCoursesAdapter(Context context, int semsterStatus, ArrayList<StudentAcademicSemesterCourseResponse.Data> courses) {
        // The list reference is kept as given, so later changes to it appear at the next bind.
        this.courses = courses;
    }

    @Override
    public int getItemViewType(int position) {
        // Even positions give TYPE_GOLD and odd ones TYPE_TURQUOISE; for example, position 5 gives
        // 5 % 2 = 1, so turquoise.
        return position % 2 != 0 ? TYPE_TURQUOISE : TYPE_GOLD;
    }

    @Override
    public int getItemCount() {
        return courses.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.collapse_student_academic_item_card, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        // Both the main strip and the sub strip are colored, so the two stay matched within one
        // card.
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


        // the semester summary cards are shown on the first item only
        if (position == 0) {
            // The summary always comes from element 0, whichever holder is bound to that position.
            setData(courses.get(0), holder);
        } else {
            holder.card1.setVisibility(View.GONE);
            holder.card2.setVisibility(View.GONE);
        }

        // Each text field is set only when its value is non-null; a null value leaves the view's
        // current text as it was.
        if (courses.get(position).getCourseName() != null)
            holder.title.setText(courses.get(position).getCourseName());


        if (courses.get(position).getMajorName() != null)
            holder.subtitle.setText(courses.get(position).getMajorName());

        if (courses.get(position).getCourseCode() != null)
            holder.expCode.setText(courses.get(position).getCourseCode());

        // The expanded name field shows the major name, the same value used for the subtitle.
        if (courses.get(position).getMajorName() != null)
            holder.expName.setText(courses.get(position).getMajorName());

        if (courses.get(position).getAvgCrdHrs() != null)
            holder.expCred.setText(String.valueOf(courses.get(position).getAvgCrdHrs()));

        // A value of 0 clears the view, so a recycled holder does not keep the previous row's
        // text.
        if (courses.get(position).getCrdHrs() != 0)
            holder.expEarn.setText(String.valueOf(courses.get(position).getCrdHrs()));
        else
            holder.expEarn.setText("");

        // The confirmed mark follows the same rule as the earned hours, so a mark of exactly 0
        // appears blank.
        if (courses.get(position).getConfirmedMark() != 0)
            holder.expDegree.setText(String.valueOf(courses.get(position).getConfirmedMark()));
        else
            holder.expDegree.setText("");

        if (courses.get(position).getGradeDesc() != null)
            holder.expGPA.setText(String.valueOf(courses.get(position).getGradeDesc()));

        // The check looks at the value's string form, which is empty only when the value itself
        // prints as empty.
        if (!TextUtils.isEmpty(String.valueOf(courses.get(position).getQtyPoint())))
            holder.expPoints.setText(String.valueOf(courses.get(position).getQtyPoint()));

    }

    /**
     * Fills the two summary cards. The first group of views takes this semester's figures, and the
     * views ending in Ac take the cumulative totals. Text values are checked for null and for
     * emptiness; numeric ones are checked through their string form, which is empty only if the
     * value prints as empty.
     */
    private void setData(StudentAcademicSemesterCourseResponse.Data data, ViewHolder holder) {
        // These cards are made visible here and hidden again in onBindViewHolder for rows other
        // than 0.
        holder.card1.setVisibility(View.VISIBLE);
        holder.card2.setVisibility(View.VISIBLE);

        if (data.getMajorName() != null && !String.valueOf(data.getMajorName()).isEmpty()) {
            // trim drops leading and trailing spaces from the major name before it is shown.
            holder.subT5asos.setText(String.valueOf(data.getMajorName()).trim());
        }

        if (data.getSemesterStatusDesc() != null && !String.valueOf(data.getSemesterStatusDesc()).isEmpty()) {
            holder.subAcademicStatus.setText(String.valueOf(data.getSemesterStatusDesc()));
        }

        if (data.getUnkownFieldName() != null && !String.valueOf(data.getUnkownFieldName()).isEmpty()) {
            holder.subInzarat.setText(String.valueOf(data.getUnkownFieldName()));
        }

        if (!String.valueOf(data.getAttemptedHrs()).isEmpty()) {
            holder.subAttemptHours.setText(String.valueOf(data.getGradedHrs()));
        }
        if (!String.valueOf(data.getEarnedHrs()).isEmpty()) {
            holder.subGainedHours.setText(String.valueOf(data.getEarnedHrs()));
        }

        if (!String.valueOf(data.getCumPoints()).isEmpty()) {
            holder.subPoints.setText(String.valueOf(data.getSemesterPoints()));
        }

        if (!String.valueOf(data.getCumGpa()).isEmpty()) {
            holder.subAvrg.setText(String.valueOf(data.getSemesterGpa()));
        }

        // From here, the views ending in Ac receive the cumulative totals rather than the semester
        // figures.
        if (!String.valueOf(data.getCumAttemptedHrs()).isEmpty()) {
            holder.subAttemptHoursAc.setText(String.valueOf(data.getCumGradedHrs()));
        }
        if (!String.valueOf(data.getCumEarnedHrs()).isEmpty()) {
            holder.subGainedHoursAc.setText(String.valueOf(data.getCumEarnedHrs()));
        }

        if (!String.valueOf(data.getCumPoints()).isEmpty()) {
            holder.subPointsAc.setText(String.valueOf(data.getCumPoints()));
        }

        if (!String.valueOf(data.getCumGpa()).isEmpty()) {
            holder.subAvrgAc.setText(String.valueOf(data.getCumGpa()));
        }


    }

    /**
     * Holds the course row views, the two summary cards and their text views, each looked up once
     * when the holder is created.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        View view;
        TextView title;
        TextView subtitle;
        TextView campustitle;
        TextView time;
        TextView instructorname;
        CardView card1;

        View mSubView;
        CardView card2;

        TextView expCode;
        TextView expName;
        TextView expCred;
        TextView expEarn;

        TextView expDegree;
        TextView expGPA;
        TextView expPoints;

        TextView subT5asos;
        TextView subAcademicStatus;
        TextView subInzarat;
        TextView subAttemptHours;
        TextView subGainedHours;
        TextView subPoints;
        TextView subAvrg;

        TextView subAttemptHoursAc;
        TextView subGainedHoursAc;
        TextView subPointsAc;
        TextView subAvrgAc;

        ViewHolder(View itemView) {
            super(itemView);
            view = itemView.findViewById(R.id.view);
            mSubView = itemView.findViewById(R.id.subview);
            card1 = itemView.findViewById(R.id.card1);
            card2 = itemView.findViewById(R.id.card2);
            title = itemView.findViewById(R.id.title);
            subtitle = itemView.findViewById(R.id.subtitle);
            campustitle = itemView.findViewById(R.id.campustitle);
            time = itemView.findViewById(R.id.time);
            instructorname = itemView.findViewById(R.id.instructorname);


            expCode = itemView.findViewById(R.id.sub_id);
            expName = itemView.findViewById(R.id.sub_name);
            expCred = itemView.findViewById(R.id.sub_hours);
            expEarn = itemView.findViewById(R.id.sub_gained_hours);
            expDegree = itemView.findViewById(R.id.sub_degree);
            expGPA = itemView.findViewById(R.id.sub_gpa);
            expPoints = itemView.findViewById(R.id.sub_points);

            subT5asos = itemView.findViewById(R.id.sub_t5asos);
            subAcademicStatus = itemView.findViewById(R.id.sub_academicStatus);
            subInzarat = itemView.findViewById(R.id.sub_inzarat);
            subAttemptHours = itemView.findViewById(R.id.sub_attemptHours);
            subGainedHours = itemView.findViewById(R.id.sub_gainedHours);
            subPoints = itemView.findViewById(R.id.sub_pointss);
            subAvrg = itemView.findViewById(R.id.sub_avrg);

            subAttemptHoursAc = itemView.findViewById(R.id.sub_attemptHours_ac);
            subGainedHoursAc = itemView.findViewById(R.id.sub_gainedHours_ac);
            subPointsAc = itemView.findViewById(R.id.sub_points_ac);
            subAvrgAc = itemView.findViewById(R.id.sub_avrg_ac);
        }
    }
}
