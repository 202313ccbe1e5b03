/*
 * Supplies the five tabs of the benefits pager: councils, mandates, overtime, bills and
 * community-college benefits, each fragment created fresh by position. Tab titles come from an
 * English or Arabic list chosen once in the constructor from the saved language.
 */
package uqu.edu.sa.adapters;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.Arrays;

import uqu.edu.sa.fragment.BenefitsBillsFragment;
import uqu.edu.sa.fragment.BenefitsCouncilFragment;
import uqu.edu.sa.fragment.BenefitsMandatesFragment;
import uqu.edu.sa.fragment.BenefitsOverTimeFragment;
import uqu.edu.sa.fragment.CSBenefitsFragment;
import uqu.edu.sa.utils.PrefManager;

public class BenefitsPagerAdapter  extends FragmentStatePagerAdapter {

    private Context mcontext;

    /**
     * Both title lists hold five entries in the same tab order as getItem, so one index serves
     * either language.
     */
    public static ArrayList<String> tabTitlesEN = new ArrayList<>(Arrays.asList("Councils", "Mandates", "Overtime", "Bills","CS"));
    public static ArrayList<String> tabTitlesAR = new ArrayList<>(Arrays.asList("المجالس","الانتدابات","خارج الدوام","السندات","كلية المجتمع"));
    private ArrayList<String> tabTitles;

    public BenefitsPagerAdapter(FragmentManager fragmentManager, Context mcontext){
        super(fragmentManager);
        this.mcontext = mcontext;


        // Any saved language other than "en" selects the Arabic titles.
        if (PrefManager.readLanguage(mcontext).equals("en")) {

            tabTitles= tabTitlesEN;
        }
        else
        {

            tabTitles= tabTitlesAR;

        }

    }

    @Override
    public int getCount() {
        // The count follows the English list even when Arabic titles are shown; this works because
        // both lists are initialised with the same length.
        return tabTitlesEN.size();
    }

    @Override
    public Fragment getItem(int position) {
        if(position == 0)
        {
            return new BenefitsCouncilFragment();
        }
        else if (position ==1)
        {
               return new BenefitsMandatesFragment();
        }
        else if (position ==2)
        {
               return new BenefitsOverTimeFragment();
        }
        else if (position ==3)
        {
               return new BenefitsBillsFragment();
        }
        else
        {
            // Position 4, and any index above it, falls through to the community-college fragment.
            return new CSBenefitsFragment();
        }

    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitles.get(position);
    }

}
