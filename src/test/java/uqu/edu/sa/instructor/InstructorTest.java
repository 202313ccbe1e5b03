/*
 * Gives the instructor-screen tests their shared steps on top of ServerTest: logging in with a
 * semester already chosen, taking over the activity a screen started, switching the network and
 * reading what is visible. started keeps the controller it built last in top, so each later call
 * pauses that screen before building the next. find, shows, texts and collect walk the view tree
 * and count only views whose own visibility is VISIBLE, so text inside a hidden subtree never
 * matches.
 */
package uqu.edu.sa.instructor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import androidx.fragment.app.Fragment;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import uqu.edu.sa.testing.ServerTest;
import uqu.edu.sa.utils.PrefManager;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of the instructor-area tests: the session as the launcher leaves it, the drawer's host, started screens, the network. */
public abstract class InstructorTest extends ServerTest {

    /** Logs in and sets the current semester as MainActivity does from commons/semesters (curr_sem). */
    protected void login(String kind) throws IOException {
        loginAs(kind);
        // The semester is a fixed value written straight into the preferences, so no semester call
        // is made here.
        PrefManager.setUserSemester(context, "14462");
    }

    /**
     * The controller of the activity started() built last; null until the first call, so the first
     * started screen pauses nothing. JUnit makes a new test object per test, so it never carries
     * over to the next test.
     */
    private ActivityController<? extends Activity> top;

    /** Builds and shows the activity the screen under test started last; the one shown before it goes to the background. */
    protected <A extends Activity> A started(Class<A> type) {
        // getNextStartedActivity takes the next intent not yet taken from the application's
        // record, so two screens started in a row come back over two calls; the assert fails the
        // test when none is left.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("a screen was started", intent);
        // Only pause is driven on the previous screen, so it goes to the background without being
        // stopped or destroyed and its views stay in place.
        if (top != null) {
            top.pause();
        }
        // The activity is built from the started intent, so its extras reach onCreate.
        ActivityController<A> controller = launch(type, intent);
        top = controller;
        return controller.get();
    }

    /** Turns the device's connection off or on, and tells the registered receivers as the system does. */
    protected void network(boolean connected) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // setActiveNetworkInfo changes what getActiveNetworkInfo returns; null is what the
        // framework gives with no connection, and the connected value is a Wi-Fi network in state
        // CONNECTED.
        shadowOf(cm).setActiveNetworkInfo(connected ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
        // Receivers registered for CONNECTIVITY_ACTION hear the change, so a screen that watches
        // connectivity reacts as on a device.
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /** The shown view with that id in the smallest group under root that shows that text (a card's link, a grid cell). */
    protected static View find(View root, String text, int id) {
        // A leaf view or a hidden group gives null at once, so the search never goes below a
        // hidden view.
        if (!(root instanceof ViewGroup) || root.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Children are searched first, so the deepest group with both the text and the id wins;
        // e.g. in a list of cards, the card that shows "Grades" is returned before the list, whose
        // joined text also contains "Grades".
        for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), text, id);
            if (found != null) {
                return found;
            }
        }
        // findViewById looks through the group and all its descendants; the target's own
        // visibility is then checked.
        View target = root.findViewById(id);
        return target != null && target.getVisibility() == View.VISIBLE && shows(root, text) ? target : null;
    }

    /** The view of the pager page (a child fragment of that screen) the user sees, or an empty view until there is one. */
    protected static View shownPage(Fragment screen) {
        for (Fragment page : screen.getChildFragmentManager().getFragments()) {
            // Pager adapters set the user-visible hint on the page in front, so the first page
            // with that hint and a view is the one shown.
            if (page.getUserVisibleHint() && page.getView() != null) {
                return page.getView();
            }
        }
        // The empty View has no text, so shows() on it is false and an await keeps polling instead
        // of meeting null.
        return new View(screen.getContext());
    }

    /** What an activity shows. */
    protected static View screen(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** Whether the dialog shown last says that. */
    protected static boolean dialogShows(String text) {
        // getLatestDialog stays the last dialog shown even after it is dismissed, hence the
        // isShowing check; a dismissed dialog gives false.
        return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    /** Whether that text is on screen under that view (within one of its texts). */
    protected static boolean shows(View view, String text) {
        // Texts are joined with line breaks, so a phrase matches within one text but not across
        // two; e.g. "A" and "B" give "A\nB", which contains "A" but not "AB".
        return String.join("\n", texts(view)).contains(text);
    }

    /** The texts on screen under that view (shown views only). */
    protected static List<String> texts(View view) {
        List<String> found = new ArrayList<>();
        collect(view, found);
        return found;
    }

    /**
     * Depth-first in child order; a hidden view and everything under it are skipped, and empty
     * texts are left out. Buttons and edit fields are TextViews, so their text counts too.
     */
    private static void collect(View view, List<String> found) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            found.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }
}
