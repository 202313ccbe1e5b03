/*
 * Fetches a student's course list and one course's absence summary from a remote service through
 * Retrofit, and turns each outcome into one callback on the presenter. Each request is enqueued
 * asynchronously; when it completes, the token check runs first. A successful HTTP response is
 * then accepted only if its status is "success", an unsuccessful one has its message read from the
 * JSON error body, and a failed call yields the connection error text. initModel has to be called
 * first because every result path reads the presenter and context it stores.
 */
package uqu.edu.sa.features.StudentAbsence.mvp.model;

import android.content.Context;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uqu.edu.sa.APIHandler.ApiClient;
import uqu.edu.sa.APIHandler.ApiInterface;
import uqu.edu.sa.APIHandler.Response.StudentAbsenceGetCoursesResponse;
import uqu.edu.sa.APIHandler.Response.StudentAbsenceReportSummaryResponse;
import uqu.edu.sa.R;
import uqu.edu.sa.base.mvp.BaseModel;
import uqu.edu.sa.base.mvp.ICommonRepository;
import uqu.edu.sa.features.StudentAbsence.mvp.contract.StudentAbsenceContract;
import uqu.edu.sa.features.StudentAbsence.mvp.presenter.StudentAbsencePresenter;
import uqu.edu.sa.utils.Utils;

public class StudentAbsenceModel extends BaseModel implements StudentAbsenceContract.Model {


    /**
     * Receives every result of both requests; null until initModel runs.
     */
    StudentAbsencePresenter presenter;
    Context context;

    public StudentAbsenceModel(ICommonRepository mRepos) {
        super(mRepos);
    }

    @Override
    public void initModel(StudentAbsencePresenter presenter, Context context) {
        this.presenter = presenter;
        this.context = context;

    }

    /**
     * synchronized covers only building and enqueuing the call; the callback runs later, after
     * this method has returned and released the lock.
     */
    @Override
    public synchronized void getCourses(int studentcode, int regnumber, int deptNo, String selectedlanguage) {

        ApiInterface apiInterface = ApiClient.getClientOracle().create(ApiInterface.class);
        // The third argument is the fixed value 25 rather than one of this method's parameters.
        Call<StudentAbsenceGetCoursesResponse> call = apiInterface.getStudentCourses(studentcode, regnumber, 25, deptNo, selectedlanguage);
        call.enqueue(new Callback<StudentAbsenceGetCoursesResponse>() {
            @Override
            public void onResponse(Call<StudentAbsenceGetCoursesResponse> call,
                                   Response<StudentAbsenceGetCoursesResponse> response) {

                // checkTokenValidation always gets the HTTP code, plus the body's message only
                // when both the body and its message exist; this runs before, and regardless of,
                // the success handling below.
                if (response.body() != null) {
                    if (response.body().getMessage() != null) {
                        new Utils().checkTokenValidation(response.code(), response.body().getMessage());
                    } else {
                        new Utils().checkTokenValidation(response.code(), null);
                    }
                } else {
                    new Utils().checkTokenValidation(response.code(), null);
                }

                // May be null, for example when the response is not successful or the body is
                // empty.
                StudentAbsenceGetCoursesResponse studentAbsenceGetCoursesResponse = response.body();

                if (response.isSuccessful()) {
                    try {
                        // A null body or null status throws here, and the catch turns that into
                        // the generic error callback instead of letting the exception escape the
                        // callback.
                        if (studentAbsenceGetCoursesResponse.getStatus().equals("success")) {
                            presenter.onGetCoursesSuccessfully(false, "", studentAbsenceGetCoursesResponse);
                        } else {
                            presenter.onGetCoursesSuccessfully(true, context.getResources().getString(R.string.error), null);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        presenter.onGetCoursesSuccessfully(true, context.getResources().getString(R.string.error), null);
                    }
                } else {
                    try {
                        // The error body is parsed as a JSON object; if it is absent or not valid
                        // JSON, the catch reports the generic error string instead.
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        if (jObjError.optString("message") != null) {
                            presenter.onGetCoursesSuccessfully(true, jObjError.optString("message"), null);
                        } else {
                            presenter.onGetCoursesSuccessfully(true, context.getResources().getString(R.string.error), null);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        presenter.onGetCoursesSuccessfully(true, context.getResources().getString(R.string.error), null);
                    }
                }

            }

            @Override
            public void onFailure(Call<StudentAbsenceGetCoursesResponse> call, Throwable t) {
                t.printStackTrace();
                // Called when no usable HTTP response was obtained, and reports the connection
                // error text rather than the generic error.
                presenter.onGetCoursesSuccessfully(true, context.getResources().getString(R.string.connectionerror), null);
            }
        });


    }

    /**
     * Same flow as getCourses but for one course's absence summary; course_no is echoed back on
     * success, while every error path passes 0.
     */
    @Override
    public synchronized void getCourseData(int studentcode, int regnumber, int course_no, int deptno, int major, int absence_start, int absence_end, String selectedlanguage) {

        ApiInterface apiInterface = ApiClient.getClientOracle().create(ApiInterface.class);
        // absence_start and absence_end are passed through as given; no range or ordering check is
        // made here.
        Call<StudentAbsenceReportSummaryResponse> call = apiInterface.getStudentCoursesAbsence(studentcode, regnumber, course_no, deptno, major, absence_start, absence_end, selectedlanguage);
        call.enqueue(new Callback<StudentAbsenceReportSummaryResponse>() {
            @Override
            public void onResponse(Call<StudentAbsenceReportSummaryResponse> call,
                                   Response<StudentAbsenceReportSummaryResponse> response) {

                if (response.body() != null) {
                    if (response.body().getMessage() != null) {
                        new Utils().checkTokenValidation(response.code(), response.body().getMessage());
                    } else {
                        new Utils().checkTokenValidation(response.code(), null);
                    }
                } else {
                    new Utils().checkTokenValidation(response.code(), null);
                }

                StudentAbsenceReportSummaryResponse studentAbsenceReportSummaryResponse = response.body();

                if (response.isSuccessful()) {
                    try {
                        if (studentAbsenceReportSummaryResponse.getStatus().equals("success")) {
                            // course_no is captured from the enclosing method's parameter, so each
                            // callback reports the course it was requested for even when several
                            // requests overlap.
                            presenter.onGetCoursesDataSuccessfully(false, "", studentAbsenceReportSummaryResponse,course_no);
                        } else {
                            presenter.onGetCoursesDataSuccessfully(true, context.getResources().getString(R.string.error), null,0);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        presenter.onGetCoursesDataSuccessfully(true, context.getResources().getString(R.string.error), null,0);
                    }
                } else {
                    try {
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        if (jObjError.optString("message") != null) {
                            presenter.onGetCoursesDataSuccessfully(true, jObjError.optString("message"), null,0);
                        } else {
                            presenter.onGetCoursesDataSuccessfully(true, context.getResources().getString(R.string.error), null,0);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        presenter.onGetCoursesDataSuccessfully(true, context.getResources().getString(R.string.error), null,0);
                    }
                }

            }

            @Override
            public void onFailure(Call<StudentAbsenceReportSummaryResponse> call, Throwable t) {
                t.printStackTrace();
                // As on the other error paths, the course number is reported as 0.
                presenter.onGetCoursesDataSuccessfully(true, context.getResources().getString(R.string.connectionerror), null,0);
            }
        });

    }
}
