/*
 * Binds the follow-up screen layout: it locates the root layout, an included empty-state binding
 * and four views found by id, and keeps a dirty-flag word that decides when executeBindings runs.
 * No expression in this layout reads the vm, so all real rebinding work is handed to the included
 * emptyLayout binding. Invalidation, pending checks and the lifecycle owner are each forwarded to
 * that include as well.
 */
package uqu.edu.sa.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class MarksChangeFollowUpFragmentBindingImpl extends MarksChangeFollowUpFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Six binding slots in all; the include tagged empty_layout hangs off the root (slot 0),
        // and its binding goes into slot 1, inflated from R.layout.empty_layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(
                6);
        sIncludes.setIncludes(0,
                new String[] {"empty_layout"},
                new int[] {1},
                new int[] {uqu.edu.sa.R.layout.empty_layout});
        // Views reached only by id fill slots 2 to 5, matching the casts passed to the superclass
        // constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(uqu.edu.sa.R.id.swipeRefreshLayout, 2);
        sViewsWithIds.put(uqu.edu.sa.R.id.recyclerView, 3);
        sViewsWithIds.put(uqu.edu.sa.R.id.loadingimage, 4);
        sViewsWithIds.put(uqu.edu.sa.R.id.progressBar, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public MarksChangeFollowUpFragmentBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MarksChangeFollowUpFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one observed object, local id 0, which onFieldChange
        // maps to emptyLayout.
        super(bindingComponent, root, 1
            , (uqu.edu.sa.databinding.EmptyLayoutBinding) bindings[1]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.ProgressBar) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: 0x4 (flag 2) alone forces a full rebind and also
                // replaces the all-ones starting value of the field.
                mDirtyFlags = 0x4L;
        }
        // The include keeps its own flags, so it has to be invalidated separately or its content
        // would stay stale.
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
        // Bindings still count as pending when only the include has unapplied changes.
        if (emptyLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 54 is the vm id; any other id returns false and leaves this binding unchanged.
        if (54 == variableId) {
            setVm((uqu.edu.sa.features.marksChange.mvvm.vM.MarksChangeFollowUpRequestVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable uqu.edu.sa.features.marksChange.mvvm.vM.MarksChangeFollowUpRequestVM Vm) {
        // Only stores the reference: executeBindings never reads mVm, so no flag is set and no
        // rebind is scheduled.
        this.mVm = Vm;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so that LiveData used in the included layout is observed with the same owner.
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
        // Field id 0 stands for a change of the whole object and marks flag 0x1; specific property
        // ids are ignored and return false.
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // With no expressions of its own, binding here just runs any pending work in the include.
        executeBindingsOn(emptyLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): emptyLayout
        flag 2 (0x4L): null
    flag mapping end*/
}
