/*
 * Drives the wallet balance page. initViews starts the shimmer placeholders and asks the view
 * model for the page, sending the rider's last known location and any redirect action.
 * initObservers sends each LiveData the view model posts (loading flag, refund status, pre-deposit
 * details, errors, page answer) to its own handler object. Refund actions go through
 * handleSdRefundAction and then handleRefundAction, which opens a screen through ActionsActivity
 * with an OPEN_FRAG extra, opens a payout link in the web view activity, or starts a coroutine.
 * Work that must run on the main thread is posted to the main looper as small runnable objects.
 */
package app.talvelor.bike.ui.wallet.fragments

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.talvelor.bike.R
import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.appConstants.FragmentConstants
import app.talvelor.bike.base.KotlinBaseFragmentBindingViewModel
import app.talvelor.bike.databinding.FragmentYuluMoneyBinding
import app.talvelor.bike.dialogs.sdRefund.SDRefundProcessDialog
import app.talvelor.bike.interfaces.TransactionDialogDismissListener
import app.talvelor.bike.lease.models.LtrNudgeAlertResponse
import app.talvelor.bike.models.SecurityDepositResponse
import app.talvelor.bike.models.requestObjects.LatLngRequest
import app.talvelor.bike.models.securityDeposit.SecurityDepositDetailsResponse
import app.talvelor.bike.models.yulumoney.YuluMoneyPageResponse
import app.talvelor.bike.ui.NotificationActivity
import app.talvelor.bike.ui.dashboard.ActionsActivity
import app.talvelor.bike.ui.dashboard.qrCode.DispatchRunnable
import app.talvelor.bike.ui.dialog.TransactionStatusDialog
import app.talvelor.bike.ui.dialog.YuluLoaderV2Dialog
import app.talvelor.bike.ui.locationService.LocationHelper
import app.talvelor.bike.ui.wallet.GameItemsAdapter
import app.talvelor.bike.ui.wallet.InterfaceFragToYM
import app.talvelor.bike.ui.wallet.viewmodels.YuluMoneyViewModel
import app.talvelor.bike.util.KotlinUtility
import app.talvelor.bike.util.Util
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The wallet's "Yulu Money" page: balance, refundable deposit and its refund, Wynn orders, and
 * the saver-pack and e-cash pages in a pager. Its lambdas are the
 * `YuluMoneyDetailsFragment...Closure` classes beside it.
 */
class YuluMoneyDetailsFragment :
    KotlinBaseFragmentBindingViewModel<YuluMoneyViewModel, FragmentYuluMoneyBinding>(YuluMoneyViewModel::class.java) {

    /**
     * Assigned in setBinding; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentYuluMoneyBinding

    /** The last page answer; the click listeners read it. */
    @JvmField
    var pageResponse: YuluMoneyPageResponse? = null

    /**
     * A property view over pageResponse with no logic of its own, so both names read and write the
     * same field.
     */
    var yuluMoneyPage: YuluMoneyPageResponse?
        get() = pageResponse
        set(value) {
            pageResponse = value
        }

    /**
     * Set from the application-wide deposit value in initViews.
     */
    var securityDepositResponse: SecurityDepositResponse? = null
    var sdRefundDialog: SDRefundProcessDialog? = null
    var gameItemsAdapter: GameItemsAdapter? = null
    /**
     * Built on the first showLoader and reused for every later show and hide; hideLoader before
     * any show does nothing.
     */
    private var loaderDialog: YuluLoaderV2Dialog? = null

    /**
     * Built once per fragment instance and holds a reference back to this fragment.
     */
    val interfaceFragToYM: InterfaceFragToYM = YuluMoneyDetailsInterfaceFragToYM(this)
    val pageChangeCallback = YuluMoneyDetailsFragmentCallBackPageChangeClosure()

    /**
     * Returns one shared function object rather than a new lambda on each call.
     */
    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> ViewBinding =
        YuluMoneyDetailsFragmentBindingInflaterClosure

    override fun setBinding(binding: ViewBinding) {
        // Unchecked cast: any binding type other than FragmentYuluMoneyBinding fails here with
        // ClassCastException.
        this.binding = binding as FragmentYuluMoneyBinding
    }

    fun getViewModel(): ViewModel? = viewModel

    override fun initViews() {
        securityDepositResponse = YuluConsumerApplication.getInstance().securityDeposit
        // Starts the three placeholder animations before the first load below is issued.
        binding.shimmerTop.startShimmer()
        binding.shimmerMiddle.startShimmer()
        binding.shimmerBottom.startShimmer()
        // The redirect action written by newInstance, if any, goes with the first page request;
        // loadPageData turns null into an empty string.
        loadPageData(arguments?.getString(ARG_REDIRECT_ACTION))
        // Arguments that ask for a transaction dialog or a refund action are handled once the
        // view is laid out.
        Handler(Looper.getMainLooper()).post(DelayedActionRunnable(this, 1))
    }

    override fun setClickListeners() {
        // Each view gets its own listener object that holds this fragment.
        KotlinUtility.setSafeOnClickListener(binding.walletLayout, YuluMoneyDetailsFragmentSetClickListenersClosure(this))
        // The history has its own label ("Transaction history"); historyLayout is the refund nudge's (PrimYuluMoneyPage).
        KotlinUtility.setSafeOnClickListener(binding.nameText, YuluMoneyDetailsFragmentSetClickListenersClosure2(this))
        KotlinUtility.setSafeOnClickListener(binding.actionButton, YuluMoneyDetailsFragmentSetClickListenersClosure3(this))
        KotlinUtility.setSafeOnClickListener(binding.statusText, YuluMoneyDetailsFragmentSetClickListenersClosure4(this))
        KotlinUtility.setSafeOnClickListener(binding.cashbackLayout, YuluMoneyDetailsFragmentSetClickListenersClosure5(this))
        KotlinUtility.setSafeOnClickListener(binding.offerLayout, YuluMoneyDetailsFragmentSetClickListenersClosure6(this))
        KotlinUtility.setSafeOnClickListener(binding.bottomText, YuluMoneyDetailsFragmentSetClickListenersClosure7(this))
        KotlinUtility.setSafeOnClickListener(binding.promoLayout, YuluMoneyDetailsFragmentSetClickListenersClosure8(this))
        KotlinUtility.setSafeOnClickListener(binding.containerLayout, YuluMoneyDetailsFragmentSetClickListenersClosure9(this))
        KotlinUtility.setSafeOnClickListener(binding.subtitleText, YuluMoneyDetailsFragmentSetClickListenersClosure10(this))
        // Unlike the views above, balanceLayout does not go through
        // KotlinUtility.setSafeOnClickListener; it uses a plain listener with code 1.
        binding.balanceLayout.setOnClickListener(ActionClickListener(this, 1))
    }

    override fun initObservers() {
        // The handler objects are built once here and shared by the observer wrappers below.
        val loading = YuluMoneyDetailsFragmentInitObserversClosure(this)
        val refundProcess = YuluMoneyDetailsFragmentInitObserversClosure2(this)
        val preSdPayment = YuluMoneyDetailsFragmentInitObserversClosure3(this)
        val error = YuluMoneyDetailsFragmentInitObserversClosure4(this)
        val nudge = YuluMoneyDetailsFragmentInitObserversClosure5(this)
        val page = YuluMoneyDetailsFragmentInitObserversClosure6(this)
        // The value is compared with true, so null counts as not loading.
        viewModel.loadingLiveData.observe(viewLifecycleOwner,
            YuluMoneyDetailsFragmentSamAndroidxLifecycleObserverClosure0 { loading(it == true) })
        // The refund status carries either the process flag or the nudge to show.
        viewModel._sdRefundStatus.observe(viewLifecycleOwner,
            YuluMoneyDetailsFragmentSamAndroidxLifecycleObserverClosure0 {
                // Values of any other type on this LiveData, including null, are ignored.
                when (it) {
                    is Boolean -> refundProcess(it)
                    is LtrNudgeAlertResponse -> nudge(it)
                }
            })
        // Null passes the nullable cast; a non-null value of another type throws
        // ClassCastException.
        viewModel.preSdPaymentDetails.observe(viewLifecycleOwner,
            YuluMoneyDetailsFragmentSamAndroidxLifecycleObserverClosure0 { preSdPayment(it as SecurityDepositDetailsResponse?) })
        // Only Throwable values reach the error handler; every other value is dropped.
        viewModel.errorLiveData.observe(viewLifecycleOwner,
            YuluMoneyDetailsFragmentSamAndroidxLifecycleObserverClosure0 { if (it is Throwable) error(it) })
        // Same nullable cast as above: null reaches the page handler as null.
        viewModel.yuluMoneyDetails.observe(viewLifecycleOwner,
            YuluMoneyDetailsFragmentSamAndroidxLifecycleObserverClosure0 { page(it as YuluMoneyPageResponse?) })
    }

    /** Asks the server for the page; the answer arrives through yuluMoneyDetails. */
    fun loadPageData(redirectAction: String?) {
        showLoader(false)
        // An absent redirect action is sent as an empty string, never as null.
        viewModel.fetchYuluMoneyDetails(locationRequest(), redirectAction ?: "")
    }

    private fun locationRequest(): LatLngRequest {
        // When no location is known yet, the fields stay unset and the request goes out with
        // LatLngRequest's default coordinates.
        val latLng = LocationHelper.getInstance().latLng
        val request = LatLngRequest()
        if (latLng != null) {
            request.latitude = latLng.latitude
            request.longitude = latLng.longitude
        }
        return request
    }

    /** Reloads the page after a deposit was paid. */
    fun refreshSecurityDeposit() {
        // Posts code 0 to the same runnable type that initViews posts with code 1; the post runs
        // after the current main-thread work.
        Handler(Looper.getMainLooper()).post(DelayedActionRunnable(this, 0))
    }

    fun showLoader(cancelable: Boolean) {
        if (loaderDialog == null) {
            loaderDialog = YuluLoaderV2Dialog(requireActivity())
        }
        loaderDialog?.showLoader()
    }

    fun hideLoader() {
        // Does nothing when showLoader has never run.
        loaderDialog?.dismissLoader()
    }

    fun showError(message: String?) {
        // Posting to the main looper lets this be called from background coroutines; the message
        // goes with code 10.
        Handler(Looper.getMainLooper()).post(DispatchRunnable(10, message, this))
    }

    fun showNoInternetMessage() {
        showError(getString(R.string.no_internet_conn))
    }

    /** The add-money button while adding money is on: the top-up screen, as the page's other screens open. */
    fun openAddMoney() {
        val intent = Intent(requireActivity(), ActionsActivity::class.java)
        intent.putExtra("OPEN_FRAG", FragmentConstants.walletMoneyFragmentName)
        startActivity(intent)
    }

    fun logEvent(eventName: String) {
        YuluConsumerApplication.getInstance().logEvent(eventName)
    }

    /** Shows how the payment that opened this page ended. */
    fun showTransactionDialog(status: String?, txnId: String?, amount: Int?, listener: TransactionDialogDismissListener?) {
        // Returns early when the fragment is detached, since childFragmentManager needs an
        // attached fragment.
        if (!isAdded) return
        val data = Bundle()
        data.putString("status", status)
        data.putString("txnId", txnId)
        // A missing amount is sent as 0.
        data.putInt("rechargeAmount", amount ?: 0)
        val dialog = TransactionStatusDialog()
        dialog.dismissListener = listener
        dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_frament_theme)
        dialog.arguments = data
        // Uses the child fragment manager, so the dialog belongs to this fragment rather than to
        // the activity.
        dialog.show(childFragmentManager, "transactionStatusDialog")
    }

    fun updateMoneyDetails(label: String?, message: String?, limit: Int?, amount: Double?) {
        binding.balanceText.text = label
        binding.descriptionText.text = message
    }

    /** Shows the nudge or alert that the refund check returned. */
    fun showLtrNudgeAlert(response: LtrNudgeAlertResponse) {
        // Runs on Main inside the fragment's lifecycleScope, so it is cancelled if the fragment is
        // destroyed before it runs.
        lifecycleScope.launch(Dispatchers.Main, block = YuluMoneyDetailsFragmentShowSDRefundNudgeClosure1x1(response, this))
    }

    /**
     * Carries out the action of a refund card or nudge: the payout link opens in the web view,
     * the refund details open their screen, Wynn opens its orders, the pre-refund check asks the
     * server, another action is requested from the server as a refund.
     */
    fun handleRefundAction(action: String?, payoutUrl: String?) {
        // The payout URL is used only by the "payout_link" branch; every other string that is not
        // listed below is sent to the server as a refund action.
        when (action) {
            // A null or empty action does nothing.
            null, "" -> return
            "payout_link" -> openPayoutLink(payoutUrl)
            "refund_detail" -> {
                val intent = Intent(requireActivity(), ActionsActivity::class.java)
                intent.putExtra("OPEN_FRAG", FragmentConstants.sdRefundDetailsFragmentName)
                startActivity(intent)
            }
            "wynn", "wynn_home" -> redirectToOrderListPage()
            // The server's check before a refund; its answer comes back as the nudge to show.
            "pre_sd_refund_check" -> viewModel.preSDRefundCheck(locationRequest())
            else -> requestSDRefund(action)
        }
    }

    /** A refund action from the page's arguments or the nudge card. */
    fun handleSdRefundAction(action: String?, payoutUrl: String?) {
        // For example, action null with url "u" opens "u" directly, while action "refund_detail"
        // with url "u" opens the details screen and ignores the URL.
        if (!payoutUrl.isNullOrEmpty() && action == null) {
            openPayoutLink(payoutUrl)
        } else {
            handleRefundAction(action, payoutUrl)
        }
    }

    /** The e-cash page's view-all: the list of that promo type (2: e-cash) from the server. */
    fun openEcashHistory(promoType: Int) {
        val intent = Intent(requireActivity(), ActionsActivity::class.java)
        intent.putExtra("OPEN_FRAG", FragmentConstants.saverAndEcashDynamicFragmentName)
        intent.putExtra("PROMO_TYPE", promoType)
        startActivity(intent)
    }

    private fun openPayoutLink(payoutUrl: String?) {
        // A null or empty URL opens nothing.
        if (payoutUrl.isNullOrEmpty()) return
        val intent = Intent(activity, NotificationActivity::class.java)
        intent.putExtra("openInWeb", true)
        intent.putExtra("showRefresh", true)
        intent.putExtra("urlToLoad", payoutUrl)
        startActivity(intent)
    }

    private fun requestSDRefund(action: String) {
        // The action string is the only field of the payload; for example, "x" becomes {action=x}.
        val payload = HashMap<String, String>()
        payload["action"] = action
        // Runs on IO inside lifecycleScope, so it is cancelled with the fragment.
        lifecycleScope.launch(Dispatchers.IO, block = YuluMoneyDetailsFragmentRequestSDRefundClosure1x2(this, payload))
    }

    private fun redirectToOrderListPage() {
        // The loader is shown before the order lookup starts on IO.
        showLoader(false)
        lifecycleScope.launch(Dispatchers.IO, block = YuluMoneyDetailsFragmentRedirectToOrderListPageClosure(this))
    }

    companion object {
        /**
         * These are the keys that newInstance writes; this class itself reads only
         * ARG_REDIRECT_ACTION, in initViews.
         */
        const val ARG_FRAGMENT_NAME = "fragmentName"
        const val ARG_REDIRECT_ACTION = "redirectAction"
        const val ARG_PAYOUT_URL = "payOutUrl"
        const val ARG_FROM_RENTAL = "fromRental"

        @JvmStatic
        fun newInstance(fragmentName: String, redirectAction: String?, payoutUrl: String?, fromRental: Boolean): YuluMoneyDetailsFragment {
            val fragment = YuluMoneyDetailsFragment()
            val args = Bundle()
            args.putString(ARG_FRAGMENT_NAME, fragmentName)
            args.putString(ARG_REDIRECT_ACTION, redirectAction)
            args.putString(ARG_PAYOUT_URL, payoutUrl)
            args.putBoolean(ARG_FROM_RENTAL, fromRental)
            fragment.arguments = args
            return fragment
        }

        /** Shows the error that came with a refund answer, or the server error without one. */
        fun showError(fragment: YuluMoneyDetailsFragment, errorData: LtrNudgeAlertResponse?) {
            // With refund error data, the server's own nudge is shown; without it, a generic
            // server-error string is shown.
            if (errorData != null) {
                fragment.showLtrNudgeAlert(errorData)
            } else {
                fragment.showError(fragment.getString(R.string.server_error))
            }
        }

        @JvmStatic
        fun selectTab(fragment: YuluMoneyDetailsFragment, index: Int) {
            // An index with no tab leaves the selection unchanged, because getTabAt returns null.
            fragment.binding.tabs.getTabAt(index)?.select()
        }

        @JvmStatic
        fun applyMessage(message: String?, fragment: YuluMoneyDetailsFragment) {
            // Skipped without notice when the fragment is detached or the message is null or
            // empty.
            if (fragment.isAdded && !message.isNullOrEmpty()) {
                Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
