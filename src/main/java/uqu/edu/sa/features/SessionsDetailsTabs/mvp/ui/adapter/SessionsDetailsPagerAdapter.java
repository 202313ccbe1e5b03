/*
 * Supplies the pages of the session details tab bar from a list of tab labels. The page count and
 * titles come straight from that list. getItem picks a fragment for each page by its title and by
 * the current session's role.
 */
package uqu.edu.sa.features.SessionsDetailsTabs.mvp.ui.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

import uqu.edu.sa.Model.ViewPagerCategory;
import uqu.edu.sa.R;
import uqu.edu.sa.features.SessionsDetailsTabs.mvp.ui.activity.SessionsDetailsActivityTabs;
import uqu.edu.sa.features.SessionsDetailsTabs.mvp.ui.fragment.MembersNonSwipeFragmnet;
import uqu.edu.sa.features.SessionsDetailsTabs.mvp.ui.fragment.MembersSwipeFragment;
import uqu.edu.sa.features.SessionsDetailsTabs.mvp.ui.fragment.TopicsFragment;

public class SessionsDetailsPagerAdapter extends FragmentStatePagerAdapter {

    private Context context;
    ArrayList<ViewPagerCategory> TabList;


    public SessionsDetailsPagerAdapter(FragmentManager fm, Context context, ArrayList<ViewPagerCategory> tabList) {
        super(fm);
        this.context = context;
        this.TabList = tabList;
    }

    @Override
    public int getCount() {
        return TabList.size();
    }

    @Override
    public Fragment getItem(int position) {
        // A page titled with the topics string gets the topics list, and every other page is a
        // members list. That list is read-only for role ids 3 and 5 and swipeable for any other
        // role. It reads the static session on SessionsDetailsActivityTabs, which must be set
        // before any page is created.
        if (getPageTitle(position).toString().equals(context.getResources().getString(R.string.topics)))
            return  TopicsFragment.newInstance();
        else if(SessionsDetailsActivityTabs.session.getRole_id()==3||SessionsDetailsActivityTabs.session.getRole_id()==5)
            return  MembersNonSwipeFragmnet.newInstance();
        else
            return MembersSwipeFragment.newInstance();
    }


    @Override
    public CharSequence getPageTitle(int position) {
        return TabList.get(position).getValue();
    }
}
