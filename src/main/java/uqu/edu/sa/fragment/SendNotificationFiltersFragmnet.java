/*
 * Builds one notification-target filter through a chain of up to four pickers and saves it
 * alongside the filters saved earlier. On activity creation, the filter tree for the sender is
 * fetched once into the static mainFilters. Tapping a row opens a searchable dialog, and each
 * level's choice arrives through the static on...Selected methods, which clear the levels below it
 * and prepare the next one. A second-level choice of type select loads third-level entries from
 * the server, while any other type loads a range and shows from/to inputs instead. The add button
 * checks that the chain is complete, turns it into a SendNotifFilter, appends it to the list held
 * in preferences as JSON, and leaves the screen.
 */
package uqu.edu.sa.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uqu.edu.sa.APIHandler.ApiClient;
import uqu.edu.sa.APIHandler.ApiInterface;
import uqu.edu.sa.APIHandler.Response.FilterDataResponse;
import uqu.edu.sa.APIHandler.Response.RangeResponse;
import uqu.edu.sa.APIHandler.Response.SendNotifGetFiltersResponse;
import uqu.edu.sa.Model.Filter;
import uqu.edu.sa.Model.SendNotifFilter;
import uqu.edu.sa.R;
import uqu.edu.sa.adapters.FiltersFourthFilterAdapter;
import uqu.edu.sa.adapters.FiltersMainFilterAdapter;
import uqu.edu.sa.adapters.FiltersSecondFilterAdapter;
import uqu.edu.sa.adapters.FiltersThirdFilterAdapter;
import uqu.edu.sa.utils.PrefManager;
import uqu.edu.sa.utils.SimpleDividerItemDecoration;
import uqu.edu.sa.utils.Utils;

/**
 * The static fields below hold one shared selection state plus the views that the static callbacks
 * touch. Because they are static, they always refer to the most recently created view and the
 * latest choices.
 */
public class SendNotificationFiltersFragmnet extends Fragment {

    public static final String ARG_PAGE = "SenderID";

    /**
     * Holds the most recent popup. Each show method replaces it, and its outside-area listener
     * dismisses whichever dialog this field points to at click time.
     */
    public static Dialog dialog;
    /**
     * Labels of the four picker rows. The lower three go back to the sub_filter string whenever a
     * higher level changes.
     */
    public static TextView mainTxt, secondTxt, thirdTxt, fourthTxt;
    private static Context mContext;
    /**
     * Whole filter tree returned by getFilters for the sender. It stays null until that call
     * succeeds, and the main row ignores taps while it is null.
     */
    private static SendNotifGetFiltersResponse.Data mainFilters;
    /**
     * Activity used by the static code for dialogs, toasts and strings. It is reassigned in both
     * onCreate and onCreateView.
     */
    static Context currentContext;
    static ProgressBar loadingimage;
    static TextView noData;
    static Button tryagainbtn;
    /**
     * Sender id taken from the arguments and sent with every request made here.
     */
    static int senderID;
    /**
     * The third row is hidden when a range is shown and shown again when select entries arrive.
     * The fourth row appears only when the chosen third entry has sub-filters.
     */
    static RelativeLayout thirdFilter, fourthFilter;
    static TextView tvRangeFrom, tvRangeTo;
    /**
     * Range bounds typed by the user. Both must be non-blank after trimming before a non-select
     * filter can be added.
     */
    static EditText etRangeFrom, etRangeTo;
    static LinearLayout linRange;
    private static FiltersMainFilterAdapter filtersMainFilterAdapter;
    private static FiltersSecondFilterAdapter filtersSecondFilterAdapter;
    private static FiltersThirdFilterAdapter filtersThirdFilterAdapter;
    private static FiltersFourthFilterAdapter filtersFourthFilterAdapter;
    /**
     * Second-level options for the current main filter. It is rebuilt by initSecondFilterData and
     * searched by filterSecondFilter.
     */
    private static ArrayList<Filter> secondFilterNames;
    /**
     * Third-level entries from getFilterData. The list is cleared before each request and filled
     * in the response callback.
     */
    private static ArrayList<FilterDataResponse.Entry> studentsDep = new ArrayList<>();
    /**
     * Ids of the chosen main and second filters. They are sent to both filter endpoints and joined
     * as main/second in the JSON built by addFilterObject.
     */
    private static String currentMainFilterIid = "";
    private static String currentSecondFilterId = "";
    /**
     * Type of the chosen second filter. An empty value means no second filter is chosen yet, so
     * addFilter refuses; the value select picks the entry-list path over the range path.
     */
    private static String currentType = "";
    private static String currentMainFilterName = "";
    private static String currentSecondFilterName = "";
    private static Filter currentMainFilter, currentSecondFilter;
    /**
     * Chosen third entry. When its sub-filter list is non-null, that list feeds the fourth picker.
     */
    private static FilterDataResponse.Entry currentThirdFilter;
    private static FilterDataResponse.Entry.SubFilter currentFourthFilterSubFilter;
    @BindView(R.id.btn_filters_add)
    Button btnFiltersAdd;
    @BindView(R.id.card_society_search)
    CardView cardSocietySearch;
    @BindView(R.id.main_filter)
    RelativeLayout mainFilter;
    @BindView(R.id.second_filter)
    RelativeLayout secondFilter;
    int isDept;
    SwipeRefreshLayout mSwipeRefreshLayout;
    private ArrayList<Filter> mainFilterNames;
    /**
     * Receives one JSON object per helper call made from addFilter.
     */
    private JSONArray filtersJsonArray = new JSONArray();
    private JSONArray filtersNamesJsonArray = new JSONArray();
    private Utils utils;
    /**
     * Filter built by the last successful addFilter call and appended by storeFilter.
     */
    private SendNotifFilter currentSelectedFilter;
    /**
     * Previously saved filters, loaded in onCreate. storeFilter appends to this list and writes
     * the whole list back, so earlier entries are kept.
     */
    ArrayList<SendNotifFilter> selectedFilters = new ArrayList<>();

    public SendNotificationFiltersFragmnet() {
    }

    /**
     * Stores the sender id and flag under the keys senderID and isDept, which onCreate reads back.
     * Passing them as fragment arguments lets the values survive recreation of the fragment by the
     * system.
     */
    public static SendNotificationFiltersFragmnet newInstance(int senderID, int isDept) {
        SendNotificationFiltersFragmnet fragmnet = new SendNotificationFiltersFragmnet();
        Bundle args = new Bundle();
        args.putInt("senderID", senderID);
        args.putInt("isDept", isDept);
        fragmnet.setArguments(args);
        return fragmnet;
    }

    /**
     * Static entry point for a main-filter choice. Lower levels are cleared before the new id,
     * name and object are recorded, then second-level options are built for the given type.
     * resetAllFilters sets currentMainFilter to null, so the assignment here must come after that
     * call or the choice would be lost.
     */
    public static void onMainDeptSelected(int type, Filter filter) {
        resetAllFilters();
        currentMainFilterIid = filter.getId();
        currentMainFilterName = filter.getName();
        currentMainFilter = filter;
        initSecondFilterData(type);
    }

    /**
     * Clears everything below the main filter. It hides the fourth row and the range inputs,
     * restores the sub_filter labels, nulls the chosen objects, empties the typed bounds and gives
     * studentsDep a fresh empty list.
     */
    private static void resetAllFilters() {
        fourthFilter.setVisibility(View.GONE);
        linRange.setVisibility(View.GONE);
        currentMainFilter = null;
        secondTxt.setText(currentContext.getResources().getString(R.string.sub_filter));
        currentSecondFilterId = "";
        currentType = "";
        currentSecondFilter = null;
        thirdTxt.setText(currentContext.getResources().getString(R.string.sub_filter));
        currentThirdFilter = null;
        studentsDep = new ArrayList<>();
        fourthTxt.setText(currentContext.getResources().getString(R.string.sub_filter));
        currentFourthFilterSubFilter = null;
        etRangeFrom.setText("");
        etRangeTo.setText("");
    }

    /**
     * Each branch adds one Filter(name, type, id) for every non-null sub-object of a group, in a
     * fixed order: 0 reads the student group, 1 the instructor group, 2 the employee group and 3
     * the dbFilter group. For example, a student tree with only campus and gender present yields
     * two options, campus first. Any other type leaves the list empty. The group object itself is
     * dereferenced without a check, so the type passed in must match a group present in
     * mainFilters.
     */
    static void initSecondFilterData(int type) {
        secondFilterNames = new ArrayList<>();
        switch (type) {
            case 0: {
                if (mainFilters.getStudent().getStFilter().getCampus() != null)
                    secondFilterNames.add(new Filter(mainFilters.getStudent().getStFilter().getCampus().getName(), mainFilters.getStudent().getStFilter().getCampus().getType(), mainFilters.getStudent().getStFilter().getCampus().getId()));
                if (mainFilters.getStudent().getStFilter().getStAcademicDegree() != null)
                    secondFilterNames.add(new Filter(mainFilters.getStudent().getStFilter().getStAcademicDegree().getName(), mainFilters.getStudent().getStFilter().getStAcademicDegree().getType(), mainFilters.getStudent().getStFilter().getStAcademicDegree().getId()));
                if (mainFilters.getStudent().getStFilter().getStAttendedYear() != null)
                    secondFilterNames.add(new Filter(mainFilters.getStudent().getStFilter().getStAttendedYear().getName(), mainFilters.getStudent().getStFilter().getStAttendedYear().getType(), mainFilters.getStudent().getStFilter().getStAttendedYear().getId()));
                if (mainFilters.getStudent().getStFilter().getStCollege() != null)
                    secondFilterNames.add(new Filter(mainFilters.getStudent().getStFilter().getStCollege().getName(), mainFilters.getStudent().getStFilter().getStCollege().getType(), mainFilters.getStudent().getStFilter().getStCollege().getId()));
                if (mainFilters.getStudent().getStFilter().getStGender() != null)
                    secondFilterNames.add(new Filter(mainFilters.getStudent().getStFilter().getStGender().getName(), mainFilters.getStudent().getStFilter().getStGender().getType(), mainFilters.getStudent().getStFilter().getStGender().getId()));
                if (mainFilters.getStudent().getStFilter().getStNationality() != null)
                    secondFilterNames.add(new Filter(mainFilters.getStudent().getStFilter().getStNationality().getName(), mainFilters.getStudent().getStFilter().getStNationality().getType(), mainFilters.getStudent().getStFilter().getStNationality().getId()));
                if (mainFilters.getStudent().getStFilter().getStStudentStatus() != null)
                    secondFilterNames.add(new Filter(mainFilters.getStudent().getStFilter().getStStudentStatus().getName(), mainFilters.getStudent().getStFilter().getStStudentStatus().getType(), mainFilters.getStudent().getStFilter().getStStudentStatus().getId()));
                if (mainFilters.getStudent().getStFilter().getStStudyType() != null)
                    secondFilterNames.add(new Filter(mainFilters.getStudent().getStFilter().getStStudyType().getName(), mainFilters.getStudent().getStFilter().getStStudyType().getType(), mainFilters.getStudent().getStFilter().getStStudyType().getId()));
            }
            break;
            case 1: {
                if (mainFilters.getInstructor().getInstFilter().getInstAcademicDegree() != null)
                    secondFilterNames.add(new Filter(mainFilters.getInstructor().getInstFilter().getInstAcademicDegree().getName(), mainFilters.getInstructor().getInstFilter().getInstAcademicDegree().getType(), mainFilters.getInstructor().getInstFilter().getInstAcademicDegree().getId()));
                if (mainFilters.getInstructor().getInstFilter().getInstActualDepartmentWork() != null)
                    secondFilterNames.add(new Filter(mainFilters.getInstructor().getInstFilter().getInstActualDepartmentWork().getName(), mainFilters.getInstructor().getInstFilter().getInstActualDepartmentWork().getType(), mainFilters.getInstructor().getInstFilter().getInstActualDepartmentWork().getId()));
                if (mainFilters.getInstructor().getInstFilter().getInstGender() != null)
                    secondFilterNames.add(new Filter(mainFilters.getInstructor().getInstFilter().getInstGender().getName(), mainFilters.getInstructor().getInstFilter().getInstGender().getType(), mainFilters.getInstructor().getInstFilter().getInstGender().getId()));
                if (mainFilters.getInstructor().getInstFilter().getInstInstructorStatus() != null)
                    secondFilterNames.add(new Filter(mainFilters.getInstructor().getInstFilter().getInstInstructorStatus().getName(), mainFilters.getInstructor().getInstFilter().getInstInstructorStatus().getType(), mainFilters.getInstructor().getInstFilter().getInstInstructorStatus().getId()));
                if (mainFilters.getInstructor().getInstFilter().getInstNationality() != null)
                    secondFilterNames.add(new Filter(mainFilters.getInstructor().getInstFilter().getInstNationality().getName(), mainFilters.getInstructor().getInstFilter().getInstNationality().getType(), mainFilters.getInstructor().getInstFilter().getInstNationality().getId()));
            }
            break;
            case 2: {
                if (mainFilters.getEmployee().getEmpFilter().getEmpActualDepartmentWork() != null)
                    secondFilterNames.add(new Filter(mainFilters.getEmployee().getEmpFilter().getEmpActualDepartmentWork().getName(), mainFilters.getEmployee().getEmpFilter().getEmpActualDepartmentWork().getType(), mainFilters.getEmployee().getEmpFilter().getEmpActualDepartmentWork().getId()));
                if (mainFilters.getEmployee().getEmpFilter().getEmpEmployeeStatus() != null)
                    secondFilterNames.add(new Filter(mainFilters.getEmployee().getEmpFilter().getEmpEmployeeStatus().getName(), mainFilters.getEmployee().getEmpFilter().getEmpEmployeeStatus().getType(), mainFilters.getEmployee().getEmpFilter().getEmpEmployeeStatus().getId()));
                if (mainFilters.getEmployee().getEmpFilter().getEmpFormId() != null)
                    secondFilterNames.add(new Filter(mainFilters.getEmployee().getEmpFilter().getEmpFormId().getName(), mainFilters.getEmployee().getEmpFilter().getEmpFormId().getType(), mainFilters.getEmployee().getEmpFilter().getEmpFormId().getId()));
                if (mainFilters.getEmployee().getEmpFilter().getEmpGender() != null)
                    secondFilterNames.add(new Filter(mainFilters.getEmployee().getEmpFilter().getEmpGender().getName(), mainFilters.getEmployee().getEmpFilter().getEmpGender().getType(), mainFilters.getEmployee().getEmpFilter().getEmpGender().getId()));
            }
            break;
            // The dbFilter group offers at most the two options below.
            case 3: {
                if (mainFilters.getDbFilter().getDbFilter().getDbAlldeans() != null)
                    secondFilterNames.add(new Filter(mainFilters.getDbFilter().getDbFilter().getDbAlldeans().getName(), mainFilters.getDbFilter().getDbFilter().getDbAlldeans().getType(), mainFilters.getDbFilter().getDbFilter().getDbAlldeans().getId()));
                if (mainFilters.getDbFilter().getDbFilter().getDbWebadmins() != null)
                    secondFilterNames.add(new Filter(mainFilters.getDbFilter().getDbFilter().getDbWebadmins().getName(), mainFilters.getDbFilter().getDbFilter().getDbWebadmins().getType(), mainFilters.getDbFilter().getDbFilter().getDbWebadmins().getId()));
            }
            break;
        }
    }

    /**
     * Opens a searchable dialog over secondFilterNames. After each edit, the typed text narrows
     * the adapter through filterSecondFilter. initSecondFilterData must have run first, which
     * onViewClicked ensures by requiring currentMainFilter.
     */
    static void setSecondFilterData() {
        dialog = new Dialog(currentContext);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setContentView(R.layout.filter_popup_layout);
        // Tapping the outer area of the popup layout closes the dialog.
        RelativeLayout rlViewFilterProgram = dialog.findViewById(R.id.filter_view);
        rlViewFilterProgram.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        RecyclerView recyclerView = dialog.findViewById(R.id.item_list);
        EditText searchEt = dialog.findViewById(R.id.search_box);
        recyclerView.setHasFixedSize(true);
        // use a linear layout manager
        recyclerView.setLayoutManager(new LinearLayoutManager(currentContext));
        // specify an adapter
        filtersSecondFilterAdapter = new FiltersSecondFilterAdapter(secondFilterNames);
        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(currentContext));
        recyclerView.setAdapter(filtersSecondFilterAdapter);
        // Only afterTextChanged does anything, so the search runs once per edit using the full
        // current text.
        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                filterSecondFilter(s.toString());
            }
        });
        dialog.show();
    }

    /**
     * Records the second-level choice and clears the third and fourth levels and the range bounds,
     * since all of them depend on it. A type equal to select fetches entries for the third picker;
     * any other type fetches from/to limits for the range inputs.
     */
    public static void onSecondDeptSelected(Filter filter) {
        currentSecondFilterId = filter.getId();
        currentSecondFilterName = filter.getName();
        currentType = filter.getType();
        currentSecondFilter = filter;
        thirdTxt.setText(currentContext.getResources().getString(R.string.sub_filter));
        currentThirdFilter = null;
        studentsDep = new ArrayList<>();

        etRangeFrom.setText("");
        etRangeTo.setText("");

        fourthFilter.setVisibility(View.GONE);
        fourthTxt.setText(currentContext.getResources().getString(R.string.sub_filter));
        currentFourthFilterSubFilter = null;


        if (filter.getType().equals("select")) {
            getFilterData();
        } else {
            getFilterRange();
        }
    }

    /**
     * Keeps the third-level choice and resets the fourth. The fourth row is made visible only when
     * sub-filters exist. It is not hidden here otherwise, but a tap on it without sub-filters
     * hides it in onViewClicked.
     */
    public static void onThirdDeptSelected(FilterDataResponse.Entry filter) {
        currentThirdFilter = filter;
        if (filter.getSubFilter() != null) {
            fourthFilter.setVisibility(View.VISIBLE);
        }
        fourthTxt.setText(currentContext.getResources().getString(R.string.sub_filter));
        currentFourthFilterSubFilter = null;
    }

    /**
     * Stores the fourth-level choice. addFilter uses it only when the third entry has sub-filters.
     */
    public static void onFourthDeptSelected(FilterDataResponse.Entry.SubFilter subFilter) {
        currentFourthFilterSubFilter = subFilter;
    }

    /**
     * Replaces the third picker with the range inputs. When getFrom() returns 18, for example, the
     * first label reads the from string, a space, then 18.
     */
    private static void showRange(RangeResponse.Filter filter) {
        thirdFilter.setVisibility(View.GONE);
        linRange.setVisibility(View.VISIBLE);
        tvRangeFrom.setText(currentContext.getString(R.string.from) + " " + filter.getFrom());
        tvRangeTo.setText(currentContext.getString(R.string.to) + " " + filter.getTo());
    }

    /**
     * Same dialog setup as the second level, but it lists studentsDep and searches it through
     * filterThirdFilter.
     */
    private static void showThirdFilter() {
        dialog = new Dialog(currentContext);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setContentView(R.layout.filter_popup_layout);
        RelativeLayout rlViewFilterProgram = dialog.findViewById(R.id.filter_view);
        rlViewFilterProgram.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        RecyclerView recyclerView = dialog.findViewById(R.id.item_list);
        EditText searchEt = dialog.findViewById(R.id.search_box);
        recyclerView.setHasFixedSize(true);
        // use a linear layout manager
        recyclerView.setLayoutManager(new LinearLayoutManager(currentContext));
        // specify an adapter
        filtersThirdFilterAdapter = new FiltersThirdFilterAdapter(studentsDep);
        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(currentContext));
        recyclerView.setAdapter(filtersThirdFilterAdapter);
        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                filterThirdFilter(s.toString());
            }
        });
        dialog.show();
    }

    /**
     * Lists the sub-filters of the chosen third entry. onViewClicked calls this only when that
     * list is non-null.
     */
    private static void showFourthFilter() {
        dialog = new Dialog(currentContext);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setContentView(R.layout.filter_popup_layout);
        RelativeLayout rlViewFilterProgram = dialog.findViewById(R.id.filter_view);
        rlViewFilterProgram.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        RecyclerView recyclerView = dialog.findViewById(R.id.item_list);
        EditText searchEt = dialog.findViewById(R.id.search_box);
        recyclerView.setHasFixedSize(true);
        // use a linear layout manager
        recyclerView.setLayoutManager(new LinearLayoutManager(currentContext));
        // specify an adapter
        filtersFourthFilterAdapter = new FiltersFourthFilterAdapter(currentThirdFilter.getSubFilter());
        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(currentContext));
        recyclerView.setAdapter(filtersFourthFilterAdapter);
        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                filterFourthFilter(s.toString());
            }
        });
        dialog.show();
    }

    /**
     * Loads third-level entries for the current main and second ids. studentsDep is emptied first
     * and the spinner shown, so old entries never mix with new ones. Retrofit's enqueue delivers
     * the result to the callback asynchronously, on the Android main thread.
     */
    private static void getFilterData() {
        studentsDep.clear();
        loadingimage.setVisibility(View.VISIBLE);
        noData.setVisibility(View.GONE);
        tryagainbtn.setVisibility(View.GONE);
        ApiInterface apiInterface = ApiClient.getClientNotificationServer().create(ApiInterface.class);

        Call<FilterDataResponse> userTaskCall = apiInterface.getFilterData(senderID, currentMainFilterIid, currentSecondFilterId);
        userTaskCall.enqueue(new Callback<FilterDataResponse>() {
            @Override
            public void onResponse(Call<FilterDataResponse> call, Response<FilterDataResponse> response) {
                // Token validation runs on every response before any other handling. It receives
                // the body's message when one exists and null otherwise.
                if (response.body() != null && response.body().getMessage() != null) {
                    Utils utils = new Utils();
                    utils.checkTokenValidation(response.code(), response.body().getMessage());
                } else {
                    Utils utils = new Utils();
                    utils.checkTokenValidation(response.code(), null);
                }
                loadingimage.setVisibility(View.INVISIBLE);

                FilterDataResponse filterResponse = response.body();
                // A 2xx response with status success and a non-null entries map shows the third
                // row. Any exception while reading the body, such as a missing data object, falls
                // to the catch and shows the apiError toast.
                if (response.isSuccessful()) {
                    try {
                        if (filterResponse.getStatus().equals("success")) {
                            if (filterResponse.getData().getEntries() != null) {
                                Map<String, FilterDataResponse.Entry> entries = filterResponse.getData().getEntries();
                                if (!entries.isEmpty()) {
                                    // The entries are copied into a HashMap, so studentsDep
                                    // follows HashMap iteration order rather than the order the
                                    // server sent.
                                    Map<String, FilterDataResponse.Entry> map = new HashMap<>(entries);
                                    if (!map.isEmpty()) {
                                        for (Map.Entry<String, FilterDataResponse.Entry> entry : map.entrySet()) {
                                            // An entry without a name uses its key as the name.
                                            // For example, key 7 with a null name becomes
                                            // Entry("7", "7", subFilters), so the search in
                                            // filterThirdFilter never reads a null name.
                                            if (entry.getValue().getName() != null) {
                                                studentsDep.add(new FilterDataResponse.Entry(entry.getKey(), entry.getValue().getName(), entry.getValue().getSubFilter()));
                                            } else {
                                                studentsDep.add(new FilterDataResponse.Entry(entry.getKey(), entry.getKey(), entry.getValue().getSubFilter()));
                                            }

                                        }
                                    }
                                }

                                // The third row is shown even when the map is empty; the check
                                // below then reports that nothing arrived.
                                thirdFilter.setVisibility(View.VISIBLE);
                                linRange.setVisibility(View.GONE);
                            }

                            // An empty result, whether from an empty map or a null one, shows the
                            // apiError toast.
                            if (studentsDep.isEmpty()) {
                                Toast.makeText(currentContext, currentContext.getResources().getString(R.string.apiError), Toast.LENGTH_SHORT).show();
                            }
                        } else {

                            Toast.makeText(currentContext, currentContext.getResources().getString(R.string.apiError), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        Toast.makeText(currentContext, currentContext.getResources().getString(R.string.apiError), Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }
                } else {
                    // For a non-2xx response, the error label and retry button appear. The label
                    // takes the body's message when it can be read and connectionerror otherwise.
                    // The catch keeps any exception from reading the body inside the callback.
                    try {

                        noData.setVisibility(View.VISIBLE);
                        tryagainbtn.setVisibility(View.VISIBLE);
                        if (filterResponse.getMessage() != null) {
                            noData.setText(filterResponse.getMessage().toString());
                        } else {
                            noData.setText(R.string.connectionerror);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }

            // A network failure only shows a toast and hides the spinner; the third row stays as
            // it was.
            @Override
            public void onFailure(Call<FilterDataResponse> call, Throwable t) {
                t.printStackTrace();
                Toast.makeText(currentContext, currentContext.getResources().getString(R.string.connectionerror), Toast.LENGTH_SHORT).show();

                loadingimage.setVisibility(View.INVISIBLE);
            }
        });
    }

    /**
     * Range counterpart of getFilterData, with the same endpoint arguments and the same token
     * check. A success status with a filter object calls showRange. Every other outcome only shows
     * an apiError or connectionerror toast and leaves the error label and retry button hidden.
     */
    private static void getFilterRange() {
        loadingimage.setVisibility(View.VISIBLE);
        noData.setVisibility(View.GONE);
        tryagainbtn.setVisibility(View.GONE);
        ApiInterface apiInterface = ApiClient.getClientNotificationServer().create(ApiInterface.class);

        Call<RangeResponse> userTaskCall = apiInterface.getFilterRange(senderID, currentMainFilterIid, currentSecondFilterId);
        userTaskCall.enqueue(new Callback<RangeResponse>() {
            @Override
            public void onResponse(Call<RangeResponse> call, Response<RangeResponse> response) {
                if (response.body() != null && response.body().getMessage() != null) {
                    Utils utils = new Utils();
                    utils.checkTokenValidation(response.code(), response.body().getMessage());
                } else {
                    Utils utils = new Utils();
                    utils.checkTokenValidation(response.code(), null);
                }
                loadingimage.setVisibility(View.INVISIBLE);

                RangeResponse rangeResponse = response.body();
                if (response.isSuccessful()) {
                    try {
                        if (rangeResponse.getStatus().equals("success")) {
                            // A success status without a filter object is treated as an error.
                            if (rangeResponse.getData().getFilter() == null) {
                                Toast.makeText(currentContext, currentContext.getResources().getString(R.string.apiError), Toast.LENGTH_SHORT).show();
                            } else {
                                showRange(rangeResponse.getData().getFilter());
                            }
                        } else {
                            Toast.makeText(currentContext, currentContext.getResources().getString(R.string.apiError), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        Toast.makeText(currentContext, currentContext.getResources().getString(R.string.apiError), Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }
                } else {
                    try {
                        Toast.makeText(currentContext, currentContext.getResources().getString(R.string.apiError), Toast.LENGTH_SHORT).show();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onFailure(Call<RangeResponse> call, Throwable t) {
                t.printStackTrace();
                Toast.makeText(currentContext, currentContext.getResources().getString(R.string.connectionerror), Toast.LENGTH_SHORT).show();

                loadingimage.setVisibility(View.INVISIBLE);
            }
        });
    }

    /**
     * Case-insensitive substring search: both sides are lowercased, so the query col matches
     * College. An empty query matches every item and restores the full list. The adapter receives
     * a new list, while secondFilterNames stays whole for the next keystroke.
     */
    private static void filterSecondFilter(String query) {
        //new list to filter
        final ArrayList<Filter> filteredList = new ArrayList<>();

        for (int i = 0; i < secondFilterNames.size(); i++) {

            final String text = secondFilterNames.get(i).getName().toLowerCase();
            if (text.contains(query.toLowerCase())) {

                filteredList.add(secondFilterNames.get(i));
            }
        }

        filtersSecondFilterAdapter.filterList(filteredList);
    }

    /**
     * Same search over studentsDep. The names are never null because getFilterData substitutes the
     * key for a missing name.
     */
    private static void filterThirdFilter(String query) {
        //new list to filter
        final ArrayList<FilterDataResponse.Entry> filteredList = new ArrayList<>();

        for (int i = 0; i < studentsDep.size(); i++) {

            final String text = studentsDep.get(i).getName().toLowerCase();
            if (text.contains(query.toLowerCase())) {

                filteredList.add(studentsDep.get(i));
            }
        }

        filtersThirdFilterAdapter.filterList(filteredList);
    }

    /**
     * Same search over the sub-filters of the chosen third entry. It reads currentThirdFilter on
     * every keystroke, so that field must still be set while the dialog is open.
     */
    private static void filterFourthFilter(String query) {
        //new list to filter
        final ArrayList<FilterDataResponse.Entry.SubFilter> filteredList = new ArrayList<>();

        for (int i = 0; i < currentThirdFilter.getSubFilter().size(); i++) {

            final String text = currentThirdFilter.getSubFilter().get(i).getName().toLowerCase();
            if (text.contains(query.toLowerCase())) {

                filteredList.add(currentThirdFilter.getSubFilter().get(i));
            }
        }

        filtersFourthFilterAdapter.filterList(filteredList);
    }

    /**
     * No extra cleanup is done; the static view references stay until the next onCreateView
     * replaces them.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    /**
     * setRetainInstance keeps this instance across configuration changes. The static selections
     * are cleared so a new screen does not start with an old chain. Saved filters are loaded
     * before the arguments are read.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
        resetStaticVariables();
        currentContext = getActivity();
        getSavedFilters();
        utils = new Utils();
        if (getArguments() != null) {
            senderID = getArguments().getInt("senderID");
            isDept = getArguments().getInt("isDept");
        }
    }

    /**
     * Clears only the tree and the chosen objects. Ids, type strings and typed ranges keep their
     * previous static values.
     */
    private void resetStaticVariables() {
        mainFilters = null;
        currentMainFilter = null;
        currentSecondFilter = null;
        currentThirdFilter = null;
    }

    /**
     * Reads the saved list as JSON; the value -- means nothing is stored, and the empty list is
     * kept. Gson parses into an array, which is then wrapped in an ArrayList because a list from
     * Arrays.asList cannot grow. Any parse error is logged and leaves the list unchanged.
     */
    private void getSavedFilters() {
        try {
            String filters = PrefManager.getNotifFilters(getActivity());
            if (!filters.equals("--")) {
                Gson gson = new Gson();
                List<SendNotifFilter> list = Arrays.asList(gson.fromJson(filters, SendNotifFilter[].class));
                selectedFilters = new ArrayList<>(list);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds the ButterKnife fields, then copies the remaining views into the static fields so the
     * static callbacks work on the views of the latest inflation.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.filters_fragment, container, false);
        ButterKnife.bind(this, view);
        currentContext = getActivity();
        mainTxt = view.findViewById(R.id.main_txt);
        secondTxt = view.findViewById(R.id.second_txt);
        thirdTxt = view.findViewById(R.id.third_txt);
        fourthTxt = view.findViewById(R.id.fourth_txt);
        loadingimage = view.findViewById(R.id.loadingimage);
        noData = view.findViewById(R.id.tv_no_data);
        tryagainbtn = view.findViewById(R.id.tryagainbtn);
        thirdFilter = view.findViewById(R.id.third_filter);
        fourthFilter = view.findViewById(R.id.fourth_filter);
        tvRangeFrom = view.findViewById(R.id.tv_range_From);
        tvRangeTo = view.findViewById(R.id.tv_range_to);
        etRangeFrom = view.findViewById(R.id.et_range_from);
        etRangeTo = view.findViewById(R.id.et_range_to);
        linRange = view.findViewById(R.id.lin_range);

        return view;
    }

    /**
     * With no network, the error label and retry button appear and no request is made. The retry
     * button reattaches the fragment, which runs this method again.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (Utils.isNetworkConnected()) {
            getFiltersIfCached();
        } else {
            noData.setVisibility(View.VISIBLE);
            tryagainbtn.setVisibility(View.VISIBLE);
            noData.setText(R.string.connectionerror);
        }
    }

    /**
     * Calls getMainFilter, and calls it once more if the first attempt throws. A second exception
     * propagates to the caller.
     */
    void getFiltersIfCached() {

        try {
            getMainFilter();
        } catch (Exception e) {
            e.printStackTrace();
            getMainFilter();
        }
    }

    /**
     * Fetches the sender's whole filter tree in one request. Success with data fills mainFilters,
     * which enables the main row. A null data object or a non-success status shows apiError and
     * hides the search card. A non-2xx response shows the retry button, using the body's message
     * when it can be read.
     */
    private void getMainFilter() {
        loadingimage.setVisibility(View.VISIBLE);
        cardSocietySearch.setVisibility(View.VISIBLE);
        noData.setVisibility(View.GONE);
        tryagainbtn.setVisibility(View.GONE);
        ApiInterface apiInterface = ApiClient.getClientNotificationServer().create(ApiInterface.class);

        Call<SendNotifGetFiltersResponse> userTaskCall = apiInterface.getFilters(senderID);
        userTaskCall.enqueue(new Callback<SendNotifGetFiltersResponse>() {
            @Override
            public void onResponse(Call<SendNotifGetFiltersResponse> call, Response<SendNotifGetFiltersResponse> response) {
                if (response.body() != null && response.body().getMessage() != null) {
                    Utils utils = new Utils();
                    utils.checkTokenValidation(response.code(), response.body().getMessage());
                } else {
                    Utils utils = new Utils();
                    utils.checkTokenValidation(response.code(), null);
                }
                loadingimage.setVisibility(View.INVISIBLE);
                SendNotifGetFiltersResponse filterResponse = response.body();
                if (response.isSuccessful()) {
                    try {
                        if (filterResponse.getStatus().equals("success")) {
                            // Nothing else is rendered at this point; the main dialog is built
                            // from this tree when the row is tapped.
                            mainFilters = filterResponse.getData();
                            if (mainFilters == null) {
                                noData.setVisibility(View.VISIBLE);
                                noData.setText(R.string.apiError);
                                cardSocietySearch.setVisibility(View.GONE);
                            }
                        } else {
                            noData.setVisibility(View.VISIBLE);

                            noData.setText(R.string.apiError);


                            cardSocietySearch.setVisibility(View.GONE);
                        }

                    } catch (Exception e) {
                        noData.setVisibility(View.VISIBLE);
                        tryagainbtn.setVisibility(View.VISIBLE);
                        noData.setText(R.string.apiError);
                        cardSocietySearch.setVisibility(View.GONE);
                        e.printStackTrace();
                    }
                } else {
                    try {
                        noData.setVisibility(View.VISIBLE);
                        tryagainbtn.setVisibility(View.VISIBLE);
                        if (filterResponse.getMessage() != null) {
                            noData.setText(filterResponse.getMessage().toString());
                        } else {
                            noData.setText(R.string.apiError);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<SendNotifGetFiltersResponse> call, Throwable t) {
                t.printStackTrace();
                noData.setVisibility(View.VISIBLE);
                tryagainbtn.setVisibility(View.VISIBLE);
                noData.setText(R.string.connectionerror);
                cardSocietySearch.setVisibility(View.GONE);
                loadingimage.setVisibility(View.INVISIBLE);
            }
        });
    }

    /**
     * Builds the main options from whichever groups are present, in the order student, instructor,
     * employee, dbFilter, each as Filter(name, id). It then shows them in the shared popup, with
     * search handled by filterMainFilter.
     */
    private void setMainFilterData() {
        mainFilterNames = new ArrayList<>();
        if (mainFilters.getStudent() != null)
            mainFilterNames.add(new Filter(mainFilters.getStudent().getName(), mainFilters.getStudent().getId()));
        if (mainFilters.getInstructor() != null)
            mainFilterNames.add(new Filter(mainFilters.getInstructor().getName(), mainFilters.getInstructor().getId()));
        if (mainFilters.getEmployee() != null)
            mainFilterNames.add(new Filter(mainFilters.getEmployee().getName(), mainFilters.getEmployee().getId()));
        if (mainFilters.getDbFilter() != null)
            mainFilterNames.add(new Filter(mainFilters.getDbFilter().getName(), mainFilters.getDbFilter().getId()));

        dialog = new Dialog(getContext());

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setContentView(R.layout.filter_popup_layout);
        RelativeLayout rlViewFilterProgram = dialog.findViewById(R.id.filter_view);
        rlViewFilterProgram.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        RecyclerView recyclerView = dialog.findViewById(R.id.item_list);
        EditText searchEt = dialog.findViewById(R.id.search_box);
        recyclerView.setHasFixedSize(true);
        // use a linear layout manager
        recyclerView.setLayoutManager(new LinearLayoutManager(currentContext));
        // specify an adapter
        filtersMainFilterAdapter = new FiltersMainFilterAdapter(mainFilterNames);
        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(currentContext));
        recyclerView.setAdapter(filtersMainFilterAdapter);
        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                filterMainFilter(s.toString());
            }
        });
        dialog.show();
    }

    /**
     * Same lowercase substring search, applied to mainFilterNames.
     */
    private void filterMainFilter(String query) {
        //new list to filter
        final ArrayList<Filter> filteredList = new ArrayList<>();

        for (int i = 0; i < mainFilterNames.size(); i++) {

            final String text = mainFilterNames.get(i).getName().toLowerCase();
            if (text.contains(query.toLowerCase())) {

                filteredList.add(mainFilterNames.get(i));
            }
        }

        filtersMainFilterAdapter.filterList(filteredList);
    }

    /**
     * Each picker row opens only when the levels above it are chosen, so the list it reads is
     * ready. For example, a tap on the third row before any second choice does nothing.
     */
    @OnClick({R.id.main_filter, R.id.second_filter, R.id.third_filter, R.id.fourth_filter, R.id.tryagainbtn, R.id.btn_filters_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.main_filter:
                if (mainFilters != null)
                    setMainFilterData();
                break;
            case R.id.second_filter:
                if (currentMainFilter != null)
                    setSecondFilterData();
                break;
            case R.id.third_filter:
                if (currentMainFilter != null && currentSecondFilter != null)
                    showThirdFilter();
                break;
            case R.id.fourth_filter:
                if (currentMainFilter != null && currentSecondFilter != null && currentThirdFilter != null && currentThirdFilter.getSubFilter() != null)
                    showFourthFilter();
                else {
                    fourthFilter.setVisibility(View.GONE);
                }
                break;
            case R.id.tryagainbtn:
                // Detaching and attaching rebuilds the view, which re-runs onCreateView and
                // onActivityCreated and so repeats the network check and the fetch.
                getFragmentManager().beginTransaction().detach(this).attach(this).commit();
                break;
            case R.id.btn_filters_add:

                // addFilter both validates the chain and builds currentSelectedFilter. Storing
                // happens only when it returns true; otherwise a dialog asks the user to fill all
                // fields.
                if (addFilter()) {
                    storeFilter();
                } else {
                    utils.confirmationDialogBox(currentContext.getResources().getString(R.string.pleaae_fill_all_fields), currentContext, false);
                }
                break;
        }
    }

    /**
     * Appends the built filter to the loaded list and writes the whole list as JSON; for example,
     * one earlier filter plus this one gives a two-element array. The main id, name and label are
     * then cleared, and the screen is left through onBackPressed.
     */
    private void storeFilter() {
        selectedFilters.add(currentSelectedFilter);
        Gson gson = new Gson();
        String json = gson.toJson(selectedFilters);
        PrefManager.setNotifFilters(getActivity(), json);

        Toast.makeText(currentContext, R.string.filter_saved, Toast.LENGTH_SHORT).show();

        currentMainFilterName = "";
        currentMainFilterIid = "";
        mainTxt.setText(currentContext.getResources().getString(R.string.main_filter));

        getActivity().onBackPressed();
    }

    /**
     * Returns false when no second filter is chosen (currentType empty), when a select chain has
     * no third entry, or when either range bound is blank after trimming. Otherwise it appends
     * JSON to filtersJsonArray and builds currentSelectedFilter. The main and third Filters get an
     * empty type, the second keeps its own type, and the fourth is set only when sub-filters exist
     * and one was picked.
     */
    private boolean addFilter() {
        if (!currentType.isEmpty()) {
            if (currentType.equals("select")) {

                if (currentThirdFilter != null) {
                    // When sub-filters exist, the fourth choice is optional; the third-level
                    // object is appended either way.
                    if (currentThirdFilter.getSubFilter() != null) {
                        addFilterObject(currentType, currentMainFilterIid, currentSecondFilterId, currentThirdFilter.getId());
                        if (currentFourthFilterSubFilter != null)
                            addFilterObjectFourth(currentType, currentMainFilterIid, currentSecondFilterId, currentFourthFilterSubFilter.getId());

                        currentSelectedFilter = new SendNotifFilter();
                        Filter mainFilter = new Filter(currentMainFilter.getName(), "", currentMainFilter.getId());
                        Filter secondFilter = new Filter(currentSecondFilter.getName(), currentSecondFilter.getType(), currentSecondFilter.getId());
                        Filter thirdFilter = new Filter(currentThirdFilter.getName(), "", currentThirdFilter.getId());
                        Filter fourthFilter = null;
                        if (currentFourthFilterSubFilter != null)
                            fourthFilter = new Filter(currentFourthFilterSubFilter.getName(), "", currentFourthFilterSubFilter.getId());
                        currentSelectedFilter.setMainFilter(mainFilter);
                        currentSelectedFilter.setSecondFilter(secondFilter);
                        currentSelectedFilter.setThirdFilter(thirdFilter);
                        if (currentFourthFilterSubFilter != null)
                            currentSelectedFilter.setFourthFilter(fourthFilter);

                        currentSelectedFilter.setType(currentType);
                    } else {

                        addFilterObject(currentType, currentMainFilterIid, currentSecondFilterId, currentThirdFilter.getId());

                        currentSelectedFilter = new SendNotifFilter();
                        Filter mainFilter = new Filter(currentMainFilter.getName(), "", currentMainFilter.getId());
                        Filter secondFilter = new Filter(currentSecondFilter.getName(), currentSecondFilter.getType(), currentSecondFilter.getId());
                        Filter thirdFilter = new Filter(currentThirdFilter.getName(), "", currentThirdFilter.getId());
                        currentSelectedFilter.setMainFilter(mainFilter);
                        currentSelectedFilter.setSecondFilter(secondFilter);
                        currentSelectedFilter.setThirdFilter(thirdFilter);
                        currentSelectedFilter.setType(currentType);
                    }
                } else {
                    return false;
                }

            } else {
                // Any type other than select takes the range path. Bounds are stored as trimmed
                // text, so the inputs " 10 " and " 20" become 10 and 20 in both the JSON and the
                // saved filter.
                if (!etRangeFrom.getText().toString().trim().isEmpty() && !etRangeTo.getText().toString().trim().isEmpty()) {
                    addFilterObject(currentType, currentMainFilterIid, currentSecondFilterId, etRangeFrom.getText().toString().trim(), etRangeTo.getText().toString().trim());
                    currentSelectedFilter = new SendNotifFilter();
                    Filter mainFilter = new Filter(currentMainFilter.getName(), "", currentMainFilter.getId());
                    Filter secondFilter = new Filter(currentSecondFilter.getName(), currentSecondFilter.getType(), currentSecondFilter.getId());
                    currentSelectedFilter.setMainFilter(mainFilter);
                    currentSelectedFilter.setSecondFilter(secondFilter);
                    currentSelectedFilter.setType(currentType);
                    currentSelectedFilter.setRangeFrom(etRangeFrom.getText().toString().trim());
                    currentSelectedFilter.setRangeTo(etRangeTo.getText().toString().trim());
                } else {
                    return false;
                }
            }
        } else {
            return false;
        }
        return true;
    }

    /**
     * Appends an object with filterType, mainFilterValue and subFilterValue; main id 5 and second
     * id 12 give mainFilterValue 5/12. JSONObject.put declares JSONException, which is logged here
     * and the object is skipped.
     */
    private void addFilterObject(String type, String currentMainFilterIid, String currentSecondFilterId, String id) {
        try {


            JSONObject filterObject = new JSONObject();
            filterObject.put("filterType", type);
            filterObject.put("mainFilterValue", currentMainFilterIid + "/" + currentSecondFilterId);
            filterObject.put("subFilterValue", id);
            filtersJsonArray.put(filterObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as addFilterObject, except &&& is added to mainFilterValue, for example 5/12&&&. This
     * keeps the fourth-level entry's value distinct from the third-level entry appended just
     * before it.
     */
    private void addFilterObjectFourth(String type, String currentMainFilterIid, String currentSecondFilterId, String id) {
        try {


            JSONObject filterObject = new JSONObject();
            filterObject.put("filterType", type);
            filterObject.put("mainFilterValue", currentMainFilterIid + "/" + currentSecondFilterId + "&&&");
            filterObject.put("subFilterValue", id);
            filtersJsonArray.put(filterObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Range overload: it stores from and to in place of subFilterValue, giving for example
     * filterType with mainFilterValue 5/12, from 10 and to 20.
     */
    private void addFilterObject(String type, String currentMainFilterIid, String currentSecondFilterId, String from, String to) {
        try {


            JSONObject filterObject = new JSONObject();
            filterObject.put("filterType", type);
            filterObject.put("mainFilterValue", currentMainFilterIid + "/" + currentSecondFilterId);
            filterObject.put("from", from);
            filterObject.put("to", to);
            filtersJsonArray.put(filterObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
