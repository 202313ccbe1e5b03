/*
 * Supplies one InstructorsAcademicProfileFragment per entry in TabList, built from the entry's id,
 * and uses the entry's value as the tab title. The page count follows the list size, so the pager
 * shows as many tabs as the list holds. As a state pager adapter, fragments for off-screen pages
 * may be destroyed and later recreated through getItem.
 */
package uqu.edu.sa.adapters;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

import uqu.edu.sa.Model.ViewPagerCategory;
import uqu.edu.sa.fragment.InstructorsAcademicProfileFragment;

public class InstructorAcademicProfileFragmentPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Tab entries in display order; each supplies both the fragment's id and the page title.
     */
    ArrayList<ViewPagerCategory> TabList;
    private Context context;

    public InstructorAcademicProfileFragmentPagerAdapter(FragmentManager fm, Context context, ArrayList<ViewPagerCategory> Tab) {
        super(fm);
        this.context = context;
        this.TabList = Tab;
    }

    @Override
    public int getCount() {
        return TabList.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Return the Fragment associated with a specified position.
        return InstructorsAcademicProfileFragment.newInstance(TabList.get(position).getId());
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Generate title based on item position.
        return TabList.get(position).getValue();
    }
}
