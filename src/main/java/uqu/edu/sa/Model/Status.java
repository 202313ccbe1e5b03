/*
 * Serializable data-binding observable holding row_num, status_code and status_desc, plus two
 * methods that fetch status lists through ApiClient.getClientOracle(). Each fetch builds an
 * ApiInterface and runs the request on the io scheduler. It delivers the ResponseModel to the
 * caller's Consumer on the Android main thread and drops errors. The fetch methods neither read
 * nor write the instance fields.
 */
package uqu.edu.sa.Model;

import android.content.Context;

import androidx.databinding.BaseObservable;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;

import uqu.edu.sa.APIHandler.ApiClient;
import uqu.edu.sa.APIHandler.ApiInterface;
import uqu.edu.sa.APIHandler.Response.ResponseModel;
import uqu.edu.sa.utils.PrefManager;

public class Status extends BaseObservable implements Serializable {

    private int row_num, status_code;

    private String status_desc;

    public int getRow_num() {
        return row_num;
    }

    public void setRow_num(int row_num) {
        this.row_num = row_num;
    }

    public String getStatus_desc() {
        return status_desc;
    }

    public void setStatus_desc(String status_desc) {
        this.status_desc = status_desc;
    }

    public int getStatus_code() {
        return status_code;
    }

    public void setStatus_code(int status_code) {
        this.status_code = status_code;
    }


    /**
     * Sends status_type and the language read from PrefManager. The consumer runs on the main
     * thread, and on failure it is never called because the error handler does nothing.
     */
    public void getStatus(Consumer<ResponseModel> disposable, Context context, int status_type) {
        ApiClient.getClientOracle()
                .create(ApiInterface.class)
                .getStudentsStatusList(status_type, PrefManager.readLanguage(context))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(disposable, throwable -> { });
    }

    /**
     * Sends the user id from PrefManager and the fixed value 50. As in getStatus, errors are
     * dropped and the Disposable returned by subscribe is not kept.
     */
    public void getFilterStatus(Consumer<ResponseModel> disposable, Context context) {
        ApiClient.getClientOracle()
                .create(ApiInterface.class)
                .getFilteredStatusList(PrefManager.getUserId(context), 50)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(disposable, throwable -> { });
    }
}
