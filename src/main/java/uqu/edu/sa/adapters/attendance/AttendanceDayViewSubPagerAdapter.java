/*
 * Builds one tab page per day in the given day list, and each page is a course-times fragment for
 * the same course and week but its own day. The tab label is the day's description. The course,
 * the week and the day list are fixed in the constructor, so the page count follows the size of
 * that list.
 */
package uqu.edu.sa.adapters.attendance;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

import uqu.edu.sa.Model.AttendanceCoursesItem;
import uqu.edu.sa.Model.SemesterDayItem;
import uqu.edu.sa.Model.SemesterWeekItem;
import uqu.edu.sa.fragment.AttendanceCoursesTimeFragment;

public class AttendanceDayViewSubPagerAdapter extends FragmentPagerAdapter {
    Context mcontext;
    private ArrayList<SemesterDayItem> TabTitlesList;
    private AttendanceCoursesItem mAttendanceCoursesItem;
    private SemesterWeekItem TabWeeksList;
    public AttendanceDayViewSubPagerAdapter(FragmentManager fm,Context mcontext,
                                            AttendanceCoursesItem mAttendanceCoursesItem,
                                            SemesterWeekItem WeeksTabTitlesList,
                                            ArrayList<SemesterDayItem> TabTitlesList) {
        super(fm);
        this.mAttendanceCoursesItem=mAttendanceCoursesItem;
        this.TabTitlesList=TabTitlesList;
        this.TabWeeksList=WeeksTabTitlesList;
        this.mcontext=mcontext;
    }


    @Override
    public int getCount() {
        // An empty day list gives no pages; the pager reads this count before it asks for any
        // items or titles.
        return TabTitlesList.size();
    }

    @Override
    public Fragment getItem(int position) {

        // The FragmentPagerAdapter base calls this only when it must create a page's fragment, and
        // each call builds a new fragment for the day at that index.
        return AttendanceCoursesTimeFragment.newInstance(mcontext,mAttendanceCoursesItem,TabWeeksList,TabTitlesList.get(position));

    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The day at the same index sets both the tab label and the page's content, so the two
        // stay matched.
        return TabTitlesList.get(position).getDay_desc();
    }

}
