/*
 * Shows a two-tab screen for one council. start packs a type and a council into the launching
 * intent. onCreate binds the views, ties the TabLayout to the ViewPager and reads both extras
 * back. setTabs then fills the info card and builds the page list handed to SessionsPagerAdapter.
 * The language stored in PrefManager decides the tab order and which page opens first, and the
 * council sits in a static field that every instance shares.
 */
package uqu.edu.sa.features.Sessions.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.Collections;

import uqu.edu.sa.APIHandler.Response.CouncilsCommiteeResponse;
import uqu.edu.sa.Model.ViewPagerCategory;
import uqu.edu.sa.R;
import uqu.edu.sa.features.Sessions.mvp.ui.adapter.SessionsPagerAdapter;
import uqu.edu.sa.utils.App;
import uqu.edu.sa.utils.CatsComparator;
import uqu.edu.sa.utils.PrefManager;
import uqu.edu.sa.utils.Utils;

public class SessionsActivityTabs extends AppCompatActivity{

    @BindView(R.id.loadingimage)
    ProgressBar progress;
    ViewPager viewPager;
    @BindView(R.id.tv_no_data)
    TextView noData;
    @BindView(R.id.tryagainbtn)
    Button tryagainbtn;

    @BindView(R.id.tv_info)
    TextView tvInfo;

    @BindView(R.id.card_info)
    CardView cardInfo;

    private TabLayout tabLayout;
    private int type;
    /**
     * Because this field is static, one value is shared by all instances and outlives any single
     * activity. onCreate overwrites it from each new intent before setTabs reads it.
     */
    public static CouncilsCommiteeResponse.Data council;

    /**
     * The keys "type" and "council" must match the ones onCreate reads back. If the type extra is
     * absent, it falls back to 0.
     */
    public static void start(Context context ,int type, CouncilsCommiteeResponse.Data council) {
        Intent starter = new Intent(context, SessionsActivityTabs.class);

        starter.putExtra("type",type);
        starter.putExtra("council", council);

        context.startActivity(starter);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context with ViewPump routes view inflation through its interceptors.
        // This has to happen before any layout is inflated.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.council_main_fragment);
        // Binds the annotated fields. viewPager and tabLayout carry no binding annotation, so they
        // are looked up by id right after.
        ButterKnife.bind(this);
        App.setLocal(this);
        App.setLanguage(this);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        tabLayout = (TabLayout) findViewById(R.id.sliding_tabs);
        tabLayout.setupWithViewPager(viewPager);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        council = null;
        type = getIntent().getIntExtra("type", 0);
        council = (CouncilsCommiteeResponse.Data) getIntent().getSerializableExtra("council");
        setTabs();
    }

    private void setTabs(){
        cardInfo.setVisibility(View.VISIBLE);
        // setTabs dereferences council directly, so the activity must be started with a council
        // extra, as start provides.
        tvInfo.setText(council.getCouncilId() + " - " + council.getName());
        ArrayList<ViewPagerCategory> categories = new ArrayList<>();

        ViewPagerCategory model = new ViewPagerCategory();

        model.setValue(getString(R.string.title_activity_councils_sessions));
        model.setOrdering(1);
        categories.add(model);

        ViewPagerCategory model1 = new ViewPagerCategory();

        model1.setValue(getString(R.string.councilsMembers));
        model1.setOrdering(2);
        categories.add(model1);

        // The list is sorted with CatsComparator before any reversal, so the Arabic reverse
        // mirrors the sorted order rather than insertion order.
        Collections.sort(categories, new CatsComparator());
        if (PrefManager.readLanguage(this).equalsIgnoreCase("ar")) {
            Collections.reverse(categories);
        }

        viewPager.setAdapter(new SessionsPagerAdapter(getSupportFragmentManager(), this, categories));
        if (PrefManager.readLanguage(this).equalsIgnoreCase("ar")) {
            // With two categories this selects index 1. After the reversal that is the page that
            // came first in the sorted order, so Arabic users open on the same tab as everyone
            // else.
            viewPager.setCurrentItem(categories.size() - 1);
        }
        Utils.setCustomFont(this, tabLayout);
    }

    @Override
    public boolean onSupportNavigateUp() {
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

    }

    @OnClick(R.id.tryagainbtn)
    public void onViewClicked() {
        // The button is only hidden here; nothing is reloaded.
        tryagainbtn.setVisibility(View.GONE);
    }
}
