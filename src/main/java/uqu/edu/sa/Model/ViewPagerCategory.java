package uqu.edu.sa.Model;

/**
 * One tab of a pager: the id the page loads, its title and its place among the tabs.
 */
public class ViewPagerCategory {

    private int id;
    private String value;
    private int ordering;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getOrdering() {
        return ordering;
    }

    public void setOrdering(int ordering) {
        this.ordering = ordering;
    }
}
