/*
 * Binds the salary_data_item variant that has a ConstraintLayout root, writing two strings into
 * actionTv and postionTv. The strings come from an observed RenewalStatusModel when obj is set,
 * and otherwise from a SalaryData's description and val. Each setter ORs its bit into mDirtyFlags
 * (0x1 obj, 0x2 dataObj, with 0x4 as the full refresh) and requests a rebind. executeBindings
 * takes and clears the flags and rewrites both texts when any of those bits is set.
 */
package uqu.edu.sa.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import uqu.edu.sa.R;

public class SalaryDataItemBindingImpl extends SalaryDataItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only view2 is found by id, in slot 3; the root and the two text views take slots 0 to 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view2, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public SalaryDataItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SalaryDataItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 becomes actionTv and slot 1 postionTv; the single observed local field holds obj.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[3]
            );
        this.actionTv.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.postionTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 replaces any single bits, since it alone passes the 0x7 mask.
                mDirtyFlags = 0x4L;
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

    // variable ids are the generated BR values: 33 obj, 17 dataObj
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (33 == variableId) {
            setObj((uqu.edu.sa.features.renewalOfContracts.mvvm.models.RenewalStatusModel) variable);
        }
        else if (17 == variableId) {
            setDataObj((uqu.edu.sa.features.renewalOfContracts.mvvm.models.SalaryData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setObj(@Nullable uqu.edu.sa.features.renewalOfContracts.mvvm.models.RenewalStatusModel Obj) {
        // Observes the new obj and stops observing the old one, so a whole-object change on it
        // sets bit 0x1 through onChangeObj.
        updateRegistration(0, Obj);
        this.mObj = Obj;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Override
    public void setDataObj(@Nullable uqu.edu.sa.features.renewalOfContracts.mvvm.models.SalaryData DataObj) {
        // The salary rows set only dataObj: its description and val fill the texts when no obj is
        // set.
        this.mDataObj = DataObj;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // dataObj is not observed, so a change inside a SalaryData shows only after setDataObj is
        // called again or the binding is invalidated.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeObj((uqu.edu.sa.features.renewalOfContracts.mvvm.models.RenewalStatusModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeObj(uqu.edu.sa.features.renewalOfContracts.mvvm.models.RenewalStatusModel Obj, int fieldId) {
        // Only the whole-object change id 0 counts; property-specific notifications leave the
        // texts unchanged.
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
            // Reading and clearing under the lock means a setter called during binding sets new
            // bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        uqu.edu.sa.features.renewalOfContracts.mvvm.models.RenewalStatusModel obj = mObj;
        java.lang.String objAction = null;
        java.lang.String objPostion = null;

        // Mask 0x7 covers obj, dataObj or a full refresh. A non-null obj takes precedence, so with
        // obj set and a dataObj of description Basic, actionTv still shows obj's action.
        if ((dirtyFlags & 0x7L) != 0) {

                // With neither obj nor dataObj both text views are set to null, which clears them.
                if (obj != null) {
                    // read obj.action
                    objAction = obj.getAction();
                    // read obj.postion
                    objPostion = obj.getPostion();
                } else if (mDataObj != null) {
                    // The fallback reads mDataObj at bind time, sending description to actionTv
                    // and val to postionTv.
                    objAction = mDataObj.getDescription();
                    objPostion = mDataObj.getVal();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionTv, objAction);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.postionTv, objPostion);
        }
    }
}
