/*
 * Declares the binding for the marks change request screen. It exposes the included empty-state
 * binding, two progress bars, a list and a send area, plus a bindable MarksChangeNewRequestVM
 * whose setter the concrete subclass supplies. Static inflate and bind helpers create or attach an
 * instance for the marks_change_fragment layout.
 */
package uqu.edu.sa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

abstract public class MarksChangeFragmentBinding extends ViewDataBinding {
    // views
    @NonNull
    public final uqu.edu.sa.databinding.EmptyLayoutBinding emptyLayout;
    @NonNull
    public final android.widget.ProgressBar loadingimage;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.RelativeLayout sendLayout;
    // variables
    @Bindable
    protected uqu.edu.sa.features.marksChange.mvvm.vM.MarksChangeNewRequestVM mVm;


    /**
     * The include's binding is passed in already created, before any view is bound.
     */
    protected MarksChangeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , uqu.edu.sa.databinding.EmptyLayoutBinding emptyLayout
        , android.widget.ProgressBar loadingimage
        , android.widget.ProgressBar progressBar
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.RelativeLayout sendLayout
    ) {
        // The local field count given by the subclass sizes the table of observed objects.
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyLayout = emptyLayout;
        // Registers the include as contained, so its rebind requests go through this binding.
        setContainedBinding(this.emptyLayout);
        this.loadingimage = loadingimage;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.sendLayout = sendLayout;
    }
    /**
     * The subclass decides whether setting the vm schedules a rebind.
     */
    public abstract void setVm(@Nullable uqu.edu.sa.features.marksChange.mvvm.vM.MarksChangeNewRequestVM Vm);
    /**
     * Returns the vm last set, or null.
     */
    @Nullable
    public uqu.edu.sa.features.marksChange.mvvm.vM.MarksChangeNewRequestVM getVm() {
        return mVm;
    }
    @NonNull
    public static MarksChangeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MarksChangeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates marks_change_fragment and builds the matching binding; with attachToRoot false,
        // root only supplies layout params.
        return ViewDataBinding.<MarksChangeFragmentBinding>inflateInternal(inflater, uqu.edu.sa.R.layout.marks_change_fragment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MarksChangeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MarksChangeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflated without a parent and not attached.
        return ViewDataBinding.<MarksChangeFragmentBinding>inflateInternal(inflater, uqu.edu.sa.R.layout.marks_change_fragment, null, false, bindingComponent);
    }
    @NonNull
    public static MarksChangeFragmentBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MarksChangeFragmentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Works on a view already inflated from marks_change_fragment; the cast assumes that
        // layout.
        return (MarksChangeFragmentBinding)bind(bindingComponent, view, uqu.edu.sa.R.layout.marks_change_fragment);
    }
}
