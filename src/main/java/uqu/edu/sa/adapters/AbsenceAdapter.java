/*
 * Shows absence records in a RecyclerView, one managerial_services_item_card per AbsenceItem. Row
 * backgrounds alternate between gold and the primary color by position parity. Each row labels the
 * record as either a shortage with its hours, minutes and seconds or a full absence, says whether
 * it was processed, and shows the work date reformatted by Utils.
 */
package uqu.edu.sa.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import uqu.edu.sa.Model.AbsenceItem;
import uqu.edu.sa.R;
import uqu.edu.sa.utils.Utils;

public class AbsenceAdapter extends RecyclerView.Adapter<AbsenceAdapter.ViewHolder> {
    Context context;
    static final int TYPE_GOLD = 0;
    static final int TYPE_TURQUOISE = 1;
    List<AbsenceItem> contents;

    public AbsenceAdapter(Context context, ArrayList<AbsenceItem> courseRegistrationItems) {
        this.context = context;
        contents = courseRegistrationItems;
    }

    /**
     * Even positions give TYPE_GOLD and odd ones give TYPE_TURQUOISE; for example, position 3
     * gives 3 % 2 = 1, so turquoise. The type only picks a background color, since every row
     * inflates the same layout.
     */
    @Override
    public int getItemViewType(int position) {
        if (position % 2 != 0)
            return TYPE_TURQUOISE;
        else
            return TYPE_GOLD;

    }

    @Override
    public int getItemCount() {
        return contents.size();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view;
        view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.managerial_services_item_card, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final ViewHolder viewHolder = holder;
        int viewType = getItemViewType(position);

        switch (viewType) {
            case TYPE_GOLD:
                viewHolder.view.setBackgroundResource(R.color.gold);
                break;
            case TYPE_TURQUOISE:
                viewHolder.view.setBackgroundResource(R.color.colorPrimary);
                break;
        }


        // Holders are kept out of the recycle pool, so view state set below, such as hiding
        // banktitle for an absence, stays with this one row and does not carry over to another
        // record.
        viewHolder.setIsRecyclable(false);
        // An is_absent of 0 means a partial shortage. banktitle then gets a duration such as 2 +
        // hour string, 15 + minutes string, 30 + second string, joined by spaces. Any other value
        // is shown as a whole absence.
        if (contents.get(position).getIs_absent()==0) {
            viewHolder.net_salary.setText(context.getResources().getString(R.string.shortage));

            viewHolder.banktitle.setText(String.valueOf(contents.get(position).getHours()) + context.getResources().getString(R.string.hour)+" " + String.valueOf(contents.get(position).getMinutes() + context.getResources().getString(R.string.minutes))+" "+ String.valueOf(contents.get(position).getSeconds() + context.getResources().getString(R.string.second))+" ");
        }

        else {
            viewHolder.net_salary.setText(context.getResources().getString(R.string.absence));
            viewHolder.banktitle.setVisibility(View.GONE);
        }

        // An is_processed of 0 shows the unpaid string; any other value shows the paid one.
        if (contents.get(position).getIs_processed()==0)
            viewHolder.account_no.setText(context.getResources().getString(R.string.unpaid));
        else
            viewHolder.account_no.setText(context.getResources().getString(R.string.paid));

        viewHolder.date.setText(String.valueOf(Utils.parseDateToddMMyyyy(contents.get(position).getWork_date())));

    }

    class ViewHolder extends RecyclerView.ViewHolder {
        View view;
        TextView account_no,banktitle,net_salary,date;


        ViewHolder(View itemView) {
            super(itemView);
            view = itemView.findViewById(R.id.view);
            net_salary = (TextView) itemView.findViewById(R.id.net_salary);
            date = (TextView) itemView.findViewById(R.id.date);
            banktitle = (TextView) itemView.findViewById(R.id.bankname);
            account_no = (TextView) itemView.findViewById(R.id.banknumber);
        }


    }
}
