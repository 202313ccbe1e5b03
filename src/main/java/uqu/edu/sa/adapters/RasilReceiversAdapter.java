/*
 * Shows each RasilReciversItem as a card with its name and a status line. The Value map turns the
 * numeric status into a label for display. Every card gets the colorPrimary background first. When
 * the map has entries, a status of 7 turns the stripe greydark, and any other status colours both
 * texts colorPrimary. If no map key matches the status, the raw "status | id" text stays.
 */
package uqu.edu.sa.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import uqu.edu.sa.Model.RasilReciversItem;
import uqu.edu.sa.R;

public class RasilReceiversAdapter extends RecyclerView.Adapter<RasilReceiversAdapter.ViewHolder> {

    List<RasilReciversItem> contents;
    Context context;
    static final int TYPE_GOLD = 0;
    static final int TYPE_TURQUOISE = 1;
    /**
     * Every key must parse as an integer. Integer.valueOf throws NumberFormatException during
     * binding otherwise.
     */
    Map<String, String>Value;

    public RasilReceiversAdapter(Context context, ArrayList<RasilReciversItem> list, Map<String,String>Value) {
        this.context = context;
        this.contents = list;
        this.Value = Value;
    }

    @Override
    public int getItemViewType(final int position) {
        if (position % 2 != 0) {
            return TYPE_TURQUOISE;
        } else {
            return TYPE_GOLD;
        }
    }

    @Override
    public int getItemCount() {
        return contents.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.send_notification_receivers_item_card, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        // Both view types give the same colorPrimary background here. Setting it at the start of
        // every bind clears a greydark background left on a recycled card.
        final int type = getItemViewType(position);
        switch (type) {

            case TYPE_GOLD:
                holder.view.setBackgroundResource(R.color.colorPrimary);
                break;

            case TYPE_TURQUOISE:
                holder.view.setBackgroundResource(R.color.colorPrimary);
                break;
        }

        holder.name.setText(String.valueOf(contents.get(position).getName()));
        // Default text is status, then id, for example "3 | 42". It remains when the map is empty
        // or no key equals the status.
        holder.status.setText(String.valueOf(contents.get(position).getStatus() + " | " + contents.get(position).getId()));

        // Value maps status codes to their display labels
        for(int i = 0;i < Value.size();i++ ) {

            // Runs only when Value has entries, so with an empty map the colours below are never
            // applied.
            for (Map.Entry<String, String> entry : Value.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                // This check doesn't depend on the entry, so every pass over the map gives the
                // same result for the card.
                if(contents.get(position).getStatus() != 7){
                    holder.name.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                    holder.status.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                }else{
                    holder.view.setBackgroundResource(R.color.greydark);
                }
                // A match rewrites the line with the id first: status 3, id 42 and entry "3" → "X"
                // give "42 | X".
                if(contents.get(position).getStatus() == Integer.valueOf(key)){
                    holder.status.setText(String.valueOf(contents.get(position).getId() + " | " + value));

                }

            }
        }




    }

    /**
     * Holds the card's views, found once when the card is inflated.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        CardView card_layout;
        TextView name, status;
        View view;

        ViewHolder(View itemView) {
            super(itemView);
            view = itemView.findViewById(R.id.view);
            card_layout = itemView.findViewById(R.id.card);
            name = itemView.findViewById(R.id.name);
            status = itemView.findViewById(R.id.status);


        }
    }
}
