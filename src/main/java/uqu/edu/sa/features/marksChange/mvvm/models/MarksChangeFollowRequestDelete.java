/*
 * Carries the fields that identify one grade-change request to delete, and sends a list of them to
 * the server. The fields are boxed Integers, so any that were never set stay null instead of 0.
 * postDeleteChangeRequest reads none of this instance's fields: it posts only the list it is
 * given, together with the stored user id. The call runs on an io thread and delivers a successful
 * response to api on the main thread.
 */
package uqu.edu.sa.features.marksChange.mvvm.models;

import android.content.Context;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.List;

import uqu.edu.sa.APIHandler.ApiClient;
import uqu.edu.sa.APIHandler.ApiInterface;
import uqu.edu.sa.APIHandler.Response.ResponseWithPayLoadModel;
import uqu.edu.sa.utils.PrefManager;

public class MarksChangeFollowRequestDelete implements Serializable {


    /**
     * Boxed so unset keys stay null; reading one into an int unboxes it and throws
     * NullPointerException when it is null.
     */
    private Integer student_id;
    private Integer semester;
    private Integer campus_no;
    private Integer course_no;
    private Integer course_edition;
    private Integer activity_code;
    private Integer section;
    private Integer seq;

    public Integer getSeq() {
        return seq;
    }

    public void setSeq(Integer seq) {
        this.seq = seq;
    }

    public Integer getStudent_id() {
        return student_id;
    }

    public void setStudent_id(Integer student_id) {
        this.student_id = student_id;
    }

    public Integer getSemester() {
        return semester;
    }

    public void setSemester(Integer semester) {
        this.semester = semester;
    }

    public Integer getCampus_no() {
        return campus_no;
    }

    public void setCampus_no(Integer campus_no) {
        this.campus_no = campus_no;
    }

    public Integer getCourse_no() {
        return course_no;
    }

    public void setCourse_no(Integer course_no) {
        this.course_no = course_no;
    }

    public Integer getCourse_edition() {
        return course_edition;
    }

    public void setCourse_edition(Integer course_edition) {
        this.course_edition = course_edition;
    }

    public Integer getActivity_code() {
        return activity_code;
    }

    public void setActivity_code(Integer activity_code) {
        this.activity_code = activity_code;
    }

    public Integer getSection() {
        return section;
    }

    public void setSection(Integer section) {
        this.section = section;
    }



    public void postDeleteChangeRequest(Consumer<ResponseWithPayLoadModel> api , Context context, List<MarksChangeFollowRequestDelete> marksChangeFollowRequestDeletes){
        ApiInterface apiInterface = ApiClient.getClientOracle().create(ApiInterface.class);
        Observable<ResponseWithPayLoadModel> observer = apiInterface.postDeleteChangeRequest(PrefManager.getUserId(context),marksChangeFollowRequestDeletes);
        // A failure goes to a handler that does nothing, so api runs only when the call succeeds
        // and the user sees nothing on error.
        observer.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(api ,e -> { } );

    }

}
