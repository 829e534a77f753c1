/*
 * Collects the token status flow from BatterySwapViewModel for this location and token. Each
 * emitted response is stored on the fragment, and then verification starts on the main thread.
 */
package app.talvelor.bike.ui.ltr.fragments

import app.talvelor.bike.models.requestObjects.LatLngRequest

import app.talvelor.bike.ui.ltr.viewModels.BatterySwapViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SelfBatterySwapFragmentOnViewCreatedClosure1x1(
    private val fragment: SelfBatterySwapFragment,
    private val token: String,
    private val latLngRequest: LatLngRequest
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        BatterySwapViewModel.getTokenStatusV2(latLngRequest, token)
            .collect { response ->
                fragment.tokenStatusResponse = response
                // The response is assigned before switching to Main, so the fragment already holds
                // it when startVerification runs.
                withContext(Dispatchers.Main) {
                    fragment.startVerification()
                }
            }
    }
}
