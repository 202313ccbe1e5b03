/*
 * Fetches the members of one council from the councils API and reports the outcome through
 * presenter.onGetMembers. getMembers builds a Retrofit call from the council id and the stored
 * language, then enqueues it. The callback sorts the reply into a successful status, a
 * server-reported failure, an HTTP error or a transport failure. initModel must run first, because
 * the request and the callback use the presenter and context it stores.
 */
package uqu.edu.sa.features.Sessions.mvp.model;

import android.content.Context;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uqu.edu.sa.APIHandler.ApiClient;
import uqu.edu.sa.APIHandler.ApiInterface;
import uqu.edu.sa.APIHandler.Response.CouncilsMembers;
import uqu.edu.sa.R;
import uqu.edu.sa.base.mvp.BaseModel;
import uqu.edu.sa.base.mvp.ICommonRepository;
import uqu.edu.sa.features.Sessions.mvp.contract.MembersContract;
import uqu.edu.sa.features.Sessions.mvp.presenter.MembersPresenter;
import uqu.edu.sa.utils.PrefManager;
import uqu.edu.sa.utils.Utils;

public class MembersModel extends BaseModel implements MembersContract.Model {

    /**
     * Set by initModel. The context is read while building the request, and both fields are read
     * in the callback.
     */
    MembersPresenter presenter;
    Context context;

    public MembersModel(ICommonRepository iCommonRepository) {
        super(iCommonRepository);
    }


    @Override
    public void initModel(MembersPresenter presenter, Context context) {
        this.presenter = presenter;
        this.context = context;
    }


    @Override
    public void getMembers(int councilId) {
        ApiInterface apiInterface = ApiClient.getClientCouncils().create(ApiInterface.class);
        Call<CouncilsMembers> call = apiInterface.getCouncilsMembers(councilId, PrefManager.readLanguage(context));
        call.enqueue(new Callback<CouncilsMembers>() {
            @Override
            public void onResponse(Call<CouncilsMembers> call, Response<CouncilsMembers> response) {
                // Every response, successful or not, passes its status code and body message to
                // the token check before anything else. The message is null when the body or the
                // message is missing.
                if(response.body()!=null&&response.body().getMessage()!=null){
                    new Utils().checkTokenValidation(response.code(),response.body().getMessage());
                }else{
                    new Utils().checkTokenValidation(response.code(),null);
                }
                CouncilsMembers councilsComiteeResponse = response.body();
                if (response.isSuccessful()) {
                    try {
                        // Only an exact, case-sensitive "Success" counts. A null body or status
                        // throws into the catch below and becomes the generic error.
                        if (councilsComiteeResponse.getStatus().equals("Success")) {

                            presenter.onGetMembers(false, "", councilsComiteeResponse);

                        } else {
                            presenter.onGetMembers(true, context.getResources().getString(R.string.error), null);

                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        presenter.onGetMembers(true, context.getResources().getString(R.string.error), null);

                    }

                } else // error case
                {
                    try {
                        // The error body is read as JSON. A non-empty message field, such as
                        // {"message":"x"}, is shown as it is. An empty field, text that is not
                        // JSON or a null error body gives the generic error.
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        if (jObjError != null && !jObjError.optString("message").isEmpty()) {

                            presenter.onGetMembers(true, jObjError.optString("message"), null);

                        } else {
                            presenter.onGetMembers(true, context.getResources().getString(R.string.error), null);

                        }

                    } catch (Exception e) {

                        e.printStackTrace();
                        presenter.onGetMembers(true, context.getResources().getString(R.string.error), null);

                    }
                }
            }

            @Override
            public void onFailure(Call<CouncilsMembers> call, Throwable t) {
                // Reached when no HTTP response arrives, so the connection error text is used
                // instead of the generic one.
                t.printStackTrace();
                presenter.onGetMembers(true, context.getResources().getString(R.string.connectionerror), null);

            }
        });
    }
}
