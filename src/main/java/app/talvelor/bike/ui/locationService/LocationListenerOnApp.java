/*
 * Callback that LocationHelper invokes with each new fix, once for every registered listener.
 */
package app.talvelor.bike.ui.locationService;

import android.location.Location;

public interface LocationListenerOnApp {
    void onLocationChanged(Location location);
}
