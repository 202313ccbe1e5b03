/*
 * Lists degree entries in the society filter dialog and passes the tapped one back to
 * UQUSocietyFragment. Each row shows an entry's name. A tap closes the fragment's shared static
 * dialog, writes the name into its degree text view and reports the name together with the entry's
 * id. filterList swaps the shown list for a search result and redraws every row.
 */
package uqu.edu.sa.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import uqu.edu.sa.APIHandler.Response.StudentDegreesResponse;
import uqu.edu.sa.R;
import uqu.edu.sa.fragment.BasicFilterFragment;
import uqu.edu.sa.fragment.UQUSocietyFragment;

public class SocietyDegreeFilterAdapter extends RecyclerView.Adapter<SocietyDegreeFilterAdapter.ViewHolder> {

    private List<StudentDegreesResponse.DataEntity> version;

    private BasicFilterFragment basicfilterFragment = new BasicFilterFragment();

    public SocietyDegreeFilterAdapter(List<StudentDegreesResponse.DataEntity> version) {
        this.version = version;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemview = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.list_layout, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(itemview);
        return viewHolder;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_versionname;

        ViewHolder(View itemview) {
            super(itemview);
            tv_versionname = itemview.findViewById(R.id.tv_versionname);

        }
    }

    @Override
    public void onBindViewHolder(SocietyDegreeFilterAdapter.ViewHolder holder, final int position) {
        holder.tv_versionname.setText(version.get(position).getName());
        // The entity is captured at bind time, so the reported id belongs to the row's own entry
        // even after the list has been filtered.
        final StudentDegreesResponse.DataEntity deg = version.get(position);
        holder.tv_versionname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The static dialog and degreeText fields of UQUSocietyFragment must be set before
                // any row is tapped.
                UQUSocietyFragment.dialog.dismiss();
                UQUSocietyFragment.degreeText.setText(holder.tv_versionname.getText().toString());
                UQUSocietyFragment.onDegreeSelected(holder.tv_versionname.getText().toString(), deg.getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return version.size();
    }

    /**
     * Replaces the list by reference rather than copying it.
     */
    public void filterList(ArrayList<StudentDegreesResponse.DataEntity> filteredList) {
        version = filteredList;
        notifyDataSetChanged();
    }
}
