/*
 * Callback for item clicks by position and for selections in one of several spinners, told apart
 * by whichSpinner.
 */
package uqu.edu.sa.adapters;

import android.view.View;
import android.widget.AdapterView;

public interface CustomItemClickListener {
     void onItemClick(View v, int position);
     void onItemSelected(AdapterView<?> parent, View view, int position, long id, int whichSpinner);
}
