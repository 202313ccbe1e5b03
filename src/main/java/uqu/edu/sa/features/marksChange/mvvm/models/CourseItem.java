package uqu.edu.sa.features.marksChange.mvvm.models;

import android.content.Context;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;

import uqu.edu.sa.APIHandler.ApiClient;
import uqu.edu.sa.APIHandler.ApiInterface;
import uqu.edu.sa.APIHandler.Response.ResponseModel;
import uqu.edu.sa.utils.PrefManager;

/**
 * Model for one course in the marks-change course list; field names match the server's JSON keys,
 * so renaming a field changes what gets read from the response.
 */
public class CourseItem implements Serializable {


    private int course_no;
    private String course_code;
    private String course_name;
    private int row_num;

    public int getCourse_no() {
        return course_no;
    }

    public void setCourse_no(int course_no) {
        this.course_no = course_no;
    }

    public String getCourse_code() {
        return course_code;
    }

    public void setCourse_code(String course_code) {
        this.course_code = course_code;
    }

    public String getCourse_name() {
        return course_name;
    }

    public void setCourse_name(String course_name) {
        this.course_name = course_name;
    }

    public int getRow_num() {
        return row_num;
    }

    public void setRow_num(int row_num) {
        this.row_num = row_num;
    }





    /**
     * Fetches the course list for the stored user id on an io thread and delivers the response to
     * api on the main thread. The second argument is fixed at 5. A failure goes to failed instead.
     */
    public void getCourses(Consumer<ResponseModel> api, Context context, Consumer<Throwable> failed){
        ApiInterface apiInterface = ApiClient.getClientOracle().create(ApiInterface.class);
        Observable<ResponseModel> observer = apiInterface.getCoursesList(PrefManager.getUserId(context), 5);
        observer.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(api, failed);

    }



}
