/*
 * Lists session members read-only, with no swipe actions, reusing the attendance member row
 * layout. Rows alternate their background color by position. Each row shows the member's id and
 * name, with the member status name in the role line.
 */
package uqu.edu.sa.features.SessionsDetailsTabs.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import uqu.edu.sa.APIHandler.Response.CouncilSessionMembersResponse;
import uqu.edu.sa.R;

public class MembersNonSwipeAdapter extends RecyclerView.Adapter<MembersNonSwipeAdapter.ViewHolder> {
    static final int TYPE_GOLD = 0;
    static final int TYPE_TURQUOISE = 1;
    int semsterId;
    Context context;
    ArrayList<CouncilSessionMembersResponse.Data> contents ;

    public MembersNonSwipeAdapter( Context context, ArrayList<CouncilSessionMembersResponse.Data> contents) {
        this.context = context;
        this.contents = contents;
    }

    /**
     * Even positions are gold and odd ones turquoise: position 0 gives TYPE_GOLD, 1 gives
     * TYPE_TURQUOISE, and 2 gives TYPE_GOLD again. The type only picks a color, since both types
     * inflate the same layout.
     */
    @Override
      public int getItemViewType(int position) {
        if (position % 2 != 0) {
            return TYPE_TURQUOISE;
        }
        return TYPE_GOLD;
    }

    @Override
    public int getItemCount() {
        return contents.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.attendance_member_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final CouncilSessionMembersResponse.Data data = contents.get(position);
        final int viewType = getItemViewType(position);
        switch (viewType) {
            case TYPE_GOLD:
                // The background is set on every bind, so a recycled holder that moves between
                // even and odd positions takes the right color.
                holder.view.setBackgroundResource(R.color.gold);
                break;
            case TYPE_TURQUOISE:
                holder.view.setBackgroundResource(R.color.colorPrimary);
                break;
        }
        holder.morebtn.setVisibility(View.GONE);
      // An exception from the getters or setText is printed and ends the bind. The color and the
      // hidden more button are already applied by then, and the two texts keep whatever they held
      // before.
      try {
          holder.emp_name.setText(data.getEmployeeid() + " - " + data.getEmployeename());
          holder.role.setText(data.getMemberStatusName());
      }
      catch (Exception e)
      {
          e.printStackTrace();
      }

    }



    class ViewHolder extends RecyclerView.ViewHolder {
        CardView card_layout;
        View view;
        ImageView morebtn;
        TextView emp_name,role;

        ViewHolder(View view) {
            super(view);
            card_layout=  (CardView)  view.findViewById(R.id.card) ;
            this.view=view.findViewById(R.id.view);
            morebtn=view.findViewById(R.id.morebtn);
            emp_name= view.findViewById(R.id.tv_name);
            role=view.findViewById(R.id.tv_council_details);
        }
    }
}
