/*
 * Holds one student's row on the new grade-change request screen and performs the three API calls
 * that screen makes. Every field getter from student_id through row_num raises a change
 * notification with a fixed numeric id before returning, while the setters only store the value.
 * The studentItemNewData list holds the changes to submit, and isSelected is a plain flag.
 * getNewRequestStudents and getFilteredStudents load rows for the stored user id, and
 * postNewRequestStudents submits the list. All three calls run on an io thread and deliver their
 * results on the main thread.
 */
package uqu.edu.sa.features.marksChange.mvvm.models;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.List;

import uqu.edu.sa.APIHandler.ApiClient;
import uqu.edu.sa.APIHandler.ApiInterface;
import uqu.edu.sa.APIHandler.Response.ResponseModel;
import uqu.edu.sa.APIHandler.Response.ResponseWithPayLoadModel;
import uqu.edu.sa.R;
import uqu.edu.sa.databinding.MarksChangeFragmentBinding;
import uqu.edu.sa.utils.PrefManager;

public class MarksChangeItem extends BaseObservable implements Serializable {



    private static final String TAG = "MarksChangeItem";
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
    private int status_code;
    private String course_status_desc;
    private int confirmed_mark;
    private int row_num;
    /**
     * Nothing in this class derives this list from the row's own fields, and each
     * StudentItemNewData entry carries its own student and course keys; it stays null until
     * setStudentItemNewData is called.
     */
    private List<StudentItemNewData> studentItemNewData;
    private boolean isSelected;


    public List<StudentItemNewData> getStudentItemNewData() {
        return studentItemNewData;
    }

    public void setStudentItemNewData(List<StudentItemNewData> studentItemNewData) {
        this.studentItemNewData = studentItemNewData;
    }

    /**
     * setSelected stores the flag without raising any notification, so bound views pick up a new
     * value only on their next rebind.
     */
    @Bindable
    public boolean isSelected() {

        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }



    /**
     * Each read raises the notification for id 51 before returning the value; the getters below do
     * the same with their own ids, so every binding refresh fires listeners even when nothing
     * changed.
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

    public int getStatus_code() {
        notifyPropertyChanged(49);
        return status_code;
    }

    @Bindable
    public void setStatus_code(int status_code) {
        this.status_code = status_code;
    }

    public String getCourse_status_desc() {
        notifyPropertyChanged(16);
        return course_status_desc;
    }

    @Bindable
    public void setCourse_status_desc(String course_status_desc) {
        this.course_status_desc = course_status_desc;
    }

    public int getConfirmed_mark() {
        notifyPropertyChanged(11);
        return confirmed_mark;
    }

    @Bindable
    public void setConfirmed_mark(int confirmed_mark) {
        this.confirmed_mark = confirmed_mark;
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
     * Loads new-request rows for the stored user id and status_code. Both outcomes arrive on the
     * main thread, so on failure the error handler can show the empty-state text with the API
     * error string and hide the loading image. The binding must be non-null and inflated, and api
     * is not called on failure.
     */
    public void getNewRequestStudents(Consumer<ResponseModel> api , Context context, int status_code, MarksChangeFragmentBinding binding){
        ApiInterface apiInterface = ApiClient.getClientOracle().create(ApiInterface.class);
        Observable<ResponseModel> observer = apiInterface.getChangeMarksNewRequestStudents(PrefManager.getUserId(context), status_code);
        observer.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(api ,e -> {
                    binding.emptyLayout.tvNoData.setVisibility(View.VISIBLE);
                    binding.emptyLayout.tvNoData.setText(R.string.apiError);
                    binding.loadingimage.setVisibility(View.GONE);

                } );

    }

    /**
     * Loads rows filtered by semester, campus and course codes for the stored user id, passing the
     * boxed codes exactly as given. A failure goes to an empty handler, so api runs only on
     * success and the screen gets no error state.
     */
    public void getFilteredStudents(Consumer<ResponseModel> api , Context context, Integer semesterCode, Integer campusCode, Integer courseID){
        ApiInterface apiInterface = ApiClient.getClientOracle().create(ApiInterface.class);
        Observable<ResponseModel> observer = apiInterface.getChangeMarksNewRequestFilteredStudents(PrefManager.getUserId(context),semesterCode, campusCode, courseID);
        observer.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(api ,e -> { } );

    }

    /**
     * Posts this item's studentItemNewData for the stored user id. Because the list is read when
     * the call is built, it must be filled in before this method is called. On failure the API
     * error text is shown as a toast.
     */
    public void postNewRequestStudents(Consumer<ResponseWithPayLoadModel> api ,Context context){
        ApiInterface apiInterface = ApiClient.getClientOracle().create(ApiInterface.class);

        Observable<ResponseWithPayLoadModel> observer = apiInterface.postNewRequestStudents(PrefManager.getUserId(context),getStudentItemNewData());

        // observeOn comes before subscribe, so the toast in the error handler is created on the
        // main thread, which Toast requires.
        observer.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(api ,e -> Toast.makeText(context, R.string.apiError, Toast.LENGTH_SHORT).show() );

    }


}
