/*
 * Builds one tab per title in the given list. Each page is a RecyclerViewFragment that receives
 * its tab's index counted from one.
 */
package uqu.edu.sa.adapters;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

import uqu.edu.sa.fragment.RecyclerViewFragment;

public class ScientificMessagesFragmentPagerAdapter extends FragmentStatePagerAdapter {

    private Context  context;
    ArrayList<String> TabTitlesList;

    public ScientificMessagesFragmentPagerAdapter(FragmentManager fm, Context context, ArrayList<String> TabTitlesList) {
        super(fm);
        this.TabTitlesList = TabTitlesList;
        this.context = context;
    }

    @Override
    public int getCount() {
        return TabTitlesList.size();
    }

    @Override
    public Fragment getItem(int position) {
        // The index given to the fragment is one-based, so the first tab gets 1 and the third gets
        // 3.
        return RecyclerViewFragment.newInstance(position+1);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are read by position, so the list's order sets the tab order.
        return TabTitlesList.get(position);
    }


}
