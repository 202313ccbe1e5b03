/*
 * Binds the marks change new-request screen: the send bar's click goes to the view model's
 * onSendClick, and the included empty layout is rebound along with the screen. setVm stores the
 * model, sets a dirty bit and asks for a rebind. executeBindings then reads and clears the bits
 * under a lock, and touches the click listener only when the view model bit or the full-refresh
 * bit is set. The included binding is invalidated, checked for pending work and given the
 * lifecycle owner together with this one.
 */
package uqu.edu.sa.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

/**
 * Binding for the new-request screen: drives the included empty layout and points the send bar's
 * click at the view model's onSendClick.
 */
public class MarksChangeFragmentBindingImpl extends MarksChangeFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are six binding slots. Slot 0 is the root, 1 is the included empty layout, 2 is
        // the send bar (which has no id entry below), and 3 to 5 are the views mapped by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The include sits directly under the root at index 0 and fills slot 1 with a binding for
        // empty_layout.
        sIncludes.setIncludes(0,
            new String[] {"empty_layout"},
            new int[] {1},
            new int[] {uqu.edu.sa.R.layout.empty_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(uqu.edu.sa.R.id.recyclerView, 3);
        sViewsWithIds.put(uqu.edu.sa.R.id.loadingimage, 4);
        sViewsWithIds.put(uqu.edu.sa.R.id.progressBar, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    private OnClickListenerImpl mVmOnSendClickAndroidViewViewOnClickListener;

    public MarksChangeFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MarksChangeFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is reserved, used for the included layout (see onFieldChange). The
        // bindings are passed in the base constructor's parameter order, not in slot order.
        super(bindingComponent, root, 1
            , (uqu.edu.sa.databinding.EmptyLayoutBinding) bindings[1]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.ProgressBar) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sendLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the full-refresh bit instead of OR-ing it in, because that bit alone
                // already makes the next pass rebind everything.
                mDirtyFlags = 0x4L;
        }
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
        if (emptyLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id sets nothing and returns false, so the caller knows this layout has no such
        // variable.
        if (54 == variableId) {
            setVm((uqu.edu.sa.features.marksChange.mvvm.vM.MarksChangeNewRequestVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable uqu.edu.sa.features.marksChange.mvvm.vM.MarksChangeNewRequestVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // The view model is never registered for change events, so a change inside the same
            // model does not rebind; only another setVm call does.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        emptyLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEmptyLayout((uqu.edu.sa.databinding.EmptyLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmptyLayout(uqu.edu.sa.databinding.EmptyLayoutBinding EmptyLayout, int fieldId) {
        // Only fieldId 0 marks the layout dirty and returns true, which makes the base class
        // schedule a rebind. Other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the bits in one locked step means a setter that runs during the pass
        // sets fresh bits and triggers another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener vmOnSendClickAndroidViewViewOnClickListener = null;
        uqu.edu.sa.features.marksChange.mvvm.vM.MarksChangeNewRequestVM vm = mVm;

        // The 0x6 mask covers the view model bit and the full-refresh bit. For example, the
        // constructor leaves the flags at 0x4, and 0x4 & 0x6 is non-zero, so the first pass
        // installs the listener.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null view model the local stays null, so the pass below removes any click
                // handler from sendLayout.
                if (vm != null) {
                    // read vm::onSendClick
                    vmOnSendClickAndroidViewViewOnClickListener = (((mVmOnSendClickAndroidViewViewOnClickListener == null) ? (mVmOnSendClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmOnSendClickAndroidViewViewOnClickListener).setValue(vm));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            this.sendLayout.setOnClickListener(vmOnSendClickAndroidViewViewOnClickListener);
        }
        executeBindingsOn(emptyLayout);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private uqu.edu.sa.features.marksChange.mvvm.vM.MarksChangeNewRequestVM value;
        /**
         * One listener object is kept and retargeted on each pass. Returning null for a null model
         * makes the caller clear the click, so onClick only ever runs with a non-null value.
         */
        public OnClickListenerImpl setValue(uqu.edu.sa.features.marksChange.mvvm.vM.MarksChangeNewRequestVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSendClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): emptyLayout
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
