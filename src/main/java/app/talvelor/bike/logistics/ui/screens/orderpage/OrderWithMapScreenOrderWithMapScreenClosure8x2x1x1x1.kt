/*
 * Serves as a no-argument callback for map loading. It marks the map as loaded and, when route
 * bounds are known, launches a coroutine on the activity's lifecycle scope. That coroutine fits
 * the camera to the bounds through animateOrderCamera.
 * OrderWithMapScreenOrderWithMapScreenClosure8x2x1x1x2 checks the same kind of flag before drawing
 * anything, so it draws only when it is given this same isMapLoaded state.
 */
package app.talvelor.bike.logistics.ui.screens.orderpage

import androidx.activity.ComponentActivity
import androidx.compose.runtime.MutableState
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.compose.CameraPositionState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OrderWithMapScreenOrderWithMapScreenClosure8x2x1x1x1(
    isMapLoaded: MutableState<Boolean>,
    bounds: MutableState<LatLngBounds?>,
    topPadding: Float,
    context: ComponentActivity,
    cameraPositionState: CameraPositionState,
    reachLocation: MutableState<LatLng?>
) : () -> Unit {
    private val isMapLoaded = isMapLoaded
    
    private val bounds = bounds
    
    private val topPadding = topPadding
    
    private val context = context
    
    private val cameraPositionState = cameraPositionState
    
    private val reachLocation = reachLocation
    
    override fun invoke() {
        // The flag is set before the bounds check, so the map counts as loaded even when no bounds
        // exist yet.
        isMapLoaded.value = true
        val localValue = bounds.value
        if (localValue != null) {
            // topPadding is truncated to whole pixels and used as the padding on every side; for
            // example, 56.7f becomes 56.
            val update = CameraUpdateFactory.newLatLngBounds(localValue, topPadding.toInt())
            val lifecycleScope = context.lifecycleScope
            // animateOrderCamera suspends, so it needs a coroutine. The activity's lifecycleScope
            // cancels that coroutine when the activity is destroyed.
            lifecycleScope.launch(Dispatchers.Main) { animateOrderCamera(cameraPositionState, update, reachLocation) }
        }
    }
}
