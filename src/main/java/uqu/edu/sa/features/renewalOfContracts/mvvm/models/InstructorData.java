/*
 * Holds one instructor's profile for the contract renewal screens: id, email, names, department
 * and rank descriptions in two languages, a gender code and gender descriptions. It extends
 * BaseObservable for data binding, but change notices come only from getEmployee_name and
 * getGender, which call notifyPropertyChanged with fixed numeric ids on every read. The setters
 * only store values and send no notice.
 */
package uqu.edu.sa.features.renewalOfContracts.mvvm.models;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import java.io.Serializable;

public class InstructorData extends BaseObservable implements Serializable {

    //employee_id, email, employee_name, employee_name_e, dept_parent_name,
    // dept_parent_name_e, scientific_rank_desc, scientific_rank_desc_e, gender_desc_e, gender_desc.

    private String employee_id;
    private String email;
    private String employee_name;
    private String employee_name_e;
    private String dept_parent_name;
    private String dept_parent_name_e;
    private String scientific_rank_desc;
    private String scientific_rank_desc_e;
    /**
     * Gender is kept as a number next to the text fields gender_desc and gender_desc_e; nothing
     * here ties the number to either text.
     */
    private int gender;
    private String gender_desc_e;
    private String gender_desc;

    public String getEmployee_id() {
        return employee_id;
    }

    public void setEmployee_id(String employee_id) {
        this.employee_id = employee_id;
    }

    public String getEmail() {
        return email;
    }

    @Bindable
    public void setEmail(String email) {
        this.email = email;
    }

    public String getEmployee_name() {
        // Every read sends a change notice with a fixed id before returning, so a bound view is
        // told this property changed each time the getter runs.
        notifyPropertyChanged(21);
        return employee_name;
    }

    @Bindable
    public void setEmployee_name(String employee_name) {
        this.employee_name = employee_name;
    }

    public String getEmployee_name_e() {
        return employee_name_e;
    }

    @Bindable
    public void setEmployee_name_e(String employee_name_e) {
        this.employee_name_e = employee_name_e;

    }

    public String getDept_parent_name() {
        return dept_parent_name;
    }

    @Bindable
    public void setDept_parent_name(String dept_parent_name) {
        this.dept_parent_name = dept_parent_name;

    }

    public String getDept_parent_name_e() {
        return dept_parent_name_e;
    }

    @Bindable
    public void setDept_parent_name_e(String dept_parent_name_e) {
        this.dept_parent_name_e = dept_parent_name_e;
    }

    public String getScientific_rank_desc() {
        return scientific_rank_desc;
    }

    @Bindable
    public void setScientific_rank_desc(String scientific_rank_desc) {
        this.scientific_rank_desc = scientific_rank_desc;

    }

    public int getGender() {
        // Sends a read-time notice just as getEmployee_name does, but with its own fixed id.
        notifyPropertyChanged(23);
        return gender;
    }

    @Bindable
    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getScientific_rank_desc_e() {
        return scientific_rank_desc_e;
    }

    public void setScientific_rank_desc_e(String scientific_rank_desc_e) {
        this.scientific_rank_desc_e = scientific_rank_desc_e;
    }

    public String getGender_desc_e() {
        return gender_desc_e;
    }

    public void setGender_desc_e(String gender_desc_e) {
        this.gender_desc_e = gender_desc_e;
    }

    public String getGender_desc() {
        return gender_desc;
    }

    public void setGender_desc(String gender_desc) {
        this.gender_desc = gender_desc;
    }
}
