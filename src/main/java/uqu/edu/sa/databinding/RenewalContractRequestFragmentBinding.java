/*
 * Holds typed handles to the views of the renewal_contract_request_fragment layout, including a
 * nested EmptyLayoutBinding. It also holds three bindable variables: a
 * RenewalContractRequestViewModel, an InstructorData object and a RenewalAvailabilityModel status.
 * The views are fixed once in the constructor. The variables are read through getters and written
 * only through abstract setters left to a subclass. Static inflate and bind helpers build an
 * instance from a LayoutInflater or an existing view. The overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent() on to the component-taking overloads.
 */
package uqu.edu.sa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uqu.edu.sa.R;
import uqu.edu.sa.features.renewalOfContracts.mvvm.models.InstructorData;
import uqu.edu.sa.features.renewalOfContracts.mvvm.models.RenewalAvailabilityModel;
import uqu.edu.sa.features.renewalOfContracts.mvvm.viewModels.RenewalContractRequestViewModel;

public abstract class RenewalContractRequestFragmentBinding extends ViewDataBinding {


    @NonNull
    public final CardView card;
    /**
     * This is a binding object for an included layout, not a plain view, so its own views are
     * reached through its fields.
     */
    @NonNull
    public final EmptyLayoutBinding emptyLayout;
    @NonNull
    public final CheckBox exceptionalPromoEligibleCB;
    @NonNull
    public final ProgressBar loadingPB;
    @NonNull
    public final LinearLayout renewalBtnsLay;
    @NonNull
    public final Button renewalRequestBtn;
    @NonNull
    public final LinearLayout renewalRequestLay;
    @NonNull
    public final TextView textDegreeTV;
    @NonNull
    public final TextView textEmployerTV;
    @NonNull
    public final TextView textIdTV;
    @NonNull
    public final TextView textMailTV;
    @NonNull
    public final TextView textNameTV;
    @NonNull
    public final TextView textSexTV;
    @NonNull
    public final TextView tvRenewalContractTitle;
    /**
     * The three variables are independent, and each may be null until its setter is called. Every
     * getter simply returns the stored reference.
     */
    @Bindable
    protected RenewalContractRequestViewModel mVM;
    @Bindable
    protected InstructorData mDataObj;
    @Bindable
    protected RenewalAvailabilityModel mStatus;

    protected RenewalContractRequestFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CardView card
            , EmptyLayoutBinding emptyLayout
            , CheckBox exceptionalPromoEligibleCB
            , ProgressBar loadingPB
            , LinearLayout renewalBtnsLay
            , Button renewalRequestBtn
            , LinearLayout renewalRequestLay
            , TextView textDegreeTV
            , TextView textEmployerTV
            , TextView textIdTV
            , TextView textMailTV
            , TextView textNameTV
            , TextView textSexTV
            , TextView tvRenewalContractTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        this.emptyLayout = emptyLayout;
        // The included binding is linked to this one as its container; this must follow the field
        // assignment, since the call is given that field.
        setContainedBinding(this.emptyLayout);
        this.exceptionalPromoEligibleCB = exceptionalPromoEligibleCB;
        this.loadingPB = loadingPB;
        this.renewalBtnsLay = renewalBtnsLay;
        this.renewalRequestBtn = renewalRequestBtn;
        this.renewalRequestLay = renewalRequestLay;
        this.textDegreeTV = textDegreeTV;
        this.textEmployerTV = textEmployerTV;
        this.textIdTV = textIdTV;
        this.textMailTV = textMailTV;
        this.textNameTV = textNameTV;
        this.textSexTV = textSexTV;
        this.tvRenewalContractTitle = tvRenewalContractTitle;
    }

    @Nullable
    public RenewalContractRequestViewModel getVM() {
        return mVM;
    }

    @Nullable
    public InstructorData getDataObj() {
        return mDataObj;
    }

    @Nullable
    public RenewalAvailabilityModel getStatus() {
        return mStatus;
    }

    /**
     * The three setters are abstract, so what a change refreshes on screen is decided by the
     * implementing subclass.
     */
    public abstract void setVM(@Nullable RenewalContractRequestViewModel vm);

    public abstract void setDataObj(@Nullable InstructorData dataObj);

    public abstract void setStatus(@Nullable RenewalAvailabilityModel status);

    @NonNull
    public static RenewalContractRequestFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RenewalContractRequestFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, Object obj) {
        // The layout id fixes which XML tree is inflated; root and attachToRoot keep their
        // LayoutInflater meaning.
        return ViewDataBinding.inflateInternal(inflater, R.layout.renewal_contract_request_fragment, root, attachToRoot, obj);
    }

    @NonNull
    public static RenewalContractRequestFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RenewalContractRequestFragmentBinding inflate(@NonNull LayoutInflater inflater, Object obj) {
        // A null root with false yields a detached tree without parent layout params.
        return ViewDataBinding.inflateInternal(inflater, R.layout.renewal_contract_request_fragment, null, false, obj);
    }

    public static RenewalContractRequestFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RenewalContractRequestFragmentBinding bind(@NonNull View view, Object obj) {
        // The cast assumes the view tree comes from renewal_contract_request_fragment, the layout
        // id passed to bind.
        return (RenewalContractRequestFragmentBinding) bind(obj, view, R.layout.renewal_contract_request_fragment);
    }
}
