/*
 * Runs a four-step cascading filter screen for faculty, department, scientific degree and
 * specialty, and ends by handing the chosen specialty to the presenter to open its study plans.
 * Faculties load when the screen is created. Picking a faculty requests its departments, and
 * picking a department requests its degrees and majors in one response. Majors are then narrowed
 * to the picked degree locally. Lists, adapters, selections, the presenter and a context are
 * static so the static selection handlers, which have no instance, can read and change them. Each
 * filter opens a searchable popup only once the steps before it have a selection and loaded data.
 */
package uqu.edu.sa.features.StudyPlan.mvp.ui.activity;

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
import java.util.Collections;
import java.util.List;

import uqu.edu.sa.APIHandler.ApiInterface;
import uqu.edu.sa.APIHandler.Response.MainDeptResponse;
import uqu.edu.sa.APIHandler.Response.PlansScDegreeResponse;
import uqu.edu.sa.R;
import uqu.edu.sa.adapters.PlansDegreeFilterAdapter;
import uqu.edu.sa.adapters.PlansDeptFilterAdapter;
import uqu.edu.sa.adapters.PlansFacFilterAdapter;
import uqu.edu.sa.adapters.PlansSpecFilterAdapter;
import uqu.edu.sa.base.mvp.BaseActivity;
import uqu.edu.sa.base.mvp.ICommonRepository;
import uqu.edu.sa.base.mvp.LocalDataSource;
import uqu.edu.sa.features.StudyPlan.mvp.contract.StudyPlanContract;
import uqu.edu.sa.features.StudyPlan.mvp.model.StudyPlanModel;
import uqu.edu.sa.features.StudyPlan.mvp.presenter.StudyPlanPresenter;
import uqu.edu.sa.utils.App;
import uqu.edu.sa.utils.PrefManager;
import uqu.edu.sa.utils.SimpleDividerItemDecoration;
import uqu.edu.sa.utils.SpecializedComparator;
import uqu.edu.sa.utils.Utils;

/**
 * View side of the study-plan contract; the onGet...Complete overrides store results in the static
 * lists that the filter clicks check before opening a popup.
 */
public class StudyPlanActivity extends BaseActivity<StudyPlanPresenter> implements StudyPlanContract.View {


    /**
     * The most recently opened filter popup; every set...FilterData call replaces it, and each
     * popup's outside-tap listener dismisses whichever dialog is current.
     */
    public static Dialog dialog;
    /**
     * Labels of the four filter rows, assigned in initView and static so resetAllFilters and the
     * selection handlers can put back their placeholder strings.
     */
    public static TextView mainTxt, secondTxt, thirdTxt, fourthTxt;
    @BindView(R.id.main_filter)
    RelativeLayout mainFilter;
    @BindView(R.id.second_filter)
    RelativeLayout secondFilter;
    @BindView(R.id.third_filter)
    RelativeLayout thirdFilter;
    @BindView(R.id.fourth_filter)
    RelativeLayout fourthFilter;
    @BindView(R.id.btn_filters_search)
    Button btnFiltersSearch;
    @BindView(R.id.card_study_search)
    CardView cardStudySearch;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.loadingimage)
    ProgressBar progress;
    @BindView(R.id.tryagainbtn)
    Button tryagainbtn;
    /**
     * Copy of mPresenter made in initView so the static selection handlers can issue requests;
     * null until initView runs.
     */
    private static StudyPlanPresenter presenter;
    /**
     * facultiesList is filled by type-1 results and deptList by any other type; null means not
     * loaded, which makes the matching filter click do nothing.
     */
    private static List<MainDeptResponse.Data> facultiesList, deptList;
    private static List<PlansScDegreeResponse.Degrees> scDegree;
    /**
     * scDSpec holds every major returned for the chosen department; scDSpecTmp is the subset for
     * the selected degree, rebuilt each time the specialty popup opens, and is the list filterSpec
     * searches.
     */
    private static List<PlansScDegreeResponse.Majors> scDSpec, scDSpecTmp;
    /**
     * Current pick for each step; the search button needs all four non-null. Being static they
     * outlive this activity instance, which is why onBackPressed clears them.
     */
    private static MainDeptResponse.Data selectedFaculty, selectedDept;
    private static PlansScDegreeResponse.Degrees selectedDegree;
    private static PlansScDegreeResponse.Majors selectedMajor;
    /**
     * Adapters of the popups, kept so the filter methods can push a narrowed list into the one on
     * screen.
     */
    private static PlansFacFilterAdapter plansFacFilterAdapter;
    private static PlansDeptFilterAdapter plansDeptFilterAdapter;
    private static PlansDegreeFilterAdapter plansDegreeFilterAdapter;
    private static PlansSpecFilterAdapter plansSpecFilterAdapter;
    /**
     * Set in onCreate; static code uses it for strings, toasts and the language check.
     */
    private static Context currentContext;


    private StudyPlanModel studyPlanModel;
    private Utils utils;

    public static void start(Context context) {
        Intent starter = new Intent(context, StudyPlanActivity.class);
        context.startActivity(starter);
    }


    @Override
    public void onViewReady(Bundle savedInstanceState, Intent intent) {
        // Keeps the soft keyboard closed when the screen appears.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

    }

    /**
     * Starting a new faculty wipes the three downstream labels and picks first, then requests that
     * faculty's departments as type 2, which onGetFacComplete stores in deptList.
     */
    public static void onFacSelected(MainDeptResponse.Data item) {
        resetAllFilters();
        selectedFaculty = item;
        // Clearing the old departments blocks the department filter until the new list arrives, so
        // a previous faculty's departments are never shown.
        deptList = null;
        if (Utils.isNetworkConnected()) {
            presenter.getFacultyDegree(selectedFaculty.getId(), 2);
        } else
            Toast.makeText(currentContext, currentContext.getResources().getString(R.string.connectionerror), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Runs on every resume; if there is no action bar the resulting exception is printed
            // and the screen goes on.
            getSupportActionBar().setTitle(R.string.study_plans);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Case-insensitive substring match on the faculty name; typing "eng" keeps "Engineering". An
     * empty query matches every entry, so clearing the box restores the full list.
     */
    private static void filterFaculties(String s) {
        ArrayList<MainDeptResponse.Data> filteredList = new ArrayList<>();
        for (int i = 0; i < facultiesList.size(); i++) {
            //if the existing elements contains the search input
                {
                    if (facultiesList.get(i).getName().toLowerCase().contains(s.toLowerCase())) {
                        filteredList.add(facultiesList.get(i));
                    }
            }
        }
        plansFacFilterAdapter.filterList(filteredList);
    }

    /**
     * Same matching as filterFaculties, applied to the current faculty's departments.
     */
    private static void filterDepts(String s) {
        ArrayList<MainDeptResponse.Data> filteredList = new ArrayList<>();
        for (int i = 0; i < deptList.size(); i++) {
            //if the existing elements contains the search input
                {
                    if (deptList.get(i).getName().toLowerCase().contains(s.toLowerCase())) {
                        filteredList.add(deptList.get(i));
                    }
            }
        }
        plansDeptFilterAdapter.filterList(filteredList);
    }

    /**
     * Matches against getDegreenameS when the saved language is "en", otherwise against
     * getDegreename, so the search uses the same name set the language selects.
     */
    private static void filterDegree(String s) {
        ArrayList<PlansScDegreeResponse.Degrees> filteredList = new ArrayList<>();
        for (int i = 0; i < scDegree.size(); i++) {
            //if the existing elements contains the search input
                {
                String currentDegName;
                if (PrefManager.readLanguage(currentContext).equals("en")) {
                    currentDegName = scDegree.get(i).getDegreenameS();
                } else {
                    currentDegName = scDegree.get(i).getDegreename();
                }
                if (currentDegName.toLowerCase().contains(s.toLowerCase())) {
                    filteredList.add(scDegree.get(i));
                }
            }
        }
        plansDegreeFilterAdapter.filterList(filteredList);
    }

    /**
     * Searches only scDSpecTmp, so results never leave the selected degree.
     */
    private static void filterSpec(String s) {
        ArrayList<PlansScDegreeResponse.Majors> filteredList = new ArrayList<>();
        for (int i = 0; i < scDSpecTmp.size(); i++) {
            //if the existing elements contains the search input
                {
                if (scDSpecTmp.get(i).getMajorName().toLowerCase().contains(s.toLowerCase())) {
                    filteredList.add(scDSpecTmp.get(i));
                }
            }
        }
        plansSpecFilterAdapter.filterList(filteredList);
    }

    /**
     * Resets the department, degree and specialty rows to their placeholders and clears their
     * picks; the faculty row is left for the caller to set.
     */
    private static void resetAllFilters() {
        secondTxt.setText(currentContext.getResources().getString(R.string.faculty_departments));
        selectedDept = null;

        thirdTxt.setText(currentContext.getResources().getString(R.string.scientific_degrees));
        selectedDegree = null;

        fourthTxt.setText(currentContext.getResources().getString(R.string.specialties));
        selectedMajor = null;
    }

    /**
     * Changing the department voids the degree and specialty, then asks for the degrees and majors
     * of the new department.
     */
    public static void onSecondDeptSelected(MainDeptResponse.Data item) {
        selectedDept = item;

        thirdTxt.setText(currentContext.getResources().getString(R.string.scientific_degrees));
        selectedDegree = null;

        fourthTxt.setText(currentContext.getResources().getString(R.string.specialties));
        selectedMajor = null;

        if (Utils.isNetworkConnected()) {
            presenter.getScDegree(selectedDept.getId());
        } else
            Toast.makeText(currentContext, currentContext.getResources().getString(R.string.connectionerror), Toast.LENGTH_SHORT).show();
    }

    /**
     * Only the specialty is cleared; no request is needed because the majors for every degree
     * arrived with the degree list.
     */
    public static void onDegreeSelected(PlansScDegreeResponse.Degrees item) {
        selectedDegree = item;

        fourthTxt.setText(currentContext.getResources().getString(R.string.specialties));
        selectedMajor = null;

    }

    /**
     * Last pick before search; the label is not touched here.
     */
    public static void onSpecSelected(PlansScDegreeResponse.Majors item) {
        selectedMajor = item;

    }

    /**
     * Must run before the first request, because it creates the presenter the static handlers and
     * getFacultyDegree use.
     */
    private void initView(Intent intent) {
        // The model gets a repository whose local and remote sources both return null.
        studyPlanModel = new StudyPlanModel(new ICommonRepository() {

            @Override
            public LocalDataSource getLocalDataSource() {
                return null;
            }

            @Override
            public ApiInterface getRemoteDataSource() {
                return null;
            }
        });
        mPresenter = new StudyPlanPresenter(this, studyPlanModel);
        // Exposes the presenter to the static handlers.
        presenter = mPresenter;
        // initModel receives the presenter only after mPresenter has been assigned above.
        studyPlanModel.initModel(getPresenter(), this);
        mainTxt = findViewById(R.id.main_txt);
        secondTxt = findViewById(R.id.second_txt);
        thirdTxt = findViewById(R.id.third_txt);
        fourthTxt = findViewById(R.id.fourth_txt);
    }


    @Override
    public void getFacultyDegree(int id, int type) {
        if (Utils.isNetworkConnected()) {
            getPresenter().getFacultyDegree(id, type);
        } else {
            cardStudySearch.setVisibility(View.GONE);
            tvNoData.setVisibility(View.VISIBLE);
            tryagainbtn.setVisibility(View.VISIBLE);
            tvNoData.setText(R.string.connectionerror);
        }

    }

    @Override
    public void onGetFacComplete(boolean isAuthError, String errorMessage, MainDeptResponse response, int type) {
        if (isAuthError) {
            utils.confirmationDialogBox(errorMessage, this, false);
        } else {
            if (type == 1)
                facultiesList = response.getData();
            else
                deptList = response.getData();
        }
    }

    @Override
    public void onGetDegreeComplete(boolean isAuthError, String errorMessage, PlansScDegreeResponse response) {
        if (isAuthError) {
            utils.confirmationDialogBox(errorMessage, this, false);
        } else {
            scDegree = response.getData().getDegrees();
            scDSpec = response.getData().getMajors();
        }
    }

    /**
     * Builds a title-less, full-width popup over all faculties; typing in its search box narrows
     * the list through filterFaculties.
     */
    void setMainFilterData() {
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.setContentView(R.layout.filter_popup_layout);

        RelativeLayout filterView;
        filterView = dialog.findViewById(R.id.filter_view);
        // A tap on the popup's outer area closes it.
        filterView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        RecyclerView home_collect;
        home_collect = dialog.findViewById(R.id.item_list);
        EditText search = dialog.findViewById(R.id.search_box);
        home_collect.setHasFixedSize(true);
        home_collect.setLayoutManager(new LinearLayoutManager(this));
        // Assigned to the static field so filterFaculties updates this adapter.
        plansFacFilterAdapter = new PlansFacFilterAdapter(facultiesList);
        home_collect.addItemDecoration(new SimpleDividerItemDecoration(this));
        home_collect.setAdapter(plansFacFilterAdapter);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                //after the change calling the method and passing the search input
                filterFaculties(editable.toString());
            }
        });
        dialog.show();
    }

    /**
     * Same popup as setMainFilterData, listing the current faculty's departments and searching
     * through filterDepts.
     */
    void setSubFilterData() {
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.setContentView(R.layout.filter_popup_layout);


        RelativeLayout filterView;
        filterView = dialog.findViewById(R.id.filter_view);
        filterView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        RecyclerView home_collect;
        home_collect = dialog.findViewById(R.id.item_list);
        EditText search = dialog.findViewById(R.id.search_box);
        home_collect.setHasFixedSize(true);
        home_collect.setLayoutManager(new LinearLayoutManager(this));
        plansDeptFilterAdapter = new PlansDeptFilterAdapter(deptList);
        home_collect.addItemDecoration(new SimpleDividerItemDecoration(this));
        home_collect.setAdapter(plansDeptFilterAdapter);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                //after the change calling the method and passing the search input
                filterDepts(editable.toString());
            }
        });
        dialog.show();
    }

    /**
     * Same popup listing degrees; the adapter gets the context, which filterDegree also uses to
     * pick the name by language.
     */
    void setDegreeFilterData() {
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.setContentView(R.layout.filter_popup_layout);

        RelativeLayout filterView;
        filterView = dialog.findViewById(R.id.filter_view);
        filterView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        RecyclerView home_collect;
        home_collect = dialog.findViewById(R.id.item_list);
        EditText search = dialog.findViewById(R.id.search_box);
        home_collect.setHasFixedSize(true);
        home_collect.setLayoutManager(new LinearLayoutManager(this));
        plansDegreeFilterAdapter = new PlansDegreeFilterAdapter(scDegree, currentContext);
        home_collect.addItemDecoration(new SimpleDividerItemDecoration(this));
        home_collect.setAdapter(plansDegreeFilterAdapter);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                //after the change calling the method and passing the search input
                filterDegree(editable.toString());
            }
        });
        dialog.show();
    }

    /**
     * Same popup listing only the majors of the selected degree, sorted, and searched through
     * filterSpec.
     */
    void setSpecFilterData() {
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.setContentView(R.layout.filter_popup_layout);

        RelativeLayout filterView;
        filterView = dialog.findViewById(R.id.filter_view);
        filterView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        RecyclerView home_collect;
        home_collect = dialog.findViewById(R.id.item_list);
        EditText search = dialog.findViewById(R.id.search_box);
        home_collect.setHasFixedSize(true);
        home_collect.setLayoutManager(new LinearLayoutManager(this));
        // Rebuilt on every opening so a changed degree never shows old majors.
        scDSpecTmp = new ArrayList<>();
        for (int i = 0; i < scDSpec.size(); i++) {
            // Keeps majors whose degree code equals the selected degree's; with codes A, B, A and
            // degree A selected, two majors remain. selectedDegree is non-null here because the
            // click handler checks it.
            if (scDSpec.get(i).getDegreeCode().equals(selectedDegree.getDegreeCode())) {
                scDSpecTmp.add(scDSpec.get(i));
            }
        }
        // Sorted once here, so filtered results keep this order.
        Collections.sort(scDSpecTmp, new SpecializedComparator());
        plansSpecFilterAdapter = new PlansSpecFilterAdapter(scDSpecTmp, currentContext);
        home_collect.addItemDecoration(new SimpleDividerItemDecoration(this));
        home_collect.setAdapter(plansSpecFilterAdapter);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                //after the change calling the method and passing the search input
                filterSpec(editable.toString());
            }
        });
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        selectedFaculty = null;
        selectedDept = null;
        selectedDegree = null;
        selectedMajor = null;
    }


    @Override
    public void showMainDialog() {
        try {

            progress.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    @Override
    public void hideMainDialog() {
        try {
            progress.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();

        }
    }


    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        finish();
        return true;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        App.setLocal(this);
        App.setLanguage(this);
        // Font follows the saved language: "en" gets one typeface and any other value gets the
        // other.
        if (PrefManager.readLanguage(this).equals("en")) {
            ViewPump.init(ViewPump.builder()
                    .addInterceptor(new CalligraphyInterceptor(
                            new CalligraphyConfig.Builder()
                                    .setDefaultFontPath("ElMessiri-Medium.ttf")
                                    .setFontAttrId(R.attr.fontPath)
                                    .build()))
                    .build());
        } else {
            ViewPump.init(ViewPump.builder()
                    .addInterceptor(new CalligraphyInterceptor(
                            new CalligraphyConfig.Builder()
                                    .setDefaultFontPath("DroidKufi-Regular.ttf")
                                    .setFontAttrId(R.attr.fontPath)
                                    .build()))
                    .build());
        }
        Toolbar mToolbar = findViewById(R.id.toolbar);
        utils = new Utils();
        // Must be set before initView and the first request, since static code relies on it.
        currentContext = this;
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        initView(getIntent());
        // Initial faculty request with type 1, which onGetFacComplete routes into facultiesList.
        getFacultyDegree(3076, 1);
    }

    @Override
    protected int getContentView() {
        return R.layout.study_plan_filters_fragment;
    }

    @OnClick({R.id.main_filter, R.id.second_filter, R.id.third_filter, R.id.fourth_filter, R.id.btn_filters_search})
    public void onViewClicked(View view) {
        try {
            switch (view.getId()) {
                case R.id.main_filter:
                    // A row whose data or earlier picks are missing ignores the tap with no
                    // message.
                    if (facultiesList != null) {
                        setMainFilterData();
                    }
                    break;
                case R.id.second_filter:
                    if (selectedFaculty != null && deptList != null) {
                        setSubFilterData();
                    }
                    break;
                case R.id.third_filter:
                    if (selectedFaculty != null && selectedDept != null && scDegree != null) {
                        setDegreeFilterData();
                    }

                    break;
                case R.id.fourth_filter:
                    if (selectedFaculty != null && selectedDept != null && selectedDegree != null && scDSpec != null) {
                        setSpecFilterData();
                    }
                    break;
                case R.id.btn_filters_search:
                    // A dialog asks for every field unless all four picks are set.
                    if (selectedFaculty == null || selectedDept == null || selectedDegree == null || selectedMajor == null) {
                        utils.confirmationDialogBox(getResources().getString(R.string.pleaae_fill_all_fields), this, false);
                    } else {
                        // Copies the faculty and department names onto the major before the
                        // presenter opens the plans screen with it.
                        selectedMajor.setFaculty(selectedFaculty.getName());
                        selectedMajor.setDept(selectedDept.getName());
                        getPresenter().startPlansActivity(this, selectedMajor);
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.tryagainbtn)
    public void onViewClicked() {
        cardStudySearch.setVisibility(View.VISIBLE);
        tryagainbtn.setVisibility(View.GONE);
        tvNoData.setVisibility(View.GONE);
        getFacultyDegree(3076, 1);
    }
}
