/*
 * Binds a list of specialty change requests to cards in a RecyclerView, one card per list item.
 * Each card's side strip is colored by row parity. The card is then filled with the request date,
 * the old faculty and major, and the new faculty and major; the from/to labels come from string
 * resources. The adapter keeps the caller's list reference, so changes to that list appear only
 * after the adapter is notified.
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

import uqu.edu.sa.Model.SpecialtyChangesItem;
import uqu.edu.sa.R;

public class SpeciatyChangesAdapter extends RecyclerView.Adapter<SpeciatyChangesAdapter.ViewHolder> {

    static final int TYPE_GOLD = 0;
    static final int TYPE_TURQUOISE = 1;
    Context context;
    List<SpecialtyChangesItem> contents;

    public SpeciatyChangesAdapter(Context context, ArrayList<SpecialtyChangesItem> contents) {
        this.context = context;
        this.contents = contents;
    }

    @Override
    public int getItemViewType(int position) {
        // Even positions map to TYPE_GOLD and odd ones to TYPE_TURQUOISE; for example, position 3
        // gives 3 % 2 = 1, so TYPE_TURQUOISE. Every type shares one layout in onCreateViewHolder,
        // so the type only chooses the strip color.
        return position % 2 != 0 ? TYPE_TURQUOISE : TYPE_GOLD;
    }

    @Override
    public int getItemCount() {
        return contents.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself; passing parent
        // still applies the layout params from the XML.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.speciaty_changes_item_card, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        // A color is set on every bind, so a recycled holder does not keep the previous row's
        // color.
        switch (viewType) {
            case TYPE_GOLD:
                holder.view.setBackgroundResource(R.color.gold);
                break;
            case TYPE_TURQUOISE:
                holder.view.setBackgroundResource(R.color.colorPrimary);
                break;
        }
        // For an object value, String.valueOf turns null into the text "null" rather than
        // throwing.
        holder.date.setText(String.valueOf(contents.get(position).getRequest_date()));
        // Stays empty when the old major is null, so that row's old major line is cleared instead
        // of showing stale text.
        String oldMajortext = "";
        if (contents.get(position).getOld_major_desc() != null) {
            oldMajortext = contents.get(position).getOld_major_desc();
            // strip the preparatory-year prefix from the old major name
            if (oldMajortext.contains("السنة التحضيرية -")) {
                // replace removes every occurrence of the prefix and keeps the text around it,
                // including any spacing.
                oldMajortext = oldMajortext.replace("السنة التحضيرية -", "");
            }
        }
        holder.fromspecialty.setText(context.getResources().getString(R.string.fromspecialty));
        holder.oldspecialty.setText(String.valueOf(contents.get(position).getOld_faculty_desc()));
        holder.oldmajor.setText(String.valueOf(oldMajortext));
        holder.tospecialty.setText(context.getResources().getString(R.string.tospecialty));
        holder.newspecialty.setText(String.valueOf(contents.get(position).getNew_faculty_desc()));
        holder.newmajor.setText(String.valueOf(contents.get(position).getNew_major_desc()));

    }

    class ViewHolder extends RecyclerView.ViewHolder {

        CardView card_layout;
        View view;
        TextView date;
        TextView fromspecialty;
        TextView oldspecialty;
        TextView oldmajor;
        TextView tospecialty;
        TextView newspecialty;
        TextView newmajor;
        TextView status;

        /**
         * Looks up each child view once per holder, so binding does not search the view tree
         * again.
         */
        ViewHolder(View itemView) {
            super(itemView);
            card_layout = itemView.findViewById(R.id.card);
            view = itemView.findViewById(R.id.view);
            date = itemView.findViewById(R.id.date);
            fromspecialty = itemView.findViewById(R.id.fromspecialty);
            oldspecialty = itemView.findViewById(R.id.oldspecialty);
            oldmajor = itemView.findViewById(R.id.oldmajor);
            tospecialty = itemView.findViewById(R.id.tospecialty);
            newspecialty = itemView.findViewById(R.id.newspecialty);
            newmajor = itemView.findViewById(R.id.newmajor);
            status = itemView.findViewById(R.id.status);
        }
    }
}
