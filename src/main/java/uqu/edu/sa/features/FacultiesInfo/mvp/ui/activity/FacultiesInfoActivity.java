/*
 * Drives the faculty and department picker. On creation it loads the faculty list, and the first
 * filter opens a searchable dialog of faculties. Choosing a faculty loads its departments, and
 * choosing a department loads its degrees and majors. Loaded lists, current selections, the
 * presenter and the context are kept in static fields so the static selection and filter methods
 * can reach them, and these fields outlive the activity instance within the process. Results
 * arrive through the completion callbacks, which either store the data or show an error dialog,
 * while a progress bar is shown during each request.
 */
package uqu.edu.sa.features.FacultiesInfo.mvp.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

import uqu.edu.sa.APIHandler.ApiInterface;
import uqu.edu.sa.APIHandler.Response.MainDeptResponse;
import uqu.edu.sa.APIHandler.Response.PlansScDegreeResponse;
import uqu.edu.sa.R;
import uqu.edu.sa.adapters.PlansFacInfoDeptFilterAdapter;
import uqu.edu.sa.adapters.PlansFacInfoFilterAdapter;
import uqu.edu.sa.base.mvp.BaseActivity;
import uqu.edu.sa.base.mvp.ICommonRepository;
import uqu.edu.sa.base.mvp.LocalDataSource;
import uqu.edu.sa.features.FacultiesInfo.mvp.contract.FacultiesInfoContract;
import uqu.edu.sa.features.FacultiesInfo.mvp.model.FacultiesInfoModel;
import uqu.edu.sa.features.FacultiesInfo.mvp.presenter.FacultiesInfoPresenter;
import uqu.edu.sa.utils.App;
import uqu.edu.sa.utils.PrefManager;
import uqu.edu.sa.utils.SimpleDividerItemDecoration;
import uqu.edu.sa.utils.Utils;

public class FacultiesInfoActivity extends BaseActivity<FacultiesInfoPresenter> implements FacultiesInfoContract.View {
    private FacultiesInfoModel FacultiesInfoModel;
    /**
     * Static copy of mPresenter, set in initView, used by the static selection handlers.
     */
    private static FacultiesInfoPresenter presenter;

    /**
     * Holds whichever filter dialog was opened last; each new open replaces it.
     */
    public static Dialog dialog;
    @BindView(R.id.loadingimage)
    ProgressBar progress;
    @BindView(R.id.tryagainbtn)
    Button tryagainbtn;
    @BindView(R.id.main_filter)
    RelativeLayout mainFilter;
    @BindView(R.id.btn_filters_search)
    Button btnFiltersSearch;
    @BindView(R.id.second_filter)
    RelativeLayout secondFilter;
    @BindView(R.id.card_study_search)
    CardView cardStudySearch;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    private static Context currentContext;
    public static TextView mainTxt,secondTxt;
    private Utils utils;

    private static PlansFacInfoFilterAdapter plansFacFilterAdapter;
    private static PlansFacInfoDeptFilterAdapter plansDeptFilterAdapter;

    /**
     * Degrees and majors of the selected department, filled by onGetDegreeComplete.
     */
    private static List<PlansScDegreeResponse.Degrees>scDegree;
    private static List<PlansScDegreeResponse.Majors>scDSpec;


    private static List<PlansScDegreeResponse.Majors>scDSpecTmp;

    /**
     * A type 1 load fills facultiesList and any other type fills deptList. Both stay null until
     * their load succeeds, and onViewClicked will not open their dialogs while they are null.
     */
    private static List<MainDeptResponse.Data>facultiesList;
    private static List<MainDeptResponse.Data>deptList;
    private static MainDeptResponse.Data selectedFaculty;
    private static MainDeptResponse.Data selectedDept;


    public static void start(Context context) {
        Intent intent = new Intent(context, FacultiesInfoActivity.class);
        context.startActivity(intent);
    }

    /**
     * Clears the previous department selection and list first, so the second filter stays closed
     * until the new list arrives. The request uses type 2, which routes the result into deptList.
     * When offline only a toast is shown, but the faculty is still recorded as selected.
     */
    public static void onFacSelected(MainDeptResponse.Data sel){
        resetAllFilters();
        selectedFaculty=sel;
        if (Utils.isNetworkConnected()) {
            presenter.getFacultyDegree(sel.getId(),2);
        }else
            Toast.makeText(currentContext, currentContext.getResources().getString(R.string.connectionerror), Toast.LENGTH_SHORT).show();

    }


    /**
     * Matches case-insensitive substrings against the full faculty list, so deleting characters
     * widens the results again. For example, the phrase "sci" keeps "Computer Science", and an
     * empty phrase keeps every entry. Each call hands the adapter a new list rather than the
     * source list.
     */
    private static void filterFaculties(String phrase) {
        ArrayList<MainDeptResponse.Data> filterdNames = new ArrayList<>();
        //loop through the list
        for (int s = 0; s < facultiesList.size(); s++) {
            // if the existing elements contains the search input
            if (facultiesList.get(s).getName().toLowerCase().contains(phrase.toLowerCase()) ) {
                //add the items to the list
                filterdNames.add(facultiesList.get(s));
            }
        }
        //calling a method of the adapter class and passing the filtered list
        plansFacFilterAdapter.filterList(filterdNames);
    }

    /**
     * Uses the same matching as filterFaculties, applied to the departments of the selected
     * faculty.
     */
    private static void filterDepts(String phrase) {
        ArrayList<MainDeptResponse.Data> filterdNames = new ArrayList<>();
        //loop through the list
        for (int s = 0; s < deptList.size(); s++) {
            // if the existing elements contains the search input
            if (deptList.get(s).getName().toLowerCase().contains(phrase.toLowerCase()) ) {
                //add the items to the list
                filterdNames.add(deptList.get(s));
            }
        }
        //calling a method of the adapter class and passing the filtered list
        plansDeptFilterAdapter.filterList(filterdNames);
    }

    /**
     * Resets only the department side; the caller replaces the selected faculty right after this.
     */
    private static void resetAllFilters() {
        secondTxt.setText(currentContext.getResources().getString(R.string.faculty_departments));
        selectedDept = null;
        deptList = null;
    }

    /**
     * Records the department and requests its degrees and majors. When offline it only shows a
     * toast, and earlier degree data stays in place.
     */
    public static void onSecondDeptSelected(MainDeptResponse.Data sel){
        selectedDept=sel;
        if (Utils.isNetworkConnected()) {
            presenter.getScDegree(sel.getId());
        }else
            Toast.makeText(currentContext, currentContext.getResources().getString(R.string.connectionerror), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onViewReady(Bundle savedInstanceState, Intent intent) {
        // Keeps the soft keyboard hidden when the screen opens.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    public void onResume() {
        super.onResume();
        // set Title
        try {
            // Failures while setting the title are printed and ignored.
            getSupportActionBar().setTitle(R.string.faculties_info);
        }catch (Exception e){e.printStackTrace();}
    }

    private void initView(Intent intent){


        // The shown model methods build their Retrofit service from ApiClient themselves, and this
        // repository returns null for both sources.
        FacultiesInfoModel = new FacultiesInfoModel(new ICommonRepository() {
            @Override
            public ApiInterface getRemoteDataSource() {
                return null;
            }

            @Override
            public LocalDataSource getLocalDataSource() {
                return null;
            }
        });
        mPresenter = new FacultiesInfoPresenter(this, FacultiesInfoModel);
        presenter = mPresenter;
        // Must follow the presenter's creation, because the model's callbacks call this presenter
        // and read resources from this context.
        FacultiesInfoModel.initModel(getPresenter(),this);

        mainTxt = findViewById(R.id.main_txt);
        secondTxt = findViewById(R.id.second_txt);

    }

    /**
     * Checks connectivity before delegating. When offline it does not call the presenter; it hides
     * the search card and shows the connection message with a retry button instead.
     */
    @Override
    public void getFacultyDegree(int facultyId,int type) {
        if (Utils.isNetworkConnected())
            getPresenter().getFacultyDegree(facultyId,type);
        else
        {
            cardStudySearch.setVisibility(View.GONE);
            tvNoData.setVisibility(View.VISIBLE);
            tryagainbtn.setVisibility(View.VISIBLE);
            tvNoData.setText(R.string.connectionerror);
        }
    }

    @Override
    public void onGetFacComplete(boolean isError, String msg, MainDeptResponse response, int type) {
        // An error shows a dialog with the message. On success, type chooses the target list to
        // match the model's endpoint choice: 1 fills facultiesList and anything else fills
        // deptList.
        if (isError) {
            utils.confirmationDialogBox(msg, this, false);
        } else {
            if (type == 1)facultiesList = response.getData();
            else deptList = response.getData();
        }
    }

    @Override
    public void onGetDegreeComplete(boolean isError, String msg, PlansScDegreeResponse response) {
        if (isError) {
            utils.confirmationDialogBox(msg, this, false);
        } else {
            // Degrees and majors are replaced together here, so both come from the same response.
            scDegree = response.getData().getDegrees();
            scDSpec = response.getData().getMajors();
        }
    }

    /**
     * Builds a new searchable faculty dialog on each open, and tapping filter_view dismisses it.
     * The adapter starts with the full faculty list, and every edit of the search box filters
     * facultiesList again.
     */
    void setMainFilterData() {
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.setContentView(R.layout.filter_popup_layout);
        dialog.findViewById(R.id.filter_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        final RecyclerView mainFilterList = dialog.findViewById(R.id.item_list);
        final EditText searchBox = dialog.findViewById(R.id.search_box);
        mainFilterList.setHasFixedSize(true);
        mainFilterList.setLayoutManager(new LinearLayoutManager(this));
        plansFacFilterAdapter = new PlansFacInfoFilterAdapter(facultiesList);
        mainFilterList.addItemDecoration(new SimpleDividerItemDecoration(this));
        mainFilterList.setAdapter(plansFacFilterAdapter);
        searchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                filterFaculties(s.toString());
            }
        });

        dialog.show();
    }

    /**
     * Department counterpart of setMainFilterData, built from deptList and filtered by
     * filterDepts.
     */
    void setSubFilterData() {
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.setContentView(R.layout.filter_popup_layout);
        dialog.findViewById(R.id.filter_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        final RecyclerView subFilterList = dialog.findViewById(R.id.item_list);
        final EditText searchBox = dialog.findViewById(R.id.search_box);
        subFilterList.setHasFixedSize(true);
        subFilterList.setLayoutManager(new LinearLayoutManager(this));
        plansDeptFilterAdapter = new PlansFacInfoDeptFilterAdapter(deptList);
        subFilterList.addItemDecoration(new SimpleDividerItemDecoration(this));
        subFilterList.setAdapter(plansDeptFilterAdapter);
        searchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                filterDepts(s.toString());
            }
        });

        dialog.show();
    }

    @Override
    public void onBackPressed() {
        // Selections are static, so they are cleared here to keep a later instance of this screen
        // from starting with them.
        super.onBackPressed();
        selectedFaculty = null;
        selectedDept=null;
    }

    @Override
    public void showMainDialog() {
        try {
            // Exceptions from the progress bar are printed and ignored.
            progress.setVisibility(View.VISIBLE);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void hideMainDialog() {
        try {
            progress.setVisibility(View.GONE);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Clears the static selections through onBackPressed before finishing.
        onBackPressed();
        finish();
        return true;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump so its configured interceptors, such as the font
        // set up in onCreate, take part in view inflation.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        App.setLocal(this);
        App.setLanguage(this);
        // Chooses the default font by the saved language: one font for "en" and another for every
        // other value.
        if(PrefManager.readLanguage(this).equals("en")) {
            ViewPump.init(ViewPump.builder()
                    .addInterceptor(new CalligraphyInterceptor(new CalligraphyConfig.Builder()
                            .setDefaultFontPath("ElMessiri-Medium.ttf")
                            .setFontAttrId(R.attr.fontPath)
                            .build()))
                    .build());
        }else {
            ViewPump.init(ViewPump.builder()
                    .addInterceptor(new CalligraphyInterceptor(new CalligraphyConfig.Builder()
                            .setDefaultFontPath("DroidKufi-Regular.ttf")
                            .setFontAttrId(R.attr.fontPath)
                            .build()))
                    .build());
        }

        Toolbar toolbar = findViewById(R.id.toolbar);
        // utils and currentContext are set before initView and the first load, because the
        // completion callbacks and static handlers use them.
        utils = new Utils();
        currentContext = this;
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        initView(getIntent());
        // Loads the faculty list; type 1 routes the result into facultiesList.
        getFacultyDegree(3076,1);
    }

    @OnClick({R.id.main_filter, R.id.second_filter, R.id.btn_filters_search})
    public void onViewClicked(View view) {
        try {
            // Each filter opens only after its data has loaded, and the department filter also
            // needs a selected faculty. Exceptions while building a dialog are printed and
            // ignored.
            switch (view.getId()) {
                case R.id.main_filter:
                    if (facultiesList != null)
                        setMainFilterData();
                    break;
                case R.id.second_filter:
                    if (selectedFaculty != null && deptList!= null)
                        setSubFilterData();
                    break;
            }
        }catch (Exception e){e.printStackTrace();}

    }

    @OnClick(R.id.tryagainbtn)
    public void onViewClicked() {
        // Restores the search card, hides the retry controls and repeats the first faculty load.
        // If the device is still offline, getFacultyDegree shows the retry controls again.
        cardStudySearch.setVisibility(View.VISIBLE);
        tryagainbtn.setVisibility(View.GONE);
        tvNoData.setVisibility(View.GONE);
        getFacultyDegree(3076,1);
    }

    @Override
    protected int getContentView() {
        return R.layout.fac_info_filters_fragment;
    }
}
