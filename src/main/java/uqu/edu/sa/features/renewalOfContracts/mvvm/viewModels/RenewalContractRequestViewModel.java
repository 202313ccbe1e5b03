/*
 * Drives the contract-renewal request screen. Building the view model immediately asks the server
 * whether renewal is open. Depending on the reply, it shows an alert that returns home, shows an
 * "already sent not-renew" message, or loads instructor data into the form. It may also jump to
 * the follow-up screen. Both buttons end in sendContractCreation using the one shared
 * contractCreationBody: accept sends decision 1, and the not-renew path first collects a reason in
 * a dialog and then sends decision 0. After the first reply, renewalAvailabilityModel holds the
 * parsed status as well as serving as the API client for later calls.
 */
package uqu.edu.sa.features.renewalOfContracts.mvvm.viewModels;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.basgeekball.awesomevalidation.AwesomeValidation;
import com.basgeekball.awesomevalidation.ValidationStyle;
import com.google.gson.GsonBuilder;

import uqu.edu.sa.R;
import uqu.edu.sa.activities.MainActivity;
import uqu.edu.sa.databinding.RenewalContractRequestFragmentBinding;
import uqu.edu.sa.features.renewalOfContracts.mvvm.models.ContractCreationBody;
import uqu.edu.sa.features.renewalOfContracts.mvvm.models.InstructorData;
import uqu.edu.sa.features.renewalOfContracts.mvvm.models.RenewalAvailabilityModel;
import uqu.edu.sa.features.renewalOfContracts.mvvm.views.fragments.RenewalContractRequestFragment;
import uqu.edu.sa.features.renewalOfContracts.mvvm.views.fragments.RenewalFollowFragment;
import uqu.edu.sa.fragment.HomeFragment;

@SuppressWarnings({"FieldCanBeLocal", "unused"})
public class RenewalContractRequestViewModel {
    private static final String TAG = "RenewalContractVM";
    private MainActivity mActivity;
    private RenewalContractRequestFragmentBinding mBinding;
    private RenewalAvailabilityModel renewalAvailabilityModel;
    private InstructorData instructorDataModel;
    private ContractCreationBody contractCreationBody;
    RenewalContractRequestFragment fragment;

    // Stays false until checkAvailability gets a successful reply. It is then forwarded to the
    // follow-up fragment on either navigation path.
    private boolean isAcceptOfferBtnVisible = false;

    // The availability request starts inside the constructor, so the binding must already be ready
    // to show the spinner and results.
    public RenewalContractRequestViewModel(MainActivity mActivity, RenewalContractRequestFragmentBinding mBinding, RenewalContractRequestFragment fragment) {
        this.mActivity = mActivity;
        this.mBinding = mBinding;
        this.fragment = fragment;

        mActivity.getSupportActionBar().setTitle(R.string.renewal_contracts);

        renewalAvailabilityModel = new RenewalAvailabilityModel();
        instructorDataModel = new InstructorData();
        contractCreationBody = new ContractCreationBody();

        checkAvailability();
    }

    // The checkbox state is copied into the shared body as 1 or 0 right before sending, so the
    // value reflects the box at click time.
    public void onRenewalRequestClicked(View view) {
        if (mBinding.exceptionalPromoEligibleCB.isChecked()) {
            contractCreationBody.setIs_exceptional_promo(1);
        } else {
            contractCreationBody.setIs_exceptional_promo(0);
        }
        sendContractCreation(1);
    }

    // Nothing is sent here. The dialog's send button makes the request, and only after its reason
    // passes validation.
    public void onNotRenewalRequestClicked(View view) {
        showNotRenewalReasonDialog();
    }

    /******************** Checking is renewal available ********************/
    private void checkAvailability() {
        mBinding.loadingPB.setVisibility(View.VISIBLE);
        // On success, the first element of the data list is turned back into JSON text and parsed
        // into a new RenewalAvailabilityModel. That new object replaces the instance used for the
        // later getInstructorData and postContractCreation calls.
        renewalAvailabilityModel.getCheckAvailability(response -> {
            mBinding.loadingPB.setVisibility(View.GONE);
            try {
                if (response.getStatus().equals("success")) {
                    // An empty data list or a parse error throws here and lands in the catch,
                    // which shows the generic API error text.
                    String mResponse = response.getData().get(0).toString();
                    renewalAvailabilityModel = new GsonBuilder().setPrettyPrinting().create().fromJson(mResponse, RenewalAvailabilityModel.class);
                    mBinding.setStatus(renewalAvailabilityModel);
                    // An available_status of 0 means renewal is closed. The alert's only button
                    // sends the user home.
                    if (renewalAvailabilityModel.getAvailable_status() == 0) {
                        showNotAvailableAlert();
                    } else {
                        // An is_not_renew_count of 1 means a not-renew request already exists, so
                        // the form stays hidden and only the message is shown. Any other value
                        // loads the instructor data.
                        if (renewalAvailabilityModel.getIs_not_renew_count() == 1) {
                            mBinding.renewalRequestLay.setVisibility(View.GONE);
                            mBinding.emptyLayout.tvNoData.setVisibility(View.VISIBLE);
                            mBinding.emptyLayout.tvNoData.setTextSize(15);
                            mBinding.emptyLayout.tvNoData.setText(R.string.already_not_renewal_sent);
                        } else {
                            getInstructorData();
                        }
                    }

                    // Example: approved_by_dean 1, confirm_status 0 and is_not_renew_count 0 give
                    // true. Changing any one of them, such as confirm_status 1, gives false.
                    isAcceptOfferBtnVisible = renewalAvailabilityModel.getApproved_by_dean() == 1 && renewalAvailabilityModel.getConfirm_status() == 0 &&
                            renewalAvailabilityModel.getIs_not_renew_count() == 0;

                    // This check runs after the branches above and apart from them. The same reply
                    // can therefore both start an alert or the instructor-data request and replace
                    // the screen with the follow-up fragment.
                    if (renewalAvailabilityModel.getIs_renew_count() == 1 || renewalAvailabilityModel.getConfirm_status() == 1) {
                        navigateToRenewalFollowFragment(renewalAvailabilityModel.getAvailable_status(), isAcceptOfferBtnVisible);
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

    /******************** Get Instructor Data ********************/
    private void getInstructorData() {
        mBinding.loadingPB.setVisibility(View.VISIBLE);
        renewalAvailabilityModel.getInstractureDataForRenewal(response -> {
            mBinding.loadingPB.setVisibility(View.GONE);
            try {
                if (response.getStatus().equals("success")) {
                    // The request form only becomes visible once the instructor data call reports
                    // success.
                    String mResponse = response.getData().get(0).toString();
                    mBinding.renewalRequestLay.setVisibility(View.VISIBLE);
                    instructorDataModel = new GsonBuilder().setPrettyPrinting().create().fromJson(mResponse, InstructorData.class);
                    mBinding.setDataObj(instructorDataModel);
                } else {
                    // On a non-success status the server's own message is toasted and the form
                    // stays hidden.
                    Toast.makeText(mActivity, response.getMessage(), Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                mBinding.emptyLayout.tvNoData.setVisibility(View.VISIBLE);
                mBinding.emptyLayout.tvNoData.setText(R.string.apiError);
            }
        }, mActivity);
    }

    /******************** Send / Create Contract ********************/
    private void sendContractCreation(int decision) {
        // The decision is forwarded with the shared body: 1 for accept, 0 for not-renew. For 0 the
        // body also carries the refuse reason set by the dialog.
        mBinding.loadingPB.setVisibility(View.VISIBLE);
        renewalAvailabilityModel.postContractCreation(response -> {
            mBinding.loadingPB.setVisibility(View.GONE);
            try {
                // Success is read from the first payload entry. An empty payload throws and falls
                // into the catch, giving the same error toast as a non-success status.
                if (response.getPayload().get(0).getStatus().equals("success")) {

                    if (decision == 1 /*Accept*/) {
                        navigateToRenewalFollowFragment(renewalAvailabilityModel.getAvailable_status(), isAcceptOfferBtnVisible);
                    } else  /*Not Renew*/{
                        Toast.makeText(mActivity, mActivity.getResources().getString(R.string.request_sent_successfully), Toast.LENGTH_SHORT).show();
                        navigateToHomeFragment();
                    }
                } else {
                    Toast.makeText(mActivity, mActivity.getResources().getString(R.string.error_occurred), Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                Toast.makeText(mActivity, mActivity.getResources().getString(R.string.error_occurred), Toast.LENGTH_SHORT).show();
            }
        }, mActivity, decision, contractCreationBody);

    }


    private void showNotAvailableAlert() {
        new AlertDialog.Builder(mActivity)
                .setMessage(R.string.not_available_renewal_msg)
                .setPositiveButton(R.string.done, (dialog, which) -> {
                    dialog.dismiss();
                    navigateToHomeFragment();
                }).show();
    }

    // replace swaps out whatever fragment is in main_content. addToBackStack lets Back return to
    // the replaced screen.
    private void navigateToHomeFragment() {
        HomeFragment fragment_home = new HomeFragment();
        FragmentManager fm = mActivity.getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.main_content, fragment_home).addToBackStack(null).commit();
    }


    // The available status and the button flag are passed as the new fragment's arguments. The
    // follow-up screen gets no other data from here.
    private void navigateToRenewalFollowFragment(int Available_status, boolean isAcceptOfferBtnVisible) {
        RenewalFollowFragment fragment_follow = RenewalFollowFragment.newInstance(Available_status, isAcceptOfferBtnVisible);
        FragmentManager fm = mActivity.getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.main_content, fragment_follow).addToBackStack(null).commit();
    }

    /******************** Reason Dialog ********************/
    private void showNotRenewalReasonDialog() {
        // The dialog is not cancelable, so it closes only through its cancel button or after a
        // valid send.
        Dialog dialog = new Dialog(mActivity, R.style.Theme_Dialog_Alert);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.renewal_reason_dialog);
        EditText NotRenewalReasonET = dialog.findViewById(R.id.notRenewalReasonET);
        Button renewRequestReasonCancelBtn = dialog.findViewById(R.id.renewRequestReasonCancelBtn);
        Button renewRequestReasonSendBtn = dialog.findViewById(R.id.renewRequestReasonSendBtn);
        renewRequestReasonCancelBtn.setOnClickListener(v -> dialog.dismiss());
        renewRequestReasonSendBtn.setOnClickListener(v -> {
            // Only on valid input is the trimmed reason stored, the promo flag copied and decision
            // 0 sent. The dialog closes right away, without waiting for the server reply.
            if (setValidation(NotRenewalReasonET)) {
                contractCreationBody.setRefuse_reason(NotRenewalReasonET.getText().toString().trim());
                if (mBinding.exceptionalPromoEligibleCB.isChecked()) {
                    contractCreationBody.setIs_exceptional_promo(1);
                } else {
                    contractCreationBody.setIs_exceptional_promo(0);
                }
                sendContractCreation(0);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    // A new validator is built on each call, with errors shown under the field. Empty or
    // all-whitespace text can't match, because the pattern needs at least one non-whitespace
    // character.
    private boolean setValidation(EditText editText) {
        AwesomeValidation awesomeValidation = new AwesomeValidation(ValidationStyle.UNDERLABEL);
        awesomeValidation.setContext(mActivity);
        awesomeValidation.addValidation(editText, "(?m)^\\s*\\S+[\\s\\S]*$", mActivity.getString(R.string.valid_message));
        return awesomeValidation.validate();
    }
}
