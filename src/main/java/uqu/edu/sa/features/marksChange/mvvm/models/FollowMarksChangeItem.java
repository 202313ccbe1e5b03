/*
 * Holds one grade-change request row for the follow-up screen and loads the list of such rows.
 * Every field getter except getSeq and getMarksChangeFollowRequestDeleteItem raises a change
 * notification on this BaseObservable with a fixed numeric id before returning, while the setters
 * only store the value. getFollowRequestsStudents builds the API client and requests the rows for
 * the stored user id and a status code. It hands a successful response to the caller, and on
 * failure it puts the given screen binding into an error state. The class is Serializable, so
 * every object it holds, including whatever sits in remarks, must be serializable too for a row to
 * be written.
 */
package uqu.edu.sa.features.marksChange.mvvm.models;

import android.content.Context;
import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;

import uqu.edu.sa.APIHandler.ApiClient;
import uqu.edu.sa.APIHandler.ApiInterface;
import uqu.edu.sa.APIHandler.Response.ResponseModel;
import uqu.edu.sa.R;
import uqu.edu.sa.databinding.MarksChangeFollowUpFragmentBinding;
import uqu.edu.sa.utils.PrefManager;

public class FollowMarksChangeItem extends BaseObservable implements Serializable {

    private static final String TAG = "FollowMarksChangeItem";

    private int student_id;
    private String student_name;
    private int semester;
    private String semester_name;
    private int campus_no;
    private int course_no;
    private int course_edition;
    private String course_code;
    private String course_name;
    private int activity_code;
    private String activty_desc;
    private int section;
    private int old_status;
    private String old_status_desc;
    private int old_mark;
    private int new_status;
    private String new_status_desc;
    private int new_mark;
    private String request_reason;
    /**
     * Typed as Object, so callers must check its runtime type before using it, and Java
     * serialization of this row fails unless the object held here is itself serializable.
     */
    private Object remarks;
    private int status;
    private String status_desc;
    private int row_num;
    private int seq;
    /**
     * Nothing in this class fills this from the row's own fields, so it stays null until
     * setMarksChangeFollowRequestDeleteItem is called from outside.
     */
    private MarksChangeFollowRequestDelete marksChangeFollowRequestDeleteItem;

    public MarksChangeFollowRequestDelete getMarksChangeFollowRequestDeleteItem() {
        return marksChangeFollowRequestDeleteItem;
    }

    public void setMarksChangeFollowRequestDeleteItem(MarksChangeFollowRequestDelete marksChangeFollowRequestDeleteItem) {
        this.marksChangeFollowRequestDeleteItem = marksChangeFollowRequestDeleteItem;
    }

    public int getSeq() {
        return seq;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    /**
     * Each read raises the notification for id 51 before returning, so every binding refresh of
     * this value fires listeners even when the value is unchanged; the other getters below do the
     * same with their own ids.
     */
    public int getStudent_id() {
        notifyPropertyChanged(51);

        return student_id;
    }

    @Bindable
    public void setStudent_id(int student_id) {
        this.student_id = student_id;

    }

    public String getStudent_name() {
        notifyPropertyChanged(52);

        return student_name;
    }

    @Bindable
    public void setStudent_name(String student_name) {
        this.student_name = student_name;

    }

    public int getSemester() {
        notifyPropertyChanged(46);

        return semester;
    }

    @Bindable
    public void setSemester(int semester) {
        this.semester = semester;
    }

    public String getSemester_name() {
        notifyPropertyChanged(47);

        return semester_name;
    }

    @Bindable
    public void setSemester_name(String semester_name) {
        this.semester_name = semester_name;

    }

    public int getCampus_no() {
        notifyPropertyChanged(9);

        return campus_no;
    }

    @Bindable
    public void setCampus_no(int campus_no) {
        this.campus_no = campus_no;

    }

    public int getCourse_no() {
        notifyPropertyChanged(15);

        return course_no;
    }

    @Bindable
    public void setCourse_no(int course_no) {
        this.course_no = course_no;

    }

    public int getCourse_edition() {
        notifyPropertyChanged(13);

        return course_edition;
    }

    @Bindable
    public void setCourse_edition(int course_edition) {
        this.course_edition = course_edition;

    }

    public String getCourse_code() {
        notifyPropertyChanged(12);

        return course_code;
    }

    @Bindable
    public void setCourse_code(String course_code) {
        this.course_code = course_code;

    }

    public String getCourse_name() {
        notifyPropertyChanged(14);

        return course_name;
    }

    @Bindable
    public void setCourse_name(String course_name) {
        this.course_name = course_name;

    }

    public int getActivity_code() {
        notifyPropertyChanged(5);

        return activity_code;
    }

    @Bindable
    public void setActivity_code(int activity_code) {
        this.activity_code = activity_code;
    }

    public String getActivty_desc() {
        notifyPropertyChanged(6);

        return activty_desc;
    }

    @Bindable
    public void setActivty_desc(String activty_desc) {
        this.activty_desc = activty_desc;

    }

    public int getSection() {
        notifyPropertyChanged(44);

        return section;
    }

    @Bindable
    public void setSection(int section) {
        this.section = section;
    }

    public int getOld_status() {
        notifyPropertyChanged(35);
        return old_status;
    }

    @Bindable
    public void setOld_status(int old_status) {
        this.old_status = old_status;
    }

    public String getOld_status_desc() {
        notifyPropertyChanged(36);

        return old_status_desc;
    }

    @Bindable
    public void setOld_status_desc(String old_status_desc) {
        this.old_status_desc = old_status_desc;
    }

    public int getOld_mark() {
        notifyPropertyChanged(34);

        return old_mark;
    }

    @Bindable
    public void setOld_mark(int old_mark) {
        this.old_mark = old_mark;
    }

    public int getNew_status() {
        notifyPropertyChanged(31);

        return new_status;
    }

    @Bindable
    public void setNew_status(int new_status) {
        this.new_status = new_status;
    }

    public String getNew_status_desc() {
        notifyPropertyChanged(32);

        return new_status_desc;
    }

    @Bindable
    public void setNew_status_desc(String new_status_desc) {
        this.new_status_desc = new_status_desc;
    }

    public int getNew_mark() {
        notifyPropertyChanged(30);

        return new_mark;
    }

    @Bindable
    public void setNew_mark(int new_mark) {
        this.new_mark = new_mark;
    }

    public int getStatus() {
        notifyPropertyChanged(48);

        return status;
    }

    @Bindable
    public void setStatus(int status) {
        this.status = status;

    }

    public String getStatus_desc() {
        notifyPropertyChanged(50);

        return status_desc;
    }


    @Bindable
    public void setStatus_desc(String status_desc) {
        this.status_desc = status_desc;

    }

    public String getRequest_reason() {
        notifyPropertyChanged(41);
        // A missing reason comes back as a single space rather than null, so bound text views
        // never receive null; a caller testing for "no reason" must compare against that space,
        // not null or the empty string.
        if (request_reason == null) {
            return " ";
        }

        return request_reason;
    }

    @Bindable
    public void setRequest_reason(String request_reason) {
        this.request_reason = request_reason;

    }

    public Object getRemarks() {
        notifyPropertyChanged(39);

        return remarks;
    }

    @Bindable
    public void setRemarks(Object remarks) {
        this.remarks = remarks;

    }

    public int getRow_num() {
        notifyPropertyChanged(42);

        return row_num;
    }

    @Bindable
    public void setRow_num(int row_num) {
        this.row_num = row_num;

    }

    /**
     * Requests the follow-up rows for the stored user id filtered by status_code; the call runs on
     * an io thread. Because observeOn precedes subscribe, both the success and the error callbacks
     * run on the main thread, which is why the error handler may touch views. The binding must be
     * non-null, with its empty layout and loading image inflated.
     */
    public void getFollowRequestsStudents(Consumer<ResponseModel> api , Context context, int status_code, MarksChangeFollowUpFragmentBinding binding){
        ApiInterface apiInterface = ApiClient.getClientOracle().create(ApiInterface.class);
        Observable<ResponseModel> observer = apiInterface.getFollowChangeMarksStudents(PrefManager.getUserId(context),status_code);
        observer.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(api ,e -> {
                    // On failure the empty-state text is made visible with the API error string
                    // and the loading image is hidden, so the screen leaves its loading state; api
                    // is not called in this case.
                    binding.emptyLayout.tvNoData.setVisibility(View.VISIBLE);
                    binding.emptyLayout.tvNoData.setText(R.string.apiError);
                    binding.loadingimage.setVisibility(View.GONE);

                } );

    }



}
