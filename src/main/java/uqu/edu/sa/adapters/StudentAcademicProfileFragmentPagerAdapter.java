/*
 * Supplies the pages of a tabbed academic profile, one page per entry in the tab list. Each page
 * is a StudentAcademicProfileFragment built from that entry's id, and its tab title is the entry's
 * value. As a FragmentStatePagerAdapter, it may destroy off-screen pages and call getItem again
 * when they return.
 */
package uqu.edu.sa.adapters;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

import uqu.edu.sa.Model.ViewPagerCategory;
import uqu.edu.sa.fragment.StudentAcademicProfileFragment;

public class StudentAcademicProfileFragmentPagerAdapter extends FragmentStatePagerAdapter {

    private Context context;
    ArrayList<ViewPagerCategory> TabList;

    public StudentAcademicProfileFragmentPagerAdapter(FragmentManager fm, Context context, ArrayList<ViewPagerCategory> TabList) {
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
        // Called whenever the pager needs a new fragment for this position; the tab id reaches the
        // fragment through newInstance.
        return StudentAcademicProfileFragment.newInstance(TabList.get(position).getId());

    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The title is read from the same list entry as the page, so tab labels and pages stay in
        // step.
        return TabList.get(position).getValue();
    }
}
