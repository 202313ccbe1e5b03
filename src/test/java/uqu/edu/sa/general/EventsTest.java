/*
 * Walks a guest from the event categories to one event and on to its registration. The categories
 * become two tabs; the first tab's list mixes month headers with event rows, and texts(list)
 * gathers every text, so its indices count texts, not rows. Clicking an event starts
 * EventsDetailsActivity, whose card turns visible once its data loads. Its registration image
 * starts EventsRegistrationActivity with the page to open in the url extra.
 */
package uqu.edu.sa.general;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

import uqu.edu.sa.R;
import uqu.edu.sa.activities.EventsDetailsActivity;
import uqu.edu.sa.activities.EventsRegistrationActivity;
import uqu.edu.sa.fragment.MainEventsFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class EventsTest extends GeneralTest {

    @Test
    public void aGuestOpensAnEventSeesItsAgendaAndRegisters() {
        MainEventsFragment events = show(new MainEventsFragment());
        TabLayout tabs = events.getView().findViewById(R.id.sliding_tabs);
        await("the categories as tabs", () -> tabs.getTabCount() == 2);
        assertEquals("ملتقيات ومؤتمرات", tabs.getTabAt(0).getText());
        ViewPager pager = events.getView().findViewById(R.id.viewpager);
        await("the first category's page", () -> pager.getChildCount() > 0);
        Fragment first = events.getChildFragmentManager().getFragments().get(0);
        RecyclerView list = first.getView().findViewById(R.id.recyclerView);
        // The list is read only once four rows are bound.
        await("the events under their months", () -> list.getChildCount() == 4);
        assertEquals("أبريل ٢٠٢٤", texts(list).get(0));
        assertEquals("ملتقى البحث العلمي السادس", texts(list).get(1));
        assertEquals("مايو ٢٠٢٤", texts(list).get(6));

        // Child 1 is the first event under the first month header.
        list.getChildAt(1).findViewById(R.id.card).performClick();
        Intent opened = shadowOf(first.getActivity()).getNextStartedActivity();
        Activity details = Robolectric.buildActivity(EventsDetailsActivity.class, opened).setup().get();
        View card = details.findViewById(R.id.card);
        // The details card stays hidden until the event's data arrives.
        await("the event's details", () -> card.getVisibility() == View.VISIBLE);
        // the card, then the agenda of each day under its date
        assertEquals("ملتقى البحث العلمي السادس", texts(card).get(0));
        assertTrue(texts(details.findViewById(R.id.eventlayout)).contains("ورش العمل"));

        details.findViewById(R.id.img_eventRegistration).performClick();
        Intent register = shadowOf(details).getNextStartedActivity();
        // The target is compared by class name, and the registration page arrives as a string
        // extra.
        assertEquals(EventsRegistrationActivity.class.getName(), register.getComponent().getClassName());
        assertEquals("https://uqu.edu.sa/App/Events/9001/Register", register.getStringExtra("url"));
    }
}
