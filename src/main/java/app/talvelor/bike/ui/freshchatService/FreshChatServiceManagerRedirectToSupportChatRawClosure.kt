/*
 * Reads the current latitude and longitude from LocationHelper and passes them to
 * FreshChatServiceManager.fetchAddress. The callback writes the locality into the caller's city
 * reference and into its userMeta map under "user_city", so the caller sees the result in both
 * places.
 */
package app.talvelor.bike.ui.freshchatService

import android.content.Context
import app.talvelor.bike.ui.locationService.LocationHelper
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope

/**
 * Resolves the city of the current location and stores it in [city] and in [userMeta].
 */
internal class FreshChatServiceManagerRedirectToSupportChatRawClosure(
    private val context: Context,
    private val city: AtomicReference<String?>,
    private val userMeta: MutableMap<String, String>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        LocationHelper.getInstance().latLng.latitude.let { latitude ->
            LocationHelper.getInstance().latLng.longitude.let { longitude ->
                FreshChatServiceManager.fetchAddress(
                    context,
                    latitude,
                    longitude
                ){currentCityName ->
                    city.set(currentCityName?.locality ?: "NA")
                    // Both targets get the same value. A missing address or a null locality gives
                    // "NA" in each.
                    userMeta["user_city"] = currentCityName?.locality ?: "NA"
                }
            }
        }
    }
}
