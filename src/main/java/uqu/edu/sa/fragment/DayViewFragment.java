/*
 * Builds a ViewPager of seven day pages with tabs, from the weekly lecture list passed to
 * newInstance. The list is stored in a field and the fragment is retained, so the same list
 * reaches DayViewSubPagerAdapter each time the view is rebuilt.
 */
package uqu.edu.sa.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Arrays;

import uqu.edu.sa.Model.StudentSemestersCoursesWeeklyItem;
import uqu.edu.sa.R;
import uqu.edu.sa.adapters.DayViewSubPagerAdapter;
import uqu.edu.sa.utils.Utils;

/**
 * The schedule's day tab: one page per weekday, Sunday to Saturday, each listing that day's lectures.
 */
public class DayViewFragment extends Fragment {

    private ArrayList<StudentSemestersCoursesWeeklyItem> mStudentSemestersCoursesWeeklyItems = new ArrayList<>();

    /**
     * Stores the caller's list itself, not a copy; it is never placed in the arguments bundle.
     */
    public static Fragment newInstance(ArrayList<StudentSemestersCoursesWeeklyItem> mStudentSemestersCoursesWeeklyItems) {
        DayViewFragment fragment = new DayViewFragment();
        fragment.mStudentSemestersCoursesWeeklyItems = mStudentSemestersCoursesWeeklyItems;
        return fragment;
    }

    /**
     * Without retaining, a fragment recreated by the system would have only the empty default
     * list.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // the list lives in a field, as in WeekViewFragment
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.day_view_fragment, container, false);
        ViewPager viewPager = view.findViewById(R.id.day_pager);
        TabLayout tabLayout = view.findViewById(R.id.day_tabs);
        // The title order fixes the page order: index 0 is Sunday and index 6 is Saturday.
        ArrayList<String> titles = new ArrayList<>(Arrays.asList(getString(R.string.sun), getString(R.string.Mon),
                getString(R.string.Tue), getString(R.string.Wed), getString(R.string.Thu), getString(R.string.Fri),
                getString(R.string.Sat)));
        // The day pages are nested fragments, so they go through the child fragment manager.
        viewPager.setAdapter(new DayViewSubPagerAdapter(getChildFragmentManager(), getActivity(), titles,
                mStudentSemestersCoursesWeeklyItems));
        tabLayout.setupWithViewPager(viewPager);
        // Comes after setupWithViewPager, once the tabs have been made from the adapter's titles.
        Utils.setCustomFont(getActivity(), tabLayout);
        return view;
    }
}
