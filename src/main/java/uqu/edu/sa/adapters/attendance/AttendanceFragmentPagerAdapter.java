/*
 * Builds one tab page per week in the given week list. Each page is a days-view fragment for the
 * same course, with that page's week and the whole day list. The course, the week list and the day
 * list are fixed in the constructor. Tab labels join a localized week string to the week number.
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
import uqu.edu.sa.R;
import uqu.edu.sa.fragment.AttendanceDaysViewFragment;

public class AttendanceFragmentPagerAdapter extends FragmentPagerAdapter {
    private ArrayList<SemesterWeekItem> tabTitles;
    private ArrayList<SemesterDayItem> daystabTitles;
    private AttendanceCoursesItem attendanceCoursesItem;
    private Context mcontext;
    public AttendanceFragmentPagerAdapter(FragmentManager fm, Context mcontext,
                                          AttendanceCoursesItem attendanceCoursesItem,
                                          ArrayList<SemesterWeekItem> tabTitles ,
                                          ArrayList<SemesterDayItem> daystabTitles) {
        super(fm);
        this.mcontext=mcontext;
        this.attendanceCoursesItem=attendanceCoursesItem;
        // Its size sets the page count, and each index picks the week for both the page and its
        // label.
        this.tabTitles=tabTitles;
        // The same day list goes to every week's page; it is never split up by week.
        this.daystabTitles=daystabTitles;
    }


    @Override
    public int getCount() {
        return tabTitles.size();
    }

    @Override
    public Fragment getItem(int position) {
        // The base class calls this only when a week's fragment does not exist yet.
        return AttendanceDaysViewFragment.newInstance(mcontext,attendanceCoursesItem,tabTitles.get(position),daystabTitles);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // With week_no 3, the label is the week string resource followed directly by 3, with no
        // separator added here.
        return String.valueOf(mcontext.getResources().getString(R.string.week)+tabTitles.get(position).getWeek_no());
    }
}
