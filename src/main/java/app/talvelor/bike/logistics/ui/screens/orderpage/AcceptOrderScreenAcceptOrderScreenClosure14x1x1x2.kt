package app.talvelor.bike.logistics.ui.screens.orderpage

import androidx.compose.runtime.MutableState
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.compose.CameraPositionState

/**
 * Anonymous lambda extracted from AcceptOrderScreen's composable body.
 * Moves the map camera to fit the stored bounds, if any.
 */
internal class AcceptOrderScreenAcceptOrderScreenClosure14x1x1x2(
    private val bounds: MutableState<LatLngBounds?>,
    private val cameraPositionState: CameraPositionState
) : () -> Unit {

    /**
     * Does nothing until bounds are set; the move is instant, not animated.
     */
    override fun invoke() {
        bounds.value?.let { latLngBounds ->
            cameraPositionState.move(
                CameraUpdateFactory.newLatLngBounds(
                    latLngBounds,
                    300 - 2
                )
            )
        }
    }
}
