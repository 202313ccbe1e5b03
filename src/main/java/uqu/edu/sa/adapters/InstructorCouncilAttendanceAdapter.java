/*
 * List adapter for council attendance cards whose styling depends only on row position. The first
 * two rows get a white card with a visible coloured strip, green for row 0 and red for row 1.
 * Later rows hide the strip and alternate between a gradient background on even rows and an
 * absence gradient on odd rows. Views are recycled through a ViewHolder stored in each view's tag,
 * and setData swaps the list and refreshes.
 */
package uqu.edu.sa.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import uqu.edu.sa.APIHandler.ResponseOracle.InstructorCouncilTopicsResponse;
import uqu.edu.sa.R;

public class InstructorCouncilAttendanceAdapter extends BaseAdapter implements Filterable {
    private LayoutInflater mInflater;
    private List<InstructorCouncilTopicsResponse> mList;
    private Context mContext;
    private CharSequence mSearchText = "";

    public InstructorCouncilAttendanceAdapter(final Context context, List<InstructorCouncilTopicsResponse> list) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mList = list;
    }

    /**
     * Replaces the list reference and redraws; a null list is allowed and shows no rows.
     */
    public void setData(List<InstructorCouncilTopicsResponse> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so getView and getItem are not reached for it.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public InstructorCouncilTopicsResponse getItem(int i) {
        // The index must lie between 0 and getCount() minus one.
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = mInflater.inflate(R.layout.instructor_councils_details_attendance_item_card, viewGroup, false);
            holder = new ViewHolder();

            holder.card_layout = view.findViewById(R.id.card);
            holder.view = view.findViewById(R.id.view);
            holder.name = (TextView) view.findViewById(R.id.title);
            holder.role = (TextView) view.findViewById(R.id.sub_title);
            holder.img = view.findViewById(R.id.img);
            view.setTag(holder);

        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Both branches set the strip's visibility and the card's background, because a recycled
        // view keeps the values from the row it showed before.
        if (i < 2) {
            holder.card_layout.setBackgroundResource(R.color.white);
            holder.view.setVisibility(View.VISIBLE);
            switch (getItemViewType(i)) {
                case TYPE_GOLD:
                    holder.view.setBackgroundResource(R.color.md_green_500);
                    break;

                case TYPE_TURQUOISE:
                    holder.view.setBackgroundResource(R.color.md_red_500);
                    break;
            }
        } else {
            switch (getItemViewType(i)) {
                case TYPE_GOLD:
                    holder.view.setVisibility(View.GONE);
                    holder.card_layout.setBackgroundResource(R.drawable.gradient);
                    break;

                case TYPE_TURQUOISE:
                    holder.view.setVisibility(View.GONE);
                    holder.card_layout.setBackgroundResource(R.drawable.absence_gradient);
                    break;


            }
        }
        return view;
    }


    static final int TYPE_GOLD = 0;
    static final int TYPE_TURQUOISE = 1;

    @Override
    public int getItemViewType(int position) {
        // Even positions give TYPE_GOLD and odd ones TYPE_TURQUOISE; getView uses the result only
        // to choose colours.
        if (position % 2 == 0) {
            return TYPE_GOLD;
        }
        return TYPE_TURQUOISE;
    }

    @Override
    public Filter getFilter() {
        return null;
    }


    /**
     * Caches the card's child views so getView looks them up once per inflated view.
     */
    public static class ViewHolder {
        CardView card_layout;
        TextView name;
        TextView role;
        View view;
        CircleImageView img;
    }

}
