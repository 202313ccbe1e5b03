/*
 * Binds a list of council records to cards in a RecyclerView, with card colours alternating by
 * position. Each card shows the council name, role, description or a fallback string, and the date
 * part of its end date. It also shows an availability status, worked out by comparing that date
 * with the current time. The details label opens the sessions-details screen.
 */
package uqu.edu.sa.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import uqu.edu.sa.APIHandler.ResponseOracle.InstructorCouncilsResponse;
import uqu.edu.sa.R;
import uqu.edu.sa.activities.InstructorCouncilsSessionsDetailsActivity;

public class InstructorCouncilsAdapter extends RecyclerView.Adapter<InstructorCouncilsAdapter.ViewHolder> {


    ArrayList<InstructorCouncilsResponse> councilsResponses;
    int councilId;
    Context context;
    static final int TYPE_GOLD = 0;
    static final int TYPE_TURQUOISE = 1;

    public InstructorCouncilsAdapter(Context context, int councilId,
                                     ArrayList<InstructorCouncilsResponse> councilsResponses) {
        this.councilsResponses = councilsResponses;
        this.councilId = councilId;
        this.context = context;
    }


    @Override
    public int getItemViewType(int position) {
        // Alternate card colours by row
        return (position % 2 != 0) ? TYPE_TURQUOISE : TYPE_GOLD;
    }

    @Override
    public int getItemCount() {
        // The list must not be null, since its size is read directly.
        return councilsResponses.size();
    }

    @Override
    public InstructorCouncilsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.collapse_instructor_councils_item_card, parent, false);
        return new InstructorCouncilsAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        // Both coloured strips are set on every bind because a recycled holder keeps the colour of
        // the row it last showed.
        switch (getItemViewType(position)) {
            case TYPE_GOLD:
                holder.view.setBackgroundResource(R.color.gold);
                holder.mSubView.setBackgroundResource(R.color.gold);
                break;

            case TYPE_TURQUOISE:
                holder.view.setBackgroundResource(R.color.colorPrimary);
                holder.mSubView.setBackgroundResource(R.color.colorPrimary);
                break;
        }

        holder.title.setText(councilsResponses.get(position).getName());
        holder.subtitle.setText(councilsResponses.get(position).getRoleName());
        // A missing description is replaced with the no_desc string rather than leaving old text
        // from a recycled card.
        if (councilsResponses.get(position).getDescription() != null){
            holder.desc.setText(councilsResponses.get(position).getDescription());
        }
        else{
            holder.desc.setText(context.getResources().getString(R.string.no_desc));
        }

        // The end date is split at the first "T" and the part before it kept, so a value shaped
        // like yyyy-MM-ddThh:mm:ss shows as yyyy-MM-dd; a value with no "T" is used whole.
        if(councilsResponses.get(position).getEndDate() != null) {
            holder.date.setText(councilsResponses.get(position).getEndDate().split("T")[0]);
            try {
                // The parsed date is midnight at the start of that day in the device's default
                // time zone. Any moment after that midnight, including later on the end day
                // itself, makes the status not available.
                Date organizationDate = new SimpleDateFormat("yyyy-MM-dd").parse(
                        councilsResponses.get(position).getEndDate().split("T")[0]
                );
                long systemDate = System.currentTimeMillis();
                if(systemDate > organizationDate.getTime())
                    holder.status.setText(context.getResources().getString(R.string.not_available));
                else
                    holder.status.setText(context.getResources().getString(R.string.available));

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // With no end date the card shows a placeholder date and is always marked not
            // available.
            holder.date.setText("0000-00-00");
            holder.status.setText(context.getResources().getString(R.string.not_available));
        }

        holder.details.setText(context.getResources().getString(R.string.details));
        // The details screen is started with only the context, so no council data travels with the
        // tap.
        holder.details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InstructorCouncilsSessionsDetailsActivity.start(context);
            }
        });

    }


    /**
     * Caches the card's child views once per inflated card so each bind only sets text and colour.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        View view, mSubView;
        TextView title, subtitle, desc, date, status, details;

        ViewHolder(View itemView) {
            super(itemView);

            view = itemView.findViewById(R.id.view);
            mSubView = itemView.findViewById(R.id.subview);

            title = itemView.findViewById(R.id.title);
            subtitle = itemView.findViewById(R.id.subtitle);
            desc = itemView.findViewById(R.id.desc);
            date = itemView.findViewById(R.id.date);
            status = itemView.findViewById(R.id.status);
            details = itemView.findViewById(R.id.details);

        }
    }
}
