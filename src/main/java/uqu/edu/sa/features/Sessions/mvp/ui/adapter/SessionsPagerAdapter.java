/*
 * Supplies one fragment per tab entry, in list order. Each page's title is that entry's value, and
 * the title alone decides which fragment the page gets.
 */
package uqu.edu.sa.features.Sessions.mvp.ui.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

import uqu.edu.sa.Model.ViewPagerCategory;
import uqu.edu.sa.R;
import uqu.edu.sa.features.Sessions.mvp.ui.fragment.MembersFragmnet;
import uqu.edu.sa.features.Sessions.mvp.ui.fragment.SessionsFragment;

public class SessionsPagerAdapter extends FragmentStatePagerAdapter {
    private Context context;

    /**
     * Defines the pages: its size is the page count, and each entry's value becomes that page's
     * title.
     */
    ArrayList<ViewPagerCategory> TabList;


    public SessionsPagerAdapter(FragmentManager fm, Context context, ArrayList<ViewPagerCategory> TabList) {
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
        // Picks the fragment by comparing the title with the sessions-title string resource. For
        // example, a tab whose value equals that string gets SessionsFragment, and every other
        // title, including an empty one, gets MembersFragmnet.
        if (getPageTitle(position).toString().equals(context.getResources().getString(R.string.title_activity_councils_sessions)))
            return SessionsFragment.newInstance();
        else
            return MembersFragmnet.newInstance();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TabList.get(position).getValue();


    }
}
