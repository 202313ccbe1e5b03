/*
 * Single item type for a list that mixes header entries and event entries. createSection fills
 * only section and textColor, and createRow fills eventID, title, start, end and bgColor. isRow
 * tells which set is valid, and the fields of the other set stay at their defaults.
 */
package uqu.edu.sa.Model;

public class SectionOrRow {

    private long eventID;
    private String title, start, end, section, bgColor, textColor;
    private boolean isRow;

    /**
     * Marks the item as a row. section and textColor stay null, so readers must check isRow before
     * using either set of fields.
     */
    public static SectionOrRow createRow(long eventID, String title, String start, String end, String bgColor) {
        SectionOrRow row = new SectionOrRow();
        row.eventID = eventID;
        row.title = title;
        row.start = start;
        row.end = end;
        row.isRow = true;
        row.bgColor = bgColor;
        return row;
    }

    /**
     * Header variant: eventID stays 0, and title, start, end and bgColor stay null.
     */
    public static SectionOrRow createSection(String section, String textColor) {
        SectionOrRow row = new SectionOrRow();
        row.section = section;
        row.isRow = false;
        row.textColor = textColor;
        return row;
    }

    public long getEventID() {
        return eventID;
    }

    public String getTitle() {
        return title;
    }

    public String getStart() {
        return start;
    }

    public String getEnd() {
        return end;
    }

    public String getSection() {
        return section;
    }

    /**
     * The only way to tell the two kinds apart. An instance made with the implicit public
     * constructor also reports false, like a section whose text is null.
     */
    public boolean isRow() {
        return isRow;
    }

    public String getTextColor() {
        return textColor;
    }

    public String getBgColor() {
        return bgColor;
    }
}
