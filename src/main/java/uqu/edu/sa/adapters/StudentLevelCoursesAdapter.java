/*
 * Turns a list of study plan level entries into cards from course_level_item_card and colors the
 * cards gold and primary in turn by row parity. The color is fixed when a holder is created, from
 * its view type. Binding then hands each entry to the CourseLevelCardView inside the card being
 * bound.
 */
package uqu.edu.sa.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import uqu.edu.sa.APIHandler.ResponseOracle.StudentStudyPlanLevelResponse;
import uqu.edu.sa.R;
import uqu.edu.sa.customview.CourseLevelCardView;

public class StudentLevelCoursesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Even positions get TYPE_GOLD and odd ones get TYPE_TURQUOISE, which is painted with
     * colorPrimary.
     */
    static final int TYPE_GOLD = 0;
    static final int TYPE_TURQUOISE = 1;
    List<StudentStudyPlanLevelResponse.Data> contents;
    Context context;
    /**
     * Reassigned on every onCreateViewHolder, so it refers only to the most recently created card.
     */
    private CourseLevelCardView courseLevelCardView;


    public StudentLevelCoursesAdapter(List<StudentStudyPlanLevelResponse.Data> contents, Context context) {
        this.contents = contents;
        this.context = context;

    }

    @Override
    public int getItemViewType(int position) {

        // Position 0 gives 0 % 2 = 0, so gold; position 3 gives 1, so turquoise.
        if (position % 2 != 0)
            return TYPE_TURQUOISE;
        return TYPE_GOLD;
    }

    @Override
    public int getItemCount() {

        return this.contents.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.course_level_item_card, parent, false);
        courseLevelCardView = itemView.findViewById(R.id.course_name);

        // Colors are set once here because RecyclerView reuses a holder only for items of the same
        // view type.
        switch (viewType) {
            case TYPE_GOLD:
                View viewGold = itemView.findViewById(R.id.view);
                View subView = itemView.findViewById(R.id.subview);
                viewGold.setBackgroundResource(R.color.gold);
                subView.setBackgroundResource(R.color.gold);
                // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is created.
                return new RecyclerView.ViewHolder(itemView) {

                };
            case TYPE_TURQUOISE:
                View viewGrey = itemView.findViewById(R.id.view);
                View subView_grey = itemView.findViewById(R.id.subview);
                viewGrey.setBackgroundResource(R.color.colorPrimary);
                subView_grey.setBackgroundResource(R.color.colorPrimary);
                return new RecyclerView.ViewHolder(itemView) {

                };


        }
        // Reached only for a view type other than the two that getItemViewType returns.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        StudentStudyPlanLevelResponse.Data content = contents.get(position);
        // bind into the card of the holder being bound, not the last one created
        CourseLevelCardView cardView = viewHolder.itemView.findViewById(R.id.course_name);
        cardView.setData(content, context);
        final int itemType = getItemViewType(position);
        switch (itemType) {

            case TYPE_GOLD:
                break;
            case TYPE_TURQUOISE:
                break;
        }
    }
}
