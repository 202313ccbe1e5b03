/*
 * Shows a topic's details in two tabs, details and attachments, using a custom ViewPager and tab
 * strip. start puts the topic and a color in the Intent. onCreate sets the layout, binds views,
 * applies the locale, links the tab strip to the pager and sets up the toolbar. It then stores the
 * topic and color in static fields and calls setTabs, which orders the tabs for the language and
 * installs TopicsDetailsPagerAdapter. The static fields let other classes read the current topic
 * and color, and each launch overwrites them.
 */
package uqu.edu.sa.features.TopicDetails.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.Collections;

import uqu.edu.sa.APIHandler.Response.CouncilSessionTopicsResponse;
import uqu.edu.sa.Model.ViewPagerCategory;
import uqu.edu.sa.R;
import uqu.edu.sa.customview.CustomTabLayout;
import uqu.edu.sa.customview.CustomViewPager;
import uqu.edu.sa.features.TopicDetails.mvp.ui.adapter.TopicsDetailsPagerAdapter;
import uqu.edu.sa.utils.App;
import uqu.edu.sa.utils.CatsComparator;
import uqu.edu.sa.utils.PrefManager;
import uqu.edu.sa.utils.Utils;

public class TopicDetailsActivityTabs extends AppCompatActivity {
    /**
     * Static, so all instances share one value that outlives the activity; the most recent
     * onCreate decides it.
     */
    public static int color;
    public static CouncilSessionTopicsResponse.Data currentTopic;
    CustomViewPager viewpager;
    CustomTabLayout slidingTabs;
    Utils utils;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.tv_oneTab)
    TextView tvOneTab;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.card_info)
    CardView cardInfo;
    @BindView(R.id.loadingimage)
    ProgressBar loadingimage;

    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.tryagainbtn)
    Button tryagainbtn;

    /**
     * The keys "color" and "topic" must match what onCreate reads back.
     */
    public static void start(Context mContext, CouncilSessionTopicsResponse.Data topic, int color) {
        Intent i = new Intent(mContext, TopicDetailsActivityTabs.class);
        i.putExtra("color", color);
        i.putExtra("topic", topic);
        mContext.startActivity(i);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * The tabs are sorted with CatsComparator by their ordering values 1 and 2. For Arabic the
     * sorted list is reversed so the tabs read right to left. The pager then opens on cats.size()
     * - 1 = 1, which after reversing holds the entry that sorted first.
     */
    private void setTabs() {
        ArrayList<ViewPagerCategory> cats = new ArrayList<ViewPagerCategory>();

        ViewPagerCategory cat = new ViewPagerCategory();
        cat.setValue(getResources().getString(R.string.details));
        cat.setOrdering(1);
        cats.add(cat);


        cat = new ViewPagerCategory();
        cat.setValue(getResources().getString(R.string.title_activity_topic_attachments));
        cat.setOrdering(2);
        cats.add(cat);

        Collections.sort(cats, new CatsComparator());
        if (PrefManager.readLanguage(this).equalsIgnoreCase("ar")) {
            Collections.reverse(cats);
        }
        TopicsDetailsPagerAdapter viewPagerAdapter = new TopicsDetailsPagerAdapter(getSupportFragmentManager(), this, cats);
        viewpager.setAdapter(viewPagerAdapter);

        if (PrefManager.readLanguage(this).equalsIgnoreCase("ar")) {
            viewpager.setCurrentItem(cats.size() - 1);
        }

        // Applies the custom font to the tab strip.
        Utils.setCustomFont(this, slidingTabs);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Returns true to mark up navigation as handled after the back handling.
        onBackPressed();
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();

        try {
            getSupportActionBar().setTitle(getString(R.string.Topic_details));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // The layout is set here before ButterKnife.bind, since this class extends
        // AppCompatActivity directly.
        setContentView(R.layout.council_main_fragment);
        ButterKnife.bind(this);

        utils = new Utils();
        App.setLocal(this);
        App.setLanguage(this);
        viewpager = (CustomViewPager) findViewById(R.id.viewpager);
        slidingTabs = (CustomTabLayout) findViewById(R.id.sliding_tabs);

        slidingTabs.setupWithViewPager(viewpager);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);

        }

        // Holds whatever topic this Intent carries, or null when the extra is missing.
        currentTopic = null;
        currentTopic = (CouncilSessionTopicsResponse.Data) getIntent().getSerializableExtra("topic");
        color = getIntent().getIntExtra("color", 1);
        // Runs after the static topic and color are stored, so whatever the pager adapter creates
        // sees this launch's values.
        setTabs();
    }
}
