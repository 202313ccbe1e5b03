/*
 * Lists society members for notification choice, each row showing a name, a status-colored image
 * and a checkbox. Checking a row writes 1 or 0 into that item's check status in the shared
 * contents list, which getPeople hands back to the caller. The constructor loads a saved selection
 * from PrefManager as JSON. After every toggle, checkDone compares the live statuses against that
 * snapshot and shows the done menu item only when something differs, or whenever nothing was
 * saved.
 */
package uqu.edu.sa.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import uqu.edu.sa.APIHandler.ResponseOracle.SocietySearch;
import uqu.edu.sa.R;
import uqu.edu.sa.utils.PrefManager;
import uqu.edu.sa.utils.Utils;

public class NotificationsSocietyAdapter extends RecyclerView.Adapter<NotificationsSocietyAdapter.ViewHolder> {
    ArrayList<SocietySearch.Data> contents;
    Context context;
    MenuItem done;
    /**
     * Saved selection parsed from preferences in getSaved; it stays empty when the stored string
     * is "--" and is only read afterwards.
     */
    private ArrayList<SocietySearch.Data> societyPeople = new ArrayList<>();

    public NotificationsSocietyAdapter(ArrayList<SocietySearch.Data> contents, Context context, MenuItem done) {
        this.contents = contents;
        this.context = context;
        this.done = done;
        // Runs after context is assigned, because the preference read needs it.
        getSaved();
    }

    @Override
    public int getItemCount() {
        return contents.size();
    }

    /**
     * call on creating view holder to inflate in recycler view
     */
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.notifications_society_search_item, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {


        holder.studentName.setText(contents.get(position).getName());

        // A null status leaves the image's visibility and click listener as they were; a status
        // outside the four colors shows the image without changing its filter.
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

            // Tapping the image shows the last-seen value in a dialog, and does nothing when that
            // value is null.
            holder.img.setOnClickListener(view -> {
                Utils utils = new Utils();
                if (contents.get(position).getLastSeen() != null) {
                    utils.confirmationDialogBox(contents.get(position).getLastSeen(), context, false);
                }


            });
        }

        // Toggling the checkbox here also fires its change listener, so the done check runs twice
        // per card tap.
        holder.cardView.setOnClickListener(v -> {
            if (holder.groupCheckbox.isChecked()) {
                holder.groupCheckbox.setChecked(false);
            } else {
                holder.groupCheckbox.setChecked(true);
            }
            if (societyPeople.isEmpty()) {
                done.setVisible(true);
            } else {
                checkDone();
            }
        });

        // The listener is attached before the stored status is applied below, so applying it may
        // fire this listener; it then writes back the same value and only re-evaluates the done
        // item.
        holder.groupCheckbox.setOnCheckedChangeListener((compoundButton, b) -> {

            if (b) {
                contents.get(position).setCheckStatus(1);
            } else contents.get(position).setCheckStatus(0);
            if (societyPeople.isEmpty()) {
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
     * Counts saved entries whose id and check status both match a live entry, and hides done when
     * the count equals the saved size. Example: two saved entries, both unchanged, give 2 of 2 and
     * hide it; unchecking one gives 1 of 2 and shows it.
     */
    private void checkDone() {
        int i2 = 0;
        for (int i = 0; i < societyPeople.size(); i++) {
            for (int j = 0; j < getPeople().size(); j++) {
                if (societyPeople.get(i).getId() == getPeople().get(j).getId() && societyPeople.get(i).getCheckStatus() == getPeople().get(j).getCheckStatus())
                    i2 += 1;
            }

        }
        if (i2 == societyPeople.size()) {
            done.setVisible(false);
        } else {
            done.setVisible(true);
        }
    }

    /**
     * Reads the JSON array of members saved for society notifications and appends them; Gson
     * throws on text that is not such an array.
     */
    void getSaved() {
        String s = PrefManager.getNotifSociety(context);
        if (!s.equals("--")) {
            SocietySearch.Data[] settingItems = new Gson().fromJson(s, SocietySearch.Data[].class);

            List<SocietySearch.Data> listFromArray = Arrays.asList(settingItems);
            societyPeople.addAll(listFromArray);
        }
    }

    public ArrayList<SocietySearch.Data> getPeople() {
        return contents;

    }

    /**
     * this class just holds the items no manipulation allowed (other than the clicks)
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        TextView studentName;
        CheckBox groupCheckbox;
        CardView cardView;
        CircleImageView img;

        ViewHolder(View itemView) {
            super(itemView);

            studentName = itemView.findViewById(R.id.tv_studentName);
            groupCheckbox = itemView.findViewById(R.id.chkbox_group);
            cardView = itemView.findViewById(R.id.card);
            img = itemView.findViewById(R.id.student_img);


        }

    }

    /**
     * Returning the position makes each row its own view type, so RecyclerView only reuses a
     * holder for the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
