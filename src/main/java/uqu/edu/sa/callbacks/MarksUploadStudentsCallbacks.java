/*
 * Callbacks for errors, per-student spinner selection changes, and mark changes.
 */
package uqu.edu.sa.callbacks;

public interface MarksUploadStudentsCallbacks {

    void onError(Throwable e);

    void onSpinnerChange(int spinnerPosition, int studentPosition);

    void onMarksChange(int searchText, String message);
}
