/*
 * Collects search filters (community type, main and sub department, gender, degree, semester and a
 * name), sends them to a paged society search endpoint and lists the matching people. When the
 * view is built it requests main departments, degrees and semesters at once; each successful reply
 * fills a display list and wires its filter row to open a searchable popup. Picks come back
 * through static callbacks that write static selection fields, which prepareSearchParams turns
 * into request strings for search. Static state outlives the instance, so onCreate resets it, the
 * search button restarts paging, and scrolling to the end fetches later pages.
 */
package uqu.edu.sa.fragment;

import android.app.Dialog;
import android.content.Context;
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uqu.edu.sa.APIHandler.ApiClient;
import uqu.edu.sa.APIHandler.ApiInterface;
import uqu.edu.sa.APIHandler.Response.GetSemestersResponse;
import uqu.edu.sa.APIHandler.Response.MainDeptResponse;
import uqu.edu.sa.APIHandler.Response.SocietySearchResponse;
import uqu.edu.sa.APIHandler.Response.StudentDegreesResponse;
import uqu.edu.sa.Model.UQUSocietyItem;
import uqu.edu.sa.R;
import uqu.edu.sa.adapters.SocietyDegreeFilterAdapter;
import uqu.edu.sa.adapters.SocietyGenderFilterAdapter;
import uqu.edu.sa.adapters.SocietyMainFilterAdapter;
import uqu.edu.sa.adapters.SocietySemesterFilterAdapter;
import uqu.edu.sa.adapters.SocietySubFilterAdapter;
import uqu.edu.sa.adapters.SocietyTypeFilterAdapter;
import uqu.edu.sa.adapters.UQUSocietyAdapter;
import uqu.edu.sa.utils.EndlessRecyclerViewScrollListener;
import uqu.edu.sa.utils.SimpleDividerItemDecoration;
import uqu.edu.sa.utils.Utils;

public class UQUSocietyFragment extends Fragment {
    /**
     * Argument key for the start type set by newInstance(int). onCreate and onCreateView read it,
     * and a value of 2 locks the type filter to graduates.
     */
    public static String ARG_PARAM= "communityType";

    /**
     * True while the results list is shown. onCreateOptionsMenu uses it to show the filter menu
     * item, search sets it after a first page arrives, and tapping the filter item clears it.
     */
    static Boolean isShown = false;
    /**
     * These views are static so the static selection callbacks, which run without an instance, can
     * update labels and rows; onCreateView reassigns them each time the view is built.
     */
    static CardView mFilterLayout;
    static EditText name;
    public static TextView filterLabel;
    public static TextView mainDeptTxt;
    public static TextView subDeptTxt;
    public static TextView genderTxt;
    public static TextView typeTxt;
    public static TextView degreeText;
    public static TextView semesterText;
    /**
     * Semester label sent verbatim to the search; an empty string or the localized 'all' string
     * means no semester filter is sent.
     */
    public static String selectedSemester = "";

    /**
     * Filter rows that open popup lists. Each row's click listener is installed only when its data
     * has loaded, so no popup is wired before then. The static rows are also changed by static
     * callbacks such as onTypeSelected and setSubFiltersData.
     */
    RelativeLayout mainDeptFilter;
    static RelativeLayout subDeptFilter;
    static RelativeLayout typeFilter;
    RelativeLayout genderFilter;
    static RelativeLayout degreeFilter;
    static RelativeLayout semesterFilter;

    Button search;
    /**
     * Type ids for students and graduates; only these two show the degree and semester rows.
     * prepareSearchParams maps ids 0 to 3 onto instructor, student, employee and graduated.
     */
    private static final int STU_COMMUNITY = 1;
    private static final int GRAD_COMMUNITY = 3 ;
    /**
     * Server department entries kept so a name picked in a popup can be mapped back to its numeric
     * id.
     */
    private static List<MainDeptResponse.Data> mainDeptList;
    private static List<MainDeptResponse.Data> subDeptList;
    /**
     * Result rows shared with societyAdapter; search appends each page here, and the search button
     * clears the list before a new first page.
     */
    private static List<UQUSocietyItem> items = new ArrayList<>();
    /**
     * Display lists fed to the popups. The main department, sub department, gender and semester
     * lists start with the localized 'all' entry; the type list does not.
     */
    ArrayList<String> mainDeptTypes;
    private static ArrayList<String> subDeptTypes;
    private ArrayList<String> types;
    private static List<String> semesters = new ArrayList<>();
    private ArrayList<String> gender;
    /**
     * Degree entries for the degree popup, with an 'all' entry of id 0 that setDegrees puts first;
     * id 0 is sent as no degree filter.
     */
    private List<StudentDegreesResponse.DataEntity> degrees = new ArrayList<>();

    /**
     * Reference to the row being built in search; each result gets a new object before it is added
     * to items.
     */
    private static UQUSocietyItem item;

    String paramText;

    /**
     * Hosting activity, stored in onCreateView. Static callbacks use it for strings, toasts and
     * dialogs, and search casts it to AppCompatActivity to refresh the menu.
     */
    static Context currentContext;

    /**
     * True when the current request appends a further page. It selects the small progressBarr
     * instead of loadingimage, and stops search from hiding the filter card or toasting an empty
     * result.
     */
    static Boolean loadmore = false;
    private static UQUSocietyAdapter societyAdapter;

    private static LinearLayoutManager lm ;
    static RecyclerView mRecyclerView;

    /**
     * General progress indicator shown during requests and hidden by whichever reply or failure
     * arrives.
     */
    private static ProgressBar progressBar;
    private TextView noData;

    /**
     * Bound by ButterKnife in onCreateView. It is shown while a first page loads, whereas
     * progressBarr is shown while a later page loads.
     */
    @BindView(R.id.loadingimage)
    ProgressBar loadingimage;
    @BindView(R.id.progressBar)
    ProgressBar progressBarr;

    private Button tryagainbtn;

    /**
     * Start type taken from the arguments. It selects the action bar title in onResume and the
     * filter label text in onCreateView, and stays 0 when no argument is given.
     */
    private int currentStartType;


    /**
     * Next page to request, starting at 1. totalpage holds the total value from the last search
     * reply, and the scroll listener stops requesting once pagenum passes it.
     */
    private static int pagenum = 1;
    private static int totalpage = 1;


    /**
     * Most recently opened filter popup. Every filter row replaces it, and the popup's background
     * view dismisses it.
     */
    public static Dialog dialog;
    /**
     * Static because filterSubDept is static; setSubFiltersData builds a new adapter each time the
     * sub department popup opens.
     */
    static SocietySubFilterAdapter societySubFilterAdapter;

    SocietyMainFilterAdapter societyMainFilterAdapter;
    SocietyTypeFilterAdapter societyTypeFilterAdapter;
    SocietyGenderFilterAdapter societyGenderFilterAdapter;
    SocietyDegreeFilterAdapter societyDegreeFilterAdapter;
    SocietySemesterFilterAdapter societySemesterFilterAdapter;

    /**
     * Current selections. For departments and degree, 0 means no filter and is sent as an empty
     * string; selectedType 0 instead means faculty members, and selectedGender reads 0 as all, 1
     * as male and 2 as female.
     */
    static int selectedMainDept = 0;
    static int selectedSubDept = 0;
    static int selectedType = 0;
    static int selectedGender = 0;
    static int selectedDegree = 0;


    public UQUSocietyFragment() {
        // Required empty public constructor
    }

    /**
     * Stores the start type under ARG_PARAM. onCreate keeps it only when it is non-zero, and a
     * value of 2 also switches the filter to graduates in onCreateView.
     */
    public static UQUSocietyFragment newInstance(int e) {
        UQUSocietyFragment fragment = new UQUSocietyFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM,e);
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Creates the fragment with no arguments, so currentStartType stays 0: onResume sets no title
     * and the filter label keeps its layout text.
     */
    public static UQUSocietyFragment newInstance() {
        UQUSocietyFragment fragment = new UQUSocietyFragment();
        return fragment;
    }

    /**
     * Records the chosen type id, then resets the department choice: the main label and id only if
     * main departments have loaded, and the sub list only if it has entries. Degree and semester
     * rows are shown, with the last semester preselected, only for students (1) or graduates (3).
     * For any other id they are hidden and their labels and values reset, so prepareSearchParams
     * sends empty degree and semester.
     */
    public static void onTypeSelected(String type, int typeID) {

        selectedType = typeID;

        if(mainDeptList!=null && !mainDeptList.isEmpty()) {
            mainDeptTxt.setText(currentContext.getResources().getString(R.string.main_department));
            selectedMainDept = 0;
        }

        // Clearing the shared list in place leaves the sub department popup empty until a newly
        // chosen main department reloads it through getSubDept.
        if(subDeptTypes!=null && !subDeptTypes.isEmpty()) {
            subDeptTypes.clear();
            subDeptTxt.setText(currentContext.getResources().getString(R.string.sub_department));
            selectedSubDept = 0;
        }
        // Only students and graduates carry degree and semester filters.
        if (selectedType==STU_COMMUNITY || selectedType==GRAD_COMMUNITY){
            degreeFilter.setVisibility(View.VISIBLE);
            semesterFilter.setVisibility(View.VISIBLE);
            // Picks the last semester in the loaded list; if semesters have not arrived yet,
            // nothing changes.
            setDefaultSemester();
        }else{
            degreeFilter.setVisibility(View.GONE);
            degreeText.setText(currentContext.getResources().getString(R.string.sc_degree));
            selectedDegree = 0;

            semesterFilter.setVisibility(View.GONE);
            semesterText.setText(currentContext.getResources().getString(R.string.sc_semester));
            selectedSemester = "";

        }
    }


    /**
     * Maps the picked main department name to its id and loads its sub departments. Picking 'all'
     * zeroes both ids first. The sub list is then cleared, and the first entry whose name matches
     * case-insensitively sets selectedMainDept, shows the progress bar and starts getSubDept. If
     * no entry matches, as for 'all' unless a server entry shares that name, no request is made
     * and the sub popup stays empty.
     */
    public static void onMainDeptSelected(String mainDept) {

        if(mainDept.equalsIgnoreCase(currentContext.getResources().getString(R.string.all))) {
            selectedMainDept = 0;
            selectedSubDept = 0;
        }

        if(subDeptTypes!=null && !subDeptTypes.isEmpty()) {
            subDeptTypes.clear();
            subDeptTxt.setText(currentContext.getResources().getString(R.string.sub_department));
            selectedSubDept = 0;
        }

        // mainDeptList is set in setTypeAndMainFiltersData before the main department row gets its
        // listener, so it is present when this runs from that popup.
        for(int i = 0; i < mainDeptList.size(); i++) {
            if(mainDeptList.get(i).getName().equalsIgnoreCase(mainDept)) {
                selectedMainDept = mainDeptList.get(i).getId();
                progressBar.setVisibility(View.VISIBLE);
                getSubDept(mainDeptList.get(i).getId());
                break;
            }
        }
    }

    /**
     * Used for start type 2. It disables the type row, labels it graduates and forces
     * GRAD_COMMUNITY, then performs the same department reset and row update as onTypeSelected. It
     * is called from onCreateView before semesters load, while the semester list is still empty,
     * so the last-semester default is applied later in setSemesters.
     */
    static void setDefaultGraduatedType(){
        typeFilter.setEnabled(false);
        typeTxt.setText(currentContext.getResources().getString(R.string.graduates));
        selectedType=GRAD_COMMUNITY;

        if(mainDeptList!=null && !mainDeptList.isEmpty()) {
            mainDeptTxt.setText(currentContext.getResources().getString(R.string.main_department));
            selectedMainDept = 0;
        }

        if(subDeptTypes!=null && !subDeptTypes.isEmpty()) {
            subDeptTypes.clear();
            subDeptTxt.setText(currentContext.getResources().getString(R.string.sub_department));
            selectedSubDept = 0;
        }
        // selectedType was just set to GRAD_COMMUNITY, so the first branch runs and both rows are
        // shown.
        if (selectedType==STU_COMMUNITY || selectedType==GRAD_COMMUNITY){
            degreeFilter.setVisibility(View.VISIBLE);
            semesterFilter.setVisibility(View.VISIBLE);
            setDefaultSemester();
        }else{
            degreeFilter.setVisibility(View.GONE);
            degreeText.setText(currentContext.getResources().getString(R.string.sc_degree));
            selectedDegree = 0;

            semesterFilter.setVisibility(View.GONE);
            semesterText.setText(currentContext.getResources().getString(R.string.sc_semester));
            selectedSemester = "";
        }
    }

    /**
     * Requests the sub departments of the given main department id through Retrofit's enqueue. The
     * callbacks hide the progress bar and, for a success status, hand the reply to
     * setSubFiltersData.
     */
    private static void getSubDept(int id) {

        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<MainDeptResponse> call = apiInterface.getSubDept(id);
        call.enqueue(new Callback<MainDeptResponse>() {
            @Override
            public void onResponse(Call<MainDeptResponse> call, Response<MainDeptResponse> response) {
                // Each reply is first passed to Utils.checkTokenValidation with its HTTP code and,
                // when the body carries one, its message.
                if (response.body()!=null && response.body().getMessage()!=null)
                    new Utils().checkTokenValidation(response.code(),response.body().getMessage());
                else
                    new Utils().checkTokenValidation(response.code(),null);

                MainDeptResponse categoryListResponse = response.body();
                progressBar.setVisibility(View.GONE);

                if (response.isSuccessful()){
                    try {
                        // Only the exact status 'success' fills the sub filter. Other statuses
                        // show a short error toast, and exceptions such as a missing status are
                        // only logged.
                        if (categoryListResponse.getStatus().equals("success")){
                            setSubFiltersData(categoryListResponse);
                        }else{
                            Toast.makeText(currentContext, "Error", Toast.LENGTH_SHORT).show();
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }else{
                    // For an unsuccessful response Retrofit leaves body() null, so the message
                    // lookup throws and the catch shows the generic apiError toast.
                    try {
                        if (categoryListResponse.getMessage()!=null)
                            Toast.makeText(currentContext,categoryListResponse.getMessage().toString(), Toast.LENGTH_SHORT).show();
                        else
                            Toast.makeText(currentContext,currentContext.getResources().getString(R.string.apiError), Toast.LENGTH_SHORT).show();
                    }catch (Exception e){
                        e.printStackTrace();
                        Toast.makeText(currentContext,currentContext.getResources().getString(R.string.apiError), Toast.LENGTH_SHORT).show();

                    }

                }
            }

            @Override
            public void onFailure(Call<MainDeptResponse> call, Throwable t) {
                t.printStackTrace();
                // A failure hides the progress bar shown by onMainDeptSelected and shows a
                // connection toast; the sub list stays as it was.
                progressBar.setVisibility(View.GONE);
                Toast.makeText(currentContext,currentContext.getResources().getString(R.string.connectionerror), Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Keeps the raw entries for id lookup, rebuilds the display list with 'all' first, and
     * replaces the sub department row's listener. Each tap opens a new full-width, centred popup
     * with a transparent window background, a new adapter over subDeptTypes and a search box, so
     * filtering from an earlier opening does not carry over.
     */
    static void setSubFiltersData(MainDeptResponse subDeptResponse){

        subDeptList = subDeptResponse.getData();

        subDeptTypes = new ArrayList<>();
        subDeptTypes.add(currentContext.getResources().getString(R.string.all));

        for (int i = 0; i<subDeptResponse.getData().size(); i++)
            subDeptTypes.add(subDeptResponse.getData().get(i).getName());

        subDeptFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog = new Dialog(currentContext);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                Window window = dialog.getWindow();
                window.setGravity(Gravity.CENTER);
                window.setBackgroundDrawableResource(android.R.color.transparent);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                dialog.setContentView(R.layout.filter_popup_layout);

                RelativeLayout view = dialog.findViewById(R.id.filter_view);
                // Tapping the popup's outer view closes it; the dialog field keeps this popup
                // until another row opens one.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                RecyclerView recyclerView = dialog.findViewById(R.id.item_list);
                EditText searchBox = dialog.findViewById(R.id.search_box);
                recyclerView.setHasFixedSize(true);
                recyclerView.setLayoutManager(new LinearLayoutManager(currentContext));
                societySubFilterAdapter = new SocietySubFilterAdapter(subDeptTypes);
                recyclerView.addItemDecoration(new SimpleDividerItemDecoration(currentContext));
                recyclerView.setAdapter(societySubFilterAdapter);
                searchBox.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Filtering runs after every edit on the whole text in the box.
                        filterSubDept(s.toString());
                    }
                });
                dialog.show();
            }
        });
    }


    /**
     * Keeps entries that contain the text, ignoring case in the default locale, and hands the
     * result to the open popup's adapter. Empty text keeps every entry, because every string
     * contains the empty string; for example 'eng' keeps 'Engineering' but not 'Science'.
     */
    private static void filterSubDept(String text) {

        ArrayList<String> filteredList = new ArrayList<>();

        for (String item : subDeptTypes) {
            if (item.toLowerCase().contains(text.toLowerCase())) {
                filteredList.add(item);
            }
        }
        societySubFilterAdapter.filterList(filteredList);
    }


    /**
     * Maps a picked sub department name to its id. 'all' sets 0. The loop has no break, so with
     * duplicate names the last match wins, and if nothing matches the previous id stays.
     */
    public static void onSubDeptSelected(String subDept) {

        if(subDept.equalsIgnoreCase(currentContext.getResources().getString(R.string.all))) {
            selectedSubDept = 0;
        }
        for(int i = 0; i < subDeptList.size(); i++) {
            if(subDeptList.get(i).getName().equalsIgnoreCase(subDept)) {
                selectedSubDept = subDeptList.get(i).getId();
            }
        }
    }

    /**
     * Stores the position reported by the gender popup; prepareSearchParams reads 0 as all, 1 as
     * male and 2 as female.
     */
    public static void onGenderSelected(String gender, int position) {

        selectedGender = position;

    }

    /**
     * Stores the degree id; the 'all' entry at the top has id 0, which is sent as no degree
     * filter.
     */
    public static void onDegreeSelected(String degree, int id) {

        selectedDegree = id;

    }

    /**
     * Stores the semester label itself, not an id; prepareSearchParams drops it when it is the
     * 'all' string.
     */
    public static void onSemesterSelected(String semester, int id) {

        selectedSemester = semester;

    }


    /**
     * Static fields outlive fragment instances, so onCreate resets the selections and paging here.
     * semesters gets a new list so that setSemesters does not append to entries from an earlier
     * instance. items is not reset here; the search button clears it.
     */
    void initStaticMembers() {
        selectedSemester = "";
        selectedMainDept = 0;
        selectedSubDept = 0;
        selectedType = 0;
        selectedGender = 0;
        selectedDegree = 0;
        pagenum = 1;
        totalpage = 1;
        semesters = new ArrayList<>();
    }

    /**
     * Loads the degree list; a success status hands it to setDegrees, which wires the degree row.
     * Toasts in the success branch check isAdded first, so a detached fragment shows none.
     */
    private void getDegrees(){

        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);

        Call<StudentDegreesResponse> call = apiInterface.getStudentDegrees();

        call.enqueue(new Callback<StudentDegreesResponse>() {
            @Override
            public void onResponse(Call<StudentDegreesResponse> call, Response<StudentDegreesResponse> response) {
                if (response.body()!=null && response.body().getMessage()!=null)
                    new Utils().checkTokenValidation(response.code(),response.body().getMessage());
                else
                    new Utils().checkTokenValidation(response.code(),null);

                StudentDegreesResponse studentDegreesResponse = response.body();
                progressBar.setVisibility(View.GONE);

                if (response.isSuccessful()){
                    try {
                        if (studentDegreesResponse.getStatus().equals("success")){
                            setDegrees(studentDegreesResponse);

                        }else {
                            if(isAdded())
                                Toast.makeText(currentContext,currentContext.getResources().getString(R.string.apiError), Toast.LENGTH_SHORT).show();
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                        if(isAdded())
                            Toast.makeText(currentContext,currentContext.getResources().getString(R.string.connectionerror), Toast.LENGTH_SHORT).show();

                    }
                }else{
                    try {
                        Toast.makeText(currentContext,currentContext.getString(R.string.apiError), Toast.LENGTH_SHORT).show();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onFailure(Call<StudentDegreesResponse> call, Throwable t) {
                t.printStackTrace();
                progressBar.setVisibility(View.GONE);
                try {
                    Toast.makeText(currentContext,currentContext.getString(R.string.connectionerror), Toast.LENGTH_SHORT).show();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Loads the semester labels; a success status hands them to setSemesters, which fills the
     * list, wires the semester row and may preselect a default.
     */
    private void getSemesters(){

        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);

        Call<GetSemestersResponse> call = apiInterface.getScSemesters();

        call.enqueue(new Callback<GetSemestersResponse>() {
            @Override
            public void onResponse(Call<GetSemestersResponse> call, Response<GetSemestersResponse> response) {
                if (response.body()!=null && response.body().getMessage()!=null)
                    new Utils().checkTokenValidation(response.code(),response.body().getMessage());
                else
                    new Utils().checkTokenValidation(response.code(),null);

                GetSemestersResponse getSemestersResponse = response.body();
                progressBar.setVisibility(View.GONE);

                if (response.isSuccessful()){
                    try {
                        if (getSemestersResponse.getStatus().equals("success")){
                            setSemesters(getSemestersResponse);

                        }else {
                            if(isAdded())
                                Toast.makeText(getActivity(),getActivity().getResources().getString(R.string.apiError), Toast.LENGTH_SHORT).show();
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                        if(isAdded())
                            Toast.makeText(getActivity(),UQUSocietyFragment.this.getResources().getString(R.string.connectionerror), Toast.LENGTH_SHORT).show();

                    }
                }else{
                    try {
                        Toast.makeText(currentContext,currentContext.getString(R.string.apiError), Toast.LENGTH_SHORT).show();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onFailure(Call<GetSemestersResponse> call, Throwable t) {
                t.printStackTrace();
                progressBar.setVisibility(View.GONE);
                try {
                    Toast.makeText(currentContext,currentContext.getString(R.string.connectionerror), Toast.LENGTH_SHORT).show();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Enables the options menu, resets the static state and hides the filter menu item before any
     * view exists. A start type is copied from the arguments only when it is non-zero.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        initStaticMembers();
        isShown = false;
        try{
            if (getArguments() != null)
                if (getArguments().getInt(ARG_PARAM, 0)!=0)
                    currentStartType = getArguments().getInt(ARG_PARAM);

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Runs one page of the society search with the prepared strings and pagenum. It shows the
     * matching loader and, on a success status, appends the rows to items and notifies the
     * adapter. A first page with rows swaps the filter card for the list and shows the filter menu
     * item; an empty first page only shows a toast and leaves the filter card up.
     */
    private void search(String communityType, String mainDept, String subDept, String gender,
                        String name, String degree, String semester,boolean loadMore) {

        progressBar.setVisibility(View.VISIBLE);
        noData.setVisibility(View.GONE);
        tryagainbtn.setVisibility(View.GONE);
        // Kept in the static field because the callbacks below read loadmore, not the parameter.
        loadmore = loadMore;
        if(loadmore) progressBarr.setVisibility(View.VISIBLE);
        else loadingimage.setVisibility(View.VISIBLE);


        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);

        Call<SocietySearchResponse> call = apiInterface.society_search(communityType, mainDept, subDept, gender,
                name,degree,semester, pagenum);

        call.enqueue(new Callback<SocietySearchResponse>() {
            @Override
            public void onResponse(final Call<SocietySearchResponse> call, final Response<SocietySearchResponse> response) {
               // Only the HTTP code is passed to the token check for this request.
               new Utils().checkTokenValidation(response.code(),null);
               SocietySearchResponse ss = response.body();
                progressBar.setVisibility(View.GONE);
                if(loadmore) progressBarr.setVisibility(View.INVISIBLE);
                else loadingimage.setVisibility(View.INVISIBLE);

                if (response.isSuccessful()) {
                    try {
                        if (ss.getStatus().equals("success")) {
                            try {
                                // An empty later page is not treated as "no results": it takes the
                                // else branch, adds nothing and notifies a zero-length range.
                                if (ss.getData().getData().isEmpty() && !loadmore) {
                                    if(isAdded())
                                        Toast.makeText(currentContext, R.string.no_search_results, Toast.LENGTH_SHORT).show();
                                } else {
                                    // Each server row becomes a new UQUSocietyItem carrying full
                                    // name, email, id and honours.
                                    for (int i = 0; i < ss.getData().getData().size(); i++) {
                                        item = new UQUSocietyItem();
                                        item.setFullName((ss.getData().getData().get(i).getFullname()));
                                        item.setEmail(ss.getData().getData().get(i).getEmail());
                                        item.setId(ss.getData().getData().get(i).getId());
                                        item.setHonours(ss.getData().getData().get(i).getHonours());
                                        items.add(item);
                                    }

                                    // totalpage is refreshed from every page. The inserted range
                                    // starts at the old size: with 20 rows held and 10 received,
                                    // items grows to 30 and positions 20 to 29 are announced.
                                    totalpage = ss.getData().getTotal();

                                    (societyAdapter).notifyItemRangeInserted(items.size() - ss.getData().getData().size(), ss.getData().getData().size());

                                    // Only a first page leaves the filter view: it hides the card
                                    // and label and shows the list, and invalidating the menu
                                    // makes onCreateOptionsMenu show the filter item.
                                    if (!loadmore) {
                                        mFilterLayout.setVisibility(View.GONE);
                                        filterLabel.setVisibility(View.GONE);
                                        mRecyclerView.setVisibility(View.VISIBLE);
                                        isShown = true;
                                        ((AppCompatActivity) currentContext).invalidateOptionsMenu();
                                    }
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }else{

                             // A non-success status shows the first server message, if there is
                             // one.
                             if (ss.getMessage()!=null){
                                 if(isAdded())
                                     Toast.makeText(currentContext,ss.getMessage().get(0),Toast.LENGTH_SHORT).show();
                             }

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    // Error bodies are parsed as JSON. The first string of a 'message' array is
                    // toasted with duration 1, the value of Toast.LENGTH_LONG; otherwise noData
                    // shows apiError. Parse failures are only logged.
                    try {
                        JSONObject jobj= new JSONObject(response.errorBody().string());

                        if (jobj.optJSONArray("message")!=null){
                            if(isAdded())
                                Toast.makeText(currentContext,""+jobj.optJSONArray("message").getString(0),1).show();
                        }else {
                            noData.setVisibility(View.VISIBLE);
                            noData.setText(R.string.apiError);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }


            }

            @Override
            public void onFailure(Call<SocietySearchResponse> call, Throwable t) {
                // On a network failure the list is left as it is, and noData shows a connection
                // error together with the retry button.
                t.printStackTrace();
                noData.setVisibility(View.VISIBLE);
                tryagainbtn.setVisibility(View.VISIBLE);
                noData.setText(R.string.connectionerror);
                progressBar.setVisibility(View.GONE);
                if(loadmore) progressBarr.setVisibility(View.INVISIBLE);
                else loadingimage.setVisibility(View.INVISIBLE);

            }
        });
    }

    /**
     * Installs a new linear layout manager and an adapter over the shared items list, plus an
     * endless scroll listener that asks for the next page. The search button calls this before
     * each first-page search.
     */
    public void setupRecyclerView(RecyclerView.LayoutManager mLayoutManager) {
        lm = new LinearLayoutManager(currentContext);

        mRecyclerView.setLayoutManager(lm);
        societyAdapter = new UQUSocietyAdapter(currentContext, items);
        mRecyclerView.setAdapter(societyAdapter);

        mRecyclerView.addOnScrollListener(new EndlessRecyclerViewScrollListener(lm) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // pagenum grows before the check, so after the last page it keeps rising past
                // totalpage and no requests are made. Example: totalpage 3 and pagenum 3 gives 4,
                // which fails the check.
                pagenum = pagenum + 1;
                if (pagenum <= totalpage) {
                    loadmore = true;
                    prepareSearchParams();
                }
            }
        });
    }


    /**
     * The filter item is visible only while isShown is true, that is, while results are on screen;
     * the invalidateOptionsMenu calls elsewhere run this again.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.uqu_society_menu, menu);
        MenuItem item = menu.findItem(R.id.action_filter);
        item.setVisible(isShown);
        super.onCreateOptionsMenu(menu, inflater);

    }

    /**
     * The filter item brings back the filter card and label, hides the list, and hides itself
     * again through invalidateOptionsMenu. Results and paging are kept until the search button is
     * pressed.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case R.id.action_filter:
                mFilterLayout.setVisibility(View.VISIBLE);
                filterLabel.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
                isShown = false;
                getActivity().invalidateOptionsMenu();
                return true;

        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Loads the main departments. A success status hands them to setTypeAndMainFiltersData, which
     * also wires the type and gender rows, so those rows open nothing until this reply arrives.
     */
    private void getMainDept() {

        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);

        Call<MainDeptResponse> call = apiInterface.getMainDept();

        call.enqueue(new Callback<MainDeptResponse>() {
            @Override
            public void onResponse(Call<MainDeptResponse> call, Response<MainDeptResponse> response) {
                if (response.body()!=null && response.body().getMessage()!=null)
                    new Utils().checkTokenValidation(response.code(),response.body().getMessage());
                else
                    new Utils().checkTokenValidation(response.code(),null);

                MainDeptResponse mainDeptResponse = response.body();
                progressBar.setVisibility(View.GONE);

                if (response.isSuccessful()){
                    try {
                        if (mainDeptResponse.getStatus().equals("success")){
                            setTypeAndMainFiltersData(mainDeptResponse);

                        }else {
                            if(isAdded())
                                Toast.makeText(getActivity(),getActivity().getResources().getString(R.string.apiError), Toast.LENGTH_SHORT).show();
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                        if(isAdded())
                            Toast.makeText(getActivity(),UQUSocietyFragment.this.getResources().getString(R.string.connectionerror), Toast.LENGTH_SHORT).show();

                    }
                }else{
                    try {
                        if (mainDeptResponse.getMessage()!=null){
                            if(isAdded())
                                Toast.makeText(getActivity(),mainDeptResponse.getMessage().toString(), Toast.LENGTH_SHORT).show();
                        }else{
                            if(isAdded())
                                Toast.makeText(getActivity(),getActivity().getResources().getString(R.string.apiError), Toast.LENGTH_SHORT).show();
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                        if(isAdded())
                            Toast.makeText(getActivity(),getActivity().getResources().getString(R.string.apiError), Toast.LENGTH_SHORT).show();

                    }

                }
            }

            @Override
            public void onFailure(Call<MainDeptResponse> call, Throwable t) {
                t.printStackTrace();
                progressBar.setVisibility(View.GONE);
                if(isAdded())
                    Toast.makeText(getActivity(),UQUSocietyFragment.this.getResources().getString(R.string.connectionerror), Toast.LENGTH_SHORT).show();
            }
        });

    }


    /**
     * Sets the action bar title from the start type; any other value leaves the title unchanged.
     * Invalidating the menu runs onCreateOptionsMenu again so the filter item follows isShown.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            // start type 1 opens the society search, start type 2 the graduates search
            if(currentStartType==1)
                ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(R.string.uqu_society);
            else
            if(currentStartType==2)
                ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(R.string.graduates);

        }catch (Exception e){
            e.printStackTrace();
        }
        getActivity().invalidateOptionsMenu();
    }


    /**
     * Finds the views, stores the static ones and the context, applies the start type, and wires
     * the search button. When connected it starts the three filter requests; when offline it hides
     * the filter card and shows a connection error with a retry button.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.uqu_society_fragment, container, false);

        ButterKnife.bind(this, v);

        mRecyclerView = v.findViewById(R.id.recyclerView);
        mFilterLayout = v.findViewById(R.id.card_society_search);
        name = v.findViewById(R.id.et_society_search);
        search = v.findViewById(R.id.btn_society_search);

        progressBar = v.findViewById(R.id.progress);

        noData = v.findViewById(R.id.tv_no_data);
        tryagainbtn = v.findViewById(R.id.tryagainbtn);
        tryagainbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Detaching and reattaching rebuilds the view through onCreateView, which sends
                // the filter requests again. onCreate does not run again, so the static selections
                // stay.
                getFragmentManager().beginTransaction().detach(UQUSocietyFragment.this).attach(UQUSocietyFragment.this).commit();
            }
        });


        filterLabel = v.findViewById(R.id.tv_label_filter);
        mainDeptTxt = v.findViewById(R.id.main_debt_txt);
        subDeptTxt = v.findViewById(R.id.sub_dept_txt);

        mainDeptFilter = v.findViewById(R.id.main_dept_filter);
        subDeptFilter = v.findViewById(R.id.sub_dept_filter);
        typeFilter = v.findViewById(R.id.type_filter);
        typeTxt = v.findViewById(R.id.type_txt);
        genderFilter = v.findViewById(R.id.gender_filter);
        genderTxt = v.findViewById(R.id.gender_txt);
        degreeFilter = v.findViewById(R.id.degree_filter);
        degreeText = v.findViewById(R.id.degree_txt);
        semesterFilter = v.findViewById(R.id.semester_filter);
        semesterText = v.findViewById(R.id.semester_txt);


        // Set before setDefaultGraduatedType below, which reads strings through it.
        currentContext = getActivity();

        try{
            if (getArguments() != null) {
                if (getArguments().getInt(ARG_PARAM)== 2)
                    setDefaultGraduatedType();
            }
            // Read again here. Without arguments this call throws, the catch logs it, and the
            // value set in onCreate stays.
            currentStartType =getArguments().getInt(ARG_PARAM);

        }catch (Exception e){
            e.printStackTrace();
        }

        if (currentStartType==1)
            filterLabel.setText(getResources().getString(R.string.uqu_society_filter));
        else if (currentStartType==2)
            filterLabel.setText(getResources().getString(R.string.uqu_graduates_filter));

        // Each press starts a new first page: new layout manager and adapter, loadmore false,
        // pagenum 1 and an empty items list. When offline it shows the connection error instead of
        // searching.
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(currentContext, LinearLayoutManager.VERTICAL, false);
                setupRecyclerView(mLayoutManager);
                loadmore = false;
                pagenum = 1;
                items.clear();


                if (Utils.isNetworkConnected()){
                    prepareSearchParams();
                }else{
                    mFilterLayout.setVisibility(View.GONE);
                    filterLabel.setVisibility(View.GONE);
                    noData.setVisibility(View.VISIBLE);
                    tryagainbtn.setVisibility(View.VISIBLE);
                    noData.setText(R.string.connectionerror);
                }
            }
        });
        // The three requests run at the same time, and each one hides the shared progress bar when
        // its own reply arrives.
        if (Utils.isNetworkConnected()){
            getMainDept();
            getDegrees();
            getSemesters();
        }
        else{
            mFilterLayout.setVisibility(View.GONE);
            filterLabel.setVisibility(View.GONE);
            noData.setVisibility(View.VISIBLE);
            tryagainbtn.setVisibility(View.VISIBLE);
            noData.setText(R.string.connectionerror);
        }

        return v;
    }

    /**
     * Turns the static selections into the string parameters of search. Example: type 1, main
     * department 12, sub department 0, gender 2, name field '  ab ', degree 0 and semester 'all'
     * give 'student', '12', '', 'f', 'ab', '', '' and the current loadmore flag.
     */
    private void prepareSearchParams() {

        // A type id outside 0 to 3 leaves communityType empty.
        String communityType = "";
        switch (selectedType){
            case 0:
                //Type Filter "Faculty members"
                communityType = "instructor";
                break;
            case STU_COMMUNITY:
                //Type Filter "Students"
                communityType = "student";
                break;
            case 2:
                //Type Filter "Employees"
                communityType = "employee";
                break;
            case GRAD_COMMUNITY:
                //Type Filter "Graduates"
                communityType = "graduated";
                break;

        }
        String selectedDept="";
        if (selectedMainDept!=0)
            selectedDept=String.valueOf(selectedMainDept);

        String subDept="";
        if (selectedSubDept!=0)
            subDept=String.valueOf(selectedSubDept);
        String gender = "";
        switch (selectedGender){
            case 0:
                //Select Gender "All"
                gender = "";
                break;
            case 1:
                //Select Gender "Male"
                gender = "m";
                break;
            case 2:
                //Select Gender "Female"
                gender = "f";
                break;
        }
        String name = "";
        // The name is trimmed; a blank field sends an empty string.
        if (!UQUSocietyFragment.name.getText().toString().trim().isEmpty()){
            name = UQUSocietyFragment.name.getText().toString().trim();
        }
        String degree = "";
        if (selectedDegree != 0){
            degree = String.valueOf(selectedDegree);
        }

        String semester = "";
        // An empty selection and the localized 'all' label both send no semester.
        if (!selectedSemester.isEmpty() && !selectedSemester.equals(currentContext.getResources().getString(R.string.all))){
            semester = String.valueOf(selectedSemester);
        }

        // loadmore is false when this is called from the search button and true when it is called
        // from the scroll listener.
        search(communityType, selectedDept, subDept, gender, name, degree, semester, loadmore);
    }

    /**
     * Builds the type and gender lists in the order that prepareSearchParams interprets (faculty,
     * students, staff, graduates; all, male, female). It then stores the main departments and
     * lists their names after 'all'. Each of the three rows gets a listener that opens a new
     * searchable popup with its own new adapter.
     */
    void setTypeAndMainFiltersData(MainDeptResponse mainDeptResponse){

        types = new ArrayList<>();
        types.add(getResources().getString(R.string.faculty_members_community));
        types.add(getResources().getString(R.string.students_community));
        types.add(getResources().getString(R.string.staff_community));
        types.add(getResources().getString(R.string.graduates));

        typeFilter.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog = new Dialog(getContext());
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                Window window = dialog.getWindow();
                window.setGravity(Gravity.CENTER);
                window.setBackgroundDrawableResource(android.R.color.transparent);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                dialog.setContentView(R.layout.filter_popup_layout);

                RelativeLayout view = dialog.findViewById(R.id.filter_view);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                final RecyclerView recyclerView = dialog.findViewById(R.id.item_list);
                final EditText searchBox = dialog.findViewById(R.id.search_box);
                recyclerView.setHasFixedSize(true);
                recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                societyTypeFilterAdapter = new SocietyTypeFilterAdapter(types);
                recyclerView.addItemDecoration(new SimpleDividerItemDecoration(getActivity()));
                recyclerView.setAdapter(societyTypeFilterAdapter);
                searchBox.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        filterTypeDept(s.toString());
                    }
                });
                dialog.show();
            }
        });

        gender = new ArrayList<>();
        gender.add(getResources().getString(R.string.all));
        gender.add(getResources().getString(R.string.male));
        gender.add(getResources().getString(R.string.female));

        genderFilter.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog = new Dialog(getContext());
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                Window window = dialog.getWindow();
                window.setGravity(Gravity.CENTER);
                window.setBackgroundDrawableResource(android.R.color.transparent);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                dialog.setContentView(R.layout.filter_popup_layout);

                RelativeLayout view = dialog.findViewById(R.id.filter_view);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                final RecyclerView recyclerView = dialog.findViewById(R.id.item_list);
                final EditText searchBox = dialog.findViewById(R.id.search_box);
                recyclerView.setHasFixedSize(true);
                recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                societyGenderFilterAdapter = new SocietyGenderFilterAdapter(gender);
                recyclerView.addItemDecoration(new SimpleDividerItemDecoration(getActivity()));
                recyclerView.setAdapter(societyGenderFilterAdapter);
                searchBox.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        filterGender(s.toString());
                    }
                });
                dialog.show();

            }
        });
        //Main Dept Filter
        mainDeptList = mainDeptResponse.getData();

        // Display names follow a leading 'all'. mainDeptList, assigned just before, lets
        // onMainDeptSelected map a picked name back to an id.
        mainDeptTypes = new ArrayList<>();
        mainDeptTypes.add(getString(R.string.all));

        for (int i = 0; i<mainDeptResponse.getData().size(); i++)
            mainDeptTypes.add(mainDeptResponse.getData().get(i).getName());

        mainDeptFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog = new Dialog(getContext());
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                Window window = dialog.getWindow();
                window.setGravity(Gravity.CENTER);
                window.setBackgroundDrawableResource(android.R.color.transparent);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                dialog.setContentView(R.layout.filter_popup_layout);

                RelativeLayout view = dialog.findViewById(R.id.filter_view);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                final RecyclerView recyclerView = dialog.findViewById(R.id.item_list);
                final EditText searchBox = dialog.findViewById(R.id.search_box);
                recyclerView.setHasFixedSize(true);
                recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                societyMainFilterAdapter = new SocietyMainFilterAdapter(mainDeptTypes);
                recyclerView.addItemDecoration(new SimpleDividerItemDecoration(getActivity()));
                recyclerView.setAdapter(societyMainFilterAdapter);
                searchBox.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        filterMainDept(s.toString());
                    }
                });
                dialog.show();

            }
        });

    }

    /**
     * Adds an 'all' entry with id 0 and then the server degrees, and wires the degree row to a
     * searchable popup. A null or empty reply adds nothing and leaves the row without a listener.
     */
    void setDegrees(final StudentDegreesResponse studentDegreesResponse ){
        if (studentDegreesResponse!=null)
            if (studentDegreesResponse.getData()!=null && !studentDegreesResponse.getData().isEmpty()){

                // 'all' goes first with id 0, which onDegreeSelected stores and
                // prepareSearchParams sends as no degree filter.
                degrees.add(new StudentDegreesResponse.DataEntity(getResources().getString(R.string.all),0));

                degrees.addAll(studentDegreesResponse.getData());
                degreeFilter.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dialog = new Dialog(getContext());
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        Window window = dialog.getWindow();
                        window.setGravity(Gravity.CENTER);
                        window.setBackgroundDrawableResource(android.R.color.transparent);
                        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        dialog.setContentView(R.layout.filter_popup_layout);

                        RelativeLayout view = dialog.findViewById(R.id.filter_view);
                        view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                        final RecyclerView recyclerView = dialog.findViewById(R.id.item_list);
                        final EditText searchBox = dialog.findViewById(R.id.search_box);
                        recyclerView.setHasFixedSize(true);
                        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                        societyDegreeFilterAdapter = new SocietyDegreeFilterAdapter(degrees);
                        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(getActivity()));
                        recyclerView.setAdapter(societyDegreeFilterAdapter);
                        searchBox.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {

                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                                filterDegree(s.toString());
                            }
                        });
                        dialog.show();
                    }
                });
            }

    }

    /**
     * Adds 'all' and then the server semester labels to the static list, and wires the semester
     * row. A null or empty reply adds nothing and wires nothing.
     */
    void setSemesters(final GetSemestersResponse getSemestersResponse ){
        if (getSemestersResponse!=null)
            if (getSemestersResponse.getData()!=null && !getSemestersResponse.getData().isEmpty()) {

                // Because 'all' is added at the front, the last entry that setDefaultSemester
                // picks is a server label whenever the reply had any.
                semesters.add(getResources().getString(R.string.all));

                semesters.addAll(getSemestersResponse.getData());
                semesterFilter.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog = new Dialog(getContext());
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        Window window = dialog.getWindow();
                        window.setGravity(Gravity.CENTER);
                        window.setBackgroundDrawableResource(android.R.color.transparent);
                        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        dialog.setContentView(R.layout.filter_popup_layout);

                        RelativeLayout view = dialog.findViewById(R.id.filter_view);
                        view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                        final RecyclerView recyclerView = dialog.findViewById(R.id.item_list);
                        final EditText searchBox = dialog.findViewById(R.id.search_box);
                        recyclerView.setHasFixedSize(true);
                        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                        societySemesterFilterAdapter = new SocietySemesterFilterAdapter(semesters);
                        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(getActivity()));
                        recyclerView.setAdapter(societySemesterFilterAdapter);
                        searchBox.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {

                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                                filterSemester(s.toString());
                            }
                        });
                        dialog.show();
                    }
                });
                // selectedType is GRAD_COMMUNITY here when setDefaultGraduatedType ran earlier or
                // graduates was picked before this reply. The last label then becomes the
                // selection: with 'all', 'A', 'B' that is 'B'.
                if (!semesters.isEmpty() && selectedType==GRAD_COMMUNITY) {
                    selectedSemester = semesters.get(semesters.size() - 1);
                    semesterText.setText(selectedSemester);
                }
            }

    }

    /**
     * Selects the last entry of the loaded semester list and shows it on the row; an empty list
     * leaves the selection and label unchanged.
     */
    static void setDefaultSemester(){
        if(!semesters.isEmpty()){
            selectedSemester = semesters.get(semesters.size() - 1);
            semesterText.setText(selectedSemester);
        }
    }

    /**
     * Applies the same case-insensitive substring match as filterSubDept to the main department
     * names and feeds the result to the open popup's adapter.
     */
    private void filterMainDept(String text) {

        ArrayList<String> filteredList = new ArrayList<>();

        for (String item : mainDeptTypes) {
            if (item.toLowerCase().contains(text.toLowerCase())) {
                filteredList.add(item);
            }
        }
        societyMainFilterAdapter.filterList(filteredList);
    }

    /**
     * Filters the four type labels and passes the result to the open type popup's adapter.
     */
    private void filterTypeDept(String text) {

        ArrayList<String> filteredList = new ArrayList<>();

        for (String item : types) {
            if (item.toLowerCase().contains(text.toLowerCase())) {
                filteredList.add(item);
            }
        }
        societyTypeFilterAdapter.filterList(filteredList);
    }

    /**
     * Filters the three gender labels and passes the result to the open gender popup's adapter.
     */
    private void filterGender(String text) {

        ArrayList<String> filteredList = new ArrayList<>();

        for (String item : gender) {
            if (item.toLowerCase().contains(text.toLowerCase())) {
                filteredList.add(item);
            }
        }
        societyGenderFilterAdapter.filterList(filteredList);
    }

    /**
     * Filters degrees by name, ignoring case; empty text keeps them all, including the 'all'
     * entry.
     */
    private void filterDegree(String text) {

        ArrayList<StudentDegreesResponse.DataEntity> filteredList = new ArrayList<>();
        for (int i = 0; i<degrees.size(); i++)
            if (degrees.get(i).getName().toLowerCase().contains(text.toLowerCase())) {
                // Matches are copied into new entries that keep the same name and id.
                filteredList.add(new StudentDegreesResponse.DataEntity(degrees.get(i).getName(),degrees.get(i).getId()));
            }


        societyDegreeFilterAdapter.filterList(filteredList);

    }

    /**
     * Filters the semester labels, including 'all', and passes the result to the open semester
     * popup's adapter.
     */
    private void filterSemester(String text) {

        ArrayList<String> filteredList = new ArrayList<>();
        for (String item : semesters) {
            if (item.toLowerCase().contains(text.toLowerCase())) {
                filteredList.add(item);
            }
        }


        societySemesterFilterAdapter.filterList(filteredList);

    }
}
