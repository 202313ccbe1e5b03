/*
 * Drives the society search fragment through its filter dialogs and search box, then checks the
 * people it lists. newInstance(1) starts on faculty members with the degree and semester filters
 * hidden, while newInstance(2) shows graduates with a semester filter. Before tapping a filter,
 * each test waits for it to gain a click listener.
 */
package uqu.edu.sa.general;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import uqu.edu.sa.R;
import uqu.edu.sa.fragment.UQUSocietyFragment;

import static org.junit.Assert.assertEquals;

public class SocietyTest extends GeneralTest {

    @Test
    public void theSocietySearchFindsThePeopleOfTheChosenTypeAndDepartment() {
        View screen = show(UQUSocietyFragment.newInstance(1)).getView();
        // Waiting for the listener avoids a tap that opens no dialog, which would leave pick
        // reading an older dialog.
        await("the departments", () -> screen.findViewById(R.id.type_filter).hasOnClickListeners());
        screen.findViewById(R.id.type_filter).performClick();
        pick("الطلاب");
        // Picking the main department is what brings in its colleges, so the sub-department filter
        // is awaited again before it is tapped.
        screen.findViewById(R.id.main_dept_filter).performClick();
        pick("الكليات");
        await("the colleges", () -> screen.findViewById(R.id.sub_dept_filter).hasOnClickListeners());
        screen.findViewById(R.id.sub_dept_filter).performClick();
        pick("كلية الحاسبات");
        ((EditText) screen.findViewById(R.id.et_society_search)).setText("ا");
        screen.findViewById(R.id.btn_society_search).performClick();

        RecyclerView list = screen.findViewById(R.id.recyclerView);
        await("the students found", () -> list.getChildCount() == 3);
        // students of the College of Computers in the last semester (1444-2), the default
        assertEquals(Arrays.asList("عبدالله السلمي", "سالم القرشي", "نورة العتيبي"), texts(list));
    }

    @Test
    public void theSearchStartsOnFacultyMembersOfAllGendersAndAPickAfterTypingSearchesThePickedValue() {
        View screen = show(UQUSocietyFragment.newInstance(1)).getView();
        assertEquals(Arrays.asList("أعضاء هيئة التدريس", "الكل"), Arrays.asList(((TextView) screen.findViewById(R.id.type_txt)).getText().toString(),
                ((TextView) screen.findViewById(R.id.gender_txt)).getText().toString()));
        assertEquals(View.GONE, screen.findViewById(R.id.degree_filter).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.semester_filter).getVisibility());
        await("the departments", () -> screen.findViewById(R.id.gender_filter).hasOnClickListeners());
        RecyclerView list = screen.findViewById(R.id.recyclerView);

        // The gender dialog's search box narrows its rows to the typed value before pick clicks
        // the matching row, and the search then runs with that gender.
        screen.findViewById(R.id.gender_filter).performClick();
        typeAndPick("أنثى");
        screen.findViewById(R.id.btn_society_search).performClick();
        await("the women found", () -> list.getChildCount() == 1);
        assertEquals(Arrays.asList("هدى الزهراني"), texts(list));

        // Both gender and type are changed before the second search, so its single result must
        // reflect both picks and not the earlier gender.
        screen.findViewById(R.id.gender_filter).performClick();
        typeAndPick("ذكر");
        screen.findViewById(R.id.type_filter).performClick();
        typeAndPick("الموظفون");
        screen.findViewById(R.id.btn_society_search).performClick();
        await("the staff found", () -> texts(list).equals(Arrays.asList("خالد الحربي")));
    }

    /** Types the value into the shown filter dialog's search box and picks the row left. */
    private static void typeAndPick(String text) {
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.search_box)).setText(text);
        // pick still matches a row's exact text, so the typed value must equal one of the choices
        // and not just part of one.
        pick(text);
    }

    @Test
    public void theGraduatesSearchShowsTheLastSemestersGraduatesWithTheirHonours() {
        View screen = show(UQUSocietyFragment.newInstance(2)).getView();
        await("the semesters", () -> screen.findViewById(R.id.semester_filter).hasOnClickListeners());
        // Searching without picking anything relies on the semester filter's default, which the
        // expected graduates tie to the last semester.
        screen.findViewById(R.id.btn_society_search).performClick();

        RecyclerView list = screen.findViewById(R.id.recyclerView);
        await("the graduates found", () -> list.getChildCount() == 2);
        // Each graduate row yields the name and then the honours text, so two rows give four
        // strings.
        assertEquals(Arrays.asList("فيصل الشهري", "مرتبة الشرف الأولى", "ريم الحارثي", "مرتبة الشرف الثانية"), texts(list));
    }
}
