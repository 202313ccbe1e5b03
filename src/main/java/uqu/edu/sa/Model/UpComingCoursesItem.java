/*
 * Holds one entry of an upcoming-courses list, which is either a header title or a course row
 * wrapping a response Data object. The isRow flag says which kind it is, and only the matching
 * fields are filled, so readers should check isRow() first.
 */
package uqu.edu.sa.Model;

import uqu.edu.sa.APIHandler.ResponseOracle.UpComingCoursesResponse;

public class UpComingCoursesItem {
    private boolean isRow;
    private UpComingCoursesResponse.Data UpComingItem;
    private String headertitle;
    private String coursename;
    private String endtime;
    private int section;

    /**
     * Stores sectionName in coursename and sectionNumber in section, and leaves headertitle null
     * for rows.
     */
    public static UpComingCoursesItem createRow(UpComingCoursesResponse.Data upcomingData, String sectionName, int sectionNumber, String endTime) {
        UpComingCoursesItem item = new UpComingCoursesItem();
        item.UpComingItem = upcomingData;
        item.coursename = sectionName;
        item.endtime = endTime;
        item.section = sectionNumber;
        item.isRow = true;
        return item;
    }

    /**
     * Sets only the title, so getUpComingItem(), getCoursename() and getEndtime() return null and
     * getSection() returns 0 for a header.
     */
    public static UpComingCoursesItem createHeader(String headerTitle) {
        UpComingCoursesItem item = new UpComingCoursesItem();
        item.headertitle = headerTitle;
        item.isRow = false;
        return item;
    }

    public UpComingCoursesResponse.Data getUpComingItem() {
        return UpComingItem;
    }

    public String getHeader() {
        return headertitle;
    }

    public String getCoursename() {
        return coursename;
    }

    public int getSection() {
        return section;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public boolean isRow() {
        return isRow;
    }
}
