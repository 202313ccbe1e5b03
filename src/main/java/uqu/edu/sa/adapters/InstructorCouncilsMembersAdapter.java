/*
 * Inflates one card per member. On bind, it colours the card's strip by position and sets a
 * numbered label. The members list is read only for its size, so its entries never affect what a
 * row shows.
 */
package uqu.edu.sa.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import uqu.edu.sa.APIHandler.ResponseOracle.InstructorCouncilMember;
import uqu.edu.sa.R;

/**
 * Legacy member rows of a council (no drawer item reaches them). InstructorCouncilMember carries
 * no fields, so a row shows its number under the members label, in alternating colours.
 */
public class InstructorCouncilsMembersAdapter extends RecyclerView.Adapter<InstructorCouncilsMembersAdapter.ViewHolder> {

    private final Context context;
    private final ArrayList<InstructorCouncilMember> members;

    public InstructorCouncilsMembersAdapter(Context context, ArrayList<InstructorCouncilMember> members) {
        this.context = context;
        this.members = members;
    }

    @Override
    public int getItemCount() {
        return members.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.instructor_councils_details_attendance_item_card, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Even positions are gold and odd ones primary: position 0 is gold, 1 primary, 2 gold.
        holder.view.setBackgroundResource(position % 2 == 0 ? R.color.gold : R.color.colorPrimary);
        // The label is 1-based: position 0 shows the members label followed by " 1".
        holder.title.setText(context.getString(R.string.members) + " " + (position + 1));
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        View view;
        TextView title;

        ViewHolder(View itemView) {
            super(itemView);
            view = itemView.findViewById(R.id.view);
            title = itemView.findViewById(R.id.title);
        }
    }
}
