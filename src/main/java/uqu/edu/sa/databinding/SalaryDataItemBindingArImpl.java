/*
 * Binds a salary_data_item variant that has a LinearLayout root and no ids or includes, writing a
 * SalaryData's description and val into two text views. setDataObj marks bit 0x2 and requests a
 * rebind. executeBindings takes and clears the flags and writes both texts when bit 0x2 or the
 * full-refresh bit 0x4 is set. obj is only stored and is never read while binding.
 */
package uqu.edu.sa.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class SalaryDataItemBindingArImpl extends SalaryDataItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // With both tables null, mapBindings fills only the three slots 0 to 2: the root and the
        // two text views.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    private long mDirtyFlags = -1L;

    public SalaryDataItemBindingArImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SalaryDataItemBindingArImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // actionTv, postionTv and view2 from the superclass are all null in this variant; its
        // texts live in mboundView1 and mboundView2.
        super(bindingComponent, root, 1
            , null
            , null
            , null
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit, and it alone makes executeBindings rewrite both
                // texts.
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
        // obj is stored without being observed and without a rebind request, so here it never
        // changes the displayed text.
        this.mObj = Obj;
    }
    @Override
    public void setDataObj(@Nullable uqu.edu.sa.features.renewalOfContracts.mvvm.models.SalaryData DataObj) {
        this.mDataObj = DataObj;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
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
            // Flags are read and cleared together under the lock, so a setDataObj call during
            // binding schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        uqu.edu.sa.features.renewalOfContracts.mvvm.models.SalaryData dataObj = mDataObj;
        java.lang.String dataObjDescription = null;
        java.lang.String dataObjVal = null;

        // Mask 0x6 covers dataObj or a full refresh; a null dataObj leaves both strings null, and
        // setText then clears the two texts.
        if ((dirtyFlags & 0x6L) != 0) {

                if (dataObj != null) {
                    // read dataObj.description
                    dataObjDescription = dataObj.getDescription();
                    // read dataObj.val
                    dataObjVal = dataObj.getVal();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Example: a SalaryData with description Basic and val 5000 shows Basic in mboundView1
            // and 5000 in mboundView2.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dataObjDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataObjVal);
        }
    }
}
