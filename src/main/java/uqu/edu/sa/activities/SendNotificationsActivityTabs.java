/*
 * Hosts the two sending tabs, new message and sent reports, for the sender kind taken from the
 * intent. onCreate stores that kind in the static isDept before building the tabs, and each tab's
 * fragment also gets it as an argument. defaultSenderID reads the saved permissions JSON to pick
 * the sender id that the reports and receivers are requested for. In Arabic the tab list is
 * reversed and the pager starts on its last page.
 */
package uqu.edu.sa.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.Collections;

import uqu.edu.sa.APIHandler.ResponseOracle.PermissionsResponse;
import uqu.edu.sa.Model.ViewPagerCategory;
import uqu.edu.sa.R;
import uqu.edu.sa.features.SendNotification.mvp.ui.fragment.SendNewMessageFragmnet;
import uqu.edu.sa.fragment.SendNotificationReportsFragment;
import uqu.edu.sa.utils.App;
import uqu.edu.sa.utils.CatsComparator;
import uqu.edu.sa.utils.PrefManager;
import uqu.edu.sa.utils.Utils;

/**
 * Sending messages, as an instructor to students (isDept 0) or as a department (isDept 1): a tab
 * to write and send a new message and a tab with the reports of the messages sent.
 */
public class SendNotificationsActivityTabs extends AppCompatActivity {

    /**
     * The kind of sender of the screen opened last, read by the screens it opens (the receivers of
     * a report).
     */
    public static int isDept;
    private ViewPager viewPager;
    private TabLayout tabLayout;

    /**
     * The "isDept" extra is read back by onCreate and by the reports tab.
     */
    public static void start(Context context, int isDept) {
        Intent starter = new Intent(context, SendNotificationsActivityTabs.class);
        starter.putExtra("isDept", isDept);
        context.startActivity(starter);
    }

    /**
     * The sender the reports are read for: the instructor's, or the department marked default,
     * else the first department; 0 when the saved permissions have none.
     */
    public static int defaultSenderID(Context context, int isDept) {
        // Any failure, such as no saved permissions, a missing instructor or an empty department
        // list, falls to the catch and yields 0.
        try {
            PermissionsResponse perm = new Gson().fromJson(PrefManager.getUserPerm(context), PermissionsResponse.class);
            if (isDept == 0) {
                return perm.getData().getInstructor().getSenderId();
            }
            // The first department marked default wins, even if more than one is marked.
            for (PermissionsResponse.Dept dept : perm.getData().getDept()) {
                if (dept.isDef()) {
                    return dept.getSenderId();
                }
            }
            // Reached only when no department is default. An empty list throws here and is caught
            // as 0.
            return perm.getData().getDept().get(0).getSenderId();
        } catch (Exception e) {
            return 0;
        }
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
        // Overwrites the shared static each time this screen opens, so screens opened afterwards
        // see the latest kind.
        isDept = getIntent().getIntExtra("isDept", 0);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(isDept == 1 ? R.string.send_emp : R.string.send_to_Students);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        viewPager = findViewById(R.id.viewpager);
        tabLayout = findViewById(R.id.sliding_tabs);
        setTabs();
    }

    /**
     * Builds the category list, reverses it when needed, and gives the pager an adapter that reads
     * that same list for count, titles and fragments.
     */
    private void setTabs() {
        ArrayList<ViewPagerCategory> categories = new ArrayList<>();
        ViewPagerCategory newMessage = new ViewPagerCategory();
        newMessage.setValue(getString(R.string.new_message));
        // These ordering values feed CatsComparator before any reversal.
        newMessage.setOrdering(1);
        categories.add(newMessage);
        ViewPagerCategory reports = new ViewPagerCategory();
        reports.setValue(getString(R.string.sent_messages));
        reports.setOrdering(2);
        categories.add(reports);
        Collections.sort(categories, new CatsComparator());
        // Arabic tabs run right to left, so the list is reversed and the first tab is the last.
        boolean arabic = PrefManager.readLanguage(this).equalsIgnoreCase("ar");
        if (arabic) {
            Collections.reverse(categories);
        }
        viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // The fragment is chosen by comparing tab titles, so any title other than the
                // new-message one gets the reports fragment.
                if (categories.get(position).getValue().equals(getString(R.string.new_message))) {
                    return SendNewMessageFragmnet.newInstance(isDept);
                }
                return SendNotificationReportsFragment.newInstance(isDept);
            }

            @Override
            public int getCount() {
                return categories.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return categories.get(position).getValue();
            }
        });
        tabLayout.setupWithViewPager(viewPager);
        // In Arabic the pager starts on the last page, which after the reverse holds the category
        // that came first after sorting; other languages start on index 0, the same category.
        viewPager.setCurrentItem(arabic ? categories.size() - 1 : 0);
        Utils.setCustomFont(this, tabLayout);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
