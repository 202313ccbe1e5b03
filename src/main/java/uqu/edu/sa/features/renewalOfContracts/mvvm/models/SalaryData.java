/*
 * Holds one salary line, made up of a value, a description, an order flag and a row number, and
 * fetches the salary data for the signed-in user and a given year. The fetch runs on the io
 * scheduler and hands the ResponseModel to the caller's Consumer on the main thread. On failure it
 * shows only a short error toast, and it reads none of the object's own fields.
 */
package uqu.edu.sa.features.renewalOfContracts.mvvm.models;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.Toast;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;

import uqu.edu.sa.APIHandler.ApiClient;
import uqu.edu.sa.APIHandler.ApiInterface;
import uqu.edu.sa.APIHandler.Response.ResponseModel;
import uqu.edu.sa.R;
import uqu.edu.sa.utils.PrefManager;

public class SalaryData implements Serializable {

    /**
     * A fixed serialVersionUID keeps Java serialization of instances compatible across builds as
     * long as the fields stay compatible.
     */
    private static final long serialVersionUID = -760223479494827179L;

    private String val;
    private String description;
    /**
     * Boxed Integer rather than int, so this and row_num can be null and must be checked before
     * unboxing to avoid a NullPointerException.
     */
    private Integer order_flag;
    private Integer row_num;

    public String getVal() {
        return val;
    }

    public void setVal(String val) {
        this.val = val;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Integer getOrder_flag() {
        return order_flag;
    }

    public void setOrder_flag(Integer order_flag) {
        this.order_flag = order_flag;
    }

    public Integer getRow_num() {
        return row_num;
    }

    public void setRow_num(Integer row_num) {
        this.row_num = row_num;
    }

    /**
     * year is passed in directly and is not stored on this object. A failure shows a short error
     * toast.
     */
    @SuppressLint("CheckResult")
    public void getSalaryData(Consumer<ResponseModel> onSuccess, Context context, int year) {
        // subscribeOn moves the request onto io wherever it is placed, and observeOn delivers the
        // result to the main thread.
        ApiClient.getClientOracle().create(ApiInterface.class)
                .getSalaryData(PrefManager.getUserId(context), year)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(onSuccess,
                        throwable -> Toast.makeText(context, context.getText(R.string.error), Toast.LENGTH_SHORT).show());
    }
}
