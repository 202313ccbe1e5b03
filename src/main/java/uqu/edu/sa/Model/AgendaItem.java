/*
 * A plain value object with no Gson annotations. createHeader builds a new header, while a row is
 * filled through its setters first and then tagged by createRow.
 */
package uqu.edu.sa.Model;

/**
 * One entry of an event's agenda list: either a day header or a timed row, told apart by isRow.
 */
public class AgendaItem {

    private int id;
    private String title, fromdate, todate, value;
    private boolean isRow;

    /**
     * A header carries only its title.
     */
    public static AgendaItem createHeader(String title) {
        // Always a fresh instance, so a header never shares state with a row; on a header every
        // getter except getTitle returns null.
        AgendaItem header = new AgendaItem();
        header.title = title;
        header.isRow = false;
        return header;
    }

    /**
     * Marks the given item as a row and returns it.
     */
    public static AgendaItem createRow(AgendaItem item) {
        // Changes and returns the same instance rather than a copy, so the caller's reference
        // becomes a row too. A null item throws NullPointerException here.
        item.isRow = true;
        return item;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public String getFromdate() {
        return fromdate;
    }

    public void setFromdate(String fromdate) {
        this.fromdate = fromdate;
    }

    public String getTodate() {
        return todate;
    }

    public void setTodate(String todate) {
        this.todate = todate;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isRow() {
        return isRow;
    }
}
