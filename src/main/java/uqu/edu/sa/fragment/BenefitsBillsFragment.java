/*
 * Shows the signed-in user's benefits bills in a paged, pull-to-refresh list fetched over
 * Retrofit, with an optional year filter picked in dialogs. onViewCreated triggers the first
 * fetch. setupRecyclerView wires an endless-scroll listener that advances offset by 25 and calls
 * whichever fetch method reqType names. Each fetch callback appends rows to mBenefitsBillsItems
 * and tells the adapter which range was inserted. The filter menu calls getYears, which rebuilds
 * the year list and opens showInputDialog; its nested pickers read and write static fields, and
 * its apply button resets the list and fetches again. The static selection and search methods need
 * the lists, views and adapters that showInputDialog and its pickers set up.
 */
package uqu.edu.sa.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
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
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import retrofit2.Callback;
import retrofit2.Response;

import uqu.edu.sa.APIHandler.ApiClient;
import uqu.edu.sa.APIHandler.ApiInterface;
import uqu.edu.sa.APIHandler.ResponseOracle.BenefitsBillsYearsResponse;
import uqu.edu.sa.APIHandler.ResponseOracle.BenefitsbillsResponse;
import uqu.edu.sa.Model.BenefitsBillsItem;
import uqu.edu.sa.R;
import uqu.edu.sa.adapters.BenefitsBillAdapter;
import uqu.edu.sa.adapters.BenefitsBillMonthsFilterAdapter;
import uqu.edu.sa.adapters.BenefitsBillYearsFilterAdapter;
import uqu.edu.sa.utils.EndlessRecyclerViewScrollListener;
import uqu.edu.sa.utils.PrefManager;
import uqu.edu.sa.utils.SimpleDividerItemDecoration;
import uqu.edu.sa.utils.Utils;

public class BenefitsBillsFragment extends Fragment {
    RecyclerView mRecyclerView;
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.loadingimage)
    ProgressBar loadingimage;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    /**
     * Holds every bill loaded so far. Refresh, the "all" menu item and the apply button each
     * replace it with a new list, so setupRecyclerView must follow to give the adapter the new
     * list. It survives configuration changes because the fragment is retained.
     */
    ArrayList<BenefitsBillsItem> mBenefitsBillsItems = new ArrayList<>();
    /**
     * Scratch item used only inside the fetch loops; each response row gets a new instance before
     * it is added.
     */
    private BenefitsBillsItem mBenefitsBillsItem;
    private BenefitsBillAdapter mBenefitsBillsAdapter;
    /**
     * True while the request in flight is a next page. Fetch callbacks read this field to decide
     * whether to hide progressBar (paging) or loadingimage (first page).
     */
    Boolean loadmore = false;
    private TextView noData;
    private Button tryagainbtn;

    /**
     * Start index of the next page request. It steps by 25, the page size sent to the API, so
     * pages start at 0, 25, 50 and so on; every reset sets it back to 0.
     */
    private int offset = 0;
    /**
     * 1 means the unfiltered endpoint and 2 the year-filtered one. It is set only when a response
     * with status "success" arrives, and onLoadMore and the menu guard read it.
     */
    private int reqType = 1;
    /**
     * Holds either the "all" string resource or one year string from yearsArray. It is static so
     * the static selection methods can write it, and onCreate resets it to "all".
     */
    private static String selectedYear = "";
    /**
     * Index into monthsArray, where 0 is "all" and 1 to 12 are the month numbers.
     */
    private static int selectedMonth;

    /**
     * Set in onCreateView. onYearSelected reads the "all" string through it, so it must be set
     * before that method runs.
     */
    private static Context mContext;

    /**
     * Rebuilt on every showInputDialog call as "all" followed by "1" to "12".
     */
    private static ArrayList<String> monthsArray;
    /**
     * month, monthsFilter and monthsDialog point at the views of the most recently built dialog
     * and are replaced each time one is built.
     */
    public static TextView month;
    public static RelativeLayout monthsFilter;
    public static Dialog monthsDialog;
    private static BenefitsBillMonthsFilterAdapter monthsFilterAdapter;

    /**
     * getYears rebuilds this list before each showInputDialog call, which then puts "all" at index
     * 0. Because the list is new each time, it holds only one "all" entry.
     */
    private static ArrayList<String> yearsArray;
    public static TextView year;
    public static RelativeLayout yearsFilter;
    public static Dialog yearsDialog;
    private static BenefitsBillYearsFilterAdapter yearsFilterAdapter;

    public static RecyclerViewFragment newInstance() {
        return new RecyclerViewFragment();
    }


    /**
     * Keeps the entries that contain the search text, ignoring case, and hands that copy to the
     * adapter so monthsArray stays whole for the next search. Empty text matches every entry, and
     * "1" keeps "1", "10", "11" and "12". It needs monthsFilterAdapter, which is set when the
     * months picker opens.
     */
    private static void filterMonthes(String text) {
        ArrayList<String> temp = new ArrayList();
        for (String d : monthsArray) {

            if (d.toLowerCase().contains(text.toLowerCase())) {
                temp.add(d);
            }
        }
        //update recyclerview
        monthsFilterAdapter.filterList(temp);
    }

    /**
     * Stores the index of the entry equal to monthName, ignoring case; "3" gives 3 because each
     * index equals its month number. With no match selectedMonth stays unchanged, and with
     * duplicates the last match wins.
     */
    public static void onMonthSelected(String monthName) {
        for (int i = 0; i < monthsArray.size(); i++) {
            if (monthsArray.get(i).equalsIgnoreCase(monthName)) {
                selectedMonth = i;
            }
        }
    }

    /**
     * Same substring filter as filterMonthes, applied to yearsArray; for example "20" on ["All",
     * "2019", "2020"] keeps "2019" and "2020". It needs yearsFilterAdapter from the years picker.
     */
    private static void filterYears(String text) {
        ArrayList<String> temp = new ArrayList();
        for (String d : yearsArray) {

            if (d.toLowerCase().contains(text.toLowerCase())) {
                temp.add(d);
            }
        }
        //update recyclerview
        yearsFilterAdapter.filterList(temp);
    }

    /**
     * Copies the stored list entry rather than yearName, so the case kept is the one in
     * yearsArray. With no match selectedYear is left as it was.
     */
    public static void onYearSelected(String yearName) {
        for (int i = 0; i < yearsArray.size(); i++) {
            if (yearsArray.get(i).equalsIgnoreCase(yearName)) {
                selectedYear = yearsArray.get(i);
            }
        }
        // Choosing a year enables the month row. Choosing "all" disables it and resets the month
        // to index 0 and its label to "all", so picking "all" never leaves a month selected.
        // setEnabled does not change visibility, which showInputDialog sets.
        if (!yearName.equals(mContext.getResources().getString(R.string.all))) {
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
        // retain this fragment
        setRetainInstance(true);
        setHasOptionsMenu(true);
        // The static selections outlive instances, so each new fragment resets them to month 0 and
        // year "all".
        selectedMonth = 0;
        selectedYear = getActivity().getResources().getString(R.string.all);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        View rootView = inflater.inflate(R.layout.services_fragment, container, false);
        ButterKnife.bind(this, rootView);
        // Assigned here, before onViewCreated uses it for layout managers and adapters.
        mContext = getActivity();

        mRecyclerView = rootView.findViewById(R.id.recyclerView);
        mSwipeRefreshLayout = rootView.findViewById(R.id.swipeRefreshLayout);
        noData = rootView.findViewById(R.id.tv_no_data);
        tryagainbtn = rootView.findViewById(R.id.tryagainbtn);
        // Detaching and reattaching the fragment rebuilds its view, which runs onViewCreated again
        // and retries the fetch.
        tryagainbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getFragmentManager().beginTransaction().detach(BenefitsBillsFragment.this).attach(BenefitsBillsFragment.this).commit();
            }
        });

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        setupRecyclerView(layoutManager);

        // For example, a retained list of 30 items with offset 25 skips the fetch, while a fresh
        // fragment with 0 items and offset 0 fetches the first page.
        if (mBenefitsBillsItems.size() > offset) {
            // The page at the current offset is already in the retained list, so nothing is fetched.
        } else if (Utils.isNetworkConnected()) {
            getBenefitscouncils(loadmore);

        } else {
            // When offline, shows the connection error and the retry button instead of fetching.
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

                    // Resets to the first unfiltered page. The new list must be in place before
                    // setupRecyclerView so the new adapter wraps it, and offset is reset before
                    // the fetch reads it to build the request.
                    void refreshItems() {
                        // Load items
                        mRecyclerView.removeAllViewsInLayout();
                        mBenefitsBillsAdapter.notifyDataSetChanged();
                        loadmore = false;
                        mBenefitsBillsItems = new ArrayList<>();
                        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
                        setupRecyclerView(mLayoutManager);
                        offset = 0;

                        if (Utils.isNetworkConnected()) {
                            getBenefitscouncils(loadmore);

                        } else {
                            noData.setVisibility(View.VISIBLE);
                            tryagainbtn.setVisibility(View.VISIBLE);
                            noData.setText(R.string.connectionerror);
                        }
                        // The fetch is asynchronous, so the swipe spinner stops right away while
                        // loadingimage shows progress until the response arrives.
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
     * Each call creates a new adapter around the current mBenefitsBillsItems. Callers that swap in
     * a new list must call this again, or the adapter keeps showing the old list. Each call also
     * replaces the divider decoration and scroll listener on the RecyclerView.
     */
    public void setupRecyclerView(RecyclerView.LayoutManager mLayoutManager) {
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // Removing old dividers and scroll listeners first stops repeated calls from stacking
        // decorations or leaving an older endless-scroll listener that would also advance offset.
        while (mRecyclerView.getItemDecorationCount() > 0) {
            mRecyclerView.removeItemDecorationAt(0);
        }
        mRecyclerView.clearOnScrollListeners();
        mRecyclerView.addItemDecoration(new SimpleDividerItemDecoration(getActivity()));
        mBenefitsBillsAdapter = new BenefitsBillAdapter(mContext, mBenefitsBillsItems);
        mRecyclerView.setAdapter(mBenefitsBillsAdapter);
        mRecyclerView.addOnScrollListener(new EndlessRecyclerViewScrollListener(mLayoutManager) {

            // Advances offset by one page of 25 before fetching, so the request reads the new
            // offset, and the fetch callback appends the page. The endpoint depends on the last
            // successful response: after a year-filtered page, later pages stay on that year.
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                //fetch data
                offset = offset + 25;
                loadmore = true;
                switch (reqType) {
                    case 1:
                        getBenefitscouncils(loadmore);
                        break;
                    case 2:
                        getBenefitscouncilsFilteredYear(loadmore, selectedYear);
                        break;
                }
            }
        });
    }


    /**
     * Fetches one page of 25 unfiltered bills at the current offset, using the user id and
     * language from PrefManager, and appends the rows to mBenefitsBillsItems on success.
     */
    private void getBenefitscouncils(final Boolean loadmore) {
        // Kept in the field because the callback runs later and reads the field to choose which
        // indicator to hide.
        this.loadmore = loadmore;
        if (this.loadmore) {
            progressBar.setVisibility(View.VISIBLE);
        } else
            loadingimage.setVisibility(View.VISIBLE);

        // Clears any earlier error and retry button before the new request goes out.
        noData.setVisibility(View.GONE);
        tryagainbtn.setVisibility(View.GONE);


        ApiInterface apiService = ApiClient.getClientOracle().create(ApiInterface.class);
        retrofit2.Call<BenefitsbillsResponse> call = apiService.getBenefitsbills(PrefManager.getUserId(getActivity()), 25, offset, PrefManager.readLanguage(getActivity()));
        call.enqueue(new Callback<BenefitsbillsResponse>() {
            @Override
            public void onResponse(retrofit2.Call<BenefitsbillsResponse> call, Response<BenefitsbillsResponse> response) {
                // Every HTTP response, successful or not, goes to checkTokenValidation with its
                // status code and the body message, or null when the body or message is missing.
                int statusCode = response.code();
                if (response.body() != null && response.body().getMessage() != null) {
                    String message = response.body().getMessage();
                    new Utils().checkTokenValidation(statusCode, message);
                } else {
                    new Utils().checkTokenValidation(statusCode, null);
                }

                if (BenefitsBillsFragment.this.loadmore) {
                    progressBar.setVisibility(View.INVISIBLE);
                } else
                    loadingimage.setVisibility(View.INVISIBLE);

                BenefitsbillsResponse mBenefitsbillsResponse = response.body();
                // If a successful HTTP code comes with a null body or null status, the code throws
                // inside the try and lands in the catch, which shows the API error text.
                if (response.isSuccessful()) {
                    try {
                        if (mBenefitsbillsResponse.getStatus().equals("success")) {
                            // Each response row is copied into a new BenefitsBillsItem carrying
                            // value, description, start date and status.
                            if (mBenefitsbillsResponse.getData().size() > 0) {
                                for (int i = 0; i < mBenefitsbillsResponse.getData().size(); i++) {
                                    mBenefitsBillsItem = new BenefitsBillsItem();
                                    mBenefitsBillsItem.setTrans_value(mBenefitsbillsResponse.getData().get(i).getTrans_value());
                                    mBenefitsBillsItem.setTrans_desc(mBenefitsbillsResponse.getData().get(i).getTrans_desc());
                                    mBenefitsBillsItem.setStart_date(mBenefitsbillsResponse.getData().get(i).getStart_date());
                                    mBenefitsBillsItem.setStatus(mBenefitsbillsResponse.getData().get(i).getStatus());


                                    mBenefitsBillsItems.add(mBenefitsBillsItem);
                                }
                            } else {
                                // An empty page at offset 0 means the user has no bills, so the
                                // message shows. An empty later page ends paging without any
                                // message.
                                if (offset == 0) {
                                    noData.setVisibility(View.VISIBLE);
                                    noData.setText(R.string.apiError);
                                }
                            }
                            // Marks unfiltered mode, so later pages from onLoadMore keep calling
                            // this method.
                            reqType = 1;
                            // The start index is the new size minus the rows added: 25 items
                            // before and 25 added gives size 50, so the range runs from 25 to 49.
                            // An empty page gives count 0 and notifies nothing.
                            mBenefitsBillsAdapter.notifyItemRangeInserted(mBenefitsBillsItems.size() - mBenefitsbillsResponse.getData().size(), mBenefitsbillsResponse.getData().size());

                        } else {
                            // A status other than "success" (compared case-sensitively) shows the
                            // API error but, unlike onFailure, no retry button.
                            noData.setVisibility(View.VISIBLE);
                            noData.setText(R.string.apiError);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        noData.setVisibility(View.VISIBLE);
                        noData.setText(R.string.apiError);
                    }
                } else {
                    noData.setVisibility(View.VISIBLE);
                    noData.setText(R.string.apiError);
                }

            }

            @Override
            public void onFailure(retrofit2.Call<BenefitsbillsResponse> call, Throwable t) {
                // On a network or parsing failure, hides the indicator chosen by loadmore and
                // shows the connection error with the retry button.
                t.printStackTrace();
                if (BenefitsBillsFragment.this.loadmore) {
                    progressBar.setVisibility(View.INVISIBLE);
                } else
                    loadingimage.setVisibility(View.INVISIBLE);
                noData.setVisibility(View.VISIBLE);
                tryagainbtn.setVisibility(View.VISIBLE);
                noData.setText(R.string.connectionerror);
            }
        });
    }

    /**
     * Same flow as getBenefitscouncils, but it also passes yearFilter to the filtered endpoint,
     * still asking for 25 rows from offset.
     */
    private void getBenefitscouncilsFilteredYear(final Boolean loadmore, String yearFilter) {
        this.loadmore = loadmore;
        if (this.loadmore) {
            progressBar.setVisibility(View.VISIBLE);
        } else
            loadingimage.setVisibility(View.VISIBLE);

        noData.setVisibility(View.GONE);
        tryagainbtn.setVisibility(View.GONE);


        ApiInterface apiService = ApiClient.getClientOracle().create(ApiInterface.class);
        retrofit2.Call<BenefitsbillsResponse> call = apiService.getBenefitsbillsFilterd(PrefManager.getUserId(getActivity()), yearFilter, 25, offset, PrefManager.readLanguage(getActivity()));
        call.enqueue(new Callback<BenefitsbillsResponse>() {
            @Override
            public void onResponse(retrofit2.Call<BenefitsbillsResponse> call, Response<BenefitsbillsResponse> response) {
                int statusCode = response.code();
                if (response.body() != null && response.body().getMessage() != null) {
                    String message = response.body().getMessage();
                    new Utils().checkTokenValidation(statusCode, message);
                } else {
                    new Utils().checkTokenValidation(statusCode, null);
                }

                if (BenefitsBillsFragment.this.loadmore) {
                    progressBar.setVisibility(View.INVISIBLE);
                } else
                    loadingimage.setVisibility(View.INVISIBLE);

                BenefitsbillsResponse mBenefitsbillsResponse = response.body();
                if (response.isSuccessful()) {
                    try {
                        if (mBenefitsbillsResponse.getStatus().equals("success")) {
                            if (mBenefitsbillsResponse.getData().size() > 0) {
                                for (int i = 0; i < mBenefitsbillsResponse.getData().size(); i++) {
                                    mBenefitsBillsItem = new BenefitsBillsItem();
                                    mBenefitsBillsItem.setTrans_value(mBenefitsbillsResponse.getData().get(i).getTrans_value());
                                    mBenefitsBillsItem.setTrans_desc(mBenefitsbillsResponse.getData().get(i).getTrans_desc());
                                    mBenefitsBillsItem.setStart_date(mBenefitsbillsResponse.getData().get(i).getStart_date());
                                    mBenefitsBillsItem.setStatus(mBenefitsbillsResponse.getData().get(i).getStatus());


                                    mBenefitsBillsItems.add(mBenefitsBillsItem);
                                }

                            } else {
                                if (offset == 0) {
                                    noData.setVisibility(View.VISIBLE);
                                    noData.setText(R.string.apiError);
                                }

                            }
                            // Marks year-filtered mode so onLoadMore fetches further pages for
                            // selectedYear. This happens even when the page is empty, which keeps
                            // the options menu usable through the guard in onOptionsItemSelected.
                            reqType = 2;
                            mBenefitsBillsAdapter.notifyItemRangeInserted(mBenefitsBillsItems.size() - mBenefitsbillsResponse.getData().size(), mBenefitsbillsResponse.getData().size());

                        } else {
                            noData.setVisibility(View.VISIBLE);
                            noData.setText(R.string.apiError);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        noData.setVisibility(View.VISIBLE);
                        noData.setText(R.string.apiError);
                    }
                } else {
                    noData.setVisibility(View.VISIBLE);
                    noData.setText(R.string.apiError);
                }

            }

            @Override
            public void onFailure(retrofit2.Call<BenefitsbillsResponse> call, Throwable t) {
                t.printStackTrace();
                if (BenefitsBillsFragment.this.loadmore) {
                    progressBar.setVisibility(View.INVISIBLE);
                } else
                    loadingimage.setVisibility(View.INVISIBLE);

                noData.setVisibility(View.VISIBLE);
                tryagainbtn.setVisibility(View.VISIBLE);
                noData.setText(R.string.connectionerror);
            }
        });
    }


    /**
     * Loads the years that have bills for this user and, when there are any, opens the filter
     * dialog with them.
     */
    private void getYears() {
        noData.setVisibility(View.GONE);
        loadingimage.setVisibility(View.VISIBLE);

        ApiInterface apiService = ApiClient.getClientOracle().create(ApiInterface.class);
        retrofit2.Call<BenefitsBillsYearsResponse> call = apiService.getBenefitsbillsYears(PrefManager.getUserId(getActivity()));
        call.enqueue(new Callback<BenefitsBillsYearsResponse>() {
            @Override
            public void onResponse(retrofit2.Call<BenefitsBillsYearsResponse> call, Response<BenefitsBillsYearsResponse> response) {
                int statusCode = response.code();
                if (response.body() != null && response.body().getMessage() != null) {
                    String message = response.body().getMessage();
                    new Utils().checkTokenValidation(statusCode, message);
                } else {
                    new Utils().checkTokenValidation(statusCode, null);
                }

                BenefitsBillsYearsResponse mYearsResponse = response.body();
                loadingimage.setVisibility(View.GONE);
                // If the fragment is detached, returns after hiding loadingimage so that no dialog
                // or toast needs the missing activity.
                if (getActivity() == null) {
                    return;
                }

                if (response.isSuccessful()) {
                    try {
                        if (mYearsResponse.getStatus().equals("success")) {
                            if (mYearsResponse.getData().size() > 0) {
                                yearsArray = new ArrayList<>();
                                for (int i = 0; i < mYearsResponse.getData().size(); i++) {
                                    // Each year becomes a string through String.valueOf, the same
                                    // string form that selectedYear holds and the filtered request
                                    // sends.
                                    yearsArray.add(String.valueOf(mYearsResponse.getData().get(i).getYear()));
                                }
                                // Passing through a HashSet removes repeated years, so [2020,
                                // 2019, 2020] becomes two entries. HashSet order is unspecified,
                                // so the list no longer follows the response order.
                                Set<String> uniqueValues = new HashSet<>();
                                uniqueValues.addAll(yearsArray);
                                yearsArray.clear();
                                yearsArray.addAll(uniqueValues);
                                showInputDialog(getActivity());
                            } else {
                                Toast.makeText(getContext(), getActivity().getResources().getString(R.string.no_data_available),
                                        Toast.LENGTH_SHORT).show();
                                // With no years, noData is shown only when the bill list is empty
                                // too, and its text is whatever it last held.
                                if (mBenefitsBillsItems.isEmpty()) {
                                    noData.setVisibility(View.VISIBLE);
                                }
                            }

                        } else
                            Toast.makeText(getContext(), getActivity().getResources().getString(R.string.no_data_available),
                                    Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(getContext(), getActivity().getResources().getString(R.string.no_data_available),
                                Toast.LENGTH_SHORT).show();
                    }
                } else
                    Toast.makeText(getContext(), getActivity().getResources().getString(R.string.no_data_available),
                            Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(retrofit2.Call<BenefitsBillsYearsResponse> call, Throwable t) {
                t.printStackTrace();
                loadingimage.setVisibility(View.INVISIBLE);
                if (getActivity() == null) {
                    return;
                }
                Toast.makeText(getContext(), getActivity().getResources().getString(R.string.connectionerror),
                        Toast.LENGTH_SHORT).show();
            }
        });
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
        // While the unfiltered list is empty, every menu item is consumed and ignored, so filter
        // and "all" do nothing. After a year filter (reqType 2) the menu still works with no rows,
        // so the user can return to all bills.
        if (mBenefitsBillsAdapter.getItemCount() == 0 && reqType == 1)
            return true;
        switch (item.getItemId()) {
            case R.id.action_filter:
                // The dialog opens only from the callback of getYears, after the years have
                // loaded.
                getYears();
                return true;
            case R.id.action_all:
                // Same reset as pull-to-refresh: a new list before setupRecyclerView, offset back
                // to 0, then the first unfiltered page. Unlike refresh, no network check is made
                // here.
                mRecyclerView.removeAllViewsInLayout();
                mBenefitsBillsAdapter.notifyDataSetChanged();
                loadmore = false;
                mBenefitsBillsItems = new ArrayList<>();
                LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
                setupRecyclerView(mLayoutManager);
                offset = 0;
                getBenefitscouncils(loadmore);
                //stop loadingFeed animation
                mSwipeRefreshLayout.setRefreshing(false);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Builds the year and month filter dialog on the static views and lists, then wires its two
     * pickers and its apply button. yearsArray must already be filled, as getYears does before
     * calling it.
     */
    protected void showInputDialog(Context context) {
        final Dialog filterDialog = new Dialog(context);
        filterDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        filterDialog.setContentView(R.layout.filter_years_popup);
        filterDialog.setCancelable(true);
        // Closing the dialog without applying puts back the choices that were in use.
        final String prevYear = selectedYear;
        final int prevMonth = selectedMonth;
        // Cancel fires on back or an outside touch but not on dismiss(), so the apply button,
        // which dismisses, keeps the new choices.
        filterDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                selectedYear = prevYear;
                selectedMonth = prevMonth;
            }
        });
        filterDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        yearsFilter = (RelativeLayout) filterDialog.findViewById(R.id.years_filter);
        monthsFilter = (RelativeLayout) filterDialog.findViewById(R.id.month_filter);
        Button filter = (Button) filterDialog.findViewById(R.id.filter);
        // The month row starts hidden; onYearSelected only toggles whether it is enabled.
        monthsFilter.setVisibility(View.GONE);


        year = (TextView) filterDialog.findViewById(R.id.years_txt);
        // When the year is "all", the label keeps the text set in the layout.
        if (!selectedYear.equals(getActivity().getResources().getString(R.string.all))) {
            year.setText(selectedYear);
        }
        month = (TextView) filterDialog.findViewById(R.id.month_txt);

        // "all" goes first so that index 0 always means no year filter.
        yearsArray.add(0, getActivity().getResources().getString(R.string.all));

        // Index i holds month i with "all" at 0, which is the numbering onMonthSelected stores in
        // selectedMonth.
        monthsArray = new ArrayList<>();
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
            public void onClick(View view) {

                // Each tap builds a new dialog and adapter over the full monthsArray, so an
                // earlier search does not carry over.
                monthsDialog = new Dialog(context);

                //Removing tittle bar of dialog
                monthsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

                Window window = monthsDialog.getWindow();
                window.setGravity(Gravity.CENTER);

                //Making dialog transparent to set custom design
                window.setBackgroundDrawableResource(android.R.color.transparent);

                //setting params
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);

                //Setting dialog content
                monthsDialog.setContentView(R.layout.filter_popup_layout);

                RelativeLayout filterView = monthsDialog.findViewById(R.id.filter_view);
                // Tapping the outer area closes the picker.
                filterView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        monthsDialog.dismiss();
                    }
                });

                RecyclerView list = (RecyclerView) monthsDialog.findViewById(R.id.item_list);
                final EditText inputSearch = (EditText) monthsDialog.findViewById(R.id.search_box);

                // use this setting to improve performance if you know that changes
                // in content do not change the layout size of the RecyclerView
                list.setHasFixedSize(true);
                list.setLayoutManager(new LinearLayoutManager(getActivity()));


                // Adding items to RecyclerView.
                monthsFilterAdapter = new BenefitsBillMonthsFilterAdapter(monthsArray);
                list.addItemDecoration(new SimpleDividerItemDecoration(getActivity()));
                list.setAdapter(monthsFilterAdapter);


                // Only afterTextChanged does any work; each edit filters again from the full
                // monthsArray.
                inputSearch.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {

                    }

                    @Override
                    public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
                                                  int arg3) {

                    }

                    @Override
                    public void afterTextChanged(Editable arg0) {
                        // filter your list from your input

                        filterMonthes(arg0.toString());
                    }
                });

                monthsDialog.show();


            }
        });

        yearsFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Builds the years picker the same way as the months one, over the full
                // yearsArray, so each opening starts unfiltered.
                yearsDialog = new Dialog(context);

                //Removing tittle bar of dialog
                yearsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

                Window window = yearsDialog.getWindow();
                window.setGravity(Gravity.CENTER);

                //Making dialog transparent to set custom design
                window.setBackgroundDrawableResource(android.R.color.transparent);

                //setting params
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);

                //Setting dialog content
                yearsDialog.setContentView(R.layout.filter_popup_layout);

                RelativeLayout filterView = yearsDialog.findViewById(R.id.filter_view);
                filterView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        yearsDialog.dismiss();
                    }
                });

                RecyclerView list = (RecyclerView) yearsDialog.findViewById(R.id.item_list);
                final EditText inputSearch = (EditText) yearsDialog.findViewById(R.id.search_box);

                // use this setting to improve performance if you know that changes
                // in content do not change the layout size of the RecyclerView
                list.setHasFixedSize(true);
                list.setLayoutManager(new LinearLayoutManager(getActivity()));


                // Adding items to RecyclerView.
                yearsFilterAdapter = new BenefitsBillYearsFilterAdapter(yearsArray);
                list.addItemDecoration(new SimpleDividerItemDecoration(getActivity()));
                list.setAdapter(yearsFilterAdapter);


                // Each edit filters again from the full yearsArray through filterYears.
                inputSearch.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {

                    }

                    @Override
                    public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
                                                  int arg3) {

                    }

                    @Override
                    public void afterTextChanged(Editable arg0) {
                        // filter your list from your input

                        filterYears(arg0.toString());
                    }
                });

                yearsDialog.show();


            }
        });

        filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses dismiss() rather than cancel, so the cancel listener does not restore the
                // old selections.
                filterDialog.dismiss();
                // Same reset as refresh: the new list is in place before setupRecyclerView, and
                // offset is 0 before the fetch reads it.
                mRecyclerView.removeAllViewsInLayout();
                mBenefitsBillsAdapter.notifyDataSetChanged();
                loadmore = false;
                mBenefitsBillsItems = new ArrayList<>();
                LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
                setupRecyclerView(mLayoutManager);
                offset = 0;
                // Year "all" with month 0 loads all bills. A specific year with month 0 loads that
                // year through the filtered endpoint, which sets reqType to 2 on success.
                if (selectedYear.equals(getActivity().getResources().getString(R.string.all)) && selectedMonth == 0) {
                    getBenefitscouncils(loadmore);
                } else if (!selectedYear.equals(getActivity().getResources().getString(R.string.all)) && selectedMonth == 0) {
                    //Filter by Year
                    getBenefitscouncilsFilteredYear(loadmore, selectedYear);
                }
            }
        });

        filterDialog.show();
    }
}
