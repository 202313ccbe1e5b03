/*
 * Fetches a council session's topics in the current language preference and reports the outcome to
 * the presenter through a single onGetTopics call. The call carries either the parsed response or
 * an error flag and message. initModel must run first because the request and its callbacks use
 * the stored presenter and Context.
 */
package uqu.edu.sa.features.SessionsDetailsTabs.mvp.model;

import android.content.Context;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uqu.edu.sa.APIHandler.ApiClient;
import uqu.edu.sa.APIHandler.ApiInterface;
import uqu.edu.sa.APIHandler.Response.CouncilSessionTopicsResponse;
import uqu.edu.sa.R;
import uqu.edu.sa.base.mvp.BaseModel;
import uqu.edu.sa.base.mvp.ICommonRepository;
import uqu.edu.sa.features.SessionsDetailsTabs.mvp.contract.TopicsContract;
import uqu.edu.sa.features.SessionsDetailsTabs.mvp.presenter.TopicsPresenter;
import uqu.edu.sa.utils.PrefManager;
import uqu.edu.sa.utils.Utils;

public class TopicsModel extends BaseModel implements TopicsContract.Model {
    /**
     * Set by initModel; every path of getTopics reports to it.
     */
    TopicsPresenter presenter;
    Context context;

    public TopicsModel(ICommonRepository iCommonRepository) {
        super(iCommonRepository);
    }

    @Override
    public void initModel(TopicsPresenter presenter, Context context) {
        this.presenter = presenter;
        this.context = context;
    }

    @Override
    public void getTopics(int session_id, int council_id) {
        // enqueue makes the call asynchronous, so getTopics returns immediately and results reach
        // the presenter later.
        ApiClient.getClientCouncils()
                .create(ApiInterface.class)
                .getCouncilSessionTopics(session_id, council_id,PrefManager.readLanguage(context))
                .enqueue(new Callback<CouncilSessionTopicsResponse>() {
                    @Override
                    public void onResponse(Call<CouncilSessionTopicsResponse> call, Response<CouncilSessionTopicsResponse> _responseView) {

                        // The token check runs first on every response, with the body's message if
                        // present and null otherwise, before the response is classified.
                        if (_responseView.body() != null && _responseView.body().getMessage() != null) {
                            new Utils().checkTokenValidation(_responseView.code(), _responseView.body().getMessage());
                        } else {
                            new Utils().checkTokenValidation(_responseView.code(), null);
                        }

                        CouncilSessionTopicsResponse responseLogin = _responseView.body();
                        if (_responseView.isSuccessful()) {


                            try {
                                // Success needs both a 2xx code and a status of "succeed"; any
                                // other status, or a null body that makes this line throw, is
                                // reported as R.string.error.
                                if (responseLogin.getStatus().equals("succeed")) {
                                    presenter.onGetTopics(false, "", responseLogin);
                                } else {
                                    presenter.onGetTopics(true, context.getResources().getString(R.string.error), null);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                presenter.onGetTopics(true, context.getResources().getString(R.string.error), null);
                            }
                        } else {
                            try {
                                // A non-2xx reply's error body is parsed as JSON and its message
                                // field is used when non-empty; a missing field or an unparsable
                                // body falls back to R.string.error.
                                JSONObject jObjError = new JSONObject(_responseView.errorBody().string());
                                if (!jObjError.optString("message").isEmpty()) {
                                    presenter.onGetTopics(true, jObjError.optString("message"), null);
                                } else {
                                    presenter.onGetTopics(true, context.getResources().getString(R.string.error), null);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                presenter.onGetTopics(true, context.getResources().getString(R.string.error), null);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<CouncilSessionTopicsResponse> call, Throwable t) {
                        t.printStackTrace();
                        // Reached when no HTTP reply arrived; the message is
                        // R.string.connectionerror rather than R.string.error.
                        presenter.onGetTopics(true, context.getResources().getString(R.string.connectionerror), null);
                    }
                });
    }


}
