/*
 * Click hook for a calendar row, given the clicked view and its entry.
 */
package uqu.edu.sa.features.universityCalendar.model;

import android.view.View;

public interface UniversityCalendarCallBack {
    void onClick(View view, UniversityCalendarModel model);
}
