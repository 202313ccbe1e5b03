/*
 * Renders the DataEntity entries of a BenefitsMandatesEjadaResponse as cards in a RecyclerView. It
 * uses the same alternating colours and card layout as BenefitsMandatesAdapter. getItemViewType
 * gives even positions TYPE_GOLD and odd ones TYPE_TURQUOISE, and onBindViewHolder sets the
 * background from that type, then fills four text fields from the entity at the position. The
 * total is joined to the currency string as it comes from getTotalSum, and the start date is
 * converted by Utils.parseDateToddMMyyyyEjada.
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
import java.util.Locale;

import uqu.edu.sa.APIHandler.Response.BenefitsMandatesEjadaResponse;
import uqu.edu.sa.R;
import uqu.edu.sa.utils.Utils;

public class BenefitsMandatesAdapterEjada extends RecyclerView.Adapter<BenefitsMandatesAdapterEjada.ViewHolder> {

    static final int TYPE_GOLD = 0;
    static final int TYPE_TURQUOISE = 1;

    Context context;
    /**
     * Held by reference as passed in; the adapter never adds, removes or copies entries.
     */
    ArrayList<BenefitsMandatesEjadaResponse.DataEntity> contents;

    public BenefitsMandatesAdapterEjada(Context context , ArrayList<BenefitsMandatesEjadaResponse.DataEntity> contents) {
        this.context = context;
        this.contents=contents;
    }

    @Override
    public int getItemViewType(int position) {
        // Odd positions such as 1 and 3 take the turquoise type, while 0, 2 and 4 take gold.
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
    public void onBindViewHolder(@NonNull BenefitsMandatesAdapterEjada.ViewHolder holder, int position) {

        // A recycled holder may still carry the other colour, so the background is reset on each
        // bind.
        switch (getItemViewType(position)) {
            case TYPE_GOLD:
                holder.view.setBackgroundResource(R.color.gold);
                break;
            case TYPE_TURQUOISE:
                holder.view.setBackgroundResource(R.color.colorPrimary);
                break;
        }
        NumberFormat nf = NumberFormat.getNumberInstance(Locale.US);
        nf.setMinimumFractionDigits(2);

        // The total is joined to the currency string by plain concatenation, so it shows exactly
        // as the response holds it, with no added grouping or decimals.
        holder.net_salary.setText(contents.get(position).getTotalSum() + context.getResources().getString(R.string.currenry));
        holder.date.setText(Utils.parseDateToddMMyyyyEjada(contents.get(position).getStartDate()));
        // Job and type share the bankname view, separated by a spaced dash.
        holder.banktitle.setText(contents.get(position).getMandateJob() + " - " + contents.get(position).getMandateType());
        // The status goes into the view whose id is banknumber.
        holder.account_no.setText(contents.get(position).getStatus());
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        View view;
        TextView net_salary;
        TextView date;
        TextView banktitle;
        TextView account_no;

        ViewHolder(View itemView){
            super(itemView);

            // Each holder resolves its views once, so onBindViewHolder only sets text and colour.
            view = itemView.findViewById(R.id.view);
            net_salary=itemView.findViewById(R.id.net_salary);
            date=itemView.findViewById(R.id.date);
            banktitle=itemView.findViewById(R.id.bankname);
            account_no=itemView.findViewById(R.id.banknumber);
        }
    }
}
