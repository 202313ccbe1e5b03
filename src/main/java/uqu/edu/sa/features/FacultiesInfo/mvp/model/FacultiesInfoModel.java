/*
 * Fetches department lists and degree plans from the remote API with Retrofit and reports each
 * outcome to the presenter set by initModel. Both requests run asynchronously through enqueue, and
 * each callback path ends in one presenter completion call. That call carries either the parsed
 * body, the server's error message, a generic error string or a connection error string. initModel
 * must run before any request, because the callbacks use the stored presenter and read string
 * resources from the stored context.
 */
package uqu.edu.sa.features.FacultiesInfo.mvp.model;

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
import uqu.edu.sa.features.FacultiesInfo.mvp.contract.FacultiesInfoContract;
import uqu.edu.sa.features.FacultiesInfo.mvp.presenter.FacultiesInfoPresenter;
import uqu.edu.sa.utils.Utils;

public class FacultiesInfoModel extends BaseModel implements FacultiesInfoContract.Model {
    /**
     * Set by initModel rather than by the constructor, so it is null until then.
     */
    FacultiesInfoPresenter presenter;
    Context context;

    public FacultiesInfoModel(ICommonRepository iCommonRepository) {
        super(iCommonRepository);
    }

    @Override
    public void initModel(FacultiesInfoPresenter presenter, Context context){
        this.presenter = presenter;
        this.context = context;
    }



    /**
     * A fresh ApiInterface is created for each call from the shared client. A type of 1 calls
     * getSubDept with only the id, and any other value calls the two-argument form with 1. type is
     * passed back unchanged so the view knows which list to fill.
     */
    @Override
    public void getFacultyDegree(final int facultyId,int type) {
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<MainDeptResponse> caller;
        if (type == 1)caller = apiService.getSubDept(facultyId);
        else caller = apiService.getSubDept(facultyId,1);
        caller.enqueue(new Callback<MainDeptResponse>() {
            @Override
            public void onResponse(Call<MainDeptResponse> call, Response<MainDeptResponse> response){
                // Token validity is checked on every response. The body's message is passed when
                // both the body and its message are present, and null otherwise.
                if (response.body() !=null && response.body().getMessage() != null)new Utils().checkTokenValidation(response.code(),response.body().getMessage());
                else new Utils().checkTokenValidation(response.code(),null);

                MainDeptResponse responseItem = response.body();
                if (response.isSuccessful()) {
                    try {
                        // A null body or a null status throws here and is caught below, so the
                        // presenter receives the generic error instead of the callback crashing.
                        // Any status other than "success" is also reported as an error.
                        if (responseItem.getStatus().equals("success")) {
                            presenter.onGetFacComplete(false, "", responseItem,type);
                        } else {
                            presenter.onGetFacComplete(true, context.getResources().getString(R.string.error), null,type);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        presenter.onGetFacComplete(true, context.getResources().getString(R.string.error), null,type);
                    }
                } else {
                    try {
                        // For unsuccessful codes the error body is parsed as JSON and its message
                        // field is forwarded. If the body is missing or is not JSON, the catch
                        // reports the generic error.
                        JSONObject error = new JSONObject(response.errorBody().string());
                        if (error.optString("message") != null)
                            presenter.onGetFacComplete(true, error.optString("message"), null,type);
                        else
                            presenter.onGetFacComplete(true, context.getResources().getString(R.string.error), null,type);
                    } catch (Exception e) {
                        e.printStackTrace();
                        presenter.onGetFacComplete(true, context.getResources().getString(R.string.error), null,type);
                    }
                }
            }

            @Override
            public void onFailure(Call<MainDeptResponse> call, Throwable t) {
                t.printStackTrace();
                // Network failures, and failures while processing the response, map to the
                // connection error string rather than the generic one.
                presenter.onGetFacComplete(true, context.getResources().getString(R.string.connectionerror), null,type);
            }
        });
    }

    /**
     * Follows the same flow as getFacultyDegree, but loads a department's degree plan and reports
     * through onGetDegreeComplete without a type.
     */
    @Override
    public void getScDegree(final int deptId) {
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<PlansScDegreeResponse> caller = apiService.getPlanDegree(deptId);
        caller.enqueue(new Callback<PlansScDegreeResponse>() {
            @Override
            public void onResponse(Call<PlansScDegreeResponse> call, Response<PlansScDegreeResponse> response){
                if (response.body() !=null && response.body().getMessage() != null)new Utils().checkTokenValidation(response.code(),response.body().getMessage());
                else new Utils().checkTokenValidation(response.code(),null);

                PlansScDegreeResponse responseItem = response.body();
                if (response.isSuccessful()) {
                    try {
                        if (responseItem.getStatus().equals("success")) {
                            presenter.onGetDegreeComplete(false, "", responseItem);
                        } else {
                            presenter.onGetDegreeComplete(true, context.getResources().getString(R.string.error), null);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        presenter.onGetDegreeComplete(true, context.getResources().getString(R.string.error), null);
                    }
                } else {
                    try {
                        JSONObject error = new JSONObject(response.errorBody().string());
                        if (error.optString("message") != null)
                            presenter.onGetDegreeComplete(true, error.optString("message"), null);
                        else
                            presenter.onGetDegreeComplete(true, context.getResources().getString(R.string.error), null);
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
