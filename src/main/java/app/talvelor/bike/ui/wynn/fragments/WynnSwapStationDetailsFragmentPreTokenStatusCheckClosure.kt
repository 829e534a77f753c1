/*
 * Decides how a token availability response is handled. When the response offers no token CTA, or
 * the zone's active token id differs from the zone id, it goes straight to
 * handleTokenAvailableResponse. Otherwise it suspends on fetchTokenStatus. A non-null status
 * refreshes the zone UI and launches a main-thread printer for that status. A null status falls
 * back to the plain response handler.
 */
package app.talvelor.bike.ui.wynn.fragments

import androidx.lifecycle.lifecycleScope
import app.talvelor.bike.models.yMaxToken.TokenAvailableResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Checks the status of an active token for the selected swap station before handling
 * the [TokenAvailableResponse]; falls back to the response when no matching token status exists.
 */
internal class WynnSwapStationDetailsFragmentPreTokenStatusCheckClosure(
    private val response: TokenAvailableResponse,
    private val fragment: WynnSwapStationDetailsFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!response.show_token_cta) {
            fragment.handleTokenAvailableResponse(response)
            return
        }
        val tokenYmaxId = fragment.selectedZone?.activeTokenDetailsResponse?.tokenYmaxId
        val swapId = fragment.selectedZone?.id
        Timber.d("tokenYmaxId1 $tokenYmaxId swapStation?.id1 $swapId")
        // If selectedZone is null, both sides are null and compare equal, so the code still goes
        // on to call fetchTokenStatus.
        if (fragment.selectedZone?.activeTokenDetailsResponse?.tokenYmaxId != fragment.selectedZone?.id) {
            fragment.handleTokenAvailableResponse(response)
            return
        }
        val responseLoop = fragment.fetchTokenStatus()
        if (responseLoop != null) {
            fragment.updateZoneUi(fragment.selectedZone, false)
            fragment.lifecycleScope.launch(
                Dispatchers.Main,
                block = WynnSwapStationDetailsFragmentPrintYMaxDataBasedOnStatusClosure(responseLoop, fragment)
            )
            return
        }
        fragment.handleTokenAvailableResponse(response)
    }
}
