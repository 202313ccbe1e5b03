/*
 * Screen that shows one council or committee record handed over in its launching Intent, under a
 * toolbar titled with the recommendations string. start packs a type, a color code and the
 * serialized record into the Intent, and onViewReady reads them back. onCreate binds views,
 * applies the locale and a language-dependent font, sets up the toolbar with an up arrow and then
 * calls initView. initView builds the model and presenter and calls setData, which reads the
 * values onViewReady stored, so those must be set before it runs.
 */
package uqu.edu.sa.features.Recommendaions.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import uqu.edu.sa.APIHandler.ApiInterface;
import uqu.edu.sa.APIHandler.Response.CouncilsCommiteeResponse;
import uqu.edu.sa.R;
import uqu.edu.sa.base.mvp.BaseActivity;
import uqu.edu.sa.base.mvp.ICommonRepository;
import uqu.edu.sa.base.mvp.LocalDataSource;
import uqu.edu.sa.features.Recommendaions.mvp.contract.RecommendaionsContract;
import uqu.edu.sa.features.Recommendaions.mvp.model.RecommendaionsModel;
import uqu.edu.sa.features.Recommendaions.mvp.presenter.RecommendaionsPresenter;
import uqu.edu.sa.utils.App;
import uqu.edu.sa.utils.PrefManager;
import uqu.edu.sa.utils.Utils;

public class RecommendaionsActivity extends BaseActivity<RecommendaionsPresenter> implements RecommendaionsContract.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.tv_council_title)
    TextView tvCouncilTitle;
    @BindView(R.id.tv_lec_time)
    TextView tvLecTime;
    @BindView(R.id.tv_council_from)
    TextView tvCouncilFrom;
    @BindView(R.id.tv_council_to)
    TextView tvCouncilTo;
    @BindView(R.id.tv_council_details)
    TextView tvCouncilDetails;
    @BindView(R.id.card)
    CardView card;

    /**
     * Strip color code: 1 paints the view gold, and any other value paints it colorPrimary.
     */
    private int colorType;

    private Utils utils;
    /**
     * Display mode: 1 shows only the session date, while other values show the start and end
     * dates.
     */
    int type;
    private CouncilsCommiteeResponse.Data council;

    /**
     * Launches this screen; the caller's record travels as a Serializable extra and is cast back
     * in onViewReady.
     */
    public static void start(Context context, int type, CouncilsCommiteeResponse.Data council, int color) {
        Intent intent = new Intent(context, RecommendaionsActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("color", color);
        intent.putExtra("council", council);
        context.startActivity(intent);
    }

    @Override
    public void hideMainDialog() {

    }

    @Override
    public void showMainDialog() {

    }

    @Override
    protected int getContentView() {
        return R.layout.council_committee_details;
    }

    @Override
    public void onViewReady(Bundle savedInstanceState, Intent intent) {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // Missing extras default to type 0 (date-range mode) and color 1 (gold).
        type = intent.getIntExtra("type", 0);
        colorType = intent.getIntExtra("color", 1);
        council = (CouncilsCommiteeResponse.Data) intent.getSerializableExtra("council");
    }

    @Override
    public void onResume() {
        super.onResume();
        // getSupportActionBar() can return null, so a missing action bar is printed instead of
        // crashing the screen.
        try {
            this.getSupportActionBar().setTitle(getString(R.string.recommendations));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {

        // Returning true marks the up navigation as handled after leaving the screen.
        onBackPressed();
        finish();
        return true;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the context lets ViewPump apply the font interceptor configured in onCreate to
        // inflated views.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
        App.setLocal(this);
        App.setLanguage(this);
        // English uses the ElMessiri font, and every other language value uses DroidKufi.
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
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        utils = new Utils();

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        initView(getIntent());
    }

    private void initView(Intent intent) {
        // Both data sources are null, so the model has no remote or local source to query.
        RecommendaionsModel model = new RecommendaionsModel(new ICommonRepository() {
            @Override
            public ApiInterface getRemoteDataSource() {
                return null;
            }

            @Override
            public LocalDataSource getLocalDataSource() {
                return null;
            }
        });
        mPresenter = new RecommendaionsPresenter(this, model);
        model.initModel(getPresenter(), this);

        setData();
    }

    private void setData() {

        // Example: type 1 hides the From field and puts the session date in To, while type 2 with
        // a null end date leaves To showing its layout text. The start date is still written to
        // From when present, even while From is hidden.
        if(type==1){

            tvCouncilFrom.setVisibility(View.GONE);
            tvCouncilTo.setText(council.getSessionDate());

        }else
        if (council.getEndDate()!=null) {
            tvCouncilTo.setText(council.getEndDate());
        }
        tvCouncilTitle.setText(council.getTitle());
        tvLecTime.setText(council.getRoleName());
        if (council.getStartDate()!=null) {
            tvCouncilFrom.setText(council.getStartDate());
        }

        tvCouncilDetails.setText(council.getDescription());
        if(colorType==1){
            view.setBackgroundColor(getResources().getColor(R.color.gold));
        }else{
            view.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        }

    }
}
