/*
 * Supplies the two marks-change tabs to a ViewPager: position 0 is a new-request page and any
 * other position is a follow-up page, with titles taken from string resources in the same order.
 */
package uqu.edu.sa.features.marksChange.mvvm.views.adapters;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.Arrays;

import uqu.edu.sa.R;
import uqu.edu.sa.features.marksChange.mvvm.views.Fragments.MarksChangeFollowUpRequestFragment;
import uqu.edu.sa.features.marksChange.mvvm.views.Fragments.MarksChangeNewRequestFragment;

public class MarksChangePagerAdapter extends FragmentStatePagerAdapter {
    private ArrayList<String> tabTitles;
    private Context mcontext;


    public MarksChangePagerAdapter(FragmentManager fm, Context mContext) {
        super(fm);
        this.mcontext = mContext;
        // The title list fixes the page count at two, so getItem only ever sees positions 0 and 1.
        tabTitles = new ArrayList<>(Arrays.asList(
                mContext.getResources().getString(R.string.new_request_tab_title),
                mContext.getResources().getString(R.string.follow_request_tab_title)));
    }

    @Override
    public int getCount() {
        return tabTitles.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Returns a new fragment on each call; FragmentStatePagerAdapter calls this when a page
        // has no live fragment and applies any saved state to the result.
        if (position == 0) {
            return MarksChangeNewRequestFragment.newInstance();

        } else {
            return MarksChangeFollowUpRequestFragment.newInstance();
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitles.get(position);
    }
}
