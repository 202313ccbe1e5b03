/*
 * Binding for BasicFilterFragment: it finds the required filter4 view, stores it in the fragment
 * as a RelativeLayout and sends its clicks to onViewClicked through a debouncing listener. The
 * view is also kept here so that unbind can remove that listener; unbind throws if the bindings
 * were already cleared.
 */
package uqu.edu.sa.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uqu.edu.sa.R;

public class BasicFilterFragment_ViewBinding implements Unbinder {
  private BasicFilterFragment target;

  /**
   * Kept so that unbind can detach the click listener after the fragment's field is cleared.
   */
  private View filter4View;

  public BasicFilterFragment_ViewBinding(final BasicFilterFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.filter4, "field 'filter4' and method 'onViewClicked'");
    target.filter4 = Utils.castView(view, R.id.filter4, "field 'filter4'", RelativeLayout.class);
    filter4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BasicFilterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.filter4 = null;

    filter4View.setOnClickListener(null);
    filter4View = null;
  }
}
