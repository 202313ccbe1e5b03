/*
 * Holds the views of the renewal follow-up layout and two bindable values: the instructor data and
 * the view model. A concrete subclass supplies the setters for those values. The static inflate
 * methods build the layout from R.layout.fragment_renewal_follow, and bind wraps a view already
 * inflated from it. Both go through the data binding library, which creates the concrete subclass.
 * The constructor receives every view already looked up, stores each one once in a final field,
 * and registers the included empty layout as a child binding.
 */
package uqu.edu.sa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import uqu.edu.sa.R;
import uqu.edu.sa.features.renewalOfContracts.mvvm.models.InstructorData;
import uqu.edu.sa.features.renewalOfContracts.mvvm.viewModels.RenewalFollowActivityViewModel;

/**
 * Base type for the renewal follow-up screen: the salary offer list, the status steps, the
 * accept/reject buttons and the included empty-state layout, with the view model and the
 * instructor data as bindable values.
 */
public abstract class FragmentRenewalFollowBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout btnLay;
    @NonNull
    public final CardView card;
    @NonNull
    public final CardView cardSteps;
    /**
     * The included layout is held as its own binding, not as a plain view, so it keeps its own
     * variables and its own dirty state.
     */
    @NonNull
    public final EmptyLayoutBinding emptyLayout;
    @NonNull
    public final ProgressBar loadingimage;
    @NonNull
    public final Button renewalRequestBtn;
    @NonNull
    public final RecyclerView salaryDataRV;
    @NonNull
    public final RecyclerView statusRV;
    @NonNull
    public final TextView tvRenewalContractTitle;
    @NonNull
    public final TextView tvRequestStatus;
    /**
     * Only the concrete setDataObj assigns this field, and getDataObj just reads it back, so it
     * stays null until that setter runs.
     */
    @Bindable
    protected InstructorData mDataObj;
    @Bindable
    protected RenewalFollowActivityViewModel mVM;

    protected FragmentRenewalFollowBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout btnLay
            , CardView card
            , CardView cardSteps
            , EmptyLayoutBinding emptyLayout
            , ProgressBar loadingimage
            , Button renewalRequestBtn
            , RecyclerView salaryDataRV
            , RecyclerView statusRV
            , TextView tvRenewalContractTitle
            , TextView tvRequestStatus
    ) {
        // _localFieldCount tells the base class how many observable slots to reserve for this
        // layout.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLay = btnLay;
        this.card = card;
        this.cardSteps = cardSteps;
        this.emptyLayout = emptyLayout;
        // Marks the empty layout as contained in this binding, so a rebind the child requests is
        // routed through this parent. This must run after the field is assigned, because it reads
        // the stored reference.
        setContainedBinding(this.emptyLayout);
        this.loadingimage = loadingimage;
        this.renewalRequestBtn = renewalRequestBtn;
        this.salaryDataRV = salaryDataRV;
        this.statusRV = statusRV;
        this.tvRenewalContractTitle = tvRenewalContractTitle;
        this.tvRequestStatus = tvRequestStatus;
    }

    public abstract void setDataObj(@Nullable InstructorData DataObj);

    @Nullable
    public InstructorData getDataObj() {
        return mDataObj;
    }

    public abstract void setVM(@Nullable RenewalFollowActivityViewModel VM);

    @Nullable
    public RenewalFollowActivityViewModel getVM() {
        return mVM;
    }

    /**
     * Uses the library's default binding component. With attachToRoot true the new root is added
     * to root; otherwise root only supplies layout parameters.
     */
    @NonNull
    public static FragmentRenewalFollowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentRenewalFollowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentRenewalFollowBinding>inflateInternal(inflater, R.layout.fragment_renewal_follow, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the returned root to a
     * container itself.
     */
    @NonNull
    public static FragmentRenewalFollowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentRenewalFollowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentRenewalFollowBinding>inflateInternal(inflater, R.layout.fragment_renewal_follow, null, false, component);
    }

    /**
     * The view must be the root of a fragment_renewal_follow layout, because the overload below
     * casts the library's result to this type.
     */
    public static FragmentRenewalFollowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentRenewalFollowBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentRenewalFollowBinding) bind(component, view, R.layout.fragment_renewal_follow);
    }
}
