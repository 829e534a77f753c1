package app.talvelor.bike.ui.ltr.fragments

import app.talvelor.bike.models.responseobjects.RequestPaymentCompletedResponse

internal class LtrJourneyMapFragmentInitObserverClosure39(private val f: LtrJourneyMapFragment) :
    (RequestPaymentCompletedResponse?) -> Unit {
    /**
     * The request id is kept, possibly null, before map data is fetched again with true.
     */
    override fun invoke(response: RequestPaymentCompletedResponse?) {
        f.paymentRequestId = response?.requestId
        f.fetchMapData(true)
    }

}
