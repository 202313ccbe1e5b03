/*
 * Holds the views of the change popup and the bindable MarksChangeItem: a status spinner with its
 * validation text, mark and reason inputs each with a TextInputLayout, and save and back buttons.
 * A concrete subclass implements setDataObj. inflate builds the view from
 * R.layout.marks_change_popup_layout, and bind wraps a view already inflated from it. Both go
 * through the data binding library, which creates that subclass. Each view reference is final and
 * set once in the constructor.
 */
package uqu.edu.sa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the change popup of one student: the new status, mark and reason inputs and the save and back buttons.
 */
abstract public class MarksChangePopupLayoutBinding extends ViewDataBinding {
    // views
    @NonNull
    public final android.widget.Button backBtn;
    @NonNull
    public final android.widget.TextView dash;
    /**
     * The mark input and its TextInputLayout are kept as separate references, one for the entered
     * text and one for the surrounding material layout.
     */
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText markET;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout markTIl;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText reasonET;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout reasonTIl;
    @NonNull
    public final android.widget.Button saveBtn;
    @NonNull
    public final android.widget.Spinner statusSpinner;
    @NonNull
    public final android.widget.TextView statusValidationMsTV;
    // variables
    @Bindable
    protected uqu.edu.sa.features.marksChange.mvvm.models.MarksChangeItem mDataObj;


    /**
     * _localFieldCount sets how many observable slots the base class reserves for this layout.
     */
    protected MarksChangePopupLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button backBtn
        , android.widget.TextView dash
        , com.google.android.material.textfield.TextInputEditText markET
        , com.google.android.material.textfield.TextInputLayout markTIl
        , com.google.android.material.textfield.TextInputEditText reasonET
        , com.google.android.material.textfield.TextInputLayout reasonTIl
        , android.widget.Button saveBtn
        , android.widget.Spinner statusSpinner
        , android.widget.TextView statusValidationMsTV
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backBtn = backBtn;
        this.dash = dash;
        this.markET = markET;
        this.markTIl = markTIl;
        this.reasonET = reasonET;
        this.reasonTIl = reasonTIl;
        this.saveBtn = saveBtn;
        this.statusSpinner = statusSpinner;
        this.statusValidationMsTV = statusValidationMsTV;
    }
    /**
     * Implementations choose which views show the item; nothing in this class writes to any view.
     */
    public abstract void setDataObj(@Nullable uqu.edu.sa.features.marksChange.mvvm.models.MarksChangeItem DataObj);
    @Nullable
    public uqu.edu.sa.features.marksChange.mvvm.models.MarksChangeItem getDataObj() {
        return mDataObj;
    }
    /**
     * Uses the default binding component. With attachToRoot true the new root is added to root;
     * with false, root only supplies layout parameters.
     */
    @NonNull
    public static MarksChangePopupLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MarksChangePopupLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<MarksChangePopupLayoutBinding>inflateInternal(inflater, uqu.edu.sa.R.layout.marks_change_popup_layout, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent and without attaching, so the caller places the returned root
     * itself.
     */
    @NonNull
    public static MarksChangePopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MarksChangePopupLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<MarksChangePopupLayoutBinding>inflateInternal(inflater, uqu.edu.sa.R.layout.marks_change_popup_layout, null, false, bindingComponent);
    }
    /**
     * The view must be the root of marks_change_popup_layout, because the overload below casts the
     * library's result to this type.
     */
    @NonNull
    public static MarksChangePopupLayoutBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MarksChangePopupLayoutBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (MarksChangePopupLayoutBinding)bind(bindingComponent, view, uqu.edu.sa.R.layout.marks_change_popup_layout);
    }
}
