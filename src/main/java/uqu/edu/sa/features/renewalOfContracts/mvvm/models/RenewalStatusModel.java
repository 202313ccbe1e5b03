/*
 * Holds a contract renewal status record, namely action code, action date, action text and
 * position in two languages, and year code, and issues the status lookup and confirmation API
 * calls for the signed-in user. Both calls send the user id from PrefManager and the stored
 * year_code, run on the io scheduler and deliver to the caller's Consumer on the main thread, and
 * failures show only a short error toast. year_code defaults to 0, so it must be set before either
 * call. Every getter except getAction_date sends a change notice on read.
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

public class RenewalStatusModel extends BaseObservable implements Serializable {

    private int action_code;
    /**
     * Starts empty, so getAction_date returns an empty string rather than null until set; a null
     * set later is returned as null.
     */
    private String action_date="";
    private String action_e;
    private String action;
    private String postion;
    private String postion_e;
    private int year_code;

    /**
     * Keeps only the first nine characters, the DD-MON-YY date; a shorter value, such as the empty
     * default, is returned whole.
     */
    public String getAction_date() {
        // For example, a 19-character value keeps characters 0 to 8, while a value of 9 or fewer
        // characters is returned unchanged.
        if (action_date!=null && action_date.length() > 9)
        return action_date.substring(0,9);
        else return action_date;
    }

    @Bindable
    public void setAction_date(String action_date) {
        this.action_date = action_date;
    }

    public String getPostion_e() {
        notifyPropertyChanged(38);
        return postion_e;
    }

    @Bindable
    public void setPostion_e(String postion_e) {
        this.postion_e = postion_e;
    }

    public String getAction_e() {
        notifyPropertyChanged(4);
        return action_e;
    }

    @Bindable
    public void setAction_e(String action_e) {
        this.action_e = action_e;
    }

    public int getAction_code() {
        notifyPropertyChanged(2);
        return action_code;
    }

    @Bindable
    public void setAction_code(int action_code) {
        this.action_code = action_code;
    }

    public String getPostion() {
        notifyPropertyChanged(37);

        return postion;
    }

    @Bindable
    public void setPostion(String postion) {
        this.postion = postion;
    }

    public String getAction() {
        notifyPropertyChanged(1);

        return action;
    }

    @Bindable
    public void setAction(String action) {
        this.action = action;
    }

    public int getYear_code() {
        // getRenewStatus and postContractConfirmation both read year_code through this getter, so
        // each call also fires its change notice.
        notifyPropertyChanged(55);

        return year_code;
    }

    @Bindable
    public void setYear_code(int year_code) {
        this.year_code = year_code;
    }

    @SuppressLint("CheckResult")
    public void getRenewStatus(Consumer<ResponseModel> onSuccess, Context context) {
        ApiClient.getClientOracle().create(ApiInterface.class)
                .getRenewStatus(PrefManager.getUserId(context), getYear_code())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(onSuccess,
                        throwable -> Toast.makeText(context, context.getText(R.string.error), Toast.LENGTH_SHORT).show());
    }

    /**
     * Has no CheckResult suppression, unlike the other calls, but uses the same fire-and-forget
     * subscription. A failure shows a short error toast.
     */
    public void postContractConfirmation(Consumer<ResponseWithPayLoadModel> onSuccess, Context context, int status) {
        ApiClient.getClientOracle().create(ApiInterface.class)
                .postContractConfirmation(PrefManager.getUserId(context) , getYear_code() , status)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(onSuccess,
                        throwable -> Toast.makeText(context, context.getText(R.string.error), Toast.LENGTH_SHORT).show());
    }
}
