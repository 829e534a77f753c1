/*
 * Click handler for an invoice timeline row: forwards the item's payout link, reference id and
 * action to the listener, and does nothing when no listener is set.
 */
package app.talvelor.bike.ui.ridehistory.adapters

import android.view.View
import app.talvelor.bike.interfaces.InvoiceItemClickListener
import app.talvelor.bike.models.pastRide.Invoice

internal class InvoiceDetailsAdapterTimeLineViewHolderBindClosure6(
    private val itemClickListener: InvoiceItemClickListener?,
    private val item: Invoice
) : (View) -> Unit {
    override fun invoke(view: View) {
        itemClickListener?.onInvoiceItemClick(
            item.payout_link,
            item.ref_id,
            item.cta_action
        )
    }

}
