/*
 * Fills the six text views of a follow-up item card from a FollowMarksChangeItem. setDataObj
 * registers the item at local field 0, sets dirty flag 0x1 and requests a rebind. executeBindings
 * then snapshots and clears the flags, reads six getters and writes the results. invalidateAll
 * sets flag 0x2 instead, which the same 0x3 mask also accepts, so a full invalidate reapplies
 * every text even when the item is unchanged.
 */
package uqu.edu.sa.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class MarksChangeFollowingItemCardBindingArImpl extends MarksChangeFollowingItemCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The eight views without expressions are found by id into slots 7 to 14; slot 0 is the
        // root and slots 1 to 6 are the tagged text views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(uqu.edu.sa.R.id.card, 7);
        sViewsWithIds.put(uqu.edu.sa.R.id.view, 8);
        sViewsWithIds.put(uqu.edu.sa.R.id.itemView, 9);
        sViewsWithIds.put(uqu.edu.sa.R.id.dash, 10);
        sViewsWithIds.put(uqu.edu.sa.R.id.semester_text, 11);
        sViewsWithIds.put(uqu.edu.sa.R.id.new_degree_text, 12);
        sViewsWithIds.put(uqu.edu.sa.R.id.status_text, 13);
        sViewsWithIds.put(uqu.edu.sa.R.id.imageView, 14);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public MarksChangeFollowingItemCardBindingArImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots: the root, six expression views and eight views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private MarksChangeFollowingItemCardBindingArImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // From the casts: slot 1 is studentName, 2 studentId, 3 courseName, 4 semesterName, 5
        // newDegree and 6 status.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[9]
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
        // The tags used to find these views during mapping are cleared, so the views carry no
        // leftover binding tag.
        this.courseName.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.newDegree.setTag(null);
        this.semesterName.setTag(null);
        this.status.setTag(null);
        this.studentId.setTag(null);
        this.studentName.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so the texts are written even if setDataObj is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 (0x2) replaces the whole word and marks everything for rebind,
                // overwriting the all-ones starting value.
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
        // 17 is the dataObj id; other ids return false.
        if (17 == variableId) {
            setDataObj((uqu.edu.sa.features.marksChange.mvvm.models.FollowMarksChangeItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDataObj(@Nullable uqu.edu.sa.features.marksChange.mvvm.models.FollowMarksChangeItem DataObj) {
        // Moves change listening at local field 0 from the old item to this one, so notifications
        // from the item reach onFieldChange; with null, listening simply stops.
        updateRegistration(0, DataObj);
        this.mDataObj = DataObj;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that the dataObj property changed.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDataObj((uqu.edu.sa.features.marksChange.mvvm.models.FollowMarksChangeItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataObj(uqu.edu.sa.features.marksChange.mvvm.models.FollowMarksChangeItem DataObj, int fieldId) {
        // Only a whole-object change (field id 0) marks the item dirty. A notification for a
        // single property returns false and triggers no rebind.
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
        int dataObjStudentId = 0;
        java.lang.String dataObjStudentName = null;
        java.lang.String stringValueOfDataObjStudentId = null;
        java.lang.String dataObjNewStatusDesc = null;
        java.lang.String dataObjSemesterName = null;
        java.lang.String dataObjCourseName = null;
        int dataObjNewMark = 0;
        java.lang.String stringValueOfDataObjNewMark = null;

        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives while the views are
            // being written sets the flags again and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        uqu.edu.sa.features.marksChange.mvvm.models.FollowMarksChangeItem dataObj = mDataObj;
        // Mask 0x3 covers an item change (0x1) and a full invalidate (0x2).
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item the strings stay null and both ints stay 0, so studentId and
                // newDegree show "0" rather than blank; a mark of 95 would show "95".
                if (dataObj != null) {
                    // read dataObj.studentId
                    dataObjStudentId = dataObj.getStudent_id();
                    // read dataObj.newStatusDesc
                    dataObjNewStatusDesc = dataObj.getNew_status_desc();
                    // read dataObj.semesterName
                    dataObjSemesterName = dataObj.getSemester_name();
                    // read dataObj.courseName
                    dataObjCourseName = dataObj.getCourse_name();
                    // read dataObj.newMark
                    dataObjNewMark = dataObj.getNew_mark();
                    // read dataObj.studentName
                    dataObjStudentName = dataObj.getStudent_name();
                }


                // read ("") + (dataObj.studentId)
                stringValueOfDataObjStudentId = "" + dataObjStudentId;
                // read ("") + (dataObj.newMark)
                stringValueOfDataObjNewMark = "" + dataObjNewMark;
        }
        // The same mask gates the writes, so values are only pushed after they were computed
        // above.
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText returns early when the text is unchanged, which
            // avoids a redundant setText when the same item is rebound.
            TextViewBindingAdapter.setText(this.courseName, dataObjCourseName);
            TextViewBindingAdapter.setText(this.newDegree, stringValueOfDataObjNewMark);
            TextViewBindingAdapter.setText(this.semesterName, dataObjSemesterName);
            TextViewBindingAdapter.setText(this.status, dataObjNewStatusDesc);
            TextViewBindingAdapter.setText(this.studentId, stringValueOfDataObjStudentId);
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
