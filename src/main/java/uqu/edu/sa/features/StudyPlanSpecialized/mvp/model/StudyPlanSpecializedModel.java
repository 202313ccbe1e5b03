/*
 * Model for the specialized study plan screen. It hands the repository to BaseModel and, once
 * initModel is called, keeps the presenter and Context it is given. Both fields stay null until
 * initModel runs.
 */
package uqu.edu.sa.features.StudyPlanSpecialized.mvp.model;

import android.content.Context;

import uqu.edu.sa.base.mvp.BaseModel;
import uqu.edu.sa.base.mvp.ICommonRepository;
import uqu.edu.sa.features.StudyPlanSpecialized.mvp.contract.StudyPlanSpecializedContract;
import uqu.edu.sa.features.StudyPlanSpecialized.mvp.presenter.StudyPlanSpecializedPresenter;

public class StudyPlanSpecializedModel extends BaseModel
    implements StudyPlanSpecializedContract.Model {
  Context context;
  StudyPlanSpecializedPresenter presenter;

  public StudyPlanSpecializedModel(ICommonRepository iCommonRepository) {
    super(iCommonRepository);
  }


  @Override
  public void initModel(StudyPlanSpecializedPresenter presenter, Context context) {
    this.presenter = presenter;
    this.context = context;
  }


}
