/*
 * Fetches sub-department lists and degree plans over the REST API with Retrofit and reports each
 * outcome to the study plan presenter. Both requests run asynchronously: the methods return once
 * the call is queued, and the result arrives later in a callback. That callback first passes the
 * HTTP code and any server message to the token check, then turns the reply into an error flag, a
 * message and a body. initModel must run before either request, because the callbacks read the
 * presenter and context it stores.
 */
package uqu.edu.sa.features.StudyPlan.mvp.model;

import android.content.Context;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uqu.edu.sa.APIHandler.ApiClient;
import uqu.edu.sa.APIHandler.ApiInterface;
import uqu.edu.sa.APIHandler.Response.MainDeptResponse;
import uqu.edu.sa.APIHandler.Response.PlansScDegreeResponse;
import uqu.edu.sa.R;
import uqu.edu.sa.base.mvp.BaseModel;
import uqu.edu.sa.base.mvp.ICommonRepository;
import uqu.edu.sa.features.StudyPlan.mvp.contract.StudyPlanContract;
import uqu.edu.sa.features.StudyPlan.mvp.presenter.StudyPlanPresenter;
import uqu.edu.sa.utils.Utils;

public class StudyPlanModel extends BaseModel implements StudyPlanContract.Model {
     /**
      * Used only to read error strings from resources, and null until initModel runs.
      */
     Context context;
     StudyPlanPresenter presenter;

    public StudyPlanModel(ICommonRepository commonRepository) {
        super(commonRepository);
    }

    @Override
    public void initModel(StudyPlanPresenter studyPlanPresenter, Context context) {
        this.presenter = studyPlanPresenter;
        this.context = context;


    }

    @Override
    public void getFacultyDegree(int deptID,int type) {

        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);

        Call<MainDeptResponse> call;
        // A type of 1 uses the single-argument endpoint; any other value, such as 2, calls the
        // overload with an extra argument of 1. The type is carried into every callback so the
        // view learns which variant answered.
        if (type==1){
            call = apiService.getSubDept(deptID);
        }else{
            call = apiService.getSubDept(deptID,1);

        }

        call.enqueue(new Callback<MainDeptResponse>() {
            @Override
            public void onResponse(Call<MainDeptResponse> call, Response<MainDeptResponse> response) {
                // The token check runs on every reply, successful or not. It gets the body's
                // message when a body and message exist, and null otherwise.
                if (response.body() != null && response.body().getMessage() != null) {
                    new Utils().checkTokenValidation(response.code(), response.body().getMessage());
                } else {
                    new Utils().checkTokenValidation(response.code(), null);
                }
                MainDeptResponse mainResponse = response.body();

                if (response.isSuccessful()) {
                    try {
                        // A 2xx reply counts as success only if its status is exactly "success". A
                        // null body makes getStatus throw, and the catch below turns that into the
                        // generic error.
                        if (mainResponse.getStatus().equals("success")) {
                            presenter.onGetFacComplete(false, "", mainResponse,type);
                        } else {
                            presenter.onGetFacComplete(true, context.getResources().getString(R.string.error), null,type);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        presenter.onGetFacComplete(true, context.getResources().getString(R.string.error), null,type);
                    }

                } else {
                    try {
                        // On a non-2xx reply the error body is parsed as JSON. optString yields an
                        // empty string when there is no message field, so the generic error is
                        // shown instead; an unparsable body also falls back to it.
                        JSONObject obj = new JSONObject(response.errorBody().string());
                        if (!obj.optString("message").isEmpty())
                            presenter.onGetFacComplete(true, obj.optString("message"), null,type);
                        else {
                            presenter.onGetFacComplete(true, context.getResources().getString(R.string.error), null,type);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        presenter.onGetFacComplete(true, context.getResources().getString(R.string.error), null,type);
                    }
                }
            }
            @Override
            public void onFailure(Call<MainDeptResponse> call, Throwable t) {
                t.printStackTrace();

                // Reached when no HTTP reply arrived at all, so the connection error text is
                // reported instead of the generic one.
                presenter.onGetFacComplete(true, context.getResources().getString(R.string.connectionerror), null,type);

            }
        });
    }

    /**
     * Same flow as getFacultyDegree, but with a single endpoint and no type; completions go to
     * onGetDegreeComplete.
     */
    @Override
    public void getScDegree(int degreeId) {

        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);

        Call<PlansScDegreeResponse> call;

            call = apiService.getPlanDegree(degreeId);



        call.enqueue(new Callback<PlansScDegreeResponse>() {

            @Override
            public void onResponse(Call<PlansScDegreeResponse> call, Response<PlansScDegreeResponse> response) {
                if (response.body() != null && response.body().getMessage() != null) {
                    new Utils().checkTokenValidation(response.code(), response.body().getMessage());
                } else {
                    new Utils().checkTokenValidation(response.code(), null);
                }
                PlansScDegreeResponse mainResponse = response.body();

                if (response.isSuccessful()) {
                    try {
                        if (mainResponse.getStatus().equals("success")) {
                            presenter.onGetDegreeComplete(false, "", mainResponse);
                        } else {
                            presenter.onGetDegreeComplete(true, context.getResources().getString(R.string.error), null);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        presenter.onGetDegreeComplete(true, context.getResources().getString(R.string.error), null);
                    }

                } else {
                    try {
                        JSONObject obj = new JSONObject(response.errorBody().string());
                        // A non-empty server message is passed on unchanged, ahead of the
                        // localized fallback.
                        if (!obj.optString("message").isEmpty())
                            presenter.onGetDegreeComplete(true, obj.optString("message"), null);
                        else {
                            presenter.onGetDegreeComplete(true, context.getResources().getString(R.string.error), null);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        presenter.onGetDegreeComplete(true, context.getResources().getString(R.string.error), null);
                    }
                }
            }

            @Override
            public void onFailure(Call<PlansScDegreeResponse> call, Throwable t) {
                t.printStackTrace();

                presenter.onGetDegreeComplete(true, context.getResources().getString(R.string.connectionerror), null);
            }
        });
    }
}
