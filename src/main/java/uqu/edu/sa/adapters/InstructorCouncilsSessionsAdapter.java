/*
 * Shows one session card per entry of the given council list in a RecyclerView, reusing the
 * councils card layout with card colours alternating by position. The card content is fixed: a
 * numbered title, a constant subtitle, constant date and status texts and a hidden description.
 * The entries themselves only set how many cards appear, and tapping the details label opens the
 * council details screen.
 */
package uqu.edu.sa.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import uqu.edu.sa.APIHandler.ResponseOracle.InstructorCouncilsResponse;
import uqu.edu.sa.R;
import uqu.edu.sa.activities.InstructorCouncilsDetailsActivity;

public class InstructorCouncilsSessionsAdapter extends RecyclerView.Adapter<InstructorCouncilsSessionsAdapter.ViewHolder> {


    ArrayList<InstructorCouncilsResponse> courses;
    int councilId;
    Context context;
    static final int TYPE_GOLD = 0;
    static final int TYPE_TURQUOISE = 1;

    public InstructorCouncilsSessionsAdapter(Context context, int councilId,
                                             ArrayList<InstructorCouncilsResponse> courses) {
        this.courses = courses;
        this.councilId = councilId;
        this.context = context;
    }


    @Override
    public int getItemViewType(int position) {
        // Alternate card colours by row
        return (position % 2 != 0) ? TYPE_TURQUOISE : TYPE_GOLD;
    }

    @Override
    public int getItemCount() {
        // The count equals the list size, so the list must not be null.
        return courses.size();
    }

    @Override
    public InstructorCouncilsSessionsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.collapse_instructor_councils_item_card, parent, false);
        return new InstructorCouncilsSessionsAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        // Both coloured strips are reset on every bind since holders are recycled across
        // positions.
        switch (getItemViewType(position)) {
            case TYPE_GOLD:
                holder.view.setBackgroundResource(R.color.gold);
                holder.mSubView.setBackgroundResource(R.color.gold);
                break;

            case TYPE_TURQUOISE:
                holder.view.setBackgroundResource(R.color.colorPrimary);
                holder.mSubView.setBackgroundResource(R.color.colorPrimary);
                break;
        }
        // Numbering is 1-based with no space: position 0 shows "Session1".
        holder.title.setText("Session" + (position + 1));
        holder.subtitle.setText("Description");
        // The description view is hidden on every bind, so a recycled card never shows it.
        holder.desc.setVisibility(View.GONE);
        holder.date.setText("30 / 03 / 1991");
        holder.status.setText("Available");

        // A new listener replaces the previous one on each bind; the details screen gets only the
        // context.
        holder.details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InstructorCouncilsDetailsActivity.start(context);
            }
        });

    }


    /**
     * Looks up the card's child views once per inflated card.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        View view, mSubView;
        TextView title, subtitle, desc, date, status, details;

        ViewHolder(View itemView) {
            super(itemView);

            view = itemView.findViewById(R.id.view);
            mSubView = itemView.findViewById(R.id.subview);

            title = itemView.findViewById(R.id.title);
            subtitle = itemView.findViewById(R.id.subtitle);
            desc = itemView.findViewById(R.id.desc);
            date = itemView.findViewById(R.id.date);
            status = itemView.findViewById(R.id.status);
            details = itemView.findViewById(R.id.details);

        }
    }
}
