/*
 * Callback for a payment-completed response that ignores the response's contents and only puts the
 * fragment into its loading state through setLoading(true).
 */
package app.talvelor.bike.ui.ltr.fragments

import app.talvelor.bike.models.responseobjects.RequestPaymentCompletedResponse

internal class LtrJourneyMapFragmentInitObserverClosure42(private val fragment: LtrJourneyMapFragment) :
    (RequestPaymentCompletedResponse) -> Unit {
    override fun invoke(response: RequestPaymentCompletedResponse) {
        fragment.setLoading(true)
    }
}
