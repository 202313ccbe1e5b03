/*
 * Walks a guest through the study plan screens. The first activity has four chained filters, the
 * next lists the matching plans, the next shows a plan's levels as tabs of course lists, and the
 * last shows a course's description and prerequisites. next checks each started intent for the
 * expected activity and then builds it into a real activity, so the flow runs across activities as
 * they would be started.
 */
package uqu.edu.sa.general;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

import uqu.edu.sa.R;
import uqu.edu.sa.features.StudyPlan.mvp.ui.activity.StudyPlanActivity;
import uqu.edu.sa.features.StudyPlanSpecialized.mvp.ui.activity.StudyPlanSpecializedActivity;
import uqu.edu.sa.features.StudyPlanSpecializedDetails.mvp.ui.activity.StudyPlanSpecializedDetailsActivity;
import uqu.edu.sa.features.StudyPlanSpecializedDetailsDesc.mvp.ui.activity.StudyPlanSpecializedDetailsDescActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StudyPlanTest extends GeneralTest {

    /** The activity the tap started, built as the system would. */
    private static <A extends Activity> A next(Activity from, Class<A> type) {
        // getNextStartedActivity takes the intent off the shadow's queue, so each call sees the
        // activity started after the one taken before.
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), started.getComponent().getClassName());
        // Building from the started intent gives the new activity the extras the tap put into it,
        // and setup takes it through its start-up lifecycle.
        return Robolectric.buildActivity(type, started).setup().get();
    }

    @Test
    public void aGuestFindsAMajorsPlanItsSemestersAndACoursesDescriptionAndPrerequisites() {
        Activity filters = Robolectric.buildActivity(StudyPlanActivity.class).setup().get();
        // The filters are chosen in order, college, department, degree, then major, and choose
        // waits for each filter's dialog before picking from it.
        choose(filters.findViewById(R.id.main_filter), "كلية الحاسبات");
        choose(filters.findViewById(R.id.second_filter), "قسم علوم الحاسب");
        choose(filters.findViewById(R.id.third_filter), "بكالوريوس");
        choose(filters.findViewById(R.id.fourth_filter), "علوم الحاسب");
        filters.findViewById(R.id.btn_filters_search).performClick();

        Activity plans = next(filters, StudyPlanSpecializedActivity.class);
        // The header joins the picks with dashes, with the degree and the major sharing the last
        // part.
        assertEquals("كلية الحاسبات - قسم علوم الحاسب - بكالوريوس علوم الحاسب", ((TextView) plans.findViewById(R.id.tv_desc)).getText().toString());
        RecyclerView list = plans.findViewById(R.id.recyclerView);
        await("the plans", () -> list.getChildCount() == 2);
        // in PlanComparator's order: degree, study type, then gender type
        assertEquals(Arrays.asList("بكالوريوس", "انتظام", "طالبات"), texts(list.getChildAt(0)).subList(0, 3));
        assertEquals(Arrays.asList("بكالوريوس", "انتظام", "طلاب"), texts(list.getChildAt(1)).subList(0, 3));
        // The second row is tapped, so the levels shown next belong to that plan.
        list.getChildAt(1).findViewById(R.id.btn_show).performClick();

        FragmentActivity semesters = next(plans, StudyPlanSpecializedDetailsActivity.class);
        TabLayout tabs = semesters.findViewById(R.id.sliding_tabs);
        await("the levels as tabs", () -> tabs.getTabCount() == 2);
        assertEquals("المستوى الأول", tabs.getTabAt(0).getText());
        // The pager's fragments are added after the tabs, so the fragment list is awaited before
        // the first level's course list is read.
        await("the first level's courses", () -> !semesters.getSupportFragmentManager().getFragments().isEmpty());
        RecyclerView courses = semesters.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recyclerView);
        await("the courses", () -> courses.getChildCount() == 2);
        assertTrue(texts(courses).contains("مقدمة في البرمجة"));
        courses.getChildAt(0).findViewById(R.id.btn_show).performClick();

        Activity course = next(semesters, StudyPlanSpecializedDetailsDescActivity.class);
        View page = course.findViewById(android.R.id.content);
        await("the course's description", () -> texts(page).contains("أساسيات البرمجة بلغة جافا"));
        assertTrue(texts(page).contains("المتغيرات، الحلقات، الدوال"));

        // The levels activity is still held here after the description activity was started, so
        // its second tab is selected directly.
        tabs.getTabAt(1).select();
        await("the second level's page", () -> semesters.getSupportFragmentManager().getFragments().size() == 2);
        RecyclerView secondLevel = semesters.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.recyclerView);
        await("the second level's course", () -> secondLevel.getChildCount() == 1);
        secondLevel.getChildAt(0).findViewById(R.id.btn_show).performClick();
        View requisites = next(semesters, StudyPlanSpecializedDetailsDescActivity.class).findViewById(R.id.coursesLV);
        await("the course's prerequisite", () -> texts(requisites).contains("مقدمة في البرمجة"));
        // The prerequisite lines give the course name, then its code, then its hours.
        assertEquals(Arrays.asList("مقدمة في البرمجة", "الرمز: CS 1401", "الساعات: 1"), texts(requisites));
    }
}
