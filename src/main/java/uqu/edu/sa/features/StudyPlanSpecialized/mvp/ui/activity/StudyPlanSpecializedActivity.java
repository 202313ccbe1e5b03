/*
 * Shows the study plans of one major, passed in the starting Intent as a serialized
 * PlansScDegreeResponse.Majors. onCreate binds views, applies the locale and a language-dependent
 * default font, sets up the toolbar and then builds the list. onViewReady runs init, which creates
 * the model and presenter and reads the major; initView needs that major, so init must already
 * have run. The list adapter is built directly from the major's plan list, which getPlansSpec
 * sorts and then announces to the adapter, so no data is fetched here.
 */
package uqu.edu.sa.features.StudyPlanSpecialized.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.Collections;

import uqu.edu.sa.APIHandler.ApiInterface;
import uqu.edu.sa.APIHandler.Response.PlansScDegreeResponse;
import uqu.edu.sa.R;
import uqu.edu.sa.base.mvp.BaseActivity;
import uqu.edu.sa.base.mvp.ICommonRepository;
import uqu.edu.sa.base.mvp.LocalDataSource;
import uqu.edu.sa.features.StudyPlanSpecialized.mvp.contract.StudyPlanSpecializedContract;
import uqu.edu.sa.features.StudyPlanSpecialized.mvp.model.StudyPlanSpecializedModel;
import uqu.edu.sa.features.StudyPlanSpecialized.mvp.presenter.StudyPlanSpecializedPresenter;
import uqu.edu.sa.features.StudyPlanSpecialized.mvp.ui.adapter.StudyPlansSpecAdapter;
import uqu.edu.sa.utils.App;
import uqu.edu.sa.utils.EndlessRecyclerViewScrollListener;
import uqu.edu.sa.utils.PlanComparator;
import uqu.edu.sa.utils.PrefManager;
import uqu.edu.sa.utils.Utils;

public class StudyPlanSpecializedActivity extends BaseActivity<StudyPlanSpecializedPresenter>
    implements StudyPlanSpecializedContract.View {

  @BindView(R.id.toolbar)
  Toolbar toolbar;

  @BindView(R.id.appbar)
  AppBarLayout appbar;

  @BindView(R.id.recyclerView)
  RecyclerView mRecyclerView;

  @BindView(R.id.loadingimage)
  ProgressBar progress;

  Boolean loadmore = false;
  ArrayList<String> plans = new ArrayList<>();
  @BindView(R.id.progressBar)
  ProgressBar progressBar;
  @BindView(R.id.tv_no_data)
  TextView noData;
  @BindView(R.id.tryagainbtn)
  Button tryagainbtn;
  @BindView(R.id.tv_desc)
   TextView tvDesc;
  private StudyPlanSpecializedModel StudyPlanSpecializedModel;
  StudyPlansSpecAdapter  studyPlansSpecAdapter ;
  /**
   * pagenum grows by 11 on each load-more callback, and more is requested only while it stays at
   * or below totalpage.
   */
  private int pagenum = 0;
  private int totalpage = 1;
  private Utils utils;
  private PlansScDegreeResponse.Majors selectedMajor;
  /**
   * Stores the major as a Serializable extra under "major", the key init reads back; Majors must
   * therefore be Serializable.
   */
  public static void start(Context context, PlansScDegreeResponse.Majors plansScDegreeResponse) {
    Intent starter = new Intent(context, StudyPlanSpecializedActivity.class);
    starter.putExtra("major",plansScDegreeResponse);
    context.startActivity(starter);
  }

  @Override
  public void onViewReady(Bundle savedInstanceState, Intent intent) {
    init(intent);
  }

  private void init(Intent intent) {
    // Both data sources return null, so the model is built without local or remote access.
    StudyPlanSpecializedModel = new StudyPlanSpecializedModel(new ICommonRepository() {
      @Override
      public LocalDataSource getLocalDataSource() {
        return null;
      }

      @Override
      public ApiInterface getRemoteDataSource() {
        return null;
      }
    });

    mPresenter =
        new StudyPlanSpecializedPresenter(
            this, StudyPlanSpecializedModel);

    // The model is given its presenter only after the presenter exists, because the presenter's
    // constructor needs the model first.
    StudyPlanSpecializedModel.initModel(mPresenter, this);
    // A missing extra leaves selectedMajor null, and setupRecyclerView then fails on it; an extra
    // of another type throws ClassCastException here.
    selectedMajor=(PlansScDegreeResponse.Majors) intent.getSerializableExtra("major");
  }



  @Override
  public void onResume() {
    super.onResume();

    try {
      // getSupportActionBar can return null when no action bar is set, and the catch keeps that
      // from crashing onResume.
      getSupportActionBar().setTitle(R.string.editions);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void showMainDialog() {
    progress.setVisibility(View.VISIBLE);
  }

  @Override
  public void hideMainDialog() {
    progress.setVisibility(View.GONE);
  }

  private void getPlansSpec(boolean load) {
      // Joins faculty, department and degree description with " - "; for example, A, B and C give
      // "A - B - C".
      tvDesc.setText(selectedMajor.getFaculty()+" - "+selectedMajor.getDept()+" - "+selectedMajor.getDegreeDesc());
    // Sorts the list returned by getPlans in place using PlanComparator before the adapter is
    // notified.
    Collections.sort(selectedMajor.getPlans(),new PlanComparator());
      studyPlansSpecAdapter.notifyItemRangeInserted(studyPlansSpecAdapter.getItemCount(), selectedMajor.getPlans().size());
  }



  @Override
  public boolean onSupportNavigateUp() {
    // Treats the toolbar's up arrow as a back press, also calls finish, and returns true to mark
    // the navigation handled.
    onBackPressed();
    finish();
    return true;
  }

  @Override
  protected void attachBaseContext(Context newBase) {
    // Wrapping the base context lets the ViewPump interceptors configured in onCreate act on views
    // this activity inflates.
    super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
  }

  @Override
  protected int getContentView() {
    return R.layout.notification_activity;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Binds the @BindView fields right after super.onCreate, so the layout must already be set;
    // initView below relies on these fields.
    ButterKnife.bind(this);

    App.setLocal(this);
    App.setLanguage(this);

    // The result of readLanguage is the receiver of equals, so it must not be null; "en" selects
    // ElMessiri-Medium, and every other value selects DroidKufi-Regular.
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

    // This local toolbar shadows the bound field but looks up the same view id.
    Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
    utils = new Utils();
    setSupportActionBar(toolbar);
    if (getSupportActionBar() != null) {
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      getSupportActionBar().setDisplayShowHomeEnabled(true);
    }
    // Runs last because it uses the bound views and selectedMajor.
    initView();
  }

  private void initView() {

    // Retry restarts the screen with the same major: this instance finishes and a fresh one is
    // launched.
    tryagainbtn.setOnClickListener(view -> {
              finish();
              StudyPlanSpecializedActivity.start(StudyPlanSpecializedActivity.this,selectedMajor);
            }
    );

    RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
    setupRecyclerView(layoutManager);
    getPlansSpec(loadmore);
  }


  /**
   * The adapter is built from selectedMajor's plans and major name, so selectedMajor must be set
   * before this runs.
   */
  public void setupRecyclerView(RecyclerView.LayoutManager layoutManager) {
    mRecyclerView.setLayoutManager(layoutManager);
    mRecyclerView.setItemAnimator(new DefaultItemAnimator());
    studyPlansSpecAdapter=new StudyPlansSpecAdapter(this,selectedMajor.getPlans(),selectedMajor.getMajorName());
    mRecyclerView.setAdapter(studyPlansSpecAdapter);
    mRecyclerView.addOnScrollListener(new EndlessRecyclerViewScrollListener(layoutManager) {
      @Override
      public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
        pagenum += 11;
        if (pagenum <= totalpage) {
          loadmore = true;
          (StudyPlanSpecializedActivity.this).getPlansSpec(loadmore);
        }

      }
    });
  }

}
