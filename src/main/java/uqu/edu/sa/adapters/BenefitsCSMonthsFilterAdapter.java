/*
 * Lists month strings in a picker for the CS benefits screen and sends the tapped month back to
 * CSBenefitsFragment through its static members. Each row inflates list_layout with a single text
 * view. A tap dismisses CSBenefitsFragment.monthsDialog, puts the row text into the fragment's
 * static month view and calls onMonthSelected with it. filterList swaps in a narrowed list, and
 * later binds read from that list.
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

public class BenefitsCSMonthsFilterAdapter extends RecyclerView.Adapter<BenefitsCSMonthsFilterAdapter.ViewHolder> {

    /**
     * Month labels for the rows; getItemCount returns this list's size.
     */
    private ArrayList<String> version;
    private BasicFilterFragment basicfilterFragment = new BasicFilterFragment();

    public BenefitsCSMonthsFilterAdapter(ArrayList<String> version) {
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
        // The listener is set again on every bind and uses the holder's current text, so a
        // recycled row reports the month it now displays.
        holder.tv_versionname.setText(version.get(position));

        holder.tv_versionname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // monthsDialog and month are static fields read when the row is tapped, so
                // CSBenefitsFragment must have set both first; the dialog closes before the choice
                // is shown and reported.
                CSBenefitsFragment.monthsDialog.dismiss();
                CSBenefitsFragment.month.setText(holder.tv_versionname.getText().toString());
                CSBenefitsFragment.onMonthSelected(holder.tv_versionname.getText().toString());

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
     * Stores the caller's list itself; an empty list shows no months.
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
