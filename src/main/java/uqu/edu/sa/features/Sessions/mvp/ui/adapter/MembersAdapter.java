/*
 * Lists council members in a RecyclerView. Each row inflates attendance_member_item and gets a
 * gold or primary-colour stripe by row parity. It shows the member's id and name together with the
 * role name. The list is stored by reference, so its current size sets the item count.
 */
package uqu.edu.sa.features.Sessions.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import uqu.edu.sa.APIHandler.Response.CouncilsMembers;
import uqu.edu.sa.R;

public class MembersAdapter extends RecyclerView.Adapter<MembersAdapter.ViewHolder> {
    ArrayList<CouncilsMembers.Data> contents;
    Context context;
    int semsterId;

    public MembersAdapter(Context context, ArrayList<CouncilsMembers.Data> list) {
        this.context = context;
        this.contents = list;
    }
//the meaning of the "position % 2 == 0" is that it is devisible by 2
    static final int TYPE_GOLD = 0;
    /**
     * Odd positions use this type, which paints the stripe in the primary colour.
     */
    static final int TYPE_TURQUOISE = 1;


    @Override
    public int getItemViewType(int position) {
        // Parity alone decides the type: position 0 is gold, 1 is primary, 2 is gold again.
        if (position % 2 == 0) {
            return TYPE_GOLD;
        } else {
            return TYPE_TURQUOISE;
        }
    }

    @Override
    public int getItemCount() {
        // contents must not be null; an empty list shows no rows.
        return contents.size();
    }

    @NonNull
    @Override
    public MembersAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // attachToRoot is false because RecyclerView adds the row itself. The parent is still
        // passed so the row root's layout params are applied.
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.attendance_member_item, parent, false);
        return new MembersAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MembersAdapter.ViewHolder holder, final int position) {
        final CouncilsMembers.Data member = contents.get(position);
        // Both types set a background, so a recycled holder never keeps the other parity's colour.
        switch (getItemViewType(position)) {
            case TYPE_GOLD:
                holder.view.setBackgroundResource(R.color.gold);
                break;
            case TYPE_TURQUOISE:
                holder.view.setBackgroundResource(R.color.colorPrimary);
                break;
        }

        // The more button in this row layout is hidden for every member.
        holder.morebtn.setVisibility(View.GONE);

        // The text reads as the id, " - ", then the name; for example an id of 12 gives "12 - "
        // followed by the name.
        holder.emp_name.setText(member.getEmployeeId() + " - " + member.getEmployeeName());
        holder.role.setText(member.getRolE_NAME());
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView emp_name, role;
        CardView card_layout;
        ImageView morebtn;

        View view;

        /**
         * Looks up the row's views once per holder, so binding does no searching.
         */
        ViewHolder(View itemView) {
            super(itemView);
            card_layout = itemView.findViewById(R.id.card);
            view = itemView.findViewById(R.id.view);
            morebtn = itemView.findViewById(R.id.morebtn);

            emp_name = itemView.findViewById(R.id.tv_name);
            role = itemView.findViewById(R.id.tv_council_details);
        }
    }
}
