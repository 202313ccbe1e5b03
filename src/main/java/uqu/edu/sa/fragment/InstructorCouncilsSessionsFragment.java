/*
 * Shows the sessions of one council as a scrolling list that grows by 10 empty
 * InstructorCouncilsResponse objects on each load. newInstance stores the council in a static
 * field, and onViewCreated sets up the list and runs the first load at once. Scrolling near the
 * end and pulling to refresh both go through getSemestersCourses, which appends to
 * instructorCouncils and tells the adapter which range was inserted. Refresh first swaps in a new
 * list and adapter, so it begins again with 10 rows.
 */
package uqu.edu.sa.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.ArrayList;

import uqu.edu.sa.APIHandler.ResponseOracle.InstructorCouncilsResponse;
import uqu.edu.sa.APIHandler.ResponseOracle.StudentAcademicSemesterCourseResponse;
import uqu.edu.sa.R;
import uqu.edu.sa.adapters.InstructorCouncilsSessionsAdapter;
import uqu.edu.sa.utils.EndlessRecyclerViewScrollListener;

public class InstructorCouncilsSessionsFragment extends Fragment {

    /**
     * Each newInstance call overwrites this for all instances; the value is not kept in a Bundle.
     */
    private static InstructorCouncilsResponse council;
    RecyclerView mRecyclerView;
    public static final String ARG_PAGE = "ARG_PAGE";
    /**
     * Rebuilt on every setupRecyclerView call, so it always wraps the current instructorCouncils.
     */
    private InstructorCouncilsSessionsAdapter studentSemestersCoursesAdapter;
    /**
     * Grows by 10 per load; refresh replaces it with an empty list.
     */
    ArrayList<InstructorCouncilsResponse> instructorCouncils=new ArrayList<>();
    SwipeRefreshLayout mSwipeRefreshLayout;
    ProgressBar progressBar;
    ProgressBar loadingimage;

    Boolean loadmore=false;
    /**
     * Raised by 25 on each scroll-triggered load and reset to 0 on refresh; getSemestersCourses
     * does not read it.
     */
    private int offset = 0;
    private Unbinder binder;
    private static Context mContext;

    public InstructorCouncilsSessionsFragment(){
    }

    // stores the council in a static field shared by all instances
    public static InstructorCouncilsSessionsFragment newInstance(InstructorCouncilsResponse council) {
        // Stored statically rather than in arguments, so after the process restarts the field
        // starts out null again.
        InstructorCouncilsSessionsFragment.council=council;
        InstructorCouncilsSessionsFragment fragment = new InstructorCouncilsSessionsFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance's list and counters across activity recreation.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //Inflate the layout for this fragment
        View view = inflater.inflate(R.layout. instructor_councils_fragment, container, false);
        binder = ButterKnife.bind(this, view);
        mContext = getActivity();

        mRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);
        progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        loadingimage = (ProgressBar) view.findViewById(R.id.loadingimage);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LinearLayoutManager layoutManagerCats = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        setupRecyclerView(layoutManagerCats);
        // No network check is made here, because getSemestersCourses only adds local objects.
        getSemestersCourses(loadmore);

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshItems();
            }

            void refreshItems() {
                // Clears the child views, then a new list and adapter are built so the refreshed
                // list starts with 10 rows.
                mRecyclerView.removeAllViewsInLayout();
                studentSemestersCoursesAdapter.notifyDataSetChanged();
                loadmore=false;
                instructorCouncils=new ArrayList<>();
                final LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
                setupRecyclerView(layoutManager);
                offset=0;
                getSemestersCourses(loadmore);
                // The spinner can stop right away because getSemestersCourses finishes
                // synchronously.
                onItemsLoadComplete();
            }
            void onItemsLoadComplete() {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

    }

    public void setupRecyclerView(RecyclerView.LayoutManager layoutManager) {
        mRecyclerView.setLayoutManager(layoutManager);
        // This code controls the addition and deletion animations
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        studentSemestersCoursesAdapter = new InstructorCouncilsSessionsAdapter(getActivity(),0,instructorCouncils);
        // Set CustomAdapter as the adapter for RecyclerView.
        mRecyclerView.setAdapter(studentSemestersCoursesAdapter);

        // Each time the scroll nears the end, 10 more rows are appended through
        // getSemestersCourses.
        mRecyclerView.addOnScrollListener(new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                offset=offset+25;
                loadmore=true;
                getSemestersCourses(loadmore);
            }
        });
    }

    private void getSemestersCourses(Boolean loadmore) {
        // With 10 rows already shown, start is 10, the loop brings the size to 20, and rows 10 to
        // 19 are reported.
        int start = instructorCouncils.size();
        for (int x=0;x<10;x++){
            instructorCouncils.add(new InstructorCouncilsResponse());
        }
        // The position is read before the 10 items are added, and the count is those 10 items.
        studentSemestersCoursesAdapter.notifyItemRangeInserted(start, instructorCouncils.size() - start);
    }
    /**
     * Reports a range that starts at the adapter's current count and is as long as the whole list;
     * the data argument is not read.
     */
    private void setData(StudentAcademicSemesterCourseResponse.Data data) {
        studentSemestersCoursesAdapter.notifyItemRangeInserted(studentSemestersCoursesAdapter.getItemCount(), instructorCouncils.size());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView.
        binder.unbind();
    }
}
