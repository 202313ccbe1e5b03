/*
 * Provides the detail pages for one council: attendance, topics and about, each a new fragment
 * built from the same council object. The order is mirrored by the stored language. Arabic puts
 * attendance, topics and about at positions 0, 1 and 2, while other languages put about, topics
 * and attendance there. Any position beyond 2 falls back to the about page, and the count and
 * titles come from the given list, so its order must match the chosen layout.
 */
package uqu.edu.sa.adapters;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

import uqu.edu.sa.APIHandler.ResponseOracle.InstructorCouncilsResponse;
import uqu.edu.sa.fragment.InstructorCouncilsAttendanceFragment;
import uqu.edu.sa.fragment.InstructorCouncilsDetailsAboutFragment;
import uqu.edu.sa.fragment.InstructorCouncilsTopicFragment;
import uqu.edu.sa.utils.PrefManager;

public class InstructorCouncilsDetailsPagerAdapter extends FragmentStatePagerAdapter {

    ArrayList<String> TabTitlesList;
    private Context context;
    private final InstructorCouncilsResponse council;

    public InstructorCouncilsDetailsPagerAdapter(FragmentManager fm, Context context, ArrayList<String> tabTitles, InstructorCouncilsResponse council) {
        super(fm);
        this.TabTitlesList = tabTitles;
        this.context = context;
        this.council = council;
    }

    @Override
    public int getCount() {
        return TabTitlesList.size();
    }

    @Override
    public Fragment getItem(int position) {
        // The language is read each time a page is created, so pages built after the preference
        // changes follow the new order.
        String language = PrefManager.readLanguage(context);

        // Topics stays at position 1 in both layouts, which puts it in the middle either way.
        if(language.equalsIgnoreCase("ar")){
            if (position == 0){
                return InstructorCouncilsAttendanceFragment.newInstance(this.council);
            }
            else if (position == 1){
                return InstructorCouncilsTopicFragment.newInstance(council);
            }
            else if (position == 2){
                return InstructorCouncilsDetailsAboutFragment.newInstance(this.council);
            }
            else{
                return InstructorCouncilsDetailsAboutFragment.newInstance(this.council);
            }
        }
        else{
            if (position == 0){
                return InstructorCouncilsDetailsAboutFragment.newInstance(this.council);
            }
            else if (position == 1){
                return InstructorCouncilsTopicFragment.newInstance(council);
            }
            else if (position == 2){
                return InstructorCouncilsAttendanceFragment.newInstance(this.council);
            }
            else{
                return InstructorCouncilsDetailsAboutFragment.newInstance(this.council);
            }
        }
    }


    @Override
    public CharSequence getPageTitle(int position) {
        return TabTitlesList.get(position);
    }
}
