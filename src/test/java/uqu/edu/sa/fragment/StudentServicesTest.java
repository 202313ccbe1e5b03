/*
 * Opens each student and higher-education student service the way its drawer item does and checks
 * the texts shown. screen flattens every visible TextView under a view into one newline-joined
 * string in depth-first order, so the asserted strings depend on layout order as well as content.
 * started replays the last start request into a real activity, and click fails when no listener
 * handles a click. Every test logs in as student or hestudent, then waits with await for a known
 * text before asserting, because the data arrives asynchronously.
 */
package uqu.edu.sa.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import android.os.Looper;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import uqu.edu.sa.R;
import uqu.edu.sa.adapters.SpinnerAdapter;
import uqu.edu.sa.features.StudentAbsence.mvp.ui.fragment.StudentAbsenceFragment;
import uqu.edu.sa.features.StudentCard.mvp.ui.activity.StudentCardActivity;

import uqu.edu.sa.testing.ServerTest;
import uqu.edu.sa.utils.App;
import uqu.edu.sa.utils.PrefManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The student and HE-student services of the drawer (items 30xx, 40xx), each opened as its drawer item
 * opens it, against the web-services stand-in, in English, in the current semester 14462.
 */
public class StudentServicesTest extends ServerTest {

    /**
     * Runs before each test, so every expected string below is English and the preferences hold
     * the same semester for every service.
     */
    @Before
    public void englishInTheCurrentSemester() {
        PrefManager.saveLanguage(context, "en");
        App.setLocal(context);
        PrefManager.setUserSemester(context, "14462");
    }

    /** Every text on screen under the view, one per line. */
    static String screen(View view) {
        StringBuilder texts = new StringBuilder();
        // isShown is true only when the view and all its ancestors are visible, so text in GONE or
        // INVISIBLE subtrees is left out; buttons, being TextViews, are included.
        if (view instanceof TextView && view.isShown()) {
            texts.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            // Children are visited in index order, so a parent's own text comes before its
            // children's, and siblings follow their layout order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.append(screen(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts.toString();
    }

    static String screen(Fragment fragment) {
        // A fragment with no view yet yields an empty string, so await conditions stay false
        // instead of throwing.
        return fragment.getView() == null ? "" : screen(fragment.getView());
    }

    static String screen(Activity activity) {
        // The decor view covers the whole window, so toolbar titles are part of the text.
        return screen(activity.getWindow().getDecorView());
    }

    /** The activity that the screen started last (with start(...)), created and shown. */
    @SuppressWarnings("unchecked")
    static Activity started(Activity from) throws ClassNotFoundException {
        // Takes this activity's next start request and loads its target by class name; when
        // nothing was started, the null intent makes this throw.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // setup creates, starts, resumes and shows the activity, so its texts count as shown for
        // screen.
        return Robolectric.buildActivity((Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent)
                .setup().get();
    }

    static void click(View root, int id) {
        // performClick returns true only when an OnClickListener ran, so a missing listener fails
        // here rather than in a later wait.
        assertTrue(root.findViewById(id).performClick());
    }

    @Test
    public void academicProfileShowsATabPerSemesterWithItsCoursesAndSummaries() throws Exception {
        loginAs("student");
        Fragment profile = show(new MainStudentAcademicProfileFragment());
        await("the latest semester's courses", () -> screen(profile).contains("Discrete Mathematics"));
        String shown = screen(profile);
        // The tab titles come first, newest semester first, because the tab strip precedes the
        // pager in the view tree.
        assertTrue(shown.startsWith("First semester 1446 AH\nSecond semester 1445 AH\nFirst semester 1445 AH\n"));
        // Semester 14461: 24 points over 6 hours; cumulative 86.25 over 24 (the failed Calculus 1 of 14452 counts).
        assertTrue(shown.contains("Discrete Mathematics\nComputer Science\nCourse code\n1401240\n"));
        // 24 points over 6 hours gives 4.0; 86.25 cumulative points over 24 attempted hours gives
        // 3.59375, shown as 3.59, with 20 of those hours earned.
        assertTrue(shown.contains("Points\n24.0\nGPA\n4.0\nCumulative\nAttempted hours\n24\nEarned hours\n20\nPoints\n86.25\nGPA\n3.59"));
    }

    @Test
    public void studyPlanShowsEachLevelsCoursesWithTheStudentsStanding() throws Exception {
        loginAs("student");
        Fragment plan = show(new MainStudyPlanFragment());
        // Waits for courses from two different levels so both pages have filled before the text is
        // read.
        await("both levels' courses", () -> screen(plan).contains("1200110") && screen(plan).contains("4101101"));
        String shown = screen(plan);
        // Level titles are English while course names stay Arabic, so the names come from the
        // data, not the locale.
        assertTrue(shown.startsWith("Level 1\nLevel 2\nLevel 3\nLevel 4\nLevel 5\n1200110 - مهارات اللغة العربية\nPassed\n"));
        // Calculus 1, failed in 14452, is taken again this semester.
        assertTrue(shown.contains("4101101 - تفاضل وتكامل 1\nRegistered this semester\n1401100 - مقدمة في الحوسبة\nPassed\n"));
    }

    @Test
    public void aThesisOpensItsDetailsInTabs() throws Exception {
        loginAs("hestudent");
        Fragment theses = show(new ScientificMessagesFragment());
        await("the thesis", () -> screen(theses).contains("تحضير محفزات نانوية خضراء لمعالجة المياه"));
        click(theses.getView(), R.id.scCard);
        // Clicking the thesis card starts the details activity, which shows its tabs and the
        // thesis fields.
        Activity details = started(theses.getActivity());
        String shown = screen(details);
        assertTrue(shown.contains("Details\nConfirmation\nExtension\nDiscussion\nPrinting\n"));
        assertTrue(shown.contains("Title\nتحضير محفزات نانوية خضراء لمعالجة المياه\n"));
        assertTrue(shown.contains("Supervisor\nد. ريم خالد الحازمي\n"));
    }

    @Test
    public void supervisingReportsAreListedPerSemesterAndOpenOneByOne() throws Exception {
        loginAs("hestudent");
        Fragment reports = show(new MainStudentSupervisingReport());
        await("the reports", () -> screen(reports).contains("Sample analysis needs to speed up"));
        String shown = screen(reports);
        assertTrue(shown.startsWith("First semester 1446 AH\nSecond semester 1445 AH\n"));
        assertTrue(shown.contains("Dr. Faisal Nasser Almalki\n"));
        assertTrue(shown.contains("Sample analysis needs to speed up\nFirst semester 1447 AH\n"));
        // findViewById returns the first card in the tree, so the first listed report is the one
        // opened.
        click(reports.getView(), R.id.card);
        assertTrue(screen(started(reports.getActivity())).contains("Supervisor\nDr. Reem Khalid Alhazmi\nNotes\n"));
    }

    @Test
    public void offeredCoursesArePagedWithTheirSections() throws Exception {
        loginAs("student");
        Fragment offered = show(new StudentOfferedCoursesFragment());
        await("the offered sections", () -> screen(offered).contains("Programming 1"));
        assertTrue(screen(offered).startsWith("Programming 1\nLecture\nCampus\nAl-Abdiyah\nTime\n08:00 - 09:15\n"
                + "Instructor\nDr. Sami Abdulrahman Alotaibi\nBachelor\n"));
        RecyclerView sections = offered.getView().findViewById(R.id.recyclerView);
        // The first page holds 25 sections; scrolling to the last one, index 24, loads the next
        // page, which adds 2 to make 27.
        assertEquals(25, sections.getAdapter().getItemCount());
        sections.scrollToPosition(24);
        await("the next page", () -> sections.getAdapter().getItemCount() == 27);
    }

    @Test
    public void absenceShowsEachCoursesCountsAndItsLecturesByStatus() throws Exception {
        loginAs("student");
        Fragment absence = show(new StudentAbsenceFragment());
        await("the courses with absences", () -> screen(absence).contains("Programming 1"));
        // Late 0, excused 1, unexcused 0, total 1; Data Structures and Calculus 1 have no absence and are left out.
        assertEquals("Programming 1 - 4001\nLecture - Al-Abidiyah\n0\n1\n0\n1\n", screen(absence));
        click(absence.getView(), R.id.card_course);
        Activity lectures = started(absence.getActivity());
        // The card click starts the lecture list for that course, which loads after the activity
        // is built.
        await("the lectures", () -> screen(lectures).contains("2025-01-28"));
        assertTrue(screen(lectures).endsWith("Present\nSunday / 2025-01-26\nLecture time : 08:00 - 09:50\nWeek : 2\n"
                + "Excused\nTuesday / 2025-01-28\nLecture time : 08:00 - 09:50\nWeek : 2\n"));
        click(lectures.getWindow().getDecorView(), R.id.status_filter);
        // The status filter opens a dialog; the looper is idled so its list binds before its texts
        // are read.
        Dialog filter = ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("All\nPresent\nAbsence\nExcused\nLate\n", screen(filter.getWindow().getDecorView()));
        RecyclerView statuses = filter.findViewById(R.id.item_list);
        // Row 3 is Excused (All, Present, Absence, Excused, Late); after it is chosen only the
        // excused lecture remains, under the filter label that now reads Excused.
        statuses.getChildAt(3).findViewById(R.id.tv_versionname).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen(lectures).endsWith("Filter\nExcused\nExcused\nTuesday / 2025-01-28\nLecture time : 08:00 - 09:50\nWeek : 2\n"));
    }

    @Test
    public void academicChangesListEachOperationWithItsSemesters() throws Exception {
        loginAs("student");
        Fragment changes = show(new AcademicChangesFragment());
        await("the changes", () -> screen(changes).contains("Re-enrolment"));
        assertTrue(screen(changes).startsWith("Study postponement\nFirst semester 1444 AH\nRegular\nPostponed\n"
                + "Start: First semester 1444 AH\nEnd: Second semester 1444 AH\nRe-enrolment\n"));
    }

    @Test
    public void punishmentsShowThePenaltyWithItsDateSemesterAndNote() throws Exception {
        loginAs("student");
        Fragment punishments = show(new PunishmentFragment());
        await("the punishment", () -> screen(punishments).contains("Written warning"));
        // The whole screen is compared, so this penalty must be the only record shown.
        assertEquals("Written warning\n2024-03-14\nSecond semester 1445 AH\nUsing a phone in the exam hall\n", screen(punishments));
    }

    @Test
    public void rewardsListTheMonthsAndAMonthOpensItsItems() throws Exception {
        loginAs("student");
        Fragment rewards = show(new RewardsFragment());
        await("the months", () -> screen(rewards).contains("840.00"));
        // Months are listed newest first, each with its total, month/year and payment lines.
        assertTrue(screen(rewards).startsWith("840.00 SAR\n1/2025\nAl Rajhi Bank\nSA0380000000608010167519\n1,190.00 SAR\n12/2024\n"));
        click(rewards.getView(), R.id.card);
        Activity month = started(rewards.getActivity());
        await("the month's items", () -> screen(month).contains("Absence deduction"));
        // The month's items are 990.00 minus 150.00, which is the 840.00 shown for that month in
        // the list.
        assertTrue(screen(month).contains("Rewards 1/2025\n990.00 SAR\nMonthly reward\n-150.00 SAR\nAbsence deduction\n"));
    }

    @Test
    public void allowancesOfHeStudentsComeFromTheirOwnRoute() throws Exception {
        loginAs("hestudent");
        // The same fragment shows different amounts for each login: first the hestudent's
        // allowances.
        Fragment he = show(new HEAllowancesFragment());
        await("the HE allowances", () -> screen(he).contains("3,500.00"));
        assertTrue(screen(he).contains("2,000.00 SAR\n1445\n3,500.00 SAR\n1446\n"));
        loginAs("student");
        // A new fragment after the student login must show that account's amounts, not the
        // previous ones.
        Fragment ba = show(new HEAllowancesFragment());
        await("the allowances", () -> screen(ba).contains("1,000.00"));
        assertTrue(screen(ba).contains("1,000.00 SAR\n1445\n500.00 SAR\n1446\n"));
    }

    @Test
    public void expectedGpaIsComputedFromTheChosenGradesKeptWhenTheCardsAreBoundAgain() throws Exception {
        // A 2000dp tall screen lets all three course cards be laid out at once, so getChildAt
        // reaches each spinner.
        RuntimeEnvironment.setQualifiers("h2000dp");
        loginAs("student");
        Fragment gpa = show(new GPAFragment());
        await("the current courses", () -> screen(gpa).contains("تفاضل وتكامل 1"));
        RecyclerView courses = gpa.getView().findViewById(R.id.recyclerView);
        assertEquals(3, courses.getChildCount());
        // A+ (5) for Programming 1 (3 hours), B (4) for Data Structures (4), A+ for Calculus 1 (4): 51 / 11;
        // with the transcript's 86.25 points over 24 hours, 137.25 / 35.
        String[] grades = {"A+ (95+)", "B (80+)", "A+ (95+)"};
        for (int i = 0; i < grades.length; i++) {
            Spinner spinner = courses.getChildAt(i).findViewById(R.id.spinner2);
            // Each grade label is turned into its position in the card's SpinnerAdapter before it
            // is selected.
            spinner.setSelection(((SpinnerAdapter) spinner.getAdapter()).getPosition(grades[i]));
        }
        // Idling delivers the selection callbacks, so the choices are recorded before the cards
        // are rebound.
        shadowOf(Looper.getMainLooper()).idle();
        // the cards are bound again, as a scroll does
        courses.getAdapter().notifyDataSetChanged();
        shadowOf(Looper.getMainLooper()).idle();
        click(gpa.getView(), R.id.btn_calculate);
        TextView result = gpa.getView().findViewById(R.id.tv_gpa_result);
        await("the expected GPA", () -> result.getText().toString().startsWith("Expected"));
        // 51 / 11 = 4.636… rounds to 4.64 and 137.25 / 35 = 3.921… to 3.92; a grade lost on
        // rebinding would change both.
        assertEquals("Expected semester GPA: 4.64\nExpected cumulative GPA: 3.92", result.getText().toString());
    }

    @Test
    public void studentCardShowsTheCardWithItsQrCodeAndKeepsIt() throws Exception {
        loginAs("student");
        Activity card = Robolectric.buildActivity(StudentCardActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        await("the card", () -> screen(card).contains("Abdullah Mohammed Alzahrani"));
        String shown = screen(card);
        assertTrue(shown.contains("Abdullah Mohammed Alzahrani\n441012345\n"));
        assertTrue(shown.contains("College of Computing") && shown.contains("Computer Science") && shown.contains("1098765432"));
        // The QR code must be drawn into img_qr.
        assertTrue(((ImageView) card.findViewById(R.id.img_qr)).getDrawable() != null);
        // The loaded card is also kept in preferences, which the offline test in
        // StudentServicesFailuresTest depends on.
        assertTrue(PrefManager.getUserCard(context).contains("Abdullah Mohammed Alzahrani"));
    }

    @Test
    public void theUniversityWebServicesOpenTheirPages() {
        Fragment[] pages = {new CoursesEvaluationsFragment(), new InstructorsEvaluationFragment(),
                new TravelPermissionsFragment(), new ClearanceRequestFragment()};
        String[] urls = {"https://uqu.edu.sa/App/Evaluation/Courses", "https://uqu.edu.sa/App/Evaluation/Result",
                "https://uqu.edu.sa/App/TravelRequest", "https://uqu.edu.sa/App/Clearance"};
        // pages and urls are parallel arrays; each fragment is shown on its own, and its WebView
        // must have loaded the matching address.
        for (int i = 0; i < pages.length; i++) {
            WebView web = show(pages[i]).getView().findViewById(R.id.webview);
            assertEquals(urls[i], shadowOf(web).getLastLoadedUrl());
        }
    }
}
