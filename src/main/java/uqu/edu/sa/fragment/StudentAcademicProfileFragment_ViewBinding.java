/*
 * Assigns each @BindView TextView field of StudentAcademicProfileFragment from the inflated view
 * by its resource id, and clears those fields again in unbind. The constructor runs once per bind,
 * with source as the root of the layout. findRequiredViewAsType fails if an id is absent or its
 * view is not a TextView, and the quoted field name is used in that error message. The fragment
 * keeps this object as its Unbinder and calls unbind from onDestroyView.
 */
package uqu.edu.sa.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uqu.edu.sa.R;

public class StudentAcademicProfileFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; it doubles as the flag that guards against a second unbind.
   */
  private StudentAcademicProfileFragment target;

  public StudentAcademicProfileFragment_ViewBinding(StudentAcademicProfileFragment target,
      View source) {
    this.target = target;

    // Each lookup searches the hierarchy under source; all 22 fields are set, in declaration
    // order.
    target.symbol = Utils.findRequiredViewAsType(source, R.id.symbol, "field 'symbol'", TextView.class);
    target.subAcademicStatus = Utils.findRequiredViewAsType(source, R.id.sub_academicStatus, "field 'subAcademicStatus'", TextView.class);
    target.subName = Utils.findRequiredViewAsType(source, R.id.subName, "field 'subName'", TextView.class);
    target.subT5asos = Utils.findRequiredViewAsType(source, R.id.sub_t5asos, "field 'subT5asos'", TextView.class);
    target.hours = Utils.findRequiredViewAsType(source, R.id.hours, "field 'hours'", TextView.class);
    target.subInzarat = Utils.findRequiredViewAsType(source, R.id.sub_inzarat, "field 'subInzarat'", TextView.class);
    target.symbol1 = Utils.findRequiredViewAsType(source, R.id.symbol1, "field 'symbol1'", TextView.class);
    target.subAttemptHours = Utils.findRequiredViewAsType(source, R.id.sub_attemptHours, "field 'subAttemptHours'", TextView.class);
    target.subName1 = Utils.findRequiredViewAsType(source, R.id.subName1, "field 'subName1'", TextView.class);
    target.subGainedHours = Utils.findRequiredViewAsType(source, R.id.sub_gainedHours, "field 'subGainedHours'", TextView.class);
    target.hours1 = Utils.findRequiredViewAsType(source, R.id.hours1, "field 'hours1'", TextView.class);
    target.subPoints = Utils.findRequiredViewAsType(source, R.id.sub_points, "field 'subPoints'", TextView.class);
    target.hours2 = Utils.findRequiredViewAsType(source, R.id.hours2, "field 'hours2'", TextView.class);
    target.subAvrg = Utils.findRequiredViewAsType(source, R.id.sub_avrg, "field 'subAvrg'", TextView.class);
    target.symbol2 = Utils.findRequiredViewAsType(source, R.id.symbol2, "field 'symbol2'", TextView.class);
    target.subAttemptHoursAc = Utils.findRequiredViewAsType(source, R.id.sub_attemptHours_ac, "field 'subAttemptHoursAc'", TextView.class);
    target.subName12 = Utils.findRequiredViewAsType(source, R.id.subName12, "field 'subName12'", TextView.class);
    target.subGainedHoursAc = Utils.findRequiredViewAsType(source, R.id.sub_gainedHours_ac, "field 'subGainedHoursAc'", TextView.class);
    target.hours12 = Utils.findRequiredViewAsType(source, R.id.hours12, "field 'hours12'", TextView.class);
    target.subPointsAc = Utils.findRequiredViewAsType(source, R.id.sub_points_ac, "field 'subPointsAc'", TextView.class);
    target.hours22 = Utils.findRequiredViewAsType(source, R.id.hours22, "field 'hours22'", TextView.class);
    target.subAvrgAc = Utils.findRequiredViewAsType(source, R.id.sub_avrg_ac, "field 'subAvrgAc'", TextView.class);
  }

  @Override
  public void unbind() {
    StudentAcademicProfileFragment target = this.target;
    // A second unbind on the same binding throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding no longer refers to the fragment.
    this.target = null;

    // Nulls every bound field so the fragment keeps no view from the destroyed layout; these
    // fields read null until the next bind.
    target.symbol = null;
    target.subAcademicStatus = null;
    target.subName = null;
    target.subT5asos = null;
    target.hours = null;
    target.subInzarat = null;
    target.symbol1 = null;
    target.subAttemptHours = null;
    target.subName1 = null;
    target.subGainedHours = null;
    target.hours1 = null;
    target.subPoints = null;
    target.hours2 = null;
    target.subAvrg = null;
    target.symbol2 = null;
    target.subAttemptHoursAc = null;
    target.subName12 = null;
    target.subGainedHoursAc = null;
    target.hours12 = null;
    target.subPointsAc = null;
    target.hours22 = null;
    target.subAvrgAc = null;
  }
}
