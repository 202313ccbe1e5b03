/*
 * Shows a paged list of benefits-council sessions for the signed-in user, fetched over Retrofit 25
 * rows at a time, with optional year and year-and-month filters. The lifecycle methods build the
 * RecyclerView through setupRecyclerView and start the first load. An endless-scroll listener then
 * advances offset and repeats whichever of the three load requests last succeeded, as recorded in
 * reqType. Each load appends parsed rows to mBenefitsCouncilItems and reports the inserted range
 * to the adapter, while loadmore decides whether the small or the full-screen progress bar is
 * shown. The filter menu item fetches the available years first, then opens a dialog whose pickers
 * write selectedYear and selectedMonth through static fields and methods. Pull-to-refresh, the
 * "all" menu item and applying a filter each reset the list, adapter and offset before loading
 * from offset 0.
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

import androidx.annotation.NonNull;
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
import uqu.edu.sa.APIHandler.ResponseOracle.BenefitsYearsResponse;
import uqu.edu.sa.APIHandler.ResponseOracle.BenefitscouncilsResponse;
import uqu.edu.sa.Model.BenefitsCouncilItem;
import uqu.edu.sa.R;
import uqu.edu.sa.adapters.BenefitsCouncilAdapter;
import uqu.edu.sa.adapters.BenefitsCouncilMonthsFilterAdapter;
import uqu.edu.sa.adapters.BenefitsCouncilYearsFilterAdapter;
import uqu.edu.sa.utils.EndlessRecyclerViewScrollListener;
import uqu.edu.sa.utils.PrefManager;
import uqu.edu.sa.utils.SimpleDividerItemDecoration;
import uqu.edu.sa.utils.Utils;

public class BenefitsCouncilFragment extends Fragment {
    /**
     * Index into monthsArray. 0 is the "all" entry and 1 to 12 are the month numbers, so the index
     * is also the month sent to the filtered request. Being static, it is shared by every instance
     * of this class.
     */
    private static int selectedMonth;
    /**
     * Set in onCreateView and read by the static methods, which have no instance of their own to
     * get resources from.
     */
    private static Context mContext;
    /**
     * Holds either the localized "all" string (set in onCreate) or one year code taken from
     * yearsArray. The requests compare it against R.string.all to decide whether to filter by
     * year.
     */
    private static String selectedYear = "";
    RecyclerView mRecyclerView;
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * These views are set by showInputDialog and its click handlers. They are static so the static
     * selection methods below can reach them.
     */
    public static Dialog yearsDialog;
    public static TextView year, month;
    public static Dialog monthsDialog;
    public static RelativeLayout yearsFilter, monthsFilter;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.loadingimage)
    ProgressBar loadingimage;
    private TextView noData;
    private Button tryagainbtn;
    /**
     * Backing list handed to the adapter in setupRecyclerView. A reset assigns a new list rather
     * than clearing it, which is why each reset also builds a new adapter.
     */
    ArrayList<BenefitsCouncilItem> mBenefitsCouncilItems = new ArrayList<>();
    /**
     * Scratch reference that the response handlers reuse for each parsed row before adding it to
     * the list.
     */
    private BenefitsCouncilItem mBenefitsCouncilItem;
    /**
     * Tells the response callbacks which progress bar to hide: true for the small bar of a later
     * page, false for the full-screen one of a first page.
     */
    Boolean loadmore = false;
    private BenefitsCouncilAdapter mBenefitsCouncilAdapter;
    /**
     * Position of the next page to request. It starts at 0, is set back to 0 on every reset and
     * grows by 25 on each scroll-triggered load.
     */
    private int offset = 0;
    private static ArrayList<String> yearsArray;
    private static ArrayList<String> monthsArray;
    private static BenefitsCouncilYearsFilterAdapter yearsFilterAdapter;
    private static BenefitsCouncilMonthsFilterAdapter monthsFilterAdapter;
    /**
     * Starts at 1, so scrolling before any filtered request has succeeded loads more of the
     * unfiltered list.
     */
    private int reqType = 1;

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them.
     */
    public BenefitsCouncilFragment() {
    }

    public static RecyclerViewFragment newInstance() {
        RecyclerViewFragment fragment = new RecyclerViewFragment();
        return fragment;
    }

    /**
     * Keeps each month whose lower-cased text contains the lower-cased query and passes the result
     * to the months adapter. An empty query keeps every entry, and "1" keeps "1", "10", "11" and
     * "12". Needs monthsFilterAdapter, which is only built when the months picker opens.
     */
    private static void filterMonthes(String text) {
        ArrayList<String> filterdNames = new ArrayList<>();
        for (String s : monthsArray) {
            if (s.toLowerCase().contains(text.toLowerCase())) {
                filterdNames.add(s);
            }
        }
        monthsFilterAdapter.filterList(filterdNames);
    }

    /**
     * Finds the entry matching the name, ignoring case, and stores its index. With the list built
     * in showInputDialog, "7" yields index 7, which is month 7. A name with no match leaves
     * selectedMonth as it was.
     */
    public static void onMonthSelected(String name) {
        for (int i = 0; i < monthsArray.size(); i++) {
            if (monthsArray.get(i).equalsIgnoreCase(name)) {
                selectedMonth = i;
            }
        }
    }

    /**
     * Same substring match as filterMonthes, but over yearsArray and the years adapter. It needs
     * the years picker to have been opened first.
     */
    private static void filterYears(String text) {
        ArrayList<String> filterdNames = new ArrayList<>();
        for (String s : yearsArray) {
            if (s.toLowerCase().contains(text.toLowerCase())) {
                filterdNames.add(s);
            }
        }
        yearsFilterAdapter.filterList(filterdNames);
    }

    /**
     * Stores the matching entry of yearsArray rather than the argument itself, so its case follows
     * the list. Choosing "all" disables the month picker and resets the month to 0 and its label
     * to "all", so a month can't be sent without a year. Any other year enables the month picker.
     * This method needs showInputDialog to have run, because that is where monthsFilter and month
     * are set.
     */
    public static void onYearSelected(String name) {
        for (int i = 0; i < yearsArray.size(); i++) {
            if (yearsArray.get(i).equalsIgnoreCase(name)) {
                selectedYear = yearsArray.get(i);
            }
        }
        if (!name.equals(mContext.getResources().getString(R.string.all))) {
            monthsFilter.setEnabled(true);
        } else {
            monthsFilter.setEnabled(false);
            selectedMonth = 0;
            month.setText(mContext.getResources().getString(R.string.all));
        }
    }


    /**
     * Runs once per retained instance. The list, offset and reqType are kept because of
     * setRetainInstance, and the filter starts out as "all" year and month 0.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance, with its loaded list and paging position, across configuration
        // changes. onViewCreated relies on that to skip refetching.
        setRetainInstance(true);
        setHasOptionsMenu(true);
        selectedMonth = 0;
        selectedYear = getActivity().getResources().getString(R.string.all);
    }

    /**
     * Inflates the layout and binds the two ButterKnife progress bars before any load can touch
     * them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        View view = inflater.inflate(R.layout.services_fragment, container, false);
        ButterKnife.bind(this, view);
        // Stored in the static field so the static selection methods can read string resources.
        mContext = getActivity();
        mRecyclerView = view.findViewById(R.id.recyclerView);
        mSwipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        noData = view.findViewById(R.id.tv_no_data);
        tryagainbtn = view.findViewById(R.id.tryagainbtn);
        tryagainbtn.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Detaching and attaching the fragment destroys and rebuilds its view.
                        // onViewCreated then runs again and retries the fetch when the list holds
                        // no row at the current offset.
                        getFragmentManager().beginTransaction().detach(BenefitsCouncilFragment.this).attach(BenefitsCouncilFragment.this).commit();
                    }
                });
        return view;
    }

    /**
     * Rebuilds the RecyclerView on each new view and only fetches when needed. After a rotation
     * with 50 rows kept and offset 25, 50 > 25, so no request is made. A fresh instance has 0 rows
     * and offset 0, so it loads.
     */
    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        setupRecyclerView(mLayoutManager);

        if (mBenefitsCouncilItems.size() > offset) {
            // The page at the current offset is already in the retained list, so nothing is fetched.
        } else if (Utils.isNetworkConnected()) {
            getBenefitscouncils(loadmore);
        } else {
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

                    // Resets to the first unfiltered page. A new list is assigned, and
                    // setupRecyclerView then wraps it in a new adapter, before offset returns to 0
                    // and the request reads it. The selected year and month are left as they were,
                    // but on success reqType becomes 1, so later scrolling pages through the
                    // unfiltered list.
                    void refreshItems() {
                        mRecyclerView.removeAllViewsInLayout();
                        mBenefitsCouncilAdapter.notifyDataSetChanged();
                        loadmore = false;
                        mBenefitsCouncilItems = new ArrayList<>();
                        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
                        setupRecyclerView(mLayoutManager);
                        offset = 0;
                        if (Utils.isNetworkConnected()) {
                            getBenefitscouncils(loadmore);
                        } else {
                            noData.setVisibility(View.VISIBLE);
                            tryagainbtn.setVisibility(View.VISIBLE);
                            noData.setText(R.string.connectionerror);
                        }
                        // Runs right after the request is queued, not when it answers. The swipe
                        // indicator stops at once and loadingimage shows the progress instead.
                        onItemsLoadComplete();
                    }

                    void onItemsLoadComplete() {
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                });


    }

    /**
     * Only defers to the superclass. The list and paging state survive configuration changes
     * through setRetainInstance instead.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Builds a new adapter on the current mBenefitsCouncilItems, so callers must replace that list
     * before calling. Each call also replaces the decoration and the scroll listener.
     */
    public void setupRecyclerView(RecyclerView.LayoutManager mLayoutManager) {
        // The removal loop and clearOnScrollListeners keep repeated calls from stacking dividers
        // or attaching several listeners that would each trigger a load per scroll.
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        while (mRecyclerView.getItemDecorationCount() > 0) {
            mRecyclerView.removeItemDecorationAt(0);
        }
        mRecyclerView.addItemDecoration(new SimpleDividerItemDecoration(getActivity()));
        mBenefitsCouncilAdapter = new BenefitsCouncilAdapter(mContext, mBenefitsCouncilItems);
        mRecyclerView.setAdapter(mBenefitsCouncilAdapter);
        mRecyclerView.clearOnScrollListeners();
        mRecyclerView.addOnScrollListener(
                new EndlessRecyclerViewScrollListener(mLayoutManager) {
                    @Override
                    public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                        // Offset moves before the request so the request asks for the next block.
                        // The first page is at 0, the first scroll load asks from 25 and the next
                        // from 50.
                        offset = offset + 25;
                        loadmore = true;
                        // reqType records which request last succeeded, so scrolling pages through
                        // the same list. Value 1 is the unfiltered list, 2 the year filter and 3
                        // the year-and-month filter.
                        switch (reqType) {
                            case 1:
                                getBenefitscouncils(loadmore);
                                break;
                            case 2:
                                getBenefitscouncilsFilteredYears(loadmore, selectedYear);
                                break;
                            case 3:
                                getBenefitscouncilsFiltered(loadmore, selectedYear, selectedMonth);
                                break;
                        }
                    }
                });
    }


    /**
     * Loads one page of the unfiltered list from the current offset. The parameter is copied into
     * the field because the callback reads the field, not the parameter, when it decides which
     * progress bar to hide. Besides the offset, the request sends the stored user id, the number
     * 25 and the stored language.
     */
    private void getBenefitscouncils(Boolean loadmore) {
        this.loadmore = loadmore;

        if (loadmore) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            loadingimage.setVisibility(View.VISIBLE);
        }
        // Earlier error text and the retry button are hidden while the request runs.
        noData.setVisibility(View.GONE);
        tryagainbtn.setVisibility(View.GONE);
        ApiInterface apiService = ApiClient.getClientOracle().create(ApiInterface.class);
        Call<BenefitscouncilsResponse> call =
                apiService.getBenefitscouncils(PrefManager.getUserId(getActivity()), 25, offset, PrefManager.readLanguage(getActivity()));

        call.enqueue(new Callback<BenefitscouncilsResponse>() {
            @Override
            public void onResponse(@NonNull Call<BenefitscouncilsResponse> call, @NonNull Response<BenefitscouncilsResponse> response) {

                // The token check runs on every response, successful or not, with the server
                // message when the body has one and null otherwise.
                if (response.body() != null && (response.body().getMessage() != null)) {
                    new Utils().checkTokenValidation(response.code(), response.body().getMessage());
                } else {
                    new Utils().checkTokenValidation(response.code(), null);
                }

                if (BenefitsCouncilFragment.this.loadmore) {
                    progressBar.setVisibility(View.INVISIBLE);
                } else {
                    loadingimage.setVisibility(View.INVISIBLE);
                }

                // A null body, status or data list throws inside the try below and ends in the
                // catch, which shows the API error text.
                BenefitscouncilsResponse benefitscouncilsResponse = response.body();
                if (response.isSuccessful()) {
                    try {
                        if (benefitscouncilsResponse.getStatus().equals("success")) {
                            if (benefitscouncilsResponse.getData().size() > 0) {
                                for (int i = 0; i < benefitscouncilsResponse.getData().size(); i++) {
                                    mBenefitsCouncilItem = new BenefitsCouncilItem();
                                    mBenefitsCouncilItem.setSession_value(benefitscouncilsResponse.getData().get(i).getSession_value());
                                    mBenefitsCouncilItem.setName(benefitscouncilsResponse.getData().get(i).getName());
                                    mBenefitsCouncilItem.setSession_type(benefitscouncilsResponse.getData().get(i).getSession_type());
                                    mBenefitsCouncilItem.setStatus(benefitscouncilsResponse.getData().get(i).getStatus());
                                    mBenefitsCouncilItem.setYear_code(benefitscouncilsResponse.getData().get(i).getYear_code());
                                    mBenefitsCouncilItems.add(mBenefitsCouncilItem);
                                }
                            } else {
                                // An empty first page shows the empty-state message. An empty
                                // later page just means the end of the list and changes nothing on
                                // screen.
                                if (offset == 0) {
                                    noData.setVisibility(View.VISIBLE);
                                    noData.setText(R.string.apiError);
                                }
                            }
                            // reqType changes only in this success branch, so a request that fails
                            // or returns a non-success status leaves scrolling tied to the
                            // previous request type.
                            reqType = 1;
                            // The new rows sit at the end of the list. If the list held 25 rows
                            // and this page brought 10, it now holds 35, so rows 25 to 34 are
                            // reported. An empty page reports a count of 0.
                            mBenefitsCouncilAdapter.notifyItemRangeInserted(mBenefitsCouncilItems.size() - benefitscouncilsResponse.getData().size(), benefitscouncilsResponse.getData().size());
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
            public void onFailure(@NonNull Call<BenefitscouncilsResponse> call, @NonNull Throwable t) {
                t.printStackTrace();

                if (BenefitsCouncilFragment.this.loadmore) {
                    progressBar.setVisibility(View.INVISIBLE);
                } else {
                    loadingimage.setVisibility(View.INVISIBLE);
                }
                noData.setVisibility(View.VISIBLE);
                tryagainbtn.setVisibility(View.VISIBLE);
                noData.setText(R.string.connectionerror);
            }
        });


    }


    /**
     * Same flow as the unfiltered load, but filtered by year and month index. On success, later
     * pages use the year-and-month filter.
     */
    private void getBenefitscouncilsFiltered(Boolean loadmore, String year, int month) {
        // Pages 25 rows at a time like the unfiltered load. The month argument is the index from
        // monthsArray, so 1 to 12 here.
        this.loadmore = loadmore;

        if (loadmore) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            loadingimage.setVisibility(View.VISIBLE);
        }
        noData.setVisibility(View.GONE);
        tryagainbtn.setVisibility(View.GONE);
        ApiInterface apiService = ApiClient.getClientOracle().create(ApiInterface.class);
        Call<BenefitscouncilsResponse> call =
                apiService.getBenefitscouncilsFiltered(PrefManager.getUserId(getActivity()), year, month, 25, offset, PrefManager.readLanguage(getActivity()));

        call.enqueue(new Callback<BenefitscouncilsResponse>() {
            @Override
            public void onResponse(@NonNull Call<BenefitscouncilsResponse> call, @NonNull Response<BenefitscouncilsResponse> response) {

                if (response.body() != null && (response.body().getMessage() != null)) {
                    new Utils().checkTokenValidation(response.code(), response.body().getMessage());
                } else {
                    new Utils().checkTokenValidation(response.code(), null);
                }

                if (BenefitsCouncilFragment.this.loadmore) {
                    progressBar.setVisibility(View.INVISIBLE);
                } else {
                    loadingimage.setVisibility(View.INVISIBLE);
                }

                BenefitscouncilsResponse benefitscouncilsResponse = response.body();
                if (response.isSuccessful()) {
                    try {
                        if (benefitscouncilsResponse.getStatus().equals("success")) {
                            if (benefitscouncilsResponse.getData().size() > 0) {
                                for (int i = 0; i < benefitscouncilsResponse.getData().size(); i++) {
                                    mBenefitsCouncilItem = new BenefitsCouncilItem();
                                    mBenefitsCouncilItem.setSession_value(benefitscouncilsResponse.getData().get(i).getSession_value());
                                    mBenefitsCouncilItem.setName(benefitscouncilsResponse.getData().get(i).getName());
                                    mBenefitsCouncilItem.setSession_type(benefitscouncilsResponse.getData().get(i).getSession_type());
                                    mBenefitsCouncilItem.setStatus(benefitscouncilsResponse.getData().get(i).getStatus());
                                    mBenefitsCouncilItem.setYear_code(benefitscouncilsResponse.getData().get(i).getYear_code());
                                    mBenefitsCouncilItems.add(mBenefitsCouncilItem);
                                }
                            } else {
                                if (offset == 0) {
                                    noData.setVisibility(View.VISIBLE);
                                    noData.setText(R.string.apiError);
                                }
                            }
                            // Later scroll loads repeat this request with the current selectedYear
                            // and selectedMonth.
                            reqType = 3;
                            mBenefitsCouncilAdapter.notifyItemRangeInserted(mBenefitsCouncilItems.size() - benefitscouncilsResponse.getData().size(), benefitscouncilsResponse.getData().size());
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
            public void onFailure(@NonNull Call<BenefitscouncilsResponse> call, @NonNull Throwable t) {
                t.printStackTrace();

                if (BenefitsCouncilFragment.this.loadmore) {
                    progressBar.setVisibility(View.INVISIBLE);
                } else {
                    loadingimage.setVisibility(View.INVISIBLE);
                }
                noData.setVisibility(View.VISIBLE);
                tryagainbtn.setVisibility(View.VISIBLE);
                noData.setText(R.string.connectionerror);
            }
        });


    }

    /**
     * Pages the list for one year only, from the current offset. It has the same progress,
     * token-check and error handling as the unfiltered load, and on success it sets reqType to 2
     * so scrolling stays within the year.
     */
    private void getBenefitscouncilsFilteredYears(Boolean loadmore, String year) {
        this.loadmore = loadmore;

        if (loadmore) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            loadingimage.setVisibility(View.VISIBLE);
        }
        noData.setVisibility(View.GONE);
        tryagainbtn.setVisibility(View.GONE);
        ApiInterface apiService = ApiClient.getClientOracle().create(ApiInterface.class);
        Call<BenefitscouncilsResponse> call =
                apiService.getBenefitscouncilsFilteredYear(PrefManager.getUserId(getActivity()), year, 25, offset, PrefManager.readLanguage(getActivity()));

        call.enqueue(new Callback<BenefitscouncilsResponse>() {
            @Override
            public void onResponse(@NonNull Call<BenefitscouncilsResponse> call, @NonNull Response<BenefitscouncilsResponse> response) {

                if (response.body() != null && (response.body().getMessage() != null)) {
                    new Utils().checkTokenValidation(response.code(), response.body().getMessage());
                } else {
                    new Utils().checkTokenValidation(response.code(), null);
                }

                if (BenefitsCouncilFragment.this.loadmore) {
                    progressBar.setVisibility(View.INVISIBLE);
                } else {
                    loadingimage.setVisibility(View.INVISIBLE);
                }

                BenefitscouncilsResponse benefitscouncilsResponse = response.body();
                if (response.isSuccessful()) {
                    try {
                        if (benefitscouncilsResponse.getStatus().equals("success")) {
                            if (benefitscouncilsResponse.getData().size() > 0) {
                                for (int i = 0; i < benefitscouncilsResponse.getData().size(); i++) {
                                    mBenefitsCouncilItem = new BenefitsCouncilItem();
                                    mBenefitsCouncilItem.setSession_value(benefitscouncilsResponse.getData().get(i).getSession_value());
                                    mBenefitsCouncilItem.setName(benefitscouncilsResponse.getData().get(i).getName());
                                    mBenefitsCouncilItem.setSession_type(benefitscouncilsResponse.getData().get(i).getSession_type());
                                    mBenefitsCouncilItem.setStatus(benefitscouncilsResponse.getData().get(i).getStatus());
                                    mBenefitsCouncilItem.setYear_code(benefitscouncilsResponse.getData().get(i).getYear_code());
                                    mBenefitsCouncilItems.add(mBenefitsCouncilItem);
                                }
                            } else {
                                // As in the other loads, only an empty first page counts as no
                                // data.
                                if (offset == 0) {
                                    noData.setVisibility(View.VISIBLE);
                                    noData.setText(R.string.apiError);
                                }
                            }
                            reqType = 2;
                            mBenefitsCouncilAdapter.notifyItemRangeInserted(mBenefitsCouncilItems.size() - benefitscouncilsResponse.getData().size(), benefitscouncilsResponse.getData().size());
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
            public void onFailure(@NonNull Call<BenefitscouncilsResponse> call, @NonNull Throwable t) {
                t.printStackTrace();

                if (BenefitsCouncilFragment.this.loadmore) {
                    progressBar.setVisibility(View.INVISIBLE);
                } else {
                    loadingimage.setVisibility(View.INVISIBLE);
                }
                noData.setVisibility(View.VISIBLE);
                tryagainbtn.setVisibility(View.VISIBLE);
                noData.setText(R.string.connectionerror);
            }
        });


    }

    /**
     * Fetches the years that have sessions for the user and opens the filter dialog when at least
     * one comes back. It is triggered by the filter menu item.
     */
    private void getYears() {
        noData.setVisibility(View.GONE);
        loadingimage.setVisibility(View.VISIBLE);
        ApiInterface apiService = ApiClient.getClientOracle().create(ApiInterface.class);
        Call<BenefitsYearsResponse> call =
                apiService.getBenefitscouncilsYears(PrefManager.getUserId(getActivity()));

        call.enqueue(new Callback<BenefitsYearsResponse>() {
            @Override
            public void onResponse(@NonNull Call<BenefitsYearsResponse> call, @NonNull Response<BenefitsYearsResponse> response) {

                if (response.body() != null && (response.body().getMessage() != null)) {
                    new Utils().checkTokenValidation(response.code(), response.body().getMessage());
                } else {
                    new Utils().checkTokenValidation(response.code(), null);
                }

                BenefitsYearsResponse benefitscouncilsResponse = response.body();
                // The spinner is hidden first. If the fragment is no longer attached there is no
                // activity to read resources from or show dialogs on, so the callback stops there.
                loadingimage.setVisibility(View.GONE);
                if (getActivity() == null) {
                    return;
                }
                if (response.isSuccessful()) {
                    try {
                        if (benefitscouncilsResponse.getStatus().equals("success")) {
                            if (benefitscouncilsResponse.getData().size() > 0) {
                                yearsArray = new ArrayList<>();
                                for (int i = 0; i < benefitscouncilsResponse.getData().size(); i++) {
                                    // Each year code is stored as text so it can be compared with
                                    // selectedYear and searched by substring in the picker.
                                    yearsArray.add(String.valueOf(benefitscouncilsResponse.getData().get(i).getYearCode()));
                                }

                                // Passing through a HashSet removes repeated codes, so [1440,
                                // 1441, 1440] becomes two entries. A HashSet keeps no order, so
                                // after this step the order of yearsArray is not the server's
                                // order.
                                Set<String> listWithoutDuplicates = new HashSet<>();
                                listWithoutDuplicates.addAll(yearsArray);
                                yearsArray.clear();
                                yearsArray.addAll(listWithoutDuplicates);
                                // yearsArray is rebuilt before each call to showInputDialog, which
                                // then puts "all" at its front. The picker therefore lists "all"
                                // exactly once.
                                showInputDialog(getActivity());
                            } else {
                                Toast.makeText(getContext(), getActivity().getResources().getString(R.string.no_data_available), Toast.LENGTH_SHORT).show();
                                // noData only appears when no rows are listed, so the list stays
                                // visible if rows are already shown.
                                if (mBenefitsCouncilItems.isEmpty()) {
                                    noData.setVisibility(View.VISIBLE);
                                }
                            }
                        } else {
                            Toast.makeText(getContext(), getActivity().getResources().getString(R.string.no_data_available), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(getContext(), getActivity().getResources().getString(R.string.no_data_available), Toast.LENGTH_SHORT).show();
                    }

                } else {
                    Toast.makeText(getContext(), getActivity().getResources().getString(R.string.no_data_available), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<BenefitsYearsResponse> call, @NonNull Throwable t) {
                t.printStackTrace();

                // Unlike the list loads, a failure here reports only through a toast and leaves
                // the list and retry button as they are.
                loadingimage.setVisibility(View.INVISIBLE);
                if (getActivity() == null) {
                    return;
                }
                Toast.makeText(getContext(), getActivity().getResources().getString(R.string.connectionerror), Toast.LENGTH_SHORT).show();
            }
        });


    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Adds the menu entries handled in onOptionsItemSelected, including the "all" and filter
        // actions.
        inflater.inflate(R.menu.uqu_society_menu, menu);
        menu.findItem(R.id.action_filter);
        super.onCreateOptionsMenu(menu, inflater);

    }

    /**
     * When the unfiltered list is still empty, every menu item is consumed and does nothing. That
     * covers both before the first page arrives and when the user has no rows. Once something is
     * listed, or a filter request has succeeded, the actions work.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (mBenefitsCouncilAdapter.getItemCount() == 0 && reqType == 1) {
            return true;
        }

        switch (item.getItemId()) {
            // Goes back to the unfiltered list from offset 0, with the same reset steps as
            // pull-to-refresh. selectedYear and selectedMonth are not cleared, so the next filter
            // dialog still shows the last choice.
            case R.id.action_all:
                mRecyclerView.removeAllViewsInLayout();
                mBenefitsCouncilAdapter.notifyDataSetChanged();
                loadmore = false;
                mBenefitsCouncilItems = new ArrayList<>();
                RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
                setupRecyclerView(mLayoutManager);
                offset = 0;
                if (Utils.isNetworkConnected()) {
                    getBenefitscouncils(loadmore);
                } else {
                    noData.setVisibility(View.VISIBLE);
                    tryagainbtn.setVisibility(View.VISIBLE);
                    noData.setText(R.string.connectionerror);
                }
                mSwipeRefreshLayout.setRefreshing(false);
                return true;
            case R.id.action_filter:
                // This only starts the years request. The dialog opens in its callback once years
                // arrive.
                getYears();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Builds the main filter dialog around the static yearsArray and monthsArray. It opens a
     * nested picker for each, and the Filter button resets the list and sends the request that
     * matches the selection. It needs yearsArray already filled, which getYears does before
     * calling it.
     */
    protected void showInputDialog(Context context) {
        final Dialog dialog;
        dialog = new Dialog(context);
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
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        yearsFilter = dialog.findViewById(R.id.years_filter);
        monthsFilter = dialog.findViewById(R.id.month_filter);
        Button filter = dialog.findViewById(R.id.filter);
        // The month row starts hidden. onYearSelected only enables or disables it and never
        // changes its visibility.
        monthsFilter.setVisibility(View.GONE);
        year = dialog.findViewById(R.id.years_txt);
        // The year label is only overwritten for a real year. With "all" selected, the layout's
        // own text stays.
        if (!selectedYear.equals(getActivity().getResources().getString(R.string.all))) {
            year.setText(selectedYear);
        }
        month = dialog.findViewById(R.id.month_txt);
        // "all" goes in front of the fetched years, so choosing it in the picker takes
        // onYearSelected into its reset branch.
        yearsArray.add(0, getActivity().getResources().getString(R.string.all));
        // Index 0 is "all" and index i holds month i, so the index that onMonthSelected stores is
        // the month number itself.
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

        // Each tap builds a new picker dialog and a new adapter over monthsArray. The static
        // monthsFilterAdapter then points at the newest one, which is the adapter filterMonthes
        // updates.
        monthsFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                monthsDialog = new Dialog(context);
                monthsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

                Window window = monthsDialog.getWindow();
                window.setGravity(Gravity.CENTER);
                window.setBackgroundDrawableResource(android.R.color.transparent);
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

                monthsDialog.setContentView(R.layout.filter_popup_layout);
                RelativeLayout filter_view = monthsDialog.findViewById(R.id.filter_view);

                // Tapping the surrounding area closes the picker without changing the selection.
                filter_view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        monthsDialog.dismiss();
                    }
                });


                RecyclerView item_list = monthsDialog.findViewById(R.id.item_list);
                EditText search_box = monthsDialog.findViewById(R.id.search_box);
                item_list.setHasFixedSize(true);
                RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
                item_list.setLayoutManager(layoutManager);

                monthsFilterAdapter = new BenefitsCouncilMonthsFilterAdapter(monthsArray);
                item_list.addItemDecoration(new SimpleDividerItemDecoration(getActivity()));
                item_list.setAdapter(monthsFilterAdapter);

                search_box.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        // Filtering runs after every edit of the search box, so clearing it brings
                        // back the full list.
                        filterMonthes(editable.toString());
                    }
                });


                monthsDialog.show();
            }
        });

        // Works like the month picker, but over yearsArray and the years adapter.
        yearsFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                yearsDialog = new Dialog(context);
                yearsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

                Window window = yearsDialog.getWindow();
                window.setGravity(Gravity.CENTER);
                window.setBackgroundDrawableResource(android.R.color.transparent);
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

                yearsDialog.setContentView(R.layout.filter_popup_layout);
                RelativeLayout filter_view = yearsDialog.findViewById(R.id.filter_view);

                filter_view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        yearsDialog.dismiss();
                    }
                });


                RecyclerView item_list = yearsDialog.findViewById(R.id.item_list);
                EditText search_box = yearsDialog.findViewById(R.id.search_box);
                item_list.setHasFixedSize(true);
                RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
                item_list.setLayoutManager(layoutManager);

                yearsFilterAdapter = new BenefitsCouncilYearsFilterAdapter(yearsArray);
                item_list.addItemDecoration(new SimpleDividerItemDecoration(getActivity()));
                item_list.setAdapter(yearsFilterAdapter);

                search_box.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        filterYears(editable.toString());
                    }
                });


                yearsDialog.show();
            }
        });

        filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss does not fire the cancel listener, so the choices made in the dialog are
                // kept, not rolled back.
                dialog.dismiss();
                mRecyclerView.removeAllViewsInLayout();
                mBenefitsCouncilAdapter.notifyDataSetChanged();
                loadmore = false;
                mBenefitsCouncilItems = new ArrayList<>();
                RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
                // setupRecyclerView is run again here. Each call replaces the divider decoration
                // and scroll listener already on the RecyclerView.
                setupRecyclerView(mLayoutManager);
                offset = 0;
                // The request is chosen from the selection. "all" with month 0 loads the
                // unfiltered list, and a year with month 0 filters by year. Any non-zero month
                // goes to the year-and-month request. Unlike refresh and the "all" action, this
                // path sends the request without checking the connection first.
                if (selectedYear.equals(getActivity().getResources().getString(R.string.all)) && selectedMonth == 0) {
                    getBenefitscouncils(loadmore);
                } else if (!selectedYear.equals(getActivity().getResources().getString(R.string.all)) && selectedMonth == 0) {
                    getBenefitscouncilsFilteredYears(loadmore, selectedYear);
                } else {
                    getBenefitscouncilsFiltered(loadmore, selectedYear, selectedMonth);
                }

            }
        });

        dialog.show();

    }
}
