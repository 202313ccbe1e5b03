/*
 * Shows council session benefits as cards, alternating gold and colorPrimary backgrounds by row
 * position. onCreateViewHolder inflates managerial_services_item_card for every row, ViewHolder
 * caches its views, and onBindViewHolder fills them from the BenefitsCouncilItem at the same
 * index. The list is the caller's own object, and the Context is used to read the
 * R.string.currenry text.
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

import uqu.edu.sa.Model.BenefitsCouncilItem;
import uqu.edu.sa.R;

public class BenefitsCouncilAdapter extends RecyclerView.Adapter<BenefitsCouncilAdapter.ViewHolder> {

    /**
     * Type codes returned by getItemViewType; both share one layout, so they only pick the
     * background color at bind time.
     */
    static final int TYPE_GOLD = 0;
    static final int TYPE_TURQUOISE = 1;


    List<BenefitsCouncilItem> contents;

    Context context;

    public BenefitsCouncilAdapter(
            Context context,
            ArrayList<BenefitsCouncilItem> contents
    ) {

        this.context = context;
        this.contents = contents;

    }
    @Override
    public int getItemViewType(int position) {
        // Row 0 is gold, row 1 turquoise, row 2 gold, and so on by parity.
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
        // US-locale formatting with at least two decimals turns a session value of 300 into
        // 300.00, followed by the R.string.currenry text.
        NumberFormat formatter = NumberFormat.getNumberInstance(Locale.US);
        formatter.setMinimumFractionDigits(2);
        holder.net_salary.setText(String.valueOf (formatter.format(contents.get(position).getSession_value()) + context.getResources().getString(R.string.currenry))
        );

        // The shared card layout's views are reused: date shows the name, bankname the session
        // type and banknumber the status.
        holder.date.setText(
                String.valueOf(contents.get(position).getName())
        );

        holder.banktitle.setText(
                String.valueOf(contents.get(position).getSession_type())
        );

        holder.account_no.setText(
                String.valueOf(contents.get(position).getStatus())
        );
    }

    /**
     * Keeps the inflated card's views so binding does not repeat the findViewById lookups.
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
