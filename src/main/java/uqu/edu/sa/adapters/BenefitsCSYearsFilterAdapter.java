/*
 * Lists year strings in a picker for the CS benefits screen and reports the tapped year to
 * CSBenefitsFragment through its static members. Each row inflates list_layout holding one text
 * view. A tap dismisses CSBenefitsFragment.yearsDialog, writes the row text into the fragment's
 * static year view and passes it to onYearSelected. filterList replaces the list, and every later
 * bind reads from the replacement.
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
import uqu.edu.sa.fragment.CSBenefitsFragment;

public class BenefitsCSYearsFilterAdapter extends RecyclerView.Adapter<BenefitsCSYearsFilterAdapter.ViewHolder> {

    /**
     * Year labels for the rows; getItemCount returns its size.
     */
    private ArrayList<String> version;
    private BasicFilterFragment basicfilterFragment = new BasicFilterFragment();

    public BenefitsCSYearsFilterAdapter(ArrayList<String> version) {
        this.version = version;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Rebinding sets a fresh listener that reads the holder's text when tapped, so recycled
        // rows report the year they now show.
        holder.tv_versionname.setText(version.get(position));

        holder.tv_versionname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // yearsDialog and year are static and are only read on tap, so CSBenefitsFragment
                // must have assigned both first; the dialog is closed, then the year is shown and
                // reported.
                CSBenefitsFragment.yearsDialog.dismiss();
                CSBenefitsFragment.year.setText(holder.tv_versionname.getText().toString());
                CSBenefitsFragment.onYearSelected(holder.tv_versionname.getText().toString());

            }
        });
    }

    @Override
    public int getItemCount() {
        return version.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_versionname;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_versionname = itemView.findViewById(R.id.tv_versionname);
        }
    }

    /**
     * The caller's list is kept without copying; an empty list leaves no years to pick.
     */
    public void filterList(ArrayList<String> version) {
        // below line is to set the filtered list
        // as the adapter's list.
        this.version = version;

        // below line is to notify our adapter
        // as change in recycler view data.
        notifyDataSetChanged();
    }
}
