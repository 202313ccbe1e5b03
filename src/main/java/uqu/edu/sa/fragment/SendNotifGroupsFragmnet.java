/*
 * Shows notification groups the user can select and saves the selection. The groups come either
 * from a JSON selection stored through PrefManager or from a Retrofit request to the notification
 * server. Each options-menu build clears the shared groups list, builds a new adapter over it
 * together with chooseAll and the done item, and then loads data; pull-to-refresh does the same
 * but always asks the server. Server results are appended to groups, and the adapter is told which
 * range was inserted. The done action writes the adapter's groups back to preferences as JSON and
 * leaves the screen, while the noData text, the retry button and the two progress bars show the
 * state of the request.
 */
package uqu.edu.sa.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uqu.edu.sa.APIHandler.ApiClient;
import uqu.edu.sa.APIHandler.ApiInterface;
import uqu.edu.sa.APIHandler.Response.GetGroupsResponse;
import uqu.edu.sa.R;
import uqu.edu.sa.adapters.NotificationsGroupsAdapter;
import uqu.edu.sa.utils.PrefManager;
import uqu.edu.sa.utils.Utils;

public class SendNotifGroupsFragmnet extends Fragment {

    /**
     * Set to the hosting activity in onCreateView and used for the layout manager in
     * onCreateOptionsMenu, so the view must exist before the menu is built.
     */
    static private Context mContext;
    public static final String ARG_PAGE = "SenderID";
    RecyclerView mRecyclerView;
    SwipeRefreshLayout mSwipeRefreshLayout;
    private NotificationsGroupsAdapter notificationsGroupsAdapter;
    /**
     * Chooses which indicator a request shows and hides: progressBar when true, loadingimage when
     * false. Every call in this file passes false.
     */
    Boolean loadmore = false;
    /**
     * Passed to each new adapter in setupRecyclerView; the loading code adds entries here and then
     * notifies the current adapter.
     */
    private ArrayList<GetGroupsResponse.Entry> groups = new ArrayList<>();
    private TextView noData;
    private Button tryagainbtn;
    @BindView(R.id.loadingimage)
    ProgressBar loadingimage;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    /**
     * senderID and isDept are read from the arguments in onCreate and sent unchanged with every
     * getGroups request.
     */
    int senderID;
    int isDept;
    /**
     * Shown only once groups holds entries; clicking it selects or clears every group through the
     * adapter.
     */
    CheckedTextView chooseAll;
    /**
     * Assigned in onCreateOptionsMenu and handed to each adapter, so any setupRecyclerView call
     * needs the menu to have been built first.
     */
    private MenuItem done;

    public SendNotifGroupsFragmnet() {
    }

    public static SendNotifGroupsFragmnet newInstance(int senderID, int isDept) {
        SendNotifGroupsFragmnet newsFragmnet = new SendNotifGroupsFragmnet();
        Bundle args = new Bundle();
        // The keys written here must match the ones onCreate reads back.
        args.putInt("senderID", senderID);
        args.putInt("isDept", isDept);
        newsFragmnet.setArguments(args);

        return newsFragmnet;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A retained instance keeps groups, senderID and isDept across configuration changes. The
        // options-menu flag is required because loading starts in onCreateOptionsMenu, which is
        // not called without it.
        setRetainInstance(true);
        setHasOptionsMenu(true);
        if (getArguments() != null) {
            senderID = getArguments().getInt("senderID");
            isDept = getArguments().getInt("isDept");
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.news_fragment, container, false);
        ButterKnife.bind(this, view);
        mContext = getActivity();
        mRecyclerView = view.findViewById(R.id.recyclerView);
        noData = view.findViewById(R.id.tv_no_data);
        mSwipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        chooseAll = view.findViewById(R.id.chBox_all_groups);
        tryagainbtn = view.findViewById(R.id.tryagainbtn);
        tryagainbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Detaching and attaching the fragment tears down and recreates its view, which is
                // how a retry starts over.
                getFragmentManager().beginTransaction().detach(SendNotifGroupsFragmnet.this).attach(SendNotifGroupsFragmnet.this).commit();

            }
        });

        return view;
    }
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Inflate the menu; this adds items to the action bar if it is present.
        inflater.inflate(R.menu.filters_society_menu, menu);
        done = menu.findItem(R.id.action_done);

        // Stays hidden until the adapter, which holds this item, shows it.
        done.setVisible(false);

        // The adapter is built here rather than in onCreateView because it needs the done item,
        // which only exists once the menu has been inflated.
        // Every menu build loads the groups again, so the list starts empty.
        groups.clear();
        setupRecyclerView(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));

        if (Utils.isNetworkConnected()) {
            // use cached groups if present, otherwise load them from the server
            getGroupsStatusIfCached();
        } else {
            // With no connection nothing is loaded; the error text and the retry button are shown
            // instead.
            noData.setVisibility(View.VISIBLE);
            tryagainbtn.setVisibility(View.VISIBLE);
            noData.setText(R.string.connectionerror);
        }
        super.onCreateOptionsMenu(menu, inflater);

    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {


            case R.id.action_done:

                // The screen is left only when something was stored; when the adapter list is null
                // or empty, nothing is saved and the press has no further effect.
                if(saveGroups()) {
                    getActivity().onBackPressed();
                }
                break;
        }
        return super.onOptionsItemSelected(item);

    }

    /**
     * Serializes the adapter's groups, not this fragment's list, to JSON with Gson and stores them
     * through PrefManager.setNotifGroups. getGroupsStatusIfCached reads this string back on a
     * later visit. Returns false and stores nothing when the list is null or empty.
     */
    boolean saveGroups(){

        if(notificationsGroupsAdapter.getGroups() != null && !notificationsGroupsAdapter.getGroups().isEmpty()){
            Gson groupsgson = new Gson();
            String groupstorings = groupsgson.toJson(notificationsGroupsAdapter.getGroups());
            PrefManager.setNotifGroups(getActivity(),groupstorings);
            return true;
        }
        return false;

    }




    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registered here because mSwipeRefreshLayout is only assigned in onCreateView.
        mSwipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        refreshItems();
                    }

                    void refreshItems() {

                        mRecyclerView.removeAllViewsInLayout();

                        notificationsGroupsAdapter.notifyDataSetChanged();

                        // Load items
                        loadmore = false;
                        // groups is replaced before setupRecyclerView runs, so the new adapter is
                        // built over the new empty list.
                        groups = new ArrayList<>();
                        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
                        setupRecyclerView(mLayoutManager);
                        if (Utils.isNetworkConnected()) {

                            // Hidden until the server response shows there are groups to select.
                            chooseAll.setVisibility(View.GONE);

                            // A refresh always goes to the server, skipping any stored selection.
                            getGroups(loadmore);
                        } else
                        {
                            noData.setVisibility(View.VISIBLE);
                            tryagainbtn.setVisibility(View.VISIBLE);
                            noData.setText(R.string.connectionerror);
                        }
                        // This runs as soon as the request is queued, not when it finishes. The
                        // swipe spinner stops at once while loadingimage shows the request's
                        // progress.
                        onItemsLoadComplete();
                    }

                    void onItemsLoadComplete() {
                        // Stop refresh animation
                        mSwipeRefreshLayout.setRefreshing(false);
                    }


                }
        );


    }
    /**
     * Reads the stored groups JSON. When the value is "--", the groups are requested from the
     * server. Otherwise the JSON is parsed into Entry objects and appended to groups. Any
     * exception, such as malformed JSON or a null stored value reaching equals, falls back to the
     * server request. For example, a stored "[]" parses to an empty array: groups stays empty,
     * chooseAll stays hidden and no request is made.
     */
    void getGroupsStatusIfCached() {

        try {

            String notifGroupsJson = PrefManager.getNotifGroups(getActivity());


            if(notifGroupsJson.equals("--")) {
                getGroups(loadmore);
            }else{


                Gson gson = new Gson();
                GetGroupsResponse.Entry[] biomodalArray = gson.fromJson( notifGroupsJson,GetGroupsResponse.Entry[].class);

                List<GetGroupsResponse.Entry> biomodalGroupList = Arrays.asList(biomodalArray);

                groups.addAll(biomodalGroupList);

                // The cached selection replaces the whole list, so the adapter is told that all of
                // its data changed.
                notificationsGroupsAdapter.notifyDataSetChanged();

                if (!groups.isEmpty()) {
                    chooseAll.setVisibility(View.VISIBLE);

                }

                // The handler flips the checked state itself and passes the new state to
                // selectAll. For example, an unchecked box becomes checked and every group is
                // selected.
                chooseAll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (chooseAll.isChecked()) {

                            chooseAll.setChecked(false);
                            notificationsGroupsAdapter.selectAll(false);
                        } else {

                            chooseAll.setChecked(true);
                            notificationsGroupsAdapter.selectAll(true);
                        }
                    }
                });
            }


        } catch (Exception e) {
            e.printStackTrace();
            getGroups(loadmore);

        }
    }

    /**
     * Each call creates a new adapter over the current groups reference, chooseAll and done, and
     * replaces the recycler view's adapter. It is called on each menu build and on each refresh.
     */
    public void setupRecyclerView(RecyclerView.LayoutManager mLayoutManager) {


        mRecyclerView.setLayoutManager(mLayoutManager);

        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        notificationsGroupsAdapter = new NotificationsGroupsAdapter(groups, getActivity(),chooseAll,done);

        mRecyclerView.setAdapter(notificationsGroupsAdapter);

    }

    /**
     * Reads the stored message type; an empty type shows an error toast and goes back. It then
     * shows a loading indicator, hides the error views and queues the request with type, senderID
     * and isDept. The response is handled on the callback.
     */
    private void getGroups(boolean loadMore) {

        String type = PrefManager.getMsgType(getActivity());
        if(type.isEmpty()){
            Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.error), Toast.LENGTH_SHORT).show();
            getActivity().onBackPressed();
        }
        // Copied into the field so the callbacks hide the same indicator that was shown here.
        loadmore = loadMore;
        if (loadmore) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            loadingimage.setVisibility(View.VISIBLE);
        }
        noData.setVisibility(View.GONE);

        tryagainbtn.setVisibility(View.GONE);

        ApiInterface apiService =
                ApiClient.getClientNotificationServer().create(ApiInterface.class);

        Call<GetGroupsResponse> call = apiService.getGroups(type,senderID,isDept);
        call.enqueue(new Callback<GetGroupsResponse>() {
            @Override
            public void onResponse(Call<GetGroupsResponse> call
                    , Response<GetGroupsResponse> response) {
                // The token check receives the HTTP code and, when the body carries one, its
                // message.
                if (response.body() != null && response.body().getMessage() != null) {
                    new Utils().checkTokenValidation(response.code(), response.body().getMessage());
                } else {
                    new Utils().checkTokenValidation(response.code(), null);
                }
                if (loadmore) {
                    progressBar.setVisibility(View.INVISIBLE);
                } else {
                    loadingimage.setVisibility(View.INVISIBLE);
                }

                // The body can be null on an unsuccessful response. The error branch reads it
                // inside a try, so a null body only prints the stack trace and leaves the error
                // text unchanged.
                GetGroupsResponse serviceResponse = response.body();

                if (response.isSuccessful()) {

                    try {
                        // Any status other than "success" shows the API error text without the
                        // retry button.
                        if (serviceResponse.getStatus().equals("success")) {

                            if (serviceResponse.getEntries() != null) {

                                Map<String, GetGroupsResponse.Entry> entries = serviceResponse.getEntries();
                                // For example, with 3 groups already listed and 4 entries
                                // returned, the adapter is told that 4 items were inserted at
                                // position 3.
                                int start = groups.size();

                                if (!entries.isEmpty()) {

                                    // The entries are iterated from a HashMap copy, so the order
                                    // of the added groups follows the hash order, not the server's
                                    // order.
                                    Map<String, GetGroupsResponse.Entry> copyMap = new HashMap<>(entries);
                                    if (!copyMap.isEmpty()) {

                                        for (Map.Entry<String, GetGroupsResponse.Entry> entry : copyMap.entrySet()) {
                                            // Only the id, name and type are kept, with 0 as the
                                            // fourth argument on every entry; the map keys are
                                            // discarded.
                                            groups.add(new GetGroupsResponse.Entry(entry.getValue().getId(),entry.getValue().getName(), entry.getValue().getType(),0));

                                        }

                                    }


                                }

                                // The start index was read before the entries were added.
                                notificationsGroupsAdapter.notifyItemRangeInserted(start, groups.size() - start);

                                if (!groups.isEmpty()) {
                                    chooseAll.setVisibility(View.VISIBLE);

                                }

                                chooseAll.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        if (chooseAll.isChecked()) {

                                            chooseAll.setChecked(false);
                                            notificationsGroupsAdapter.selectAll(false);
                                        } else {

                                            chooseAll.setChecked(true);
                                            notificationsGroupsAdapter.selectAll(true);
                                        }
                                    }
                                });
                            }


                            // A successful response that leaves the list empty shows the API error
                            // text, without the retry button.
                            if (groups.isEmpty()) {
                                noData.setVisibility(View.VISIBLE);

                                noData.setText(R.string.apiError);

                            }


                        } else {
                            noData.setVisibility(View.VISIBLE);

                            noData.setText(R.string.apiError);

                        }

                    } catch (Exception e) {
                        // Any exception while reading a successful body, such as a null status, is
                        // shown as a connection error with the retry button.
                        noData.setVisibility(View.VISIBLE);
                        tryagainbtn.setVisibility(View.VISIBLE);
                        noData.setText(R.string.connectionerror);
                        e.printStackTrace();
                    }
                } else {
                    // The HTTP error branch shows the server's message when the body has one, and
                    // otherwise the connection error text.
                    try {
                        noData.setVisibility(View.VISIBLE);
                        tryagainbtn.setVisibility(View.VISIBLE);
                        if (serviceResponse.getMessage() != null) {
                            noData.setText(serviceResponse.getMessage().toString());

                        } else {
                            noData.setText(R.string.connectionerror);
                        }


                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

            }

            @Override
            public void onFailure(Call<GetGroupsResponse> call, Throwable t) {
                // Log error here since request failed
                t.printStackTrace();
                // A request that could not complete shows the connection error with the retry
                // button and hides whichever indicator was shown.
                noData.setVisibility(View.VISIBLE);

                tryagainbtn.setVisibility(View.VISIBLE);

                noData.setText(R.string.connectionerror);
                // hide the progress bar
                if (loadmore) {
                    progressBar.setVisibility(View.INVISIBLE);
                } else {
                    loadingimage.setVisibility(View.INVISIBLE);
                }


            }
        });
    }

}
