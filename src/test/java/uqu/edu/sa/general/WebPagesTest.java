/*
 * Shows each web-page fragment and, through the WebView shadow, reads the last address its web
 * view was told to load. That address must be the site's matching page.
 */
package uqu.edu.sa.general;

import android.webkit.WebView;

import org.junit.Test;

import uqu.edu.sa.R;
import uqu.edu.sa.fragment.OrganizationsFragment;
import uqu.edu.sa.fragment.SearchInWebFragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The university website's pages shown in the app. */
public class WebPagesTest extends GeneralTest {

    private static String shownPage(androidx.fragment.app.Fragment page) {
        // Only the requested address is compared here, not any page content.
        return shadowOf((WebView) show(page).getView().findViewById(R.id.webview)).getLastLoadedUrl();
    }

    @Test
    public void searchingTheWebsiteOpensItsSearchPage() {
        assertEquals("https://uqu.edu.sa/App/Search", shownPage(new SearchInWebFragment()));
    }

    @Test
    public void theOrganizationsPageOpens() {
        assertEquals("https://uqu.edu.sa/App/Organizations", shownPage(new OrganizationsFragment()));
    }
}
