/*
 * Lists a subject section's students for notification choice, with a name, a status-colored image
 * and a checkbox per row. It keeps an external select-all checkbox and a done menu item in step
 * with the selection. Each toggle writes 1 or 0 into the item's check status in the shared
 * contents list, which getStudentsStatus returns to the caller. The constructor loads the
 * selection saved for this subject, section and campus, and checkDone compares the live statuses
 * with it, so done is shown only when they differ or nothing was saved. selectAll sets every
 * status at once and rebinds the list.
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

import com.google.gson.Gson;

import de.hdodenhof.circleimageview.CircleImageView;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import uqu.edu.sa.APIHandler.Response.GetSubjectStudentsResponse;
import uqu.edu.sa.Model.ServiceFilter;
import uqu.edu.sa.R;
import uqu.edu.sa.utils.PrefManager;
import uqu.edu.sa.utils.Utils;

public class NotificationsSubjectsStudentsAdapter extends RecyclerView.Adapter<NotificationsSubjectsStudentsAdapter.ViewHolder> {

    ArrayList<GetSubjectStudentsResponse.Entry> contents;
    Context context;
    private ArrayList<ServiceFilter> services;
    private boolean isSelectedAll = false;
    private CheckedTextView activitySelectALL;
    MenuItem done;
    /**
     * Concatenated in getSaved to form the preference key of this subject's saved selection, so
     * they are assigned before getSaved runs.
     */
    String subID, subSection, subCampus;
    /**
     * Snapshot of the saved selection; it stays empty when nothing is stored.
     */
    ArrayList<GetSubjectStudentsResponse.Entry> studentItemArrayList = new ArrayList<>();

    public NotificationsSubjectsStudentsAdapter(ArrayList<GetSubjectStudentsResponse.Entry> contents, Context context, CheckedTextView activitySelectALL, MenuItem done, String subID, String subSection, String subCampus) {
        this.contents = contents;
        this.context = context;
        this.activitySelectALL = activitySelectALL;
        this.done = done;
        this.subID = subID;
        this.subSection = subSection;
        this.subCampus = subCampus;
        getSaved();
    }

    @Override
    public int getItemCount() {
        return contents.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.notifications_groups_student_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull ViewHolder holder, int position) {
        holder.studentName.setText(contents.get(position).getName());
        // The student id view is hidden on every row.
        holder.studentId.setVisibility(View.GONE);

        // A null status leaves the image untouched; an unknown status shows the image without
        // changing its color filter.
        if (contents.get(position).getStatus() != null) {
            holder.img.setVisibility(View.VISIBLE);
            switch (contents.get(position).getStatus()) {

                case "yellow":
                    holder.img.setColorFilter(context.getResources().getColor(R.color.yellow));
                    break;
                case "green":
                    holder.img.setColorFilter(context.getResources().getColor(R.color.md_green_600));
                    break;
                case "red":
                    holder.img.setColorFilter(context.getResources().getColor(R.color.red));
                    break;
                case "gray":
                    holder.img.setColorFilter(context.getResources().getColor(R.color.grey));
                    break;
            }

            holder.img.setOnClickListener(view -> {
                Utils utils = new Utils();
                if (contents.get(position).getLastSeen() != null) {
                    utils.confirmationDialogBox(contents.get(position).getLastSeen(), context, false);
                }


            });
        }

        // Setting the checkbox fires its change listener too, which also updates select-all, so
        // the done check runs once there and once here.
        holder.cardView.setOnClickListener(v -> {
            if (holder.groupCheckbox.isChecked()) {
                holder.groupCheckbox.setChecked(false);
            } else {
                holder.groupCheckbox.setChecked(true);
            }
            if (this.studentItemArrayList.isEmpty()) {
                done.setVisible(true);
            } else {
                checkDone();
            }
        });

        // Attached before the stored status is applied below, so binding may fire it; it then
        // rewrites the same value and refreshes select-all and done.
        holder.groupCheckbox.setOnCheckedChangeListener((compoundButton, b) -> {

            if (b) {
                contents.get(position).setCheckStatus(1);
            } else contents.get(position).setCheckStatus(0);
            // Select-all mirrors whether every row is checked, so unchecking any one row clears
            // it.
            if (isAllSelected()) {
                activitySelectALL.setChecked(true);
            } else {
                activitySelectALL.setChecked(false);
            }
            if (this.studentItemArrayList.isEmpty()) {
                done.setVisible(true);
            } else {
                checkDone();
            }
        });

        if (contents.get(position).getCheckStatus() == 1) {
            holder.groupCheckbox.setChecked(true);
        } else holder.groupCheckbox.setChecked(false);
    }

    /**
     * Done is hidden only when the number of id-and-status matches equals the saved count.
     * Example: three saved students with one of them toggled give 2 of 3, so done is shown.
     */
    private void checkDone() {
        int i2 = 0;
        for (int i = 0; i < studentItemArrayList.size(); i++) {
            for (int j = 0; j < getStudentsStatus().size(); j++) {
                if (studentItemArrayList.get(i).getId() == getStudentsStatus().get(j).getId() && studentItemArrayList.get(i).getCheckStatus() == getStudentsStatus().get(j).getCheckStatus())
                    i2 += 1;
            }

        }
        if (i2 == studentItemArrayList.size()) {
            done.setVisible(false);
        } else {
            done.setVisible(true);
        }
    }

    void getSaved() {
        // Key example: subject "101", section "2" and campus "A" give the key "1012A"; a stored
        // value of "--" loads nothing.
        String s = PrefManager.getNotifStudents(context, subID + subSection + subCampus);
        if (!s.equals("--")) {
            GetSubjectStudentsResponse.Entry[] settingItems = new Gson().fromJson(s, GetSubjectStudentsResponse.Entry[].class);

            List<GetSubjectStudentsResponse.Entry> listFromArray = Arrays.asList(settingItems);
            studentItemArrayList.addAll(listFromArray);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView studentName, studentId;
        CheckBox groupCheckbox;
        CardView cardView;
        CircleImageView img;

        ViewHolder(View itemView) {
            super(itemView);
            studentName = itemView.findViewById(R.id.tv_studentName);
            studentId = itemView.findViewById(R.id.tv_studentId);
            groupCheckbox = itemView.findViewById(R.id.chkbox_group);
            cardView = itemView.findViewById(R.id.card);
            img = itemView.findViewById(R.id.student_status_img);

        }

    }

    public ArrayList<GetSubjectStudentsResponse.Entry> getStudentsStatus() {
        return contents;

    }

    /**
     * Overwrites every row's status and rebinds all rows; where a checkbox's state changes, its
     * listener refreshes select-all and done.
     */
    public void selectAll(boolean selectedAll) {
        this.isSelectedAll = selectedAll;
        for (int i = 0; i < contents.size(); i++) {
            if (selectedAll) {
                contents.get(i).setCheckStatus(1);
            } else contents.get(i).setCheckStatus(0);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns true for an empty list, since no row has status 0; any status other than 0 counts as
     * selected.
     */
    boolean isAllSelected() {
        for (int i = 0; i < contents.size(); i++) {
            if (contents.get(i).getCheckStatus() == 0) return false;
        }
        return true;
    }

    /**
     * Each position becomes its own view type, so a holder is only reused for the same row.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
