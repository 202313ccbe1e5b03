/*
 * Connects the activity's view fields to views found by id in a layout, and clears those fields
 * again on unbind. Each field is filled through Utils.findRequiredViewAsType, which throws if the
 * id is absent or the view is not of the given type, so every listed view must exist in the
 * layout. After unbind the activity holds no view references, and this binder cannot be reused.
 */
package uqu.edu.sa.features.StudentCard.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;

import uqu.edu.sa.R;

public class StudentCardActivity_ViewBinding implements Unbinder {

  private StudentCardActivity target;

  public StudentCardActivity_ViewBinding(StudentCardActivity target) {
    // The decor view is the root of the whole window, so this form only works once the activity's
    // content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  public StudentCardActivity_ViewBinding(StudentCardActivity target, View source) {
    // Kept so unbind can reach the same fields later; a null value here means the bindings are
    // already cleared.
    this.target = target;

    target.imgHomeUser = Utils.findRequiredViewAsType(source, R.id.img_home_user, "field 'imgHomeUser'", RoundedImageView.class);
    target.imgNoCard = Utils.findRequiredViewAsType(source, R.id.img_no_card, "field 'imgNoCard'", ImageView.class);
    target.relData = Utils.findRequiredViewAsType(source, R.id.rel_data, "field 'relData'", RelativeLayout.class);
    target.tvStName = Utils.findRequiredViewAsType(source, R.id.tv_st_name, "field 'tvStName'", TextView.class);
    target.tvFaculty = Utils.findRequiredViewAsType(source, R.id.tv_faculty, "field 'tvFaculty'", TextView.class);
    target.tvDept = Utils.findRequiredViewAsType(source, R.id.tv_dept, "field 'tvDept'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.tvNationality = Utils.findRequiredViewAsType(source, R.id.tv_nationality, "field 'tvNationality'", TextView.class);
    target.tvStudentNumber = Utils.findRequiredViewAsType(source, R.id.tv_student_number, "field 'tvStudentNumber'", TextView.class);
    target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", CardView.class);
    target.imgQr = Utils.findRequiredViewAsType(source, R.id.img_qr, "field 'imgQr'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.tvOnlineStatus = Utils.findRequiredViewAsType(source, R.id.tv_online_status, "field 'tvOnlineStatus'", TextView.class);
    target.relOnlineIndicator = Utils.findRequiredViewAsType(source, R.id.rel_online_indicator, "field 'relOnlineIndicator'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    StudentCardActivity target = this.target;
    // A second unbind fails fast with an exception instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call to unbind sees the null and throws.
    this.target = null;

    // Nulling each field drops the activity's references to the views.
    target.imgHomeUser = null;
    target.imgNoCard = null;
    target.relData = null;
    target.tvStName = null;
    target.tvFaculty = null;
    target.tvDept = null;
    target.tvLevel = null;
    target.tvNationality = null;
    target.tvStudentNumber = null;
    target.card = null;
    target.imgQr = null;
    target.progressBar = null;
    target.tvOnlineStatus = null;
    target.relOnlineIndicator = null;
  }
}
