/*
 * Builds one EventsFragment page per category in the tab list, from the category's ID, and uses
 * the category's value as the tab title. The page count follows the list size, so the list must be
 * set before the pager asks for pages.
 */
package uqu.edu.sa.adapters;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

import uqu.edu.sa.Model.ViewPagerCategory;
import uqu.edu.sa.fragment.EventsFragment;

public class EventsFragmentPagerAdapter extends FragmentStatePagerAdapter {
    private Context context;
    ArrayList<ViewPagerCategory> TabList ;

    public EventsFragmentPagerAdapter(FragmentManager fm, Context context, ArrayList<ViewPagerCategory> arrayList) {
        super(fm);
        this.context = context;
        this.TabList = arrayList;

    }

    @Override
    public int getCount() {
        return TabList.size();
    }


    @Override
    public Fragment getItem(int position) {
        // Each page is created fresh from the category ID, and FragmentStatePagerAdapter may
        // destroy and recreate it as the user swipes.
        return EventsFragment.newInstance(TabList.get(position).getId());

    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {

        return TabList.get(position).getValue();
    }


}
