/*
 * Stores each traffic rules detail response, null included, on the fragment's trafficRulesDetail
 * field.
 */
package app.talvelor.bike.ui.ltr.fragments

import app.talvelor.bike.models.TrafficRulesDetailResponse

internal class LtrBookingFragmentInitObserversClosure7(private val fragment: LtrBookingFragment) : (TrafficRulesDetailResponse?) -> Unit {
    override fun invoke(response: TrafficRulesDetailResponse?) {
        fragment.trafficRulesDetail = response
    }
}
