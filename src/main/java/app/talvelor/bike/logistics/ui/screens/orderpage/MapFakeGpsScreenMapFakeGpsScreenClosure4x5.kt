/*
 * Turns the selected coordinate into a readable address and stores it in a shared string state,
 * which the address label then shows. Success, no result and failure each produce a string, so the
 * state is always overwritten.
 */
package app.talvelor.bike.logistics.ui.screens.orderpage

import android.content.Context
import android.location.Geocoder
import androidx.compose.runtime.MutableState
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.CoroutineScope

// Reverse-geocodes the selected location into the address state.
internal class MapFakeGpsScreenMapFakeGpsScreenClosure4x5(
    private val context: Context,
    private val selectedLocation: LatLng,
    private val address: MutableState<String>,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UnusedParameter")
    override suspend operator fun invoke(scope: CoroutineScope) {
        // The Geocoder is built from the context alone, so it uses the device's default locale.
        val geocoder = Geocoder(context)
        address.value =
            try {
                // This synchronous overload blocks the calling thread, and invoke does not switch
                // dispatchers, so the caller's coroutine context decides where the lookup runs.
                val addresses =
                    geocoder.getFromLocation(
                        selectedLocation.latitude,
                        selectedLocation.longitude,
                        1
                    )
                // Both a null list and an empty list fall through to "Unknown location".
                if (addresses != null && addresses.isNotEmpty()) {
                    addresses[0].getAddressLine(0)
                } else {
                    "Unknown location"
                }
            } catch (e: Exception) {
                "Error: ${e.message}"
            }
    }
}
