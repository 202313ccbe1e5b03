/*
 * Shows committee entries as tappable cards in a RecyclerView, with backgrounds alternating by
 * row. getItemViewType derives a type from the row's parity, and onBindViewHolder uses that type
 * to colour the row and to pick the last argument sent to the details screen. The adapter keeps
 * the list passed to its constructor by reference, so the owning fragment refills that same list
 * and then calls notifyDataSetChanged to show new data.
 */
package uqu.edu.sa.features.Councils.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import uqu.edu.sa.APIHandler.Response.CouncilsCommiteeResponse;
import uqu.edu.sa.R;
import uqu.edu.sa.features.CouncilsDetails.mvp.ui.activity.CouncilsDetailsActivity;
import uqu.edu.sa.features.Sessions.mvp.ui.activity.SessionsActivityTabs;

public class CommitteeAdapter extends RecyclerView.Adapter<CommitteeAdapter.ViewHolder> {

    /**
     * Even rows take TYPE_GOLD and odd rows take TYPE_TURQUOISE; no other type is ever produced.
     */
    static final int TYPE_GOLD = 0;
    static final int TYPE_TURQUOISE = 1;
    Context context;
    /**
     * This is the caller's list object, not a copy, so changes made to it by the fragment show up
     * here once the adapter is notified.
     */
    List<CouncilsCommiteeResponse.Data> contents;

    public CommitteeAdapter(Context context, ArrayList<CouncilsCommiteeResponse.Data> contents) {
        this.context = context;
        this.contents = contents;
    }

    @Override
    public int getItemViewType(int position) {

        // Example: position 4 gives 4 % 2 = 0, so TYPE_GOLD; position 5 gives 1, so
        // TYPE_TURQUOISE.
        if (position % 2 == 0)
            return TYPE_GOLD;
        else
            return TYPE_TURQUOISE;
    }

    @Override
    public int getItemCount() {
        return contents.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing the parent
        // still lets the layout's own params apply.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.committee_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {


        // The position and item are captured as finals by the click listeners below, so each
        // listener acts on the row it was bound for.
        final CouncilsCommiteeResponse.Data council = contents.get(position);

        int viewType = getItemViewType(position);

        // The background is set again on every bind because recycled holders keep their old
        // colour; a holder that was gold can be reused for an odd row.
        switch (viewType) {
            case TYPE_GOLD:
                holder.view.setBackgroundResource(R.color.gold);
                break;
            case TYPE_TURQUOISE:
                holder.view.setBackgroundResource(R.color.colorPrimary);
                break;
        }

        // The title is built as "<councilId> - <name>", for example "7 - Finance" for id 7.
        holder.council_title.setText(council.getCouncilId() + " - " + council.getName());
        holder.council_boss.setText(council.getRoleName());

        // Tapping the card opens the sessions screen with 2 and this item, and it does so for
        // either row type.
        holder.card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                int viewType = getItemViewType(position);

                switch (viewType) {
                    case TYPE_GOLD:
                        SessionsActivityTabs.start(context, 2, council);
                        break;

                    case TYPE_TURQUOISE:
                        SessionsActivityTabs.start(context, 2, council);
                        break;
                }
            }
        });

        // Tapping the info icon opens the details screen with 2 and this item, plus 1 for even
        // rows and 2 for odd rows. Example: row 3 is turquoise, so 2 is passed.
        holder.info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                int viewType = getItemViewType(position);

                switch (viewType) {
                    case TYPE_GOLD:
                        CouncilsDetailsActivity.start(context, 2, council, 1);

                        break;

                    case TYPE_TURQUOISE:

                        CouncilsDetailsActivity.start(context, 2, council, 2);

                        break;
                }

            }
        });

    }

    /**
     * Looks up the row's views once when the row is inflated, so binding doesn't search the view
     * tree again.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        View view;
        CardView card;
        TextView council_title, council_boss;
        ImageView info;


        ViewHolder(View itemView) {

            super(itemView);
            // Every ID must exist in committee_item; findViewById returns null for a missing one,
            // and the bind calls would then throw NullPointerException.
            view = itemView.findViewById(R.id.view);
            card = itemView.findViewById(R.id.card);
            council_title = itemView.findViewById(R.id.tv_council_title);
            council_boss = itemView.findViewById(R.id.tv_council_boss);
            info = itemView.findViewById(R.id.img_inf);


        }
    }
}
