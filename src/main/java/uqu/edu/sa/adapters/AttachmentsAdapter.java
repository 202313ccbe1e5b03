/*
 * Lists attachments as numbered download rows, using only the size of the string list. Each row
 * shows a centred label Attachment 1, 2 and so on by position, plus a centred Download label in
 * the primary color. The background alternates between gold and the primary color by position
 * parity.
 */
package uqu.edu.sa.adapters;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import uqu.edu.sa.R;

public class AttachmentsAdapter extends RecyclerView.Adapter<AttachmentsAdapter.ViewHolder> {
    static final int TYPE_GOLD = 0;
    static final int TYPE_TURQUOISE = 1;
    List<String> contents;
    private Context mContext;

    public AttachmentsAdapter(Context context, ArrayList<String> AttachmentsItems) {
        mContext = context;
        contents = AttachmentsItems;
    }

    /**
     * Odd positions are turquoise and even ones gold, so the first attachment, at position 0, is
     * gold.
     */
    @Override
    public int getItemViewType(int position) {
        if (position % 2 != 0)
            return TYPE_TURQUOISE;
        else
            return TYPE_GOLD;

    }

    @Override
    public int getItemCount() {
        return contents.size();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view;
        view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.attachment_item_card, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final ViewHolder viewHolder = holder;
        int viewType = getItemViewType(position);

        switch (viewType) {
            case TYPE_GOLD:
                viewHolder.view.setBackgroundResource(R.color.gold);
                break;
            case TYPE_TURQUOISE:
                viewHolder.view.setBackgroundResource(R.color.colorPrimary);
                break;
        }

        // The label is 1-based, so position 0 shows "Attachment 1". The string values in contents
        // are not displayed.
        viewHolder.course_name.setText("Attachment " + (position + 1));
        viewHolder.course_name.setGravity(Gravity.CENTER);

        viewHolder.activity_desc.setText("Download");
        viewHolder.activity_desc.setGravity(Gravity.CENTER);
        // Gravity and color are reapplied on every bind, so any recycled holder gets the same
        // centred, colored labels.
        viewHolder.activity_desc.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));


    }

    class ViewHolder extends RecyclerView.ViewHolder {
        View view;
        TextView course_name, activity_desc;


        /**
         * course_name carries the attachment label and activity_desc the Download text.
         */
        ViewHolder(View itemView) {
            super(itemView);
            view = itemView.findViewById(R.id.view);
            course_name = (TextView) itemView.findViewById(R.id.course_name);
            activity_desc = (TextView) itemView.findViewById(R.id.activity_desc);


        }


    }
}
