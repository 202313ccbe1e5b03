/*
 * Shows the signed-in user's overtime benefit entries from the Ejada API in a list that loads 25
 * entries at a time. onViewCreated builds the RecyclerView and starts the first fetch. The scroll
 * listener then raises offset by 25 and repeats whichever fetch reqType names. Each fetch parses
 * the response, appends entries to mBenefitsOverTimeItems, notifies the adapter of the inserted
 * range, and refreshes the static yearsArray that the filter dialog lists. Pull-to-refresh, the
 * "all" menu action and the dialog's filter button each swap in a new list, rebuild the adapter
 * and zero offset before fetching again.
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
import uqu.edu.sa.APIHandler.Response.BenefitsOvertimeEjadaResponse;
import uqu.edu.sa.R;
import uqu.edu.sa.adapters.BenefitsOverTimeAdapterEjada;
import uqu.edu.sa.adapters.BenefitsOvertimeMonthsFilterAdapter;
import uqu.edu.sa.adapters.BenefitsOvertimeYearsFilterAdapterEjada;
import uqu.edu.sa.utils.EndlessRecyclerViewScrollListener;
import uqu.edu.sa.utils.PrefManager;
import uqu.edu.sa.utils.SimpleDividerItemDecoration;
import uqu.edu.sa.utils.Utils;

/**
 * Retains its instance, so instance fields such as the list and offset outlive view recreation.
 * The static fields are shared by every instance and are reachable from the static selection
 * callbacks.
 */
public class BenefitsOverTimeEjadaFragment extends Fragment 
        {


            SwipeRefreshLayout mSwipeRefreshLayout;
            /**
             * Replaced on every setupRecyclerView call, so it always wraps the list that was
             * current at that call.
             */
            private BenefitsOverTimeAdapterEjada mBenefitsOverTimeAdapter;
            /**
             * Scratch entry filled from one parsed element and then appended; after a page loads
             * it holds the last entry added.
             */
            private BenefitsOvertimeEjadaResponse.DataEntity mBenefitsOverTimeItem;
            /**
             * Reset by assigning a new ArrayList, never by clearing, and then handed to a fresh
             * adapter. Because the instance is retained, entries survive rotation and
             * onViewCreated can skip refetching.
             */
            ArrayList<BenefitsOvertimeEjadaResponse.DataEntity> mBenefitsOverTimeItems = new ArrayList<>();
    
            RecyclerView mRecyclerView;
    /**
     * yearsArray is replaced from each response's non-empty years list, deduplicated in getYears,
     * and given the "all" string at index 0 by showInputDialog. monthsArray is rebuilt there as
     * "all" followed by "1" to "12", so an entry's index equals its month number.
     */
    private static ArrayList<String> yearsArray,monthsArray;
    /**
     * Built each time the years sub-dialog opens; filterYears pushes narrowed lists into it, so it
     * must exist before any filtering runs.
     */
    private static BenefitsOvertimeYearsFilterAdapterEjada yearsFilterAdapter;
    private static BenefitsOvertimeMonthsFilterAdapter monthsFilterAdapter;
    /**
     * Public and static so static code such as onYearSelected and the filter helpers can reach the
     * current dialog views.
     */
    public static Dialog yearsDialog;
    public static Dialog monthsDialog;
    public static RelativeLayout yearsFilter,monthsFilter;
    public static TextView year,month;
    /**
     * Starts as "" and is set to the "all" string in onCreate. Screens compare it with that string
     * to decide between unfiltered and year-filtered fetching; any other value must be a numeric
     * year for parseInt.
     */
    private static String selectedYear="";
    /**
     * Index into monthsArray, so 0 means all months and 3 means March's entry "3".
     */
    private static int selectedMonth;
    private static Context mContext;
    private TextView noData;
    /**
     * True while a scroll-triggered page is loading. It picks the small progressBar over the full
     * loadingimage. The callbacks read this field rather than the parameter.
     */
    Boolean loadmore = false;
    /**
     * Case-insensitive substring match over yearsArray. For example, "21" keeps "2021" and drops
     * "2020", and an empty box keeps every entry because every string contains "". yearsArray
     * itself is left whole, so deleting text brings entries back.
     */
    private static void filterYears(String text) {
        // creating a new array list to filter our data.
        ArrayList<String> filteredlist = new ArrayList<>();

        // running a for loop to compare elements.
        for (String item : yearsArray) {
            // checking if the entered string matched with any item of our recycler view.
            if (item.toLowerCase().contains(text.toLowerCase())) {
                // if the item is matched we are
                // adding it to our filtered list.
                filteredlist.add(item);
            }
        }
                yearsFilterAdapter.filterList(filteredlist);

    }
            /**
             * Same substring filter over monthsArray; typing "1" keeps "1", "10", "11" and "12"
             * among the numbered entries.
             */
            private static void filterMonthes(String text) {
        // creating a new array list to filter our data.
        ArrayList<String> filteredlist = new ArrayList<>();

        // running a for loop to compare elements.
        for (String item : monthsArray) {
            // checking if the entered string matched with any item of our recycler view.
            if (item.toLowerCase().contains(text.toLowerCase())) {
                // if the item is matched we are
                // adding it to our filtered list.
                filteredlist.add(item);
            }
        }
            monthsFilterAdapter.filterList(filteredlist);

    }
            /**
             * Stores the index of the last entry equal to s, ignoring case. Since indices match
             * month numbers, "7" gives 7 and "all" gives 0. A string with no match leaves
             * selectedMonth unchanged.
             */
            public static void onMonthSelected(String s) {
        for(int i=0;i<monthsArray.size();i++){
            if(monthsArray.get(i).equalsIgnoreCase(s)) {
                    selectedMonth = i;
            }
        }
    }
            /**
             * Keeps yearsArray's own spelling of the matching entry, ignoring case. An unmatched
             * string leaves the previous year in place. Needs mContext, monthsFilter and month to
             * be set, which happens in onCreateView and showInputDialog.
             */
            public static void onYearSelected(String s) {
                 for(int i=0;i<yearsArray.size();i++){
                     if(yearsArray.get(i).equalsIgnoreCase(s))
                         selectedYear=yearsArray.get(i);
                 }

            // Compares the argument s, case-sensitively, rather than the stored year. Picking
            // "all" turns the month row off and resets the month choice to 0 so the filter button
            // takes the unfiltered path.
            if(!s.equals(mContext.getResources().getString(R.string.all))) {
                                monthsFilter.setEnabled(true);

        }else {
                    monthsFilter.setEnabled(false);
                                selectedMonth=0;
                                month.setText(mContext.getResources().getString(R.string.all));

        }

    }
    /**
     * Shown while a further page loads; loadingimage is shown for a first page.
     */
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.loadingimage)
    ProgressBar loadingimage;

    private Button tryagainbtn;
    /**
     * Number of entries already requested; sent as the request offset with a page size of 25, so
     * pages start at 0, 25, 50 and so on.
     */
    private int offset=0;
    /**
     * 1 means unfiltered and 2 means year-filtered. It changes only after a response with status
     * "1", and it decides which fetch the scroll listener continues and whether the menu is
     * ignored.
     */
    private int reqType=1;
    /**
     * The static selections outlive the instance, so each creation resets them. Setting the year
     * to the "all" string lets the equality checks in the dialog and filter button treat the state
     * as unfiltered.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Do not redraw whole activity on orientation changes
        setRetainInstance(true);

        // Tell the system this fragment provides the options menu
        setHasOptionsMenu(true);

                    selectedMonth=0;
                    selectedYear=getActivity().getResources().getString(R.string.all);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Retrieve the fragment root view
        super.onActivityCreated(savedInstanceState);

        // ButterKnife must bind before any fetch runs, because the callbacks use progressBar and
        // loadingimage.
        View rootView = inflater.inflate(R.layout.services_fragment, container, false);

        ButterKnife.bind(this, rootView);
                 // Stored statically for onYearSelected's resource lookups and for building layout
                 // managers and adapters.
                 mContext = getActivity();
                 mRecyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
             mSwipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipeRefreshLayout);
             noData = (TextView) rootView.findViewById(R.id.tv_no_data);
             tryagainbtn = (Button) rootView.findViewById(R.id.tryagainbtn);
             tryagainbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Detaching and re-attaching destroys and rebuilds the view. onViewCreated then
                // runs again and fetches only when the retained list holds no more than offset
                // entries.
                getFragmentManager().beginTransaction().detach(BenefitsOverTimeEjadaFragment.this).attach(BenefitsOverTimeEjadaFragment.this).commit();
            }
        });

        return rootView;
    }

    /**
     * Runs on first display and after every re-attach. For example, with 25 retained entries and
     * offset 0, 25 > 0, so the list is shown again with no request. After a failed first load,
     * size 0 is not greater than offset 0, so the fetch is retried.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        LinearLayoutManager layoutManager=new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        setupRecyclerView(layoutManager);

        if(mBenefitsOverTimeItems.size()>offset){
            // The page at the current offset is already in the retained list, so nothing is fetched.
        }else if(Utils.isNetworkConnected())
        getBenefitsOverTime(loadmore);
        else{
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

                    void refreshItems() {

                        // Clears the old rows and notifies the old adapter before the list
                        // reference changes underneath it.
                        mRecyclerView.removeAllViewsInLayout();
                        mBenefitsOverTimeAdapter.notifyDataSetChanged();
                        loadmore = false;
                        // The new list must be assigned before setupRecyclerView, or the rebuilt
                        // adapter would wrap the old entries.
                        mBenefitsOverTimeItems = new ArrayList<>();
                       LinearLayoutManager layoutManager=new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
                        setupRecyclerView(layoutManager);
                            // Zeroed after the new scroll listener is attached, so the first
                            // refreshed page starts at entry 0.
                            offset=0;
                        if(Utils.isNetworkConnected())
                        getBenefitsOverTime(loadmore);
                        else{
                            noData.setVisibility(View.VISIBLE);
                            tryagainbtn.setVisibility(View.VISIBLE);
                            noData.setText(R.string.connectionerror);
                        }
                        // Runs right after the request is queued, not when it completes, so the
                        // swipe spinner stops at once while loadingimage marks the pending load.
                        onItemsLoadComplete();
                    }

                    void onItemsLoadComplete() {

                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                }
        );

    }
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }


    /**
     * Builds a new adapter around the current mBenefitsOverTimeItems. Callers replace that list
     * with a new one first, so the adapter and the fetch callbacks must share the same list
     * instance. Each call replaces the divider decoration and the scroll listeners of the same
     * RecyclerView.
     */
    public void setupRecyclerView(RecyclerView.LayoutManager layoutManager) {
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // Removing every decoration first stops dividers from stacking each time the list is
        // rebuilt.
        while (mRecyclerView.getItemDecorationCount() > 0) {
            mRecyclerView.removeItemDecorationAt(0);
        }
        mRecyclerView.addItemDecoration(new SimpleDividerItemDecoration(getActivity()));
        mBenefitsOverTimeAdapter = new BenefitsOverTimeAdapterEjada(mContext, mBenefitsOverTimeItems);
        mRecyclerView.setAdapter(mBenefitsOverTimeAdapter);

        // Drops the listener tied to the previous layout manager, so only one listener advances
        // offset.
        mRecyclerView.clearOnScrollListeners();
        mRecyclerView.addOnScrollListener(new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // Each page adds 25; for example, offset goes from 25 to 50 and the request asks
                // for entries 50 to 74.
                offset=offset+25;
                loadmore = true;
                if(reqType==1)
                    getBenefitsOverTime(loadmore);
                else if(reqType==2){
                    // Continues the year filter with the year still selected, keeping later pages
                    // consistent with the first.
                    getBenefitsOverTimeFilteredYear(loadmore,selectedYear);
                }
            }

        });

    }

    /**
     * The field copy of loadmore is what the callbacks consult to hide the right indicator.
     * Retrofit delivers both callbacks on the main thread, so they touch views directly.
     */
    private void getBenefitsOverTime(Boolean loadmore) {
           this.loadmore=loadmore;
    if(loadmore)
            progressBar.setVisibility(View.VISIBLE);
            else
            loadingimage.setVisibility(View.VISIBLE);
            noData.setVisibility(View.GONE);
            tryagainbtn.setVisibility(View.GONE);


        ApiInterface apiInterface =  ApiClient.getClientEjada().create(ApiInterface.class);
        // Requests 25 entries for the stored user id, starting at the current offset.
        final Call<BenefitsOvertimeEjadaResponse> mCall = apiInterface.getBenefitsovertimeEjada(PrefManager.getUserId(getActivity()),25,offset);
        mCall.enqueue(new Callback<BenefitsOvertimeEjadaResponse>() {
            @Override
            public void onResponse(Call<BenefitsOvertimeEjadaResponse> call, Response<BenefitsOvertimeEjadaResponse> response) {
                // Every response, including error codes, goes through token validation; the
                // message is null when the body or its message is missing.
                if(response.body()!=null&&response.body().getMessage()!=null)
                    new Utils().checkTokenValidation(response.code(),response.body().getMessage());
                else{
                    new Utils().checkTokenValidation(response.code(),null);
                }
                if(BenefitsOverTimeEjadaFragment.this.loadmore)
                    progressBar.setVisibility(View.INVISIBLE);
                else
                    loadingimage.setVisibility(View.INVISIBLE);
                // All parsing goes through the first databean element. A null body, a missing
                // level or an empty databean list throws into the catch below, which shows the API
                // error text.
                BenefitsOvertimeEjadaResponse body = response.body();
                if(response.isSuccessful()){
                        try{
                            // Years are replaced only when the response lists some, so an empty
                            // years list keeps the ones from earlier pages.
                            if(!((BenefitsOvertimeEjadaResponse.DataBeanEntity)body.getDataOutput().getOutputparameters().getOutput().getDatabean().get(0)).getYears().isEmpty()){
                            yearsArray=new ArrayList<>();
                            yearsArray.addAll(((BenefitsOvertimeEjadaResponse.DataBeanEntity)body.getDataOutput().getOutputparameters().getOutput().getDatabean().get(0)).getYears());

                        }
                            if(((BenefitsOvertimeEjadaResponse.DataBeanEntity)body.getDataOutput().getOutputparameters().getOutput().getDatabean().get(0)).getStatusCode().equals("1")){
                                // Taken before appending, so the insert notification covers only
                                // this page. For example, 25 existing entries plus a 10-entry page
                                // notify positions 25 to 34.
                                int start=mBenefitsOverTimeItems.size();
                                if(((BenefitsOvertimeEjadaResponse.DataBeanEntity)body.getDataOutput().getOutputparameters().getOutput().getDatabean().get(0)).getData().size()>0){
                                    for(int i=0;i<((BenefitsOvertimeEjadaResponse.DataBeanEntity)body.getDataOutput().getOutputparameters().getOutput().getDatabean().get(0)).getData().size();i++){
                                        // Copies only overtime value, type, status and start date
                                        // into a new entry; other fields of the parsed element are
                                        // not kept.
                                        mBenefitsOverTimeItem=new BenefitsOvertimeEjadaResponse.DataEntity();
                                        mBenefitsOverTimeItem.setOvertimeValue(((BenefitsOvertimeEjadaResponse.DataEntity)((BenefitsOvertimeEjadaResponse.DataBeanEntity)body.getDataOutput().getOutputparameters().getOutput().getDatabean().get(0)).getData().get(i)).getOvertimeValue());
                                        mBenefitsOverTimeItem.setOvertimeType(((BenefitsOvertimeEjadaResponse.DataEntity)((BenefitsOvertimeEjadaResponse.DataBeanEntity)body.getDataOutput().getOutputparameters().getOutput().getDatabean().get(0)).getData().get(i)).getOvertimeType());
                                        mBenefitsOverTimeItem.setStatus(((BenefitsOvertimeEjadaResponse.DataEntity)((BenefitsOvertimeEjadaResponse.DataBeanEntity)body.getDataOutput().getOutputparameters().getOutput().getDatabean().get(0)).getData().get(i)).getStatus());
                                        mBenefitsOverTimeItem.setStartDate(((BenefitsOvertimeEjadaResponse.DataEntity)((BenefitsOvertimeEjadaResponse.DataBeanEntity)body.getDataOutput().getOutputparameters().getOutput().getDatabean().get(0)).getData().get(i)).getStartDate());
                                        mBenefitsOverTimeItems.add(mBenefitsOverTimeItem);
                                    }
                                }else {
                                    // An empty first page means nothing to show. An empty later
                                    // page just ends paging without any message.
                                    if(offset==0) {
                                        noData.setVisibility(View.VISIBLE);
                                        noData.setText(R.string.apiError);
                                    }
                                }
                                reqType=1;
                                // With an empty page, start equals the size and the inserted count
                                // is 0.
                                mBenefitsOverTimeAdapter.notifyItemRangeInserted(start, mBenefitsOverTimeItems.size() - start);
                            }
                            else
                            {
                                // A status code other than "1" shows the API error and appends
                                // nothing.
                                noData.setVisibility(View.VISIBLE);
                                noData.setText(R.string.apiError);
                            }

                    }catch(Exception e){
                        e.printStackTrace();
                        noData.setVisibility(View.VISIBLE);
                        noData.setText(R.string.apiError);
                    }
                }else{
                    noData.setVisibility(View.VISIBLE);
                    noData.setText(R.string.apiError);
                }
            }
            @Override
            public void onFailure(Call<BenefitsOvertimeEjadaResponse> call, Throwable t) {
                // Network or conversion failures show the connection error together with the retry
                // button, which rebuilds the view.
                t.printStackTrace();
                if(BenefitsOverTimeEjadaFragment.this.loadmore)
                    progressBar.setVisibility(View.INVISIBLE);
                else
                    loadingimage.setVisibility(View.INVISIBLE);
                noData.setVisibility(View.VISIBLE);
                tryagainbtn.setVisibility(View.VISIBLE);
                noData.setText(R.string.connectionerror);
            }
        });
    }

    /**
     * Same flow as getBenefitsOverTime with a year parameter added. The year must parse as an
     * integer: callers pass it only when it is not the "all" string, or when reqType is 2, which a
     * filtered success sets.
     */
    private void getBenefitsOverTimeFilteredYear(Boolean loadmore,String year) {
           this.loadmore=loadmore;
    if(loadmore)
            progressBar.setVisibility(View.VISIBLE);
        else
            loadingimage.setVisibility(View.VISIBLE);
            noData.setVisibility(View.GONE);
            tryagainbtn.setVisibility(View.GONE);


        ApiInterface apiInterface =  ApiClient.getClientEjada().create(ApiInterface.class);
        // parseInt runs before the request is queued, so a non-numeric year throws here rather
        // than reaching onFailure.
        final Call<BenefitsOvertimeEjadaResponse> mCall = apiInterface.getBenefitsovertimeFilteredYearEjada(PrefManager.getUserId(getActivity()),Integer.parseInt(year),25,offset);
        mCall.enqueue(new Callback<BenefitsOvertimeEjadaResponse>() {
            @Override
            public void onResponse(Call<BenefitsOvertimeEjadaResponse> call, Response<BenefitsOvertimeEjadaResponse> response) {
                if(response.body()!=null&&response.body().getMessage()!=null)
                    new Utils().checkTokenValidation(response.code(),response.body().getMessage());
                else{
                    new Utils().checkTokenValidation(response.code(),null);
                }
                if(BenefitsOverTimeEjadaFragment.this.loadmore)
                    progressBar.setVisibility(View.INVISIBLE);
                else
                    loadingimage.setVisibility(View.INVISIBLE);
                BenefitsOvertimeEjadaResponse body = response.body();
                if(response.isSuccessful()){
                        try{
                            if(!((BenefitsOvertimeEjadaResponse.DataBeanEntity)body.getDataOutput().getOutputparameters().getOutput().getDatabean().get(0)).getYears().isEmpty()){
                            yearsArray=new ArrayList<>();
                            yearsArray.addAll(((BenefitsOvertimeEjadaResponse.DataBeanEntity)body.getDataOutput().getOutputparameters().getOutput().getDatabean().get(0)).getYears());

                        }
                            if(((BenefitsOvertimeEjadaResponse.DataBeanEntity)body.getDataOutput().getOutputparameters().getOutput().getDatabean().get(0)).getStatusCode().equals("1")){
                                int start=mBenefitsOverTimeItems.size();
                                if(((BenefitsOvertimeEjadaResponse.DataBeanEntity)body.getDataOutput().getOutputparameters().getOutput().getDatabean().get(0)).getData().size()>0){
                                    for(int i=0;i<((BenefitsOvertimeEjadaResponse.DataBeanEntity)body.getDataOutput().getOutputparameters().getOutput().getDatabean().get(0)).getData().size();i++){
                                        mBenefitsOverTimeItem=new BenefitsOvertimeEjadaResponse.DataEntity();
                                        mBenefitsOverTimeItem.setOvertimeValue(((BenefitsOvertimeEjadaResponse.DataEntity)((BenefitsOvertimeEjadaResponse.DataBeanEntity)body.getDataOutput().getOutputparameters().getOutput().getDatabean().get(0)).getData().get(i)).getOvertimeValue());
                                        mBenefitsOverTimeItem.setOvertimeType(((BenefitsOvertimeEjadaResponse.DataEntity)((BenefitsOvertimeEjadaResponse.DataBeanEntity)body.getDataOutput().getOutputparameters().getOutput().getDatabean().get(0)).getData().get(i)).getOvertimeType());
                                        mBenefitsOverTimeItem.setStatus(((BenefitsOvertimeEjadaResponse.DataEntity)((BenefitsOvertimeEjadaResponse.DataBeanEntity)body.getDataOutput().getOutputparameters().getOutput().getDatabean().get(0)).getData().get(i)).getStatus());
                                        mBenefitsOverTimeItem.setStartDate(((BenefitsOvertimeEjadaResponse.DataEntity)((BenefitsOvertimeEjadaResponse.DataBeanEntity)body.getDataOutput().getOutputparameters().getOutput().getDatabean().get(0)).getData().get(i)).getStartDate());
                                        mBenefitsOverTimeItems.add(mBenefitsOverTimeItem);
                                    }
                                }else {
                                    if(offset==0) {
                                        noData.setVisibility(View.VISIBLE);
                                        noData.setText(R.string.apiError);
                                    }
                                }
                                // Marks filtered mode, so later scroll pages go through this
                                // method.
                                reqType=2;
                                mBenefitsOverTimeAdapter.notifyItemRangeInserted(start, mBenefitsOverTimeItems.size() - start);
                            }
                            else
                            {
                                noData.setVisibility(View.VISIBLE);
                                noData.setText(R.string.apiError);
                            }

                    }catch(Exception e){
                        e.printStackTrace();
                        noData.setVisibility(View.VISIBLE);
                        noData.setText(R.string.apiError);
                    }
                }else{
                    noData.setVisibility(View.VISIBLE);
                    noData.setText(R.string.apiError);
                }
            }
            @Override
            public void onFailure(Call<BenefitsOvertimeEjadaResponse> call, Throwable t) {
                t.printStackTrace();
                if(BenefitsOverTimeEjadaFragment.this.loadmore)
                    progressBar.setVisibility(View.INVISIBLE);
                else
                    loadingimage.setVisibility(View.INVISIBLE);
                noData.setVisibility(View.VISIBLE);
                tryagainbtn.setVisibility(View.VISIBLE);
                noData.setText(R.string.connectionerror);
            }
        });
    }


    /**
     * A HashSet removes duplicates collected across pages, but its iteration order is unspecified,
     * so the years can come back in any order.
     */
    private void getYears() {
        if (yearsArray != null && yearsArray.size()>0) {
            Set<String> set = new HashSet<>();
            set.addAll(yearsArray);
            yearsArray.clear();
            yearsArray.addAll(set);
            showInputDialog(getActivity());
        } else {
            // No known years means no dialog; the empty-list text is shown only if there are also
            // no entries.
            Toast.makeText(getContext(), getActivity().getResources().getString(R.string.no_data_available), Toast.LENGTH_SHORT).show();
            if(mBenefitsOverTimeItems.isEmpty())
                noData.setVisibility(View.VISIBLE);
        }
    }
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {


        // The inflated menu supplies the action_filter and action_all items handled below.
        inflater.inflate(R.menu.uqu_society_menu, menu);

        menu.findItem(R.id.action_filter);

        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * While the list is empty in unfiltered mode, every menu item is consumed without action. In
     * filtered mode an empty result can still reach the filter or reset.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        if(mBenefitsOverTimeAdapter.getItemCount()==0&&reqType==1)
            return true;
        switch (item.getItemId()) {
            case R.id.action_filter:
                getYears();
                return true;
            // Same reset as pull-to-refresh, but the fetch is queued without checking connectivity
            // first; a failure surfaces through onFailure.
            case R.id.action_all:
                            mRecyclerView.removeAllViewsInLayout();
                            mBenefitsOverTimeAdapter.notifyDataSetChanged();
                            loadmore = false;
                            mBenefitsOverTimeItems = new ArrayList<>();
                           LinearLayoutManager layoutManager=new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
                            setupRecyclerView(layoutManager);
                               offset=0;
                            getBenefitsOverTime(loadmore);
                            // Stops the swipe spinner in case a pull-to-refresh was showing it
                            // when the reset was chosen.
                            mSwipeRefreshLayout.setRefreshing(false);
                return true;

            default:
                break;
        }


        return super.onOptionsItemSelected(item);
    }
    /**
     * Builds the main filter dialog and its two sub-dialogs. The previous choices are captured
     * before anything is edited, so cancelling restores them. Dismissing through the filter button
     * does not call the cancel listener, so applied choices stay.
     */
    protected void showInputDialog(Context context) {

        final Dialog filterDialog = new Dialog(context);
        filterDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        filterDialog.setContentView(R.layout.filter_years_popup);
        filterDialog.setCancelable(true);
        // Closing the dialog without applying puts back the choices that were in use.
        final String prevYear = selectedYear;
        final int prevMonth = selectedMonth;
        filterDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                selectedYear = prevYear;
                selectedMonth = prevMonth;
            }
        });
        // Transparent window background so only the layout's own shape shows.
        filterDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        yearsFilter= (RelativeLayout)filterDialog.findViewById(R.id.years_filter);
        monthsFilter= (RelativeLayout)filterDialog.findViewById(R.id.month_filter);

        Button filter = (Button) filterDialog.findViewById(R.id.filter);
        // The month row is hidden, so in practice only the year can be chosen here.
        monthsFilter.setVisibility(View.GONE);
        year=(TextView)filterDialog.findViewById(R.id.years_txt);
        // The "all" string is left out of the label so the layout's own placeholder text shows.
        if(!selectedYear.equals(getActivity().getResources().getString(R.string.all)))
            year.setText(selectedYear);
        month=(TextView)filterDialog.findViewById(R.id.month_txt);
        // Prepended on each opening. Choosing it sends onYearSelected down its reset branch.
        yearsArray.add(0,getActivity().getResources().getString(R.string.all));
        monthsArray = new ArrayList<>();
        monthsArray.add(0,getActivity().getResources().getString(R.string.all));
        // Month entries are plain numbers, so their positions 1 to 12 match the month values
        // stored in selectedMonth.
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
            public void onClick(View v) {


                // A new dialog and adapter are made on every click and kept in the statics, so
                // filterMonthes always updates the visible list.
                monthsDialog = new Dialog(context);
                monthsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

                Window window = monthsDialog.getWindow();
                window.setGravity(Gravity.CENTER);
                window.setBackgroundDrawableResource(android.R.color.transparent);
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                monthsDialog.setContentView(R.layout.filter_popup_layout);


                // Tapping the popup's outer view closes it without changing the selection.
                RelativeLayout view = (RelativeLayout)monthsDialog.findViewById(R.id.filter_view);
                view.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {

                        monthsDialog.dismiss();
                    }
                });
                RecyclerView mItemList = (RecyclerView) monthsDialog.findViewById(R.id.item_list);
                EditText searchBox = (EditText) monthsDialog.findViewById(R.id.search_box);
                mItemList.setHasFixedSize(true);

                mItemList.setLayoutManager(new LinearLayoutManager(getActivity()));
                // Wraps monthsArray itself; filtering passes narrowed copies, so the full month
                // list stays intact for later filtering.
                monthsFilterAdapter = new BenefitsOvertimeMonthsFilterAdapter(monthsArray);
                mItemList.addItemDecoration(new SimpleDividerItemDecoration(getActivity()));
                mItemList.setAdapter(monthsFilterAdapter);
                searchBox.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int start, int count,
                                                  int after) {
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        // filtering recycler view with the edit text data.
                        filterMonthes(editable.toString());
                    }
                });

                monthsDialog.show();



            }

        });
                yearsFilter.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {


                yearsDialog = new Dialog(context);
                yearsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

                Window window = yearsDialog.getWindow();
                window.setGravity(Gravity.CENTER);
                window.setBackgroundDrawableResource(android.R.color.transparent);
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                yearsDialog.setContentView(R.layout.filter_popup_layout);


                RelativeLayout view = (RelativeLayout)yearsDialog.findViewById(R.id.filter_view);
                view.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {

                        yearsDialog.dismiss();
                    }
                });
                RecyclerView mItemList = (RecyclerView) yearsDialog.findViewById(R.id.item_list);
                EditText searchBox = (EditText) yearsDialog.findViewById(R.id.search_box);
                mItemList.setHasFixedSize(true);

                mItemList.setLayoutManager(new LinearLayoutManager(getActivity()));
                // Wraps the deduplicated yearsArray with "all" first, as prepared above.
                yearsFilterAdapter = new BenefitsOvertimeYearsFilterAdapterEjada(yearsArray);
                mItemList.addItemDecoration(new SimpleDividerItemDecoration(getActivity()));
                mItemList.setAdapter(yearsFilterAdapter);
                searchBox.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int start, int count,
                                                  int after) {
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        // filtering recycler view with the edit text data.
                        filterYears(editable.toString());
                    }
                });

                yearsDialog.show();



            }

        });
        filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Dismissing is not cancelling, so the chosen year survives into the request
                // below.
                filterDialog.dismiss();
                            mRecyclerView.removeAllViewsInLayout();
                            mBenefitsOverTimeAdapter.notifyDataSetChanged();
                            loadmore = false;
                            // Replaced before setupRecyclerView for the same reason as in refresh:
                            // the new adapter must wrap the new list.
                            mBenefitsOverTimeItems = new ArrayList<>();
                            LinearLayoutManager layoutManager=new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
                            setupRecyclerView(layoutManager);
                               offset=0;
                                // Only two combinations start a request. "all" with month 0 loads
                                // unfiltered; a specific year with month 0 loads that year.
                                if(selectedYear.equals(getActivity().getResources().getString(R.string.all))&&selectedMonth==0){
                                    getBenefitsOverTime(loadmore);
                                }else if(!selectedYear.equals(getActivity().getResources().getString(R.string.all))&&selectedMonth==0){
                                    getBenefitsOverTimeFilteredYear(loadmore,selectedYear);
                                }

            }

        });

        filterDialog.show();
    }

}
