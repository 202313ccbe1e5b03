/*
 * Mediates between the faculties view and model. Each request first shows the progress indicator
 * and then starts the model call. Each model completion hides the indicator and then forwards the
 * result unchanged to the view. Navigation to a selected major's study plan is handed straight to
 * StudyPlanSpecializedActivity.
 */
package uqu.edu.sa.features.FacultiesInfo.mvp.presenter;

import android.content.Context;

import uqu.edu.sa.APIHandler.Response.MainDeptResponse;
import uqu.edu.sa.APIHandler.Response.PlansScDegreeResponse;
import uqu.edu.sa.base.mvp.BasePresenter;
import uqu.edu.sa.features.FacultiesInfo.mvp.contract.FacultiesInfoContract;
import uqu.edu.sa.features.StudyPlanSpecialized.mvp.ui.activity.StudyPlanSpecializedActivity;

public class FacultiesInfoPresenter extends BasePresenter<FacultiesInfoContract.Model, FacultiesInfoContract.View> implements FacultiesInfoContract.Presenter {
    FacultiesInfoContract.Model model;
    FacultiesInfoContract.View rootView;

    public FacultiesInfoPresenter(FacultiesInfoContract.View view, FacultiesInfoContract.Model model) {
        super(view, model);
        this.model = model;
        this.rootView =view;
    }


    /**
     * Does no startup work; the activity triggers the first load itself in onCreate.
     */
    @Override
    public void onViewReady() {
    }

    @Override
    public void startPlansActivity(Context context, PlansScDegreeResponse.Majors selectedSpecilty) {
        StudyPlanSpecializedActivity.start(context, selectedSpecilty);
    }

    @Override
    public void showMainDialog() {
        rootView.showMainDialog();
    }

    @Override
    public void hideMainDialog() {
        rootView.hideMainDialog();
    }

    @Override
    public void getFacultyDegree(int facultyId,int type) {
        showMainDialog();
        model.getFacultyDegree(facultyId,type);
    }

    @Override
    public void getScDegree(int deptId) {
        showMainDialog();
        model.getScDegree(deptId);
    }


    @Override
    public void onGetFacComplete(boolean isError, String msg, MainDeptResponse response, int type) {
        // The model reports every outcome through this method, so hiding the indicator here clears
        // it on error paths too.
        hideMainDialog();
        rootView.onGetFacComplete(isError,msg,response,type);
    }

    @Override
    public void onGetDegreeComplete(boolean isError, String msg, PlansScDegreeResponse response) {
        hideMainDialog();
        rootView.onGetDegreeComplete(isError,msg,response);
    }

}
