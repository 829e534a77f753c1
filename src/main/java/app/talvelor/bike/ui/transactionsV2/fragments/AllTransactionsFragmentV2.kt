/*
 * Shows the user's transactions as a paged list and opens a detail screen when one is tapped.
 * transactionsList is shared with the adapter and ends with a null entry whenever a page request
 * is in flight. initViews seeds that entry, wires the adapter and an endless-scroll listener and
 * asks the view model for the first page; the observer from initObservers then swaps the trailing
 * null for each page that arrives. skip carries the offset for the next request, starting at
 * INITIAL_PAGE and then taken from each response, and onTransactionClicked routes taps to ride
 * details or a transaction detail screen.
 */
package app.talvelor.bike.ui.transactionsV2.fragments

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.talvelor.bike.R
import app.talvelor.bike.appConstants.FragmentConstants
import app.talvelor.bike.base.KotlinBaseOperationFragmentViewModel
import app.talvelor.bike.customView.EndlessRecyclerOnScrollListener
import app.talvelor.bike.databinding.FragmentAllTransactionsV2Binding
import app.talvelor.bike.interfaces.Listener
import app.talvelor.bike.models.requestObjects.PaginationRequest
import app.talvelor.bike.models.requestPayloadModel.RefundRequestModel
import app.talvelor.bike.models.responseobjects.TransactionV2
import app.talvelor.bike.ui.dashboard.ActionsActivity
import app.talvelor.bike.ui.ridehistory.RideDetailsFragment
import app.talvelor.bike.ui.transactionsV2.adapters.AllTransactionsAdapterV2
import app.talvelor.bike.ui.transactionsV2.callback.TransactionItemListener
import app.talvelor.bike.ui.transactionsV2.viewModels.AllTransactionsViewModel

class AllTransactionsFragmentV2 : KotlinBaseOperationFragmentViewModel<AllTransactionsViewModel>(AllTransactionsViewModel::class.java), TransactionItemListener, Listener {

    companion object {
        private const val INITIAL_PAGE = 0
    }

    /**
     * Null until createView runs; every access goes through safe calls, so work on a missing view
     * is skipped.
     */
    private var binding: FragmentAllTransactionsV2Binding? = null
    /**
     * Offset sent with the next page request: 0 for the first page, then replaced by the value
     * each non-empty response returns.
     */
    private var skip = INITIAL_PAGE
    @JvmField
    var adapter: AllTransactionsAdapterV2? = null
    @JvmField
    val transactionsList = ArrayList<TransactionV2?>()
    /**
     * One detail fragment instance reused for every tap; showTransactionDetail replaces its
     * arguments each time.
     */
    private val transactionDetailFragment = TransactionDetailFragment()

    /**
     * The view comes from the binding inflated in createView rather than from a layout id.
     */
    override fun getLayoutResId(): Int {
        return 0
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View? {
        binding = FragmentAllTransactionsV2Binding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun initViews() {
        logEventSafe("WALLET-TRANSACTION-HIS")
        binding?.toolbar?.apply {
            titleText.text = getString(R.string.transactions)
        }
        // The null entry makes the adapter show a loading row until the first page replaces it.
        transactionsList.add(null)

        // The adapter gets this exact list, so later additions here must be followed by adapter
        // notify calls.
        adapter = AllTransactionsAdapterV2(transactionsList, this)
        val layoutManager = LinearLayoutManager(activity).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        binding?.rvAllTransactionsV2?.layoutManager = layoutManager
        binding?.rvAllTransactionsV2?.adapter = adapter

        // Set on the listener class, not on the instance created below.
        EndlessRecyclerOnScrollListener.visibleThreshold = 6
        binding?.rvAllTransactionsV2?.addOnScrollListener(object : EndlessRecyclerOnScrollListener(layoutManager) {
            override fun onLoadMore() {
                // A skip of -1 means no further page is requested; while the loading row ends the
                // list, the page asked is still on its way.
                if (skip != -1 && transactionsList.lastOrNull() != null) {
                    binding?.rvAllTransactionsV2?.stopScroll()
                    val request = PaginationRequest().apply {
                        this@apply.skip = this@AllTransactionsFragmentV2.skip
                    }
                    // a null entry shows the loading row
                    transactionsList.add(null)
                    // With 20 transactions already loaded, the null lands at index 20, which is
                    // the position reported.
                    adapter?.notifyItemInserted(transactionsList.size - 1)
                    (viewModel as AllTransactionsViewModel).fetchAllUsersTransactions(request)
                }
            }
        })

        // First page request, sent once with skip still at INITIAL_PAGE.
        val request = PaginationRequest().apply {
            skip = this@AllTransactionsFragmentV2.skip
        }
        (viewModel as AllTransactionsViewModel).fetchAllUsersTransactions(request)
    }

    fun onNoTransactionImageClick(fragment: AllTransactionsFragmentV2, view: View) {
        fragment.logEventName("WTXN-HIS_NO-TXN_IMAGE")
    }

    /**
     * Listener callback: asks the view model to refund the security deposit with a request built
     * from its defaults.
     */
    override fun onComplete() {
        val request = RefundRequestModel()
        (viewModel as AllTransactionsViewModel).refundSecurityDeposit(request)
    }

    override fun initListeners() {
        binding?.toolbar?.backImage?.setOnClickListener {
            requireActivity().onBackPressed()
        }
    }

    override fun initObservers() {
        (viewModel as AllTransactionsViewModel).transactionsResult.observe(this) { data ->
            binding?.apply {
                // Every response ends the shimmer placeholder, whether or not it contains
                // transactions.
                shimmerViewContainer.stopShimmer()
                shimmerViewContainer.visibility = View.GONE
                // The response is expected to carry data; a null data field throws here.
                if (data.data!!.transactions.size > 0) {
                    ivTransactionNotAvailable.visibility = View.GONE
                    tvTransactionsNotAvailable.visibility = View.GONE
                    // The server's skip becomes the offset of the next onLoadMore request.
                    skip = data.data!!.skip
                    val newTransactions = data.data!!.transactions
                    rvAllTransactionsV2.visibility = View.VISIBLE

                    // The new page is added 300 ms later on the main thread, the loading row
                    // dropped just before it, so that no scroll asks for a page meanwhile; a full
                    // refresh follows because several rows are added at once.
                    Handler(Looper.getMainLooper()).postDelayed({
                        newTransactions.let {
                            // The last entry is taken to be the loading row: with a list of just
                            // [null] it removes index 0 and then reports removal at size 0, which
                            // is that same index.
                            transactionsList.removeAt(transactionsList.size - 1)
                            adapter?.notifyItemRemoved(transactionsList.size)
                            transactionsList.addAll(it)
                            adapter?.notifyDataSetChanged()
                        }
                    }, 300)
                } else {
                    // skip only changes on a non-empty page, so the empty state appears only when
                    // the very first page is empty; an empty later page leaves the list as it is.
                    if (skip == INITIAL_PAGE) {
                        rvAllTransactionsV2.visibility = View.GONE
                        ivTransactionNotAvailable.visibility = View.VISIBLE
                        tvTransactionsNotAvailable.visibility = View.VISIBLE
                        ivTransactionNotAvailable.setOnClickListener {
                            onNoTransactionImageClick(this@AllTransactionsFragmentV2,it)
                        }
                    }
                }
            }
        }
    }

    /**
     * Rides take priority: a transaction with journey_id opens ride details. Otherwise it opens
     * the transaction detail when txn_id is set, or when both reservation ids are non-empty and
     * canOpenLtrDetails is '1'; any other tap does nothing.
     */
    override fun onTransactionClicked(transaction: TransactionV2?) {
        transaction?.let {
            it.journey_id?.let{ journeyId ->
                val rideDetailsFragment = RideDetailsFragment()
                val args = Bundle().apply {
                    putString("id", transaction.journey_id)
                    putBoolean("fromWalletSummary", false)
                    putInt("bikeCategory", transaction.bike_category)
                }
                // The host must be an ActionsActivity, which places the fragment through
                // loadFragment; the cast throws for any other host.
                rideDetailsFragment.arguments = args
                (activity as ActionsActivity).loadFragment(rideDetailsFragment, FragmentConstants.rideDetailsFragmentName)
            } ?: run {
                if (it.txn_id != null) {
                    showTransactionDetail(it)
                } else if (!it.reservationRequestId.isNullOrEmpty() && !it.reservationId.isNullOrEmpty() &&  it.canOpenLtrDetails == "1"){
                    showTransactionDetail(it)
                }
            }
        }
    }

    /**
     * Each value is copied into the shared fragment's arguments, null where the transaction lacks
     * it, and that instance is then loaded through the host activity under its class name.
     */
    private fun showTransactionDetail(transaction: TransactionV2?) {
        transactionDetailFragment.arguments =  Bundle().apply {
            putString("id", transaction?.txn_id)
            putString("payment_id", transaction?.payment_id)
            putString("txn_status", transaction?.txn_status)
            putString("reservation_request_id", transaction?.reservationRequestId)
            putString("reservation_id", transaction?.reservationId)
            putString("can_open_ltr_details", transaction?.canOpenLtrDetails)
        }
        (activity as ActionsActivity).loadFragment(transactionDetailFragment, TransactionDetailFragment::class.java.name)
    }
}
