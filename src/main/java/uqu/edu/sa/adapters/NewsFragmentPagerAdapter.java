/*
 * Serves the news tabs to a pager from a fixed list of categories. As a FragmentStatePagerAdapter,
 * it lets the fragments of off-screen tabs be destroyed and keeps their saved state. getItem is
 * then called again to rebuild them.
 */
package uqu.edu.sa.adapters;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

import uqu.edu.sa.Model.ViewPagerCategory;
import uqu.edu.sa.fragment.NewsFragment;

/**
 * Builds one NewsFragment per news category. The tab title is the category value and the fragment
 * loads the category by its id.
 */
public class NewsFragmentPagerAdapter extends FragmentStatePagerAdapter {
    private Context context;
    ArrayList<ViewPagerCategory> TabList;

    public NewsFragmentPagerAdapter(FragmentManager fm, Context context, ArrayList<ViewPagerCategory> arrayList) {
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
        // A new fragment is created on each call; the pager keeps it, so getItem runs only when a
        // page has no live fragment.
        return NewsFragment.newInstance(TabList.get(position).getId());
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return TabList.get(position).getValue();
    }
}
