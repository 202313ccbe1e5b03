/*
 * Feeds a ListView with a dashboard of upcoming courses grouped under header rows. getView picks
 * the layout from each item's isRow flag. It inflates a header card or a course card only when no
 * recycled view is supplied, then fills it from the item. Tapping a course card opens a popup with
 * whichever course details are set. Users whose saved group is "Instructor" also get an attendance
 * shortcut on the card and a student-list link in the popup. Dialogs and activities use the
 * Context given at construction.
 */
package uqu.edu.sa.adapters;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import java.util.List;

import uqu.edu.sa.Model.AttendanceCoursesItem;
import uqu.edu.sa.Model.UpComingCoursesItem;
import uqu.edu.sa.R;
import uqu.edu.sa.activities.AttendanceWeeksanddaysActivity;
import uqu.edu.sa.activities.InstructorsSemesterCourseStudentsActivity;
import uqu.edu.sa.utils.PrefManager;
import uqu.edu.sa.utils.Utils;

@SuppressLint("ResourceAsColor")
public class DashBoardListViewAdapter extends ArrayAdapter {
    Context con;
    /**
     * Holds the most recently opened course popup; the student-list link handler dismisses it
     * through this field.
     */
    private Dialog dialog;
    /**
     * Rows in display order. Each is either a header (isRow false) carrying only header text, or a
     * course row wrapping an upcoming-course item.
     */
    List<UpComingCoursesItem> data;
    /**
     * These view fields are reassigned on every getView call and point to the row currently being
     * built. The click handlers below read the item and their own locals, not these fields.
     */
    private TextView name, campus, start_time, end_time, title, time, course;
    private ImageView attendanceimg;
    private CardView card_layout;
    private AttendanceCoursesItem attendanceCoursesItem;
    /**
     * View type ids returned by getItemViewType. They must stay within 0 to getViewTypeCount() -
     * 1, which ListView requires in order to recycle views by type.
     */
    public final static int TYPE_HEADER = 0;
    public final static int TYPE_ITEM = 1;

    public DashBoardListViewAdapter(@NonNull Context con, List<UpComingCoursesItem> data) {
        super(con, R.layout.home_fragment, data);
        this.con = con;
        this.data = data;
    }


    @Override
    public int getItemViewType(int position) {

        // isRow false means a header; for example, the items [header, course, course] give the
        // types 0, 1, 1.
        if (!data.get(position).isRow()) {
            return TYPE_HEADER;
        } else
            return TYPE_ITEM;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        int type = getItemViewType(position);
        UpComingCoursesItem dashBoardItem = data.get(position);

        // Because getViewTypeCount reports two types, ListView only hands back a convertView
        // inflated for the same type. A recycled view can therefore be reused without checking its
        // layout.
        if (type == TYPE_HEADER) {
            // we need to show header
            if (convertView == null)
                convertView = ((LayoutInflater) con.getSystemService(con.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dashboard_header_item_card, parent, false);

            title=  convertView.findViewById(R.id.title);
            title.setText(dashBoardItem.getHeader());

        }


        else {

            if (convertView == null)
                convertView = ((LayoutInflater) con.getSystemService(con.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dashboard_item_card, parent, false);


            // These are looked up on every call, whether the view is new or recycled, and then
            // refilled from the item at this position.
            card_layout= convertView.findViewById(R.id.card);
            name = convertView.findViewById(R.id.course_name);
            campus = convertView.findViewById(R.id.course_campus);
            start_time =  convertView.findViewById(R.id.start_time);
            end_time =  convertView.findViewById(R.id.end_time);
            attendanceimg =  convertView.findViewById(R.id.attendanceimg);

            name.setText(dashBoardItem.getUpComingItem().getCourseName());
            campus.setText(dashBoardItem.getUpComingItem().getCampus());
            start_time.setText(dashBoardItem.getUpComingItem().getStartTime());
            end_time.setText(dashBoardItem.getUpComingItem().getEndTime());

                // Only instructors get a handler on the attendance icon.
                if(PrefManager.getUserGroup(con).equals("Instructor"))
                {

                    attendanceimg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {



                            // Copies the upcoming course into a new attendance item, then starts
                            // AttendanceWeeksanddaysActivity with it. Credit hours become load
                            // hours, and the activity text becomes the activity description.
                            attendanceCoursesItem=new AttendanceCoursesItem();
                            attendanceCoursesItem.setCourse_code(dashBoardItem.getUpComingItem().getCourseCode());
                            attendanceCoursesItem.setCourse_name(dashBoardItem.getUpComingItem().getCourseName());
                            attendanceCoursesItem.setCourse_no(dashBoardItem.getUpComingItem().getCourseNo());
                            attendanceCoursesItem.setCourse_edition(dashBoardItem.getUpComingItem().getCourseEdition());
                            attendanceCoursesItem.setActivity_code(dashBoardItem.getUpComingItem().getActivityCode());
                            attendanceCoursesItem.setActivity_desc(dashBoardItem.getUpComingItem().getActivity());
                            attendanceCoursesItem.setSection(dashBoardItem.getUpComingItem().getSection());
                            attendanceCoursesItem.setCampus_no(dashBoardItem.getUpComingItem().getCampusNo());
                            attendanceCoursesItem.setCampus(dashBoardItem.getUpComingItem().getCampus());
                            attendanceCoursesItem.setTime(dashBoardItem.getUpComingItem().getTime());
                            attendanceCoursesItem.setLoad_hrs(dashBoardItem.getUpComingItem().getCrdHrs());

                            AttendanceWeeksanddaysActivity.start(con,
                                    attendanceCoursesItem);


                        }
                    });


            }


            // Each tap builds a fresh dialog from popup_layout: no title bar, a transparent
            // background, full width and centred.
            card_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    dialog = new Dialog(con);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    Window window = dialog.getWindow();
                    window.setGravity(Gravity.CENTER);
                    window.setBackgroundDrawableResource(android.R.color.transparent);
                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    dialog.setContentView(R.layout.popup_layout);

                    TextView popup_title = dialog.findViewById(R.id.title);
                    TextView course_campus = dialog.findViewById(R.id.campustitle);
                    TextView campus_time = dialog.findViewById(R.id.time);
                    TextView course_code = dialog.findViewById(R.id.course_code);
                    TextView final_exam_date = dialog.findViewById(R.id.final_exam);
                    TextView load_hrs = dialog.findViewById(R.id.load_hrs);
                    TextView login = dialog.findViewById(R.id.section);
                    TextView instructorname = dialog.findViewById(R.id.instructor);
                    TextView hallname = dialog.findViewById(R.id.hallname);
                    TextView students_link = dialog.findViewById(R.id.studentlist);

                    LinearLayout course_code_layout = dialog.findViewById(R.id.course_code_layout);
                    LinearLayout campus_title_layout = dialog.findViewById(R.id.campus_title_layout);
                    LinearLayout final_exam_layout = dialog.findViewById(R.id.final_exam_layout);
                    LinearLayout load_hrs_layout = dialog.findViewById(R.id.load_hrs_layout);
                    LinearLayout section_layout = dialog.findViewById(R.id.section_layout);
                    LinearLayout time_layout = dialog.findViewById(R.id.time_layout);
                    LinearLayout instructor_layout = dialog.findViewById(R.id.instructorname_layout);
                    LinearLayout halls_layout = dialog.findViewById(R.id.halls_layout);

                    // Each detail row below is made visible only when its value is present:
                    // non-null for text fields, non-zero for credit hours and section. For
                    // example, a section of 0 leaves the section row as the layout defines it.
                    if (dashBoardItem.getUpComingItem() != null) {

                        popup_title.setText(dashBoardItem.getUpComingItem().getCourseName());
                    }

                    if (dashBoardItem.getUpComingItem().getTime() != null) {

                        campus_time.setText(dashBoardItem.getUpComingItem().getTime());
                        time_layout.setVisibility(View.VISIBLE);

                    }

                    if (dashBoardItem.getUpComingItem().getCampus() != null) {

                        course_campus.setText(dashBoardItem.getUpComingItem().getCampus());
                        campus_title_layout.setVisibility(View.VISIBLE);


                    }

                    if (dashBoardItem.getUpComingItem().getCourseCode() != null) {

                        course_code.setText(String.valueOf(dashBoardItem.getUpComingItem().getCourseCode()));
                        course_code_layout.setVisibility(View.VISIBLE);

                    }

                    if (dashBoardItem.getUpComingItem().getCrdHrs() != 0.0) {

                        load_hrs.setText(String.valueOf(dashBoardItem.getUpComingItem().getCrdHrs()));
                        load_hrs_layout.setVisibility(View.VISIBLE);

                    }

                    if (dashBoardItem.getUpComingItem().getSection() != 0) {

                        login.setText(String.valueOf(dashBoardItem.getUpComingItem().getSection()));
                        section_layout.setVisibility(View.VISIBLE);

                    }

                    if (dashBoardItem.getUpComingItem().getInstructor() != null) {

                        instructorname.setText(dashBoardItem.getUpComingItem().getInstructor());
                        instructor_layout.setVisibility(View.VISIBLE);

                    }

                    if (dashBoardItem.getUpComingItem().getRoom_code() != null) {

                        hallname.setText(dashBoardItem.getUpComingItem().getRoom_code());
                        halls_layout.setVisibility(View.VISIBLE);

                    }

                    // Instructors also get a link to the course's student list. It opens with the
                    // semester from preferences and this item's campus, course number, edition,
                    // activity code and section.
                    if (PrefManager.getUserGroup(con).equals("Instructor")) {

                        students_link.setVisibility(View.VISIBLE);
                        students_link.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                // Without a network only a toast is shown; either way, the popup
                                // is closed afterwards. The saved semester is parsed with
                                // Integer.valueOf, so a non-numeric value throws
                                // NumberFormatException.
                                if (Utils.isNetworkConnected()) {
                                    InstructorsSemesterCourseStudentsActivity.start(con, Integer.valueOf(PrefManager.getUserSemester(con)),dashBoardItem.getUpComingItem().getCampusNo(),dashBoardItem.getUpComingItem().getCourseNo(),
                                            dashBoardItem.getUpComingItem().getCourseEdition(),dashBoardItem.getUpComingItem().getActivityCode(),dashBoardItem.getUpComingItem().getSection());

                                } else {
                                    Toast.makeText(con, con.getString(R.string.connectionerror), Toast.LENGTH_SHORT).show();
                                }
                                dialog.dismiss();

                            }
                        });

                    }

                    dialog.show();
                }
            });



        }

        // Header and course rows both return the view built or recycled above.
        return convertView;

    }

    /**
     * Sets the line count by comparing the text's measured width with 80% of the screen width,
     * using integer division. On a 1000-pixel screen, size is 800; text measuring 1700 pixels
     * gives 1700 / 800 = 2, so 3 lines.
     */
    void setTextViewLines(TextView tv, String text) {
        int size = ((WindowManager) con.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
        size = (size * 80) / 100;
        int xVal = (int) tv.getPaint().measureText(text) / size;
        tv.setLines(xVal + 1);
    }

    /**
     * There are two layouts, header and course card, so ListView keeps a separate recycling pool
     * for each.
     */
    @Override
    public int getViewTypeCount() {
        return 2;
    }


}
