/*
 * Binding for empty_layout with no variables. It looks up the label and retry button by id and
 * passes them to the base class. Its dirty flags start full, are set to 0x1 on invalidation and
 * are cleared by each rebind, which writes nothing.
 */
package uqu.edu.sa.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for empty_layout: it has no variables, it only hands its two views to the screens that
 * include it.
 */
public class EmptyLayoutBindingImpl extends EmptyLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Index 1 holds the no-data label and index 2 the retry button; index 0 is the root.
        sViewsWithIds.put(uqu.edu.sa.R.id.tv_no_data, 1);
        sViewsWithIds.put(uqu.edu.sa.R.id.tryagainbtn, 2);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public EmptyLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root and the two id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private EmptyLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The button is taken from slot 2 and the label from slot 1. A local field count of 0
        // means nothing is observed.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Drops the root's layout tag after the views are found.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag; a full invalidate sets it and requests a pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for any id and stores nothing, since the layout has no variables.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no slot can report a change.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags is the whole pass; no view gets a bound value.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
