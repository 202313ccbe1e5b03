/*
 * Builds a horizontal pager with one page per group of courses; each page is a semester fragment
 * made from that group plus the shared plan and spec string, titled by the group's first course.
 * getCount reads TabList's size while getItem and getPageTitle index courses, so both lists need
 * the same length and order.
 */
package uqu.edu.sa.features.StudyPlanSpecializedDetails.mvp.ui.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

import uqu.edu.sa.APIHandler.Response.PlanCoursesResponse;
import uqu.edu.sa.APIHandler.Response.PlansScDegreeResponse;
import uqu.edu.sa.Model.SerializedCourses;
import uqu.edu.sa.Model.ViewPagerCategory;
import uqu.edu.sa.features.StudyPlanSpecializedDetails.mvp.ui.fragment.StudyPlanSpecDetailsSemesterFragment;

public class StudyPlanSpecDetailsPagerAdapter extends FragmentStatePagerAdapter {
    private Context context;
    ArrayList<ViewPagerCategory> TabList;
    private final List<List<PlanCoursesResponse.Courses>> courses;
    private final PlansScDegreeResponse.Plans plan;
    private String spec;

    public StudyPlanSpecDetailsPagerAdapter(FragmentManager fm, Context context, ArrayList<ViewPagerCategory> TabList,
                                            List<List<PlanCoursesResponse.Courses>> courses, PlansScDegreeResponse.Plans plan,
                                            String spec) {
        super(fm);
        this.context = context;
        this.TabList = TabList;
        this.courses = courses;
        this.plan = plan;
        this.spec = spec;
    }

    @Override
    public int getCount() {
        return TabList.size();
    }

    @Override
    public Fragment getItem(final int position) {
        // The position's course list is wrapped in SerializedCourses so it can be placed in the
        // fragment's argument Bundle.
        return StudyPlanSpecDetailsSemesterFragment.newInstance(new SerializedCourses(courses.get(position)), plan, spec);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Each inner list must hold at least one course, or get(0) throws when the tab title is
        // requested.
        return courses.get(position).get(0).getLevelDesc();
    }
}
