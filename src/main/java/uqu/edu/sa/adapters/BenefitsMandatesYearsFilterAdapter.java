/*
 * Shows the given strings in a RecyclerView and reports the tapped one to
 * BenefitsMandatesFragment. On a tap, the row dismisses the fragment's static yearsDialog, copies
 * its text into the static year view and passes that text to onYearSelected. Those static members
 * must be ready before any row is clicked. filterList swaps in another list, such as a filtered
 * one, and redraws all rows.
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
import uqu.edu.sa.fragment.BenefitsMandatesFragment;

public class BenefitsMandatesYearsFilterAdapter extends RecyclerView.Adapter<BenefitsMandatesYearsFilterAdapter.ViewHolder> {
    /**
     * The list being shown; it is replaced by filterList and never copied.
     */
    private ArrayList<String> version;
    private BasicFilterFragment basicfilterFragment = new BasicFilterFragment();

    public BenefitsMandatesYearsFilterAdapter(ArrayList<String> version){
        this.version = version;
    }
    @NonNull
    @Override
    public BenefitsMandatesYearsFilterAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_layout,parent,false);
        BenefitsMandatesYearsFilterAdapter.ViewHolder viewHolder = new BenefitsMandatesYearsFilterAdapter.ViewHolder(view);
        return viewHolder;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(@NonNull BenefitsMandatesYearsFilterAdapter.ViewHolder holder, int position) {
        // Binding sets the text and a fresh listener, so a reused holder can't keep the handler of
        // the row it showed before.
        holder.tv_versionname.setText(version.get(position));

        holder.tv_versionname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text is read from the view at click time, so onYearSelected receives exactly
                // what the row displays.
                BenefitsMandatesFragment.yearsDialog.dismiss();
                BenefitsMandatesFragment.year.setText(holder.tv_versionname.getText().toString());
                BenefitsMandatesFragment.onYearSelected(holder.tv_versionname.getText().toString());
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
     * Shows the given list in place of the old one and rebinds every row; null would make
     * getItemCount throw.
     */
    public void filterList(ArrayList<String> filterdNames) {
        this.version = filterdNames;
        notifyDataSetChanged();
    }
}
