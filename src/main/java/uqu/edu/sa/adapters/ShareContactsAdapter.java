/*
 * Shows share contacts as checkable rows and records each tick in a private copy of the items. The
 * constructor copies each input item's name, data and status into services. The rows read and
 * write only those copies, so the caller's contents list keeps its original statuses. getServices
 * hands back the copies with their current statuses.
 */
package uqu.edu.sa.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import uqu.edu.sa.Model.ShareItem;
import uqu.edu.sa.R;

public class ShareContactsAdapter extends RecyclerView.Adapter<ShareContactsAdapter.ViewHolder> {
    ArrayList<ShareItem> contents;
    Context context;
    private ArrayList<ShareItem> services;

    public ShareContactsAdapter(ArrayList<ShareItem> contents, Context context) {
        this.contents = contents;
        this.context = context;
        // initServices reads contents, so it must run after contents is assigned.
        initServices();
    }

    @Override
    public int getItemCount() {
        return contents.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fav_list_item, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.checkedTextView.setText(contents.get(position).getName());
        holder.datatext.setText(contents.get(position).getData());
        // Each bind shows the row checked or unchecked from the status stored in services.
        holder.checkedTextView.setChecked(services.get(position).getStatus() == 1);
        holder.checkedTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Toggles the view first, then stores the new state. For example, a row bound with
                // status 1 shows checked, one tap stores 0, and a second tap stores 1 again.
                holder.checkedTextView.setChecked(!holder.checkedTextView.isChecked());
                if (holder.checkedTextView.isChecked()) {
                    services.get(position).setStatus(1);
                } else {
                    services.get(position).setStatus(0);

                }
            }
        });

    }

    private void initServices() {
        this.services = new ArrayList<>();
        for (int i = 0; i < contents.size(); i++) {
            ShareItem service = new ShareItem();
            service.setName(contents.get(i).getName());
            service.setData(contents.get(i).getData());
            service.setStatus(contents.get(i).getStatus());
            this.services.add(service);
        }
    }

    /**
     * Returns the live copy list by reference, so later taps keep changing what the caller holds.
     */
    public ArrayList<ShareItem> getServices() {
        return services;
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        CheckedTextView checkedTextView;
        TextView datatext;

        ViewHolder(View itemView) {
            super(itemView);

            checkedTextView = itemView.findViewById(R.id.fav_item);
            datatext = itemView.findViewById(R.id.datatext);

        }
    }

}
