/*
 * Shows the live list of interventions for the council session passed in the starting intent, and
 * handles the outcomes of updates and deletes. onCreate binds the views and sets the language,
 * fonts and toolbar. onViewReady reads the session, builds the model, presenter and adapter in
 * initView, and then starts the Firestore listener. Each snapshot the listener delivers replaces
 * the list in onGetIntervensions. After a successful single update or delete, the activity sends a
 * push request to the councils API through Retrofit. onDestroy forwards to the presenter so that
 * it can remove its listener.
 */
package uqu.edu.sa.features.Intervensions.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uqu.edu.sa.APIHandler.ApiClient;
import uqu.edu.sa.APIHandler.ApiInterface;
import uqu.edu.sa.APIHandler.Response.CouncilsSessionsResponse;
import uqu.edu.sa.APIHandler.Response.IntervensionsPushResponse;
import uqu.edu.sa.Model.IntervensionStoreMember;
import uqu.edu.sa.R;
import uqu.edu.sa.base.mvp.BaseActivity;
import uqu.edu.sa.base.mvp.ICommonRepository;
import uqu.edu.sa.base.mvp.LocalDataSource;
import uqu.edu.sa.features.Intervensions.mvp.contract.IntervensionsContract;
import uqu.edu.sa.features.Intervensions.mvp.model.IntervensionsModel;
import uqu.edu.sa.features.Intervensions.mvp.presenter.IntervensionsPresenter;
import uqu.edu.sa.features.Intervensions.mvp.ui.adapter.IntervensionsAdapter;
import uqu.edu.sa.utils.App;
import uqu.edu.sa.utils.PrefManager;
import uqu.edu.sa.utils.Utils;

public class IntervensionsActivity extends BaseActivity<IntervensionsPresenter> implements IntervensionsContract.View {
    /**
     * This same list object is handed to every adapter built in setupRecyclerView, and
     * onGetIntervensions refills it in place instead of assigning a new list.
     */
    ArrayList<IntervensionStoreMember> intervensionMembers = new ArrayList<>();
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.loadingimage)
    ProgressBar loadingimage;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.tryagainbtn)
    Button tryagainbtn;
    IntervensionsAdapter intervensionsAdapter;
    /**
     * Read from the intent in onViewReady. Its council and session ids address every Firestore
     * call and push request made by this screen.
     */
    private CouncilsSessionsResponse.Data currentSession;
    private Utils utils;
    /**
     * The session travels as a serializable extra under the key "session", which is the key
     * onViewReady reads back.
     */
    public static void start(Context context, CouncilsSessionsResponse.Data session) {
        Intent starter = new Intent(context, IntervensionsActivity.class);
        starter.putExtra("session", session);
        context.startActivity(starter);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.intervension_menu, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The done action asks the presenter to delete every currently listed intervention.
        // Afterwards the snapshot listener delivers whatever documents remain.
        if (item.getItemId() == R.id.action_done) {
            ((IntervensionsPresenter) getPresenter()).clearIntervensions(intervensionMembers,currentSession.getCouncil_id(),currentSession.getSessionId());
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected int getContentView() {
        // This layout must contain every id that the view binding looks up, or binding throws.
        return R.layout.instructors_semesters_courses_activity;
    }

    @Override
    public void onViewReady(Bundle savedInstanceState, Intent intent) {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        // This must be read before initView, because setupRecyclerView passes currentSession to
        // the adapter and the listener call below uses its ids.
        currentSession = (CouncilsSessionsResponse.Data) intent.getSerializableExtra("session");

        initView(getIntent());
        getPresenter().listenOnIntervensions(currentSession.getCouncil_id(),currentSession.getSessionId());
    }

    @Override
    public void showMainDialog() {

    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            getSupportActionBar().setTitle(getString(R.string.intervensions));
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }
    @Override
    public void hideMainDialog() {

    }

    @Override
    public void onGetIntervensions(ArrayList<IntervensionStoreMember> intMembers) {
        if (recyclerView == null)
            return;
        try {
            if(intMembers.isEmpty())
            {
                // An empty snapshot, which includes the case where every document was deleted or
                // the read failed, opens a dialog. The list below is still rebuilt, so the screen
                // shows no rows.
                utils.confirmationDialogBox(getString(R.string.no_intervensions),this,true);
            }
            // Every snapshot rebuilds the display. Old row views are removed, the shared list is
            // cleared, a new adapter is attached, and the list is then refilled and the inserted
            // range announced.
            recyclerView.removeAllViewsInLayout();
            intervensionsAdapter.notifyDataSetChanged();
            intervensionMembers.clear();
            setupRecyclerView(new LinearLayoutManager(
                    this, LinearLayoutManager.VERTICAL, false));
            intervensionMembers.clear();
            intervensionMembers.addAll(intMembers);
            intervensionsAdapter.notifyItemRangeInserted(intervensionsAdapter.getItemCount(), intervensionMembers.size());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onUpdateIntervension(boolean b, int councilsFbId, int sessionFbId, int state, int userId) {
        // Only a successful write sends the push; a failed one sends nothing.
        if(b)
        {
            sendIntervPush(councilsFbId,sessionFbId,state,userId);
        }
    }

    @Override
    public void onClearIntervensions(boolean res) {

    }

    /**
     * Sends the push request without waiting for a result. The response is used only to pass its
     * HTTP code, and its message if present, to checkTokenValidation, and a network failure is
     * only logged.
     */
    public void sendIntervPush(int councilsFbId, int sessionFbId, int state, int userId)
    {
        ApiInterface apiService =
                ApiClient.getClientCouncils().create(ApiInterface.class);
        Call<IntervensionsPushResponse> call = apiService.intervensionPushAdmin(councilsFbId,sessionFbId, state,userId);
        call.enqueue(new Callback<IntervensionsPushResponse>() {
            @Override
            public void onResponse(Call<IntervensionsPushResponse> call, Response<IntervensionsPushResponse> response) {

                // The message is null when either the body or its message is missing, such as on
                // an error response whose body did not parse. The code is passed either way.
                if(response.body()!=null&&response.body().getMessage()!=null) {

                    new Utils().checkTokenValidation(response.code(), response.body().getMessage());
                }else
                {
                    new Utils().checkTokenValidation(response.code(), null);
                }
                IntervensionsPushResponse playlistResponse = response.body();
            }

            @Override
            public void onFailure(Call<IntervensionsPushResponse> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }
    @Override
    public void onClearOneIntervensions(boolean res, int councilsFbId, int sessionFbId, int state, int userId) {
        if(res)
        {
            sendIntervPush(councilsFbId, sessionFbId, state,userId);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        finish();
        // Returning true marks the toolbar's up arrow as handled.
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Forwarding onDestroy lets the presenter remove its Firestore snapshot listener, so no
        // further snapshot reaches this activity.
        getPresenter().onDestroy();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets the ViewPump interceptors, set with ViewPump.init in
        // onCreate, act on views inflated through this context.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    private void initView(Intent intent) {
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        swipeRefreshLayout.setEnabled(false);
        // The repository returns null for both data sources, so the model has none to use, and all
        // reads and writes go through the presenter's Firestore calls.
        IntervensionsModel intervensionsModel = new IntervensionsModel(new ICommonRepository() {
            @Override
            public LocalDataSource getLocalDataSource() {
                return null;
            }

            @Override
            public ApiInterface getRemoteDataSource() {
                return null;
            }

        });
        // The presenter has to be assigned before initModel and setupRecyclerView, because both
        // receive getPresenter().
        mPresenter = new IntervensionsPresenter(this, intervensionsModel);
        intervensionsModel.initModel(getPresenter(), this);
        setupRecyclerView(layoutManager);
    }

    /**
     * Each call builds a new adapter over the same shared list, so currentSession and the
     * presenter must already be set.
     */
    void setupRecyclerView(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
         intervensionsAdapter = new IntervensionsAdapter(this, intervensionMembers, getPresenter(),currentSession);
        recyclerView.setAdapter(intervensionsAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        App.setLocal(this);
        App.setLanguage(this);

        // English selects one default font and any other language selects the other. readLanguage
        // must not return null here, because equals is called on its result.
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
        // The toolbar is looked up again by the same id as the bound toolbar field, and this local
        // copy becomes the support action bar.
        Toolbar toolbar = findViewById(R.id.toolbar);
        // onGetIntervensions uses utils for its empty-list dialog, so it must be created here,
        // before any snapshot can arrive.
        utils=new Utils();
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }
}
