/*
 * Shows the given strings in a RecyclerView and hands the tapped one to
 * BenefitsMandatesEjadaFragment. Each bound row gets a listener that works only through the
 * fragment's static members. It dismisses yearsDialog, writes the row text into year and calls
 * onYearSelected with it, so these must exist before any tap. filterList swaps the backing list
 * and redraws all rows, letting a search narrow the shown entries.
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
import uqu.edu.sa.fragment.BenefitsMandatesEjadaFragment;

public class BenefitsMandatesYearsFilterAdapterEjada extends RecyclerView.Adapter<BenefitsMandatesYearsFilterAdapterEjada.ViewHolder> {
    /**
     * Backing list referenced directly; filterList points it at a different list.
     */
    private ArrayList<String> version;
    private BasicFilterFragment basicfilterFragment = new BasicFilterFragment();

    public BenefitsMandatesYearsFilterAdapterEjada(ArrayList<String> version){
        this.version = version;
    }

    @NonNull
    @Override
    public BenefitsMandatesYearsFilterAdapterEjada.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_layout,parent,false);
        BenefitsMandatesYearsFilterAdapterEjada.ViewHolder viewHolder = new BenefitsMandatesYearsFilterAdapterEjada.ViewHolder(view);
        return viewHolder;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(@NonNull BenefitsMandatesYearsFilterAdapterEjada.ViewHolder holder, int position) {
        // Setting a new listener on each bind keeps a recycled holder from reporting an earlier
        // row.
        holder.tv_versionname.setText(version.get(position));

        holder.tv_versionname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Order: close the dialog, show the choice in the year field, then notify the
                // fragment, all using the text the row currently displays.
                BenefitsMandatesEjadaFragment.yearsDialog.dismiss();
                BenefitsMandatesEjadaFragment.year.setText(holder.tv_versionname.getText().toString());
                BenefitsMandatesEjadaFragment.onYearSelected(holder.tv_versionname.getText().toString());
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
     * Replaces the list and rebinds every row; an empty list leaves nothing to tap, and null would
     * fail when the item count is read.
     */
    public void filterList(ArrayList<String> filterdNames) {
        this.version = filterdNames;
        notifyDataSetChanged();
    }
}
