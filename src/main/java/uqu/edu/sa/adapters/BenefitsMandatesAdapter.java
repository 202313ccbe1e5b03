/*
 * Renders BenefitsMandatesItem records as cards in a RecyclerView, with the card colour
 * alternating by row. getItemViewType gives even and odd positions different types.
 * onBindViewHolder uses that type to pick the background colour, then fills four text fields from
 * the item at that position. The total uses US number formatting with at least two decimals,
 * followed by the currency string resource, and the start date goes through
 * Utils.parseDateToddMMyyyy. Both types inflate the same card layout, so the type changes only the
 * colour.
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

import uqu.edu.sa.Model.BenefitsMandatesItem;
import uqu.edu.sa.R;
import uqu.edu.sa.utils.Utils;

public class BenefitsMandatesAdapter extends RecyclerView.Adapter<BenefitsMandatesAdapter.ViewHolder> {

    /**
     * Values returned by getItemViewType: 0 for even positions and 1 for odd ones.
     */
    static final int TYPE_GOLD = 0;
    static final int TYPE_TURQUOISE = 1;

    Context context;
    /**
     * Kept by reference from the constructor, so the shown rows follow the caller's list once the
     * adapter is notified.
     */
    List<BenefitsMandatesItem> contents;

    public BenefitsMandatesAdapter(Context context , ArrayList<BenefitsMandatesItem> contents) {
        this.context = context;
        this.contents=contents;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: position 0 gives TYPE_GOLD, 1 gives TYPE_TURQUOISE and 2 gives TYPE_GOLD again.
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
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.managerial_services_item_card, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BenefitsMandatesAdapter.ViewHolder holder, int position) {
        // The background is set on every bind because holders are recycled; without this, a reused
        // card could keep the previous row's colour.
        switch (getItemViewType(position)) {
            case TYPE_GOLD:
                holder.view.setBackgroundResource(R.color.gold);
                break;
            case TYPE_TURQUOISE:
                holder.view.setBackgroundResource(R.color.colorPrimary);
                break;
        }

        // Locale.US fixes comma grouping and a dot decimal separator on any device locale, so
        // 1234.5 formats as 1,234.50.
        NumberFormat nf = NumberFormat.getNumberInstance(Locale.US);
        nf.setMinimumFractionDigits(2);

        holder.net_salary.setText(String.valueOf(nf.format(contents.get(position).getTotal_sum()) + context.getResources().getString(R.string.currenry)));
        holder.date.setText(String.valueOf(Utils.parseDateToddMMyyyy(contents.get(position).getStart_date())));
        // Job and type are joined with a spaced dash, so A and B show as A - B, and a null part
        // prints as null.
        holder.banktitle.setText(contents.get(position).getMandate_job() + " - " + contents.get(position).getMandate_type());
        // The status text goes into the view with id banknumber, which is held in the field
        // account_no.
        holder.account_no.setText(String.valueOf(contents.get(position).getStatus()));
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        TextView net_salary;
        TextView date;
        TextView banktitle;
        TextView account_no;
        View view;
        ViewHolder(View itemView){
            super(itemView);
            // Ids are looked up once per holder, so binding doesn't search the view tree again;
            // bankname and banknumber map to banktitle and account_no.
            view = itemView.findViewById(R.id.view);
            net_salary=itemView.findViewById(R.id.net_salary);
            date=itemView.findViewById(R.id.date);
            banktitle=itemView.findViewById(R.id.bankname);
            account_no=itemView.findViewById(R.id.banknumber);



        }

    }

}
