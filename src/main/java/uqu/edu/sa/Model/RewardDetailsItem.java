/*
 * Gson-mapped item with an int amount, an int item_code and a string item_desc, filled from JSON
 * keys of the same names and accessed through getters and setters.
 */
package uqu.edu.sa.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RewardDetailsItem {

    /**
     * amount is an int, so a fractional JSON number makes Gson parsing fail instead of rounding.
     * Absent keys leave the int fields at 0.
     */
    @SerializedName("amount")
    @Expose
    private int amount;

    @SerializedName("item_desc")
    @Expose
    private String item_desc;

    @SerializedName("item_code")
    @Expose
    private int item_code;

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public String getItem_desc() {
        return item_desc;
    }

    public void setItem_desc(String item_desc) {
        this.item_desc = item_desc;
    }

    public int getItem_code() {
        return item_code;
    }

    public void setItem_code(int item_code) {
        this.item_code = item_code;
    }
}
