/*
 * Callback for a switch toggled at a given list position.
 */
package uqu.edu.sa.callbacks;

public interface AttenanceTimeSwitchListener {
    void attenanceTimeSwitchClicked(int position, boolean isChecked);
}
