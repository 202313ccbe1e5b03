/*
 * Lists subjects for the notifications screen, each as a card with the subject name and its
 * section. Tapping either the card or its students label opens
 * NotificationsSubjectsStudentsActivity for that subject. The list passed to the constructor is
 * shown as given and is read directly on every bind.
 */
package uqu.edu.sa.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import uqu.edu.sa.APIHandler.Response.GetSubjectsResponse;
import uqu.edu.sa.Model.ServiceFilter;
import uqu.edu.sa.R;
import uqu.edu.sa.activities.NotificationsSubjectsStudentsActivity;

/**
 * adapter for the subjects list of the notifications screen
 */
public class NotificationsSubjectsAdapter extends RecyclerView.Adapter<NotificationsSubjectsAdapter.ViewHolder> {

    Context context;
    ArrayList<GetSubjectsResponse.Data> contents;
    public static int activeservicesnum;
    private ArrayList<ServiceFilter> services;

    public NotificationsSubjectsAdapter(ArrayList<GetSubjectsResponse.Data> contents, Context context) {
        this.contents = contents;
        this.context = context;

        initServices();
    }

    @Override
    public int getItemCount() {
        return contents.size();
    }

    /**
     * call on creating view holder to inflate in recycler view
     */
    @NonNull
    @org.jetbrains.annotations.NotNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull @org.jetbrains.annotations.NotNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.notifications_subjects_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull @org.jetbrains.annotations.NotNull ViewHolder holder, int position) {

        holder.subjName.setText(contents.get(position).getName());
        // Code and type views are hidden for every row, so only name and section are shown.
        holder.subjCode.setVisibility(View.GONE);
        // Builds the section line by appending the raw section value to the localized label, so a
        // section of 12 reads as the label followed directly by 12.
        holder.subjCat.setText(context.getString(R.string.subj_section) + contents.get(position).getSection());
        holder.subjType.setVisibility(View.GONE);


        // The row's item is captured once, so both click targets start the same screen with the
        // same subject object.
        GetSubjectsResponse.Data subj = contents.get(position);
        holder.subjStudents.setOnClickListener((event) -> {
            NotificationsSubjectsStudentsActivity.start(context, subj);
        });
        holder.card.setOnClickListener((v) -> {
            NotificationsSubjectsStudentsActivity.start(context, subj);
        });

    }

    /**
     * this class just holds the items no manipulation allowed (other than the clicks)
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        TextView subjName, subjCat, subjCode, subjType, subjStudents;
        CardView card;

        ViewHolder(View itemView) {
            super(itemView);

            subjName = itemView.findViewById(R.id.tv_subjName);
            subjCat = itemView.findViewById(R.id.tv_subjCat);
            subjCode = itemView.findViewById(R.id.tv_subjCode);
            subjType = itemView.findViewById(R.id.tv_subjType);
            subjStudents = itemView.findViewById(R.id.tv_subjStudents);
            card = itemView.findViewById(R.id.card);


        }

    }

    private void initServices() {

    }

    public ArrayList<ServiceFilter> getServices() {
        return services;
    }
}
