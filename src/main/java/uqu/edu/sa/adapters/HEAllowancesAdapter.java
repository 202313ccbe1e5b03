/*
 * Lists allowance entries as cards using the managerial-services card layout, with a strip whose
 * colour alternates by row. Each card shows the amount, formatted with US separators and at least
 * two decimals and followed by the currency string, and shows the year in the bank-name field. The
 * date and account-number fields are hidden.
 */
package uqu.edu.sa.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import uqu.edu.sa.Model.HEAllowancesItem;
import uqu.edu.sa.R;

public class HEAllowancesAdapter extends RecyclerView.Adapter<HEAllowancesAdapter.ViewHolder> {

    /**
     * View type constants for the alternating strip colour; both types inflate the same layout.
     */
    static final int TYPE_GOLD = 0;
    static final int TYPE_TURQUOISE = 1;

    List<HEAllowancesItem> contents;
    Context context;

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView net_salary;
        TextView date;
        TextView banktitle;
        TextView account_no;
        View view;

        ViewHolder(View itemView) {
            super(itemView);
            view = itemView.findViewById(R.id.view);
            net_salary = itemView.findViewById(R.id.net_salary);
            date = itemView.findViewById(R.id.date);
            banktitle = itemView.findViewById(R.id.bankname);
            account_no = itemView.findViewById(R.id.banknumber);

        }
    }


    public HEAllowancesAdapter(Context context,ArrayList<HEAllowancesItem> contents){
        this.context = context;
        this.contents=contents;
    }


    @Override
    public int getItemViewType(int position) {
        // Rows 0, 2, 4 and so on get TYPE_GOLD, rows 1, 3, 5 get TYPE_TURQUOISE.
        if (position % 2 == 0) {
            return TYPE_GOLD;
        }
        return TYPE_TURQUOISE;
    }

    @Override
    public int getItemCount() {
        return contents.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.managerial_services_item_card,parent,false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        switch (getItemViewType(position))
        {
            case TYPE_GOLD:
                holder.view.setBackgroundResource(R.color.gold);
                break;

            case TYPE_TURQUOISE:
                // TYPE_TURQUOISE rows use the app's primary colour.
                holder.view.setBackgroundResource(R.color.colorPrimary);


                break;


        }
        // Locale.US fixes the separators regardless of device locale, so 1234.5 becomes 1,234.50;
        // the default maximum of three fraction digits keeps 1234.567 as 1,234.567.
        NumberFormat nf = NumberFormat.getNumberInstance(Locale.US);
        nf.setMinimumFractionDigits(2);
        holder.net_salary.setText(String.valueOf(nf.format(contents.get(position).getAmount()) + context.getResources().getString(R.string.currenry) ));

        // These fields are hidden on every bind, so a recycled card never shows them.
        holder.date.setVisibility(View.GONE);
        holder.banktitle.setText(String.valueOf(contents.get(position).getYear()));
        holder.account_no.setVisibility(View.GONE);
    }

}
