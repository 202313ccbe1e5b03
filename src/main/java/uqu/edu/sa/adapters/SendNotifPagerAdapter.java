/*
 * Builds the recipient tabs of the notification sending screen, with titles taken from the
 * ViewPagerCategory values passed in. getItem picks each tab's fragment by comparing its title
 * with localized string resources for subjects, groups, society and manual phone entry. Any other
 * title gets the filters fragment. The groups, society and filters fragments receive the sender id
 * and department flag given to the constructor.
 */
package uqu.edu.sa.adapters;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

import uqu.edu.sa.Model.ViewPagerCategory;
import uqu.edu.sa.R;
import uqu.edu.sa.fragment.SendNotifGroupsFragmnet;
import uqu.edu.sa.fragment.SendNotifManuallyAddFragmnet;
import uqu.edu.sa.fragment.SendNotifSocietyFragmnet;
import uqu.edu.sa.fragment.SendNotifSubjectsFragmnet;
import uqu.edu.sa.fragment.SendNotificationFiltersFragmnet;

public class SendNotifPagerAdapter extends FragmentStatePagerAdapter {

    private Context context;
    ArrayList<ViewPagerCategory> TabList;
    int senderID;
    int isDept;

    /**
     * senderID and isDept are only stored here and are later passed to the fragments that take
     * them.
     */
    public SendNotifPagerAdapter(FragmentManager fm, Context context, ArrayList<ViewPagerCategory> TabTitlesList, int senderID, int isDept) {
        super(fm);
        this.context = context;
        this.TabList = TabTitlesList;
        this.senderID = senderID;
        this.isDept = isDept;

    }

    @Override
    public int getCount() {
        return TabList.size();
    }

    @Override
    public Fragment getItem(int i) {

        // The match is exact text against resources from this context, so tab values must be in
        // the same language as the app's resources. A title that matches none of the four falls
        // through to the filters fragment.
        if (getPageTitle(i).toString().equals(context.getResources().getString(R.string.subjects))) {
            return new SendNotifSubjectsFragmnet();
        } else if (getPageTitle(i).toString().equals(context.getResources().getString(R.string.groups))) {
            return SendNotifGroupsFragmnet.newInstance(senderID, isDept);
        } else if (getPageTitle(i).toString().equals(context.getResources().getString(R.string.uqu_society))) {
            return SendNotifSocietyFragmnet.newInstance(senderID, isDept);
        } else if (getPageTitle(i).toString().equals(context.getResources().getString(R.string.add_phone))) {
            return SendNotifManuallyAddFragmnet.newInstance();
        } else {
            return SendNotificationFiltersFragmnet.newInstance(senderID, isDept);
        }


    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The tab title is the category's value, and getItem matches on that same string.
        return TabList.get(position).getValue();
    }


}
