/*
 * Shows a list of year strings as tappable rows and, on a tap, hands the chosen year to the
 * overtime-benefits screen through its static members: the year dialog is closed, the year label
 * is set to the row text, and onYearSelected receives the same text. The shown list can be swapped
 * through filterList, which redraws every row.
 */
package uqu.edu.sa.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import uqu.edu.sa.R;
import uqu.edu.sa.fragment.BasicFilterFragment;
import uqu.edu.sa.fragment.BenefitsOverTimeEjadaFragment;

public class BenefitsOvertimeYearsFilterAdapterEjada extends RecyclerView.Adapter<BenefitsOvertimeYearsFilterAdapterEjada.ViewHolder> {

    /**
     * Rows shown, one per entry. After filterList this holds the caller's list itself, so later
     * changes to that list appear at the next redraw.
     */
    private ArrayList<String> version;
    private BasicFilterFragment basicfilterFragment = new BasicFilterFragment();

    public BenefitsOvertimeYearsFilterAdapterEjada(ArrayList<String> version) {
        this.version = version;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_versionname;
        ViewHolder(View view) {
            super(view);
            tv_versionname = view.findViewById(R.id.tv_versionname);

        }
    }

    @NonNull
    @Override
    public BenefitsOvertimeYearsFilterAdapterEjada.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_layout, viewGroup, false);
        return new BenefitsOvertimeYearsFilterAdapterEjada.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final BenefitsOvertimeYearsFilterAdapterEjada.ViewHolder holder, int position) {

        holder.tv_versionname.setText(version.get(position));


        holder.tv_versionname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The dialog is closed before the label and callback are updated. The row's
                // displayed text, not the list entry, is what gets passed on.
                BenefitsOverTimeEjadaFragment.yearsDialog.dismiss();
                BenefitsOverTimeEjadaFragment.year.setText(holder.tv_versionname.getText().toString());
                BenefitsOverTimeEjadaFragment.onYearSelected(holder.tv_versionname.getText().toString());


            }
        });

    }

    @Override
    public int getItemCount() {
        return version.size();
    }

    /**
     * Replaces the whole backing list and rebinds all rows, since notifyDataSetChanged carries no
     * per-item change information.
     */
    public void filterList(ArrayList<String> version) {
        this.version = version;
        notifyDataSetChanged();
    }

}
