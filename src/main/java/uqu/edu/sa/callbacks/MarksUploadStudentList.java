/*
 * Success and error callback delivering a list of marks student items.
 */
package uqu.edu.sa.callbacks;

import java.util.ArrayList;

import uqu.edu.sa.Model.MarksStudentsItem;

public interface MarksUploadStudentList {
    void onSuccess(ArrayList<MarksStudentsItem> studentsList);

    void onError(Throwable e);
}
