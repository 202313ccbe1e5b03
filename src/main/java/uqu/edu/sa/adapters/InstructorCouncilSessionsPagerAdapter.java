/*
 * Supplies the pages of a tab pager for one council. The tab count and titles come from the given
 * title list, and each page is a new fragment built from the same council object. Which position
 * gets the members fragment depends on the stored language: position 0 in Arabic and position 3
 * otherwise, and every other position gets the sessions fragment.
 */
package uqu.edu.sa.adapters;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

import uqu.edu.sa.APIHandler.ResponseOracle.InstructorCouncilsResponse;
import uqu.edu.sa.fragment.InstructorCouncilsDetailsMembersFragment;
import uqu.edu.sa.fragment.InstructorCouncilsSessionsFragment;
import uqu.edu.sa.utils.PrefManager;

public class InstructorCouncilSessionsPagerAdapter extends FragmentStatePagerAdapter {

    ArrayList<String> TabTitlesList;
    private Context context;
    private final InstructorCouncilsResponse council;

    public InstructorCouncilSessionsPagerAdapter(FragmentManager fm, Context context, ArrayList<String> tabTitles, InstructorCouncilsResponse council) {
        super(fm);
        this.TabTitlesList = tabTitles;
        this.context = context;
        this.council = council;
    }

    @Override
    public int getCount() {
        // The count and the titles both read this one list, so the caller must give one title per
        // page in display order.
        return TabTitlesList.size();
    }

    @Override
    public Fragment getItem(int position) {
        String language = PrefManager.readLanguage(context);

        // Because the page count is the list size, the members page at position 3 only appears in
        // the non-Arabic layout when the list holds at least four titles.
        if(language.equalsIgnoreCase("ar")){
            if (position == 0){
                return InstructorCouncilsDetailsMembersFragment.newInstance(council);
            }else{
                return InstructorCouncilsSessionsFragment.newInstance(council);
            }
        }
        else{
            if (position == 3){
                return InstructorCouncilsDetailsMembersFragment.newInstance(council);
            }else{
                return InstructorCouncilsSessionsFragment.newInstance(council);
            }
        }
    }


    @Override
    public CharSequence getPageTitle(int position) {
        return TabTitlesList.get(position);
    }
}
