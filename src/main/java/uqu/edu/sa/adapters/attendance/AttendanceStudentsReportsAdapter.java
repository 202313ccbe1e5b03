/*
 * Lists attendance courses as cards for the reports flow, using the same layout and fields as the
 * course list. Each card shows the name and code, a section label, the activity description and
 * the campus. Tapping a card opens the student reports screen for that course, but only when its
 * course number is not zero. Row colour alternates between gold and the primary colour by row
 * parity. Every text view is filled on every bind, so recycled cards show only current data.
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

import uqu.edu.sa.Model.AttendanceCoursesItem;
import uqu.edu.sa.R;
import uqu.edu.sa.activities.AttendenceReportsStudentsActivity;

public class AttendanceStudentsReportsAdapter extends RecyclerView.Adapter<AttendanceStudentsReportsAdapter.ViewHolder> {

    Context context;
    /**
     * This list sets both the row count and each card's content; the adapter keeps the reference
     * it was given rather than a copy.
     */
    List<AttendanceCoursesItem> attendanceCoursesItems;

    static final int TYPE_GOLD = 0;
    static final int TYPE_TURQUOISE = 1;

    public AttendanceStudentsReportsAdapter(Context context, ArrayList<AttendanceCoursesItem> attendanceCoursesItems) {
        this.context = context;
        this.attendanceCoursesItems = attendanceCoursesItems;
    }

    /**
     * For example, row 4 is gold and row 5 is turquoise, because 5 % 2 is 1.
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
        return attendanceCoursesItems.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // One layout serves both view types, and the bind step tells them apart only by background
        // colour.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.managerial_services_item_card, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // The type comes from the position again here rather than from the holder, which gives the
        // same answer for this row.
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
        // A course with name Physics and code 202 reads "Physics - 202".
        holder.net_salary.setText(attendanceCoursesItems.get(position).getCourse_name() + " - "+attendanceCoursesItems.get(position).getCourse_code());
        // The localized section label is joined directly to the section number; any spacing has to
        // come from the resource text.
        holder.date.setText(context.getResources().getString(R.string.section) + String.valueOf(attendanceCoursesItems.get(position).getSection()));
        holder.banktitle.setText(String.valueOf(attendanceCoursesItems.get(position).getActivity_desc()));
        holder.account_no.setText(String.valueOf(attendanceCoursesItems.get(position).getCampus()));
        holder.card_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Courses whose number is 0 are shown but cannot be tapped through, so the reports
                // screen only ever gets courses with a non-zero number.
                if(attendanceCoursesItems.get(position).getCourse_no()!=0) {
                    // The item is read again at click time using the position captured when the
                    // card was bound.
                    AttendenceReportsStudentsActivity.start(context,attendanceCoursesItems.get(position));
                }
            }
        });
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        View view;
            CardView card_layout ;
            TextView net_salary;
            TextView date;
            TextView banktitle;
            TextView account_no;
        ViewHolder(View view) {
            super(view);
            // The colour set in the bind step lands on this inner child with id view, not on the
            // card root.
            this.view = view.findViewById(R.id.view);
                 card_layout = view.findViewById(R.id.card);
             net_salary = view.findViewById(R.id.net_salary);
             date = view.findViewById(R.id.date);
             banktitle = view.findViewById(R.id.bankname);
             account_no = view.findViewById(R.id.banknumber);
        }
    }

}
