/*
 * Shows absence and shortage records for the user from PrefManager.getUserId as a paged list under
 * a summary card, fetched through Retrofit calls on ApiClient.getClientOracle(). Once the view
 * exists, one request fills the two summary labels and another loads 25 rows; scrolling to the end
 * raises offset by 25 and asks again. Twelve list methods differ only in endpoint and filter
 * arguments, and each stores its own number in reqType on success so the scroll listener keeps
 * paging the same query. Filter choices live in static fields set through a dialog, and its apply
 * button picks the method by which choices differ from "all".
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
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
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
import uqu.edu.sa.APIHandler.ResponseOracle.AbsenceFiltered;
import uqu.edu.sa.APIHandler.ResponseOracle.AbsenceResponse;
import uqu.edu.sa.APIHandler.ResponseOracle.AbsenceShortageYears;
import uqu.edu.sa.APIHandler.ResponseOracle.AbsenceshortagesummaryResponse;
import uqu.edu.sa.Model.AbsenceItem;
import uqu.edu.sa.Model.AbsenceSummeryItem;
import uqu.edu.sa.R;
import uqu.edu.sa.adapters.AbsenceAdapter;
import uqu.edu.sa.adapters.AbsenceFilterAdapter;
import uqu.edu.sa.adapters.MonthsFilterAdapter;
import uqu.edu.sa.adapters.PaidAbsenceFilterAdapter;
import uqu.edu.sa.adapters.YearsFilterAdapter;
import uqu.edu.sa.utils.EndlessRecyclerViewScrollListener;
import uqu.edu.sa.utils.PrefManager;
import uqu.edu.sa.utils.SimpleDividerItemDecoration;
import uqu.edu.sa.utils.Utils;

/**
 * Instance fields hold the list, paging position and views of one fragment. The filter selections,
 * choice lists, dialogs and their adapters are static, so every instance shares them and they
 * outlive any single view; onCreate puts the selections back to "all" each time an instance is
 * created.
 */
public class AbsenceFragment extends Fragment {

    /**
     * Backing list handed to AbsenceAdapter; every list response appends to it. Resets replace it
     * with a new ArrayList and then call setupRecyclerView, which builds a new adapter over the
     * new list, so that order must be kept or the adapter would keep drawing the old list.
     */
    ArrayList<AbsenceItem> mAbsenceItems = new ArrayList<>();
    /**
     * Receives one AbsenceSummeryItem per summary row; the two labels themselves are filled
     * straight from the response.
     */
    ArrayList<AbsenceSummeryItem> mAbsenceSummeryItems = new ArrayList<>();
    /**
     * True while a request fetches a further page rather than the first one. It picks progressBar
     * or loadingimage and decides whether an empty page shows the no-data text. Every list method
     * copies its argument into this field before sending.
     */
    Boolean loadmore =false;
    SwipeRefreshLayout mSwipeRefreshLayout;
    RecyclerView mRecyclerView;
    private AbsenceAdapter mAbsenceAdapter;
    private AbsenceItem mAbsenceItem;
    private AbsenceSummeryItem mAbsenceSummeryItem;
    private TextView noData;
    private TextView absencetext, shortagetext;
    /**
     * Static so the static onYearSelected can read string resources; set to the hosting activity
     * in onCreateView, so it is null until a view has been created.
     */
    private static Context mContext;
    /**
     * Row index of the page to request, sent with a fixed page size of 25. It starts at 0, every
     * reset sets it back to 0, and onLoadMore adds 25 before each further request, so the third
     * page asks from row 50.
     */
    private int offset = 0;
    /**
     * Number of the query the list currently shows, 1 to 12, matching the cases in onLoadMore. It
     * starts at 1 for the unfiltered list and changes only when a list response with status
     * "success" arrives, each list method writing its own number.
     */
    private int reqType = 1;
    private View card;
    private Button tryagainbtn;

    /**
     * Small indicator shown while a further page loads; loadingimage below is the one used for a
     * first page, the summary and the years request.
     */
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.loadingimage)
    ProgressBar loadingimage;

    /**
     * Factory that returns a new RecyclerViewFragment with no arguments set.
     */
    public static RecyclerViewFragment newInstance() {
        return new RecyclerViewFragment();
    }

    boolean filterShown =false;
    /**
     * Clickable rows of the filter dialog, reassigned each time showInputDialog runs. monthsFilter
     * stays disabled until a year other than "all" is chosen.
     */
    public static RelativeLayout monthsFilter, yearsFilter, absenceFilter, paidFilter;
    private static MonthsFilterAdapter monthsFilterAdapter;
    /**
     * Labels inside the filter dialog that show the current choices; onYearSelected writes the
     * month label back to "all" when the year is cleared.
     */
    public static TextView month, year, absence, paid;
    /**
     * Current filter choices. Each string holds an entry of its choice list, and the "all"
     * resource text means no filter on that field. selectedMonth is an index into monthsArray,
     * where 0 means every month and any other index equals the month number.
     */
    private static String selectedYear = "";
    private static String selectedMonthString = "";
    private static String selectedAbsence = "";
    private static String selectedPaid = "";
    private static int selectedMonth;
    /**
     * Choice lists for the four selectors; each gets the "all" entry at index 0 in
     * showInputDialog, which the selection handlers and the apply logic rely on.
     */
    private static ArrayList<String> monthsArray, yearsArray, absenceArray, paidArray ;
    private static YearsFilterAdapter yearsFilterAdapter;
    /**
     * Popups for each selector, rebuilt on every click of their row; public static, so any class
     * can reach them without a fragment instance.
     */
    public static Dialog yearsDialog;
    public static Dialog monthsDialog;
    public static Dialog absenceDialog;
    public static Dialog paidDialog;
    private static AbsenceFilterAdapter absenceFilterAdapter;
    private static PaidAbsenceFilterAdapter paidFilterAdapter;

    /**
     * Case-insensitive substring search: every entry of monthsArray whose lower-cased text
     * contains the lower-cased query is copied into a new list, which replaces the month adapter's
     * contents through filterList while monthsArray itself stays whole. Typing "1" keeps "1",
     * "10", "11" and "12"; an empty query keeps every entry. It needs monthsFilterAdapter, which
     * exists only after the months popup has been opened.
     */
    private static void filterMonthes(String text) {
        ArrayList<String> temp = new ArrayList();
        for(String item : monthsArray){
            if(item.toLowerCase().contains(text.toLowerCase())){
                temp.add(item);
            }
        }
        monthsFilterAdapter.filterList(temp);
    }

    /**
     * Records a month by scanning monthsArray for an entry equal to setMonth, ignoring case; the
     * match's index becomes selectedMonth and its text selectedMonthString. With "all" at 0 and
     * "1" to "12" after it, choosing "7" gives 7 and choosing "all" gives 0. If nothing matches,
     * the previous choice stays.
     */
    public static void onMonthSelected(String setMonth) {
        for(int i=0; i<monthsArray.size();i++) {
            if(monthsArray.get(i).equalsIgnoreCase(setMonth)) {
                selectedMonth = i;
                selectedMonthString = monthsArray.get(i);
            }
        }

    }
    /**
     * Stores the matching entry of absenceArray, compared without case, as selectedAbsence; an
     * unknown value leaves the previous choice. The stored text is later compared with the absence
     * string to build a type flag of 1 or 0.
     */
    public static void onAbsenceSelected(String setAbsence) {
        for(int i=0; i<absenceArray.size();i++) {
            if(absenceArray.get(i).equalsIgnoreCase(setAbsence)) {
                selectedAbsence = absenceArray.get(i);
            }
        }

    }
    /**
     * Stores the matching entry of paidArray as selectedPaid; the request code later turns the
     * paid-absence text into flag 1 and any other real choice into 0.
     */
    public static void onPaidSelected(String setPaid) {
        for(int i=0; i<paidArray.size();i++) {
            if(paidArray.get(i).equalsIgnoreCase(setPaid)) {
                selectedPaid = paidArray.get(i);
            }
        }

    }

    /**
     * Same substring search as filterMonthes, over yearsArray and pushed into yearsFilterAdapter;
     * typing "20" keeps every year whose text contains "20". It needs the adapter created when the
     * years popup opens.
     */
    private static void filterYears(String text) {
        ArrayList<String> temp = new ArrayList();
        for(String item : yearsArray){
            if(item.toLowerCase().contains(text.toLowerCase())){
                temp.add(item);
            }
        }
        yearsFilterAdapter.filterList(temp);
    }

    /**
     * Stores the matching year, then toggles the month selector: a real year enables it, while
     * "all" disables it, puts selectedMonth back to 0 and resets the month label, so a month can
     * only be combined with a specific year.
     */
    public static void onYearSelected(String setYear) {
        for(int i=0; i<yearsArray.size();i++) {
            if(yearsArray.get(i).equalsIgnoreCase(setYear)) {
                selectedYear = yearsArray.get(i);
            }
        }
        // Compares the passed text, not the stored value, with the "all" resource read through the
        // static mContext. It also touches monthsFilter and month, so it relies on the dialog
        // built by showInputDialog having set those fields.
        if(!setYear.equals(mContext.getResources().getString(R.string.all))) {
            monthsFilter.setEnabled(true);
        }
        else {
            monthsFilter.setEnabled(false);
            selectedMonth = 0;
            month.setText(mContext.getResources().getString(R.string.all));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        selectedMonth = 0;
        selectedYear = getActivity().getResources().getString(R.string.all);
        selectedAbsence = getActivity().getResources().getString(R.string.all);
        selectedPaid = getActivity().getResources().getString(R.string.all);
        selectedMonthString = getActivity().getResources().getString(R.string.all);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        View view = inflater.inflate(R.layout.absence_services_fragment, container, false);
        ButterKnife.bind(this, view);
        // Must be set before setupRecyclerView builds the adapter and before the static selection
        // handlers read resources.
        mContext = getActivity();

        card = view.findViewById(R.id.card);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);

        absencetext = (TextView) view.findViewById(R.id.absence);
        shortagetext = (TextView) view.findViewById(R.id.shortage);
        noData = (TextView) view.findViewById(R.id.tv_no_data);

        tryagainbtn = (Button) view.findViewById(R.id.tryagainbtn);
        // Detaching and re-attaching destroys and recreates the view, so onCreateView and
        // onViewCreated run again and resend both the summary and list requests. Fields such as
        // offset, reqType and mAbsenceItems belong to the fragment instance and are kept through
        // this.
        tryagainbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reload this fragment by detaching and re-attaching it
                FragmentTransaction ft = getFragmentManager().beginTransaction();
                ft.detach(AbsenceFragment.this).attach(AbsenceFragment.this).commit();
            }
        });

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The cast requires the host to be an AppCompatActivity so its support action bar can take
        // the title.
        AppCompatActivity appCompatActivity = (AppCompatActivity) getActivity();
        ActionBar actionBar = appCompatActivity.getSupportActionBar();
        //set activity title
        actionBar.setTitle(R.string.absence_shortage);

        setupRecyclerView(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));

        // Without a connection neither request is sent; the connection-error text and the
        // try-again button are shown instead.
        if (Utils.isNetworkConnected()){
            // Both requests are enqueued at once and return independently, in either order; each
            // hides loadingimage when it completes. loadmore is still false here, so the list
            // request shows the large indicator.
            getAbsenceshortagesummery();
            getAbsenceshortage(loadmore);

        }
        else{
            noData.setVisibility(View.VISIBLE);
            tryagainbtn.setVisibility(View.VISIBLE);
            noData.setText(R.string.connectionerror);
        }



        // Pull-to-refresh always reloads the unfiltered list, whatever filter was shown, so
        // reqType becomes 1 once its response arrives; the summary request is not resent.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshItems();
            }

            void refreshItems() {

                // Drops the row views and tells the old adapter to redraw before it is replaced.
                mRecyclerView.removeAllViewsInLayout();
                mAbsenceAdapter.notifyDataSetChanged();

                loadmore = false;
                // A new list is created before setupRecyclerView so the new adapter wraps it; rows
                // of the previous query are not carried over.
                mAbsenceItems = new ArrayList<>();
                LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
                setupRecyclerView(mLayoutManager);
                // Back to the first page; getAbsenceshortage reads offset when it builds the
                // request, so this must happen before that call.
                offset = 0;
                // Load items

                if (Utils.isNetworkConnected()){
                    getAbsenceshortage(loadmore);
                }
                else{
                    noData.setVisibility(View.VISIBLE);
                    tryagainbtn.setVisibility(View.VISIBLE);
                    noData.setText(R.string.connectionerror);
                }
                // Runs right after the request is enqueued, so the refresh spinner stops before
                // the response arrives and loadingimage alone shows the wait.
                onItemsLoadComplete();
            }

            void onItemsLoadComplete() {
                // Stop refresh animation
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });

    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
    }

    /**
     * Attaches the given layout manager, a default item animator and a new AbsenceAdapter over the
     * current mAbsenceItems, then installs the scroll listener that loads further pages. Every
     * reset calls it after replacing mAbsenceItems.
     */
    public void setupRecyclerView(RecyclerView.LayoutManager mLayoutManager) {

        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        mAbsenceAdapter = new AbsenceAdapter(mContext, mAbsenceItems);
        mRecyclerView.setAdapter(mAbsenceAdapter);


        // Removes the listener added by an earlier call; without it each reset would stack another
        // listener, and one scroll to the end would send several page requests and add 25 to
        // offset once per listener.
        mRecyclerView.clearOnScrollListeners();
        // The listener is built on the same layout manager the list uses; the page and count it
        // passes to onLoadMore are not used, because paging rests on offset alone.
        mRecyclerView.addOnScrollListener(new EndlessRecyclerViewScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // Advanced before the request so it asks for the next 25 rows: after the first
                // page offset goes from 0 to 25, after the second from 25 to 50.
                offset = offset+25;
                loadmore = true;

                // Resends the query that last succeeded, with the current static selections.
                // Cases: 1 unfiltered, 2 year and month, 3 year, 4 type, 5 paid, 6 type and paid,
                // 7 year and type, 8 year and paid, 9 year with type and paid, 10 to 12 year and
                // month with type, paid, or both. They mirror the apply branches in
                // showInputDialog.
                switch (reqType) {
                    case 1:
                        getAbsenceshortage(loadmore);
                        break;
                    case 2:
                        getAbsenceShortageFiltered(loadmore, selectedYear, selectedMonth);
                        break;
                    case 3:
                        getAbsenceShortageFilteredYears(loadmore, selectedYear);
                        break;
                    case 4:
                        //API FILTER RESULT FOR ONLY ABSENCE TYPE
                        if(selectedAbsence.equals(getActivity().getResources().getString(R.string.absence))) {
                            int flag = 1;
                            getAbsenceshortage_absence(loadmore, flag);
                        }
                        else {
                            int flag = 0;
                            getAbsenceshortage_absence(loadmore, flag);
                        }
                        break;
                    case 5:
                        //API FILTER RESULT FOR ONLY PAID ABSENCE TYPE
                        if(selectedPaid.equals(getActivity().getResources().getString(R.string.paid_absence))) {
                            int flag = 1;
                            getAbsenceshortage_paid(loadmore, flag);
                        }
                        else {
                            int flag = 0;
                            getAbsenceshortage_paid(loadmore, flag);
                        }
                        break;
                    case 6:
                        //API FILTER RESULT FOR ONLY ABSENCE TYPE WITH PAID ABSENCE
                        int pFlag = 0;
                        int fFlag = 0;
                        if(selectedPaid.equals(getActivity().getResources().getString(R.string.paid_absence))) {
                            pFlag = 1;
                        }
                        if(selectedAbsence.equals(getActivity().getResources().getString(R.string.absence))) {
                            fFlag = 1;
                        }
                        getAbsenceshortage_absence_paid(loadmore, fFlag,pFlag);
                        break;
                    case 7:
                        //API FILTER RESULT FOR YEAR AND ONLY ABSENCE TYPE
                        int Flag = 0;
                        if(selectedAbsence.equals(getActivity().getResources().getString(R.string.absence))) {
                            Flag = 1;
                        }
                        getAbsenceShortageFilteredYears_absence(loadmore,selectedYear,Flag);
                        break;
                    case 8:
                        //API FILTER RESULT FOR YEAR AND ONLY PAID ABSENCE
                        int paid = 0;
                        if(selectedPaid.equals(getActivity().getResources().getString(R.string.paid_absence))) {
                            paid = 1;
                        }
                        getAbsenceShortageFilteredYears_paid(loadmore,selectedYear,paid);
                        break;
                    case 9:
                        //API FILTER RESULT FOR YEAR AND ONLY PAID ABSENCE AND ONLY ABSENCE TYPE
                        int paidinr = 0;
                        int absenceindr = 0;
                        if(selectedPaid.equals(getActivity().getResources().getString(R.string.paid_absence))) {
                            paidinr = 1;
                        }
                        if(selectedAbsence.equals(getActivity().getResources().getString(R.string.absence))) {
                            absenceindr = 1;
                        }
                        getAbsenceShortageFilteredYears_absencePaid(loadmore, selectedYear, absenceindr, paidinr);
                        break;
                    case 10:
                        //API FILTER RESULT FOR YEAR AND MONTH AND ONLY ABSENCE TYPE
                        int monthAbsence = 0;
                        if(selectedAbsence.equals(getActivity().getResources().getString(R.string.absence))) {
                            monthAbsence = 1;
                        }
                        getAbsenceShortageFiltered_absence(loadmore, selectedYear, selectedMonth, monthAbsence);
                        break;
                    case 11:
                        //API FILTER RESULT FOR YEAR AND MONTH AND ONLY PAID ABSENCE
                        int monthPaid = 0;
                        if(selectedPaid.equals(getActivity().getResources().getString(R.string.paid_absence))) {
                            monthPaid = 1;
                        }
                        getAbsenceShortageFiltered_paid(loadmore, selectedYear, selectedMonth, monthPaid);
                        break;
                    case 12:
                        //API FILTER RESULT FOR YEAR AND MONTH AND ONLY PAID ABSENCE AND ONLY ABSENCE TYPE
                        int monthPaidFlag = 0;
                        int monthAbsenceFlag = 0;
                        if(selectedPaid.equals(getActivity().getResources().getString(R.string.paid_absence))) {
                            monthPaidFlag = 1;
                        }
                        if(selectedAbsence.equals(getActivity().getResources().getString(R.string.absence))) {
                            monthAbsenceFlag = 1;
                        }
                        getAbsenceShortageFiltered_absencePaid(loadmore, selectedYear, selectedMonth, monthAbsenceFlag, monthPaidFlag);
                        break;
            }


            }
        });

    }

    /**
     * Requests the totals for the user and language from PrefManager and writes them into the
     * absence and shortage labels. Any failure hides the summary card and shows a message; only a
     * transport failure also shows the try-again button. It does not touch reqType or the list.
     */
    private void getAbsenceshortagesummery() {
        loadingimage.setVisibility(View.VISIBLE);
        noData.setVisibility(View.GONE);
        tryagainbtn.setVisibility(View.GONE);
        // Builds a new Retrofit service from the Oracle client, as every request method here does,
        // and enqueues the call, so nothing is returned here and the callback runs later on the
        // main thread.
        Call<AbsenceshortagesummaryResponse> callback = ApiClient.getClientOracle().create(ApiInterface.class).getabsenceshortagesummary(PrefManager.getUserId(getActivity()), PrefManager.readLanguage(getActivity()));
        callback.enqueue(new Callback<AbsenceshortagesummaryResponse>() {
            @Override
            public void onResponse(Call<AbsenceshortagesummaryResponse> call, Response<AbsenceshortagesummaryResponse> response) {

                // Every response, successful or not, goes to Utils.checkTokenValidation with its
                // HTTP code and the body message when one is present, otherwise null, before any
                // view is touched.
                if (response.body() != null && response.body().getMessage() != null) {

                    //Checking Token Validation
                    new Utils().checkTokenValidation(response.code(), response.body().getMessage());
                }
                else{
                    new Utils().checkTokenValidation(response.code(), null);
                }

                // The large indicator is hidden for every completed response, whatever its
                // outcome.
                loadingimage.setVisibility(View.INVISIBLE);
                AbsenceshortagesummaryResponse absenceshortagesummaryResponse = response.body();

                // isSuccessful covers HTTP codes 200 to 299; the body's own status must still be
                // "success" before the data is used.
                if (response.isSuccessful()) {//request was successful (200)

                    try {

                        // A null body or data list throws inside this try, and the catch below
                        // shows the API error text and hides the card instead of crashing.
                        if (absenceshortagesummaryResponse.getStatus().equals("success")) {

                            if (absenceshortagesummaryResponse.getData().size() > 0){

                                // Every row is copied into mAbsenceSummeryItems, but the labels
                                // read row 0 on each pass, so they show the first row's values; a
                                // null absence or shortage leaves that label's layout text in
                                // place.
                                for (int i = 0; i < absenceshortagesummaryResponse.getData().size(); i++) {
                                    mAbsenceSummeryItem = new AbsenceSummeryItem();
                                    mAbsenceSummeryItem.setAbsence(absenceshortagesummaryResponse.getData().get(i).getAbsence());
                                    mAbsenceSummeryItem.setShortage(absenceshortagesummaryResponse.getData().get(i).getShortage());

                                    mAbsenceSummeryItems.add(mAbsenceSummeryItem);


                                    if (absenceshortagesummaryResponse.getData().get(0).getAbsence() != null)
                                        absencetext.setText(getResources().getString(R.string.absence)+": "+absenceshortagesummaryResponse.getData().get(0).getAbsence());
                                    if (absenceshortagesummaryResponse.getData().get(0).getShortage() != null)
                                        shortagetext.setText(getResources().getString(R.string.shortage)+": "+absenceshortagesummaryResponse.getData().get(0).getShortage());

                                }
                            }
                            else{
                                // An empty result is treated like an error: the message shows and
                                // the card is hidden.
                                noData.setVisibility(View.VISIBLE);
                                noData.setText(R.string.apiError);
                                card.setVisibility(View.GONE);
                            }
                        }
                        else{
                            noData.setVisibility(View.VISIBLE);
                            noData.setText(R.string.apiError);
                            card.setVisibility(View.GONE);
                        }

                    } catch (Exception ex) {
                        ex.printStackTrace();
                        noData.setVisibility(View.VISIBLE);
                        noData.setText(R.string.apiError);
                        card.setVisibility(View.GONE);
                    }

                } else {

                    // HTTP codes outside 200 to 299 end here, after token validation has already
                    // run.
                    noData.setVisibility(View.VISIBLE);
                    noData.setText(R.string.apiError);
                    card.setVisibility(View.GONE);

                }

            }

            @Override
            public void onFailure(Call<AbsenceshortagesummaryResponse> call, Throwable t) {
                t.printStackTrace();
                loadingimage.setVisibility(View.INVISIBLE);
                noData.setVisibility(View.VISIBLE);
                tryagainbtn.setVisibility(View.VISIBLE);
                noData.setText(R.string.connectionerror);
                card.setVisibility(View.GONE);
            }
        });

    }


    /**
     * Fetches one page of the unfiltered list, 25 rows from offset. The loadmore argument is
     * copied into the field first; it decides which indicator shows now and how the response
     * handler treats an empty page.
     */
    private void getAbsenceshortage(Boolean loadmore) {

        // Earlier messages are cleared before sending, so a leftover error from a previous query
        // does not stay over the new rows.
        noData.setVisibility(View.GONE);
        tryagainbtn.setVisibility(View.GONE);
        this.loadmore = loadmore;
        if (this.loadmore) {
            progressBar.setVisibility(View.VISIBLE);
        }
        else{
            loadingimage.setVisibility(View.VISIBLE);
        }


        // Arguments in order: user id, page size 25, the current offset and the language from
        // PrefManager. offset is read at this moment, so callers set it before calling.
        Call<AbsenceResponse> callback = ApiClient.getClientOracle().create(ApiInterface.class).getabsenceshortage( PrefManager.getUserId(getActivity()), 25, offset, PrefManager.readLanguage(getActivity()));
        callback.enqueue(new Callback<AbsenceResponse>() {
            @Override
            public void onResponse(Call<AbsenceResponse> call, Response<AbsenceResponse> response) {

                if (response.body() != null && response.body().getMessage() != null) {

                    //Checking Token Validation
                    new Utils().checkTokenValidation(response.code(), response.body().getMessage());
                }
                else{
                    new Utils().checkTokenValidation(response.code(), null);
                }

                // Reads the field rather than the argument, so it hides whichever indicator the
                // most recently started list request chose.
                if (AbsenceFragment.this.loadmore) {
                    progressBar.setVisibility(View.INVISIBLE);
                }
                else{
                    loadingimage.setVisibility(View.INVISIBLE);
                }
                AbsenceResponse absenceResponse = response.body();

                if (response.isSuccessful()) {//request was successful (200)

                    try {

                        // Only status "success" leads to rows; any other status shows the API
                        // error text, even while a further page loads.
                        if (absenceResponse.getStatus().equals("success")) {////status = success

                            if (absenceResponse.getData().size() > 0){

                                // Copies each row field by field into a new AbsenceItem; the
                                // filtered endpoints fill the same AbsenceItem type, so
                                // AbsenceAdapter sees one shape for every query.
                                for (int i = 0; i < absenceResponse.getData().size(); i++) {
                                    mAbsenceItem = new AbsenceItem();
                                    mAbsenceItem.setIs_absent(absenceResponse.getData().get(i).getIs_absent());
                                    mAbsenceItem.setIs_processed(absenceResponse.getData().get(i).getIs_processed());
                                    mAbsenceItem.setHours(absenceResponse.getData().get(i).getHours());
                                    mAbsenceItem.setMinutes(absenceResponse.getData().get(i).getMinutes());
                                    mAbsenceItem.setSeconds(absenceResponse.getData().get(i).getSeconds());
                                    mAbsenceItem.setWork_date(absenceResponse.getData().get(i).getWork_date());

                                    mAbsenceItems.add(mAbsenceItem);
                                }

                            }
                            else{
                                // An empty page shows the no-data text only as a first page; an
                                // empty further page adds nothing and keeps the rows already
                                // shown.
                                if (AbsenceFragment.this.loadmore==false) {
                                    noData.setVisibility(View.VISIBLE);
                                    noData.setText(R.string.apiError);
                                }
                            }
                            // Recorded even for an empty page, so the next scroll-triggered load
                            // uses this same unfiltered query.
                            reqType = 1;
                            // Announces only the rows just added. With 25 rows shown and 10
                            // arriving, size is 35, so the range starts at 25 with a count of 10;
                            // an empty page gives a range of 0 rows.
                            mAbsenceAdapter.notifyItemRangeInserted(mAbsenceItems.size() - absenceResponse.getData().size(), absenceResponse.getData().size());
                        }
                        else{
                            noData.setVisibility(View.VISIBLE);
                            noData.setText(R.string.apiError);
                        }

                    } catch (Exception ex) {
                        ex.printStackTrace();
                        noData.setVisibility(View.VISIBLE);
                        noData.setText(R.string.apiError);
                    }

                } else {

                    noData.setVisibility(View.VISIBLE);
                    noData.setText(R.string.apiError);

                }

            }

            @Override
            public void onFailure(Call<AbsenceResponse> call, Throwable t) {
                t.printStackTrace();
                if (AbsenceFragment.this.loadmore) {
                    progressBar.setVisibility(View.INVISIBLE);
                }
                else{
                    loadingimage.setVisibility(View.INVISIBLE);
                }
                noData.setVisibility(View.VISIBLE);
                tryagainbtn.setVisibility(View.VISIBLE);
                noData.setText(R.string.connectionerror);
            }
        });

    }

    //API FILTER RESULT FOR ONLY ABSENCE TYPE
    private void getAbsenceshortage_absence(Boolean loadmore, int absenceFlag) {

        // Same flow as getAbsenceshortage with one extra argument, absenceFlag: 1 when the absence
        // entry is chosen and 0 for the other type entry.
        noData.setVisibility(View.GONE);
        tryagainbtn.setVisibility(View.GONE);
        this.loadmore = loadmore;
        if (this.loadmore) {
            progressBar.setVisibility(View.VISIBLE);
        }
        else{
            loadingimage.setVisibility(View.VISIBLE);
        }


        // Arguments: user id, absenceFlag, page size 25, offset and language. The body has the
        // same AbsenceResponse shape as the unfiltered list, so the row mapping below matches it.
        Call<AbsenceResponse> callback = ApiClient.getClientOracle().create(ApiInterface.class).getabsenceshortage_absenceFilter( PrefManager.getUserId(getActivity()),absenceFlag, 25, offset, PrefManager.readLanguage(getActivity()));
        callback.enqueue(new Callback<AbsenceResponse>() {
            @Override
            public void onResponse(Call<AbsenceResponse> call, Response<AbsenceResponse> response) {

                if (response.body() != null && response.body().getMessage() != null) {

                    //Checking Token Validation
                    new Utils().checkTokenValidation(response.code(), response.body().getMessage());
                }
                else{
                    new Utils().checkTokenValidation(response.code(), null);
                }

                if (AbsenceFragment.this.loadmore) {
                    progressBar.setVisibility(View.INVISIBLE);
                }
                else{
                    loadingimage.setVisibility(View.INVISIBLE);
                }
                AbsenceResponse absenceResponse = response.body();

                if (response.isSuccessful()) {//request was successful (200)

                    try {

                        if (absenceResponse.getStatus().equals("success")) {////status = success

                            if (absenceResponse.getData().size() > 0){

                                for (int i = 0; i < absenceResponse.getData().size(); i++) {
                                    mAbsenceItem = new AbsenceItem();
                                    mAbsenceItem.setIs_absent(absenceResponse.getData().get(i).getIs_absent());
                                    mAbsenceItem.setIs_processed(absenceResponse.getData().get(i).getIs_processed());
                                    mAbsenceItem.setHours(absenceResponse.getData().get(i).getHours());
                                    mAbsenceItem.setMinutes(absenceResponse.getData().get(i).getMinutes());
                                    mAbsenceItem.setSeconds(absenceResponse.getData().get(i).getSeconds());
                                    mAbsenceItem.setWork_date(absenceResponse.getData().get(i).getWork_date());

                                    mAbsenceItems.add(mAbsenceItem);
                                }

                            }
                            else{
                                if (AbsenceFragment.this.loadmore==false) {
                                    noData.setVisibility(View.VISIBLE);
                                    noData.setText(R.string.apiError);
                                }
                            }
                            // Number 4 makes onLoadMore call this method again, recomputing the
                            // flag from selectedAbsence each time.
                            reqType = 4;
                            mAbsenceAdapter.notifyItemRangeInserted(mAbsenceItems.size() - absenceResponse.getData().size(), absenceResponse.getData().size());
                        }
                        else{
                            noData.setVisibility(View.VISIBLE);
                            noData.setText(R.string.apiError);
                        }

                    } catch (Exception ex) {
                        ex.printStackTrace();
                        noData.setVisibility(View.VISIBLE);
                        noData.setText(R.string.apiError);
                    }

                } else {

                    noData.setVisibility(View.VISIBLE);
                    noData.setText(R.string.apiError);

                }

            }

            @Override
            public void onFailure(Call<AbsenceResponse> call, Throwable t) {
                t.printStackTrace();
                if (AbsenceFragment.this.loadmore) {
                    progressBar.setVisibility(View.INVISIBLE);
                }
                else{
                    loadingimage.setVisibility(View.INVISIBLE);
                }
                noData.setVisibility(View.VISIBLE);
                tryagainbtn.setVisibility(View.VISIBLE);
                noData.setText(R.string.connectionerror);
            }
        });

    }

    //API FILTER RESULT FOR ONLY PAID ABSENCE TYPE
    private void getAbsenceshortage_paid(Boolean loadmore, int paidFlag) {

        // Fetches a page filtered only by paid state; the apply logic calls it with paidFlag 1 for
        // the paid-absence entry and 0 for the not-paid entry.
        noData.setVisibility(View.GONE);
        tryagainbtn.setVisibility(View.GONE);
        this.loadmore = loadmore;
        if (this.loadmore) {
            progressBar.setVisibility(View.VISIBLE);
        }
        else{
            loadingimage.setVisibility(View.VISIBLE);
        }


        // Arguments: user id, paidFlag, page size 25, offset and language.
        Call<AbsenceResponse> callback = ApiClient.getClientOracle().create(ApiInterface.class).getabsenceshortage_paidFilter( PrefManager.getUserId(getActivity()), paidFlag, 25, offset, PrefManager.readLanguage(getActivity()));
        callback.enqueue(new Callback<AbsenceResponse>() {
            @Override
            public void onResponse(Call<AbsenceResponse> call, Response<AbsenceResponse> response) {

                if (response.body() != null && response.body().getMessage() != null) {

                    //Checking Token Validation
                    new Utils().checkTokenValidation(response.code(), response.body().getMessage());
                }
                else{
                    new Utils().checkTokenValidation(response.code(), null);
                }

                if (AbsenceFragment.this.loadmore) {
                    progressBar.setVisibility(View.INVISIBLE);
                }
                else{
                    loadingimage.setVisibility(View.INVISIBLE);
                }
                AbsenceResponse absenceResponse = response.body();

                if (response.isSuccessful()) {//request was successful (200)

                    try {

                        if (absenceResponse.getStatus().equals("success")) {////status = success

                            if (absenceResponse.getData().size() > 0){

                                for (int i = 0; i < absenceResponse.getData().size(); i++) {
                                    mAbsenceItem = new AbsenceItem();
                                    mAbsenceItem.setIs_absent(absenceResponse.getData().get(i).getIs_absent());
                                    mAbsenceItem.setIs_processed(absenceResponse.getData().get(i).getIs_processed());
                                    mAbsenceItem.setHours(absenceResponse.getData().get(i).getHours());
                                    mAbsenceItem.setMinutes(absenceResponse.getData().get(i).getMinutes());
                                    mAbsenceItem.setSeconds(absenceResponse.getData().get(i).getSeconds());
                                    mAbsenceItem.setWork_date(absenceResponse.getData().get(i).getWork_date());

                                    mAbsenceItems.add(mAbsenceItem);
                                }

                            }
                            else{
                                if (AbsenceFragment.this.loadmore==false) {
                                    noData.setVisibility(View.VISIBLE);
                                    noData.setText(R.string.apiError);
                                }
                            }
                            // Number 5 sends later pages back here through onLoadMore.
                            reqType = 5;
                            mAbsenceAdapter.notifyItemRangeInserted(mAbsenceItems.size() - absenceResponse.getData().size(), absenceResponse.getData().size());
                        }
                        else{
                            noData.setVisibility(View.VISIBLE);
                            noData.setText(R.string.apiError);
                        }

                    } catch (Exception ex) {
                        ex.printStackTrace();
                        noData.setVisibility(View.VISIBLE);
                        noData.setText(R.string.apiError);
                    }

                } else {

                    noData.setVisibility(View.VISIBLE);
                    noData.setText(R.string.apiError);

                }

            }

            @Override
            public void onFailure(Call<AbsenceResponse> call, Throwable t) {
                t.printStackTrace();
                if (AbsenceFragment.this.loadmore) {
                    progressBar.setVisibility(View.INVISIBLE);
                }
                else{
                    loadingimage.setVisibility(View.INVISIBLE);
                }
                noData.setVisibility(View.VISIBLE);
                tryagainbtn.setVisibility(View.VISIBLE);
                noData.setText(R.string.connectionerror);
            }
        });

    }

    //API FILTER RESULT FOR ONLY ABSENCE TYPE WITH PAID ABSENCE
    private void getAbsenceshortage_absence_paid(Boolean loadmore, int absenceFlag, int paidFlag) {

        // Combines the type and paid flags with no date filter; paid shortage rows, for example,
        // come from absenceFlag 0 and paidFlag 1.
        noData.setVisibility(View.GONE);
        tryagainbtn.setVisibility(View.GONE);
        this.loadmore = loadmore;
        if (this.loadmore) {
            progressBar.setVisibility(View.VISIBLE);
        }
        else{
            loadingimage.setVisibility(View.VISIBLE);
        }


        // Flags go in the order type then paid, the same order both callers pass them in.
        Call<AbsenceResponse> callback = ApiClient.getClientOracle().create(ApiInterface.class).getabsenceshortage_absencePaid( PrefManager.getUserId(getActivity()), absenceFlag, paidFlag, 25, offset, PrefManager.readLanguage(getActivity()));
        callback.enqueue(new Callback<AbsenceResponse>() {
            @Override
            public void onResponse(Call<AbsenceResponse> call, Response<AbsenceResponse> response) {

                if (response.body() != null && response.body().getMessage() != null) {

                    //Checking Token Validation
                    new Utils().checkTokenValidation(response.code(), response.body().getMessage());
                }
                else{
                    new Utils().checkTokenValidation(response.code(), null);
                }

                if (AbsenceFragment.this.loadmore) {
                    progressBar.setVisibility(View.INVISIBLE);
                }
                else{
                    loadingimage.setVisibility(View.INVISIBLE);
                }
                AbsenceResponse absenceResponse = response.body();

                if (response.isSuccessful()) {//request was successful (200)

                    try {

                        if (absenceResponse.getStatus().equals("success")) {////status = success

                            if (absenceResponse.getData().size() > 0){

                                for (int i = 0; i < absenceResponse.getData().size(); i++) {
                                    mAbsenceItem = new AbsenceItem();
                                    mAbsenceItem.setIs_absent(absenceResponse.getData().get(i).getIs_absent());
                                    mAbsenceItem.setIs_processed(absenceResponse.getData().get(i).getIs_processed());
                                    mAbsenceItem.setHours(absenceResponse.getData().get(i).getHours());
                                    mAbsenceItem.setMinutes(absenceResponse.getData().get(i).getMinutes());
                                    mAbsenceItem.setSeconds(absenceResponse.getData().get(i).getSeconds());
                                    mAbsenceItem.setWork_date(absenceResponse.getData().get(i).getWork_date());

                                    mAbsenceItems.add(mAbsenceItem);
                                }

                            }
                            else{
                                if (AbsenceFragment.this.loadmore==false) {
                                    noData.setVisibility(View.VISIBLE);
                                    noData.setText(R.string.apiError);
                                }
                            }
                            // Number 6 keeps further pages on this combined query.
                            reqType = 6;
                            mAbsenceAdapter.notifyItemRangeInserted(mAbsenceItems.size() - absenceResponse.getData().size(), absenceResponse.getData().size());
                        }
                        else{
                            noData.setVisibility(View.VISIBLE);
                            noData.setText(R.string.apiError);
                        }

                    } catch (Exception ex) {
                        ex.printStackTrace();
                        noData.setVisibility(View.VISIBLE);
                        noData.setText(R.string.apiError);
                    }

                } else {

                    noData.setVisibility(View.VISIBLE);
                    noData.setText(R.string.apiError);

                }

            }

            @Override
            public void onFailure(Call<AbsenceResponse> call, Throwable t) {
                t.printStackTrace();
                if (AbsenceFragment.this.loadmore) {
                    progressBar.setVisibility(View.INVISIBLE);
                }
                else{
                    loadingimage.setVisibility(View.INVISIBLE);
                }
                noData.setVisibility(View.VISIBLE);
                tryagainbtn.setVisibility(View.VISIBLE);
                noData.setText(R.string.connectionerror);
            }
        });

    }

    //FILTER RESULT FOR YEARS AND MONTHS
    private void getAbsenceShortageFiltered(Boolean loadmore, String year, int month) {

        // Fetches a page limited to one year and one month. year is the chosen text from
        // yearsArray, month the index from monthsArray, so choosing "3" sends 3.
        noData.setVisibility(View.GONE);
        tryagainbtn.setVisibility(View.GONE);
        this.loadmore = loadmore;
        if (this.loadmore) {
            progressBar.setVisibility(View.VISIBLE);
        }
        else{
            loadingimage.setVisibility(View.VISIBLE);
        }


        // This and every other year-based method expect an AbsenceFiltered body, whose getters are
        // getIsAbsent, getIsProcessed and getWorkDate; the loop below copies them into the same
        // AbsenceItem fields the unfiltered list uses.
        Call<AbsenceFiltered> callback = ApiClient.getClientOracle().create(ApiInterface.class).getabsenceshortageFiltered( PrefManager.getUserId(getActivity()), year, month, 25, offset, PrefManager.readLanguage(getActivity()));
        callback.enqueue(new Callback<AbsenceFiltered>() {
            @Override
            public void onResponse(Call<AbsenceFiltered> call, Response<AbsenceFiltered> response) {

                if (response.body() != null && response.body().getMessage() != null) {

                    //Checking Token Validation
                    new Utils().checkTokenValidation(response.code(), response.body().getMessage());
                }
                else{
                    new Utils().checkTokenValidation(response.code(), null);
                }

                if (AbsenceFragment.this.loadmore) {
                    progressBar.setVisibility(View.INVISIBLE);
                }
                else{
                    loadingimage.setVisibility(View.INVISIBLE);
                }
                AbsenceFiltered absenceFilteredResponse = response.body();

                if (response.isSuccessful()) {//request was successful (200)

                    try {

                        if (absenceFilteredResponse.getStatus().equals("success")) {////status = success

                            if (absenceFilteredResponse.getData().size() > 0){

                                for (int i = 0; i < absenceFilteredResponse.getData().size(); i++) {
                                    mAbsenceItem = new AbsenceItem();
                                    mAbsenceItem.setIs_absent(absenceFilteredResponse.getData().get(i).getIsAbsent());
                                    mAbsenceItem.setIs_processed(absenceFilteredResponse.getData().get(i).getIsProcessed());
                                    mAbsenceItem.setHours(absenceFilteredResponse.getData().get(i).getHours());
                                    mAbsenceItem.setMinutes(absenceFilteredResponse.getData().get(i).getMinutes());
                                    mAbsenceItem.setSeconds(absenceFilteredResponse.getData().get(i).getSeconds());
                                    mAbsenceItem.setWork_date(absenceFilteredResponse.getData().get(i).getWorkDate());

                                    mAbsenceItems.add(mAbsenceItem);
                                }

                            }
                            else{
                                if (AbsenceFragment.this.loadmore==false) {
                                    noData.setVisibility(View.VISIBLE);
                                    noData.setText(R.string.apiError);
                                }
                            }
                            // Number 2 makes onLoadMore resend year and month from the static
                            // selections.
                            reqType = 2;
                            mAbsenceAdapter.notifyItemRangeInserted(mAbsenceItems.size() - absenceFilteredResponse.getData().size(), absenceFilteredResponse.getData().size());
                        }
                        else{
                            noData.setVisibility(View.VISIBLE);
                            noData.setText(R.string.apiError);
                        }

                    } catch (Exception ex) {
                        ex.printStackTrace();
                        noData.setVisibility(View.VISIBLE);
                        noData.setText(R.string.apiError);
                    }

                } else {

                    noData.setVisibility(View.VISIBLE);
                    noData.setText(R.string.apiError);

                }

            }

            @Override
            public void onFailure(Call<AbsenceFiltered> call, Throwable t) {
                t.printStackTrace();
                if (AbsenceFragment.this.loadmore) {
                    progressBar.setVisibility(View.INVISIBLE);
                }
                else{
                    loadingimage.setVisibility(View.INVISIBLE);
                }
                noData.setVisibility(View.VISIBLE);
                tryagainbtn.setVisibility(View.VISIBLE);
                noData.setText(R.string.connectionerror);
            }
        });

    }

    //FILTER RESULT FOR YEARS AND MONTHS AND ONLY ABSENCE TYPE
    private void getAbsenceShortageFiltered_absence(Boolean loadmore, String year, int month, int absenceFlag) {

        // Year, month and type filter together; absenceFlag follows the same 1-for-absence rule as
        // the other methods.
        noData.setVisibility(View.GONE);
        tryagainbtn.setVisibility(View.GONE);
        this.loadmore = loadmore;
        if (this.loadmore) {
            progressBar.setVisibility(View.VISIBLE);
        }
        else{
            loadingimage.setVisibility(View.VISIBLE);
        }


        // Arguments: user id, year, month index, absenceFlag, page size 25, offset and language.
        Call<AbsenceFiltered> callback = ApiClient.getClientOracle().create(ApiInterface.class).getabsenceshortageFiltered_absence( PrefManager.getUserId(getActivity()), year, month, absenceFlag, 25, offset, PrefManager.readLanguage(getActivity()));
        callback.enqueue(new Callback<AbsenceFiltered>() {
            @Override
            public void onResponse(Call<AbsenceFiltered> call, Response<AbsenceFiltered> response) {

                if (response.body() != null && response.body().getMessage() != null) {

                    //Checking Token Validation
                    new Utils().checkTokenValidation(response.code(), response.body().getMessage());
                }
                else{
                    new Utils().checkTokenValidation(response.code(), null);
                }

                if (AbsenceFragment.this.loadmore) {
                    progressBar.setVisibility(View.INVISIBLE);
                }
                else{
                    loadingimage.setVisibility(View.INVISIBLE);
                }
                AbsenceFiltered absenceFilteredResponse = response.body();

                if (response.isSuccessful()) {//request was successful (200)

                    try {

                        if (absenceFilteredResponse.getStatus().equals("success")) {////status = success

                            if (absenceFilteredResponse.getData().size() > 0){

                                for (int i = 0; i < absenceFilteredResponse.getData().size(); i++) {
                                    mAbsenceItem = new AbsenceItem();
                                    mAbsenceItem.setIs_absent(absenceFilteredResponse.getData().get(i).getIsAbsent());
                                    mAbsenceItem.setIs_processed(absenceFilteredResponse.getData().get(i).getIsProcessed());
                                    mAbsenceItem.setHours(absenceFilteredResponse.getData().get(i).getHours());
                                    mAbsenceItem.setMinutes(absenceFilteredResponse.getData().get(i).getMinutes());
                                    mAbsenceItem.setSeconds(absenceFilteredResponse.getData().get(i).getSeconds());
                                    mAbsenceItem.setWork_date(absenceFilteredResponse.getData().get(i).getWorkDate());

                                    mAbsenceItems.add(mAbsenceItem);
                                }

                            }
                            else{
                                if (AbsenceFragment.this.loadmore==false) {
                                    noData.setVisibility(View.VISIBLE);
                                    noData.setText(R.string.apiError);
                                }
                            }
                            // Number 10 keeps later pages on year, month and type.
                            reqType = 10;
                            mAbsenceAdapter.notifyItemRangeInserted(mAbsenceItems.size() - absenceFilteredResponse.getData().size(), absenceFilteredResponse.getData().size());
                        }
                        else{
                            noData.setVisibility(View.VISIBLE);
                            noData.setText(R.string.apiError);
                        }

                    } catch (Exception ex) {
                        ex.printStackTrace();
                        noData.setVisibility(View.VISIBLE);
                        noData.setText(R.string.apiError);
                    }

                } else {

                    noData.setVisibility(View.VISIBLE);
                    noData.setText(R.string.apiError);

                }

            }

            @Override
            public void onFailure(Call<AbsenceFiltered> call, Throwable t) {
                t.printStackTrace();
                if (AbsenceFragment.this.loadmore) {
                    progressBar.setVisibility(View.INVISIBLE);
                }
                else{
                    loadingimage.setVisibility(View.INVISIBLE);
                }
                noData.setVisibility(View.VISIBLE);
                tryagainbtn.setVisibility(View.VISIBLE);
                noData.setText(R.string.connectionerror);
            }
        });

    }

    //FILTER RESULT FOR YEARS AND MONTHS AND ONLY PAID ABSENCE
    private void getAbsenceShortageFiltered_paid(Boolean loadmore, String year, int month, int paidFlag) {

        // Year, month and paid filter together; paidFlag is 1 for the paid-absence entry and 0 for
        // not paid.
        noData.setVisibility(View.GONE);
        tryagainbtn.setVisibility(View.GONE);
        this.loadmore = loadmore;
        if (this.loadmore) {
            progressBar.setVisibility(View.VISIBLE);
        }
        else{
            loadingimage.setVisibility(View.VISIBLE);
        }


        // Arguments: user id, year, month index, paidFlag, page size 25, offset and language.
        Call<AbsenceFiltered> callback = ApiClient.getClientOracle().create(ApiInterface.class).getabsenceshortageFiltered_paid( PrefManager.getUserId(getActivity()), year, month, paidFlag, 25, offset, PrefManager.readLanguage(getActivity()));
        callback.enqueue(new Callback<AbsenceFiltered>() {
            @Override
            public void onResponse(Call<AbsenceFiltered> call, Response<AbsenceFiltered> response) {

                if (response.body() != null && response.body().getMessage() != null) {

                    //Checking Token Validation
                    new Utils().checkTokenValidation(response.code(), response.body().getMessage());
                }
                else{
                    new Utils().checkTokenValidation(response.code(), null);
                }

                if (AbsenceFragment.this.loadmore) {
                    progressBar.setVisibility(View.INVISIBLE);
                }
                else{
                    loadingimage.setVisibility(View.INVISIBLE);
                }
                AbsenceFiltered absenceFilteredResponse = response.body();

                if (response.isSuccessful()) {//request was successful (200)

                    try {

                        if (absenceFilteredResponse.getStatus().equals("success")) {////status = success

                            if (absenceFilteredResponse.getData().size() > 0){

                                for (int i = 0; i < absenceFilteredResponse.getData().size(); i++) {
                                    mAbsenceItem = new AbsenceItem();
                                    mAbsenceItem.setIs_absent(absenceFilteredResponse.getData().get(i).getIsAbsent());
                                    mAbsenceItem.setIs_processed(absenceFilteredResponse.getData().get(i).getIsProcessed());
                                    mAbsenceItem.setHours(absenceFilteredResponse.getData().get(i).getHours());
                                    mAbsenceItem.setMinutes(absenceFilteredResponse.getData().get(i).getMinutes());
                                    mAbsenceItem.setSeconds(absenceFilteredResponse.getData().get(i).getSeconds());
                                    mAbsenceItem.setWork_date(absenceFilteredResponse.getData().get(i).getWorkDate());

                                    mAbsenceItems.add(mAbsenceItem);
                                }

                            }
                            else{
                                if (AbsenceFragment.this.loadmore==false) {
                                    noData.setVisibility(View.VISIBLE);
                                    noData.setText(R.string.apiError);
                                }
                            }
                            // Number 11 keeps later pages on year, month and paid state.
                            reqType = 11;
                            mAbsenceAdapter.notifyItemRangeInserted(mAbsenceItems.size() - absenceFilteredResponse.getData().size(), absenceFilteredResponse.getData().size());
                        }
                        else{
                            noData.setVisibility(View.VISIBLE);
                            noData.setText(R.string.apiError);
                        }

                    } catch (Exception ex) {
                        ex.printStackTrace();
                        noData.setVisibility(View.VISIBLE);
                        noData.setText(R.string.apiError);
                    }

                } else {

                    noData.setVisibility(View.VISIBLE);
                    noData.setText(R.string.apiError);

                }

            }

            @Override
            public void onFailure(Call<AbsenceFiltered> call, Throwable t) {
                t.printStackTrace();
                if (AbsenceFragment.this.loadmore) {
                    progressBar.setVisibility(View.INVISIBLE);
                }
                else{
                    loadingimage.setVisibility(View.INVISIBLE);
                }
                noData.setVisibility(View.VISIBLE);
                tryagainbtn.setVisibility(View.VISIBLE);
                noData.setText(R.string.connectionerror);
            }
        });

    }
    //FILTER RESULT FOR YEARS AND MONTHS AND ONLY ABSENCE TYPE AND ONLY PAID ABSENCES
    private void getAbsenceShortageFiltered_absencePaid(Boolean loadmore, String year, int month, int absenceFlag, int paidFlag) {

        // Narrowest query: year, month, type and paid state at once.
        noData.setVisibility(View.GONE);
        tryagainbtn.setVisibility(View.GONE);
        this.loadmore = loadmore;
        if (this.loadmore) {
            progressBar.setVisibility(View.VISIBLE);
        }
        else{
            loadingimage.setVisibility(View.VISIBLE);
        }


        // Arguments: user id, year, month index, absenceFlag, paidFlag, page size 25, offset and
        // language; the flag order matches the parameter order.
        Call<AbsenceFiltered> callback = ApiClient.getClientOracle().create(ApiInterface.class).getabsenceshortageFiltered_absencePaid( PrefManager.getUserId(getActivity()), year, month, absenceFlag, paidFlag, 25, offset, PrefManager.readLanguage(getActivity()));
        callback.enqueue(new Callback<AbsenceFiltered>() {
            @Override
            public void onResponse(Call<AbsenceFiltered> call, Response<AbsenceFiltered> response) {

                if (response.body() != null && response.body().getMessage() != null) {

                    //Checking Token Validation
                    new Utils().checkTokenValidation(response.code(), response.body().getMessage());
                }
                else{
                    new Utils().checkTokenValidation(response.code(), null);
                }

                if (AbsenceFragment.this.loadmore) {
                    progressBar.setVisibility(View.INVISIBLE);
                }
                else{
                    loadingimage.setVisibility(View.INVISIBLE);
                }
                AbsenceFiltered absenceFilteredResponse = response.body();

                if (response.isSuccessful()) {//request was successful (200)

                    try {

                        if (absenceFilteredResponse.getStatus().equals("success")) {////status = success

                            if (absenceFilteredResponse.getData().size() > 0){

                                for (int i = 0; i < absenceFilteredResponse.getData().size(); i++) {
                                    mAbsenceItem = new AbsenceItem();
                                    mAbsenceItem.setIs_absent(absenceFilteredResponse.getData().get(i).getIsAbsent());
                                    mAbsenceItem.setIs_processed(absenceFilteredResponse.getData().get(i).getIsProcessed());
                                    mAbsenceItem.setHours(absenceFilteredResponse.getData().get(i).getHours());
                                    mAbsenceItem.setMinutes(absenceFilteredResponse.getData().get(i).getMinutes());
                                    mAbsenceItem.setSeconds(absenceFilteredResponse.getData().get(i).getSeconds());
                                    mAbsenceItem.setWork_date(absenceFilteredResponse.getData().get(i).getWorkDate());

                                    mAbsenceItems.add(mAbsenceItem);
                                }

                            }
                            else{
                                if (AbsenceFragment.this.loadmore==false) {
                                    noData.setVisibility(View.VISIBLE);
                                    noData.setText(R.string.apiError);
                                }
                            }
                            // Number 12 makes onLoadMore rebuild both flags and resend all four
                            // filters.
                            reqType = 12;
                            mAbsenceAdapter.notifyItemRangeInserted(mAbsenceItems.size() - absenceFilteredResponse.getData().size(), absenceFilteredResponse.getData().size());
                        }
                        else{
                            noData.setVisibility(View.VISIBLE);
                            noData.setText(R.string.apiError);
                        }

                    } catch (Exception ex) {
                        ex.printStackTrace();
                        noData.setVisibility(View.VISIBLE);
                        noData.setText(R.string.apiError);
                    }

                } else {

                    noData.setVisibility(View.VISIBLE);
                    noData.setText(R.string.apiError);

                }

            }

            @Override
            public void onFailure(Call<AbsenceFiltered> call, Throwable t) {
                t.printStackTrace();
                if (AbsenceFragment.this.loadmore) {
                    progressBar.setVisibility(View.INVISIBLE);
                }
                else{
                    loadingimage.setVisibility(View.INVISIBLE);
                }
                noData.setVisibility(View.VISIBLE);
                tryagainbtn.setVisibility(View.VISIBLE);
                noData.setText(R.string.connectionerror);
            }
        });

    }

    //FILTER RESULT FOR ONLY YEARS
    private void getAbsenceShortageFilteredYears(Boolean loadmore, String year) {

        // Year only: every month of the chosen year, with no type or paid filter.
        noData.setVisibility(View.GONE);
        tryagainbtn.setVisibility(View.GONE);
        this.loadmore = loadmore;
        if (this.loadmore) {
            progressBar.setVisibility(View.VISIBLE);
        }
        else{
            loadingimage.setVisibility(View.VISIBLE);
        }


        // Arguments: user id, year, page size 25, offset and language.
        Call<AbsenceFiltered> callback = ApiClient.getClientOracle().create(ApiInterface.class).getabsenceshortageFilteredYears( PrefManager.getUserId(getActivity()),year, 25, offset, PrefManager.readLanguage(getActivity()));
        callback.enqueue(new Callback<AbsenceFiltered>() {
            @Override
            public void onResponse(Call<AbsenceFiltered> call, Response<AbsenceFiltered> response) {

                if (response.body() != null && response.body().getMessage() != null) {

                    //Checking Token Validation
                    new Utils().checkTokenValidation(response.code(), response.body().getMessage());
                }
                else{
                    new Utils().checkTokenValidation(response.code(), null);
                }

                if (AbsenceFragment.this.loadmore) {
                    progressBar.setVisibility(View.INVISIBLE);
                }
                else{
                    loadingimage.setVisibility(View.INVISIBLE);
                }
                AbsenceFiltered absenceFilteredResponse = response.body();

                if (response.isSuccessful()) {//request was successful (200)

                    try {

                        if (absenceFilteredResponse.getStatus().equals("success")) {////status = success

                            if (absenceFilteredResponse.getData().size() > 0){

                                for (int i = 0; i < absenceFilteredResponse.getData().size(); i++) {
                                    mAbsenceItem = new AbsenceItem();
                                    mAbsenceItem.setIs_absent(absenceFilteredResponse.getData().get(i).getIsAbsent());
                                    mAbsenceItem.setIs_processed(absenceFilteredResponse.getData().get(i).getIsProcessed());
                                    mAbsenceItem.setHours(absenceFilteredResponse.getData().get(i).getHours());
                                    mAbsenceItem.setMinutes(absenceFilteredResponse.getData().get(i).getMinutes());
                                    mAbsenceItem.setSeconds(absenceFilteredResponse.getData().get(i).getSeconds());
                                    mAbsenceItem.setWork_date(absenceFilteredResponse.getData().get(i).getWorkDate());

                                    mAbsenceItems.add(mAbsenceItem);
                                }

                            }
                            else{
                                if (AbsenceFragment.this.loadmore==false) {
                                    noData.setVisibility(View.VISIBLE);
                                    noData.setText(R.string.apiError);
                                }
                            }
                            // Number 3 keeps later pages on the year alone.
                            reqType = 3;
                            mAbsenceAdapter.notifyItemRangeInserted(mAbsenceItems.size() - absenceFilteredResponse.getData().size(), absenceFilteredResponse.getData().size());
                        }
                        else{
                            noData.setVisibility(View.VISIBLE);
                            noData.setText(R.string.apiError);
                        }

                    } catch (Exception ex) {
                        ex.printStackTrace();
                        noData.setVisibility(View.VISIBLE);
                        noData.setText(R.string.apiError);
                    }

                } else {

                    noData.setVisibility(View.VISIBLE);
                    noData.setText(R.string.apiError);

                }

            }

            @Override
            public void onFailure(Call<AbsenceFiltered> call, Throwable t) {
                t.printStackTrace();
                if (AbsenceFragment.this.loadmore) {
                    progressBar.setVisibility(View.INVISIBLE);
                }
                else{
                    loadingimage.setVisibility(View.INVISIBLE);
                }
                noData.setVisibility(View.VISIBLE);
                tryagainbtn.setVisibility(View.VISIBLE);
                noData.setText(R.string.connectionerror);
            }
        });

    }

    //FILTER RESULT FOR ONLY YEARS AND ONLY ABSENCE

    private void getAbsenceShortageFilteredYears_absence(Boolean loadmore, String year, int absenceFlag) {

        // Chosen year with a type flag and no month.
        noData.setVisibility(View.GONE);
        tryagainbtn.setVisibility(View.GONE);
        this.loadmore = loadmore;
        if (this.loadmore) {
            progressBar.setVisibility(View.VISIBLE);
        }
        else{
            loadingimage.setVisibility(View.VISIBLE);
        }


        // Arguments: user id, year, absenceFlag, page size 25, offset and language.
        Call<AbsenceFiltered> callback = ApiClient.getClientOracle().create(ApiInterface.class).getabsenceshortageFilteredYears_absence( PrefManager.getUserId(getActivity()),year, absenceFlag, 25, offset, PrefManager.readLanguage(getActivity()));
        callback.enqueue(new Callback<AbsenceFiltered>() {
            @Override
            public void onResponse(Call<AbsenceFiltered> call, Response<AbsenceFiltered> response) {

                if (response.body() != null && response.body().getMessage() != null) {

                    //Checking Token Validation
                    new Utils().checkTokenValidation(response.code(), response.body().getMessage());
                }
                else{
                    new Utils().checkTokenValidation(response.code(), null);
                }

                if (AbsenceFragment.this.loadmore) {
                    progressBar.setVisibility(View.INVISIBLE);
                }
                else{
                    loadingimage.setVisibility(View.INVISIBLE);
                }
                AbsenceFiltered absenceFilteredResponse = response.body();

                if (response.isSuccessful()) {//request was successful (200)

                    try {

                        if (absenceFilteredResponse.getStatus().equals("success")) {////status = success

                            if (absenceFilteredResponse.getData().size() > 0){

                                for (int i = 0; i < absenceFilteredResponse.getData().size(); i++) {
                                    mAbsenceItem = new AbsenceItem();
                                    mAbsenceItem.setIs_absent(absenceFilteredResponse.getData().get(i).getIsAbsent());
                                    mAbsenceItem.setIs_processed(absenceFilteredResponse.getData().get(i).getIsProcessed());
                                    mAbsenceItem.setHours(absenceFilteredResponse.getData().get(i).getHours());
                                    mAbsenceItem.setMinutes(absenceFilteredResponse.getData().get(i).getMinutes());
                                    mAbsenceItem.setSeconds(absenceFilteredResponse.getData().get(i).getSeconds());
                                    mAbsenceItem.setWork_date(absenceFilteredResponse.getData().get(i).getWorkDate());

                                    mAbsenceItems.add(mAbsenceItem);
                                }

                            }
                            else{
                                if (AbsenceFragment.this.loadmore==false) {
                                    noData.setVisibility(View.VISIBLE);
                                    noData.setText(R.string.apiError);
                                }
                            }
                            // Number 7 keeps later pages on year and type.
                            reqType = 7;
                            mAbsenceAdapter.notifyItemRangeInserted(mAbsenceItems.size() - absenceFilteredResponse.getData().size(), absenceFilteredResponse.getData().size());
                        }
                        else{
                            noData.setVisibility(View.VISIBLE);
                            noData.setText(R.string.apiError);
                        }

                    } catch (Exception ex) {
                        ex.printStackTrace();
                        noData.setVisibility(View.VISIBLE);
                        noData.setText(R.string.apiError);
                    }

                } else {

                    noData.setVisibility(View.VISIBLE);
                    noData.setText(R.string.apiError);

                }

            }

            @Override
            public void onFailure(Call<AbsenceFiltered> call, Throwable t) {
                t.printStackTrace();
                if (AbsenceFragment.this.loadmore) {
                    progressBar.setVisibility(View.INVISIBLE);
                }
                else{
                    loadingimage.setVisibility(View.INVISIBLE);
                }
                noData.setVisibility(View.VISIBLE);
                tryagainbtn.setVisibility(View.VISIBLE);
                noData.setText(R.string.connectionerror);
            }
        });

    }

    //FILTER RESULT FOR YEARS AND ONLY PAID ABSENCE
    private void getAbsenceShortageFilteredYears_paid(Boolean loadmore, String year, int paidFlag) {

        // Chosen year with a paid flag and no month.
        noData.setVisibility(View.GONE);
        tryagainbtn.setVisibility(View.GONE);
        this.loadmore = loadmore;
        if (this.loadmore) {
            progressBar.setVisibility(View.VISIBLE);
        }
        else{
            loadingimage.setVisibility(View.VISIBLE);
        }


        // Arguments: user id, year, paidFlag, page size 25, offset and language.
        Call<AbsenceFiltered> callback = ApiClient.getClientOracle().create(ApiInterface.class).getabsenceshortageFilteredYears_paid( PrefManager.getUserId(getActivity()),year, paidFlag, 25, offset, PrefManager.readLanguage(getActivity()));
        callback.enqueue(new Callback<AbsenceFiltered>() {
            @Override
            public void onResponse(Call<AbsenceFiltered> call, Response<AbsenceFiltered> response) {

                if (response.body() != null && response.body().getMessage() != null) {

                    //Checking Token Validation
                    new Utils().checkTokenValidation(response.code(), response.body().getMessage());
                }
                else{
                    new Utils().checkTokenValidation(response.code(), null);
                }

                if (AbsenceFragment.this.loadmore) {
                    progressBar.setVisibility(View.INVISIBLE);
                }
                else{
                    loadingimage.setVisibility(View.INVISIBLE);
                }
                AbsenceFiltered absenceFilteredResponse = response.body();

                if (response.isSuccessful()) {//request was successful (200)

                    try {

                        if (absenceFilteredResponse.getStatus().equals("success")) {////status = success

                            if (absenceFilteredResponse.getData().size() > 0){

                                for (int i = 0; i < absenceFilteredResponse.getData().size(); i++) {
                                    mAbsenceItem = new AbsenceItem();
                                    mAbsenceItem.setIs_absent(absenceFilteredResponse.getData().get(i).getIsAbsent());
                                    mAbsenceItem.setIs_processed(absenceFilteredResponse.getData().get(i).getIsProcessed());
                                    mAbsenceItem.setHours(absenceFilteredResponse.getData().get(i).getHours());
                                    mAbsenceItem.setMinutes(absenceFilteredResponse.getData().get(i).getMinutes());
                                    mAbsenceItem.setSeconds(absenceFilteredResponse.getData().get(i).getSeconds());
                                    mAbsenceItem.setWork_date(absenceFilteredResponse.getData().get(i).getWorkDate());

                                    mAbsenceItems.add(mAbsenceItem);
                                }

                            }
                            else{
                                if (AbsenceFragment.this.loadmore==false) {
                                    noData.setVisibility(View.VISIBLE);
                                    noData.setText(R.string.apiError);
                                }
                            }
                            // Number 8 keeps later pages on year and paid state.
                            reqType = 8;
                            mAbsenceAdapter.notifyItemRangeInserted(mAbsenceItems.size() - absenceFilteredResponse.getData().size(), absenceFilteredResponse.getData().size());
                        }
                        else{
                            noData.setVisibility(View.VISIBLE);
                            noData.setText(R.string.apiError);
                        }

                    } catch (Exception ex) {
                        ex.printStackTrace();
                        noData.setVisibility(View.VISIBLE);
                        noData.setText(R.string.apiError);
                    }

                } else {

                    noData.setVisibility(View.VISIBLE);
                    noData.setText(R.string.apiError);

                }

            }

            @Override
            public void onFailure(Call<AbsenceFiltered> call, Throwable t) {
                t.printStackTrace();
                if (AbsenceFragment.this.loadmore) {
                    progressBar.setVisibility(View.INVISIBLE);
                }
                else{
                    loadingimage.setVisibility(View.INVISIBLE);
                }
                noData.setVisibility(View.VISIBLE);
                tryagainbtn.setVisibility(View.VISIBLE);
                noData.setText(R.string.connectionerror);
            }
        });

    }

    //FILTER RESULT FOR YEARS AND ONLY PAID ABSENCE AND ONLY ABSENCE

    private void getAbsenceShortageFilteredYears_absencePaid(Boolean loadmore, String year, int absenceFlag, int paidFlag) {

        // Chosen year with both flags and no month.
        noData.setVisibility(View.GONE);
        tryagainbtn.setVisibility(View.GONE);
        this.loadmore = loadmore;
        if (this.loadmore) {
            progressBar.setVisibility(View.VISIBLE);
        }
        else{
            loadingimage.setVisibility(View.VISIBLE);
        }


        // Arguments: user id, year, absenceFlag, paidFlag, page size 25, offset and language.
        Call<AbsenceFiltered> callback = ApiClient.getClientOracle().create(ApiInterface.class).getabsenceshortageFilteredYears_absencePaid( PrefManager.getUserId(getActivity()),year, absenceFlag,paidFlag, 25, offset, PrefManager.readLanguage(getActivity()));
        callback.enqueue(new Callback<AbsenceFiltered>() {
            @Override
            public void onResponse(Call<AbsenceFiltered> call, Response<AbsenceFiltered> response) {

                if (response.body() != null && response.body().getMessage() != null) {

                    //Checking Token Validation
                    new Utils().checkTokenValidation(response.code(), response.body().getMessage());
                }
                else{
                    new Utils().checkTokenValidation(response.code(), null);
                }

                if (AbsenceFragment.this.loadmore) {
                    progressBar.setVisibility(View.INVISIBLE);
                }
                else{
                    loadingimage.setVisibility(View.INVISIBLE);
                }
                AbsenceFiltered absenceFilteredResponse = response.body();

                if (response.isSuccessful()) {//request was successful (200)

                    try {

                        if (absenceFilteredResponse.getStatus().equals("success")) {////status = success

                            if (absenceFilteredResponse.getData().size() > 0){

                                for (int i = 0; i < absenceFilteredResponse.getData().size(); i++) {
                                    mAbsenceItem = new AbsenceItem();
                                    mAbsenceItem.setIs_absent(absenceFilteredResponse.getData().get(i).getIsAbsent());
                                    mAbsenceItem.setIs_processed(absenceFilteredResponse.getData().get(i).getIsProcessed());
                                    mAbsenceItem.setHours(absenceFilteredResponse.getData().get(i).getHours());
                                    mAbsenceItem.setMinutes(absenceFilteredResponse.getData().get(i).getMinutes());
                                    mAbsenceItem.setSeconds(absenceFilteredResponse.getData().get(i).getSeconds());
                                    mAbsenceItem.setWork_date(absenceFilteredResponse.getData().get(i).getWorkDate());

                                    mAbsenceItems.add(mAbsenceItem);
                                }

                            }
                            else{
                                if (AbsenceFragment.this.loadmore==false) {
                                    noData.setVisibility(View.VISIBLE);
                                    noData.setText(R.string.apiError);
                                }
                            }
                            // Number 9 keeps later pages on year, type and paid state.
                            reqType = 9;
                            mAbsenceAdapter.notifyItemRangeInserted(mAbsenceItems.size() - absenceFilteredResponse.getData().size(), absenceFilteredResponse.getData().size());
                        }
                        else{
                            noData.setVisibility(View.VISIBLE);
                            noData.setText(R.string.apiError);
                        }

                    } catch (Exception ex) {
                        ex.printStackTrace();
                        noData.setVisibility(View.VISIBLE);
                        noData.setText(R.string.apiError);
                    }

                } else {

                    noData.setVisibility(View.VISIBLE);
                    noData.setText(R.string.apiError);

                }

            }

            @Override
            public void onFailure(Call<AbsenceFiltered> call, Throwable t) {
                t.printStackTrace();
                if (AbsenceFragment.this.loadmore) {
                    progressBar.setVisibility(View.INVISIBLE);
                }
                else{
                    loadingimage.setVisibility(View.INVISIBLE);
                }
                noData.setVisibility(View.VISIBLE);
                tryagainbtn.setVisibility(View.VISIBLE);
                noData.setText(R.string.connectionerror);
            }
        });

    }

    /**
     * Asks for the years that have records and, when any arrive, opens the filter dialog with
     * them. Every other outcome shows a short toast and leaves the dialog closed, so the dialog
     * opens only with a freshly built yearsArray.
     */
    private void getAbsenceShortageYears() {

        noData.setVisibility(View.GONE);
        loadingimage.setVisibility(View.VISIBLE);

        // Sends only the user id; unlike the list requests there is no language, page size or
        // offset.
        Call<AbsenceShortageYears> callback = ApiClient.getClientOracle().create(ApiInterface.class).getAbsenceShortageYears( PrefManager.getUserId(getActivity()));
        callback.enqueue(new Callback<AbsenceShortageYears>() {
            @Override
            public void onResponse(Call<AbsenceShortageYears> call, Response<AbsenceShortageYears> response) {
                if (response.body() != null && response.body().getMessage() != null) {

                    //Checking Token Validation
                    new Utils().checkTokenValidation(response.code(), response.body().getMessage());
                }
                else{
                    new Utils().checkTokenValidation(response.code(), null);
                }

                AbsenceShortageYears absenceShortageYears = response.body();
                loadingimage.setVisibility(View.GONE);
                // The fragment may have lost its activity while the request ran; the resources and
                // dialog below need it, so the handler stops here.
                if (getActivity() == null) {
                    return;
                }
                if (response.isSuccessful()) {//request was successful (200)

                    try {

                        if (absenceShortageYears.getStatus().equals("success")) {////status = success

                            if (absenceShortageYears.getData().size() > 0){

                                // A new list on every request, so opening the filter again does
                                // not pile up years or the "all" entry showInputDialog adds.
                                yearsArray = new ArrayList<>();
                                for (int i = 0; i < absenceShortageYears.getData().size(); i++) {

                                    yearsArray.add(String.valueOf(absenceShortageYears.getData().get(i).getYear()));
                                }
                                // drop duplicate years
                                Set<String> set = new HashSet<String>();
                                // Passing through a HashSet drops repeated years, but the order
                                // put back follows HashSet iteration, not the order the server
                                // sent.
                                set.addAll(yearsArray);
                                yearsArray.clear();
                                yearsArray.addAll(set);
                                // The activity gives the dialog a window context for the current
                                // screen.
                                showInputDialog(getActivity());
                            }
                            else{
                                Toast.makeText(getContext(),getActivity().getResources().getString(R.string.no_data_available), Toast.LENGTH_SHORT).show();
                                // The no-data text returns only when no rows are listed, so an
                                // empty year list leaves an existing list alone.
                                if (mAbsenceItems.isEmpty()) {
                                    noData.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                        else{
                            Toast.makeText(getContext(),getActivity().getResources().getString(R.string.no_data_available), Toast.LENGTH_SHORT).show();
                        }

                    } catch (Exception ex) {
                        ex.printStackTrace();
                        Toast.makeText(getContext(),getActivity().getResources().getString(R.string.no_data_available), Toast.LENGTH_SHORT).show();
                    }

                } else {

                    Toast.makeText(getContext(),getActivity().getResources().getString(R.string.no_data_available), Toast.LENGTH_SHORT).show();

                }

            }

            @Override
            public void onFailure(Call<AbsenceShortageYears> call, Throwable t) {
                t.printStackTrace();
                loadingimage.setVisibility(View.INVISIBLE);
                if (getActivity() == null) {
                    return;
                }
                Toast.makeText(getContext(),getActivity().getResources().getString(R.string.connectionerror), Toast.LENGTH_SHORT).show();
            }
        });

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.uqu_society_menu, menu);

        MenuItem filterButton = menu.findItem(R.id.action_filter);

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // While the unfiltered list has no rows, every menu press is consumed with no effect,
        // including filter and show-all. Under a filtered query the menu still works even if that
        // query returned nothing.
        if(mAbsenceAdapter.getItemCount() == 0 && reqType == 1) {
            return true;
        }

        // Handle presses on the action bar items
        switch (item.getItemId()) {

            case R.id.action_filter:
                // The dialog is not opened here; the years response handler opens it once the year
                // list has loaded.
                getAbsenceShortageYears();
                return true;
            case R.id.action_all:
                // Reloads the unfiltered list by resetting views, list, adapter and offset. The
                // static selections are not changed, so the filter dialog still shows the last
                // choices next time it opens.
                mRecyclerView.removeAllViewsInLayout();
                mAbsenceAdapter.notifyDataSetChanged();
                loadmore = false;
                mAbsenceItems = new ArrayList<>();
                LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
                setupRecyclerView(mLayoutManager);
                offset = 0;
                getAbsenceshortage(loadmore);
                // Stops any pull-to-refresh spinner; the reload itself shows loadingimage.
                mSwipeRefreshLayout.setRefreshing(false);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Builds the filter dialog: fills the choice lists, shows current selections in the labels,
     * wires each row to a popup listing its choices, and on apply reloads the list through the
     * method matching those choices. Selections change while the dialog is open and are rolled
     * back only by cancelling it.
     */
    protected void showInputDialog(Context con) {
        final Context context = con;
        final Dialog filterDialog = new Dialog(context);
        filterDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        filterDialog.setContentView(R.layout.filter_years_popup_absence);
        filterDialog.setCancelable(true);
        // Closing the dialog without applying puts back the choices that were in use.
        final String prevYear = selectedYear, prevMonthString = selectedMonthString, prevAbsence = selectedAbsence, prevPaid = selectedPaid;
        final int prevMonth = selectedMonth;
        // Cancelling, by back press or a touch outside since the dialog is cancelable, restores
        // all five saved values. The apply button calls dismiss, which does not fire this
        // listener, so applied choices are kept.
        filterDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                selectedYear = prevYear;
                selectedMonth = prevMonth;
                selectedMonthString = prevMonthString;
                selectedAbsence = prevAbsence;
                selectedPaid = prevPaid;
            }
        });
        // A transparent window background lets only the layout's own drawing show.
        filterDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        yearsFilter = filterDialog.findViewById(R.id.years_filter);
        monthsFilter = filterDialog.findViewById(R.id.month_filter);
        absenceFilter = filterDialog.findViewById(R.id.absence_filter);
        paidFilter = filterDialog.findViewById(R.id.paid_filter);
        Button applyButton = filterDialog.findViewById(R.id.filter);
        // Disabled by default and enabled just below when a specific year is already selected,
        // matching the rule in onYearSelected.
        monthsFilter.setEnabled(false);
        year = filterDialog.findViewById(R.id.years_txt);
        // Labels keep their layout text while a choice is "all"; only a real choice is written
        // into them.
        if (!selectedYear.equals(getActivity().getResources().getString(R.string.all))) {
            year.setText(selectedYear);
            monthsFilter.setEnabled(true);
        }
        month = filterDialog.findViewById(R.id.month_txt);
        if(!selectedMonthString.equals(getActivity().getResources().getString(R.string.all)))
            month.setText(selectedMonthString);
        absence = filterDialog.findViewById(R.id.absence_txt);
        if(!selectedAbsence.equals(getActivity().getResources().getString(R.string.all)))
            absence.setText(selectedAbsence);
        paid = filterDialog.findViewById(R.id.paid_txt);
        if(!selectedPaid.equals(getActivity().getResources().getString(R.string.all)))
            paid.setText(selectedPaid);
        // Puts "all" at index 0; yearsArray was just rebuilt by the years response, so the entry
        // appears once per opening.
        yearsArray.add(0,getActivity().getResources().getString(R.string.all));
        // Index equals month number: "all" at 0 and "1" to "12" at 1 to 12, which lets
        // onMonthSelected store the index as selectedMonth and lets 0 stand for every month.
        monthsArray = new ArrayList<>();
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
        // Each click builds a new popup and adapter over the full monthsArray, so an earlier
        // search does not carry over.
        monthsFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                monthsDialog = new Dialog(context);
                monthsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                Window window = monthsDialog.getWindow();
                window.setGravity(Gravity.CENTER);
                window.setBackgroundDrawableResource(android.R.color.transparent);
                // Full width and content height, centred on the screen.
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                monthsDialog.setContentView(R.layout.filter_popup_layout);
                // Tapping the popup's root view dismisses it without changing the current choice.
                RelativeLayout touchOutside = monthsDialog.findViewById(R.id.filter_view);
                touchOutside.setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                monthsDialog.dismiss();
                            }
                        }
                );
                RecyclerView itemslist = monthsDialog.findViewById(R.id.item_list);
                EditText searchbox = monthsDialog.findViewById(R.id.search_box);
                itemslist.setHasFixedSize(true);
                itemslist.setLayoutManager(new LinearLayoutManager(getActivity()));
                // Replacing monthsFilterAdapter here makes it the adapter filterMonthes updates
                // while this popup is open.
                monthsFilterAdapter = new MonthsFilterAdapter(monthsArray);
                itemslist.addItemDecoration(new SimpleDividerItemDecoration(getActivity()));
                itemslist.setAdapter(monthsFilterAdapter);
                searchbox.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        // Receives the whole text after each edit, so the list matches the full
                        // current query rather than the last keystroke.
                        filterMonthes(editable.toString());
                    }
                });
                monthsDialog.show();
            }
        });

        // Same popup as for months, listing yearsArray with its search box wired to filterYears.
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
                RelativeLayout touchOutside = yearsDialog.findViewById(R.id.filter_view);
                touchOutside.setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                yearsDialog.dismiss();
                            }
                        }
                );
                RecyclerView itemslist = yearsDialog.findViewById(R.id.item_list);
                EditText searchbox = yearsDialog.findViewById(R.id.search_box);
                itemslist.setHasFixedSize(true);
                itemslist.setLayoutManager(new LinearLayoutManager(getActivity()));
                yearsFilterAdapter = new YearsFilterAdapter(yearsArray);
                itemslist.addItemDecoration(new SimpleDividerItemDecoration(getActivity()));
                itemslist.setAdapter(yearsFilterAdapter);
                searchbox.addTextChangedListener(new TextWatcher() {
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

        // Three type choices with "all" at 0; the flag rules treat the absence entry as 1 and the
        // shortage entry as 0.
        absenceArray = new ArrayList<>();
        absenceArray.add(0,getActivity().getResources().getString(R.string.all));
        absenceArray.add(1,getActivity().getResources().getString(R.string.absence));
        absenceArray.add(2,getActivity().getResources().getString(R.string.shortage));
        absenceFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                absenceDialog = new Dialog(context);
                absenceDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                Window window = absenceDialog.getWindow();
                window.setGravity(Gravity.CENTER);
                window.setBackgroundDrawableResource(android.R.color.transparent);
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                absenceDialog.setContentView(R.layout.filter_popup_layout);
                RelativeLayout touchOutside = absenceDialog.findViewById(R.id.filter_view);
                touchOutside.setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                absenceDialog.dismiss();
                            }
                        }
                );
                RecyclerView itemslist = absenceDialog.findViewById(R.id.item_list);
                EditText searchbox = absenceDialog.findViewById(R.id.search_box);
                // Hidden, since three entries need no search.
                searchbox.setVisibility(View.GONE);
                itemslist.setHasFixedSize(true);
                itemslist.setLayoutManager(new LinearLayoutManager(getActivity()));
                absenceFilterAdapter = new AbsenceFilterAdapter(absenceArray);
                itemslist.addItemDecoration(new SimpleDividerItemDecoration(getActivity()));
                itemslist.setAdapter(absenceFilterAdapter);
                searchbox.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        filterMonthes(editable.toString());
                    }
                });
                absenceDialog.show();
            }
        });

        // Paid choices with "all" at 0; the flag rules treat paid-absence as 1 and not-paid as 0.
        paidArray = new ArrayList<>();
        paidArray.add(0,getActivity().getResources().getString(R.string.all));
        paidArray.add(1,getActivity().getResources().getString(R.string.paid_absence));
        paidArray.add(2,getActivity().getResources().getString(R.string.not_paid_absence));
        paidFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paidDialog = new Dialog(context);
                paidDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                Window window = paidDialog.getWindow();
                window.setGravity(Gravity.CENTER);
                window.setBackgroundDrawableResource(android.R.color.transparent);
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                paidDialog.setContentView(R.layout.filter_popup_layout);
                RelativeLayout touchOutside = paidDialog.findViewById(R.id.filter_view);
                touchOutside.setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                paidDialog.dismiss();
                            }
                        }
                );
                RecyclerView itemslist = paidDialog.findViewById(R.id.item_list);
                EditText searchbox = paidDialog.findViewById(R.id.search_box);
                // Hidden for the same reason as in the type popup.
                searchbox.setVisibility(View.GONE);
                itemslist.setHasFixedSize(true);
                itemslist.setLayoutManager(new LinearLayoutManager(getActivity()));
                paidFilterAdapter = new PaidAbsenceFilterAdapter(paidArray);
                itemslist.addItemDecoration(new SimpleDividerItemDecoration(getActivity()));
                itemslist.setAdapter(paidFilterAdapter);
                searchbox.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        filterMonthes(editable.toString());
                    }
                });
                paidDialog.show();
            }
        });
        // Closes the dialog, empties the list and calls one of twelve request methods chosen by
        // which of year, month, type and paid differ from "all".
        applyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss rather than cancel, so the cancel listener does not roll back the new
                // choices.
                filterDialog.dismiss();

                    // Same reset as pull-to-refresh: drop the views, replace mAbsenceItems before
                    // rebuilding the adapter, and restart from offset 0 with the large indicator.
                    mRecyclerView.removeAllViewsInLayout();
                    mAbsenceAdapter.notifyDataSetChanged();
                    loadmore = false;
                    mAbsenceItems = new ArrayList<>();
                    LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
                    setupRecyclerView(mLayoutManager);
                    offset = 0;
                    // Every branch tests all four choices, so at most one matches, and a nonzero
                    // month appears only with a specific year. A chosen year with month 0, type
                    // absence and paid "all", for example, reaches the year-and-type branch with
                    // flag 1.
                    if (selectedYear.equals(getActivity().getResources().getString(R.string.all)) && selectedMonth == 0 && selectedAbsence.equals(getActivity().getResources().getString(R.string.all)) && selectedPaid.equals(getActivity().getResources().getString(R.string.all)))
                        getAbsenceshortage(loadmore);
                    else if (!selectedYear.equals(getActivity().getResources().getString(R.string.all)) && selectedMonth == 0 && selectedAbsence.equals(getActivity().getResources().getString(R.string.all)) && selectedPaid.equals(getActivity().getResources().getString(R.string.all)))
                        getAbsenceShortageFilteredYears(loadmore, selectedYear);
                    else if (!selectedYear.equals(getActivity().getResources().getString(R.string.all)) && selectedMonth != 0 && selectedAbsence.equals(getActivity().getResources().getString(R.string.all)) && selectedPaid.equals(getActivity().getResources().getString(R.string.all)))
                        getAbsenceShortageFiltered(loadmore, selectedYear, selectedMonth);
                    else if(selectedYear.equals(getActivity().getResources().getString(R.string.all)) && selectedMonth==0 && !selectedAbsence.equals(getActivity().getResources().getString(R.string.all)) && selectedPaid.equals(getActivity().getResources().getString(R.string.all))) {
                        //API FILTER RESULT FOR ONLY ABSENCE TYPE
                        if(selectedAbsence.equals(getActivity().getResources().getString(R.string.absence))) {
                            // Both branches call the same method; only the flag differs.
                            int flag = 1;
                            getAbsenceshortage_absence(loadmore, flag);
                        }
                        else {
                            int flag = 0;
                            getAbsenceshortage_absence(loadmore, flag);
                        }
                    }
                    else if(selectedYear.equals(getActivity().getResources().getString(R.string.all)) && selectedMonth==0 && selectedAbsence.equals(getActivity().getResources().getString(R.string.all)) && !selectedPaid.equals(getActivity().getResources().getString(R.string.all))) {
                        //API FILTER RESULT FOR ONLY PAID ABSENCE TYPE
                        if(selectedPaid.equals(getActivity().getResources().getString(R.string.paid_absence))) {
                            int flag = 1;
                            getAbsenceshortage_paid(loadmore, flag);
                        }
                        else {
                            int flag = 0;
                            getAbsenceshortage_paid(loadmore, flag);
                        }
                    }
                    else if(selectedYear.equals(getActivity().getResources().getString(R.string.all)) && selectedMonth==0 && !selectedAbsence.equals(getActivity().getResources().getString(R.string.all)) && !selectedPaid.equals(getActivity().getResources().getString(R.string.all))) {
                        //API FILTER RESULT FOR ONLY ABSENCE TYPE WITH PAID ABSENCE
                        int pFlag = 0;
                        // pFlag comes from the paid choice and fFlag from the type choice; each is
                        // 1 only for the first real entry of its list.
                        int fFlag = 0;
                        if(selectedPaid.equals(getActivity().getResources().getString(R.string.paid_absence))) {
                            pFlag = 1;
                        }
                        if(selectedAbsence.equals(getActivity().getResources().getString(R.string.absence))) {
                            fFlag = 1;
                        }
                        getAbsenceshortage_absence_paid(loadmore, fFlag,pFlag);
                    }
                    else if(!selectedYear.equals(getActivity().getResources().getString(R.string.all)) && selectedMonth==0 && !selectedAbsence.equals(getActivity().getResources().getString(R.string.all)) && selectedPaid.equals(getActivity().getResources().getString(R.string.all))) {
                        //API FILTER RESULT FOR YEAR AND ONLY ABSENCE TYPE
                        int Flag = 0;
                        if(selectedAbsence.equals(getActivity().getResources().getString(R.string.absence))) {
                            Flag = 1;
                        }
                        getAbsenceShortageFilteredYears_absence(loadmore,selectedYear,Flag);
                    }
                    else if(!selectedYear.equals(getActivity().getResources().getString(R.string.all)) && selectedMonth==0 && selectedAbsence.equals(getActivity().getResources().getString(R.string.all)) && !selectedPaid.equals(getActivity().getResources().getString(R.string.all))) {
                        //API FILTER RESULT FOR YEAR AND ONLY PAID ABSENCE
                        int paid = 0;
                        if(selectedPaid.equals(getActivity().getResources().getString(R.string.paid_absence))) {
                            paid = 1;
                        }
                        getAbsenceShortageFilteredYears_paid(loadmore,selectedYear,paid);
                    }
                    else if(!selectedYear.equals(getActivity().getResources().getString(R.string.all)) && selectedMonth==0 && !selectedAbsence.equals(getActivity().getResources().getString(R.string.all)) && !selectedPaid.equals(getActivity().getResources().getString(R.string.all))) {
                        //API FILTER RESULT FOR YEAR AND ONLY PAID ABSENCE AND ONLY ABSENCE TYPE
                        int paid = 0;
                        // These locals named paid and absence hide the static TextView fields of
                        // the same names inside this block.
                        int absence = 0;
                        if(selectedPaid.equals(getActivity().getResources().getString(R.string.paid_absence))) {
                            paid = 1;
                        }
                        if(selectedAbsence.equals(getActivity().getResources().getString(R.string.absence))) {
                            absence = 1;
                        }
                        getAbsenceShortageFilteredYears_absencePaid(loadmore, selectedYear, absence, paid);
                    } else if (!selectedYear.equals(getActivity().getResources().getString(R.string.all)) && selectedMonth != 0 && !selectedAbsence.equals(getActivity().getResources().getString(R.string.all)) && selectedPaid.equals(getActivity().getResources().getString(R.string.all))) {
                        //FILTER RESULT FOR ONLY ABSENCE TYPE AND ONLY YEARS AND MONTHS
                        int absence = 0;
                        if(selectedAbsence.equals(getActivity().getResources().getString(R.string.absence))) {
                            absence = 1;
                        }
                        getAbsenceShortageFiltered_absence(loadmore,selectedYear,selectedMonth, absence);
                    }
                    else if (!selectedYear.equals(getActivity().getResources().getString(R.string.all)) && selectedMonth != 0 && selectedAbsence.equals(getActivity().getResources().getString(R.string.all)) && !selectedPaid.equals(getActivity().getResources().getString(R.string.all))) {
                        //FILTER RESULT FOR ONLY PAID ABSENCE TYPE AND ONLY YEARS AND MONTHS
                        int paid = 0;
                        if(selectedPaid.equals(getActivity().getResources().getString(R.string.paid_absence))) {
                            paid = 1;
                        }
                        getAbsenceShortageFiltered_paid(loadmore,selectedYear,selectedMonth, paid);
                    }
                    else if (!selectedYear.equals(getActivity().getResources().getString(R.string.all)) && selectedMonth != 0 && !selectedAbsence.equals(getActivity().getResources().getString(R.string.all)) && !selectedPaid.equals(getActivity().getResources().getString(R.string.all))) {
                        //FILTER RESULT FOR ONLY ABSENCE AND ONLY PAID ABSENCE TYPE AND ONLY YEARS AND MONTHS
                        int paid = 0 , absence = 0;
                        if(selectedPaid.equals(getActivity().getResources().getString(R.string.paid_absence))) {
                            paid = 1;
                        }
                        if(selectedAbsence.equals(getActivity().getResources().getString(R.string.absence))) {
                            absence = 1;
                        }
                         // All four filters set: both flags are computed the same way as in case
                         // 12 of onLoadMore.
                         getAbsenceShortageFiltered_absencePaid(loadmore,selectedYear,selectedMonth,absence, paid);
                    }

            }
        });
        // Shows the main dialog; the choice popups open on top of it from the row clicks.
        filterDialog.show();
    }

}
