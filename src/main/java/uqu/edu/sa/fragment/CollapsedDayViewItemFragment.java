/*
 * Shows one day's lectures in a vertical RecyclerView through
 * StudentSemestersCoursesWeeklyAdapter, and toggles the no-data note from the same list. The list
 * is fixed when the fragment is built; nothing here reloads it.
 */
package uqu.edu.sa.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import uqu.edu.sa.Model.StudentSemestersCoursesWeeklyItem;
import uqu.edu.sa.R;
import uqu.edu.sa.adapters.StudentSemestersCoursesWeeklyAdapter;

/**
 * One day of the schedule's day tab: that day's lectures as cards, or a note when there are none
 * (a null list counts as none).
 */
public class CollapsedDayViewItemFragment extends Fragment {

    /**
     * Starts empty, so the no-argument constructor yields a page that shows only the note.
     */
    private ArrayList<StudentSemestersCoursesWeeklyItem> mDayItems = new ArrayList<>();

    public CollapsedDayViewItemFragment() {
    }

    /**
     * Keeps the caller's list itself rather than a copy.
     */
    public CollapsedDayViewItemFragment(ArrayList<StudentSemestersCoursesWeeklyItem> dayItems) {
        if (dayItems != null) {
            mDayItems = dayItems;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.collapsed_day_view_fragment, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(new StudentSemestersCoursesWeeklyAdapter(getActivity(), mDayItems));
        // This is decided once per view creation: for example, three items hide the note and zero
        // items show it.
        view.findViewById(R.id.tv_no_data).setVisibility(mDayItems.isEmpty() ? View.VISIBLE : View.GONE);
        return view;
    }
}
