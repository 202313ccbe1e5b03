/*
 * Fills three text views of a popup from one MarksChangeItem: the student name, the student id
 * turned into text, and the course name. The views in slots 4–12 have an id but no expression and
 * are passed to the parent as its named fields, while the root and the three bound views stay
 * private here. setDataObj and whole-object change events only raise a dirty bit and request a
 * rebind. executeBindings takes and clears the bits under the lock, then writes all three texts
 * together. invalidateAll at the end of the constructor guarantees one first pass.
 */
package uqu.edu.sa.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Popup binding used for the default layout: shows the student and course of the item being changed.
 */
public class MarksChangePopupLayoutBindingImpl extends MarksChangePopupLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // No included sub-layouts exist here, so null is passed on to mapBindings.
        sIncludes = null;
        // Slot numbers for id-only views continue after the root and three bound views (0–3),
        // ending at 12, so the array needs 13 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(uqu.edu.sa.R.id.dash, 4);
        sViewsWithIds.put(uqu.edu.sa.R.id.statusSpinner, 5);
        sViewsWithIds.put(uqu.edu.sa.R.id.statusValidationMsTV, 6);
        sViewsWithIds.put(uqu.edu.sa.R.id.markTIl, 7);
        sViewsWithIds.put(uqu.edu.sa.R.id.markET, 8);
        sViewsWithIds.put(uqu.edu.sa.R.id.reasonTIl, 9);
        sViewsWithIds.put(uqu.edu.sa.R.id.reasonET, 10);
        sViewsWithIds.put(uqu.edu.sa.R.id.saveBtn, 11);
        // Example: backBtn sits in slot 12, the first view the constructor passes to the parent.
        sViewsWithIds.put(uqu.edu.sa.R.id.backBtn, 12);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Receives the student name; mboundView2 receives the id as text and mboundView3 the course
     * name.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public MarksChangePopupLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings finds every tagged or listed view in one walk of the tree and returns them
        // indexed by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private MarksChangePopupLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 counts the objects this binding observes; the item takes entry 0 via
        // updateRegistration.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (android.widget.Button) bindings[11]
            , (android.widget.Spinner) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Drops the mapping tag once the view is held in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // Stores this binding on the root so bind on that view can find it again.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment is enough, because 0x2 by itself makes executeBindings write
                // every view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones start value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the dataObj id is accepted; the cast fails with a ClassCastException if a caller
        // passes another type under this id.
        if (17 == variableId) {
            setDataObj((uqu.edu.sa.features.marksChange.mvvm.models.MarksChangeItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDataObj(@Nullable uqu.edu.sa.features.marksChange.mvvm.models.MarksChangeItem DataObj) {
        // Stops observing the previous item and starts observing this one; with null nothing is
        // observed.
        updateRegistration(0, DataObj);
        this.mDataObj = DataObj;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding itself, not of the item.
        notifyPropertyChanged(17);
        // Schedules the pass rather than running it, so back-to-back sets cost one rebind.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Entry 0 is the item; no other entry is ever registered.
                return onChangeDataObj((uqu.edu.sa.features.marksChange.mvvm.models.MarksChangeItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataObj(uqu.edu.sa.features.marksChange.mvvm.models.MarksChangeItem DataObj, int fieldId) {
        // Only a whole-object change (field id 0) dirties the binding; a change to one property
        // returns false and the views keep their old text.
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
            // Copying and clearing under one lock means nothing set during the pass is lost; it
            // just dirties the flags for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int dataObjStudentId = 0;
        java.lang.String javaLangStringDataObjStudentId = null;
        java.lang.String dataObjStudentName = null;
        java.lang.String dataObjCourseName = null;
        // One read of the field keeps the pass consistent if the item is replaced meanwhile.
        uqu.edu.sa.features.marksChange.mvvm.models.MarksChangeItem dataObj = mDataObj;

        // Bit 0x1 (item) and bit 0x2 (full rebind) both lead here; with flags 0x1, 0x1 & 0x3 is 1.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves the id at 0 and the name and course as null, so only the id
                // view gets text, "0".
                if (dataObj != null) {
                    // read dataObj.studentId
                    dataObjStudentId = dataObj.getStudent_id();
                    // read dataObj.studentName
                    dataObjStudentName = dataObj.getStudent_name();
                    // read dataObj.courseName
                    dataObjCourseName = dataObj.getCourse_name();
                }


                // read ("") + (dataObj.studentId)
                javaLangStringDataObjStudentId = ("") + (dataObjStudentId);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView1, dataObjStudentName);
            // Example: student id 907 is written as "907".
            TextViewBindingAdapter.setText(this.mboundView2, javaLangStringDataObjStudentId);
            TextViewBindingAdapter.setText(this.mboundView3, dataObjCourseName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dataObj
        flag 1 (0x2L): null
    flag mapping end*/
}
