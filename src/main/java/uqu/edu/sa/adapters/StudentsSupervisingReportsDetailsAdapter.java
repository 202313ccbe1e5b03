/*
 * Shows the entries of a supervising report as cards with colour strips that alternate between
 * gold and the primary colour. Each card shows the entry's instructor name, remarks and expected
 * semester. Tapping a card passes the whole entry object to the supervising reports screen, not
 * just an id.
 */
package uqu.edu.sa.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import uqu.edu.sa.APIHandler.ResponseOracle.StudentsSupervisingReportsDetailsResponse;
import uqu.edu.sa.R;
import uqu.edu.sa.activities.StudentsSupervisingReportsActivity;

public class StudentsSupervisingReportsDetailsAdapter extends RecyclerView.Adapter<StudentsSupervisingReportsDetailsAdapter.ViewHolder> {
    List<StudentsSupervisingReportsDetailsResponse.Data> contents;
    Context context;
    int semsterId;
    static final int TYPE_GOLD = 0;
    static final int TYPE_TURQUOISE = 1;

    public StudentsSupervisingReportsDetailsAdapter(Context context, int semsterId, ArrayList<StudentsSupervisingReportsDetailsResponse.Data> contents) {
        this.context = context;
        this.contents = contents;
        this.semsterId=semsterId;

    }

    @Override
    public int getItemViewType(int position) {

        // Position parity picks the strip colour: position 0 is TYPE_GOLD, position 1 is
        // TYPE_TURQUOISE, and position 2 is gold again.
        if (position % 2 != 0) return TYPE_TURQUOISE;
        return TYPE_GOLD;

    }

    @Override
    public int getItemCount() {
        return contents.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // Both view types share this layout. Its course_name, activity_desc and campus fields are
        // filled with other data when the card is bound.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.instructor_semester_course_item_card, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // The switch covers both values that getItemViewType can return, so every bound card has
        // its strip colour reset, including a recycled one.
        switch (getItemViewType(position)) {

            case TYPE_GOLD:
                holder.view.setBackgroundResource(R.color.gold);
                break;

            case TYPE_TURQUOISE:
                holder.view.setBackgroundResource(R.color.colorPrimary);
                break;

        }
        // All three texts are rewritten on every bind, which replaces whatever a recycled card
        // showed before. String.valueOf turns each value into display text.
        holder.course_name.setText(String.valueOf(contents.get(position).getInstructor_name()));
        holder.activity_desc.setText(String.valueOf(contents.get(position).getRemarks()));
        holder.campus.setText(String.valueOf(contents.get(position).getExpected_semester()));

        // The listener looks up the entry when the card is tapped, using the position captured at
        // bind time, and hands the full Data object to the activity.
        holder.card_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StudentsSupervisingReportsActivity.start(context,contents.get(position));

            }
        });


    }

    /**
     * Holds the card, its strip and three text views, which are looked up once for each inflated
     * card.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        CardView card_layout;
        View view;
        TextView course_name, activity_desc,campus;


        ViewHolder(View itemView) {
            super(itemView);
            card_layout = itemView.findViewById(R.id.card);
            view = itemView.findViewById(R.id.view);
            course_name=itemView.findViewById(R.id.course_name);
            activity_desc=itemView.findViewById(R.id.activity_desc);
            campus=itemView.findViewById(R.id.campus);



        }


    }
}
