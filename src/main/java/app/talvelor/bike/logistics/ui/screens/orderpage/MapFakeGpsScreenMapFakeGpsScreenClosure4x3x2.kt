/*
 * Looks up the current search text with the platform Geocoder and passes the first match's
 * coordinates to the location-selected handler, which adds a marker and moves the camera. Misses
 * and failures appear as short toasts; invoke returns at once because the lookup runs in a
 * coroutine.
 */
package app.talvelor.bike.logistics.ui.screens.orderpage

import android.content.Context
import android.location.Address
import android.location.Geocoder

import androidx.compose.runtime.MutableState

import app.talvelor.bike.logistics.ui.screens.LogisticsSharedViewModel

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class MapFakeGpsScreenMapFakeGpsScreenClosure4x3x2(
    private val context: Context,
    private val searchQuery: MutableState<String>,
    private val viewModel: LogisticsSharedViewModel,
    private val scope: CoroutineScope,
    private val cameraPositionState: CameraPositionState
) : Function0<Unit> {
    override fun invoke() {
        // The query is captured here, so typing during the lookup does not change what is
        // searched.
        val query = searchQuery.value
        val onLocationSelected = MapFakeGpsOnLocationSelected(
            viewModel = viewModel,
            scope = scope,
            cameraPositionState = cameraPositionState
        )
        val onError = MapFakeGpsShowToast(context = context)
        // Geocoder.getFromLocationName blocks while it looks the name up, so it runs on the
        // IO dispatcher.
        val geocoder = Geocoder(context)
        scope.launch {
            try {
                val addresses: List<Address>? = withContext(Dispatchers.IO) {
                    // Asks for at most one result; a null or empty list falls to the not-found
                    // branch.
                    geocoder.getFromLocationName(query, 1)
                }
                if (!addresses.isNullOrEmpty()) {
                    val address = addresses[0]
                    onLocationSelected(LatLng(address.latitude, address.longitude))
                } else {
                    onError("Location not found")
                }
            } catch (e: Exception) {
                // Any exception from the lookup is shown with its message; a null message shows as
                // "Error: null".
                onError("Error: " + e.message)
            }
        }
    }
}
