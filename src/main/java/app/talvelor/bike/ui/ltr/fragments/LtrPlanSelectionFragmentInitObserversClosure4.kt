/*
 * Records each booking-lease response on the fragment and, only when it is non-null, hands its
 * order_id to onBookingOrderIdReceived.
 */
package app.talvelor.bike.ui.ltr.fragments

import app.talvelor.bike.lease.models.BookLeaseResponse

class LtrPlanSelectionFragmentInitObserversClosure4(private val fragment: LtrPlanSelectionFragment) : (BookLeaseResponse?) -> Unit {
    override fun invoke(response: BookLeaseResponse?){
        fragment.bookLeaseResponse = response
        response?.let {
            fragment.onBookingOrderIdReceived(orderId = it.order_id)
        }
    }
}
