/*
 * Lists year strings in a picker for the bills screen and reports the tapped year to
 * BenefitsBillsFragment through its static members. Each row is list_layout with one text view. A
 * tap closes BenefitsBillsFragment.yearsDialog, writes the row text into the fragment's static
 * year view and calls onYearSelected with the same text. filterList replaces the list, so the rows
 * come from whichever list was passed last.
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
import uqu.edu.sa.fragment.BenefitsBillsFragment;

public class BenefitsBillYearsFilterAdapter extends RecyclerView.Adapter<BenefitsBillYearsFilterAdapter.ViewHolder> {

    /**
     * Year labels shown one per row; the row count is this list's size.
     */
    private ArrayList<String> version;
    private BasicFilterFragment basicfilterFragment = new BasicFilterFragment();

    public BenefitsBillYearsFilterAdapter(ArrayList<String> version) {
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
        // The click listener is attached again on each bind and reads the row's text at tap time,
        // so a recycled row reports the year it currently shows.
        holder.tv_versionname.setText(version.get(position));

        holder.tv_versionname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // yearsDialog and year are static and read only when a row is tapped, so the
                // fragment must have set them by then; the order is close, show, then report.
                BenefitsBillsFragment.yearsDialog.dismiss();
                BenefitsBillsFragment.year.setText(holder.tv_versionname.getText().toString());
                BenefitsBillsFragment.onYearSelected(holder.tv_versionname.getText().toString());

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
     * Stores the passed list as is, not a copy; an empty list leaves no rows to pick.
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
