/*
 * Callback that stores each delivered OrderDetails on the fragment, replacing any order details it
 * held before.
 */
package app.talvelor.bike.ui.ltr.fragments

import app.talvelor.bike.models.ltrjouneyModel.swap.OrderDetails

internal class LtrJourneyMapFragmentInitObserverClosure40(private val fragment: LtrJourneyMapFragment) : (OrderDetails) -> Unit {
    override fun invoke(orderDetails: OrderDetails) {
        fragment.orderDetails = orderDetails
    }
}
