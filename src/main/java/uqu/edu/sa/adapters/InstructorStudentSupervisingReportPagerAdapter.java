/*
 * Builds one tab per category in the given list: the tab title is the category's value and the
 * page is a new supervising-report fragment created from the category's id. Count, titles and
 * pages all index the same list.
 */
package uqu.edu.sa.adapters;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

import uqu.edu.sa.Model.ViewPagerCategory;
import uqu.edu.sa.fragment.InstructorSupervisingReportFragment;

public class InstructorStudentSupervisingReportPagerAdapter extends FragmentStatePagerAdapter {

    ArrayList<ViewPagerCategory> TabList;
    private Context context;

    public InstructorStudentSupervisingReportPagerAdapter(FragmentManager fm, Context context, ArrayList<ViewPagerCategory> TabList) {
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
        // The pager can destroy and later rebuild a page, so this may run more than once for a
        // position, each time making a new fragment from that category id.
        return InstructorSupervisingReportFragment.newInstance(TabList.get(position).getId());
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TabList.get(position).getValue();
    }
}
