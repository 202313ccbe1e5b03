/*
 * Drives the real activities under Robolectric with native graphics and a fixed screen size, then
 * reports what they show. main runs the single test through JUnitCore so it can be started outside
 * the test phase. The test may first log in through LoginActivity and pass the intent it started
 * on to MainActivity. It then lets the main looper run so the start-up calls can answer, walks the
 * view tree and the drawer, and draws the window into a PNG.
 */
package uqu.edu.sa;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.Nameable;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import uqu.edu.sa.activities.LoginActivity;
import uqu.edu.sa.activities.MainActivity;
import uqu.edu.sa.testing.ServerTest;
import uqu.edu.sa.utils.PrefManager;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: runs the web-services stand-in on a free loopback port, points ApiClient at it and starts the
 * launcher (MainActivity) under Robolectric, as a guest or, with -Duser=student|hestudent|instructor|employee|
 * contractor|staff, after logging in through the login screen; prints the texts on screen and the drawer's items
 * and writes target/screenshots/app.png. Not part of the test run (surefire's name patterns don't match it).
 *   mvn -q test-compile exec:java@app [-Duser=student]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class RunApp extends ServerTest {

    public static void main(String[] args) {
        // JUnitCore honours @RunWith, so Robolectric still sets up the Android environment for the
        // test.
        Result r = new JUnitCore().run(RunApp.class);
        for (Failure f : r.getFailures()) {
            System.err.println(f.getTrace());
        }
        // Glide, Rx and OkHttp leave non-daemon threads
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        System.out.println("Web services stand-in at " + System.getProperty("uqu.server"));
        Intent start = null;
        // A missing or empty user property runs the app as a guest and leaves start null.
        String kind = System.getProperty("user", "");
        if (!kind.isEmpty()) {
            // A person of the requested kind is taken from the server's data, and the username and
            // password are typed into the login form as a user would type them.
            JsonObject person = server.person("kind", kind);
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
            ((EditText) login.findViewById(R.id.et_username)).setText(person.get("username").getAsString());
            ((EditText) login.findViewById(R.id.et_password)).setText(person.get("password").getAsString());
            // The click runs the screen's own login request; the screen finishing is taken as the
            // sign that the login is done.
            login.findViewById(R.id.btn_login).performClick();
            await("the login", login::isFinishing);
            // The intent LoginActivity started is reused, so MainActivity receives whatever extras
            // the login put in it.
            start = shadowOf(login).getNextStartedActivity();
            System.out.println("Logged in as " + person.get("username").getAsString() + " (" + PrefManager.getUserGroup(context) + ")");
        }
        // With a null intent Robolectric supplies a default one, which gives the guest start.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, start).setup().get();
        // Forty rounds of idling with 50 ms sleeps give about two seconds in which replies from
        // other threads can post their callbacks and have them run.
        for (int i = 0; i < 40; i++) { // the start's calls answer within a moment
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // idleFor moves the paused looper's clock on by one second, so delayed posts run as well.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View decor = activity.getWindow().getDecorView();
        System.out.println("Started " + activity.getClass().getName() + " (" + decor.getWidth() + "x" + decor.getHeight() + ")");
        // The toolbar and main content are dumped with onScreen set, so the pages of a pager that
        // lie off screen are skipped.
        dump(activity.findViewById(R.id.toolbar), true);
        dump(activity.findViewById(R.id.main_content), true);
        System.out.println("Drawer (closed):");
        // The drawer is closed, so its header is dumped without the on-screen test, which would
        // otherwise skip all of it.
        dump(MainActivity.result.getHeader(), false);
        for (IDrawerItem<?, ?> item : MainActivity.result.getDrawerItems()) {
            // The identifier printed is the number the tests use to name drawer entries, such as
            // 3014.
            System.out.println("  " + ((Nameable<?>) item).getName().getText(activity) + " (" + item.getIdentifier() + ")");
            // Only one level of sub-items is printed.
            if (item.getSubItems() != null) {
                for (Object sub : item.getSubItems()) {
                    System.out.println("    " + ((Nameable<?>) sub).getName().getText(activity) + " (" + ((IDrawerItem<?, ?>) sub).getIdentifier() + ")");
                }
            }
        }
        // The bitmap takes the decor view's laid-out size; at xhdpi, density 2, the configured
        // 411dp width is 822 pixels.
        Bitmap bmp = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        // Native graphics mode makes this draw real pixels into the bitmap.
        decor.draw(new Canvas(bmp));
        // The screenshot property, when set, overrides the output path.
        File out = new File(System.getProperty("screenshot", "target/screenshots/app.png")).getAbsoluteFile();
        // Creates the output folder if it does not exist yet.
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        System.out.println("Screenshot: " + out);
    }

    /** Prints the texts under v (onScreen: only those within the screen, not a pager's neighbouring page). */
    private static void dump(View v, boolean onScreen) {
        // A view that is not VISIBLE is skipped together with all its children; with onScreen set,
        // so is a view whose visible rectangle on the screen is empty.
        if (v.getVisibility() != View.VISIBLE || onScreen && !v.getGlobalVisibleRect(new Rect())) {
            return;
        }
        // Empty texts are not printed.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println("  " + ((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                // Recurses depth-first, so the texts are printed in view-tree order.
                dump(((ViewGroup) v).getChildAt(i), onScreen);
            }
        }
    }
}
