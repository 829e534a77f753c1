package app.talvelor.bike.logistics.ui.screens.orderpage

import androidx.compose.runtime.MutableState
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import kotlinx.coroutines.CoroutineScope

/**
 * Once both the pickup and the drop point are known, the bounds that hold both; the map fits its
 * camera to them when it has loaded.
 */
internal class AcceptOrderScreenAcceptOrderScreenClosure7x1(
    private val pickUpLocation: MutableState<LatLng?>,
    private val dropLocation: MutableState<LatLng?>,
    private val bounds: MutableState<LatLngBounds?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val pickUp = pickUpLocation.value ?: return
        val drop = dropLocation.value ?: return
        bounds.value = LatLngBounds.Builder().include(pickUp).include(drop).build()
    }
}
