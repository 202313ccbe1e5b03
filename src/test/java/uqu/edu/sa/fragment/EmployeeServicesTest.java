/*
 * Exercises the employee's salary, benefits and absence lists, the web service pages and their
 * offline and failure paths against the test server. Each list test loads a fragment through
 * show(), waits for its RecyclerView, opens the fragment's filter dialog through its options item
 * and picks entries with pick(). It then waits for the filtered list the server sends back.
 * count() and text() read list contents without a real layout pass by scrolling and idling the
 * main looper. Some tests change the server data or the server address before the screen loads, so
 * the app's first request already sees the change.
 */
package uqu.edu.sa.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import uqu.edu.sa.APIHandler.ApiClient;
import uqu.edu.sa.R;
import uqu.edu.sa.activities.SalaryDetailsActivity;
import uqu.edu.sa.testing.ServerTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The employee's managerial services from the drawer: salaries, benefits, absence and the service pages. */
public class EmployeeServicesTest extends ServerTest {

    @Test
    public void salariesPageFilterByYearAndOpenAMonthsDetails() throws Exception {
        loginAs("employee");
        SalariesFragment salaries = show(new SalariesFragment());
        RecyclerView list = salaries.getView().findViewById(R.id.recyclerView);
        // The first salaries page holds 25 rows; the newest month comes first.
        await("the first page", () -> count(list) == 25);
        assertEquals("13,180.00 ريال", text(list, 0, R.id.net_salary));
        assertEquals("10/2024", text(list, 0, R.id.date));
        assertEquals("SA4480000123608010167519", text(list, 0, R.id.banknumber));

        // Scrolling to the last loaded row triggers the next page, bringing the list to all 34
        // months.
        list.scrollToPosition(24);
        await("the second page", () -> count(list) == 34);

        // The filter is opened by calling the options handler with a fake menu item, since the
        // test has no real menu to tap.
        salaries.onOptionsItemSelected(new RoboMenuItem(R.id.action_filter));
        await("the filter", () -> ShadowDialog.getLatestDialog() != null);
        Dialog filter = ShadowDialog.getLatestDialog();
        filter.findViewById(R.id.years_filter).performClick();
        // Each filter field opens a list dialog; pick() taps the matching entry in whichever
        // dialog is latest.
        pick("2023");
        filter.findViewById(R.id.month_filter).performClick();
        pick("7");
        filter.findViewById(R.id.filter).performClick();
        // Year 2023 and month 7 leave a single row, checked by both count and date since the old
        // list also had rows.
        await("July 2023", () -> count(list) == 1 && "7/2023".equals(text(list, 0, R.id.date)));

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Robolectric records the started intent instead of launching it, so the details activity
        // is built from that intent by hand.
        Intent started = shadowOf(salaries.getActivity()).getNextStartedActivity();
        AppCompatActivity details = Robolectric.buildActivity(SalaryDetailsActivity.class, started).setup().get();
        RecyclerView items = details.findViewById(R.id.recyclerView);
        // July 2023 has five items; the last one is an absence deduction.
        await("the month's items", () -> count(items) == 5);
        // The details title combines the month/year with the basic salary.
        assertEquals("7/2023 - الراتب الأساسي 10,150.00 ريال", details.getSupportActionBar().getTitle().toString());
        assertEquals("حسم غياب", text(items, 4, R.id.bankname));
        assertEquals("استقطاع", text(items, 4, R.id.banknumber));
    }

    @Test
    public void benefitsTabsListTheirRowsAndTheOvertimeTabFiltersByYear() throws Exception {
        loginAs("employee");
        MainBenefitsFragment benefits = show(new MainBenefitsFragment());
        ViewPager pager = benefits.getView().findViewById(R.id.viewpager);
        // firstRows and rows are indexed by tab number, not by loop turn, so their order matches
        // the pager's tabs.
        String[][] firstRows = {{"500.00 ريال", "لجنة التحول الرقمي"}, {"2,400.00 ريال", "18/08/2024"},
                {"1,450.00 ريال", "01/09/2024"}, {"3,200.00 ريال", "10/06/2024"}, {"1,500.00 ريال", "2024"}};
        int[] rows = {2, 3, 4, 2, 1};
        Fragment page = null;
        // Tab 2 is visited last on purpose, so that page is left holding the overtime tab used for
        // the filter below.
        for (int tab : new int[]{0, 1, 3, 4, 2}) {
            pager.setCurrentItem(tab);
            // Idling lets the pager create and attach the new page before it is asked for.
            shadowOf(android.os.Looper.getMainLooper()).idle();
            // instantiateItem hands back the page the pager already made for that position, so its
            // view is the one on screen.
            page = (Fragment) pager.getAdapter().instantiateItem(pager, tab);
            RecyclerView list = page.getView().findViewById(R.id.recyclerView);
            // Copied to a local so the await lambda can capture it as effectively final.
            int expected = rows[tab];
            await("tab " + tab, () -> count(list) == expected);
            assertEquals(firstRows[tab][0], text(list, 0, R.id.net_salary));
            assertEquals(firstRows[tab][1], text(list, 0, R.id.date));
        }

        Fragment overtime = page;
        overtime.onOptionsItemSelected(new RoboMenuItem(R.id.action_filter));
        await("the filter", () -> ShadowDialog.getLatestDialog() != null);
        Dialog filter = ShadowDialog.getLatestDialog();
        filter.findViewById(R.id.years_filter).performClick();
        pick("2023");
        filter.findViewById(R.id.filter).performClick();
        RecyclerView list = overtime.getView().findViewById(R.id.recyclerView);
        // The 2023 filter leaves two overtime rows, and the date of the first one tells them apart
        // from the 2024 list.
        await("2023's overtime", () -> count(list) == 2 && "01/09/2023".equals(text(list, 0, R.id.date)));
    }

    @Test
    public void absenceSummaryListAndTheYearMonthPaidFilter() throws Exception {
        loginAs("employee");
        AbsenceFragment absence = show(new AbsenceFragment());
        RecyclerView list = absence.getView().findViewById(R.id.recyclerView);
        TextView summary = absence.getView().findViewById(R.id.shortage);
        // The list and the summary load separately, so both are awaited together; the summary text
        // ends with the total shortage time.
        await("the list and summary", () -> count(list) == 12 && summary.getText().toString().endsWith("6:16:45"));
        assertEquals("الغياب: 5 يوم", ((TextView) absence.getView().findViewById(R.id.absence)).getText().toString());
        assertEquals("07/10/2024", text(list, 0, R.id.date));
        // Each absence row shows whether it was paid in the banknumber view that the shared row
        // layout has.
        assertEquals("غير مدفوع", text(list, 0, R.id.banknumber));

        absence.onOptionsItemSelected(new RoboMenuItem(R.id.action_filter));
        await("the filter", () -> ShadowDialog.getLatestDialog() != null);
        Dialog filter = ShadowDialog.getLatestDialog();
        filter.findViewById(R.id.years_filter).performClick();
        pick("2024");
        filter.findViewById(R.id.month_filter).performClick();
        pick("9");
        filter.findViewById(R.id.paid_filter).performClick();
        pick("مدفوع");
        filter.findViewById(R.id.filter).performClick();
        // Three filters narrow the list to one paid September shortage; its type shows in the
        // net_salary view.
        await("September's paid shortage", () -> count(list) == 1 && "24/09/2024".equals(text(list, 0, R.id.date)));
        assertEquals("التقصير", text(list, 0, R.id.net_salary));
    }

    @Test
    public void absenceFilteredByYearMonthAndTypeLoadsTheNextPageOnScrolling() throws Exception {
        loginAs("employee");
        // The server's absence array is changed before the fragment is shown, so the very first
        // request already sees it.
        JsonArray days = server.data("employee").getAsJsonArray("absence");
        for (int day = 1; day <= 30; day++) {
            // deepCopy keeps the first entry unchanged while each copy gets its own March 2024
            // date, giving 30 March days of the same type.
            JsonObject absent = days.get(0).getAsJsonObject().deepCopy(); // an absence day
            absent.addProperty("work_date", String.format("2024-03-%02dT00:00:00Z", day));
            days.add(absent);
        }
        AbsenceFragment absence = show(new AbsenceFragment());
        RecyclerView list = absence.getView().findViewById(R.id.recyclerView);
        // Without a filter the list still stops at 25, the page size.
        await("the first page", () -> count(list) == 25);
        absence.onOptionsItemSelected(new RoboMenuItem(R.id.action_filter));
        await("the filter", () -> ShadowDialog.getLatestDialog() != null);
        Dialog filter = ShadowDialog.getLatestDialog();
        filter.findViewById(R.id.years_filter).performClick();
        pick("2024");
        filter.findViewById(R.id.month_filter).performClick();
        pick("3");
        filter.findViewById(R.id.absence_filter).performClick();
        pick("الغياب");
        filter.findViewById(R.id.filter).performClick();
        // Filtered to March absences, the first page is again 25 rows, starting from the 1st.
        await("March's first page", () -> count(list) == 25 && "01/03/2024".equals(text(list, 0, R.id.date)));

        list.scrollToPosition(24);
        // Scrolling to row 24 loads the remaining 5 March days, so paging keeps the filter.
        await("the rest of March", () -> count(list) == 30);
    }

    @Test
    public void electronicHolidaysOpensTheUniversityPage() throws Exception {
        loginAs("employee");
        HolidaysServicesFragment holidays = show(new HolidaysServicesFragment());
        WebView web = holidays.getView().findViewById(R.id.webview);
        // This page needs no server; the fixed URL is loaded into the WebView and the title comes
        // from a string resource.
        assertEquals("https://uqu.edu.sa/dsfaculty/82493", shadowOf(web).getLastLoadedUrl());
        assertEquals(context.getString(R.string.electronic_holidays),
                ((AppCompatActivity) holidays.getActivity()).getSupportActionBar().getTitle().toString());
    }

    @Test
    public void definitionCertificatesOfflineShowsTheErrorThenRetriesOnline() throws Exception {
        loginAs("instructor");
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is how the test makes the device look offline before the fragment
        // is shown.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        DefCertFragment certificates = show(new DefCertFragment());
        TextView noData = certificates.getView().findViewById(R.id.tv_no_data);
        assertEquals(context.getString(R.string.connectionerror), noData.getText().toString());
        // While offline, nothing is loaded into the WebView and only the connection error is
        // shown.
        assertNull(shadowOf((WebView) certificates.getView().findViewById(R.id.webview)).getLastLoadedUrl());

        // The network is made connected on Wi-Fi again; the retry button must check the network
        // afresh and not keep the first result.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        certificates.getView().findViewById(R.id.tryagainbtn).performClick();
        // Idling runs the retry posted to the main looper before the loaded URL is checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        WebView web = certificates.getView().findViewById(R.id.webview);
        assertEquals("https://uqu.edu.sa/App/DefinitionCertificate", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void noSalariesShowsNoDataAndAFailedDetailsCallOffersARetry() throws Exception {
        // The contractor has no salaries, and the empty answer shows the apiError text, not the
        // connection error.
        loginAs("contractor");
        SalariesFragment salaries = show(new SalariesFragment());
        TextView noData = salaries.getView().findViewById(R.id.tv_no_data);
        await("the empty answer", () -> noData.getVisibility() == android.view.View.VISIBLE);
        assertEquals(context.getString(R.string.apiError), noData.getText().toString());
        // With no data the filter option opens no dialog at all.
        salaries.onOptionsItemSelected(new RoboMenuItem(R.id.action_filter));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(ShadowDialog.getLatestDialog());

        loginAs("employee");
        // Port 1 on the loopback address refuses connections, so the details call fails fast.
        System.setProperty("uqu.server", "http://127.0.0.1:1");
        // Cleared together with the property change; the test relies on the next request being
        // made against the new address.
        ApiClient.retrofitoracel = null;
        // Month 10 and year 2024 are the extras the details screen reads to choose the month.
        Intent intent = new Intent(context, SalaryDetailsActivity.class).putExtra("month", 10).putExtra("year", 2024);
        AppCompatActivity details = Robolectric.buildActivity(SalaryDetailsActivity.class, intent).setup().get();
        TextView error = details.findViewById(R.id.tv_no_data);
        await("the failure", () -> error.getVisibility() == android.view.View.VISIBLE);
        assertEquals(context.getString(R.string.connectionerror), error.getText().toString());

        // The real server's address is restored before the retry, and the client field is cleared
        // again in the same way.
        System.setProperty("uqu.server", server.url());
        ApiClient.retrofitoracel = null;
        details.findViewById(R.id.tryagainbtn).performClick();
        RecyclerView items = details.findViewById(R.id.recyclerView);
        // Success must both fill the four items and hide the error view again.
        await("the retried items", () -> count(items) == 4 && error.getVisibility() == android.view.View.GONE);
    }

    /** Taps the entry of the list dialog that is showing. */
    static void pick(String entry) {
        // Acts on the latest dialog, so it must run right after the click that opened the picker.
        Dialog picker = ShadowDialog.getLatestDialog();
        RecyclerView entries = picker.findViewById(R.id.item_list);
        await("the entries", () -> count(entries) > 0);
        // Each position is scrolled to and the looper idled so its view holder exists;
        // findViewHolderForAdapterPosition gives null for rows that were never laid out.
        for (int i = 0; i < entries.getAdapter().getItemCount(); i++) {
            entries.scrollToPosition(i);
            shadowOf(android.os.Looper.getMainLooper()).idle();
            TextView name = entries.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_versionname);
            // Matching is on the exact text, so "7" does not match "17"; the first match wins.
            if (name.getText().toString().equals(entry)) {
                name.performClick();
                return;
            }
        }
        throw new AssertionError("no entry " + entry);
    }

    static int count(RecyclerView list) {
        // A list with no adapter yet counts as empty, so await can poll before the data arrives.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The text of a view in the list's row at that position. */
    static String text(RecyclerView list, int position, int id) {
        // Scrolling and idling make sure the row is bound first; a position past the end still
        // fails with a null holder.
        list.scrollToPosition(position);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }
}
