/*
 * Shows FilterDataResponse entries as text rows for choosing the third filter field of
 * SendNotificationFiltersFragmnet. Tapping a row closes the fragment's static dialog, writes the
 * row's name into its static thirdTxt field and hands the entry to onThirdDeptSelected. filterList
 * replaces the list and refreshes every row, so a search box can narrow the choices.
 */
package uqu.edu.sa.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import uqu.edu.sa.APIHandler.Response.FilterDataResponse;
import uqu.edu.sa.R;
import uqu.edu.sa.fragment.BasicFilterFragment;
import uqu.edu.sa.fragment.SendNotificationFiltersFragmnet;

public class FiltersThirdFilterAdapter extends RecyclerView.Adapter<FiltersThirdFilterAdapter.ViewHolder>{
    /**
     * Current entries, in display order; replaced, not copied, by filterList.
     */
    private ArrayList<FilterDataResponse.Entry> version;
    private BasicFilterFragment basicfilterFragment = new BasicFilterFragment();


    class ViewHolder extends RecyclerView.ViewHolder
    {
        TextView tv_versionname;


        ViewHolder(View itemView)
        {

            super(itemView);

            tv_versionname=(TextView)itemView.findViewById(R.id.tv_versionname);


        }

    }


    public FiltersThirdFilterAdapter(ArrayList<FilterDataResponse.Entry> version)
    {

        this.version=version;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View v= LayoutInflater.from(parent.getContext()).inflate(R.layout.list_layout,parent,false);

        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position)
    {

        holder.tv_versionname.setText(version.get(position).getName());
        // The entry is captured when the row is bound, so a tap reports the item this row displays
        // rather than re-reading the list by position.
        final FilterDataResponse.Entry subDept = version.get(position);


        holder.tv_versionname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Assumes the fragment has already created its static dialog and thirdTxt before
                // the list is shown; both are used without a null check.
                SendNotificationFiltersFragmnet.dialog.dismiss();
                SendNotificationFiltersFragmnet.thirdTxt.setText(holder.tv_versionname.getText().toString());

                SendNotificationFiltersFragmnet.onThirdDeptSelected(subDept);


            }
        });


    }

    @Override
    public int getItemCount()
    {
        return version.size();
    }

    /**
     * After a swap, notifyDataSetChanged rebinds every visible row, which also recaptures each
     * row's entry for its click handler.
     */
    public void filterList(ArrayList<FilterDataResponse.Entry> filteredList) {
        version = filteredList;
        notifyDataSetChanged();
    }
}
