/*
 * Connects the renewal-follow fragment layout to a RenewalFollowActivityViewModel. It toggles
 * btnLay between VISIBLE and GONE from the view model's isAcceptOfferBtnVisible value and wires
 * two buttons to its renewal and not-renewal click handlers. Changes are first recorded as bits in
 * mDirtyFlags under a lock, and a rebind is requested. executeBindings then consumes those bits
 * and updates only the matching views. The nested empty-layout binding is invalidated, given the
 * lifecycle owner and executed together with this one.
 */
package uqu.edu.sa.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import uqu.edu.sa.R;

public class FragmentRenewalFollowBindingImpl extends FragmentRenewalFollowBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 12 slots; slot 0 is the root, whose single include, empty_layout, is bound into slot 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"empty_layout"},
            new int[] {4},
            new int[] {R.layout.empty_layout});
        // Maps view ids to slots 5 through 11; the remaining low slots are the root and the three
        // views the constructor untags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_renewal_contract_title, 5);
        sViewsWithIds.put(R.id.card, 6);
        sViewsWithIds.put(R.id.salaryDataRV, 7);
        sViewsWithIds.put(R.id.tv_request_status, 8);
        sViewsWithIds.put(R.id.cardSteps, 9);
        sViewsWithIds.put(R.id.statusRV, 10);
        sViewsWithIds.put(R.id.loadingimage, 11);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView3;
    // listeners
    @Nullable
    private OnClickListenerImpl mVMOnNotRenewalRequestClickedAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl1 mVMOnRenewalRequestClickedAndroidViewViewOnClickListener;
    /**
     * Dirty bits: 0x1 data object, 0x2 empty layout, 0x4 view model set or field 0 changed, 0x8
     * view model field 25, 0x10 full invalidation. -1 marks everything until invalidateAll in the
     * constructor sets it to 0x10.
     */
    private long mDirtyFlags = -1L;

    public FragmentRenewalFollowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Resolves all 12 slots in one pass over root before the private constructor runs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentRenewalFollowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 matches the local field ids 0, 1 and 2 that onFieldChange dispatches on.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (uqu.edu.sa.databinding.EmptyLayoutBinding) bindings[4]
            , (android.widget.ProgressBar) bindings[11]
            , (android.widget.Button) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            );
        // Drops the tags used to locate these views during mapping; setRootTag then tags the root
        // with this binding.
        this.btnLay.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        this.renewalRequestBtn.setTag(null);
        setRootTag(root);
        // Queues the initial full bind, so views get values even if setVM is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment is enough here: 0x10 passes every mask in executeBindings.
                mDirtyFlags = 0x10L;
        }
        // Invalidates the nested binding as well, so it rebinds in the same pass.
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
        // Work still pending in the include also counts as pending for this binding.
        if (emptyLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only ids 17 and 53 and reports false for any other. A mismatched type fails at
        // the cast.
        if (17 == variableId) {
            setDataObj((uqu.edu.sa.features.renewalOfContracts.mvvm.models.InstructorData) variable);
        }
        else if (53 == variableId) {
            setVM((uqu.edu.sa.features.renewalOfContracts.mvvm.viewModels.RenewalFollowActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDataObj(@Nullable uqu.edu.sa.features.renewalOfContracts.mvvm.models.InstructorData DataObj) {
        // Just keeps the reference: no observer, no dirty bit, no rebind. No view in
        // executeBindings depends on it.
        this.mDataObj = DataObj;
    }

    public void setVM(@Nullable uqu.edu.sa.features.renewalOfContracts.mvvm.viewModels.RenewalFollowActivityViewModel VM) {
        // Observes VM as local field 2, so its notifications reach onChangeVM; any previous object
        // under that id is replaced.
        updateRegistration(2, VM);
        this.mVM = VM;
        synchronized(this) {
            // Setting 0x4 refreshes both visibility and listeners on the next pass.
            mDirtyFlags |= 0x4L;
        }
        // Notifies observers of this binding that variable 53 was set.
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Lets the nested binding follow the same lifecycle owner as this one.
        emptyLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the id passed at registration; a true result tells the caller that this
        // binding has to rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeDataObj((uqu.edu.sa.features.renewalOfContracts.mvvm.models.InstructorData) object, fieldId);
            case 1 :
                return onChangeEmptyLayout((uqu.edu.sa.databinding.EmptyLayoutBinding) object, fieldId);
            case 2 :
                return onChangeVM((uqu.edu.sa.features.renewalOfContracts.mvvm.viewModels.RenewalFollowActivityViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataObj(uqu.edu.sa.features.renewalOfContracts.mvvm.models.InstructorData DataObj, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmptyLayout(uqu.edu.sa.databinding.EmptyLayoutBinding EmptyLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVM(uqu.edu.sa.features.renewalOfContracts.mvvm.viewModels.RenewalFollowActivityViewModel VM, int fieldId) {
        // A field-0 change reuses bit 0x4, as if a new view model were set. Field 25 uses 0x8,
        // which the listener mask 0x14 ignores, so only visibility refreshes.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 25) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing together under the lock keeps bits set during this pass for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener vMOnNotRenewalRequestClickedAndroidViewViewOnClickListener = null;
        boolean vMIsAcceptOfferBtnVisibleViewVISIBLEViewGONE = false;
        int androidxDatabindingViewDataBindingSafeUnboxVMIsAcceptOfferBtnVisibleViewVISIBLEViewGONE = 0;
        android.view.View.OnClickListener vMOnRenewalRequestClickedAndroidViewViewOnClickListener = null;
        // Read once, so the whole pass uses a single view-model reference.
        uqu.edu.sa.features.renewalOfContracts.mvvm.viewModels.RenewalFollowActivityViewModel vM = mVM;

        // Entered for bits 0x4, 0x8 or 0x10. If vM is null the flag stays false and btnLay is set
        // to GONE.
        if ((dirtyFlags & 0x1cL) != 0) {



                if (vM != null) {
                    // read vM.isAcceptOfferBtnVisible
                    vMIsAcceptOfferBtnVisibleViewVISIBLEViewGONE = vM.getIsAcceptOfferBtnVisible();
                }
            // These two bits mark the branch taken in the local copy only and are not read
            // afterwards.
            if((dirtyFlags & 0x1cL) != 0) {
                if(vMIsAcceptOfferBtnVisibleViewVISIBLEViewGONE) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read vM.isAcceptOfferBtnVisible ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxVMIsAcceptOfferBtnVisibleViewVISIBLEViewGONE = vMIsAcceptOfferBtnVisibleViewVISIBLEViewGONE ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Entered only for 0x4 or 0x10, so a field-25 notification leaves the listeners as they
        // are.
        if ((dirtyFlags & 0x14L) != 0) {



                // Reuses one cached listener per handler across passes; setValue retargets it at
                // vM. When vM is null the locals stay null and the buttons' listeners are cleared.
                if (vM != null) {
                    // read vM::onNotRenewalRequestClicked
                    vMOnNotRenewalRequestClickedAndroidViewViewOnClickListener = (((mVMOnNotRenewalRequestClickedAndroidViewViewOnClickListener == null) ? (mVMOnNotRenewalRequestClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVMOnNotRenewalRequestClickedAndroidViewViewOnClickListener).setValue(vM));
                }
                if (vM != null) {
                    // read vM::onRenewalRequestClicked
                    vMOnRenewalRequestClickedAndroidViewViewOnClickListener = (((mVMOnRenewalRequestClickedAndroidViewViewOnClickListener == null) ? (mVMOnRenewalRequestClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mVMOnRenewalRequestClickedAndroidViewViewOnClickListener).setValue(vM));
                }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Example: with getIsAcceptOfferBtnVisible() false, btnLay receives View.GONE.
            this.btnLay.setVisibility(androidxDatabindingViewDataBindingSafeUnboxVMIsAcceptOfferBtnVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // mboundView3 calls onNotRenewalRequestClicked; renewalRequestBtn calls
            // onRenewalRequestClicked.
            this.mboundView3.setOnClickListener(vMOnNotRenewalRequestClickedAndroidViewViewOnClickListener);
            this.renewalRequestBtn.setOnClickListener(vMOnRenewalRequestClickedAndroidViewViewOnClickListener);
        }
        // Runs the include's pending bindings last, after this binding's views are set.
        executeBindingsOn(emptyLayout);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The target view model, replaced on each setValue call.
         */
        private uqu.edu.sa.features.renewalOfContracts.mvvm.viewModels.RenewalFollowActivityViewModel value;
        public OnClickListenerImpl setValue(uqu.edu.sa.features.renewalOfContracts.mvvm.viewModels.RenewalFollowActivityViewModel value) {
            this.value = value;
            // Yields null for a null target, so no listener is installed that would throw in
            // onClick.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onNotRenewalRequestClicked(arg0); 
        }
    }
    /**
     * Counterpart of OnClickListenerImpl that calls onRenewalRequestClicked.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private uqu.edu.sa.features.renewalOfContracts.mvvm.viewModels.RenewalFollowActivityViewModel value;
        public OnClickListenerImpl1 setValue(uqu.edu.sa.features.renewalOfContracts.mvvm.viewModels.RenewalFollowActivityViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onRenewalRequestClicked(arg0); 
        }
    }
}
