/*
 * Success and error callback delivering spinner items together with a list of status texts.
 */
package uqu.edu.sa.callbacks;

import java.util.ArrayList;

import uqu.edu.sa.Model.SpinnerItem;

public interface StatusListCallbacks {
    void onSuccess(ArrayList<SpinnerItem> statusItems, ArrayList<String> statusText);

    void onError(Throwable e);
}
