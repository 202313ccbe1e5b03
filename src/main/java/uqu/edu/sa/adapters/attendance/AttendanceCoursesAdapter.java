/*
 * Lists attendance courses as cards, each showing the course name and code, a section label, the
 * activity description and the campus. Tapping a card opens the weeks-and-days screen for that
 * course, but only when its course number is not zero. Row colour alternates between gold and the
 * primary colour by whether the position is even or odd. All four text views are filled on every
 * bind, so recycled cards never keep old text.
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
import uqu.edu.sa.activities.AttendanceWeeksanddaysActivity;

public class AttendanceCoursesAdapter extends RecyclerView.Adapter<AttendanceCoursesAdapter.ViewHolder> {

    Context context;
    List<AttendanceCoursesItem> contents;

    static final int TYPE_GOLD = 0;
    static final int TYPE_TURQUOISE = 1;

    public AttendanceCoursesAdapter(Context context, ArrayList<AttendanceCoursesItem> contents ) {
        this.context = context;
        this.contents = contents;
    }

    /**
     * For example, row 0 is gold, row 1 is turquoise and row 2 is gold again.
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
        // The same card layout serves both types; only the background set in the bind step
        // differs.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.managerial_services_item_card, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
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
        // For a course named Math with code 101, this shows "Math - 101".
        holder.net_salary.setText(contents.get(position).getCourse_name() + " - "+contents.get(position).getCourse_code());
        // The section label from resources is joined straight to the number with no separator, so
        // any space must already be in the string resource.
        holder.date.setText(context.getResources().getString(R.string.section) + String.valueOf(contents.get(position).getSection()));
        // String.valueOf is used so that values which are not strings still show as text.
        holder.banktitle.setText(String.valueOf(contents.get(position).getActivity_desc()));
        holder.account_no.setText(String.valueOf(contents.get(position).getCampus()));
        holder.card_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A course number of 0 makes the tap do nothing, so such courses never reach the
                // weeks-and-days screen.
                if(contents.get(position).getCourse_no()!=0) {
                    AttendanceWeeksanddaysActivity.start(context,contents.get(position));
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
            // Only this child view, with id view, gets the alternating colour; the root card is
            // not recoloured.
            this.view = view.findViewById(R.id.view);
                 card_layout = view.findViewById(R.id.card);
             net_salary = view.findViewById(R.id.net_salary);
             date = view.findViewById(R.id.date);
             banktitle = view.findViewById(R.id.bankname);
             account_no = view.findViewById(R.id.banknumber);
        }
    }

}
