/*
 * Starts turn-by-turn navigation to whatever location the state currently holds, read at click
 * time rather than at construction.
 */
package app.talvelor.bike.logistics.ui.screens.orderpage

import android.content.Context
import androidx.compose.runtime.MutableState
import app.talvelor.bike.logistics.Utility
import com.google.android.gms.maps.model.LatLng

/**
 * Opens navigation to the given location
 */
internal class AcceptOrderScreenAcceptOrderScreenClosure14x1x3x1x1(
    private val context: Context,
    private val reachLocation: MutableState<LatLng?>
) : () -> Unit {

    override fun invoke() {
        // An unset location is not skipped. Navigation is opened to 0,0 instead.
        Utility.openMapsNavigation(context, reachLocation.value ?: LatLng(0.0, 0.0))
    }
}
