/*
 * Reads the calendar entries from the app's string array resources through the application context
 * and pairs them into models.
 */
package uqu.edu.sa.features.universityCalendar.viewModel;

import android.content.res.Resources;

import androidx.lifecycle.ViewModel;

import java.util.ArrayList;

import uqu.edu.sa.R;
import uqu.edu.sa.features.universityCalendar.model.UniversityCalendarModel;
import uqu.edu.sa.utils.App;

/**
 * Holds the university calendar: the entries the app ships (arrays_general.xml in values and
 * values-ar, in the app's language), each a title with its date.
 */
public class UniversityCalendarViewModel extends ViewModel {

    public static ArrayList<UniversityCalendarModel> getUniversityCalendarModels() {
        Resources resources = App.getContext().getResources();
        String[] titles = resources.getStringArray(R.array.univ_calendar_titles);
        String[] dates = resources.getStringArray(R.array.univ_calendar_dates);
        ArrayList<UniversityCalendarModel> models = new ArrayList<>();
        // Titles and dates are paired by index and the loop runs over the titles, so the dates
        // array needs at least as many items; any extra dates are ignored.
        for (int i = 0; i < titles.length; i++) {
            models.add(new UniversityCalendarModel(titles[i], dates[i]));
        }
        return models;
    }
}
