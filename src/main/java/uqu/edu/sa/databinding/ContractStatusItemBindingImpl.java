/*
 * English binding for contract_status_item. It writes action_e and postion_e from obj into the two
 * text views. Changing obj, or a change signalled for the whole object, sets bit 0x1;
 * invalidateAll sets bit 0x2. The next pass reads both fields and sets the texts once either bit
 * is set.
 */
package uqu.edu.sa.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import uqu.edu.sa.R;

/**
 * Default (English) variant of contract_status_item: shows obj.action_e and obj.postion_e;
 * view and view2 are only looked up by id.
 */
public class ContractStatusItemBindingImpl extends ContractStatusItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The id-only views take the slots after the two bound text views.
        sViewsWithIds.put(R.id.view2, 3);
        sViewsWithIds.put(R.id.view, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    private long mDirtyFlags = -1L;

    public ContractStatusItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has room for the root, the two text views at 1 and 2, and view2 and view at 3
        // and 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ContractStatusItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is kept for obj. The base fields get view from slot 4 and view2 from
        // slot 3.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        // Clearing tags on the bound views stops them from being taken as binding markers again.
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Invalidating here means the first frame writes the texts, as null while obj is unset.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full invalidation uses bit 0x2, separate from the obj bit 0x1.
                mDirtyFlags = 0x2L;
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

    // variable ids are the generated BR values: 33 obj
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the obj id is handled; any other variable returns false.
        if (33 == variableId) {
            setObj((uqu.edu.sa.features.renewalOfContracts.mvvm.models.RenewalStatusModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setObj(@Nullable uqu.edu.sa.features.renewalOfContracts.mvvm.models.RenewalStatusModel Obj) {
        // Moves the observation from the old model to the new one in slot 0.
        updateRegistration(0, Obj);
        this.mObj = Obj;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the binding itself that obj changed.
        notifyPropertyChanged(33);
        // The texts change on the next rebind, not during this call.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Changes reported from slot 0 come from the model set in setObj.
                return onChangeObj((uqu.edu.sa.features.renewalOfContracts.mvvm.models.RenewalStatusModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeObj(uqu.edu.sa.features.renewalOfContracts.mvvm.models.RenewalStatusModel Obj, int fieldId) {
        // Only a whole-object change with field id 0 marks the binding dirty; changes to single
        // properties are ignored.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        uqu.edu.sa.features.renewalOfContracts.mvvm.models.RenewalStatusModel obj = mObj;
        java.lang.String objActionE = null;
        java.lang.String objPostionE = null;

        // Either bit in 0x3 leads to reading the English fields again.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null obj leaves both strings null, which clears the texts.
                if (obj != null) {
                    // read obj.action_e
                    objActionE = obj.getAction_e();
                    // read obj.postion_e
                    objPostionE = obj.getPostion_e();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The adapter skips the set when the new text matches the shown one, which avoids
            // needless layout passes.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, objActionE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, objPostionE);
        }
    }
}
