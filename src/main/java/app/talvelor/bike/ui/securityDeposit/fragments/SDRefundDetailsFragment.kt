package app.talvelor.bike.ui.securityDeposit.fragments

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.talvelor.bike.base.KotlinBaseFragmentBindingViewModel
import app.talvelor.bike.databinding.FragmentSdRefundDetailsBinding
import app.talvelor.bike.dialogs.sdRefund.SDRefundProcessDialog
import app.talvelor.bike.interfaces.SdRefundNudgeListener
import app.talvelor.bike.lease.models.LtrNudgeAlertResponse
import app.talvelor.bike.models.InitiateSDRefundResponse
import app.talvelor.bike.models.SDRefundTransactionDetailsResponse
import app.talvelor.bike.models.pastRide.Invoice
import app.talvelor.bike.models.requestObjects.PaginationRequest
import app.talvelor.bike.models.sdModels.SDRefundNudge
import app.talvelor.bike.ui.NotificationActivity
import app.talvelor.bike.ui.ltr.popups.RentalAlertAndNudgeBottomSheet
import app.talvelor.bike.ui.ridehistory.adapters.InvoiceDetailsAdapter
import app.talvelor.bike.ui.wallet.viewmodels.YuluMoneyViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The refundable deposit's refund: the card with the refund's state and its action, and the
 * deposit's transactions, loaded page by page. Its lambdas are the
 * `SDRefundDetailsFragment...Closure` classes and `SDRefundRunnable` beside it.
 */
class SDRefundDetailsFragment :
    KotlinBaseFragmentBindingViewModel<YuluMoneyViewModel, FragmentSdRefundDetailsBinding>(YuluMoneyViewModel::class.java) {

    lateinit var binding: FragmentSdRefundDetailsBinding

    var adapter: InvoiceDetailsAdapter? = null
    val transactionList = ArrayList<Invoice?>()
    var processDialog: SDRefundProcessDialog? = null

    /** The skip of the next page; -1 when there is none. */
    var nextSkip = 0

    /** 1 while a page that was just added should not trigger another load. */
    var skipNextLoad = 0

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> ViewBinding =
        FragmentSdRefundDetailsBinding::inflate

    override fun setBinding(binding: ViewBinding) {
        this.binding = binding as FragmentSdRefundDetailsBinding
    }

    fun getViewModel(): ViewModel? = viewModel

    override fun initViews() {
        val manager = LinearLayoutManager(requireContext())
        binding.transactionsRecyclerView.layoutManager = manager
        // the loading row of the first page, which the first answer takes off (as in AllTransactionsFragmentV2)
        transactionList.add(null)
        adapter = InvoiceDetailsAdapter(transactionList)
        binding.transactionsRecyclerView.adapter = adapter
        binding.transactionsRecyclerView.addOnScrollListener(SDRefundDetailsFragmentInitViewsClosure(this, manager))
        // a screen made again (the phone turned) starts from the first page too: the kept last answer is not added again
        viewModel.sdRefundDetails.value = null
        viewModel.fetchSDRefundTransactionDetails(PaginationRequest())
    }

    override fun initObservers() {
        val details = SDRefundDetailsFragmentInitObserversClosure(this)
        val nudge = SDRefundDetailsFragmentInitObserversClosure2(this)
        val process = SDRefundDetailsFragmentInitObserversClosure3(this)
        viewModel.sdRefundDetails.observe(viewLifecycleOwner) { details(it as SDRefundTransactionDetailsResponse?) }
        // The refund status carries either the process flag or the nudge to show.
        viewModel._sdRefundStatus.observe(viewLifecycleOwner) {
            when (it) {
                is Boolean -> process(it)
                is LtrNudgeAlertResponse -> nudge(it)
            }
        }
    }

    /** Adds a page of transactions, taking off the loading row that the scroll added. */
    fun setRefundDetails(transactions: ArrayList<*>) {
        if (transactionList.isNotEmpty() && transactionList[transactionList.size - 1] == null) {
            transactionList.removeAt(transactionList.size - 1)
            adapter?.notifyItemRemoved(transactionList.size)
        }
        val start = transactionList.size
        for (item in transactions) {
            transactionList.add(item as Invoice?)
        }
        skipNextLoad = 1
        adapter?.notifyItemRangeInserted(start, transactions.size)
    }

    fun showLtrNudgeAlert(response: LtrNudgeAlertResponse) {
        val sheet = RentalAlertAndNudgeBottomSheet()
        sheet.listener = object : SdRefundNudgeListener {
            override fun onRefundNudgeAccepted(orderId: String) {
                lifecycleScope.launch(Dispatchers.Main, block = SDRefundDetailsFragmentRedirectForActionForSDNudgeClosure1x1(this@SDRefundDetailsFragment))
            }

            override fun onRefundNudgeDismissed(orderId: String) {
            }
        }
        val bundle = Bundle()
        bundle.putParcelable("LTR_NUDGE_OR_ALERT_RESPONSE", response)
        bundle.putBoolean("FOR_SD_REFUND", true)
        bundle.putBoolean("DO_BUTTON_TEXT_RESIZE", false)
        sheet.arguments = bundle
        sheet.show(childFragmentManager, RentalAlertAndNudgeBottomSheet::class.java.name)
    }

    /** The action of the refund card: the payout link opens, another action asks for the refund. */
    fun redirectForActionForSDNudge(action: String, refundChange: SDRefundNudge) {
        if (action == "payout_link") {
            openPayoutLink(refundChange.payout_url)
        } else {
            Handler(Looper.getMainLooper()).post(SDRefundRunnable(this, action))
        }
    }

    /** The answer to a refund request: a payout link opens, details reload, or its error shows. */
    fun handleInitiateSdRefund(response: InitiateSDRefundResponse) {
        lifecycleScope.launch(Dispatchers.Main) {
            when (response.redirect_action) {
                "payout_link" -> if (response.pay_out_link != null) {
                    openPayoutLink(response.pay_out_link)
                } else {
                    response.error_data?.let { showLtrNudgeAlert(it) }
                }
                "refund_detail" -> {
                    transactionList.clear()
                    adapter?.notifyDataSetChanged()
                    nextSkip = 0
                    viewModel.fetchSDRefundTransactionDetails(PaginationRequest())
                }
                else -> response.error_data?.let { showLtrNudgeAlert(it) }
            }
        }
    }

    private fun openPayoutLink(url: String?) {
        if (url.isNullOrEmpty()) return
        val intent = Intent(activity, NotificationActivity::class.java)
        intent.putExtra("openInWeb", true)
        intent.putExtra("showRefresh", true)
        intent.putExtra("urlToLoad", url)
        startActivity(intent)
    }
}
