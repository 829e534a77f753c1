/*
 * Applies a home page response to the fragment when run as a coroutine block. It stores the bike
 * name and picks the matching reservation from the fragment's earlier reservation list. It saves
 * that reservation to LocalStorage and passes its id to the host activity. Then it refreshes the
 * cards, bike details, top portion and last-sync label.
 */
package app.talvelor.bike.ui.wynn.fragments

import app.talvelor.bike.models.wynn.homePage.WynnHomePageDetails
import app.talvelor.bike.ui.wynn.WynnBaseActivity
import app.talvelor.bike.util.LocalStorage
import kotlinx.coroutines.CoroutineScope

class WynnHomePageFragmentSetHomePageDetailsClosure1x1(
    private val fragment: WynnHomePageFragment,
    private val response: WynnHomePageDetails?,
    private val noNetwork: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.bikeName = response?.bikeName
        // find returns the first reservation whose bike_name equals the response's bike name, or
        // null. With a null response it matches a reservation whose bike_name is null.
        fragment.activeReservation = fragment.reservationResponse?.data?.find {
            it.bike_name == response?.bikeName
        }
        fragment.reservationDetails = fragment.activeReservation
        LocalStorage.getInstance(fragment.requireContext())
            .saveActiveReservation(fragment.activeReservation)
        try {
            // The activity keeps its previous value when there is no reservation id
            fragment.activeReservation
                ?.reservationDetails?.reservationID?.let {
                    (fragment.requireActivity() as WynnBaseActivity).pendingAction = it
                }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        fragment.fetchHomePageCards()
        fragment.updateWynnBikeDetails()
        fragment.updateHomePageTopPortion(noNetwork)
        // Shows an empty label when homePageDetails or its lastSyncText is null.
        fragment.binding?.tvLastUpdated?.text = fragment.homePageDetails?.lastSyncText ?: ""
    }
}
