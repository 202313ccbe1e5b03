/*
 * Shows council entries as tappable cards in a RecyclerView, and colours each row gold or primary
 * by the parity of its position. onBindViewHolder fills a title and role line from each item and
 * sets two click targets: the card opens the sessions screen, and the info icon opens the details
 * screen with a flag taken from the row's type. The list passed in is held by reference, so the
 * fragment fills that same list and then notifies the adapter.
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

import uqu.edu.sa.APIHandler.Response.CouncilsCommiteeResponse;
import uqu.edu.sa.R;
import uqu.edu.sa.features.CouncilsDetails.mvp.ui.activity.CouncilsDetailsActivity;
import uqu.edu.sa.features.Sessions.mvp.ui.activity.SessionsActivityTabs;

public class CouncilAdapter extends RecyclerView.Adapter<CouncilAdapter.ViewHolder> {

    /**
     * TYPE_GOLD marks even positions and TYPE_TURQUOISE marks odd ones.
     */
    static final int TYPE_GOLD = 0;
    static final int TYPE_TURQUOISE = 1;
    Context context;
    /**
     * This is shared with the fragment that created the adapter, which clears and refills it in
     * place.
     */
    ArrayList<CouncilsCommiteeResponse.Data> contents;

    public CouncilAdapter(Context context, ArrayList<CouncilsCommiteeResponse.Data> contents) {
        this.context = context;
        this.contents = contents;
    }

    @Override
    public int getItemViewType(int position) {

        // Example: position 0 is gold, position 1 is turquoise, and position 2 is gold again. An
        // empty list never reaches this method.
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
        // Rows use council_item, which must contain every ID the ViewHolder looks up.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.council_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {


        // A position past the list's size would throw IndexOutOfBoundsException; RecyclerView only
        // asks for positions below getItemCount.
        final CouncilsCommiteeResponse.Data council = contents.get(position);

        int viewType = getItemViewType(position);

        // The colour is reapplied on each bind because RecyclerView reuses holders across
        // positions.
        switch (viewType) {
            case TYPE_GOLD:
                holder.view.setBackgroundResource(R.color.gold);
                break;
            case TYPE_TURQUOISE:
                holder.view.setBackgroundResource(R.color.colorPrimary);
                break;
        }

        // Example: councilId 12 with name "Board" shows as "12 - Board".
        holder.council_title.setText(council.getCouncilId() + " - " + council.getName());
        holder.council_boss.setText(council.getRoleName());

        // The card tap opens the sessions screen with 2 and this item for both row types.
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
        // The info icon opens the details screen with 1 as the second argument, and with 1 for
        // even rows or 2 for odd rows as the last one.
        holder.info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                int viewType = getItemViewType(position);

                switch (viewType) {
                    case TYPE_GOLD:
                        CouncilsDetailsActivity.start(context, 1, council,1);
                        break;

                    case TYPE_TURQUOISE:

                        CouncilsDetailsActivity.start(context, 1, council,2);

                        break;
                }
                }
        });

    }

    /**
     * Caches the row's child views so each bind only sets text, colour and listeners.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        View view;
        CardView card;
        TextView council_title, council_boss;
        ImageView info;


        ViewHolder(View itemView) {

            super(itemView);
            // If any of these IDs is missing from council_item, the field stays null and binding
            // throws.
            view = itemView.findViewById(R.id.view);
            card = itemView.findViewById(R.id.card);
            council_title = itemView.findViewById(R.id.tv_council_title);
            council_boss = itemView.findViewById(R.id.tv_council_boss);
            info = itemView.findViewById(R.id.img_inf);

        }
    }
}
