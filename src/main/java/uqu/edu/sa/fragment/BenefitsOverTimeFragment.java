/*
 * Shows the signed-in employee's overtime benefit records in a paged, swipe-refreshable list and
 * lets the user narrow the list to one year. Records come from the API built by
 * ApiClient.getClientOracle(), 25 at a time: the first page loads when the view is created, and
 * each scroll to the end raises offset by 25 and repeats whichever request last succeeded,
 * unfiltered or by year, as recorded in reqType. The filter menu item first fetches the employee's
 * year codes, then opens a dialog whose year and month pickers are nested dialogs holding
 * searchable lists. The static onYearSelected and onMonthSelected store the choice in static
 * fields, and the dialog's filter button reads those fields to pick the request. Each reset
 * (refresh, the "all" menu item, applying a filter) replaces the item list, rebuilds the adapter
 * over it and starts again at offset 0.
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
import uqu.edu.sa.APIHandler.ResponseOracle.BenefitsYearsResponse;
import uqu.edu.sa.APIHandler.ResponseOracle.BenefitsovertimeResponse;
import uqu.edu.sa.Model.BenefitsOverTimeItem;
import uqu.edu.sa.R;
import uqu.edu.sa.adapters.BenefitsOverTimeAdapter;
import uqu.edu.sa.adapters.BenefitsOvertimeMonthsFilterAdapter;
import uqu.edu.sa.adapters.BenefitsOvertimeYearsFilterAdapter;
import uqu.edu.sa.utils.EndlessRecyclerViewScrollListener;
import uqu.edu.sa.utils.PrefManager;
import uqu.edu.sa.utils.SimpleDividerItemDecoration;
import uqu.edu.sa.utils.Utils;

public class BenefitsOverTimeFragment extends Fragment {
    /**
     * The dialog views and picker state are static so the static selection and search methods can
     * reach them. Because of this, one set of values is shared by every instance of the fragment,
     * and these views are only non-null after showInputDialog has run.
     */
    public static RelativeLayout monthsFilter;
    public static TextView month;
    public static RelativeLayout yearsFilter;
    public static Dialog yearsDialog;
    public static Dialog monthsDialog;
    public static TextView year;
    /**
     * Assigned from getActivity() in onCreateView. The static selection methods read their string
     * resources through it.
     */
    private static Context mContext;
    private static BenefitsOvertimeYearsFilterAdapter yearsFilterAdapter;
    private static BenefitsOvertimeMonthsFilterAdapter monthsFilterAdapter;
    /**
     * Index into monthsArray, where 0 is the "all" entry and 1 to 12 are the month numbers. The
     * filter button only acts when this is 0.
     */
    private static int selectedMonth;
    /**
     * Either the localized "all" string or one year code as text. onCreate sets it to "all", and
     * onYearSelected or a dialog cancel changes it afterwards.
     */
    private static String selectedYear = "";
    private static ArrayList<String> yearsArray;
    private static ArrayList<String> monthsArray;
    /**
     * Backing list for the main adapter. Resets replace it with a new list instead of clearing it,
     * so setupRecyclerView must run afterwards to give the adapter the new list.
     */
    ArrayList<BenefitsOverTimeItem> mBenefitsOverTimeItems = new ArrayList<BenefitsOverTimeItem>();
    RecyclerView mRecyclerView;
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.loadingimage)
    ProgressBar loadingimage;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    /**
     * Says whether the request in flight is a follow-on page. It chooses between the bottom
     * progressBar (follow-on page) and the full loadingimage (first page), and the callbacks read
     * this field rather than the method argument.
     */
    Boolean loadmore = false;
    private TextView noData;
    private BenefitsOverTimeAdapter mBenefitsOverTimeAdapter;
    private BenefitsOverTimeItem mBenefitsOverTimeItem;
    private Button tryagainbtn;
    /**
     * Row offset sent with each request. It moves in steps of 25, matching the page size of 25
     * used in both list requests.
     */
    private int offset = 0;
    /**
     * Set only after a successful response, so a scroll to the end continues the same kind of
     * request that last returned data.
     */
    private int reqType = 1; // 1 ==> get all data
    // 2 ==> filter by year

    private static void filterMonthes(String text) {

        // Keeps each month entry that contains text, ignoring case, and hands the result to the
        // month picker's adapter. For example, "1" keeps "1", "10", "11" and "12", and an empty
        // string keeps every entry. It must only run while monthsFilterAdapter has been set by an
        // open month picker.
        ArrayList<String> filteredList = new ArrayList<>();

        //looping through existing elements
        for (String s : monthsArray) {
            //if the existing elements contains the search input
            if (s.toLowerCase().contains(text.toLowerCase())) {
                //adding the element to filtered list
                filteredList.add(s);
            }
        }
        //calling a method of the adapter class and passing the filtered list
        monthsFilterAdapter.filterList(filteredList);

    }

    /**
     * Stores the index of the entry equal to name, ignoring case. With monthsArray = [all, 1 …
     * 12], choosing "3" stores 3. If nothing matches, the previous index stays, and monthsArray
     * must already have been built by showInputDialog.
     */
    public static void onMonthSelected(String name) {
        for (int i = 0; i < monthsArray.size(); i++) {
            if (monthsArray.get(i).equalsIgnoreCase(name)) {
                selectedMonth = i;
            }
        }
    }

    /**
     * Year version of filterMonthes. With entries "2019" and "2020", typing "19" keeps only
     * "2019". It works on the same yearsArray that the year picker's adapter was built with.
     */
    private static void filterYears(String text) {

        ArrayList<String> filteredList = new ArrayList<>();

        //looping through existing elements
        for (String s : yearsArray) {
            //if the existing elements contains the search input
            if (s.toLowerCase().contains(text.toLowerCase())) {
                //adding the element to filtered list
                filteredList.add(s);
            }
        }
        //calling a method of the adapter class and passing the filtered list
        yearsFilterAdapter.filterList(filteredList);

    }

    /**
     * If several entries match name ignoring case, the last match wins. If none matches,
     * selectedYear keeps its old value.
     */
    public static void onYearSelected(String name) {
        for (int i = 0; i < yearsArray.size(); i++) {
            if (yearsArray.get(i).equalsIgnoreCase(name)) {
                selectedYear = yearsArray.get(i);
            }
        }
        // A real year enables the month picker. Choosing "all" disables it and resets the month to
        // index 0 and its label, so a month can never stay set without a year.
        if (!name.equals(mContext.getResources().getString(R.string.all))) {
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
        // Keeping the instance across configuration changes keeps mBenefitsOverTimeItems and
        // offset, which lets onViewCreated skip the fetch when the list already holds data.
        setRetainInstance(true);
        setHasOptionsMenu(true);
        // Each new fragment starts with no filter: month index 0 and the "all" year.
        selectedMonth = 0;
        selectedYear = getActivity().getResources().getString(R.string.all);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);
        View view = inflater.inflate(R.layout.services_fragment, container, false);
        ButterKnife.bind(this, view);

        // Stored in the static field so the static selection methods and the adapters can reach
        // resources.
        mContext = getActivity();

        mRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        mSwipeRefreshLayout =
                (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);
        noData = (TextView) view.findViewById(R.id.tv_no_data);
        tryagainbtn = (Button) view.findViewById(R.id.tryagainbtn);

        tryagainbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Detaching and re-attaching the same fragment tears down and rebuilds its view.
                // onViewCreated then runs again and fetches, because the list is still empty after
                // the failure.
                getFragmentManager().beginTransaction().detach(BenefitsOverTimeFragment.this).attach(BenefitsOverTimeFragment.this).commit();
            }
        });
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter has to be attached to the existing list before any request, so that retained
        // items reappear and new pages can be inserted.
        setupRecyclerView(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // On a first load both the size and offset are 0, so 0 > 0 is false and the first page is
        // requested. After a retained first page of 25 items, 25 > 0 and nothing is fetched.
        if (mBenefitsOverTimeItems.size() > offset) {
            // The page at the current offset is already in the retained list, so nothing is fetched.
        } else if (Utils.isNetworkConnected()) {
            getBenefitsOverTime(loadmore);
        } else {

            // Without a network, the connection message and the retry button take the place of the
            // list.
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
                        // Empties the visible rows before the list is replaced, so old rows do not
                        // stay on screen while the new page loads.
                        mRecyclerView.removeAllViewsInLayout();
                        mBenefitsOverTimeAdapter.notifyDataSetChanged();
                        loadmore = false;
                        // A new list plus setupRecyclerView below gives the new adapter an empty
                        // data set. Clearing the old list in place would also be seen by any code
                        // holding it.
                        mBenefitsOverTimeItems = new ArrayList<>();
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
                        setupRecyclerView(linearLayoutManager);
                        // Reset before the request so the first page is fetched from row 0.
                        offset = 0;
                        if (Utils.isNetworkConnected()) {
                            getBenefitsOverTime(loadmore);
                        } else {

                            noData.setVisibility(View.VISIBLE);
                            tryagainbtn.setVisibility(View.VISIBLE);
                            noData.setText(R.string.connectionerror);
                        }
                        // Load complete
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
     * Can be called many times, once per reset. It removes every existing decoration and scroll
     * listener first, so dividers do not stack and only one endless-scroll listener asks for
     * pages.
     */
    public void setupRecyclerView(RecyclerView.LayoutManager layoutManager) {

        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        while (mRecyclerView.getItemDecorationCount() > 0) {
            mRecyclerView.removeItemDecorationAt(0);
        }
        mRecyclerView.addItemDecoration(new SimpleDividerItemDecoration(
                getActivity()
        ));

        // The adapter is bound to whatever list mBenefitsOverTimeItems points to at this moment,
        // so any code that replaces that list must call this method again.
        mBenefitsOverTimeAdapter = new BenefitsOverTimeAdapter(mContext, mBenefitsOverTimeItems);
        mRecyclerView.setAdapter(mBenefitsOverTimeAdapter);
        mRecyclerView.clearOnScrollListeners();
        mRecyclerView.addOnScrollListener(new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {

                // Advanced before the request, so the second page asks for offset 25, the third
                // for 50, and so on.
                offset = offset + 25;
                loadmore = true;
                // A reqType other than 1 or 2 would load nothing. Only those two values are ever
                // assigned.
                switch (reqType) {

                    case 1:
                        getBenefitsOverTime(loadmore);
                        break;

                    case 2:
                        getBenefitsOverTimeFilteredYear(loadmore, selectedYear);
                        break;
                }
            }
        });
    }

    private void getBenefitsOverTime(Boolean loadmore) {

        // Stored in the field so the callbacks below hide the same indicator that is shown here.
        this.loadmore = loadmore;


        if (loadmore) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            loadingimage.setVisibility(View.VISIBLE);
        }

        noData.setVisibility(View.GONE);
        tryagainbtn.setVisibility(View.GONE);
        ApiInterface apiService =
                ApiClient.getClientOracle().create(ApiInterface.class);

        int employee_id = PrefManager.getUserId(getActivity());
        final String lang = PrefManager.readLanguage(getActivity());
        // Asks for 25 rows starting at the current offset, in the language saved in preferences.
        Call<BenefitsovertimeResponse> call = apiService.getBenefitsovertime(employee_id, 25, offset, lang);
        call.enqueue(new Callback<BenefitsovertimeResponse>() {
            @Override
            public void onResponse(Call<BenefitsovertimeResponse> call, Response<BenefitsovertimeResponse> response) {
                // The token check runs before anything else with the HTTP code and the body's
                // message, or null when there is no body or message.
                if (response.body() != null && response.body().getMessage() != null) {
                    new Utils().checkTokenValidation(response.code(), response.body().getMessage());
                } else {
                    new Utils().checkTokenValidation(response.code(), null);
                }
                if (BenefitsOverTimeFragment.this.loadmore) {
                    progressBar.setVisibility(View.INVISIBLE);
                } else {
                    loadingimage.setVisibility(View.INVISIBLE);
                }
                BenefitsovertimeResponse responseBody = response.body();

                // An unsuccessful HTTP status, a status other than "success" and any exception
                // (for example a null body) all show the API error text in noData.
                if (response.isSuccessful()) {

                    try {

                        if (responseBody.getStatus().equals("success")) {

                            if (responseBody.getData().size() > 0) {

                                for (int i = 0; i < responseBody.getData().size(); i++) {

                                    // Each row is copied field by field into a new model object:
                                    // value, type, status and start date.
                                    mBenefitsOverTimeItem = new BenefitsOverTimeItem();
                                    mBenefitsOverTimeItem.setOvertime_value(responseBody.getData().get(i).getOvertime_value());
                                    mBenefitsOverTimeItem.setOvertime_type(responseBody.getData().get(i).getOvertime_type());
                                    mBenefitsOverTimeItem.setStatus(responseBody.getData().get(i).getStatus());
                                    mBenefitsOverTimeItem.setStart_date(responseBody.getData().get(i).getStart_date());

                                    mBenefitsOverTimeItems.add(mBenefitsOverTimeItem);

                                }
                            } else {
                                // An empty page at offset 0 means the employee has no records, so
                                // a message is shown. An empty later page only means the end of
                                // the list has been reached and is left silent.
                                if (offset == 0) {
                                    noData.setVisibility(View.VISIBLE);
                                    noData.setText(R.string.apiError);
                                }
                            }

                            reqType = 1;
                            // The start of the inserted range is the new size minus the number of
                            // rows added. For example, 25 existing rows plus 10 new ones gives 35
                            // - 10 = 25, with a count of 10. An empty page inserts nothing.
                            mBenefitsOverTimeAdapter.notifyItemRangeInserted(mBenefitsOverTimeItems.size() - responseBody.getData().size(),
                                    responseBody.getData().size());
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
            public void onFailure(Call<BenefitsovertimeResponse> call, Throwable t) {
                // Whatever the page, a transport failure shows the connection message and the
                // retry button.
                t.printStackTrace();
                if (BenefitsOverTimeFragment.this.loadmore) {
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
     * Matches getBenefitsOverTime step for step, except that selectedYear is sent with the request
     * and a successful response sets reqType to 2, so scrolling continues within the year.
     */
    private void getBenefitsOverTimeFilteredYear(Boolean loadmore, String selectedYear) {

        this.loadmore = loadmore;


        if (loadmore) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            loadingimage.setVisibility(View.VISIBLE);
        }

        noData.setVisibility(View.GONE);
        tryagainbtn.setVisibility(View.GONE);
        ApiInterface apiService =
                ApiClient.getClientOracle().create(ApiInterface.class);

        int employee_id = PrefManager.getUserId(getActivity());
        final String lang = PrefManager.readLanguage(getActivity());
        // The year parameter shadows the static field, so the value sent is the one passed by the
        // caller.
        Call<BenefitsovertimeResponse> call = apiService.getBenefitsovertimeFilteredYear(employee_id, selectedYear, 25, offset, lang);
        call.enqueue(new Callback<BenefitsovertimeResponse>() {
            @Override
            public void onResponse(Call<BenefitsovertimeResponse> call, Response<BenefitsovertimeResponse> response) {
                if (response.body() != null && response.body().getMessage() != null) {
                    new Utils().checkTokenValidation(response.code(), response.body().getMessage());
                } else {
                    new Utils().checkTokenValidation(response.code(), null);
                }
                if (BenefitsOverTimeFragment.this.loadmore) {
                    progressBar.setVisibility(View.INVISIBLE);
                } else {
                    loadingimage.setVisibility(View.INVISIBLE);
                }
                BenefitsovertimeResponse responseBody = response.body();

                if (response.isSuccessful()) {

                    try {

                        if (responseBody.getStatus().equals("success")) {

                            if (responseBody.getData().size() > 0) {

                                for (int i = 0; i < responseBody.getData().size(); i++) {

                                    mBenefitsOverTimeItem = new BenefitsOverTimeItem();
                                    mBenefitsOverTimeItem.setOvertime_value(responseBody.getData().get(i).getOvertime_value());
                                    mBenefitsOverTimeItem.setOvertime_type(responseBody.getData().get(i).getOvertime_type());
                                    mBenefitsOverTimeItem.setStatus(responseBody.getData().get(i).getStatus());
                                    mBenefitsOverTimeItem.setStart_date(responseBody.getData().get(i).getStart_date());

                                    mBenefitsOverTimeItems.add(mBenefitsOverTimeItem);

                                }
                            } else {
                                if (offset == 0) {
                                    noData.setVisibility(View.VISIBLE);
                                    noData.setText(R.string.apiError);
                                }
                            }
                            reqType = 2;

                            mBenefitsOverTimeAdapter.notifyItemRangeInserted(mBenefitsOverTimeItems.size() - responseBody.getData().size(),
                                    responseBody.getData().size());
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
            public void onFailure(Call<BenefitsovertimeResponse> call, Throwable t) {
                t.printStackTrace();
                if (BenefitsOverTimeFragment.this.loadmore) {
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
     * Fetches the employee's year codes for the filter dialog and only opens the dialog when at
     * least one year comes back. Every other outcome ends in a toast.
     */
    private void getYears() {

        noData.setVisibility(View.GONE);
        loadingimage.setVisibility(View.VISIBLE);

        ApiInterface apiService =
                ApiClient.getClientOracle().create(ApiInterface.class);

        Call<BenefitsYearsResponse> call = apiService.getBenefitsovertimeYears(PrefManager.getUserId(getActivity()));
        call.enqueue(new Callback<BenefitsYearsResponse>() {
            @Override
            public void onResponse(Call<BenefitsYearsResponse> call, Response<BenefitsYearsResponse> response) {
                if (response.body() != null && response.body().getMessage() != null) {
                    new Utils().checkTokenValidation(response.code(), response.body().getMessage());
                } else {
                    new Utils().checkTokenValidation(response.code(), null);
                }
                BenefitsYearsResponse responseBody = response.body();
                // Hidden before the activity check so the loader never stays visible. The check
                // that follows stops work when the fragment is no longer attached, since the toast
                // and the dialog both need the activity.
                loadingimage.setVisibility(View.GONE);
                if (getActivity() == null) {
                    return;
                }
                if (response.isSuccessful()) {
                    try {

                        if (responseBody.getStatus().equals("success")) {

                            if (responseBody.getData().size() > 0) {
                                // A new list is built on each call, so the "all" entry that
                                // showInputDialog puts at the front appears only once per list.
                                yearsArray = new ArrayList<String>();
                                for (int i = 0; i < responseBody.getData().size(); i++) {

                                    yearsArray.add(String.valueOf(responseBody.getData().get(i).getYearCode()));

                                }
                                // Passing the codes through a HashSet removes duplicates, but its
                                // iteration order is unspecified, so the years may appear in any
                                // order.
                                Set<String> uniqueYears = new HashSet<String>();
                                uniqueYears.addAll(yearsArray);
                                yearsArray.clear();
                                yearsArray.addAll(uniqueYears);
                                showInputDialog(getActivity());
                            } else {
                                Toast.makeText(getContext(), getActivity().getResources().getString(R.string.no_data_available), Toast.LENGTH_SHORT).show();
                                // noData is only shown when the main list is empty, so existing
                                // rows are not hidden by the message.
                                if (mBenefitsOverTimeItems.isEmpty())
                                    noData.setVisibility(View.VISIBLE);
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

        // With an empty unfiltered list the menu does nothing and still reports the event as
        // handled, so the filter and the "all" item stay idle until data exists.
        if (mBenefitsOverTimeAdapter.getItemCount() == 0 && reqType == 1)
            return true;


        switch (item.getItemId()) {
            case R.id.action_filter:
                getYears();
                return true;
            case R.id.action_all:
                // Runs the same reset as swipe-to-refresh: clear the rows, build a new list and
                // adapter, start from offset 0 and load the unfiltered records.
                mRecyclerView.removeAllViewsInLayout();
                mBenefitsOverTimeAdapter.notifyDataSetChanged();
                loadmore = false;
                mBenefitsOverTimeItems = new ArrayList<>();
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
                setupRecyclerView(linearLayoutManager);
                offset = 0;
                getBenefitsOverTime(loadmore);
                mSwipeRefreshLayout.setRefreshing(false);

                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Builds the filter dialog. It requires yearsArray to have been filled by getYears, and it
     * assigns the static views and monthsArray that the selection and search methods use.
     */
    protected void showInputDialog(final Context context) {

        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);


        dialog.setContentView(R.layout.filter_years_popup);

        dialog.setCancelable(true);
        // Closing the dialog without applying puts back the choices that were in use.
        final String prevYear = selectedYear;
        // The previous values are captured when the dialog is built, so a cancel after changes in
        // the pickers returns to them.
        final int prevMonth = selectedMonth;
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                selectedYear = prevYear;
                selectedMonth = prevMonth;
            }
        });


        dialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));

        yearsFilter = (RelativeLayout) dialog.findViewById(R.id.years_filter);
        monthsFilter = (RelativeLayout) dialog.findViewById(R.id.month_filter);
        Button filter = (Button) dialog.findViewById(R.id.filter);
        // Hidden whenever the dialog opens. onYearSelected only changes whether it is enabled, not
        // whether it is visible.
        monthsFilter.setVisibility(View.GONE);
        year = (TextView) dialog.findViewById(R.id.years_txt);
        // With "all" selected, the year label keeps the text from the layout.
        if (!selectedYear.equals(getActivity().getResources().getString(R.string.all)))
            year.setText(selectedYear);

        month = (TextView) dialog.findViewById(R.id.month_txt);
        // Puts "all" at index 0, ahead of the year codes, so a year choice can be undone.
        yearsArray.add(0, getActivity().getResources().getString(R.string.all));

        // Rebuilt on every dialog, with "all" at index 0 so that each month's index equals its
        // number: "1" is at 1 and "12" is at 12.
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
            public void onClick(View v) {
                // A new picker dialog and adapter are built on every tap. The static
                // monthsFilterAdapter always points to the latest one, which is the adapter
                // filterMonthes updates.
                monthsDialog = new Dialog(context);
                monthsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                Window window = monthsDialog.getWindow();
                window.setGravity(Gravity.CENTER);
                window.setBackgroundDrawableResource(android.R.color.transparent);
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

                monthsDialog.setContentView(R.layout.filter_popup_layout);

                RelativeLayout filter = (RelativeLayout) monthsDialog.findViewById(R.id.filter_view);
                filter.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the picker's filter_view closes only the picker and leaves the
                        // outer dialog open.
                        monthsDialog.dismiss();


                    }
                });


                RecyclerView yearsRecyclerView = (RecyclerView) monthsDialog.findViewById(R.id.item_list);
                EditText searchView = (EditText) monthsDialog.findViewById(R.id.search_box);
                yearsRecyclerView.setHasFixedSize(true);

                yearsRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));


                monthsFilterAdapter = new BenefitsOvertimeMonthsFilterAdapter(monthsArray);
                yearsRecyclerView.addItemDecoration(new SimpleDividerItemDecoration(
                        getActivity()
                ));

                yearsRecyclerView.setAdapter(monthsFilterAdapter);

                searchView.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {


                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                        //filter recyclerview when text is changed
                        filterMonthes(editable.toString());
                    }
                });

                monthsDialog.show();
            }
        });


        yearsFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Built the same way as the month picker but over yearsArray, which now includes
                // the leading "all" entry.
                yearsDialog = new Dialog(context);
                yearsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                Window window = yearsDialog.getWindow();
                window.setGravity(Gravity.CENTER);
                window.setBackgroundDrawableResource(android.R.color.transparent);
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

                yearsDialog.setContentView(R.layout.filter_popup_layout);

                RelativeLayout filter = (RelativeLayout) yearsDialog.findViewById(R.id.filter_view);
                filter.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        yearsDialog.dismiss();


                    }
                });


                RecyclerView yearsRecyclerView = (RecyclerView) yearsDialog.findViewById(R.id.item_list);
                EditText searchView = (EditText) yearsDialog.findViewById(R.id.search_box);
                yearsRecyclerView.setHasFixedSize(true);

                yearsRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));


                // Stored statically so the static filterYears can replace the list shown by this
                // picker.
                yearsFilterAdapter = new BenefitsOvertimeYearsFilterAdapter(yearsArray);
                yearsRecyclerView.addItemDecoration(new SimpleDividerItemDecoration(
                        getActivity()
                ));

                yearsRecyclerView.setAdapter(yearsFilterAdapter);

                searchView.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {


                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                        //filter recyclerview when text is changed
                        filterYears(editable.toString());
                    }
                });

                yearsDialog.show();
            }
        });

        filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Applying reuses the current static selection. Dismissing here does not trigger
                // the cancel listener, so the new choices are kept.
                dialog.dismiss();


                mRecyclerView.removeAllViewsInLayout();
                mBenefitsOverTimeAdapter.notifyDataSetChanged();
                loadmore = false;
                // Same reset as a refresh: new list, new adapter and offset 0, so the filtered
                // results start from row 0.
                mBenefitsOverTimeItems = new ArrayList<>();
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
                setupRecyclerView(linearLayoutManager);
                offset = 0;
                // "all" with month 0 loads every record, and a specific year with month 0 loads
                // that year only.
                if (selectedYear.equals(getActivity().getResources().getString(R.string.all)) && selectedMonth == 0) {
                    getBenefitsOverTime(loadmore);

                } else if (!selectedYear.equals(getActivity().getResources().getString(R.string.all)) && selectedMonth == 0) {
                    getBenefitsOverTimeFilteredYear(loadmore, selectedYear);

                }

            }
        });


        dialog.show();

    }
}
