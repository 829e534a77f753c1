/*
 * Stores each delivered OrderDetails on the fragment and only then calls setPanelState with 3, so
 * the details are already set when the panel changes.
 */
package app.talvelor.bike.ui.ltr.fragments

import app.talvelor.bike.models.ltrjouneyModel.swap.OrderDetails

internal class LtrJourneyMapFragmentInitObserverClosure41(private val fragment: LtrJourneyMapFragment) :
    (OrderDetails) -> Unit {
    override fun invoke(orderDetails: OrderDetails) {
        fragment.orderDetails = orderDetails
        fragment.setPanelState(3)
    }
}
