package uqu.edu.sa.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import uqu.edu.sa.R;
import uqu.edu.sa.fragment.BasicFilterFragment;
import uqu.edu.sa.fragment.UQUSocietyFragment;

/**
 * Lists society types for the filter dialog and reports the label together with its index in the
 * full list.
 */
public class SocietyTypeFilterAdapter extends RecyclerView.Adapter<SocietyTypeFilterAdapter.ViewHolder> {

    private ArrayList<String> version;

    private final ArrayList<String> all;

    private BasicFilterFragment basicfilterFragment = new BasicFilterFragment();

    public SocietyTypeFilterAdapter(ArrayList<String> version) {
        this.version = version;
        this.all = version;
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
    public void onBindViewHolder(SocietyTypeFilterAdapter.ViewHolder holder, final int position) {
        holder.tv_versionname.setText(version.get(position));
        holder.tv_versionname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The static dialog and typeTxt must already be set by the fragment, or this
                // throws.
                UQUSocietyFragment.dialog.dismiss();
                UQUSocietyFragment.typeTxt.setText(holder.tv_versionname.getText().toString());
                // The type code is the index in the unfiltered list, whatever the search box shows.
                UQUSocietyFragment.onTypeSelected(holder.tv_versionname.getText().toString(),
                        all.indexOf(holder.tv_versionname.getText().toString()));

            }
        });
    }

    @Override
    public int getItemCount() {
        return version.size();
    }

    /**
     * Swaps in the given list by reference and redraws all rows; the full list stays for the codes.
     */
    public void filterList(ArrayList<String> filteredList) {
        version = filteredList;
        notifyDataSetChanged();
    }
}
