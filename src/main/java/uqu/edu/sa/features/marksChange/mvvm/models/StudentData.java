package uqu.edu.sa.features.marksChange.mvvm.models;

import android.content.Context;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;

import uqu.edu.sa.APIHandler.ApiClient;
import uqu.edu.sa.APIHandler.ApiInterface;
import uqu.edu.sa.APIHandler.Response.ResponseModel;
import uqu.edu.sa.utils.PrefManager;

/**
 * Model for one student in the marks-change name/id filter; field names match the server's JSON
 * keys.
 */
public class StudentData implements Serializable {

    private int student_id;
    private String student_name;

    public int getStudent_id() {
        return student_id;
    }

    public String getStudent_name() {
        return student_name;
    }

    /**
     * Fetches one page of 50 students, from offset, for the stored user id on an io thread and
     * delivers the response to api on the main thread, or a failure to failed.
     */
    public void getStudents(Consumer<ResponseModel> api, Context context, int offset, Consumer<Throwable> failed) {
        ApiInterface apiInterface = ApiClient.getClientOracle().create(ApiInterface.class);
        Observable<ResponseModel> observer = apiInterface.getStudentsList(PrefManager.getUserId(context), 50, offset);
        observer.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(api, failed);
    }
}
