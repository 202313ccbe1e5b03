/*
 * Builds the two-tab councils screen. onCreate sets the layout and language, links the tab strip
 * to the pager and enables the toolbar's up arrow; setTabs then orders the two categories and
 * hands them to CouncilsPagerAdapter.
 */
package uqu.edu.sa.features.Councils.mvp.ui.activity;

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
import uqu.edu.sa.features.Councils.mvp.ui.adapter.CouncilsPagerAdapter;
import uqu.edu.sa.utils.App;
import uqu.edu.sa.utils.CatsComparator;
import uqu.edu.sa.utils.PrefManager;
import uqu.edu.sa.utils.Utils;

/**
 * The user's councils and committees as two tabs (drawer item 4010). The councils tab fetches and
 * stores both lists; the committees tab reads the stored committees.
 */
public class CouncilsActivityTabs extends AppCompatActivity {

    private ViewPager viewPager;
    private TabLayout tabLayout;

    public static void start(Context context) {
        context.startActivity(new Intent(context, CouncilsActivityTabs.class));
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context with ViewPump lets its interceptors act on every view this
        // activity inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.council_main_fragment);
        App.setLocal(this);
        App.setLanguage(this);
        viewPager = findViewById(R.id.viewpager);
        tabLayout = findViewById(R.id.sliding_tabs);
        // Linked before the adapter exists; the tab strip fills in once setTabs sets the adapter.
        tabLayout.setupWithViewPager(viewPager);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        setTabs();
    }

    private void setTabs() {
        ArrayList<ViewPagerCategory> categories = new ArrayList<>();

        ViewPagerCategory councils = new ViewPagerCategory();
        councils.setValue(getString(R.string.councils));
        councils.setOrdering(1);
        categories.add(councils);

        ViewPagerCategory committees = new ViewPagerCategory();
        committees.setValue(getString(R.string.committees));
        committees.setOrdering(2);
        categories.add(committees);

        // Same order rule as the other tab screens: sorted, then reversed for Arabic, which opens
        // on its last page.
        Collections.sort(categories, new CatsComparator());
        // Case is ignored, so a stored "AR" also counts. Example: if sorting leaves councils
        // first, Arabic reverses the order to committees then councils and opens on index 1, the
        // councils tab; other languages open on index 0.
        if (PrefManager.readLanguage(this).equalsIgnoreCase("ar")) {
            Collections.reverse(categories);
        }
        viewPager.setAdapter(new CouncilsPagerAdapter(getSupportFragmentManager(), this, categories));
        if (PrefManager.readLanguage(this).equalsIgnoreCase("ar")) {
            viewPager.setCurrentItem(categories.size() - 1);
        }
        // Applied after the adapter is set so that the tabs it restyles already exist.
        Utils.setCustomFont(this, tabLayout);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow behaves like back rather than navigating to a parent screen.
        onBackPressed();
        return true;
    }
}
