/*
 * Map point holding one LatLng built from the given latitude and longitude.
 */
package app.talvelor.bike.ui.dashboard.cluster;

import com.google.android.gms.maps.model.LatLng;

public class MyItem {
    public final LatLng position;

    public MyItem(double lat, double lng) {
        position = new LatLng(lat, lng);
    }

    /**
     * The id argument is not kept, so items made by either constructor carry the same state.
     */
    public MyItem(double lat, double lng, int id) {
        position = new LatLng(lat, lng);
    }
}
