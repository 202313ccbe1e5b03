/*
 * Shows the user's weekly timetable entries in the collapsible course card, one entry per row. It
 * uses the same gold and primary alternation and the same hide-when-empty rule for each detail
 * row. When the device is online, getSemestersCourseHalls asks the server for the rooms of the
 * entry's course section and reports back through HallsCallbacks. That callback fills the hall row
 * only if the holder still shows the same position. Offline, the stored building description is
 * used instead, and users in the Instructor group also get a link to the course's student list.
 */
package uqu.edu.sa.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.common.base.CaseFormat;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uqu.edu.sa.APIHandler.ApiClient;
import uqu.edu.sa.APIHandler.ApiInterface;
import uqu.edu.sa.APIHandler.ResponseOracle.InstructorsSemestersCourseRoomsResponse;
import uqu.edu.sa.Model.StudentSemestersCoursesWeeklyItem;
import uqu.edu.sa.R;
import uqu.edu.sa.activities.InstructorsSemesterCourseStudentsActivity;
import uqu.edu.sa.callbacks.HallsCallbacks;
import uqu.edu.sa.utils.PrefManager;
import uqu.edu.sa.utils.Utils;

public class StudentSemestersCoursesWeeklyAdapter extends RecyclerView.Adapter<StudentSemestersCoursesWeeklyAdapter.ViewHolder> {


    /**
     * Even rows are gold and odd rows colorPrimary.
     */
    static final int TYPE_GOLD = 0;
    static final int TYPE_TURQUOISE = 1;

    List<StudentSemestersCoursesWeeklyItem> contents;
    Context mContext;

    /**
     * Note the argument order: context first, then the list, unlike the other course adapters.
     */
    public StudentSemestersCoursesWeeklyAdapter(Context context, List<StudentSemestersCoursesWeeklyItem> contents) {
        this.contents = contents;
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
        return this.contents.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // One layout serves both view types; colors are applied per bind.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.collapse_student_semester_course_item_card, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        // Both colored parts of the card are repainted on each bind for the row's parity: position
        // 2 is gold, position 5 colorPrimary.
        final int itemType = getItemViewType(position);
        switch (itemType) {

            case TYPE_GOLD:
                viewHolder.view.setBackgroundResource(R.color.gold);
                viewHolder.mSubView.setBackgroundResource(R.color.gold);
                break;
            case TYPE_TURQUOISE:
                viewHolder.view.setBackgroundResource(R.color.colorPrimary);
                viewHolder.mSubView.setBackgroundResource(R.color.colorPrimary);
                break;
        }
        if (contents.get(position).getCourse_name() != null) {
            viewHolder.title.setText(contents.get(position).getCourse_name());
            viewHolder.title.setVisibility(View.VISIBLE);
        } else {
            viewHolder.title.setVisibility(View.GONE);
        }

        if (contents.get(position).getActivity() != null) {
            viewHolder.subtitle.setText(contents.get(position).getActivity());
            viewHolder.subtitle.setVisibility(View.VISIBLE);
        } else {
            viewHolder.subtitle.setVisibility(View.GONE);
        }


        if (contents.get(position).getTime() != null) {
            viewHolder.time.setText(contents.get(position).getTime());
            viewHolder.time_layout.setVisibility(View.VISIBLE);
        } else {
            viewHolder.time_layout.setVisibility(View.GONE);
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
        // The final exam row appears only when the value is not null; like the rows around it, it
        // is hidden otherwise.
        if (contents.get(position).getFinal_exam() != null) {
            viewHolder.finalexam.setText(String.valueOf(contents.get(position).getFinal_exam()));
            viewHolder.finalexamlayout.setVisibility(View.VISIBLE);
        } else {
            viewHolder.finalexamlayout.setVisibility(View.GONE);
        }
        // A load of 0 hours or section 0 counts as missing and hides that row.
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

        // online: look up the hall for this day from the server; offline: fall back to the stored building
        viewHolder.halls_layout.setVisibility(View.GONE);
        // The row is hidden before this check so a recycled card never shows the hall of the row
        // it held before. Online, it stays hidden until a non-empty result arrives for this same
        // position.
        if (Utils.isNetworkConnected()) {

            // The day code is not sent to the server; it is only used to pick this day's entry out
            // of the response.
            getSemestersCourseHalls(
                    contents.get(position).getDay_code(),
                    Integer.valueOf(PrefManager.getUserSemester(mContext)),
                    contents.get(position).getCourse_no(),
                    contents.get(position).getActivity_code(),
                    contents.get(position).getSection(),
                    contents.get(position).getCampus_no(),

                    new HallsCallbacks() {
                        // May run more than once, once per response entry on this entry's day, so
                        // the text shown is the one from the last such entry.
                        @Override
                        public void onSuccess(String result) {
                            // An empty string means the matching entry had neither a building nor
                            // a room, so the hall row stays hidden.
                            if (!result.equals("") && viewHolder.getAdapterPosition() == position) {
                                // Comparing getAdapterPosition with the bound position drops
                                // results that arrive after this holder was rebound to another row
                                // or removed.
                                viewHolder.hallname.setText(result);
                                viewHolder.halls_layout.setVisibility(View.VISIBLE);

                            }
                        }

                        // Errors add nothing, so the hall row stays hidden as set before the
                        // request.
                        @Override
                        public void onError(Throwable error) {

                        }
                    }


            );
        } else {
            // Offline, only the building description is shown, without a room; when it is null the
            // row stays hidden.
            if (contents.get(position).getBulidingDesc() != null) {
                viewHolder.hallname.setText(contents.get(position).getBulidingDesc());
                viewHolder.halls_layout.setVisibility(View.VISIBLE);
            }

        }
        // Only the student list link is offered here, and only when the stored group equals
        // Instructor exactly.
        if (PrefManager.getUserGroup(mContext).equals("Instructor")) {

            viewHolder.studentlisttext.setVisibility(View.VISIBLE);
            viewHolder.studentlisttext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener captures position at bind time. Arguments are semester, campus,
                    // course number, course edition, activity code, section.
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

    /**
     * Queries the rooms of a course section and hands a building and room text for the given day
     * to callbacks. The request is enqueued, so this returns at once. Retrofit on Android runs the
     * callback methods on the main thread, which lets onSuccess update views directly. A new
     * ApiInterface is created from ApiClient on each call.
     */
    private void getSemestersCourseHalls(int daycode, int semester, int courseno, int actvicode, int section, int campusno,
                                         HallsCallbacks callbacks) {

        ApiInterface apiInterface = ApiClient.getClientOracle().create(ApiInterface.class);
        Call<InstructorsSemestersCourseRoomsResponse> call4;

        // The stored group is converted from UPPER_UNDERSCORE to lowerCamel form: a value such as
        // STUDENT_AFFAIRS becomes studentAffairs, and Instructor becomes instructor.
        call4 = apiInterface.getInstructorsSemesterCourseRoomsResponse(
                CaseFormat.UPPER_UNDERSCORE.to(CaseFormat.LOWER_CAMEL, PrefManager.getUserGroup(mContext)),
                PrefManager.getUserId(mContext), semester, courseno, actvicode, section, campusno,
                25, 0, PrefManager.readLanguage(mContext));

        call4.enqueue(new Callback<InstructorsSemestersCourseRoomsResponse>() {
            @Override
            public void onResponse(Call<InstructorsSemestersCourseRoomsResponse> call, Response<InstructorsSemestersCourseRoomsResponse> response) {

                // Token validation runs on every response, before the status is checked. It gets
                // the body's message when both the body and message exist, and null otherwise.
                if (response.body() != null && response.body().getMessage() != null)
                    new Utils().checkTokenValidation(response.code(), response.body().getMessage());
                else
                    new Utils().checkTokenValidation(response.code(), null);

                InstructorsSemestersCourseRoomsResponse studentMidcourseResponse = response.body();

                // Only successful responses are read. Any exception while reading them, such as a
                // null body, status or data list, is printed and no callback is made, so the row
                // stays hidden.
                if (response.isSuccessful()) {
                    try {
                        if (studentMidcourseResponse.getStatus().equals("success")
                                && studentMidcourseResponse.getData().size() > 0) {

                            // Declared once for the whole loop. A later matching entry with
                            // neither building nor room therefore reports the previous match's
                            // text again; with no earlier match it reports the empty string.
                            String DescResult = "";
                            for (int i = 0; i < studentMidcourseResponse.getData().size(); i++) {

                                if (studentMidcourseResponse.getData().get(i).getDay_code() == daycode) {

                                    // With a building, the text is the building, a dash, then the
                                    // room, for example B1 - 105.
                                    if (studentMidcourseResponse.getData().get(i).getBuilding_desc() != null) {
                                        DescResult = studentMidcourseResponse.getData().get(i).getBuilding_desc()
                                                + " - " + studentMidcourseResponse.getData().get(i).getRoom_desc();

                                    } else if (studentMidcourseResponse.getData().get(i).getRoom_desc() != null) {
                                        if (studentMidcourseResponse.getData().get(i).getBuilding_desc() != null) {
                                            DescResult = DescResult + " - " + studentMidcourseResponse.getData().get(i).getRoom_desc();

                                        } else {
                                            // Without a building, the room text alone is used.
                                            DescResult = studentMidcourseResponse.getData().get(i).getRoom_desc();

                                        }
                                    }
                                    // callbacks may be null, in which case the response is still
                                    // read but nothing is reported.
                                    if (callbacks != null)
                                        callbacks.onSuccess(DescResult);
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<InstructorsSemestersCourseRoomsResponse> call, Throwable t) {
                // Network or conversion failures are printed and passed to onError.
                t.printStackTrace();
                if (callbacks != null)
                    callbacks.onError(t);
            }
        });
    }

    /**
     * Caches each child view once per inflated card. Compared with the semester adapter, it also
     * holds the hall name and its row layout.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        View view, mSubView;
        TextView title,coursecode, subtitle, instructorname,campustitle,time,degree;
        TextView finalexam, loadhrs, section, studentlisttext,hallname;
        LinearLayout coursecodelayout,campustitlelayout, finalexamlayout, loadhrslayout, section_layout, time_layout, instructorname_layout,halls_layout;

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
            hallname = itemView.findViewById(R.id.hallname);
            instructorname = itemView.findViewById(R.id.instructorname);
            studentlisttext = itemView.findViewById(R.id.studentlist);
            coursecodelayout = itemView.findViewById(R.id.course_code_layout);
            campustitlelayout = itemView.findViewById(R.id.campus_title_layout);
            finalexamlayout = itemView.findViewById(R.id.final_exam_layout);
            loadhrslayout = itemView.findViewById(R.id.load_hrs_layout);
            section_layout = itemView.findViewById(R.id.section_layout);
            time_layout = itemView.findViewById(R.id.time_layout);
            instructorname_layout = itemView.findViewById(R.id.instructorname_layout);
            halls_layout = itemView.findViewById(R.id.halls_layout);
        }
    }
}
