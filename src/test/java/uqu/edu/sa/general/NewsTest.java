/*
 * Shows the news fragment to a guest and checks that the news categories become three tabs. It
 * then follows the first category's page until both pages of its news are in the adapter, and
 * checks that a headline and a date appear on screen.
 */
package uqu.edu.sa.general;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;

import uqu.edu.sa.R;
import uqu.edu.sa.fragment.MainNewsFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class NewsTest extends GeneralTest {

    @Test
    public void aGuestReadsTheNewsOfACategoryPageAfterPage() {
        MainNewsFragment news = show(new MainNewsFragment());
        TabLayout tabs = news.getView().findViewById(R.id.sliding_tabs);
        await("the categories as tabs", () -> tabs.getTabCount() == 3);
        assertEquals("أخبار الجامعة", tabs.getTabAt(0).getText());
        assertEquals("الطلاب", tabs.getTabAt(2).getText());

        ViewPager pager = news.getView().findViewById(R.id.viewpager);
        await("the first category's page", () -> pager.getChildCount() > 0);
        // The pager's first child fragment is the first category's page, and its list is the one
        // read below.
        Fragment first = news.getChildFragmentManager().getFragments().get(0);
        RecyclerView list = first.getView().findViewById(R.id.recyclerView);
        // 7 news in two pages of 5: the second page is asked for as the end of the first shows
        await("both pages of news", () -> list.getAdapter().getItemCount() == 7);
        // Scrolling back to the top brings the first rows on screen again, because texts reads
        // only laid-out child views and not the adapter.
        list.scrollToPosition(0);
        await("the rows laid out", () -> list.getChildCount() > 0);
        assertTrue(texts(list).contains("الجامعة تستقبل وفد وزارة التعليم"));
        assertTrue(texts(list).contains("10/03/2024"));
    }
}
