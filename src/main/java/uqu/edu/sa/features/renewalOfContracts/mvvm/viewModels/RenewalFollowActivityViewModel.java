/*
 * Backs the renewal follow-up screen for one year code. The constructor loads salary data first.
 * Only when that returns a non-empty list does it load the renewal status list, and each list
 * fills its own RecyclerView. The accept and decline buttons post a confirmation with decision 1
 * or 2. On success the buttons are hidden and the status list is reloaded. The offer-button
 * visibility passed in is exposed to the layout through a @Bindable getter.
 */
package uqu.edu.sa.features.renewalOfContracts.mvvm.viewModels;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.recyclerview.widget.DefaultItemAnimator;

import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import uqu.edu.sa.R;
import uqu.edu.sa.databinding.FragmentRenewalFollowBinding;
import uqu.edu.sa.features.renewalOfContracts.mvvm.models.RenewalStatusModel;
import uqu.edu.sa.features.renewalOfContracts.mvvm.models.SalaryData;
import uqu.edu.sa.features.renewalOfContracts.mvvm.views.adapters.ContractStatusAdapter;
import uqu.edu.sa.features.renewalOfContracts.mvvm.views.adapters.SalaryDataAdapter;

@SuppressWarnings({"FieldCanBeLocal", "unused"})
public class RenewalFollowActivityViewModel extends BaseObservable {
    private static final String TAG = "RenewalRequestVM";
    FragmentRenewalFollowBinding mBinding;
    private ContractStatusAdapter mAdapter;
    private List<RenewalStatusModel> renewalStatusModelList = new ArrayList<>();
    private RenewalStatusModel renewalStatusModel;
    private int yearCode;
    private Activity mActivity;

    private List<SalaryData> salaryDataList;
    private SalaryDataAdapter salaryDataAdapter;

    // Set only in the constructor and never changed afterwards, so the binding reads it once
    // through getIsAcceptOfferBtnVisible.
    private boolean isAcceptOfferBtnVisible = false;

    // The salary request starts inside the constructor, so the binding's views must already exist.
    public RenewalFollowActivityViewModel(Activity mActivity, FragmentRenewalFollowBinding mBinding, int yearCode, boolean isAcceptOfferBtnVisible) {
        this.mActivity = mActivity;
        this.mBinding = mBinding;
        this.yearCode = yearCode;
        this.isAcceptOfferBtnVisible = isAcceptOfferBtnVisible;
        renewalStatusModel = new RenewalStatusModel();
        getSalaryData();
    }

    @Bindable
    public boolean getIsAcceptOfferBtnVisible() {
        return isAcceptOfferBtnVisible;
    }

    // Sends decision 1 directly, with no confirmation step.
    public void onRenewalRequestClicked(View view) {
        postContractConfirmation(1);
    }

    // Sends decision 2 directly, with no reason dialog.
    public void onNotRenewalRequestClicked(View view) {
        postContractConfirmation(2);
    }

    /******************** Renewal Status ********************/
    private void setStatusAdapter() {
        // A new adapter is built on every successful status load, including the reload after a
        // confirmation. This replaces the old list rather than notifying it.
        mBinding.statusRV.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new ContractStatusAdapter(mActivity, renewalStatusModelList);
        mBinding.statusRV.setAdapter(mAdapter);
    }

    /******************** Renewal Salary Data ********************/
    private void setSalaryDataAdapter() {
        mBinding.salaryDataRV.setItemAnimator(new DefaultItemAnimator());
        // The first successful salary load creates the adapter and attaches it to the salary list.
        if (salaryDataAdapter == null) {
            salaryDataAdapter = new SalaryDataAdapter(salaryDataList);
            mBinding.salaryDataRV.setAdapter(salaryDataAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    private void getSalaryData() {
        SalaryData salaryData = new SalaryData();
        // The spinner is shown and the empty state and retry button are hidden before the request,
        // so a stale error message does not stay on screen.
        mBinding.loadingimage.setVisibility(View.VISIBLE);
        mBinding.emptyLayout.tvNoData.setVisibility(View.GONE);
        mBinding.emptyLayout.tryagainbtn.setVisibility(View.GONE);
        salaryData.getSalaryData(response -> {
            mBinding.loadingimage.setVisibility(View.GONE);
            try {
                if (response.getStatus().equals("success")) {
                    // A successful reply with no items is shown as an API error, and the status
                    // request is never started.
                    int dataCount = response.getData().size();
                    if (dataCount > 0) {
                        // The whole data array is turned back into JSON text and parsed with a
                        // TypeToken into a list of SalaryData.
                        String mResponse = response.getData().toString();
                        salaryDataList = new GsonBuilder().setPrettyPrinting().create().fromJson(mResponse, new TypeToken<List<SalaryData>>() {
                        }.getType());
                        setSalaryDataAdapter();
                        // The status load is chained here, so the status list appears only after
                        // the salary data has loaded.
                        getRenewStatus();
                    } else {
                        mBinding.emptyLayout.tvNoData.setVisibility(View.VISIBLE);
                        mBinding.emptyLayout.tvNoData.setText(R.string.apiError);
                    }
                } else {
                    mBinding.emptyLayout.tvNoData.setVisibility(View.VISIBLE);
                    mBinding.emptyLayout.tvNoData.setText(R.string.apiError);
                }
            } catch (Exception e) {
                mBinding.emptyLayout.tvNoData.setVisibility(View.VISIBLE);
                mBinding.emptyLayout.tvNoData.setText(R.string.apiError);
            }
        }, mActivity, yearCode);
    }

    /******************** Renewal Status ********************/
    private void getRenewStatus() {
        // The year code is put on the model before the call, since the call itself receives only
        // the callback and the activity.
        renewalStatusModel.setYear_code(yearCode);
        mBinding.loadingimage.setVisibility(View.VISIBLE);
        mBinding.emptyLayout.tvNoData.setVisibility(View.GONE);
        mBinding.emptyLayout.tryagainbtn.setVisibility(View.GONE);
        // The same success, empty and error handling as the salary load applies here. Any failure
        // shows the API error text instead of the list.
        renewalStatusModel.getRenewStatus(response -> {
            mBinding.loadingimage.setVisibility(View.GONE);
            try {
                if (response.getStatus().equals("success")) {
                    int dataCount = response.getData().size();
                    if (dataCount > 0) {
                        String mResponse = response.getData().toString();
                        renewalStatusModelList = new GsonBuilder().setPrettyPrinting().create().fromJson(mResponse, new TypeToken<List<RenewalStatusModel>>() {
                        }.getType());
                        setStatusAdapter();
                    } else {
                        mBinding.emptyLayout.tvNoData.setVisibility(View.VISIBLE);
                        mBinding.emptyLayout.tvNoData.setText(R.string.apiError);
                    }
                } else {
                    mBinding.emptyLayout.tvNoData.setVisibility(View.VISIBLE);
                    mBinding.emptyLayout.tvNoData.setText(R.string.apiError);
                }
            } catch (Exception e) {
                mBinding.emptyLayout.tvNoData.setVisibility(View.VISIBLE);
                mBinding.emptyLayout.tvNoData.setText(R.string.apiError);
            }
        }, mActivity);
    }

    /******************** Post Contract Confirmation ********************/
    private void postContractConfirmation(int decision) {
        // No spinner is shown for this request. The result arrives only through the callback as a
        // toast.
        renewalStatusModel.postContractConfirmation(response -> {
            try {
                // Success is read from the first payload entry. An empty payload throws, is logged
                // and gives the error toast.
                if (response.getPayload().get(0).getStatus().equals("success")) {
                    Toast.makeText(mActivity, mActivity.getResources().getString(R.string.request_sent_successfully), Toast.LENGTH_SHORT).show();
                    // Hiding the button layout keeps the decision from being sent again from this
                    // screen. The status reload then shows the updated state.
                    mBinding.btnLay.setVisibility(View.GONE);
                    getRenewStatus();
                } else {
                    Toast.makeText(mActivity, mActivity.getResources().getString(R.string.error), Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                Log.e(TAG, "message:" + e.getMessage());
                Toast.makeText(mActivity, mActivity.getResources().getString(R.string.error), Toast.LENGTH_SHORT).show();
            }
        }, mActivity, decision);
    }
}
