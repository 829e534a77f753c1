package app.talvelor.bike.ui.securityDeposit.fragments

import app.talvelor.bike.models.pastRide.Invoice
import kotlinx.coroutines.CoroutineScope

/**
 * Runs on the main dispatcher with a page of deposit transactions and adds it to the list.
 */
internal class SDRefundDetailsFragmentSetDataToRecyclerViewClosure(
    private val fragment: SDRefundDetailsFragment,
    private val transactions: ArrayList<Invoice>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.setRefundDetails(transactions)
    }
}
