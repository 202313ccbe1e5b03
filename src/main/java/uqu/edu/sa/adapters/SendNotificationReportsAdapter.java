/*
 * Binds sent-notification report items to cards in a RecyclerView whose colour alternates between
 * gold and the primary colour. onBindViewHolder fills each card from the item at its position: the
 * title, a channel icon, the receiver count, a status label looked up in the shared status map, a
 * reformatted send date and a signature. The same status map is passed on to the two detail
 * screens, opened from the receiver-list icon and from the card itself. getItemViewType alone
 * picks the colour, and getDatewithdayname turns the stored date string into a Date for display.
 */
package uqu.edu.sa.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import uqu.edu.sa.Model.RasilReportsItem;
import uqu.edu.sa.R;
import uqu.edu.sa.activities.RasilReceiversActivity;
import uqu.edu.sa.activities.SendNotificationsReportsDetailsActivity;

public class SendNotificationReportsAdapter extends RecyclerView.Adapter<SendNotificationReportsAdapter.ViewHolder> {

    /**
     * View-type codes returned by getItemViewType. onCreateViewHolder inflates one layout for
     * both, so only the colours set in onBindViewHolder differ.
     */
    static final int TYPE_GOLD = 0;
    static final int TYPE_TURQUOISE = 1;
    List<RasilReportsItem> contents;
    Context context;

    /**
     * Maps status codes to labels, keyed by the code as a decimal string. It is read while binding
     * and handed unchanged to both detail activities.
     */
    private Map<String, String> Value;

    public SendNotificationReportsAdapter(Context context, ArrayList<RasilReportsItem> contents, Map<String, String> value) {
        this.context = context;
        this.contents = contents;
        this.Value = value;
    }

    /**
     * Alternates by parity: position 3 gives 3 % 2 = 1, so TYPE_TURQUOISE, while position 0 or 4
     * gives TYPE_GOLD.
     */
    @Override
    public int getItemViewType(int position) {
        if (position % 2 != 0) {
            return TYPE_TURQUOISE;

        } else {
            return TYPE_GOLD;
        }
    }

    @Override
    public int getItemCount() {
        return contents.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.send_notification_reports_item_card, parent, false);

        return new ViewHolder(view);

    }


    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Each case tints the strip view's background and the receiver-list text alike, so both
        // carry one colour on a card.
        switch (getItemViewType(position)) {
            case TYPE_GOLD:
                holder.view.setBackgroundResource(R.color.gold);
                holder.receiverlist.setTextColor(context.getResources().getColor(R.color.gold));
                break;
            case TYPE_TURQUOISE:
                holder.view.setBackgroundResource(R.color.colorPrimary);
                holder.receiverlist.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                break;

        }
        if (contents.get(position).getTitle() != null) {
            holder.title.setVisibility(View.VISIBLE);
            holder.title.setText(String.valueOf(contents.get(position).getTitle()));
        } else {
            holder.title.setVisibility(View.GONE);
        }

        // Chooses the channel icon. A type other than these three strings sets no drawable, so the
        // image view is left as it was.
        if (contents.get(position).getType().equals("EMAIL")) {
            holder.typeimg.setImageDrawable(context.getResources().getDrawable(R.drawable.email_active));
        } else if (contents.get(position).getType().equals("PUSH")) {
            holder.typeimg.setImageDrawable(context.getResources().getDrawable(R.drawable.notif_active));
        } else if (contents.get(position).getType().equals("SMS")) {
            holder.typeimg.setImageDrawable(context.getResources().getDrawable(R.drawable.sms_active));
        }

        // The count is written even though its container is hidden on the next line.
        holder.totalReceivers.setText(String.valueOf(contents.get(position).getTotalReceivers()));

        holder.totalReceiverslayout.setVisibility(View.GONE);

        // Show the status label mapped to the numeric status code, if any
        holder.status.setText(String.valueOf(contents.get(position).getStatus()));
        // The numeric status set above is replaced by the label whose key parses to the same
        // number. With key "2" and status 2 the label shows, while status 5 with no key "5" keeps
        // the text "5". A key that is not a decimal integer makes Integer.valueOf throw
        // NumberFormatException.
        for(int i=0;i<Value.size();i++) {
            for (Map.Entry<String, String> entry : Value.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                if(contents.get(position).getStatus() == Integer.valueOf(key))
                {
                    holder.status.setText(value);
                }
            }
        }

        // Seconds from the input are dropped on display, and HH gives a 24-hour clock.
        SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH);
        // The date string is parsed first and then reformatted. For well-formed input the
        // displayed text is the stored value without its ":ss" part.
        String formatteddate = outputFormat.format(getDatewithdayname(contents.get(position).getDate()));
        holder.date.setText(String.valueOf(formatteddate));
        holder.signature.setText(String.valueOf("#" +contents.get(position).getSignature()));
        holder.body.setVisibility(View.GONE);

        // Both listeners capture the position given at bind time and read the item from contents
        // on tap. The receivers screen opens only for items with a title and gets the item id plus
        // the status map.
        holder.receiverlistimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (contents.get(position).getTitle() != null) {
                    RasilReceiversActivity.start(context, contents.get(position).getId(), Value);
                }
            }
        });
        // The details screen gets the whole item and the status map, and opens only when the item
        // has a body.
        holder.card_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (contents.get(position).getBody() != null) {
                    SendNotificationsReportsDetailsActivity.start(context, contents.get(position), Value);
                }
            }
        });

    }


    /**
     * Parses input in the "yyyy-MM-dd HH:mm:ss" pattern. If parsing fails, the current time is
     * returned, so the row shows "now" instead of failing.
     */
    private Date getDatewithdayname(String user_date) {
        SimpleDateFormat inputFormatter2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        // Starts at the current time, so when parse throws, this value is the one returned.
        Date date = new Date();
        try {
            date = inputFormatter2.parse(user_date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return date;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        View view;
        LinearLayout titlelayout,totalReceiverslayout;
        TextView body, signature, date, status, totalReceivers,title,receiverlist;
        ImageView typeimg,receiverlistimg;
        CardView card_layout;

        ViewHolder(View itemView) {
            super(itemView);
            view = itemView.findViewById(R.id.view);
            typeimg = itemView.findViewById(R.id.typeimg);
            totalReceiverslayout = itemView.findViewById(R.id.totalReceiverslayout);
            titlelayout = itemView.findViewById(R.id.titlelayout);
            card_layout = itemView.findViewById(R.id.card);
            title = itemView.findViewById(R.id.title);
            status = itemView.findViewById(R.id.status);
            date = itemView.findViewById(R.id.date);
            receiverlist = itemView.findViewById(R.id.receiverlist);
            receiverlistimg = itemView.findViewById(R.id.receiverlistimg);
            totalReceivers = itemView.findViewById(R.id.totalReceivers);
            signature = itemView.findViewById(R.id.signature);
            body = itemView.findViewById(R.id.body);

        }
    }



}
