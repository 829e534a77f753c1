/*
 * Resolves the active bike's reservation and home page details through the view model, stores them
 * on the activity, and shows either the on-ride screen or the home page. The status background is
 * shown in every case, and BLE details are requested only when the reservation carried none.
 */
package app.talvelor.bike.ui.wynn

import app.talvelor.bike.util.LocalStorage
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the reservation details of the active bike, opens the matching Wynn page and
 * fetches the bike's BLE details when they are missing.
 */
internal class WynnBaseActivityRedirectToWynnRespectivePageClosure(
    private val activity: WynnBaseActivity,
    private val showTutorial: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val activeBikeName = LocalStorage.getInstance(activity).activeBikeName

        val (reservationDetails, homePageDetails) = activity.viewModel.resolveActiveBikeDetails(activeBikeName)

        activity.reservationDetails = reservationDetails
        activity.pendingAction = activity.reservationDetails?.reservationDetails?.reservationID

        activity.homePageDetails = homePageDetails
        activity.bikeBleDetails = activity.reservationDetails?.bikeDetails

        // With no home page details, neither screen is chosen, but the status background below is
        // still shown.
        homePageDetails?.let {
            val wynnActive = LocalStorage.getInstance(activity).getWynnJourneyStatus()

            if (wynnActive == true) {
                activity.showOnRideScreen()
            } else {
                activity.showHomePage(showTutorial)
            }
        }

        activity.showStatusBackground()

        if (activity.bikeBleDetails == null) {
            // A missing bike name is passed as an empty string.
            activity.viewModel.fetchAttachedBikeBleDetails(activeBikeName = activity.reservationDetails?.reservationDetails?.bikeName ?: "")
        }
    }
}
