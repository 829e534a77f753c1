/*
 * Adds one marker to a MapDrawHelper's map from prepared MarkerOptions. It labels the marker with
 * the tag and the price, then appends it to the helper's markerList. Type 0 also sets the marker
 * title to the tag; any other type leaves the title as the options gave it.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.utility;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

// Adds a marker to the map, tags it and keeps it in the helper's marker list
public final class MarkerAdder implements Runnable {
    public final int type;
    public final MapDrawHelper helper; public final MarkerOptions options; public final String tag; public final int price;

    /**
     * The price is kept as an int and is later shown as its decimal string.
     */
    public MarkerAdder(MapDrawHelper helper, MarkerOptions options, String tag, int price, int type) {
        this.type = type;
        this.helper = helper;
        this.options = options;
        this.tag = tag;
        this.price = price;
    }

    @Override
    public final void run() {
        MapDrawHelper mapDrawHelper = helper;
        MarkerOptions markerOptions = options;
        String markerTag = tag;
        int markerPrice = price;
        switch (this.type) {
            case 0:
                // addMarker may return null. In that case every later step is skipped and
                // markerList stays unchanged.
                Marker addMarker = mapDrawHelper.googleMap.addMarker(markerOptions);
                if (addMarker != null) {
                    addMarker.setTag(markerTag);
                }
                if (addMarker != null) {
                    // The price becomes the snippet text, so 25 gives "25".
                    addMarker.setSnippet(String.valueOf(markerPrice));
                }
                if (addMarker != null) {
                    addMarker.setTitle(markerTag);
                }
                if (addMarker != null) {
                    // Only non-null markers enter the list, so this task never adds a null entry
                    // to markerList.
                    mapDrawHelper.markerList.add(addMarker);
                    return;
                }
                return;
            default:
                // Same steps as type 0, except that the title is not set.
                Marker newMarker = mapDrawHelper.googleMap.addMarker(markerOptions);
                if (newMarker != null) {
                    newMarker.setTag(markerTag);
                }
                if (newMarker != null) {
                    newMarker.setSnippet(String.valueOf(markerPrice));
                }
                if (newMarker != null) {
                    mapDrawHelper.markerList.add(newMarker);
                    return;
                }
                return;
        }
    }
}
