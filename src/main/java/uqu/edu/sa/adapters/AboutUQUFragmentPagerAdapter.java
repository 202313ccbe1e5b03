/*
 * Feeds a ViewPager from a list of ViewPagerCategory tabs. Each page is a fresh AboutUQUFragment
 * built from that tab's id, and the tab's value becomes the page title, so page count, content and
 * titles all follow the same list order.
 */
package uqu.edu.sa.adapters;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

import uqu.edu.sa.Model.ViewPagerCategory;
import uqu.edu.sa.fragment.AboutUQUFragment;

public class AboutUQUFragmentPagerAdapter extends FragmentStatePagerAdapter {
    ArrayList<ViewPagerCategory> TabList;
    private Context context;

    public AboutUQUFragmentPagerAdapter(FragmentManager fm, Context context, ArrayList<ViewPagerCategory> TabList) {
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
        // The pager calls this whenever a page must be built or rebuilt, and only the tab's id is
        // handed to the fragment.
        return AboutUQUFragment.newInstance(TabList.get(position).getId());
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TabList.get(position).getValue();
    }
}
