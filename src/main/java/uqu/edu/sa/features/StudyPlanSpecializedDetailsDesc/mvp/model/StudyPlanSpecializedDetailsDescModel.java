/*
 * Fetches one course's description from the backend and reports the outcome to the presenter.
 * initModel must run first, because the asynchronous callback reads the presenter and context
 * fields it sets. getCourseDesc passes its nine strings to the API call unchanged. Each branch of
 * the callback then ends in one presenter.onGetDescComplete call: isError is true with a localized
 * or server message when the request fails, or false with the parsed response when it succeeds.
 */
package uqu.edu.sa.features.StudyPlanSpecializedDetailsDesc.mvp.model;

import android.content.Context;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uqu.edu.sa.APIHandler.ApiClient;
import uqu.edu.sa.APIHandler.ApiInterface;
import uqu.edu.sa.APIHandler.Response.PlanCoursesDescResponse;
import uqu.edu.sa.R;
import uqu.edu.sa.base.mvp.BaseModel;
import uqu.edu.sa.base.mvp.ICommonRepository;
import uqu.edu.sa.features.StudyPlanSpecializedDetailsDesc.mvp.contract.StudyPlanSpecializedDetailsDescContract;
import uqu.edu.sa.features.StudyPlanSpecializedDetailsDesc.mvp.presenter.StudyPlanSpecializedDetailsDescPresenter;
import uqu.edu.sa.utils.Utils;

public class StudyPlanSpecializedDetailsDescModel extends BaseModel implements StudyPlanSpecializedDetailsDescContract.Model {
    /**
     * Set by initModel, not by the constructor, so these stay null until initModel is called.
     */
    StudyPlanSpecializedDetailsDescPresenter presenter;
    Context context;
    public StudyPlanSpecializedDetailsDescModel(ICommonRepository mICommonRepository) {
        super(mICommonRepository);
    }

    @Override
    public void initModel(StudyPlanSpecializedDetailsDescPresenter presenter, Context context) {
        this.presenter=presenter;
        this.context=context;
    }

    @Override
    public void getCourseDesc(String courseNo, String edition, String courseEdition, String activityCode, String majorNo, String planType, String categoryCode, String groupSeq, String groupType) {
        ApiClient.getClient().create(ApiInterface.class).getCourseDesc(courseNo,edition,courseEdition,activityCode,majorNo,planType,categoryCode,groupSeq,groupType).enqueue(new Callback<PlanCoursesDescResponse>() {
            @Override
            public void onResponse(Call<PlanCoursesDescResponse> call, Response<PlanCoursesDescResponse> response) {
                // Every response, successful or not, first passes its HTTP code to
                // Utils.checkTokenValidation, together with the body's message when both the body
                // and the message exist.
                if (response.body()!=null&&response.body().getMessage()!=null)
                    new Utils().checkTokenValidation(response.code(),response.body().getMessage());
                else new Utils().checkTokenValidation(response.code(),null);
                PlanCoursesDescResponse planCoursesResponse=response.body();
                if (response.isSuccessful()){
                    try{
                        // A null body or status throws here and is caught below, so it reports the
                        // generic error string just as a non-success status does.
                        if (planCoursesResponse.getStatus().equals("success")){
                            presenter.onGetDescComplete(false,"",planCoursesResponse);
                        }else{
                            presenter.onGetDescComplete(true,context.getResources().getString(R.string.error),null);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                        presenter.onGetDescComplete(true,context.getResources().getString(R.string.error),null);
                    }
                }else{
                    try {
                        // For HTTP errors the error body is parsed as JSON and its message field
                        // becomes the shown text; an unreadable or non-JSON body falls to the
                        // catch and the generic error.
                        JSONObject object=new JSONObject(response.errorBody().string());
                        if (object.optString("message")!=null){
                            presenter.onGetDescComplete(true,object.optString("message"),null);
                        }else{
                            presenter.onGetDescComplete(true,context.getResources().getString(R.string.error),null);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        presenter.onGetDescComplete(true,context.getResources().getString(R.string.error),null);
                    }

                }
            }
            @Override
            public void onFailure(Call<PlanCoursesDescResponse> call, Throwable t) {
                t.printStackTrace();
                // Network or conversion failures use the separate connection-error string instead
                // of the generic one.
                presenter.onGetDescComplete(true,context.getResources().getString(R.string.connectionerror),null);
            }
       });
    }
}
