/*
 * Lists month strings in a picker for the council benefits screen and returns the tapped month to
 * BenefitsCouncilFragment through its static members. Each row inflates list_layout with one text
 * view. A tap dismisses BenefitsCouncilFragment.monthsDialog, copies the row text into the
 * fragment's static month view and calls onMonthSelected with it. filterList replaces the list so
 * rows come from whichever list was given last.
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
import uqu.edu.sa.fragment.BenefitsCouncilFragment;

public class BenefitsCouncilMonthsFilterAdapter extends RecyclerView.Adapter<BenefitsCouncilMonthsFilterAdapter.ViewHolder> {

    /**
     * Month labels, one per row; getItemCount returns this list's size.
     */
    private ArrayList<String> version;
    private BasicFilterFragment basicfilterFragment = new BasicFilterFragment();

    public BenefitsCouncilMonthsFilterAdapter(ArrayList<String> version) {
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
        // Each bind attaches a new listener that reads the holder's current text, so a recycled
        // row reports the month it now shows.
        holder.tv_versionname.setText(version.get(position));

        holder.tv_versionname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The fragment's static monthsDialog and month are read only on tap and must be
                // set by then; the dialog closes first, then the chosen month is shown and
                // reported.
                BenefitsCouncilFragment.monthsDialog.dismiss();
                BenefitsCouncilFragment.month.setText(holder.tv_versionname.getText().toString());
                BenefitsCouncilFragment.onMonthSelected(holder.tv_versionname.getText().toString());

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
     * Keeps the passed list itself, not a copy; an empty list leaves the picker with no rows.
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
