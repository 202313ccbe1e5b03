/*
 * Connects the filter popup's four filter rows and its search button to click handlers on a
 * MarksChangeNewRequestVM. setVm stores the view model, sets a dirty bit and requests a rebind.
 * executeBindings then fills one reusable listener object per handler with the current view model
 * and attaches it to its view. Each listener class keeps the view model in a field and forwards
 * onClick to one of its methods. With a null view model, every listener slot stays null and all
 * five views get a null listener.
 */
package uqu.edu.sa.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import uqu.edu.sa.R;

public class MarksChangesFilterPopupBindingImpl extends MarksChangesFilterPopupBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slots 6 to 9 hold the four label TextViews, located through view ids; the constructor
        // reads slots 0 to 5 without entries here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.filter_name_tv, 6);
        sViewsWithIds.put(R.id.filter_id_tv, 7);
        sViewsWithIds.put(R.id.filter_course_tv, 8);
        sViewsWithIds.put(R.id.filter_status_tv, 9);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView5;
    /**
     * Each listener field is created on the first pass with a non-null vm and reused on later
     * passes, with only its stored vm replaced.
     */
    @Nullable
    private OnClickListenerImpl mVmOnPreviousStatusClickAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl1 mVmOnCoursesFilterClickAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl2 mVmOnSearchBtnClickAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl3 mVmOnStudentNameFilterClickAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl4 mVmOnStudentIdFilterClickAndroidViewViewOnClickListener;

    /**
     * Bit 0x1 marks a new vm and 0x2 a full invalidation; -1 makes the first pass attach all
     * listeners.
     */
    private long mDirtyFlags = -1L;

    public MarksChangesFilterPopupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the array length, one more than the highest slot read (9).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private MarksChangesFilterPopupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields: the vm is not observed for property changes, so
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
                , (android.widget.RelativeLayout) bindings[3]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[9]
                , (android.widget.RelativeLayout) bindings[4]
                , (android.widget.RelativeLayout) bindings[2]
                , (android.widget.RelativeLayout) bindings[1]
        );
        // Tags are nulled on the five clickable views and the root; the four label TextViews keep
        // theirs.
        this.courseFilter.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.Button) bindings[5];
        this.mboundView5.setTag(null);
        this.statusFilter.setTag(null);
        this.studentIdFilter.setTag(null);
        this.studentNameFilter.setTag(null);
        setRootTag(root);
        // Running invalidateAll last causes a first pass even if setVm is never called, which
        // leaves all five click listeners null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment drops any pending 0x1 bit, but 0x2 alone still passes the 0x3 mask.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 54 is accepted; setVm reports the same id through notifyPropertyChanged.
        if (54 == variableId) {
            setVm((uqu.edu.sa.features.marksChange.mvvm.vM.MarksChangeNewRequestVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable uqu.edu.sa.features.marksChange.mvvm.vM.MarksChangeNewRequestVM Vm) {
        // Unlike an observable data object, the vm is stored without updateRegistration, so only a
        // later setVm call brings new listeners.
        this.mVm = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no local field is ever registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the flags together keeps a setVm that arrives during this pass
            // from being lost.
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener vmOnPreviousStatusClickAndroidViewViewOnClickListenerSetValueVmAndroidViewViewOnClickListenernull = null;
        uqu.edu.sa.features.marksChange.mvvm.vM.MarksChangeNewRequestVM vm = mVm;
        android.view.View.OnClickListener vmOnCoursesFilterClickAndroidViewViewOnClickListenerSetValueVmAndroidViewViewOnClickListenernull = null;
        android.view.View.OnClickListener vmOnSearchBtnClickAndroidViewViewOnClickListenerSetValueVmAndroidViewViewOnClickListenernull = null;
        android.view.View.OnClickListener vmOnStudentNameFilterClickAndroidViewViewOnClickListenerSetValueVmAndroidViewViewOnClickListenernull = null;
        android.view.View.OnClickListener vmOnStudentIdFilterClickAndroidViewViewOnClickListenerSetValueVmAndroidViewViewOnClickListenernull = null;

        // Either dirty bit rebuilds all five listeners; none is refreshed alone.
        if ((dirtyFlags & 0x3L) != 0) {


            // When vm is null this block is skipped and every local stays null, so each view below
            // gets a null listener.
            if (vm != null) {
                // read vm::onPreviousStatusClick
                vmOnPreviousStatusClickAndroidViewViewOnClickListenerSetValueVmAndroidViewViewOnClickListenernull = (((mVmOnPreviousStatusClickAndroidViewViewOnClickListener == null) ? (mVmOnPreviousStatusClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmOnPreviousStatusClickAndroidViewViewOnClickListener).setValue(vm));
                // read vm::onCoursesFilterClick
                vmOnCoursesFilterClickAndroidViewViewOnClickListenerSetValueVmAndroidViewViewOnClickListenernull = (((mVmOnCoursesFilterClickAndroidViewViewOnClickListener == null) ? (mVmOnCoursesFilterClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mVmOnCoursesFilterClickAndroidViewViewOnClickListener).setValue(vm));
                // read vm::onSearchBtnClick
                vmOnSearchBtnClickAndroidViewViewOnClickListenerSetValueVmAndroidViewViewOnClickListenernull = (((mVmOnSearchBtnClickAndroidViewViewOnClickListener == null) ? (mVmOnSearchBtnClickAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mVmOnSearchBtnClickAndroidViewViewOnClickListener).setValue(vm));
                // read vm::onStudentNameFilterClick
                vmOnStudentNameFilterClickAndroidViewViewOnClickListenerSetValueVmAndroidViewViewOnClickListenernull = (((mVmOnStudentNameFilterClickAndroidViewViewOnClickListener == null) ? (mVmOnStudentNameFilterClickAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mVmOnStudentNameFilterClickAndroidViewViewOnClickListener).setValue(vm));
                // read vm::onStudentIdFilterClick
                vmOnStudentIdFilterClickAndroidViewViewOnClickListenerSetValueVmAndroidViewViewOnClickListenernull = (((mVmOnStudentIdFilterClickAndroidViewViewOnClickListener == null) ? (mVmOnStudentIdFilterClickAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mVmOnStudentIdFilterClickAndroidViewViewOnClickListener).setValue(vm));
            }
        }
        // Routing: courseFilter to onCoursesFilterClick, mboundView5 (the button) to
        // onSearchBtnClick, statusFilter to onPreviousStatusClick, studentIdFilter to
        // onStudentIdFilterClick, and studentNameFilter to onStudentNameFilterClick.
        if ((dirtyFlags & 0x3L) != 0) {

            this.courseFilter.setOnClickListener(vmOnCoursesFilterClickAndroidViewViewOnClickListenerSetValueVmAndroidViewViewOnClickListenernull);
            this.mboundView5.setOnClickListener(vmOnSearchBtnClickAndroidViewViewOnClickListenerSetValueVmAndroidViewViewOnClickListenernull);
            this.statusFilter.setOnClickListener(vmOnPreviousStatusClickAndroidViewViewOnClickListenerSetValueVmAndroidViewViewOnClickListenernull);
            this.studentIdFilter.setOnClickListener(vmOnStudentIdFilterClickAndroidViewViewOnClickListenerSetValueVmAndroidViewViewOnClickListenernull);
            this.studentNameFilter.setOnClickListener(vmOnStudentNameFilterClickAndroidViewViewOnClickListenerSetValueVmAndroidViewViewOnClickListenernull);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        /**
         * The view model whose onPreviousStatusClick is called; replaced on each rebind.
         */
        private uqu.edu.sa.features.marksChange.mvvm.vM.MarksChangeNewRequestVM value;

        public OnClickListenerImpl setValue(uqu.edu.sa.features.marksChange.mvvm.vM.MarksChangeNewRequestVM value) {
            this.value = value;
            // Returns null for a null value so the caller installs no listener, and returns itself
            // otherwise so the call can be chained into the assignment.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // The clicked view is passed through unchanged to the view model's handler.
            this.value.onPreviousStatusClick(arg0);
        }
    }
    /**
     * Same pattern as the listener above, forwarding to onCoursesFilterClick.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private uqu.edu.sa.features.marksChange.mvvm.vM.MarksChangeNewRequestVM value;

        public OnClickListenerImpl1 setValue(uqu.edu.sa.features.marksChange.mvvm.vM.MarksChangeNewRequestVM value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCoursesFilterClick(arg0);
        }
    }
    /**
     * Same pattern, forwarding to onSearchBtnClick; attached to the Button in slot 5.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener {
        private uqu.edu.sa.features.marksChange.mvvm.vM.MarksChangeNewRequestVM value;

        public OnClickListenerImpl2 setValue(uqu.edu.sa.features.marksChange.mvvm.vM.MarksChangeNewRequestVM value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSearchBtnClick(arg0);
        }
    }
    /**
     * Same pattern, forwarding to onStudentNameFilterClick.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener {
        private uqu.edu.sa.features.marksChange.mvvm.vM.MarksChangeNewRequestVM value;

        public OnClickListenerImpl3 setValue(uqu.edu.sa.features.marksChange.mvvm.vM.MarksChangeNewRequestVM value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onStudentNameFilterClick(arg0);
        }
    }
    /**
     * Same pattern, forwarding to onStudentIdFilterClick.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener {
        private uqu.edu.sa.features.marksChange.mvvm.vM.MarksChangeNewRequestVM value;

        public OnClickListenerImpl4 setValue(uqu.edu.sa.features.marksChange.mvvm.vM.MarksChangeNewRequestVM value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onStudentIdFilterClick(arg0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
