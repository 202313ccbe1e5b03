/*
 * Builds the pages of a tabbed pager from a list of ViewPagerCategory entries: the list's size is
 * the page count and each entry's value is that page's tab title.
 */
package uqu.edu.sa.features.TopicDetails.mvp.ui.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

import uqu.edu.sa.Model.ViewPagerCategory;
import uqu.edu.sa.R;
import uqu.edu.sa.features.Attachments.mvp.ui.fragment.AttachmentsFragment;
import uqu.edu.sa.features.TopicDetails.mvp.ui.fragment.TopicsDetailsFragment;

public class TopicsDetailsPagerAdapter extends FragmentStatePagerAdapter {

    private Context context;
    ArrayList<ViewPagerCategory> TabList;

    public TopicsDetailsPagerAdapter(FragmentManager fm, Context con, ArrayList<ViewPagerCategory> list) {
        super(fm);
        context=con;
        TabList=list;
    }

    @Override
    public int getCount() {
        return TabList.size();
    }

    @Override
    public Fragment getItem(int position) {

        // The fragment is picked by title text, not by position. A title equal to the localized
        // attachments string gives an AttachmentsFragment, and any other title gives a
        // TopicsDetailsFragment, so changing either string changes which page appears.
        if(getPageTitle(position).toString().equals(context.getResources().getString(R.string.title_activity_topic_attachments)))
            return AttachmentsFragment.newInstance();

        return TopicsDetailsFragment.newInstance();
    }


    @Override
    public CharSequence getPageTitle(int position) {


        return TabList.get(position).getValue();
    }
}
