/*
 * Builds a swap request from the current location and the fragment's token and booking IDs, and
 * hands it to the view model with the lease status. The request is sent only when at least one ID
 * is present and leaseStatus is non-null. Whichever ID is absent is sent as zero.
 */
package app.talvelor.bike.ui.ltr.fragments

import app.talvelor.bike.models.diyModels.SwapRequest
import app.talvelor.bike.ui.locationService.LocationHelper
import kotlinx.coroutines.CoroutineScope

internal class BatterySwapProcessFragmentSendSeatOpenAndCreateSwapRequestClosure(
    private val fragment: BatterySwapProcessFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val tokenId: Long? = fragment.tokenStatus?.token_id
        val bookingId: Int? = fragment.leaseStatus?.reservationDetailsModel?.orderId
        // For example, a token ID of 12 with no lease order ID sends bookingId 0 and tokenId 12.
        if (tokenId != null || bookingId != null){
            if (fragment.leaseStatus != null) {
                fragment.viewModel.createSwapRequest(
                    swapRequest =
                    SwapRequest(
                        LocationHelper.getInstance().latLng.latitude,
                        LocationHelper.getInstance().latLng.longitude,
                        bookingId ?: 0,
                        tokenId ?: 0L,
                        null
                    ), lStatusRes = fragment.leaseStatus!!
                )
            }
        }
    }
}
