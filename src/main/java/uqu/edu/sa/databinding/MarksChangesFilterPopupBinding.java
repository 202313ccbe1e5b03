/*
 * Holds typed handles to the four filter rows, their label TextViews, and a
 * MarksChangeNewRequestVM variable for the marks_changes_filter_popup layout. The views are fixed
 * once in the constructor. mVm can be read through getVm but is written only through the abstract
 * setVm, which the subclass implements. Static inflate and bind helpers create an instance from a
 * LayoutInflater or from an existing view. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the component-taking overloads.
 */
package uqu.edu.sa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uqu.edu.sa.R;
import uqu.edu.sa.features.marksChange.mvvm.vM.MarksChangeNewRequestVM;

public abstract class MarksChangesFilterPopupBinding extends ViewDataBinding {


    @NonNull
    public final RelativeLayout courseFilter;
    @NonNull
    public final TextView filterCourseTv;
    @NonNull
    public final TextView filterIdTv;
    @NonNull
    public final TextView filterNameTv;
    @NonNull
    public final TextView filterStatusTv;
    @NonNull
    public final RelativeLayout statusFilter;
    @NonNull
    public final RelativeLayout studentIdFilter;
    @NonNull
    public final RelativeLayout studentNameFilter;
    /**
     * Changed only through setVm; getVm returns whatever was last stored, which is null before any
     * set.
     */
    @Bindable
    protected MarksChangeNewRequestVM mVm;

    protected MarksChangesFilterPopupBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RelativeLayout courseFilter
            , TextView filterCourseTv
            , TextView filterIdTv
            , TextView filterNameTv
            , TextView filterStatusTv
            , RelativeLayout statusFilter
            , RelativeLayout studentIdFilter
            , RelativeLayout studentNameFilter
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.courseFilter = courseFilter;
        this.filterCourseTv = filterCourseTv;
        this.filterIdTv = filterIdTv;
        this.filterNameTv = filterNameTv;
        this.filterStatusTv = filterStatusTv;
        this.statusFilter = statusFilter;
        this.studentIdFilter = studentIdFilter;
        this.studentNameFilter = studentNameFilter;
    }

    @Nullable
    public MarksChangeNewRequestVM getVm() {
        return mVm;
    }

    /**
     * Implementations decide what the view model drives; here it supplies the click handlers of
     * the filter rows and the search button.
     */
    public abstract void setVm(@Nullable MarksChangeNewRequestVM vm);

    @NonNull
    public static MarksChangesFilterPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MarksChangesFilterPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, Object obj) {
        // root and attachToRoot keep their LayoutInflater meaning: with attachToRoot false the
        // tree is not added to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.marks_changes_filter_popup, root, attachToRoot, obj);
    }

    @NonNull
    public static MarksChangesFilterPopupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MarksChangesFilterPopupBinding inflate(@NonNull LayoutInflater inflater, Object obj) {
        // With a null root and false, the returned tree has no parent and is not attached
        // anywhere.
        return ViewDataBinding.inflateInternal(inflater, R.layout.marks_changes_filter_popup, null, false, obj);
    }

    public static MarksChangesFilterPopupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MarksChangesFilterPopupBinding bind(@NonNull View view, Object obj) {
        // The layout id tells bind which layout the given view tree must come from; the result is
        // then cast to this type.
        return (MarksChangesFilterPopupBinding) bind(obj, view, R.layout.marks_changes_filter_popup);
    }
}
