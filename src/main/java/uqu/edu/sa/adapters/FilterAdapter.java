/*
 * Lists plain strings for a selection dialog owned by LocationFragment. Tapping one closes that
 * fragment's static dialog, writes the text into its static filter field and passes it to
 * onOrgSelected. filterList swaps in a new list and redraws, so search works by handing over a
 * narrowed list.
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
import uqu.edu.sa.fragment.LocationFragment;

public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.ViewHolder> {

    private BasicFilterFragment basicfilterFragment = new BasicFilterFragment();

    private ArrayList<String> version;

    public FilterAdapter(ArrayList<String> android_version) {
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
        viewHolder.tv_versionname.setText(version.get(i));

        viewHolder.tv_versionname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Relies on LocationFragment's static dialog and text field being set while this
                // list is shown. The dialog is dismissed before the selection is reported.
                LocationFragment.dialog.dismiss();
                // The text is read back from the view, and it equals the string bound at this
                // position.
                LocationFragment.filter4txt.setText(viewHolder.tv_versionname.getText().toString());
                LocationFragment.onOrgSelected(viewHolder.tv_versionname.getText().toString());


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
     * Replaces the list reference without copying it, so the adapter then reads the caller's list
     * directly.
     */
    public void filterList(ArrayList<String> filteredName) {
        this.version = filteredName;
        notifyDataSetChanged();
    }
}
