/*
 * Shows each RewardsItem as a card: the net amount with the currency string, the month and year,
 * the bank when present and the account number. Stripe colours alternate gold and colorPrimary by
 * position. Tapping a card opens RewardDetailsActivity with that row's month and year, so one card
 * leads to the detailed view of that period.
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

import uqu.edu.sa.Model.RewardsItem;
import uqu.edu.sa.R;
import uqu.edu.sa.activities.RewardDetailsActivity;

public class RewardsAdapter extends RecyclerView.Adapter<RewardsAdapter.ViewHolder> {

    List<RewardsItem> contents;
    Context context;
    static final int TYPE_GOLD = 0;
    static final int TYPE_TURQUOISE = 1;


    public RewardsAdapter(Context context, ArrayList<RewardsItem> list) {
        this.context = context;
        this.contents = list;
    }

    @Override
    public int getItemViewType(final int position) {
        // Odd positions get the turquoise type and even positions gold; the type only picks the
        // stripe colour.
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
        // Shares its card layout with the punishment and reward details lists; the view type is
        // not used for inflation.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.managerial_services_item_card, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {


        final int type = getItemViewType(position);
        switch (type) {

            case TYPE_GOLD:
                holder.view.setBackgroundResource(R.color.gold);
                break;

            case TYPE_TURQUOISE:
                holder.view.setBackgroundResource(R.color.colorPrimary);
                break;
        }
        // The listener captures this bind's position and context, and it is replaced each time the
        // card is rebound.
        holder.card_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                RewardDetailsActivity.start(context, contents.get(position).getMonth(), contents.get(position).getYear());
            }
        });

        // Locale.US fixes a comma for thousands and a point for decimals whatever the device
        // locale. The minimum of two fraction digits pads, so 1234.5 becomes "1,234.50". The
        // number instance's default maximum of three digits rounds 2.3456 to "2.346".
        NumberFormat format = NumberFormat.getNumberInstance(Locale.US);
        format.setMinimumFractionDigits(2);

        // The currency string from resources is appended straight after the number, with no space.
        holder.net_salary.setText(format.format(contents.get(position).getNet_amount()) + context.getResources().getString(R.string.currenry) + "");
        // Month and year are joined with "/" in that order.
        holder.date.setText(contents.get(position).getMonth() + "/" + contents.get(position).getYear());

        // A null bank hides the view with GONE, so it takes no space. The other branch sets
        // VISIBLE again because cards are recycled.
        if (contents.get(position).getBank() != null) {
            holder.banktitle.setVisibility(View.VISIBLE);
            holder.banktitle.setText(contents.get(position).getBank());
        } else {
            holder.banktitle.setVisibility(View.GONE);
        }

        holder.account_no.setText(contents.get(position).getAccount_no());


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
