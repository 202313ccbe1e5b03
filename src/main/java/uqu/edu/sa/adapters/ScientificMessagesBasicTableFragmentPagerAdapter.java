/*
 * Builds one tab per title in the given list. Each page is a ScientificBasicTableFragment made
 * from that tab's title and the same scientific message. The page count and tab titles both come
 * straight from the list, so its order is the tab order.
 */
package uqu.edu.sa.adapters;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

import uqu.edu.sa.APIHandler.ResponseOracle.StudentScientificMessagesResponse;
import uqu.edu.sa.fragment.ScientificBasicTableFragment;

public class ScientificMessagesBasicTableFragmentPagerAdapter extends FragmentStatePagerAdapter {

    private Context  context;
    ArrayList<String> TabTitlesList;
    private final StudentScientificMessagesResponse.Data message;


    /**
     * All tabs share the message passed in here, and only the title differs from page to page.
     */
    public ScientificMessagesBasicTableFragmentPagerAdapter(FragmentManager fm, Context context, ArrayList<String> TabTitlesList, StudentScientificMessagesResponse.Data message) {
        super(fm);
        this.TabTitlesList = TabTitlesList;
        this.context = context;
    this.message = message;
    }

    @Override
    public int getCount() {
        return TabTitlesList.size();
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentStatePagerAdapter may drop off-screen pages and call this again later, so each
        // call builds a fresh fragment from the same title and message.
        return ScientificBasicTableFragment.newInstance(TabTitlesList.get(position),message);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TabTitlesList.get(position);
    }


}
