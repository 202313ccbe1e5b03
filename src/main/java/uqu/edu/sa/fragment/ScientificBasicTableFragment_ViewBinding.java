/*
 * Binds views from an inflated layout to fields of ScientificBasicTableFragment, and clears them
 * again. The constructor looks up each view by its resource id inside source, casts it to the
 * expected widget class and writes it straight into the fragment's field. unbind sets those same
 * fields back to null so the fragment no longer holds the views. The binding keeps its target only
 * until the first unbind, and a second call is rejected.
 */
package uqu.edu.sa.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uqu.edu.sa.R;

public class ScientificBasicTableFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields get filled. The constructor sets it and unbind clears it, so null
   * here means the bindings were already released.
   */
  private ScientificBasicTableFragment target;

  /**
   * source is the root view that is searched. findRequiredViewAsType throws if an id is missing
   * from it or the view found is not of the given class, so a layout that lacks any of these ids
   * fails while binding rather than at first use. The quoted string only names the field in that
   * error message.
   */
  public ScientificBasicTableFragment_ViewBinding(ScientificBasicTableFragment target, View source) {
    this.target = target;

    // The fields come in numbered groups: seven TextViews sc1 to sc7, seven TextViews sctext1 to
    // sctext7, seven LinearLayouts sclin1 to sclin7 and six RelativeLayouts seperator1 to
    // seperator6. Every one of them is required.
    target.sc1 = Utils.findRequiredViewAsType(source, R.id.sc1, "field 'sc1'", TextView.class);
    target.sc2 = Utils.findRequiredViewAsType(source, R.id.sc2, "field 'sc2'", TextView.class);
    target.sc3 = Utils.findRequiredViewAsType(source, R.id.sc3, "field 'sc3'", TextView.class);
    target.sc4 = Utils.findRequiredViewAsType(source, R.id.sc4, "field 'sc4'", TextView.class);
    target.sc5 = Utils.findRequiredViewAsType(source, R.id.sc5, "field 'sc5'", TextView.class);
    target.sc6 = Utils.findRequiredViewAsType(source, R.id.sc6, "field 'sc6'", TextView.class);
    target.sc7 = Utils.findRequiredViewAsType(source, R.id.sc7, "field 'sc7'", TextView.class);
    target.sctext1 = Utils.findRequiredViewAsType(source, R.id.sctext1, "field 'sctext1'", TextView.class);
    target.sctext2 = Utils.findRequiredViewAsType(source, R.id.sctext2, "field 'sctext2'", TextView.class);
    target.sctext3 = Utils.findRequiredViewAsType(source, R.id.sctext3, "field 'sctext3'", TextView.class);
    target.sctext4 = Utils.findRequiredViewAsType(source, R.id.sctext4, "field 'sctext4'", TextView.class);
    target.sctext5 = Utils.findRequiredViewAsType(source, R.id.sctext5, "field 'sctext5'", TextView.class);
    target.sctext6 = Utils.findRequiredViewAsType(source, R.id.sctext6, "field 'sctext6'", TextView.class);
    target.sctext7 = Utils.findRequiredViewAsType(source, R.id.sctext7, "field 'sctext7'", TextView.class);
    // The sclin fields are bound as LinearLayout, so the layout must declare these ids as
    // LinearLayout or a subclass of it.
    target.sclin1 = Utils.findRequiredViewAsType(source, R.id.sclin1, "field 'sclin1'", LinearLayout.class);
    target.sclin2 = Utils.findRequiredViewAsType(source, R.id.sclin2, "field 'sclin2'", LinearLayout.class);
    target.sclin3 = Utils.findRequiredViewAsType(source, R.id.sclin3, "field 'sclin3'", LinearLayout.class);
    target.sclin4 = Utils.findRequiredViewAsType(source, R.id.sclin4, "field 'sclin4'", LinearLayout.class);
    target.sclin5 = Utils.findRequiredViewAsType(source, R.id.sclin5, "field 'sclin5'", LinearLayout.class);
    target.sclin6 = Utils.findRequiredViewAsType(source, R.id.sclin6, "field 'sclin6'", LinearLayout.class);
    target.sclin7 = Utils.findRequiredViewAsType(source, R.id.sclin7, "field 'sclin7'", LinearLayout.class);
    // There are only six seperator ids, one fewer than each of the other groups, and they are
    // bound as RelativeLayout.
    target.seperator1 = Utils.findRequiredViewAsType(source, R.id.seperator1, "field 'seperator1'", RelativeLayout.class);
    target.seperator2 = Utils.findRequiredViewAsType(source, R.id.seperator2, "field 'seperator2'", RelativeLayout.class);
    target.seperator3 = Utils.findRequiredViewAsType(source, R.id.seperator3, "field 'seperator3'", RelativeLayout.class);
    target.seperator4 = Utils.findRequiredViewAsType(source, R.id.seperator4, "field 'seperator4'", RelativeLayout.class);
    target.seperator5 = Utils.findRequiredViewAsType(source, R.id.seperator5, "field 'seperator5'", RelativeLayout.class);
    target.seperator6 = Utils.findRequiredViewAsType(source, R.id.seperator6, "field 'seperator6'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local first so that the field can be cleared before the fragment's
    // fields are nulled through the local.
    ScientificBasicTableFragment target = this.target;
    // A repeated unbind throws IllegalStateException instead of doing nothing, because the target
    // was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here. Any binding added above needs a
    // matching line here, or the fragment keeps a reference to that view.
    target.sc1 = null;
    target.sc2 = null;
    target.sc3 = null;
    target.sc4 = null;
    target.sc5 = null;
    target.sc6 = null;
    target.sc7 = null;
    target.sctext1 = null;
    target.sctext2 = null;
    target.sctext3 = null;
    target.sctext4 = null;
    target.sctext5 = null;
    target.sctext6 = null;
    target.sctext7 = null;
    target.sclin1 = null;
    target.sclin2 = null;
    target.sclin3 = null;
    target.sclin4 = null;
    target.sclin5 = null;
    target.sclin6 = null;
    target.sclin7 = null;
    target.seperator1 = null;
    target.seperator2 = null;
    target.seperator3 = null;
    target.seperator4 = null;
    target.seperator5 = null;
    target.seperator6 = null;
  }
}
