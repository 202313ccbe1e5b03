/*
 * Declares the binding for the salary_data_item layout. It holds three public view references and
 * two bindable variables, obj and dataObj, with plain getters, and leaves the setters abstract for
 * each concrete binding to implement with its own rebind logic. Every static inflate and bind
 * method ends in ViewDataBinding's inflateInternal or bind with the layout id, using
 * DataBindingUtil's default component when none is given.
 */
package uqu.edu.sa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uqu.edu.sa.features.renewalOfContracts.mvvm.models.RenewalStatusModel;
import uqu.edu.sa.features.renewalOfContracts.mvvm.models.SalaryData;

public abstract class SalaryDataItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView actionTv;

  @NonNull
  public final TextView postionTv;

  @NonNull
  public final View view2;

  @Bindable
  protected RenewalStatusModel mObj;

  @Bindable
  protected SalaryData mDataObj;

  /**
   * _localFieldCount is how many observable fields a subclass may register; a view argument may be
   * null in a layout variant that lacks that view.
   */
  protected SalaryDataItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView actionTv, TextView postionTv, View view2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionTv = actionTv;
    this.postionTv = postionTv;
    this.view2 = view2;
  }

  public abstract void setObj(@Nullable RenewalStatusModel Obj);

  public RenewalStatusModel getObj() {
    return mObj;
  }

  public abstract void setDataObj(@Nullable SalaryData DataObj);

  public SalaryData getDataObj() {
    return mDataObj;
  }

  @NonNull
  public static SalaryDataItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The short overloads pass the default component on to the deprecated overloads that take it
    // explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is a DataBindingComponent passed as Object.
   */
  @NonNull
  @Deprecated
  public static SalaryDataItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SalaryDataItemBinding>inflateInternal(inflater, uqu.edu.sa.R.layout.salary_data_item, root, attachToRoot, component);
  }

  @NonNull
  public static SalaryDataItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is a DataBindingComponent passed as Object.
   */
  @NonNull
  @Deprecated
  public static SalaryDataItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, nothing is attached and no parent layout params are applied to the root.
    return ViewDataBinding.<SalaryDataItemBinding>inflateInternal(inflater, uqu.edu.sa.R.layout.salary_data_item, null, false, component);
  }

  public static SalaryDataItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is a DataBindingComponent passed as Object.
   */
  @Deprecated
  public static SalaryDataItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a salary_data_item layout.
    return (SalaryDataItemBinding)bind(component, view, uqu.edu.sa.R.layout.salary_data_item);
  }
}
