/*
 * Mediates between the activity and the model for the course-description request. getCourseDesc
 * shows the progress indicator before delegating to the model, and onGetDescComplete hides it
 * before forwarding the result to the view. Each request therefore pairs one show with one hide
 * when the model answers once. The view and model are kept in local fields as well as being passed
 * to the base class.
 */
package uqu.edu.sa.features.StudyPlanSpecializedDetailsDesc.mvp.presenter;

import uqu.edu.sa.APIHandler.Response.PlanCoursesDescResponse;
import uqu.edu.sa.base.mvp.BasePresenter;
import uqu.edu.sa.features.StudyPlanSpecializedDetailsDesc.mvp.contract.StudyPlanSpecializedDetailsDescContract;

public class StudyPlanSpecializedDetailsDescPresenter extends BasePresenter<StudyPlanSpecializedDetailsDescContract.Model, StudyPlanSpecializedDetailsDescContract.View> implements StudyPlanSpecializedDetailsDescContract.Presenter {
    StudyPlanSpecializedDetailsDescContract.View rootView;
    StudyPlanSpecializedDetailsDescContract.Model model;

    public StudyPlanSpecializedDetailsDescPresenter(StudyPlanSpecializedDetailsDescContract.View rootView, StudyPlanSpecializedDetailsDescContract.Model model) {
        super(rootView,model);
        this.model=model;
        this.rootView=rootView;
    }

    @Override
    public void onViewReady() {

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
    public void getCourseDesc(String courseNo, String edition, String courseEdition, String activityCode, String majorNo, String planType, String categoryCode, String groupSeq, String groupType) {
        showMainDialog();
        model.getCourseDesc(courseNo,edition,courseEdition,activityCode,majorNo,planType,categoryCode,groupSeq,groupType);
    }

    @Override
    public void onGetDescComplete(boolean isError, String message, PlanCoursesDescResponse planCoursesDescResponse) {
        hideMainDialog();
        rootView.onGetDescComplete(isError,message,planCoursesDescResponse);
    }
}
