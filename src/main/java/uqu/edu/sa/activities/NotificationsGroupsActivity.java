/*
 * Builds the list of tabs from the sender kind, orders it, and hands it to SendNotifPagerAdapter
 * together with the sender id and kind. The three extras are read once in onCreate and default to
 * 0 when missing, which gives the instructor tab set. In Arabic the list is reversed and the pager
 * opens on its last tab, so the tab the sort put first is still the one shown. Going back ends
 * this screen with no result.
 */
package uqu.edu.sa.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.Collections;

import uqu.edu.sa.Model.ViewPagerCategory;
import uqu.edu.sa.R;
import uqu.edu.sa.adapters.SendNotifPagerAdapter;
import uqu.edu.sa.utils.App;
import uqu.edu.sa.utils.CatsComparator;
import uqu.edu.sa.utils.PrefManager;
import uqu.edu.sa.utils.Utils;

/**
 * The receivers pickers of a new message, one tab each: an instructor picks course students and
 * groups; a department picks groups, community members, filters and, for SMS, phone numbers. Each
 * picker keeps its choice in the preferences and comes back here with its done item.
 */
public class NotificationsGroupsActivity extends AppCompatActivity {

    private int senderID;
    private int isDept;
    private int manyValid;

    /**
     * senderID is the sender the receivers are chosen for, isDept 1 for a department sender and
     * manyValid 1 when phone numbers may be added (an SMS).
     */
    public static void start(Context context, int senderID, int isDept, int manyValid) {
        Intent starter = new Intent(context, NotificationsGroupsActivity.class);
        starter.putExtra("senderID", senderID);
        starter.putExtra("isDept", isDept);
        starter.putExtra("manyValid", manyValid);
        context.startActivity(starter);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.send_notifications_tabs);
        App.setLocal(this);
        App.setLanguage(this);
        senderID = getIntent().getIntExtra("senderID", 0);
        isDept = getIntent().getIntExtra("isDept", 0);
        manyValid = getIntent().getIntExtra("manyValid", 0);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.choose_receivers);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        ViewPager viewPager = findViewById(R.id.viewpager);
        TabLayout tabLayout = findViewById(R.id.sliding_tabs);
        ArrayList<ViewPagerCategory> categories = new ArrayList<>();
        // An instructor gets two tabs. A department gets groups and society, then the phone tab
        // only when manyValid is 1, then filters: three or four tabs in all.
        if (isDept == 0) {
            addTab(categories, R.string.subjects);
            addTab(categories, R.string.groups);
        } else {
            addTab(categories, R.string.groups);
            addTab(categories, R.string.uqu_society);
            if (manyValid == 1) {
                addTab(categories, R.string.add_phone);
            }
            addTab(categories, R.string.lbl_filter);
        }
        // CatsComparator decides the order from the values and orderings set in addTab.
        Collections.sort(categories, new CatsComparator());
        boolean arabic = PrefManager.readLanguage(this).equalsIgnoreCase("ar");
        if (arabic) {
            // The list is reversed after sorting, so the tab sorted first ends up last.
            Collections.reverse(categories);
        }
        viewPager.setAdapter(new SendNotifPagerAdapter(getSupportFragmentManager(), this, categories, senderID, isDept));
        tabLayout.setupWithViewPager(viewPager);
        // Opens on the tab the sort put first: index 0 in English, the last index in Arabic.
        viewPager.setCurrentItem(arabic ? categories.size() - 1 : 0);
        // Runs after setupWithViewPager, which creates the tabs from the adapter's titles.
        Utils.setCustomFont(this, tabLayout);
    }

    private void addTab(ArrayList<ViewPagerCategory> categories, int title) {
        ViewPagerCategory category = new ViewPagerCategory();
        category.setValue(getString(title));
        // Orderings count from 1 in the order the tabs are added: 1, 2, 3 and so on.
        category.setOrdering(categories.size() + 1);
        categories.add(category);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
