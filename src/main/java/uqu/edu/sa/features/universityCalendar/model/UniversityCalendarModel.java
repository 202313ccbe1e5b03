/*
 * Immutable pair of a calendar entry's title and its date text, both kept exactly as given.
 */
package uqu.edu.sa.features.universityCalendar.model;

/**
 * One entry of the university calendar: what happens and when.
 */
public class UniversityCalendarModel {

    private final String title;
    private final String date;

    public UniversityCalendarModel(String title, String date) {
        this.title = title;
        this.date = date;
    }

    public String getTitle() {
        return title;
    }

    public String getDate() {
        return date;
    }
}
