/*
 * Shows sub-filter names in the SendNotificationFiltersFragmnet selection dialog. A tap dismisses
 * that fragment's static dialog, puts the name into its fourth text field and hands the whole
 * sub-filter object to onFourthDeptSelected. filterList replaces the shown list with a narrowed
 * one and redraws every row.
 */
package uqu.edu.sa.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import uqu.edu.sa.APIHandler.Response.FilterDataResponse;
import uqu.edu.sa.R;
import uqu.edu.sa.fragment.BasicFilterFragment;
import uqu.edu.sa.fragment.SendNotificationFiltersFragmnet;

public class FiltersFourthFilterAdapter extends RecyclerView.Adapter<FiltersFourthFilterAdapter.ViewHolder> {

    private BasicFilterFragment basicfilterFragment = new BasicFilterFragment();
    private List<FilterDataResponse.Entry.SubFilter> version;

    public FiltersFourthFilterAdapter(List<FilterDataResponse.Entry.SubFilter> android_version) {
        this.version = android_version;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_layout, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int i) {
        viewHolder.tv_versionname.setText(version.get(i).getName());
        // The entry is captured at bind time, so the click hands over the exact object whose name
        // this row shows.
        final FilterDataResponse.Entry.SubFilter subDept = version.get(i);

        viewHolder.tv_versionname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SendNotificationFiltersFragmnet.dialog.dismiss();

                SendNotificationFiltersFragmnet.fourthTxt.setText(viewHolder.tv_versionname.getText().toString());
                // Passes the selected entry itself rather than its text, so the fragment receives
                // the object and not just the name.
                SendNotificationFiltersFragmnet.onFourthDeptSelected(subDept);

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
     * Takes over the given list without copying it. notifyDataSetChanged then rebinds the visible
     * rows, so each listener captures an entry from the new list.
     */
    public void filterList(List<FilterDataResponse.Entry.SubFilter> filteredName) {
        this.version = filteredName;
        notifyDataSetChanged();
    }
}
