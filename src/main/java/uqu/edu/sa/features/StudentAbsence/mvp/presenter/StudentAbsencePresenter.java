/*
 * Relays student absence requests from the view to the model and the results back to the view. A
 * course-list request shows the main dialog before calling the model, and its result callback
 * hides it; course-data requests neither show nor hide the dialog. Results reach the view through
 * getRootView(), while the dialog calls use the rootView field set in the constructor.
 */
package uqu.edu.sa.features.StudentAbsence.mvp.presenter;

import android.content.Context;

import uqu.edu.sa.APIHandler.Response.StudentAbsenceGetCoursesResponse;
import uqu.edu.sa.APIHandler.Response.StudentAbsenceReportSummaryResponse;
import uqu.edu.sa.base.mvp.BasePresenter;
import uqu.edu.sa.features.StudentAbsence.mvp.contract.StudentAbsenceContract;

public class StudentAbsencePresenter extends BasePresenter<StudentAbsenceContract.Model, StudentAbsenceContract.View> implements StudentAbsenceContract.Presenter {


    StudentAbsenceContract.Model model;
    StudentAbsenceContract.View rootView;

    /**
     * Keeps its own references to the view and model in addition to passing them to the base
     * class.
     */
    public StudentAbsencePresenter(StudentAbsenceContract.View view, StudentAbsenceContract.Model model) {
        super(view, model);
        this.model = model;
        this.rootView = view;
    }

    @Override
    public void startDetailsActivity(Context context) {


    }




    @Override
    public synchronized void showMainDialog() {
        rootView.showMainDialog();
    }

    @Override
    public synchronized void hideMainDialog() {
        rootView.hideMainDialog();
    }

    @Override
    public synchronized void getCourses(int studentcode, int regnumber, int deptNo, String selectedlanguage) {
        // Shown before the request is enqueued so the dialog stays up while the call is pending;
        // in the model shown, every outcome of getCourses calls onGetCoursesSuccessfully, which
        // hides it.
        showMainDialog();
        model.getCourses(studentcode, regnumber, deptNo , selectedlanguage);
    }

    @Override
    public synchronized void getCourseData(int studentcode, int regnumber, int course_no, int deptno, int major, int absence_start, int absence_end, String selectedlanguage) {
        model.getCourseData(studentcode, regnumber, course_no , deptno, major, absence_start, absence_end ,  selectedlanguage);

    }

    @Override
    public synchronized void onGetCoursesSuccessfully(boolean isError, String message,
                                                       StudentAbsenceGetCoursesResponse coursesResponse) {
        // Hides the dialog before handing over the result, for errors as well as for success.
        hideMainDialog();
        getRootView().onGetCoursesSuccessfully(isError, message, coursesResponse);
    }

    @Override
    public synchronized void onGetCoursesDataSuccessfully(boolean isError, String message,
                                                       StudentAbsenceReportSummaryResponse coursesResponse,int courseNo) {
        // No dialog handling here, matching getCourseData, which never shows one.
        getRootView().onGetCoursesDataSuccessfully(isError, message, coursesResponse ,courseNo);
    }


    @Override
    public void onViewReady() {


    }
}
