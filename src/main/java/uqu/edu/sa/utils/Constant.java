/*
 * Holds app-wide constants and builds the MaterialDrawer side menu that MainActivity shows, with
 * one builder per kind of menu: setDrawer, setInstructorDrawer, setHEStudentDrawer,
 * setStudentDrawer and setEmployeeDrawer. Each builder applies the stored locale through App,
 * picks a login or logout label from PrefManager's logged-in flag, and stores the built Drawer in
 * the static MainActivity.result. Each builder also attaches a click listener that maps an item's
 * numeric identifier to a fragment, placed into R.id.main_content through setRequestedFragment, or
 * to an activity start or a browser intent. Identifiers follow one scheme: single digits for
 * top-level entries, 20, 30 and 40 for the expandable groups, and 2xxx, 3xxx and 4xxx for their
 * children. Confirming logout calls unregisterFCM, which sends an asynchronous unregister request,
 * clears the session in PrefManager and ApiClient, and restarts MainActivity.
 */
package uqu.edu.sa.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.DrawerBuilder;
import com.mikepenz.materialdrawer.holder.BadgeStyle;
import com.mikepenz.materialdrawer.holder.DimenHolder;
import com.mikepenz.materialdrawer.model.ExpandableDrawerItem;
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem;
import com.mikepenz.materialdrawer.model.SecondaryDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uqu.edu.sa.APIHandler.ApiClient;
import uqu.edu.sa.APIHandler.ApiInterface;
import uqu.edu.sa.APIHandler.Response.UnregisterFirebaseTokenResponse;
import uqu.edu.sa.R;
import uqu.edu.sa.activities.LoginActivity;
import uqu.edu.sa.activities.MainActivity;
import uqu.edu.sa.activities.SendNotificationsActivityTabs;
import uqu.edu.sa.features.Councils.mvp.ui.activity.CouncilsActivityTabs;
import uqu.edu.sa.features.FacultiesInfo.mvp.ui.activity.FacultiesInfoActivity;
import uqu.edu.sa.features.StudentAbsence.mvp.ui.fragment.StudentAbsenceFragment;
import uqu.edu.sa.features.StudentCard.mvp.ui.activity.StudentCardActivity;
import uqu.edu.sa.features.StudyPlan.mvp.ui.activity.StudyPlanActivity;
import uqu.edu.sa.features.marksChange.mvvm.views.Fragments.MainMarksChangeFragment;
import uqu.edu.sa.features.renewalOfContracts.mvvm.views.fragments.RenewalContractRequestFragment;
import uqu.edu.sa.features.universityCalendar.view.UniversityCalendarFragment;
import uqu.edu.sa.fragment.AboutAppFragment;
import uqu.edu.sa.fragment.AbsenceFragment;
import uqu.edu.sa.fragment.AcademicChangesFragment;
import uqu.edu.sa.fragment.AttendanceFragment;
import uqu.edu.sa.fragment.AttendanceStudentsReportsFragment;
import uqu.edu.sa.fragment.ClaimsFragment;
import uqu.edu.sa.fragment.ClearanceRequestFragment;
import uqu.edu.sa.fragment.ContantUsFragment;
import uqu.edu.sa.fragment.CoursesEvaluationsFragment;
import uqu.edu.sa.fragment.DefCertFragment;
import uqu.edu.sa.fragment.ExploreTransactionsFragment;
import uqu.edu.sa.fragment.GPAFragment;
import uqu.edu.sa.fragment.HEAllowancesFragment;
import uqu.edu.sa.fragment.HolidaysServicesFragment;
import uqu.edu.sa.fragment.HomeFragment;
import uqu.edu.sa.fragment.InstructorCouncilsFragment;
import uqu.edu.sa.fragment.InstructorsEvaluationFragment;
import uqu.edu.sa.fragment.LeavingFragment;
import uqu.edu.sa.fragment.LocationFragment;
import uqu.edu.sa.fragment.MainAboutUQUFragment;
import uqu.edu.sa.fragment.MainBenefitsFragment;
import uqu.edu.sa.fragment.MainEventsFragment;
import uqu.edu.sa.fragment.MainInstructorAcademicProfileFragment;
import uqu.edu.sa.fragment.MainInstructorSupervisingReport;
import uqu.edu.sa.fragment.MainNewsFragment;
import uqu.edu.sa.fragment.MainStudentAcademicProfileFragment;
import uqu.edu.sa.fragment.MainStudentSupervisingReport;
import uqu.edu.sa.fragment.MainStudyPlanFragment;
import uqu.edu.sa.fragment.MarksCoursesFragment;
import uqu.edu.sa.fragment.OrganizationsFragment;
import uqu.edu.sa.fragment.PunishmentFragment;
import uqu.edu.sa.fragment.RewardsFragment;
import uqu.edu.sa.fragment.SalariesFragment;
import uqu.edu.sa.fragment.ScheduleFragment;
import uqu.edu.sa.fragment.ScientificMessagesFragment;
import uqu.edu.sa.fragment.SearchInWebFragment;
import uqu.edu.sa.fragment.SettingFragment;
import uqu.edu.sa.fragment.SpecialtyChangesFragment;
import uqu.edu.sa.fragment.StudentOfferedCoursesFragment;
import uqu.edu.sa.fragment.TravelPermissionsFragment;
import uqu.edu.sa.fragment.UQUSocietyFragment;
import uqu.edu.sa.fragment.WhoSenderFragment;

/**
 * A plain, non-final class that mixes static constants and a static dialog helper with instance
 * methods. Callers therefore need a Constant instance to build a drawer, but can show the login
 * prompt without one. The class keeps no instance fields, so any instance behaves the same and can
 * be created freshly for each build.
 */
public class Constant {

    /**
     * Boolean To show or hide all Logs
     */
    public static final boolean SHOW_LOG = false;
    /**
     * The width of the QR code image.
     */
    public static final int qr_width = 300;
    /**
     * The height of the QR code image.
     */
    public static final int qr_height = 300;
    /**
     * students and groups are the arguments handed to UQUSocietyFragment.newInstance by every
     * listener: identifier 2001 passes students (1) and identifier 2008 passes groups (2). The
     * three fields after them continue the same sequence with 3, 4 and 5. Changing one of these
     * values changes the argument the fragment receives for the matching menu entry.
     */
    public static final int students = 1;
    public static final int groups = 2;
    public static final int filters = 3;
    public static final int societyPeople = 4;
    public static final int phones = 5;
    /**
     * The value matches the broadcast action string the Android platform uses for connectivity
     * changes. Receivers or intent filters built from this constant therefore match that system
     * broadcast by its exact text, so the literal must not be altered.
     */
    public static final String CONNECTIVITY_ACTION = "android.net.conn.CONNECTIVITY_CHANGE";
    /**
     * These three are plain string tokens. Any code that stores them or compares them relies on
     * their exact values, not on the field names, so editing a value changes behaviour wherever
     * those strings are matched.
     */
    public static final String NOT_CONNECT = "NOT_CONNECT";
    public static final String CONNECT_TO_WIFI = "WIFI";
    public static final String CONNECT_TO_MOBILE = "MOBILE";

    /**
     * Static helper that asks the user to log in. It builds an AppCompat AlertDialog on the given
     * context, so the context must carry an AppCompat theme, which in practice means an activity
     * such as MainActivity. The negative button gets a null listener, so it only dismisses the
     * dialog. setDrawer calls this for each guarded entry, and setEmployeeDrawer calls it for the
     * councils entry.
     */
    public static void showLoginAlert(Context context) {
        new AlertDialog.Builder(context)
                .setMessage(R.string.continue_to_login)
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    // This runs only when the positive button is pressed. Any other way of closing
                    // the dialog, such as the no button or tapping outside, leaves the user on the
                    // current screen with nothing launched.
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // The anonymous listener captures the method's context parameter, which is
                        // effectively final. The same context that showed the dialog is therefore
                        // the one used to start LoginActivity.
                        LoginActivity.start(context);
                    }
                })
                .setNegativeButton(android.R.string.no, null).show();
    }

    /**
     * Builds the drawer whose entries need no role. It has news, events, a general-services group
     * with ten children, academic and managerial groups with no children, about, settings, and the
     * login/logout entry. The listener still handles many 3xxx and 4xxx identifiers, guarding each
     * behind PrefManager.isUserLoggedIn. The type argument is passed unchanged to
     * withDrawerGravity, so it decides which edge the drawer slides from. Because the drawer is
     * rebuilt from scratch, calling this after login or logout is what refreshes the menu's label.
     */
    public void setDrawer(final MainActivity mainActivity, Toolbar toolbar, int type) {
        try {
            // The locale and language are applied before the builder runs, so text resolved during
            // and after the build follows the stored language setting. Any exception from these
            // two calls is printed and swallowed, so a failure here never stops the drawer from
            // being built; it only leaves the previous language in place.
            App.setLocal(mainActivity);
            App.setLanguage(mainActivity);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Example: with no logged-in user this yields R.string.login, so item 8 reads as the login
        // label; once logged in, it yields R.string.logout. The value is computed once per build
        // and captured by the click listener below. The logout branch later re-reads this same
        // int, not the current preference, to decide which path to take.
        int loginMenuResource = (!PrefManager.isUserLoggedIn(mainActivity)) ? (R.string.login) : (R.string.logout);

        // The assignment replaces whatever Drawer MainActivity.result held before. Only the most
        // recently built menu stays reachable through that static field, and every builder in this
        // class writes to it. The builder chain closes with withCloseOnClick(true) and
        // withShowDrawerOnFirstLaunch(false), so the drawer does not open by itself on first
        // launch and closes after a click that the listener does not consume.
        MainActivity.result = new DrawerBuilder()
                .withActivity(mainActivity)
                .withHeader(R.layout.nav_header)
                .withHeaderHeight(DimenHolder.fromResource(R.dimen.nav_header_height))
                .withToolbar(toolbar)
                .addDrawerItems(
                        new PrimaryDrawerItem().withName(R.string.news).withIcon(R.drawable.news).withIdentifier(2)
                                .withBadgeStyle(new BadgeStyle().withTextColor(Color.WHITE).withColorRes(R.color.md_red_700)),
                        new PrimaryDrawerItem().withName(R.string.events).withIcon(R.drawable.event).withIdentifier(3),
                        new ExpandableDrawerItem().withName(R.string.general_services).withIcon(R.drawable.general_services).withIdentifier(20).withSelectable(false)
                                .withSubItems(
                                        new SecondaryDrawerItem().withName(R.string.uqu_society).withLevel(2).withIdentifier(2001),
                                        new SecondaryDrawerItem().withName(R.string.graduates).withLevel(2).withIdentifier(2008),
                                        new SecondaryDrawerItem().withName(R.string.locations).withLevel(2).withIdentifier(2002),
                                        new SecondaryDrawerItem().withName(R.string.contact_us).withLevel(2).withIdentifier(2003),
                                        new SecondaryDrawerItem().withName(R.string.Explore_transactions).withLevel(2).withIdentifier(2004),
                                        new SecondaryDrawerItem().withName(R.string.claims).withLevel(2).withIdentifier(2006),
                                        new SecondaryDrawerItem().withName(R.string.who_sender).withLevel(2).withIdentifier(2005),
                                        new SecondaryDrawerItem().withName(R.string.study_plans).withLevel(2).withIdentifier(2007),
                                        new SecondaryDrawerItem().withName(R.string.search_in_university_website).withLevel(2).withIdentifier(2022),
                                        new SecondaryDrawerItem().withName(R.string.organizations).withLevel(2).withIdentifier(2023)

                                ),
                        new ExpandableDrawerItem().withName(R.string.academic_services).withIcon(R.drawable.academic_services).withIdentifier(30).withSelectable(false)
                                .withSubItems(
                                ),
                        new ExpandableDrawerItem().withName(R.string.managerial_services).withIcon(R.drawable.managerial_services).withIdentifier(40).withSelectable(false)
                                .withSubItems(
                                ),
                        new PrimaryDrawerItem().withName(R.string.about_UQU).withIcon(R.drawable.ic_about).withIdentifier(5),
                        new PrimaryDrawerItem().withName(R.string.settings).withIcon(R.drawable.ic_settings).withIdentifier(7),
                        new PrimaryDrawerItem().withName(loginMenuResource).withIcon(R.drawable.ic_logout).withIdentifier(8))
                .withOnDrawerItemClickListener(new Drawer.OnDrawerItemClickListener() {
                    // One listener serves the whole menu, including group headers and child items.
                    // It branches on drawerItem.getIdentifier(). Each identifier appears in at
                    // most one branch of this chain, so the order of the branches does not change
                    // which action runs. Adding a new item requires both an item with a fresh
                    // identifier in addItems and a matching branch here.
                    @Override
                    public boolean onItemClick(View view, int position, IDrawerItem drawerItem) {
                        // The guard keeps getIdentifier from being called on a null item. A null
                        // item falls straight through to the return at the end of the listener, so
                        // the drawer still closes.
                        if (drawerItem != null) {
                            if (drawerItem.getIdentifier() == 1) {
                                HomeFragment homeFragment = new HomeFragment();
                                // Identifier 1 is handled inline rather than through
                                // setRequestedFragment. It uses commit(), which throws
                                // IllegalStateException if the activity has already saved its
                                // state, whereas setRequestedFragment uses
                                // commitAllowingStateLoss. Both place the fragment in
                                // R.id.main_content and add the transaction to the back stack.
                                mainActivity.getSupportFragmentManager().beginTransaction().replace(R.id.main_content, homeFragment).addToBackStack(null).commit();

                            } else if (drawerItem.getIdentifier() == 2) {
                                MainNewsFragment mainNewsFragment = new MainNewsFragment();
                                // Goes through setRequestedFragment, so the news fragment replaces
                                // the current content and pressing back returns to the previous
                                // screen.
                                setRequestedFragment(mainActivity, mainNewsFragment);
                            } else if (drawerItem.getIdentifier() == 30) {
                                // Identifiers 30 and 40 are the academic and managerial group
                                // headers. A logged-out user gets the login prompt. A logged-in
                                // user gets withEnabled(true) on the clicked header itself, which
                                // marks the header model as enabled without opening any screen.
                                if (!PrefManager.isUserLoggedIn(mainActivity)) {
                                    showLoginAlert(mainActivity);
                                } else {
                                    drawerItem.withEnabled(true);
                                }
                            } else if (drawerItem.getIdentifier() == 40) {
                                if (!PrefManager.isUserLoggedIn(mainActivity)) {
                                    showLoginAlert(mainActivity);
                                } else {
                                    drawerItem.withEnabled(true);
                                }
                            } else if (drawerItem.getIdentifier() == 2001) {
                                // Both UQUSocietyFragment entries share one fragment class and
                                // differ only in the argument. 2001 passes students (1) and 2008
                                // passes groups (2), matching the two general-services children
                                // that carry those identifiers.
                                setRequestedFragment(mainActivity, UQUSocietyFragment.newInstance(students));
                            } else if (drawerItem.getIdentifier() == 2008) {
                                setRequestedFragment(mainActivity, UQUSocietyFragment.newInstance(groups));
                            } else if (drawerItem.getIdentifier() == 2002) {
                                setRequestedFragment(mainActivity, new LocationFragment());
                            } else if (drawerItem.getIdentifier() == 2003) {
                                setRequestedFragment(mainActivity, new ContantUsFragment());
                            } else if (drawerItem.getIdentifier() == 2004) {
                                setRequestedFragment(mainActivity, new ExploreTransactionsFragment());
                            } else if (drawerItem.getIdentifier() == 2006) {
                                setRequestedFragment(mainActivity, new ClaimsFragment());
                            } else if (drawerItem.getIdentifier() == 2007) {
                                // Unlike the fragment entries, this starts a separate activity
                                // through StudyPlanActivity.start, so the fragment back stack of
                                // MainActivity is left untouched and back returns from that
                                // activity to the drawer screen.
                                StudyPlanActivity.start(mainActivity);

                            } else if (drawerItem.getIdentifier() == 2020) {
                                setRequestedFragment(mainActivity, new UniversityCalendarFragment());
                            } else if (drawerItem.getIdentifier() == 2021) {
                                FacultiesInfoActivity.start(mainActivity);
                            } else if (drawerItem.getIdentifier() == 2022) {
                                setRequestedFragment(mainActivity, new SearchInWebFragment());
                            } else if (drawerItem.getIdentifier() == 2023) {
                                setRequestedFragment(mainActivity, new OrganizationsFragment());
                            } else if (drawerItem.getIdentifier() == 2005) {
                                setRequestedFragment(mainActivity, new WhoSenderFragment());
                            } else if (drawerItem.getIdentifier() == 3001) {
                                // Every academic (3xxx) and managerial (4xxx) branch in this
                                // listener follows the same guard. A logged-out user sees
                                // showLoginAlert and nothing opens; a logged-in user gets the
                                // fragment. The login state is read fresh from PrefManager on each
                                // click, not taken from the label captured at build time.
                                if (!PrefManager.isUserLoggedIn(mainActivity)) {
                                    showLoginAlert(mainActivity);
                                } else {
                                    setRequestedFragment(mainActivity, new ScheduleFragment());
                                }
                            } else if (drawerItem.getIdentifier() == 3002) {
                                if (!PrefManager.isUserLoggedIn(mainActivity)) {
                                    showLoginAlert(mainActivity);
                                } else {
                                    // In this listener 3002 opens the instructor variant of the
                                    // academic profile. The student builders map the same
                                    // identifier to MainStudentAcademicProfileFragment, so the
                                    // screen shown depends on which builder created the drawer.
                                    setRequestedFragment(mainActivity, new MainInstructorAcademicProfileFragment());
                                }
                            } else if (drawerItem.getIdentifier() == 3003) {
                                // For 3003 the only effect is the login prompt when logged out; a
                                // logged-in click performs no action and simply lets the drawer
                                // close.
                                if (!PrefManager.isUserLoggedIn(mainActivity)) {
                                    showLoginAlert(mainActivity);
                                }
                            } else if (drawerItem.getIdentifier() == 3004) {
                                if (!PrefManager.isUserLoggedIn(mainActivity)) {
                                    showLoginAlert(mainActivity);
                                } else {
                                    setRequestedFragment(mainActivity, new ScientificMessagesFragment());
                                }
                            } else if (drawerItem.getIdentifier() == 3005) {
                                if (!PrefManager.isUserLoggedIn(mainActivity)) {
                                    showLoginAlert(mainActivity);
                                } else {
                                    setRequestedFragment(mainActivity, new MainStudyPlanFragment());
                                }
                            } else if (drawerItem.getIdentifier() == 3006) {
                                if (!PrefManager.isUserLoggedIn(mainActivity)) {
                                    showLoginAlert(mainActivity);
                                } else {
                                    setRequestedFragment(mainActivity, new StudentOfferedCoursesFragment());
                                }
                            } else if (drawerItem.getIdentifier() == 3007) {
                                // 3007 behaves like 3003 in this listener: a login prompt when
                                // logged out and no action otherwise. The role-specific builders
                                // map 3007 to their own supervising-report fragments instead.
                                if (!PrefManager.isUserLoggedIn(mainActivity)) {
                                    showLoginAlert(mainActivity);
                                }
                            } else if (drawerItem.getIdentifier() == 3008) {
                                if (!PrefManager.isUserLoggedIn(mainActivity)) {
                                    showLoginAlert(mainActivity);
                                } else {
                                    setRequestedFragment(mainActivity, new AcademicChangesFragment());
                                }
                            } else if (drawerItem.getIdentifier() == 3009) {
                                if (!PrefManager.isUserLoggedIn(mainActivity)) {
                                    showLoginAlert(mainActivity);
                                } else {
                                    setRequestedFragment(mainActivity, new SpecialtyChangesFragment());
                                }
                            } else if (drawerItem.getIdentifier() == 3010) {
                                if (!PrefManager.isUserLoggedIn(mainActivity)) {
                                    showLoginAlert(mainActivity);
                                } else {
                                    setRequestedFragment(mainActivity, new PunishmentFragment());
                                }
                            } else if (drawerItem.getIdentifier() == 3011) {
                                if (!PrefManager.isUserLoggedIn(mainActivity)) {
                                    showLoginAlert(mainActivity);
                                } else {
                                    // Each guarded branch builds a new fragment instance on every
                                    // click, so re-selecting an entry replaces the current screen
                                    // with a fresh copy and adds another back-stack entry rather
                                    // than reusing the one already shown.
                                    setRequestedFragment(mainActivity, new GPAFragment());
                                }
                            } else if (drawerItem.getIdentifier() == 4001) {
                                if (!PrefManager.isUserLoggedIn(mainActivity)) {
                                    showLoginAlert(mainActivity);
                                } else {
                                    setRequestedFragment(mainActivity, new SalariesFragment());
                                }
                            } else if (drawerItem.getIdentifier() == 4010) {
                                if (!PrefManager.isUserLoggedIn(mainActivity)) {
                                    showLoginAlert(mainActivity);
                                } else {
                                    // In this listener 4010 opens InstructorCouncilsFragment
                                    // inside MainActivity. setInstructorDrawer and
                                    // setEmployeeDrawer map the same identifier to
                                    // CouncilsActivityTabs, a separate activity.
                                    setRequestedFragment(mainActivity, new InstructorCouncilsFragment());
                                }
                            } else if (drawerItem.getIdentifier() == 4002) {
                                if (!PrefManager.isUserLoggedIn(mainActivity)) {
                                    showLoginAlert(mainActivity);
                                } else {
                                    // 4002 and 4020 both open HEAllowancesFragment here, and the
                                    // same pairing is repeated in every other listener in this
                                    // class.
                                    setRequestedFragment(mainActivity, new HEAllowancesFragment());
                                }
                            } else if (drawerItem.getIdentifier() == 4003) {
                                if (!PrefManager.isUserLoggedIn(mainActivity)) {
                                    showLoginAlert(mainActivity);
                                } else {
                                    setRequestedFragment(mainActivity, new MainBenefitsFragment());
                                }
                            } else if (drawerItem.getIdentifier() == 4004) {
                                if (!PrefManager.isUserLoggedIn(mainActivity)) {
                                    showLoginAlert(mainActivity);
                                } else {
                                    setRequestedFragment(mainActivity, new RewardsFragment());
                                }
                            } else if (drawerItem.getIdentifier() == 4005) {
                                if (!PrefManager.isUserLoggedIn(mainActivity)) {
                                    showLoginAlert(mainActivity);
                                } else {
                                    setRequestedFragment(mainActivity, new AbsenceFragment());
                                }
                            } else if (drawerItem.getIdentifier() == 4020) {
                                if (!PrefManager.isUserLoggedIn(mainActivity)) {
                                    showLoginAlert(mainActivity);
                                } else {
                                    setRequestedFragment(mainActivity, new HEAllowancesFragment());
                                }
                            } else if (drawerItem.getIdentifier() == 3) {
                                MainEventsFragment mainNewsFragment = new MainEventsFragment();
                                // Like the other top-level entries (3, 5, 6 and 7), this is not
                                // guarded by the login state and opens for any user.
                                setRequestedFragment(mainActivity, mainNewsFragment);

                            } else if (drawerItem.getIdentifier() == 5) {
                                setRequestedFragment(mainActivity, new MainAboutUQUFragment());

                            } else if (drawerItem.getIdentifier() == 6) {
                                setRequestedFragment(mainActivity, new AboutAppFragment());

                            } else if (drawerItem.getIdentifier() == 7) {
                                setRequestedFragment(mainActivity, new SettingFragment());

                            } else if (drawerItem.getIdentifier() == 8) {

                                try {
                                    // This decides between the login and logout paths by comparing
                                    // resolved text. The label captured at build time is resolved
                                    // and compared with the login string; if loginMenuResource is
                                    // R.string.login, both sides are the same text and the login
                                    // path runs. Because the int was fixed when the drawer was
                                    // built, the choice reflects the login state at build time
                                    // rather than at click time.
                                    if (mainActivity.getResources().getString(loginMenuResource).equals(mainActivity.getString(R.string.login))) {
                                        // finishAffinity closes this activity and any activities
                                        // below it in the same task before LoginActivity starts.
                                        // Pressing back from the login screen therefore cannot
                                        // return to the old menu.
                                        mainActivity.finishAffinity();
                                        LoginActivity.start(mainActivity);
                                    } else {
                                        // The confirmation dialog is created first and its buttons
                                        // are set on the created instance, rather than through the
                                        // builder. The positive button gets the yes string and the
                                        // negative button gets the cancel string.
                                        AlertDialog alertDialog = new AlertDialog.Builder(mainActivity).create();
                                        alertDialog.setMessage(mainActivity.getResources().getString(R.string.areyousurelogout));
                                        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, mainActivity.getString(R.string.yes),
                                                new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        // unregisterFCM runs before dismiss. It finishes the
                                                        // affinity and starts MainActivity again, so the
                                                        // dismiss that follows only closes the dialog window
                                                        // of the activity being finished.
                                                        unregisterFCM(mainActivity);
                                                        dialog.dismiss();
                                                    }
                                                });
                                        alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, mainActivity.getString(R.string.cancel),
                                                new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        // Cancelling only dismisses the dialog. The session,
                                                        // the stored preferences and the current screen are
                                                        // left untouched.
                                                        dialog.dismiss();
                                                    }
                                                });
                                        alertDialog.show();

                                    }
                                } catch (Exception e) {
                                    // Any exception thrown while resolving strings, finishing
                                    // activities or showing the dialog is printed and swallowed.
                                    // The click then completes normally and the listener still
                                    // returns its result.
                                    e.printStackTrace();
                                }
                            }
                        }
                        // Returning false tells MaterialDrawer that the click was not consumed.
                        // Combined with withCloseOnClick(true) on the builder, the drawer closes
                        // after every click, including clicks on identifiers that have no branch.
                        return false;
                    }
                })
                .withShowDrawerOnFirstLaunch(false)
                .withCloseOnClick(true)
                .withDrawerGravity(type)
                .build();


    }

    /**
     * Builds the menu for an instructor. It has the top-level home, news and events entries, all
     * ten general-services children, nine academic children (schedule, profile, supervising
     * report, marks upload, attendance, send to students, attendance reports, marks change,
     * e-learning) and eight managerial children. No branch in this listener checks the login
     * state; every entry opens directly. savedInstanceState is accepted for symmetry with the
     * other builders but is not read here.
     */
    public void setInstructorDrawer(final MainActivity mainActivity, Toolbar toolbar, int type, Bundle savedInstanceState) {
        try {
            App.setLocal(mainActivity);
            // As in every builder, a locale failure is logged and ignored so that the menu is
            // still created, just without the stored language applied.
            App.setLanguage(mainActivity);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The same login/logout label rule as setDrawer applies: the logged-in flag read at build
        // time decides whether item 8 reads as login or logout for the life of this drawer.
        int loginMenuResource = (!PrefManager.isUserLoggedIn(mainActivity)) ? (R.string.login) : (R.string.logout);

        // Overwrites MainActivity.result just as the other builders do, so switching roles means
        // building again with the matching method.
        MainActivity.result = new DrawerBuilder()
                .withActivity(mainActivity)
                .withHeader(R.layout.nav_header)
                .withHeaderHeight(DimenHolder.fromResource(R.dimen.nav_header_height))
                .withToolbar(toolbar)
                .addDrawerItems(
                        new PrimaryDrawerItem().withName(R.string.home).withIcon(R.drawable.home).withIdentifier(1),
                        new PrimaryDrawerItem().withName(R.string.news).withIcon(R.drawable.news).withIdentifier(2)
                                .withBadgeStyle(new BadgeStyle().withTextColor(Color.WHITE).withColorRes(R.color.md_red_700)),
                        new PrimaryDrawerItem().withName(R.string.events).withIcon(R.drawable.event).withIdentifier(3),
                        new ExpandableDrawerItem().withName(R.string.general_services).withIcon(R.drawable.general_services).withIdentifier(20).withSelectable(false)
                                .withSubItems(
                                        new SecondaryDrawerItem().withName(R.string.uqu_society).withLevel(2).withIdentifier(2001),
                                        new SecondaryDrawerItem().withName(R.string.graduates).withLevel(2).withIdentifier(2008),
                                        new SecondaryDrawerItem().withName(R.string.locations).withLevel(2).withIdentifier(2002),
                                        new SecondaryDrawerItem().withName(R.string.contact_us).withLevel(2).withIdentifier(2003),
                                        new SecondaryDrawerItem().withName(R.string.Explore_transactions).withLevel(2).withIdentifier(2004),
                                        new SecondaryDrawerItem().withName(R.string.claims).withLevel(2).withIdentifier(2006),
                                        new SecondaryDrawerItem().withName(R.string.who_sender).withLevel(2).withIdentifier(2005),
                                        new SecondaryDrawerItem().withName(R.string.study_plans).withLevel(2).withIdentifier(2007),
                                        new SecondaryDrawerItem().withName(R.string.search_in_university_website).withLevel(2).withIdentifier(2022),
                                        new SecondaryDrawerItem().withName(R.string.organizations).withLevel(2).withIdentifier(2023)

                                ),
                        new ExpandableDrawerItem().withName(R.string.academic_services).withIcon(R.drawable.academic_services).withIdentifier(30).withSelectable(false)
                                .withSubItems(
                                        new SecondaryDrawerItem().withName(R.string.schedule).withLevel(2).withIdentifier(3001),
                                        new SecondaryDrawerItem().withName(R.string.academic_profile).withLevel(2).withIdentifier(3002),
                                        new SecondaryDrawerItem().withName(R.string.supervising_report).withLevel(2).withIdentifier(3007),
                                        new SecondaryDrawerItem().withName(R.string.marks_upload).withLevel(2).withIdentifier(3012),
                                        new SecondaryDrawerItem().withName(R.string.attendance).withLevel(2).withIdentifier(3014),
                                        new SecondaryDrawerItem().withName(R.string.send_to_Students).withLevel(2).withIdentifier(3015),
                                        new SecondaryDrawerItem().withName(R.string.attendance_students_reports).withLevel(2).withIdentifier(3017),
                                        new SecondaryDrawerItem().withName(R.string.marks_change).withLevel(2).withIdentifier(3018),
                                        new SecondaryDrawerItem().withName(R.string.e_learning).withLevel(2).withIdentifier(3022)
                                ),
                        new ExpandableDrawerItem().withName(R.string.managerial_services).withIcon(R.drawable.managerial_services).withIdentifier(40).withSelectable(false)
                                .withSubItems(
                                        new SecondaryDrawerItem().withName(R.string.benefits).withLevel(2).withIdentifier(4003),
                                        new SecondaryDrawerItem().withName(R.string.Salaries).withLevel(2).withIdentifier(4001),
                                        new SecondaryDrawerItem().withName(R.string.councils).withLevel(2).withIdentifier(4010),
                                        
                                        new SecondaryDrawerItem().withName(R.string.send_emp).withLevel(2).withIdentifier(4006),
                                        new SecondaryDrawerItem().withName(R.string.renewal_contracts).withLevel(2).withIdentifier(4007),
                                        new SecondaryDrawerItem().withName(R.string.defination_certificates).withLevel(2).withIdentifier(4021),
                                        // ClearanceRequestFragment
                                        new SecondaryDrawerItem().withName(R.string.clearance_request).withLevel(2).withIdentifier(4025),
                                        // TRAVEL PERMISSIONS
                                        new SecondaryDrawerItem().withName(R.string.travel_permissions).withLevel(2).withIdentifier(4023)
                                ),
                        new PrimaryDrawerItem().withName(R.string.about_UQU).withIcon(R.drawable.ic_about).withIdentifier(5),
                        new PrimaryDrawerItem().withName(R.string.settings).withIcon(R.drawable.ic_settings).withIdentifier(7),
                        new PrimaryDrawerItem().withName(loginMenuResource).withIcon(R.drawable.ic_logout).withIdentifier(8))
                .withOnDrawerItemClickListener(new Drawer.OnDrawerItemClickListener() {
                    // The instructor listener shares the identifier scheme but not every target.
                    // For example, 3007 opens MainInstructorSupervisingReport and 3012 opens
                    // MarksCoursesFragment. An identifier only has meaning within the builder and
                    // listener pair that defines it.
                    @Override
                    public boolean onItemClick(View view, int position, IDrawerItem drawerItem) {
                        if (drawerItem != null) {
                            if (drawerItem.getIdentifier() == 1) {
                                HomeFragment homeFragment = new HomeFragment();
                                // Uses commit() directly, unlike setRequestedFragment's
                                // commitAllowingStateLoss. A click that arrives after the activity
                                // has saved its state would throw here rather than committing.
                                mainActivity.getSupportFragmentManager().beginTransaction().replace(R.id.main_content, homeFragment).addToBackStack(null).commit();

                            } else if (drawerItem.getIdentifier() == 2) {
                                MainNewsFragment mainNewsFragment = new MainNewsFragment();
                                setRequestedFragment(mainActivity, mainNewsFragment);
                            } else if (drawerItem.getIdentifier() == 2001) {
                                setRequestedFragment(mainActivity, UQUSocietyFragment.newInstance(students));
                            } else if (drawerItem.getIdentifier() == 2008) {
                                setRequestedFragment(mainActivity, UQUSocietyFragment.newInstance(groups));
                            } else if (drawerItem.getIdentifier() == 2002) {
                                setRequestedFragment(mainActivity, new LocationFragment());
                            } else if (drawerItem.getIdentifier() == 2003) {
                                setRequestedFragment(mainActivity, new ContantUsFragment());
                            } else if (drawerItem.getIdentifier() == 2004) {
                                setRequestedFragment(mainActivity, new ExploreTransactionsFragment());
                            } else if (drawerItem.getIdentifier() == 2006) {
                                setRequestedFragment(mainActivity, new ClaimsFragment());
                            } else if (drawerItem.getIdentifier() == 2007) {
                                StudyPlanActivity.start(mainActivity);
                            } else if (drawerItem.getIdentifier() == 2020) {
                                setRequestedFragment(mainActivity, new UniversityCalendarFragment());
                            } else if (drawerItem.getIdentifier() == 2021) {
                                FacultiesInfoActivity.start(mainActivity);
                            } else if (drawerItem.getIdentifier() == 2022) {
                                setRequestedFragment(mainActivity, new SearchInWebFragment());
                            } else if (drawerItem.getIdentifier() == 2023) {
                                setRequestedFragment(mainActivity, new OrganizationsFragment());
                            } else if (drawerItem.getIdentifier() == 2005) {
                                setRequestedFragment(mainActivity, new WhoSenderFragment());
                            } else if (drawerItem.getIdentifier() == 3001) {
                                // No login check guards the academic entries in this drawer; the
                                // builder is presumably chosen only once a role is known, and the
                                // listener relies on that choice.
                                setRequestedFragment(mainActivity, new ScheduleFragment());
                            } else if (drawerItem.getIdentifier() == 3002) {
                                setRequestedFragment(mainActivity, new MainInstructorAcademicProfileFragment());
                            } else if (drawerItem.getIdentifier() == 3003) {
                                // this item opens nothing
                            } else if (drawerItem.getIdentifier() == 3004) {
                                setRequestedFragment(mainActivity, new ScientificMessagesFragment());
                            } else if (drawerItem.getIdentifier() == 3005) {
                                setRequestedFragment(mainActivity, new MainStudyPlanFragment());
                            } else if (drawerItem.getIdentifier() == 3006) {
                                setRequestedFragment(mainActivity, new StudentOfferedCoursesFragment());
                            } else if (drawerItem.getIdentifier() == 3007) {
                                setRequestedFragment(mainActivity, new MainInstructorSupervisingReport());
                            } else if (drawerItem.getIdentifier() == 3008) {
                                setRequestedFragment(mainActivity, new AcademicChangesFragment());
                            } else if (drawerItem.getIdentifier() == 3009) {
                                setRequestedFragment(mainActivity, new SpecialtyChangesFragment());
                            } else if (drawerItem.getIdentifier() == 3010) {
                                setRequestedFragment(mainActivity, new PunishmentFragment());
                            } else if (drawerItem.getIdentifier() == 3011) {
                                setRequestedFragment(mainActivity, new GPAFragment());
                            } else if (drawerItem.getIdentifier() == 3012) {
                                // In this drawer 3012 is the marks-upload entry and opens
                                // MarksCoursesFragment. The student builders give the same number
                                // to absence and lateness and open StudentAbsenceFragment instead.
                                setRequestedFragment(mainActivity, new MarksCoursesFragment());
                            } else if (drawerItem.getIdentifier() == 3014) {
                                setRequestedFragment(mainActivity, new AttendanceFragment());
                            }  else if (drawerItem.getIdentifier() == 3015) {
                                // The stored subject keys form one string joined by "---". For
                                // example, "a---b" splits into "a" and "b", and clearkey removes
                                // each of those preference keys. An empty stored string splits
                                // into a single empty element, so clearkey is then called once
                                // with "". String.split treats the argument as a regular
                                // expression, but "---" contains no special characters.
                                String[] subKeys = PrefManager.getNotifSubjKeys(mainActivity).split("---");
                                for (String key : subKeys) {
                                    PrefManager.clearkey(mainActivity, key);
                                }
                                // After the per-subject keys are removed, the shared notification
                                // data is cleared and the message type, title and content are
                                // reset to "push", "" and "". SendNotificationsActivityTabs
                                // therefore starts from freshly reset stored values rather than
                                // from a previous draft.
                                PrefManager.clearNotifData(mainActivity);
                                PrefManager.setMsgType(mainActivity, "push");
                                PrefManager.setMessageTitle(mainActivity, "");
                                PrefManager.setMessageContent(mainActivity, "");

                                // This entry starts the tabs activity with 0. The 4006 entry runs
                                // the same reset and passes 1, so the two entries differ only in
                                // that second argument.
                                SendNotificationsActivityTabs.start(mainActivity, 0);
                            } else if (drawerItem.getIdentifier() == 3017) {
                                setRequestedFragment(mainActivity, new AttendanceStudentsReportsFragment());
                            } else if (drawerItem.getIdentifier() == 3018) {
                                setRequestedFragment(mainActivity, new MainMarksChangeFragment());
                            } else if (drawerItem.getIdentifier() == 3022) {
                                // The address is a fixed literal, not read from configuration. It
                                // is handed to an ACTION_VIEW intent, so whatever app handles such
                                // links opens it outside this app. If no installed app can handle
                                // the intent, startActivity throws ActivityNotFoundException from
                                // inside this click listener.
                                String url = "https://uqu.edu.sa/Sso/App/LMS";
                                Intent i = new Intent(Intent.ACTION_VIEW);
                                i.setData(Uri.parse(url));
                                mainActivity.startActivity(i);
                            } else if (drawerItem.getIdentifier() == 4001) {
                                setRequestedFragment(mainActivity, new SalariesFragment());
                            } else if (drawerItem.getIdentifier() == 4010) {
                                // In this drawer 4010 leaves MainActivity for CouncilsActivityTabs
                                // instead of replacing the content area, so the fragment back
                                // stack is left unchanged.
                                CouncilsActivityTabs.start(mainActivity);
                            } else if (drawerItem.getIdentifier() == 4002) {
                                setRequestedFragment(mainActivity, new HEAllowancesFragment());
                            } else if (drawerItem.getIdentifier() == 4003) {
                                setRequestedFragment(mainActivity, new MainBenefitsFragment());
                            } else if (drawerItem.getIdentifier() == 4004) {
                                setRequestedFragment(mainActivity, new RewardsFragment());
                            } else if (drawerItem.getIdentifier() == 4005) {
                                setRequestedFragment(mainActivity, new AbsenceFragment());
                            } else if (drawerItem.getIdentifier() == 4006) {
                                // This is the same reset sequence as the 3015 branch: remove each
                                // "---"-separated key, clear the notification data, set the type
                                // to "push" and empty the title and content. The only difference
                                // is the argument 1 passed to SendNotificationsActivityTabs.start.
                                String[] subKeys = PrefManager.getNotifSubjKeys(mainActivity).split("---");
                                for (String key : subKeys) {
                                    PrefManager.clearkey(mainActivity, key);
                                }
                                PrefManager.clearNotifData(mainActivity);
                                PrefManager.setMsgType(mainActivity, "push");
                                PrefManager.setMessageTitle(mainActivity, "");
                                PrefManager.setMessageContent(mainActivity, "");

                                SendNotificationsActivityTabs.start(mainActivity, 1);
                            } else if (drawerItem.getIdentifier() == 4020) {
                                setRequestedFragment(mainActivity, new HEAllowancesFragment());
                            } else if (drawerItem.getIdentifier() == 4021) {
                                setRequestedFragment(mainActivity, new DefCertFragment());
                            } else if (drawerItem.getIdentifier() == 4007) {
                                // 4007 opens RenewalContractRequestFragment in this drawer. The
                                // two student builders give 4007 to the student card and launch
                                // StudentCardActivity, which again shows that identifiers are per
                                // builder.
                                setRequestedFragment(mainActivity, new RenewalContractRequestFragment());
                            } else if (drawerItem.getIdentifier() == 4023) {
                                setRequestedFragment(mainActivity, new TravelPermissionsFragment());
                            } else if (drawerItem.getIdentifier() == 4025) {
                                // The instructor's managerial group lists 4025 and 4023 last, and
                                // these two branches serve them. Each opens its fragment in the
                                // content area like any other setRequestedFragment call.
                                setRequestedFragment(mainActivity, new ClearanceRequestFragment());
                            } else if (drawerItem.getIdentifier() == 3) {
                                MainEventsFragment mainNewsFragment = new MainEventsFragment();
                                setRequestedFragment(mainActivity, mainNewsFragment);
                            } else if (drawerItem.getIdentifier() == 5) {
                                setRequestedFragment(mainActivity, new MainAboutUQUFragment());
                            } else if (drawerItem.getIdentifier() == 6) {
                                setRequestedFragment(mainActivity, new AboutAppFragment());
                            } else if (drawerItem.getIdentifier() == 7) {
                                setRequestedFragment(mainActivity, new SettingFragment());
                            } else if (drawerItem.getIdentifier() == 8) {
                                try {
                                    // This is the same label comparison as in setDrawer: the text
                                    // of the label chosen at build time is compared with the login
                                    // string to choose between starting login and asking to log
                                    // out.
                                    if (mainActivity.getResources().getString(loginMenuResource).equals(mainActivity.getString(R.string.login))) {
                                        mainActivity.finishAffinity();
                                        LoginActivity.start(mainActivity);
                                    } else {
                                        AlertDialog alertDialog = new AlertDialog.Builder(mainActivity).create();
                                        alertDialog.setMessage(mainActivity.getResources().getString(R.string.areyousurelogout));
                                        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, mainActivity.getString(R.string.yes),
                                                new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        // Confirming logout hands control to unregisterFCM.
                                                        // That call clears the stored session synchronously
                                                        // and restarts MainActivity, while the server
                                                        // request it starts finishes later on its own.
                                                        unregisterFCM(mainActivity);
                                                        dialog.dismiss();
                                                    }
                                                });
                                        alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, mainActivity.getString(R.string.cancel),
                                                new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        dialog.dismiss();
                                                    }
                                                });
                                        alertDialog.show();

                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        // As in every listener here, false leaves the click unconsumed, so
                        // withCloseOnClick(true) closes the drawer afterwards.
                        return false;
                    }
                })
                .withShowDrawerOnFirstLaunch(false)
                .withCloseOnClick(true)
                .withDrawerGravity(type)
                .build();

    }

    /**
     * Builds the menu for the HE student role. It has the same top level and general-services
     * group as the instructor menu, fourteen academic children including scientific messages,
     * supervising report, evaluations, e-learning and the academic gate, and five managerial
     * children: rewards, allowances, student card, clearance request and travel permissions. Its
     * listener opens student variants where they exist, such as MainStudentAcademicProfileFragment
     * and MainStudentSupervisingReport. None of its branches is guarded by the login state.
     */
    public void setHEStudentDrawer(final MainActivity mainActivity, Toolbar toolbar, int type, Bundle savedInstanceState) {
        try {
            App.setLocal(mainActivity);
            // The locale is applied first, and any exception is printed and ignored, exactly as in
            // the other builders, so the menu is built even if applying the language fails.
            App.setLanguage(mainActivity);
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Item 8's label is frozen here from the current login flag. A later login or logout is
        // only reflected once a builder runs again.
        int loginMenuResource = (!PrefManager.isUserLoggedIn(mainActivity)) ? (R.string.login) : (R.string.logout);

        // The built drawer replaces MainActivity.result, so after this call the static field
        // refers to the student-style menu.
        MainActivity.result = new DrawerBuilder()
                .withActivity(mainActivity)
                .withHeader(R.layout.nav_header)
                .withHeaderHeight(DimenHolder.fromResource(R.dimen.nav_header_height))
                .withToolbar(toolbar)
                .addDrawerItems(
                        new PrimaryDrawerItem().withName(R.string.home).withIcon(R.drawable.home).withIdentifier(1),
                        new PrimaryDrawerItem().withName(R.string.news).withIcon(R.drawable.news).withIdentifier(2)
                                .withBadgeStyle(new BadgeStyle().withTextColor(Color.WHITE).withColorRes(R.color.md_red_700)),
                        new PrimaryDrawerItem().withName(R.string.events).withIcon(R.drawable.event).withIdentifier(3),
                        new ExpandableDrawerItem().withName(R.string.general_services).withIcon(R.drawable.general_services).withIdentifier(20).withSelectable(false)
                                .withSubItems(
                                        new SecondaryDrawerItem().withName(R.string.uqu_society).withLevel(2).withIdentifier(2001),
                                        new SecondaryDrawerItem().withName(R.string.graduates).withLevel(2).withIdentifier(2008),
                                        new SecondaryDrawerItem().withName(R.string.locations).withLevel(2).withIdentifier(2002),
                                        new SecondaryDrawerItem().withName(R.string.contact_us).withLevel(2).withIdentifier(2003),
                                        new SecondaryDrawerItem().withName(R.string.Explore_transactions).withLevel(2).withIdentifier(2004),
                                        new SecondaryDrawerItem().withName(R.string.claims).withLevel(2).withIdentifier(2006),
                                        new SecondaryDrawerItem().withName(R.string.who_sender).withLevel(2).withIdentifier(2005),
                                        new SecondaryDrawerItem().withName(R.string.study_plans).withLevel(2).withIdentifier(2007),
                                        new SecondaryDrawerItem().withName(R.string.search_in_university_website).withLevel(2).withIdentifier(2022),
                                        new SecondaryDrawerItem().withName(R.string.organizations).withLevel(2).withIdentifier(2023)
                                ),
                        new ExpandableDrawerItem().withName(R.string.academic_services).withIcon(R.drawable.academic_services).withIdentifier(30).withSelectable(false)
                                .withSubItems(
                                        new SecondaryDrawerItem().withName(R.string.schedule).withLevel(2).withIdentifier(3001),
                                        new SecondaryDrawerItem().withName(R.string.academic_profile).withLevel(2).withIdentifier(3002),
                                        new SecondaryDrawerItem().withName(R.string.supervising_report).withLevel(2).withIdentifier(3007),
                                        new SecondaryDrawerItem().withName(R.string.scientific_messages).withLevel(2).withIdentifier(3004),
                                        new SecondaryDrawerItem().withName(R.string.study_plan).withLevel(2).withIdentifier(3005),
                                        new SecondaryDrawerItem().withName(R.string.student_offered_courses).withLevel(2).withIdentifier(3006),
                                        new SecondaryDrawerItem().withName(R.string.academic_changes).withLevel(2).withIdentifier(3008),
                                        new SecondaryDrawerItem().withName(R.string.punishments).withLevel(2).withIdentifier(3010),
                                        new SecondaryDrawerItem().withName(R.string.expect_GPA).withLevel(2).withIdentifier(3011),
                                        new SecondaryDrawerItem().withName(R.string.absence_late).withLevel(2).withIdentifier(3012),
                                        new SecondaryDrawerItem().withName(R.string.courses_evaluation).withLevel(2).withIdentifier(3020),
                                        new SecondaryDrawerItem().withName(R.string.instructors_evaluation).withLevel(2).withIdentifier(3021),
                                        new SecondaryDrawerItem().withName(R.string.e_learning).withLevel(2).withIdentifier(3022),
                                        new SecondaryDrawerItem().withName(R.string.academic_gate).withLevel(2).withIdentifier(3023)
                                ),
                        new ExpandableDrawerItem().withName(R.string.managerial_services).withIcon(R.drawable.managerial_services).withIdentifier(40).withSelectable(false)
                                .withSubItems(
                                        new SecondaryDrawerItem().withName(R.string.rewards).withLevel(2).withIdentifier(4004),
                                        new SecondaryDrawerItem().withName(R.string.allowances).withLevel(2).withIdentifier(4002),
                                        new SecondaryDrawerItem().withName(R.string.student_card).withLevel(2).withIdentifier(4007),
                                        new SecondaryDrawerItem().withName(R.string.clearance_request).withLevel(2).withIdentifier(4025),
                                        new SecondaryDrawerItem().withName(R.string.travel_permissions).withLevel(2).withIdentifier(4023)

                                ),
                        new PrimaryDrawerItem().withName(R.string.about_UQU).withIcon(R.drawable.ic_about).withIdentifier(5),
                        new PrimaryDrawerItem().withName(R.string.settings).withIcon(R.drawable.ic_settings).withIdentifier(7),
                        new PrimaryDrawerItem().withName(loginMenuResource).withIcon(R.drawable.ic_logout).withIdentifier(8))
                .withOnDrawerItemClickListener(new Drawer.OnDrawerItemClickListener() {
                    // The listener is a separate anonymous instance per builder. Editing a branch
                    // here affects only drawers built by setHEStudentDrawer, not those built by
                    // setStudentDrawer, even though the two chains are nearly identical.
                    @Override
                    public boolean onItemClick(View view, int position, IDrawerItem drawerItem) {
                        if (drawerItem != null) {
                            if (drawerItem.getIdentifier() == 1) {
                                HomeFragment homeFragment = new HomeFragment();
                                mainActivity.getSupportFragmentManager().beginTransaction().replace(R.id.main_content, homeFragment).addToBackStack(null).commit();

                            } else if (drawerItem.getIdentifier() == 2) {
                                MainNewsFragment mainNewsFragment = new MainNewsFragment();
                                setRequestedFragment(mainActivity, mainNewsFragment);
                            } else if (drawerItem.getIdentifier() == 2001) {
                                setRequestedFragment(mainActivity, UQUSocietyFragment.newInstance(students));
                            } else if (drawerItem.getIdentifier() == 2008) {
                                setRequestedFragment(mainActivity, UQUSocietyFragment.newInstance(groups));
                            } else if (drawerItem.getIdentifier() == 2002) {
                                setRequestedFragment(mainActivity, new LocationFragment());
                            } else if (drawerItem.getIdentifier() == 2003) {
                                setRequestedFragment(mainActivity, new ContantUsFragment());
                            } else if (drawerItem.getIdentifier() == 2004) {
                                setRequestedFragment(mainActivity, new ExploreTransactionsFragment());
                            } else if (drawerItem.getIdentifier() == 2006) {
                                setRequestedFragment(mainActivity, new ClaimsFragment());
                            } else if (drawerItem.getIdentifier() == 2007) {
                                StudyPlanActivity.start(mainActivity);
                            } else if (drawerItem.getIdentifier() == 2020) {
                                setRequestedFragment(mainActivity, new UniversityCalendarFragment());
                            } else if (drawerItem.getIdentifier() == 2021) {
                                FacultiesInfoActivity.start(mainActivity);
                            } else if (drawerItem.getIdentifier() == 2022) {
                                setRequestedFragment(mainActivity, new SearchInWebFragment());
                            } else if (drawerItem.getIdentifier() == 2023) {
                                setRequestedFragment(mainActivity, new OrganizationsFragment());
                            } else if (drawerItem.getIdentifier() == 2005) {
                                setRequestedFragment(mainActivity, new WhoSenderFragment());
                            } else if (drawerItem.getIdentifier() == 3001) {
                                setRequestedFragment(mainActivity, new ScheduleFragment());
                            } else if (drawerItem.getIdentifier() == 3002) {
                                // 3002 opens the student academic profile in this drawer, whereas
                                // the instructor and employee listeners open
                                // MainInstructorAcademicProfileFragment for the same number.
                                setRequestedFragment(mainActivity, new MainStudentAcademicProfileFragment());
                            } else if (drawerItem.getIdentifier() == 3003) {
                                // this item opens nothing
                            } else if (drawerItem.getIdentifier() == 3004) {
                                setRequestedFragment(mainActivity, new ScientificMessagesFragment());
                            } else if (drawerItem.getIdentifier() == 3005) {
                                setRequestedFragment(mainActivity, new MainStudyPlanFragment());
                            } else if (drawerItem.getIdentifier() == 3006) {
                                setRequestedFragment(mainActivity, new StudentOfferedCoursesFragment());
                            } else if (drawerItem.getIdentifier() == 3007) {
                                // 3007 is the supervising-report child of this menu and opens
                                // MainStudentSupervisingReport. setStudentDrawer keeps this
                                // branch, although its own academic group has no 3007 item.
                                setRequestedFragment(mainActivity, new MainStudentSupervisingReport());
                            } else if (drawerItem.getIdentifier() == 3008) {
                                setRequestedFragment(mainActivity, new AcademicChangesFragment());
                            } else if (drawerItem.getIdentifier() == 3009) {
                                setRequestedFragment(mainActivity, new SpecialtyChangesFragment());
                            } else if (drawerItem.getIdentifier() == 3010) {
                                setRequestedFragment(mainActivity, new PunishmentFragment());
                            } else if (drawerItem.getIdentifier() == 3011) {
                                setRequestedFragment(mainActivity, new GPAFragment());
                            } else if (drawerItem.getIdentifier() == 3012) {
                                // 3012 means absence and lateness in this menu and opens
                                // StudentAbsenceFragment; the same number opens
                                // MarksCoursesFragment in the instructor menu.
                                setRequestedFragment(mainActivity, new StudentAbsenceFragment());
                            } else if (drawerItem.getIdentifier() == 3020) {
                                setRequestedFragment(mainActivity, new CoursesEvaluationsFragment());
                            } else if (drawerItem.getIdentifier() == 3021) {
                                setRequestedFragment(mainActivity, new InstructorsEvaluationFragment());
                            } else if (drawerItem.getIdentifier() == 3022) {
                                // The same external e-learning link and ACTION_VIEW intent as in
                                // the instructor listener. The user leaves the app for the
                                // handling app, and the drawer closes afterwards because the click
                                // is not consumed.
                                String url = "https://uqu.edu.sa/Sso/App/LMS";
                                Intent i = new Intent(Intent.ACTION_VIEW);
                                i.setData(Uri.parse(url));
                                mainActivity.startActivity(i);
                            } else if (drawerItem.getIdentifier() == 3023) {
                                // The academic-gate entry follows the same pattern with its own
                                // fixed address. A missing handler raises
                                // ActivityNotFoundException out of the listener, because no try
                                // block covers this branch.
                                String url = "https://uqu.edu.sa/Sso/App/ACADEMIC_GATE";
                                Intent i = new Intent(Intent.ACTION_VIEW);
                                i.setData(Uri.parse(url));
                                mainActivity.startActivity(i);
                            } else if (drawerItem.getIdentifier() == 4001) {
                                setRequestedFragment(mainActivity, new SalariesFragment());
                            } else if (drawerItem.getIdentifier() == 4002) {
                                setRequestedFragment(mainActivity, new HEAllowancesFragment());
                            } else if (drawerItem.getIdentifier() == 4003) {
                                setRequestedFragment(mainActivity, new MainBenefitsFragment());
                            } else if (drawerItem.getIdentifier() == 4004) {
                                setRequestedFragment(mainActivity, new RewardsFragment());
                            } else if (drawerItem.getIdentifier() == 4005) {
                                setRequestedFragment(mainActivity, new AbsenceFragment());
                            } else if (drawerItem.getIdentifier() == 4007) {
                                // Here 4007 starts StudentCardActivity as its own activity, rather
                                // than placing a fragment in R.id.main_content.
                                StudentCardActivity.start(mainActivity);
                            } else if (drawerItem.getIdentifier() == 4020) {
                                setRequestedFragment(mainActivity, new HEAllowancesFragment());
                            } else if (drawerItem.getIdentifier() == 4022) {
                                setRequestedFragment(mainActivity, new LeavingFragment());
                            } else if (drawerItem.getIdentifier() == 4025) {
                                // 4025 and 4023 match the last two managerial children of this
                                // menu and open their fragments through setRequestedFragment, so
                                // back returns to the previous screen.
                                setRequestedFragment(mainActivity, new ClearanceRequestFragment());
                            } else if (drawerItem.getIdentifier() == 4023) {
                                setRequestedFragment(mainActivity, new TravelPermissionsFragment());
                            } else if (drawerItem.getIdentifier() == 3) {
                                MainEventsFragment mainNewsFragment = new MainEventsFragment();
                                setRequestedFragment(mainActivity, mainNewsFragment);

                            } else if (drawerItem.getIdentifier() == 5) {
                                setRequestedFragment(mainActivity, new MainAboutUQUFragment());

                            } else if (drawerItem.getIdentifier() == 6) {
                                setRequestedFragment(mainActivity, new AboutAppFragment());

                            } else if (drawerItem.getIdentifier() == 7) {
                                setRequestedFragment(mainActivity, new SettingFragment());

                            } else if (drawerItem.getIdentifier() == 8) {

                                try {
                                    // This is the same login-or-logout decision as the other
                                    // builders, driven by the label captured when this drawer was
                                    // built.
                                    if (mainActivity.getResources().getString(loginMenuResource).equals(mainActivity.getString(R.string.login))) {
                                        mainActivity.finishAffinity();
                                        LoginActivity.start(mainActivity);
                                    } else {
                                        AlertDialog alertDialog = new AlertDialog.Builder(mainActivity).create();
                                        alertDialog.setMessage(mainActivity.getResources().getString(R.string.areyousurelogout));
                                        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, mainActivity.getString(R.string.yes),
                                                new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        // On confirmation the session is cleared through
                                                        // unregisterFCM. Any exception thrown inside this
                                                        // button callback is outside the surrounding try
                                                        // block, because the callback runs later when the
                                                        // button is pressed.
                                                        unregisterFCM(mainActivity);
                                                        dialog.dismiss();
                                                    }
                                                });
                                        alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, mainActivity.getString(R.string.cancel),
                                                new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        dialog.dismiss();
                                                    }
                                                });
                                        alertDialog.show();

                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        // The click is left unconsumed so that the library closes the drawer, as
                        // configured by withCloseOnClick(true).
                        return false;
                    }
                })
                .withShowDrawerOnFirstLaunch(false)
                .withCloseOnClick(true)
                .withDrawerGravity(type)
                .build();


    }

    /**
     * Builds the student menu. It matches setHEStudentDrawer except that its academic group has
     * twelve children and omits scientific messages (3004) and the supervising report (3007). The
     * managerial group and the click listener are the same as in that method, so the 3004 and 3007
     * branches remain but no item in this menu carries those identifiers.
     */
    public void setStudentDrawer(final MainActivity mainActivity, Toolbar toolbar, int type, Bundle savedInstanceState) {
        try {
            App.setLocal(mainActivity);
            // A locale failure is printed and the build continues, keeping the menu available in
            // whatever language was previously active.
            App.setLanguage(mainActivity);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Example: called while PrefManager reports a logged-in user, this stores R.string.logout,
        // so item 8 shows the logout label and a click on it opens the confirmation dialog.
        int loginMenuResource = (!PrefManager.isUserLoggedIn(mainActivity)) ? (R.string.login) : (R.string.logout);

        // Storing the result in the shared static field makes this student menu the one
        // MainActivity.result refers to until another builder runs.
        MainActivity.result = new DrawerBuilder()
                .withActivity(mainActivity)
                .withHeader(R.layout.nav_header)
                .withHeaderHeight(DimenHolder.fromResource(R.dimen.nav_header_height))
                .withToolbar(toolbar)
                .addDrawerItems(
                        new PrimaryDrawerItem().withName(R.string.home).withIcon(R.drawable.home).withIdentifier(1),
                        new PrimaryDrawerItem().withName(R.string.news).withIcon(R.drawable.news).withIdentifier(2)
                                .withBadgeStyle(new BadgeStyle().withTextColor(Color.WHITE).withColorRes(R.color.md_red_700)),
                        new PrimaryDrawerItem().withName(R.string.events).withIcon(R.drawable.event).withIdentifier(3),
                        new ExpandableDrawerItem().withName(R.string.general_services).withIcon(R.drawable.general_services).withIdentifier(20).withSelectable(false)
                                .withSubItems(
                                        new SecondaryDrawerItem().withName(R.string.uqu_society).withLevel(2).withIdentifier(2001),
                                        new SecondaryDrawerItem().withName(R.string.graduates).withLevel(2).withIdentifier(2008),
                                        new SecondaryDrawerItem().withName(R.string.locations).withLevel(2).withIdentifier(2002),
                                        new SecondaryDrawerItem().withName(R.string.contact_us).withLevel(2).withIdentifier(2003),
                                        new SecondaryDrawerItem().withName(R.string.Explore_transactions).withLevel(2).withIdentifier(2004),
                                        new SecondaryDrawerItem().withName(R.string.claims).withLevel(2).withIdentifier(2006),
                                        new SecondaryDrawerItem().withName(R.string.who_sender).withLevel(2).withIdentifier(2005),
                                        new SecondaryDrawerItem().withName(R.string.study_plans).withLevel(2).withIdentifier(2007),
                                        new SecondaryDrawerItem().withName(R.string.search_in_university_website).withLevel(2).withIdentifier(2022),
                                        new SecondaryDrawerItem().withName(R.string.organizations).withLevel(2).withIdentifier(2023)
                                ),
                        new ExpandableDrawerItem().withName(R.string.academic_services).withIcon(R.drawable.academic_services).withIdentifier(30).withSelectable(false)
                                .withSubItems(
                                        new SecondaryDrawerItem().withName(R.string.schedule).withLevel(2).withIdentifier(3001),
                                        new SecondaryDrawerItem().withName(R.string.academic_profile).withLevel(2).withIdentifier(3002),
                                        new SecondaryDrawerItem().withName(R.string.study_plan).withLevel(2).withIdentifier(3005),
                                        new SecondaryDrawerItem().withName(R.string.student_offered_courses).withLevel(2).withIdentifier(3006),
                                        new SecondaryDrawerItem().withName(R.string.academic_changes).withLevel(2).withIdentifier(3008),
                                        new SecondaryDrawerItem().withName(R.string.punishments).withLevel(2).withIdentifier(3010),
                                        new SecondaryDrawerItem().withName(R.string.expect_GPA).withLevel(2).withIdentifier(3011),
                                        new SecondaryDrawerItem().withName(R.string.absence_late).withLevel(2).withIdentifier(3012),
                                        new SecondaryDrawerItem().withName(R.string.courses_evaluation).withLevel(2).withIdentifier(3020),
                                        new SecondaryDrawerItem().withName(R.string.instructors_evaluation).withLevel(2).withIdentifier(3021),
                                        new SecondaryDrawerItem().withName(R.string.e_learning).withLevel(2).withIdentifier(3022),
                                        new SecondaryDrawerItem().withName(R.string.academic_gate).withLevel(2).withIdentifier(3023)
                                ),
                        new ExpandableDrawerItem().withName(R.string.managerial_services).withIcon(R.drawable.managerial_services).withIdentifier(40).withSelectable(false)
                                .withSubItems(
                                        new SecondaryDrawerItem().withName(R.string.rewards).withLevel(2).withIdentifier(4004),
                                        new SecondaryDrawerItem().withName(R.string.allowances).withLevel(2).withIdentifier(4002),
                                        new SecondaryDrawerItem().withName(R.string.student_card).withLevel(2).withIdentifier(4007),
                                        new SecondaryDrawerItem().withName(R.string.clearance_request).withLevel(2).withIdentifier(4025),
                                        new SecondaryDrawerItem().withName(R.string.travel_permissions).withLevel(2).withIdentifier(4023)
                                ),
                        new PrimaryDrawerItem().withName(R.string.about_UQU).withIcon(R.drawable.ic_about).withIdentifier(5),
                        new PrimaryDrawerItem().withName(R.string.settings).withIcon(R.drawable.ic_settings).withIdentifier(7),
                        new PrimaryDrawerItem().withName(loginMenuResource).withIcon(R.drawable.ic_logout).withIdentifier(8))
                .withOnDrawerItemClickListener(new Drawer.OnDrawerItemClickListener() {
                    // The dispatch table matches the HE student listener branch for branch. A
                    // change meant for both student roles has to be made in both listeners.
                    @Override
                    public boolean onItemClick(View view, int position, IDrawerItem drawerItem) {
                        if (drawerItem != null) {
                            if (drawerItem.getIdentifier() == 1) {
                                HomeFragment homeFragment = new HomeFragment();
                                mainActivity.getSupportFragmentManager().beginTransaction().replace(R.id.main_content, homeFragment).addToBackStack(null).commit();

                            } else if (drawerItem.getIdentifier() == 2) {
                                MainNewsFragment mainNewsFragment = new MainNewsFragment();
                                setRequestedFragment(mainActivity, mainNewsFragment);
                            } else if (drawerItem.getIdentifier() == 2001) {
                                setRequestedFragment(mainActivity, UQUSocietyFragment.newInstance(students));
                            } else if (drawerItem.getIdentifier() == 2008) {
                                setRequestedFragment(mainActivity, UQUSocietyFragment.newInstance(groups));
                            } else if (drawerItem.getIdentifier() == 2002) {
                                setRequestedFragment(mainActivity, new LocationFragment());
                            } else if (drawerItem.getIdentifier() == 2003) {
                                setRequestedFragment(mainActivity, new ContantUsFragment());
                            } else if (drawerItem.getIdentifier() == 2004) {
                                setRequestedFragment(mainActivity, new ExploreTransactionsFragment());
                            } else if (drawerItem.getIdentifier() == 2006) {
                                setRequestedFragment(mainActivity, new ClaimsFragment());
                            } else if (drawerItem.getIdentifier() == 2007) {
                                StudyPlanActivity.start(mainActivity);
                            } else if (drawerItem.getIdentifier() == 2020) {
                                setRequestedFragment(mainActivity, new UniversityCalendarFragment());
                            } else if (drawerItem.getIdentifier() == 2021) {
                                FacultiesInfoActivity.start(mainActivity);
                            } else if (drawerItem.getIdentifier() == 2022) {
                                setRequestedFragment(mainActivity, new SearchInWebFragment());
                            } else if (drawerItem.getIdentifier() == 2023) {
                                setRequestedFragment(mainActivity, new OrganizationsFragment());
                            } else if (drawerItem.getIdentifier() == 2005) {
                                setRequestedFragment(mainActivity, new WhoSenderFragment());
                            } else if (drawerItem.getIdentifier() == 3001) {
                                setRequestedFragment(mainActivity, new ScheduleFragment());
                            } else if (drawerItem.getIdentifier() == 3002) {
                                // 3002 opens the student academic profile here as well, since this
                                // menu shares the student mappings.
                                setRequestedFragment(mainActivity, new MainStudentAcademicProfileFragment());
                            } else if (drawerItem.getIdentifier() == 3003) {
                                // this item opens nothing
                            } else if (drawerItem.getIdentifier() == 3004) {
                                setRequestedFragment(mainActivity, new ScientificMessagesFragment());
                            } else if (drawerItem.getIdentifier() == 3005) {
                                setRequestedFragment(mainActivity, new MainStudyPlanFragment());
                            } else if (drawerItem.getIdentifier() == 3006) {
                                setRequestedFragment(mainActivity, new StudentOfferedCoursesFragment());
                            } else if (drawerItem.getIdentifier() == 3007) {
                                setRequestedFragment(mainActivity, new MainStudentSupervisingReport());
                            } else if (drawerItem.getIdentifier() == 3008) {
                                setRequestedFragment(mainActivity, new AcademicChangesFragment());
                            } else if (drawerItem.getIdentifier() == 3009) {
                                setRequestedFragment(mainActivity, new SpecialtyChangesFragment());
                            } else if (drawerItem.getIdentifier() == 3010) {
                                setRequestedFragment(mainActivity, new PunishmentFragment());
                            } else if (drawerItem.getIdentifier() == 3011) {
                                setRequestedFragment(mainActivity, new GPAFragment());
                            } else if (drawerItem.getIdentifier() == 3012) {
                                // 3012 is the absence-and-lateness child and opens
                                // StudentAbsenceFragment, the same as in setHEStudentDrawer.
                                setRequestedFragment(mainActivity, new StudentAbsenceFragment());
                            } else if (drawerItem.getIdentifier() == 3020) {
                                setRequestedFragment(mainActivity, new CoursesEvaluationsFragment());
                            } else if (drawerItem.getIdentifier() == 3021) {
                                setRequestedFragment(mainActivity, new InstructorsEvaluationFragment());
                            } else if (drawerItem.getIdentifier() == 3022) {
                                String url = "https://uqu.edu.sa/Sso/App/LMS";
                                Intent i = new Intent(Intent.ACTION_VIEW);
                                i.setData(Uri.parse(url));
                                mainActivity.startActivity(i);
                            } else if (drawerItem.getIdentifier() == 3023) {
                                // The academic-gate child opens its fixed address in an external
                                // handler through ACTION_VIEW; if no app can handle it,
                                // ActivityNotFoundException propagates out of the listener.
                                String url = "https://uqu.edu.sa/Sso/App/ACADEMIC_GATE";
                                Intent i = new Intent(Intent.ACTION_VIEW);
                                i.setData(Uri.parse(url));
                                mainActivity.startActivity(i);
                            } else if (drawerItem.getIdentifier() == 4001) {
                                setRequestedFragment(mainActivity, new SalariesFragment());
                            } else if (drawerItem.getIdentifier() == 4002) {
                                setRequestedFragment(mainActivity, new HEAllowancesFragment());
                            } else if (drawerItem.getIdentifier() == 4003) {
                                setRequestedFragment(mainActivity, new MainBenefitsFragment());
                            } else if (drawerItem.getIdentifier() == 4004) {
                                setRequestedFragment(mainActivity, new RewardsFragment());
                            } else if (drawerItem.getIdentifier() == 4005) {
                                setRequestedFragment(mainActivity, new AbsenceFragment());
                            } else if (drawerItem.getIdentifier() == 4007) {
                                // The student-card entry leaves MainActivity for
                                // StudentCardActivity, so the fragment back stack is not touched.
                                StudentCardActivity.start(mainActivity);
                            } else if (drawerItem.getIdentifier() == 4020) {
                                setRequestedFragment(mainActivity, new HEAllowancesFragment());
                            } else if (drawerItem.getIdentifier() == 4022) {
                                setRequestedFragment(mainActivity, new LeavingFragment());
                            } else if (drawerItem.getIdentifier() == 4025) {
                                setRequestedFragment(mainActivity, new ClearanceRequestFragment());
                            } else if (drawerItem.getIdentifier() == 4023) {
                                setRequestedFragment(mainActivity, new TravelPermissionsFragment());
                            } else if (drawerItem.getIdentifier() == 3) {
                                MainEventsFragment mainNewsFragment = new MainEventsFragment();
                                setRequestedFragment(mainActivity, mainNewsFragment);

                            } else if (drawerItem.getIdentifier() == 5) {
                                setRequestedFragment(mainActivity, new MainAboutUQUFragment());

                            } else if (drawerItem.getIdentifier() == 6) {
                                setRequestedFragment(mainActivity, new AboutAppFragment());

                            } else if (drawerItem.getIdentifier() == 7) {
                                setRequestedFragment(mainActivity, new SettingFragment());

                            } else if (drawerItem.getIdentifier() == 8) {

                                try {
                                    // Chooses between the login and logout paths by comparing the
                                    // label resolved at build time with the login string, as in
                                    // the other listeners.
                                    if (mainActivity.getResources().getString(loginMenuResource).equals(mainActivity.getString(R.string.login))) {
                                        mainActivity.finishAffinity();
                                        LoginActivity.start(mainActivity);
                                    } else {
                                        AlertDialog alertDialog = new AlertDialog.Builder(mainActivity).create();
                                        alertDialog.setMessage(mainActivity.getResources().getString(R.string.areyousurelogout));
                                        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, mainActivity.getString(R.string.yes),
                                                new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        // Yes clears the session through unregisterFCM, then
                                                        // dismisses the dialog. The cancel button below only
                                                        // dismisses it and leaves the user logged in.
                                                        unregisterFCM(mainActivity);
                                                        dialog.dismiss();
                                                    }
                                                });
                                        alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, mainActivity.getString(R.string.cancel),
                                                new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        dialog.dismiss();
                                                    }
                                                });
                                        alertDialog.show();

                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        }
                        // Returning false closes the drawer after each click, because
                        // withCloseOnClick(true) applies whenever the listener does not consume
                        // the event.
                        return false;
                    }
                })
                .withShowDrawerOnFirstLaunch(false)
                .withCloseOnClick(true)
                .withDrawerGravity(type)
                .build();


    }

    /**
     * Builds the employee menu. It has no academic-services group at all: after the
     * general-services group comes a managerial group of eight children, among them absence,
     * councils, send to employees, electronic holidays, definition certificates and clearance
     * request. Unlike the other role menus, it takes no savedInstanceState parameter. In its
     * listener only the councils entry checks the login state before opening.
     */
    public void setEmployeeDrawer(final MainActivity mainActivity, Toolbar toolbar, int type) {
        try {
            App.setLocal(mainActivity);
            // Locale setup runs first and is allowed to fail quietly, leaving the menu built in
            // the previously applied language.
            App.setLanguage(mainActivity);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The login/logout label is fixed when the drawer is built, from PrefManager's logged-in
        // flag at that moment.
        int loginMenuResource = (!PrefManager.isUserLoggedIn(mainActivity)) ? (R.string.login) : (R.string.logout);

        // Replaces MainActivity.result with the employee menu, following the same single-drawer
        // rule as every builder in this class.
        MainActivity.result = new DrawerBuilder()
                .withActivity(mainActivity)
                .withHeader(R.layout.nav_header)
                .withHeaderHeight(DimenHolder.fromResource(R.dimen.nav_header_height))
                .withToolbar(toolbar)
                .addDrawerItems(
                        new PrimaryDrawerItem().withName(R.string.home).withIcon(R.drawable.home).withIdentifier(1),
                        new PrimaryDrawerItem().withName(R.string.news).withIcon(R.drawable.news).withIdentifier(2)
                                .withBadgeStyle(new BadgeStyle().withTextColor(Color.WHITE).withColorRes(R.color.md_red_700)),
                        new PrimaryDrawerItem().withName(R.string.events).withIcon(R.drawable.event).withIdentifier(3),
                        new ExpandableDrawerItem().withName(R.string.general_services).withIcon(R.drawable.general_services).withIdentifier(20).withSelectable(false)
                                .withSubItems(
                                        new SecondaryDrawerItem().withName(R.string.uqu_society).withLevel(2).withIdentifier(2001),
                                        new SecondaryDrawerItem().withName(R.string.graduates).withLevel(2).withIdentifier(2008),
                                        new SecondaryDrawerItem().withName(R.string.locations).withLevel(2).withIdentifier(2002),
                                        new SecondaryDrawerItem().withName(R.string.contact_us).withLevel(2).withIdentifier(2003),
                                        new SecondaryDrawerItem().withName(R.string.Explore_transactions).withLevel(2).withIdentifier(2004),
                                        new SecondaryDrawerItem().withName(R.string.claims).withLevel(2).withIdentifier(2006),
                                        new SecondaryDrawerItem().withName(R.string.who_sender).withLevel(2).withIdentifier(2005),
                                        new SecondaryDrawerItem().withName(R.string.study_plans).withLevel(2).withIdentifier(2007),
                                        new SecondaryDrawerItem().withName(R.string.search_in_university_website).withLevel(2).withIdentifier(2022),
                                        new SecondaryDrawerItem().withName(R.string.organizations).withLevel(2).withIdentifier(2023)

                                ),

                        new ExpandableDrawerItem().withName(R.string.managerial_services).withIcon(R.drawable.managerial_services).withIdentifier(40).withSelectable(false)
                                .withSubItems(
                                        new SecondaryDrawerItem().withName(R.string.benefits).withLevel(2).withIdentifier(4003),
                                        new SecondaryDrawerItem().withName(R.string.Salaries).withLevel(2).withIdentifier(4001),
                                        new SecondaryDrawerItem().withName(R.string.absence_shortage).withLevel(2).withIdentifier(4005),
                                        new SecondaryDrawerItem().withName(R.string.councils).withLevel(2).withIdentifier(4010),
                                        new SecondaryDrawerItem().withName(R.string.send_emp).withLevel(2).withIdentifier(4006),
                                        new SecondaryDrawerItem().withName(R.string.electronic_holidays).withLevel(2).withIdentifier(4024),
                                        new SecondaryDrawerItem().withName(R.string.defination_certificates).withLevel(2).withIdentifier(4021),
                                        new SecondaryDrawerItem().withName(R.string.clearance_request).withLevel(2).withIdentifier(4025)
                                ),
                        new PrimaryDrawerItem().withName(R.string.about_UQU).withIcon(R.drawable.ic_about).withIdentifier(5),
                        new PrimaryDrawerItem().withName(R.string.settings).withIcon(R.drawable.ic_settings).withIdentifier(7),
                        new PrimaryDrawerItem().withName(loginMenuResource).withIcon(R.drawable.ic_logout).withIdentifier(8))
                .withOnDrawerItemClickListener(new Drawer.OnDrawerItemClickListener() {
                    // The employee listener keeps the full 3xxx chain from the shared scheme. The
                    // items in this menu reach only the general (2xxx), managerial (4xxx) and
                    // top-level branches.
                    @Override
                    public boolean onItemClick(View view, int position, IDrawerItem drawerItem) {
                        if (drawerItem != null) {
                            if (drawerItem.getIdentifier() == 1) {
                                HomeFragment homeFragment = new HomeFragment();
                                mainActivity.getSupportFragmentManager().beginTransaction().replace(R.id.main_content, homeFragment).addToBackStack(null).commit();

                            } else if (drawerItem.getIdentifier() == 2) {
                                MainNewsFragment mainNewsFragment = new MainNewsFragment();
                                setRequestedFragment(mainActivity, mainNewsFragment);
                            } else if (drawerItem.getIdentifier() == 2001) {
                                setRequestedFragment(mainActivity, UQUSocietyFragment.newInstance(students));
                            } else if (drawerItem.getIdentifier() == 2008) {
                                setRequestedFragment(mainActivity, UQUSocietyFragment.newInstance(groups));
                            } else if (drawerItem.getIdentifier() == 2002) {
                                setRequestedFragment(mainActivity, new LocationFragment());
                            } else if (drawerItem.getIdentifier() == 2003) {
                                setRequestedFragment(mainActivity, new ContantUsFragment());
                            } else if (drawerItem.getIdentifier() == 2004) {
                                setRequestedFragment(mainActivity, new ExploreTransactionsFragment());
                            } else if (drawerItem.getIdentifier() == 2006) {
                                setRequestedFragment(mainActivity, new ClaimsFragment());
                            } else if (drawerItem.getIdentifier() == 2007) {
                                StudyPlanActivity.start(mainActivity);
                            } else if (drawerItem.getIdentifier() == 2020) {
                                setRequestedFragment(mainActivity, new UniversityCalendarFragment());
                            } else if (drawerItem.getIdentifier() == 2021) {
                                FacultiesInfoActivity.start(mainActivity);
                            } else if (drawerItem.getIdentifier() == 2022) {
                                setRequestedFragment(mainActivity, new SearchInWebFragment());
                            } else if (drawerItem.getIdentifier() == 2023) {
                                setRequestedFragment(mainActivity, new OrganizationsFragment());
                            } else if (drawerItem.getIdentifier() == 2005) {
                                setRequestedFragment(mainActivity, new WhoSenderFragment());
                            } else if (drawerItem.getIdentifier() == 3001) {
                                setRequestedFragment(mainActivity, new ScheduleFragment());
                            } else if (drawerItem.getIdentifier() == 3002) {
                                // 3002 maps to the instructor variant of the academic profile in
                                // this listener, the same as in setDrawer and setInstructorDrawer.
                                setRequestedFragment(mainActivity, new MainInstructorAcademicProfileFragment());
                            } else if (drawerItem.getIdentifier() == 3003) {
                                // this item opens nothing
                            } else if (drawerItem.getIdentifier() == 3004) {
                                setRequestedFragment(mainActivity, new ScientificMessagesFragment());
                            } else if (drawerItem.getIdentifier() == 3005) {
                                setRequestedFragment(mainActivity, new MainStudyPlanFragment());
                            } else if (drawerItem.getIdentifier() == 3006) {
                                setRequestedFragment(mainActivity, new StudentOfferedCoursesFragment());
                            } else if (drawerItem.getIdentifier() == 3007) {
                                // this item opens nothing
                            } else if (drawerItem.getIdentifier() == 3008) {
                                setRequestedFragment(mainActivity, new AcademicChangesFragment());
                            } else if (drawerItem.getIdentifier() == 3009) {
                                setRequestedFragment(mainActivity, new SpecialtyChangesFragment());
                            } else if (drawerItem.getIdentifier() == 3010) {
                                setRequestedFragment(mainActivity, new PunishmentFragment());
                            } else if (drawerItem.getIdentifier() == 3011) {
                                setRequestedFragment(mainActivity, new GPAFragment());
                            } else if (drawerItem.getIdentifier() == 4001) {
                                setRequestedFragment(mainActivity, new SalariesFragment());
                            } else if (drawerItem.getIdentifier() == 4010) {
                                // In this listener, only 4010 is guarded: a logged-out user sees
                                // the login prompt, and a logged-in user gets
                                // CouncilsActivityTabs. The login state is read from PrefManager
                                // at click time.
                                if (!PrefManager.isUserLoggedIn(mainActivity)) {
                                    showLoginAlert(mainActivity);
                                } else {
                                    CouncilsActivityTabs.start(mainActivity);
                                }
                            } else if (drawerItem.getIdentifier() == 4002) {
                                setRequestedFragment(mainActivity, new HEAllowancesFragment());
                            } else if (drawerItem.getIdentifier() == 4003) {
                                setRequestedFragment(mainActivity, new MainBenefitsFragment());
                            } else if (drawerItem.getIdentifier() == 4004) {
                                setRequestedFragment(mainActivity, new RewardsFragment());
                            } else if (drawerItem.getIdentifier() == 4005) {
                                setRequestedFragment(mainActivity, new AbsenceFragment());
                            } else if (drawerItem.getIdentifier() == 4006) {
                                // This is the same preference reset as the instructor's send
                                // entries. Each "---"-separated subject key is removed; for
                                // example, "x---y" clears "x" and then "y". The notification data,
                                // type, title and content are then reset before the screen starts.
                                String[] subKeys = PrefManager.getNotifSubjKeys(mainActivity).split("---");
                                for (String key : subKeys) {
                                    PrefManager.clearkey(mainActivity, key);
                                }
                                PrefManager.clearNotifData(mainActivity);
                                PrefManager.setMsgType(mainActivity, "push");
                                PrefManager.setMessageTitle(mainActivity, "");
                                PrefManager.setMessageContent(mainActivity, "");

                                // The employee send entry passes 1 to
                                // SendNotificationsActivityTabs.start, the same value the
                                // instructor listener uses for identifier 4006.
                                SendNotificationsActivityTabs.start(mainActivity, 1);
                            } else if (drawerItem.getIdentifier() == 4020) {
                                setRequestedFragment(mainActivity, new HEAllowancesFragment());
                            } else if (drawerItem.getIdentifier() == 4021) {
                                setRequestedFragment(mainActivity, new DefCertFragment());
                            } else if (drawerItem.getIdentifier() == 4024) {
                                // 4024 is mapped only in this listener and opens
                                // HolidaysServicesFragment for the electronic-holidays child of
                                // this menu.
                                setRequestedFragment(mainActivity, new HolidaysServicesFragment());
                            } else if (drawerItem.getIdentifier() == 4025) {
                                setRequestedFragment(mainActivity, new ClearanceRequestFragment());
                            } else if (drawerItem.getIdentifier() == 3) {
                                MainEventsFragment mainNewsFragment = new MainEventsFragment();
                                setRequestedFragment(mainActivity, mainNewsFragment);
                            } else if (drawerItem.getIdentifier() == 5) {
                                setRequestedFragment(mainActivity, new MainAboutUQUFragment());
                            } else if (drawerItem.getIdentifier() == 6) {
                                setRequestedFragment(mainActivity, new AboutAppFragment());
                            } else if (drawerItem.getIdentifier() == 7) {
                                setRequestedFragment(mainActivity, new SettingFragment());
                            } else if (drawerItem.getIdentifier() == 8) {
                                try {
                                    // The label chosen at build time decides the path again: the
                                    // login text starts LoginActivity after finishAffinity, and
                                    // any other text opens the logout confirmation.
                                    if (mainActivity.getResources().getString(loginMenuResource).equals(mainActivity.getString(R.string.login))) {
                                        mainActivity.finishAffinity();
                                        LoginActivity.start(mainActivity);
                                    } else {
                                        AlertDialog alertDialog = new AlertDialog.Builder(mainActivity).create();
                                        alertDialog.setMessage(mainActivity.getResources().getString(R.string.areyousurelogout));
                                        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, mainActivity.getString(R.string.yes),
                                                new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        // Confirming runs unregisterFCM, which clears the
                                                        // stored session and relaunches MainActivity; the
                                                        // dismiss afterwards only closes the dialog.
                                                        unregisterFCM(mainActivity);
                                                        dialog.dismiss();
                                                    }
                                                });
                                        alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, mainActivity.getString(R.string.cancel),
                                                new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        dialog.dismiss();
                                                    }
                                                });
                                        alertDialog.show();

                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        // Leaving the click unconsumed makes the library close the drawer, the
                        // same as in every other listener.
                        return false;
                    }
                })
                .withShowDrawerOnFirstLaunch(false)
                .withCloseOnClick(true)
                .withDrawerGravity(type)
                .build();


    }

    /**
     * Shared by all five listeners. It replaces whatever fragment is in R.id.main_content and
     * records the transaction on the back stack with no name, so back pops to the previous screen.
     * commitAllowingStateLoss lets the commit go through even after the activity has saved its
     * state; the trade-off is that such a transaction can be lost if the activity is later
     * restored from saved state.
     */
    public void setRequestedFragment(MainActivity mainActivity, Fragment fragment) {
        mainActivity.getSupportFragmentManager().beginTransaction().replace(R.id.main_content, fragment).addToBackStack(null).commitAllowingStateLoss();
    }

    /**
     * Ends the session. It first sends an asynchronous request asking the notification server to
     * drop this device's push token, then resets local state right away, without waiting for that
     * request to finish. Finally it finishes the task's activities and starts MainActivity again.
     * The caller must pass an AppCompatActivity, because the context is cast to one near the end.
     */
    private void unregisterFCM(Context context) {
        // The API interface is created from the notification-server client supplied by ApiClient,
        // not from the main client, so the request goes to that server's base address.
        ApiInterface apiClient = ApiClient.getClientNotificationServer().create(ApiInterface.class);
        // The push token from PrefManager and Build.SERIAL are read now and bound into the call,
        // before the local session is cleared further down. Clearing preferences afterwards
        // therefore does not change the arguments this request was built with.
        Call<UnregisterFirebaseTokenResponse> fbTokenCall = apiClient.unregisterFireBaseToken(PrefManager.getFirebaseToken(context), Build.SERIAL);
        // enqueue runs the request on Retrofit's background executor and delivers the callbacks
        // later; on Android those callbacks arrive on the main thread. The method does not block
        // and continues straight on to the local reset.
        fbTokenCall.enqueue(new Callback<UnregisterFirebaseTokenResponse>() {
            @Override
            public void onResponse(Call<UnregisterFirebaseTokenResponse> call, Response<UnregisterFirebaseTokenResponse> response) {
            }

            @Override
            public void onFailure(Call<UnregisterFirebaseTokenResponse> call, Throwable t) {
                // A failed request, for example with no network, is only printed. By then the
                // local logout has already happened, so the user ends up logged out on the device
                // either way.
                t.printStackTrace();
            }
        });

        // The local reset happens unconditionally and immediately. The logged-in flag becomes
        // false, the user id 0, and the token and card empty strings. The next builder call will
        // therefore choose R.string.login for item 8, and the PrefManager checks in setDrawer will
        // show the login prompt.
        PrefManager.setUserLoggedIn(context, false);
        PrefManager.setUserId(context, 0);
        PrefManager.setUserToken(context, "");
        PrefManager.setUserCard(context, "");
        // The in-memory token on ApiClient is emptied together with the stored one, so the static
        // field and the preferences agree that no user is signed in.
        ApiClient.userToken = "";
        // Clears the user's stored services from PrefManager as part of the same logout, alongside
        // the identity fields reset above.
        PrefManager.clearUserServices(context);
        // Each cached Retrofit instance held in ApiClient's static fields is set to null here, so
        // no client object from the signed-in session stays referenced there after logout.
        ApiClient.retrofitNotif = null;
        ApiClient.retrofit = null;
        ApiClient.retrofitDev = null;
        ApiClient.retrofitDevToken = null;
        ApiClient.retrofitoracel = null;
        ApiClient.retrofitords = null;
        ApiClient.retrofitCouncils = null;
        ApiClient.retrofitEjada = null;
        ((AppCompatActivity) context).finishAffinity();
        // The cast in the statement before this one requires the context to be an
        // AppCompatActivity; any other context would throw ClassCastException before the restart.
        // Every caller in this class passes the MainActivity, and finishAffinity closes the
        // current task's activities before MainActivity is started again.
        MainActivity.start(context);
    }


}
