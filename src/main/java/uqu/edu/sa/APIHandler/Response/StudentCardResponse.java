/*
 * Gson fills this from the student card reply. The data list holds DataEntity items, each with the
 * card's validity flag, the student's name and ids, faculty, major, degree, nationality and photo.
 * Because the card is also cached as JSON and read back, the @SerializedName keys are the ones the
 * cached text holds. Renaming a key would leave that field at its default when an older cached
 * copy is read.
 */
package uqu.edu.sa.APIHandler.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for the student card. It is cached as JSON and read back with Gson, so every field
 * carries its name.
 */
public class StudentCardResponse {

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("message")
    @Expose
    private String message;

    /**
     * Each Links entry pairs a rel with an href. The list is null when the key is absent.
     */
    @SerializedName("links")
    @Expose
    private List<Links> links;

    @SerializedName("data")
    @Expose
    private List<DataEntity> data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<Links> getLinks() {
        return links;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public static class Links {

        @SerializedName("rel")
        @Expose
        private String rel;

        @SerializedName("href")
        @Expose
        private String href;

        public String getRel() {
            return rel;
        }

        public String getHref() {
            return href;
        }
    }

    /**
     * is_card_valid is 1 for a valid card. The national id is a long, as it has ten digits.
     */
    public static class DataEntity {

        /**
         * A missing key leaves 0, which is not the valid value 1, so a card with no flag reads as
         * not valid.
         */
        @SerializedName("is_card_valid")
        @Expose
        private int isCardValid;

        @SerializedName("student_name")
        @Expose
        private String studentName;

        /**
         * Kept as a String, unlike the national id, so any leading zeros survive.
         */
        @SerializedName("student_id")
        @Expose
        private String studentId;

        @SerializedName("faculty_name")
        @Expose
        private String facultyName;

        @SerializedName("major_name")
        @Expose
        private String majorName;

        @SerializedName("degree_desc")
        @Expose
        private String degreeDesc;

        @SerializedName("nationality")
        @Expose
        private String nationality;

        /**
         * An int tops out at 2147483647, so a ten-digit id such as 3000000000 would not fit. As a
         * number it drops leading zeros, and a missing key leaves 0.
         */
        @SerializedName("national_id")
        @Expose
        private long nationalId;

        /**
         * Held as a String exactly as sent; this class does not decode it.
         */
        @SerializedName("photo")
        @Expose
        private String photo;

        public int getIsCardValid() {
            return isCardValid;
        }

        public String getStudentName() {
            return studentName;
        }

        public String getStudentId() {
            return studentId;
        }

        public String getFacultyName() {
            return facultyName;
        }

        public String getMajorName() {
            return majorName;
        }

        public String getDegreeDesc() {
            return degreeDesc;
        }

        public String getNationality() {
            return nationality;
        }

        public long getNationalId() {
            return nationalId;
        }

        public String getPhoto() {
            return photo;
        }
    }
}
