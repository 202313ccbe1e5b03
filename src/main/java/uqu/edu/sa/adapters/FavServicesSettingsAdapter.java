/*
 * Shows a checkable list of services, named in Arabic or the default language, and lets the user
 * toggle each one. The constructor copies every entry's names and status into a separate services
 * list, and toggles change only those copies, which getServices hands back to the caller. The
 * static activeservicesnum tracks how many copies have status 1. Rows read their text from
 * contents and their check state from services, so both lists must keep the same order and length.
 */
package uqu.edu.sa.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import uqu.edu.sa.Model.ServiceFilter;
import uqu.edu.sa.R;
import uqu.edu.sa.utils.PrefManager;

public class FavServicesSettingsAdapter extends RecyclerView.Adapter<FavServicesSettingsAdapter.ViewHolder> {

    ArrayList<ServiceFilter> contents;
    Context context;
    private ArrayList<ServiceFilter> services;
    /**
     * This is a static count shared by every instance. It is set from the initial statuses when
     * the adapter is built and follows each toggle after that.
     */
    public static int activeservicesnum;

    public FavServicesSettingsAdapter(ArrayList<ServiceFilter> content, Context context) {
        this.contents = content;
        this.context = context;

        // This must run before any bind, because onBindViewHolder reads services by position.
        initServices();
    }

    @Override
    public int getItemCount() {
        return contents.size();
    }

    @Override
    public FavServicesSettingsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.fav_list_item, parent, false);
        FavServicesSettingsAdapter.ViewHolder viewHolder = new FavServicesSettingsAdapter.ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(FavServicesSettingsAdapter.ViewHolder holder, final int position) {

        if(PrefManager.readLanguage(context).equals("ar")){
            holder.checkedTextView.setText(contents.get(position).getNameAR());
        }else {
            holder.checkedTextView.setText(contents.get(position).getName());
        }

        // Only status 1 shows as checked. Any other value shows unchecked, and a later toggle on
        // that row sets it to 1.
        if (services.get(position).getStatus() == 1) {
            holder.checkedTextView.setChecked(true);
        } else {
            holder.checkedTextView.setChecked(false);
        }

        holder.checkedTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the check mark first, then reads the new state to set the copy's status
                // and adjust the count. Example: statuses 1, 0, 1 start the count at 2. Tapping
                // the second row checks it, sets its status to 1 and raises the count to 3.
                holder.checkedTextView.setChecked(!holder.checkedTextView.isChecked());
                if (holder.checkedTextView.isChecked()) {
                    services.get(position).setStatus(1);
                    activeservicesnum++;
                } else {
                    services.get(position).setStatus(0);
                    activeservicesnum--;
                }
            }
        });

    }

    private void initServices() {
        services = new ArrayList<>();
        // The count is reset here, so each new adapter restarts it from the statuses of its own
        // list.
        activeservicesnum = 0;
        for (int i = 0; i < contents.size(); i++) {
            ServiceFilter serviceFilter = new ServiceFilter();
            serviceFilter.setName(contents.get(i).getName());
            serviceFilter.setNameAR(contents.get(i).getNameAR());
            serviceFilter.setStatus(contents.get(i).getStatus());
            if (serviceFilter.getStatus() == 1) {
                activeservicesnum++;
            }
            services.add(serviceFilter);
        }
    }

    /**
     * Returns the live copies rather than the original contents, so the caller sees every toggle
     * made so far.
     */
    public ArrayList<ServiceFilter> getServices() {
        return services;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        CheckedTextView checkedTextView;

        ViewHolder(View itemView) {
            super(itemView);
            checkedTextView = itemView.findViewById(R.id.fav_item);
        }
    }
}
