/*
 * Shows one course's lecture times for a single week and day as a list of cards. Each card shows
 * only its lecture time, and tapping it opens the student attendance screen. The course, week and
 * day are taken once in the constructor and passed on unchanged with every tap. Row colour
 * alternates between gold and the primary colour by whether the position is even or odd.
 */
package uqu.edu.sa.adapters.attendance;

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

import uqu.edu.sa.Model.AttendanceCourseTimeItem;
import uqu.edu.sa.Model.AttendanceCoursesItem;
import uqu.edu.sa.Model.SemesterDayItem;
import uqu.edu.sa.Model.SemesterWeekItem;
import uqu.edu.sa.R;
import uqu.edu.sa.activities.AttendanceStudentsActivity;

public class AttendanceCourseTimesAdapter extends RecyclerView.Adapter<AttendanceCourseTimesAdapter.ViewHolder> {

    private Context context;
    /**
     * Backs both the item count and each card's text; it is also handed whole to the student
     * screen on a tap, so that screen gets every time slot and not only the tapped one.
     */
    private List<AttendanceCourseTimeItem> contents;
    private AttendanceCoursesItem attendanceCoursesItem;
    /**
     * Holds a single day, not a list, despite its name; it only travels through to the student
     * screen.
     */
    private SemesterDayItem TabTitlesList;
    /**
     * Holds a single week; like the day, it is only passed on.
     */
    private SemesterWeekItem TabWeeksList;

    static final int TYPE_GOLD = 0;
    static final int TYPE_TURQUOISE = 1;

    public AttendanceCourseTimesAdapter(Context context, ArrayList<AttendanceCourseTimeItem> contents,
                                        AttendanceCoursesItem attendanceCoursesItem, SemesterWeekItem TabWeeksList
            , SemesterDayItem TabTitlesList) {
        this.context = context;
        this.contents = contents;
        this.attendanceCoursesItem = attendanceCoursesItem;
        this.TabWeeksList = TabWeeksList;
        this.TabTitlesList = TabTitlesList;
    }

    /**
     * Position 0 gives gold and position 3 gives turquoise, since 3 % 2 is 1; a negative odd
     * position would give -1, which still counts as odd.
     */
    @Override
    public int getItemViewType(int position) {
        //alternate the card design between odd and even rows
        if (position % 2 != 0) {
            return TYPE_TURQUOISE;
        } else {
            return TYPE_GOLD;
        }
    }

    @Override
    public int getItemCount() {
        return contents.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Both view types inflate the same card layout, so the type only changes the background
        // colour chosen at bind time.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.managerial_services_item_card, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // The type is worked out again from the position, so it always agrees with what
        // getItemViewType gave for the same row.
        int type = getItemViewType(position);

        //we will change view of the cards by type
        switch (type) {
            case TYPE_GOLD:
                holder.view.setBackgroundResource(R.color.gold);
                break;
            case TYPE_TURQUOISE:
                holder.view.setBackgroundResource(R.color.colorPrimary);
                break;
        }
        // String.valueOf turns the lecture time into text whatever type the getter returns.
        holder.net_salary.setText(String.valueOf(contents.get(position).getLecture_time()));
        // The three other text views are hidden on every bind because the card shows only the
        // time; a recycled card therefore never shows stale text in them.
        holder.date.setVisibility(View.GONE);
        holder.banktitle.setVisibility(View.GONE);
        holder.account_no.setVisibility(View.GONE);
        holder.card_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position was captured when the card was bound, so the click opens the item
                // that sat at that index at bind time.
                AttendanceStudentsActivity.start(context,contents,
                        contents.get(position),attendanceCoursesItem,
                        TabWeeksList,TabTitlesList);
            }
        });
    }

    /**
     * Looks up the card's child views once for each inflated card, so that binding does not search
     * the layout again.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        View view;
            CardView card_layout ;
            TextView net_salary;
            TextView date;
            TextView banktitle;
            TextView account_no;
        ViewHolder(View view) {
            super(view);
            // This is the child whose id is view, not the root item view, and the bind step
            // colours only this child.
            this.view = view.findViewById(R.id.view);
                 card_layout = view.findViewById(R.id.card);
             net_salary = view.findViewById(R.id.net_salary);
             date = view.findViewById(R.id.date);
             banktitle = view.findViewById(R.id.bankname);
             account_no = view.findViewById(R.id.banknumber);
        }
    }

}
