/*
 * Shows council sessions returned as BenefitsCouncilsEjadaResponse.DataEntity objects as cards,
 * alternating gold and colorPrimary backgrounds by position. onCreateViewHolder inflates
 * managerial_services_item_card, ViewHolder caches its views, and onBindViewHolder writes the
 * entity's session value, name, session type and status into them. The list is the one the caller
 * passed, and the Context supplies the R.string.currenry text.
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

import uqu.edu.sa.APIHandler.Response.BenefitsCouncilsEjadaResponse;
import uqu.edu.sa.R;

public class BenefitsCouncilAdapterEjada extends RecyclerView.Adapter<BenefitsCouncilAdapterEjada.ViewHolder> {

    static final int TYPE_GOLD = 0;
    static final int TYPE_TURQUOISE = 1;


    /**
     * Row data kept as the caller's own list; its size is the row count.
     */
    ArrayList<BenefitsCouncilsEjadaResponse.DataEntity> contents;

    Context context;

    public BenefitsCouncilAdapterEjada(
            Context context,
            ArrayList<BenefitsCouncilsEjadaResponse.DataEntity> contents
    ) {

        this.context = context;
        this.contents = contents;

    }
    @Override
    public int getItemViewType(int position) {
        // Parity picks the color: position 0 is gold and position 1 is turquoise.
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
        NumberFormat formatter = NumberFormat.getNumberInstance(Locale.US);
        formatter.setMinimumFractionDigits(2);
        // The session value is joined to the R.string.currenry text by plain string concatenation,
        // so it appears exactly as its own string form.
        holder.net_salary.setText(String.valueOf (contents.get(position).getSessionValue() + context.getResources().getString(R.string.currenry))
        );

        // The entity's getters are passed straight to setText: the name goes in the date view, the
        // session type in bankname and the status in banknumber.
        holder.date.setText(
                contents.get(position).getName()
        );

        holder.banktitle.setText(
                contents.get(position).getSessionType()
        );

        holder.account_no.setText(
                contents.get(position).getStatus()
        );
    }

    /**
     * Holds the views of one inflated card for reuse on every bind.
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
