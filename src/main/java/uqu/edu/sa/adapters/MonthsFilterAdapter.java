/*
 * The rows only display month strings; a click hands the chosen text back to AbsenceFragment. Its
 * static dialog, month view and onMonthSelected must therefore be live while this list is shown.
 * filterList replaces the whole list at once rather than editing it.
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
import uqu.edu.sa.fragment.AbsenceFragment;

/**
 * Lists months for the absence month picker. Selecting one closes the dialog and reports the
 * month through AbsenceFragment's static members.
 */
public class MonthsFilterAdapter extends RecyclerView.Adapter<MonthsFilterAdapter.ViewHolder> {
    /**
     * Replaced by filterList, which keeps the caller's reference, so later changes to that list
     * show up at the next redraw.
     */
    private ArrayList<String> version;

    public MonthsFilterAdapter(ArrayList<String> version) {
        this.version = version;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_layout,viewGroup,false);
        return new ViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The listener is set again on each bind, so a recycled row reports its current text.
        holder.tv_versionname.setText(version.get(position));
        holder.tv_versionname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // AbsenceFragment.monthsDialog and month must already be set before any item can
                // be clicked.
                AbsenceFragment.monthsDialog.dismiss();
                // The dialog is dismissed first, then the month view and the callback get the same
                // text, all within this one click.
                AbsenceFragment.month.setText(holder.tv_versionname.getText().toString());
                // The displayed text, not the position, is what gets passed on, so the selection
                // stays correct after filtering.
                AbsenceFragment.onMonthSelected(holder.tv_versionname.getText().toString());
            }
        });
    }

    @Override
    public int getItemCount() {
        return version.size();
    }

    /**
     * This swaps in the caller's list directly, without copying, and redraws everything.
     */
    public void filterList(ArrayList<String> filteredList) {
        version = filteredList;
        notifyDataSetChanged();
    }


    class ViewHolder extends RecyclerView.ViewHolder
    {
        TextView tv_versionname ;
        ViewHolder(View itemView) {
            super(itemView);
            tv_versionname = (TextView)itemView.findViewById(R.id.tv_versionname);
        }
    }
}
