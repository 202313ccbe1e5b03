/*
 * Builds a two-tab pager from localized titles: sessions and members. The titles are reversed when
 * the saved language is Arabic. The tab strip is then bound to the pager, and the adapter gets a
 * null fourth argument. Nothing is read from the intent.
 */
package uqu.edu.sa.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Collections;

import uqu.edu.sa.R;
import uqu.edu.sa.adapters.InstructorCouncilSessionsPagerAdapter;
import uqu.edu.sa.utils.PrefManager;

/**
 * Legacy council screen (no drawer item reaches it): its sessions and members as tabs. Its caller
 * passes no council.
 */
public class InstructorCouncilsSessionsDetailsActivity extends AppCompatActivity {

    /**
     * Launches with no extras.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, InstructorCouncilsSessionsDetailsActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.council_main_fragment);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        // Titles are looked up at creation, so they follow the current locale. In English,
        // sessions comes first and members second.
        ArrayList<String> titles = new ArrayList<>();
        titles.add(getString(R.string.title_activity_councils_sessions));
        titles.add(getString(R.string.councilsMembers));
        // The pager adapter expects the Arabic order right to left: members at 0.
        if (PrefManager.readLanguage(this).equalsIgnoreCase("ar")) {
            Collections.reverse(titles);
        }
        ViewPager viewPager = findViewById(R.id.viewpager);
        // The title order must be settled before this call, because the list is handed over here.
        // The tabs are attached only after the adapter exists.
        viewPager.setAdapter(new InstructorCouncilSessionsPagerAdapter(getSupportFragmentManager(), this, titles, null));
        ((TabLayout) findViewById(R.id.sliding_tabs)).setupWithViewPager(viewPager);
    }
}
