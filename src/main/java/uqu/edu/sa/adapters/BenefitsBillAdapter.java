/*
 * Shows benefit bill transactions as cards in the same layout as the other benefit lists,
 * alternating gold and colorPrimary backgrounds by position. onCreateViewHolder inflates
 * managerial_services_item_card, ViewHolder caches its four text views and background view, and
 * onBindViewHolder fills them from the BenefitsBillsItem at that index. The list is the caller's
 * own object, and the Context is used only to read the R.string.currenry text.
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

import uqu.edu.sa.Model.BenefitsBillsItem;
import uqu.edu.sa.R;
import uqu.edu.sa.utils.Utils;

public class BenefitsBillAdapter extends RecyclerView.Adapter<BenefitsBillAdapter.ViewHolder> {

    static final int TYPE_GOLD = 0;
    static final int TYPE_TURQUOISE = 1;


    List<BenefitsBillsItem> contents;

    Context context;

    public BenefitsBillAdapter(
            Context context,
            ArrayList<BenefitsBillsItem> contents
    ) {

        this.context = context;
        this.contents = contents;

    }
    @Override
    public int getItemViewType(int position) {
        // Parity decides the color: position 0 is gold, position 1 is turquoise, position 2 is
        // gold again.
        if (position % 2 == 0) {
            return TYPE_GOLD;
        } else {
            return TYPE_TURQUOISE;
        }
    }

    @Override
    public int getItemCount() {
        return contents.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.managerial_services_item_card, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        int type = getItemViewType(position);

        switch (type) {
            case TYPE_GOLD:
                holder.view.setBackgroundResource(R.color.gold);
                break;
            case TYPE_TURQUOISE:
                holder.view.setBackgroundResource(R.color.colorPrimary);
                break;
        }
        // A transaction value of 2500 is shown as 2,500.00 followed by the R.string.currenry text,
        // using US separators whatever the device locale.
        NumberFormat formatter = NumberFormat.getNumberInstance(Locale.US);
        formatter.setMinimumFractionDigits(2);
        holder.net_salary.setText(String.valueOf (formatter.format(contents.get(position).getTrans_value()) + context.getResources().getString(R.string.currenry))
        );
        // The start date is passed through Utils.parseDateToddMMyyyy before it is shown.
        holder.date.setText(
                String.valueOf(Utils.parseDateToddMMyyyy(contents.get(position).getStart_date()))
        );

        // The layout's bankname view carries the transaction description here, and its banknumber
        // view carries the status.
        holder.banktitle.setText(
                String.valueOf(contents.get(position).getTrans_desc())
        );

        holder.account_no.setText(
                String.valueOf(contents.get(position).getStatus())
        );


    }

    /**
     * Holds the views of one inflated card so that binding does not repeat the findViewById
     * lookups.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        View view;
        TextView net_salary, date,banktitle, account_no;

        ViewHolder(@NonNull View itemView) {
            super(itemView);

            view=itemView.findViewById(R.id.view);

            net_salary=itemView.findViewById(R.id.net_salary);
            date=itemView.findViewById(R.id.date);
            banktitle=itemView.findViewById(R.id.bankname);
            account_no=itemView.findViewById(R.id.banknumber);

        }
    }

}
