/*
 * Shows each RewardDetailsItem in the shared managerial card, with the stripe alternating gold and
 * colorPrimary by position. Only the amount, formatted with the currency string, and the item
 * description are shown. The account and date views are hidden on every card. Rows have no click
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

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import uqu.edu.sa.Model.RewardDetailsItem;
import uqu.edu.sa.R;

public class RewardsDetailsAdapter extends RecyclerView.Adapter<RewardsDetailsAdapter.ViewHolder> {

    List<RewardDetailsItem> contents;
    Context context;
    static final int TYPE_GOLD = 0;
    static final int TYPE_TURQUOISE = 1;


    public RewardsDetailsAdapter(Context context, ArrayList<RewardDetailsItem> list) {
        this.context = context;
        this.contents = list;
    }

    @Override
    public int getItemViewType(final int position) {
        // Parity decides the stripe: even positions gold, odd positions colorPrimary.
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
        // The view type is ignored; every row uses the same card layout.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.managerial_services_item_card, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        // Setting the background on each bind keeps recycled cards matched to their new position.
        final int type = getItemViewType(position);
        switch (type) {

            case TYPE_GOLD:
                holder.view.setBackgroundResource(R.color.gold);
                break;

            case TYPE_TURQUOISE:
                holder.view.setBackgroundResource(R.color.colorPrimary);
                break;
        }


            // US formatting with at least two decimals, so an amount of 50 shows as "50.00"
            // followed by the currency string.
            NumberFormat format = NumberFormat.getNumberInstance(Locale.US);
            format.setMinimumFractionDigits(2);
            holder.net_salary.setText(format.format(contents.get(position).getAmount()) + context.getResources().getString(R.string.currenry) + "");


      // A null description hides its view entirely; VISIBLE is set again for a non-null one, since
      // the card may have been hidden earlier.
      if(contents.get(position).getItem_desc() !=null){
          holder.banktitle.setVisibility(View.VISIBLE);
          holder.banktitle.setText(contents.get(position).getItem_desc());
      }else {
          holder.banktitle.setVisibility(View.GONE);
      }

            // This list never shows the account and date views, so hiding them on every bind keeps
            // them hidden on reused cards too.
            holder.account_no.setVisibility(View.GONE);
            holder.date.setVisibility(View.GONE);




    }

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
