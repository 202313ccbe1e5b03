/*
 * Renders BenefitsOverTimeItem records as cards in a RecyclerView, with the card colour
 * alternating by row. getItemViewType gives even positions TYPE_GOLD and odd ones TYPE_TURQUOISE.
 * onBindViewHolder picks the background from that type and fills four text fields from the item at
 * the position. The value is formatted with US grouping and at least two decimals, then followed
 * by the currency string, and the start date goes through Utils.parseDateToddMMyyyy. Both types
 * inflate the same card layout used by the mandate adapters.
 */
package uqu.edu.sa.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import uqu.edu.sa.Model.BenefitsOverTimeItem;
import uqu.edu.sa.R;
import uqu.edu.sa.utils.Utils;

public class BenefitsOverTimeAdapter extends RecyclerView.Adapter<BenefitsOverTimeAdapter.ViewHolder> {

    /**
     * Type codes for even (0) and odd (1) positions; they change only the background colour.
     */
    static final int TYPE_GOLD = 0;
    static final int TYPE_TURQUOISE = 1;
    Context context;
    /**
     * The caller's list, kept by reference; rows reflect it once the adapter is notified.
     */
    List<BenefitsOverTimeItem> contents;

    public BenefitsOverTimeAdapter(Context context, ArrayList<BenefitsOverTimeItem> contents) {
        this.context = context;
        this.contents=contents;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: positions 0, 2 and 4 give gold, and positions 1 and 3 give turquoise.
        if (position%2!=0) {
            return TYPE_TURQUOISE;
        } else{
            return TYPE_GOLD;
        }
    }

    @Override
    public int getItemCount() {
        return contents.size();
    }

    @NonNull
    @Override
    public BenefitsOverTimeAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.managerial_services_item_card, parent, false);
        return new BenefitsOverTimeAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BenefitsOverTimeAdapter.ViewHolder holder, int position) {
        // The colour is set on every bind, since a recycled holder would otherwise keep whatever
        // colour it last showed.
        switch (getItemViewType(position)) {
            case TYPE_GOLD:
                holder.view.setBackgroundResource(R.color.gold);
                break;
            case TYPE_TURQUOISE:
                holder.view.setBackgroundResource(R.color.colorPrimary);
                break;
        }
        // Locale.US keeps a comma for grouping and a dot for decimals whatever the device setting,
        // so 1500 formats as 1,500.00.
        NumberFormat nf = NumberFormat.getNumberInstance(Locale.US);
        nf.setMinimumFractionDigits(2);

        holder.net_salary.setText(String.valueOf(nf.format(contents.get(position).getOvertime_value()) + context.getResources().getString(R.string.currenry)));
        // The overtime type fills the view found by id bankname, held in banktitle.
        holder.banktitle.setText(String.valueOf(contents.get(position).getOvertime_type()));
        // String.valueOf turns a null date result into the text null rather than failing.
        holder.date.setText(String.valueOf(Utils.parseDateToddMMyyyy(contents.get(position).getStart_date())));
        // The status goes into the banknumber view, held in account_no.
        holder.account_no.setText(String.valueOf(contents.get(position).getStatus()));
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        View view;
        TextView net_salary;
        TextView date;
        TextView banktitle;
        TextView account_no;

        ViewHolder(View itemView){
            super(itemView);

            // Ids are resolved once per holder, so each bind only sets text and colour.
            view = itemView.findViewById(R.id.view);
            net_salary=itemView.findViewById(R.id.net_salary);
            date=itemView.findViewById(R.id.date);
            banktitle=itemView.findViewById(R.id.bankname);
            account_no=itemView.findViewById(R.id.banknumber);

        }

    }

}
