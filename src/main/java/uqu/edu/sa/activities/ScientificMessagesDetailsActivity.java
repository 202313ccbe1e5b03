/*
 * Shows one thesis record in a tab pager. start serialises the record to JSON with Gson, and
 * onCreate parses it back and hands that object and the five tab titles to the pager adapter.
 */
package uqu.edu.sa.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import java.util.ArrayList;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import uqu.edu.sa.APIHandler.ResponseOracle.StudentScientificMessagesResponse;
import uqu.edu.sa.R;
import uqu.edu.sa.adapters.ScientificMessagesBasicTableFragmentPagerAdapter;
import uqu.edu.sa.utils.App;
import uqu.edu.sa.utils.Utils;

/**
 * A thesis record in tabs: details, confirmation, extension, discussion and printing. The record is not
 * Serializable, so it travels in the intent as JSON.
 */
public class ScientificMessagesDetailsActivity extends AppCompatActivity {

    private static final String EXTRA_MESSAGE = "message";

    /**
     * Gson writes the record's fields as a JSON string, which fits in an intent extra whatever
     * interfaces the class implements.
     */
    public static void start(Context context, StudentScientificMessagesResponse.Data message) {
        context.startActivity(new Intent(context, ScientificMessagesDetailsActivity.class)
                .putExtra(EXTRA_MESSAGE, new Gson().toJson(message)));
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.setLocal(this);
        setContentView(R.layout.scientific_messages_details_activity);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.scientific_messages);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The parsed record is a new object, not the caller's, so changes made here are not seen
        // by the screen that started this one.
        StudentScientificMessagesResponse.Data message = new Gson().fromJson(
                getIntent().getStringExtra(EXTRA_MESSAGE), StudentScientificMessagesResponse.Data.class);
        // ScientificBasicTableFragment picks its rows by comparing the tab title with these strings.
        ArrayList<String> titles = new ArrayList<>();
        // Resolved through getString after App.setLocal has run, in the same order the tabs
        // appear.
        for (int title : new int[]{R.string.sc_details, R.string.c_confirm, R.string.sc_extend, R.string.sc_discuss, R.string.sc_print}) {
            titles.add(getString(title));
        }
        ViewPager viewPager = findViewById(R.id.viewpager);
        viewPager.setAdapter(new ScientificMessagesBasicTableFragmentPagerAdapter(getSupportFragmentManager(), this, titles, message));
        TabLayout tabLayout = findViewById(R.id.sliding_tabs);
        tabLayout.setupWithViewPager(viewPager);
        // Applied after setupWithViewPager, so the tabs it creates exist when the font is set.
        Utils.setCustomFont(this, tabLayout);
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
