/*
 * Fills a list view with one card per council topic, inflating a row only when none is recycled
 * and keeping its child views in a holder stored as the row's tag. Row colour alternates by
 * position through getItemViewType. The card texts are fixed labels plus a 1-based topic number
 * rather than fields of the topic items, so the list only decides how many cards appear. Tapping
 * the attachment label opens the attachments screen, and setData swaps the whole list and asks the
 * view to redraw.
 */
package uqu.edu.sa.adapters;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import java.util.List;

import uqu.edu.sa.APIHandler.ResponseOracle.InstructorCouncilTopicsResponse;
import uqu.edu.sa.R;
import uqu.edu.sa.activities.InstructorCouncilsAttachmentsActivity;

public class InstructorCouncilTopicsAdapter extends BaseAdapter implements Filterable {

    /**
     * Row kinds returned by getItemViewType: even positions are gold, odd positions use
     * colorPrimary.
     */
    static final int TYPE_GOLD = 0;
    static final int TYPE_TURQUOISE = 1;

    private LayoutInflater mInflater;
    private List<InstructorCouncilTopicsResponse> mList;
    private CharSequence mSearchText = "";
    private Context mContext;

    public InstructorCouncilTopicsAdapter(Context context, List<InstructorCouncilTopicsResponse> list) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.mList = list;
    }

    /**
     * Replaces the list reference itself, so later changes the caller makes to the passed list
     * show up on the next redraw; a null list is allowed because getCount treats it as empty.
     */
    public void setData(List<InstructorCouncilTopicsResponse> data) {
        this.mList = data;
        notifyDataSetChanged();
    }

    @Override
    public Filter getFilter() {
        return null;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public InstructorCouncilTopicsResponse getItem(int position) {
        // Unlike getCount this does not guard against a null list, so callers must stay below
        // getCount.
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids do not follow an item when the list is replaced or
        // reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        // Only a freshly inflated row needs its child views looked up; a recycled row already
        // carries its holder in the tag.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.topic_item_card, parent, false);
            viewHolder = new ViewHolder();

            viewHolder.card_layout = convertView.findViewById(R.id.card);
            viewHolder.view = convertView.findViewById(R.id.view);
            viewHolder.course_name = convertView.findViewById(R.id.course_name);
            viewHolder.activity_desc = convertView.findViewById(R.id.activity_desc);
            viewHolder.campus = convertView.findViewById(R.id.campus);
            convertView.setTag(viewHolder);
        } else viewHolder = (ViewHolder) convertView.getTag();


        // getViewTypeCount is not overridden, so a row of one colour can be recycled for the
        // other; the colour therefore has to be set on every bind.
        switch (getItemViewType(position)) {
            case TYPE_GOLD:
                viewHolder.view.setBackgroundResource(R.color.gold);
                break;

            case TYPE_TURQUOISE:
                viewHolder.view.setBackgroundResource(R.color.colorPrimary);
                break;
        }

        // Shows a 1-based number: position 0 reads "Topic 1", position 4 reads "Topic 5".
        viewHolder.course_name.setText("Topic " + (position + 1));
        viewHolder.course_name.setGravity(Gravity.CENTER);
        viewHolder.activity_desc.setText("Attachment");
        viewHolder.activity_desc.setGravity(Gravity.CENTER);
        viewHolder.activity_desc.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
        // A fresh listener is attached on each bind, replacing the one left on a recycled row.
        viewHolder.activity_desc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InstructorCouncilsAttachmentsActivity.start(mContext);
            }
        });
        viewHolder.campus.setText("Status");
        viewHolder.campus.setGravity(Gravity.CENTER);

        return convertView;

    }

    /**
     * Worked example: position 3 gives 3 % 2 = 1, so it is turquoise; position 0 gives 0, so it is
     * gold.
     */
    @Override
    public int getItemViewType(int position) {
        // Alternate card colours by row
        return (position % 2 != 0) ? TYPE_TURQUOISE : TYPE_GOLD;
    }

    /**
     * Holds the child views found once per inflated row so rebinding a recycled row skips the
     * lookups.
     */
    public static class ViewHolder {

        GradientDrawable shape;
        CardView card_layout;
        View view;
        TextView course_name, activity_desc, campus;
    }
}
