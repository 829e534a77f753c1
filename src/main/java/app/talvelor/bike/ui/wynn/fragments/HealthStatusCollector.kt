/*
 * Collects health status responses for the on-ride fragment. A non-null response is stored on the
 * fragment, and the first card entry whose bike name matches the reservation's bike is picked. A
 * null response falls back to a JSON copy cached in local storage. The home cards of the picked
 * entry are handed to the UI on the main dispatcher. A live response whose picked entry is flagged
 * hazardous also opens an alert popup on the hosting activity.
 */
package app.talvelor.bike.ui.wynn.fragments

import app.talvelor.bike.customView.tooltip.CommonUtils
import app.talvelor.bike.models.wynn.health_status.CardDetail
import app.talvelor.bike.models.wynn.health_status.HealthStatusResponse
import app.talvelor.bike.ui.wynn.WynnBaseActivity
import app.talvelor.bike.util.LocalStorage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

internal class HealthStatusCollector(
    private val fragment: OnRideWynnFragment
) : FlowCollector<HealthStatusResponse?> {

    override suspend fun emit(value: HealthStatusResponse?) {
        // This stays null on the cached path, so only live responses can trigger the hazard popup.
        var matchedCardDetail: CardDetail? = null

        if (value == null) {
            // No fresh response: fall back to the last cached one
            withContext(Dispatchers.Main) {
                loadFromStorage()
            }
        } else {
            fragment.bikeName = fragment.reservationDetails?.bike_name
            fragment.healthStatus = value

            // If several entries share the bike name, the first one wins. A null entry name also
            // matches when the reservation or its bike name is null.
            matchedCardDetail = value.cardDetails?.firstOrNull {
                it.bikeName == fragment.reservationDetails?.bike_name
            }

            // The card array goes to the block passed to withContext, so it is applied on the main
            // dispatcher.
            matchedCardDetail?.let { cardDetail ->
                cardDetail.homeCardArray?.let { cardArray ->
                    withContext(
                        Dispatchers.Main,
                        OnRideWynnFragmentFetchHomePageCardsClosure1x1x2x1(fragment, cardArray)
                    )
                }
                cardDetail.serviceId?.let { }
            }
        }

        if (matchedCardDetail?.isHazardousFault == true) {
            // The cast below depends on this type check. Hosts of any other activity type get no
            // popup.
            if (fragment.requireActivity() is WynnBaseActivity) {
                (fragment.requireActivity() as WynnBaseActivity).showHazardousAlertPopup()
            }
        }
    }

    /**
     * LocalStorage is created lazily on the view model before it is read. A missing key or a null
     * parse result leaves the fragment unchanged. On success, the same bike-name match is run on
     * the cached response.
     */
    private suspend fun loadFromStorage() {
        if (fragment.wynnViewModel.localStorage == null) {
            fragment.wynnViewModel.localStorage = LocalStorage(fragment.requireContext())
        }
        
        fragment.wynnViewModel.localStorage?.let { storage ->
            val storedHealth = storage.wynnPrefs.getString("HEALTH_STATUS_RESPONSE", null)
            storedHealth?.let { healthJson ->
                (CommonUtils.fromJson(HealthStatusResponse::class.java, healthJson) as HealthStatusResponse?)?.let { session ->
                    fragment.healthStatus = session
                    fragment.bikeName = fragment.reservationDetails?.bike_name

                    session.cardDetails?.filter {
                        it.bikeName == fragment.reservationDetails?.bike_name
                    }?.firstOrNull()?.let { card ->
                        card.serviceId?.let { }

                        card.homeCardArray?.let { homeCardArray ->
                            withContext(Dispatchers.Main) {
                                // The force unwraps throw if the fragment's card list has not been
                                // created. Clearing and then adding replaces the contents of the
                                // existing list rather than assigning a new one.
                                fragment.cards!!.clear()
                                fragment.cards!!.addAll(homeCardArray)
                                fragment.cardAdapter?.notifyDataSetChanged()
                            }
                        }
                    }
                }
            }
        }
    }
}
