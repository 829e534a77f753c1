/*
 * Opens map navigation to the stored reach location.
 */
package app.talvelor.bike.logistics.ui.screens.orderpage

import androidx.activity.ComponentActivity
import androidx.compose.runtime.MutableState

import app.talvelor.bike.logistics.Utility

import com.google.android.gms.maps.model.LatLng

internal class OtpVerificationScreenOtpVerificationScreenClosure9x1x1x2x1x2(
    private val context: ComponentActivity,
    private val reachLocation: MutableState<LatLng?>
) : () -> Unit {

    override fun invoke() {
        // With no reach location yet, the destination falls back to latitude 0.0, longitude 0.0
        // instead of skipping the call.
        val destination = reachLocation.value ?: LatLng(0.0, 0.0)
        Utility.openMapsNavigation(context, destination)
    }
}
