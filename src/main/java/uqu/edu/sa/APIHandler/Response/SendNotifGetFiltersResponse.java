/*
 * Holds the filter tree a sender may choose from, parsed by Gson. The top Data object has one
 * group per audience, and each group has a name, an id and an object of second-level filters, each
 * of which is an Item. A caller walks getData, then a group getter, then that group's filter
 * getter, then an Item getter. Every step can return null, because Gson leaves a field null when
 * its key is absent. The groups share only the Item type, and nothing here depends on call order.
 */
package uqu.edu.sa.APIHandler.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the filters a sender may use: a group each for students, instructors, employees
 * and database lists, each with its second-level filters. A group or filter the sender may not use
 * is absent.
 */
public class SendNotifGetFiltersResponse {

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

    /**
     * Each getter returns null for a group that did not come back, so code that lists audiences
     * has to test each one before reading its filters.
     */
    public static class Data {

        @SerializedName("student")
        @Expose
        private Student student;

        @SerializedName("instructor")
        @Expose
        private Instructor instructor;

        @SerializedName("employee")
        @Expose
        private Employee employee;

        /**
         * The JSON key dbFilter names a Db group here, while inside Db the same key names a
         * DbFilters object. Only their level in the tree tells the two apart.
         */
        @SerializedName("dbFilter")
        @Expose
        private Db dbFilter;

        public Student getStudent() {
            return student;
        }

        public Instructor getInstructor() {
            return instructor;
        }

        public Employee getEmployee() {
            return employee;
        }

        public Db getDbFilter() {
            return dbFilter;
        }
    }

    /**
     * Student, Instructor, Employee and Db have the same shape: a name, an id and one filter
     * object. Because they are separate classes with differently named filter getters, code
     * handling all four must treat each type on its own.
     */
    public static class Student {

        @SerializedName("name")
        @Expose
        private String name;

        /**
         * Kept as a String even when the value looks numeric; Gson stores the text of a JSON
         * number here.
         */
        @SerializedName("id")
        @Expose
        private String id;

        /**
         * Null when the stFilter key is absent.
         */
        @SerializedName("stFilter")
        @Expose
        private StFilter stFilter;

        public String getName() {
            return name;
        }

        public String getId() {
            return id;
        }

        public StFilter getStFilter() {
            return stFilter;
        }
    }

    public static class Instructor {

        @SerializedName("name")
        @Expose
        private String name;

        @SerializedName("id")
        @Expose
        private String id;

        @SerializedName("instFilter")
        @Expose
        private InstFilter instFilter;

        public String getName() {
            return name;
        }

        public String getId() {
            return id;
        }

        public InstFilter getInstFilter() {
            return instFilter;
        }
    }

    public static class Employee {

        @SerializedName("name")
        @Expose
        private String name;

        @SerializedName("id")
        @Expose
        private String id;

        @SerializedName("empFilter")
        @Expose
        private EmpFilter empFilter;

        public String getName() {
            return name;
        }

        public String getId() {
            return id;
        }

        public EmpFilter getEmpFilter() {
            return empFilter;
        }
    }

    public static class Db {

        @SerializedName("name")
        @Expose
        private String name;

        @SerializedName("id")
        @Expose
        private String id;

        @SerializedName("dbFilter")
        @Expose
        private DbFilters dbFilter;

        public String getName() {
            return name;
        }

        public String getId() {
            return id;
        }

        public DbFilters getDbFilter() {
            return dbFilter;
        }
    }

    /**
     * Eight student filters. Each getter returns null when its key is absent, which by the class
     * comment means that filter is not offered to this sender. A form built from this object
     * should therefore show only the non-null ones.
     */
    public static class StFilter {

        @SerializedName("campus")
        @Expose
        private Item campus;

        @SerializedName("stAcademicDegree")
        @Expose
        private Item stAcademicDegree;

        @SerializedName("stAttendedYear")
        @Expose
        private Item stAttendedYear;

        @SerializedName("stCollege")
        @Expose
        private Item stCollege;

        @SerializedName("stGender")
        @Expose
        private Item stGender;

        @SerializedName("stNationality")
        @Expose
        private Item stNationality;

        @SerializedName("stStudentStatus")
        @Expose
        private Item stStudentStatus;

        @SerializedName("stStudyType")
        @Expose
        private Item stStudyType;

        public Item getCampus() {
            return campus;
        }

        public Item getStAcademicDegree() {
            return stAcademicDegree;
        }

        public Item getStAttendedYear() {
            return stAttendedYear;
        }

        public Item getStCollege() {
            return stCollege;
        }

        public Item getStGender() {
            return stGender;
        }

        public Item getStNationality() {
            return stNationality;
        }

        public Item getStStudentStatus() {
            return stStudentStatus;
        }

        public Item getStStudyType() {
            return stStudyType;
        }
    }

    /**
     * Five instructor filters, read the same way as StFilter: null means the filter was not sent.
     */
    public static class InstFilter {

        @SerializedName("instAcademicDegree")
        @Expose
        private Item instAcademicDegree;

        @SerializedName("instActualDepartmentWork")
        @Expose
        private Item instActualDepartmentWork;

        @SerializedName("instGender")
        @Expose
        private Item instGender;

        @SerializedName("instInstructorStatus")
        @Expose
        private Item instInstructorStatus;

        @SerializedName("instNationality")
        @Expose
        private Item instNationality;

        public Item getInstAcademicDegree() {
            return instAcademicDegree;
        }

        public Item getInstActualDepartmentWork() {
            return instActualDepartmentWork;
        }

        public Item getInstGender() {
            return instGender;
        }

        public Item getInstInstructorStatus() {
            return instInstructorStatus;
        }

        public Item getInstNationality() {
            return instNationality;
        }
    }

    /**
     * Four employee filters, read the same way as StFilter: null means the filter was not sent.
     */
    public static class EmpFilter {

        @SerializedName("empActualDepartmentWork")
        @Expose
        private Item empActualDepartmentWork;

        @SerializedName("empEmployeeStatus")
        @Expose
        private Item empEmployeeStatus;

        @SerializedName("empFormId")
        @Expose
        private Item empFormId;

        @SerializedName("empGender")
        @Expose
        private Item empGender;

        public Item getEmpActualDepartmentWork() {
            return empActualDepartmentWork;
        }

        public Item getEmpEmployeeStatus() {
            return empEmployeeStatus;
        }

        public Item getEmpFormId() {
            return empFormId;
        }

        public Item getEmpGender() {
            return empGender;
        }
    }

    /**
     * The database-list filters. Either Item may be null on its own, so each one is checked
     * separately.
     */
    public static class DbFilters {

        @SerializedName("dbAlldeans")
        @Expose
        private Item dbAlldeans;

        @SerializedName("dbWebadmins")
        @Expose
        private Item dbWebadmins;

        public Item getDbAlldeans() {
            return dbAlldeans;
        }

        public Item getDbWebadmins() {
            return dbWebadmins;
        }
    }

    /**
     * A second-level filter: type "select" lists entries, any other type takes a from/to range.
     */
    public static class Item {

        @SerializedName("name")
        @Expose
        private String name;

        /**
         * Decides the input kind by the rule on this class. A missing key leaves this null, so
         * writing "select".equals(type) avoids a NullPointerException. The match is exact, so
         * "Select" does not count as a list.
         */
        @SerializedName("type")
        @Expose
        private String type;

        /**
         * Kept as a String, as in the groups, and identifies this filter.
         */
        @SerializedName("id")
        @Expose
        private String id;

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public String getId() {
            return id;
        }
    }
}
