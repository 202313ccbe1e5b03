/*
 * Callback for a list item click, carrying its position and a choice value.
 */
package uqu.edu.sa.callbacks;

import android.view.View;

public interface AttenanceViewClickListener {
    void attenanceViewListClicked(View view, int position, int choice);
}
