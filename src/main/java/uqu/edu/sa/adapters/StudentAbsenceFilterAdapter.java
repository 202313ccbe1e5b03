/*
 * Lists absence statuses as tappable text rows for a filter dialog on the absence details screen.
 * A tap closes the screen's dialog, copies the row's text into its main text view, and passes the
 * chosen status on. All three steps go through static members of StudentAbsenceDetailsActivity, so
 * those members must be set before any row is tapped. filterList swaps in a narrowed list and
 * redraws every row.
 */
package uqu.edu.sa.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import uqu.edu.sa.Model.AbsenceStatus;
import uqu.edu.sa.R;
import uqu.edu.sa.features.StudentAbsenceDetails.mvp.ui.activity.StudentAbsenceDetailsActivity;
import uqu.edu.sa.fragment.BasicFilterFragment;

public class StudentAbsenceFilterAdapter extends RecyclerView.Adapter<StudentAbsenceFilterAdapter.ViewHolder> {

    private BasicFilterFragment basicfilterFragment = new BasicFilterFragment();
    private ArrayList<AbsenceStatus> version;

    public StudentAbsenceFilterAdapter(ArrayList<AbsenceStatus> version) {
        this.version = version;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.tv_versionname.setText(version.get(position).getName());
        holder.tv_versionname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed first; the chosen text and status are handed back
                // afterwards.
                StudentAbsenceDetailsActivity.dialog.dismiss();
                StudentAbsenceDetailsActivity.mainTxt.setText(holder.tv_versionname.getText().toString());
                // version is read when the row is tapped, so the status comes from whichever list
                // is current at click time.
                StudentAbsenceDetailsActivity.onStatusSelected(version.get(position));

            }
        });
    }

    @Override
    public int getItemCount() {
        return version.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_versionname;

        ViewHolder(View itemView) {
            super(itemView);
            tv_versionname = itemView.findViewById(R.id.tv_versionname);
        }
    }

    /**
     * Replaces the list reference rather than copying it; notifyDataSetChanged rebinds all rows,
     * so their click listeners pick up the new positions.
     */
    public void filterList(ArrayList<AbsenceStatus> filteredList) {
        version = filteredList;
        notifyDataSetChanged();
    }


}
