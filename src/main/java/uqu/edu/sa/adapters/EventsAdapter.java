/*
 * Shows a mixed list of section headers and event rows, where each SectionOrRow's isRow flag picks
 * the view type and the layout. For rows, onBindViewHolder parses the start and end strings
 * through getDateTime, formats them as a localized day-and-date line plus 24-hour times, and wires
 * three taps: add to the device calendar, share a link built from the event ID, and open
 * EventsDetailsActivity. The calendar path reformats the dates to yyyy-MM-dd and addtoCalendar
 * parses them back, so calendar entries are whole days without times. The activity is used only
 * for the share chooser, and the context serves everything else.
 */
package uqu.edu.sa.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.CalendarContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.app.ShareCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import uqu.edu.sa.Model.SectionOrRow;
import uqu.edu.sa.R;
import uqu.edu.sa.activities.EventsDetailsActivity;
import uqu.edu.sa.utils.PrefManager;

public class EventsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<SectionOrRow> mData;
    Context context;
    Activity activity;
    /**
     * Headers use type 0 and rows use 1 or 2 depending on position parity. TYPE_GOLD shares the
     * value 1 with TYPE_ITEM.
     */
    static final int TYPE_Header = 0;
    static final int TYPE_ITEM = 1;
    static final int TYPE_GOLD = 1;
    static final int TYPE_TURQUOISE = 2;

    @Override
    public int getItemViewType(int position) {
        super.getItemViewType(position);
        // Example: a row at position 3 returns TYPE_TURQUOISE (2), a row at position 4 returns
        // TYPE_ITEM (1), and any header returns 0 whatever its position.
        if(!mData.get(position).isRow()) {
            return TYPE_Header;
        }
        else {
            if (position%2 != 0)
                return TYPE_TURQUOISE;
            else
                return TYPE_ITEM;
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * These scratch fields are overwritten on every row bind, so they hold the last bound row's
     * formatted dates and belong to no single row.
     */
    String StartDateview;
    String EndDateview;


    public EventsAdapter(List<SectionOrRow> data, Context context, Activity activity) {
        this.mData = data;
        this.context = context;
        this.activity=activity;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        // Only the header type gets the header layout. Both row types (1 and 2) share the row card
        // layout and RowViewHolder.
        if(viewType == TYPE_Header){
            View view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.event_header_item_card, viewGroup, false);
            return new SectionViewHolder(view);
        }else{
            View view1 = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.event_item_card, viewGroup, false);
            return new RowViewHolder(view1);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final SectionOrRow item = mData.get(position);

        if(item.isRow()){
            // The cast holds because getItemViewType returns a row type exactly when isRow is
            // true, and onCreateViewHolder built a RowViewHolder for those types.
            RowViewHolder rowViewHolder = (RowViewHolder) holder;
            int owningService = getItemViewType(position);
            // Both cases set the same color resource, so row parity makes no visible difference
            // here.
            switch (owningService) {
                case TYPE_ITEM:
                    rowViewHolder.view.setBackgroundResource(R.color.colorPrimary);
                    break;

                case TYPE_TURQUOISE:
                    rowViewHolder.view.setBackgroundResource(R.color.colorPrimary);
                    break;
            }
            rowViewHolder.textView.setText(item.getTitle()) ;

            // An "ar" language preference selects an Arabic locale, so day and month names come
            // out in Arabic. Any other value uses US English names with the same pattern.
            if(PrefManager.readLanguage(context).equals("ar")) {
                Locale locale = new Locale("ar");
                StartDateview = new SimpleDateFormat("EEE, dd MMM yyyy", locale).format(getDateTime(item.getStart()));
                rowViewHolder.startdatetext.setText(StartDateview);
                EndDateview = new SimpleDateFormat("EEE, dd MMM yyyy", locale).format(getDateTime(item.getEnd()));
                rowViewHolder.enddatetext.setText(EndDateview);
            }else{
                StartDateview = new SimpleDateFormat("EEE, dd MMM yyyy", Locale.US).format(getDateTime(item.getStart()));
                rowViewHolder.startdatetext.setText(StartDateview);
                EndDateview = new SimpleDateFormat("EEE, dd MMM yyyy", Locale.US).format(getDateTime(item.getEnd()));
                rowViewHolder.enddatetext.setText(EndDateview);
            }

            // These yyyy-MM-dd strings feed the calendar button, and addtoCalendar parses them
            // back with the same pattern.
            String StartDate = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(getDateTime(item.getStart()));
            // The time uses "HH", matching the 24-hour parse in getDateTime.
            String startTime = new SimpleDateFormat("HH:mm", Locale.US).format(getDateTime(item.getStart()));
            String EndDate = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(getDateTime(item.getEnd()));
            String endTime = new SimpleDateFormat("HH:mm", Locale.US).format(getDateTime(item.getEnd()));

            rowViewHolder.starttimetext.setText(startTime);
            rowViewHolder.endtimetext.setText(endTime);

            // The listener captures this bind's date strings and item. A recycled holder gets a
            // fresh listener with the new row's values on its next bind.
            rowViewHolder.addevent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(StartDate!=null) {
                        addtoCalendar(StartDate,EndDate, item.getTitle(),"");
                    }
                }
            });

            rowViewHolder.shareevent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Shares plain text made of a fixed address prefix plus the event ID, through
                    // a system chooser started from the activity.
                    ShareCompat.IntentBuilder.from(activity)
                            .setType("text/plain")
                            .setChooserTitle("Share Event")
                            .setText("https://university.example/App/Events/"+item.getEventID())
                            .startChooser();
                }
            });

            rowViewHolder.card_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the details screen for this row's event ID using the adapter's
                    // context.
                    EventsDetailsActivity.start(context, item.getEventID());
                }
            });

        }else{
            SectionViewHolder sectionViewHolder = (SectionViewHolder) holder;
            // Headers show only the section text and get no listeners.
            sectionViewHolder.textView.setText(item.getSection());
        }

    }

    /**
     * Builds an event edit intent for the calendar app, flagged all-day, with begin and end times
     * in milliseconds at midnight of each parsed date in the device time zone. The location is
     * passed through as given, and the single caller passes an empty string.
     */
    private void addtoCalendar(String start,String end, String title,String location){
        long startTime = 0;
        long endTime = 0;

        // Both values are assigned only after both parses succeed, so a failure in either one
        // leaves both times at 0 and the exception is only printed.
        try {
            Date startDate = new SimpleDateFormat("yyyy-MM-dd",Locale.ENGLISH).parse(start);
            Date endDate = new SimpleDateFormat("yyyy-MM-dd",Locale.ENGLISH).parse(end);
            startTime = startDate.getTime();
            endTime = endDate.getTime();
        } catch (Exception e){
            e.printStackTrace();
        }


        Calendar cal = Calendar.getInstance();
        Intent intent = new Intent(Intent.ACTION_EDIT);
        intent.setType("vnd.android.cursor.item/event");
        intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, startTime);
        intent.putExtra(CalendarContract.EXTRA_EVENT_ALL_DAY, true);
        intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endTime);
        intent.putExtra(CalendarContract.Events.EVENT_LOCATION, location);
        intent.putExtra(CalendarContract.Events.TITLE,title);

        // Throws ActivityNotFoundException if no installed app handles the event edit intent.
        context.startActivity(intent);


    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss". On a parse failure it returns the current time instead of
     * null, so the row shows today's date instead of crashing. A null input is not a
     * ParseException and is not caught here.
     */
    private Date getDateTime(String dateTime){
        SimpleDateFormat simpledateformat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",Locale.US);

        Date date = new Date();
        try {
            date = simpledateformat.parse(dateTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * The header holder caches only the title text view.
     */
    public class SectionViewHolder extends RecyclerView.ViewHolder {
        private TextView textView;
        public SectionViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.title);
        }
    }

    /**
     * The row holder looks up every child view the bind step touches, once per inflated card.
     */
    public class RowViewHolder extends RecyclerView.ViewHolder {
        private TextView textView;
        private ImageButton addevent;
        private ImageButton shareevent;
        private TextView startdatetext;
        private TextView enddatetext;
        private TextView starttimetext;
        private TextView endtimetext;
        private CardView card_layout;

        /**
         * This is the child whose background resource is set according to the row's view type.
         */
        private View view;

        public RowViewHolder(View itemView) {
            super(itemView);
            view = itemView.findViewById(R.id.view);
            textView = itemView.findViewById(R.id.title);
            startdatetext = itemView.findViewById(R.id.startdate);
            enddatetext = itemView.findViewById(R.id.enddate);
            addevent = itemView.findViewById(R.id.addevent);
            shareevent = itemView.findViewById(R.id.shareevent);
            starttimetext = itemView.findViewById(R.id.starttime);
            endtimetext = itemView.findViewById(R.id.endtime);
            card_layout = itemView.findViewById(R.id.card);
        }
    }


}
