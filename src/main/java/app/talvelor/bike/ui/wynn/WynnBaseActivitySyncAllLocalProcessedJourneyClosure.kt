/*
 * Rebuilds the Wynn screen state from local storage. It parses the cached status JSON and, when
 * that is present, puts the cached reservation and home page responses back into the view model.
 * With a cached reservation, it resolves the active bike details, applies them to the activity on
 * the main thread and picks the on-ride or home screen. It ends every path with
 * loadHomePageDetails. The two early exits pass true and the full restore passes false.
 */
package app.talvelor.bike.ui.wynn

import app.talvelor.bike.appConstants.AppConstants
import app.talvelor.bike.customView.tooltip.CommonUtils
import app.talvelor.bike.models.responseobjects.WynnStatusResponse
import app.talvelor.bike.models.wynn.homePage.WynnHomePageResponse
import app.talvelor.bike.models.wynn.homePage.WynnReservationResponse
import app.talvelor.bike.util.LocalStorage
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class WynnBaseActivitySyncAllLocalProcessedJourneyClosure(private val wynnBaseActivity: WynnBaseActivity) :
    suspend (CoroutineScope) -> Unit {

    // Restores the cached reservation and home page state, then reloads the home page details
    override suspend fun invoke(scope: CoroutineScope) {
        val localStorage = LocalStorage.getInstance(wynnBaseActivity)
        val wynnStatusJson = localStorage.wynnStatusResponse
        val wynnStatusResponse: WynnStatusResponse? = if (wynnStatusJson != null) {
            CommonUtils.fromJson(WynnStatusResponse::class.java, wynnStatusJson) as WynnStatusResponse?
        } else null

        // A missing or unparsable status means nothing is restored, so the home page loads fresh
        // with a null status.
        if (wynnStatusResponse == null) {
            wynnBaseActivity.loadHomePageDetails(
                wynnStatusResponse,
                true
            )
            return
        }

        val reservationResponseString =
            localStorage?.sharedPreferences?.getString("WYNN_RESERVATION_RESPONSE", null)
        val homePageResponseString =
            localStorage?.sharedPreferences?.getString("WYNN_HOME_PAGE_RESPONSE", null)

        // A missing preference turns into the text "null" through toString before Gson parses it.
        wynnBaseActivity.viewModel.reservationResponse =
            Gson().fromJson(reservationResponseString.toString(), WynnReservationResponse::class.java) as WynnReservationResponse?
        wynnBaseActivity.viewModel.homePageResponse =
            Gson().fromJson(homePageResponseString.toString(), WynnHomePageResponse::class.java) as WynnHomePageResponse?

        if(reservationResponseString == null) {
            wynnBaseActivity.loadHomePageDetails(
                wynnStatusResponse,
                true
            )
            return
        }

        // The pair's first value is the reservation to show and its second is the home page
        // details.
        val reservationDetails = wynnBaseActivity.viewModel.resolveActiveBikeDetails(localStorage.activeBikeName)
        // Activity fields and screen changes are applied on the main dispatcher.
        withContext(Dispatchers.Main) {
            reservationDetails.first?.run {
                localStorage.saveActiveReservation(this)
            }
            wynnBaseActivity.viewModel.orderStatusLoading.postValue(
                false
            )
            wynnBaseActivity.reservationDetails = reservationDetails.first
            wynnBaseActivity.pendingAction = reservationDetails.first?.reservationDetails?.reservationID
            wynnBaseActivity.homePageDetails = reservationDetails.second
            wynnBaseActivity.bikeBleDetails = reservationDetails.first?.bikeDetails
            if(wynnBaseActivity.getBluetoothAdapter()?.isEnabled == false) wynnBaseActivity.requestBluetoothEnable()
            // A screen is shown only when home page details exist. If the stored journey status is
            // true, the on-ride screen opens; otherwise the home page opens, with the tutorial
            // shown only when redirect_action matches WYNN_TUTORIAL.
            if(wynnBaseActivity.homePageDetails != null) if(localStorage.wynnJourneyStatus == true) wynnBaseActivity.showOnRideScreen() else wynnBaseActivity.showHomePage(wynnStatusResponse?.redirect_action == AppConstants.WYNN_REDIRECT_ACTION.WYNN_TUTORIAL.redirectAction)
            wynnBaseActivity.showStatusBackground()
            // When the reservation carries no BLE details, they are fetched by bike name, which
            // becomes an empty string if the name is missing.
            if(wynnBaseActivity.bikeBleDetails == null) {
                val bikeName = wynnBaseActivity.reservationDetails?.reservationDetails?.bikeName?: ""
                wynnBaseActivity.viewModel.fetchAttachedBikeBleDetails(bikeName)
            }
        }

        wynnBaseActivity.loadHomePageDetails(
            wynnStatusResponse,
            false
        )
    }
}
