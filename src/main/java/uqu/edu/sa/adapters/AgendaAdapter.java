/*
 * Shows an agenda as a sectioned list. Items whose isRow() is false render as header cards with
 * their title; the rest render as row cards with a title and a from–to time range. The view type
 * from getItemViewType picks both the layout and holder class in onCreateViewHolder and the
 * background color when binding, so both depend on isRow() agreeing for a position.
 */
package uqu.edu.sa.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import uqu.edu.sa.Model.AgendaItem;
import uqu.edu.sa.R;

public class AgendaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The color types start at 1 because 0 is reserved for section headers in getItemViewType and
     * onCreateViewHolder.
     */
    static final int TYPE_GOLD = 1;
    static final int TYPE_TURQUOISE = 2;
    List<AgendaItem> contents;
    Context context;


    public AgendaAdapter(Context context, List<AgendaItem> agendaItemList) {
        contents = agendaItemList;
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        super.getItemViewType(position);
        if (!contents.get(position).isRow()) {
            return 0;
        } else {
            // Parity uses the absolute list position, headers included, so colors alternate by
            // place in the whole list rather than per section. For example, a header at 0 followed
            // by rows at 1 and 2 gives turquoise, then gold.
            if (position % 2 != 0)
                return TYPE_TURQUOISE;
            else
                return TYPE_GOLD;
        }

    }

    @Override
    public int getItemCount() {
        return contents.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == 0) {
            View view;
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.agenda_header_item_card, viewGroup, false);
            RecyclerView.ViewHolder viewHolder = new SectionViewHolder(view);
            return viewHolder;
        } else {
            View view;
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.agenda_item_card, viewGroup, false);
            RecyclerView.ViewHolder viewHolder = new RowViewHolder(view);
            return viewHolder;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {

        AgendaItem item = contents.get(position);


        if (item.isRow()) {
            // The cast holds because isRow() also decided the view type this holder was created
            // for.
            final AgendaAdapter.RowViewHolder holder = (AgendaAdapter.RowViewHolder) viewHolder;
            int viewType = getItemViewType(position);
            switch (viewType) {
                case TYPE_GOLD:
                    holder.view.setBackgroundResource(R.color.gold);
                    break;
                case TYPE_TURQUOISE:
                    holder.view.setBackgroundResource(R.color.colorPrimary);
                    break;
            }
            holder.agendatitle.setText(contents.get(position).getValue());


            // Times arrive as HH:mm:ss and are shown as HH:mm, so 14:30:00 becomes 14:30.
            // Locale.US keeps the digits Western whatever the device locale.
            String fromdate = new SimpleDateFormat("HH:mm", Locale.US).format(getDateTime(contents.get(position).getFromdate()));

            String todate = new SimpleDateFormat("HH:mm", Locale.US).format(getDateTime(contents.get(position).getTodate()));

            holder.agendafrom.setText(fromdate);
            holder.agendato.setText(todate);

        } else {
            ((SectionViewHolder) viewHolder).textView.setText(item.getTitle());
        }
    }

    /**
     * Parses an HH:mm:ss string. If parsing throws ParseException, the stack trace is printed and
     * the current date-time is returned instead, so the row shows the present time.
     */
    private Date getDateTime(String date) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss", Locale.US);

        Date d = new Date();
        try {
            d = sdf.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return d;
    }


    public class SectionViewHolder extends RecyclerView.ViewHolder {
        private TextView textView;

        public SectionViewHolder(View view) {
            super(view);
            textView = view.findViewById(R.id.title);

        }
    }

    public class RowViewHolder extends RecyclerView.ViewHolder {
        TextView agendatitle, agendafrom, agendato;
        private View view;

        RowViewHolder(View itemView) {
            super(itemView);
            view = itemView.findViewById(R.id.view);
            agendatitle = (TextView) itemView.findViewById(R.id.agendatitle);
            agendafrom = (TextView) itemView.findViewById(R.id.agendafrom);
            agendato = (TextView) itemView.findViewById(R.id.agendato);
        }


    }


}
