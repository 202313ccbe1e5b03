/*
 * Fills a follow-up request popup from one FollowMarksChangeItem: eleven text views get the
 * course, student name and id, campus number, activity, semester, old and new mark, old and new
 * status, and the request reason. mapBindings gathers 16 views into slots, and the constructor
 * hands seven of them to the parent as named fields and keeps the rest as private fields before
 * calling invalidateAll. setDataObj and onChangeDataObj only set a dirty bit and request a rebind.
 * executeBindings then reads the item once, turns numbers and some strings into text by
 * concatenation, and writes every view in one pass.
 */
package uqu.edu.sa.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import uqu.edu.sa.R;

/**
 * Arabic-layout twin of MarksChangeStatusPopupLayoutBindingImpl: binds one FollowMarksChangeItem to
 * the popup's text views; all text is refreshed together
 * whenever the item is replaced or reports a whole-object change.
 */
public class MarksChangeStatusPopupLayoutBindingArImpl extends MarksChangeStatusPopupLayoutBinding {

    /**
     * No included sub-layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Views that have an id but no binding expression take slots 12–15, after the 12 tagged
        // views (0–11); mapBindings is told 16 slots in total to match.
        sViewsWithIds = new android.util.SparseIntArray();
        // Example: the view with id dash goes to slot 12, which the constructor casts to TextView
        // and passes third to the parent as dash.
        sViewsWithIds.put(R.id.dash, 12);
        sViewsWithIds.put(R.id.view, 13);
        sViewsWithIds.put(R.id.deleteBtn, 14);
        // backBtn takes the last slot, 15, which is passed first to the parent constructor.
        sViewsWithIds.put(R.id.backBtn, 15);
    }
    /**
     * Root of the popup; only its tag is cleared, and nothing is written to it.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Shows the new status description; mboundView11 shows the request reason.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    /**
     * Shows the campus number as text; mboundView5 shows the activity description and mboundView6
     * the semester name.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    /**
     * Shows the old mark as text; mboundView8 shows the old status description and mboundView9 the
     * new mark.
     */
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;

    /**
     * Starts with every bit set so nothing counts as clean before invalidateAll runs from the
     * constructor.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated tree once and returns the views in an array indexed by slot,
     * which the private constructor unpacks.
     */
    public MarksChangeStatusPopupLayoutBindingArImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 16 here must be one more than the highest slot used, either below or in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    /**
     * Slots 1, 2 and 3 go to the parent's studentName, studentId and courseName, so those three
     * texts are written through the inherited fields.
     */
    private MarksChangeStatusPopupLayoutBindingArImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; slot 0 is the data item registered in
        // setDataObj.
        super(bindingComponent, root, 1
                , (android.widget.Button) bindings[15]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[12]
                , (android.widget.Button) bindings[14]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (android.view.View) bindings[13]
                );
        // Clearing the binding tags after mapping stops these views from being matched again as
        // bound views.
        this.courseName.setTag(null);
        // The root in slot 0 and the bound text views in slots 4–11 are held only by this class.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.studentId.setTag(null);
        this.studentName.setTag(null);
        // Records this binding on the root so a later bind on that view can return it.
        setRootTag(root);
        // Forces the first pass so the views show the current item, or "0" and empty text if none
        // is set.
        invalidateAll();
    }

    /**
     * Assignment, not OR: 0x2 alone already forces the full pass, so a pending 0x1 can be dropped.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for "rebind everything"; executeBindings treats it like a data
                // change because it tests 0x3.
                mDirtyFlags = 0x2L;
        }
        // Only schedules a pass; the views are not written yet.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction, or from any setter, until executeBindings zeros the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 17 is the variable id of dataObj; it must match the id passed to notifyPropertyChanged
        // in setDataObj.
        if (17 == variableId) {
            setDataObj((uqu.edu.sa.features.marksChange.mvvm.models.FollowMarksChangeItem) variable);
        }
        else {
            // Returning false tells the caller that this layout has no variable with that id; the
            // stored item is left unchanged.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDataObj(@Nullable uqu.edu.sa.features.marksChange.mvvm.models.FollowMarksChangeItem DataObj) {
        // Registers the item as observed field 0 so its change events reach onFieldChange; passing
        // null removes the old registration.
        updateRegistration(0, DataObj);
        this.mDataObj = DataObj;
        synchronized(this) {
            // OR-ing keeps any pending full-rebind bit set by invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of this binding itself that its dataObj variable changed.
        notifyPropertyChanged(17);
        // Setter calls made before the scheduled pass all end in one executeBindings.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Entry 0 is the only observed object, so every other entry returns false and asks for no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeDataObj((uqu.edu.sa.features.marksChange.mvvm.models.FollowMarksChangeItem) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 (whole-object change) marks the binding dirty; changes to single properties
     * are ignored and will not update the views.
     */
    private boolean onChangeDataObj(uqu.edu.sa.features.marksChange.mvvm.models.FollowMarksChangeItem DataObj, int fieldId) {
        // field id 0 means all properties changed
        if (fieldId == 0) {
            // Locked because setters and executeBindings both change the flags.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true makes the base class request a rebind.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared under the lock so a change arriving during the pass sets
        // fresh bits and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so a concurrent setDataObj cannot swap the item halfway through
        // the pass.
        uqu.edu.sa.features.marksChange.mvvm.models.FollowMarksChangeItem dataObj = mDataObj;
        // Every local starts as null or 0, and those are the values written when the item is null.
        java.lang.String dataObjOldStatusDesc = null;
        int dataObjStudentId = 0;
        java.lang.String dataObjActivtyDesc = null;
        java.lang.String dataObjNewStatusDesc = null;
        int dataObjCampusNo = 0;
        java.lang.String dataObjSemesterName = null;
        java.lang.String dataObjRequestReason = null;
        int dataObjOldMark = 0;
        java.lang.String dataObjCourseName = null;
        int dataObjNewMark = 0;
        java.lang.String dataObjStudentName = null;
        java.lang.String javaLangStringDataObjOldStatusDesc = null;
        java.lang.String javaLangStringDataObjStudentId = null;
        java.lang.String javaLangStringDataObjNewStatusDesc = null;
        java.lang.String javaLangStringDataObjCampusNo = null;
        java.lang.String javaLangStringDataObjRequestReason = null;
        java.lang.String javaLangStringDataObjOldMark = null;
        java.lang.String javaLangStringDataObjNewMark = null;

        // Both the item bit (0x1) and the full-rebind bit (0x2) lead to reading every property.
        if ((dirtyFlags & 0x3L) != 0) {



                // With no item the locals keep their defaults: text fields stay null and int
                // fields stay 0.
                if (dataObj != null) {
                    // read dataObj.oldStatusDesc
                    dataObjOldStatusDesc = dataObj.getOld_status_desc();
                    // read dataObj.studentId
                    dataObjStudentId = dataObj.getStudent_id();
                    // read dataObj.activtyDesc
                    dataObjActivtyDesc = dataObj.getActivty_desc();
                    // read dataObj.newStatusDesc
                    dataObjNewStatusDesc = dataObj.getNew_status_desc();
                    // read dataObj.campusNo
                    dataObjCampusNo = dataObj.getCampus_no();
                    // read dataObj.semesterName
                    dataObjSemesterName = dataObj.getSemester_name();
                    // read dataObj.requestReason
                    dataObjRequestReason = dataObj.getRequest_reason();
                    // read dataObj.oldMark
                    dataObjOldMark = dataObj.getOld_mark();
                    // read dataObj.courseName
                    dataObjCourseName = dataObj.getCourse_name();
                    // read dataObj.newMark
                    dataObjNewMark = dataObj.getNew_mark();
                    // read dataObj.studentName
                    dataObjStudentName = dataObj.getStudent_name();
                }


                // read ("") + (dataObj.oldStatusDesc)
                javaLangStringDataObjOldStatusDesc = ("") + (dataObjOldStatusDesc);
                // read ("") + (dataObj.studentId)
                javaLangStringDataObjStudentId = ("") + (dataObjStudentId);
                // read ("") + (dataObj.newStatusDesc)
                javaLangStringDataObjNewStatusDesc = ("") + (dataObjNewStatusDesc);
                // read ("") + (dataObj.campusNo)
                javaLangStringDataObjCampusNo = ("") + (dataObjCampusNo);
                // read ("") + (dataObj.requestReason)
                javaLangStringDataObjRequestReason = ("") + (dataObjRequestReason);
                // read ("") + (dataObj.oldMark)
                javaLangStringDataObjOldMark = ("") + (dataObjOldMark);
                // read ("") + (dataObj.newMark)
                javaLangStringDataObjNewMark = ("") + (dataObjNewMark);
        }
        // All eleven texts are set together; there is no per-field dirty bit.
        if ((dirtyFlags & 0x3L) != 0) {

            // The course name is written as read, so a null name reaches the adapter as null,
            // while values built with ("") + ... are never null: a null status description or
            // reason becomes the text "null".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.courseName, dataObjCourseName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, javaLangStringDataObjNewStatusDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, javaLangStringDataObjRequestReason);
            // Example: campus number 3 is written as "3"; with no item it is "0".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, javaLangStringDataObjCampusNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, dataObjActivtyDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, dataObjSemesterName);
            // Example: an old mark of 72 and a new mark of 85 show as "72" in mboundView7 and "85"
            // in mboundView9.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, javaLangStringDataObjOldMark);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, javaLangStringDataObjOldStatusDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, javaLangStringDataObjNewMark);
            // With no item the id view shows "0", while the name view gets null from the next
            // line.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.studentId, javaLangStringDataObjStudentId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.studentName, dataObjStudentName);
        }
    }
    /* flag mapping
        flag 0 (0x1L): dataObj
        flag 1 (0x2L): null
    flag mapping end*/
}
