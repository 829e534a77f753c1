package app.talvelor.bike.ui.wynn.payments

import android.view.View
import app.talvelor.bike.ui.freshchatService.FreshChatServiceManager
import app.talvelor.bike.ui.locationService.LocationHelper

internal class WynnPaymentAmountSelectionFragmentOnViewCreatedClosure9(

    private val fragment: WynnPaymentAmountSelectionFragment

) : (View) -> Unit {

    /**
     * Opens support chat tagged for this flow, passing the last known location from
     * LocationHelper; the trailing 206 is passed through unchanged.
     */
    override fun invoke(view: View) {
        FreshChatServiceManager.openChat(
            "WYNN",
            null,
            LocationHelper.getInstance().latLng.latitude,
            LocationHelper.getInstance().latLng.longitude,
            fragment.requireContext(),
            206
        )
    }
}
