/*
 * Binds the NestedScrollView with id scrollView to ScrollFragment's mScrollView field on
 * construction, and nulls it on unbind; a second unbind throws.
 */
package uqu.edu.sa.fragment;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uqu.edu.sa.R;

public class ScrollFragment_ViewBinding implements Unbinder {
  private ScrollFragment target;

  public ScrollFragment_ViewBinding(ScrollFragment target, View source) {
    this.target = target;

    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    ScrollFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScrollView = null;
  }
}
