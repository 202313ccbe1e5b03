/*
 * Shows council members in a vertical RecyclerView with pull-to-refresh and endless scrolling,
 * filled only with placeholder entries. newInstance stores the given council in a static field,
 * and setRetainInstance keeps the instance across configuration changes while its view is rebuilt.
 * onViewCreated wires the recycler view and then loads a first batch; scrolling near the end and
 * pulling to refresh both call the same loader. Each load appends ten blank
 * InstructorCouncilMember objects and reports only that range to the adapter; no network request
 * is made, so a load finishes before it returns.
 */
package uqu.edu.sa.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;

import uqu.edu.sa.APIHandler.ResponseOracle.InstructorCouncilMember;
import uqu.edu.sa.APIHandler.ResponseOracle.InstructorCouncilsResponse;
import uqu.edu.sa.APIHandler.ResponseOracle.StudentAcademicSemesterCourseResponse;
import uqu.edu.sa.R;
import uqu.edu.sa.adapters.InstructorCouncilsMembersAdapter;
import uqu.edu.sa.utils.EndlessRecyclerViewScrollListener;

public class InstructorCouncilsDetailsMembersFragment extends Fragment {

    SwipeRefreshLayout mSwipeRefreshLayout;
    RecyclerView mRecyclerView;
    ArrayList<InstructorCouncilMember> instructorCouncilMembers = new ArrayList<>();
    ProgressBar progressBar;
    ProgressBar loadingimage;
    Boolean loadmore = false;
    /**
     * Static, so every instance sees the item passed to the most recent newInstance call; it is
     * not stored in the arguments bundle.
     */
    private static InstructorCouncilsResponse currentCouncil;
    private InstructorCouncilsMembersAdapter instructorCouncilsMembersAdapter;
    /**
     * Grows by 25 on each scroll-triggered load and returns to 0 on refresh.
     */
    private int offset = 0;

    public static InstructorCouncilsDetailsMembersFragment newInstance(InstructorCouncilsResponse item) {
        InstructorCouncilsDetailsMembersFragment fragment = new InstructorCouncilsDetailsMembersFragment();
        currentCouncil = item;
        return fragment;
    }


    public InstructorCouncilsDetailsMembersFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance, with its list and offset, when the activity is recreated;
        // onCreateView still builds a new view each time.
        setRetainInstance(true);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.instructor_councils_details_members, container, false);
        mRecyclerView = view.findViewById(R.id.recyclerView);
        mSwipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        progressBar = view.findViewById(R.id.progressBar);
        loadingimage = view.findViewById(R.id.loadingimage);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        LinearLayoutManager mLayoutManager;
        mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        setupRecyclerView(mLayoutManager);


        // Loads the first batch as soon as the view exists, before the refresh listener is
        // attached.
        getSemestersCourses(loadmore);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshItems();
            }

            void refreshItems() {
                // Refresh starts over: a new empty list replaces the old one, setupRecyclerView
                // builds a fresh adapter around it and offset goes back to 0 before ten
                // placeholders are loaded again.
                mRecyclerView.removeAllViewsInLayout();
                instructorCouncilsMembersAdapter.notifyDataSetChanged();
                loadmore = false;
                instructorCouncilMembers = new ArrayList<>();
                LinearLayoutManager mLayoutManager;
                mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                setupRecyclerView(mLayoutManager);
                offset = 0;
                getSemestersCourses(loadmore);
                // Loading is synchronous here, so the spinner can be stopped right after the call
                // returns.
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


    /**
     * Attaches the layout manager, a default item animator, a new adapter over the current member
     * list and an endless-scroll listener tied to that layout manager.
     */
    public void setupRecyclerView(RecyclerView.LayoutManager mLayoutManager) {
        mRecyclerView.setLayoutManager(mLayoutManager);

        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        instructorCouncilsMembersAdapter = new InstructorCouncilsMembersAdapter(getActivity(), instructorCouncilMembers);
        mRecyclerView.setAdapter(instructorCouncilsMembersAdapter);
        mRecyclerView.addOnScrollListener(new EndlessRecyclerViewScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {

                // Each further page advances offset by one page of 25, giving 0, 25, 50 after two
                // scroll loads.
                offset = offset + 25;
                loadmore = true;
                getSemestersCourses(loadmore);
            }
        });

    }

    /**
     * Example: with 10 members held, start is 10, the list grows to 20 and the adapter is told of
     * 10 items inserted at position 10; an empty list gives a range starting at 0 of length 10.
     */
    private void getSemestersCourses(Boolean loadMore) {
        // fills the list with placeholder members
        int start = instructorCouncilMembers.size();
        for (int i = 0; i < 10; i++) {
            instructorCouncilMembers.add(new InstructorCouncilMember());
        }
        instructorCouncilsMembersAdapter.notifyItemRangeInserted(
                start, instructorCouncilMembers.size() - start);
    }

    private void setData(StudentAcademicSemesterCourseResponse.Data data) {
        instructorCouncilsMembersAdapter.notifyItemRangeInserted(
                instructorCouncilsMembersAdapter.getItemCount(), instructorCouncilMembers.size());
    }
}
