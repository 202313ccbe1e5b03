/*
 * Shows the signed-in user's benefit and mandate records from a remote API, fetched with Retrofit
 * 25 at a time into a RecyclerView, with an optional filter by year. onViewCreated builds the list
 * and asks for the first page. The scroll listener then moves offset on by 25 and repeats
 * whichever request kind reqType recorded as last successful. Both fetch methods append parsed
 * rows to mBenefitsMadatesItems and tell the adapter which range was inserted. Pull-to-refresh,
 * the "all" menu action and the filter dialog's apply button each replace the list, rebuild the
 * adapter and listener, and reset offset before fetching again. Year and month choices, the
 * dialogs and their adapters live in static fields, so the public static onYearSelected and
 * onMonthSelected can update them from outside an instance.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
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
import uqu.edu.sa.APIHandler.Response.BenefitsMandatesEjadaResponse;
import uqu.edu.sa.R;
import uqu.edu.sa.adapters.BenefitsMandatesAdapterEjada;
import uqu.edu.sa.adapters.BenefitsMandatesMonthsFilterAdapter;
import uqu.edu.sa.adapters.BenefitsMandatesYearsFilterAdapterEjada;
import uqu.edu.sa.utils.EndlessRecyclerViewScrollListener;
import uqu.edu.sa.utils.PrefManager;
import uqu.edu.sa.utils.SimpleDividerItemDecoration;
import uqu.edu.sa.utils.Utils;

/**
 * List state lives in instance fields that survive configuration changes through
 * setRetainInstance. Filter state is static, so every instance of this class shares it.
 */
public class BenefitsMandatesEjadaFragment extends Fragment {
    /**
     * Backing list for the adapter. Resets assign a new list instead of clearing this one, so
     * setupRecyclerView must run afterwards to build an adapter over the new list.
     */
    ArrayList<BenefitsMandatesEjadaResponse.DataEntity> mBenefitsMadatesItems = new ArrayList<>();
    /**
     * Static so the static onYearSelected can read the "all" string. It is set in onCreateView and
     * is null before that.
     */
    private static Context mContext;
    private BenefitsMandatesAdapterEjada mBenefitsMadatesAdapter;
    /**
     * True while the pending request is a follow-on page. The callbacks read it to choose which
     * spinner to hide.
     */
    Boolean loadmore = false;
    /**
     * Reused as a scratch reference for each row built in the parse loops.
     */
    private BenefitsMandatesEjadaResponse.DataEntity mBenefitsMadatesItem;
    RecyclerView mRecyclerView;
    SwipeRefreshLayout mSwipeRefreshLayout;
    private TextView noData;
    /**
     * Index of the first record to request. It is 0 for the first page and grows by 25 per
     * scroll-triggered page, so the third page asks for offset 50.
     */
    private int offset = 0;
    private int reqType = 1; // 1 : getBenefitsmandates , 2 : getBenefitsmandatesFilteredYear
    private Button tryagainbtn;

    /**
     * Shown for follow-on pages, while loadingimage is shown for the first page.
     */
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.loadingimage)
    ProgressBar loadingimage;

    /**
     * Holds either the "all" string or a year taken from yearsArray. It is passed to
     * Integer.parseInt when filtering, so any value other than "all" must be numeric.
     */
    private static String selectedYear = "";
    /**
     * Index into monthsArray, where 0 is the "all" entry.
     */
    private static int selectedMonth;
    /**
     * yearsArray is filled from API responses, while monthsArray is rebuilt each time the filter
     * dialog opens.
     */
    private static ArrayList<String> yearsArray, monthsArray;
    /**
     * These dialogs and views are created inside showInputDialog and stay null until the filter
     * dialog has opened once, yet the static selection handlers use them.
     */
    public static Dialog yearsDialog, monthsDialog;
    public static RelativeLayout yearsFilter, monthsFilter;
    public static TextView year, month;
    private static BenefitsMandatesYearsFilterAdapterEjada yearsFilterAdapter;
    private static BenefitsMandatesMonthsFilterAdapter monthsFilterAdapter;


    /**
     * Builds a RecyclerViewFragment with no arguments bundle.
     */
    public static RecyclerViewFragment newInstance() {
        RecyclerViewFragment fragment = new RecyclerViewFragment();
        return fragment;
    }

    /**
     * Keeps, in their original order, the entries that contain the search text ignoring case.
     * Empty text keeps every entry, and "1" keeps "1", "10", "11" and "12". monthsFilterAdapter
     * must already exist, which happens once the month list dialog is opened.
     */
    private static void filterMonthes(String text) {

        ArrayList<String> items = new ArrayList<>();

        for (String item : monthsArray) {

            //if the existing elements contains the search input
            if (item.toLowerCase().contains(text.toLowerCase())) {
                //adding the element to filtered list
                items.add(item);
            }
        }

        //calling a method of the adapter class and passing the filtered list
        monthsFilterAdapter.filterList(items);
    }

    /**
     * Scans the whole list and records the index of each entry that matches ignoring case, so the
     * last match wins and no match leaves the old index. Because "all" sits at index 0, "3" gives
     * index 3.
     */
    public static void onMonthSelected(String month) {
        for (int i = 0; i < monthsArray.size(); i++) {
            if (monthsArray.get(i).equalsIgnoreCase(month)) {
                selectedMonth = i;
            }
        }
    }

    /**
     * Same substring filter as filterMonthes, applied to yearsArray and pushed to
     * yearsFilterAdapter, which must already exist.
     */
    private static void filterYears(String text) {

        ArrayList<String> items = new ArrayList<>();

        for (String item : yearsArray) {

            //if the existing elements contains the search input
            if (item.toLowerCase().contains(text.toLowerCase())) {
                //adding the element to filtered list
                items.add(item);
            }
        }

        //calling a method of the adapter class and passing the filtered list
        yearsFilterAdapter.filterList(items);
    }

    /**
     * Sets selectedYear to the list entry that matches the argument ignoring case; with no match
     * the previous year stays. It then enables or disables the month row, which needs mContext,
     * monthsFilter and month to be set.
     */
    public static void onYearSelected(String year) {

        for (int i = 0; i < yearsArray.size(); i++) {
            if (yearsArray.get(i).equalsIgnoreCase(year)) {
                selectedYear = yearsArray.get(i);

            }
        }
        // The test uses the argument, not selectedYear, so "all" disables months, resets the month
        // index to 0 and shows "all" in the month text.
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

        // Retain this fragment across configuration changes.
        setRetainInstance(true);

        // Declare this fragment has menu file.
        setHasOptionsMenu(true);

        // Clears the filter every time an instance is created; the fields are static and would
        // otherwise keep an earlier instance's choices.
        selectedMonth = 0;
        selectedYear = getActivity().getResources().getString(R.string.all);


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);
        // Inflate the layout for this fragment
        View myFragmentView = inflater.inflate(R.layout.services_fragment, container, false);

        // Must run before any fetch, since the fetch methods toggle the bound progressBar and
        // loadingimage.
        ButterKnife.bind(this, myFragmentView);

        mContext = getActivity();
        mRecyclerView = (RecyclerView) myFragmentView.findViewById(R.id.recyclerView);
        mSwipeRefreshLayout = (SwipeRefreshLayout) myFragmentView.findViewById(R.id.swipeRefreshLayout);
        noData = (TextView) myFragmentView.findViewById(R.id.tv_no_data);
        tryagainbtn = (Button) myFragmentView.findViewById(R.id.tryagainbtn);

        tryagainbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Detaching and re-attaching rebuilds the view, so onCreateView and onViewCreated
                // run again and repeat the connection check and first fetch. The retained list and
                // offset carry over.
                FragmentManager fm = getFragmentManager();
                fm.beginTransaction().detach(BenefitsMandatesEjadaFragment.this).attach(BenefitsMandatesEjadaFragment.this).commit();
            }
        });
        return myFragmentView;
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        //use a linear layout manager
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);

        //init the recyclerView
        setupRecyclerView(layoutManager);

        // After a rotation with 25 items held and offset 0, 25 > 0 and no request is made. An
        // empty list at offset 0 falls through to a fetch.
        if (mBenefitsMadatesItems.size() > offset) {
            // The page at the current offset is already in the retained list, so nothing is fetched.
        } else if (Utils.isNetworkConnected()) {
            //load services
            getBenefitsmandates(loadmore);

        } else {
            // With no connection the error text and the retry button are shown instead.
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

                    // Resets to an unfiltered first page. A later success sets reqType to 1, so
                    // paging stops using any earlier year filter.
                    void refreshItems() {
                        // Load items
                        mRecyclerView.removeAllViewsInLayout();
                        mBenefitsMadatesAdapter.notifyDataSetChanged();
                        loadmore = false;
                        // The new list only reaches the screen through the new adapter that
                        // setupRecyclerView creates next.
                        mBenefitsMadatesItems = new ArrayList<>();
                        //use a linear layout manager
                        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);

                        //init the recyclerView
                        setupRecyclerView(layoutManager);

                        // Must be zero before getBenefitsmandates, because the request reads
                        // offset.
                        offset = 0;

                        if (Utils.isNetworkConnected()) {
                            getBenefitsmandates(loadmore);

                        } else {
                            noData.setVisibility(View.VISIBLE);
                            tryagainbtn.setVisibility(View.VISIBLE);
                            noData.setText(R.string.connectionerror);
                        }
                        // The pull-to-refresh spinner stops as soon as the request is queued, not
                        // when the answer arrives. The loading indicator shown by the fetch covers
                        // the wait.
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
     * Rebuilds the layout manager, animator, divider, adapter and paging listener on each call, so
     * it can safely be called again after every reset.
     */
    public void setupRecyclerView(RecyclerView.LayoutManager layoutManager) {

        //set the layout manager to your recyclerview
        mRecyclerView.setLayoutManager(layoutManager);

        //this is the default; this call is actually only necessary with custom ItemAnimators
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        // Removes earlier dividers so repeated setups don't stack one divider on top of another.
        while (mRecyclerView.getItemDecorationCount() > 0) {
            mRecyclerView.removeItemDecorationAt(0);
        }
        mRecyclerView.addItemDecoration(new SimpleDividerItemDecoration(getActivity()));

        mBenefitsMadatesAdapter = new BenefitsMandatesAdapterEjada(mContext, mBenefitsMadatesItems);
        mRecyclerView.setAdapter(mBenefitsMadatesAdapter);


        // Drops the old endless listener, which is still bound to the previous layout manager and
        // would otherwise trigger extra page loads.
        mRecyclerView.clearOnScrollListeners();
        mRecyclerView.addOnScrollListener(new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // The step of 25 matches the page size sent in both requests.
                offset = offset + 25;
                loadmore = true;
                // reqType and selectedYear are read when the scroll happens, so a page continues
                // the last successful request kind.
                if (reqType == 1) {// load data in case get all benefits
                    getBenefitsmandates(loadmore);
                } else if (reqType == 2) {// load data in case get benifits by selected year
                    getBenefitsmandatesFilteredYear(loadmore, selectedYear);
                }


            }
        });


    }


    /**
     * Shows the right spinner, hides any error, then queues an unfiltered request for this user:
     * page size 25 at the current offset. The response is handled asynchronously.
     */
    private void getBenefitsmandates(final Boolean loadmore) {
        // Stored in the field because the callbacks read the field, not this parameter, when
        // deciding which spinner to hide.
        this.loadmore = loadmore;

        if (loadmore) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            loadingimage.setVisibility(View.VISIBLE);
        }
        noData.setVisibility(View.GONE);
        tryagainbtn.setVisibility(View.GONE);

        ApiInterface apiService = ApiClient.getClientEjada().create(ApiInterface.class);
        int nid = PrefManager.getUserId(getActivity());
        // The user id comes from PrefManager and is sent with the page size and offset.
        Call<BenefitsMandatesEjadaResponse> call = apiService.getBenefitsmandatesEjada(nid, 25, offset);


        // Retrofit on Android delivers these callbacks on the main thread, so views can be updated
        // directly.
        call.enqueue(new Callback<BenefitsMandatesEjadaResponse>() {
            @Override
            public void onResponse(Call<BenefitsMandatesEjadaResponse> call, Response<BenefitsMandatesEjadaResponse> response) {

                // Token validation runs on every response, failed ones included, and gets the
                // body's message only when both the body and its message are present.
                if (response.body() != null && response.body().getMessage() != null) {
                    new Utils().checkTokenValidation(response.code(), response.body().getMessage());
                } else {
                    new Utils().checkTokenValidation(response.code(), null);
                }
                if (BenefitsMandatesEjadaFragment.this.loadmore) {
                    progressBar.setVisibility(View.INVISIBLE);
                } else {
                    loadingimage.setVisibility(View.INVISIBLE);
                }

                // The body can be null. It is only dereferenced inside the success branch, and a
                // null body there throws into the catch below.
                BenefitsMandatesEjadaResponse object = response.body();
                if (response.isSuccessful()) {
                    try {
                        // Years are replaced only when the response lists some. An empty list
                        // keeps the previous years, and a missing databean entry throws into the
                        // catch.
                        if (!object.getDataOutput().getOutputparameters().getOutput().getDatabean().get(0).getYears().isEmpty()) {
                            yearsArray = new ArrayList<>();
                            yearsArray.addAll(object.getDataOutput().getOutputparameters().getOutput().getDatabean().get(0).getYears());
                        }
                        // Rows are parsed only when the status code is 1; any other code shows the
                        // API error text.
                        if (object.getDataOutput().getOutputparameters().getOutput().getDatabean().get(0).getStatusCode() == 1) {
                            if (object.getDataOutput().getOutputparameters().getOutput().getDatabean().get(0).getData().size() > 0) {
                                for (int i = 0; i < object.getDataOutput().getOutputparameters().getOutput().getDatabean().get(0).getData().size(); i++) {
                                    // Each row is copied field by field into a new entity: total,
                                    // job, type, status and start date.
                                    mBenefitsMadatesItem = new BenefitsMandatesEjadaResponse.DataEntity();
                                    mBenefitsMadatesItem.setTotalSum(object.getDataOutput().getOutputparameters().getOutput().getDatabean().get(0).getData().get(i).getTotalSum());
                                    mBenefitsMadatesItem.setMandateJob(object.getDataOutput().getOutputparameters().getOutput().getDatabean().get(0).getData().get(i).getMandateJob());
                                    mBenefitsMadatesItem.setMandateType(object.getDataOutput().getOutputparameters().getOutput().getDatabean().get(0).getData().get(i).getMandateType());
                                    mBenefitsMadatesItem.setStatus(object.getDataOutput().getOutputparameters().getOutput().getDatabean().get(0).getData().get(i).getStatus());
                                    mBenefitsMadatesItem.setStartDate(object.getDataOutput().getOutputparameters().getOutput().getDatabean().get(0).getData().get(i).getStartDate());

                                    mBenefitsMadatesItems.add(mBenefitsMadatesItem);

                                }
                            } else {
                                // An empty page at offset 0 means there is nothing to show. At a
                                // later offset it just ends paging with no message.
                                if (offset == 0) {
                                    noData.setVisibility(View.VISIBLE);
                                    noData.setText(R.string.apiError);
                                }
                            }

                            // Recorded only after a successful parse, so later scroll pages repeat
                            // this request kind.
                            reqType = 1; //the current request is getBenefitsmandates
                            // The insert start is the new size minus the page size. With 25 rows
                            // held and 10 received, the size is 35 and 10 rows are inserted from
                            // 25. An empty page inserts 0.
                            mBenefitsMadatesAdapter.notifyItemRangeInserted(mBenefitsMadatesItems.size() - object.getDataOutput().getOutputparameters().getOutput().getDatabean().get(0).getData().size(), object.getDataOutput().getOutputparameters().getOutput().getDatabean().get(0).getData().size());

                        } else {
                            noData.setVisibility(View.VISIBLE);
                            noData.setText(R.string.apiError);
                        }

                    } catch (Exception e) {
                        // Any exception while reading the nested response, such as a null part or
                        // an empty databean list, ends here with the API error text.
                        noData.setVisibility(View.VISIBLE);
                        noData.setText(R.string.apiError);
                        e.printStackTrace();

                    }
                } else {
                    // A non-2xx response shows the API error text without the retry button.
                    noData.setVisibility(View.VISIBLE);
                    noData.setText(R.string.apiError);
                }
            }


            @Override
            public void onFailure(final Call<BenefitsMandatesEjadaResponse> call, Throwable t) {
                // A transport failure shows the connection error and the retry button, and hides
                // whichever spinner this request showed.
                t.printStackTrace();
                noData.setVisibility(View.VISIBLE);
                tryagainbtn.setVisibility(View.VISIBLE);
                noData.setText(R.string.connectionerror);
                if (BenefitsMandatesEjadaFragment.this.loadmore) {
                    progressBar.setVisibility(View.INVISIBLE);
                } else {
                    loadingimage.setVisibility(View.INVISIBLE);
                }

            }
        });


    }

    /**
     * Same flow as getBenefitsmandates but also sends the year. The year is parsed before queuing,
     * so a non-numeric year throws NumberFormatException in the caller.
     */
    private void getBenefitsmandatesFilteredYear(final Boolean loadmore, String year) {
        this.loadmore = loadmore;

        if (loadmore) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            loadingimage.setVisibility(View.VISIBLE);
        }
        noData.setVisibility(View.GONE);
        tryagainbtn.setVisibility(View.GONE);

        ApiInterface apiService = ApiClient.getClientEjada().create(ApiInterface.class);
        int nid = PrefManager.getUserId(getActivity());
        Call<BenefitsMandatesEjadaResponse> call = apiService.getBenefitsmandatesFilteredYearEjada(nid, Integer.parseInt(year), 25, offset);


        call.enqueue(new Callback<BenefitsMandatesEjadaResponse>() {
            @Override
            public void onResponse(Call<BenefitsMandatesEjadaResponse> call, Response<BenefitsMandatesEjadaResponse> response) {

                if (response.body() != null && response.body().getMessage() != null) {
                    new Utils().checkTokenValidation(response.code(), response.body().getMessage());
                } else {
                    new Utils().checkTokenValidation(response.code(), null);
                }
                if (BenefitsMandatesEjadaFragment.this.loadmore) {
                    progressBar.setVisibility(View.INVISIBLE);
                } else {
                    loadingimage.setVisibility(View.INVISIBLE);
                }

                BenefitsMandatesEjadaResponse object = response.body();
                if (response.isSuccessful()) {
                    try {
                        if (!object.getDataOutput().getOutputparameters().getOutput().getDatabean().get(0).getYears().isEmpty()) {
                            yearsArray = new ArrayList<>();
                            yearsArray.addAll(object.getDataOutput().getOutputparameters().getOutput().getDatabean().get(0).getYears());
                        }
                        if (object.getDataOutput().getOutputparameters().getOutput().getDatabean().get(0).getStatusCode() == 1) {
                            if (object.getDataOutput().getOutputparameters().getOutput().getDatabean().get(0).getData().size() > 0) {
                                for (int i = 0; i < object.getDataOutput().getOutputparameters().getOutput().getDatabean().get(0).getData().size(); i++) {
                                    mBenefitsMadatesItem = new BenefitsMandatesEjadaResponse.DataEntity();
                                    mBenefitsMadatesItem.setTotalSum(object.getDataOutput().getOutputparameters().getOutput().getDatabean().get(0).getData().get(i).getTotalSum());
                                    mBenefitsMadatesItem.setMandateJob(object.getDataOutput().getOutputparameters().getOutput().getDatabean().get(0).getData().get(i).getMandateJob());
                                    mBenefitsMadatesItem.setMandateType(object.getDataOutput().getOutputparameters().getOutput().getDatabean().get(0).getData().get(i).getMandateType());
                                    mBenefitsMadatesItem.setStatus(object.getDataOutput().getOutputparameters().getOutput().getDatabean().get(0).getData().get(i).getStatus());
                                    mBenefitsMadatesItem.setStartDate(object.getDataOutput().getOutputparameters().getOutput().getDatabean().get(0).getData().get(i).getStartDate());

                                    mBenefitsMadatesItems.add(mBenefitsMadatesItem);

                                }
                            } else {
                                if (offset == 0) {
                                    noData.setVisibility(View.VISIBLE);
                                    noData.setText(R.string.apiError);
                                }
                            }

                            // Later scroll pages keep the year filter because of this value.
                            reqType = 2;
                            mBenefitsMadatesAdapter.notifyItemRangeInserted(mBenefitsMadatesItems.size() - object.getDataOutput().getOutputparameters().getOutput().getDatabean().get(0).getData().size(), object.getDataOutput().getOutputparameters().getOutput().getDatabean().get(0).getData().size());

                        } else {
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
            public void onFailure(final Call<BenefitsMandatesEjadaResponse> call, Throwable t) {
                t.printStackTrace();
                noData.setVisibility(View.VISIBLE);
                tryagainbtn.setVisibility(View.VISIBLE);
                noData.setText(R.string.connectionerror);
                if (BenefitsMandatesEjadaFragment.this.loadmore) {
                    progressBar.setVisibility(View.INVISIBLE);
                } else {
                    loadingimage.setVisibility(View.INVISIBLE);
                }

            }
        });


    }

    /**
     * Removes duplicate years and opens the filter dialog. With no years known it shows a toast
     * instead, and shows the empty text only when the list holds nothing.
     */
    private void getYears() {
        if (yearsArray != null && yearsArray.size() > 0) {
            Set<String> hashSet = new HashSet<String>();
            hashSet.addAll(yearsArray);
            yearsArray.clear();
            // After this step the years follow HashSet iteration order, not the order the server
            // sent them in.
            yearsArray.addAll(hashSet);
            showInputDialog(getActivity());
        } else {
            Toast.makeText(getContext(), getActivity().getResources().getString(R.string.no_data_available), Toast.LENGTH_SHORT).show();
            if (mBenefitsMadatesItems.isEmpty()) {
                noData.setVisibility(View.VISIBLE);
            }
        }

    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Supplies the filter and "all" actions that onOptionsItemSelected handles.
        inflater.inflate(R.menu.uqu_society_menu, menu);
        menu.findItem(R.id.action_filter);


        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // While the list is empty after an unfiltered request, every menu click is consumed and
        // nothing happens.
        if (mBenefitsMadatesAdapter.getItemCount() == 0 && reqType == 1) {
            return true;
        } else {
            int id = item.getItemId();
            switch (id) {

                // Same reset as pull-to-refresh, but with no connectivity check before the fetch.
                case R.id.action_all:
                    // Load items
                    mRecyclerView.removeAllViewsInLayout();
                    mBenefitsMadatesAdapter.notifyDataSetChanged();
                    loadmore = false;
                    mBenefitsMadatesItems = new ArrayList<>();
                    //use a linear layout manager
                    LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);

                    //init the recyclerView
                    setupRecyclerView(layoutManager);

                    offset = 0;

                    getBenefitsmandates(loadmore);

                    // Stop refresh animation
                    mSwipeRefreshLayout.setRefreshing(false);
                    return true;

                // Opens the year filter only if some years have been received.
                case R.id.action_filter:
                    getYears();

                    return true;


                default:
                    return super.onOptionsItemSelected(item);

            }
        }
    }

    /**
     * Builds the filter dialog. The year row opens a searchable list of years, and the apply
     * button clears the list and fetches again with the chosen filter.
     */
    protected void showInputDialog(Context context) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.filter_years_popup);
        dialog.setCancelable(true);
        // Closing the dialog without applying puts back the choices that were in use.
        final String prevYear = selectedYear;
        final int prevMonth = selectedMonth;
        // Back or an outside touch cancels the dialog, since it is cancelable. Calling dismiss()
        // from the apply button does not run this listener, so the chosen values stay.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                selectedYear = prevYear;
                selectedMonth = prevMonth;
            }
        });
        // A transparent window background lets the layout's own background show.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


        yearsFilter = (RelativeLayout) dialog.findViewById(R.id.years_filter);
        monthsFilter = (RelativeLayout) dialog.findViewById(R.id.month_filter);

        Button filterbtn = (Button) dialog.findViewById(R.id.filter);
        // The month row starts hidden. onYearSelected only changes whether it is enabled, not
        // whether it is visible.
        monthsFilter.setVisibility(View.GONE);
        year = (TextView) dialog.findViewById(R.id.years_txt);
        // The chosen year is shown only when it is a specific year; otherwise the layout's default
        // text stays.
        if (!selectedYear.equals(getActivity().getResources().getString(R.string.all))) {
            year.setText(selectedYear);
        }
        month = (TextView) dialog.findViewById(R.id.month_txt);

        // "all" is put first so it heads the year list the user picks from.
        yearsArray.add(0, getActivity().getResources().getString(R.string.all));
        // Rebuilt on each open, so month number i sits at index i for 1 to 12, as onMonthSelected
        // expects.
        monthsArray = new ArrayList<String>();
        monthsArray.add(0, getActivity().getResources().getString(R.string.all));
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
            public void onClick(View v) {


                // A new month dialog and adapter are built on each click. The adapter goes into
                // the static field that filterMonthes uses.
                monthsDialog = new Dialog(context);
                monthsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                Window window = monthsDialog.getWindow();
                window.setGravity(Gravity.CENTER);
                window.setBackgroundDrawableResource(android.R.color.transparent);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                monthsDialog.setContentView(R.layout.filter_popup_layout);

                // Tapping this view closes the list dialog without changing the selection.
                RelativeLayout cancelbtn = (RelativeLayout) monthsDialog.findViewById(R.id.filter_view);

                cancelbtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        monthsDialog.dismiss();
                    }
                });


                RecyclerView recyclerView = (RecyclerView) monthsDialog.findViewById(R.id.item_list);
                EditText editText = (EditText) monthsDialog.findViewById(R.id.search_box);
                recyclerView.setHasFixedSize(true);
                recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

                monthsFilterAdapter = new BenefitsMandatesMonthsFilterAdapter(monthsArray);
                recyclerView.addItemDecoration(new SimpleDividerItemDecoration(getActivity()));
                recyclerView.setAdapter(monthsFilterAdapter);

                editText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // The list is filtered again after each edit of the search box.
                        filterMonthes(s.toString());

                    }
                });
                monthsDialog.show();
            }
        });

        yearsFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // A new year dialog and adapter are built on each click. The adapter goes into the
                // static field that filterYears uses.
                yearsDialog = new Dialog(context);
                yearsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                Window window = yearsDialog.getWindow();
                window.setGravity(Gravity.CENTER);
                window.setBackgroundDrawableResource(android.R.color.transparent);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                yearsDialog.setContentView(R.layout.filter_popup_layout);

                RelativeLayout cancelbtn = (RelativeLayout) yearsDialog.findViewById(R.id.filter_view);

                cancelbtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        yearsDialog.dismiss();
                    }
                });


                RecyclerView recyclerView = (RecyclerView) yearsDialog.findViewById(R.id.item_list);
                EditText editText = (EditText) yearsDialog.findViewById(R.id.search_box);
                recyclerView.setHasFixedSize(true);
                recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

                // The adapter wraps yearsArray itself, "all" entry included.
                yearsFilterAdapter = new BenefitsMandatesYearsFilterAdapterEjada(yearsArray);
                recyclerView.addItemDecoration(new SimpleDividerItemDecoration(getActivity()));
                recyclerView.setAdapter(yearsFilterAdapter);

                editText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        filterYears(s.toString());

                    }
                });
                yearsDialog.show();
            }
        });
        // Closes the dialog, then repeats the list reset and fetches the first page for the
        // current selection.
        filterbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Load items
                mRecyclerView.removeAllViewsInLayout();
                mBenefitsMadatesAdapter.notifyDataSetChanged();
                loadmore = false;
                mBenefitsMadatesItems = new ArrayList<>();
                //use a linear layout manager
                LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);

                //init the recyclerView
                setupRecyclerView(layoutManager);
                // Must be zero before either fetch, because both send offset in the request.
                offset = 0;
                // A request is made only when the month index is 0. "all" gives an unfiltered
                // request and a specific year gives a filtered one. With any other month index the
                // list stays empty.
                if (selectedYear.equals(getActivity().getResources().getString(R.string.all))) {
                    if(selectedMonth==0){
                        getBenefitsmandates(loadmore);
                    }


                } else if (!selectedYear.equals(getActivity().getResources().getString(R.string.all))) {
                    if(selectedMonth==0){
                        getBenefitsmandatesFilteredYear(loadmore, selectedYear);
                    }

                }
            }
        });

        dialog.show();
    }


}
