/*
 * Text card that shows one transcript course as a code and name line followed by labelled hours,
 * mark, grade and points.
 */
package uqu.edu.sa.customview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import uqu.edu.sa.APIHandler.ResponseOracle.StudentAcademicSemesterCourseResponse;
import uqu.edu.sa.R;

/**
 * A transcript course on its card: code and name, then hours, mark, grade and points.
 */
public class StudentAcademicCardView extends AppCompatTextView {

    public StudentAcademicCardView(Context context) {
        super(context);
    }

    public StudentAcademicCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(StudentAcademicSemesterCourseResponse.Data course, Context context) {
        // Values are joined as they are, so a null from any getter prints as "null". Labels come
        // from string resources, so they follow the device language.
        setText(course.getCourseCode() + " - " + course.getCourseName() + "\n"
                + context.getString(R.string.lbl_load_hours) + ": " + course.getAvgCrdHrs() + "   "
                + context.getString(R.string.lbl_mark) + ": " + course.getConfirmedMark() + "   "
                + context.getString(R.string.lbl_grade) + ": " + course.getGradeDesc() + "   "
                + context.getString(R.string.lbl_points) + ": " + course.getQtyPoint());
    }
}
