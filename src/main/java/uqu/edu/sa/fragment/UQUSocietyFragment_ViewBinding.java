/*
 * Binds the society fragment's loading image and its progressBar view, held in the field
 * progressBarr, from the inflated view, and clears both on unbind. Unbind works once only; a
 * second call throws IllegalStateException.
 */
package uqu.edu.sa.fragment;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uqu.edu.sa.R;

public class UQUSocietyFragment_ViewBinding implements Unbinder {
  private UQUSocietyFragment target;

  @UiThread
  public UQUSocietyFragment_ViewBinding(UQUSocietyFragment target, View source) {
    this.target = target;

    target.loadingimage = Utils.findRequiredViewAsType(source, R.id.loadingimage, "field 'loadingimage'", ProgressBar.class);
    // The view id is progressBar, while the field it fills is named progressBarr.
    target.progressBarr = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBarr'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UQUSocietyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingimage = null;
    target.progressBarr = null;
  }
}
