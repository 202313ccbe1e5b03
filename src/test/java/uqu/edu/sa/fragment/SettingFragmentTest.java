/*
 * Drives the settings screen through Robolectric and follows each card to the activity it starts.
 * Each test clicks a card, replays the recorded start intent into a freshly built activity, and
 * acts on it. It then checks what PrefManager stored and whether a task-clearing restart of
 * MainActivity was requested. nextStarted reads one shared queue of started intents from the
 * application, so each call consumes one intent and the calls must follow the order in which the
 * screens start activities. Login state set by loginAs lives in preferences and is seen by every
 * screen of the same test.
 */
package uqu.edu.sa.fragment;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.materialdrawer.model.interfaces.Nameable;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import uqu.edu.sa.Model.ServiceFilter;
import uqu.edu.sa.R;
import uqu.edu.sa.activities.ChangeLoginDataActivity;
import uqu.edu.sa.activities.FavServicesActivity;
import uqu.edu.sa.activities.LangActivity;
import uqu.edu.sa.activities.MainActivity;
import uqu.edu.sa.testing.ServerTest;
import uqu.edu.sa.utils.PrefManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings (drawer item 7) and the screens its cards open. */
public class SettingFragmentTest extends ServerTest {

    /**
     * Pops the oldest intent still queued on the application's shadow; once every recorded start
     * has been read it returns null, and callers that dereference it then throw.
     */
    private Intent nextStarted() {
        return shadowOf((Application) context).getNextStartedActivity();
    }

    /**
     * Consumes the next started intent and requires that it targets MainActivity, compared by
     * class name, with FLAG_ACTIVITY_CLEAR_TASK set, so the old back stack is dropped and the app
     * begins again.
     */
    private void assertTheAppStartsAgain() {
        Intent restart = nextStarted();
        assertEquals("uqu.edu.sa.activities.MainActivity", restart.getComponent().getClassName());
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void choosingEnglishFromTheDrawersSettingsStartsTheAppAgainInEnglish() {
        MainActivity main = launch(MainActivity.class, null).get();
        // Drawer item 7 opens settings; passing true fires the item's listener, and the main
        // looper must be idled so the fragment transaction commits before main_content is
        // searched.
        MainActivity.result.setSelection(7, true);
        shadowOf(Looper.getMainLooper()).idle();
        main.getSupportFragmentManager().findFragmentById(R.id.main_content).getView().findViewById(R.id.lang_card).performClick();
        // Robolectric records the start request of the language card but never launches it, so the
        // intent is replayed into a new LangActivity.
        LangActivity lang = Robolectric.buildActivity(LangActivity.class, nextStarted()).setup().get();
        // Arabic must be the selected option before any change, so the English click below is a
        // real switch.
        assertTrue(((RadioButton) lang.findViewById(R.id.rb_arabic)).isChecked());
        lang.findViewById(R.id.rb_english).performClick();
        lang.findViewById(R.id.btn_save).performClick();

        // Saving must both persist the language code and request a task-clearing restart.
        assertEquals("en", PrefManager.readLanguage(context));
        Intent restart = nextStarted();
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // Relaunching with that restart intent shows the effect: the drawer's settings item reads
        // in English and the decor view lays out left to right.
        main = launch(MainActivity.class, restart).get();
        assertEquals("Settings", ((Nameable<?>) MainActivity.result.getDrawerItem(7)).getName().getText(main));
        assertEquals(View.LAYOUT_DIRECTION_LTR, main.getWindow().getDecorView().getLayoutDirection());
    }

    @Test
    public void aServiceLeftUncheckedIsNoLongerAFavourite() throws IOException {
        loginAs("student");
        // The favourites card is gone for guests (see the last test), so loginAs must run before
        // the fragment is shown.
        show(new SettingFragment()).getView().findViewById(R.id.filter_card).performClick();
        FavServicesActivity favourites = Robolectric.buildActivity(FavServicesActivity.class, nextStarted()).setup().get();
        RecyclerView list = favourites.findViewById(R.id.recyclerView);
        // Row 0 of the list is the schedule service and starts checked; the click toggles it off
        // before saving.
        CheckedTextView schedule = list.getChildAt(0).findViewById(R.id.fav_item);
        assertEquals(context.getString(R.string.schedule), schedule.getText().toString());
        assertTrue(schedule.isChecked());
        schedule.performClick();
        favourites.findViewById(R.id.btn_save).performClick();

        List<String> names = new ArrayList<>();
        // getFavServices reads the saved list through the context rather than the activity, so
        // this proves the save persisted: nine entries, schedule gone, expected GPA kept.
        for (ServiceFilter service : FavServicesActivity.getFavServices(context)) {
            names.add(service.getNameAR());
        }
        assertEquals(9, names.size());
        assertFalse(names.contains(context.getString(R.string.schedule)));
        assertTrue(names.contains(context.getString(R.string.expect_GPA)));
        // Saving also finishes the favourites screen.
        assertTrue(favourites.isFinishing());
    }

    @Test
    public void aStaffAccountLogsInAsAnotherUser() throws IOException {
        loginAs("staff");
        View card = show(new SettingFragment()).getView().findViewById(R.id.login_data_card);
        assertEquals(View.VISIBLE, card.getVisibility());
        // The card is visible only for this staff login; its click starts ChangeLoginDataActivity.
        card.performClick();
        ChangeLoginDataActivity change = Robolectric.buildActivity(ChangeLoginDataActivity.class, nextStarted()).setup().get();
        ((EditText) change.findViewById(R.id.et_user_id)).setText("441012345");
        change.findViewById(R.id.btn_by_user_id).performClick();
        // Switching account is asynchronous, so the test waits until the activity finishes rather
        // than idling for a fixed time.
        await("the other user's session", change::isFinishing);

        // The preferences now hold the other account's id and group, and a restart was requested
        // for it.
        assertEquals(441012345, PrefManager.getUserId(context));
        assertEquals("Student", PrefManager.getUserGroup(context));
        assertTheAppStartsAgain();
    }

    @Test
    public void guestsGetNeitherFavouritesNorLoginDataAndUnknownNumbersAreRefused() throws IOException {
        // Before any loginAs the screen is a guest's, and both account-only cards are GONE.
        View settings = show(new SettingFragment()).getView();
        assertEquals(View.GONE, settings.findViewById(R.id.filter_card).getVisibility());
        assertEquals(View.GONE, settings.findViewById(R.id.login_data_card).getVisibility());

        loginAs("staff");
        // Built without an intent, the activity is tested on its own; id 99 is looked up by
        // employee id and must be refused.
        ChangeLoginDataActivity change = Robolectric.buildActivity(ChangeLoginDataActivity.class).setup().get();
        ((EditText) change.findViewById(R.id.et_user_id)).setText("99");
        change.findViewById(R.id.btn_by_employee_id).performClick();
        TextView error = change.findViewById(R.id.tv_error);
        await("the answer", () -> error.getVisibility() == View.VISIBLE);
        // The shown error must equal the Arabic unknown_user text from the server's account data,
        // so the message comes from the response.
        assertEquals(server.data("account").getAsJsonObject("messages").getAsJsonObject("unknown_user").get("ar").getAsString(),
                error.getText().toString());
        // The stored id keeps the value the staff login set, so a refused lookup changes nothing.
        assertEquals(20999, PrefManager.getUserId(context));
    }
}
