/*
 * Declares the shared shape of the status popup binding: seven named views and one
 * FollowMarksChangeItem that a concrete subclass fills in. The static inflate overloads inflate
 * marks_change_status_popup_layout and return the binding class that matches the layout actually
 * inflated. bind wraps a view that is already inflated. The overloads without a component use the
 * default from DataBindingUtil. Subclasses must implement setDataObj to store the item, watch it
 * and ask for a rebind.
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
 * Base for the status popup of one follow-up request, with its delete and back buttons.
 */
abstract public class MarksChangeStatusPopupLayoutBinding extends ViewDataBinding {
    // views
    @NonNull
    public final android.widget.Button backBtn;
    @NonNull
    public final android.widget.TextView courseName;
    @NonNull
    public final android.widget.TextView dash;
    @NonNull
    public final android.widget.Button deleteBtn;
    @NonNull
    public final android.widget.TextView studentId;
    @NonNull
    public final android.widget.TextView studentName;
    @NonNull
    public final android.view.View view;
    // variables
    @Bindable
    protected uqu.edu.sa.features.marksChange.mvvm.models.FollowMarksChangeItem mDataObj;


    /**
     * Subclasses pass the views they have already pulled out of the layout, in this order;
     * _localFieldCount is how many objects they observe.
     */
    protected MarksChangeStatusPopupLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button backBtn
        , android.widget.TextView courseName
        , android.widget.TextView dash
        , android.widget.Button deleteBtn
        , android.widget.TextView studentId
        , android.widget.TextView studentName
        , android.view.View view
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backBtn = backBtn;
        this.courseName = courseName;
        this.dash = dash;
        this.deleteBtn = deleteBtn;
        this.studentId = studentId;
        this.studentName = studentName;
        this.view = view;
    }
    /**
     * Implementations must set mDataObj themselves, because getDataObj only returns that field.
     */
    public abstract void setDataObj(@Nullable uqu.edu.sa.features.marksChange.mvvm.models.FollowMarksChangeItem DataObj);
    @Nullable
    public uqu.edu.sa.features.marksChange.mvvm.models.FollowMarksChangeItem getDataObj() {
        // Null until setDataObj has run, or after it runs with null.
        return mDataObj;
    }
    /**
     * Builds a fresh view tree; with attachToRoot false the root only supplies layout params.
     */
    @NonNull
    public static MarksChangeStatusPopupLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MarksChangeStatusPopupLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Callers only see this base type, whatever concrete binding the inflated layout maps to.
        return ViewDataBinding.<MarksChangeStatusPopupLayoutBinding>inflateInternal(inflater, uqu.edu.sa.R.layout.marks_change_status_popup_layout, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent, so layout params come from the layout alone.
     */
    @NonNull
    public static MarksChangeStatusPopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MarksChangeStatusPopupLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<MarksChangeStatusPopupLayoutBinding>inflateInternal(inflater, uqu.edu.sa.R.layout.marks_change_status_popup_layout, null, false, bindingComponent);
    }
    /**
     * For a view already inflated from this layout.
     */
    @NonNull
    public static MarksChangeStatusPopupLayoutBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MarksChangeStatusPopupLayoutBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds only if the view was inflated from marks_change_status_popup_layout.
        return (MarksChangeStatusPopupLayoutBinding)bind(bindingComponent, view, uqu.edu.sa.R.layout.marks_change_status_popup_layout);
    }
}
