/*
 * Binds GetGroupsResponse entries to check-box rows and keeps each tick on the entry itself, so
 * getGroups returns the choice as it stands. A row's change, a tap on its card, or selectAll
 * updates checkStatus and shows the done item. Row changes also sync the select-all view. The
 * select-all view and the menu item come from the caller and are only written here.
 */
package uqu.edu.sa.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import de.hdodenhof.circleimageview.CircleImageView;

import uqu.edu.sa.APIHandler.Response.GetGroupsResponse;
import uqu.edu.sa.R;

/**
 * Lists the sender's groups with check boxes; a tick is kept on the entry (checkStatus 1), the
 * select-all control follows the rows and the done item shows once the choice changed.
 */
public class NotificationsGroupsAdapter extends RecyclerView.Adapter<NotificationsGroupsAdapter.ViewHolder> {

    private ArrayList<GetGroupsResponse.Entry> groups;
    private Context context;
    private CheckedTextView selectAll;
    private MenuItem done;

    public NotificationsGroupsAdapter(ArrayList<GetGroupsResponse.Entry> groups, Context context, CheckedTextView selectAll, MenuItem done) {
        this.groups = groups;
        this.context = context;
        this.selectAll = selectAll;
        this.done = done;
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.notifications_groups_student_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GetGroupsResponse.Entry group = groups.get(position);
        holder.name.setText(group.getName());
        // The row layout's student id and image views are hidden, since a group has neither.
        holder.id.setVisibility(View.GONE);
        holder.img.setVisibility(View.GONE);
        // The listener is dropped while the box is restored, so binding does not count as a change.
        holder.checkbox.setOnCheckedChangeListener(null);
        holder.checkbox.setChecked(group.getCheckStatus() == 1);
        // Unchecking any row clears select-all, and checking the last unchecked one sets it.
        holder.checkbox.setOnCheckedChangeListener((button, checked) -> {
            group.setCheckStatus(checked ? 1 : 0);
            selectAll.setChecked(isAllSelected());
            done.setVisible(true);
        });
        // Tapping the card toggles the box, which goes through the listener above.
        holder.card.setOnClickListener(v -> holder.checkbox.setChecked(!holder.checkbox.isChecked()));
    }

    /**
     * The shown groups with their ticks, as the done item saves them.
     */
    public ArrayList<GetGroupsResponse.Entry> getGroups() {
        return groups;
    }

    /**
     * Sets every entry and rebinds all rows; binding detaches the row listener before restoring
     * each box, so the listener does not run once per group.
     */
    public void selectAll(boolean selected) {
        for (GetGroupsResponse.Entry group : groups) {
            group.setCheckStatus(selected ? 1 : 0);
        }
        done.setVisible(true);
        notifyDataSetChanged();
    }

    /**
     * Any entry with status 0 makes this false; an empty list gives true.
     */
    private boolean isAllSelected() {
        for (GetGroupsResponse.Entry group : groups) {
            if (group.getCheckStatus() == 0) {
                return false;
            }
        }
        return true;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView name, id;
        CheckBox checkbox;
        CardView card;
        CircleImageView img;

        ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_studentName);
            id = itemView.findViewById(R.id.tv_studentId);
            checkbox = itemView.findViewById(R.id.chkbox_group);
            card = itemView.findViewById(R.id.card);
            img = itemView.findViewById(R.id.student_status_img);
        }
    }
}
