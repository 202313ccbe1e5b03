/*
 * Shows a paged list of the logged-in user's specialty change records, fetched from the Oracle API
 * 25 rows at a time. onCreateView inflates and wires the views. onViewCreated builds the recycler
 * and loads the first page unless retained items already cover offset. Swipe-to-refresh resets the
 * list and offset, while the endless scroll listener advances offset and asks for the next page.
 * Each load goes through getAcademicChanges, which appends the response rows to the shared list
 * and notifies the adapter of the inserted range. Its loadmore flag picks the spinner and decides
 * whether an empty page shows the no-data message.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uqu.edu.sa.APIHandler.ApiClient;
import uqu.edu.sa.APIHandler.ApiInterface;
import uqu.edu.sa.APIHandler.ResponseOracle.SpecialtyChangesResponse;
import uqu.edu.sa.Model.SpecialtyChangesItem;
import uqu.edu.sa.R;
import uqu.edu.sa.adapters.SpeciatyChangesAdapter;
import uqu.edu.sa.utils.EndlessRecyclerViewScrollListener;
import uqu.edu.sa.utils.PrefManager;
import uqu.edu.sa.utils.Utils;

public class SpecialtyChangesFragment extends Fragment {

    /**
     * Static, and reassigned to the host activity on every onCreateView; the layout managers and
     * the adapter are built with it.
     */
    private static Context mContext;

    RecyclerView mRecyclerView;

    private SpeciatyChangesAdapter mSpecialtyChangesAdapter;
    /**
     * The list shared with the adapter and appended to by the response callback; refresh swaps in
     * a new list, so setupRecyclerView must run afterwards to hand the adapter that instance.
     */
    ArrayList<SpecialtyChangesItem> mSpecialtyChangesItems = new ArrayList<>();

    SwipeRefreshLayout mSwipeRefreshLayout;
    private SpecialtyChangesItem mSpecialtyChangesItem;
    private TextView noData;
    /**
     * True while the request in flight is for a later page; it selects progressBar over
     * loadingimage and suppresses the no-data text on an empty page.
     */
    Boolean loadmore = false;
    /**
     * Row offset for the next request, with 25 added per scroll load and reset to 0 on refresh;
     * after two scroll loads it is 50, so the request asks for rows 50 to 74.
     */
    private int offset = 0;
    private Button tryagainbtn;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.loadingimage)
    ProgressBar loadingimage;

    public static RecyclerViewFragment newInstance() {
        return new RecyclerViewFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The retained instance keeps the list, offset and loadmore across configuration changes,
        // which the size check in onViewCreated relies on.
        setRetainInstance(true);

    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(R.string.specialty_changes);

        View rootView = inflater.inflate(R.layout.services_fragment, container, false);
        // The binder is not stored, so the progress bar fields are never unbound here.
        ButterKnife.bind(this,rootView);
        mContext = getActivity();


        noData = (TextView) rootView.findViewById(R.id.tv_no_data);
        noData.setText(R.string.no_data_speciality);
        tryagainbtn = (Button) rootView.findViewById(R.id.tryagainbtn);
        tryagainbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Detaching and reattaching rebuilds the view. That runs onViewCreated again and
                // reissues the request for the page at offset.
                getFragmentManager().beginTransaction().detach(SpecialtyChangesFragment.this).attach(SpecialtyChangesFragment.this).commit();
            }
        });
        mRecyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
        mSwipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipeRefreshLayout);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Each new view gets a fresh layout manager, since one cannot serve two RecyclerViews.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        setupRecyclerView(mLayoutManager);

        // Items kept by the retained fragment, the page at offset included, are shown again
        // without refetching them.
        if (mSpecialtyChangesItems.size() > offset) {
            // nothing to load
        } else if (Utils.isNetworkConnected())
            ///////       Get Service Call //////////
            getAcademicChanges(loadmore);

        else {
            noData.setVisibility(View.VISIBLE);
            tryagainbtn.setVisibility(View.VISIBLE);
            noData.setText(R.string.connectionerror);
        }

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshItems();
            }

            // The order matters: the new list is created before setupRecyclerView so the adapter
            // wraps it, and offset goes back to 0 before the request so the first page is fetched.
            void refreshItems() {
                mRecyclerView.removeAllViewsInLayout();
                mSpecialtyChangesAdapter.notifyDataSetChanged();
                loadmore = false;
                mSpecialtyChangesItems = new ArrayList<>();

                LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
                setupRecyclerView(mLayoutManager);
                offset = 0;

                if (Utils.isNetworkConnected())
                    getAcademicChanges(loadmore);
                else {
                    noData.setVisibility(View.VISIBLE);
                    tryagainbtn.setVisibility(View.VISIBLE);
                    noData.setText(R.string.connectionerror);
                }
                // The swipe spinner stops as soon as the request is queued, while loadingimage
                // covers the wait for the response.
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
     * Each call builds a new adapter over the current list and replaces the scroll listener.
     */
    public void setupRecyclerView(RecyclerView.LayoutManager layoutManager) {
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        mSpecialtyChangesAdapter = new SpeciatyChangesAdapter(mContext, mSpecialtyChangesItems);
        mRecyclerView.setAdapter(mSpecialtyChangesAdapter);
        // Without this, each setup would stack another listener, and a single scroll to the bottom
        // would fire several page loads.
        mRecyclerView.clearOnScrollListeners();
        mRecyclerView.addOnScrollListener(new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(final int page, int totalItemsCount, RecyclerView view) {
                // When user scrolls to bottom, download next page:
                offset = offset + 25;
                // Marks the request as a later page before it is sent, so an empty result leaves
                // the existing rows and message alone.
                loadmore = true;
                getAcademicChanges(loadmore);


            }

        });
    }

    /**
     * Sends the user id, a limit of 25, the current offset and the saved language, hiding the
     * no-data text and retry button while a spinner shows; Retrofit on Android runs the callbacks
     * on the main thread, so they can touch views.
     */
    private void getAcademicChanges(Boolean loadmore) {
        noData.setVisibility(View.GONE);
        // Kept on the field because the callback reads it to know which spinner to hide.
        this.loadmore = loadmore;
         if (loadmore) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            loadingimage.setVisibility(View.VISIBLE);
        }
        noData.setVisibility(View.GONE);
        tryagainbtn.setVisibility(View.GONE);
        ApiClient.getClientOracle().create(ApiInterface.class).getSpecialtyChanges(PrefManager.getUserId(getActivity()), 25, offset,  PrefManager.readLanguage(getActivity())).enqueue(new Callback<SpecialtyChangesResponse>() {
            @Override
            public void onResponse(Call<SpecialtyChangesResponse> call, Response<SpecialtyChangesResponse> response) {

                // Token validation runs for every response, with the HTTP code and the body
                // message when one exists, before the body is parsed.
                if(response.body()!=null)
                {
                    if (response.body().getMessage() != null) {
                        new Utils().checkTokenValidation(response.code(), response.body().getMessage());
                    } else {
                        new Utils().checkTokenValidation(response.code(), null);
                    }
                }
                else{
                    new Utils().checkTokenValidation(response.code(), null);
                }
                 if (SpecialtyChangesFragment.this.loadmore) {
                    progressBar.setVisibility(View.INVISIBLE);
                } else {
                    loadingimage.setVisibility(View.INVISIBLE);
                }


                // A successful response with a null body makes getStatus throw below, and the
                // catch then shows the API error text.
                final SpecialtyChangesResponse mSpecialtyChangesResponse = response.body();
                if (response.isSuccessful()) {

                    try {
                        if (mSpecialtyChangesResponse.getStatus().equals("success")) {
                            // start is taken before appending; with 25 rows held and a page of 25
                            // arriving, the adapter is told of 25 items inserted at 25, and an
                            // empty page inserts 0.
                            int start = mSpecialtyChangesItems.size();
                            if (mSpecialtyChangesResponse.getData().size() > 0) {
                                // we will design recyclerview
                                for (int mCount = 0; mCount < mSpecialtyChangesResponse.getData().size(); mCount++) {
                                    mSpecialtyChangesItem = new SpecialtyChangesItem();
                                    mSpecialtyChangesItem.setNew_campus_desc(mSpecialtyChangesResponse.getData().get(mCount).getNew_campus_desc());
                                    mSpecialtyChangesItem.setNew_degree_desc(mSpecialtyChangesResponse.getData().get(mCount).getNew_degree_desc());
                                    mSpecialtyChangesItem.setNew_faculty_desc(mSpecialtyChangesResponse.getData().get(mCount).getNew_faculty_desc());
                                    mSpecialtyChangesItem.setNew_major_desc(mSpecialtyChangesResponse.getData().get(mCount).getNew_major_desc());
                                    mSpecialtyChangesItem.setOld_campus_desc(mSpecialtyChangesResponse.getData().get(mCount).getOld_campus_desc());
                                    mSpecialtyChangesItem.setOld_degree_desc(mSpecialtyChangesResponse.getData().get(mCount).getOld_degree_desc());
                                    mSpecialtyChangesItem.setOld_faculty_desc(mSpecialtyChangesResponse.getData().get(mCount).getOld_faculty_desc());
                                    mSpecialtyChangesItem.setOld_major_desc(mSpecialtyChangesResponse.getData().get(mCount).getOld_major_desc());
                                    mSpecialtyChangesItem.setRequest_date(mSpecialtyChangesResponse.getData().get(mCount).getRequest_date());

                                    mSpecialtyChangesItems.add(mSpecialtyChangesItem);
                                }
                            } else {

                                if (SpecialtyChangesFragment.this.loadmore) {
                                    // we won't show error because we have already items on list

                                } else {
                                    noData.setVisibility(View.VISIBLE);
                                    noData.setText(R.string.no_data_speciality);
                                }

                            }

                            mSpecialtyChangesAdapter.notifyItemRangeInserted(start, mSpecialtyChangesItems.size() - start);
                        } else {

                            // A non-success status leaves the list as it was and shows the API
                            // error text.
                            noData.setVisibility(View.VISIBLE);
                            noData.setText(R.string.apiError);
                        }
                    } catch (Exception e) {

                        noData.setVisibility(View.VISIBLE);
                        noData.setText(R.string.apiError);

                        e.printStackTrace();
                    }

                } else {

                    noData.setVisibility(View.VISIBLE);
                    noData.setText(R.string.apiError);
                }
            }

            @Override
            public void onFailure(Call<SpecialtyChangesResponse> call, Throwable t) {

                    // On a network failure the retry button is offered, which rebuilds the view
                    // and requests the page at the current offset again.
                    noData.setVisibility(View.VISIBLE);
                    tryagainbtn.setVisibility(View.VISIBLE);
                    noData.setText(R.string.connectionerror);

                t.printStackTrace();
                if (SpecialtyChangesFragment.this.loadmore) {
                    progressBar.setVisibility(View.INVISIBLE);
                } else {
                    loadingimage.setVisibility(View.INVISIBLE);
                }
            }
        });

    }

}
