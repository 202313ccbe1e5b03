/*
 * Gson maps the JSON keys "shortage" and "absence" onto two text fields, and each field has a
 * plain getter and setter with no checks.
 */
package uqu.edu.sa.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AbsenceSummeryItem {

    /**
     * Kept as text. If the key is missing from the JSON, Gson leaves the field null, so callers
     * should expect null.
     */
    @SerializedName("shortage")
    @Expose
    private String shortage;
    @SerializedName("absence")
    @Expose
    private String absence;

    public String getShortage() {
        return shortage;
    }

    public void setShortage(String shortage) {
        this.shortage = shortage;
    }

    public String getAbsence() {
        return absence;
    }

    public void setAbsence(String absence) {
        this.absence = absence;
    }

}
