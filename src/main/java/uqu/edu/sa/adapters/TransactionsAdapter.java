/*
 * Lists transactions as cards with colour strips that alternate between gold and the primary
 * colour. Each card shows the transaction number, a labelled mobile value and a labelled status.
 * The payment flag, which is false unless the three-argument constructor sets it, decides which
 * label comes before the mobile value: the step string when true, the mobile string when false.
 */
package uqu.edu.sa.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import uqu.edu.sa.Model.TransactionsItem;
import uqu.edu.sa.R;

public class TransactionsAdapter extends RecyclerView.Adapter<TransactionsAdapter.ViewHolder> {
    List<TransactionsItem> contents;
    Context context;
    private boolean payment = false;
    static final int TYPE_GOLD = 0;
    static final int TYPE_TURQUOISE = 1;

    public TransactionsAdapter(Context context, List<TransactionsItem> list) {
        this.contents = list;
        this.context = context;

    }

    public TransactionsAdapter(Context context, List<TransactionsItem> list, boolean payment) {
        this.contents = list;
        this.context = context;
        this.payment = payment;

    }

    @Override
    public int getItemViewType(int position) {

        // Odd positions are turquoise and even positions gold; for example, position 7 gives 7 % 2
        // = 1, so TYPE_TURQUOISE.
        if (position % 2 != 0) return TYPE_TURQUOISE;
        return TYPE_GOLD;

    }

    @Override
    public int getItemCount() {
        return contents.size();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both view types inflate the same card; only the strip colour set during binding differs.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.transaction_item_card, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        switch (getItemViewType(position)) {

            case TYPE_GOLD:
                holder.view.setBackgroundResource(R.color.gold);
                break;

            case TYPE_TURQUOISE:
                holder.view.setBackgroundResource(R.color.colorPrimary);
                break;

        }
        holder.transactionnumber.setText(contents.get(position).getTransactionNumber());
        // A missing value is null or the text "null"; it is skipped and its field cleared.
        if (!String.valueOf(contents.get(position).getMobile()).equals("null")) {
            // Only the label depends on the payment flag; both branches show the same mobile
            // value.
            if (payment) {
                holder.transactionmobile.setText(context.getString(R.string.step) + "  " + contents.get(position).getMobile());
            } else {
                holder.transactionmobile.setText(context.getString(R.string.mobile) + "  " + contents.get(position).getMobile());
            }
        } else {
            holder.transactionmobile.setText("");
        }
        // The status is skipped when it is null or its text is "null". Skipped fields are
        // cleared, so a recycled card does not show the previous row's text.
        if (!String.valueOf(contents.get(position).getTransactionStatus()).equals("null")) {
            // A status such as "done" is shown as the status label, two spaces, then done.
            holder.transactionstatus.setText(context.getString(R.string.status) + "  " + contents.get(position).getTransactionStatus());
        } else {
            holder.transactionstatus.setText("");
        }


    }

    /**
     * Holds the strip and the three text views, which are looked up once for each inflated card.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        View view;
        TextView transactionnumber, transactionmobile, transactionstatus;


        ViewHolder(View itemView) {
            super(itemView);
            view = itemView.findViewById(R.id.view);
            transactionnumber = itemView.findViewById(R.id.transactionnumber);
            transactionmobile = itemView.findViewById(R.id.transactionmobile);
            transactionstatus = itemView.findViewById(R.id.transactionstatus);


        }


    }
}
