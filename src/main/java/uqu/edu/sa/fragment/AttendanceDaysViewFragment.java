package uqu.edu.sa.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import uqu.edu.sa.Model.AttendanceCoursesItem;
import uqu.edu.sa.Model.SemesterDayItem;
import uqu.edu.sa.Model.SemesterWeekItem;
import uqu.edu.sa.R;
import uqu.edu.sa.adapters.attendance.AttendanceDayViewSubPagerAdapter;
import uqu.edu.sa.utils.Utils;

/**
 * One week of the attendance screen: a tab per teaching day of the course section, each showing
 * that day's lecture times.
 */
public class AttendanceDaysViewFragment extends Fragment {

    private Context mContext;
    private AttendanceCoursesItem mAttendanceCoursesItem = new AttendanceCoursesItem();
    private SemesterWeekItem mWeekItem = new SemesterWeekItem();
    private ArrayList<SemesterDayItem> mDayItems = new ArrayList<>();

    public static Fragment newInstance(Context context, AttendanceCoursesItem attendanceCoursesItem,
                                       SemesterWeekItem weekItem, ArrayList<SemesterDayItem> dayItems) {
        AttendanceDaysViewFragment fragment = new AttendanceDaysViewFragment();
        fragment.mContext = context;
        fragment.mAttendanceCoursesItem = attendanceCoursesItem;
        fragment.mWeekItem = weekItem;
        fragment.mDayItems = dayItems;
        // Kept in the arguments too, so a page the system recreates shows the same course, week and days.
        Bundle args = new Bundle();
        args.putSerializable("course", attendanceCoursesItem);
        args.putSerializable("week", weekItem);
        args.putSerializable("days", dayItems);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mAttendanceCoursesItem = (AttendanceCoursesItem) getArguments().getSerializable("course");
            mWeekItem = (SemesterWeekItem) getArguments().getSerializable("week");
            mDayItems = (ArrayList<SemesterDayItem>) getArguments().getSerializable("days");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.day_view_fragment, container, false);
        ViewPager viewPager = view.findViewById(R.id.day_pager);
        TabLayout tabLayout = view.findViewById(R.id.day_tabs);
        viewPager.setAdapter(new AttendanceDayViewSubPagerAdapter(getChildFragmentManager(),
                mContext != null ? mContext : getActivity(), mAttendanceCoursesItem, mWeekItem, mDayItems));
        tabLayout.setupWithViewPager(viewPager);
        Utils.setCustomFont(getActivity(), tabLayout);
        return view;
    }
}
