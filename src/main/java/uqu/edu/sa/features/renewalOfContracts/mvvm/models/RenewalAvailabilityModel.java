/*
 * Holds the signed-in instructor's contract renewal availability: status, dean approval,
 * exceptional-promotion eligibility, renew and not-renew counts, confirmation status, request
 * count and row number. It also issues three renewal API calls through
 * ApiClient.getClientOracle(), each sending the user id from PrefManager, doing the network work
 * on the io scheduler and handing the result to the caller's Consumer on the main thread; a
 * failure only shows a short error toast. getInstractureDataForRenewal and postContractCreation
 * send available_status, so it must hold the intended value before either call, since it defaults
 * to 0. Every getter sends a change notice on read, while the setters only store.
 */
package uqu.edu.sa.features.renewalOfContracts.mvvm.models;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.Toast;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;

import uqu.edu.sa.APIHandler.ApiClient;
import uqu.edu.sa.APIHandler.ApiInterface;
import uqu.edu.sa.APIHandler.Response.ResponseModel;
import uqu.edu.sa.APIHandler.Response.ResponseWithPayLoadModel;
import uqu.edu.sa.R;
import uqu.edu.sa.utils.PrefManager;

public class RenewalAvailabilityModel extends BaseObservable implements Serializable {

    private static final String TAG = "RenewalAvailabilityMode";

    /**
     * Passed as an argument to the instructor-data and contract-creation calls, so its value at
     * call time decides what those requests ask for.
     */
    private int available_status;
    private int approved_by_dean;
    private int is_exceptional_promo_eligible;
    private int is_renew_count;
    private int is_not_renew_count;
    private int confirm_status;
    private int request_count;
    private int row_num;
    
    public int getAvailable_status() {
        // The read sends a change notice with a fixed id before returning, so every getter call,
        // including those made by the API methods below, fires a notification.
        notifyPropertyChanged(8);
        return available_status;
    }

    @Bindable
    public void setAvailable_status(int available_status) {
        this.available_status = available_status;
    }

    public int getIs_exceptional_promo_eligible() {
        notifyPropertyChanged(26);
        return is_exceptional_promo_eligible;
    }

    @Bindable
    public void setIs_exceptional_promo_eligible(int is_exceptional_promo_eligible) {
        this.is_exceptional_promo_eligible = is_exceptional_promo_eligible;
    }

    public int getRequest_count() {
        notifyPropertyChanged(40);
        return request_count;
    }

    @Bindable
    public void setRequest_count(int request_count) {
        this.request_count = request_count;
    }

    public int getIs_not_renew_count() {
        notifyPropertyChanged(27);
        return is_not_renew_count;
    }

    @Bindable
    public void setIs_not_renew_count(int is_not_renew_count) {
        this.is_not_renew_count = is_not_renew_count;
    }

    public int getIs_renew_count() {
        notifyPropertyChanged(28);
        return is_renew_count;
    }

    @Bindable
    public void setIs_renew_count(int is_renew_count) {
        this.is_renew_count = is_renew_count;
    }

    public int getApproved_by_dean() {
        notifyPropertyChanged(7);
        return approved_by_dean;
    }

    @Bindable
    public void setApproved_by_dean(int approved_by_dean) {
        this.approved_by_dean = approved_by_dean;
    }



    public int getConfirm_status() {
        notifyPropertyChanged(10);
        return confirm_status;
    }

    @Bindable
    public void setConfirm_status(int confirm_status) {
        this.confirm_status = confirm_status;
    }

    public int getRow_num() {
        notifyPropertyChanged(42);
        return row_num;
    }

    @Bindable
    public void setRow_num(int row_num) {
        this.row_num = row_num;
    }

    @SuppressLint("CheckResult")
    public void getCheckAvailability(Consumer<ResponseModel> onSuccess, Context context) {
        ApiClient.getClientOracle().create(ApiInterface.class)
                .getCheckRenewalAvailability(PrefManager.getUserId(context))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(onSuccess,
                        throwable -> Toast.makeText(context, context.getText(R.string.error), Toast.LENGTH_SHORT).show());

    }

    @SuppressLint("CheckResult")
    public void getInstractureDataForRenewal(Consumer<ResponseModel> onSuccess, Context context) {
        ApiClient.getClientOracle().create(ApiInterface.class)
                .getInstructorDataForRenewal(PrefManager.getUserId(context), getAvailable_status())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(onSuccess,
                        throwable -> Toast.makeText(context, context.getText(R.string.error), Toast.LENGTH_SHORT).show());

    }

    @SuppressLint("CheckResult")
    public void postContractCreation(Consumer<ResponseWithPayLoadModel> onSuccess, Context context,
                                     int is_exceptional_promotion, ContractCreationBody contractCreationBody) {
        ApiClient.getClientOracle().create(ApiInterface.class)
                .postContractCreation(PrefManager.getUserId(context), getAvailable_status(),
                        is_exceptional_promotion, contractCreationBody)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(onSuccess,
                        throwable -> Toast.makeText(context, context.getText(R.string.error), Toast.LENGTH_SHORT).show());

    }
}
