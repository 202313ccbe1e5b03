/*
 * Text card that shows one study plan course as its code and name, with the student's standing for
 * that course on a second line.
 */
package uqu.edu.sa.customview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import uqu.edu.sa.APIHandler.ResponseOracle.StudentStudyPlanLevelResponse;
import uqu.edu.sa.R;

/**
 * A study plan course on its card: code and name, then where the student stands with it (passed, registered
 * this semester, failed, or still to take).
 */
public class CourseLevelCardView extends AppCompatTextView {

    public CourseLevelCardView(Context context) {
        super(context);
    }

    public CourseLevelCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(StudentStudyPlanLevelResponse.Data course, Context context) {
        // The checks run in order and the first flag equal to 1 wins, so passed=0, registed=1,
        // fpassed=1 shows "registered". Any other value, such as 0 or 2, falls through to the next
        // check, and "remaining" is the fallback.
        int status = course.getPassed() == 1 ? R.string.plan_course_passed
                : course.getRegisted() == 1 ? R.string.plan_course_registered
                : course.getFpassed() == 1 ? R.string.plan_course_failed
                : R.string.plan_course_remaining;
        setText(course.getCoursecode() + " - " + course.getCourseName() + "\n" + context.getString(status));
    }
}
