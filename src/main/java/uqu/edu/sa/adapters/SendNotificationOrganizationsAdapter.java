/*
 * Lists the departments from the permissions response by name in a picker dialog of
 * SendNewMessageFragmnet. When a row is tapped, the adapter closes that fragment's static dialog,
 * shows the name in its static typeTxt field, and calls its static onTypeSelected with the row
 * index. filterList swaps in another department list and redraws it.
 */
package uqu.edu.sa.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import uqu.edu.sa.APIHandler.ResponseOracle.PermissionsResponse;
import uqu.edu.sa.R;
import uqu.edu.sa.features.SendNotification.mvp.ui.fragment.SendNewMessageFragmnet;
import uqu.edu.sa.fragment.BasicFilterFragment;

public class SendNotificationOrganizationsAdapter extends RecyclerView.Adapter<SendNotificationOrganizationsAdapter.ViewHolder> {

    private List<PermissionsResponse.Dept> depts;
    private BasicFilterFragment basicfilterFragment = new BasicFilterFragment();

    //Constructor of the class
    public SendNotificationOrganizationsAdapter(List<PermissionsResponse.Dept> depts) {
        // The list is held by reference, and filterList can replace it later.
        this.depts = depts;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_versionname;

        ViewHolder(View view) {
            super(view);
            tv_versionname = (TextView) view.findViewById(R.id.tv_versionname);


        }
    }


    @Override
    public SendNotificationOrganizationsAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_layout, viewGroup, false);

        return new SendNotificationOrganizationsAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SendNotificationOrganizationsAdapter.ViewHolder viewHolder, final int i) {

        // Only the department name is shown, and it is set again on every bind for reused holders.
        viewHolder.tv_versionname.setText(depts.get(i).getName());
        viewHolder.tv_versionname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SendNewMessageFragmnet.dialog.dismiss();
                SendNewMessageFragmnet.typeTxt.setText(viewHolder.tv_versionname.getText().toString());
                // The index passed is the position in the list held now. After filterList it
                // indexes the filtered list, not the one given to the constructor.
                SendNewMessageFragmnet.onTypeSelected(i);
            }
        });
    }

    @Override
    public int getItemCount() {
        return depts.size();
    }

    /**
     * The whole list is replaced and every row is redrawn, since the filtered list may differ from
     * the old one in length and order.
     */
    public void filterList(ArrayList<PermissionsResponse.Dept> filterdNames) {
        this.depts = filterdNames;
        notifyDataSetChanged();
    }
}
