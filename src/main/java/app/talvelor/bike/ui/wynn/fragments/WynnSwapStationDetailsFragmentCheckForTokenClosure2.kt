/*
 * Collects token-status emissions and keeps in a shared AtomicReference only the response whose
 * ymax_id matches the fragment's current swap station. Non-matching emissions are dropped, and the
 * stored value stays unchanged.
 */
package app.talvelor.bike.ui.wynn.fragments

import app.talvelor.bike.models.yMaxToken.TokenStatusResponse

import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

internal class WynnSwapStationDetailsFragmentCheckForTokenClosure2(
    private val fragment: WynnSwapStationDetailsFragment,
    private val responseRef: AtomicReference<TokenStatusResponse?>
) : FlowCollector<TokenStatusResponse> {
    override suspend fun emit(value: TokenStatusResponse) {
        val tokenYmaxId = value.ymax_id
        // With no swap station or no station id, this falls back to 0. For example, a station id
        // of 42 becomes 42L and matches only a token whose ymax_id is 42.
        val swapStationId = fragment.swapStation?.id?.toLong() ?: 0L
        if (tokenYmaxId != null && tokenYmaxId == swapStationId) {
            Timber.d("tokenYmaxId2 " + value.ymax_id + " swapStation?.id2 " + fragment.swapStation?.id)
            responseRef.set(value)
        }
    }

}
