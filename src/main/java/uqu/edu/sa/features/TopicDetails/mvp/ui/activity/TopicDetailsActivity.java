/*
 * Shows one council session topic's description, official document and recommendation in cards,
 * taking the topic and an accent color from the launching Intent. start puts both into extras, and
 * onViewReady reads them back. onCreate binds views, applies the saved locale and picks a ViewPump
 * font by language, sets up the toolbar, records the screen size and then calls initView. initView
 * builds the model and presenter and runs setData, which fills or hides the cards. setData reads
 * the currentTopic and color that onViewReady stores, so they must be set before initView runs.
 */
package uqu.edu.sa.features.TopicDetails.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

import uqu.edu.sa.APIHandler.ApiInterface;
import uqu.edu.sa.APIHandler.Response.CouncilSessionTopicsResponse;
import uqu.edu.sa.R;
import uqu.edu.sa.base.mvp.BaseActivity;
import uqu.edu.sa.base.mvp.ICommonRepository;
import uqu.edu.sa.base.mvp.LocalDataSource;
import uqu.edu.sa.features.TopicDetails.mvp.contract.TopicDetailsContract;
import uqu.edu.sa.features.TopicDetails.mvp.model.TopicDetailsModel;
import uqu.edu.sa.features.TopicDetails.mvp.presenter.TopicDetailsPresenter;
import uqu.edu.sa.fragment.MyFragment;
import uqu.edu.sa.utils.App;
import uqu.edu.sa.utils.PrefManager;
import uqu.edu.sa.utils.Utils;

public class TopicDetailsActivity extends BaseActivity<TopicDetailsPresenter> implements TopicDetailsContract.View {
    /**
     * Accent selector taken from the Intent: 1, which is also the default when the extra is
     * missing, picks gold, and any other value picks colorPrimary.
     */
    int color;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.view_desc)
    View viewDesc;
    @BindView(R.id.topic_details)
    TextView topicDetails;
    @BindView(R.id.card_desc)
    CardView cardDesc;
    @BindView(R.id.view_rec)
    View viewRec;
    @BindView(R.id.topic_rec)
    TextView topicRec;
    @BindView(R.id.topic_doc)
    TextView topicDoc;
    @BindView(R.id.card_rec)
    CardView cardRec;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.tryagainbtn)
    Button tryagainbtn;
    /**
     * Topic from the "topic" extra; setData calls its getters directly, so it must be non-null by
     * the time setData runs.
     */
    CouncilSessionTopicsResponse.Data currentTopic;
    /**
     * getFragments builds one page per entry in this list.
     */
    ArrayList<String> images = new ArrayList<String>();
    private Utils utils;
    /**
     * Screen size in pixels, set in onCreate from the display metrics and passed to each page
     * fragment.
     */
    private int height;
    private int width;

    /**
     * The keys "color" and "topic" must match what onViewReady reads, and the topic travels as a
     * Serializable extra.
     */
    public static void start(Context mContext, CouncilSessionTopicsResponse.Data Topic, int color) {
        Intent intent = new Intent(mContext, TopicDetailsActivity.class);
        intent.putExtra("color", color);
        intent.putExtra("topic", Topic);
        mContext.startActivity(intent);
    }

    @Override
    public void onViewReady(Bundle savedInstanceState, Intent intent) {
        // Keeps the soft keyboard hidden when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        color = intent.getIntExtra("color", 1);
        currentTopic = (CouncilSessionTopicsResponse.Data) intent.getSerializableExtra("topic");
    }

    /**
     * A field counts as absent when it is null or empty. The description fills the first card or
     * hides it. The document and recommendation share the second card, which hides only when both
     * are absent. Example: description empty and recommendation "x" hides the first card and shows
     * the second with only topicRec set, leaving topicDoc with its layout text.
     */
    private void setData() {
        if (currentTopic.getDescription() != null && !currentTopic.getDescription().isEmpty()) {
            topicDetails.setText(currentTopic.getDescription());
        } else {
            cardDesc.setVisibility(View.GONE);
        }
        if (currentTopic.getOfficaldocument() != null && !currentTopic.getOfficaldocument().isEmpty()) {
            topicDoc.setText(currentTopic.getOfficaldocument());
        }
        if (currentTopic.getRecommendation() != null && !currentTopic.getRecommendation().isEmpty()) {
            topicRec.setText(currentTopic.getRecommendation());
        }

        if ((currentTopic.getOfficaldocument() == null || currentTopic.getOfficaldocument().isEmpty()) &&
                (currentTopic.getRecommendation() == null || currentTopic.getRecommendation().isEmpty())) {
            cardRec.setVisibility(View.GONE);
        }
        // With all three absent, the checks above have already hidden both cards; this branch adds
        // the no-data message.
        if ((currentTopic.getOfficaldocument() == null || currentTopic.getOfficaldocument().isEmpty()) &&
                (currentTopic.getRecommendation() == null || currentTopic.getRecommendation().isEmpty()) &&
                (currentTopic.getDescription() == null || currentTopic.getDescription().isEmpty())) {
            cardDesc.setVisibility(View.GONE);
            cardRec.setVisibility(View.GONE);
            tvNoData.setVisibility(View.VISIBLE);
            tvNoData.setText(getResources().getString(R.string.no_data_available));

        }


        // Both divider views take the same accent, chosen by the color extra.
        if (color == 1) {
            viewDesc.setBackgroundColor(getResources().getColor(R.color.gold));
            viewRec.setBackgroundColor(getResources().getColor(R.color.gold));
        } else {
            viewDesc.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            viewRec.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        }
    }

    /**
     * Each MyFragment gets the whole images list, its own index and the screen size.
     */
    private List<Fragment> getFragments() {
        List<Fragment> fList = new ArrayList<Fragment>();
        for (int i = 0; i < images.size(); i++) {
            fList.add(MyFragment.newInstance(images, i, width, height));
        }
        return fList;
    }

    @Override
    public void onResume() {
        super.onResume();
        // getSupportActionBar() can return null, as onCreate's null check allows; the exception is
        // caught and printed instead of ending the activity.
        try {
            getSupportActionBar().setTitle(getString(R.string.Topic_details));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs the back handling, finishes the activity and returns true to mark up navigation as
     * handled.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        finish();
        return true;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * Both repository sources return null, so the model cannot load anything through them. The
     * presenter is created before initModel so that the model can be handed it, and setData runs
     * last.
     */
    private void initView(Intent intent) {
        TopicDetailsModel model = new TopicDetailsModel(new ICommonRepository() {
            @Override
            public LocalDataSource getLocalDataSource() {
                return null;
            }

            @Override
            public ApiInterface getRemoteDataSource() {
                return null;
            }
        });
        this.mPresenter = new TopicDetailsPresenter(this, model);

        model.initModel(getPresenter(), this);
        setData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binding comes first because setData and later steps use the bound fields.
        ButterKnife.bind(this);


        App.setLocal(this);
        App.setLanguage(this);
        // The saved language picks the default font: "en" gets ElMessiri-Medium, and any other
        // value gets DroidKufi-Regular.
        if (PrefManager.readLanguage(this).equals("en")) {
            ViewPump.init(ViewPump.builder()
                    .addInterceptor(new CalligraphyInterceptor(
                            new CalligraphyConfig.Builder()
                                    .setDefaultFontPath("ElMessiri-Medium.ttf")
                                    .setFontAttrId(R.attr.fontPath)
                                    .build()))
                    .build());
        } else {
            ViewPump.init(ViewPump.builder()
                    .addInterceptor(new CalligraphyInterceptor(
                            new CalligraphyConfig.Builder()
                                    .setDefaultFontPath("DroidKufi-Regular.ttf")
                                    .setFontAttrId(R.attr.fontPath)
                                    .build()))
                    .build());
        }
        // Looks up the same toolbar id as the bound field and makes it the action bar.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        utils = new Utils();

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        // Full display size in pixels, kept for the page fragments built by getFragments.
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        height = metrics.heightPixels;
        width = metrics.widthPixels;


        // Runs last so the views are bound, the toolbar is set and the screen size is known before
        // setData fills the cards.
        initView(getIntent());

    }

    @Override
    protected int getContentView() {
        return R.layout.topic_details;
    }

    /**
     * This screen shows no dialog, so the presenter's call ends here.
     */
    @Override
    public void showMainDialog() {

    }

    @Override
    public void hideMainDialog() {

    }


    /**
     * Pages over a fixed fragment list such as the one getFragments builds; the position indexes
     * straight into the list, and the count is its size.
     */
    private class MyPageAdapter extends FragmentPagerAdapter {

        private List<Fragment> fragments;

        public MyPageAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return this.fragments.get(position);
        }

        @Override
        public int getCount() {
            return this.fragments.size();
        }
    }

}
