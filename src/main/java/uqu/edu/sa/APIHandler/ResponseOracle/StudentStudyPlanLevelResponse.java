/*
 * Reads a JSON reply listing study-plan rows. Each row has a level code and description, a major
 * number, the course number, code, edition and name, plus registed, passed, fpassed and plan type
 * integers. Message, status, links and data are filled by Gson through @SerializedName keys. With
 * getters only, values come from parsing alone, and missing keys leave null or 0.
 */
package uqu.edu.sa.APIHandler.ResponseOracle;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StudentStudyPlanLevelResponse {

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
     * Null when the reply lacks a data key.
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
     * One plan row. The level fields repeat on each row next to its course fields instead of
     * grouping courses under a level.
     */
    public static class Data {

        @Expose
        @SerializedName("level_code")
        private int levelCode;
        @Expose
        @SerializedName("level_desc")
        private String levelDesc;
        @Expose
        @SerializedName("row_num")
        private int rowNum;
        @Expose
        @SerializedName("major_no")
        private int majorNo;
        @Expose
        @SerializedName("course_no")
        private int courseNo;
        /**
         * The key coursecode has no underscore, unlike course_no and course_name, so a consistency
         * rename of the annotation would stop it matching.
         */
        @Expose
        @SerializedName("coursecode")
        private String coursecode;
        @Expose
        @SerializedName("edition")
        private int edition;
        @Expose
        @SerializedName("course_name")
        private String courseName;
        /**
         * The key registed is matched exactly as spelled. Along with passed and fpassed it is an
         * int, so a JSON boolean would fail to parse and an absent key reads 0.
         */
        @Expose
        @SerializedName("registed")
        private int registed;
        @Expose
        @SerializedName("passed")
        private int passed;
        @Expose
        @SerializedName("fpassed")
        private int fpassed;
        @Expose
        @SerializedName("plan_type")
        private int planType;

        public int getRowNum() {
            return rowNum;
        }

        public int getPlanType() {
            return planType;
        }


        public int getEdition() {
            return edition;
        }


        public int getMajorNo() {
            return majorNo;
        }


        public int getRegisted() {
            return registed;
        }


        public int getFpassed() {
            return fpassed;
        }


        public int getPassed() {
            return passed;
        }


        public int getLevelCode() {
            return levelCode;
        }


        public int getCourseNo() {
            return courseNo;
        }


        public String getLevelDesc() {
            return levelDesc;
        }


        public String getCourseName() {
            return courseName;
        }


        public String getCoursecode() {
            return coursecode;
        }


    }
}
