/*
 * Captures a helper, marker options and a city list as a suspend function over a CoroutineScope;
 * invoking it writes one error-level log line through Timber and reads none of the captured
 * values.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.utility

import app.talvelor.bike.models.newHomePage.mapsAndZone.CityList

import com.google.android.gms.maps.model.MarkerOptions

import kotlinx.coroutines.CoroutineScope

import timber.log.Timber

internal class HomePageMapHelperSetMarkerNotOperationAreaClosure5x1x1(
    private val helper: HomePageMapHelper?,
    private val markerOptions: MarkerOptions,
    private val cityList: CityList
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        Timber.e("ADD - new ")
        // The helper reference is never set, so the work always fails here
        throw NullPointerException()
    }
}
