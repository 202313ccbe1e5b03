/*
 * Shows benefits-mandates records for the user id kept in PrefManager as a paged, endlessly
 * scrolling list, and lets the user narrow it by year, or by year and month, through dialogs.
 * Three request methods each ask the server for 25 rows at the current offset, append them to one
 * shared list and tell the adapter which range was inserted. The scroll listener then advances the
 * offset and repeats whichever query last succeeded, as recorded in reqType. Swipe refresh, the
 * menu and the filter button each reset the list, adapter and offset before fetching from zero.
 * The chosen filter lives in static fields that the dialogs and the static selection methods read
 * and write, and getYears must fill the year list before showInputDialog runs.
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
import uqu.edu.sa.APIHandler.ResponseOracle.BenefitsmandatesResponse;
import uqu.edu.sa.Model.BenefitsMandatesItem;
import uqu.edu.sa.R;
import uqu.edu.sa.adapters.BenefitsMandatesAdapter;
import uqu.edu.sa.adapters.BenefitsMandatesMonthsFilterAdapter;
import uqu.edu.sa.adapters.BenefitsMandatesYearsFilterAdapter;
import uqu.edu.sa.utils.EndlessRecyclerViewScrollListener;
import uqu.edu.sa.utils.PrefManager;
import uqu.edu.sa.utils.SimpleDividerItemDecoration;
import uqu.edu.sa.utils.Utils;

/**
 * Fragment that owns the list state (items, offset, reqType, loadmore) across requests; because
 * onCreate retains the instance, that state survives configuration changes while the views are
 * rebuilt.
 */
public class BenefitsMandatesFragment extends Fragment {

    /**
     * Static, so the static selection methods can reach resources; it is set in onCreateView and
     * then holds the hosting activity.
     */
    private static Context mContext;

    /**
     * Rebuilt by every setupRecyclerView call around the current item list, so it must be
     * recreated whenever that list object is replaced.
     */
    private BenefitsMandatesAdapter mBenefitsMadatesAdapter;
    /**
     * Scratch reference: each parsed server row gets a fresh object assigned here before it is
     * appended, so the list never holds the same object twice.
     */
    private BenefitsMandatesItem mBenefitsMadatesItem;

    /**
     * Backing list shared with the adapter; the response handlers append to it in place, while
     * refresh, the "all" menu item and the filter button replace it with a new empty list.
     */
    ArrayList<BenefitsMandatesItem> mBenefitsMadatesItems = new ArrayList<>();

    /**
     * Status text shared by every request path, used both for "no data" and for connection errors.
     */
    private TextView noData;
    /**
     * Shown only on connection failures; a click recreates this fragment's view.
     */
    private Button tryagainbtn;
    /**
     * Full-screen spinner used for the first page of a query and while years load; bound by
     * ButterKnife in onCreateView.
     */
    @BindView(R.id.loadingimage)
    ProgressBar loadingimage;
    /**
     * Footer spinner used while a further page loads, that is, when loadmore is true.
     */
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    /**
     * True while the request in flight is a scroll page and not a first page; the callbacks read
     * this field, not their argument, to choose which spinner to hide.
     */
    Boolean loadmore = false;
    /**
     * Row offset sent to the server; it starts at 0 and grows by the page size of 25, so the third
     * page is requested with offset 50.
     */
    private int offset = 0;
    /**
     * Remembers which query the last successful page came from, so scrolling loads the next page
     * of that same query. 1 means unfiltered, 2 means year-filtered and 3 means year-and-month
     * filtered.
     */
    private int reqType = 1;

    RecyclerView mRecyclerView;
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Static views taken from the current filter dialog; each showInputDialog call points them at
     * its own dialog's views.
     */
    public static RelativeLayout yearsFilter, monthsFilter;
    public static TextView year, month;
    /**
     * yearsArray is filled by getYears and gets the "all" label put at index 0 in showInputDialog;
     * monthsArray is rebuilt there as "all" followed by "1" to "12".
     */
    private static ArrayList<String> yearsArray, monthsArray;
    /**
     * Created anew each time a years or months picker opens, so the filter methods below act on
     * the picker currently shown.
     */
    private static BenefitsMandatesYearsFilterAdapter yearsFilterAdapter;
    private static BenefitsMandatesMonthsFilterAdapter monthsFilterAdapter;
    /**
     * Picker dialogs, kept static so code outside their click handlers can close them.
     */
    public static Dialog yearsDialog, monthsDialog;
    /**
     * Holds the "all" label (set in onCreate) or one entry of yearsArray; compared against "all"
     * to choose which query to run.
     */
    private static String selectedYear = "";
    /**
     * Index into monthsArray, where 0 is "all" and 1 to 12 match the month strings, so the index
     * is the month number sent to the server.
     */
    private static int selectedMonth;


    public static RecyclerViewFragment newInstance() {
        return new RecyclerViewFragment();
    }

    /**
     * Case-insensitive substring match over the full month list, pushed to the months picker
     * adapter; empty text matches every entry, and "1" matches "1", "10", "11" and "12".
     */
    private static void filterMonthes(String text) {

        ArrayList<String> filteredList = new ArrayList<>();
        for (String item : monthsArray) {
            if (item.toLowerCase().contains(text.toLowerCase())) {
                filteredList.add(item);
            }
        }
        monthsFilterAdapter.filterList(filteredList);

    }

    /**
     * Stores the index of the matching month string; since index equals the month's number, "7"
     * sets selectedMonth to 7. With no match the previous value stays; the comparison ignores
     * case.
     */
    public static void onMonthSelected(String monthString) {
        for (int i = 0; i < monthsArray.size(); i++) {
            if (monthsArray.get(i).equalsIgnoreCase(monthString)) {
                selectedMonth = i;
            }
        }
    }

    /**
     * Same substring filtering as filterMonthes, applied to the full year list and pushed to the
     * years picker adapter.
     */
    private static void filterYears(String text) {

        ArrayList<String> filteredList = new ArrayList<>();
        for (String item : yearsArray) {
            if (item.toLowerCase().contains(text.toLowerCase())) {
                filteredList.add(item);
            }
        }
        yearsFilterAdapter.filterList(filteredList);

    }

    /**
     * Stores the matching yearsArray entry, leaving selectedYear unchanged when nothing matches.
     */
    public static void onYearSelected(String yearString) {
        for (int i = 0; i < yearsArray.size(); i++) {
            if (yearsArray.get(i).equalsIgnoreCase(yearString)) {
                selectedYear = yearsArray.get(i);
            }
        }
        // Choosing "all" years also clears any month choice back to index 0 and shows "all" for
        // the month, so the filter button then falls into the unfiltered branch; any other year
        // enables the month picker.
        if (!yearString.equals(mContext.getResources().getString(R.string.all))) {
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
        // Retaining the instance keeps mBenefitsMadatesItems and offset across configuration
        // changes, which is what lets onViewCreated skip refetching.
        setRetainInstance(true);
        setHasOptionsMenu(true);
        // Filters start at "all" years and month index 0 each time the fragment is created, which
        // makes the filter button's first branch the default.
        selectedMonth = 0;
        selectedYear = getActivity().getResources().getString(R.string.all);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        View rootView = inflater.inflate(R.layout.services_fragment, container, false);

        ButterKnife.bind(this, rootView);
        // Must be set before onViewCreated, since the layout manager and adapter are built with
        // mContext.
        mContext = getActivity();

        mRecyclerView = rootView.findViewById(R.id.recyclerView);
        mSwipeRefreshLayout = rootView.findViewById(R.id.swipeRefreshLayout);

        noData = rootView.findViewById(R.id.tv_no_data);
        tryagainbtn = rootView.findViewById(R.id.tryagainbtn);
        // Detaching and reattaching this fragment destroys and recreates its view, running
        // onCreateView and onViewCreated again, and with them the fetch or connection-error path.
        tryagainbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                androidx.fragment.app.FragmentTransaction ft = getFragmentManager().beginTransaction();
                ft.detach(BenefitsMandatesFragment.this).attach(BenefitsMandatesFragment.this).commit();
            }
        });

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A fresh layout manager is needed for every setup because the endless scroll listener is
        // built around the manager it receives.
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        setupRecyclerView(mLayoutManager);

        // Fetches only when the list holds no more rows than the offset: a new fragment has 0
        // items and offset 0, so it loads; after rotation with 50 items and offset 25 the kept
        // rows are shown again without a request.
        if (mBenefitsMadatesItems.size() > offset) {
            // The page at the current offset is already in the kept list, so nothing is fetched.
        } else if (Utils.isNetworkConnected()) {
            getBenefitsmandates(loadmore);
        } else {
            noData.setVisibility(View.VISIBLE);
            tryagainbtn.setVisibility(View.VISIBLE);
            noData.setText(R.string.connectionerror);
        }

        // Pull to refresh always reloads the unfiltered query from offset 0, whatever filter was
        // last applied.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshItems();
            }

            // Order matters here: the new empty list must exist before setupRecyclerView so the
            // new adapter wraps it, and offset must be back at 0 before the fetch reads it.
            void refreshItems() {
                mRecyclerView.removeAllViewsInLayout();
                mBenefitsMadatesAdapter.notifyDataSetChanged();
                loadmore = false;
                mBenefitsMadatesItems = new ArrayList<>();
                RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
                setupRecyclerView(mLayoutManager);
                offset = 0;
                if (Utils.isNetworkConnected()) {
                    getBenefitsmandates(loadmore);
                } else {
                    noData.setVisibility(View.VISIBLE);
                    tryagainbtn.setVisibility(View.VISIBLE);
                    noData.setText(R.string.connectionerror);
                }
                // The fetch is asynchronous, so this stops the pull animation at once; the
                // loadingimage spinner shows progress instead.
                onItemsLoadComplete();
            }

            void onItemsLoadComplete() {
                // Stop refresh animation
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Idempotent setup that can run many times on the same RecyclerView. Old dividers and scroll
     * listeners are removed first, so repeated calls neither stack dividers nor leave an earlier
     * endless listener firing extra page loads.
     */
    public void setupRecyclerView(RecyclerView.LayoutManager mLayoutManager) {
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        while (mRecyclerView.getItemDecorationCount() > 0) {
            mRecyclerView.removeItemDecorationAt(0);
        }
        mRecyclerView.clearOnScrollListeners();
        mRecyclerView.addItemDecoration(new SimpleDividerItemDecoration(getActivity()));
        // The adapter is given the current list object, so later appends to that same list show up
        // after the notify calls in the response handlers.
        mBenefitsMadatesAdapter = new BenefitsMandatesAdapter(mContext, mBenefitsMadatesItems);
        mRecyclerView.setAdapter(mBenefitsMadatesAdapter);
        mRecyclerView.addOnScrollListener(new EndlessRecyclerViewScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                offset += 25;
                loadmore = true;
                // Each reqType has its own branch here.
                switch (reqType) {
                    case 1:
                        getBenefitsmandates(loadmore);
                        break;
                    case 2:
                        getBenefitsmandatesFilteredYear(loadmore, selectedYear);
                        break;
                    case 3:
                        getBenefitsmandatesFiltered(loadmore, selectedYear, selectedMonth);
                        break;
                }
            }
        });
    }

    /**
     * First page or next page of the unfiltered query, depending on load. The response is checked
     * for token validity first, the matching spinner is hidden, and on a "success" status each row
     * is copied into a new item, appended, and announced as an inserted range; reqType becomes 1
     * so scrolling continues this query.
     */
    private void getBenefitsmandates(Boolean load) {
        loadmore = load;
        if (loadmore) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            loadingimage.setVisibility(View.VISIBLE);
        }

        // Any earlier error or retry state is cleared before the new request so it cannot linger
        // over fresh rows.
        noData.setVisibility(View.GONE);
        tryagainbtn.setVisibility(View.GONE);
        Call<BenefitsmandatesResponse> data = ApiClient.getClientOracle().create(ApiInterface.class)
                .getBenefitsmandates(PrefManager.getUserId(getActivity()), 25,offset, PrefManager.readLanguage(getActivity()));
        data.enqueue(new Callback<BenefitsmandatesResponse>() {
            @Override
            public void onResponse(Call<BenefitsmandatesResponse> call, Response<BenefitsmandatesResponse> response) {
                // The token check runs on every response, even failed ones, with the body's
                // message when there is one and null otherwise.
                if (response.body() != null && response.body().getMessage() != null) {
                    new Utils().checkTokenValidation(response.code(), response.body().getMessage());
                } else {
                    new Utils().checkTokenValidation(response.code(),null);
                }

                if (loadmore) {
                    progressBar.setVisibility(View.INVISIBLE);
                } else {
                    loadingimage.setVisibility(View.INVISIBLE);
                }

                BenefitsmandatesResponse yourData = response.body();
                // A successful HTTP status with a null body makes yourData.getStatus() throw,
                // which the catch below turns into the apiError message.
                if (response.isSuccessful()) {
                    try {
                        if (yourData.getStatus().equals("success")) {
                            if (yourData.getData().size() > 0) {
                                for (int i = 0; i < yourData.getData().size(); i++) {
                                    mBenefitsMadatesItem = new BenefitsMandatesItem();
                                    mBenefitsMadatesItem.setTotal_sum(yourData.getData().get(i).getTotal_sum());
                                    mBenefitsMadatesItem.setMandate_job(yourData.getData().get(i).getMandate_job());
                                    mBenefitsMadatesItem.setMandate_type(yourData.getData().get(i).getMandate_type());
                                    mBenefitsMadatesItem.setStatus(yourData.getData().get(i).getStatus());
                                    mBenefitsMadatesItem.setStart_date(yourData.getData().get(i).getStart_date());
                                    mBenefitsMadatesItems.add(mBenefitsMadatesItem);
                                }
                            } else {
                                // An empty page only counts as "no data" at offset 0; an empty
                                // later page just means the end of the list, so the rows already
                                // shown stay without a message.
                                if (offset == 0) {
                                    noData.setVisibility(View.VISIBLE);
                                    noData.setText(R.string.apiError);
                                }
                            }
                            reqType = 1;
                            // Insertion start is the new size minus the rows just added: with 25
                            // rows before and 25 received, size is 50, so rows 25 to 49 are
                            // announced. An empty page announces a range of zero.
                            mBenefitsMadatesAdapter.notifyItemRangeInserted(mBenefitsMadatesItems.size() - yourData.getData().size(), yourData.getData().size());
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
            public void onFailure(Call<BenefitsmandatesResponse> call, Throwable t) {
                // Transport failures, unlike server errors, also show the retry button.
                t.printStackTrace();
                noData.setVisibility(View.VISIBLE);
                tryagainbtn.setVisibility(View.VISIBLE);
                noData.setText(R.string.connectionerror);
                if (loadmore) { //if more load hide loading at footer
                    progressBar.setVisibility(View.INVISIBLE);
                } else {
                    loadingimage.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    /**
     * Year-and-month query with the same paging and display rules as getBenefitsmandates. It sets
     * reqType to 3 after a successful status.
     */
    private void getBenefitsmandatesFiltered(Boolean load, String year, int month) {
        loadmore = load;
        if (loadmore) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            loadingimage.setVisibility(View.VISIBLE);
        }

        noData.setVisibility(View.GONE);
        tryagainbtn.setVisibility(View.GONE);
        Call<BenefitsmandatesResponse> data = ApiClient.getClientOracle().create(ApiInterface.class)
                .getBenefitsmandatesFiltered(PrefManager.getUserId(getActivity()),year, month, 25,offset, PrefManager.readLanguage(getActivity()));
        data.enqueue(new Callback<BenefitsmandatesResponse>() {
            @Override
            public void onResponse(Call<BenefitsmandatesResponse> call, Response<BenefitsmandatesResponse> response) {
                if (response.body() != null && response.body().getMessage() != null) {
                    new Utils().checkTokenValidation(response.code(), response.body().getMessage());
                } else {
                    new Utils().checkTokenValidation(response.code(),null);
                }

                if (loadmore) {
                    progressBar.setVisibility(View.INVISIBLE);
                } else {
                    loadingimage.setVisibility(View.INVISIBLE);
                }

                BenefitsmandatesResponse yourData = response.body();
                if (response.isSuccessful()) {
                    try {
                        if (yourData.getStatus().equals("success")) {
                            if (yourData.getData().size() > 0) {
                                for (int i = 0; i < yourData.getData().size(); i++) {
                                    mBenefitsMadatesItem = new BenefitsMandatesItem();
                                    mBenefitsMadatesItem.setTotal_sum(yourData.getData().get(i).getTotal_sum());
                                    mBenefitsMadatesItem.setMandate_job(yourData.getData().get(i).getMandate_job());
                                    mBenefitsMadatesItem.setMandate_type(yourData.getData().get(i).getMandate_type());
                                    mBenefitsMadatesItem.setStatus(yourData.getData().get(i).getStatus());
                                    mBenefitsMadatesItem.setStart_date(yourData.getData().get(i).getStart_date());
                                    mBenefitsMadatesItems.add(mBenefitsMadatesItem);
                                }
                            } else {
                                if (offset == 0) {
                                    noData.setVisibility(View.VISIBLE);
                                    noData.setText(R.string.apiError);
                                }
                            }
                            reqType = 3;
                            mBenefitsMadatesAdapter.notifyItemRangeInserted(mBenefitsMadatesItems.size() - yourData.getData().size(), yourData.getData().size());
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
            public void onFailure(Call<BenefitsmandatesResponse> call, Throwable t) {
                t.printStackTrace();
                noData.setVisibility(View.VISIBLE);
                tryagainbtn.setVisibility(View.VISIBLE);
                noData.setText(R.string.connectionerror);
                if (loadmore) { //if more load hide loading at footer
                    progressBar.setVisibility(View.INVISIBLE);
                } else {
                    loadingimage.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    /**
     * Year-only query, with the same paging, spinner and error rules as getBenefitsmandates; after
     * a "success" status reqType becomes 2, so scrolling keeps loading this year.
     */
    private void getBenefitsmandatesFilteredYear(Boolean load, String year) {
        loadmore = load;
        if (loadmore) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            loadingimage.setVisibility(View.VISIBLE);
        }

        noData.setVisibility(View.GONE);
        tryagainbtn.setVisibility(View.GONE);
        Call<BenefitsmandatesResponse> data = ApiClient.getClientOracle().create(ApiInterface.class)
                .getBenefitsmandatesFilteredYear(PrefManager.getUserId(getActivity()),year, 25,offset, PrefManager.readLanguage(getActivity()));
        data.enqueue(new Callback<BenefitsmandatesResponse>() {
            @Override
            public void onResponse(Call<BenefitsmandatesResponse> call, Response<BenefitsmandatesResponse> response) {
                if (response.body() != null && response.body().getMessage() != null) {
                    new Utils().checkTokenValidation(response.code(), response.body().getMessage());
                } else {
                    new Utils().checkTokenValidation(response.code(),null);
                }

                if (loadmore) {
                    progressBar.setVisibility(View.INVISIBLE);
                } else {
                    loadingimage.setVisibility(View.INVISIBLE);
                }

                BenefitsmandatesResponse yourData = response.body();
                if (response.isSuccessful()) {
                    try {
                        if (yourData.getStatus().equals("success")) {
                            if (yourData.getData().size() > 0) {
                                for (int i = 0; i < yourData.getData().size(); i++) {
                                    mBenefitsMadatesItem = new BenefitsMandatesItem();
                                    mBenefitsMadatesItem.setTotal_sum(yourData.getData().get(i).getTotal_sum());
                                    mBenefitsMadatesItem.setMandate_job(yourData.getData().get(i).getMandate_job());
                                    mBenefitsMadatesItem.setMandate_type(yourData.getData().get(i).getMandate_type());
                                    mBenefitsMadatesItem.setStatus(yourData.getData().get(i).getStatus());
                                    mBenefitsMadatesItem.setStart_date(yourData.getData().get(i).getStart_date());
                                    mBenefitsMadatesItems.add(mBenefitsMadatesItem);
                                }
                            } else {
                                if (offset == 0) {
                                    noData.setVisibility(View.VISIBLE);
                                    noData.setText(R.string.apiError);
                                }
                            }
                            // Set before the notify call so the next onLoadMore, even after an
                            // empty page, repeats the year query.
                            reqType = 2;
                            mBenefitsMadatesAdapter.notifyItemRangeInserted(mBenefitsMadatesItems.size() - yourData.getData().size(), yourData.getData().size());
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
            public void onFailure(Call<BenefitsmandatesResponse> call, Throwable t) {
                t.printStackTrace();
                noData.setVisibility(View.VISIBLE);
                tryagainbtn.setVisibility(View.VISIBLE);
                noData.setText(R.string.connectionerror);
                if (loadmore) { //if more load hide loading at footer
                    progressBar.setVisibility(View.INVISIBLE);
                } else {
                    loadingimage.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    /**
     * Loads the years the user has records for and opens the filter dialog only when at least one
     * year comes back; every other outcome ends in a short "no data" or connection toast.
     */
    private void getYears() {
        noData.setVisibility(View.GONE);
        loadingimage.setVisibility(View.VISIBLE);
        Call<BenefitsYearsResponse> data = ApiClient.getClientOracle().create(ApiInterface.class)
                .getBenefitsmandatesYears(PrefManager.getUserId(getActivity()));
        data.enqueue(new Callback<BenefitsYearsResponse>() {
            @Override
            public void onResponse(Call<BenefitsYearsResponse> call, Response<BenefitsYearsResponse> response) {

                if (response.body() != null && response.body().getMessage() != null) {
                    new Utils().checkTokenValidation(response.code(), response.body().getMessage());
                } else {
                    new Utils().checkTokenValidation(response.code(),null);
                }

                BenefitsYearsResponse yourData = response.body();
                loadingimage.setVisibility(View.GONE);
                // The spinner is hidden first, but everything after this needs an attached
                // activity for resources, toasts and the dialog, so a response that arrives after
                // detaching stops here.
                if (getActivity() == null) {
                    return;
                }
                if (response.isSuccessful()) {
                    try {
                        if (yourData.getStatus().equals("success")) {
                            if (yourData.getData().size() > 0) {
                                yearsArray = new ArrayList<>();
                                for (int i = 0; i < yourData.getData().size(); i++) {
                                    // Year codes are turned into strings so they can be matched
                                    // against picker text and sent back as the year parameter.
                                    yearsArray.add(String.valueOf(yourData.getData().get(i).getYearCode()));
                                }
                                // Passing through a HashSet drops duplicate year codes; the list
                                // order then follows HashSet iteration, not the server's order.
                                Set<String> uniqueList = new HashSet<>();
                                uniqueList.addAll(yearsArray);
                                yearsArray.clear();
                                yearsArray.addAll(uniqueList);

                                showInputDialog(getActivity());

                            } else {
                                Toast.makeText(getContext(), getActivity().getResources().getString(R.string.no_data_available), Toast.LENGTH_SHORT).show();
                                // The status text is raised only when no rows are on screen, so an
                                // existing list is not covered by the message.
                                if (mBenefitsMadatesItems.isEmpty()) {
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
            public void onFailure(Call<BenefitsYearsResponse> call, Throwable t) {
                t.printStackTrace();
                loadingimage.setVisibility(View.INVISIBLE);
                // Same detachment guard as in onResponse, so the toast is only made while an
                // activity is attached.
                if (getActivity() == null) {
                    return;
                }
                Toast.makeText(getContext(), getActivity().getResources().getString(R.string.connectionerror), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.uqu_society_menu, menu);
        menu.findItem(R.id.action_filter);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Menu items are ignored while the unfiltered query has shown nothing; once a filter query
        // has run (reqType 2 or 3), an empty list still lets the user change or clear the filter.
        if (mBenefitsMadatesAdapter.getItemCount() == 0 && reqType == 1) {
            return true;
        }
        int id = item.getItemId();
        switch (id) {
            case R.id.action_filter:
                // The filter dialog opens only after the years arrive, because showInputDialog
                // needs yearsArray filled.
                getYears();
                return true;

            // "all" resets the list, adapter and offset the same way refresh does and reloads the
            // unfiltered query; reqType returns to 1 only when that response succeeds.
            case R.id.action_all:
                mRecyclerView.removeAllViewsInLayout();
                mBenefitsMadatesAdapter.notifyDataSetChanged();
                loadmore = false;
                mBenefitsMadatesItems = new ArrayList<>();
                RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
                setupRecyclerView(mLayoutManager);
                offset = 0;
                getBenefitsmandates(loadmore);
                mSwipeRefreshLayout.setRefreshing(false);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds the filter dialog around the static filter state. It points the static views at this
     * dialog, puts "all" at the head of both lists, and wires the year and month pickers, which
     * open their own search dialogs. The filter button then picks one of the three queries from
     * selectedYear and selectedMonth.
     */
    protected void showInputDialog(Context context) {
        final Dialog filterDialog = new Dialog(context);
        filterDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        filterDialog.setContentView(R.layout.filter_years_popup);
        // Back press or an outside touch counts as a cancel and runs the restore listener below;
        // dismiss() from the filter button does not call it, so applied choices are kept.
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
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        filterDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        yearsFilter = filterDialog.findViewById(R.id.years_filter);
        monthsFilter = filterDialog.findViewById(R.id.month_filter);
        Button filter = filterDialog.findViewById(R.id.filter);

        // The month row starts hidden; onYearSelected only changes whether it is enabled.
        monthsFilter.setVisibility(View.GONE);

        year = filterDialog.findViewById(R.id.years_txt);
        // The year label keeps its layout text when the current choice is "all" and shows the
        // chosen year otherwise.
        if (!selectedYear.equals(getActivity().getResources().getString(R.string.all))) {
            year.setText(selectedYear);
        }
        month = filterDialog.findViewById(R.id.month_txt);

        // Index 0 of both lists is the "all" entry, which keeps month strings at the index equal
        // to their number for onMonthSelected.
        yearsArray.add(0, getActivity().getResources().getString(R.string.all));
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

        // Each click builds a new months picker with a new adapter over the full month list, so an
        // earlier search does not carry over.
        monthsFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                monthsDialog = new Dialog(context);
                monthsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                Window window = monthsDialog.getWindow();
                window.setGravity(Gravity.CENTER);
                window.setBackgroundDrawableResource(android.R.color.transparent);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                monthsDialog.setContentView(R.layout.filter_popup_layout);

                // Tapping the picker's background view closes it without choosing.
                RelativeLayout filterView = monthsDialog.findViewById(R.id.filter_view);
                filterView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        monthsDialog.dismiss();
                    }
                });
                RecyclerView filterList = monthsDialog.findViewById(R.id.item_list);
                EditText searchBox = monthsDialog.findViewById(R.id.search_box);
                filterList.setHasFixedSize(true);
                filterList.setLayoutManager(new LinearLayoutManager(getActivity()));
                monthsFilterAdapter = new BenefitsMandatesMonthsFilterAdapter(monthsArray);
                filterList.addItemDecoration(new SimpleDividerItemDecoration(getActivity()));
                filterList.setAdapter(monthsFilterAdapter);

                searchBox.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        //filter your list from your input
                        filterMonthes(editable.toString());
                    }
                });
                monthsDialog.show();
            }
        });

        // Same picker construction as for months, over the current year list.
        yearsFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                yearsDialog = new Dialog(context);
                yearsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                Window window = yearsDialog.getWindow();
                window.setGravity(Gravity.CENTER);
                window.setBackgroundDrawableResource(android.R.color.transparent);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                yearsDialog.setContentView(R.layout.filter_popup_layout);

                RelativeLayout filterView = yearsDialog.findViewById(R.id.filter_view);
                filterView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        yearsDialog.dismiss();
                    }
                });
                RecyclerView filterList = yearsDialog.findViewById(R.id.item_list);
                EditText searchBox = yearsDialog.findViewById(R.id.search_box);
                filterList.setHasFixedSize(true);
                filterList.setLayoutManager(new LinearLayoutManager(getActivity()));
                yearsFilterAdapter = new BenefitsMandatesYearsFilterAdapter(yearsArray);
                filterList.addItemDecoration(new SimpleDividerItemDecoration(getActivity()));
                filterList.setAdapter(yearsFilterAdapter);

                searchBox.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        //filter your list from your input
                        filterYears(editable.toString());
                    }
                });
                yearsDialog.show();
            }
        });


        // Applying the filter clears the list, rebuilds the adapter and starts from offset 0
        // before choosing a query.
        filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                filterDialog.dismiss();
                mRecyclerView.removeAllViewsInLayout();
                mBenefitsMadatesAdapter.notifyDataSetChanged();
                loadmore = false;
                mBenefitsMadatesItems = new ArrayList<>();
                RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
                setupRecyclerView(mLayoutManager);
                offset = 0;
                // Query choice: year "all" with month 0 loads everything; a year with month 0
                // loads that year; any other mix, such as a year with month 3, sends both to the
                // combined query.
                if (selectedYear.equals(getActivity().getResources().getString(R.string.all)) && selectedMonth == 0) {
                    getBenefitsmandates(loadmore);
                } else if (!selectedYear.equals(getActivity().getResources().getString(R.string.all)) && selectedMonth == 0) {
                    getBenefitsmandatesFilteredYear(loadmore, selectedYear);
                } else {
                    getBenefitsmandatesFiltered(loadmore, selectedYear, selectedMonth);
                }
            }
        });
        filterDialog.show();
    }


}
