/*
 * Shows a vertical list of instructor council records that can be pulled to refresh and paged by
 * scrolling. onCreateView inflates the layout, finds the views and wires a retry button.
 * onViewCreated builds the list and then either starts the first load or, with no network, shows a
 * connection-error message and the retry button. Refresh and end-of-list scrolling share the
 * fields instructorCouncils, offset and loadmore: offset grows by 25 per page and returns to 0 on
 * refresh. getCouncils, as shown, only hides the no-data text.
 */
package uqu.edu.sa.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.ArrayList;

import uqu.edu.sa.APIHandler.ResponseOracle.InstructorCouncilsResponse;
import uqu.edu.sa.R;
import uqu.edu.sa.adapters.InstructorCouncilsAdapter;
import uqu.edu.sa.utils.EndlessRecyclerViewScrollListener;
import uqu.edu.sa.utils.Utils;

public class InstructorCouncilsFragment extends Fragment {

    /**
     * Key under which newInstance stores the page number in the arguments bundle.
     */
    public static final String ARG_PAGE = "ARG_PAGE";
    RecyclerView mRecyclerView;
    private InstructorCouncilsAdapter instructorCouncilsAdapter;
    /**
     * Backing list handed to the adapter; refresh replaces it with a new list, so
     * setupRecyclerView must build a new adapter around that list.
     */
    ArrayList<InstructorCouncilsResponse> instructorCouncils=new ArrayList<>();
    SwipeRefreshLayout mSwipeRefreshLayout;
    ProgressBar progressBar;
    ProgressBar loadingimage;
    TextView noData;
    private Button tryagainbtn;


    /**
     * True once a scroll-triggered page load has started, false for the first load and after a
     * refresh.
     */
    Boolean loadmore=false;
    /**
     * Item offset of the next page: after two onLoadMore calls it is 50, and refresh resets it to
     * 0.
     */
    private int offset = 0;
    private Unbinder binder;

    /**
     * Static, so every instance shares it, and it holds whichever activity the most recent
     * onCreateView stored.
     */
    private static Context mContext;

    public InstructorCouncilsFragment() {

    }

    public static InstructorCouncilsFragment newInstance(int page){
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        InstructorCouncilsFragment fragment = new InstructorCouncilsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance and its list, offset and loadmore across activity recreation, while
        // onCreateView still rebuilds the views.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(R.string.councils);
        View view = inflater.inflate(R.layout.instructor_councils_fragment, container, false);
        // The binder is released in onDestroyView; the views below are looked up directly with
        // findViewById.
        binder = ButterKnife.bind(this, view);
        mContext = getActivity();

        mRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);
        progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        loadingimage = (ProgressBar) view.findViewById(R.id.loadingimage);
        noData = (TextView) view.findViewById(R.id.tv_no_data);
        tryagainbtn = (Button) view.findViewById(R.id.tryagainbtn);
        tryagainbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Detaching and reattaching destroys and recreates this fragment's view, so
                // onCreateView and onViewCreated run again and repeat the network check and first
                // load.
                getFragmentManager().beginTransaction().detach(InstructorCouncilsFragment.this).attach(InstructorCouncilsFragment.this).commit();
            }
        });
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LinearLayoutManager layoutManagerCats = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        setupRecyclerView(layoutManagerCats);
        // The first load runs only when a connection exists; otherwise the error text and retry
        // button stay visible.
        if (Utils.isNetworkConnected()) {
            getCouncils(loadmore);
        } else {
            noData.setVisibility(View.VISIBLE);
            tryagainbtn.setVisibility(View.VISIBLE);
            noData.setText(R.string.connectionerror);
        }
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshItems();
            }

            void refreshItems() {
                // Drops the current child views before the list and adapter are replaced.
                mRecyclerView.removeAllViewsInLayout();
                instructorCouncilsAdapter.notifyDataSetChanged();
                loadmore=false;
                // The old adapter still points at the previous list, which is why a new adapter is
                // built next.
                instructorCouncils=new ArrayList<>();
                final LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
                setupRecyclerView(layoutManager);
                offset=0;
                if (Utils.isNetworkConnected()) {
                    getCouncils(loadmore);
                } else {
                    noData.setVisibility(View.VISIBLE);
                    tryagainbtn.setVisibility(View.VISIBLE);
                    noData.setText(R.string.connectionerror);
                }
                // Stops the refresh spinner as soon as getCouncils returns, since getCouncils
                // reports no completion.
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
     * Attaches the layout manager, a new adapter over the current instructorCouncils and an
     * endless-scroll listener; runs on first view setup and on every refresh.
     */
    public void setupRecyclerView(RecyclerView.LayoutManager layoutManager) {
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        instructorCouncilsAdapter = new InstructorCouncilsAdapter(getActivity(),0,instructorCouncils);
        mRecyclerView.setAdapter(instructorCouncilsAdapter);
        mRecyclerView.addOnScrollListener(new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // Pages are 25 items, so offset moves 0, 25, 50 as the user scrolls.
                offset=offset+25;
                loadmore=true;
                getCouncils(loadmore);
            }
        });
    }

    /**
     * The parameter shadows the loadmore field.
     */
    private void getCouncils(Boolean loadmore) {
        noData.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the ButterKnife bindings; the fields filled by findViewById keep their
        // references.
        binder.unbind();
    }
}
