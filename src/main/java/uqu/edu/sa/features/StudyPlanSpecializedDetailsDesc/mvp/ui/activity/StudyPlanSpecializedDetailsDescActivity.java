/*
 * Shows one study-plan course's description, topics and prerequisite courses. A caller opens the
 * screen through start, which puts the serializable course in the intent. onCreate sets the fonts
 * and toolbar, builds the presenter and model in initView, then reads the course back and requests
 * its description. The presenter's answer arrives in onGetDescComplete, which either shows an
 * error dialog or fills three sections, hiding each empty one and showing a no-data message when
 * all three are empty. showMainDialog and hideMainDialog toggle the progress bar around the
 * request.
 */
package uqu.edu.sa.features.StudyPlanSpecializedDetailsDesc.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import uqu.edu.sa.APIHandler.ApiInterface;
import uqu.edu.sa.APIHandler.Response.PlanCoursesDescResponse;
import uqu.edu.sa.APIHandler.Response.PlanCoursesResponse;
import uqu.edu.sa.R;
import uqu.edu.sa.base.mvp.BaseActivity;
import uqu.edu.sa.base.mvp.ICommonRepository;
import uqu.edu.sa.base.mvp.LocalDataSource;
import uqu.edu.sa.features.StudyPlanSpecializedDetailsDesc.mvp.contract.StudyPlanSpecializedDetailsDescContract;
import uqu.edu.sa.features.StudyPlanSpecializedDetailsDesc.mvp.model.StudyPlanSpecializedDetailsDescModel;
import uqu.edu.sa.features.StudyPlanSpecializedDetailsDesc.mvp.presenter.StudyPlanSpecializedDetailsDescPresenter;
import uqu.edu.sa.features.StudyPlanSpecializedDetailsDesc.mvp.ui.adapter.CoursesListViewAdapter;
import uqu.edu.sa.utils.App;
import uqu.edu.sa.utils.PrefManager;
import uqu.edu.sa.utils.Utils;

public class StudyPlanSpecializedDetailsDescActivity extends BaseActivity<StudyPlanSpecializedDetailsDescPresenter> implements StudyPlanSpecializedDetailsDescContract.View {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_desc_title)
    TextView tvDescTitle;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_content_title)
    TextView tvContentTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_prereq_title)
    TextView tvPrereqTitle;
    @BindView(R.id.coursesLV)
    ListView coursesLV;
    @BindView(R.id.loadingimage)
    ProgressBar progress;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.tryagainbtn)
    Button tryagainbtn;
    private Utils utils;
    /**
     * Course passed in by start; read in onCreate and used later for the screen title.
     */
    PlanCoursesResponse.Courses currentCourse;
    @BindView(R.id.card_desc)
    CardView cardDesc;
    @BindView(R.id.card_cont)
    CardView cardCont;

    /**
     * The course is stored under the key "course", which onCreate reads back with
     * getSerializableExtra, so the two keys must match.
     */
    public static void start(Context context,PlanCoursesResponse.Courses course) {
        Intent intent = new Intent(context, StudyPlanSpecializedDetailsDescActivity.class);
        intent.putExtra("course",course);
        context.startActivity(intent);
    }
    @Override
    public void onViewReady(Bundle savedInstanceState, Intent intent) {
        // Keeps the soft keyboard hidden when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on each resume; the catch covers a missing support action bar, which would throw
        // here.
        try {
             getSupportActionBar().setTitle(R.string.study_plans);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initView(Intent intent) {
        // The model shown here calls ApiClient directly, so it never reads this repository's null
        // sources.
        final StudyPlanSpecializedDetailsDescModel model = new StudyPlanSpecializedDetailsDescModel(new ICommonRepository() {
            @Override
            public ApiInterface getRemoteDataSource() {
                return null;
            }

            @Override
            public LocalDataSource getLocalDataSource() {
                return null;
            }
        });
        mPresenter = new StudyPlanSpecializedDetailsDescPresenter(this, model);
        // Must come before any getCourseDesc call, since the model's callback uses the presenter
        // and context set here.
        model.initModel(getPresenter(),this);
    }
    @Override
    public void onGetDescComplete(boolean isError, String message, PlanCoursesDescResponse planCoursesDescResponse) {
        // The error path shows the message in a dialog from utils and leaves every section as it
        // was.
        if (isError){
            utils.confirmationDialogBox(message,this,false);
        }else{

            // The course name goes into the action bar, and the in-layout title is hidden.
            title.setText(currentCourse.getName());
            title.setVisibility(View.GONE);
            try {
                getSupportActionBar().setTitle(currentCourse.getName());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // An empty topics or content list hides its section. Topics fill tvContent, and
            // content fills tvDesc.
            if (!planCoursesDescResponse.getData().getTopics().isEmpty()&&planCoursesDescResponse.getData().getTopics().get(0).getCrsDesc()!=null) {
                tvContent.setText(planCoursesDescResponse.getData().getTopics().get(0).getCrsDesc());
                tvContentTitle.setVisibility(View.VISIBLE);
                cardCont.setVisibility(View.VISIBLE);
            } else {
                tvContentTitle.setVisibility(View.GONE);
                cardCont.setVisibility(View.GONE);
            }
            if (!planCoursesDescResponse.getData().getContent().isEmpty()&&planCoursesDescResponse.getData().getContent().get(0).getCrsDesc()!=null) {
                tvDesc.setText(planCoursesDescResponse.getData().getContent().get(0).getCrsDesc());
                tvDescTitle.setVisibility(View.VISIBLE);
                cardDesc.setVisibility(View.VISIBLE);
            } else {
                tvDescTitle.setVisibility(View.GONE);
                cardDesc.setVisibility(View.GONE);
            }
            // Unlike topics and content, the requisite list is also checked for null before use.
            if (planCoursesDescResponse.getData().getRequisite()!=null&&!planCoursesDescResponse.getData().getRequisite().isEmpty()){
                CoursesListViewAdapter adapter=new CoursesListViewAdapter(this,planCoursesDescResponse.getData().getRequisite());
                coursesLV.setAdapter(adapter);
                // Sizing must follow setAdapter, since the height is measured from the adapter's
                // rows.
                setListViewHeightBasedOnChildren(coursesLV);
                tvPrereqTitle.setVisibility(View.VISIBLE);
                coursesLV.setVisibility(View.VISIBLE);
            } else{
                tvPrereqTitle.setVisibility(View.GONE);
                coursesLV.setVisibility(View.GONE);
            }
            // Repeats the three emptiness tests. For example, no topics, a first content entry
            // with a null description and a null requisite list hide all sections and show the
            // no-data text. If any one section has data, this block is skipped.
            if ((planCoursesDescResponse.getData().getContent().isEmpty()||planCoursesDescResponse.getData().getContent().get(0).getCrsDesc()==null)&&(planCoursesDescResponse.getData().getTopics().isEmpty()||planCoursesDescResponse.getData().getTopics().get(0).getCrsDesc()==null)&&(planCoursesDescResponse.getData().getRequisite()==null||planCoursesDescResponse.getData().getRequisite().isEmpty())) {
                tvContentTitle.setVisibility(View.GONE);
                cardCont.setVisibility(View.GONE);
                tvDescTitle.setVisibility(View.GONE);
                cardDesc.setVisibility(View.GONE);
                tvPrereqTitle.setVisibility(View.GONE);
                coursesLV.setVisibility(View.GONE);
                tvNoData.setVisibility(View.VISIBLE);
                tvNoData.setText(getResources().getString(R.string.no_data_available));
            }
        }
    }

    /**
     * Gives the list a fixed height equal to all its rows plus padding and dividers, so every row
     * shows at once rather than scrolling inside the list. With 3 rows of 50 px, 8 px top and
     * bottom padding and 2 px dividers, the height becomes 16 + 150 + 2 × 2 = 170.
     */
    public void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter listAdapter = listView.getAdapter();
        // Without an adapter there are no rows to measure, so the height is left unchanged.
        if (listAdapter == null) {
            return;
        }

        int totalHeight = listView.getPaddingTop() + listView.getPaddingBottom();
        // Rows are measured at most as wide as the list currently is, so wrapped text gives their
        // true height.
        int desiredWidth = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.AT_MOST);
        for (int i=0; i<listAdapter.getCount(); i++) {
            // A new row is built for each position with no recycled view, used only for measuring.
            View view = listAdapter.getView(i, null, listView);
            if (view != null) {
                // Wrap-content params are set before measuring so each row reports its natural
                // size.
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                view.setLayoutParams(lp);
                view.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED);
                totalHeight += view.getMeasuredHeight();
            }
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Dividers sit only between rows, hence the count minus one; the caller sizes only a
        // non-empty list.
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        listView.setLayoutParams(params);
        listView.setFocusable(false);
        listView.requestLayout();
    }
    @Override
    public void showMainDialog() {
        // The catch covers a progress field that is null, such as after the bindings are cleared.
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
        // Up navigation behaves like the back button.
        onBackPressed();
        finish();
        return true;
    }

    @Override
    protected int getContentView() {
        return R.layout.plan_course_desc;
    }
    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets ViewPump's interceptors, set up in onCreate, apply to
        // views inflated with this context.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields, so those fields are usable only after this call.
        ButterKnife.bind(this);
        App.setLocal(this);
        App.setLanguage(this);


        // Fonts follow the stored language: "en" gets one default font, and any other value gets
        // the other.
        if (PrefManager.readLanguage(this).equals("en")){
            //For English
            ViewPump.init(ViewPump.builder()
                    .addInterceptor(new CalligraphyInterceptor(new CalligraphyConfig.Builder()
                            .setDefaultFontPath("ElMessiri-Medium.ttf")
                            .setFontAttrId(R.attr.fontPath).build())).build());
        }else{
            //For Arabic
            ViewPump.init(ViewPump.builder()
                    .addInterceptor(new CalligraphyInterceptor(new CalligraphyConfig.Builder()
                            .setDefaultFontPath("DroidKufi-Regular.ttf")
                            .setFontAttrId(R.attr.fontPath).build())).build());
        }

        Toolbar toolbar =  findViewById(R.id.toolbar);
        utils=new Utils();
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        // The presenter must exist before the course request made a few lines below.
        initView(getIntent());

        // Assumes the intent carries the course put there by start; without it currentCourse is
        // null and the next call throws.
        currentCourse= (PlanCoursesResponse.Courses) getIntent().getSerializableExtra("course");
        getPresenter().getCourseDesc(currentCourse.getCourseNo(),currentCourse.getEdition(),currentCourse.getCourseEdition(),currentCourse.getActivityCode(),currentCourse.getMajorNo(),currentCourse.getPlanType(),currentCourse.getCategoryCode(),currentCourse.getGroupSeq(),currentCourse.getGroupType());

    }

    /**
     * Bound to the try-again button, but does nothing.
     */
    @OnClick(R.id.tryagainbtn)
    public void onViewClicked() {

    }

}
