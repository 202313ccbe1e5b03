/*
 * Splits a flat list of weekly course items into seven per-day lists once, at construction, and
 * serves one CollapsedDayViewItemFragment per pager page, each holding the list for its day. Day
 * codes run from Saturday (1) to Friday (7), while pages run from Sunday (0) to Saturday (6), so
 * the constructor and getItem map through different orders. The page count and page titles come
 * only from the titles list, so its length and order must match the Sunday-first page order.
 */
package uqu.edu.sa.adapters;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

import uqu.edu.sa.Model.StudentSemestersCoursesWeeklyItem;
import uqu.edu.sa.fragment.CollapsedDayViewItemFragment;

public class DayViewSubPagerAdapter extends FragmentStatePagerAdapter{
    /**
     * Per-day buckets are filled once by the constructor and never rebuilt, so a changed source
     * list needs a new adapter.
     */
    ArrayList<StudentSemestersCoursesWeeklyItem> mCoursesWeeklySundayItems = new ArrayList();
    ArrayList<StudentSemestersCoursesWeeklyItem> mCoursesWeeklyMondayItems = new ArrayList<>();
    ArrayList<StudentSemestersCoursesWeeklyItem> mCoursesWeeklyTuesdayItems = new ArrayList<>();
    ArrayList<StudentSemestersCoursesWeeklyItem> mCoursesWeeklyWednesdayItems = new ArrayList<>();
    ArrayList<StudentSemestersCoursesWeeklyItem> mCoursesWeeklyThursdayItems = new ArrayList<>();
    ArrayList<StudentSemestersCoursesWeeklyItem> mCoursesWeeklyFridayItems = new ArrayList<>();
    ArrayList<StudentSemestersCoursesWeeklyItem> mCoursesWeeklySaturdayItems = new ArrayList<>();

    ArrayList<String> TabTitlesList;
    Context mcontext;

    ArrayList<StudentSemestersCoursesWeeklyItem> mStudentSemestersCoursesWeeklyItems;

    public DayViewSubPagerAdapter(@NonNull FragmentManager fm, Context context, ArrayList<String> Titles,ArrayList<StudentSemestersCoursesWeeklyItem> List) {
        super(fm);
        TabTitlesList = Titles;
        mcontext = context;
        mStudentSemestersCoursesWeeklyItems = List;
        // A null list leaves every bucket empty, so every page shows an empty list. Items with a
        // day code outside 1 to 7 go into no bucket and are never shown.
        if(List!=null) {
            for (int i = 0; i < List.size(); i++) {
                // Example: an item with day code 1 lands in the Saturday bucket and appears on
                // page 6, while an item with day code 2 lands in the Sunday bucket and appears on
                // page 0.
                if (List.get(i).getDay_code()==1) {
                    mCoursesWeeklySaturdayItems.add(List.get(i));
                } else if (List.get(i).getDay_code()==2) {
                    mCoursesWeeklySundayItems.add(List.get(i));
                } else if (List.get(i).getDay_code()==3) {
                    mCoursesWeeklyMondayItems.add(List.get(i));
                } else if (List.get(i).getDay_code()==4) {
                    mCoursesWeeklyTuesdayItems.add(List.get(i));
                } else if (List.get(i).getDay_code()==5) {
                    mCoursesWeeklyWednesdayItems.add(List.get(i));
                } else if (List.get(i).getDay_code()==6) {
                    mCoursesWeeklyThursdayItems.add(List.get(i));
                } else if (List.get(i).getDay_code()==7) {
                    mCoursesWeeklyFridayItems.add(List.get(i));
                }
            }
        }
    }

    @Override
    public int getCount() {
        // There are exactly as many pages as titles. With more than seven titles, the extra pages
        // get a fragment built with null (see getItem).
        return TabTitlesList.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Positions 0 to 6 map Sunday through Saturday. Any other position yields a fragment built
        // with a null list.
        if (position==0)
            return new CollapsedDayViewItemFragment(mCoursesWeeklySundayItems);
        else if (position==1)
            return new CollapsedDayViewItemFragment(mCoursesWeeklyMondayItems);
        else  if (position==2)
            return new CollapsedDayViewItemFragment(mCoursesWeeklyTuesdayItems);
        else  if (position==3)
            return new CollapsedDayViewItemFragment(mCoursesWeeklyWednesdayItems);
        else  if (position==4)
            return new CollapsedDayViewItemFragment(mCoursesWeeklyThursdayItems);
        else  if (position==5)
            return new CollapsedDayViewItemFragment(mCoursesWeeklyFridayItems);
        else if (position==6)
            return new CollapsedDayViewItemFragment(mCoursesWeeklySaturdayItems);
        else
            return new CollapsedDayViewItemFragment(null);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Throws if the position is past the end of the titles list.
        return TabTitlesList.get(position);
    }
}
