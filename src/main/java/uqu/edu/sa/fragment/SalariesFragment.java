/*
 * Loads salary records for the user id held in PrefManager from the Oracle API client, 25 at a
 * time, and shows them in a RecyclerView that asks for the next page as the user scrolls. Three
 * request methods cover the unfiltered list, a year filter and a year-plus-month filter. Each
 * appends its results to mSalaryItems and, on success, records its kind in reqType, so paging,
 * retry and view recreation repeat the same kind of request. The filter menu first fetches the
 * available years, then opens a dialog whose year and month pickers write into static selection
 * fields through the static onYearSelected and onMonthSelected. Applying the dialog clears the
 * list, resets offset to 0 and picks the request from those fields.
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
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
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
import uqu.edu.sa.APIHandler.ResponseOracle.AbsenceShortageYears;
import uqu.edu.sa.APIHandler.ResponseOracle.SalariesFilteredResponse;
import uqu.edu.sa.APIHandler.ResponseOracle.SalariesResponse;
import uqu.edu.sa.Model.SalaryItem;
import uqu.edu.sa.R;
import uqu.edu.sa.adapters.SalariesAdapter;
import uqu.edu.sa.adapters.SalariesMonthsFilterAdapter;
import uqu.edu.sa.adapters.SalariesYearsFilterAdapter;
import uqu.edu.sa.utils.EndlessRecyclerViewScrollListener;
import uqu.edu.sa.utils.PrefManager;
import uqu.edu.sa.utils.SimpleDividerItemDecoration;
import uqu.edu.sa.utils.Utils;

public class SalariesFragment extends Fragment {

    RecyclerView mRecyclerView;
    SwipeRefreshLayout mSwipeRefreshLayout;
    TextView noData;
    @BindView(R.id.loadingimage)
    ProgressBar loadingimage;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    /**
     * These static views and dialogs are shared with the static selection methods below, which
     * hold no fragment reference; yearsFilter, monthsFilter, year and month are reassigned each
     * time showInputDialog runs.
     */
    public static RelativeLayout yearsFilter, monthsFilter;

    public static Dialog monthsDialog, yearsDialog;
    public static TextView year, month;
    /**
     * yearsArray and monthsArray back the picker adapters and also map a chosen label back to a
     * value; filterYears and filterMonths pass only filtered copies to the adapters, so these full
     * lists keep their order and indexes.
     */
    private static SalariesYearsFilterAdapter yearsFilterAdapter;
    private static SalariesMonthsFilterAdapter monthsFilterAdapter;
    private static ArrayList<String> yearsArray;
    private static ArrayList<String> monthsArray;
    /**
     * selectedMonth is 0 for all months or 1 to 12, equal to the label's index in monthsArray;
     * selectedYear and selectedMonthString hold the displayed labels, where the localized all
     * string means no filter.
     */
    private static int selectedMonth;
    private static String selectedYear = "", selectedMonthString = "";
    private Button tryagainbtn;
    /**
     * mContext is static so that onYearSelected can read string resources without a fragment; it
     * is set in onCreateView.
     */
    private static Context mContext;
    private SalariesAdapter mSalaryAdapter;
    private SalaryItem mSalaryItem;
    /**
     * loadmore is true while a follow-up page is being fetched; the callbacks read it so that an
     * empty later page ends quietly while an empty first page shows the no-data text.
     */
    Boolean loadmore = false;
    ArrayList<SalaryItem> mSalaryItems = new ArrayList<>();
    /**
     * Only the three success callbacks change reqType, each writing its own kind.
     */
    int reqType = 1;//1 get all salaries , 2 get salaries filtered , 3 get salaries filtered by year

    public static RecyclerViewFragment newInstance() {
        return new RecyclerViewFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retained instance keeps reqType across configuration changes. The list and offset are
        // rebuilt from the first page when the view is created again.
        setRetainInstance(true);

        setHasOptionsMenu(true);
        // The selection is static, so each newly created fragment resets it to no filter: month 0
        // and the all label for both year and month.
        selectedMonth = 0;
        selectedYear = getActivity().getResources().getString(R.string.all);
        selectedMonthString = getActivity().getResources().getString(R.string.all);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(R.string.Salaries);
        View view = inflater.inflate(R.layout.services_fragment, container, false);

        ButterKnife.bind(this, view);
        // mContext must be set here, before onViewCreated builds layout managers and adapters with
        // it.
        mContext = getActivity();
        noData = (TextView) view.findViewById(R.id.tv_no_data);
        tryagainbtn = (Button) view.findViewById(R.id.tryagainbtn);
        tryagainbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Detaching and reattaching destroys and recreates the fragment's view, so
                // onViewCreated runs again and reissues the request that matches reqType, starting
                // from offset 0.
                getFragmentManager().beginTransaction().detach(SalariesFragment.this).attach(SalariesFragment.this).commit();
            }
        });
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        // A fresh list and offset 0 make a recreated view start from the first page; both must be
        // set before setupRecyclerView hands the list to the new adapter.
        mSalaryItems = new ArrayList<>();
        offset = 0;
        loadmore = false;
        setupRecyclerView(linearLayoutManager);
        if (Utils.isNetworkConnected()) {
            // reqType picks the request, with 1 and any other value falling to the unfiltered
            // list; selectedYear and selectedMonth keep their static values, so a filtered view
            // reloads with the same filter.
            switch (reqType) {
                case 2:
                    getSalariesFiltered(loadmore, selectedYear, selectedMonth);
                    break;
                case 3:
                    getSalariesFilteredYears(loadmore, selectedYear);
                    break;
                default:
                    getSalaries(loadmore);
                    break;
            }
        } else {
            // When offline, nothing is requested; the no-data text and the retry button are shown
            // instead.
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

                    // Resets the list the same way as the all menu action and the filter button,
                    // then always loads the unfiltered list through getSalaries, whatever reqType
                    // held.
                    void refreshItems() {
                        // The old adapter is notified before mSalaryItems is replaced, so the
                        // RecyclerView drops the rows tied to the old list.
                        mRecyclerView.removeAllViewsInLayout();

                        mSalaryAdapter.notifyDataSetChanged();
                        loadmore = false;
                        mSalaryItems = new ArrayList<>();

                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
                        setupRecyclerView(linearLayoutManager);
                        offset = 0;
                        if (Utils.isNetworkConnected()) {
                            getSalaries(loadmore);
                        } else {
                            noData.setVisibility(View.VISIBLE);
                            tryagainbtn.setVisibility(View.VISIBLE);
                            noData.setText(R.string.connectionerror);
                        }
                        // This runs right after the request is enqueued, not when it answers, so
                        // the swipe spinner stops at once and loadingimage shows progress instead.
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
     * Nothing extra is written to the bundle; the selection lives in static fields and reqType
     * survives through the retained instance.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }


    /**
     * Wires a fresh adapter over the current mSalaryItems, so callers must replace mSalaryItems
     * first; the response callbacks then append to that same field and notify this adapter.
     */
    public void setupRecyclerView(RecyclerView.LayoutManager mLayoutManager) {

        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // Removing every decoration before adding one keeps dividers from stacking when the list
        // is set up again after a refresh or a filter.
        while (mRecyclerView.getItemDecorationCount() > 0) {
            mRecyclerView.removeItemDecorationAt(0);
        }
        mRecyclerView.addItemDecoration(new SimpleDividerItemDecoration(getActivity()));
        mSalaryAdapter = new SalariesAdapter(mContext, mSalaryItems);
        mRecyclerView.setAdapter(mSalaryAdapter);

        // Only one endless-scroll listener may stay attached; a leftover one would also advance
        // offset and fetch pages through an old layout manager.
        mRecyclerView.clearOnScrollListeners();
        mRecyclerView.addOnScrollListener(new EndlessRecyclerViewScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {

                // Offset advances by the page size 25 before the request: the first load uses 0,
                // the second page 25, the third 50. The page and totalItemsCount arguments are not
                // used, and with no default case only reqType 1, 2 or 3 fetches more.
                offset += 25;
                loadmore = true;
                switch (reqType) {
                    case 1:
                        getSalaries(loadmore);
                        break;
                    case 2:
                        getSalariesFiltered(loadmore, selectedYear, selectedMonth);
                        break;
                    case 3:
                        getSalariesFilteredYears(loadmore, selectedYear);
                        break;
                }

            }
        });
    }

    /**
     * Index of the first record of the next page, sent with each request together with the fixed
     * page size 25; every fresh load sets it back to 0.
     */
    private int offset = 0;

    /**
     * Fetches one page of unfiltered salaries at the current offset; loadmore chooses the spinner,
     * the small progressBar for a follow-up page or loadingimage for the first.
     */
    private void getSalaries(Boolean loadmore) {

        this.loadmore = loadmore;
        noData.setVisibility(View.GONE);
        tryagainbtn.setVisibility(View.GONE);
        if (loadmore) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            loadingimage.setVisibility(View.VISIBLE);
        }

        // The request carries the stored user id, page size 25, the current offset and the
        // language read from PrefManager.
        ApiClient.getClientOracle().create(ApiInterface.class).getSalaries(PrefManager.getUserId(getActivity()), 25, offset,
                PrefManager.readLanguage(getActivity())
        ).enqueue(new Callback<SalariesResponse>() {


            @Override
            public void onResponse(@NonNull Call<SalariesResponse> call, @NonNull Response<SalariesResponse> response) {
                // The HTTP code and the body's message, or null when there is no body or message,
                // go to Utils.checkTokenValidation before anything else is handled.
                if (response.body() != null && response.body().getMessage() != null) {
                    new Utils().checkTokenValidation(response.code(), response.body().getMessage());
                } else {
                    new Utils().checkTokenValidation(response.code(), null);
                }
                progressBar.setVisibility(View.INVISIBLE);
                loadingimage.setVisibility(View.INVISIBLE);

                SalariesResponse responseBody = response.body();
                // A successful response with a null body, or a body without status or data, throws
                // inside this try and ends in the catch, which shows the API error text.
                try {
                    if (response.isSuccessful()) {

                        if (responseBody.getStatus().equals("success")) {
                            if (responseBody.getData().size() > 0) {

                                for (int i = 0; i < responseBody.getData().size(); i++) {
                                    // Each record is copied field by field into a new SalaryItem
                                    // that is appended to mSalaryItems.
                                    mSalaryItem = new SalaryItem();


                                    mSalaryItem.setAccount_no(responseBody.getData().get(i).getAccount_no());
                                    mSalaryItem.setBank(responseBody.getData().get(i).getBank());
                                    mSalaryItem.setBasic_salary(responseBody.getData().get(i).getBasic_salary());
                                    mSalaryItem.setMonth(responseBody.getData().get(i).getMonth());
                                    mSalaryItem.setNet_salary(responseBody.getData().get(i).getNet_salary());
                                    mSalaryItem.setYear(responseBody.getData().get(i).getYear());
                                    mSalaryItems.add(mSalaryItem);
                                }

                            } else if (!SalariesFragment.this.loadmore) {
                                noData.setVisibility(View.VISIBLE);
                                noData.setText(R.string.apiError);
                            }
                            // reqType is recorded only after a success status, so a failed request
                            // leaves paging on the previous kind.
                            reqType = 1;
                            // The inserted range is the tail just added: with 25 rows shown and 25
                            // new ones, the size is 50, so rows 25 to 49 are announced. An empty
                            // page gives a count of 0.
                            mSalaryAdapter.notifyItemRangeInserted(mSalaryItems.size() - responseBody.getData().size(), responseBody.getData().size());
                        } else {
                            noData.setVisibility(View.VISIBLE);
                            noData.setText(R.string.apiError);
                        }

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

            @Override
            public void onFailure(@NonNull Call<SalariesResponse> call, @NonNull Throwable t) {
                t.printStackTrace();
                progressBar.setVisibility(View.INVISIBLE);
                loadingimage.setVisibility(View.INVISIBLE);
                noData.setVisibility(View.VISIBLE);
                tryagainbtn.setVisibility(View.VISIBLE);
                noData.setText(R.string.connectionerror);

            }
        });
    }

    /**
     * Follows the same paging and display flow as getSalaries, but sends the chosen year label and
     * month number and records reqType 2 on success.
     */
    private void getSalariesFiltered(Boolean loadmore, String selectedYear, int selectedMonth) {

        this.loadmore = loadmore;
        noData.setVisibility(View.GONE);

        if (this.loadmore) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            loadingimage.setVisibility(View.VISIBLE);
        }

        ApiClient.getClientOracle().create(ApiInterface.class).getSalariesFiltered(PrefManager.getUserId(getActivity()), selectedYear, selectedMonth, 25, offset,
                PrefManager.readLanguage(getActivity())
        ).enqueue(new Callback<SalariesFilteredResponse>() {


            @Override
            public void onResponse(@NonNull Call<SalariesFilteredResponse> call, @NonNull Response<SalariesFilteredResponse> response) {
                new Utils().checkTokenValidation(response.code(), response.body() != null ? response.body().getMessage() : null);
                progressBar.setVisibility(View.INVISIBLE);
                loadingimage.setVisibility(View.INVISIBLE);

                SalariesFilteredResponse responseBody = response.body();
                try {
                    if (response.isSuccessful()) {

                        if (responseBody.getStatus().equals("success")) {

                            if (responseBody.getData().size() > 0) {

                                for (int i = 0; i < responseBody.getData().size(); i++) {
                                    mSalaryItem = new SalaryItem();

                                    mSalaryItem.setAccount_no(responseBody.getData().get(i).getAccountNo());
                                    mSalaryItem.setBank(responseBody.getData().get(i).getBank());
                                    mSalaryItem.setBasic_salary(responseBody.getData().get(i).getBasicSalary());
                                    mSalaryItem.setMonth(responseBody.getData().get(i).getMonth());
                                    mSalaryItem.setNet_salary(responseBody.getData().get(i).getNetSalary());
                                    mSalaryItem.setYear(responseBody.getData().get(i).getYear());
                                    mSalaryItems.add(mSalaryItem);
                                }

                            } else if (!SalariesFragment.this.loadmore) {
                                noData.setVisibility(View.VISIBLE);
                                noData.setText(R.string.apiError);
                            }
                            // reqType 2 lets onLoadMore and view recreation repeat this
                            // year-and-month request using the static selection.
                            reqType = 2;
                            mSalaryAdapter.notifyItemRangeInserted(mSalaryItems.size() - responseBody.getData().size(), responseBody.getData().size());
                        } else {
                            noData.setVisibility(View.VISIBLE);
                            noData.setText(R.string.apiError);
                        }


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

            @Override
            public void onFailure(@NonNull Call<SalariesFilteredResponse> call, @NonNull Throwable t) {
                t.printStackTrace();
                progressBar.setVisibility(View.INVISIBLE);
                loadingimage.setVisibility(View.INVISIBLE);
                noData.setVisibility(View.VISIBLE);
                tryagainbtn.setVisibility(View.VISIBLE);
                noData.setText(R.string.connectionerror);

            }
        });
    }

    /**
     * Year-only variant: no month is sent, and reqType 3 is recorded on success.
     */
    private void getSalariesFilteredYears(Boolean loadmore, String selectedYear) {

        this.loadmore = loadmore;
        noData.setVisibility(View.GONE);

        if (this.loadmore) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            loadingimage.setVisibility(View.VISIBLE);
        }

        // The same parameters as the year-and-month request, minus the month.
        ApiClient.getClientOracle().create(ApiInterface.class).getSalariesFilteredYears(PrefManager.getUserId(getActivity()), selectedYear, 25, offset,
                PrefManager.readLanguage(getActivity())
        ).enqueue(new Callback<SalariesFilteredResponse>() {


            @Override
            public void onResponse(@NonNull Call<SalariesFilteredResponse> call, @NonNull Response<SalariesFilteredResponse> response) {
                new Utils().checkTokenValidation(response.code(), response.body() != null ? response.body().getMessage() : null);
                progressBar.setVisibility(View.INVISIBLE);
                loadingimage.setVisibility(View.INVISIBLE);

                SalariesFilteredResponse responseBody = response.body();
                try {
                    if (response.isSuccessful()) {

                        if (responseBody.getStatus().equals("success")) {

                            if (responseBody.getData().size() > 0) {

                                for (int i = 0; i < responseBody.getData().size(); i++) {
                                    mSalaryItem = new SalaryItem();

                                    mSalaryItem.setAccount_no(responseBody.getData().get(i).getAccountNo());
                                    mSalaryItem.setBank(responseBody.getData().get(i).getBank());
                                    mSalaryItem.setBasic_salary(responseBody.getData().get(i).getBasicSalary());
                                    mSalaryItem.setMonth(responseBody.getData().get(i).getMonth());
                                    mSalaryItem.setNet_salary(responseBody.getData().get(i).getNetSalary());
                                    mSalaryItem.setYear(responseBody.getData().get(i).getYear());
                                    mSalaryItems.add(mSalaryItem);
                                }

                            } else if (!SalariesFragment.this.loadmore) {
                                noData.setVisibility(View.VISIBLE);
                                noData.setText(R.string.apiError);
                            }
                            reqType = 3;
                            mSalaryAdapter.notifyItemRangeInserted(mSalaryItems.size() - responseBody.getData().size(), responseBody.getData().size());
                        } else {
                            noData.setVisibility(View.VISIBLE);
                            noData.setText(R.string.apiError);
                        }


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

            @Override
            public void onFailure(@NonNull Call<SalariesFilteredResponse> call, @NonNull Throwable t) {
                t.printStackTrace();
                progressBar.setVisibility(View.INVISIBLE);
                loadingimage.setVisibility(View.INVISIBLE);
                noData.setVisibility(View.VISIBLE);
                noData.setVisibility(View.VISIBLE);
                tryagainbtn.setVisibility(View.VISIBLE);
                noData.setText(R.string.connectionerror);

            }
        });
    }


    /**
     * Fetches the years that have salary records before the filter dialog opens; the dialog is
     * shown only when at least one year comes back, and otherwise a no-data Toast appears.
     */
    private void getSalariesYears() {

        noData.setVisibility(View.GONE);

        loadingimage.setVisibility(View.VISIBLE);


        ApiClient.getClientOracle().create(ApiInterface.class).getSalariesYears(PrefManager.getUserId(getActivity())
        ).enqueue(new Callback<AbsenceShortageYears>() {


            @Override
            public void onResponse(@NonNull Call<AbsenceShortageYears> call, @NonNull Response<AbsenceShortageYears> response) {
                new Utils().checkTokenValidation(response.code(), response.body() != null ? response.body().getMessage() : null);
                AbsenceShortageYears responseBody = response.body();

                loadingimage.setVisibility(View.GONE);
                // The response can arrive after the fragment has left its activity; the Toasts and
                // the dialog below need the activity, so the callback stops here.
                if (getActivity() == null) {
                    return;
                }

                try {
                    if (response.isSuccessful()) {

                        if (responseBody.getStatus().equals("success")) {

                            if (responseBody.getData().size() > 0) {
                                // yearsArray is rebuilt on every fetch, so the all entry that
                                // showInputDialog prepends appears only once per opening.
                                yearsArray = new ArrayList<>();
                                for (int i = 0; i < responseBody.getData().size(); i++) {
                                    yearsArray.add(String.valueOf(responseBody.getData().get(i).getYear()));
                                }

                                // drop duplicate years
                                Set<String> set = new HashSet<String>();
                                // After the HashSet pass, the years follow the set's iteration
                                // order rather than the server's order.
                                set.addAll(yearsArray);
                                yearsArray.clear();
                                yearsArray.addAll(set);
                                showInputDialog(getActivity());

                            } else
                                Toast.makeText(getContext(), getActivity().getResources().getString(R.string.no_data_available), Toast.LENGTH_SHORT).show();

                        } else
                            Toast.makeText(getContext(), getActivity().getResources().getString(R.string.no_data_available), Toast.LENGTH_SHORT).show();

                    } else {

                        Toast.makeText(getContext(), getActivity().getResources().getString(R.string.no_data_available), Toast.LENGTH_SHORT).show();

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(getContext(), getActivity().getResources().getString(R.string.no_data_available), Toast.LENGTH_SHORT).show();
                }


            }

            @Override
            public void onFailure(@NonNull Call<AbsenceShortageYears> call, @NonNull Throwable t) {
                t.printStackTrace();
                loadingimage.setVisibility(View.INVISIBLE);
                // The same activity check as in onResponse guards the Toast.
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
        MenuItem menuItem = menu.findItem(R.id.action_filter);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // With an empty unfiltered list, every item is consumed and ignored, so neither the all
        // action nor the filter runs; in a filtered mode with no rows the menu still works, which
        // lets the user leave an empty filter.
        if (mSalaryAdapter.getItemCount() == 0 && reqType == 1) return true;

        switch (item.getItemId()) {
            case R.id.action_all:
                // Same reset as refresh and filter apply, then a reload without a filter; the
                // selection fields are not cleared, so the dialog reopens with them.
                mRecyclerView.removeAllViewsInLayout();

                mSalaryAdapter.notifyDataSetChanged();
                loadmore = false;
                mSalaryItems = new ArrayList<>();

                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
                setupRecyclerView(linearLayoutManager);
                offset = 0;

                getSalaries(loadmore);
                mSwipeRefreshLayout.setRefreshing(false);
                return true;

            case R.id.action_filter:
                getSalariesYears();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }


    /**
     * Builds the main filter dialog over the years from getSalariesYears; it must be called only
     * after yearsArray is filled, because it prepends the all label to that list.
     */
    protected void showInputDialog(final Context context) {


        final Dialog filterDialog = new Dialog(context);
        filterDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        filterDialog.setContentView(R.layout.filter_years_popup);
        filterDialog.setCancelable(true);
        // Closing the dialog without applying puts back the choices that were in use.
        final String prevYear = selectedYear, prevMonthString = selectedMonthString;
        final int prevMonth = selectedMonth;
        filterDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                selectedYear = prevYear;
                selectedMonth = prevMonth;
                selectedMonthString = prevMonthString;
            }
        });
        filterDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        yearsFilter = filterDialog.findViewById(R.id.years_filter);
        monthsFilter = filterDialog.findViewById(R.id.month_filter);
        Button filter = filterDialog.findViewById(R.id.filter);
        // The month picker starts disabled and is enabled here only when a specific year is
        // already chosen, so a month is not picked without a year.
        monthsFilter.setEnabled(false);
        year = (TextView) filterDialog.findViewById(R.id.years_txt);
        if (!selectedYear.equals(getActivity().getResources().getString(R.string.all))) {
            year.setText(selectedYear);
            monthsFilter.setEnabled(true);

        }
        month = (TextView) filterDialog.findViewById(R.id.month_txt);
        if (!selectedMonthString.equals(getActivity().getResources().getString(R.string.all))) {
            month.setText(selectedMonthString);
        }
        // Index 0 of both lists is the all label; months 1 to 12 then sit at indexes equal to
        // their numbers, which onMonthSelected relies on.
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
        // Each tap builds a new picker dialog and adapter over the full monthsArray; typing in its
        // search box narrows the shown rows through filterMonths.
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
                RelativeLayout back = (RelativeLayout) monthsDialog.findViewById(R.id.filter_view);

                // Tapping the outer filter_view closes only this picker and leaves the main filter
                // dialog open.
                back.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        monthsDialog.dismiss();
                    }
                });
                RecyclerView mRecyclerView = (RecyclerView) monthsDialog.findViewById(R.id.item_list);
                EditText inputSearch = (EditText) monthsDialog.findViewById(R.id.search_box);

                mRecyclerView.setHasFixedSize(true);
                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                mRecyclerView.setLayoutManager(layoutManager);
                monthsFilterAdapter = new SalariesMonthsFilterAdapter(monthsArray);
                mRecyclerView.addItemDecoration(new SimpleDividerItemDecoration(getActivity()));
                mRecyclerView.setAdapter(monthsFilterAdapter);
                inputSearch.addTextChangedListener(new TextWatcher() {

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // filter your list from your input
                        filterMonths(s.toString());
                    }
                });
                monthsDialog.show();
            }
        });
        // The year picker is built the same way, over yearsArray and with filterYears.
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
                RelativeLayout back = (RelativeLayout) yearsDialog.findViewById(R.id.filter_view);

                back.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        yearsDialog.dismiss();
                    }
                });
                RecyclerView mRecyclerView = (RecyclerView) yearsDialog.findViewById(R.id.item_list);
                EditText inputSearch = (EditText) yearsDialog.findViewById(R.id.search_box);

                mRecyclerView.setHasFixedSize(true);
                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                mRecyclerView.setLayoutManager(layoutManager);
                yearsFilterAdapter = new SalariesYearsFilterAdapter(yearsArray);
                mRecyclerView.addItemDecoration(new SimpleDividerItemDecoration(getActivity()));

                mRecyclerView.setAdapter(yearsFilterAdapter);
                inputSearch.addTextChangedListener(new TextWatcher() {

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // filter your list from your input
                        filterYears(s.toString());
                    }
                });
                yearsDialog.show();
            }
        });
        filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss does not fire the cancel listener, so the choices being applied are kept
                // rather than restored.
                filterDialog.dismiss();
                mRecyclerView.removeAllViewsInLayout();

                mSalaryAdapter.notifyDataSetChanged();
                loadmore = false;
                mSalaryItems = new ArrayList<>();

                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
                setupRecyclerView(linearLayoutManager);
                offset = 0;

                // Chooses the request from the selection: all years with month 0 loads unfiltered,
                // a year with month 0 filters by year, and anything else sends both. For example,
                // a year label with month "3" calls getSalariesFiltered with month 3.
                if (selectedYear.equals(getActivity().getResources().getString(R.string.all)) && selectedMonth == 0) {
                    getSalaries(loadmore);
                } else if (!selectedYear.equals(getActivity().getResources().getString(R.string.all)) && selectedMonth == 0) {
                    getSalariesFilteredYears(loadmore, selectedYear);
                } else {
                    getSalariesFiltered(loadmore, selectedYear, selectedMonth);
                }
            }
        });

        filterDialog.show();

    }

    /**
     * Case-insensitive substring match over the full months list: "1" keeps 1, 10, 11 and 12, and
     * an empty query keeps every entry, since every string contains the empty string.
     */
    private static void filterMonths(String text) {
        ArrayList<String> filteredList = new ArrayList<>();
        for (String item : monthsArray) {
            if (item.toLowerCase().contains(text.toLowerCase())) {
                filteredList.add(item);
            }
        }

        //change the adapter list with the filtered list
        monthsFilterAdapter.filterList(filteredList);
    }

    /**
     * Maps a label back to its month number by its index in monthsArray: "3" sits at index 3, so
     * selectedMonth becomes 3, and the all label at index 0 gives 0. A label not in the list
     * leaves both fields unchanged.
     */
    public static void onMonthSelected(String selectedMonthString) {

        for (int i = 0; i < monthsArray.size(); i++) {
            if (monthsArray.get(i).equalsIgnoreCase(selectedMonthString)) {
                selectedMonth = i;
                SalariesFragment.selectedMonthString = monthsArray.get(i);
            }
        }


    }

    /**
     * Same matching as filterMonths, applied over yearsArray, and it includes the all entry
     * whenever that label contains the query.
     */
    private static void filterYears(String text) {
        ArrayList<String> filteredList = new ArrayList<>();
        for (String item : yearsArray) {
            if (item.toLowerCase().contains(text.toLowerCase())) {
                filteredList.add(item);
            }
        }

        //change the adapter list with the filtered list
        yearsFilterAdapter.filterList(filteredList);
    }

    /**
     * Stores the matching year label; choosing all disables the month picker, resets the month
     * number to 0 and shows the all label, so the month number does not stay set without a year.
     */
    public static void onYearSelected(String selectedYearString) {

        for (int i = 0; i < yearsArray.size(); i++) {
            if (yearsArray.get(i).equalsIgnoreCase(selectedYearString)) {
                selectedYear = yearsArray.get(i);
            }
        }
        // The check uses the passed string rather than the matched entry, and it reads the all
        // label through the static mContext.
        if (!selectedYearString.equals(mContext.getResources().getString(R.string.all))) {
            monthsFilter.setEnabled(true);
        } else {
            monthsFilter.setEnabled(false);
            selectedMonth = 0;
            month.setText(mContext.getResources().getString(R.string.all));
        }


    }
}
