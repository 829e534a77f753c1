package app.talvelor.bike.ui.securityDeposit.fragments

import androidx.recyclerview.widget.LinearLayoutManager

import app.talvelor.bike.customView.EndlessRecyclerOnScrollListener
import app.talvelor.bike.models.requestObjects.PaginationRequest
import app.talvelor.bike.ui.wallet.viewmodels.YuluMoneyViewModel

class SDRefundDetailsFragmentInitViewsClosure(
    val fragment: SDRefundDetailsFragment,
    manager: LinearLayoutManager,
) : EndlessRecyclerOnScrollListener(manager) {
    /**
     * Requests the next page of transactions and appends a null loader row; skipNextLoad set to
     * nonzero suppresses exactly one load and is then reset.
     */
    override fun onLoadMore() {
        if (fragment.skipNextLoad == 0) {
            // -1 marks that no further pages exist.
            if (fragment.nextSkip == -1) {
                return
            }
            fragment.binding!!.transactionsRecyclerView.stopScroll()
            val request = PaginationRequest()
            request.skip = fragment.nextSkip

            // Add loader
            fragment.transactionList.add(null)
            // Size after adding minus one, which is the loader row's index; for an empty list the
            // loader sits at 0 and 0 is notified.
            val index = fragment.transactionList.size - 1
            fragment.adapter?.notifyItemInserted(index)
            (fragment.getViewModel() as YuluMoneyViewModel).fetchSDRefundTransactionDetails(request)
        } else {
            fragment.skipNextLoad = 0
        }
    }
}
