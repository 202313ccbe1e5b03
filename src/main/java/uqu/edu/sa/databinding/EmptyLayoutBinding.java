/*
 * Binding for empty_layout, the "no data" message and retry button that list screens show when
 * there is nothing to list. It exposes those two views for screens to show and set up, and the
 * static inflate and bind methods resolve the layout id.
 */
package uqu.edu.sa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for empty_layout, the "no data" text and retry button that list screens include.
 */
abstract public class EmptyLayoutBinding extends ViewDataBinding {
    // views
    @NonNull
    public final android.widget.Button tryagainbtn;
    @NonNull
    public final android.widget.TextView tvNoData;

    protected EmptyLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button tryagainbtn
        , android.widget.TextView tvNoData
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Stored once and final, so screens can wire the retry click through this field.
        this.tryagainbtn = tryagainbtn;
        // No-data label, for the screen to set or show.
        this.tvNoData = tvNoData;
    }
    @NonNull
    public static EmptyLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Goes through the default binding component; attachToRoot decides whether the view joins
        // root.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static EmptyLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates empty_layout and returns its concrete binding.
        return ViewDataBinding.<EmptyLayoutBinding>inflateInternal(inflater, uqu.edu.sa.R.layout.empty_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static EmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static EmptyLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflated with no parent and left unattached, so the caller must attach
        // binding.getRoot().
        return ViewDataBinding.<EmptyLayoutBinding>inflateInternal(inflater, uqu.edu.sa.R.layout.empty_layout, null, false, bindingComponent);
    }
    @NonNull
    public static EmptyLayoutBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static EmptyLayoutBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of an empty_layout for the cast to succeed.
        return (EmptyLayoutBinding)bind(bindingComponent, view, uqu.edu.sa.R.layout.empty_layout);
    }
}
