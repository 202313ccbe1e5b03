/*
 * Shows a student's attendance history, one row per record, with the status text, "day / date", an
 * optional lecture time, the week number and a status icon chosen by code. Codes 0 to 3 select
 * presence_sm, absence_sm, apologized or late, and any other code uses presence_sm. Rows alternate
 * the strip colour by position parity, with one layout for all rows.
 */
package uqu.edu.sa.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import uqu.edu.sa.Model.AttendanceStudentsDetailsItem;
import uqu.edu.sa.R;

public class AttendanceStudentsDetailsAdapter extends RecyclerView.Adapter<AttendanceStudentsDetailsAdapter.ViewHolder> {
    Context context;
    List<AttendanceStudentsDetailsItem> contents;

    /**
     * The two types only choose the strip colour; both inflate the same layout.
     */
    static final int TYPE_GOLD = 0, TYPE_TURQUOISE = 1;

    public AttendanceStudentsDetailsAdapter(Context context, ArrayList<AttendanceStudentsDetailsItem> contents) {
        this.context = context;
        this.contents = contents;
    }

    @Override
    public int getItemViewType(int position) {
        // Even positions such as 0 and 2 get gold, and odd positions get colorPrimary.
        if (position % 2 == 0)
            return TYPE_GOLD;
        else
            return TYPE_TURQUOISE;
    }

    @Override
    public int getItemCount() {
        return contents.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.student_absence_details_item, parent, false);
        return new ViewHolder(v);

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The colour is set on every bind because holders are reused across positions of the same
        // type.
        final int viewType = getItemViewType(position);

        switch (viewType) {
            case TYPE_GOLD:
                holder.view.setBackgroundResource(R.color.gold);
                break;
            case TYPE_TURQUOISE:
                holder.view.setBackgroundResource(R.color.colorPrimary);
                break;
        }

        holder.tv_absence_status.setText(String.valueOf(contents.get(position).getStatus_desc()));
        holder.tv_date.setText(contents.get(position).getDay_name() + " / " +
                                    contents.get(position).getLecture_date());
        // A null lecture time hides the field. Setting GONE explicitly matters because a reused
        // holder may still be VISIBLE from an earlier item.
        if (contents.get(position).getLecture_time()!=null) {
            holder.tv_lec_time.setVisibility(View.VISIBLE);
            holder.tv_lec_time.
                    setText(context.getString(R.string.lec_time) + " : " +
                            contents.get(position).getLecture_time());
        }
        else {
            holder.tv_lec_time.setVisibility(View.GONE);;
        }
        holder.tv_week_number.
                setText(context.getString(R.string.week_num) + " : " +
                        contents.get(position).getWeek_no());

        // An unknown code falls to the final else and shows the same icon as code 0.
        if (contents.get(position).getStatus()==0){
            holder.img_absence_status.setBackground(context.getResources().getDrawable(R.drawable.presence_sm));

        }else if (contents.get(position).getStatus()==1){
            holder.img_absence_status.setBackground(context.getResources().getDrawable(R.drawable.absence_sm));
        }
        else if(contents.get(position).getStatus()==2){
            holder.img_absence_status.setBackground(context.getResources().getDrawable(R.drawable.apologized));
        }
        else if (contents.get(position).getStatus()==3){
            holder.img_absence_status.setBackground(context.getResources().getDrawable(R.drawable.late));
        }else {
            holder.img_absence_status.setBackground(context.getResources().getDrawable(R.drawable.presence_sm));
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_absence_status;
        ImageView img_absence_status;
        TextView tv_date;
        TextView tv_lec_time;
        TextView tv_week_number;
        CardView card_layout;
        View view;

        ViewHolder(View v) {
            super(v);
            card_layout = v.findViewById(R.id.card);
            view = v.findViewById(R.id.view);
            img_absence_status = v.findViewById(R.id.img_absence_status);
            tv_absence_status = v.findViewById(R.id.tv_absence_status);
            tv_lec_time = v.findViewById(R.id.tv_lec_time);
            tv_date = v.findViewById(R.id.tv_date);
            tv_week_number = v.findViewById(R.id.tv_week_number);
        }
    }
}
