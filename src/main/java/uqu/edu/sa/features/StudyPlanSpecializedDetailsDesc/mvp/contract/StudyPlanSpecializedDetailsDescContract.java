/*
 * Declares the model, view and presenter roles of the course description screen. The presenter
 * repeats the view's dialog and completion methods, and initModel hands the model the concrete
 * presenter plus a context, so a description request can pass from presenter to model and its
 * result come back through the presenter to the view.
 */
package uqu.edu.sa.features.StudyPlanSpecializedDetailsDesc.mvp.contract;

import android.content.Context;

import uqu.edu.sa.APIHandler.Response.PlanCoursesDescResponse;
import uqu.edu.sa.base.mvp.BaseIModel;
import uqu.edu.sa.base.mvp.BaseIPresenter;
import uqu.edu.sa.base.mvp.BaseIView;
import uqu.edu.sa.features.StudyPlanSpecializedDetailsDesc.mvp.presenter.StudyPlanSpecializedDetailsDescPresenter;

public interface StudyPlanSpecializedDetailsDescContract {
    interface Model extends BaseIModel {
        /**
         * All nine values travel as strings: the language, the course, the plan, the plan
         * semester, the department name and the building number.
         */
        void getCourseDesc(String lang, String courseCode, String courseName, String planCode, String planName,
                           String planSemesterCode, String planSemesterDesc, String deptName, String bldgNo);

        void initModel(StudyPlanSpecializedDetailsDescPresenter presenter, Context context);
    }

    interface View extends BaseIView {
        void showMainDialog();

        void hideMainDialog();

        /**
         * isSuccess and code report how the request ended, and courseDescResponse carries the
         * fetched description.
         */
        void onGetDescComplete(boolean isSuccess, String code, PlanCoursesDescResponse courseDescResponse);
    }

    interface Presenter extends BaseIPresenter {
        void getCourseDesc(String lang, String courseCode, String courseName, String planCode, String planName,
                           String planSemesterCode, String planSemesterDesc, String deptName, String bldgNo);

        void showMainDialog();

        void hideMainDialog();

        void onGetDescComplete(boolean isSuccess, String code, PlanCoursesDescResponse courseDescResponse);
    }
}
