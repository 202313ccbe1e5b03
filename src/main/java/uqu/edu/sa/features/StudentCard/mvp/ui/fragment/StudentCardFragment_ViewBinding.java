/*
 * Connects the fragment's view fields to views found by id under a given root view, and nulls them
 * again on unbind. Utils.findRequiredViewAsType throws if an id is missing or a view has a
 * different type, so the fragment's layout must contain all fourteen views. Calling unbind a
 * second time throws.
 */
package uqu.edu.sa.features.StudentCard.mvp.ui.fragment;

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

public class StudentCardFragment_ViewBinding implements Unbinder {

  private StudentCardFragment target;

  public StudentCardFragment_ViewBinding(StudentCardFragment target, View source) {
    // Kept only so unbind can reach the fragment later; it is set to null once bindings are
    // cleared.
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
    StudentCardFragment target = this.target;
    // A repeated unbind raises an IllegalStateException instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the views once they are unbound.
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
