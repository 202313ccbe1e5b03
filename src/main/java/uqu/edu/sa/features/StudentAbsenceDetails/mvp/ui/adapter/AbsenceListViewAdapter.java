/*
 * Builds one ListView row per absence record. Each getView call inflates a fresh row layout and
 * fills the date, lecture time, week number and status text from the record at that position. It
 * then picks a status icon from the numeric status and sizes each text view's line count with
 * setTextViewLines, so longer strings wrap onto enough lines. The list given to the constructor
 * goes both to ArrayAdapter and into values, and getView reads items from values.
 */
package uqu.edu.sa.features.StudentAbsenceDetails.mvp.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import uqu.edu.sa.APIHandler.Response.StudentAbsenceReportDetailsResponse;
import uqu.edu.sa.R;

//custom Adapter class
public class AbsenceListViewAdapter extends ArrayAdapter {

    //  creating variables
    Context context;
    /**
     * Holds the most recently built row; each getView call overwrites it, so it only means
     * something inside that call.
     */
    View row;
    public List<StudentAbsenceReportDetailsResponse.Data> values;

    public AbsenceListViewAdapter(Context context, List<StudentAbsenceReportDetailsResponse.Data> objects) {
        //passing the list and context to the array adapter parent class
        super(context, R.layout.student_absence_details, objects);
        this.context = context;
        //  list of items in the ListView
        this.values = objects;
    }

    // returns the view for a specific item on the list
    @SuppressLint("ViewHolder")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Every row is built from scratch on each call. Text is set first and then measured, so
        // each line count matches the string the view actually shows.
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        //getting the single object
        StudentAbsenceReportDetailsResponse.Data singleItem = values.get(position);
        // A new row is inflated on every call and convertView is not used. attachToRoot is false
        // because the ListView adds the returned row to parent itself.
        row = inflater.inflate(R.layout.student_absence_details_item, parent, false);

        //find views by their ids
        TextView tvDate = row.findViewById(R.id.tv_date);
        TextView tvLecTime = row.findViewById(R.id.tv_lec_time);
        TextView tvWeekNumber = row.findViewById(R.id.tv_week_number);
        TextView tvAbsenceStatus = row.findViewById(R.id.tv_absence_status);
        ImageView imgAbsenceStatus = row.findViewById(R.id.img_absence_status);
        View viewDivider = row.findViewById(R.id.view);

        //set views' text
        tvDate.setText(singleItem.getDayName() + " / " +  singleItem.getLectureDate());
        // Line counts are computed from the text just assigned, so the measurement uses the same
        // string and the same Paint the view draws with.
        setTextViewLines(tvDate, tvDate.getText().toString());
        tvLecTime.setText(context.getString(R.string.lec_time) + " : " + singleItem.getLectureTime());
        setTextViewLines(tvLecTime, tvLecTime.getText().toString());
        tvWeekNumber.setText(context.getString(R.string.week_num) + " : " + singleItem.getWeekNo() );
        setTextViewLines(tvWeekNumber, context.getString(R.string.week_num) + " : " + singleItem.getWeekNo() );
        tvAbsenceStatus.setText(singleItem.getStatusDesc());
        setTextViewLines(tvAbsenceStatus, singleItem.getStatusDesc());
        viewDivider.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));

        //set view's image by it's status
        if (singleItem.getStatus() == 0) {      // presence
            imgAbsenceStatus.setBackground(context.getResources().getDrawable(R.drawable.presence_sm));
        } else if (singleItem.getStatus() == 1) {       // absence
            imgAbsenceStatus.setBackground(context.getResources().getDrawable(R.drawable.absence_sm));
        } else if (singleItem.getStatus() == 2) {       // absence apologized
            imgAbsenceStatus.setBackground(context.getResources().getDrawable(R.drawable.apologized));
        } else if (singleItem.getStatus() == 3) {       // late
            imgAbsenceStatus.setBackground(context.getResources().getDrawable(R.drawable.late));
        } else {
            // Any status outside 0 to 3, including negative values, falls back to the presence
            // icon.
            imgAbsenceStatus.setBackground(context.getResources().getDrawable(R.drawable.presence_sm));
        }

        return row;
    }

    //Set TextView lines by text depending on it's length to make sure that each text will span in it's all(needed)lines
    void setTextViewLines(TextView textView, String text) {
        // The width budget comes from the whole screen, not from the view's own width, so it does
        // not depend on the row having been laid out yet.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int screenWidth = wm.getDefaultDisplay().getWidth();

        // Each line is assumed to hold 80 percent of the screen width. Example: a 1000 px screen
        // gives 800 px per line; text measuring 1700 px gives 1700 / 800 = 2, so the view gets 3
        // lines, while text under 800 px gets 1.
        int linesNumber = 80 * screenWidth / 100 ;
        float textLength = textView.getPaint().measureText(text);
        // The cast applies to textLength before the division, so this is integer division that
        // drops the remainder; the extra line added next covers that remainder.
        int needLines = (int) textLength / linesNumber;
        textView.setLines(needLines + 1);
    }
}
