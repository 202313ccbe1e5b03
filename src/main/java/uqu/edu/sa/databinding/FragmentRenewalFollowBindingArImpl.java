/*
 * Binds the renewal-follow fragment layout to a RenewalFollowActivityViewModel. It shows or hides
 * btnLay from the view model's isAcceptOfferBtnVisible flag and sends clicks on two buttons to the
 * view model's renewal and not-renewal handlers. Setters and change callbacks record what changed
 * as bits in mDirtyFlags and request a rebind. executeBindings later reads and clears those bits
 * and touches only the views they cover. The included empty layout has its own binding, which this
 * one invalidates, passes its lifecycle owner to and rebinds at the end of each pass.
 */
package uqu.edu.sa.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import uqu.edu.sa.R;

public class FragmentRenewalFollowBindingArImpl extends FragmentRenewalFollowBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twelve binding slots in all; the root in slot 0 contains one include, empty_layout,
        // whose binding is placed in slot 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"empty_layout"},
            new int[] {4},
            new int[] {R.layout.empty_layout});
        // Views located by id fill slots 5 to 11; slots 0 to 3 hold the root and the three views
        // whose tags the constructor clears.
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
     * Bits of pending work: 0x1 data object changed, 0x2 empty layout changed, 0x4 view model
     * replaced or its field 0 changed, 0x8 its field 25 changed, 0x10 everything. The start value
     * -1 sets every bit until the constructor's invalidateAll narrows it to 0x10.
     */
    private long mDirtyFlags = -1L;

    public FragmentRenewalFollowBindingArImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the 12-slot array that the private
        // constructor casts from.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentRenewalFollowBindingArImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the count of observed local fields, matching ids 0 to 2 handled in onFieldChange.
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
        // Clears the tags data binding used to find these views while mapping; the root gets its
        // own tag from setRootTag.
        this.btnLay.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        this.renewalRequestBtn.setTag(null);
        setRootTag(root);
        // Schedules a first full pass, so the views are bound even if no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x10 alone satisfies every mask tested in
                // executeBindings.
                mDirtyFlags = 0x10L;
        }
        // The include is invalidated too, so it redraws on the same pass.
        emptyLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including ones added by a change callback before the next pass, counts
            // as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (emptyLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 17 and 53 are the variable ids this layout accepts; any other id returns false. A value
        // of the wrong type throws ClassCastException at the cast.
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
        // Only stores the object: it registers no observer, sets no dirty bit and requests no
        // rebind, and executeBindings reads nothing from it.
        this.mDataObj = DataObj;
    }

    public void setVM(@Nullable uqu.edu.sa.features.renewalOfContracts.mvvm.viewModels.RenewalFollowActivityViewModel VM) {
        // Registers VM as local field 2 so its property changes reach onChangeVM, replacing any
        // earlier registration under that id.
        updateRegistration(2, VM);
        this.mVM = VM;
        synchronized(this) {
            // 0x4 makes the next pass recompute both visibility (mask 0x1c) and the click
            // listeners (mask 0x14).
            mDirtyFlags |= 0x4L;
        }
        // Tells observers of this binding that variable 53 changed.
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        emptyLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes by the local id given at registration: 0 data object, 1 empty layout, 2 view
        // model; true means a rebind is needed.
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
        // Field id 0 is treated like a new view model (0x4). Field 25 sets 0x8, which refreshes
        // only visibility, because the listener block tests 0x14. Other ids are ignored.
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
            // Snapshot and clear under the lock, so changes that arrive while binding set fresh
            // bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener vMOnNotRenewalRequestClickedAndroidViewViewOnClickListener = null;
        boolean vMIsAcceptOfferBtnVisibleViewVISIBLEViewGONE = false;
        int androidxDatabindingViewDataBindingSafeUnboxVMIsAcceptOfferBtnVisibleViewVISIBLEViewGONE = 0;
        android.view.View.OnClickListener vMOnRenewalRequestClickedAndroidViewViewOnClickListener = null;
        uqu.edu.sa.features.renewalOfContracts.mvvm.viewModels.RenewalFollowActivityViewModel vM = mVM;

        // 0x1c is 0x4 | 0x8 | 0x10. With a null view model the flag stays false, so btnLay ends up
        // GONE.
        if ((dirtyFlags & 0x1cL) != 0) {



                if (vM != null) {
                    // read vM.isAcceptOfferBtnVisible
                    vMIsAcceptOfferBtnVisibleViewVISIBLEViewGONE = vM.getIsAcceptOfferBtnVisible();
                }
            // 0x40 and 0x20 only record which branch was taken in the local copy; nothing below
            // tests them.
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
        // 0x14 is 0x4 | 0x10: listeners are rebuilt only when the view model is replaced or
        // everything is invalid, not on a field-25 change.
        if ((dirtyFlags & 0x14L) != 0) {



                // Each listener is created once and cached in its field; setValue points it at the
                // current view model and returns it. With a null view model both locals stay null,
                // so both buttons lose their click listeners.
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

            // For example, a flag of true gives View.VISIBLE and false gives View.GONE.
            this.btnLay.setVisibility(androidxDatabindingViewDataBindingSafeUnboxVMIsAcceptOfferBtnVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // mboundView3 goes to the not-renewal handler and renewalRequestBtn goes to the
            // renewal handler.
            this.mboundView3.setOnClickListener(vMOnNotRenewalRequestClickedAndroidViewViewOnClickListener);
            this.renewalRequestBtn.setOnClickListener(vMOnRenewalRequestClickedAndroidViewViewOnClickListener);
        }
        // The include runs its own pending bindings after this binding's views are updated.
        executeBindingsOn(emptyLayout);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The view model that the last setValue call targeted.
         */
        private uqu.edu.sa.features.renewalOfContracts.mvvm.viewModels.RenewalFollowActivityViewModel value;
        public OnClickListenerImpl setValue(uqu.edu.sa.features.renewalOfContracts.mvvm.viewModels.RenewalFollowActivityViewModel value) {
            this.value = value;
            // Returns null for a null target, so the caller installs no listener rather than one
            // that would dereference null in onClick.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onNotRenewalRequestClicked(arg0); 
        }
    }
    /**
     * Works like OnClickListenerImpl but forwards the click to onRenewalRequestClicked.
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
