/*
 * Shows a list of strings in a RecyclerView, one per row, and passes the tapped string to
 * BenefitsCouncilEjadaFragment. Each bound row gets a click listener that works only through the
 * fragment's static members. It closes yearsDialog, writes the text into the year view and calls
 * onYearSelected with that text, so all three must be set up before a row can be tapped.
 * filterList swaps in another list and redraws every row.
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
import uqu.edu.sa.fragment.BenefitsCouncilEjadaFragment;

public class BenefitsCouncilYearsFilterEjadaAdapter extends RecyclerView.Adapter<BenefitsCouncilYearsFilterEjadaAdapter.ViewHolder> {
    /**
     * Backing list read by getItemCount and onBindViewHolder; filterList replaces the reference
     * rather than copying items into it.
     */
    private ArrayList<String> version;
    private BasicFilterFragment basicfilterFragment = new BasicFilterFragment();

    public BenefitsCouncilYearsFilterEjadaAdapter(ArrayList<String> version){
        this.version = version;
    }
    @NonNull
    @Override
    public BenefitsCouncilYearsFilterEjadaAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_layout,parent,false);
        BenefitsCouncilYearsFilterEjadaAdapter.ViewHolder viewHolder = new BenefitsCouncilYearsFilterEjadaAdapter.ViewHolder(view);
        return viewHolder;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(@NonNull BenefitsCouncilYearsFilterEjadaAdapter.ViewHolder holder, int position) {
        // A new listener is set on every bind, so a recycled holder never keeps the click handler
        // of the row it showed before.
        holder.tv_versionname.setText(version.get(position));

        holder.tv_versionname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text is read back from the TextView at tap time, so the value passed on
                // always matches what the row shows.
                BenefitsCouncilEjadaFragment.yearsDialog.dismiss();
                BenefitsCouncilEjadaFragment.year.setText(holder.tv_versionname.getText().toString());
                BenefitsCouncilEjadaFragment.onYearSelected(holder.tv_versionname.getText().toString());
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
     * Replaces the shown list, for example with a filtered subset, and redraws every row; passing
     * null would make getItemCount throw.
     */
    public void filterList(ArrayList<String> filterdNames) {
        this.version = filterdNames;
        notifyDataSetChanged();
    }
}
