/*
 * Renders the DataEntity entries of a BenefitsOvertimeEjadaResponse as cards in a RecyclerView,
 * using the same alternating colours and card layout as BenefitsOverTimeAdapter. getItemViewType
 * gives even positions TYPE_GOLD and odd ones TYPE_TURQUOISE. onBindViewHolder sets the background
 * from that type, then fills four text fields from the entity at the position. The overtime value
 * is joined to the currency string as the response holds it, and the start date is converted by
 * Utils.parseDateToddMMyyyyEjada.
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

import uqu.edu.sa.APIHandler.Response.BenefitsOvertimeEjadaResponse;
import uqu.edu.sa.R;
import uqu.edu.sa.utils.Utils;

public class BenefitsOverTimeAdapterEjada extends RecyclerView.Adapter<BenefitsOverTimeAdapterEjada.ViewHolder> {

    static final int TYPE_GOLD = 0;
    static final int TYPE_TURQUOISE = 1;


    Context context;
    /**
     * Held as passed to the constructor; the adapter reads from it but never changes it.
     */
    ArrayList<BenefitsOvertimeEjadaResponse.DataEntity> contents;

    public BenefitsOverTimeAdapterEjada(Context context, ArrayList<BenefitsOvertimeEjadaResponse.DataEntity> contents) {
        this.context = context;
        this.contents=contents;
    }

    @Override
    public int getItemViewType(int position) {
        // Odd positions such as 1 and 3 become TYPE_TURQUOISE, and even ones become TYPE_GOLD.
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
    public BenefitsOverTimeAdapterEjada.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.managerial_services_item_card, parent, false);
        return new BenefitsOverTimeAdapterEjada.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BenefitsOverTimeAdapterEjada.ViewHolder holder, int position) {
        // Holders are recycled, so the colour must be reset here or a card could keep the previous
        // row's colour.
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

        // The value is joined to the currency string by plain concatenation, so no grouping or
        // fixed decimals are added to it.
        holder.net_salary.setText(contents.get(position).getOvertimeValue() + context.getResources().getString(R.string.currenry));
        // The overtime type is shown in the bankname view.
        holder.banktitle.setText(contents.get(position).getOvertimeType());
        holder.date.setText(Utils.parseDateToddMMyyyyEjada(contents.get(position).getStartDate()));
        // The status is shown in the view with id banknumber.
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

            // View lookups happen once per holder, which keeps onBindViewHolder to plain setters.
            view = itemView.findViewById(R.id.view);
            net_salary=itemView.findViewById(R.id.net_salary);
            date=itemView.findViewById(R.id.date);
            banktitle=itemView.findViewById(R.id.bankname);
            account_no=itemView.findViewById(R.id.banknumber);

        }

    }

}
