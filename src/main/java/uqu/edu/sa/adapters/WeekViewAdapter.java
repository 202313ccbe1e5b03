/*
 * Renders a weekly timetable in a RecyclerView as a mix of header cells and coloured course cells,
 * choosing the layout for each position from the WeekViewItem's isRow flag. Tapping a course cell
 * with non-empty text builds a detail dialog from the item's weekly data. When online, the dialog
 * asks getSemestersCourseHalls for the course's rooms; that method writes the hall name to the
 * local database and reports it back through a HallsCallbacks so the dialog can show it. When
 * offline, the dialog shows the stored building description instead, and instructors also get a
 * link from the dialog to the course's student list.
 */
package uqu.edu.sa.adapters;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.common.base.CaseFormat;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uqu.edu.sa.APIHandler.ApiClient;
import uqu.edu.sa.APIHandler.ApiInterface;
import uqu.edu.sa.APIHandler.ResponseOracle.InstructorsSemestersCourseRoomsResponse;
import uqu.edu.sa.Model.WeekViewItem;
import uqu.edu.sa.R;
import uqu.edu.sa.activities.InstructorsSemesterCourseStudentsActivity;
import uqu.edu.sa.callbacks.HallsCallbacks;
import uqu.edu.sa.database.DatabaseHelper;
import uqu.edu.sa.utils.App;
import uqu.edu.sa.utils.PrefManager;
import uqu.edu.sa.utils.Utils;

public class WeekViewAdapter extends RecyclerView.Adapter<WeekViewAdapter.ViewHolder> {

    /**
     * Backing list: positions index into it directly, and its size is the item count.
     */
    private List<WeekViewItem> mData;
    /**
     * Holds the most recently opened detail dialog; the close button and the student-list link
     * dismiss whichever dialog this field refers to when they are tapped.
     */
    private Dialog dialog;
    /**
     * Used to build the detail dialog, read PrefManager values and start the student-list
     * activity.
     */
    Context context;
    /**
     * Shared by all instances and reassigned to a new DatabaseHelper on each successful rooms
     * response, before hall names are written.
     */
    static DatabaseHelper mydb;

    public WeekViewAdapter(List<WeekViewItem> mData, Context context) {
        this.mData = mData;
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        // Header items (isRow false) map to view type 0 and course cells to 1; onCreateViewHolder
        // and ViewHolder rely on exactly these two values.
        return !mData.get(position).isRow() ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @NonNull
    @Override
    public WeekViewAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        //check what type of view our position is
        if (viewType == 0) {
            // Type 0 inflates the header layout, for which ViewHolder binds only the header title
            // view.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.weekview_header_item_card, parent, false);
            WeekViewAdapter.ViewHolder viewHolder = new WeekViewAdapter.ViewHolder(view, viewType);
            return viewHolder;
        } else {
            // Any other type inflates the course card, whose holder binds card_layout and title.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.weekview_item_card, parent, false);
            WeekViewAdapter.ViewHolder viewHolder = new WeekViewAdapter.ViewHolder(view, viewType);
            return viewHolder;
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(@NonNull WeekViewAdapter.ViewHolder holder, int position) {
        WeekViewItem item = mData.get(position);
        // Holders are never reused, so a click listener set on a non-empty cell cannot stay
        // attached to a holder that is later bound to an empty cell.
        holder.setIsRecyclable(false);

        //check what type of view our position is
        if (item.isRow()) {
            holder.title.setText(item.getRowText());
            // getBgColor must return a string Color.parseColor accepts, such as "#RRGGBB";
            // otherwise parseColor throws IllegalArgumentException.
            holder.card_layout.setBackgroundColor(Color.parseColor(item.getBgColor()));

            // Empty cells get no listener, so tapping a free slot opens nothing.
            if (!item.getRowText().equals("")) {
                holder.card_layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog = new Dialog(context);
                        // The title bar is removed, and the window is centred, made transparent,
                        // full width and content height before the popup layout is set.
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        Window window = dialog.getWindow();
                        window.setGravity(Gravity.CENTER);
                        window.setBackgroundDrawableResource(android.R.color.transparent);
                        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                        dialog.setContentView(R.layout.popup_layout);

                        TextView popup_title = (TextView) dialog.findViewById(R.id.title);
                        TextView popup_campustitle = (TextView) dialog.findViewById(R.id.campustitle);
                        TextView popup_time = (TextView) dialog.findViewById(R.id.time);
                        TextView popup_code = (TextView) dialog.findViewById(R.id.course_code);
                        TextView popup_final_exam = (TextView) dialog.findViewById(R.id.final_exam);
                        TextView popup_load_hrs = (TextView) dialog.findViewById(R.id.load_hrs);
                        TextView popup_section = (TextView) dialog.findViewById(R.id.section);
                        TextView popup_instructor = (TextView) dialog.findViewById(R.id.instructor);
                        TextView popup_hall = (TextView) dialog.findViewById(R.id.hallname);
                        TextView popup_studentlist = (TextView) dialog.findViewById(R.id.studentlist);

                        LinearLayout codeLayout = (LinearLayout) dialog.findViewById(R.id.course_code_layout);
                        LinearLayout campustitleLayout = (LinearLayout) dialog.findViewById(R.id.campus_title_layout);
                        LinearLayout finalExamLayout = (LinearLayout) dialog.findViewById(R.id.final_exam_layout);
                        LinearLayout loadhrsLayout = (LinearLayout) dialog.findViewById(R.id.load_hrs_layout);
                        LinearLayout sectionLayout = (LinearLayout) dialog.findViewById(R.id.section_layout);
                        LinearLayout timeLayout = (LinearLayout) dialog.findViewById(R.id.time_layout);
                        LinearLayout instructornameLayout = (LinearLayout) dialog.findViewById(R.id.instructorname_layout);
                        LinearLayout halls_layout = (LinearLayout) dialog.findViewById(R.id.halls_layout);


                        // Each detail row below is made visible only when its value is present:
                        // non-null for text fields, non-zero for load hours and section.
                        if (item.getWeeklyItem() != null) {
                            popup_title.setText(item.getWeeklyItem().getCourse_name());
                        }
                        if (item.getWeeklyItem().getTime() != null) {
                            popup_time.setText(item.getWeeklyItem().getTime());
                            timeLayout.setVisibility(View.VISIBLE);
                        }
                        if (item.getWeeklyItem().getCampus() != null) {
                            popup_campustitle.setText(item.getWeeklyItem().getCampus());
                            campustitleLayout.setVisibility(View.VISIBLE);
                        }
                        if (item.getWeeklyItem().getCourse_code() != null) {
                            popup_code.setText(String.valueOf(item.getWeeklyItem().getCourse_code()));
                            codeLayout.setVisibility(View.VISIBLE);
                        }
                        // Load hours of 0.0 and section 0 both count as missing, so those rows
                        // stay as the layout defines them.
                        if (item.getWeeklyItem().getLoad_hrs() != 0.0) {
                            popup_load_hrs.setText(String.valueOf(item.getWeeklyItem().getLoad_hrs()));
                            loadhrsLayout.setVisibility(View.VISIBLE);
                        }
                        if (item.getWeeklyItem().getSection() != 0) {
                            popup_section.setText(String.valueOf(item.getWeeklyItem().getSection()));
                            sectionLayout.setVisibility(View.VISIBLE);

                        }
                        if (item.getWeeklyItem().getInstructor() != null) {
                            popup_instructor.setText(item.getWeeklyItem().getInstructor());
                            instructornameLayout.setVisibility(View.VISIBLE);
                        }

                        // Online, the hall comes from the API and arrives through the callback
                        // after the dialog is already shown; offline, the building description
                        // saved on the item is used.
                        if (Utils.isNetworkConnected()) {
                            getSemestersCourseHalls(
                                    item.getWeeklyItem().getDay_code(),
                                    Integer.valueOf(PrefManager.getUserSemester(context)),
                                    item.getWeeklyItem().getCourse_no(),
                                    item.getWeeklyItem().getActivity_code(),
                                    item.getWeeklyItem().getSection(),
                                    item.getWeeklyItem().getCampus_no(),
                                    new HallsCallbacks() {
                                        @Override
                                        public void onSuccess(String halls) {
                                            // An empty hall name leaves the hall row untouched.
                                            if (!halls.equals("")) {
                                                popup_hall.setText(halls);
                                                halls_layout.setVisibility(View.VISIBLE);
                                            }
                                        }

                                        // Request failures leave the hall row unchanged, and
                                        // nothing is shown to the user.
                                        @Override
                                        public void onError(Throwable e) {

                                        }
                                    });
                        } else {
                            if (item.getWeeklyItem().getBulidingDesc() != null) {
                                popup_hall.setText(item.getWeeklyItem().getBulidingDesc());
                                halls_layout.setVisibility(View.VISIBLE);
                            }
                        }

                        // Only users whose stored group equals "Instructor" exactly, with
                        // case-sensitive matching, see the student-list link.
                        if (PrefManager.getUserGroup(context).equals("Instructor")) {
                            popup_studentlist.setVisibility(View.VISIBLE);
                            popup_studentlist.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Opens the student list for this course section in the stored
                                    // semester, then closes the dialog.
                                    InstructorsSemesterCourseStudentsActivity.start(context,
                                            Integer.valueOf(PrefManager.getUserSemester(context)),
                                            item.getWeeklyItem().getCampus_no(),
                                            item.getWeeklyItem().getCourse_no(),
                                            item.getWeeklyItem().getCourse_edition(),
                                            item.getWeeklyItem().getActivity_code(),
                                            item.getWeeklyItem().getSection());
                                    dialog.dismiss();
                                }
                            });
                        }

                        dialog.show();

                        //If Close Button Clicked
                        ImageButton ib_close = (ImageButton) dialog.findViewById(R.id.ib_close);
                        ib_close.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                    }
                });
            }

        } else {
            // Header cells show the item's section text in the item's own text colour, which also
            // goes through Color.parseColor.
            holder.textView.setText(item.getSection());
            holder.textView.setTextColor(Color.parseColor(item.getTextColor()));
        }
    }

    /**
     * Fields are filled by view type: textView only for headers (0), card_layout and title only
     * for course cells (1). The rest stay null, so binding must touch only the fields that match
     * the item's type.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView textView;
        private TextView title;
        private RelativeLayout card_layout;

        public ViewHolder(@NonNull View itemView, int viewType) {
            super(itemView);
            if (viewType == 0) {
                textView = (TextView) itemView.findViewById(R.id.headertitle);
            } else if (viewType == 1) {
                card_layout = (RelativeLayout) itemView.findViewById(R.id.card);
                title = (TextView) itemView.findViewById(R.id.title);
            }
        }
    }

    /**
     * Requests the rooms of one course section in a semester and reports the hall name for the
     * given day through the callback. The call is queued with Retrofit's enqueue, so results
     * arrive after this method returns.
     */
    private void getSemestersCourseHalls(int daycode, int semesterid, int courseno, int activity, int section, int campusNo, HallsCallbacks semestersCourseHallsCallback) {

        ApiInterface apiInterface = ApiClient.getClientOracle().create(ApiInterface.class);
        // The user group is converted from UPPER_UNDERSCORE to lowerCamel before sending, e.g.
        // "Instructor" becomes "instructor" and "FACULTY_MEMBER" would become "facultyMember"; the
        // user id and language come from preferences too.
        Call<InstructorsSemestersCourseRoomsResponse> call = apiInterface.getInstructorsSemesterCourseRoomsResponse(CaseFormat.UPPER_UNDERSCORE.to(CaseFormat.LOWER_CAMEL, PrefManager.getUserGroup(context)), PrefManager.getUserId(context), semesterid, courseno, activity, section, campusNo, 25, 0, PrefManager.readLanguage(context));
        call.enqueue(new Callback<InstructorsSemestersCourseRoomsResponse>() {
            @Override
            public void onResponse(Call<InstructorsSemestersCourseRoomsResponse> call, Response<InstructorsSemestersCourseRoomsResponse> response) {

                // The token check runs on every response, successful or not, and passes the body's
                // message when there is one and null otherwise.
                if (response.body() != null && response.body().getMessage() != null)
                    new Utils().checkTokenValidation(response.code(), response.body().getMessage());
                else
                    new Utils().checkTokenValidation(response.code(), null);

                InstructorsSemestersCourseRoomsResponse roomsResponse = response.body();

                if (response.isSuccessful()) {
                    mydb = new DatabaseHelper(App.getContext());
                    try {
                        // Only a "success" status with at least one entry is processed; anything
                        // else ends without calling the callback.
                        if (roomsResponse.getStatus().equals("success") && roomsResponse.getData().size() > 0) {

                            String hallName = "";

                            for (int i = 0; i < roomsResponse.getData().size(); i++) {

                                // Entries for other days are skipped. Each entry matching daycode
                                // stores its hall and fires onSuccess, so several matches fire the
                                // callback several times and the last one stays shown.
                                if (roomsResponse.getData().get(i).getDay_code() == daycode) {

                                    if (roomsResponse.getData().get(i).getBuilding_desc() != null) {
                                        // With a building description the name reads "building -
                                        // room", e.g. "B1" and "101" give "B1 - 101". Without one,
                                        // the room description alone is used, and with neither,
                                        // hallName keeps its previous value.
                                        hallName = roomsResponse.getData().get(i).getBuilding_desc() + " - " + roomsResponse.getData().get(i).getRoom_desc();
                                    } else if (roomsResponse.getData().get(i).getRoom_desc() != null) {
                                        if (roomsResponse.getData().get(i).getBuilding_desc() != null)
                                            hallName = hallName + " - " + roomsResponse.getData().get(i).getRoom_desc();
                                        else
                                            hallName = roomsResponse.getData().get(i).getRoom_desc();
                                    }

                                    // Saves the hall name locally, keyed by course number and the
                                    // current language.
                                    mydb.update_rooms(courseno, hallName, PrefManager.readLanguage(context));

                                    if (semestersCourseHallsCallback != null) {
                                        semestersCourseHallsCallback.onSuccess(hallName);
                                    }

                                }

                            }

                        }
                    } catch (Exception e) {
                        // Any exception while reading the response or saving is only printed;
                        // onError is not called for it.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<InstructorsSemestersCourseRoomsResponse> call, Throwable t) {
                t.printStackTrace();
                // Network or conversion failures reach onError only when a callback was supplied.
                if (semestersCourseHallsCallback != null)
                    semestersCourseHallsCallback.onError(t);
            }

        });

    }

    @Override
    public long getItemId(int position) {
        // Item ids are simply the positions.
        return position;
    }

}
