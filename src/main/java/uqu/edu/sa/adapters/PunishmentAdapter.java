/*
 * Binds a list of PunishmentItem to cards built from the managerial_services_item_card layout.
 * Each card's stripe view alternates gold and colorPrimary by position. The card's views are
 * reused for this data: the penalty goes in the net_salary view, the issue date in date, the
 * getSem_desc text in the bankname view and the note in the banknumber view. Rows have no click
 * handling.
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

import uqu.edu.sa.Model.PunishmentItem;
import uqu.edu.sa.R;

public class PunishmentAdapter extends RecyclerView.Adapter<PunishmentAdapter.ViewHolder> {

    List<PunishmentItem> contents;
    Context context;
    /**
     * The two type values only choose the stripe colour; both types inflate the same layout.
     */
    static final int TYPE_GOLD = 0;
    static final int TYPE_TURQUOISE = 1;


    public PunishmentAdapter(Context context, ArrayList<PunishmentItem> list) {
        this.context = context;
        this.contents = list;
    }

    @Override
    public int getItemViewType(final int position) {
        // Parity decides the type: positions 0, 2, 4 are gold and 1, 3, 5 are turquoise.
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
        // The view type i is ignored because both types share one card layout.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.managerial_services_item_card, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        // The background is set on every bind, so a recycled card takes the colour of its new
        // position.
        final int type = getItemViewType(position);
        switch (type) {

            case TYPE_GOLD:
                holder.view.setBackgroundResource(R.color.gold);
                break;

            case TYPE_TURQUOISE:
                holder.view.setBackgroundResource(R.color.colorPrimary);
                break;
        }

        // Concatenating with "" turns the penalty into a String before it is shown.
        holder.net_salary.setText(contents.get(position).getPenalty() + "");
        holder.date.setText(contents.get(position).getIssue_date());
        holder.banktitle.setText(contents.get(position).getSem_desc());
        holder.account_no.setText(contents.get(position).getNote());


    }

    /**
     * Looks up the card's views once when it is inflated, so binding only sets their contents.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        CardView card_layout;
        TextView net_salary, banktitle, account_no, date;
        View view;

        ViewHolder(View itemView) {
            super(itemView);
            card_layout = itemView.findViewById(R.id.card);
            view = itemView.findViewById(R.id.view);
            net_salary = itemView.findViewById(R.id.net_salary);
            date = itemView.findViewById(R.id.date);
            banktitle = itemView.findViewById(R.id.bankname);
            account_no = itemView.findViewById(R.id.banknumber);


        }
    }
}
