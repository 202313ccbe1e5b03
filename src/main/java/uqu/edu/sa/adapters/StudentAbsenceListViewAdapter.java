/*
 * Builds the rows of a student's attendance list, one row per lecture record. Each row shows the
 * status text and icon, the day and date, the lecture time when present, and the week number,
 * beside a strip colored by row parity. After each text is set, setTextViewLines sizes that text
 * view's line count by comparing the text's measured width with 80% of the screen width.
 */
package uqu.edu.sa.adapters;

import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import java.util.List;

import uqu.edu.sa.Model.AttendanceStudentsDetailsItem;
import uqu.edu.sa.R;

/**
 * adapter class for absent details in absent list
 */
public class StudentAbsenceListViewAdapter extends ArrayAdapter {
    static final int TYPE_GOLD = 0;
    static final int TYPE_TURQUOISE = 1;
    /**
     * Holds the row most recently built by getView; each call overwrites it.
     */
    View row;
    Context con;
    public List<AttendanceStudentsDetailsItem> values;

    public StudentAbsenceListViewAdapter(Context con, List<AttendanceStudentsDetailsItem> values) {
        // getView inflates student_absence_details_item itself, so rows show that layout, not the
        // one given to the superclass.
        super(con, R.layout.attendance_student_details_activity , values);
        this.con=con;
        this.values=values;
    }
    @Override
    public int getItemViewType(int position) {
        // Even positions give TYPE_GOLD and odd ones TYPE_TURQUOISE; for example, position 2 gives
        // 2 % 2 = 0, so gold.
        return position % 2 != 0 ? TYPE_TURQUOISE : TYPE_GOLD;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater layoutInflater = (LayoutInflater) con.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final AttendanceStudentsDetailsItem courseAbsenceDetailItem = values.get(position);
        // A fresh row is inflated on every call, so nothing carries over between rows, including
        // the lecture time view hidden below.
        row = layoutInflater.inflate(R.layout.student_absence_details_item, parent, false);

        CardView card_layout = row.findViewById(R.id.card);
        final View view = row.findViewById(R.id.view);
        ImageView img_absence_status = row.findViewById(R.id.img_absence_status);
        TextView tv_absence_status = row.findViewById(R.id.tv_absence_status);
        TextView lec_time = row.findViewById(R.id.tv_lec_time);
        TextView date = row.findViewById(R.id.tv_date);
        TextView week_number = row.findViewById(R.id.tv_week_number);


        int viewType = getItemViewType(position);
        switch (viewType) {
            case TYPE_GOLD:
                view.setBackgroundResource(R.color.gold);
                break;
            case TYPE_TURQUOISE:
                view.setBackgroundResource(R.color.colorPrimary);
                break;
        }



        tv_absence_status.setText(String.valueOf(courseAbsenceDetailItem.getStatus_desc()));
        // Called right after setText with the same string, so the line count matches the displayed
        // text.
        setTextViewLines(tv_absence_status, String.valueOf(courseAbsenceDetailItem.getStatus_desc()));
        date.setText(String.valueOf(
                courseAbsenceDetailItem.getDay_name() +" / "+
                        courseAbsenceDetailItem.getLecture_date()));
        setTextViewLines(date, String.valueOf(
                courseAbsenceDetailItem.getDay_name() +" / "+
                        courseAbsenceDetailItem.getLecture_date()));
        // A missing lecture time hides its view entirely rather than showing the label with no
        // value.
        if (courseAbsenceDetailItem.getLecture_time() != null)
        {
            lec_time.setText(this.con.getString(R.string.lec_time) + " : " + courseAbsenceDetailItem.getLecture_time());
            setTextViewLines(lec_time, this.con.getString(R.string.lec_time) + " : " + courseAbsenceDetailItem.getLecture_time());
        }
        else
        {
            lec_time.setVisibility(View.GONE);
        }
        week_number.setText(this.con.getString(R.string.week_num) + " : " + courseAbsenceDetailItem.getWeek_no());
        setTextViewLines(week_number, this.con.getString(R.string.week_num) + " : " + courseAbsenceDetailItem.getWeek_no());


        // Status codes 0 to 3 each select their own icon; any other code falls back to the
        // presence icon, the same as 0.
        if (courseAbsenceDetailItem.getStatus() == 0) // present
            img_absence_status.setBackground(this.con.getResources().getDrawable(R.drawable.presence_sm));
        else if (courseAbsenceDetailItem.getStatus() == 1) // absent
            img_absence_status.setBackground(this.con.getResources().getDrawable(R.drawable.absence_sm));
        else if (courseAbsenceDetailItem.getStatus() == 2)
            img_absence_status.setBackground(this.con.getResources().getDrawable(R.drawable.apologized));
        else if (courseAbsenceDetailItem.getStatus() == 3)
            img_absence_status.setBackground(this.con.getResources().getDrawable(R.drawable.late));
        else
            img_absence_status.setBackground(this.con.getResources().getDrawable(R.drawable.presence_sm));
        return row;
    }
    /**
     * Estimates how many lines text needs when it wraps at 80% of the display width. Example: a
     * 1080-pixel display gives 1080 * 80 / 100 = 864; text measuring 1500 pixels gives 1500 / 864
     * = 1, so the view gets 2 lines. The +1 covers the partial last line, and text narrower than
     * the limit gets one line.
     */
    void setTextViewLines(TextView textView, String text) {

        WindowManager wm = (WindowManager) this.con.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        int widthPercent = 80;
        int width = display.getWidth();
        // width * widthPercent / 100 is computed in int before widening to float, so any fraction
        // is dropped.
        float scaler = width * widthPercent / 100;
        float textWidth = textView.getPaint().measureText(text);
        // The cast applies to textWidth alone; both operands are then divided as ints, which
        // rounds down.
        int lines = (int) textWidth / (int) scaler;
        textView.setLines(lines + 1);
    }
}
