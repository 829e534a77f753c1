/*
 * Shows a paged list of the active reservation's transactions and opens a detail screen when a row
 * is tapped. initViews wires the adapter and an endless-scroll listener, then requests the first
 * page; onLoadMore requests later pages. Both loads build a PaginationRequest from the shared skip
 * offset and the reservation ID held in LocalStorage, collect the view model's flow, and add rows
 * through appendTransactions into the one transactions list that the adapter reads. A null element
 * in that list is the loading row, and it also keeps a second page request from starting while one
 * is in flight.
 */
package app.talvelor.bike.ui.wynn.fragments

import app.talvelor.bike.util.setSafeOnClickListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.talvelor.bike.R
import app.talvelor.bike.appConstants.FragmentConstants
import app.talvelor.bike.base.KotlinBaseFragmentBindingViewModel
import app.talvelor.bike.customView.EndlessRecyclerOnScrollListener
import app.talvelor.bike.databinding.FragmentWynnTransactionsBinding
import app.talvelor.bike.models.requestObjects.PaginationRequest
import app.talvelor.bike.models.responseobjects.TransactionV2
import app.talvelor.bike.ui.ridehistory.RideDetailsFragment
import app.talvelor.bike.ui.transactionsV2.adapters.AllTransactionsAdapterV2
import app.talvelor.bike.ui.transactionsV2.callback.TransactionItemListener
import app.talvelor.bike.ui.transactionsV2.fragments.TransactionDetailFragment
import app.talvelor.bike.ui.wynn.WynnBaaSPurchaseActivity
import app.talvelor.bike.ui.wynn.WynnBaseActivity
import app.talvelor.bike.ui.wynn.viewmodels.WynnViewModel
import app.talvelor.bike.util.KotlinUtility
import app.talvelor.bike.util.LocalStorage
import kotlinx.coroutines.launch

class WynnTransactionsFragment :
    KotlinBaseFragmentBindingViewModel<WynnViewModel, FragmentWynnTransactionsBinding>(
        WynnViewModel::class.java
    ), TransactionItemListener {

    companion object {}

    /**
     * Shared by the first load and onLoadMore, and replaced by the server's skip after each
     * response, so it carries the paging position from one request to the next.
     */
    private var skip: Int = 0
    private var binding: FragmentWynnTransactionsBinding? = null
    private var adapter: AllTransactionsAdapterV2? = null
    /**
     * Handed to the adapter by reference, so it is changed in place and each change is followed by
     * a notify call; its elements are nullable so that it can hold the loading row.
     */
    private val transactions = java.util.ArrayList<TransactionV2?>()
    /**
     * Detail fragment instance; each tap opens a fresh instance carrying its own arguments.
     */
    private val transactionDetailFragment = TransactionDetailFragment()

    /**
     * The base class uses this reference to inflate the layout, then passes the result back
     * through setBinding.
     */
    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentWynnTransactionsBinding {
        return FragmentWynnTransactionsBinding::inflate
    }

    override fun setBinding(binding: ViewBinding) {
        // The cast holds because the base class builds the binding from getBindingInflater, which
        // always inflates this binding type.
        this.binding = binding as FragmentWynnTransactionsBinding
    }

    /**
     * The scroll listener is attached before the first request goes out, and both run inside one
     * lifecycleScope coroutine.
     */
    override fun initViews() {

        lifecycleScope.launch {

            binding?.toolbar?.titleText?.text = getString(R.string.transactions)
            adapter = AllTransactionsAdapterV2(
                transactions, this@WynnTransactionsFragment
            )

            val linearLayoutManager = LinearLayoutManager(requireContext())
            binding?.rvTransactions?.layoutManager = linearLayoutManager
            binding?.rvTransactions?.adapter = adapter
            // This is assigned through the class, not the instance created below, so the threshold
            // of 4 applies to every EndlessRecyclerOnScrollListener.
            EndlessRecyclerOnScrollListener.visibleThreshold = 4

            binding?.rvTransactions?.addOnScrollListener(object :
                EndlessRecyclerOnScrollListener(linearLayoutManager) {

                override fun onLoadMore() {

                    lifecycleScope.launch {

                        // -1 means there is no further page; while the loading row ends the list,
                        // the page asked is still on its way
                        if (skip == -1 || transactions.lastOrNull() == null) {
                            return@launch
                        }

                        // Stops any scroll in progress before the loading row is inserted.
                        binding?.rvTransactions?.stopScroll()
                        val pageRequest = PaginationRequest()
                        pageRequest.skip = skip
                        // Without an active reservation this is null, and the request is sent with
                        // a null reservationID.
                        val invoiceID =
                            LocalStorage.getInstance(requireContext()).activeReservation?.reservationDetails?.reservationID
                        pageRequest.reservationID = invoiceID
                        // Adds one placeholder row at the current end before the request goes out;
                        // the real rows arrive later through appendTransactions.
                        transactions.add(null)
                        // With 20 rows the loading row is added at index 20, which is
                        // transactions.size - 1 after the add.
                        adapter?.notifyItemInserted(transactions.size - 1)
                        viewModel.getWynnTransactions(pageRequest).collect {

                            // Only the trailing null is removed, so real rows stay in the list
                            // even if the flow emits more than once.
                            if (transactions.isNotEmpty() && transactions.last() == null) {
                                transactions.removeAt(transactions.size - 1)
                                // After removeAt the size is back to 20, which is the index the
                                // loading row had, so size is the position to notify.
                                adapter?.notifyItemRemoved(transactions.size)
                            }

                            // The server's returned skip becomes the next page offset; a null
                            // response keeps the current offset.
                            skip = it?.skip ?: skip
                            // A null response or a missing list adds no rows, and the loading row
                            // has already been removed above.
                            it?.transactions?.let { newTransactions -> appendTransactions(newTransactions) }
                        }
                    }
                }
            })

            val pageRequest = PaginationRequest()
            pageRequest.skip = skip
            val invoiceID =
                LocalStorage.getInstance(requireContext()).activeReservation?.reservationDetails?.reservationID
            pageRequest.reservationID = invoiceID

            viewModel.getWynnTransactions(pageRequest).collect {

                binding?.shimmerViewContainer?.stopShimmer()
                binding?.shimmerViewContainer?.visibility = View.GONE

                // A null response counts as zero rows and takes the empty branch.
                val transactionSize = it?.transactions?.size ?: 0
                if (transactionSize > 0) {
                    binding?.ivTransactionNotAvailable?.visibility = View.GONE
                    binding?.tvTransactionsNotAvailable?.visibility = View.GONE

                    // On the first page a missing skip falls back to 0 instead of keeping the
                    // current value.
                    skip = it?.skip ?: 0
                    it?.transactions?.let { newTransactions -> appendTransactions(newTransactions) }
                } else {

                    // The empty state is shown only while skip is still 0. Before the first page
                    // arrives the list is empty, so lastOrNull() is null and onLoadMore returns at
                    // once without making a request.
                    if (skip == 0) {

                        binding?.rvTransactions?.visibility = View.GONE
                        binding?.ivTransactionNotAvailable?.visibility = View.VISIBLE
                        binding?.tvTransactionsNotAvailable?.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    /**
     * Shows the list again, which undoes the GONE set by the empty state, and refreshes the whole
     * adapter instead of notifying only the new range.
     */
    private fun appendTransactions(newTransactions: List<TransactionV2>) {

        binding?.rvTransactions?.visibility = View.VISIBLE
        transactions.addAll(newTransactions)
        adapter?.notifyDataSetChanged()
    }

    override fun initObservers() {
    }

    override fun setClickListeners() {

        binding?.toolbar?.backImage?.let {
            setSafeOnClickListener(it, WynnTransactionsFragmentSetClickListenersClosure(this))
        }
    }

    /**
     * The fields are checked in a fixed order. A journey_id opens ride details. Otherwise a txn_id
     * opens transaction details. Otherwise the row opens transaction details only if it has
     * non-empty reservationRequestId and reservationId and canOpenLtrDetails is exactly "1". A
     * null transaction, or any other row, opens nothing.
     */
    override fun onTransactionClicked(transaction: TransactionV2?) {

        if (transaction?.journey_id != null) {

            val currentFragment: Fragment = RideDetailsFragment()
            val args = Bundle()
            args.putString("id", transaction.journey_id)
            args.putBoolean("fromWalletSummary", false)
            // bike_category is passed to RideDetailsFragment as an int argument.
            args.putInt("bikeCategory", transaction.bike_category)
            currentFragment.arguments = args
            (activity as WynnBaseActivity).loadFragment(
                currentFragment,
                FragmentConstants.rideDetailsFragmentName, true
            )
        } else if (transaction?.txn_id != null) {
            openTransactionDetails(transaction)
        } else if (transaction?.reservationRequestId != null && transaction.reservationRequestId!!.isNotEmpty()) {
            if (transaction.reservationId != null && transaction.reservationId!!.isNotEmpty()) {
                if (transaction.canOpenLtrDetails == "1") {
                    openTransactionDetails(transaction)
                }
            }
        }
    }

    /**
     * Copies the row's identifiers and status into string arguments, and any of them may be null.
     * The fragment is loaded through whichever of the two Wynn activity types is the host. With
     * any other host, nothing is shown.
     */
    private fun openTransactionDetails(transaction: TransactionV2?) {

        val args = Bundle()
        args.putString("id", transaction?.txn_id)
        args.putString("payment_id", transaction?.payment_id)
        args.putString("txn_status", transaction?.txn_status)
        args.putString("reservation_request_id", transaction?.reservationRequestId)
        args.putString("reservation_id", transaction?.reservationId)
        args.putString("can_open_ltr_details", transaction?.canOpenLtrDetails)
        val transactionDetailFragment = TransactionDetailFragment()
        transactionDetailFragment.arguments = args

        if (activity is WynnBaseActivity) {
            (activity as WynnBaseActivity).loadFragment(
                transactionDetailFragment,
                TransactionDetailFragment::class.java.name,
                true
            )
        } else if (activity is WynnBaaSPurchaseActivity) {
            (activity as WynnBaaSPurchaseActivity).loadFragment(
                transactionDetailFragment,
                TransactionDetailFragment::class.java.name,
                true
            )
        }
    }
}
