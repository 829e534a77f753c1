/*
 * Vibrates, then opens external maps navigation to the reach location, or to LatLng(0.0, 0.0) when
 * none is set. It reads the state at tap time, so it always uses the latest location.
 */
package app.talvelor.bike.logistics.ui.screens.orderpage

import androidx.activity.ComponentActivity
import androidx.compose.runtime.MutableState
import app.talvelor.bike.logistics.Utility
import com.google.android.gms.maps.model.LatLng

class OrderWithMapScreenOrderWithMapScreenClosure8x2x1x3x1x2(
    context: ComponentActivity,
    reachLocation: MutableState<LatLng?>
) : () -> Unit {
    private val context = context
    
    private val reachLocation = reachLocation
    
    override fun invoke() {
        Utility.vibrate(context)
        Utility.openMapsNavigation(
            context,
            reachLocation.value ?: LatLng(0.0, 0.0)
        )
    }
}
