/*
 * Shows Filter entries as plain text rows and lets the user pick one for the second filter field
 * of SendNotificationFiltersFragmnet. Each row shows the entry's name. Tapping a row closes the
 * fragment's static dialog, copies the name into its static secondTxt field and passes the chosen
 * Filter to onSecondDeptSelected. filterList swaps in a narrowed list and redraws all rows.
 */
package uqu.edu.sa.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import uqu.edu.sa.Model.Filter;
import uqu.edu.sa.R;
import uqu.edu.sa.fragment.BasicFilterFragment;
import uqu.edu.sa.fragment.SendNotificationFiltersFragmnet;

public class FiltersSecondFilterAdapter extends RecyclerView.Adapter<FiltersSecondFilterAdapter.ViewHolder> {
    /**
     * Backing list, shown in order; filterList replaces the reference, so taps after filtering
     * index into the new list.
     */
    private ArrayList<Filter> version;
    private BasicFilterFragment basicfilterFragment = new BasicFilterFragment();


    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_versionname;


        ViewHolder(View itemView) {

            super(itemView);

            tv_versionname = (TextView) itemView.findViewById(R.id.tv_versionname);


        }

    }


    public FiltersSecondFilterAdapter(ArrayList<Filter> version) {

        this.version = version;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_layout, parent, false);

        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        holder.tv_versionname.setText(version.get(position).getName());


        version.get(position).getType();
        version.get(position).getId();
        version.get(position).getName();


        holder.tv_versionname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The fragment's static dialog and secondTxt must be set before any row is tapped,
                // since they are used without a null check.
                SendNotificationFiltersFragmnet.dialog.dismiss();
                SendNotificationFiltersFragmnet.secondTxt.setText(holder.tv_versionname.getText().toString());


                // The Filter is looked up at tap time from the current list at the position
                // captured when the row was bound.
                SendNotificationFiltersFragmnet.onSecondDeptSelected(version.get(position));


            }
        });


    }

    @Override
    public int getItemCount() {
        return version.size();
    }

    public void filterList(ArrayList<Filter> filteredList) {
        version = filteredList;
        notifyDataSetChanged();
    }

}
