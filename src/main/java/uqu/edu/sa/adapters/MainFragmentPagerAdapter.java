package uqu.edu.sa.adapters;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

import uqu.edu.sa.fragment.RecyclerViewFragment;

/**
 * A {@link FragmentStatePagerAdapter} that returns a fragment corresponding to
 * one of the sections/tabs/pages.
 */
public class MainFragmentPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Title list drives both the tab count and tab labels, so one page exists per title.
     */
    ArrayList<String> TabTitlesList;

    private Context context;

    public MainFragmentPagerAdapter(FragmentManager fm, Context context, ArrayList<String> titles) {
        super(fm);
        TabTitlesList = titles;
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        // getItem is called to instantiate the fragment for the given page.
        return RecyclerViewFragment.newInstance(position + 1);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TabTitlesList.get(position);
    }

    @Override
    public int getCount() {
        return TabTitlesList.size();
    }
}
