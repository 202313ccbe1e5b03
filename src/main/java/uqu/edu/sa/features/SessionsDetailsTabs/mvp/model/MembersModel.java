/*
 * Loads and posts the members of a council session over the councils API client, and turns every
 * outcome into one call on the presenter: either success with the parsed body, or an error flag
 * with a message. initModel stores the presenter and Context that both requests and their
 * callbacks depend on, so it has to run first. Each response first goes through the token
 * validation helper. It is then split into a successful HTTP reply, whose status field decides
 * success, and a failed one, whose JSON error body may supply the message.
 */
package uqu.edu.sa.features.SessionsDetailsTabs.mvp.model;

import android.content.Context;

import java.util.ArrayList;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uqu.edu.sa.APIHandler.ApiClient;
import uqu.edu.sa.APIHandler.ApiInterface;
import uqu.edu.sa.APIHandler.Response.CouncilSessionMembersResponse;
import uqu.edu.sa.APIHandler.Response.CouncilSessionPostMember;
import uqu.edu.sa.Model.SessionMemeber;
import uqu.edu.sa.R;
import uqu.edu.sa.base.mvp.BaseModel;
import uqu.edu.sa.base.mvp.ICommonRepository;
import uqu.edu.sa.features.SessionsDetailsTabs.mvp.contract.MembersContract;
import uqu.edu.sa.features.SessionsDetailsTabs.mvp.presenter.MembersPresenter;
import uqu.edu.sa.utils.PrefManager;
import uqu.edu.sa.utils.Utils;

public class MembersModel extends BaseModel implements MembersContract.Model {
    /**
     * Receives every result; it is set only by initModel, so it is null until then.
     */
    MembersPresenter presenter;
    /**
     * Used to read the language preference and to resolve error strings, including inside the
     * asynchronous callbacks.
     */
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
    public void getMembers(int session_id, int council_id) {
        // The request runs asynchronously via enqueue, so this method returns at once and the
        // presenter hears back later in onResponse or onFailure; the language preference is sent
        // along with the session and council ids.
        ApiClient.getClientCouncils()
                .create(ApiInterface.class)
                .getCouncilSessionMembers(session_id, council_id, PrefManager.readLanguage(context))
                .enqueue(new Callback<CouncilSessionMembersResponse>() {
                    @Override
                    public void onResponse(Call<CouncilSessionMembersResponse> call, Response<CouncilSessionMembersResponse> _responseView) {

                        // The body's message is passed to the token check only when both body and
                        // message exist; otherwise only the HTTP code is passed, with null.
                        if (_responseView.body() != null && _responseView.body().getMessage() != null) {
                            new Utils().checkTokenValidation(_responseView.code(), _responseView.body().getMessage());
                        } else {
                            new Utils().checkTokenValidation(_responseView.code(), null);
                        }

                        CouncilSessionMembersResponse responseLogin = _responseView.body();
                        // A 2xx code alone is not success: the body's status must equal "succeed",
                        // and a null body or null status throws inside the try and is reported as
                        // R.string.error.
                        if (_responseView.isSuccessful()) {


                            try {
                                if (responseLogin.getStatus().equals("succeed")) {
                                    presenter.onGetMembers(false, "", responseLogin);
                                } else {
                                    presenter.onGetMembers(true, context.getResources().getString(R.string.error), null);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                presenter.onGetMembers(true, context.getResources().getString(R.string.error), null);
                            }
                        } else {
                            try {
                                // For non-2xx replies the error body is read as JSON; a body such
                                // as {"message":"x"} reports x, a body without message gives an
                                // empty optString and falls back to R.string.error, and a body
                                // that is not JSON lands in the catch.
                                JSONObject jObjError = new JSONObject(_responseView.errorBody().string());
                                if (!jObjError.optString("message").isEmpty()) {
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
                    public void onFailure(Call<CouncilSessionMembersResponse> call, Throwable t) {
                        t.printStackTrace();
                        // onFailure covers calls that produced no HTTP reply at all, such as
                        // network errors, and reports R.string.connectionerror instead of the
                        // generic error.
                        presenter.onGetMembers(true, context.getResources().getString(R.string.connectionerror), null);
                    }
                });
    }

    @Override
    public void posMembers(int session_id, int council_id ,ArrayList<SessionMemeber> members) {

        // Unlike getMembers, this request sends no language value, and its failures use
        // R.string.error_occurred rather than R.string.error.
        ApiClient.getClientCouncils()
                .create(ApiInterface.class)
                .postCouncilSessionMembers(session_id, council_id,members)
                .enqueue(new Callback<CouncilSessionPostMember>() {
                    @Override
                    public void onResponse(Call<CouncilSessionPostMember> call, Response<CouncilSessionPostMember> _responseView) {

                        if (_responseView.body() != null && _responseView.body().getMessage() != null) {
                            new Utils().checkTokenValidation(_responseView.code(), _responseView.body().getMessage());
                        } else {
                            new Utils().checkTokenValidation(_responseView.code(), null);
                        }

                        CouncilSessionPostMember responseLogin = _responseView.body();
                        if (_responseView.isSuccessful()) {


                            try {
                                // When the reply is 2xx but the status is not "succeed", the
                                // server's own message is preferred if it is non-empty; the inner
                                // try falls back to R.string.error_occurred if reading it fails.
                                if (responseLogin.getStatus().equals("succeed")) {
                                    presenter.onPostMembers(false, "", responseLogin);
                                } else {
                                    try {
                                        if (responseLogin.getMessage() != null && !responseLogin.getMessage().isEmpty()) {
                                            presenter.onPostMembers(true, responseLogin.getMessage(), null);
                                        } else {
                                            presenter.onPostMembers(true, context.getResources().getString(R.string.error_occurred), null);
                                        }
                                    } catch (Exception ex) {
                                        presenter.onPostMembers(true, context.getResources().getString(R.string.error_occurred), null);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                presenter.onPostMembers(true, context.getResources().getString(R.string.error_occurred), null);
                            }
                        } else {
                            try {
                                // Same error-body handling as getMembers, with
                                // R.string.error_occurred as the fallback message.
                                JSONObject jObjError = new JSONObject(_responseView.errorBody().string());
                                if (!jObjError.optString("message").isEmpty()) {
                                    presenter.onPostMembers(true, jObjError.optString("message"), null);
                                } else {
                                    presenter.onPostMembers(true, context.getResources().getString(R.string.error_occurred), null);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                presenter.onPostMembers(true, context.getResources().getString(R.string.error_occurred), null);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<CouncilSessionPostMember> call, Throwable t) {
                        t.printStackTrace();
                        presenter.onPostMembers(true, context.getResources().getString(R.string.connectionerror), null);
                    }
                });
    }


}
