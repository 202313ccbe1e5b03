/*
 * Shows a paged list of council records fetched from a remote service, with a dialog that narrows
 * the list by year. Each request asks for 25 rows starting at offset; the response rows are copied
 * into mBenefitsCouncilItems and the adapter is told only about the newly appended range. Swipe
 * refresh, the "all" menu item and the dialog's filter button each reset the list, offset and
 * adapter through setupRecyclerView before sending a first-page request. The endless scroll
 * listener adds 25 to offset and repeats whichever request reqType names. Year and month choices
 * live in static fields so the static selection and search methods can read and write them; those
 * methods need showInputDialog to have built the lists, views and adapters first.
 */
package uqu.edu.sa.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uqu.edu.sa.APIHandler.ApiClient;
import uqu.edu.sa.APIHandler.ApiInterface;
import uqu.edu.sa.APIHandler.Response.BenefitsCouncilsEjadaResponse;
import uqu.edu.sa.R;
import uqu.edu.sa.adapters.BenefitsCouncilAdapterEjada;
import uqu.edu.sa.adapters.BenefitsCouncilMonthsFilterAdapter;
import uqu.edu.sa.adapters.BenefitsCouncilYearsFilterEjadaAdapter;
import uqu.edu.sa.utils.EndlessRecyclerViewScrollListener;
import uqu.edu.sa.utils.PrefManager;
import uqu.edu.sa.utils.SimpleDividerItemDecoration;
import uqu.edu.sa.utils.Utils;

/**
 * Kept across configuration changes by setRetainInstance, so instance fields such as the loaded
 * rows, offset and reqType outlive a recreated view.
 */
public class BenefitsCouncilEjadaFragment extends Fragment {
    /**
     * Index into monthsArray, where 0 is the "all" entry and 1 to 12 line up with the month
     * strings "1" to "12".
     */
    private static int selectedMonth;
    /**
     * Holds either the "all" resource text or a year string taken from yearsArray; onCreate sets
     * it to "all" before any dialog can open.
     */
    private static String selectedYear = "";
   /**
    * Assigned each time showInputDialog builds its dialog; onYearSelected reads monthsFilter and
    * month, so the dialog must have been built before it runs.
    */
   public static RelativeLayout yearsFilter,monthsFilter;
   public static TextView year,month;
   public static Dialog yearsDialog,monthsDialog;
    /**
     * Set in onCreateView; the static onYearSelected uses it to look up the "all" string.
     */
    private static Context mContext;
    /**
     * Replaced each time the years or months picker opens, so the static filter methods push
     * results into the adapter of the picker opened last.
     */
    private static BenefitsCouncilYearsFilterEjadaAdapter yearsFilterAdapter;
    private static BenefitsCouncilMonthsFilterAdapter monthsFilterAdapter;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    RecyclerView mRecyclerView;
    @BindView(R.id.loadingimage)
    ProgressBar loadingimage;
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * True while a following page loads and false for a first page; the response callbacks read it
     * to pick which spinner to hide.
     */
    Boolean loadmore = false;
    private TextView noData;
    private Button tryagainbtn;
    /**
     * 1 means unfiltered paging and 2 means year-filtered paging; it changes only on a successful
     * response with status "1", and onLoadMore uses it to choose which request to repeat.
     */
    private int reqType =1;
    /**
     * Rebuilt in showInputDialog each time the dialog opens, with "all" followed by "1" to "12".
     */
    private static ArrayList<String> monthsArray;
    /**
     * Replaced from each successful response that carries a non-empty years list, and read by
     * getYears and the years picker.
     */
    private static ArrayList<String> yearsArray;
    private BenefitsCouncilAdapterEjada mBenefitsCouncilAdapter;
    private BenefitsCouncilsEjadaResponse.DataEntity mBenefitsCouncilItem;
    /**
     * Rows shown by the adapter; each reset swaps in a new list and rebuilds the adapter over it
     * instead of clearing this one.
     */
    ArrayList<BenefitsCouncilsEjadaResponse.DataEntity> mBenefitsCouncilItems = new ArrayList<>();
    /**
     * Row offset sent with the next request: 0 for a first page, raised by 25 for each following
     * page.
     */
    private int offset=0;
    public static RecyclerViewFragment newInstance() {
        return new RecyclerViewFragment();
    }


    /**
     * Keeps every month entry that contains the query as a case-insensitive substring; for example
     * "2" keeps "2" and "12", and an empty query keeps every entry because any string contains "".
     * It needs monthsArray and monthsFilterAdapter, which exist only after the month picker has
     * been opened.
     */
    private static void filterMonthes(String query) {
        ArrayList<String> filteredList = new ArrayList<>();

        for (String item : monthsArray) {
            if (item.toLowerCase().contains(query.toLowerCase())) {
                filteredList.add(item);
            }
        }
        monthsFilterAdapter.filterList(filteredList);
    }


    /**
     * Stores the position of the last entry equal to the given text ignoring case; with
     * monthsArray holding "all","1".."12", "3" gives 3 and "all" gives 0. A text with no match
     * leaves selectedMonth as it was.
     */
    public static void onMonthSelected(String month) {
        for (int i = 0; i < monthsArray.size(); i++) {
            if (monthsArray.get(i).equalsIgnoreCase(month)) {
                selectedMonth = i;
            }
        }
    }
    /**
     * Uses the same case-insensitive substring rule over yearsArray and sends the result to the
     * years picker's adapter, which is built when that picker opens.
     */
    private static void filterYears(String query) {
        ArrayList<String> filteredList = new ArrayList<>();

        for (String item : yearsArray) {
            if (item.toLowerCase().contains(query.toLowerCase())) {
                filteredList.add(item);
            }
        }
        yearsFilterAdapter.filterList(filteredList);
    }

    /**
     * Copies the matching entry from yearsArray into selectedYear, keeping the old value when
     * nothing matches.
     */
    public static void onYearSelected(String year) {
        for (int i = 0; i < yearsArray.size(); i++) {
            if (yearsArray.get(i).equalsIgnoreCase(year)) {
                selectedYear = yearsArray.get(i);
            }
        }
        // The check uses the passed text, compared case-sensitively with the "all" string; picking
        // "all" also resets the month to 0 and puts "all" back on the month label.
        if (!year.equals(mContext.getResources().getString(R.string.all))) {
            monthsFilter.setEnabled(true);

        } else {
            monthsFilter.setEnabled(false);
            selectedMonth = 0;
            month.setText(mContext.getResources().getString(R.string.all));
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance is what lets onViewCreated reuse mBenefitsCouncilItems after
        // rotation instead of fetching again.
        setRetainInstance(true);
        setHasOptionsMenu(true);
        // The choices are static, so a new fragment instance resets them here rather than
        // inheriting the previous instance's filter.
        selectedMonth = 0;
        selectedYear = getActivity().getResources().getString(R.string.all);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        View rootView = inflater.inflate(R.layout.services_fragment, container, false);
        ButterKnife.bind(this, rootView);
        // Stored statically for the static helpers, and also used for the adapter and layout
        // managers.
        mContext = getActivity();
        mRecyclerView = rootView.findViewById(R.id.recyclerView);
        mSwipeRefreshLayout = rootView.findViewById(R.id.swipeRefreshLayout);
        noData = (TextView) rootView.findViewById(R.id.tv_no_data);
        tryagainbtn = (Button) rootView.findViewById(R.id.tryagainbtn);
        tryagainbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Detaching and reattaching rebuilds the view, so onCreateView and onViewCreated
                // run again and repeat the connection check and first request.
                getFragmentManager()
                        .beginTransaction()
                        .detach(BenefitsCouncilEjadaFragment.this).attach(BenefitsCouncilEjadaFragment.this)
                        .commit();
            }
        });
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        // setupRecyclerView builds the adapter over the current list, so rows retained across a
        // configuration change appear at once.
        setupRecyclerView(layoutManager);

        if (savedInstanceState != null && !mBenefitsCouncilItems.isEmpty()) {
            // Rows retained across a configuration change are shown again without a new request.
        } else if (Utils.isNetworkConnected()) {
            getBenefitscouncils(loadmore);

        } else {
            // Without a network connection no request is queued; the error text and retry button
            // are shown in place of the list.
            noData.setVisibility(View.VISIBLE);
            tryagainbtn.setVisibility(View.VISIBLE);
            noData.setText(R.string.connectionerror);

        }
        mSwipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        refreshItems();
                    }

                    // Resets before the first-page request: a new list, a rebuilt adapter and
                    // scroll listener, and offset back to 0, so the response fills the list from
                    // row 0.
                    void refreshItems() {
                        mRecyclerView.removeAllViewsInLayout();
                        mBenefitsCouncilAdapter.notifyDataSetChanged();
                        loadmore = false;
                        mBenefitsCouncilItems = new ArrayList<BenefitsCouncilsEjadaResponse.DataEntity>();
                        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
                        setupRecyclerView(layoutManager);
                        // Offset must be 0 before getBenefitscouncils runs because the request
                        // reads offset when it is built.
                        offset=0;
                        if(Utils.isNetworkConnected()) {
                            getBenefitscouncils(loadmore);

                        }
                        else
                        {
                            noData.setVisibility(View.VISIBLE);
                            tryagainbtn.setVisibility(View.VISIBLE);
                            noData.setText(R.string.connectionerror);

                        }
                        // Runs right after the request is queued, so the swipe spinner stops at
                        // once and loadingimage shows progress until the response arrives.
                        onItemsLoadComplete();
                    }

                    void onItemsLoadComplete() {
                        // Stop refresh animation
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                }

        );
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);

    }


    /**
     * Each call replaces the layout manager, adapter and endless listener; it must run after
     * mBenefitsCouncilItems is swapped so the new adapter is built over the new list.
     */
    public void setupRecyclerView(RecyclerView.LayoutManager layoutManager) {
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // Earlier dividers are removed so only one divider is attached after each call.
        while (mRecyclerView.getItemDecorationCount() > 0) {
            mRecyclerView.removeItemDecorationAt(0);
        }
        mRecyclerView.addItemDecoration(new SimpleDividerItemDecoration(getActivity()));

        mBenefitsCouncilAdapter = new BenefitsCouncilAdapterEjada(mContext, mBenefitsCouncilItems);
        mRecyclerView.setAdapter(mBenefitsCouncilAdapter);
        // Clearing first keeps a single endless listener; otherwise each reset would add another
        // one, and every listener would queue its own page request on scroll.
        mRecyclerView.clearOnScrollListeners();
        mRecyclerView.addOnScrollListener(new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // Offset grows before the request is built: 0 for the first page, then 25, then
                // 50, so the second page asks for rows 25 to 49.
                offset = offset + 25;
                loadmore=true;
                // Only values 1 and 2 queue a request.
                switch (reqType){
                    case 1:
                        getBenefitscouncils(loadmore);

                        break;
                    case 2:
                        getBenefitscouncilsFilteredYears(loadmore, selectedYear);

                        break;
                }

            }
        });

    }

    /**
     * Queues one unfiltered page of 25 rows at the current offset for the user id kept in
     * PrefManager. The flag is copied into the field because the callbacks read the field, not
     * this parameter.
     */
    private void getBenefitscouncils(Boolean loadmore) {

        this.loadmore=loadmore;
        if(loadmore)
        {
            progressBar.setVisibility(View.VISIBLE);
        }
        else {
            loadingimage.setVisibility(View.VISIBLE);
        }
        noData.setVisibility(View.GONE);
        tryagainbtn.setVisibility(View.GONE);
        ApiInterface apiService = ApiClient.getClientEjada().create(ApiInterface.class);

        // enqueue runs the call asynchronously, and Retrofit on Android delivers onResponse and
        // onFailure on the main thread, so the views can be touched there.
        Call<BenefitsCouncilsEjadaResponse> call = apiService.getBenefitscouncilsEjada(PrefManager.getUserId(getActivity()),25,offset);
        call.enqueue(new Callback<BenefitsCouncilsEjadaResponse>() {
            @Override
            public void onResponse(Call<BenefitsCouncilsEjadaResponse> call, Response<BenefitsCouncilsEjadaResponse> response) {
                // The token check runs on every response before the success check, passing the
                // server message when the body carries one.
                if(response.body()!=null && response.body().getMessage()!=null){
                    Utils mUtils = new Utils();
                    mUtils.checkTokenValidation(response.code(), response.body().getMessage());
                }
                else {
                    Utils mUtils = new Utils();
                    mUtils.checkTokenValidation(response.code(), null);
                }
                // Reads the field, so the spinner hidden is the one shown by the most recent
                // request.
                if(BenefitsCouncilEjadaFragment.this.loadmore)
                {
                    progressBar.setVisibility(View.INVISIBLE);
                }
                else {
                    loadingimage.setVisibility(View.INVISIBLE);
                }
                BenefitsCouncilsEjadaResponse mBenefitsCouncilItem = response.body();

                // Non-2xx responses skip the parsing and show the error text.
                if(response.isSuccessful())
                {  try {
                    // Every lookup goes through the first databean entry; a null body, a missing
                    // level or an empty databean throws, and the catch below shows the error text.
                    // The years list is replaced only when the new one is non-empty, so a response
                    // without years keeps the old list for the filter dialog.
                    if(!(mBenefitsCouncilItem.getDataOutput().getOutputparameters().getOutput().getDatabean().get(0).getYears().isEmpty())) {
                        yearsArray = new ArrayList<>();
                        yearsArray.addAll(mBenefitsCouncilItem.getDataOutput().getOutputparameters().getOutput().getDatabean().get(0).getYears());

                    }




                    // Recorded before appending so only new rows are announced; with 25 rows
                    // present and 10 returned, insertStart is 25 and the range 25 to 34 is
                    // inserted.
                    int insertStart = mBenefitsCouncilItems.size();
                    if(mBenefitsCouncilItem.getDataOutput().getOutputparameters().getOutput().getDatabean().get(0).getStatusCode().equals("1")) {
                        if (mBenefitsCouncilItem.getDataOutput().getOutputparameters().getOutput().getDatabean().get(0).getData().size() > 0) {
                        for (int i = 0; i < mBenefitsCouncilItem.getDataOutput().getOutputparameters().getOutput().getDatabean().get(0).getData().size(); i++) {
                            // Each row gets a new entity with five fields copied across: session
                            // value, name, session type, status and year.
                            BenefitsCouncilsEjadaResponse.DataEntity item = new BenefitsCouncilsEjadaResponse.DataEntity();
                            item.setSessionValue(mBenefitsCouncilItem.getDataOutput().getOutputparameters().getOutput().getDatabean().get(0).getData().get(i).getSessionValue());
                            item.setName(mBenefitsCouncilItem.getDataOutput().getOutputparameters().getOutput().getDatabean().get(0).getData().get(i).getName());
                            item.setSessionType(mBenefitsCouncilItem.getDataOutput().getOutputparameters().getOutput().getDatabean().get(0).getData().get(i).getSessionType());
                            item.setStatus(mBenefitsCouncilItem.getDataOutput().getOutputparameters().getOutput().getDatabean().get(0).getData().get(i).getStatus());
                            item.setYear(mBenefitsCouncilItem.getDataOutput().getOutputparameters().getOutput().getDatabean().get(0).getData().get(i).getYear());

                            mBenefitsCouncilItems.add(item);


                        }
                    }
                        else if (offset == 0) {
                            // An empty page shows the error text only on the first page; on a
                            // later page it simply means no more rows, and the list stays as it
                            // is.
                            noData.setVisibility(View.VISIBLE);
                            noData.setText(R.string.apiError);
                        }
                        // Marks unfiltered mode so scroll paging keeps calling this method.
                        reqType =1;
                    mBenefitsCouncilAdapter.notifyItemRangeInserted(
                            insertStart,
                            mBenefitsCouncilItems.size() - insertStart);

                    }
                    else {
                        // A status other than "1" shows the error text while the rows already
                        // loaded stay in the list.
                        noData.setVisibility(View.VISIBLE);

                        noData.setText(R.string.apiError);
                    }

                } catch (Exception e) {
                    // Any exception from the response chain ends here, leaving the list unchanged.
                    e.printStackTrace();
                    noData.setVisibility(View.VISIBLE);

                    noData.setText(R.string.apiError);
                }

                }
                else
                {
                    noData.setVisibility(View.VISIBLE);

                    noData.setText(R.string.apiError);

                }

            }

            @Override
            public void onFailure(Call<BenefitsCouncilsEjadaResponse> call, Throwable t) {
                // Transport failures such as no connection show the connection message and the
                // retry button, hiding whichever spinner this request showed.
                t.printStackTrace();
                if(BenefitsCouncilEjadaFragment.this.loadmore)
                {
                    progressBar.setVisibility(View.INVISIBLE);
                }
                else {
                    loadingimage.setVisibility(View.INVISIBLE);
                }
                noData.setVisibility(View.VISIBLE);
                tryagainbtn.setVisibility(View.VISIBLE);

                noData.setText(R.string.connectionerror);

            }
        });
    }

    /**
     * Same flow as getBenefitscouncils, but restricted to one year. The year must parse as an
     * integer, because Integer.parseInt throws NumberFormatException on "all" or other text; the
     * filter button calls this only when selectedYear is not "all".
     */
    private void getBenefitscouncilsFilteredYears(Boolean loadmore, String year) {
        this.loadmore=loadmore;
        if(loadmore)
        {
            progressBar.setVisibility(View.VISIBLE);
        }
        else {
            loadingimage.setVisibility(View.VISIBLE);
        }
        noData.setVisibility(View.GONE);
        tryagainbtn.setVisibility(View.GONE);
        ApiInterface apiService = ApiClient.getClientEjada().create(ApiInterface.class);

        // Only the year is sent; selectedMonth is not part of this request.
        Call<BenefitsCouncilsEjadaResponse> call = apiService.getBenefitscouncilsFilteredYearEjada(PrefManager.getUserId(getActivity()),Integer.parseInt(year),25,offset);
        call.enqueue(new Callback<BenefitsCouncilsEjadaResponse>() {
            @Override
            public void onResponse(Call<BenefitsCouncilsEjadaResponse> call, Response<BenefitsCouncilsEjadaResponse> response) {
                if(response.body()!=null && response.body().getMessage()!=null){
                    Utils mUtils = new Utils();
                    mUtils.checkTokenValidation(response.code(), response.body().getMessage());
                }
                else {
                    Utils mUtils = new Utils();
                    mUtils.checkTokenValidation(response.code(), null);
                }
                if(BenefitsCouncilEjadaFragment.this.loadmore)
                {
                    progressBar.setVisibility(View.INVISIBLE);
                }
                else {
                    loadingimage.setVisibility(View.INVISIBLE);
                }
                BenefitsCouncilsEjadaResponse mBenefitsCouncilItem = response.body();

                if(response.isSuccessful())
                {

                    try {

                        // As in the unfiltered request, the years list is refreshed only when the
                        // response carries a non-empty one.
                        if(!(mBenefitsCouncilItem.getDataOutput().getOutputparameters().getOutput().getDatabean().get(0).getYears().isEmpty())) {
                            yearsArray =new ArrayList<>();
                            yearsArray.addAll(mBenefitsCouncilItem.getDataOutput().getOutputparameters().getOutput().getDatabean().get(0).getYears());

                        }


                        // The same append-and-notify range rule applies: rows already shown stay,
                        // and only the new range is announced.
                        int insertStart = mBenefitsCouncilItems.size();
                        if (mBenefitsCouncilItem.getDataOutput().getOutputparameters().getOutput().getDatabean().get(0).getStatusCode().equals("1")) {
                            if (mBenefitsCouncilItem.getDataOutput().getOutputparameters().getOutput().getDatabean().get(0).getData().size() > 0) {
                                for (int i = 0; i < mBenefitsCouncilItem.getDataOutput().getOutputparameters().getOutput().getDatabean().get(0).getData().size(); i++) {
                                    BenefitsCouncilsEjadaResponse.DataEntity item = new BenefitsCouncilsEjadaResponse.DataEntity();
                                    item.setSessionValue(mBenefitsCouncilItem.getDataOutput().getOutputparameters().getOutput().getDatabean().get(0).getData().get(i).getSessionValue());
                                    item.setName(mBenefitsCouncilItem.getDataOutput().getOutputparameters().getOutput().getDatabean().get(0).getData().get(i).getName());
                                    item.setSessionType(mBenefitsCouncilItem.getDataOutput().getOutputparameters().getOutput().getDatabean().get(0).getData().get(i).getSessionType());
                                    item.setStatus(mBenefitsCouncilItem.getDataOutput().getOutputparameters().getOutput().getDatabean().get(0).getData().get(i).getStatus());
                                    item.setYear(mBenefitsCouncilItem.getDataOutput().getOutputparameters().getOutput().getDatabean().get(0).getData().get(i).getYear());

                                    mBenefitsCouncilItems.add(item);


                                }
                            } else if (offset == 0) {
                                noData.setVisibility(View.VISIBLE);
                                noData.setText(R.string.apiError);
                            }
                            // Switches paging to year mode, so later scroll pages call this method
                            // again with selectedYear.
                            reqType = 2;
                            mBenefitsCouncilAdapter.notifyItemRangeInserted(
                                    insertStart,
                                    mBenefitsCouncilItems.size() - insertStart);

                        } else {
                            noData.setVisibility(View.VISIBLE);

                            noData.setText(R.string.apiError);
                        }


                    } catch (Exception e) {
                        e.printStackTrace();
                        noData.setVisibility(View.VISIBLE);

                        noData.setText(R.string.apiError);
                    }

                }
                else
                {
                    noData.setVisibility(View.VISIBLE);

                    noData.setText(R.string.apiError);

                }

            }

            @Override
            public void onFailure(Call<BenefitsCouncilsEjadaResponse> call, Throwable t) {
                // On failure the retry button is offered as well; the list loaded so far is left
                // in place.
                t.printStackTrace();
                if(BenefitsCouncilEjadaFragment.this.loadmore)
                {
                    progressBar.setVisibility(View.INVISIBLE);
                }
                else {
                    loadingimage.setVisibility(View.INVISIBLE);
                }
                noData.setVisibility(View.VISIBLE);
                tryagainbtn.setVisibility(View.VISIBLE);

                noData.setText(R.string.connectionerror);

            }
        });
    }

    /**
     * Opens the filter dialog only after a response has filled yearsArray. The HashSet pass
     * removes duplicate entries, and after it the order follows the set's iteration rather than
     * the response order.
     */
    private void getYears() {


        if (yearsArray != null && yearsArray.size() > 0) {
            Set<String> set = new HashSet<>();
            set.addAll(yearsArray);
            yearsArray.clear();
            yearsArray.addAll(set);
            showInputDialog(getActivity());
        } else {
            // With no years, a toast is shown, and the empty-list text appears only if no rows are
            // shown either.
            Toast.makeText(getContext(), getActivity().getResources().getString(R.string.no_data_available), Toast.LENGTH_SHORT).show();
            if (mBenefitsCouncilItems.isEmpty()) {
                noData.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Inflate the menu; this adds items to the action bar if it is present.
        inflater.inflate(R.menu.uqu_society_menu, menu);
        menu.findItem(R.id.action_filter);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // While the unfiltered list is empty, every menu click is consumed and nothing happens,
        // the filter item included; in year mode the menu still works on an empty list.
        if (mBenefitsCouncilAdapter.getItemCount() == 0 && reqType == 1) {
            return true;
        }

        switch (item.getItemId()) {
            // Resets the same way as swipe refresh and loads the unfiltered first page, which also
            // sets reqType back to 1 on success.
            case R.id.action_all:
                mRecyclerView.removeAllViewsInLayout();
                mBenefitsCouncilAdapter.notifyDataSetChanged();
                loadmore = false;
                mBenefitsCouncilItems = new ArrayList<BenefitsCouncilsEjadaResponse.DataEntity>();
                LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
                setupRecyclerView(layoutManager);
                offset = 0;
                if(Utils.isNetworkConnected()) {
                    getBenefitscouncils(loadmore);

                }
                else
                {
                    noData.setVisibility(View.VISIBLE);
                    tryagainbtn.setVisibility(View.VISIBLE);
                    noData.setText(R.string.connectionerror);
                }
                // Stops the swipe spinner in case a refresh animation was showing.
                mSwipeRefreshLayout.setRefreshing(false);
                return true;
            case R.id.action_filter:
                getYears();

                return true;
        }

        // Other item ids go to the superclass.
        return super.onOptionsItemSelected(item);
    }



    /**
     * Builds and shows the year filter dialog, wiring its year row to a searchable picker and its
     * filter button to a fresh first-page request. It assumes yearsArray is non-null, which
     * getYears checks before calling it.
     */
    protected void showInputDialog(Context context) {

        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
       dialog.setContentView(R.layout.filter_years_popup);
        dialog.setCancelable(true);
        // Closing the dialog without applying puts back the choices that were in use.
        final String prevYear = selectedYear;
        final int prevMonth = selectedMonth;
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                selectedYear = prevYear;
                selectedMonth = prevMonth;
            }
        });
        // The transparent window background lets the layout's own shape show instead of the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));
       yearsFilter = (RelativeLayout) dialog.findViewById(R.id.years_filter);
        monthsFilter = (RelativeLayout) dialog.findViewById(R.id.month_filter);

        Button filter = (Button) dialog.findViewById(R.id.filter);
        // The month row starts hidden each time the dialog is built.
        monthsFilter.setVisibility(View.GONE);
        year = (TextView) dialog.findViewById(R.id.years_txt);

        // The year label shows the stored year only when a specific year is chosen; otherwise the
        // layout's default text stays.
        if (!selectedYear.equals(getActivity().getResources().getString(R.string.all))) {
          year.setText(selectedYear);

        }


        month = (TextView)dialog.findViewById(R.id.month_txt);
        // The "all" choice is inserted at index 0 of the shared years list each time the dialog is
        // built, so the picker lists it first.
        yearsArray.add(0,getActivity().getResources().getString(R.string.all));
        // Rebuilt on each opening so index i holds the month string for i, which is what
        // onMonthSelected relies on.
        monthsArray =new ArrayList<>();
       monthsArray.add(0,getActivity().getResources().getString(R.string.all));
        monthsArray.add("1");
        monthsArray.add("2");
        monthsArray.add("3");
        monthsArray.add("4");
        monthsArray.add("5");
        monthsArray.add("6");
        monthsArray.add("7");
        monthsArray.add("8");
        monthsArray.add("9");
        monthsArray.add("10");
        monthsArray.add("11");
        monthsArray.add("12");

        monthsFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new picker dialog is built on every click; the static field points to the
                // latest one so its close view can dismiss it.
                monthsDialog = new Dialog(context);
               monthsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                Window window = monthsDialog.getWindow();
                window.setGravity(Gravity.CENTER);
                window.setBackgroundDrawableResource(android.R.color.transparent);

                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                monthsDialog.setContentView(R.layout.filter_popup_layout);
                RelativeLayout filter_view = (RelativeLayout) monthsDialog.findViewById(R.id.filter_view);

                // Tapping the filter_view area dismisses the picker.
                filter_view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                      monthsDialog.dismiss();
                    }
                });
                RecyclerView item_list = (RecyclerView) monthsDialog.findViewById(R.id.item_list);
                EditText search_box = (EditText) monthsDialog.findViewById(R.id.search_box);

                item_list.setHasFixedSize(true);
                item_list.setLayoutManager(new LinearLayoutManager(getActivity()));

                // The adapter starts with the full list; every edit in the search box replaces the
                // shown list through filterMonthes.
                monthsFilterAdapter  = new BenefitsCouncilMonthsFilterAdapter (monthsArray);
                item_list.addItemDecoration(new SimpleDividerItemDecoration(getActivity()));
                item_list.setAdapter(monthsFilterAdapter);
                search_box.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        filterMonthes(s.toString());
                    }
                });
              monthsDialog.show();
            }
        });


        yearsFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The years picker is built the same way, also as a new dialog on each click.
                yearsDialog = new Dialog(context);
                yearsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                Window window = yearsDialog.getWindow();
                window.setGravity(Gravity.CENTER);
                window.setBackgroundDrawableResource(android.R.color.transparent);

                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                yearsDialog.setContentView(R.layout.filter_popup_layout);
                RelativeLayout filter_view = (RelativeLayout) yearsDialog.findViewById(R.id.filter_view);

                filter_view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        yearsDialog.dismiss();
                    }
                });
                RecyclerView item_list = (RecyclerView) yearsDialog.findViewById(R.id.item_list);
                EditText search_box = (EditText) yearsDialog.findViewById(R.id.search_box);

                item_list.setHasFixedSize(true);
                item_list.setLayoutManager(new LinearLayoutManager(getActivity()));

                // The adapter covers yearsArray with the "all" entry at the front, and typing
                // narrows it through filterYears.
                yearsFilterAdapter = new BenefitsCouncilYearsFilterEjadaAdapter(yearsArray);
                item_list.addItemDecoration(new SimpleDividerItemDecoration(getActivity()));
                item_list.setAdapter(yearsFilterAdapter);
                search_box.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        filterYears(s.toString());
                    }
                });
                yearsDialog.show();
            }
        });
       filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // dismiss does not fire the cancel listener, so the selection made in the pickers
                // is kept instead of being restored.
                dialog.dismiss();
                // Same reset as swipe refresh: a new list, a rebuilt adapter and listener, and
                // offset 0 before the request is chosen.
                mRecyclerView.removeAllViewsInLayout();
                mBenefitsCouncilAdapter.notifyDataSetChanged();
                loadmore = false;
                mBenefitsCouncilItems = new ArrayList<BenefitsCouncilsEjadaResponse.DataEntity>();
                LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
                setupRecyclerView(layoutManager);
                offset = 0;
                // "all" with month 0 loads the unfiltered first page; a specific year with month 0
                // loads that year's first page. Both checks compare against the "all" resource
                // text.
                if (selectedYear.equals(getActivity().getResources().getString(R.string.all)) && (selectedMonth == 0)) {
                    getBenefitscouncils(loadmore);
                } else if (!selectedYear.equals(getActivity().getResources().getString(R.string.all)) && (selectedMonth == 0)) {
                    getBenefitscouncilsFilteredYears(loadmore,selectedYear);
                }


            }
        });


        // Shows the dialog; the cancel listener set above restores the earlier choices if the user
        // backs out.
        dialog.show();

    }


}
