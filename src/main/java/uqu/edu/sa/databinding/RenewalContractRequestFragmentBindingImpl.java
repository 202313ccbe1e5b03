/*
 * Binds the renewal-contract request screen. It fills six text views from an InstructorData, shows
 * or hides the promotion checkbox and the renewal button row from a RenewalAvailabilityModel, and
 * sends the two button clicks to the view model. Setters and observed-field callbacks only set
 * bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits and
 * updates only the views whose inputs changed. Bit 0x1 is status, 0x2 dataObj, 0x4 the included
 * empty layout, 0x8 VM and 0x10 a full refresh; the included empty_layout binding is invalidated,
 * given the lifecycle owner and executed together with this one.
 */
package uqu.edu.sa.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import uqu.edu.sa.R;
import uqu.edu.sa.features.renewalOfContracts.mvvm.viewModels.RenewalContractRequestViewModel;

public class RenewalContractRequestFragmentBindingImpl extends RenewalContractRequestFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Under the root in slot 0, slot 11 is an included empty_layout, so mapBindings stores its
        // child binding there instead of a plain view; the array has 22 slots, indices 0 to 21.
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(0, 
            new String[] {"empty_layout"},
            new int[] {11},
            new int[] {R.layout.empty_layout});
        // Views found by id take slots 12 to 21; they are passed to the superclass but no
        // expression in executeBindings writes to them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.renewal_request_lay, 12);
        sViewsWithIds.put(R.id.tv_renewal_contract_title, 13);
        sViewsWithIds.put(R.id.card, 14);
        sViewsWithIds.put(R.id.textNameTV, 15);
        sViewsWithIds.put(R.id.textMailTV, 16);
        sViewsWithIds.put(R.id.textIdTV, 17);
        sViewsWithIds.put(R.id.textDegreeTV, 18);
        sViewsWithIds.put(R.id.textEmployerTV, 19);
        sViewsWithIds.put(R.id.textSexTV, 20);
        sViewsWithIds.put(R.id.loadingPB, 21);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final uqu.edu.sa.databinding.EmptyLayoutBinding mboundView11;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.Button notRenewalBtn;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    // variables
    private OnClickListenerImpl mVMOnNotRenewalRequestClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mVMOnRenewalRequestClickedAndroidViewViewOnClickListener;
    /**
     * Any nonzero value means a rebind is pending; the constructor's invalidateAll narrows the
     * initial all-ones value to 0x10.
     */
    private long mDirtyFlags = -1L;

    public RenewalContractRequestFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root once and returns the 22-slot array that the private
        // constructor casts into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private RenewalContractRequestFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields: status (0), dataObj (1) and the included
        // binding (2), matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.cardview.widget.CardView) bindings[14]
            , null
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.ProgressBar) bindings[21]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.Button) bindings[9]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[13]
            );
        // Each mapped view's tag is reset to null, because the binding now holds a direct
        // reference to it.
        this.exceptionalPromoEligibleCB.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (uqu.edu.sa.databinding.EmptyLayoutBinding) bindings[11];
        // Makes this binding the container of the include, so a rebind requested by the include
        // runs through this binding.
        setContainedBinding(this.mboundView11);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.notRenewalBtn = (android.widget.Button) bindings[10];
        this.notRenewalBtn.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.renewalBtnsLay.setTag(null);
        this.renewalRequestBtn.setTag(null);
        setRootTag(root);
        // Queues the first full bind; views get their values only when executeBindings later runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops the single bits, since 0x10 alone passes
                // every mask in executeBindings.
                mDirtyFlags = 0x10L;
        }
        // The include keeps its own dirty flags, so it must be invalidated separately.
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending only in the include still counts, so a caller waiting on this method also
        // waits for the include.
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // variable ids are the generated BR values: 48 status, 17 dataObj, 53 VM
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown id changes nothing and returns false; a value of the wrong type for a known
        // id throws ClassCastException at the cast.
        boolean variableSet = true;
        if (48 == variableId) {
            setStatus((uqu.edu.sa.features.renewalOfContracts.mvvm.models.RenewalAvailabilityModel) variable);
        }
        else if (17 == variableId) {
            setDataObj((uqu.edu.sa.features.renewalOfContracts.mvvm.models.InstructorData) variable);
        }
        else if (53 == variableId) {
            setVM((RenewalContractRequestViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStatus(@Nullable uqu.edu.sa.features.renewalOfContracts.mvvm.models.RenewalAvailabilityModel Status) {
        // Moves the change observer from the old status to the new one, so later whole-object
        // changes reach onChangeStatus and mark bit 0x1.
        updateRegistration(0, Status);
        this.mStatus = Status;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    @Override
    public void setDataObj(@Nullable uqu.edu.sa.features.renewalOfContracts.mvvm.models.InstructorData DataObj) {
        updateRegistration(1, DataObj);
        this.mDataObj = DataObj;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setVM(@Nullable RenewalContractRequestViewModel VM) {
        // There is no updateRegistration here, so only replacing the view model, not a change
        // inside it, rebinds the click listeners.
        this.mVM = VM;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The include gets the same lifecycle owner so it observes on the same lifecycle as this
        // binding.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration or to setContainedBinding; any
        // other slot is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeStatus((uqu.edu.sa.features.renewalOfContracts.mvvm.models.RenewalAvailabilityModel) object, fieldId);
            case 1 :
                return onChangeDataObj((uqu.edu.sa.features.renewalOfContracts.mvvm.models.InstructorData) object, fieldId);
            case 2 :
                return onChangeMboundView11((uqu.edu.sa.databinding.EmptyLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStatus(uqu.edu.sa.features.renewalOfContracts.mvvm.models.RenewalAvailabilityModel Status, int fieldId) {
        // Only fieldId 0, the whole-object change id, marks status dirty; a notification for a
        // single property returns false and leaves the views unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataObj(uqu.edu.sa.features.renewalOfContracts.mvvm.models.InstructorData DataObj, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMboundView11(uqu.edu.sa.databinding.EmptyLayoutBinding MboundView11, int fieldId) {
        // A whole-object change in the include sets bit 0x4; the include's own views are updated
        // by executeBindingsOn at the end of executeBindings.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the lock means a setter running during binding sets fresh
        // bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        uqu.edu.sa.features.renewalOfContracts.mvvm.models.RenewalAvailabilityModel status = mStatus;
        uqu.edu.sa.features.renewalOfContracts.mvvm.models.InstructorData dataObj = mDataObj;
        java.lang.String dataObjGenderDescE = null;
        java.lang.String dataObjEmail = null;
        java.lang.String dataObjDeptParentName = null;
        java.lang.String dataObjEmployeeId = null;
        java.lang.String dataObjEmployeeNameE = null;
        java.lang.String dataObjScientificRankDescE = null;
        OnClickListenerImpl vMOnNotRenewalRequestClickedAndroidViewViewOnClickListener = null;
        RenewalContractRequestViewModel vM = mVM;
        OnClickListenerImpl1 vMOnRenewalRequestClickedAndroidViewViewOnClickListener = null;
        boolean statusIsExceptionalPromoEligibleEquals0 = false;
        int statusIsExceptionalPromoEligible = 0;
        int statusIsExceptionalPromoEligibleEquals0ViewGoneViewVISIBLE = 0;
        int statusRequestCount = 0;
        boolean statusRequestCountEquals0 = false;
        int statusRequestCountEquals0ViewVISIBLEViewGONE = 0;

        // Mask 0x11 runs this block when status changed or on a full refresh.
        if ((dirtyFlags & 0x11L) != 0) {



                // A null status leaves both numbers at 0, which hides the checkbox and shows the
                // button row.
                if (status != null) {
                    // read status.is_exceptional_promo_eligible
                    statusIsExceptionalPromoEligible = status.getIs_exceptional_promo_eligible();
                    // read status.request_count
                    statusRequestCount = status.getRequest_count();
                }


                // read status.is_exceptional_promo_eligible == 0
                statusIsExceptionalPromoEligibleEquals0 = (statusIsExceptionalPromoEligible) == (0);
                // read status.request_count == 0
                statusRequestCountEquals0 = (statusRequestCount) == (0);
            // Example: eligible 1 with request_count 2 gives a VISIBLE checkbox and a GONE button
            // row, while eligible 0 with request_count 0 gives the reverse.
            if((dirtyFlags & 0x11L) != 0) {
                if(statusIsExceptionalPromoEligibleEquals0) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x11L) != 0) {
                if(statusRequestCountEquals0) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // read status.is_exceptional_promo_eligible == 0 ? View.GONE : View.VISIBLE
                statusIsExceptionalPromoEligibleEquals0ViewGoneViewVISIBLE = ((statusIsExceptionalPromoEligibleEquals0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read status.request_count == 0 ? View.VISIBLE : View.GONE
                statusRequestCountEquals0ViewVISIBLEViewGONE = ((statusRequestCountEquals0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }


        // Mask 0x12 covers dataObj or a full refresh; with a null dataObj all six strings stay
        // null and setText then clears the texts.
        if ((dirtyFlags & 0x12L) != 0) {



                if (dataObj != null) {
                    // read dataObj.employee_id
                    dataObjEmployeeId = dataObj.getEmployee_id();
                    // read dataObj.email
                    dataObjEmail = dataObj.getEmail();
                    // read dataObj.gender_desc_e
                    dataObjGenderDescE = dataObj.getGender_desc_e();
                    // read dataObj.scientific_rank_desc_e
                    dataObjScientificRankDescE = dataObj.getScientific_rank_desc_e();
                    // read dataObj.dept_parent_name_e
                    dataObjDeptParentName = dataObj.getDept_parent_name_e();
                    // read dataObj.employee_name_e
                    dataObjEmployeeNameE = dataObj.getEmployee_name_e();
                }
        }
        // Mask 0x18 covers VM or a full refresh.
        if ((dirtyFlags & 0x18L) != 0) {



                // With a null VM both listeners stay null and the buttons lose their click
                // handlers below; setValue also returns null for a null model.
                if (vM != null) {
                    // read VM::onNotRenewalRequestClicked(android.view.View)
                    vMOnNotRenewalRequestClickedAndroidViewViewOnClickListener = (((mVMOnNotRenewalRequestClickedAndroidViewViewOnClickListener == null) ? (mVMOnNotRenewalRequestClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVMOnNotRenewalRequestClickedAndroidViewViewOnClickListener).setValue(vM));
                    // read VM::onRenewalRequestClicked(android.view.View)
                    vMOnRenewalRequestClickedAndroidViewViewOnClickListener = (((mVMOnRenewalRequestClickedAndroidViewViewOnClickListener == null) ? (mVMOnRenewalRequestClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mVMOnRenewalRequestClickedAndroidViewViewOnClickListener).setValue(vM));
                }
        }
        // Each view update reuses the mask of the block that computed its value, so a view is
        // touched only when its input changed.
        if ((dirtyFlags & 0x11L) != 0) {

            this.exceptionalPromoEligibleCB.setVisibility(statusIsExceptionalPromoEligibleEquals0ViewGoneViewVISIBLE);
            this.renewalBtnsLay.setVisibility(statusRequestCountEquals0ViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // Text views 1 to 6 show name, email, employee id, rank, department parent name and
            // gender, in that order.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dataObjEmployeeNameE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataObjEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dataObjEmployeeId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, dataObjScientificRankDescE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, dataObjDeptParentName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, dataObjGenderDescE);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // notRenewalBtn calls onNotRenewalRequestClicked and renewalRequestBtn calls
            // onRenewalRequestClicked.
            this.notRenewalBtn.setOnClickListener(vMOnNotRenewalRequestClickedAndroidViewViewOnClickListener);
            this.renewalRequestBtn.setOnClickListener(vMOnRenewalRequestClickedAndroidViewViewOnClickListener);
        }
        // Runs the include's pending bindings in this same pass, after this layout's own views are
        // set.
        executeBindingsOn(mboundView11);
    }
    /**
     * Forwards a click to the view model's onRenewalRequestClicked; one instance is cached per
     * binding and repointed through setValue.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private RenewalContractRequestViewModel value;
        public OnClickListenerImpl1 setValue(RenewalContractRequestViewModel value) {
            this.value = value;
            // Returning null for a null model lets the caller attach no listener instead of one
            // that would call through a null reference.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onRenewalRequestClicked(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl1, forwarding to onNotRenewalRequestClicked.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private RenewalContractRequestViewModel value;
        public OnClickListenerImpl setValue(RenewalContractRequestViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onNotRenewalRequestClicked(arg0); 
        }
    }
}
