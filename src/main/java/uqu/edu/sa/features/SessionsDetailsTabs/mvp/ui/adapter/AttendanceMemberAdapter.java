/*
 * Feeds a RecyclerView with session members and colors each row by that member's attendance.
 * onCreateViewHolder inflates the member row into an AttendanceStudentsViewHolder, and
 * onBindViewHolder hands it the item at that position; bind then picks the icons, colors and
 * status label. The adapter works on the caller's list directly, so move reorders that same list
 * and reports the move, keeping views and data in one order. Every holder resolves colors,
 * drawables and strings through the outer Context.
 */
package uqu.edu.sa.features.SessionsDetailsTabs.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import uqu.edu.sa.APIHandler.Response.CouncilSessionMembersResponse;
import uqu.edu.sa.Model.AttendanceCoursesItem;
import uqu.edu.sa.R;
import uqu.edu.sa.callbacks.AttenanceViewClickListener;
import uqu.edu.sa.utils.swipeutils.ItemTouchHelperExtension;
import uqu.edu.sa.utils.swipeutils.SwipeToAction;

public class AttendanceMemberAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The caller's list itself, not a copy: move reorders it in place, and getItemCount and
     * onBindViewHolder read it on every call.
     */
    private ArrayList<CouncilSessionMembersResponse.Data> items;
    private ItemTouchHelperExtension mItemTouchHelperExtension ;
    private Context mContext;
    private AttenanceViewClickListener itemListener ;
    private AttendanceCoursesItem attendanceCoursesItem ;

    public AttendanceMemberAdapter(Context mContext, ArrayList<CouncilSessionMembersResponse.Data> members, AttenanceViewClickListener itemListener ) {
        this.items = members;
        this.mContext = mContext;
        this.itemListener = itemListener;
    }
    /**
     * Moves one row and mirrors the move in the list. After removing at from, the item is inserted
     * at to, so it ends at the index the view shows: moving 1 to 4 inserts at index 4.
     */
    public void move(int from, int to) {
        final CouncilSessionMembersResponse.Data prev = items.remove(from);
        items.add(to, prev);
        notifyItemMoved(from, to);
    }
    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.attendance_member_item, viewGroup, false);
        return new AttendanceStudentsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each bound holder serves one row only. bind sets some views only in some branches, such
        // as removing the side images. A reused holder would otherwise carry those settings to the
        // next member.
        holder.setIsRecyclable(false);
        final CouncilSessionMembersResponse.Data data = items.get(position);
        // The cast always holds because onCreateViewHolder builds only this holder type and
        // getItemViewType reports a single type.
        AttendanceStudentsViewHolder attendanceStudentsViewHolder = (AttendanceStudentsViewHolder)holder;
        attendanceStudentsViewHolder.bind(items.get(position));
        // Keeps the item in the data field the holder inherits from SwipeToAction.ViewHolder, so
        // the holder refers to the member it now shows.
        attendanceStudentsViewHolder.data= data;

    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }


    public class AttendanceStudentsViewHolder extends SwipeToAction.ViewHolder<CouncilSessionMembersResponse.Data>{
        public View mViewContent;
         View mActionContainer;
         TextView member_name ,role,member_status;
         ImageView rightimg,leftimg,dotshape,morebtn;
        ImageButton apologizedbutton,latebutton;
        View view;
        CardView card;
        /**
         * Each child is looked up once by id. The field view is the child with id view, not the
         * row passed in, and bind colors its background.
         */
        public AttendanceStudentsViewHolder(View view) {
            super(view);
            mViewContent = view.findViewById(R.id.main_content_view);
            mActionContainer = view.findViewById(R.id.view_list_repo_action_container);
            member_name = (TextView) view.findViewById(R.id.tv_name);
            role=view.findViewById(R.id.tv_council_details);
            member_status= view.findViewById(R.id.tv_discussion);
            rightimg=view.findViewById(R.id.rightimg);
            leftimg=view.findViewById(R.id.leftimg);
            dotshape=view.findViewById(R.id.dotshape);
            morebtn=view.findViewById(R.id.morebtn);
            apologizedbutton=view.findViewById(R.id.apologizedbutton);
            latebutton=view.findViewById(R.id.latebutton);
            this.view=view.findViewById(R.id.view);
            card=  (CardView)  view.findViewById(R.id.card) ;


        }

        public void bind(CouncilSessionMembersResponse.Data data) {
            // Id and name are joined by a spaced dash: an id of 42 and a name X give 42 - X. The
            // role line leaves the layout, and the more button is hidden but keeps its space.
            member_name.setText(data.getEmployeeid()+" - " +data.getEmployeename());
            role.setVisibility(View.GONE);
            morebtn.setVisibility(View.INVISIBLE);
            // Attend 1 paints the row in the primary color, with absence_lg side images and a
            // presence_sm dot. The status text changes color, but its text stays as the layout
            // sets it.
            if(data.getAttend()==1)
            {
                dotshape.setVisibility(View.VISIBLE);
                apologizedbutton.setVisibility(View.GONE);
                latebutton.setVisibility(View.GONE);
                rightimg.setImageResource(R.drawable.absence_lg);
                leftimg.setImageResource(R.drawable.absence_lg);
                dotshape.setBackground(AttendanceMemberAdapter.this.mContext.getResources().getDrawable(R.drawable.presence_sm));
                view.setBackgroundColor(AttendanceMemberAdapter.this.mContext.getResources().getColor(R.color.colorPrimary));
                member_name.setTextColor(AttendanceMemberAdapter.this.mContext.getResources().getColor(R.color.colorPrimary));
                member_status.setTextColor(AttendanceMemberAdapter.this.mContext.getResources().getColor(R.color.colorPrimary));
            }
            else  if(data.getAttend()==0)
            {
                // Attend 0 paints the row red, uses presence_lg side images and an absence_sm dot,
                // and writes the absent string. Any other attend value skips both branches and
                // keeps the layout's own look.
                dotshape.setVisibility(View.VISIBLE);
                apologizedbutton.setVisibility(View.GONE);
                latebutton.setVisibility(View.GONE);
                 rightimg.setImageResource(R.drawable.presence_lg);
                 leftimg.setImageResource(R.drawable.presence_lg);
                dotshape.setBackground(AttendanceMemberAdapter.this.mContext.getResources().getDrawable(R.drawable.absence_sm));
                view.setBackgroundColor(AttendanceMemberAdapter.this.mContext.getResources().getColor(R.color.red));
                member_name.setTextColor(AttendanceMemberAdapter.this.mContext.getResources().getColor(R.color.red));
                member_status.setTextColor(AttendanceMemberAdapter.this.mContext.getResources().getColor(R.color.red));
                member_status.setText(AttendanceMemberAdapter.this.mContext.getResources().getString(R.string.absent));
            }
            // This is checked after the attend branches and not as an else. A member with status 1
            // therefore ends blue with the apologized dot, whatever the attend value, and both
            // side images leave the layout.
            if(data.getMemberStatus()==1)
            {
                dotshape.setVisibility(View.VISIBLE);
                apologizedbutton.setVisibility(View.GONE);
                latebutton.setVisibility(View.GONE);
                rightimg.setVisibility(View.GONE);
                leftimg.setVisibility(View.GONE);
                dotshape.setBackground(AttendanceMemberAdapter.this.mContext.getResources().getDrawable(R.drawable.apologized));
                view.setBackgroundColor(AttendanceMemberAdapter.this.mContext.getResources().getColor(R.color.blue));
                member_name.setTextColor(AttendanceMemberAdapter.this.mContext.getResources().getColor(R.color.blue));
                member_status.setTextColor(AttendanceMemberAdapter.this.mContext.getResources().getColor(R.color.blue));
            }
        }


    }



}
