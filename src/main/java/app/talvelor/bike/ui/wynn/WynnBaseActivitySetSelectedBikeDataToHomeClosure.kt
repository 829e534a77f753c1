/*
 * This suspending step applies freshly loaded bike data. It clears the order-status loading flag,
 * stores the reservation, home page and BLE details on the activity, and closes the current BLE
 * sync. If the home page fragment is found by its class-name tag, it then restarts the BLE session
 * with the new details and passes the home page details to that fragment.
 */
package app.talvelor.bike.ui.wynn

import app.talvelor.bike.lease.models.BikeBleDetailsResponse
import app.talvelor.bike.models.wynn.homePage.WynnHomePageDetails
import app.talvelor.bike.models.wynn.homePage.WynnReservationDetails
import app.talvelor.bike.ui.wynn.fragments.WynnHomePageFragment
import app.talvelor.bike.ui.wynn.viewmodels.WynnViewModel
import app.talvelor.bike.util.Util
import kotlinx.coroutines.CoroutineScope

internal class WynnBaseActivitySetSelectedBikeDataToHomeClosure(
    private val activity: WynnBaseActivity,
    private val wynnReservationDetails: WynnReservationDetails,
    private val wynnHomePageDetails: WynnHomePageDetails,
    private val bikeBleDetailsResponse: BikeBleDetailsResponse,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        (activity.getViewModel() as WynnViewModel).orderStatusLoading.postValue(false)
        activity.reservationDetails = wynnReservationDetails
        activity.homePageDetails = wynnHomePageDetails
        activity.bikeBleDetails = bikeBleDetailsResponse
        activity.bleHelper?.yuluSyncBle?.closeSync {}
        val homeFragment = activity.supportFragmentManager.findFragmentByTag(WynnHomePageFragment::class.java.name)
        // Without the fragment, nothing after the close runs, so no new BLE session is started.
        homeFragment?.let { it as WynnHomePageFragment }?.let {
            activity.bleHelper?.also { ble ->
                ble.bikeBleDetails = activity.bikeBleDetails
                ble.startBleSession()
            }
            // The second argument is true when no network is available.
            it.setHomePageDetails(activity.homePageDetails, !Util.isNetworkAvailable(activity))
        }
    }
}
