/*
 * Reads a JSON reply that lists course sections: code, name, number, section, credit hours,
 * degree, campus, activity, instructor, time and a closed indicator. The top-level message,
 * status, links and data map through @SerializedName keys. The class has only getters, so each
 * value reflects the parsed JSON, or a default when a key is missing: null for text and 0 for
 * numbers.
 */
package uqu.edu.sa.APIHandler.ResponseOracle;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StudentOfferedCoursesResponse {

    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("links")
    private List<Links> links;
    /**
     * Null when the data key is absent, and empty only if the JSON sent an empty array.
     */
    @Expose
    @SerializedName("data")
    private List<Data> data;

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public List<Links> getLinks() {
        return links;
    }

    public List<Data> getData() {
        return data;
    }


    /**
     * An href and rel pair from the links array.
     */
    public static class Links {

        @Expose
        @SerializedName("href")
        private String href;
        @Expose
        @SerializedName("rel")
        private String rel;

        public String getHref() {
            return href;
        }

        public String getRel() {
            return rel;
        }
    }

    /**
     * One section row from the data array, in a flat shape with no nested objects.
     */
    public static class Data {

        @Expose
        @SerializedName("course_code")
        private String courseCode;
        @Expose
        @SerializedName("row_num")
        private int rowNum;
        @Expose
        @SerializedName("course_name")
        private String courseName;
        @Expose
        @SerializedName("is_main")
        private int isMain;
        @Expose
        @SerializedName("crd_hrs")
        private int crdHrs;
        @Expose
        @SerializedName("degree_code")
        private int degreeCode;
        @Expose
        @SerializedName("degree_name")
        private String degreeName;
        /**
         * Gender is an int code, and no mapping of its values is made here. A missing key reads as
         * 0.
         */
        @Expose
        @SerializedName("gender")
        private int gender;
        @Expose
        @SerializedName("activity_code")
        private int activityCode;
        @Expose
        @SerializedName("campus")
        private String campus;
        @Expose
        @SerializedName("section")
        private int section;
        @Expose
        @SerializedName("course_no")
        private int courseNo;
        @Expose
        @SerializedName("activity_desc")
        private String activityDesc;
        /**
         * Text as sent, or null when the key is missing or JSON null.
         */
        @Expose
        @SerializedName("instructor")
        private String instructor;
        /**
         * The JSON key is the whole text nvl(is_closed,0), parentheses and comma included, and
         * Gson matches it exactly. getNvl therefore returns 0 both when that key holds 0 and when
         * it is missing.
         */
        @Expose
        @SerializedName("nvl(is_closed,0)")
        private int nvl;
        /**
         * Raw time text. Nothing here splits or parses it.
         */
        @Expose
        @SerializedName("time")
        private String time;

        public int getRowNum() {
            return rowNum;
        }


        public int getIsMain() {
            return isMain;
        }


        public int getActivityCode() {
            return activityCode;
        }


        public int getDegreeCode() {
            return degreeCode;
        }


        public String getDegreeName() {
            return degreeName;
        }


        public String getInstructor() {
            return instructor;
        }

        public int getNvl() {
            return nvl;
        }


        public int getGender() {
            return gender;
        }


        public String getCampus() {
            return campus;
        }


        public String getTime() {
            return time;
        }


        public int getCrdHrs() {
            return crdHrs;
        }

        public String getActivityDesc() {
            return activityDesc;
        }


        public int getSection() {
            return section;
        }


        public String getCourseName() {
            return courseName;
        }


        public String getCourseCode() {
            return courseCode;
        }

        public int getCourseNo() {
            return courseNo;
        }


    }
}
