/*
 * Shows one council session in two tabs, topics and members, and runs a participation request
 * button backed by a Firestore collection for that session. The session comes either as a
 * serialized extra, or as council and session ids from a push, in which case a loader fetches the
 * council's sessions and keeps the one whose id matches. setViews builds the tabs and, unless
 * participation is hidden, styles the button by role and starts a snapshot listener that redraws
 * it on every change. With role id 1 the button opens the interventions screen and shows a request
 * count. Any other role adds its own request document, which shows as pending and sends a push
 * through the API.
 */
package uqu.edu.sa.features.SessionsDetailsTabs.mvp.ui.activity;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.QuerySnapshot;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.Collections;

import javax.annotation.Nullable;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uqu.edu.sa.APIHandler.ApiClient;
import uqu.edu.sa.APIHandler.ApiInterface;
import uqu.edu.sa.APIHandler.Response.CouncilsSessionsResponse;
import uqu.edu.sa.APIHandler.Response.IntervensionsPushResponse;
import uqu.edu.sa.Model.IntervensionMember;
import uqu.edu.sa.Model.NonSwipeableViewPager;
import uqu.edu.sa.Model.ViewPagerCategory;
import uqu.edu.sa.R;
import uqu.edu.sa.features.Intervensions.mvp.ui.activity.IntervensionsActivity;
import uqu.edu.sa.features.SessionsDetailsTabs.mvp.ui.adapter.SessionsDetailsPagerAdapter;
import uqu.edu.sa.loader.SessionsLoader;
import uqu.edu.sa.utils.App;
import uqu.edu.sa.utils.CatsComparator;
import uqu.edu.sa.utils.LocaleHelper;
import uqu.edu.sa.utils.PrefManager;
import uqu.edu.sa.utils.Utils;

/**
 * Loader callbacks deliver the sessions of council cid when the screen is opened from a push.
 */
public class SessionsDetailsActivityTabs extends AppCompatActivity implements LoaderManager.LoaderCallbacks<ArrayList<CouncilsSessionsResponse.Data>> {

    @BindView(R.id.fb_interventions)
    FloatingActionButton fbInterventions;
    @BindView(R.id.interv_status)
    TextView intervStatus;
    /**
     * Looked up by hand in onCreate rather than bound, because the tab layout and adapter need it
     * there.
     */
    NonSwipeableViewPager viewPager;
    /**
     * Gates requestIntervension: initFBStatus sets it true and updateFBStatusMember sets it false,
     * so a user who already has a request document cannot add another from this screen.
     */
    boolean canSendInterv = true;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.card_info)
    CardView cardInfo;
    Utils utils;
    @BindView(R.id.interv_number)
    TextView intervNumber;
    int ctr = 1;
    /**
     * String form of the stored user id, compared with the toString of each request document's
     * userId field.
     */
    String currentUserId;
    private TabLayout tabLayout;
    private ListenerRegistration fcmListener;
    private DocumentReference currentDocument;

    /**
     * Static, so a newer instance of this screen overwrites it; onCreate nulls it, and onResume
     * restores this instance's copy from ownSession.
     */
    public static CouncilsSessionsResponse.Data session;
    /**
     * This instance's session, set in setViews and read by the snapshot listener and onResume.
     */
    private CouncilsSessionsResponse.Data ownSession;
    /**
     * Push extra "type": "member" maps to role 2 in onLoadFinished, and any other value maps to
     * role 1.
     */
    String memberType;
    /**
     * Session and council ids from push extras; a missing extra reads as 0, which makes onCreate
     * leave the screen.
     */
    int sid,cid;

    @Override
    protected void attachBaseContext(Context newBase) {
        // The ViewPump wrapper lets the Calligraphy interceptor set up in onCreate apply fonts to
        // views inflated through this context.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));

    }

    /**
     * Builds two categories with ordering 1 for topics and 2 for members and sorts them with
     * CatsComparator. For Arabic the list is reversed so the tabs read right to left, and the
     * pager then selects the last page, which is the first entry of the sorted order. Example: two
     * entries, reversed, so item 1 is selected.
     */
    private void setTabs() {
        ArrayList<ViewPagerCategory> viewPagerCategories = new ArrayList<ViewPagerCategory>();

        ViewPagerCategory cat3 = new ViewPagerCategory();
        cat3.setValue(getString(R.string.topics));
        cat3.setOrdering(1);
        viewPagerCategories.add(cat3);

        ViewPagerCategory cat1 = new ViewPagerCategory();
        cat1.setValue(getString(R.string.members));
        cat1.setOrdering(2);
        viewPagerCategories.add(cat1);

        Collections.sort(viewPagerCategories, new CatsComparator());

        if (PrefManager.readLanguage(this).equalsIgnoreCase("ar")) {
            Collections.reverse(viewPagerCategories);
        }

        SessionsDetailsPagerAdapter adapter = new SessionsDetailsPagerAdapter(getSupportFragmentManager(), SessionsDetailsActivityTabs.this, viewPagerCategories);
        viewPager.setAdapter(adapter);

        if (PrefManager.readLanguage(this).equalsIgnoreCase("ar")) {
            viewPager.setCurrentItem(viewPagerCategories.size() - 1);
        }

        // Applies the app font to the tab titles, which the adapter has just supplied.
        Utils.setCustomFont(this, tabLayout);

    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when participation is hidden or setViews never ran; removing it stops snapshot
        // callbacks from touching this screen's views.
        if (fcmListener != null) {
            fcmListener.remove();
        }
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Puts this instance's session back into the static field, since another instance may have
        // replaced it while this one was paused.
        if (ownSession != null) {
            session = ownSession;
        }
        // Any exception from the action bar lookup or the title is printed and ignored, so the
        // title is simply not set.
        try {
            getSupportActionBar().setTitle(getString(R.string.sessions_details));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sessions_main_fragment);
        ButterKnife.bind(this);
        utils = new Utils();
        App.setLocal(SessionsDetailsActivityTabs.this);
        App.setLanguage(SessionsDetailsActivityTabs.this);


        try {
            // Clears every notification this app has posted, including the push that may have
            // opened this screen.
            NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.cancelAll();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Sets the global default font: ElMessiri for "en", DroidKufi for any other language. This
        // affects views inflated after this call.
        if (PrefManager.readLanguage(SessionsDetailsActivityTabs.this).equals("en")) {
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


        // The locale is only switched on API 24 and above; "ar" stays Arabic and every other value
        // becomes English.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (PrefManager.readLanguage(SessionsDetailsActivityTabs.this).equals("ar")) {

                LocaleHelper.setLocale(SessionsDetailsActivityTabs.this, "ar");

            } else {
                LocaleHelper.setLocale(SessionsDetailsActivityTabs.this, "en");
            }
        }

        viewPager = (NonSwipeableViewPager) findViewById(R.id.viewpager);

        tabLayout = (TabLayout) findViewById(R.id.sliding_tabs);
        // The tabs follow the pager, so their titles appear once setTabs gives the pager an
        // adapter.
        tabLayout.setupWithViewPager(viewPager);

        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        currentUserId = String.valueOf(PrefManager.getUserId(SessionsDetailsActivityTabs.this));

        // Cleared so a session left by an earlier screen is never shown when the extras are
        // missing.
        session = null;

        // Three launch paths. The "session" extra, put by start, draws the views at once. The
        // "sessionID" extra, put by startPush, loads the session first. With neither, the screen
        // closes.
        if (getIntent().hasExtra("session"))
        {
            session = (CouncilsSessionsResponse.Data) getIntent().getSerializableExtra("session");

            setViews();
        }
        else if (getIntent().hasExtra("sessionID"))
        {
            if (PrefManager.isUserLoggedIn(this)){
                // The stored token is placed on ApiClient before the loader makes its request.
                ApiClient.userToken=PrefManager.getUserToken(this);
            }
            cid=getIntent().getIntExtra("councilID",0);
            sid=getIntent().getIntExtra("sessionID",0);
            memberType=getIntent().getStringExtra("type");

            // Both ids must be non-zero. For example, a push with councilID 0 closes the screen
            // before any loading starts.
            if (cid!=0 && sid!=0){
                // Loader id 265; onCreateLoader builds a SessionsLoader for cid, and
                // onLoadFinished picks out sid.
                getSupportLoaderManager().initLoader(265, null, this);
            }else {
                onBackPressed();
            }


        }
        else
            {
                onBackPressed();
            }


    }

    /**
     * Needs session to be non-null. ownSession is copied first so the listener and onResume use
     * this instance's session. The button and counter start hidden and become visible only through
     * initFBStatus(2) or the listener.
     */
    private void setViews(){

        ownSession = session;
        setTabs();


        try {
            fbInterventions.setVisibility(View.GONE);
            intervNumber.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // When participation is hidden, no button state is set and no listener is registered.
        if (session.isHideParticipate()){
            try {
                fbInterventions.setVisibility(View.GONE);
                intervNumber.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else {


            // Role 1 keeps the button hidden, because initFBStatus(1) does not change visibility;
            // the listener shows it once requests exist. Other roles see the button at once.
            if (session.getRole_id() == 1) {
                this.initFBStatus(1);
            } else {
                this.initFBStatus(2);
            }

            this.listenOnAllRequestsOnThisSeesion();

        }
    }


    /**
     * Role 1 opens the interventions screen for this session; any other role files its own
     * request.
     */
    @OnClick(R.id.fb_interventions)
    public void onViewClicked() {
        if (session.getRole_id() == 1) {

            IntervensionsActivity.start(SessionsDetailsActivityTabs.this, session);
        } else {

            requestIntervension();
        }
    }

    //    firestore functions
    private void requestIntervension() {
        // Returns without doing anything while the user already has a request, which is shown as
        // pending, accepted or rejected.
        if (!canSendInterv)
            return;

        // New requests start at state 2, which the listener draws as pending. They are added with
        // a generated id under councils/councils-{council}/session-{session}; for example council
        // 7 and session 12 give councils/councils-7/session-12.
        IntervensionMember request = new IntervensionMember();
        request.setState(2);
        request.setUserId(PrefManager.getUserId(SessionsDetailsActivityTabs.this));
        request.setUserName(PrefManager.getUsername(SessionsDetailsActivityTabs.this));

        FirebaseFirestore.getInstance().collection("councils").document("councils-" + session.getCouncil_id()).collection("session-" + session.getSessionId())
                .add(request).addOnSuccessListener(new OnSuccessListener<DocumentReference>() {
            @Override
            public void onSuccess(DocumentReference documentReference) {
                // Keeps the new document's reference, shows pending at once without waiting for
                // the listener, then notifies the server with state 0.
                currentDocument = documentReference;
                updateFBStatusMember(1);
                SessionsDetailsActivityTabs.this.sendIntervPush(session.getCouncil_id(), session.getSessionId(), 0);

            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {

            }
        });
    }

    /**
     * Returns the button to its "can request" look and hides the status label. Case 1 draws the
     * icon white on the primary colour. Case 2 also shows the button, hides the counter, and tints
     * the icon with colorselectdrawer.
     */
    private void initFBStatus(int member) {
        canSendInterv = true;
        intervStatus.setVisibility(View.INVISIBLE);

        switch (member) {
            case 1:
                Drawable res = this.getResources().getDrawable(R.drawable.interv_member);
                res.setColorFilter(new PorterDuffColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.MULTIPLY));
                fbInterventions.setImageDrawable(res);
                fbInterventions.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorPrimary)));
                break;

            case 2:
                try {
                    fbInterventions.setVisibility(View.VISIBLE);
                    intervNumber.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }


                Drawable resx = this.getResources().getDrawable(R.drawable.interv_member);
                resx.setColorFilter(new PorterDuffColorFilter(getResources().getColor(R.color.colorselectdrawer), PorterDuff.Mode.MULTIPLY));
                intervStatus.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                fbInterventions.setImageDrawable(resx);
                fbInterventions.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorPrimary)));
                break;
        }
    }

    /**
     * Locks out new requests and shows the user's request state: 1 is pending in blue, 2 is
     * accepted in the primary colour, 3 is rejected in red. The status label and button background
     * are grey-blue in all three cases. Any other value only sets the lock.
     */
    private void updateFBStatusMember(int state) {
        canSendInterv = false;
        switch (state) {
            case 1:
                Drawable res = this.getResources().getDrawable(R.drawable.interv_member);
                res.setColorFilter(new PorterDuffColorFilter(getResources().getColor(R.color.blue), PorterDuff.Mode.MULTIPLY));
                fbInterventions.setImageDrawable(res);
                intervStatus.setText(getResources().getString(R.string.pending));
                intervStatus.setVisibility(View.VISIBLE);
                intervStatus.setBackgroundColor(getResources().getColor(R.color.md_blue_grey_200));
                fbInterventions.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.md_blue_grey_200)));
                break;
            case 2:
                Drawable res2 = this.getResources().getDrawable(R.drawable.interv_member);
                res2.setColorFilter(new PorterDuffColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.MULTIPLY));
                fbInterventions.setImageDrawable(res2);
                intervStatus.setText(getResources().getString(R.string.accepted));
                intervStatus.setVisibility(View.VISIBLE);
                intervStatus.setBackgroundColor(getResources().getColor(R.color.md_blue_grey_200));
                fbInterventions.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.md_blue_grey_200)));
                break;
            case 3:
                Drawable res3 = this.getResources().getDrawable(R.drawable.interv_member);
                res3.setColorFilter(new PorterDuffColorFilter(getResources().getColor(R.color.red), PorterDuff.Mode.MULTIPLY));
                fbInterventions.setImageDrawable(res3);
                intervStatus.setText(getResources().getString(R.string.rejected));
                intervStatus.setVisibility(View.VISIBLE);
                intervStatus.setBackgroundColor(getResources().getColor(R.color.md_blue_grey_200));
                fbInterventions.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.md_blue_grey_200)));
                break;
        }

    }

    /**
     * The registration is kept in fcmListener and removed in onDestroy. Callbacks touch the views
     * and this screen's session after each snapshot.
     */
    private void listenOnAllRequestsOnThisSeesion() {
        // Runs on every change to the session's request collection. For role 1 it shows the
        // request count. For other roles it finds the current user's document and draws its state,
        // and any exception inside is printed and dropped.
        fcmListener = FirebaseFirestore.getInstance().collection("councils").document("councils-" + session.getCouncil_id()).collection("session-" + session.getSessionId())
                .addSnapshotListener(new EventListener<QuerySnapshot>() {
                    @Override
                    public void onEvent(@Nullable QuerySnapshot snapshots,
                                        @Nullable FirebaseFirestoreException e) {
                        try {
                            // Reads ownSession rather than the static session, which another
                            // instance may have replaced.
                            if (ownSession.getRole_id() == 1) {
                                if (snapshots.getDocuments().isEmpty()) {
                                    try {
                                        fbInterventions.setVisibility(View.GONE);
                                        intervNumber.setVisibility(View.GONE);
                                    } catch (Exception e2) {
                                        e2.printStackTrace();
                                    }
                                } else {
                                    try {
                                        fbInterventions.setVisibility(View.VISIBLE);
                                        intervNumber.setVisibility(View.VISIBLE);
                                        // The counter shows the number of request documents; for
                                        // example, three requests display "3".
                                        intervNumber.setText(String.valueOf(snapshots.getDocuments().size()));
                                    } catch (Exception e2) {
                                        e2.printStackTrace();
                                    }
                                }
                            } else {
                                if (snapshots.getDocuments().isEmpty()) {
                                    initFBStatus(2);
                                } else {
                                    boolean found = false;
                                    for (int i = 0; i < snapshots.getDocuments().size(); i++) {
                                        // Only the first document whose userId matches is used,
                                        // because the loop stops at the break below.
                                        if (snapshots.getDocuments().get(i).getData().get("userId").toString()
                                                .equals(currentUserId)) {
                                            found = true;

                                            // Stored states map onto the display cases in a
                                            // different order: 1 shows accepted, 2 shows pending,
                                            // 3 shows rejected. Example: "1" parses to 1 and calls
                                            // updateFBStatusMember(2), the accepted look. Other
                                            // values leave the button as it was.
                                            int state = Integer.valueOf(snapshots.getDocuments().get(i).getData().get("state").toString());
                                            switch (state) {
                                                case 1:
                                                    updateFBStatusMember(2);
                                                    break;
                                                case 2:
                                                    updateFBStatusMember(1);
                                                    break;
                                                case 3:
                                                    updateFBStatusMember(3);
                                                    break;
                                            }
                                            break;
                                        }
                                    }
                                    // No request from this user, for example after one is deleted,
                                    // so the button becomes requestable again.
                                    if (!found) {
                                        initFBStatus(2);
                                    }
                                }
                            }

                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                    }


                });
    }


    /**
     * Writes state as the string "1"; the listener reads state through toString, so it parses
     * either a string or a number.
     */
    private void updateIntervension(String id) {
        FirebaseFirestore.getInstance().collection("councils").document("councils-" + session.getCouncil_id())
                .collection("session-" + session.getSessionId())
                .document(id).update("state", "1")
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                    }
                }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {

            }
        });
    }

    /**
     * Queues the push call with the council, session, state and stored user id. Only the response
     * code and message are used: both go to checkTokenValidation, with a null message when the
     * body or its message is missing. Network failures are only printed.
     */
    public  void sendIntervPush(int councilId,
                                       int sessionId,
                                       int state)
    {
        Call<IntervensionsPushResponse> call = ApiClient.getClientCouncils().create(ApiInterface.class).intervensionPushAdmin(councilId, sessionId, state,PrefManager.getUserId(SessionsDetailsActivityTabs.this));
        call.enqueue(new Callback<IntervensionsPushResponse>() {
            @Override
            public void onResponse(Call<IntervensionsPushResponse> call, Response<IntervensionsPushResponse> response)
            {


                if (response.body() == null || response.body().getMessage() == null) {
                    Utils utils=new Utils();

                    utils.checkTokenValidation(response.code(),null);

                } else {

                    Utils utils=new Utils();
                    utils.checkTokenValidation(response.code(),response.body().getMessage());
                }

                    IntervensionsPushResponse data = response.body();

            }

            @Override
            public void onFailure(Call<IntervensionsPushResponse> call, Throwable t) {

                t.printStackTrace();
            }
        });

    }

    /**
     * Puts the whole session as a Serializable extra, which takes the first branch in onCreate.
     */
    public static void start(Context ctx, CouncilsSessionsResponse.Data session) {
        Intent starter = new Intent(ctx, SessionsDetailsActivityTabs.class);
        starter.putExtra("session", session);
        ctx.startActivity(starter);
    }

    /**
     * Puts only ids and a member type; onCreate then loads the session through the loader.
     */
    public static  void startPush(Context context,int councilID,int sessionID,String type)
    {
        Intent starter = new Intent(context, SessionsDetailsActivityTabs.class);
        starter.putExtra("councilID", councilID);
        starter.putExtra("sessionID",sessionID);
        starter.putExtra("type",type);

        context.startActivity(starter);
    }

    @NonNull
    @Override
    public Loader<ArrayList<CouncilsSessionsResponse.Data>> onCreateLoader(int i, @Nullable Bundle bundle) {
        // The loader is built for council cid only; onLoadFinished matches the session against
        // sid.
        return new SessionsLoader(SessionsDetailsActivityTabs.this,cid);
    }

    @Override
    public void onLoadFinished(@NonNull Loader<ArrayList<CouncilsSessionsResponse.Data>> loader, ArrayList<CouncilsSessionsResponse.Data> data) {

        // No sessions for the council, so there is nothing to show and the screen closes.
        if (data==null || data.isEmpty()){
            onBackPressed();
        }else {


            for (int i=0;i<data.size();i++){
                if (data.get(i).getSessionId()==sid){

                    // The role is taken from the push type rather than from the loaded data:
                    // "member" gives 2, anything else gives 1.
                    int role=memberType.equals("member")?2:1;

                    // Copies the loaded session, using sid, cid and the derived role in place of
                    // the loaded values.
                    session = new CouncilsSessionsResponse.Data(data.get(i).getSessionStatusId(),data.get(i).getSessionClosed(),data.get(i).getEditDate(),data.get(i).getEditUser(),data.get(i).getEntryDate(),data.get(i).getEntryUser(),data.get(i).getSessionDate(),data.get(i).getTitle(),sid,data.get(i).getDescription(),data.get(i).getSessionDuration(),data.get(i).getParticipatetime(),cid,role,data.get(i).isAllowAttendance());
                    setViews();

                }
            }


        }

    }

    /**
     * Nothing held from the loader's data needs releasing.
     */
    @Override
    public void onLoaderReset(@NonNull Loader<ArrayList<CouncilsSessionsResponse.Data>> loader) {

    }

}
