/*
 * Defines the three roles of the study plan screen. The view asks the presenter for
 * sub-departments or degree plans, and the presenter forwards those requests to the model. The
 * model reports back through the presenter's completion methods, which the presenter relays to the
 * view.
 */
package uqu.edu.sa.features.StudyPlan.mvp.contract;

import android.content.Context;

import uqu.edu.sa.APIHandler.Response.MainDeptResponse;
import uqu.edu.sa.APIHandler.Response.PlansScDegreeResponse;
import uqu.edu.sa.base.mvp.BaseIModel;
import uqu.edu.sa.base.mvp.BaseIPresenter;
import uqu.edu.sa.base.mvp.BaseIView;
import uqu.edu.sa.features.StudyPlan.mvp.presenter.StudyPlanPresenter;

public interface StudyPlanContract {

    interface View extends BaseIView {
        /**
         * The type is the value passed to the matching request, echoed back so the view can tell
         * which lookup answered. The response is null whenever error is true.
         */
        void onGetFacComplete(boolean error, String msg, MainDeptResponse response,int type);

        void getFacultyDegree(int deptID,int type);

        void onGetDegreeComplete(boolean error, String msg, PlansScDegreeResponse response);

        void showMainDialog( );

        void hideMainDialog();

    }

    interface Model extends BaseIModel{
        void initModel(StudyPlanPresenter rootView, Context context);
        void getFacultyDegree(int deptID,int type);

        void getScDegree(int deptID);
    }

    interface Presenter extends BaseIPresenter{
        void onGetFacComplete(boolean error, String msg, MainDeptResponse response,int type);

        void getFacultyDegree(int deptID,int type);
        void getScDegree(int degreeId);

        void onGetDegreeComplete(boolean error, String msg, PlansScDegreeResponse response);
         void startPlansActivity(Context context, PlansScDegreeResponse.Majors major);
        void showMainDialog( );
        void hideMainDialog();

    }
}
