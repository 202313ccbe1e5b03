/*
 * Shows salary records as cards in a RecyclerView, with a coloured strip inside each card that
 * alternates between gold on even rows and the primary colour on odd rows. getItemViewType picks
 * the colour from the row's position, and onBindViewHolder asks for it again to set the strip's
 * background, while every row inflates the same card layout. Binding formats the net salary with
 * at least two decimals and a currency suffix, shows month/year, and hides the bank label when a
 * record has no bank. Tapping a card opens the salary details screen for that record's month, year
 * and basic salary.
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

import uqu.edu.sa.Model.SalaryItem;
import uqu.edu.sa.R;
import uqu.edu.sa.activities.SalaryDetailsActivity;

public class SalariesAdapter extends RecyclerView.Adapter<SalariesAdapter.ViewHolder> {
    static final int TYPE_GOLD = 0;
    static final int TYPE_TURQUOISE = 1;
    Context context;
    List<SalaryItem> contents;

    /**
     * The list is kept by reference, so the caller's later changes to it are what getItemCount and
     * binding see.
     */
    public SalariesAdapter(Context context, ArrayList<SalaryItem> list) {
        this.context = context;
        contents = list;
    }

    @Override
    public int getItemViewType(int i) {

        // Colour follows parity only: position 0 gives TYPE_GOLD and position 3 gives
        // TYPE_TURQUOISE.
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
        // attachToRoot is false because RecyclerView adds the row view to the parent itself; the
        // parent is passed only so the layout params resolve.
        viewHolder = LayoutInflater.from(viewOne.getContext())
                .inflate(R.layout.managerial_services_item_card, viewOne, false);
        return new ViewHolder(viewHolder);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        // getItemViewType returns only these two values, so one of the cases always runs. The
        // background is set on every bind, so a reused holder cannot keep the other row's colour.
        switch (getItemViewType(position)) {
            case TYPE_TURQUOISE:
                viewHolder.view.setBackgroundResource(R.color.colorPrimary);

                break;

            case TYPE_GOLD:
                viewHolder.view.setBackgroundResource(R.color.gold);

                break;
        }

        viewHolder.card_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The values are read from the list when the card is tapped, at the position this
                // holder was bound to.
                SalaryDetailsActivity.start(context, contents.get(position).getMonth(), contents.get(position).getYear(),
                        contents.get(position).getBasic_salary());
            }
        });
        // The US locale gives comma grouping and a dot decimal whatever the device language is,
        // and two minimum fraction digits turn 1500 into "1,500.00".
        NumberFormat formatter = NumberFormat.getNumberInstance(Locale.US);
        formatter.setMinimumFractionDigits(2);

        viewHolder.net_salary.setText(String.valueOf(formatter.format(contents.get(position).getNet_salary()) + context.getResources().getString(R.string.currenry)));
        viewHolder.date.setText(contents.get(position).getMonth() + "/" + contents.get(position).getYear());
        // Visibility is set on both branches because holders are reused: without the GONE branch,
        // a row with no bank would show a label left visible by an earlier row.
        if (contents.get(position).getBank() != null) {
            viewHolder.banktitle.setVisibility(View.VISIBLE);
            viewHolder.banktitle.setText(contents.get(position).getBank());
        } else {
            viewHolder.banktitle.setVisibility(View.GONE);
        }
        viewHolder.account_no.setText(contents.get(position).getAccount_no());

    }

    class ViewHolder extends RecyclerView.ViewHolder {
        CardView card_layout;
        TextView net_salary;
        TextView banktitle, account_no,date;
        View view;

        ViewHolder(View viewOne) {
            super(viewOne);

            // The views are looked up once per holder, not on every bind.
            card_layout = viewOne.findViewById(R.id.card);
            view = viewOne.findViewById(R.id.view);
            net_salary = viewOne.findViewById(R.id.net_salary);
           date=viewOne.findViewById(R.id.date);
            banktitle = viewOne.findViewById(R.id.bankname);
            account_no = viewOne.findViewById(R.id.banknumber);
        }
    }
}
