/*
 * Shows one card per study plan with its degree name, study type and gender type. Tapping the card
 * or its button opens StudyPlanSpecializedDetailsActivity for that plan and passes spec along
 * unchanged. The list is used as given, so the caller owns it and must notify the adapter of any
 * change.
 */
package uqu.edu.sa.features.StudyPlanSpecialized.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import uqu.edu.sa.APIHandler.Response.PlansScDegreeResponse;
import uqu.edu.sa.R;
import uqu.edu.sa.features.StudyPlanSpecializedDetails.mvp.ui.activity.StudyPlanSpecializedDetailsActivity;

/**
 * Lists the plans of one major (degree, study type, gender type); a row opens the plan's semesters.
 */
public class StudyPlansSpecAdapter extends RecyclerView.Adapter<StudyPlansSpecAdapter.ViewHolder> {
    Context context;
    List<PlansScDegreeResponse.Plans> contents;
    /**
     * Passed through untouched to every details screen this adapter opens.
     */
    private String spec;

    public StudyPlansSpecAdapter(Context context, List<PlansScDegreeResponse.Plans> contents, String spec) {
        this.context = context;
        this.contents = contents;
        this.spec = spec;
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
        final PlansScDegreeResponse.Plans plan = contents.get(position);
        holder.name.setText(plan.getDegreename());
        holder.studyType.setText(plan.getStudyTypeName());
        holder.genderType.setText(plan.getGenderTypeName());
        // One listener serves both the card and its button. It captures this row's plan, so each
        // row opens its own plan even after rows are recycled and rebound.
        View.OnClickListener open = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StudyPlanSpecializedDetailsActivity.start(context, plan, spec);
            }
        };
        holder.card_layout.setOnClickListener(open);
        holder.details.setOnClickListener(open);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        CardView card_layout;
        TextView name, studyType, genderType;
        Button details;

        ViewHolder(View itemView) {
            super(itemView);
            card_layout = itemView.findViewById(R.id.card_plan);
            name = itemView.findViewById(R.id.tv_name);
            // The layout views with ids tv_id and tv_total_hr hold the study type and the gender
            // type here.
            studyType = itemView.findViewById(R.id.tv_id);
            genderType = itemView.findViewById(R.id.tv_total_hr);
            details = itemView.findViewById(R.id.btn_show);
        }
    }
}
