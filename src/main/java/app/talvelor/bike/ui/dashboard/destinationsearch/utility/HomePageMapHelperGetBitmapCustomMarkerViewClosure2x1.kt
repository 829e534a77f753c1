/*
 * Wraps a MarkerType and a HomePageMapHelper as a suspending function of a CoroutineScope that is
 * declared to produce an Android View for the given marker type.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.utility

import android.view.View

import kotlinx.coroutines.CoroutineScope

internal class HomePageMapHelperGetBitmapCustomMarkerViewClosure2x1(
    private val markerType: HomePageMapHelper.MarkerType,
    private val helper: HomePageMapHelper
) : suspend (CoroutineScope) -> View {
    override suspend fun invoke(scope: CoroutineScope): View {
        // The when is exhaustive over the sealed MarkerType, and both the Zone branch and the
        // ScaledZone branch throw NullPointerException, so no View is ever returned.
        return when (markerType) {
            is HomePageMapHelper.MarkerType.Zone -> throw NullPointerException()
            is HomePageMapHelper.MarkerType.ScaledZone -> throw NullPointerException()
        }
    }
}
