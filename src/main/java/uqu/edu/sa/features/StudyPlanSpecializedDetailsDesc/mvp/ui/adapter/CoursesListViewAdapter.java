/*
 * Shows each course requisite as a list row with its name, a labelled course code and a labelled
 * hours line, and hides the row's button. getView inflates a new row for every position and fills
 * its three text views from the requisite at that index. After each setText it calls
 * setTextViewLines, which sets the text view's line count from the text's measured pixel width
 * against 80% of the screen width.
 */
package uqu.edu.sa.features.StudyPlanSpecializedDetailsDesc.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import java.util.List;

import uqu.edu.sa.APIHandler.Response.PlanCoursesDescResponse;
import uqu.edu.sa.R;

public class CoursesListViewAdapter extends ArrayAdapter {
    Context con;

    /**
     * The requisites shown by the list; getView reads the entry at its position from here, and the
     * same list is handed to the superclass so the two stay in step.
     */
    public List<PlanCoursesDescResponse.Requisite> values;
    View row;

    public CoursesListViewAdapter(Context context, List<PlanCoursesDescResponse.Requisite> values) {
        // The layout id given here is not the one getView inflates; getView inflates
        // study_plan_spec_details_item itself.
        super(context, R.layout.plan_course_desc, values);
        this.con = context;
        this.values = values;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater = (LayoutInflater) con
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        PlanCoursesDescResponse.Requisite obj = values.get(position);


        // convertView is not used, so every call inflates a new row; passing false keeps the row
        // detached so the ListView can add it itself.
        row = inflater.inflate(R.layout.study_plan_spec_details_item, parent, false);

        TextView txtView1 = (TextView) row.findViewById(R.id.tv_name);
        TextView txtView2 = (TextView) row.findViewById(R.id.tv_id);
        TextView txtView3 = (TextView) row.findViewById(R.id.tv_total_hr);
        Button loadDataBtn = (Button) row.findViewById(R.id.btn_show);

        // The item layout's button has no role for requisites, so it is removed from the layout
        // rather than just made invisible.
        loadDataBtn.setVisibility(View.GONE);

        txtView1.setText(obj.getName());

        setTextViewLines(txtView1, obj.getName());

        txtView2.setText(con.getString(R.string.subj_code) + " " + obj.getCourseCode());

        setTextViewLines(txtView2, con.getString(R.string.subj_code) + " " + obj.getCourseCode());

        txtView3.setText(con.getString(R.string.hours) + " " + obj.getActivity());

        setTextViewLines(txtView3, con.getString(R.string.hours) + " " + obj.getActivity());


        return row;
    }

    void setTextViewLines(TextView tv, String text) {

        WindowManager wm = (WindowManager) con.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        int width = display.getWidth() * 80 / 100; //text view occupies 80% screen width
        // Measuring with the view's own Paint keeps the font and text size in line with what is
        // drawn.
        Paint textPaint = tv.getPaint();
        int textLength = (int) textPaint.measureText(text);
        // Integer division counts how many full widths the text fills, and adding one gives the
        // line count. Example: on a 1080 px display the width is 864, so text measuring 2000 px
        // gives 2000 / 864 = 2 and 3 lines, while text under 864 px gives 0 and 1 line.
        int dividedValue = textLength / width;
        tv.setLines(dividedValue + 1);
    }


}
