/*
 * Declares the three roles of the specialized study plan screen. The View shows and hides a
 * loading indicator, and the Presenter adds filter loading and navigation that takes an id, a
 * position and a percentage. The Model is wired to its presenter and a Context through initModel.
 */
package uqu.edu.sa.features.StudyPlanSpecialized.mvp.contract;

import android.content.Context;

import uqu.edu.sa.base.mvp.BaseIModel;
import uqu.edu.sa.base.mvp.BaseIPresenter;
import uqu.edu.sa.base.mvp.BaseIView;
import uqu.edu.sa.features.StudyPlanSpecialized.mvp.presenter.StudyPlanSpecializedPresenter;

public interface StudyPlanSpecializedContract {
  interface View extends BaseIView {
    void showMainDialog();

    void hideMainDialog();
  }

  interface Presenter extends BaseIPresenter {
    void getFilters();
    void startSelectionsActivity(Context context,int postId,int position, int percentage);
    void showMainDialog();

    void hideMainDialog();
  }

  interface Model extends BaseIModel {
    void initModel(StudyPlanSpecializedPresenter presenter, Context context);
  }
}
