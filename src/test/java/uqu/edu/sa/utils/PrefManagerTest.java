/*
 * Checks PrefManager's stored session through the application context alone; Robolectric gives
 * each test a fresh application, so the first test sees the defaults. The tests pin those
 * defaults, that the group name and group id are separate keys, and that favourite services follow
 * the current user id.
 */
package uqu.edu.sa.utils;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The session that every screen reads: who is logged in, as what, and in which language. */
@RunWith(RobolectricTestRunner.class)
public class PrefManagerTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void aFreshInstallIsAGuestInArabic() {
        assertFalse(PrefManager.isUserLoggedIn(context));
        assertEquals(0, PrefManager.getUserId(context));
        assertEquals("", PrefManager.getUserToken(context));
        assertEquals("ar", PrefManager.readLanguage(context));
    }

    @Test
    public void theGroupNameAndTheGroupIdAreKeptApart() {
        // Group name "Student" and id 5 must both read back unchanged; if they shared a key one
        // write would overwrite the other.
        PrefManager.setUserLoggedIn(context, true);
        PrefManager.setUserGroup(context, "Student");
        PrefManager.setGroupId(context, 5);
        PrefManager.saveLanguage(context, "en");

        assertTrue(PrefManager.isUserLoggedIn(context));
        assertEquals("Student", PrefManager.getUserGroup(context));
        assertEquals(5, PrefManager.getUserGroupId(context));
        assertEquals("en", PrefManager.readLanguage(context));
    }

    @Test
    public void favouriteServicesAreKeptPerUser() {
        PrefManager.setUserId(context, 11);
        // initFavServicesKeys is called after every setUserId; the test relies on it to switch the
        // favourites to that user.
        PrefManager.initFavServicesKeys(context);
        PrefManager.setUserServices(context, "2001,2002");

        PrefManager.setUserId(context, 12);
        PrefManager.initFavServicesKeys(context);
        // User 12 has saved nothing, so the default "--" comes back rather than user 11's list.
        assertEquals("--", PrefManager.getUserServices(context));

        PrefManager.setUserId(context, 11);
        PrefManager.initFavServicesKeys(context);
        // Back on user 11, its "2001,2002" is still there, so switching users never erased it.
        assertEquals("2001,2002", PrefManager.getUserServices(context));
    }
}
