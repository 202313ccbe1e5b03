/*
 * Fetches the student card from the remote API and reports the outcome to the presenter through
 * onGetstudentDataSuccessfully, passing isError plus either the parsed response or an error
 * message. initModel must run before getStudentData, because the asynchronous callbacks use the
 * presenter and context it stores. A success status yields the response, while a non-success
 * status or a parse problem yields a generic error string. A non-2xx reply yields the server's
 * message, and a transport failure yields a connection error.
 */
package uqu.edu.sa.features.StudentCard.mvp.model;

import android.content.Context;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uqu.edu.sa.APIHandler.ApiClient;
import uqu.edu.sa.APIHandler.ApiInterface;
import uqu.edu.sa.APIHandler.Response.StudentCardResponse;
import uqu.edu.sa.R;
import uqu.edu.sa.base.mvp.BaseModel;
import uqu.edu.sa.base.mvp.ICommonRepository;
import uqu.edu.sa.features.StudentCard.mvp.contract.StudentCardContract;
import uqu.edu.sa.features.StudentCard.mvp.presenter.StudentCardPresenter;
import uqu.edu.sa.utils.Utils;

public class StudentCardModel  extends BaseModel implements StudentCardContract.Model {
    /**
     * Set by initModel and null until then; every callback path dereferences it.
     */
    StudentCardPresenter  presenter;
    Context  context;

    public StudentCardModel(ICommonRepository repository){
        super(repository);
    }

    @Override
    public void initModel(StudentCardPresenter dashboardPresenter, Context mContext) {
        this.presenter = dashboardPresenter ;
        this.context = mContext ;
    }

    @Override
    public synchronized void getStudentData(int studentID, String lang) {
        ApiInterface apiService = ApiClient.getClientOracle().create(ApiInterface.class);
        Call<StudentCardResponse> call = apiService.getStudentCard(studentID, lang);
        call.enqueue(new Callback<StudentCardResponse>() {
            @Override
            public void onResponse(Call<StudentCardResponse> call, Response<StudentCardResponse> response) {
                // Token validity is checked on every HTTP response before the result is
                // interpreted, with the body's message when there is one and null otherwise.
                if (response.body() != null && response.body().getMessage() != null) {
                    new Utils().checkTokenValidation(response.code(), response.body().getMessage());
                } else {
                    new Utils().checkTokenValidation(response.code(), null);
                }
                StudentCardResponse studentCardResponse = response.body();
                if (response.isSuccessful()) {
                    try {
                        // A null body or a null status makes this line throw, and the catch below
                        // turns that into the generic error message.
                        if (studentCardResponse.getStatus().equals("success")) {
                            presenter.onGetstudentDataSuccessfully(false, "", studentCardResponse);
                        } else {
                            presenter.onGetstudentDataSuccessfully(true, context.getResources().getString(R.string.error), null);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        presenter.onGetstudentDataSuccessfully(true, context.getResources().getString(R.string.error), null);

                    }
                } else {
                    try {
                        JSONObject jObjError = null;
                        // The error body is read as JSON. If it is missing or not JSON, the
                        // exception falls to the catch and the generic error is reported instead
                        // of a server message.
                        jObjError = new JSONObject(response.errorBody().string());
                        if (jObjError.optString("message") != null) {
                            String message = jObjError.optString("message");
                            presenter.onGetstudentDataSuccessfully(true, message, null);

                        } else {
                            presenter.onGetstudentDataSuccessfully(true, context.getResources().getString(R.string.error), null);

                        }
                    } catch (Exception e) {
                        // Log error here since request failed
                        e.printStackTrace();
                        presenter.onGetstudentDataSuccessfully(true, context.getResources().getString(R.string.error), null);
                    }
                }
            }

            @Override
            public void onFailure(Call<StudentCardResponse> call, Throwable t) {
                // Log error here since request failed
                t.printStackTrace();
                // Failures with no HTTP response at all get the connection error text rather than
                // the generic error.
                presenter.onGetstudentDataSuccessfully(true, context.getResources().getString(R.string.connectionerror), null);
            }
        });
    }

}
