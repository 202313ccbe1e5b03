/*
 * Declares the view fields and view-model slot for the marks-change follow-up fragment layout,
 * plus static factories that either inflate R.layout.marks_change_follow_up_fragment or bind an
 * existing view of it. Subclasses implement setVm and the binding logic. The factories without a
 * component argument pass the default data-binding component to the overloads that take one.
 */
package uqu.edu.sa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import uqu.edu.sa.R;
import uqu.edu.sa.features.marksChange.mvvm.vM.MarksChangeFollowUpRequestVM;

public abstract class MarksChangeFollowUpFragmentBinding extends ViewDataBinding {
  @NonNull
  public final EmptyLayoutBinding emptyLayout;

  @NonNull
  public final ProgressBar loadingimage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Bindable slot read by getVm; left for subclasses to assign through setVm.
   */
  @Bindable
  protected MarksChangeFollowUpRequestVM mVm;

  protected MarksChangeFollowUpFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EmptyLayoutBinding emptyLayout, ProgressBar loadingimage,
      ProgressBar progressBar, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
    // Hands the local field count to ViewDataBinding, which sizes its observer slots from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyLayout = emptyLayout;
    // Registers the included empty layout as a child binding of this one.
    setContainedBinding(this.emptyLayout);
    this.loadingimage = loadingimage;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  public abstract void setVm(@Nullable MarksChangeFollowUpRequestVM vm);

  @Nullable
  public MarksChangeFollowUpRequestVM getVm() {
    return mVm;
  }

  @NonNull
  public static MarksChangeFollowUpFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MarksChangeFollowUpFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the marks-change layout under root, attaching only when attachToRoot is true, and
    // returns its binding.
    return ViewDataBinding.<MarksChangeFollowUpFragmentBinding>inflateInternal(inflater, R.layout.marks_change_follow_up_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static MarksChangeFollowUpFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MarksChangeFollowUpFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false inflate the view detached.
    return ViewDataBinding.<MarksChangeFollowUpFragmentBinding>inflateInternal(inflater, R.layout.marks_change_follow_up_fragment, null, false, component);
  }

  public static MarksChangeFollowUpFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MarksChangeFollowUpFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that is already inflated from this layout instead of creating a new one.
    return (MarksChangeFollowUpFragmentBinding)bind(component, view, R.layout.marks_change_follow_up_fragment);
  }
}
