/*
 * Listener told when a student item is selected or deselected, or removed by position.
 */
package uqu.edu.sa.callbacks;

import uqu.edu.sa.features.marksChange.mvvm.models.StudentItemNewData;

public interface OnChangeMarkItemSelected {

    void onItemSelected(StudentItemNewData dataListObp,boolean isSelected);
    void onItemDeleted(int pos);
}
