/*
 * Checks the message and the retry button that the general screens show when no network is active
 * or when the server refuses a request. Each test shows a fragment, waits through said for its
 * no-data text to become visible, then compares that text and checks that the retry button is
 * visible.
 */
package uqu.edu.sa.general;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.Test;

import uqu.edu.sa.R;
import uqu.edu.sa.fragment.EventsFragment;
import uqu.edu.sa.fragment.MainNewsFragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** What the general screens say when there is no connection or the server refuses. */
public class GeneralErrorsTest extends GeneralTest {

    /**
     * Returns the no-data text view only once it is visible, so the caller reads the text the
     * failure set and not the layout's starting text.
     */
    private static TextView said(Fragment screen) {
        TextView noData = screen.getView().findViewById(R.id.tv_no_data);
        await("a message", () -> noData.getVisibility() == View.VISIBLE);
        return noData;
    }

    @Test
    public void offlineTheNewsAskToRetry() {
        // Clearing the active network info makes the connectivity shadow report no connection
        // before the fragment is shown.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        MainNewsFragment news = show(new MainNewsFragment());
        assertEquals("تحقق من اتصالك بالإنترنت وحاول مرة أخرى", said(news).getText().toString());
        assertEquals(View.VISIBLE, news.getView().findViewById(R.id.tryagainbtn).getVisibility());
    }

    @Test
    public void anUnknownCategoryIsRefusedWithARetry() {
        Fragment unknown = show(EventsFragment.newInstance(99));
        assertEquals("تعذر على الخادم تنفيذ الطلب، حاول لاحقاً", said(unknown).getText().toString());
        assertEquals(View.VISIBLE, unknown.getView().findViewById(R.id.tryagainbtn).getVisibility());
    }
}
