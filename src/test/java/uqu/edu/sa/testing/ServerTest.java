/*
 * Runs each test against one local server shared by the whole JVM and clears the app's leftover
 * HTTP calls after it. Before each test the server reloads its data, its url goes into the
 * uqu.server system property and every cached Retrofit and the token in ApiClient are reset; after
 * each test the shared OkHttp dispatcher is cancelled. The server object doubles as a lock: await
 * reads its condition, and launch builds an activity, while holding it, so neither overlaps a
 * request the server is answering.
 */
package uqu.edu.sa.testing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import uqu.edu.sa.APIHandler.ApiClient;
import uqu.edu.sa.APIHandler.ApiInterface;
import uqu.edu.sa.APIHandler.Response.LoginResponse;
import uqu.edu.sa.R;
import uqu.edu.sa.activities.LoginActivity;
import uqu.edu.sa.server.UquServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the tests that talk to the web-services stand-in (stubs/server): starts it once per JVM on a
 * free loopback port, points ApiClient at it and reloads its data before each test; logs in as a kind of
 * user, waits for asynchronous results and hosts a fragment as the drawer does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {

    /**
     * Static so it outlives the test object JUnit makes for each test; it is also the monitor that
     * await and launch lock.
     */
    protected static UquServer server;
    protected final Context context = RuntimeEnvironment.getApplication();

    /**
     * Ends the calls a test leaves running before the next one is set up: an answer that lands later would run
     * in the next test (a late 406 ends its session; a list laid out while Robolectric sets the next test up fails it).
     */
    @After
    public void endTheCallsLeftRunning() throws InterruptedException {
        // cancelAll marks every queued and running call cancelled, but a running call ends on its
        // own thread, so the loop waits up to 5 s, checking every 10 ms, for the running count to
        // reach 0; after 5 s it gives up without failing.
        long end = System.currentTimeMillis() + 5_000;
        Dispatcher calls = calls();
        calls.cancelAll();
        while (calls.runningCallsCount() > 0 && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
    }

    @Before
    public void pointTheAppAtTheServer() throws IOException {
        // Started by the first test only; later tests reuse it and just reload.
        if (server == null) {
            server = UquServer.start(0);
        }
        // reload restores the data, and TokenValidationTest relies on it forgetting the tokens it
        // issued, so one test's logins and changes do not reach the next.
        server.reload();
        System.setProperty("uqu.server", server.url());
        // Every Retrofit field is nulled and the token emptied, so no client or token from the
        // previous test stays cached in ApiClient.
        ApiClient.retrofit = null;
        ApiClient.retrofitNotif = null;
        ApiClient.retrofitDev = null;
        ApiClient.retrofitDevToken = null;
        ApiClient.retrofitoracel = null;
        ApiClient.retrofitords = null;
        ApiClient.retrofitCouncils = null;
        ApiClient.retrofitEjada = null;
        ApiClient.userToken = "";
    }

    /** Logs in as the data's person of that kind (student, hestudent, instructor, employee, contractor, staff) and keeps the session as the login screen does. */
    protected LoginResponse.Data loginAs(String kind) throws IOException {
        // server.person picks the record whose "kind" equals the argument; its username and
        // password go to login with the nine other arguments null.
        JsonObject person = server.person("kind", kind);
        // execute() runs on the test thread; Retrofit gives a null body for a non-2xx answer, so a
        // refused login ends in a NullPointerException here rather than returning.
        LoginResponse.Data user = ApiClient.getClient().create(ApiInterface.class)
                .login(person.get("username").getAsString(), person.get("password").getAsString(),
                        null, null, null, null, null, null, null, null, null)
                .execute().body().getData();
        LoginActivity.saveSession(context, user);
        return user;
    }

    /** Runs the main looper (where the app's callbacks land) until the condition holds; fails after 10 s. */
    protected static void await(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // Idling first runs every callback already posted, so each check sees their effect.
            shadowOf(Looper.getMainLooper()).idle();
            synchronized (server) { // not halfway through a request that the server is answering
                if (condition.getAsBoolean()) {
                    return;
                }
            }
            // The deadline is checked after the condition, so a condition that already holds
            // passes even when the thread was slow; fail throws and ends the loop.
            if (System.currentTimeMillis() > end) {
                fail("Timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt becomes an AssertionError, so the test fails instead of waiting on.
                throw new AssertionError(e);
            }
        }
    }

    /** The app's calls: every Retrofit of ApiClient shares one client, so this also reaches calls of clients a 406 dropped. */
    private static Dispatcher calls() {
        return ((OkHttpClient) ApiClient.getClient().callFactory()).dispatcher();
    }

    /** Runs the main looper until every call the app has made is answered and the answers are handled. */
    protected static void awaitTheAnswers() {
        Dispatcher calls = calls();
        // A call leaves the running count once OkHttp has handed its answer on, while Retrofit's
        // Android callbacks are posted to the main looper.
        await("the answers", () -> calls.runningCallsCount() == 0 && calls.queuedCallsCount() == 0);
        // This last idle runs the callbacks posted after the count reached zero.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Starts an activity as the system does: created, resumed and laid out before the answers to its first calls
     * are handled (on a device an answer takes longer than a frame; here the server waits until the start is done).
     */
    protected static <A extends Activity> ActivityController<A> launch(Class<A> type, Intent intent) {
        synchronized (server) {
            // setup() drives create, start, postCreate and resume and makes the window visible,
            // all inside the lock.
            return Robolectric.buildActivity(type, intent).setup();
        }
    }

    /** Shows the fragment in a plain activity under the app's theme (with a toolbar as action bar), as the drawer puts it in its container. */
    protected static <F extends Fragment> F show(F fragment) {
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup because the activity applies its theme when it is created,
        // and an AppCompat activity needs an AppCompat theme then.
        host.get().setTheme(R.style.AppTheme);
        host.setup();
        // MainActivity's toolbar is the support action bar that the screens title.
        host.get().setSupportActionBar(new androidx.appcompat.widget.Toolbar(host.get()));
        // The fragment replaces the content view, and commitNow runs the transaction at once, so
        // its view exists when show returns.
        host.get().getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, fragment).commitNow();
        return fragment;
    }
}
