/*
 * Presenter for the specialized study plan screen. It forwards loading-indicator requests straight
 * to its view and navigates to NotificationsGroupsActivity. It keeps its own model and view
 * references alongside the ones passed to BasePresenter.
 */
package uqu.edu.sa.features.StudyPlanSpecialized.mvp.presenter;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import uqu.edu.sa.activities.NotificationsGroupsActivity;
import uqu.edu.sa.base.mvp.BasePresenter;
import uqu.edu.sa.features.StudyPlanSpecialized.mvp.contract.StudyPlanSpecializedContract;

public class StudyPlanSpecializedPresenter
    extends BasePresenter<StudyPlanSpecializedContract.Model, StudyPlanSpecializedContract.View>
    implements StudyPlanSpecializedContract.Presenter {

  StudyPlanSpecializedContract.Model model;
  StudyPlanSpecializedContract.View rootView;

  public StudyPlanSpecializedPresenter(
      StudyPlanSpecializedContract.View rootView, StudyPlanSpecializedContract.Model model) {
    super(rootView, model);
    this.model = model;
    this.rootView = rootView;
  }

  @Override
  public void onViewReady() {

  }


  @Override
  public void startSelectionsActivity(Context context,int postId,int position, int percentage) {
    // The context must be an AppCompatActivity, because it is cast in order to finish the current
    // screen after the new one starts; any other Context throws ClassCastException.
    NotificationsGroupsActivity.start(context,postId,position,percentage);
    ((AppCompatActivity) context).finish();
  }

  @Override
  public void getFilters() {

  }

  @Override
  public void showMainDialog() {
    rootView.showMainDialog();

  }

  @Override
  public void hideMainDialog() {
    rootView.hideMainDialog();
  }
}
