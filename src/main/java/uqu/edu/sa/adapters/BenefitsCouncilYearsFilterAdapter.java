/*
 * Lists year strings in a picker for the council benefits screen and reports the tapped year to
 * BenefitsCouncilFragment through its static members. Each row inflates list_layout with one text
 * view. A tap dismisses BenefitsCouncilFragment.yearsDialog, writes the row text into the
 * fragment's static year view and passes it to onYearSelected. filterList swaps in a narrowed
 * list, and every later bind reads from it.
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

public class BenefitsCouncilYearsFilterAdapter extends RecyclerView.Adapter<BenefitsCouncilYearsFilterAdapter.ViewHolder> {

    /**
     * Year labels, one per row; getItemCount returns this list's size.
     */
    private ArrayList<String> version;
    private BasicFilterFragment basicfilterFragment = new BasicFilterFragment();

    public BenefitsCouncilYearsFilterAdapter(ArrayList<String> version) {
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
        // The listener is reattached on every bind and reads the row's text at tap time, so
        // recycled rows report the year they currently display.
        holder.tv_versionname.setText(version.get(position));

        holder.tv_versionname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // yearsDialog and year are static and read when a row is tapped, so
                // BenefitsCouncilFragment must have set both first; the order is dismiss, show,
                // then report.
                BenefitsCouncilFragment.yearsDialog.dismiss();
                BenefitsCouncilFragment.year.setText(holder.tv_versionname.getText().toString());
                BenefitsCouncilFragment.onYearSelected(holder.tv_versionname.getText().toString());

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
     * Stores the caller's list directly; passing an empty list leaves no years to choose.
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
