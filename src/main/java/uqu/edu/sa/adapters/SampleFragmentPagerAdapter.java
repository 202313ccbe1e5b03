/*
 * A three-page tab pager for the student's course schedule, made up of a subjects page, a day view
 * and a week view. The language stored in PrefManager decides both the tab titles and the page
 * order. With "en" the order is subjects, day, week; with any other value it is reversed to week,
 * day, subjects. The weekly course items given to the constructor go to the day and week
 * fragments, while the subjects fragment is created without them.
 */
package uqu.edu.sa.adapters;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.Arrays;

import uqu.edu.sa.Model.StudentSemestersCoursesWeeklyItem;
import uqu.edu.sa.fragment.DayViewFragment;
import uqu.edu.sa.fragment.StudentSemestersCoursesFragment;
import uqu.edu.sa.fragment.WeekViewFragment;
import uqu.edu.sa.utils.PrefManager;

public class SampleFragmentPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * getPageTitle indexes the title lists by position, so this count must stay equal to their
     * size of three.
     */
    final int PAGE_COUNT = 3;
    public static ArrayList<String> tabTitlesEN = new ArrayList<>(Arrays.asList("SubjectView", "DayView", "WeekView"));
    /**
     * The Arabic titles run week, day, subjects, the reverse of the English list, which matches
     * the reversed page order in getItem.
     */
    public static ArrayList<String> tabTitlesAR = new ArrayList<>(Arrays.asList("الإسبوع", "اليوم", "المواد"));
    ArrayList<StudentSemestersCoursesWeeklyItem> mStudentSemestersCoursesWeeklyItems;
    private ArrayList<String> tabTitles;
    private Context mcontext;

    public SampleFragmentPagerAdapter(FragmentManager fm, Context context, ArrayList<StudentSemestersCoursesWeeklyItem> mStudentSemestersCoursesWeeklyItems) {
        super(fm);
        mcontext = context;
        this.mStudentSemestersCoursesWeeklyItems=mStudentSemestersCoursesWeeklyItems;
        // The language is read once here for the titles and again in every getItem call for the
        // pages. Titles and pages line up only while both reads return the same value.
        if (PrefManager.readLanguage(context).equals("en")) {
            tabTitles = tabTitlesEN;
        } else
            tabTitles = tabTitlesAR;
    }

    @Override
    public Fragment getItem(int position) {
        // Example: position 0 gives StudentSemestersCoursesFragment for "en" but WeekViewFragment
        // for any other language, and position 1 is the day view in both.
        if (PrefManager.readLanguage(mcontext).equals("en")) {

            if (position == 0) {

                return StudentSemestersCoursesFragment.newInstance();
            } else if (position == 1) {
                return DayViewFragment.newInstance(mStudentSemestersCoursesWeeklyItems);
            } else {
                return WeekViewFragment.newInstance(mcontext,mStudentSemestersCoursesWeeklyItems);
            }
        } else {
            // Any language value other than "en", including Arabic, takes this reversed branch.
            if (position == 0) {
                return WeekViewFragment.newInstance(mcontext,mStudentSemestersCoursesWeeklyItems);
            } else if (position == 1) {
                return DayViewFragment.newInstance( mStudentSemestersCoursesWeeklyItems);
            } else {
                return StudentSemestersCoursesFragment.newInstance();
            }
        }
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }

    @Override
    public CharSequence getPageTitle(int position) {

        return tabTitles.get(position);
    }
}
