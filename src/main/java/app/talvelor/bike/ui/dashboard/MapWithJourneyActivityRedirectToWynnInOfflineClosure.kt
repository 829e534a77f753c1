/*
 * Offline-only redirect step: with no network, it reads the cached Wynn status string from
 * LocalStorage and parses it as a WynnStatusResponse. It then runs one of two blocks on the main
 * dispatcher: one for a parsed status whose redirect_action equals WYNN_HOME, another when nothing
 * usable was cached.
 */
package app.talvelor.bike.ui.dashboard

import app.talvelor.bike.appConstants.AppConstants
import app.talvelor.bike.customView.tooltip.CommonUtils
import app.talvelor.bike.models.responseobjects.WynnStatusResponse
import app.talvelor.bike.util.LocalStorage
import app.talvelor.bike.util.Util
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class MapWithJourneyActivityRedirectToWynnInOfflineClosure(
    private val activity: MapWithJourneyActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // With a network connection nothing happens at all.
        if (Util.isNetworkAvailable(activity)) {
            return
        }

        // A missing stored string skips parsing and leaves null, which leads to the else branch
        // below.
        val wynnHomeObj = LocalStorage
            .getInstance(activity)
            .wynnStatusResponse?.let { CommonUtils.fromJson(WynnStatusResponse::class.java, it) as WynnStatusResponse? }

        if (wynnHomeObj != null) {
            // Any other redirect_action does nothing.
            when (wynnHomeObj.redirect_action) {
                AppConstants.WYNN_REDIRECT_ACTION.WYNN_HOME.redirectAction -> {
                    // withContext suspends until the main-thread block finishes, and the parsed
                    // status is handed to it.
                    withContext(
                        Dispatchers.Main,
                        MapWithJourneyActivityRedirectToWynnInOfflineClosure1x2x1(activity, wynnHomeObj)
                    )
                }
                else -> {
                    // Ignored
                }
            }
        } else {
            withContext(
                Dispatchers.Main,
                MapWithJourneyActivityRedirectToWynnInOfflineClosure1x3x1(activity)
            )
        }
    }
}
