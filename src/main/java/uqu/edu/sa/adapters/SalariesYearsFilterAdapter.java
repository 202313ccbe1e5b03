/*
 * Fills the year picker dialog of SalariesFragment with year strings. When a row is tapped, the
 * adapter closes that fragment's static years dialog, writes the chosen text into its static year
 * field, and calls its static onYearSelected with it. Those static members must be set before any
 * row is tapped. filterList swaps in a new list and redraws every row.
 */
package uqu.edu.sa.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import uqu.edu.sa.R;
import uqu.edu.sa.fragment.BasicFilterFragment;
import uqu.edu.sa.fragment.SalariesFragment;

public class SalariesYearsFilterAdapter extends RecyclerView.Adapter<SalariesYearsFilterAdapter.ViewHolder> {

    private ArrayList<String> version;
    private BasicFilterFragment basicfilterFragment = new BasicFilterFragment();

    //Constructor of the class
    public SalariesYearsFilterAdapter(ArrayList<String> android_versions) {
        version = android_versions;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_versionname;

        ViewHolder(View view) {
            super(view);
            tv_versionname = (TextView) view.findViewById(R.id.tv_versionname);


        }
    }


    @Override
    public SalariesYearsFilterAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_layout, viewGroup, false);

        return new SalariesYearsFilterAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SalariesYearsFilterAdapter.ViewHolder viewHolder, final int i) {

        // The label is set on every bind, because reused holders still carry the text of an
        // earlier year.
        viewHolder.tv_versionname.setText(version.get(i));
        viewHolder.tv_versionname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SalariesFragment.yearsDialog.dismiss();
                SalariesFragment.year.setText(viewHolder.tv_versionname.getText().toString());
                // The same displayed text goes to both the year field and the selection hook, so
                // the two always agree.
                SalariesFragment.onYearSelected(viewHolder.tv_versionname.getText().toString());
            }
        });
    }

    @Override
    public int getItemCount() {
        return version.size();
    }

    /**
     * The whole list is replaced and a full redraw is requested, since the old and new lists may
     * differ in any way.
     */
    public void filterList(ArrayList<String> filterdNames) {
        this.version = filterdNames;
        notifyDataSetChanged();
    }
}
