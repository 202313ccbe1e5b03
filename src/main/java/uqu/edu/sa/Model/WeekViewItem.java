package uqu.edu.sa.Model;

/**
 * Holds one entry of a weekly view list, either a section heading with a text colour or a course
 * row with a background colour. Entries are built through the two static factories, which set
 * isRow so that callers know which fields hold values.
 */
public class WeekViewItem {
    private boolean isRow;
    private String rowText;
    /**
     * This field is package-private, unlike the others, so classes in this package can read or
     * replace it directly without the getter.
     */
    StudentSemestersCoursesWeeklyItem WeeklyItem;
    private String section;
    private String textColor;
    private String bgColor;

    /**
     * Sets rowText, WeeklyItem and bgColor, and leaves section and textColor null.
     */
    public static WeekViewItem createRow(String sectionName, StudentSemestersCoursesWeeklyItem courseItem, String bgc) {
        WeekViewItem item = new WeekViewItem();
        item.rowText = sectionName;
        item.WeeklyItem = courseItem;
        item.isRow = true;
        item.bgColor = bgc;
        return item;
    }

    /**
     * Sets section and textColor, and leaves rowText, WeeklyItem and bgColor null.
     */
    public static WeekViewItem createSection(String sectionName, String tC) {
        WeekViewItem item = new WeekViewItem();
        item.section = sectionName;
        item.isRow = false;
        item.textColor = tC;
        return item;
    }

    public StudentSemestersCoursesWeeklyItem getWeeklyItem() {
        return WeeklyItem;
    }

    public String getRowText() {
        return rowText;
    }

    public String getSection() {
        return section;
    }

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
