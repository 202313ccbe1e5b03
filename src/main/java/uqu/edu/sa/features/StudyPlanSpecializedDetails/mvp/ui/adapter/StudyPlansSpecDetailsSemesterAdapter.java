/*
 * Lists one semester's courses in a RecyclerView, one card per course showing its name, credit
 * hours and course code, each prefixed by a localized label. Every row uses the same layout, and
 * its button opens the description screen for the course bound to that row.
 */
package uqu.edu.sa.features.StudyPlanSpecializedDetails.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import uqu.edu.sa.APIHandler.Response.PlanCoursesResponse;
import uqu.edu.sa.R;
import uqu.edu.sa.features.StudyPlanSpecializedDetailsDesc.mvp.ui.activity.StudyPlanSpecializedDetailsDescActivity;

public class StudyPlansSpecDetailsSemesterAdapter extends RecyclerView.Adapter<StudyPlansSpecDetailsSemesterAdapter.ViewHolder> {
    Context context;

    List<PlanCoursesResponse.Courses> contents;
    private String[] splitter;
    static final int TYPE_GOLD = 0;
    static final int TYPE_TURQUOISE = 1;

    public StudyPlansSpecDetailsSemesterAdapter(Context context, List<PlanCoursesResponse.Courses> contents) {
        this.context = context;
        this.contents = contents;
    }

    /**
     * Returning the position itself makes every row its own view type, so RecyclerView reuses a
     * holder only for the same position; the value from the super call is not used, and
     * onCreateViewHolder ignores the type and always inflates the same layout.
     */
    @Override
    public int getItemViewType(int position) {
        super.getItemViewType(position);
        return position;
    }

    @Override
    public int getItemCount() {
        return contents.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.study_plan_spec_details_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The course is final so the click listener below can capture it; since each bind sets a
        // new listener, a reused holder opens the course now shown, not an earlier one.
        final PlanCoursesResponse.Courses course = contents.get(position);

        holder.name.setText(course.getName());
        // The text is the hours label, one space, then the hours value, so a three-hour course
        // reads as the label followed by " 3"; the code line below follows the same pattern.
        holder.total_hrs.setText(context.getString(R.string.hours) + " " + course.getCourseHrs());
        holder.id.setText(context.getString(R.string.subj_code) + " " + course.getCourseCode());

        holder.details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StudyPlanSpecializedDetailsDescActivity.start(context, course);
            }
        });
    }

    /**
     * Looks up the row's views once per inflated row so binding only sets text and listeners.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        CardView card_layout;
        TextView name, total_hrs, id;
        Button details;

        ViewHolder(View itemView) {
            super(itemView);

            card_layout = itemView.findViewById(R.id.card_plan);
            name = itemView.findViewById(R.id.tv_name);
            total_hrs = itemView.findViewById(R.id.tv_total_hr);
            id = itemView.findViewById(R.id.tv_id);
            details = itemView.findViewById(R.id.btn_show);
        }
    }
}
