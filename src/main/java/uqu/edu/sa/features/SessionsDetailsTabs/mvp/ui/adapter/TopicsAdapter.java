/*
 * Shows a council session's topics as cards and opens a topic's details when tapped. Rows
 * alternate between two background colors by position. The same parity is passed as 1 or 2 to the
 * details screens that the card and the info icon start. Row text comes from the topic's title and
 * target side, and two icons show whether it has a recommendation or an attachment.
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

import uqu.edu.sa.APIHandler.Response.CouncilSessionTopicsResponse;
import uqu.edu.sa.R;
import uqu.edu.sa.features.TopicDetails.mvp.ui.activity.TopicDetailsActivity;
import uqu.edu.sa.features.TopicDetails.mvp.ui.activity.TopicDetailsActivityTabs;

public class TopicsAdapter extends RecyclerView.Adapter<TopicsAdapter.ViewHolder> {

    static final int TYPE_GOLD = 0;
    static final int TYPE_TURQUOISE = 1;
    int semsterId;
    Context context;
    ArrayList<CouncilSessionTopicsResponse.Data> contents;

    public TopicsAdapter(Context context, ArrayList<CouncilSessionTopicsResponse.Data> contents) {
        this.context     = context;
        this.contents    = contents;
    }

    @Override
    public int getItemViewType(int position) {
        // Odd positions return TYPE_TURQUOISE and even ones TYPE_GOLD, so position 3 is turquoise
        // and 4 is gold. Both types use the topic_item layout.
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
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.topic_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final CouncilSessionTopicsResponse.Data topic = contents.get(position);
        final int viewType          = getItemViewType(position);
        switch (viewType) {
            case TYPE_GOLD:
                holder.view.setBackgroundResource(R.color.gold);
                break;
            case TYPE_TURQUOISE:
                holder.view.setBackgroundResource(R.color.colorPrimary);
                break;
        }
        // Concatenating with an empty string turns the title into text, so a null title shows as
        // the word null.
        holder.title.setText("" + topic.getTitle());

        // A target side X gives the to_side label, a space, then X. A null or empty side leaves
        // just the label.
        if(topic.getToside() != null && !topic.getToside().isEmpty()){
            holder.desc.setText(context.getString(R.string.to_side) + " " + topic.getToside());
        }else
            holder.desc.setText("" + context.getString(R.string.to_side));

        // The info icon is hidden on every row, though it still gets a click listener below.
        holder.info.setVisibility(View.GONE);

        // Each branch sets the icon's visibility, so a recycled holder never keeps the previous
        // topic's state.
        if (topic.isHasRecommendation()) {
            holder.recommend.setVisibility(View.VISIBLE);
        } else {
            holder.recommend.setVisibility(View.GONE);
        }
        if(topic.isHasAttachment()){
            holder.attach.setVisibility(View.VISIBLE);
        } else{
            holder.attach.setVisibility(View.GONE);
        }

        // The listener keeps the position and topic from this bind. getItemViewType turns that
        // position back into 1 for even rows and 2 for odd rows, which is passed to
        // TopicDetailsActivity along with the topic.
        holder.info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final int viewType = getItemViewType(position);
                switch (viewType) {
                    case TYPE_GOLD:
                        TopicDetailsActivity.start(context, topic,1);
                        break;
                    case TYPE_TURQUOISE:
                        TopicDetailsActivity.start(context, topic,2);
                        break;
                }
            }
        });

        // Tapping the card opens TopicDetailsActivityTabs instead, with the same 1 or 2 taken from
        // the row's parity.
        holder.card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final int viewType = getItemViewType(position);
                switch (viewType) {
                    case TYPE_GOLD:
                        TopicDetailsActivityTabs.start(context, topic,1);
                        break;
                    case TYPE_TURQUOISE:
                        TopicDetailsActivityTabs.start(context, topic,2);
                        break;
                }
            }
        });

    }



    class ViewHolder extends RecyclerView.ViewHolder {
        CardView card;
        ImageView info;
        ImageView attach;
        ImageView recommend;
        View view;
        TextView title, desc;

        ViewHolder(View view) {
            super(view);
            this.view               = view.findViewById(R.id.view);
            this.card               = view.findViewById(R.id.card);
            this.info               = view.findViewById(R.id.img_inf);
            this.attach             = view.findViewById(R.id.img_attach);
            this.recommend          = view.findViewById(R.id.img_recommend);
            this.title              =  view.findViewById(R.id.tv_topic_title);
            this.desc               =  view.findViewById(R.id.tv_discussion);
        }
    }
}
