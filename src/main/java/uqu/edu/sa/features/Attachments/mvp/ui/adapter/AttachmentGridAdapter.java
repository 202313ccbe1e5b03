/*
 * Serves an attachment list to a grid view, reusing cells where offered and rebinding every view
 * and the click listener on each getView call. The list is read live, so its size and order at
 * call time decide the cells.
 */
package uqu.edu.sa.features.Attachments.mvp.ui.adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import uqu.edu.sa.APIHandler.Response.CouncilSessionTopicsResponse;
import uqu.edu.sa.R;

/**
 * Grid cells of a topic's attachments: the attachment's name over a download label; a tap opens
 * its download link.
 */
public class AttachmentGridAdapter extends BaseAdapter {

    private final Context context;
    /**
     * Kept by reference, so later changes to the caller's list reach the grid once it redraws.
     */
    private final List<CouncilSessionTopicsResponse.Attachments> attachments;
    /** 1 paints the cell's mark gold, any other value the primary colour, as the other council lists do. */
    private final int color;

    public AttachmentGridAdapter(Context context, List<CouncilSessionTopicsResponse.Attachments> attachments, int color) {
        this.context = context;
        this.attachments = attachments;
        this.color = color;
    }

    @Override
    public int getCount() {
        return attachments.size();
    }

    @Override
    public CouncilSessionTopicsResponse.Attachments getItem(int position) {
        return attachments.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The attachment id doubles as the item id, so getItemId throws just as getItem does for a
        // position outside the list.
        return attachments.get(position).getAttachmentid();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused as is. Every view below is therefore set again and the old
        // listener replaced; otherwise the cell would show another attachment's text or link.
        View cell = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.attachment_item_card, parent, false);
        final CouncilSessionTopicsResponse.Attachments attachment = getItem(position);
        cell.findViewById(R.id.view).setBackgroundResource(color == 1 ? R.color.gold : R.color.colorPrimary);
        TextView name = cell.findViewById(R.id.course_name);
        name.setText(attachment.getAttachmentname());
        name.setGravity(Gravity.CENTER);
        TextView download = cell.findViewById(R.id.activity_desc);
        download.setText(R.string.download);
        download.setTextColor(context.getResources().getColor(R.color.colorPrimary));
        cell.setOnClickListener(v -> {
            try {
                // If no app can open the link, ActivityNotFoundException is caught and only
                // logged, so the tap does nothing visible.
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(attachment.getDownloadlink())));
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        });
        return cell;
    }
}
