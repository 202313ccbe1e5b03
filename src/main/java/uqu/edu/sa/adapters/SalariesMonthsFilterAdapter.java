/*
 * Fills the month picker dialog of SalariesFragment with month strings. When a row is tapped, the
 * adapter closes that fragment's static months dialog, writes the chosen text into its static
 * month field, and calls its static onMonthSelected with the same text. Those static members must
 * already be set before any row is tapped. filterList replaces the list as a whole and redraws it.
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

public class SalariesMonthsFilterAdapter extends RecyclerView.Adapter<SalariesMonthsFilterAdapter.ViewHolder> {

    private ArrayList<String> version;
    private BasicFilterFragment basicfilterFragment = new BasicFilterFragment();

    //Constructor of the class
    public SalariesMonthsFilterAdapter(ArrayList<String> android_versions) {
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
    public SalariesMonthsFilterAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_layout, viewGroup, false);

        return new SalariesMonthsFilterAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SalariesMonthsFilterAdapter.ViewHolder viewHolder, final int i) {

        viewHolder.tv_versionname.setText(version.get(i));
        viewHolder.tv_versionname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is closed first, then the chosen month is shown and passed on.
                SalariesFragment.monthsDialog.dismiss();
                // The value comes from the row's displayed text, which was set from the list at
                // bind time, so the text shown and the value passed on are the same.
                SalariesFragment.month.setText(viewHolder.tv_versionname.getText().toString());
                SalariesFragment.onMonthSelected(viewHolder.tv_versionname.getText().toString());
            }
        });
    }

    @Override
    public int getItemCount() {
        return version.size();
    }

    /**
     * The reference is replaced, not merged, and a full notifyDataSetChanged is used because any
     * number of rows may have been added or removed.
     */
    public void filterList(ArrayList<String> filterdNames) {
        this.version = filterdNames;
        notifyDataSetChanged();
    }
}
