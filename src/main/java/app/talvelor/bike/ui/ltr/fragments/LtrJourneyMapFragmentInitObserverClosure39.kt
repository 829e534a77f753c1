/*
 * Stores the completed payment's request id, or null for a null response, then fetches map data
 * with the flag set to true.
 */
package app.talvelor.bike.ui.ltr.fragments

import app.talvelor.bike.models.responseobjects.RequestPaymentCompletedResponse

internal class LtrJourneyMapFragmentInitObserverClosure39(private val fragment: LtrJourneyMapFragment) :
    (RequestPaymentCompletedResponse?) -> Unit {
    override fun invoke(response: RequestPaymentCompletedResponse?) {
        fragment.paymentRequestId = response?.requestId
        fragment.fetchMapData(true)
    }

}
