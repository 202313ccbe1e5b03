/*
 * Holds one news card that Gson parses from the matching keys, with setters so an item can also be
 * built or changed in code. Every field is a plain value, and date stays unparsed text.
 */
package uqu.edu.sa.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One news card: id, image, date and the title and description phrases.
 */
public class NewsItem {

    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("main_image")
    @Expose
    private String main_image;

    /**
     * An int flag, not a boolean. Its key is spelled hasThump, and a reply whose key differs would
     * leave the field 0, since Gson matches names exactly.
     */
    @SerializedName("hasThump")
    @Expose
    private int hasThump;

    @SerializedName("date")
    @Expose
    private String date;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("desc")
    @Expose
    private String desc;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMain_image() {
        return main_image;
    }

    public void setMain_image(String main_image) {
        this.main_image = main_image;
    }

    public int getHasThump() {
        return hasThump;
    }

    public void setHasThump(int hasThump) {
        this.hasThump = hasThump;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
