/*
 * Requests the sessions of one committee within a council and reports the outcome through
 * presenter.onGetSessionsSuccessfully, which carries failures too. The ids travel in a request
 * body and the token as a separate argument. The callback separates a successful status, a
 * server-reported failure, an HTTP error and a transport failure. initModel must be called before
 * getSessions, because the callback uses the stored presenter and context.
 */
package uqu.edu.sa.features.Sessions.mvp.model;

import android.content.Context;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uqu.edu.sa.APIHandler.ApiClient;
import uqu.edu.sa.APIHandler.ApiInterface;
import uqu.edu.sa.APIHandler.Response.CouncilsSessionsResponse;
import uqu.edu.sa.Model.PostSessionData;
import uqu.edu.sa.R;
import uqu.edu.sa.base.mvp.BaseModel;
import uqu.edu.sa.base.mvp.ICommonRepository;
import uqu.edu.sa.features.Sessions.mvp.contract.SessionsContract;
import uqu.edu.sa.features.Sessions.mvp.presenter.SessionsPresenter;
import uqu.edu.sa.utils.Utils;

public class SessionsModel extends BaseModel implements SessionsContract.Model {

    /**
     * Stored by initModel and read in the callback, which runs after getSessions has returned.
     */
    SessionsPresenter presenter;
    Context context;

    public SessionsModel(ICommonRepository iCommonRepository) {
        super(iCommonRepository);
    }


    @Override
    public void initModel(SessionsPresenter presenter, Context context) {
        this.presenter = presenter;
        this.context = context;
    }

    @Override
    public synchronized void getSessions(int councilId, int committeeId,String token) {
        ApiInterface apiInterface = ApiClient.getClientCouncils().create(ApiInterface.class);
        // Both ids are sent as strings, committee first and council second. For example, council 3
        // and committee 7 give PostSessionData("7", "3").
        Call<CouncilsSessionsResponse> call = apiInterface.getCouncilsSessions(new PostSessionData(String.valueOf(committeeId), String.valueOf(councilId)), token);
        call.enqueue(new Callback<CouncilsSessionsResponse>() {
            @Override
            public void onResponse(Call<CouncilsSessionsResponse> call, Response<CouncilsSessionsResponse> response) {
                // The token check sees every response's status code, together with the body
                // message when there is one, before the result is sorted.
                if(response.body()!=null&&response.body().getMessage()!=null){
                    new Utils().checkTokenValidation(response.code(),response.body().getMessage());
                }else{
                    new Utils().checkTokenValidation(response.code(),null);
                }
                CouncilsSessionsResponse sessionsResponse = response.body();
                if (response.isSuccessful()) {
                    try {
                        // Only an exact "Success" counts. A null body or status throws into the
                        // catch below and becomes the generic error.
                        if (sessionsResponse.getStatus().equals("Success")) {

                            presenter.onGetSessionsSuccessfully(false, "", sessionsResponse);

                        } else {
                            presenter.onGetSessionsSuccessfully(true, context.getResources().getString(R.string.error), null);

                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        presenter.onGetSessionsSuccessfully(true, context.getResources().getString(R.string.error), null);

                    }

                } else // error case
                {
                    try {
                        // A non-empty message field in the JSON error body is passed through.
                        // Anything else, including a body that is not JSON, gives the generic
                        // error.
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        if (jObjError != null && !jObjError.optString("message").isEmpty()) {

                            presenter.onGetSessionsSuccessfully(true, jObjError.optString("message"), null);

                        } else {
                            presenter.onGetSessionsSuccessfully(true, context.getResources().getString(R.string.error), null);

                        }

                    } catch (Exception e) {

                        e.printStackTrace();
                        presenter.onGetSessionsSuccessfully(true, context.getResources().getString(R.string.error), null);

                    }
                }
            }

            @Override
            public void onFailure(Call<CouncilsSessionsResponse> call, Throwable t) {
                // Transport failures get the connection error text rather than the generic one.
                t.printStackTrace();
                presenter.onGetSessionsSuccessfully(true, context.getResources().getString(R.string.connectionerror), null);

            }
        });
    }
}
