/*
 * Sits between the student card view and its model. getStudentData shows the progress indicator
 * and starts the model's request. When the model calls back, onGetstudentDataSuccessfully hides
 * the indicator and then passes the result unchanged to the view.
 */
package uqu.edu.sa.features.StudentCard.mvp.presenter;

import uqu.edu.sa.APIHandler.Response.StudentCardResponse;
import uqu.edu.sa.base.mvp.BasePresenter;
import uqu.edu.sa.features.StudentCard.mvp.contract.StudentCardContract;

public class StudentCardPresenter extends BasePresenter<StudentCardContract.Model, StudentCardContract.View> implements StudentCardContract.Presenter {

    StudentCardContract.Model  model ;
    StudentCardContract.View  rootView ;

    public StudentCardPresenter(StudentCardContract.View rootView, StudentCardContract.Model model) {
        super(rootView, model);
        this.model = model;
        this.rootView  = rootView ;
    }

    @Override
    public void onViewReady() {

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
    public void getStudentData(int studentID, String lang) {
        rootView.showMainDialog();
        model.getStudentData(studentID, lang);
    }

    @Override
    public void onGetstudentDataSuccessfully(boolean isError, String message, StudentCardResponse studentCardResponse) {
        rootView.hideMainDialog();
        rootView.onGetstudentDataSuccessfully(isError,message, studentCardResponse);
    }
}
