/*
 * Shows benefit claims as cards whose background alternates between the gold and colorPrimary
 * colors by row position. RecyclerView reads getItemCount, inflates one
 * managerial_services_item_card per row in onCreateViewHolder, and fills it in onBindViewHolder
 * from the BenefitsItem at the same index. The list and Context given to the constructor are kept
 * as passed and read on every bind, so the caller must notify the adapter when that list changes.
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

import uqu.edu.sa.Model.BenefitsItem;
import uqu.edu.sa.R;

public class BenefitsAdapter extends RecyclerView.Adapter<BenefitsAdapter.ViewHolder> {

    /**
     * Row type codes from getItemViewType; both inflate the same layout, so they only choose the
     * background color at bind time.
     */
    static final int TYPE_GOLD = 0;
    static final int TYPE_TURQUOISE = 1;


    /**
     * The caller's own list, not a copy; its size is the row count.
     */
    List<BenefitsItem> contents;

    Context context;

    public BenefitsAdapter(
            Context context,
            ArrayList<BenefitsItem> contents
    ) {

        this.context = context;
        this.contents = contents;

    }
    @Override
    public int getItemViewType(int position) {
        // Even positions are gold and odd ones turquoise, so position 0 is gold and position 3 is
        // turquoise.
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
        // US grouping with at least two decimals, so a claim amount of 1234.5 shows as 1,234.50
        // followed by the R.string.currenry text.
        NumberFormat formatter = NumberFormat.getNumberInstance(Locale.US);
        formatter.setMinimumFractionDigits(2);
        holder.net_salary.setText(String.valueOf (formatter.format(contents.get(position).getClaim_amount()) + context.getResources().getString(R.string.currenry))
        );
        holder.date.setText(
                String.valueOf(contents.get(position).getYear_code())
        );

        // A null or empty bank name hides its line; the else branch must set VISIBLE again because
        // a recycled card may still be hidden from an earlier row.
        if (contents.get(position).getBank_name() == null || contents.get(position).getBank_name().isEmpty()){
            holder.banktitle.setVisibility(View.GONE);
        } else {
            holder.banktitle.setText(
                    String.valueOf(contents.get(position).getBank_name())
            );
            holder.banktitle.setVisibility(View.VISIBLE);
        }

        holder.account_no.setText(
                String.valueOf(contents.get(position).getAccount_no())
        );


    }

    class ViewHolder extends RecyclerView.ViewHolder {

        View view;
        TextView net_salary, date,banktitle, account_no;

        ViewHolder(@NonNull View itemView) {
            super(itemView);

            // Views are found once per inflated card, so each bind only sets text and colors.
            view=itemView.findViewById(R.id.view);

            net_salary=itemView.findViewById(R.id.net_salary);
            date=itemView.findViewById(R.id.date);
            banktitle=itemView.findViewById(R.id.bankname);
            account_no=itemView.findViewById(R.id.banknumber);

        }
    }

}
