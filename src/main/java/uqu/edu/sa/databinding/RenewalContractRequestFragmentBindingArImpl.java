/*
 * Binds one fragment layout to three variables: a renewal availability status, instructor data and
 * a view model. Each setter stores its variable, sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits and updates only the views whose bits are set.
 * The status sets the visibility of a checkbox and a button row, the instructor data fills six
 * text views, and the view model supplies two click listeners. An included empty layout is
 * invalidated, checked for pending work, given the lifecycle owner and executed along with this
 * binding.
 */
package uqu.edu.sa.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import uqu.edu.sa.R;

public class RenewalContractRequestFragmentBindingArImpl extends RenewalContractRequestFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout holds 22 binding slots: slot 0 is the root, which includes empty_layout into
        // slot 11; slots 1–10 are views with expressions and slots 12–21 come from the id table
        // below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(0, 
            new String[] {"empty_layout"},
            new int[] {11},
            new int[] {R.layout.empty_layout});
        // Views that have ids but no expressions are listed here so mapBindings still places them
        // in the array, at the slot given as each value.
        sViewsWithIds = new android.util.SparseIntArray();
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
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.Button mboundView10;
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
    // listeners
    private OnClickListenerImpl mVMOnNotRenewalRequestClickedAndroidViewViewOnClickListener;
    /**
     * Listener objects are created once and then reused on later rebinds, with only their view
     * model reference swapped through setValue.
     */
    private OnClickListenerImpl1 mVMOnRenewalRequestClickedAndroidViewViewOnClickListener;

    public RenewalContractRequestFragmentBindingArImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a 22-slot array using the include and id
        // tables, which the private constructor then casts slot by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private RenewalContractRequestFragmentBindingArImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of observed local fields: status as 0, dataObj as 1 and the included
        // emptyLayout as 2, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.cardview.widget.CardView) bindings[14]
            , (uqu.edu.sa.databinding.EmptyLayoutBinding) bindings[11]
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
        // Clearing the tags after mapping leaves each bound view's tag free; the views are now
        // reached through fields, not by tag.
        this.exceptionalPromoEligibleCB.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.Button) bindings[10];
        this.mboundView10.setTag(null);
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
        // Ends construction with a full invalidation, so the first executeBindings pass runs every
        // section even though no variable has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the flag that every mask in executeBindings (0x11, 0x12, 0x18) contains,
                // so setting it alone makes all sections run; it replaces any bits set earlier
                // rather than adding to them.
                mDirtyFlags = 0x10L;
        }
        // The included layout keeps its own dirty flags, so it must be invalidated separately to
        // be fully redrawn.
        emptyLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending here too, since executeBindings
        // runs it as its last step.
        if (emptyLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids not in the three checked below return false so the caller knows this binding has no
        // such variable; a value of the wrong type for a known id fails at the cast.
        boolean variableSet = true;
        // 48: status, 17: dataObj, 53: VM
        if (48 == variableId) {
            setStatus((uqu.edu.sa.features.renewalOfContracts.mvvm.models.RenewalAvailabilityModel) variable);
        }
        else if (17 == variableId) {
            setDataObj((uqu.edu.sa.features.renewalOfContracts.mvvm.models.InstructorData) variable);
        }
        else if (53 == variableId) {
            setVM((uqu.edu.sa.features.renewalOfContracts.mvvm.viewModels.RenewalContractRequestViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStatus(@Nullable uqu.edu.sa.features.renewalOfContracts.mvvm.models.RenewalAvailabilityModel Status) {
        // Registers the new status as observed field 0, so change notifications from it reach
        // onFieldChange with localFieldId 0 and mark bit 0x1 again.
        updateRegistration(0, Status);
        this.mStatus = Status;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        // requestRebind schedules executeBindings rather than running it now, so several setters
        // called in a row lead to one binding pass.
        super.requestRebind();
    }
    public void setDataObj(@Nullable uqu.edu.sa.features.renewalOfContracts.mvvm.models.InstructorData DataObj) {
        updateRegistration(1, DataObj);
        this.mDataObj = DataObj;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    public void setVM(@Nullable uqu.edu.sa.features.renewalOfContracts.mvvm.viewModels.RenewalContractRequestViewModel VM) {
        // The view model is not registered as an observed field; its listeners change only when
        // setVM is called again.
        this.mVM = VM;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner on lets the included layout observe lifecycle-aware data with the same
        // owner as this binding.
        emptyLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true tells the caller that a dirty bit was set and a rebind is needed; an
        // unknown localFieldId returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeStatus((uqu.edu.sa.features.renewalOfContracts.mvvm.models.RenewalAvailabilityModel) object, fieldId);
            case 1 :
                return onChangeDataObj((uqu.edu.sa.features.renewalOfContracts.mvvm.models.InstructorData) object, fieldId);
            case 2 :
                return onChangeEmptyLayout((uqu.edu.sa.databinding.EmptyLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStatus(uqu.edu.sa.features.renewalOfContracts.mvvm.models.RenewalAvailabilityModel Status, int fieldId) {
        // Only a notification with fieldId 0 marks the status dirty; any other property id is
        // ignored and returns false.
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
    private boolean onChangeEmptyLayout(uqu.edu.sa.databinding.EmptyLayoutBinding EmptyLayout, int fieldId) {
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
        synchronized(this) {
            // Taking the flags and zeroing them under the lock means a setter that runs during
            // this pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        uqu.edu.sa.features.renewalOfContracts.mvvm.models.RenewalAvailabilityModel status = mStatus;
        java.lang.String dataObjDeptParentName = null;
        java.lang.String dataObjEmail = null;
        boolean statusIsExceptionalPromoEligibleInt0 = false;
        int statusIsExceptionalPromoEligibleInt0ViewGONEViewVISIBLE = 0;
        int statusRequest_count = 0;
        boolean statusRequestCountInt0 = false;
        int statusRequestCountInt0ViewVISIBLEViewGONE = 0;
        uqu.edu.sa.features.renewalOfContracts.mvvm.models.InstructorData dataObj = mDataObj;
        java.lang.String dataObjEmployeeId = null;
        java.lang.String dataObjGenderDesc = null;
        java.lang.String dataObjEmployeeName = null;
        java.lang.String dataObjScientificRankDesc = null;
        OnClickListenerImpl vMOnNotRenewalRequestClickedAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 vMOnRenewalRequestClickedAndroidViewViewOnClickListener = null;
        int statusIs_exceptional_promo_eligible = 0;
        uqu.edu.sa.features.renewalOfContracts.mvvm.viewModels.RenewalContractRequestViewModel vM = mVM;

        // The status section runs when bit 0x1 (status changed) or 0x10 (full invalidation) is
        // set.
        if ((dirtyFlags & 0x11L) != 0) {


                // With a null status both ints stay 0, so the checkbox ends up GONE and the button
                // row VISIBLE, the same as a status whose two values are 0.
                if (status != null) {
                    // read status.is_exceptional_promo_eligible
                    statusIs_exceptional_promo_eligible = status.getIs_exceptional_promo_eligible();
                    // read status.request_count
                    statusRequest_count = status.getRequest_count();
                }


                // read status.is_exceptional_promo_eligible == 0
                statusIsExceptionalPromoEligibleInt0 = (statusIs_exceptional_promo_eligible) == (0);
                // read status.request_count == 0
                statusRequestCountInt0 = (statusRequest_count) == (0);
            if((dirtyFlags & 0x11L) != 0) {
                if(statusIsExceptionalPromoEligibleInt0) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x11L) != 0) {
                if(statusRequestCountInt0) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read status.is_exceptional_promo_eligible == 0 ? View.GONE : View.VISIBLE
                statusIsExceptionalPromoEligibleInt0ViewGONEViewVISIBLE = ((statusIsExceptionalPromoEligibleInt0) ? (View.GONE) : (View.VISIBLE));
                // read status.request_count == 0 ? View.VISIBLE : View.GONE
                statusRequestCountInt0ViewVISIBLEViewGONE = ((statusRequestCountInt0) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x12L) != 0) {


                // With a null dataObj every string stays null, so the six text views below are
                // given null text.
                if (dataObj != null) {
                    // read dataObj.dept_parent_name
                    dataObjDeptParentName = dataObj.getDept_parent_name();
                    // read dataObj.employee_id
                    dataObjEmployeeId = dataObj.getEmployee_id();
                    // read dataObj.email
                    dataObjEmail = dataObj.getEmail();
                    // read dataObj.gender_desc
                    dataObjGenderDesc = dataObj.getGender_desc();
                    // read dataObj.employee_name
                    dataObjEmployeeName = dataObj.getEmployee_name();
                    // read dataObj.scientific_rank_desc
                    dataObjScientificRankDesc = dataObj.getScientific_rank_desc();
                }
        }
        if ((dirtyFlags & 0x11L) != 0) {

            this.exceptionalPromoEligibleCB.setVisibility(statusIsExceptionalPromoEligibleInt0ViewGONEViewVISIBLE);
            this.renewalBtnsLay.setVisibility(statusRequestCountInt0ViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x18L) != 0) {



                // With a null view model both listener locals stay null, so the buttons' listeners
                // are set to null below.
                if (vM != null) {
                    // read VM::onNotRenewalRequestClicked
                    vMOnNotRenewalRequestClickedAndroidViewViewOnClickListener = (((mVMOnNotRenewalRequestClickedAndroidViewViewOnClickListener == null) ? (mVMOnNotRenewalRequestClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVMOnNotRenewalRequestClickedAndroidViewViewOnClickListener).setValue(vM));
                    // read VM::onRenewalRequestClicked
                    vMOnRenewalRequestClickedAndroidViewViewOnClickListener = (((mVMOnRenewalRequestClickedAndroidViewViewOnClickListener == null) ? (mVMOnRenewalRequestClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mVMOnRenewalRequestClickedAndroidViewViewOnClickListener).setValue(vM));
                }
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // Text views 1–6 show name, email, employee id, scientific rank, parent department and
            // gender, in that order.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dataObjEmployeeName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataObjEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dataObjEmployeeId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, dataObjScientificRankDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, dataObjDeptParentName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, dataObjGenderDesc);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // mboundView10 gets the not-renewal handler and renewalRequestBtn gets the renewal
            // handler; a null listener removes any earlier one.
            this.mboundView10.setOnClickListener(vMOnNotRenewalRequestClickedAndroidViewViewOnClickListener);
            this.renewalRequestBtn.setOnClickListener(vMOnRenewalRequestClickedAndroidViewViewOnClickListener);
        }
        // The included layout binds last, and only does work if it has dirty flags of its own.
        executeBindingsOn(emptyLayout);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private uqu.edu.sa.features.renewalOfContracts.mvvm.viewModels.RenewalContractRequestViewModel value;
        public OnClickListenerImpl setValue(uqu.edu.sa.features.renewalOfContracts.mvvm.viewModels.RenewalContractRequestViewModel value) {
            this.value = value;
            // Returning null for a null view model lets the caller pass the result straight to
            // setOnClickListener, so no click handler is left holding a null reference.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Clicks go straight to the view model with the clicked view; value is set by setValue
            // before the listener is ever attached.
            value.onNotRenewalRequestClicked(view);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private uqu.edu.sa.features.renewalOfContracts.mvvm.viewModels.RenewalContractRequestViewModel value;
        public OnClickListenerImpl1 setValue(uqu.edu.sa.features.renewalOfContracts.mvvm.viewModels.RenewalContractRequestViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Same as the first stub, but calls the view model's renewal request handler instead.
            value.onRenewalRequestClicked(view);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): status
        flag 1 (0x2L): dataObj
        flag 2 (0x4L): emptyLayout
        flag 3 (0x8L): VM
        flag 4 (0x10L): null
        flag 5 (0x20L): status.request_count == 0 ? View.VISIBLE : View.GONE
        flag 6 (0x40L): status.request_count == 0 ? View.VISIBLE : View.GONE
        flag 7 (0x80L): status.is_exceptional_promo_eligible == 0 ? View.GONE : View.VISIBLE
        flag 8 (0x100L): status.is_exceptional_promo_eligible == 0 ? View.GONE : View.VISIBLE
    flag mapping end*/
}
