/*
 * Builds the councils screen's tabs from a list of categories, where each entry's value is the tab
 * title. getItem picks the fragment by comparing that title with the localized councils string, so
 * the order of TabList sets the tab order.
 */
package uqu.edu.sa.features.Councils.mvp.ui.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

import uqu.edu.sa.Model.ViewPagerCategory;
import uqu.edu.sa.R;
import uqu.edu.sa.features.Councils.mvp.ui.fragment.CommitteeFragment;
import uqu.edu.sa.features.Councils.mvp.ui.fragment.CouncilsFragmnet;

public class CouncilsPagerAdapter extends FragmentStatePagerAdapter {
    ArrayList<ViewPagerCategory> TabList;
    private Context context;

    public CouncilsPagerAdapter(FragmentManager fm, Context context, ArrayList<ViewPagerCategory> TabList) {
        super(fm);
        this.context = context;
        this.TabList = TabList;


    }

    @Override
    public int getCount() {
        return TabList.size();
    }

    /**
     * Example: a tab titled with the councils string gets CouncilsFragmnet, and any other title
     * gets CommitteeFragment. A new instance is made on each call.
     */
    @Override
    public Fragment getItem(int position) {
        // The match is on exact text, so a title that differs from the resource string in any way
        // falls through to the committee list.
        if (getPageTitle(position).toString().equals(context.getResources().getString(R.string.councils))) {
            return CouncilsFragmnet.newInstance();
        } else {
            return CommitteeFragment.newInstance();
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TabList.get(position).getValue();
    }

}
