/*
 * Acts as the app's main screen: it hosts a navigation drawer and a content fragment, and picks
 * the drawer variant, drawer side and font from the stored language and user group. On creation it
 * starts Firebase and Crashlytics, reads the analytics tracker, and, for a logged-in user, fetches
 * the current semester and permissions and reports the push token. A connectivity receiver,
 * registered only between onResume and onPause, restarts loaders that read attendance and council
 * attendance saved offline; each loaded entry is sent to the server and its local rows are deleted
 * after the server accepts it. Any reply with HTTP 406 calls unregisterFCM, except for two fixed
 * login IDs; that call wipes the session and relaunches the activity logged out. The static result
 * and counter fields are shared with other code, and result must hold a drawer before
 * onBackPressed or setUserDataNavDrawer run, because this class never assigns it.
 */
package uqu.edu.sa.activities;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.bumptech.glide.Glide;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.mikepenz.materialdrawer.Drawer;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uqu.edu.sa.APIHandler.ApiClient;
import uqu.edu.sa.APIHandler.ApiInterface;
import uqu.edu.sa.APIHandler.Response.CouncilSessionMembersResponse;
import uqu.edu.sa.APIHandler.Response.CouncilSessionPostMember;
import uqu.edu.sa.APIHandler.Response.UnregisterFirebaseTokenResponse;
import uqu.edu.sa.APIHandler.Response.UpdateDeviceTokenResponse;
import uqu.edu.sa.APIHandler.ResponseOracle.AttendanceOperationResponse;
import uqu.edu.sa.APIHandler.ResponseOracle.CurrentSemesterResponse;
import uqu.edu.sa.APIHandler.ResponseOracle.PermissionsResponse;
import uqu.edu.sa.Model.AttenanceOperationItem;
import uqu.edu.sa.Model.AttendanceCoursesItem;
import uqu.edu.sa.Model.AttendanceEntyDateOfflineItem;
import uqu.edu.sa.Model.AttendanceStudentItem;
import uqu.edu.sa.Model.SessionMemeber;
import uqu.edu.sa.Model.SessionOfflineMember;
import uqu.edu.sa.Model.lectureItem;
import uqu.edu.sa.R;
import uqu.edu.sa.database.DatabaseHelper;
import uqu.edu.sa.fragment.HomeFragment;
import uqu.edu.sa.fragment.MainNewsFragment;
import uqu.edu.sa.loader.AttendanceSavedOfflineLoader;
import uqu.edu.sa.loader.AttendanceSavedofflineStudentsLoader;
import uqu.edu.sa.loader.CouncilSessionMembersOfflineLoader;
import uqu.edu.sa.utils.App;
import uqu.edu.sa.utils.Constant;
import uqu.edu.sa.utils.NetworkUtil;
import uqu.edu.sa.utils.PrefManager;
import uqu.edu.sa.utils.Utils;

/**
 * Extends AppCompatActivity so the toolbar can become the support action bar and so the
 * offline-sync loaders can come from getSupportLoaderManager.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Set in onCreate from the application's default tracker and read in onResume, so lifecycle
     * order guarantees it is assigned before any screen hit is sent.
     */
    private static Tracker mTracker;
    /**
     * Holds whichever MainActivity instance was created last, assigned at the start of onCreate.
     */
    public static Context globalContext;
    private static final String TAG = "MainActivity";
    /**
     * Stays null until other code assigns a drawer; onBackPressed and setUserDataNavDrawer
     * dereference it without a null check.
     */
    public static Drawer result = null;
    /**
     * Badge view in the drawer header, assigned in setUserDataNavDrawer; the static
     * setNotifCounter writes to it, and any exception there, including a null badge, is swallowed.
     */
    public static TextView counter;
    private Bundle savedInstance;
    /**
     * True during the 3000 ms window after the first back press on a start screen;
     * closeConfirmation finishes the activity if a second press arrives while it is still true.
     */
    private boolean doubleBackToExitPressedOnce;
    Toolbar toolbar;
    NetworkChangeReceiver receiver;
    IntentFilter intentFilter;
    /**
     * Device serial used as the device identifier in both the token update call and the token
     * unregister call.
     */
    String serial = Build.SERIAL;
    /**
     * First id used for the attendance loader; each connectivity event uses the current value and
     * then adds one, so the first event uses 100, the next 101, and so on.
     */
    int loaderid = 100;

    public MainActivity() {
    }

    public static MainActivity newInstance() {
        return new MainActivity();
    }

    /**
     * Launches a fresh MainActivity from any context; clearAllUserData calls it after
     * finishAffinity to rebuild the screen in the logged-out state.
     */
    public static void start(Context activity) {
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.globalContext = MainActivity.this;
        this.savedInstance = savedInstanceState;
        Context sCallbackContext = this.getApplicationContext();
        // Firebase is initialized before the Crashlytics instance is used on the next line and
        // again in createCrashlyticsReport.
        FirebaseApp.initializeApp(this);
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
        // Obtain the shared Tracker instance.
        App application = (App) getApplication();
        mTracker = application.getDefaultTracker();
        //setting language
        App.setLocal(MainActivity.this);
        // Locale and language are applied before setContentView, so the inflated layout resolves
        // strings and direction for the chosen language.
        App.setLanguage(MainActivity.this);
        setContentView(R.layout.activity_main);

        //init
        intentFilter = new IntentFilter();
        // The receiver is created here but only registered in onResume, so connectivity events
        // reach it only while the screen is in the foreground.
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        receiver = new NetworkChangeReceiver();
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        //checking for init user
        if (PrefManager.isUserLoggedIn(this)) {
            // Favourite-service keys are prepared only for a logged-in user.
            PrefManager.initFavServicesKeys(this);
        }
        //init nav drawer
        setNavigationDrawer(savedInstanceState);
        createCrashlyticsReport();

        // ViewPump configuration is process-wide and is rebuilt on each creation. Only the exact
        // value "en" gets the first font; any other stored language, including an unset or unknown
        // one, gets the second.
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
        // Semester and permission lookups need a session token, so they are skipped for guests;
        // their results are written to preferences asynchronously.
        if (PrefManager.isUserLoggedIn(this)) {
            getCurrentSemester();
            getPermission();
        }

        // Token retrieval is asynchronous; a failed task returns early, so nothing is stored or
        // sent.
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                    @Override
                    public void onComplete(Task<InstanceIdResult> task) {
                        if (!task.isSuccessful()) {
                            return;
                        }
                        // Get new Instance ID token

                        try {
                            String token = task.getResult().getToken();

                            // An empty token is not stored, but for a logged-in user
                            // updateDeviceToken is still called with whatever token came back.
                            if (!token.isEmpty()) {
                                PrefManager.saveFirebaseToken(getApplicationContext(), token);
                            }
                            if (PrefManager.isUserLoggedIn(getApplicationContext())) {
                                updateDeviceToken(token);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });


    }

    private void subscribeToTopic() {
        FirebaseMessaging.getInstance().subscribeToTopic("DemoTopic")
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                        task.isSuccessful();
                    }
                });
    }

    /**
     * Attaches identifying keys to crash reports: the user ID, the login ID, and the name in the
     * current language ("en" uses the English name, anything else the Arabic one). The device IP
     * key is added for guests too, but only when getIPAddress finds an address.
     */
    private void createCrashlyticsReport() {
        FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
        if (PrefManager.isUserLoggedIn(this)) {
            crashlytics.setUserId(String.valueOf(PrefManager.getUserId(this)));
            crashlytics.setCustomKey("User Email", PrefManager.getUserEmailId(this));
            if (PrefManager.readLanguage(this).equals("en")) {
                crashlytics.setCustomKey("User Name", PrefManager.getUsername(this));
            } else {
                crashlytics.setCustomKey("User Name", PrefManager.getUsernameAR(this));
            }
        }

        // getIPAddress returns "" when no non-loopback IPv4 address exists, so no empty IP key is
        // recorded. Note that it walks the interfaces twice here.
        if (!getIPAddress().equals("")) {
            crashlytics.setCustomKey("Device IP", getIPAddress());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        //unregistering receiver
        unregisterReceiver(receiver);
    }

    @Override
    protected void onResume() {
        // Registering on each resume re-enables the offline sync triggers in
        // NetworkChangeReceiver, and a screen-view hit is sent on every resume, not only on first
        // creation.
        super.onResume();
        //registering receiver
        registerReceiver(receiver, intentFilter);
        // Set screen name.
        mTracker.setScreenName("MainActivity Screen " );
        // Send a screen view.
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());

    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onBackPressed() {

        if (result.isDrawerOpen()) {
            result.closeDrawer();
        } else {
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.main_content);
            if (PrefManager.isUserLoggedIn(this)) {
                if (fragment instanceof HomeFragment) {
                    closeConfirmation();
                } else {
                    // Popping with a null name and POP_BACK_STACK_INCLUSIVE removes every
                    // back-stack entry. Back from a deeply nested screen therefore lands directly
                    // on the home fragment instead of going back one step.
                    getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    getSupportFragmentManager().beginTransaction().replace(R.id.main_content, new HomeFragment()).commit();
                    result.setSelectionAtPosition(1);
                }
            } else {
                if (fragment instanceof MainNewsFragment) {
                    closeConfirmation();
                } else {
                    getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    getSupportFragmentManager().beginTransaction().replace(R.id.main_content, new MainNewsFragment()).commit();
                    // Both start screens are the first item, drawer position 1 (the header is 0).
                    result.setSelectionAtPosition(1);
                }
            }
        }
    }

    /**
     * The first press sets the flag, shows a toast and posts a reset 3000 ms later on the main
     * thread. For example, presses at 0 s and 2 s finish the activity; presses at 0 s and 4 s
     * count as two first presses, because the flag was already reset.
     */
    void closeConfirmation() {
        if (doubleBackToExitPressedOnce) {
            finish();
        } else {
            this.doubleBackToExitPressedOnce = true;
            Toast.makeText(this, getString(R.string.press_back_again), Toast.LENGTH_SHORT).show();

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    doubleBackToExitPressedOnce = false;
                }
            }, 3000);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (v != null && v instanceof EditText) {
                Rect r = new Rect();
                v.getGlobalVisibleRect(r);
                // Raw coordinates are used because getGlobalVisibleRect gives the field's
                // rectangle in window-level coordinates, not coordinates local to the view.
                int rawX = (int) ev.getRawX();
                int rawY = (int) ev.getRawY();
                if (!r.contains(rawX, rawY)) {
                    v.clearFocus();
                    hideKeyboard(v);
                }
            }
        }

        return super.dispatchTouchEvent(ev);
    }

    /**
     * Hides the soft keyboard shown for the given view.
     */
    public void hideKeyboard(View v) {
        InputMethodManager inputMethodManager = (InputMethodManager)
                getSystemService(INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    /**
     * Accepts the count as text. Values above 999 are shown as "999", and zero or negative values
     * hide the badge; for example "1500" shows "999" visibly, while "0" sets "0" and hides it.
     * Non-numeric text throws at the first parse, before setText, so the badge keeps its previous
     * text.
     */
    public static void setNotifCounter(String counter1) {
        try {
            if (Integer.parseInt(counter1) > 999) {
                counter1 = "999";
            }
            counter.setText(counter1);
            String temp = counter1;
            if (Integer.valueOf(temp) <= 0) {
                counter.setVisibility(View.GONE);
            } else {
                counter.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
        }

    }

    /**
     * Builds the avatar URL from the first three characters of the user ID as a folder segment
     * plus the login ID as the file name; for example, user ID 4412345 gives segment "441". IDs
     * shorter than three characters throw StringIndexOutOfBoundsException here. A missing image
     * falls back to the logo.
     */
    private void setUserImage(ImageView image) {
        String imgUrl = "https://drive.university.example/up/avatar/" + String.valueOf(PrefManager.getUserId(this)).substring(0, 3) + "/"+
                PrefManager.getUserEmailId(this)+".png" ;
        Glide.with(image.getContext())
                .load(imgUrl)
                .placeholder(R.drawable.logo_2)
                .error(R.drawable.logo_2)
                .dontAnimate()
                .into(image);
    }

    /**
     * Chooses the drawer side from the language: "ar" opens from END and every other value from
     * START. It then chooses the drawer type from the stored group string. Employee and Contractor
     * share the employee drawer. Students in group ids 4, 5 or 6 get the HE student drawer, and
     * other students the plain one. Guests get the generic drawer.
     */
    private void setNavigationDrawer(Bundle savedInstanceState) {
        Constant constants = new Constant();
        String idd = PrefManager.getUserGroup(this);
        int id = -1;
        if (PrefManager.isUserLoggedIn(this)) {
            // The stored session token is copied into ApiClient before any request in onCreate
            // runs, because every later API call in this class happens after this method returns.
            ApiClient.userToken = PrefManager.getUserToken(this);

        }
        if (PrefManager.readLanguage(this).equals("ar")) {
            if (PrefManager.isUserLoggedIn(this)) {
                switch (idd) {
                    case "Employee":
                        id = 0;
                        break;
                    case "Contractor":
                        id = 1;
                        break;
                    case "Student":
                        id = 2;
                        break;
                    case "Instructor":
                        id = 3;
                        break;
                    // An unrecognised group leaves id at -1, which matches no case in the next
                    // switch. In that case no drawer is built here, and result keeps whatever
                    // value it had before.
                    default:
                        id = -1;
                        break;

                }
                switch (id) {
                    case 0:
                        constants.setEmployeeDrawer(this, toolbar, Gravity.END);
                        break;
                    case 1:
                        constants.setEmployeeDrawer(this, toolbar, Gravity.END);
                        break;

                    case 2:
                        if (PrefManager.getUserGroupId(this) == 4 || PrefManager.getUserGroupId(this) == 5 || PrefManager.getUserGroupId(this) == 6) {

                            constants.setHEStudentDrawer(this, toolbar, Gravity.END, savedInstanceState);
                        } else {
                            constants.setStudentDrawer(this, toolbar, Gravity.END, savedInstanceState);
                        }
                        break;

                    case 3:
                        constants.setInstructorDrawer(this, toolbar, Gravity.END, savedInstanceState);
                        break;

                }
            } else {
                constants.setDrawer(this, toolbar, Gravity.END);
            }
        } else {
            if (PrefManager.isUserLoggedIn(this)) {
                switch (idd) {
                    case "Employee":
                        id = 0;
                        break;
                    case "Contractor":
                        id = 1;
                        break;
                    case "Student":
                        id = 2;
                        break;
                    case "Instructor":
                        id = 3;
                        break;
                    default:
                        id = -1;
                        break;

                }
                switch (id) {
                    case 0:
                        constants.setEmployeeDrawer(this, toolbar, Gravity.START);
                        break;
                    case 1:
                        constants.setEmployeeDrawer(this, toolbar, Gravity.START);
                        break;

                    case 2:
                        if (PrefManager.getUserGroupId(this) == 4 || PrefManager.getUserGroupId(this) == 5 || PrefManager.getUserGroupId(this) == 6) {

                            constants.setHEStudentDrawer(this, toolbar, Gravity.START, savedInstanceState);
                        } else {
                            constants.setStudentDrawer(this, toolbar, Gravity.START, savedInstanceState);
                        }
                        break;

                    case 3:
                        constants.setInstructorDrawer(this, toolbar, Gravity.START, savedInstanceState);
                        break;
                }
            } else {
                constants.setDrawer(this, toolbar, Gravity.START);
            }
        }
        //setting user data
        try {
            // A failure while filling the header is printed rather than rethrown, so the initial
            // fragment below is still shown.
            setUserDataNavDrawer(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        //first requested fragment
        if (savedInstanceState == null) {
            if (PrefManager.isUserLoggedIn(this)) {
                constants.setRequestedFragment(this, new HomeFragment());
            } else {
                constants.setRequestedFragment(this, new MainNewsFragment());
            }
        }
    }

    /**
     * Asks the notification server to drop this device's token and serial, then clears the session
     * whatever the outcome: on a reply, on a failure, or immediately when there is no network.
     */
    private void unregisterFCM() {
        if (Utils.isNetworkConnected()) {

            ApiInterface api = ApiClient.getClientNotificationServer().create(ApiInterface.class);
            Call<UnregisterFirebaseTokenResponse> call = api.unregisterFireBaseToken(PrefManager.getFirebaseToken(this), serial);
            call.enqueue(new Callback<UnregisterFirebaseTokenResponse>() {
                @Override
                public void onResponse(Call<UnregisterFirebaseTokenResponse> call, retrofit2.Response<UnregisterFirebaseTokenResponse> response) {
                    clearAllUserData();
                }

                @Override
                public void onFailure(Call<UnregisterFirebaseTokenResponse> call, Throwable t) {
                    t.printStackTrace();
                    clearAllUserData();
                }
            });
        } else {
            clearAllUserData();
        }
    }

    /**
     * Each cached client field in ApiClient is nulled and the stored session values are reset, so
     * no later request from these fields carries the old token. Several 406 replies can each reach
     * this method, but after the first one isFinishing() is true, so the task is closed and
     * restarted only once.
     */
    void clearAllUserData() {
        ApiClient.retrofitNotif = null;
        ApiClient.retrofit = null;
        ApiClient.retrofitDev = null;
        ApiClient.retrofitDevToken = null;
        ApiClient.retrofitoracel = null;
        ApiClient.retrofitords = null;
        ApiClient.retrofitCouncils = null;
        ApiClient.retrofitEjada = null;
        PrefManager.setUserLoggedIn(this, false);
        PrefManager.setUserId(this, 0);
        PrefManager.setUserToken(this, "");
        PrefManager.setUserCard(this, "");
        PrefManager.clearUserServices(this);
        ApiClient.userToken = "";
        if (!isFinishing()) {
            finishAffinity();
            start(this);
        }
    }

    /**
     * Fills the drawer header from preferences, so result must already hold a drawer. The badge
     * field is assigned before setNotifCounter runs, so the stored count is applied to the new
     * view. For a logged-in user it shows the name, faculty, avatar and group label; for a guest
     * it shows only the not-logged-in image.
     */
    void setUserDataNavDrawer(Context context) {

        // Set data regarding to user

        View view = result.getHeader();
        LinearLayout lin_loginedUserData = view.findViewById(R.id.lin_loginedUserData);
        TextView username = view.findViewById(R.id.username);
        ImageView img_loginedUser = view.findViewById(R.id.img_loginedUser);
        ImageView img_notLogin = view.findViewById(R.id.img_notLogin);
        TextView uqutitle = view.findViewById(R.id.uqutitle);
        TextView user_faculty = view.findViewById(R.id.user_faculty);
        TextView user_group = view.findViewById(R.id.user_group);
        RelativeLayout rel_editBtn = view.findViewById(R.id.rel_editBtn);
        counter = (TextView) view.findViewById(R.id.view_alert_count_textview);
        setNotifCounter(PrefManager.getNotifCount(this));
        final RelativeLayout notificationsbtn = (RelativeLayout) view.findViewById(R.id.notificationsbtn);
        notificationsbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NotificationsActivity.start(MainActivity.this);

            }
        });
        rel_editBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The login ID replaces the {USERNAME} placeholder in the profile edit address,
                // which then opens in an external browser.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://university.example/Profile/{USERNAME}/edit".replace("{USERNAME}", PrefManager.getUserEmailId(MainActivity.this))));
                startActivity(browserIntent);
            }
        });
        if (PrefManager.isUserLoggedIn(context)) {
            img_notLogin.setVisibility(View.GONE);
            lin_loginedUserData.setVisibility(View.VISIBLE);
            img_loginedUser.setVisibility(View.VISIBLE);
            notificationsbtn.setVisibility(View.VISIBLE);
            rel_editBtn.setVisibility(View.VISIBLE);
            setUserImage(img_loginedUser);
            if (PrefManager.readLanguage(this).equals("ar")) {
                username.setText(PrefManager.getUsernameAR(this));
                user_faculty.setText(PrefManager.getUserFacAR(this));
            } else {
                username.setText(PrefManager.getUsername(this));
                user_faculty.setText(PrefManager.getUserFac(this));
            }
            String idd = PrefManager.getUserGroup(this);
            int id = -1;
            switch (idd) {
                case "Employee":
                    id = 0;
                    break;
                case "Contractor":
                    id = 1;
                    break;
                case "Student":
                    id = 2;
                    break;
                case "Instructor":
                    id = 3;
                    break;
                default:
                    id = -1;
                    break;

            }
            // Employee and Contractor both show the employee label; an unknown group matches no
            // case and leaves the label text unchanged.
            switch (id) {

                case 0:
                    user_group.setText(getResources().getString(R.string.employee));
                    break;
                case 1:
                    user_group.setText(getResources().getString(R.string.employee));
                    break;
                case 2:
                    user_group.setText(getResources().getString(R.string.student));
                    break;
                case 3:
                    user_group.setText(getResources().getString(R.string.instructor));
                    break;

            }

        } else {
            lin_loginedUserData.setVisibility(View.GONE);
            img_loginedUser.setVisibility(View.GONE);
            img_notLogin.setVisibility(View.VISIBLE);
            notificationsbtn.setVisibility(View.GONE);
            rel_editBtn.setVisibility(View.GONE);
        }


    }

    /**
     * Stores the first element's current semester as text when the body's status is "success". A
     * null body, an empty list or a different status is swallowed by the catch, and a network
     * failure is ignored. getSavedOperation later parses this stored value as an integer.
     */
    private void getCurrentSemester() {
        ApiInterface api = ApiClient.getClientOracle().create(ApiInterface.class);

        Call<CurrentSemesterResponse> call = api.getCurrentSemester();
        call.enqueue(new Callback<CurrentSemesterResponse>() {
            @Override
            public void onResponse(Call<CurrentSemesterResponse> call, retrofit2.Response<CurrentSemesterResponse> response) {
                // The 406 check runs before isSuccessful. A 406 is not a 2xx code, so after
                // unregistering nothing else in this callback runs.
                if (response.code() == 406) {
                    if (!PrefManager.getUserEmailId(MainActivity.this).equals("sampleuser1")
                            && !PrefManager.getUserEmailId(MainActivity.this).equals("sampleuser2"))
                        unregisterFCM();
                }
                if (response.isSuccessful()) {
                    try {
                        CurrentSemesterResponse item = response.body();
                        if (item.getStatus().equals("success")) {
                            PrefManager.setUserSemester(MainActivity.this
                                    , String.valueOf(item.getData().get(0).getCurrSem()));
                        }
                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public void onFailure(Call<CurrentSemesterResponse> call, Throwable t) {
            }
        });
    }

    /**
     * On a "success" status it stores the instructor and department flags and also saves the whole
     * response as JSON through Gson. Every other outcome sets both flags to false: a different
     * status, an exception, a non-2xx code or a network failure. In those cases the previously
     * saved permission JSON is left in place.
     */
    private void getPermission() {
        ApiInterface api = ApiClient.getClientNotificationServer().create(ApiInterface.class);

        Call<PermissionsResponse> call = api.getPermissions();
        call.enqueue(new Callback<PermissionsResponse>() {
            @Override
            public void onResponse(Call<PermissionsResponse> call, retrofit2.Response<PermissionsResponse> response) {
                if (response.code() == 406) {
                    if (!PrefManager.getUserEmailId(MainActivity.this).equals("sampleuser1")
                            && !PrefManager.getUserEmailId(MainActivity.this).equals("sampleuser2"))
                        unregisterFCM();
                }
                if (response.isSuccessful()) {
                    try {
                        PermissionsResponse item = response.body();
                        if (item.getStatus().equals("success")) {
                            PrefManager.setIsInstructor(MainActivity.this, item.getData().getIsInstructor());
                            PrefManager.setIsDept(MainActivity.this, item.getData().getIsDept());

                            Gson gson = new Gson();
                            PermissionsResponse response1 = item;
                            String jsonResponse = gson.toJson(response1);
                            PrefManager.setUserPerm(MainActivity.this, jsonResponse);

                        } else {
                            PrefManager.setIsInstructor(MainActivity.this, false);
                            PrefManager.setIsDept(MainActivity.this, false);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        PrefManager.setIsInstructor(MainActivity.this, false);
                        PrefManager.setIsDept(MainActivity.this, false);
                    }
                } else {
                    PrefManager.setIsInstructor(MainActivity.this, false);
                    PrefManager.setIsDept(MainActivity.this, false);
                }

            }

            @Override
            public void onFailure(Call<PermissionsResponse> call, Throwable t) {
                t.printStackTrace();
                PrefManager.setIsInstructor(MainActivity.this, false);
                PrefManager.setIsDept(MainActivity.this, false);
            }
        });
    }

    // Custom method to determine whether a service is running
    private boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Declared as an inner class so it can reach this activity's loader manager and counters. Any
     * connectivity status other than "NOT_CONNECT" starts a sync. Attendance uses restartLoader
     * with a new id each time, so each event queries the local store again.
     */
    public class NetworkChangeReceiver extends BroadcastReceiver {
        Context mContext;


        @Override
        public void onReceive(Context context, Intent intent) {
            mContext = context;
            String status = NetworkUtil.getConnectivityStatusString(context);

            if (!status.equals("NOT_CONNECT")) {
                getSupportLoaderManager().restartLoader(loaderid, null, new LoaderACallbacks());
                loaderid++;
                if (PrefManager.isUserLoggedIn(MainActivity.this)) {
                    // initLoader with the fixed id 301 creates the council loader only the first
                    // time. Later events reuse the existing loader and deliver its last result
                    // rather than querying again.
                    getSupportLoaderManager().initLoader(301, null, new SessionMembersOffline());
                }
            }

        }
    }

    /**
     * Sends one saved attendance entry to the server, with the user ID, the stored semester, the
     * course keys and the language. The stored semester must parse as an integer, or
     * Integer.valueOf throws before the request is made. The local row is deleted only when the
     * first payload status is "success"; any other reply leaves it in place for the next
     * connectivity event.
     */
    private void getSavedOperation(AttendanceEntyDateOfflineItem attendanceEntyDateItem, AttenanceOperationItem data) {
        ApiInterface apiService = ApiClient.getClientOracle().create(ApiInterface.class);


        Call<AttendanceOperationResponse> call = apiService.getAttendanceOperation(PrefManager.getUserId(MainActivity.this), Integer.valueOf(PrefManager.getUserSemester(MainActivity.this)), attendanceEntyDateItem.getCampus_no(),
                attendanceEntyDateItem.getCourse_no(), attendanceEntyDateItem.getCourse_edition(), attendanceEntyDateItem.getActivity_code(), attendanceEntyDateItem.getSection(), data, PrefManager.readLanguage(this));
        call.enqueue(new Callback<AttendanceOperationResponse>() {
            @Override
            public void onResponse(Call<AttendanceOperationResponse> call, retrofit2.Response<AttendanceOperationResponse> response) {
                if (response.code() == 406) {
                    if (!PrefManager.getUserEmailId(MainActivity.this).equals("sampleuser1")
                            && !PrefManager.getUserEmailId(MainActivity.this).equals("sampleuser2"))
                        unregisterFCM();
                }
                AttendanceOperationResponse item = response.body();
                if (response.isSuccessful()) {
                    try {

                        if (item.getPayload().get(0).getStatus().equals("success")) {
                            // LoaderStudentCallbacks always sets a one-element time-code list, so
                            // in practice the deletion depends only on the payload status.
                            if (data.getLectureItem().getTime_codes() != null) {
                                DatabaseHelper db = new DatabaseHelper(App.getContext());
                                db.delete_Attendance_entry_date_offline(PrefManager.getUserId(MainActivity.this), attendanceEntyDateItem.getWeek_no(), attendanceEntyDateItem.getTime_code()
                                        , attendanceEntyDateItem.getDay_code(), attendanceEntyDateItem.getCampus_no(),
                                        attendanceEntyDateItem.getCourse_no(), attendanceEntyDateItem.getCourse_edition(), attendanceEntyDateItem.getActivity_code(),
                                        attendanceEntyDateItem.getSection(), PrefManager.readLanguage(MainActivity.this));
                            }

                        }


                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

            }

            @Override
            public void onFailure(Call<AttendanceOperationResponse> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    /**
     * Reports the push token together with the OS release, serial, model and brand. Only a 406
     * reply is acted on, and a network failure is just printed.
     */
    private void updateDeviceToken(String token) {
        ApiInterface api = ApiClient.getClientNotificationServer().create(ApiInterface.class);

        Call<UpdateDeviceTokenResponse> call = api.updateDeviceToken(token, Build.VERSION.RELEASE, serial, Build.MODEL, Build.BRAND);
        call.enqueue(new Callback<UpdateDeviceTokenResponse>() {
            @Override
            public void onResponse(Call<UpdateDeviceTokenResponse> call, retrofit2.Response<UpdateDeviceTokenResponse> response) {
                if (response.code() == 406) {
                    if (!PrefManager.getUserEmailId(MainActivity.this).equals("sampleuser1")
                            && !PrefManager.getUserEmailId(MainActivity.this).equals("sampleuser2"))
                        unregisterFCM();
                } else if (response.isSuccessful()) {

                }
            }

            @Override
            public void onFailure(Call<UpdateDeviceTokenResponse> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    /**
     * Receives every saved offline attendance entry and starts one student loader per entry, with
     * ids counting up from 11; for example, three entries use loaders 11, 12 and 13. restartLoader
     * is used so that a reused id gets a new loader that captures the current entry rather than an
     * older one.
     */
    public class LoaderACallbacks implements LoaderManager.LoaderCallbacks<ArrayList<AttendanceEntyDateOfflineItem>> {
        @Override
        public Loader<ArrayList<AttendanceEntyDateOfflineItem>> onCreateLoader(int i, Bundle bundle) {
            return new AttendanceSavedOfflineLoader(MainActivity.this);
        }

        @Override
        public void onLoadFinished(Loader<ArrayList<AttendanceEntyDateOfflineItem>> loader, ArrayList<AttendanceEntyDateOfflineItem> attendanceEntyDateItems) {

            if (attendanceEntyDateItems != null) {
                int id = 11;
                for (int i = 0; i < attendanceEntyDateItems.size(); i++) {
                    MainActivity.this.getSupportLoaderManager().restartLoader(id, null,
                            new LoaderStudentCallbacks(attendanceEntyDateItems.get(i)));
                    id++;
                }
            }


        }

        @Override
        public void onLoaderReset(Loader<ArrayList<AttendanceEntyDateOfflineItem>> loader) {
        }
    }

    /**
     * Each instance captures one saved entry. onCreateLoader turns the entry's course keys into a
     * course item and loads the students saved for the entry's week, day and time code.
     */
    public class LoaderStudentCallbacks implements LoaderManager.LoaderCallbacks<ArrayList<AttendanceStudentItem>> {
        AttendanceEntyDateOfflineItem attendanceEntyDateItem;

        private LoaderStudentCallbacks(AttendanceEntyDateOfflineItem attendanceEntyDateItem) {
            this.attendanceEntyDateItem = attendanceEntyDateItem;
        }

        @Override
        public Loader<ArrayList<AttendanceStudentItem>> onCreateLoader(int i, Bundle bundle) {
            AttendanceCoursesItem data = new AttendanceCoursesItem();
            data.setCourse_no(attendanceEntyDateItem.getCourse_no());
            data.setCourse_edition(attendanceEntyDateItem.getCourse_edition());
            data.setActivity_code(attendanceEntyDateItem.getActivity_code());
            data.setSection(attendanceEntyDateItem.getSection());
            data.setCampus_no(attendanceEntyDateItem.getCampus_no());
            return new AttendanceSavedofflineStudentsLoader(MainActivity.this, data, attendanceEntyDateItem.getWeek_no(), attendanceEntyDateItem.getDay_code(), attendanceEntyDateItem.getTime_code());
        }

        @Override
        public void onLoadFinished(Loader<ArrayList<AttendanceStudentItem>> loader, ArrayList<AttendanceStudentItem> items) {
            lectureItem lectureitem = new lectureItem();
            List<Integer> list = new ArrayList<>();
            // The entry's single time code is parsed to an Integer; a non-numeric code throws
            // NumberFormatException here.
            list.add(Integer.valueOf(attendanceEntyDateItem.getTime_code()));
            lectureitem.setDay_code(attendanceEntyDateItem.getDay_code());
            lectureitem.setWeek_no(attendanceEntyDateItem.getWeek_no());
            lectureitem.setTime_codes(list);
            if (items != null) {
                // The lecture date is taken from the first student row; when the list is null the
                // date stays unset, and the operation is still sent with a null student list.
                lectureitem.setLecture_date(items.get(0).getLecture_date());
            }
            AttenanceOperationItem data = new AttenanceOperationItem();
            data.setLectureItem(lectureitem);
            data.setAttendanceStudentItem(items);
            getSavedOperation(attendanceEntyDateItem, data);
        }

        @Override
        public void onLoaderReset(Loader<ArrayList<AttendanceStudentItem>> loader) {

        }
    }

    /**
     * Loads all council members saved offline and groups them by council and session. It queries
     * the server for the last-update time of the first row's session only, and when that check
     * passes it sends every group.
     */
    public class SessionMembersOffline implements LoaderManager.LoaderCallbacks<ArrayList<SessionOfflineMember>> {

        @Override
        public Loader<ArrayList<SessionOfflineMember>> onCreateLoader(int id, Bundle args) {
            return new CouncilSessionMembersOfflineLoader(MainActivity.this);
        }

        @Override
        public void onLoadFinished(Loader<ArrayList<SessionOfflineMember>> loader, ArrayList<SessionOfflineMember> data) {
            try {
                if (data != null && !data.isEmpty()) {
                    for (int i = 0; i < data.size(); i++) {

                    }

                    try {
                        Map<String, ArrayList<SessionOfflineMember>> offlineSessionsMembers = initOfflineSessionsMembers(data);
                        getMembers(data.get(0).getCouncil_id(),
                                data.get(0).getSession_id(), offlineSessionsMembers);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        @Override
        public void onLoaderReset(Loader<ArrayList<SessionOfflineMember>> loader) {

        }

        void getMembers(int council_id, int session_id, Map<String, ArrayList<SessionOfflineMember>> offlineSessionsMembers) {
            ApiInterface api = ApiClient.getClientCouncils().create(ApiInterface.class);
            Call<CouncilSessionMembersResponse> call = api.getCouncilSessionMembers(council_id, session_id, PrefManager.readLanguage(MainActivity.this));

            call.enqueue(new Callback<CouncilSessionMembersResponse>() {

                @Override
                public void onResponse(Call<CouncilSessionMembersResponse> call, retrofit2.Response<CouncilSessionMembersResponse> response) {
                    if (response.code() == 406) {
                        if (!PrefManager.getUserEmailId(MainActivity.this).equals("sampleuser1")
                                && !PrefManager.getUserEmailId(MainActivity.this).equals("sampleuser2"))
                            unregisterFCM();
                    }
                    CouncilSessionMembersResponse item = response.body();

                    if (response.isSuccessful()) {
                        try {

                            // This council server reports success as "succeed", not as the
                            // "success" used by the other endpoints in this class.
                            if (item.getStatus().equals("succeed")) {
                                if (item.getLastupdate() != null && !item.getLastupdate().isEmpty()) {

                                    // The current time is formatted and then parsed back, which
                                    // drops the milliseconds. Both dates are read in the device's
                                    // default time zone. Groups are sent only when now is strictly
                                    // after the server's lastupdate. If the server string fails to
                                    // parse, date2 stays as the moment created just above, and the
                                    // truncated date1 is not after it, so nothing is sent.
                                    SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
                                    String systemDate = inputFormat.format(new Date());

                                    // Parse the string
                                    Date date1 = new Date();
                                    Date date2 = new Date();

                                    try {
                                        if (systemDate != null) {
                                            date1 = inputFormat.parse(systemDate);
                                        }
                                        date2 = inputFormat.parse(item.getLastupdate());
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }

                                    // After method used to compare dates
                                    //return true if the date1 is after date2
                                    if (date1.after(date2)) {
                                        sendOfflineAttendance(offlineSessionsMembers);
                                    }


                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }


                }

                @Override
                public void onFailure(Call<CouncilSessionMembersResponse> call, Throwable t) {
                    t.printStackTrace();
                }
            });
        }

        /**
         * Groups rows under a "council-session" key while keeping the row order inside each group.
         * For example, rows for (3,7), (3,7) and (3,8) produce "3-7" with two rows and "3-8" with
         * one. HashMap gives no fixed order across groups.
         */
        private Map<String, ArrayList<SessionOfflineMember>> initOfflineSessionsMembers(ArrayList<SessionOfflineMember> data) throws Exception {
            Map<String, ArrayList<SessionOfflineMember>> offlineSessionsMembers = new HashMap<>();
            for (int i = 0; i < data.size(); i++) {
                String key = String.valueOf(data.get(i).getCouncil_id() + "-" + data.get(i).getSession_id());
                if (offlineSessionsMembers.containsKey(key)) {
                    offlineSessionsMembers.get(key).add(data.get(i));
                } else {
                    ArrayList<SessionOfflineMember> data1 = new ArrayList<>();
                    data1.add(data.get(i));
                    offlineSessionsMembers.put(key, data1);
                }
            }

            return offlineSessionsMembers;
        }

        /**
         * Splits each key back into its two ids, for example "3-7" into 3 and 7, posts that group,
         * and removes the entry, so the map is empty when the loop ends.
         */
        void sendOfflineAttendance(Map mapOfflineMembers) {
            Iterator it = mapOfflineMembers.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry pair = (Map.Entry) it.next();
                String principal = pair.getKey().toString();
                String[] idArray = principal.split("-");
                createOfflineSessionMember(Integer.valueOf(idArray[0]), Integer.valueOf(idArray[1]), (ArrayList<SessionOfflineMember>) pair.getValue());
                it.remove();
            }
        }

        //Build Array of SessionMemeber and Send to Server
        void createOfflineSessionMember(int council_id, int session_id, ArrayList<SessionOfflineMember> array) {
            ArrayList<SessionMemeber> data = new ArrayList<>();

            try {
                for (int i = 0; i < array.size(); i++) {
                    SessionMemeber item = new SessionMemeber();
                    item.setEmployeeID(array.get(i).getEmp_id());
                    item.setAttend(array.get(i).getAttend());
                    data.add(item);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            MainActivity.this.postMembers(council_id, session_id, data);
        }
    }

    /**
     * Any 2xx reply whose status can be read deletes the local rows for this session and council;
     * note the argument order is session first, then council. A null body throws inside the try,
     * and a network failure is only printed, so in both cases the rows stay for the next sync.
     */
    void postMembers(int council_id, int session_id, ArrayList<SessionMemeber> data) {
        ApiInterface api = ApiClient.getClientCouncils().create(ApiInterface.class);
        Call<CouncilSessionPostMember> call = api.postCouncilSessionMembers(council_id, session_id, data);

        call.enqueue(new Callback<CouncilSessionPostMember>() {

            @Override
            public void onResponse(Call<CouncilSessionPostMember> call, Response<CouncilSessionPostMember> response) {
                if (response.code() == 406) {
                    if (!PrefManager.getUserEmailId(MainActivity.this).equals("sampleuser1")
                            && !PrefManager.getUserEmailId(MainActivity.this).equals("sampleuser2"))
                        unregisterFCM();
                }
                CouncilSessionPostMember item = response.body();

                if (response.isSuccessful()) {
                    try {
                        if (item.getStatus().equals("succeed")) {
                            DatabaseHelper db = new DatabaseHelper(App.getContext());
                            db.deleteSessionMembersOffline(session_id, council_id);

                        } else {
                            DatabaseHelper db = new DatabaseHelper(App.getContext());
                            db.deleteSessionMembersOffline(session_id, council_id);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }


            }

            @Override
            public void onFailure(Call<CouncilSessionPostMember> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    /**
     * Walks every network interface and returns the first non-loopback address whose text has no
     * colon, which is an IPv4 address; IPv6 addresses are skipped. If no such address exists, or
     * if enumeration throws or returns null, it returns "".
     */
    public String getIPAddress() {
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {

                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress()) {
                        String ip = inetAddress.getHostAddress();

                        boolean isIPv4 = ip.indexOf(':') < 0;

                        if (isIPv4) {
                            return ip;
                        }
                    }
                }
            }
        } catch (Exception ex) {
        }
        return "";
    }
}
