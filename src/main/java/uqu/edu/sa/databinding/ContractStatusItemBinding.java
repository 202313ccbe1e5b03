/*
 * Binding for contract_status_item, one step of the contract renewal status list. It holds the two
 * id'd views and the RenewalStatusModel shown by the step. The concrete class for each layout
 * variant sets obj, watches it and writes its texts. The static inflate and bind methods choose
 * the layout id.
 */
package uqu.edu.sa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uqu.edu.sa.features.renewalOfContracts.mvvm.models.RenewalStatusModel;

/**
 * Base binding for contract_status_item, one step of the renewal status track: the step marker
 * (view2), the line below it (view) and the bound texts of obj.
 */
public abstract class ContractStatusItemBinding extends ViewDataBinding {
  /**
   * Line view below the step marker.
   */
  @NonNull
  public final View view;

  /**
   * Step marker view.
   */
  @NonNull
  public final View view2;

  /**
   * Current item; it is read by executeBindings in the concrete class and returned by getObj.
   */
  @Bindable
  protected RenewalStatusModel mObj;

  protected ContractStatusItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View view, View view2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.view = view;
    this.view2 = view2;
  }

  /**
   * Implementations store the model, observe it and schedule a rebind.
   */
  public abstract void setObj(@Nullable RenewalStatusModel Obj);

  @Nullable
  public RenewalStatusModel getObj() {
    return mObj;
  }

  @NonNull
  public static ContractStatusItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component and adds the view to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContractStatusItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates contract_status_item and gives back the variant binding that matches the loaded
    // layout.
    return ViewDataBinding.<ContractStatusItemBinding>inflateInternal(inflater, uqu.edu.sa.R.layout.contract_status_item, root, attachToRoot, component);
  }

  @NonNull
  public static ContractStatusItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContractStatusItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is made without a parent and is not attached; the caller adds the root where it
    // belongs.
    return ViewDataBinding.<ContractStatusItemBinding>inflateInternal(inflater, uqu.edu.sa.R.layout.contract_status_item, null, false, component);
  }

  public static ContractStatusItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContractStatusItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view inflated from contract_status_item, or the cast does not hold.
    return (ContractStatusItemBinding)bind(component, view, uqu.edu.sa.R.layout.contract_status_item);
  }
}
