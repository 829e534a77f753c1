/*
 * Adds a prepared MarkerOptions to the utility's map when run, and the mode chooses what happens
 * to the new marker. Mode 0 tags it SOURCE_ZONE_DESTIANTION_SEARCHED_TAG. Mode 3 stores it as the
 * utility's selectedMarker and tags it DESTINATION_ZONE_DESTIANTION_SEARCHED_TAG. Modes 1, 2 and
 * any other only add it. A null map means nothing is added.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.utility;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

public final class MarkerPostRunnable implements Runnable {
    // Selects how the added marker is tagged or stored
    public final int mode;
    public final MapDestinationConfirmationUtility utility;
    public final MarkerOptions options;

    /**
     * The argument order is utility, options, mode; nothing happens until run.
     */
    public MarkerPostRunnable(MapDestinationConfirmationUtility mapDestinationConfirmationUtility, MarkerOptions markerOptions, int mode) {
        this.mode = mode;
        this.utility = mapDestinationConfirmationUtility;
        this.options = markerOptions;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                GoogleMap map = this.utility.map;
                if (map != null) {
                    Marker addMarker = map.addMarker(this.options);
                    if (addMarker != null) {
                        // setTag attaches this string to the marker, so code holding the Marker
                        // can read it back with getTag.
                        addMarker.setTag("SOURCE_ZONE_DESTIANTION_SEARCHED_TAG");
                        return;
                    }
                    return;
                }
                return;
            }
            case 1: {
                GoogleMap map = this.utility.map;
                if (map != null) {
                    map.addMarker(this.options);
                    return;
                }
                return;
            }
            case 2: {
                GoogleMap map = this.utility.map;
                if (map != null) {
                    map.addMarker(this.options);
                    return;
                }
                return;
            }
            case 3: {
                MapDestinationConfirmationUtility mapDestinationConfirmationUtility = this.utility;
                GoogleMap map = mapDestinationConfirmationUtility.map;
                Marker marker;
                if (map != null) {
                    marker = map.addMarker(this.options);
                } else {
                    marker = null;
                }
                // Assigned in every case, even to null when the map is null, so an earlier
                // selection is dropped; the earlier marker is not removed from the map here.
                mapDestinationConfirmationUtility.selectedMarker = marker;
                if (marker != null) {
                    marker.setTag("DESTINATION_ZONE_DESTIANTION_SEARCHED_TAG");
                    return;
                }
                return;
            }
            default: {
                GoogleMap map = this.utility.map;
                if (map != null) {
                    map.addMarker(this.options);
                    return;
                }
                return;
            }
        }
    }
}
