/*
 * Defines the three roles for the faculties screen. The view asks the presenter to load a
 * faculty's departments or a department's degrees, and the presenter forwards the request to the
 * model. The model reports back through the presenter's completion callbacks, which pass the
 * result on to the view. Each completion carries an error flag, a message and the parsed response,
 * and the response is null on errors.
 */
package uqu.edu.sa.features.FacultiesInfo.mvp.contract;

import android.content.Context;

import uqu.edu.sa.APIHandler.Response.MainDeptResponse;
import uqu.edu.sa.APIHandler.Response.PlansScDegreeResponse;
import uqu.edu.sa.base.mvp.BaseIModel;
import uqu.edu.sa.base.mvp.BaseIPresenter;
import uqu.edu.sa.base.mvp.BaseIView;
import uqu.edu.sa.features.FacultiesInfo.mvp.presenter.FacultiesInfoPresenter;

public interface FacultiesInfoContract {
    interface Model extends BaseIModel{

        void initModel(FacultiesInfoPresenter presenter, Context context);

        void getFacultyDegree(int id, int type);

        void getScDegree(int id);

    }

    interface View extends BaseIView {


        void showMainDialog();

        void hideMainDialog();

        void getFacultyDegree(int facultyId,int type);


        void onGetFacComplete(boolean isError, String msg, MainDeptResponse response, int type);

        void onGetDegreeComplete(boolean isError, String msg, PlansScDegreeResponse response);
    }

    interface Presenter extends BaseIPresenter{

        void showMainDialog();

        void hideMainDialog();

        void getFacultyDegree(int facultyId,int type);

        void getScDegree(int deptId);

        void onGetFacComplete(boolean isError, String msg, MainDeptResponse response, int type);

        void onGetDegreeComplete(boolean isError, String msg, PlansScDegreeResponse response);


        void startPlansActivity(Context context, PlansScDegreeResponse.Majors majors);
    }

}
