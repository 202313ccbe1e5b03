/*
 * Maps the JSON reply of a login request onto Java objects through Gson: a status string, a
 * message string and one "data" object with tokens, names, ids and three nested records. UserDtl
 * carries personal details, and MainDept and SubDept carry department and duty records. Gson fills
 * every private field by reflection from its exact @SerializedName key, so the key strings, not
 * the Java names, form the contract with the server. Apart from setUserauthtoken, no field can be
 * changed after parsing.
 */
package uqu.edu.sa.APIHandler.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginResponse {

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("message")
    @Expose
    private String message;

    /**
     * Null when the reply lacks "data" or sends JSON null there, so callers must check it before
     * reading the token or any nested record.
     */
    @SerializedName("data")
    @Expose
    private Data data;

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public Data getData() {
        return data;
    }

    /**
     * Department and duty record under "main_dept". Unlike SubDept, it also reads email,
     * is_main_chart, dept_type and dept_type_code, and it lacks dept_no and dept_parent_name_en,
     * so the two classes are not interchangeable.
     */
    public static class MainDept
    {

        /**
         * The duty dates are kept as unparsed strings, and any date comparison has to parse them
         * first.
         */
        @SerializedName("duty_email")
        @Expose
        private String dutyEmail;

        @SerializedName("duty_end_date")
        @Expose
        private String dutyEndDate;

        @SerializedName("duty_start_date")
        @Expose
        private String dutyStartDate;

        @SerializedName("email")
        @Expose
        private String email;

        /**
         * Missing numeric keys leave these long fields at 0, which cannot be told apart from a
         * real 0 sent by the server.
         */
        @SerializedName("faculty_no")
        @Expose
        private long facultyNo;

        @SerializedName("duty_code")
        @Expose
        private long dutyCode;

        @SerializedName("duty_desc_ar")
        @Expose
        private String dutyDescAr;

        /**
         * is_main_chart is read as a number into a long, not a boolean, so a JSON true or false
         * here makes Gson fail the whole parse.
         */
        @SerializedName("is_main_chart")
        @Expose
        private long isMainChart;

        @SerializedName("main_dept_name_ar")
        @Expose
        private String mainDeptNameAr;

        @SerializedName("main_dept_name_en")
        @Expose
        private String mainDeptNameEn;

        @SerializedName("dept_parent_name_ar")
        @Expose
        private String deptParentNameAr;

        @SerializedName("dept_name_ar")
        @Expose
        private String deptNameAr;

        @SerializedName("dept_name_en")
        @Expose
        private String deptNameEn;

        @SerializedName("main_dept_id")
        @Expose
        private long mainDeptId;

        @SerializedName("parent_id")
        @Expose
        private long parentId;

        @SerializedName("dept_type")
        @Expose
        private String deptType;

        /**
         * Typed as a String although the other ids in this class are long, so it keeps whatever
         * text arrives. A non-numeric value under any long key instead throws a
         * JsonSyntaxException and fails the whole reply.
         */
        @SerializedName("duty_employee_id")
        @Expose
        private String dutyEmployeeId;

        @SerializedName("dept_code")
        @Expose
        private long deptCode;

        public long getIsMainChart() {
            return isMainChart;
        }

        /**
         * Declared after a getter. Declaration order makes no difference to Gson, which matches
         * fields by key.
         */
        @SerializedName("dept_type_code")
        @Expose
        private long deptTypeCode;

        @SerializedName("ordering")
        @Expose
        private long ordering;

        public long getOrdering() {
            return ordering;
        }

        public long getFacultyNo() {
            return facultyNo;
        }

        public String getDutyEmployeeId() {
            return dutyEmployeeId;
        }

        public String getDutyEmail() {
            return dutyEmail;
        }

        public String getDutyEndDate() {
            return dutyEndDate;
        }

        public String getDutyStartDate() {
            return dutyStartDate;
        }

        public String getDutyDescAr() {
            return dutyDescAr;
        }

        public long getDutyCode() {
            return dutyCode;
        }

        public String getMainDeptNameEn() {
            return mainDeptNameEn;
        }

        public String getMainDeptNameAr() {
            return mainDeptNameAr;
        }

        public long getMainDeptId() {
            return mainDeptId;
        }

        public String getDeptParentNameAr() {
            return deptParentNameAr;
        }

        public long getParentId() {
            return parentId;
        }

        public String getDeptNameEn() {
            return deptNameEn;
        }

        public String getDeptNameAr() {
            return deptNameAr;
        }

        public String getEmail() {
            return email;
        }

        public String getDeptType() {
            return deptType;
        }

        public long getDeptTypeCode() {
            return deptTypeCode;
        }

        public long getDeptCode() {
            return deptCode;
        }
    }

    /**
     * Same role as MainDept, but for the "sub_dept" key. It has no email, chart or type fields and
     * adds dept_no and the English parent name. Static nesting lets Gson build it without a
     * LoginResponse instance.
     */
    public static class SubDept
    {

        @SerializedName("faculty_no")
        @Expose
        private long facultyNo;

        @SerializedName("duty_employee_id")
        @Expose
        private String dutyEmployeeId;

        @SerializedName("duty_email")
        @Expose
        private String dutyEmail;

        @SerializedName("duty_end_date")
        @Expose
        private String dutyEndDate;

        @SerializedName("duty_start_date")
        @Expose
        private String dutyStartDate;

        @SerializedName("duty_code")
        @Expose
        private long dutyCode;

        @SerializedName("duty_desc_ar")
        @Expose
        private String dutyDescAr;

        @SerializedName("main_dept_name_ar")
        @Expose
        private String mainDeptNameAr;

        @SerializedName("main_dept_name_en")
        @Expose
        private String mainDeptNameEn;

        @SerializedName("dept_parent_name_ar")
        @Expose
        private String deptParentNameAr;

        @SerializedName("dept_parent_name_en")
        @Expose
        private String deptParentNameEn;

        @SerializedName("dept_name_ar")
        @Expose
        private String deptNameAr;

        /**
         * dept_no exists only in this class, and MainDept has no field for it.
         */
        @SerializedName("dept_no")
        @Expose
        private long deptNo;

        @SerializedName("dept_name_en")
        @Expose
        private String deptNameEn;

        @SerializedName("main_dept_id")
        @Expose
        private long mainDeptId;

        @SerializedName("parent_id")
        @Expose
        private long parentId;

        @SerializedName("dept_code")
        @Expose
        private long deptCode;

        @SerializedName("ordering")
        @Expose
        private long ordering;

        public long getOrdering() {
            return ordering;
        }

        public long getDeptNo() {
            return deptNo;
        }

        public long getFacultyNo() {
            return facultyNo;
        }

        public String getDutyEmployeeId() {
            return dutyEmployeeId;
        }

        public String getDutyEmail() {
            return dutyEmail;
        }

        public String getDutyEndDate() {
            return dutyEndDate;
        }

        public String getDutyStartDate() {
            return dutyStartDate;
        }

        public String getDutyDescAr() {
            return dutyDescAr;
        }

        public long getDutyCode() {
            return dutyCode;
        }

        public String getMainDeptNameEn() {
            return mainDeptNameEn;
        }

        public String getMainDeptNameAr() {
            return mainDeptNameAr;
        }

        public long getMainDeptId() {
            return mainDeptId;
        }

        public String getDeptParentNameEn() {
            return deptParentNameEn;
        }

        public String getDeptParentNameAr() {
            return deptParentNameAr;
        }

        public long getParentId() {
            return parentId;
        }

        public String getDeptNameEn() {
            return deptNameEn;
        }

        public String getDeptNameAr() {
            return deptNameAr;
        }

        public long getDeptCode() {
            return deptCode;
        }
    }

    /**
     * Personal details under "user_dtl". It holds only the second and third names, while the
     * first, last and full names sit in Data, so a complete name needs both objects.
     */
    public static class UserDtl
    {

        @SerializedName("address")
        @Expose
        private String address;

        @SerializedName("join_date")
        @Expose
        private String joinDate;

        @SerializedName("birth_date")
        @Expose
        private String birthDate;

        @SerializedName("considered_nationality")
        @Expose
        private long consideredNationality;

        /**
         * national_id is read as a long. A value with more digits than a long can hold, or a
         * non-numeric value, makes Gson throw, and the whole LoginResponse then fails to parse.
         */
        @SerializedName("national_id")
        @Expose
        private long nationalId;

        @SerializedName("nationality_id")
        @Expose
        private long nationalityId;

        /**
         * marital_status, nationality_id and considered_nationality are numeric codes kept exactly
         * as they arrive, and this class has no mapping for them.
         */
        @SerializedName("marital_status")
        @Expose
        private long maritalStatus;

        @SerializedName("mobile")
        @Expose
        private String mobile;

        @SerializedName("thirdname_en")
        @Expose
        private String thirdnameEn;

        @SerializedName("secondname_en")
        @Expose
        private String secondnameEn;

        @SerializedName("thirdname_ar")
        @Expose
        private String thirdnameAr;

        @SerializedName("secondname_ar")
        @Expose
        private String secondnameAr;

        @SerializedName("status_en")
        @Expose
        private String statusEn;

        @SerializedName("status_ar")
        @Expose
        private String statusAr;

        @SerializedName("degree_id")
        @Expose
        private long degreeId;

        /**
         * This "id" is read independently of Data's own "id" and "user_id", and nothing here links
         * or compares them.
         */
        @SerializedName("id")
        @Expose
        private long id;

        public String getAddress() { return address; }



        public String getJoinDate() {
            return joinDate;
        }

        public String getBirthDate() {
            return birthDate;
        }

        public long getConsideredNationality() {
            return consideredNationality;
        }

        public long getNationalId() {
            return nationalId;
        }

        public long getNationalityId() {
            return nationalityId;
        }

        public long getMaritalStatus() {
            return maritalStatus;
        }

        public String getMobile() {
            return mobile;
        }


        public String getThirdnameEn() {
            return thirdnameEn;
        }

        public String getSecondnameEn() {
            return secondnameEn;
        }

        public String getThirdnameAr() {
            return thirdnameAr;
        }

        public String getSecondnameAr() {
            return secondnameAr;
        }

        public String getStatusEn() {
            return statusEn;
        }

        public String getStatusAr() {
            return statusAr;
        }

        public long getDegreeId() {
            return degreeId;
        }

        public long getId() {
            return id;
        }
    }

    /**
     * Top-level payload under "data". It mixes camelCase keys (batchCode, userAuthToken, userType)
     * with snake_case ones, and each key string must match the server's spelling exactly.
     */
    public static class Data
    {

        @SerializedName("batchCode")
        @Expose
        private String batchcode;

        @SerializedName("userAuthToken")
        @Expose
        private String userauthtoken;


        public String getUserauthtoken() {
            return userauthtoken;
        }

        /**
         * The only setter in this file, so the token is the one value a caller can replace on a
         * parsed object. Every other field keeps what Gson read.
         */
        public void setUserauthtoken(String userauthtoken) {
            this.userauthtoken = userauthtoken;
        }

        public String getBatchcode() {
            return batchcode;
        }

        /**
         * Fields are declared between getters here, which Gson ignores, since it matches by key.
         */
        @SerializedName("userType")
        @Expose
        private String usertype;

        public String getUsertype() {
            return usertype;
        }

        @SerializedName("campus_no")
        @Expose
        private long campusNo;

        @SerializedName("edition_id")
        @Expose
        private long editionId;

        @SerializedName("major_id")
        @Expose
        private long majorId;

        @SerializedName("study_id")
        @Expose
        private long studyId;

        @SerializedName("user_id")
        @Expose
        private long userId;

        /**
         * These nested objects stay null when their key is missing or JSON null, so results from
         * getUserDtl, getSubDept and getMainDept must be checked before chaining calls on them.
         */
        @SerializedName("user_dtl")
        @Expose
        private UserDtl userDtl;

        @SerializedName("sub_dept")
        @Expose
        private SubDept subDept;

        @SerializedName("main_dept")
        @Expose
        private MainDept mainDept;

        @SerializedName("policy_approval")
        @Expose
        private String policyApproval;

        /**
         * has_avatar is a numeric flag kept as a long, and policy_approval is a string. Neither is
         * turned into a boolean here.
         */
        @SerializedName("has_avatar")
        @Expose
        private long hasAvatar;

        @SerializedName("default_lang")
        @Expose
        private String defaultLang;

        /**
         * last_login is an unparsed string, like every other date field in these classes.
         */
        @SerializedName("last_login")
        @Expose
        private String lastLogin;

        @SerializedName("gender")
        @Expose
        private String gender;

        @SerializedName("lastname_en")
        @Expose
        private String lastnameEn;

        @SerializedName("firstname_en")
        @Expose
        private String firstnameEn;

        @SerializedName("name_en")
        @Expose
        private String nameEn;

        @SerializedName("lastname_ar")
        @Expose
        private String lastnameAr;

        @SerializedName("firstname_ar")
        @Expose
        private String firstnameAr;

        @SerializedName("name_ar")
        @Expose
        private String nameAr;

        /**
         * dept_sub_id and dept_main_id are read as plain numbers beside the sub_dept and main_dept
         * objects. Nothing here checks that they agree with the ids inside those objects.
         */
        @SerializedName("dept_sub_id")
        @Expose
        private long deptSubId;

        @SerializedName("dept_main_id")
        @Expose
        private long deptMainId;

        @SerializedName("status_id")
        @Expose
        private long statusId;

        @SerializedName("group_id")
        @Expose
        private long groupId;

        @SerializedName("email_id")
        @Expose
        private String emailId;

        /**
         * id and user_id come from separate keys into separate fields, and nothing in this class
         * relates one to the other.
         */
        @SerializedName("id")
        @Expose
        private long id;

        public long getCampusNo() {
            return campusNo;
        }

        public long getEditionId() {
            return editionId;
        }

        public long getMajorId() {
            return majorId;
        }

        public long getStudyId() {
            return studyId;
        }

        public long getUserId() {
            return userId;
        }

        public UserDtl getUserDtl() {
            return userDtl;
        }

        public SubDept getSubDept() {
            return subDept;
        }

        public MainDept getMainDept() {
            return mainDept;
        }

        public String getPolicyApproval() {
            return policyApproval;
        }

        public long getHasAvatar() {
            return hasAvatar;
        }

        public String getDefaultLang() {
            return defaultLang;
        }

        public String getLastLogin() {
            return lastLogin;
        }

        public String getGender() {
            return gender;
        }

        public String getLastnameEn() {
            return lastnameEn;
        }

        public String getFirstnameEn() {
            return firstnameEn;
        }

        public String getNameEn() {
            return nameEn;
        }

        public String getLastnameAr() {
            return lastnameAr;
        }

        public String getFirstnameAr() {
            return firstnameAr;
        }

        public String getNameAr() {
            return nameAr;
        }

        public long getDeptSubId() {
            return deptSubId;
        }

        public long getDeptMainId() {
            return deptMainId;
        }

        public long getStatusId() {
            return statusId;
        }

        public long getGroupId() {
            return groupId;
        }

        public String getEmailId() {
            return emailId;
        }

        public long getId() {
            return id;
        }
    }
}
