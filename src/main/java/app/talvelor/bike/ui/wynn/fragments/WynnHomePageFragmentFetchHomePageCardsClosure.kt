/*
 * Collects health status results for the active reservation and turns them into the fragment's
 * current card. A live result is searched for the card whose bikeName equals bikeName. A null
 * result falls back to the JSON cached under HEALTH_STATUS_RESPONSE and matches on
 * activeReservation's bike_name instead. The chosen card sets cardDetail, counter and
 * pendingRequestCode, and its homeCardArray is handed to a closure run on the main dispatcher.
 * After either path, the hazardous fault and unlock flags of cardDetail are checked on the main
 * thread.
 */
package app.talvelor.bike.ui.wynn.fragments

import androidx.lifecycle.lifecycleScope
import app.talvelor.bike.customView.tooltip.CommonUtils
import app.talvelor.bike.models.wynn.health_status.HealthStatusResponse
import app.talvelor.bike.ui.wynn.WynnBaseActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class WynnHomePageFragmentFetchHomePageCardsClosure(private val refs: WynnHomePageFragment) : suspend (CoroutineScope) -> Unit {

    /**
     * Runs once for each value the flow emits, so a later emission replaces the card chosen by an
     * earlier one.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        refs.apply {
            /* ---------------------------
               Collect HealthStatusResponse
               --------------------------- */
            wynnViewModel.getHealthRequest(bikeName,activeReservation?.reservationDetails?.saleOrderID,activeReservation?.reservationDetails?.userID,activeReservation?.reservationDetails?.reservationID).collect { result ->
                healthStatus = result
                if (result == null) {
                    // Fall back to the cached health status response
                    val healthStatusResponse = wynnViewModel.localStorage?.wynnPrefs?.getString("HEALTH_STATUS_RESPONSE", null)
                            ?.let { CommonUtils.fromJson(HealthStatusResponse::class.java, it) as HealthStatusResponse? }
                    // If nothing is cached or the cache has no cardDetails, cardDetail keeps
                    // whatever it held before this emission, and the checks at the end act on that
                    // value.
                    val cardDetails = healthStatusResponse?.cardDetails
                    if (cardDetails != null) {
                        for (cardDetail in cardDetails) {
                            // cardDetail is overwritten on every iteration, so if no bike name
                            // matches it ends null, not as the last cached card.
                            this.cardDetail = cardDetail.takeIf { it.bikeName == activeReservation?.bike_name }
                            if(cardDetail.bikeName == activeReservation?.bike_name) {
                                counter = cardDetail.serviceId
                                pendingRequestCode = cardDetail.qrPin
                                val homeCardArray = cardDetail.homeCardArray
                                if (homeCardArray != null) {
                                    // withContext suspends the collection until the cached cards
                                    // have been applied on the main thread.
                                    withContext(Dispatchers.Main, WynnHomePageFragmentFetchHomePageCardsClosure1x1x3x2x1x1(this, homeCardArray))
                                }
                                counter = cardDetail.serviceId
                                break
                            }
                        }
                    }
                } else {
                    // find returns the first card whose bikeName matches, or null when none does;
                    // null clears cardDetail and leaves counter and pendingRequestCode null.
                    val currCardDetails = result.cardDetails?.find { it.bikeName == bikeName }
                    cardDetail = currCardDetails
                    val homeCardArray = currCardDetails?.homeCardArray
                    if (homeCardArray != null) {
                        withContext(Dispatchers.Main, WynnHomePageFragmentFetchHomePageCardsClosure1x1x2x1(this, homeCardArray))
                    }
                    counter = cardDetail?.serviceId
                    pendingRequestCode = cardDetail?.qrPin
                    cardDetail?.isAccessPopupEnabled
                    // The key-share popup is shown only for an explicit true, so a null flag or a
                    // null card counts as disabled.
                    if(cardDetail?.isAccessPopupEnabled == true) {
                        WynnHomePageFragment.showKeyShareToMechanicPopup(this)
                    }
                    // Unlike withContext, launch does not wait, so the top portion update may run
                    // after the checks below.
                    lifecycleScope.launch(Dispatchers.Main, block = WynnHomePageFragmentUpdateHomePageTopPortionUIClosure(this, homePageDetails))
                }
                // Checked after both paths, so a cached card can also raise the hazardous alert;
                // the popup and the CTA are views, so they are updated on the main thread.
                withContext(Dispatchers.Main) {
                    if (cardDetail?.isHazardousFault == true && requireActivity() is WynnBaseActivity) {
                        (requireActivity() as WynnBaseActivity).showHazardousAlertPopup()
                    }
                    // Only an explicit false refreshes the CTA state, so a null cardDetail leaves
                    // it unchanged.
                    if(cardDetail?.isUnlockEnabled  == false){
                        (requireActivity() as WynnBaseActivity).updateCtaState()
                    }
                }

            }
        }
    }
}
