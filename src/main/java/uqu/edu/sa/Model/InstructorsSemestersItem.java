/*
 * Holds one semester entry, made of an id and a description, that Gson fills from JSON.
 */
package uqu.edu.sa.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InstructorsSemestersItem {

    /**
     * The JSON key semester is mapped onto the field semesterID, so JSON uses semester while Java
     * code uses getSemesterID and setSemesterID.
     */
    @Expose
    @SerializedName("semester")
    private int semesterID;
    @Expose
    @SerializedName("sem_desc")
    private String sem_desc;

    public String getSem_desc() {
        return sem_desc;
    }

    public void setSem_desc(String sem_desc) {
        this.sem_desc = sem_desc;
    }

    public int getSemesterID() {
        return semesterID;
    }

    public void setSemesterID(int semesterID) {
        this.semesterID = semesterID;
    }
}
