/*
 * Success and error callback for an asynchronous load of semester day items.
 */
package uqu.edu.sa.callbacks;

import java.util.ArrayList;

import uqu.edu.sa.Model.SemesterDayItem;

public interface DaysCallbacks {
    void onSuccess(ArrayList<SemesterDayItem> horarySpinnerModelText);

    void onError(Throwable e);
}
