/*
 * Holds one semester entry for supervising reports, parsed by Gson, with a numeric semester id and
 * its description.
 */
package uqu.edu.sa.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SupervisingReportsSemestersItem {
    public int getSemesterID() {
        return semesterID;
    }

    public void setSemesterID(int semesterID) {
        this.semesterID = semesterID;
    }

    /**
     * The Java name semesterID differs from the JSON key "semester", and only the annotation ties
     * them together.
     */
    @Expose
    @SerializedName("semester")
    private int semesterID;

    public String getSem_desc() {
        return sem_desc;
    }

    public void setSem_desc(String sem_desc) {
        this.sem_desc = sem_desc;
    }

    @Expose
    @SerializedName("sem_desc")
    private String sem_desc;
}
