/*
 * Declares the binding shape for takweem_item_card with two bindable variables, a
 * UniversityCalendarModel and a UniversityCalendarCallBack, whose setters are left to subclasses.
 * The static inflate overloads inflate takweem_item_card and return the binding that matches the
 * inflated layout. bind wraps a view already inflated from it, and the overloads without a
 * component use the DataBindingUtil default.
 */
package uqu.edu.sa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.Bindable;

import uqu.edu.sa.features.universityCalendar.model.UniversityCalendarCallBack;
import uqu.edu.sa.features.universityCalendar.model.UniversityCalendarModel;

/**
 * Base binding for takweem_item_card: one calendar entry (model) and the handler its card's tap goes
 * to.
 */
public abstract class TakweemItemCardBinding extends ViewDataBinding {
  /**
   * Null until setModel stores a value; getModel returns it as is.
   */
  @Bindable
  protected UniversityCalendarModel mModel;

  /**
   * Likewise null until setHandler has stored one.
   */
  @Bindable
  protected UniversityCalendarCallBack mHandler;

  /**
   * No views are passed up, so this base exposes no views as fields; _localFieldCount is the
   * subclass's count of observed objects.
   */
  protected TakweemItemCardBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setModel(@Nullable UniversityCalendarModel model);

  @Nullable
  public UniversityCalendarModel getModel() {
    return mModel;
  }

  public abstract void setHandler(@Nullable UniversityCalendarCallBack handler);

  @Nullable
  public UniversityCalendarCallBack getHandler() {
    return mHandler;
  }

  @NonNull
  public static TakweemItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Builds a fresh card; with attachToRoot false the parent only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TakweemItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TakweemItemCardBinding>inflateInternal(inflater, uqu.edu.sa.R.layout.takweem_item_card, root, attachToRoot, component);
  }

  @NonNull
  public static TakweemItemCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout params come from the layout file alone.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TakweemItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TakweemItemCardBinding>inflateInternal(inflater, uqu.edu.sa.R.layout.takweem_item_card, null, false, component);
  }

  public static TakweemItemCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TakweemItemCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from takweem_item_card.
    return (TakweemItemCardBinding)bind(component, view, uqu.edu.sa.R.layout.takweem_item_card);
  }
}
