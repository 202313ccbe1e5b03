/*
 * Supplies a view pager with one supervising-report page per entry of the tab list it is given.
 * The page count is the list size, each page's fragment is built from the entry's id, and each
 * tab's title is the entry's value.
 */
package uqu.edu.sa.adapters;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

import uqu.edu.sa.Model.ViewPagerCategory;
import uqu.edu.sa.fragment.StudentsSupervisingReportFragment;

public class StudentSupervisingReportPagerAdapter extends FragmentStatePagerAdapter {
    private Context context;
    ArrayList<ViewPagerCategory> TabList;

    public StudentSupervisingReportPagerAdapter(FragmentManager fm, Context context, ArrayList<ViewPagerCategory> TabList) {
        super(fm);
        this.context = context;
        this.TabList = TabList;

    }

    @Override
    public int getCount() {
        return TabList.size();
    }

    @Override
    public Fragment getItem(int position) {
        // A new fragment is created on each call because FragmentStatePagerAdapter may destroy
        // pages away from the current one and ask for them again later.
        return StudentsSupervisingReportFragment.newInstance(TabList.get(position).getId());
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TabList.get(position).getValue();
    }
}
