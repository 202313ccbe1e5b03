/*
 * Success and error callback delivering an attendance students response object.
 */
package uqu.edu.sa.callbacks;

import uqu.edu.sa.APIHandler.ResponseOracle.AttendanceStudentsResponse;

public interface LastUpdateCallbacks {
    void onSuccess(AttendanceStudentsResponse attendanceStudentsV2);

    void onError(Throwable e);

}
