/*
 * Shows a paged list of benefit items fetched from the server 25 at a time, with pull-to-refresh
 * and a year filter. Every load goes through getBenefits or getBenefitsFilteredYear, which append
 * the response to mBenefitsItems; scrolling advances offset by 25 and repeats whichever request
 * type last succeeded, as recorded in reqType. Refresh, the menu's all item and the filter
 * dialog's apply button each swap in a new list, rebind the adapter and reset offset to 0, and a
 * response that arrives for a replaced list is dropped. The filter item first fetches the
 * available years, then opens a dialog whose apply button reads the static selection that
 * onYearSelected and onMonthSelected update.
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
import uqu.edu.sa.APIHandler.ResponseOracle.BenefitsResponse;
import uqu.edu.sa.APIHandler.ResponseOracle.BenefitsYearsResponse;
import uqu.edu.sa.Model.BenefitsItem;
import uqu.edu.sa.R;
import uqu.edu.sa.adapters.BenefitsAdapter;
import uqu.edu.sa.adapters.BenefitsCSMonthsFilterAdapter;
import uqu.edu.sa.adapters.BenefitsCSYearsFilterAdapter;
import uqu.edu.sa.utils.EndlessRecyclerViewScrollListener;
import uqu.edu.sa.utils.PrefManager;
import uqu.edu.sa.utils.SimpleDividerItemDecoration;
import uqu.edu.sa.utils.Utils;

public class CSBenefitsFragment extends Fragment {

  /**
   * Static fields are shared by every instance of the fragment. mContext is set to the hosting
   * activity in onCreateView and is read by the static onYearSelected.
   */
  private static Context mContext;
  /**
   * Built fresh by getYears on each filter request; showInputDialog then inserts the all entry at
   * index 0.
   */
  private static ArrayList<String> yearsArray;
  private static BenefitsCSYearsFilterAdapter yearsFilterAdapter;
  private static ArrayList<String> monthsArray;
  private static BenefitsCSMonthsFilterAdapter monthsFilterAdapter;
  /**
   * The dialogs and filter views are static so the static selection methods can reach them;
   * showInputDialog and its click handlers assign them.
   */
  public static Dialog monthsDialog;
  public static  TextView month;
  public static Dialog yearsDialog;
  public static RelativeLayout yearsFilter;
  public static RelativeLayout monthsFilter;
  public static  TextView year;
  RecyclerView mRecyclerView;
  SwipeRefreshLayout mSwipeRefreshLayout;
  /**
   * The list on screen. Refresh and filter replace it with a new object rather than clearing it,
   * so a pending callback can tell by identity that its list is no longer shown.
   */
  ArrayList<BenefitsItem> mBenefitsItems = new ArrayList<>();
  /**
   * True while the latest request is a next-page load; it picks progressBar over loadingimage as
   * the indicator to show and hide.
   */
  Boolean loadmore = false;
  @BindView(R.id.progressBar)
  ProgressBar progressBar;
  @BindView(R.id.loadingimage)
  ProgressBar loadingimage;
  private BenefitsAdapter mBenefitsAdapter;
  private BenefitsItem mBenefitsItem;
  private TextView noData;
  /**
   * Offset of the page last requested, stepped by 25 per scroll load and reset to 0 whenever the
   * list is replaced.
   */
  private int offset = 0;
  private Button tryagainbtn;
  /**
   * Index into monthsArray, where 0 is the all entry and 1 to 12 are the month numbers.
   */
  private static int selectedMonth;
  private static String selectedYear ="";
  /**
   * Request type used for the next page: 1 for the unfiltered list, 2 for the year filter. It is
   * set only when a response with status success is applied.
   */
  private int reqType = 1;

  public static RecyclerViewFragment newInstance() {
    return new RecyclerViewFragment();
  }

  /**
   * Case-insensitive substring match over all months; an empty query matches every entry. The
   * result goes to the adapter of the most recently opened months dialog.
   */
  private static void filterMonthes(String query) {
    ArrayList<String> list = new ArrayList<>();
    for (String object : monthsArray) {
      if (object.toLowerCase().contains(query.toLowerCase())) {
        list.add(object);
      }
    }
    monthsFilterAdapter.filterList(list);
  }

  /**
   * Because monthsArray holds all followed by "1" to "12", the index found equals the month
   * number: "3" gives 3 and the all entry gives 0. With no match selectedMonth is unchanged; the
   * loop has no break, so the last match wins.
   */
  public static void onMonthSelected (String monthName)
  {
    for (int i = 0; i < monthsArray.size(); i++) {
      if (monthsArray.get(i).equalsIgnoreCase(monthName))
        selectedMonth = i;
    }
  }

  private static void filterYears(String query) {
    ArrayList<String> list = new ArrayList<>();
    for (String object : yearsArray) {
      if (object.toLowerCase().contains(query.toLowerCase())) {
        list.add(object);
      }
    }
    yearsFilterAdapter.filterList(list);
  }

  /**
   * Needs showInputDialog to have run, since it uses monthsFilter and month, and mContext from
   * onCreateView. Picking all also disables the month picker and resets the month to 0 and its
   * label to all.
   */
  public static void onYearSelected (String yearName)
  {
    for (int i = 0; i < yearsArray.size(); i++) {
      if (yearsArray.get(i).equalsIgnoreCase(yearName))
        selectedYear = yearsArray.get(i);
    }
    // Compares the argument itself, not the matched entry, against the all string.
    if (!yearName.equals(mContext.getResources().getString(R.string.all))) {
      monthsFilter.setEnabled(true);
    }
    else {
      monthsFilter.setEnabled(false);
      selectedMonth = 0;
      month.setText(mContext.getResources().getString(R.string.all));
    }
  }


  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // A retained instance keeps mBenefitsItems, offset and reqType across activity recreation,
    // which lets onViewCreated skip a reload.
    setRetainInstance(true);
    setHasOptionsMenu(true);
    // The static selection outlives any single instance, so each new fragment starts unfiltered
    // again.
    selectedMonth = 0;
    selectedYear = getActivity().getResources().getString(R.string.all);

  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    View rootView = inflater.inflate(R.layout.services_fragment, container, false);

    ButterKnife.bind(this, rootView);
    mContext = getActivity();
    mRecyclerView = rootView.findViewById(R.id.recyclerView);

    mSwipeRefreshLayout = rootView.findViewById(R.id.swipeRefreshLayout);
    noData = rootView.findViewById(R.id.tv_no_data);

    tryagainbtn = rootView.findViewById(R.id.tryagainbtn);
    tryagainbtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
              // Detaching and reattaching rebuilds only the view, so onViewCreated reruns its load
              // decision against the same list and offset.
              getFragmentManager().beginTransaction().detach(CSBenefitsFragment.this).attach(CSBenefitsFragment.this).commit();
      }
    });
    return rootView;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    LinearLayoutManager llm1 = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
    setupRecyclerView(llm1);
    // Example: after a second page was requested offset is 25; with 50 items held nothing is
    // fetched, but with only 25 held (the second page never arrived) the offset 25 page is
    // requested again.
    if (mBenefitsItems.size() > offset) {
      // the page at the current offset is already in the retained list
    } else if (Utils.isNetworkConnected()) {
      getBenefits(loadmore);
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

          void refreshItems() {
            // Same reset as the menu's all item and the filter apply button: new list, new adapter
            // and layout manager, offset 0.
            mRecyclerView.removeAllViewsInLayout();
            mBenefitsAdapter.notifyDataSetChanged();
            loadmore = false;
            mBenefitsItems = new ArrayList<>();
            LinearLayoutManager llm2 = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
            setupRecyclerView(llm2);
            offset = 0;
            if (Utils.isNetworkConnected()) {
              getBenefits(loadmore);
            } else {
              noData.setVisibility(View.VISIBLE);
              tryagainbtn.setVisibility(View.VISIBLE);
              noData.setText(R.string.connectionerror);
            }
            // The refresh spinner is stopped as soon as the request is issued, not when it
            // completes; loadingimage shows progress from then on.
            onItemsLoadComplete();
          }

          void onItemsLoadComplete() {
            mSwipeRefreshLayout.setRefreshing(false);

          }
        });
  }

  @Override
  public void onSaveInstanceState(Bundle savedInstanceState) {
    super.onSaveInstanceState(savedInstanceState);
  }

  /**
   * Each call replaces the divider decoration and scroll listener on the RecyclerView, and binds a
   * new adapter to the current mBenefitsItems.
   */
  public void setupRecyclerView(RecyclerView.LayoutManager mLayoutManager) {

    mRecyclerView.setLayoutManager(mLayoutManager);
    mRecyclerView.setItemAnimator(new DefaultItemAnimator());
    // Removing every decoration first keeps repeated setup calls from stacking dividers.
    while (mRecyclerView.getItemDecorationCount() > 0) {
      mRecyclerView.removeItemDecorationAt(0);
    }
    mRecyclerView.addItemDecoration(new SimpleDividerItemDecoration(getActivity()));
    mBenefitsAdapter = new BenefitsAdapter(mContext, mBenefitsItems);
    mRecyclerView.setAdapter(mBenefitsAdapter);
    mRecyclerView.clearOnScrollListeners();
    mRecyclerView.addOnScrollListener(
        new EndlessRecyclerViewScrollListener(mLayoutManager) {
          @Override
          public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
            // Offset moves before the request so it asks for the next page: 0 becomes 25, then 50.
            // The step must match the page size of 25 passed to the API.
            offset += 25;
            loadmore = true;
            // continue with the same request type that filled the list
            switch (reqType) {
              case 1:
                getBenefits(loadmore);
                break;
              case 2:
                getBenefitsFilteredYear(loadmore, selectedYear);
                break;
            }
          }
        });
  }

  private void getBenefits(final Boolean loadmore) {
    // The field, not the parameter, is what the callbacks read to decide which indicator to hide,
    // so a later call can change the indicator that an earlier callback hides.
    this.loadmore = loadmore;
    if (loadmore) {
      progressBar.setVisibility(View.VISIBLE);
    } else {
      loadingimage.setVisibility(View.VISIBLE);
    }
    noData.setVisibility(View.GONE);
    tryagainbtn.setVisibility(View.GONE);
    ApiInterface apiService =   ApiClient.getClientOracle().create(ApiInterface.class);
    // Page size 25 and the current offset; the server is expected to return at most one page per
    // call.
    Call<BenefitsResponse> call = apiService.getCSBenefits(PrefManager.getUserId(getActivity()), 25, offset, PrefManager.readLanguage(getActivity()));
    // Captures the list this request fills. If refresh or the filter swaps in a new list first,
    // the callback sees a different reference and discards the response.
    final ArrayList<BenefitsItem> requestItems = mBenefitsItems;
    call.enqueue(new Callback<BenefitsResponse>() {
      @Override
      public void onResponse(@NonNull Call<BenefitsResponse> call, @NonNull Response<BenefitsResponse> response) {

        if(response.body() != null && response.body().getMessage() != null){
          // Token validation runs for every response, stale ones included, before the stale check.
          new Utils().checkTokenValidation(response.code(),response.body().getMessage());
        }else{
          new Utils().checkTokenValidation(response.code(),null);
        }

        if (CSBenefitsFragment.this.loadmore) {
        progressBar.setVisibility(View.INVISIBLE);
      } else {
        loadingimage.setVisibility(View.INVISIBLE);
      }
        // Example: a page is requested, the user refreshes before it returns, and mBenefitsItems
        // now points to a new list; the old response would otherwise be appended to the new list.
        if (requestItems != mBenefitsItems) {
          return;
        }
        BenefitsResponse benefitsResponse = response.body();
        if (response.isSuccessful()) {
          try {
            // A null body or null data throws a NullPointerException here or below, which the
            // catch turns into the apiError message.
            if (benefitsResponse.getStatus().equals("success")) {
              if (benefitsResponse.getData().size() > 0) {
                for (int i = 0; i < benefitsResponse.getData().size(); i++) {
                  mBenefitsItem = new BenefitsItem();
                  mBenefitsItem.setAccount_no(benefitsResponse.getData().get(i).getAccount_no());
                  mBenefitsItem.setBank_name(benefitsResponse.getData().get(i).getBank_name());
                  mBenefitsItem.setClaim_amount(benefitsResponse.getData().get(i).getClaim_amount());
                  mBenefitsItem.setClaim_desc(benefitsResponse.getData().get(i).getClaim_desc());
                  mBenefitsItem.setYear_code(benefitsResponse.getData().get(i).getYear_code());
                  mBenefitsItems.add(mBenefitsItem);
                }
              }
              else
              {
                // An empty page past the first just means no more items, so no message is shown;
                // only an empty first page shows apiError.
                if (offset == 0) {
                  noData.setVisibility(View.VISIBLE);
                  noData.setText(R.string.apiError);
                }
              }
              reqType = 1;
              // The inserted range is derived after appending: 25 items held plus 25 received
              // gives size 50, start 25, count 25. An empty page notifies a count of 0.
              mBenefitsAdapter.notifyItemRangeInserted(
                  mBenefitsItems.size() - benefitsResponse.getData().size(), benefitsResponse.getData().size());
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
      public void onFailure(@NonNull Call<BenefitsResponse> call, @NonNull Throwable e) {
        // No stale check here; a failure for a replaced list still shows the connection error and
        // the try-again button.
        e.printStackTrace();
        noData.setVisibility(View.VISIBLE);
        tryagainbtn.setVisibility(View.VISIBLE);
        noData.setText(R.string.connectionerror);
        if (CSBenefitsFragment.this.loadmore) {
          progressBar.setVisibility(View.INVISIBLE);
        } else {
          loadingimage.setVisibility(View.INVISIBLE);
        }
      }
    });
  }

  /**
   * Mirrors getBenefits with the year code added to the call; a successful response sets reqType
   * to 2, so scrolling keeps loading filtered pages.
   */
  private void getBenefitsFilteredYear(final Boolean loadmore, String yearCode){
    this.loadmore = loadmore;
    if (loadmore) {
      progressBar.setVisibility(View.VISIBLE);
    } else {
      loadingimage.setVisibility(View.VISIBLE);
    }
    noData.setVisibility(View.GONE);
    tryagainbtn.setVisibility(View.GONE);
    ApiInterface apiService =   ApiClient.getClientOracle().create(ApiInterface.class);
    Call<BenefitsResponse> call = apiService.getCSBenefitsFilteredYears(PrefManager.getUserId(getActivity()), yearCode,
        25, offset, PrefManager.readLanguage(getActivity()));
    // Same identity capture as in getBenefits, dropping responses for a list that has since been
    // replaced.
    final ArrayList<BenefitsItem> requestItems = mBenefitsItems;
    call.enqueue(new Callback<BenefitsResponse>() {
      @Override
      public void onResponse(@NonNull Call<BenefitsResponse> call, @NonNull Response<BenefitsResponse> response) {

        if(response.body() != null && response.body().getMessage() != null){
          new Utils().checkTokenValidation(response.code(),response.body().getMessage());
        }else{
          new Utils().checkTokenValidation(response.code(),null);
        }


        if (CSBenefitsFragment.this.loadmore) {
          progressBar.setVisibility(View.INVISIBLE);
        } else {
          loadingimage.setVisibility(View.INVISIBLE);
        }
        if (requestItems != mBenefitsItems) {
          return;
        }
        BenefitsResponse benefitsResponse = response.body();
        if (response.isSuccessful()) {
          try {
            if (benefitsResponse.getStatus().equals("success")) {
              if (benefitsResponse.getData().size() > 0) {
                for (int i = 0; i < benefitsResponse.getData().size(); i++) {
                  mBenefitsItem = new BenefitsItem();
                  mBenefitsItem.setAccount_no(benefitsResponse.getData().get(i).getAccount_no());
                  mBenefitsItem.setBank_name(benefitsResponse.getData().get(i).getBank_name());
                  mBenefitsItem.setClaim_amount(benefitsResponse.getData().get(i).getClaim_amount());
                  mBenefitsItem.setClaim_desc(benefitsResponse.getData().get(i).getClaim_desc());
                  mBenefitsItem.setYear_code(benefitsResponse.getData().get(i).getYear_code());
                  mBenefitsItems.add(mBenefitsItem);
                }
              }
              else
              {
                // As in getBenefits, an empty page past the first ends paging silently.
                if (offset == 0) {
                  noData.setVisibility(View.VISIBLE);
                  noData.setText(R.string.apiError);
                }
              }
              reqType = 2;
              mBenefitsAdapter.notifyItemRangeInserted(
                  mBenefitsItems.size() - benefitsResponse.getData().size(), benefitsResponse.getData().size());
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
      public void onFailure(@NonNull Call<BenefitsResponse> call, @NonNull Throwable e) {
        e.printStackTrace();
        noData.setVisibility(View.VISIBLE);
        tryagainbtn.setVisibility(View.VISIBLE);
        noData.setText(R.string.connectionerror);
        if (CSBenefitsFragment.this.loadmore) {
          progressBar.setVisibility(View.INVISIBLE);
        } else {
          loadingimage.setVisibility(View.INVISIBLE);
        }
      }
    });

  }

  /**
   * Loads only the list of years for the filter dialog; mBenefitsItems, offset and reqType are
   * untouched.
   */
  private void getYears()
  {
    noData.setVisibility(View.GONE);
    loadingimage.setVisibility(View.VISIBLE);
    ApiInterface apiService =   ApiClient.getClientOracle().create(ApiInterface.class);
    Call<BenefitsYearsResponse> call = apiService.getCSBenefitsYears(PrefManager.getUserId(getActivity()));
    call.enqueue(new Callback<BenefitsYearsResponse>() {
      @Override
      public void onResponse(@NonNull Call<BenefitsYearsResponse> call, @NonNull Response<BenefitsYearsResponse> response) {

        if(response.body() != null && response.body().getMessage() != null){
          new Utils().checkTokenValidation(response.code(),response.body().getMessage());
        }else{
          new Utils().checkTokenValidation(response.code(),null);
        }

        // The response may arrive after the fragment is detached, when getActivity returns null
        // and the resource and dialog calls below would fail.
        if (getActivity() == null) {
          return;
        }
        BenefitsYearsResponse benefitsYearsResponse = response.body();
        loadingimage.setVisibility(View.GONE);
        if (response.isSuccessful()) {
          try {
            if (benefitsYearsResponse.getStatus().equals("success")) {
              if (benefitsYearsResponse.getData().size() > 0) {
                yearsArray = new ArrayList<>();
                for (int i = 0; i < benefitsYearsResponse.getData().size(); i++) {
                  yearsArray.add(String.valueOf(benefitsYearsResponse.getData().get(i).getYearCode()));
                }
                // drop duplicate years
                Set<String> set = new HashSet<>();
                // After this the years follow HashSet iteration order, not the order the server
                // sent.
                set.addAll(yearsArray);
                yearsArray.clear();
                yearsArray.addAll(set);
                // The dialog opens only when at least one year came back.
                showInputDialog(getActivity());
              }
              else {
                Toast.makeText(getContext(), getActivity().getResources().getString(R.string.no_data_available), Toast.LENGTH_SHORT).show();
                // The no-data label is shown again only if the list behind it is empty.
                if (mBenefitsItems.isEmpty())
                    noData.setVisibility(View.VISIBLE);
              }
            }
            else {
              Toast.makeText(getContext(), getActivity().getResources().getString(R.string.no_data_available), Toast.LENGTH_SHORT).show();
            }

          } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getContext(), getActivity().getResources().getString(R.string.no_data_available), Toast.LENGTH_SHORT).show();
          }
        }
        else {
          Toast.makeText(getContext(), getActivity().getResources().getString(R.string.no_data_available), Toast.LENGTH_SHORT).show();
        }
      }

      @Override
      public void onFailure(@NonNull Call<BenefitsYearsResponse> call, @NonNull Throwable e) {
        e.printStackTrace();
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
  public boolean onOptionsItemSelected(@NonNull MenuItem item) {
    // While the unfiltered list is empty, every menu item is consumed and ignored. A filtered
    // empty list is not blocked, so all can still restore the full list.
    if (mBenefitsAdapter.getItemCount() == 0 && reqType == 1)
      return true;

    switch (item.getItemId()) {
      case R.id.action_filter:
        getYears();
        return true;
      case R.id.action_all:
        // Unlike swipe refresh, this path does not check connectivity before requesting.
        mRecyclerView.removeAllViewsInLayout();
        mBenefitsAdapter.notifyDataSetChanged();
        loadmore = false;
        mBenefitsItems = new ArrayList<>();
        LinearLayoutManager llm1 = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        setupRecyclerView(llm1);
        offset = 0;
        getBenefits(loadmore);
        // Stops any swipe spinner still showing, since the list was just reset by other means.
        mSwipeRefreshLayout.setRefreshing(false);
        return true;
      default:
        return super.onOptionsItemSelected(item);
    }
  }

  /**
   * Builds the filter dialog around yearsArray, which getYears must have just filled, and rebuilds
   * monthsArray on every call.
   */
  protected void showInputDialog(final Context context) {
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
    filterDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    yearsFilter = filterDialog.findViewById(R.id.years_filter);
    monthsFilter = filterDialog.findViewById(R.id.month_filter);
    Button button = filterDialog.findViewById(R.id.filter);
    // The month picker is hidden here, so only the year can be picked from this dialog.
    monthsFilter.setVisibility(View.GONE);
    year = filterDialog.findViewById(R.id.years_txt);
    // The year label keeps its layout text unless a specific year is selected.
    if (!selectedYear.equals(getActivity().getResources().getString(R.string.all)))
    {
      year.setText(selectedYear);
    }
    month =  filterDialog.findViewById(R.id.month_txt);
    // Safe to insert once because getYears rebuilt yearsArray just before this call, so all sits
    // only at index 0.
    yearsArray.add(0, getActivity().getResources().getString(R.string.all));
    monthsArray = new ArrayList<>();
    // All at index 0 and "1" to "12" after it make each index equal its month number, which
    // onMonthSelected relies on.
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
        // Each tap builds a new dialog and adapter over the full month list, and the static
        // adapter reference moves to it so filterMonthes updates the list on screen.
        monthsDialog = new Dialog(context);
        monthsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = monthsDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        monthsDialog.setContentView(R.layout.filter_popup_layout);
        // Tapping the filter_view area closes the picker without changing the selection.
        monthsDialog.findViewById(R.id.filter_view).setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            monthsDialog.dismiss();
          }
        });
        RecyclerView itemList = monthsDialog.findViewById(R.id.item_list);
        EditText searchBox = monthsDialog.findViewById(R.id.search_box);
        itemList.setHasFixedSize(true);
        itemList.setLayoutManager(new LinearLayoutManager(getActivity()));
        monthsFilterAdapter = new BenefitsCSMonthsFilterAdapter(monthsArray);
        itemList.addItemDecoration(new SimpleDividerItemDecoration(getActivity()));
        itemList.setAdapter(monthsFilterAdapter);
        searchBox.addTextChangedListener(new TextWatcher() {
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
      public void onClick(View v) {
        // Same construction as the months picker, over yearsArray with the all entry at its head.
        yearsDialog = new Dialog(context);
        yearsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = yearsDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        yearsDialog.setContentView(R.layout.filter_popup_layout);
        yearsDialog.findViewById(R.id.filter_view).setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            yearsDialog.dismiss();
          }
        });
        RecyclerView itemList = yearsDialog.findViewById(R.id.item_list);
        EditText searchBox = yearsDialog.findViewById(R.id.search_box);
        itemList.setHasFixedSize(true);
        itemList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Replacing the static adapter points filterYears at this dialog's list.
        yearsFilterAdapter = new BenefitsCSYearsFilterAdapter(yearsArray);
        itemList.addItemDecoration(new SimpleDividerItemDecoration(getActivity()));
        itemList.setAdapter(yearsFilterAdapter);
        searchBox.addTextChangedListener(new TextWatcher() {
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
    button.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        filterDialog.dismiss();
        // Resets the list exactly as refresh does before loading with the chosen filter.
        mRecyclerView.removeAllViewsInLayout();
        mBenefitsAdapter.notifyDataSetChanged();
        loadmore = false;
        mBenefitsItems = new ArrayList<>();
        final LinearLayoutManager llm1 = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        setupRecyclerView(llm1);
        offset = 0;
        // Year all with month 0 loads the unfiltered list; a specific year with month 0 loads the
        // year filter.
        if (selectedYear.equals(getActivity().getResources().getString(R.string.all)) && selectedMonth == 0)
        {
          getBenefits(loadmore);
        }
        else if (!selectedYear.equals(getActivity().getResources().getString(R.string.all)) && selectedMonth == 0)
        {
          getBenefitsFilteredYear(loadmore, selectedYear);
        }

      }
    });
    filterDialog.show();
  }



}
