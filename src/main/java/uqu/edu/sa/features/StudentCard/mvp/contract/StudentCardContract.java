/*
 * Declares the view, presenter and model roles of the student card screen. A request flows from
 * the presenter's getStudentData to the model, and the result returns through
 * onGetstudentDataSuccessfully on the presenter and then the view. Both progress calls bracket
 * that trip.
 */
package uqu.edu.sa.features.StudentCard.mvp.contract;

import android.content.Context;

import uqu.edu.sa.APIHandler.Response.StudentCardResponse;
import uqu.edu.sa.base.mvp.BaseIModel;
import uqu.edu.sa.base.mvp.BaseIPresenter;
import uqu.edu.sa.base.mvp.BaseIView;
import uqu.edu.sa.features.StudentCard.mvp.presenter.StudentCardPresenter;

public interface StudentCardContract {

    interface View extends BaseIView {

        void showMainDialog();
        void hideMainDialog();
        /**
         * Called for failures too; isError tells them apart, and on error the response passed
         * along is null.
         */
        void onGetstudentDataSuccessfully(boolean isError, String message, StudentCardResponse studentCardResponse);
    }

    interface Presenter extends BaseIPresenter {

        void showMainDialog();
        void hideMainDialog();
        void getStudentData(int userId, String lang);
        void onGetstudentDataSuccessfully(boolean isError, String message, StudentCardResponse studentCardResponse);

    }

    interface Model extends BaseIModel {
        void initModel(StudentCardPresenter dashboardPresenter, Context context);
        void getStudentData(int userId, String lang);
    }
}
