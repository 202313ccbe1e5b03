/*
 * Success and error callback delivering hall numbers as one string.
 */
package uqu.edu.sa.callbacks;

public interface HallsCallbacks {
    void onSuccess(String hallNumbers);

    void onError(Throwable e);
}
