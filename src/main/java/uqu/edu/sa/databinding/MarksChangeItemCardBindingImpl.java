/*
 * Writes a MarksChangeItem into six text views of a card: student name, student id, course,
 * semester, confirmed mark and status description. Giving the card an item through setDataObj or
 * setVariable registers the item in observable slot 0, raises the item bit and requests a rebind.
 * A change event with fieldId 0 from the registered item raises the same bit. executeBindings
 * takes and clears the bits under a lock, and when the item bit or the full-refresh bit is set it
 * reads every value once and updates all six views. The eleven remaining views are only mapped by
 * id.
 */
package uqu.edu.sa.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Card binding used for the default layout; its slots and bound text are the same as in the Arabic one.
 */
public class MarksChangeItemCardBindingImpl extends MarksChangeItemCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // There are no included layouts in this card.
        sIncludes = null;
        // Only slots 7 to 17 are mapped by id here. Slots 1 to 6, the views whose text is bound,
        // are located without an id entry and have their tags cleared below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(uqu.edu.sa.R.id.card, 7);
        sViewsWithIds.put(uqu.edu.sa.R.id.view, 8);
        sViewsWithIds.put(uqu.edu.sa.R.id.itemView, 9);
        sViewsWithIds.put(uqu.edu.sa.R.id.dash, 10);
        sViewsWithIds.put(uqu.edu.sa.R.id.semester_text, 11);
        sViewsWithIds.put(uqu.edu.sa.R.id.previous_degree_text, 12);
        sViewsWithIds.put(uqu.edu.sa.R.id.status_text, 13);
        sViewsWithIds.put(uqu.edu.sa.R.id.newChangesLay, 14);
        sViewsWithIds.put(uqu.edu.sa.R.id.newMarkTV, 15);
        sViewsWithIds.put(uqu.edu.sa.R.id.newStatusTV, 16);
        sViewsWithIds.put(uqu.edu.sa.R.id.imageView, 17);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public MarksChangeItemCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots are needed: one root, six bound text views and eleven views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private MarksChangeItemCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The mapped slots are cast in the order the base constructor takes them. For example,
        // slot 3 becomes courseName and slot 6 becomes status.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[8]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The tags on the root and on the six bound views are cleared once mapping has found them.
        this.mboundView0.setTag(null);
        this.courseName.setTag(null);
        this.previousDegree.setTag(null);
        this.semesterName.setTag(null);
        this.status.setTag(null);
        this.studentId.setTag(null);
        this.studentName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any earlier bits with the full-refresh bit, which the next pass
                // treats exactly like a newly set item.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the item's variable id is handled here; every other id returns false and sets
        // nothing.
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
        // Observation switches from the old item to the new one before the field changes; passing
        // null leaves slot 0 observing nothing.
        updateRegistration(0, DataObj);
        this.mDataObj = DataObj;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding are told the item variable changed, then a binding pass is
        // scheduled to write the new texts.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDataObj((uqu.edu.sa.features.marksChange.mvvm.models.MarksChangeItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataObj(uqu.edu.sa.features.marksChange.mvvm.models.MarksChangeItem DataObj, int fieldId) {
        // A change with fieldId 0 marks the card dirty and returns true. Any other id returns
        // false, so the card keeps its current text.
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
        // Taking the bits and zeroing them under one lock means a setter that runs during this
        // pass sets new bits for the following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int dataObjStudentId = 0;
        java.lang.String javaLangStringDataObjStudentId = null;
        java.lang.String dataObjStudentName = null;
        java.lang.String dataObjCourseName = null;
        java.lang.String dataObjSemesterName = null;
        int dataObjConfirmedMark = 0;
        java.lang.String javaLangStringDataObjConfirmedMark = null;
        java.lang.String dataObjCourseStatusDesc = null;
        uqu.edu.sa.features.marksChange.mvvm.models.MarksChangeItem dataObj = mDataObj;

        // The 0x3 mask combines the item bit and the full-refresh bit, so either a new item or
        // invalidateAll rewrites all six views.
        if ((dirtyFlags & 0x3L) != 0) {



                // If the item is null, the two ints keep 0 and the four strings keep null, and
                // those defaults are still written below.
                if (dataObj != null) {
                    // read dataObj.studentId
                    dataObjStudentId = dataObj.getStudent_id();
                    // read dataObj.studentName
                    dataObjStudentName = dataObj.getStudent_name();
                    // read dataObj.courseName
                    dataObjCourseName = dataObj.getCourse_name();
                    // read dataObj.semesterName
                    dataObjSemesterName = dataObj.getSemester_name();
                    // read dataObj.confirmedMark
                    dataObjConfirmedMark = dataObj.getConfirmed_mark();
                    // read dataObj.courseStatusDesc
                    dataObjCourseStatusDesc = dataObj.getCourse_status_desc();
                }


                // read ("") + (dataObj.studentId)
                javaLangStringDataObjStudentId = ("") + (dataObjStudentId);
                // read ("") + (dataObj.confirmedMark)
                javaLangStringDataObjConfirmedMark = ("") + (dataObjConfirmedMark);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.courseName, dataObjCourseName);
            // The confirmed mark is shown as decimal text. For example, a mark of 92 appears as
            // "92", and a missing item shows "0".
            TextViewBindingAdapter.setText(this.previousDegree, javaLangStringDataObjConfirmedMark);
            TextViewBindingAdapter.setText(this.semesterName, dataObjSemesterName);
            TextViewBindingAdapter.setText(this.status, dataObjCourseStatusDesc);
            // The student id appears as decimal text. For example, 4021 gives "4021"; a missing
            // item shows "0".
            TextViewBindingAdapter.setText(this.studentId, javaLangStringDataObjStudentId);
            TextViewBindingAdapter.setText(this.studentName, dataObjStudentName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dataObj
        flag 1 (0x2L): null
    flag mapping end*/
}
