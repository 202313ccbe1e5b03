package uqu.edu.sa.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One result status a mark can take, as the marks upload spinner lists it.
 */
public class SpinnerItem {

    @SerializedName("status_code")
    @Expose
    private int status_code;

    @SerializedName("status_desc")
    @Expose
    private String status_desc;

    public SpinnerItem() {
    }

    public SpinnerItem(int status_code, String status_desc) {
        this.status_code = status_code;
        this.status_desc = status_desc;
    }

    /**
     * Returns a copy of the given item.
     */
    public static SpinnerItem spinnerItem(SpinnerItem item) {
        return new SpinnerItem(item.status_code, item.status_desc);
    }

    public void setStatus_code(int status_code) {
        this.status_code = status_code;
    }

    public String getStatus_desc() {
        return status_desc;
    }

    public void setStatus_desc(String status_desc) {
        this.status_desc = status_desc;
    }
}
