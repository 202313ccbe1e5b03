/*
 * Declares the three roles of the student absence screen and how they call each other. The View
 * asks the Presenter for the course list or for one course's absence summary, the Presenter
 * forwards the request to the Model, and the Model reports back through the Presenter's two onGet
 * callbacks, which the Presenter relays to the View's matching methods. Each callback carries an
 * error flag and a message alongside the response object.
 */
package uqu.edu.sa.features.StudentAbsence.mvp.contract;

import android.content.Context;

import uqu.edu.sa.APIHandler.Response.StudentAbsenceGetCoursesResponse;
import uqu.edu.sa.APIHandler.Response.StudentAbsenceReportSummaryResponse;
import uqu.edu.sa.base.mvp.BaseIModel;
import uqu.edu.sa.base.mvp.BaseIPresenter;
import uqu.edu.sa.base.mvp.BaseIView;
import uqu.edu.sa.features.StudentAbsence.mvp.presenter.StudentAbsencePresenter;

public interface StudentAbsenceContract {
    interface View extends BaseIView {
        void showMainDialog();

        void hideMainDialog();

        /**
         * In the model shown, isError true always comes with a null response and a readable
         * message, and false with an empty message and the parsed response.
         */
        void onGetCoursesSuccessfully(boolean isError, String message, StudentAbsenceGetCoursesResponse studentAbsenceGetCoursesResponse);
        /**
         * courseNo echoes the requested course number on success and is 0 on every error path of
         * the model shown.
         */
        void onGetCoursesDataSuccessfully(boolean isError, String message,
                                                    StudentAbsenceReportSummaryResponse studentAbsenceReportSummaryResponse,int courseNo);
    }

    interface Presenter extends BaseIPresenter {
        void showMainDialog();

        void hideMainDialog();

        void getCourses(int studentcode, int regnumber, int deptNo , String selectedlanguage);
        void getCourseData(int studentcode, int regnumber, int course_no ,int deptno,int major,int absence_start,int absence_end, String selectedlanguage);

        void onGetCoursesSuccessfully(boolean isError, String message,
                                                    StudentAbsenceGetCoursesResponse studentAbsenceGetCoursesResponse);

        void onGetCoursesDataSuccessfully(boolean isError, String message,
                                            StudentAbsenceReportSummaryResponse studentAbsenceReportSummaryResponse,int courseNo);

        void startDetailsActivity(Context context);
    }

    interface Model extends BaseIModel {

        /**
         * Must run before getCourses or getCourseData, since every one of their result paths uses
         * the presenter and context stored here.
         */
        void initModel(StudentAbsencePresenter presenter, Context context);
        void getCourses(int studentcode, int regnumber, int deptNo , String selectedlanguage);
        void getCourseData(int studentcode, int regnumber, int course_no ,int deptno,int major,int absence_start,int absence_end, String selectedlanguage);
    }

}
