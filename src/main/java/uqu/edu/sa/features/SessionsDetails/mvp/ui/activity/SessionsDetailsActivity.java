/*
 * Shows one council session: its title, start date, description and a row of stage markers
 * coloured up to the session's current status. The caller supplies the session, a colour flag and
 * a list of status names through start, which packs them as intent extras. onViewReady reads them
 * back into fields, and onCreate sets up the fonts and toolbar before calling initView. initView
 * builds the presenter and model, looks up every widget and then calls setData, which fills the
 * views from those fields. setData therefore needs both the extras and the widget lookups done
 * first.
 */
package uqu.edu.sa.features.SessionsDetails.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;

import uqu.edu.sa.APIHandler.ApiInterface;
import uqu.edu.sa.APIHandler.Response.CouncilsCommiteeResponse;
import uqu.edu.sa.APIHandler.Response.CouncilsSessionsResponse;
import uqu.edu.sa.R;
import uqu.edu.sa.base.mvp.BaseActivity;
import uqu.edu.sa.base.mvp.ICommonRepository;
import uqu.edu.sa.base.mvp.LocalDataSource;
import uqu.edu.sa.features.SessionsDetails.mvp.contract.SessionsDetailsContract;
import uqu.edu.sa.features.SessionsDetails.mvp.model.SessionsDetailsModel;
import uqu.edu.sa.features.SessionsDetails.mvp.presenter.SessionsDetailsPresenter;
import uqu.edu.sa.utils.App;
import uqu.edu.sa.utils.PrefManager;
import uqu.edu.sa.utils.Utils;

public class SessionsDetailsActivity extends BaseActivity<SessionsDetailsPresenter> implements
        SessionsDetailsContract.View {
    TextView council_title;
    TextView council_date;
    TextView details;
    ImageView img_notShared;
    ImageView img_postp;
    ImageView img_done;
    ImageView img_mahdar;
    ImageView img_mosadka;
    TextView tv_notShared;
    TextView tv_postp;
    TextView tv_done;
    TextView tv_mahdar;
    TextView tv_mosadka;
    RelativeLayout rel_done;
    RelativeLayout rel_mahdar;
    RelativeLayout rel_mosadka;
    RelativeLayout rel_notShared;
    RelativeLayout rel_postp;
    RelativeLayout rel_vertical;
    View viewDesc;
    View view;
    ImageView img_arrow;
    /**
     * Colour flag from the intent: 1, which is also the default when the extra is missing, paints
     * the strip view gold, and any other value paints it primary.
     */
    int color;
    /**
     * Status id to display name pairs used only to relabel the stage markers; it may be null or
     * empty, in which case the layout's own labels stay.
     */
    ArrayList<CouncilsCommiteeResponse.Table>sessionsStatus;
    /**
     * Session shown on this screen; setData dereferences it without a null check, so it must be
     * read from the intent first.
     */
    CouncilsSessionsResponse.Data currentSession;




    private Utils utils;

    @Override
    protected int getContentView() {
        return R.layout.session_details;
    }

    /**
     * The extra keys "color", "session" and "status" must match the keys onViewReady reads back.
     * Both objects are retrieved with getSerializableExtra, so they have to be stored in
     * serialized form.
     */
    public static void start(Context context, CouncilsSessionsResponse.Data currentSession, int color,
                             ArrayList<CouncilsCommiteeResponse.Table>status) {
        Intent starter = new Intent(context, SessionsDetailsActivity.class);
        starter.putExtra("color", color);
        starter.putExtra("session",currentSession);
        starter.putExtra("status",status);
        context.startActivity(starter);

    }

    @Override
    public void showMainDialog() {

    }

    @Override
    public void hideMainDialog() {

    }

    @Override
    public void onViewReady(Bundle savedInstanceState, Intent intent) {
        // Keeps the soft keyboard closed when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        color = intent.getIntExtra("color", 1);
        currentSession = (CouncilsSessionsResponse.Data) intent.getSerializableExtra("session");
        // Unchecked cast of the deserialized list; a missing extra gives null, which setData
        // tolerates for this list.
        sessionsStatus=(ArrayList<CouncilsCommiteeResponse.Table>)intent.getSerializableExtra("status");



    }


    /**
     * Fills every widget from currentSession and sessionsStatus, so it needs all view fields found
     * and both values read from the intent.
     */
    private void setData() {
        //this method is for set data
        if (sessionsStatus!=null &&!sessionsStatus.isEmpty())
            setStatusTitles();

        // Joins the id and the title with a dash, so session 12 titled "Budget" shows as "12 -
        // Budget".
        council_title.setText(currentSession.getSessionId() + " - " + currentSession.getTitle());
        // A null date becomes an empty string, so the next check skips it and council_date keeps
        // its layout text.
        if (currentSession.getSessionDate()==null)
            currentSession.setSessionDate("");
        if (currentSession.getSessionDate() != null && ! currentSession.getSessionDate().isEmpty())
        try {
            council_date.setText(getResources().getString(R.string.cstart_date) + ": " +
                    Utils.formateDate(currentSession.getSessionDate()));
        }
        catch(Exception e){
            e.printStackTrace();
            council_date.setText(getResources().getString(R.string.cstart_date) + ": " +
                    currentSession.getSessionDate());
        }


        // Each status id colours the stages up to and including that id: stages already passed
        // turn primary with primary connecting lines, and the current stage turns gold. For
        // example, status 5 makes the first three circles primary, the mahdar circle gold, and the
        // lines up to mahdar plus the vertical line primary. Ids outside 1 to 6 leave the layout's
        // default look.
        switch (currentSession.getSessionStatusId()){
            // Ids 1 and 2 look the same: only the first marker turns gold.
            case 1://غير مشتة
            case 2://مؤجلة
                img_notShared.setImageDrawable(getResources().getDrawable(R.drawable.circle_gold));
                tv_notShared.setTextColor(getResources().getColor(R.color.gold));
                break;
            // From status 3 on, the arrow changes and the first stage is marked as passed.
            case 3:
                img_arrow.setImageDrawable(getResources().getDrawable(R.drawable.ic_sessions_arrow));
                img_notShared.setImageDrawable(getResources().getDrawable(R.drawable.circle_primary));
                tv_notShared.setTextColor(getResources().getColor(R.color.colorPrimary));
                img_postp.setImageDrawable(getResources().getDrawable(R.drawable.circle_gold));
                tv_postp.setTextColor(getResources().getColor(R.color.gold));


                rel_notShared.setBackgroundColor(getResources().getColor(R.color.colorPrimary));

                break;
            // Status 4 also marks the second stage as passed, makes the done marker the current
            // one and colours the vertical line.
            case 4:
                img_arrow.setImageDrawable(getResources().getDrawable(R.drawable.ic_sessions_arrow));

                img_notShared.setImageDrawable(getResources().getDrawable(R.drawable.circle_primary));
                tv_notShared.setTextColor(getResources().getColor(R.color.colorPrimary));
                img_postp.setImageDrawable(getResources().getDrawable(R.drawable.circle_primary));
                tv_postp.setTextColor(getResources().getColor(R.color.colorPrimary));
                rel_notShared.setBackgroundColor(getResources().getColor(R.color.colorPrimary));


                img_done.setImageDrawable(getResources().getDrawable(R.drawable.circle_gold));
                tv_done.setTextColor(getResources().getColor(R.color.gold));


                rel_postp.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                rel_vertical.setBackgroundColor(getResources().getColor(R.color.colorPrimary));

                break;

            // Status 5 adds the done stage to the passed ones and makes mahdar current.
            case 5:
                img_arrow.setImageDrawable(getResources().getDrawable(R.drawable.ic_sessions_arrow));

                img_notShared.setImageDrawable(getResources().getDrawable(R.drawable.circle_primary));
                tv_notShared.setTextColor(getResources().getColor(R.color.colorPrimary));
                img_postp.setImageDrawable(getResources().getDrawable(R.drawable.circle_primary));
                tv_postp.setTextColor(getResources().getColor(R.color.colorPrimary));
                rel_notShared.setBackgroundColor(getResources().getColor(R.color.colorPrimary));


                img_done.setImageDrawable(getResources().getDrawable(R.drawable.circle_primary));
                tv_done.setTextColor(getResources().getColor(R.color.colorPrimary));
                rel_postp.setBackgroundColor(getResources().getColor(R.color.colorPrimary));


                img_mahdar.setImageDrawable(getResources().getDrawable(R.drawable.circle_gold));
                tv_mahdar.setTextColor(getResources().getColor(R.color.gold));


                rel_done.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                rel_mahdar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                rel_vertical.setBackgroundColor(getResources().getColor(R.color.colorPrimary));


                break;

            // Status 6 marks every earlier stage as passed and makes mosadka the current one.
            case 6:
                img_arrow.setImageDrawable(getResources().getDrawable(R.drawable.ic_sessions_arrow));

                img_notShared.setImageDrawable(getResources().getDrawable(R.drawable.circle_primary));
                tv_notShared.setTextColor(getResources().getColor(R.color.colorPrimary));
                img_postp.setImageDrawable(getResources().getDrawable(R.drawable.circle_primary));
                tv_postp.setTextColor(getResources().getColor(R.color.colorPrimary));
                rel_notShared.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                img_done.setImageDrawable(getResources().getDrawable(R.drawable.circle_primary));
                tv_done.setTextColor(getResources().getColor(R.color.colorPrimary));
                rel_postp.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                img_mahdar.setImageDrawable(getResources().getDrawable(R.drawable.circle_primary));
                tv_mahdar.setTextColor(getResources().getColor(R.color.colorPrimary));
                rel_done.setBackgroundColor(getResources().getColor(R.color.colorPrimary));




                img_mosadka.setImageDrawable(getResources().getDrawable(R.drawable.circle_gold));
                tv_mosadka.setTextColor(getResources().getColor(R.color.gold));


                rel_mahdar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                rel_mosadka.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                rel_vertical.setBackgroundColor(getResources().getColor(R.color.colorPrimary));


                break;



        }


            // This strip's colour depends only on the flag from the intent, not on the session
            // status.
            if (color==1) {

                view.setBackgroundColor(getResources().getColor(R.color.gold));
            }else {
                view.setBackgroundColor(getResources().getColor(R.color.colorPrimary));

            }

        // INVISIBLE hides the description view but keeps its space in the layout.
        viewDesc.setVisibility(View.INVISIBLE);


        // The description replaces the layout text only when it is non-null and non-empty.
        if (currentSession.getDescription() != null && !currentSession.getDescription().isEmpty()){
        details.setText(currentSession.getDescription());

    }
}

    /**
     * Relabels each stage marker with the name given for its status id. Ids 3 and any unknown ids
     * are ignored, and a repeated id overwrites the earlier name.
     */
    private void setStatusTitles() {
        // Any exception, such as a null entry, is printed and ends the loop; names already set
        // stay in place.
        try{
        for (int i=0;i<sessionsStatus.size();i++){
            switch (sessionsStatus.get(i).getSessionStatusId()){
                case 1:
                    tv_notShared.setText(sessionsStatus.get(i).getStatusName());
                    break;
                case 2:
                    tv_postp.setText(sessionsStatus.get(i).getStatusName());
                    break;
                case 4:
                    tv_done.setText(sessionsStatus.get(i).getStatusName());
                    break;
                case 5:
                    tv_mahdar.setText(sessionsStatus.get(i).getStatusName());
                    break;
                case 6:
                    tv_mosadka.setText(sessionsStatus.get(i).getStatusName());
                    break;
            }
        }
        }catch(Exception e){
            e.printStackTrace();
        }

    }
    @Override
    public void onResume() {
        super.onResume();
        try {
            // Sets the title on every resume. The try means a null action bar only prints a stack
            // trace instead of crashing.
            getSupportActionBar().setTitle(getString(R.string.sessions_details));

        }catch (Exception e){
            e.printStackTrace();
        }
    }
    @Override
    public boolean onSupportNavigateUp() {
        // Handles toolbar up navigation the same way as back, then finishes the activity;
        // returning true marks the event as handled.
        onBackPressed();
        finish();
        return true;
    }


    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets the ViewPump interceptor set up in onCreate apply the
        // chosen font to inflated views.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }


    private void initView(Intent intent) {
        // The model gets a repository whose local and remote sources are both null, so nothing on
        // this screen loads data through it.
        SessionsDetailsModel model = new SessionsDetailsModel(new ICommonRepository() {
            @Override
            public LocalDataSource getLocalDataSource() {
                return null;
            }

            @Override
            public ApiInterface getRemoteDataSource() {
                return null;
            }
        });

        // The presenter is assigned before initModel because initModel receives it through
        // getPresenter().
        mPresenter = new SessionsDetailsPresenter(this, model);
        model.initModel(getPresenter(), this);
        // Every widget setData writes to is looked up here, which is why setData has to come after
        // these calls.
        view=findViewById(R.id.view);
        viewDesc=findViewById(R.id.view_desc);
        council_title = (TextView) findViewById(R.id.tv_council_title);
        council_date = (TextView) findViewById(R.id.tv_council_time);
        details = (TextView) findViewById(R.id.sessions_details);
        img_notShared = (ImageView) findViewById(R.id.img_not_shared);
        img_postp = (ImageView) findViewById(R.id.img_postp);
        img_done = (ImageView) findViewById(R.id.img_done);
        img_mahdar = (ImageView) findViewById(R.id.img_mahdar);
        img_mosadka = (ImageView) findViewById(R.id.img_mosadaka);
        tv_notShared = (TextView) findViewById(R.id.tv_not_shared);
        tv_postp = (TextView) findViewById(R.id.tv_postp);
        tv_done = (TextView) findViewById(R.id.tv_done);
        tv_mahdar = (TextView) findViewById(R.id.tv_mahdar);
        tv_mosadka = (TextView) findViewById(R.id.tv_mosadaka);
        rel_done = (RelativeLayout) findViewById(R.id.rel_line_done);
        rel_mahdar = (RelativeLayout) findViewById(R.id.rel_line_mahdar);
        rel_mosadka = (RelativeLayout) findViewById(R.id.rel_line_mosadaka);
        rel_notShared = (RelativeLayout) findViewById(R.id.rel_line_not_shared);
        rel_postp = (RelativeLayout) findViewById(R.id.rel__line_postp);
        rel_vertical = (RelativeLayout) findViewById(R.id.rel_line_vertical);
        img_arrow=(ImageView)findViewById(R.id.img_arrow);





        setData();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        App.setLocal(this);
        App.setLanguage(this);
        // The stored language picks the default font: "en" gets ElMessiri-Medium, and any other
        // value gets DroidKufi-Regular. Both read the per-view font from the fontPath attribute.
        if(PrefManager.readLanguage(this).equals("en"))
            ViewPump.init(ViewPump.builder()
                    .addInterceptor(new CalligraphyInterceptor(
                            new CalligraphyConfig.Builder()
                                    .setDefaultFontPath("ElMessiri-Medium.ttf")
                                    .setFontAttrId(R.attr.fontPath)
                                    .build()))
                    .build());
        else
            ViewPump.init(ViewPump.builder()
                    .addInterceptor(new CalligraphyInterceptor(
                            new CalligraphyConfig.Builder()
                                    .setDefaultFontPath("DroidKufi-Regular.ttf")
                                    .setFontAttrId(R.attr.fontPath)
                                    .build()))
                    .build());
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        utils=new Utils();
        setSupportActionBar(toolbar);
        // The up arrow is enabled only when an action bar was installed, and onSupportNavigateUp
        // handles it.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        // Called last, so the fonts, toolbar and intent extras are in place before the widgets are
        // filled.
        initView(getIntent());
    }
}
