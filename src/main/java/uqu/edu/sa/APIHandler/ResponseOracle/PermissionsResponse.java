/*
 * Describes a permissions reply: a message and status string and one Data object. Data holds three
 * boolean flags, a list of Dept entries and one Instructor entry. Each Dept and the Instructor
 * carry a sender id, int enable flags for SMS, email and push, and credit counts.
 */
package uqu.edu.sa.APIHandler.ResponseOracle;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PermissionsResponse {

    @SerializedName("message")
    @Expose
    private String message;

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    public String getStatus() {
        return status;
    }

    @SerializedName("data")
    @Expose
    private Data data;

    @SerializedName("status")
    @Expose
    private String status;


    /**
     * The three flags read false when their keys are missing. dept stays null when "dept" is
     * absent, and instructor stays null when "instructor" is absent.
     */
    public static class Data {

        @SerializedName("is_multi")
        @Expose
        private boolean isMulti;


        @SerializedName("is_instructor")
        @Expose
        private boolean isInstructor;

        @SerializedName("is_dept")
        @Expose
        private boolean isDept = false;


        @SerializedName("dept")
        @Expose
        private List<Dept> dept = null;


        @SerializedName("instructor")
        @Expose
        private Instructor instructor;


        public Instructor getInstructor() {
            return instructor;
        }

        public List<Dept> getDept() {
            return dept;
        }


        public boolean getIsMulti() {
            return isMulti;
        }

        public boolean getIsDept() {
            return isDept;
        }

        public boolean getIsInstructor() {
            return isInstructor;
        }
    }

    /**
     * One department entry. Its enable flags are ints, not booleans, so callers test them as
     * numbers.
     */
    public static class Dept {


        @SerializedName("id")
        @Expose
        private int id;


        @SerializedName("name")
        @Expose
        private String name;


        @SerializedName("orgEmail")
        @Expose
        private String orgemail;


        @SerializedName("dutyEmail")
        @Expose
        private String dutyemail;


        /**
         * The JSON key "default" is a Java keyword, so the field is named def and read through
         * isDef; it stays false when the key is missing.
         */
        @SerializedName("default")
        @Expose
        private boolean def = false;


        @SerializedName("sender_id")
        @Expose
        private int senderId;


        @SerializedName("enableSMS")
        @Expose
        private int enablesms;


        @SerializedName("enableEmail")
        @Expose
        private int enableemail;


        @SerializedName("enablePush")
        @Expose
        private int enablepush;


        @SerializedName("sms_credits")
        @Expose
        private int smsCredits;

        @SerializedName("push_credits")
        @Expose
        private int pushCredits;


        public int getEnablepush() {
            return enablepush;
        }

        public int getEnableemail() {
            return enableemail;
        }

        public int getEnablesms() {
            return enablesms;
        }

        public boolean isDef() {
            return def;
        }


        public String getDutyemail() {
            return dutyemail;
        }

        public String getOrgemail() {
            return orgemail;
        }


        public int getPushCredits() {
            return pushCredits;
        }

        public int getSmsCredits() {
            return smsCredits;
        }

        public int getSenderId() {
            return senderId;
        }

        public String getName() {
            return name;
        }

        public int getId() {
            return id;
        }
    }

    /**
     * Has the same sender id, enable flags and sms_credits as a Dept but no push_credits key, so
     * push credits are not read for the instructor.
     */
    public static class Instructor {


        @SerializedName("sender_id")
        @Expose
        private int senderId;


        @SerializedName("enableSMS")
        @Expose
        private int enableSMS;


        @SerializedName("enableEmail")
        @Expose
        private int enableEmail;


        @SerializedName("enablePush")
        @Expose
        private int enablePush;


        @SerializedName("sms_credits")
        @Expose
        private int smsCredits;


        public int getSmsCredits() {
            return smsCredits;
        }

        public int getSenderId() {
            return senderId;
        }

        /**
         * The getter names use lower-case sms, email and push to match Dept, while the fields keep
         * the JSON's capitalisation.
         */
        public int getEnablesms() {
            return enableSMS;
        }

        public int getEnableemail() {
            return enableEmail;
        }

        public int getEnablepush() {
            return enablePush;
        }
    }
}
