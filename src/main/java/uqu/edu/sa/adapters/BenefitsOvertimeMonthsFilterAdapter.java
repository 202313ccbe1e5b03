/*
 * Lists the given strings in a RecyclerView and reports the tapped one to
 * BenefitsOverTimeFragment. A tap dismisses the fragment's static monthsDialog, writes the text
 * into its static month view and calls onMonthSelected with it. Because the listener relies on
 * these static members, they must be set before rows can be clicked. filterList swaps the shown
 * list and redraws every row, so a search can narrow the choices.
 */
package uqu.edu.sa.adapters;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import uqu.edu.sa.R;
import uqu.edu.sa.fragment.BasicFilterFragment;
import uqu.edu.sa.fragment.BenefitsOverTimeFragment;

public class BenefitsOvertimeMonthsFilterAdapter extends RecyclerView.Adapter<BenefitsOvertimeMonthsFilterAdapter.ViewHolder> {
    /**
     * Source of the row strings; filterList replaces the reference rather than the contents.
     */
    private ArrayList<String> version;
    private BasicFilterFragment basicfilterFragment = new BasicFilterFragment();

    public BenefitsOvertimeMonthsFilterAdapter(ArrayList<String> version){
        this.version = version;
    }
    @NonNull
    @Override
    public BenefitsOvertimeMonthsFilterAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_layout,parent,false);
        BenefitsOvertimeMonthsFilterAdapter.ViewHolder viewHolder = new BenefitsOvertimeMonthsFilterAdapter.ViewHolder(view);
        return viewHolder;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(@NonNull BenefitsOvertimeMonthsFilterAdapter.ViewHolder holder, int position) {
        // Each bind attaches a new listener, so a reused holder reports only its current row.
        holder.tv_versionname.setText(version.get(position));

        holder.tv_versionname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog closes before the month field is set and the fragment is notified,
                // all with the text the row shows at tap time.
                BenefitsOverTimeFragment.monthsDialog.dismiss();
                BenefitsOverTimeFragment.month.setText(holder.tv_versionname.getText().toString());
                BenefitsOverTimeFragment.onMonthSelected(holder.tv_versionname.getText().toString());
            }
        });
    }

    @Override
    public int getItemCount() {
        return version.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_versionname;

        ViewHolder(View itemView){
            super(itemView);
            tv_versionname=itemView.findViewById(R.id.tv_versionname);
        }

    }

    /**
     * Swaps in the given list and rebinds every row; an empty list shows nothing, and null would
     * throw in getItemCount.
     */
    public void filterList(ArrayList<String> filterdNames) {
        this.version = filterdNames;
        notifyDataSetChanged();
    }
}
