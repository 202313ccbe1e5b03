/*
 * Lists month strings in a picker for the bills screen and hands the tapped month back to
 * BenefitsBillsFragment through its static members. Each row is list_layout with one text view. A
 * tap closes BenefitsBillsFragment.monthsDialog, copies the row text into the fragment's static
 * month view and passes the same text to onMonthSelected. filterList swaps in a narrowed list, so
 * the rows shown come from whichever list was given last.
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

public class BenefitsBillMonthsFilterAdapter extends RecyclerView.Adapter<BenefitsBillMonthsFilterAdapter.ViewHolder> {

    /**
     * Month labels shown one per row; the row count is this list's size.
     */
    private ArrayList<String> version;
    private BasicFilterFragment basicfilterFragment = new BasicFilterFragment();

    public BenefitsBillMonthsFilterAdapter(ArrayList<String> version) {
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
        // The listener is set again on every bind and reads the holder's current text, so a
        // recycled row reports the month it now shows.
        holder.tv_versionname.setText(version.get(position));

        holder.tv_versionname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // These static members are read at tap time, so the fragment must have set
                // monthsDialog and month before any row is clicked; the dialog closes first, then
                // the choice is shown and reported.
                BenefitsBillsFragment.monthsDialog.dismiss();
                BenefitsBillsFragment.month.setText(holder.tv_versionname.getText().toString());
                BenefitsBillsFragment.onMonthSelected(holder.tv_versionname.getText().toString());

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
     * Keeps the given list itself rather than a copy; an empty list leaves the picker with no
     * rows.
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
