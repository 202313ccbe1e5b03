/*
 * Shows the locations fragment and waits for its map to carry four organisation markers. It then
 * filters down to one organisation through the filter4 dialog, taps that marker, and taps the
 * details dialog's maps button to check the intent that is started.
 */
package uqu.edu.sa.general;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import uqu.edu.sa.R;
import uqu.edu.sa.fragment.LocationFragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class LocationTest extends GeneralTest {

    @Test
    public void theOrganisationsShowOnTheMapAndOneChosenOpensInMaps() {
        LocationFragment locations = show(new LocationFragment());
        // A one-element array lets the map callback hand the map out, because a lambda can only
        // capture effectively final locals.
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) locations.getChildFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
        await("the organisations' markers", () -> map[0] != null && map[0].getMarkers().size() == 4);

        locations.getView().findViewById(R.id.filter4).performClick();
        pick("كلية الحاسبات");
        assertEquals(1, map[0].getMarkers().size());
        Marker college = map[0].getMarkers().get(0);
        assertEquals(21.3307, college.getPosition().latitude, 1e-6);

        // Clicking the marker opens a details dialog, which is then read as the latest dialog
        // shown.
        map[0].clickMarker(college);
        Dialog details = ShadowDialog.getLatestDialog();
        assertEquals("كلية الحاسبات", ((TextView) details.findViewById(R.id.orgName)).getText().toString());
        details.findViewById(R.id.gmbtn).performClick();
        Intent maps = shadowOf(locations.getActivity()).getNextStartedActivity();
        assertEquals("http://maps.google.com/maps?q=loc:21.3307,39.9518 (كلية الحاسبات)", maps.getDataString());
    }
}
