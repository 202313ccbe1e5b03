/*
 * Opens the university calendar and checks that its first row shows an entry's title and its two
 * dates, read with the texts helper of GeneralTest.
 */
package uqu.edu.sa.general;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import java.util.Arrays;

import uqu.edu.sa.R;
import uqu.edu.sa.features.universityCalendar.view.UniversityCalendarFragment;

import static org.junit.Assert.assertEquals;

/** Runs once the module data-binding mapper compiles (it names the renewal bindings, which wait for MainActivity). */
public class CalendarTest extends GeneralTest {

    @Test
    public void theUniversityCalendarListsItsEntriesWithTheirDates() {
        UniversityCalendarFragment calendar = show(new UniversityCalendarFragment());
        RecyclerView list = calendar.getView().findViewById(R.id.recyclerView);
        // Waits for any bound row, since the entries load after the fragment is shown.
        await("the calendar", () -> list.getChildCount() > 0);
        assertEquals(Arrays.asList("بداية الدراسة للفصل الأول", "1445/02/04 – 2023/08/20"), texts(list.getChildAt(0)));
    }
}
