/*
 * Arabic binding for calendar_fragment. It finds the root and the two id'd views in one pass and
 * holds no variables, so a rebind only clears its dirty state.
 */
package uqu.edu.sa.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import uqu.edu.sa.R;

/**
 * Arabic (layout-ar) variant of calendar_fragment: no expressions, only the two views with ids.
 */
public class CalendarFragmentBindingArImpl extends CalendarFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers are indexes into the bindings array; slot 0 is the root.
        sViewsWithIds.put(R.id.swipeRefreshLayout, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    private long mDirtyFlags = -1L;

    public CalendarFragmentBindingArImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 3 sizes the array as the root plus two id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CalendarFragmentBindingArImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked. The list and the
        // refresh layout come from slots 2 and 1.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the layout tag on the root view so it is not read again as a binding marker.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and asks for a first pass. That pass has nothing to set but
        // leaves hasPendingBindings false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this layout has, and it means a full rebind is wanted.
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
        // There are no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions to evaluate; clearing the flags is the whole pass.
            mDirtyFlags = 0;
        }
    }
}
