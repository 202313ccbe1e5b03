package uqu.edu.sa.features.marksChange.mvvm.models;

import android.content.Context;

import androidx.databinding.BaseObservable;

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
 * Model for one course status option used when filtering. Its accessors are named
 * getStatus_desc/setStatus_desc while the field is course_status_desc, so serialization that reads
 * fields uses course_status_desc as the key.
 */
public class CourseStatus extends BaseObservable implements Serializable {


    private int row_num;
    private String course_status_desc;
    private int status_code;

    public int getRow_num() {
        return row_num;
    }

    public void setRow_num(int row_num) {
        this.row_num = row_num;
    }

    public String getStatus_desc() {
        return course_status_desc;
    }

    public void setStatus_desc(String course_status_desc) {
        this.course_status_desc = course_status_desc;
    }

    public int getStatus_code() {
        return status_code;
    }

    public void setStatus_code(int status_code) {
        this.status_code = status_code;
    }


    /**
     * Loads the filter status list for the stored user id, with the second argument fixed at 50.
     * The network call runs on an io thread and the result arrives on the main thread. Failures
     * go to failed, so api only ever sees successful responses.
     */
    public void getFilterStatus(Consumer<ResponseModel> api , Context context, Consumer<Throwable> failed){
        ApiInterface apiInterface = ApiClient.getClientOracle().create(ApiInterface.class);
        Observable<ResponseModel> observer = apiInterface.getFilteredStatusList(PrefManager.getUserId(context), 50);
        observer.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(api, failed);

    }

}
