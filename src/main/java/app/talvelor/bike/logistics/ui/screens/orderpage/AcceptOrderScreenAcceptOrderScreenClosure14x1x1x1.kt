/*
 * Map click handler that ignores the tapped position, so taps on the map do nothing.
 */
package app.talvelor.bike.logistics.ui.screens.orderpage

import com.google.android.gms.maps.model.LatLng

internal object AcceptOrderScreenAcceptOrderScreenClosure14x1x1x1 : (LatLng) -> Unit {
    override fun invoke(latLng: LatLng) {
        // No-op
    }
}
