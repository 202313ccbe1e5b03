/*
 * Serializable holder around a list of PlanCoursesResponse.Courses, set once in the constructor
 * and returned by getCourses.
 */
package uqu.edu.sa.Model;

import java.io.Serializable;
import java.util.List;

import uqu.edu.sa.APIHandler.Response.PlanCoursesResponse;

public class SerializedCourses implements Serializable {

    /**
     * The list is stored as given, not copied, so a caller's later changes show through
     * getCourses. Java serialization of this object succeeds only if the list and each element are
     * Serializable.
     */
    private List<PlanCoursesResponse.Courses> courses;

    public SerializedCourses(List<PlanCoursesResponse.Courses> courses) {
        this.courses = courses;
    }

    public List<PlanCoursesResponse.Courses> getCourses() {
        return courses;
    }
}
