/*
 * Binding for calendar_fragment that exposes the list and its refresh layout as fields. The static
 * inflate and bind methods pick the layout id, and the data binding library supplies the concrete
 * class for the layout variant in use. Both forms without a component fall back to the default
 * binding component.
 */
package uqu.edu.sa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Base binding for calendar_fragment: the calendar list inside its pull-to-refresh layout; it has no
 * variables.
 */
public abstract class CalendarFragmentBinding extends ViewDataBinding {
  /**
   * The calendar list, taken from the inflated layout by id.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Layout that wraps the list and gives pull-to-refresh.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  protected CalendarFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @NonNull
  public static CalendarFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. When attachToRoot is true, the inflated view is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CalendarFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates calendar_fragment and returns the binding that matches the chosen
    // layout variant.
    return ViewDataBinding.<CalendarFragmentBinding>inflateInternal(inflater, uqu.edu.sa.R.layout.calendar_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static CalendarFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CalendarFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached, so the caller must add binding.getRoot() to a view
    // tree itself.
    return ViewDataBinding.<CalendarFragmentBinding>inflateInternal(inflater, uqu.edu.sa.R.layout.calendar_fragment, null, false, component);
  }

  public static CalendarFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CalendarFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated calendar_fragment, because the cast expects that
    // layout's binding.
    return (CalendarFragmentBinding)bind(component, view, uqu.edu.sa.R.layout.calendar_fragment);
  }
}
