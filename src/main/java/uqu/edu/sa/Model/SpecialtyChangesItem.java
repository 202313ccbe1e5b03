/*
 * Gson-mapped record of one change request. It holds a request date and status, then a new and an
 * old set of campus, degree, major and faculty, each stored as a numeric code plus its text. All
 * eighteen fields map to JSON keys of the same name and are reached only through getters and
 * setters. There is no explicit constructor, so ints start at 0 and strings at null until Gson or
 * setters fill them.
 */
package uqu.edu.sa.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SpecialtyChangesItem {

    /**
     * request_date stays the string sent in JSON; this class does no parsing or formatting.
     */
    @SerializedName("request_date")
    @Expose
    private String request_date;

    /**
     * request_status is a bare int code with no meaning defined here, and a missing key yields 0.
     */
    @SerializedName("request_status")
    @Expose
    private int request_status;

    @SerializedName("new_campus_desc")
    @Expose
    private String new_campus_desc;

    @SerializedName("new_campus_no")
    @Expose
    private int new_campus_no;

    @SerializedName("new_degree_desc")
    @Expose
    private String new_degree_desc;

    /**
     * The new degree code maps to key new_degree, but the old one maps to old_degree_code. The two
     * sides follow different naming, so a key change on one side does not carry over to the other.
     */
    @SerializedName("new_degree")
    @Expose
    private int new_degree;

    @SerializedName("new_major_code")
    @Expose
    private int new_major_code;

    @SerializedName("new_major_desc")
    @Expose
    private String new_major_desc;

    @SerializedName("new_faculty_no")
    @Expose
    private int new_faculty_no;

    @SerializedName("new_faculty_desc")
    @Expose
    private String new_faculty_desc;

    /**
     * The old-side fields mirror the new side in content but not always in declaration order. This
     * does not matter to Gson, which matches by key and not by position.
     */
    @SerializedName("old_campus_desc")
    @Expose
    private String old_campus_desc;

    @SerializedName("old_campus_no")
    @Expose
    private int old_campus_no;

    @SerializedName("old_degree_desc")
    @Expose
    private String old_degree_desc;

    @SerializedName("old_degree_code")
    @Expose
    private int old_degree_code;

    @SerializedName("old_major_desc")
    @Expose
    private String old_major_desc;

    @SerializedName("old_major_code")
    @Expose
    private int old_major_code;

    @SerializedName("old_faculty_no")
    @Expose
    private int old_faculty_no;

    @SerializedName("old_faculty_desc")
    @Expose
    private String old_faculty_desc;

    public String getRequest_date() {
        return request_date;
    }

    public void setRequest_date(String request_date) {
        this.request_date = request_date;
    }

    public int getRequest_status() {
        return request_status;
    }

    public void setRequest_status(int request_status) {
        this.request_status = request_status;
    }

    public String getNew_campus_desc() {
        return new_campus_desc;
    }

    public void setNew_campus_desc(String new_campus_desc) {
        this.new_campus_desc = new_campus_desc;
    }

    public int getNew_campus_no() {
        return new_campus_no;
    }

    public void setNew_campus_no(int new_campus_no) {
        this.new_campus_no = new_campus_no;
    }

    public String getNew_degree_desc() {
        return new_degree_desc;
    }

    public void setNew_degree_desc(String new_degree_desc) {
        this.new_degree_desc = new_degree_desc;
    }

    /**
     * Getter names follow the keys: getNew_degree here, but getOld_degree_code on the old side.
     */
    public int getNew_degree() {
        return new_degree;
    }

    public void setNew_degree(int new_degree) {
        this.new_degree = new_degree;
    }

    public String getNew_major_desc() {
        return new_major_desc;
    }

    public void setNew_major_desc(String new_major_desc) {
        this.new_major_desc = new_major_desc;
    }

    public int getNew_major_code() {
        return new_major_code;
    }

    public void setNew_major_code(int new_major_code) {
        this.new_major_code = new_major_code;
    }

    public String getNew_faculty_desc() {
        return new_faculty_desc;
    }

    public void setNew_faculty_desc(String new_faculty_desc) {
        this.new_faculty_desc = new_faculty_desc;
    }

    public int getNew_faculty_no() {
        return new_faculty_no;
    }

    public void setNew_faculty_no(int new_faculty_no) {
        this.new_faculty_no = new_faculty_no;
    }

    public String getOld_campus_desc() {
        return old_campus_desc;
    }

    public void setOld_campus_desc(String old_campus_desc) {
        this.old_campus_desc = old_campus_desc;
    }

    public int getOld_campus_no() {
        return old_campus_no;
    }

    public void setOld_campus_no(int old_campus_no) {
        this.old_campus_no = old_campus_no;
    }

    public String getOld_degree_desc() {
        return old_degree_desc;
    }

    public void setOld_degree_desc(String old_degree_desc) {
        this.old_degree_desc = old_degree_desc;
    }

    public int getOld_degree_code() {
        return old_degree_code;
    }

    public void setOld_degree_code(int old_degree_code) {
        this.old_degree_code = old_degree_code;
    }

    public String getOld_major_desc() {
        return old_major_desc;
    }

    public void setOld_major_desc(String old_major_desc) {
        this.old_major_desc = old_major_desc;
    }

    public int getOld_major_code() {
        return old_major_code;
    }

    public void setOld_major_code(int old_major_code) {
        this.old_major_code = old_major_code;
    }

    public String getOld_faculty_desc() {
        return old_faculty_desc;
    }

    public void setOld_faculty_desc(String old_faculty_desc) {
        this.old_faculty_desc = old_faculty_desc;
    }

    public int getOld_faculty_no() {
        return old_faculty_no;
    }

    public void setOld_faculty_no(int old_faculty_no) {
        this.old_faculty_no = old_faculty_no;
    }
}
