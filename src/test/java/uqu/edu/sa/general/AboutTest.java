/*
 * Shows the About fragment with the GeneralTest helpers and checks that its pages come as three
 * tabs in order and that the first page's WebView receives its HTML text. The tabs and the page
 * both load asynchronously, so each step waits with await before reading.
 */
package uqu.edu.sa.general;

import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;

import uqu.edu.sa.R;
import uqu.edu.sa.fragment.MainAboutUQUFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AboutTest extends GeneralTest {

    @Test
    public void theAboutPagesShowAsTabsInTheirOrderWithTheirText() {
        MainAboutUQUFragment about = show(new MainAboutUQUFragment());
        TabLayout tabs = about.getView().findViewById(R.id.sliding_tabs);
        await("the pages as tabs", () -> tabs.getTabCount() == 3);
        assertEquals("نبذة عن الجامعة", tabs.getTabAt(0).getText());
        assertEquals("مدير الجامعة", tabs.getTabAt(2).getText());

        ViewPager pager = about.getView().findViewById(R.id.viewpager);
        await("the first page", () -> pager.getChildCount() > 0);
        // The pager's first page exists as a child fragment only once the pager has a child view.
        Fragment first = about.getChildFragmentManager().getFragments().get(0);
        WebView page = first.getView().findViewById(R.id.about_uqu_details);
        // The page text is passed as data with a base URL, so the shadow records it as loaded data
        // rather than as a URL.
        await("the page's text", () -> shadowOf(page).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("تأسست الجامعة في مكة المكرمة"));
    }
}
