/*
 * Lists council sessions. Each row shows the title, date and location plus a status track of five
 * steps (notShared, postp, done, mahdar, mosadka) with circles, labels and connector lines.
 * onBindViewHolder first greys the whole track through resetColors and, if the list is not empty,
 * relabels the steps through setStatusTitles. It then paints the step for the session's status
 * gold and the steps and lines before it in the primary colour. Tapping the card opens
 * SessionsDetailsActivityTabs; the info icon opens SessionsDetailsActivity with a mode taken from
 * row parity and the same status list.
 */
package uqu.edu.sa.features.Sessions.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import uqu.edu.sa.APIHandler.Response.CouncilsCommiteeResponse;
import uqu.edu.sa.APIHandler.Response.CouncilsSessionsResponse;
import uqu.edu.sa.R;
import uqu.edu.sa.features.SessionsDetails.mvp.ui.activity.SessionsDetailsActivity;
import uqu.edu.sa.features.SessionsDetailsTabs.mvp.ui.activity.SessionsDetailsActivityTabs;

public class SessionsAdapter extends RecyclerView.Adapter<SessionsAdapter.ViewHolder> {
    ArrayList<CouncilsSessionsResponse.Data> contents;
    /**
     * Status names, each tagged with a session status id. The list is passed unchanged to
     * SessionsDetailsActivity and must not be null, because onBindViewHolder calls isEmpty on it.
     */
    ArrayList<CouncilsCommiteeResponse.Table> sessionsStatus;
    Context context;
    int semsterId;

    public SessionsAdapter(Context context, ArrayList<CouncilsSessionsResponse.Data> list, ArrayList<CouncilsCommiteeResponse.Table> sessionsStatus) {
        this.context = context;
        this.contents = list;
        this.sessionsStatus = sessionsStatus;
    }
//the meaning of the "position % 2 == 0" is that it is devisible by 2
    static final int TYPE_GOLD = 0;
    /**
     * Odd positions use this type, which paints the primary-colour stripe and sends mode 2 from
     * the info icon.
     */
    static final int TYPE_TURQUOISE = 1;


    @Override
    public int getItemViewType(int position) {
        // Parity alone decides the type; for example position 3 gives 3 % 2 = 1, so
        // TYPE_TURQUOISE.
        if (position % 2 == 0) {
            return TYPE_GOLD;
        } else {
            return TYPE_TURQUOISE;
        }
    }

    @Override
    public int getItemCount() {
        return contents.size();
    }

    @NonNull
    @Override
    public SessionsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // Both view types inflate session_item; the type only changes the stripe colour and the
        // mode sent from the info icon.
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.session_item, parent, false);
        return new SessionsAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SessionsAdapter.ViewHolder holder, final int position) {
        final CouncilsSessionsResponse.Data session = contents.get(position);
        // Both branches set a background, so a recycled holder always gets the stripe that matches
        // its new position.
        switch (getItemViewType(position)) {
            case TYPE_GOLD:
                holder.view.setBackgroundResource(R.color.gold);
                break;
            case TYPE_TURQUOISE:
                holder.view.setBackgroundResource(R.color.colorPrimary);
                break;
        }

        // Builds "id - title" for the title. The date and location lines are a localized label, a
        // space, then the raw value.
        holder.council_title.setText(session.getSessionId() + " - " + session.getTitle());
        holder.council_date.setText(context.getResources().getString(R.string.session_startdate) + " " + session.getSessionDate());
        holder.council_location.setText(context.getResources().getString(R.string.session_location) + " " + session.getLocation());

        // Holders are recycled, so the whole track is greyed first. Without this, a row bound
        // after a status 6 session would keep that session's gold and primary colours wherever the
        // new status paints less.
        resetColors(holder);

        // With an empty list the step labels keep whatever text the layout or an earlier bind left
        // in them.
        if (!sessionsStatus.isEmpty()) {
            setStatusTitles(holder);
        }

        // highlight every step up to the session's current status
        switch (session.getSessionStatusId()) {
            // Statuses 1 and 3 light only the first step, notShared, in gold, and no connector
            // changes. Status 3 has no label slot of its own in setStatusTitles.
            case 1:
            case 3:
                holder.img_notShared.setImageDrawable(context.getResources().getDrawable(R.drawable.circle_gold));
                holder.tv_notShared.setTextColor(context.getResources().getColor(R.color.gold));
                break;

            // notShared becomes a passed step in the primary colour and postp the gold current
            // step; only the notShared connector turns primary. The arrow takes its coloured
            // drawable for statuses 2, 4, 5 and 6.
            case 2:
                //postponed
                holder.img_arrow.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_sessions_arrow));
                holder.img_notShared.setImageDrawable(context.getResources().getDrawable(R.drawable.circle_primary));
                holder.tv_notShared.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                holder.img_postp.setImageDrawable(context.getResources().getDrawable(R.drawable.circle_gold));
                holder.tv_postp.setTextColor(context.getResources().getColor(R.color.gold));
                holder.rel_notShared.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
                break;

            // The first two steps become primary and done becomes gold. The notShared, postp and
            // vertical connectors turn primary, while the done, mahdar and mosadka lines stay
            // grey.
            case 4:
                //done
                holder.img_arrow.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_sessions_arrow));
                holder.img_notShared.setImageDrawable(context.getResources().getDrawable(R.drawable.circle_primary));
                holder.tv_notShared.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                holder.img_postp.setImageDrawable(context.getResources().getDrawable(R.drawable.circle_primary));
                holder.tv_postp.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                holder.rel_notShared.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
                holder.img_done.setImageDrawable(context.getResources().getDrawable(R.drawable.circle_gold));
                holder.tv_done.setTextColor(context.getResources().getColor(R.color.gold));
                holder.rel_postp.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
                holder.rel_vertical.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
                break;

            // Like status 4, but done is now primary and mahdar gold, and the done and mahdar
            // connectors also turn primary; mosadka and its line stay grey.
            case 5:
                //mahdar
                holder.img_arrow.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_sessions_arrow));
                holder.img_notShared.setImageDrawable(context.getResources().getDrawable(R.drawable.circle_primary));
                holder.tv_notShared.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                holder.img_postp.setImageDrawable(context.getResources().getDrawable(R.drawable.circle_primary));
                holder.tv_postp.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                holder.rel_notShared.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
                holder.img_done.setImageDrawable(context.getResources().getDrawable(R.drawable.circle_primary));
                holder.tv_done.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                holder.rel_postp.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
                holder.img_mahdar.setImageDrawable(context.getResources().getDrawable(R.drawable.circle_gold));
                holder.tv_mahdar.setTextColor(context.getResources().getColor(R.color.gold));
                holder.rel_done.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
                holder.rel_mahdar.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
                holder.rel_vertical.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
                break;

            // Every step before mosadka is primary, mosadka is gold, and all six connector lines
            // are primary. A status id outside 1 to 6 matches no case and keeps the grey track
            // from resetColors.
            case 6:
                //mosadka
                holder.img_arrow.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_sessions_arrow));
                holder.img_notShared.setImageDrawable(context.getResources().getDrawable(R.drawable.circle_primary));
                holder.tv_notShared.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                holder.img_postp.setImageDrawable(context.getResources().getDrawable(R.drawable.circle_primary));
                holder.tv_postp.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                holder.rel_notShared.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
                holder.img_done.setImageDrawable(context.getResources().getDrawable(R.drawable.circle_primary));
                holder.tv_done.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                holder.rel_postp.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
                holder.img_mahdar.setImageDrawable(context.getResources().getDrawable(R.drawable.circle_primary));
                holder.tv_mahdar.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                holder.rel_done.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
                holder.img_mosadka.setImageDrawable(context.getResources().getDrawable(R.drawable.circle_gold));
                holder.tv_mosadka.setTextColor(context.getResources().getColor(R.color.gold));
                holder.rel_mahdar.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
                holder.rel_mosadka.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
                holder.rel_vertical.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
                break;

        }
        // The listener is set again on each bind and captures this bind's session, replacing the
        // one left from the holder's previous row.
        holder.card_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SessionsDetailsActivityTabs.start(context, session);
            }
        });

        holder.info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends mode 1 for even positions and 2 for odd ones, the same split that picks
                // the stripe colour. The position used is the one captured when this row was
                // bound.
                switch (getItemViewType(position)) {
                    case TYPE_GOLD:
                        SessionsDetailsActivity.start(context, session, 1, sessionsStatus);
                        break;
                    case TYPE_TURQUOISE:
                        SessionsDetailsActivity.start(context, session, 2, sessionsStatus);
                        break;
                }
            }
        });
    }

    /**
     * Walks the whole status list and writes each entry's name into the label of its step. Id 3
     * and any id without a case are skipped, and if an id appears twice the later entry's name
     * wins. Any exception is caught and printed, which leaves the labels already set in place.
     */
    private void setStatusTitles(@NonNull ViewHolder holder) {
        try {
            for (int i = 0; i < sessionsStatus.size(); i++) {
                switch (sessionsStatus.get(i).getSessionStatusId()) {
                    case 1:
                        holder.tv_notShared.setText(sessionsStatus.get(i).getStatusName());
                        break;

                    case 2:
                        holder.tv_postp.setText(sessionsStatus.get(i).getStatusName());
                        break;

                    case 4:
                        holder.tv_done.setText(sessionsStatus.get(i).getStatusName());
                        break;

                    case 5:
                        holder.tv_mahdar.setText(sessionsStatus.get(i).getStatusName());
                        break;

                    case 6:
                        holder.tv_mosadka.setText(sessionsStatus.get(i).getStatusName());
                        break;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Puts every circle, label, connector line and the arrow back to grey, so the status switch
     * only has to paint the steps it reaches.
     */
    private void resetColors(@NonNull ViewHolder holder) {
        holder.img_arrow.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_sessions_arrow_grey));
        holder.rel_postp.setBackgroundColor(context.getResources().getColor(R.color.grey));
        holder.rel_notShared.setBackgroundColor(context.getResources().getColor(R.color.grey));
        holder.rel_mosadka.setBackgroundColor(context.getResources().getColor(R.color.grey));
        holder.rel_mahdar.setBackgroundColor(context.getResources().getColor(R.color.grey));
        holder.rel_done.setBackgroundColor(context.getResources().getColor(R.color.grey));
        holder.rel_vertical.setBackgroundColor(context.getResources().getColor(R.color.grey));

        holder.img_notShared.setImageDrawable(context.getResources().getDrawable(R.drawable.circle_grey));
        holder.tv_notShared.setTextColor(context.getResources().getColor(R.color.md_grey_700));

        holder.img_postp.setImageDrawable(context.getResources().getDrawable(R.drawable.circle_grey));
        holder.tv_postp.setTextColor(context.getResources().getColor(R.color.md_grey_700));

        holder.img_done.setImageDrawable(context.getResources().getDrawable(R.drawable.circle_grey));
        holder.tv_done.setTextColor(context.getResources().getColor(R.color.md_grey_700));

        holder.img_mahdar.setImageDrawable(context.getResources().getDrawable(R.drawable.circle_grey));
        holder.tv_mahdar.setTextColor(context.getResources().getColor(R.color.md_grey_700));

        holder.img_mosadka.setImageDrawable(context.getResources().getDrawable(R.drawable.circle_grey));
        holder.tv_mosadka.setTextColor(context.getResources().getColor(R.color.md_grey_700));
    }

    /**
     * Holds every session_item view that binding touches, found once per holder. The ids map onto
     * the notShared, postp, done, mahdar and mosadka steps, their connector lines, the vertical
     * line and the arrow.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView council_title, council_date, council_location,
                tv_notShared, tv_postp, tv_done, tv_mahdar, tv_mosadka;

        ImageView info, img_arrow, img_notShared, img_postp,
                img_done, img_mahdar, img_mosadka;

        CardView card_layout;
        RelativeLayout rel_notShared, rel_mahdar, rel_postp,
                rel_done, rel_vertical,rel_mosadka;

        View view;

        ViewHolder(View itemView) {
            super(itemView);
            card_layout = itemView.findViewById(R.id.card);
            view = itemView.findViewById(R.id.view);
            info = itemView.findViewById(R.id.img_inf);

            council_title = itemView.findViewById(R.id.tv_council_title);
            council_date = itemView.findViewById(R.id.tv_council_time);
            council_location = itemView.findViewById(R.id.tv_council_location);

            img_notShared = itemView.findViewById(R.id.img_not_shared);
            img_postp = itemView.findViewById(R.id.img_postp);
            img_done = itemView.findViewById(R.id.img_done);
            img_mahdar = itemView.findViewById(R.id.img_mahdar);
            img_mosadka = itemView.findViewById(R.id.img_mosadaka);

            tv_notShared = itemView.findViewById(R.id.tv_not_shared);
            tv_postp = itemView.findViewById(R.id.tv_postp);
            tv_done = itemView.findViewById(R.id.tv_done);
            tv_mahdar = itemView.findViewById(R.id.tv_mahdar);
            tv_mosadka = itemView.findViewById(R.id.tv_mosadaka);

            rel_done = itemView.findViewById(R.id.rel_line_done);
            rel_mahdar = itemView.findViewById(R.id.rel_line_mahdar);
            rel_mosadka = itemView.findViewById(R.id.rel_line_mosadaka);
            rel_notShared = itemView.findViewById(R.id.rel_line_not_shared);
            rel_postp = itemView.findViewById(R.id.rel__line_postp);
            rel_vertical = itemView.findViewById(R.id.rel_line_vertical);

            img_arrow = itemView.findViewById(R.id.img_arrow);
        }
    }
}
