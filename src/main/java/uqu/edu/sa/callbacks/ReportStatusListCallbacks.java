/*
 * Success and error callback delivering a string-to-string map of values.
 */
package uqu.edu.sa.callbacks;

import java.util.Map;

public interface ReportStatusListCallbacks {
    void onSuccess(Map<String, String> semesterNameMap);

    void onError(Throwable e);
}
