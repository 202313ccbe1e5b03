/*
 * Mediates between the study plan view and model. Each request shows the main dialog before
 * handing the call to the model, and each completion hides it before relaying the result unchanged
 * to the view.
 */
package uqu.edu.sa.features.StudyPlan.mvp.presenter;

import android.content.Context;

import uqu.edu.sa.APIHandler.Response.MainDeptResponse;
import uqu.edu.sa.APIHandler.Response.PlansScDegreeResponse;
import uqu.edu.sa.base.mvp.BasePresenter;
import uqu.edu.sa.features.StudyPlan.mvp.contract.StudyPlanContract;
import uqu.edu.sa.features.StudyPlanSpecialized.mvp.ui.activity.StudyPlanSpecializedActivity;

public class StudyPlanPresenter extends BasePresenter<StudyPlanContract.Model, StudyPlanContract.View> implements StudyPlanContract.Presenter {
    StudyPlanContract.Model model;
    StudyPlanContract.View rootView;

    public StudyPlanPresenter(StudyPlanContract.View view, StudyPlanContract.Model model) {
        super(view, model);
        this.model = model;
        this.rootView = view;

    }

    @Override
    public void onViewReady() {
    }


    @Override
    public void startPlansActivity(Context context,PlansScDegreeResponse.Majors major) {
        // Opens the specialized plan screen for the chosen major; this step does not go through
        // the model.
        StudyPlanSpecializedActivity.start(context,major);
    }

    @Override
    public void showMainDialog( ) {
        rootView.showMainDialog();
    }

    @Override
    public void hideMainDialog() {
        rootView.hideMainDialog();
    }

    @Override
    public void getFacultyDegree(int deptId,int type) {
        // The dialog goes up before the model call, because the model returns at once and the
        // reply arrives later.
        showMainDialog();
        model. getFacultyDegree(deptId,type);
    }

    @Override
    public void getScDegree(int degreeId) {
        showMainDialog();
        model. getScDegree(degreeId);
    }

    @Override
    public void onGetFacComplete(boolean error, String msg, MainDeptResponse response,int type) {
        // The dialog is hidden before the view sees the result, so the view handles errors with
        // the dialog already gone.
        hideMainDialog();
        rootView. onGetFacComplete(error,msg,response,type);
    }

    @Override
    public void onGetDegreeComplete(boolean error, String msg, PlansScDegreeResponse response) {
        hideMainDialog();
        rootView. onGetDegreeComplete(error,msg,response);
    }
}
