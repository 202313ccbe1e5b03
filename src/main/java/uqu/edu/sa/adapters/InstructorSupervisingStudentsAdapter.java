/*
 * Lists the students supervised in one semester as cards in a RecyclerView, with colours
 * alternating by position. Each card shows the student name, with the thesis title on a second
 * line when there is one, and also the faculty and major. Tapping a card opens the reports screen
 * for the stored semester id and that student's id.
 */
package uqu.edu.sa.adapters;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import uqu.edu.sa.APIHandler.ResponseOracle.InstructorsSupervisingStudentsResponse;
import uqu.edu.sa.R;
import uqu.edu.sa.activities.InstructorSupervisingReportsActivity;

public class InstructorSupervisingStudentsAdapter extends RecyclerView.Adapter<InstructorSupervisingStudentsAdapter.ViewHolder> {

    List<InstructorsSupervisingStudentsResponse.Data> contents;
    Context context;
    /**
     * This one semester id is passed along with every student's id when a card is tapped.
     */
    int semsterId;
    static final int TYPE_GOLD = 0;
    static final int TYPE_TURQUOISE = 1;

    public InstructorSupervisingStudentsAdapter(Context context, int semsterId, ArrayList<InstructorsSupervisingStudentsResponse.Data> contents) {
        this.context = context;
        this.semsterId = semsterId;
        this.contents = contents;
    }


    @Override
    public int getItemViewType(int position) {
        // Alternate card colours by row
        return (position % 2 != 0) ? TYPE_TURQUOISE : TYPE_GOLD;
    }

    @Override
    public int getItemCount() {
        return contents.size();
    }

    @Override
    public InstructorSupervisingStudentsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.instructor_semester_course_item_card, parent, false);
        return new InstructorSupervisingStudentsAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(InstructorSupervisingStudentsAdapter.ViewHolder holder, final int position) {
        // The colour is set on every bind so a recycled card does not keep the other row's colour.
        switch (getItemViewType(position)) {
            case TYPE_GOLD:
                holder.view.setBackgroundResource(R.color.gold);
                break;

            case TYPE_TURQUOISE:
                holder.view.setBackgroundResource(R.color.colorPrimary);
                break;
        }

        // The title is prefixed with a line break so it sits under the name. A null title
        // concatenates to a line break plus "null", which the check below turns into an empty
        // string, so the card then shows just the name.
        String thesisTitle = "\n" + contents.get(position).getThesis_title();
        if(thesisTitle.contains("null"))
            thesisTitle = "";


        // With a title present the first text reads name, line break, title; without one it reads
        // only the name.
        holder.course_name.setText(String.valueOf(contents.get(position).getStudent_name() + thesisTitle));
        holder.course_name.setGravity(Gravity.CENTER);
        holder.activity_desc.setText(String.valueOf(contents.get(position).getFaculty_name()));
        holder.activity_desc.setGravity(Gravity.CENTER);
        holder.campus.setText(String.valueOf(contents.get(position).getMajor_name()));
        holder.campus.setGravity(Gravity.CENTER);

        // The click reads the list at the position captured in this bind and passes that student's
        // id with the adapter's semester id.
        holder.card_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InstructorSupervisingReportsActivity.start(context,
                        semsterId,
                        contents.get(position).getStudent_id());
            }
        });
    }

    /**
     * Caches the card's child views once per inflated card so each bind only sets texts, colour
     * and listener.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        View view;
        CardView card_layout;
        TextView course_name, activity_desc, campus;

        ViewHolder(View itemView) {
            super(itemView);

            card_layout = itemView.findViewById(R.id.card);
            view = itemView.findViewById(R.id.view);
            course_name = itemView.findViewById(R.id.course_name);
            activity_desc = itemView.findViewById(R.id.activity_desc);
            campus = itemView.findViewById(R.id.campus);
        }
    }
}
