package app.talvelor.bike.ui.dashboard.destinationsearch.utility

import com.google.android.gms.maps.model.LatLngBounds

import kotlinx.coroutines.CoroutineScope

/**
 * Implements a suspend lambda type, so an instance can be handed straight to a coroutine builder.
 */
internal class HomePageMapHelperSetMarkerNotOperationAreaClosure6(
    private val helper: HomePageMapHelper?,
    private val latLngBounds: LatLngBounds
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The helper reference is never set, so the work always fails here
        throw NullPointerException()
    }
}
