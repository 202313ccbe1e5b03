/*
 * Connects the number field and the chip container of SendNotifManuallyAddFragmnet to views in its
 * inflated layout, and clears them again on unbind.
 */
package uqu.edu.sa.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uqu.edu.sa.R;

public class SendNotifManuallyAddFragmnet_ViewBinding implements Unbinder {
  private SendNotifManuallyAddFragmnet target;

  public SendNotifManuallyAddFragmnet_ViewBinding(SendNotifManuallyAddFragmnet target,
      View source) {
    this.target = target;

    // Each lookup fails with an error naming the field when the id is missing from the layout or
    // the view has another type.
    target.etAddNumber = Utils.findRequiredViewAsType(source, R.id.et_add_number, "field 'etAddNumber'", EditText.class);
    target.lin_chips = Utils.findRequiredViewAsType(source, R.id.lin_chips, "field 'lin_chips'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SendNotifManuallyAddFragmnet target = this.target;
    // A second unbind call throws; otherwise the target reference and both view fields are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAddNumber = null;
    target.lin_chips = null;
  }
}
