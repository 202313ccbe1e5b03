/*
 * Fills the collapsible course card from one of two lists, chosen by constructor: the user's
 * semester courses, or offered courses when the offerd flag is true. getItemCount and
 * onBindViewHolder read whichever list the flag selects. Each bind paints the card gold or primary
 * by row parity before filling the text. In semester mode each detail row is shown only when its
 * value is present. Users whose stored group is Instructor also get links that open the halls and
 * students screens for that course section.
 */
package uqu.edu.sa.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import uqu.edu.sa.APIHandler.ResponseOracle.StudentOfferedCoursesResponse;
import uqu.edu.sa.Model.StudentSemestersCoursesItem;
import uqu.edu.sa.R;
import uqu.edu.sa.activities.InstructorsSemesterCourseHallsActivity;
import uqu.edu.sa.activities.InstructorsSemesterCourseStudentsActivity;
import uqu.edu.sa.utils.PrefManager;

public class StudentSemestersCoursesAdapter extends RecyclerView.Adapter<StudentSemestersCoursesAdapter.ViewHolder> {


    /**
     * Even rows are gold and odd rows colorPrimary; see getItemViewType.
     */
    static final int TYPE_GOLD = 0;
    static final int TYPE_TURQUOISE = 1;

    /**
     * Set only by the first constructor; the second leaves it null.
     */
    ArrayList<StudentSemestersCoursesItem> contents;
    /**
     * Set only by the second constructor.
     */
    ArrayList<StudentOfferedCoursesResponse.Data> offeredCourses;
    /**
     * Selects the list that getItemCount and onBindViewHolder read: offeredCourses when true,
     * contents otherwise. It must match the list the constructor filled.
     */
    boolean offerd = false;
    Context mContext;

    /**
     * Used for the semester course list; offerd stays false.
     */
    public StudentSemestersCoursesAdapter(ArrayList<StudentSemestersCoursesItem> contents, Context context) {
        this.contents = contents;
        this.mContext = context;
    }

    /**
     * Used for the offered-courses list; the offerd argument is stored as given.
     */
    public StudentSemestersCoursesAdapter(ArrayList<StudentOfferedCoursesResponse.Data> contents, boolean offerd, Context context) {
        this.offeredCourses = contents;
        this.offerd = offerd;
        this.mContext = context;
    }

    @Override
    public int getItemViewType(int position) {

        if (position % 2 != 0)
            return TYPE_TURQUOISE;
        return TYPE_GOLD;
    }

    @Override
    public int getItemCount() {
        // Counting from the list the flag selects keeps positions in range for the gets in
        // onBindViewHolder.
        if (offerd)
            return this.offeredCourses.size();
        return this.contents.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // One layout serves both view types; color is applied in onBindViewHolder rather than
        // here.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.collapse_student_semester_course_item_card, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        // Color is set on every bind, so a holder always shows the color of the row it now holds.
        final int itemType = getItemViewType(position);
        switch (itemType) {

            case TYPE_GOLD:
                // The card has two colored parts, view and mSubView, and both get the same color.
                viewHolder.view.setBackgroundResource(R.color.gold);
                viewHolder.mSubView.setBackgroundResource(R.color.gold);
                break;
            case TYPE_TURQUOISE:
                viewHolder.view.setBackgroundResource(R.color.colorPrimary);
                viewHolder.mSubView.setBackgroundResource(R.color.colorPrimary);
                break;
        }

        if (offerd) {

            // Offered mode sets these texts without null checks and forces the campus, time and
            // instructor rows visible. The course code, load hours and section rows are left as
            // they are.
            viewHolder.title.setText(offeredCourses.get(position).getCourseName());
            viewHolder.subtitle.setText(offeredCourses.get(position).getActivityDesc());

            viewHolder.campustitle.setText(offeredCourses.get(position).getCampus());
            viewHolder.time.setText(offeredCourses.get(position).getTime());
            viewHolder.instructorname.setText(offeredCourses.get(position).getInstructor());
            viewHolder.campustitlelayout.setVisibility(View.VISIBLE);
            viewHolder.time_layout.setVisibility(View.VISIBLE);
            viewHolder.instructorname_layout.setVisibility(View.VISIBLE);

            // degree and studentlisttext look up the same R.id.studentlist view. In this mode that
            // view carries the degree name in blue grey instead of the student list label.
            viewHolder.degree.setVisibility(View.VISIBLE);
            viewHolder.degree.setTextColor(mContext.getResources().getColor(R.color.md_blue_grey_500));
            viewHolder.degree.setText(offeredCourses.get(position).getDegreeName());

        } else {
            // Title and subtitle are shown or hidden on every bind. The rows below are likewise
            // shown when they have a value and hidden otherwise.
            if (contents.get(position).getCourse_name() != null) {
                viewHolder.title.setText(contents.get(position).getCourse_name());
                viewHolder.title.setVisibility(View.VISIBLE);
            } else {
                viewHolder.title.setVisibility(View.GONE);
            }

            if (contents.get(position).getActivity_desc() != null) {
                viewHolder.subtitle.setText(contents.get(position).getActivity_desc());
                viewHolder.subtitle.setVisibility(View.VISIBLE);
            } else {
                viewHolder.subtitle.setVisibility(View.GONE);
            }

            if (contents.get(position).getCampus() != null) {
                viewHolder.campustitle.setText(contents.get(position).getCampus());
                viewHolder.campustitlelayout.setVisibility(View.VISIBLE);
            } else {
                viewHolder.campustitlelayout.setVisibility(View.GONE);
            }
            if (contents.get(position).getCourse_code() != null) {
                viewHolder.coursecode.setText(String.valueOf(contents.get(position).getCourse_code()));
                viewHolder.coursecodelayout.setVisibility(View.VISIBLE);
            } else {
                viewHolder.coursecodelayout.setVisibility(View.GONE);
            }
            // A load of exactly 0 hours, or section 0, is treated as having no value, and that row
            // is hidden.
            if (contents.get(position).getLoad_hrs() != 0.00) {
                viewHolder.loadhrs.setText(String.valueOf(contents.get(position).getLoad_hrs()));
                viewHolder.loadhrslayout.setVisibility(View.VISIBLE);
            } else {
                viewHolder.loadhrslayout.setVisibility(View.GONE);
            }
            if (contents.get(position).getSection() != 0) {
                viewHolder.section.setText(String.valueOf(contents.get(position).getSection()));
                viewHolder.section_layout.setVisibility(View.VISIBLE);
            } else {
                viewHolder.section_layout.setVisibility(View.GONE);
            }
            if (contents.get(position).getInstructor() != null) {
                viewHolder.instructorname.setText(contents.get(position).getInstructor());
                viewHolder.instructorname_layout.setVisibility(View.VISIBLE);
            } else {
                viewHolder.instructorname_layout.setVisibility(View.GONE);
            }
            // The group must equal the string Instructor exactly, case included, for the two links
            // to appear.
            if (PrefManager.getUserGroup(mContext).equals("Instructor")) {

                viewHolder.hallslisttext.setVisibility(View.VISIBLE);
                // The listener captures position as bound, so a tap opens the screen for the
                // course that was at that position when this row was last bound.
                viewHolder.hallslisttext.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Arguments go as semester, course number, activity code, section, campus.
                        // The students screen below takes them in a different order, so keep each
                        // list matched to its start method.
                        InstructorsSemesterCourseHallsActivity.start(mContext,
                                Integer.valueOf(PrefManager.getUserSemester(mContext)),
                                contents.get(position).getCourse_no(),
                                contents.get(position).getActivity_code(),
                                contents.get(position).getSection(), contents.get(position).getCampus_no());
                    }
                });

                // Both links depend only on the stored user group, so they are the same for every
                // row of the list.
                viewHolder.studentlisttext.setVisibility(View.VISIBLE);
                viewHolder.studentlisttext.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The order here is semester, campus, course number, course edition,
                        // activity code, section.
                        InstructorsSemesterCourseStudentsActivity.start(mContext,
                                Integer.valueOf(PrefManager.getUserSemester(mContext)),
                                contents.get(position).getCampus_no(),
                                contents.get(position).getCourse_no(),
                                contents.get(position).getCourse_edition(),
                                contents.get(position).getActivity_code(),
                                contents.get(position).getSection());
                    }
                });
            }
        }
    }


    /**
     * Looks up each child view once per inflated card, so binding does not search the tree again.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        View view, mSubView;
        TextView title,coursecode, subtitle, instructorname,campustitle,time,degree;
        TextView finalexam, loadhrs, section, studentlisttext,hallslisttext;
        LinearLayout coursecodelayout,campustitlelayout, finalexamlayout, loadhrslayout, section_layout, time_layout, instructorname_layout;

        ViewHolder(View itemView) {
            super(itemView);
            view = itemView.findViewById(R.id.view);
            mSubView = itemView.findViewById(R.id.subview);
            title = itemView.findViewById(R.id.title);
            subtitle = itemView.findViewById(R.id.subtitle);
            coursecode = itemView.findViewById(R.id.course_code);
            finalexam = itemView.findViewById(R.id.final_exam);
            loadhrs = itemView.findViewById(R.id.load_hrs);
            section = itemView.findViewById(R.id.section);
            campustitle = itemView.findViewById(R.id.campustitle);
            time = itemView.findViewById(R.id.time);
            instructorname = itemView.findViewById(R.id.instructorname);
            // Same id as studentlisttext below, so both fields point to one view.
            degree = itemView.findViewById(R.id.studentlist);
            studentlisttext = itemView.findViewById(R.id.studentlist);
            hallslisttext =itemView.findViewById(R.id.hallslist);
            coursecodelayout= itemView.findViewById(R.id.course_code_layout);
            campustitlelayout = itemView.findViewById(R.id.campus_title_layout);
            finalexamlayout = itemView.findViewById(R.id.final_exam_layout);
            loadhrslayout = itemView.findViewById(R.id.load_hrs_layout);
            section_layout = itemView.findViewById(R.id.section_layout);
            time_layout = itemView.findViewById(R.id.time_layout);
            instructorname_layout = itemView.findViewById(R.id.instructorname_layout);
        }
    }
}
