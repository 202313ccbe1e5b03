/*
 * Holds what a department offers: under data, a list of degrees and a list of majors, where each
 * major carries its own list of plans. Gson builds the whole tree in one pass from the reply.
 * Majors is the only type here with setters, for faculty and dept, and every other value comes
 * from the reply alone. A major and its plans can travel as one serialized object, because both
 * Majors and Plans implement Serializable and their fields are Strings or a list of Plans.
 */
package uqu.edu.sa.APIHandler.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Gson model for the study plans of a department: its degrees and its majors, each major with its
 * plans. Majors and plans are Serializable so that they can be handed to the plan screens.
 */
public class PlansScDegreeResponse {

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("data")
    @Expose
    private Data data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    public static class Data {

        /**
         * Degrees does not implement Serializable, unlike Majors and Plans, so a Degrees row
         * cannot go through Java serialization.
         */
        @SerializedName("degrees")
        @Expose
        private List<Degrees> degrees;

        @SerializedName("majors")
        @Expose
        private List<Majors> majors;

        public List<Degrees> getDegrees() {
            return degrees;
        }

        public List<Majors> getMajors() {
            return majors;
        }
    }

    public static class Degrees {

        @SerializedName("degreename")
        @Expose
        private String degreename;

        /**
         * Degreename and degreenameS come from two distinct keys that differ only by the trailing
         * S, and both are kept as given.
         */
        @SerializedName("degreenameS")
        @Expose
        private String degreenameS;

        /**
         * The same key is read into Majors.degreeCode, so a degree and a major can be compared by
         * these two strings.
         */
        @SerializedName("degreeCode")
        @Expose
        private String degreeCode;

        public String getDegreename() {
            return degreename;
        }

        public String getDegreenameS() {
            return degreenameS;
        }

        public String getDegreeCode() {
            return degreeCode;
        }
    }

    /**
     * isCurrentMajorEdition is "1" for the major's current edition. faculty and dept are set by the
     * app from the chosen faculty and department.
     */
    public static class Majors implements Serializable {

        @SerializedName("majorName")
        @Expose
        private String majorName;

        @SerializedName("degreeCode")
        @Expose
        private String degreeCode;

        @SerializedName("degreeDesc")
        @Expose
        private String degreeDesc;

        /**
         * This is text, not a boolean, so comparisons must be against the string, and a missing
         * key leaves it null.
         */
        @SerializedName("isCurrentMajorEdition")
        @Expose
        private String isCurrentMajorEdition;

        /**
         * It is annotated like the other fields, so Gson fills it if the reply carries a faculty
         * key, and a later setFaculty call replaces that value.
         */
        @SerializedName("faculty")
        @Expose
        private String faculty;

        @SerializedName("dept")
        @Expose
        private String dept;

        /**
         * The element type Plans is Serializable, and Gson fills List fields with an ArrayList, so
         * serializing a major also writes out its plans.
         */
        @SerializedName("plans")
        @Expose
        private List<Plans> plans;

        public String getMajorName() {
            return majorName;
        }

        public String getDegreeCode() {
            return degreeCode;
        }

        public String getDegreeDesc() {
            return degreeDesc;
        }

        public String getIsCurrentMajorEdition() {
            return isCurrentMajorEdition;
        }

        public String getFaculty() {
            return faculty;
        }

        public void setFaculty(String faculty) {
            this.faculty = faculty;
        }

        public String getDept() {
            return dept;
        }

        public void setDept(String dept) {
            this.dept = dept;
        }

        public List<Plans> getPlans() {
            return plans;
        }
    }

    public static class Plans implements Serializable {

        @SerializedName("degreename")
        @Expose
        private String degreename;

        @SerializedName("genderTypeName")
        @Expose
        private String genderTypeName;

        @SerializedName("studyTypeName")
        @Expose
        private String studyTypeName;

        @SerializedName("majorNo")
        @Expose
        private String majorNo;

        /**
         * PlanType, majorNo and edition are text here, as in PlanCoursesResponse.Courses, so they
         * can be compared with a course's values without conversion.
         */
        @SerializedName("planType")
        @Expose
        private String planType;

        @SerializedName("edition")
        @Expose
        private String edition;

        public String getDegreename() {
            return degreename;
        }

        public String getGenderTypeName() {
            return genderTypeName;
        }

        public String getStudyTypeName() {
            return studyTypeName;
        }

        public String getMajorNo() {
            return majorNo;
        }

        public String getPlanType() {
            return planType;
        }

        public String getEdition() {
            return edition;
        }
    }
}
