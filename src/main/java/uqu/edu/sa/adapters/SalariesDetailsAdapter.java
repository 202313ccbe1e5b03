/*
 * Shows the line items of one salary, such as deductions and transaction amounts, on the same card
 * layout and alternating strip colours that the salary list uses. The layout's fields are reused
 * for other data: the amount goes in the net-salary slot, the deduction name in the bank-name
 * slot, and the transaction type description in the account-number slot. getItemViewType chooses
 * gold or primary colour by position parity, and onBindViewHolder applies it before filling the
 * text. These cards have no click action.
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

import uqu.edu.sa.Model.SalaryDetailsItem;
import uqu.edu.sa.R;

public class SalariesDetailsAdapter extends RecyclerView.Adapter<SalariesDetailsAdapter.ViewHolder> {
    static final int TYPE_GOLD = 0;
    static final int TYPE_TURQUOISE = 1;
    Context context;
    List<SalaryDetailsItem> contents;

    /**
     * The list is stored by reference, not copied.
     */
    public SalariesDetailsAdapter(Context context, ArrayList<SalaryDetailsItem> list) {
        this.context = context;
        contents = list;
    }

    @Override
    public int getItemViewType(int i) {

        // Even positions are gold and odd positions turquoise, so index 4 is gold and index 5 is
        // turquoise.
        if (i % 2 != 0) {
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
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewOne, int i) {
        View viewHolder = null;
        // The layout is inflated without attaching it to the parent, because RecyclerView adds
        // each row itself.
        viewHolder = LayoutInflater.from(viewOne.getContext())
                .inflate(R.layout.managerial_services_item_card, viewOne, false);
        return new ViewHolder(viewHolder);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        // The strip colour is reset on every bind so a reused holder doesn't keep the previous
        // row's colour.
        switch (getItemViewType(position)) {
            case TYPE_TURQUOISE:
                viewHolder.view.setBackgroundResource(R.color.colorPrimary);

                break;

            case TYPE_GOLD:
                viewHolder.view.setBackgroundResource(R.color.gold);

                break;
        }

        // A US-locale formatter with at least two fraction digits shows 250 as "250.00", with the
        // same separators in every device language.
        NumberFormat formatter = NumberFormat.getNumberInstance(Locale.US);
        formatter.setMinimumFractionDigits(2);

        viewHolder.net_salary.setText(String.valueOf(formatter.format(contents.get(position).getTrans_amount()) + context.getResources().getString(R.string.currenry)));
        viewHolder.date.setText(contents.get(position).getMonth() + "/" + contents.get(position).getYear());
        // A null deduction name hides the label. It is set back to VISIBLE otherwise, because a
        // reused holder may have been hidden before.
        if (contents.get(position).getAll_ded_name() != null) {
            viewHolder.banktitle.setVisibility(View.VISIBLE);
            viewHolder.banktitle.setText(contents.get(position).getAll_ded_name());
        } else {
            viewHolder.banktitle.setVisibility(View.GONE);
        }
        viewHolder.account_no.setText(contents.get(position).getTrans_type_desc());

    }

    class ViewHolder extends RecyclerView.ViewHolder {
        CardView card_layout;
        TextView net_salary;
        TextView banktitle, account_no,date;
        View view;

        ViewHolder(View viewOne) {
            super(viewOne);

            card_layout = viewOne.findViewById(R.id.card);
            view = viewOne.findViewById(R.id.view);
            net_salary = viewOne.findViewById(R.id.net_salary);
            date=viewOne.findViewById(R.id.date);
            banktitle = viewOne.findViewById(R.id.bankname);
            account_no = viewOne.findViewById(R.id.banknumber);
        }
    }
}
