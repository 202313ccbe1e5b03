/*
 * Lists main filter entries in the SendNotificationFiltersFragmnet selection dialog. A tap closes
 * that dialog, writes the entry name into the main text field and reports both the row position
 * and the entry to onMainDeptSelected. filterList swaps in a narrowed list and redraws every row.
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

public class FiltersMainFilterAdapter extends RecyclerView.Adapter<FiltersMainFilterAdapter.ViewHolder> {

    private BasicFilterFragment basicfilterFragment = new BasicFilterFragment();
    private ArrayList<Filter> version;

    public FiltersMainFilterAdapter(ArrayList<Filter> android_version) {
        this.version = android_version;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_layout, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder,final int i) {
        viewHolder.tv_versionname.setText(version.get(i).getName());
        version.get(i).getId();
        version.get(i).getName();
        viewHolder.tv_versionname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SendNotificationFiltersFragmnet.dialog.dismiss();

                SendNotificationFiltersFragmnet.mainTxt.setText(viewHolder.tv_versionname.getText().toString());
                // The index is the row's position in the current list, so after filterList it is a
                // position in the narrowed list, not the full one. version.get(i) is read at click
                // time from whichever list is current then.
                SendNotificationFiltersFragmnet.onMainDeptSelected(i, version.get(i));


            }
        });
    }

    @Override
    public int getItemCount() {
        return version.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_versionname;

        public ViewHolder(View view) {
            super(view);
            tv_versionname = (TextView) view.findViewById(R.id.tv_versionname);
        }
    }

    /**
     * The new list takes over, and notifyDataSetChanged rebinds every visible row so each listener
     * sees the positions in that list.
     */
    public void filterList(ArrayList<Filter> filteredName) {
        this.version = filteredName;
        notifyDataSetChanged();
    }
}
