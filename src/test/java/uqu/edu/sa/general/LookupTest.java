/*
 * Drives the transaction and claim lookup screens by typing a number and pressing search, then
 * reads the result list's texts in layout order. A number with no match must leave the list empty
 * and show the no-data message. A later search must replace the rows of an earlier one.
 */
package uqu.edu.sa.general;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import uqu.edu.sa.R;
import uqu.edu.sa.fragment.ClaimsFragment;
import uqu.edu.sa.fragment.ExploreTransactionsFragment;

import static org.junit.Assert.assertEquals;

/** The services that look a number up: transactions and claims. */
public class LookupTest extends GeneralTest {

    private static void search(Fragment screen, String number) {
        ((EditText) screen.getView().findViewById(R.id.et_number)).setText(number);
        screen.getView().findViewById(R.id.btn_search).performClick();
    }

    /**
     * Waits until the list holds exactly rows children before reading them, so with rows set to 0
     * it returns once the list is empty. texts then gives each row's visible texts in order, for
     * example three strings per transaction row.
     */
    private static List<String> lookUp(Fragment screen, String number, int rows) {
        search(screen, number);
        RecyclerView list = screen.getView().findViewById(R.id.recyclerView);
        await(rows + " rows", () -> list.getChildCount() == rows);
        return texts(list);
    }

    @Test
    public void aTransactionShowsEachOfItsRecords() {
        // Each record of the number is its own row, so the number and mobile lines repeat in both
        // rows and only the status differs.
        assertEquals(Arrays.asList("1445-00871", "الجوال:  0551234567", "الحالة  وردت إلى عمادة القبول والتسجيل",
                        "1445-00871", "الجوال:  0551234567", "الحالة  أحيلت إلى وكيل العمادة"),
                lookUp(show(new ExploreTransactionsFragment()), "1445-00871", 2));
    }

    @Test
    public void aTransactionWithoutAMobileShowsItsStatus() {
        // A record without a mobile leaves that line empty or hidden, so texts drops it and only
        // two strings remain.
        assertEquals(Arrays.asList("1445-01204", "الحالة  منتهية"),
                lookUp(show(new ExploreTransactionsFragment()), "1445-01204", 1));
    }

    @Test
    public void theClaimsOfAnIdentityNumberShowWithTheirStatus() {
        assertEquals(Arrays.asList("توريد أجهزة حاسب لكلية الحاسبات", "الخطاب  45/7781  14/01/2024", "الحالة  تحت المراجعة المالية",
                        "صيانة مباني العابدية", "الخطاب  44/5120  02/06/2023", "الحالة  صرفت"),
                lookUp(show(new ClaimsFragment()), "1012345678", 2));
    }

    @Test
    public void anUnknownNumberSaysThereIsNothing() {
        ClaimsFragment claims = show(new ClaimsFragment());
        lookUp(claims, "999", 0);
        TextView noData = claims.getView().findViewById(R.id.tv_no_data);
        await("the answer", () -> noData.getVisibility() == View.VISIBLE);
        assertEquals("لا توجد بيانات", noData.getText().toString());
    }

    @Test
    public void aSecondSearchShowsOnlyTheSecondNumbersClaims() {
        ClaimsFragment claims = show(new ClaimsFragment());
        // Both searches are sent before any answer is awaited. The assertions then require the
        // screen to end on the second number's empty result, even if the first number's answer
        // arrives later.
        search(claims, "1012345678");
        search(claims, "999");
        awaitTheAnswers();
        assertEquals(Collections.emptyList(), texts(claims.getView().findViewById(R.id.recyclerView)));
        assertEquals("لا توجد بيانات", ((TextView) claims.getView().findViewById(R.id.tv_no_data)).getText().toString());
    }
}
