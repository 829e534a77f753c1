/*
 * Suspend block that saves a location as the user's last known position. It copies the latitude
 * and longitude into a new LastUserLocation and saves it through the LocalStorage instance for the
 * fragment's context.
 */
package app.talvelor.bike.ui.ltr.fragments

import android.location.Location

import app.talvelor.bike.models.LastUserLocation
import app.talvelor.bike.util.LocalStorage

import com.google.firebase.crashlytics.FirebaseCrashlytics

import kotlinx.coroutines.CoroutineScope

internal class LtrJourneyMapFragmentInitObserverClosure44x1x1(
    private val location: Location,
    private val fragment: LtrJourneyMapFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // requireContext throws IllegalStateException when the fragment is detached. That
            // error, like any failure while saving, is sent to Crashlytics instead of escaping the
            // coroutine.
            LocalStorage.getInstance(fragment.requireContext())
                .saveLastUserLocation(
                    LastUserLocation().apply {
                        latitude = location.latitude
                        longitude = location.longitude
                    }
                )
        } catch (ex: Exception) {
            FirebaseCrashlytics.getInstance().recordException(ex)
        }
    }
}
