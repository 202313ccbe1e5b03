/*
 * Maps a JSON reply listing council sessions onto Java objects through Gson. The outer object
 * carries the reply's status, message and a participateTime number, and each element of the "data"
 * array becomes one Data. Gson fills private fields by reflection and matches each @SerializedName
 * string exactly, odd capitalisation included. Renaming a Java field therefore changes nothing,
 * but editing a key string stops that field from being filled. Data also holds role_id,
 * participatetime and council_id, which carry no annotations and are otherwise set through the
 * long constructor or through setters.
 */
package uqu.edu.sa.APIHandler.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CouncilsSessionsResponse {

    @SerializedName("status")
    @Expose
    private String status;

    /**
     * Filled from the key "participateTime" and left at 0 when the key is missing, so a real 0
     * from the server looks the same as an absent value.
     */
    @SerializedName("participateTime")
    @Expose
    private int participatetime;

    @SerializedName("message")
    @Expose
    private String message;

    /**
     * Null, not an empty list, when the reply has no "data" key or sends JSON null there, so
     * callers must check it before iterating over getData.
     */
    @SerializedName("data")
    @Expose
    private List<Data> data;

    public int getParticipatetime() {
        return participatetime;
    }

    public void setParticipatetime(int participatetime) {
        this.participatetime = participatetime;
    }

    public List<Data> getData() {
        return data;
    }

    public String getStatus() {
        return status;
    }
    public String getMessage() {
        return message;
    }
    /**
     * Implementing Serializable lets a single session go through Java serialization on its own,
     * which the enclosing response class does not allow. Being static lets Gson create it without
     * an outer instance.
     */
    public static class Data implements Serializable{
        @SerializedName("sessioN_STATUS_ID")
        @Expose
        private int sessionStatusId;

        @SerializedName("sessioN_DURATION")
        @Expose
        private int sessionDuration;

        /**
         * Kept as an int rather than a boolean, so Gson expects a JSON number here, and a JSON
         * true or false under this key makes the parse fail.
         */
        @SerializedName("sessioN_CLOSED")
        @Expose
        private int sessionClosed;

        /**
         * Gson fills this from "counciL_ID", but it has no getter or setter. getCouncil_id reads
         * the separate council_id field instead.
         */
        @SerializedName("counciL_ID")
        @Expose
        private int councilId;

        /**
         * This date and the other date fields below are kept as the raw strings from the reply,
         * and nothing in this class parses or checks them.
         */
        @SerializedName("ediT_DATE")
        @Expose
        private String editDate;

        @SerializedName("ediT_USER")
        @Expose
        private String editUser;

        @SerializedName("entrY_DATE")
        @Expose
        private String entryDate;

        @SerializedName("entrY_USER")
        @Expose
        private String entryUser;

        @SerializedName("sessioN_DATE")
        @Expose
        private String sessionDate;

        @SerializedName("title")
        @Expose
        private String title;

        @SerializedName("sessioN_ID")
        @Expose
        private int sessionId;

        @SerializedName("academiC_YEAR")
        @Expose
        private String academicYear;

        @SerializedName("sessioN_CLOSED_DATE")
        @Expose
        private String sessionClosedDate;

        @SerializedName("description")
        @Expose
        private String description;

        @SerializedName("location")
        @Expose
        private String location;

        /**
         * Primitive booleans default to false, so a session whose reply omits "allowAttendance"
         * reads as not allowing attendance.
         */
        @SerializedName("allowAttendance")
        @Expose
        private boolean allowAttendance;

        /**
         * The JSON key "hidarticipate" must stay exactly as it is for Gson to fill this field.
         */
        @SerializedName("hidarticipate")
        @Expose
        private boolean hideParticipate;

        int role_id;


        public boolean isAllowAttendance() {
            return allowAttendance;
        }

        public void setAllowAttendance(boolean allowAttendance) {
            this.allowAttendance = allowAttendance;
        }

        public boolean isHideParticipate() {
            return hideParticipate;
        }

        public void setHideParticipate(boolean hideParticipate) {
            this.hideParticipate = hideParticipate;
        }

        public int getRole_id() {
            return role_id;
        }

        public void setRole_id(int role_id) {
            this.role_id = role_id;
        }

        int participatetime;
        int council_id;

        /**
         * Returns Data's own participatetime, which only the constructor, setParticipatetime or a
         * plain Gson reading the key "participatetime" can set. It is not copied from the outer
         * response's "participateTime" value.
         */
        public int getParticipatetime() {
            return participatetime;
        }

        public void setParticipatetime(int participatetime) {
            this.participatetime = participatetime;
        }

        public int getCouncil_id() {
            return council_id;
        }

        public void setCouncil_id(int council_id) {
            this.council_id = council_id;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }
        /**
         * Gson uses this empty constructor when it creates a Data during parsing, so every field
         * starts at null, 0 or false until Gson assigns it.
         */
        public Data() {
        }

        /**
         * The parameters are not in field order. Duration is the 11th parameter, named durration,
         * and it is stored in sessionDuration. academicYear, sessionClosedDate, location,
         * hideParticipate and councilId are never set here: they stay null, false or 0. Check the
         * argument order carefully, because many neighbouring parameters share a type and a swap
         * would still compile.
         */
        public Data(int sessionStatusId, int sessionClosed, String editDate, String editUser, String entryDate, String entryUser, String sessionDate, String title, int sessionId, String description, int durration, int participatetime , int council_id ,int role_id,boolean allowAttendance) {
            this.sessionStatusId = sessionStatusId;
            this.sessionDuration = durration;
            this.sessionClosed =sessionClosed;
            this.editDate = editDate;
            this.editUser = editUser;
            this.entryDate = entryDate;
            this.entryUser = entryUser;
            this.sessionDate = sessionDate;
            this.title = title;
            this.sessionId = sessionId;
            this.description = description;
            this.participatetime = participatetime;
            this.council_id = council_id;
            this.role_id = role_id;
            this.allowAttendance = allowAttendance;
        }

        public int getSessionStatusId() {
            return sessionStatusId;
        }

        public void setSessionStatusId(int sessionStatusId) {
            this.sessionStatusId = sessionStatusId;
        }

        public String getEditDate() {
            return editDate;
        }

        public void setEditDate(String editDate) {
            this.editDate = editDate;
        }

        public String getEditUser() {
            return editUser;
        }

        public void setEditUser(String editUser) {
            this.editUser = editUser;
        }

        public String getEntryDate() {
            return entryDate;
        }

        public void setEntryDate(String entryDate) {
            this.entryDate = entryDate;
        }

        public String getEntryUser() {
            return entryUser;
        }

        public void setEntryUser(String entryUser) {
            this.entryUser = entryUser;
        }

        public String getSessionDate() {
            return sessionDate;
        }

        public void setSessionDate(String sessionDate) {
            this.sessionDate = sessionDate;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getSessionId() {
            return sessionId;
        }

        public void setSessionId(int sessionId) {
            this.sessionId = sessionId;
        }

        public String getAcademicYear() {
            return academicYear;
        }

        public void setAcademicYear(String academicYear) {
            this.academicYear = academicYear;
        }

        public int getSessionDuration() {
            return sessionDuration;
        }

        public void setSessionDuration(int sessionDuration) {
            this.sessionDuration = sessionDuration;
        }

        public String getSessionClosedDate() {
            return sessionClosedDate;
        }

        public void setSessionClosedDate(String sessionClosedDate) {
            this.sessionClosedDate = sessionClosedDate;
        }

        public int getSessionClosed() {
            return sessionClosed;
        }

        public void setSessionClosed(int sessionClosed) {
            this.sessionClosed = sessionClosed;
        }

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }
    }

}
