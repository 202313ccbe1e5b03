/*
 * Builds a three-tab pager from localized titles: details, topics and attendance. The titles are
 * reversed when the saved language is Arabic. The tab strip is then bound to the pager, and the
 * adapter gets a null fourth argument. Nothing is read from the intent.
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
import uqu.edu.sa.adapters.InstructorCouncilsDetailsPagerAdapter;
import uqu.edu.sa.utils.PrefManager;

/**
 * Legacy council screen (no drawer item reaches it): a session's details, topics and attendance as
 * tabs. Its caller passes no council.
 */
public class InstructorCouncilsDetailsActivity extends AppCompatActivity {

    /**
     * Launches with no extras.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, InstructorCouncilsDetailsActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.council_main_fragment);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        // Titles are looked up at creation, so they follow the current locale. In English they
        // keep the order details, topics, attendance.
        ArrayList<String> titles = new ArrayList<>();
        titles.add(getString(R.string.details));
        titles.add(getString(R.string.topics));
        titles.add(getString(R.string.attendance));
        // The pager adapter expects the Arabic order right to left: attendance at 0.
        if (PrefManager.readLanguage(this).equalsIgnoreCase("ar")) {
            Collections.reverse(titles);
        }
        ViewPager viewPager = findViewById(R.id.viewpager);
        // The title order must be settled before this call, because the list is handed over here.
        // The tabs are attached only after the adapter exists.
        viewPager.setAdapter(new InstructorCouncilsDetailsPagerAdapter(getSupportFragmentManager(), this, titles, null));
        ((TabLayout) findViewById(R.id.sliding_tabs)).setupWithViewPager(viewPager);
    }
}
