/*
 * Shows the given strings in a RecyclerView and sends the tapped one to BenefitsOverTimeFragment.
 * Tapping a row dismisses the fragment's static yearsDialog, copies the text into its static year
 * view and passes it to onYearSelected. These static members must exist before any row is clicked.
 * filterList replaces the list, for example with a filtered subset, and redraws all rows.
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

public class BenefitsOvertimeYearsFilterAdapter extends RecyclerView.Adapter<BenefitsOvertimeYearsFilterAdapter.ViewHolder> {
    /**
     * The list behind the rows; filterList points it at another list.
     */
    private ArrayList<String> version;
    private BasicFilterFragment basicfilterFragment = new BasicFilterFragment();

    public BenefitsOvertimeYearsFilterAdapter(ArrayList<String> version){
        this.version = version;
    }
    @NonNull
    @Override
    public BenefitsOvertimeYearsFilterAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_layout,parent,false);
        BenefitsOvertimeYearsFilterAdapter.ViewHolder viewHolder = new BenefitsOvertimeYearsFilterAdapter.ViewHolder(view);
        return viewHolder;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(@NonNull BenefitsOvertimeYearsFilterAdapter.ViewHolder holder, int position) {
        // A fresh listener per bind stops a recycled holder from reporting the row it showed
        // before.
        holder.tv_versionname.setText(version.get(position));

        holder.tv_versionname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The row text is read at click time, so the year field and onYearSelected both
                // get exactly what was displayed.
                BenefitsOverTimeFragment.yearsDialog.dismiss();
                BenefitsOverTimeFragment.year.setText(holder.tv_versionname.getText().toString());
                BenefitsOverTimeFragment.onYearSelected(holder.tv_versionname.getText().toString());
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
     * Installs the given list and rebinds all rows; null would make getItemCount throw.
     */
    public void filterList(ArrayList<String> filterdNames) {
        this.version = filterdNames;
        notifyDataSetChanged();
    }
}
