/*
 * Loads and shows the invoice for a purchase, lets the rider add or remove a coupon and use the
 * wallet, then starts the payment. The arguments read in onCreate set the plan, order, page and
 * payment type. buildInvoiceRequest combines these with the coupon and wallet choice, and
 * updateInvoiceSummary sends the request off the main thread. Server work runs in separately
 * launched blocks on lifecycleScope, and the results come back through InvoiceDetailsObserver and
 * those blocks, which write the public fields here. startPayment builds a PaymentPayURequestModel,
 * keeps it in pendingPayment and hands it to YuluPayment; the gateway's outcome returns through
 * the callback given in onCreate or through RazorPayResultCallback.
 */
package app.talvelor.bike.ui.invoiceDetails

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.talvelor.bike.R
import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.base.KotlinBaseFragmentBindingViewModel
import app.talvelor.bike.databinding.FragmentInvoiceDetailsBinding
import app.talvelor.bike.interfaces.Listener
import app.talvelor.bike.interfaces.TransactionDialogDismissListener
import app.talvelor.bike.interfaces.TransactionStatusListener
import app.talvelor.bike.models.AppliedCouponDetailsModel
import app.talvelor.bike.models.event.EventBody
import app.talvelor.bike.models.ltrPlans.PlanDurationX
import app.talvelor.bike.models.payu_payment.PaymentPayURequestModel
import app.talvelor.bike.models.payu_payment.UpdatePaymentTransactionResponse
import app.talvelor.bike.models.requestObjects.SaverPackInvoiceDetailsRequest
import app.talvelor.bike.models.pastRide.Invoice
import app.talvelor.bike.models.responseobjects.InvoiceDetails
import app.talvelor.bike.payment.YuluPayment
import app.talvelor.bike.ui.dashboard.ActionsActivity
import app.talvelor.bike.ui.invoiceDetails.viewmodels.SaverPackInvoiceDetailsViewModel
import app.talvelor.bike.ui.locationService.LocationHelper
import app.talvelor.bike.ui.nps.NpsViewModel
import app.talvelor.bike.models.nps.NpsDataRequest
import app.talvelor.bike.models.nps.NpsDataResponse
import app.talvelor.bike.ui.profileV2.fragments.ProfileFormFragment
import app.talvelor.bike.ui.ridehistory.adapters.InvoiceDetailsAdapter
import app.talvelor.bike.ui.rewardPoints.models.LoyaltyPointsSaverPackRequestPayment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonObject

/**
 * The invoice shown before a payment: what is bought (saver pack, deposit, LTR plan, Wynn order),
 * the wallet balance to use, coupons, and the hand-off to the payment. Its lambdas are the
 * `InvoiceDetailsFragment...Closure` classes beside it.
 */
class InvoiceDetailsFragment :
    KotlinBaseFragmentBindingViewModel<SaverPackInvoiceDetailsViewModel, FragmentInvoiceDetailsBinding>(SaverPackInvoiceDetailsViewModel::class.java) {

    /**
     * Assigned in setBinding from the inflater that getBindingInflater supplies.
     */
    lateinit var binding: FragmentInvoiceDetailsBinding

    @JvmField var yuluPayment: YuluPayment? = null
    @JvmField var transactionStatusListener: TransactionStatusListener? = null
    @JvmField var transactionDialogDismissListener: TransactionDialogDismissListener? = null
    @JvmField var listener: Listener? = null
    @JvmField var dialog: AlertDialog? = null

    /**
     * Until this is set, calculateTotal returns null and startPayment and autoApplyCoupon do
     * nothing.
     */
    var invoiceDetails: InvoiceDetails? = null
    var invoiceDetailsList: ArrayList<Invoice?>? = null
    var invoiceDetailsAdapter: InvoiceDetailsAdapter? = null
    /**
     * The last invoice request sent; rebuilt in initViews and again in showDialog when a coupon is
     * removed.
     */
    var invoiceRequest: SaverPackInvoiceDetailsRequest = SaverPackInvoiceDetailsRequest()
    var appliedCouponDetails: AppliedCouponDetailsModel? = null
    /** The coupon applied, as the wallet's payment reads it (the same as appliedCouponDetails). */
    val appliedCouponDetailsModel: AppliedCouponDetailsModel? get() = appliedCouponDetails
    var loyaltyPointsSaverPackRequestPayment: LoyaltyPointsSaverPackRequestPayment? = null
    /**
     * Set in startPayment before the gateway SDK is called, so it holds the request even if that
     * call fails.
     */
    var pendingPayment: PaymentPayURequestModel? = null
    var profileFormSheet: ProfileFormFragment? = null
    var npsViewModel: NpsViewModel? = null
    var npsData: NpsDataResponse? = null
    var npsRating: Int = 0
    var planDuration: PlanDurationX? = null
    var inputMethodManager: InputMethodManager? = null

    /**
     * useWallet decides both the request's use_wallet and whether calculateTotal takes off the
     * wallet amount.
     */
    var useWallet = false
    var couponApplied = false
    var showCompanyField = false
    var isLtrPlan = false
    var isExtension = false
    var isLtrExtension = false
    var walletAmount: Double? = null
    var discountAmount: Double? = null
    var totalAmount: Double? = null
    var payableAmount: Double? = null
    var selectedAmount: Double? = null
    /**
     * From the secDepAmount argument, 0.0 when absent; forwarded to the wallet page in
     * openTransactionResult.
     */
    var secDepAmount: Double = 0.0
    var sdAmountToPay: Double = 0.0
    var promoPlanId: Int? = null
    var saleOrderId: Int? = null
    var bookingId: Int? = null
    var assetRequestId: Int? = null
    var pageId: Int? = null
    var billingTypeId: Int? = null
    var paymentType: String? = null
    var paymentMethodType: String? = null
    var dialogTitle: String? = null

    val hostContext: Context
        get() = requireContext()

    private var razorPayLauncher: ActivityResultLauncher<Intent>? = null

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> ViewBinding =
        FragmentInvoiceDetailsBinding::inflate

    override fun setBinding(binding: ViewBinding) {
        this.binding = binding as FragmentInvoiceDetailsBinding
    }

    fun getViewModel(): ViewModel? = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate because result launchers must be registered before the fragment
        // is started; the unchecked cast adapts RazorPayResultCallback to the ActivityResult
        // callback type.
        @Suppress("UNCHECKED_CAST")
        razorPayLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            RazorPayResultCallback(this) as ActivityResultCallback<ActivityResult>
        )
        // Both outcomes go to the same redirect block on the main thread; success also passes the
        // local request model, failure passes null in its place.
        yuluPayment = YuluPayment(requireActivity(), razorPayLauncher!!, { response ->
            when (response) {
                is YuluPayment.PaymentResponse.Success -> lifecycleScope.launch(
                    Dispatchers.Main,
                    block = InvoiceDetailsFragmentRedirectOnPaymentClosure(
                        this, response.updatePaymentTransaction, response.paymentPayURequestModelLocal
                    )
                )
                is YuluPayment.PaymentResponse.Failed -> lifecycleScope.launch(
                    Dispatchers.Main,
                    block = InvoiceDetailsFragmentRedirectOnPaymentClosure(this, response.updatePaymentTransaction, null)
                )
            }
        }, null)
        // Created directly rather than through a ViewModelProvider, so it is not kept across
        // configuration changes.
        npsViewModel = NpsViewModel()
        val args = arguments
        if (args != null) {
            // containsKey keeps an absent id as null, whereas getInt alone would give 0, so "no
            // plan" and plan id 0 stay apart.
            promoPlanId = if (args.containsKey("promo_plan_id")) args.getInt("promo_plan_id") else null
            saleOrderId = if (args.containsKey("PRIVE_ORDER_ID")) args.getInt("PRIVE_ORDER_ID") else null
            paymentType = args.getString("PAYMENT_TYPE")
            // getDouble gives 0.0 and getBoolean gives false when a key is absent.
            secDepAmount = args.getDouble("secDepAmount")
            pageId = if (args.containsKey("PAGE_ID")) args.getInt("PAGE_ID") else null
            billingTypeId = if (args.containsKey("BILLING_TYPE_ID")) args.getInt("BILLING_TYPE_ID") else null
            isLtrPlan = args.getBoolean("IS_LTR_PLAN")
            isExtension = args.getBoolean("IS_EXTENSION")
            isLtrExtension = args.getBoolean("IS_LTR_EXTENSION")
            showCompanyField = args.getBoolean("SHOW_COMPANY_FIELD")
        }
    }

    override fun initViews() {
        inputMethodManager = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        binding.invoiceRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        // Dispatchers.Main posts the block instead of running it in place, so the request built on
        // the next line uses the wallet fields as they are before that block runs.
        lifecycleScope.launch(Dispatchers.Main, block = InvoiceDetailsFragmentCheckBoxForWalletPaymentClosure(this))
        invoiceRequest = buildInvoiceRequest("", useWallet, walletAmount, payableAmount)
        // Passes false for reloadInvoicePage; showDialog passes true.
        updateInvoiceSummary(this, invoiceRequest, false)
    }

    override fun setClickListeners() {
        binding.applyButton.setOnClickListener(InvoiceDetailsFragmentSetClickListenersClosure2(this))
        binding.couponAppliedView.setOnClickListener(InvoiceDetailsFragmentSetClickListenersClosure3(this))
        binding.couponInput.addTextChangedListener(InvoiceDetailsFragmentSetClickListenersInlinedAddTextChangedListenerDefaultClosure(this))
        binding.payButton.setOnClickListener {
            // Wynn orders take their own path on IO, except baas_extension_payment, which pays
            // like any other type; missing arguments count as not Wynn.
            if (arguments?.getBoolean("IS_FOR_WYNN") == true && paymentType != "baas_extension_payment") {
                lifecycleScope.launch(Dispatchers.IO, block = InvoiceDetailsFragmentSetClickListenersClosure4x2(this))
            } else {
                // A null payment type is sent as an empty string.
                proceedWithPayment(paymentType ?: "")
            }
        }
    }

    override fun initObservers() {
        val vm = viewModel
        // One observer class serves all three LiveData, told apart by the index given.
        vm.couponApplying.observe(viewLifecycleOwner, InvoiceDetailsObserver(this, 0))
        vm.loading.observe(viewLifecycleOwner, InvoiceDetailsObserver(this, 1))
        vm.checkoutCouponError.observe(viewLifecycleOwner, InvoiceDetailsObserver(this, 2))
    }

    /** Builds the request for the invoice with the coupon typed and whether the wallet pays. */
    fun buildInvoiceRequest(couponName: String, useWallet: Boolean, walletAmount: Double?, payableAmount: Double?): SaverPackInvoiceDetailsRequest {
        val request = SaverPackInvoiceDetailsRequest()
        request.use_wallet = useWallet
        request.promo_plan_id = promoPlanId
        request.booking_id = bookingId
        // The order id is sent as a string, or null when there is none.
        request.sale_order_id = saleOrderId?.toString()
        request.asset_request_id = assetRequestId
        request.loyaltyPointsSaverPackRequestPayment = loyaltyPointsSaverPackRequestPayment
        // Without a location fix, the request keeps its default coordinates.
        val latLng = LocationHelper.getInstance().latLng
        if (latLng != null) {
            request.latitude = latLng.latitude
            request.longitude = latLng.longitude
        }
        // getLong already gives 0 for a missing key; the elvis only covers missing arguments.
        request.amountAdded = arguments?.getLong("AMOUNT_ADDED") ?: 0
        // An empty coupon name is stored as null, so the request carries no coupon name.
        request.couponName = couponName.ifEmpty { null }
        request.couponData = appliedCouponDetails
        request.paymentType = paymentType
        return request
    }

    /** The amount to pay: the invoice's, less the coupon's discount and the wallet's share. */
    fun calculateTotal(couponName: String, walletAmount: Double?, coupon: AppliedCouponDetailsModel?, discountAmount: Double?): Double? {
        // Returns null when no invoice has loaded yet, rather than a total.
        val amount = invoiceDetails?.amount ?: return null
        var total = amount
        // The coupon's discount counts only when the coupon is marked applied and a name was
        // given: amount 500, coupon 50, discountAmount 20 and wallet 100 in use give 330.
        if (coupon != null && coupon.isApplied && couponName.isNotEmpty()) {
            total -= (coupon.couponDiscountAmount ?: 0).toDouble()
        }
        if (discountAmount != null) total -= discountAmount
        if (useWallet && walletAmount != null) total -= walletAmount
        // Clamped at zero: amount 100 with 150 of wallet gives 0.0, not -50.
        return if (total < 0) 0.0 else total
    }

    fun updatePayableAmount(amount: Double?) {
        payableAmount = amount
        // the coupon's answer calls this off the main thread: the button's text is set on it
        val text = if (amount != null) getString(R.string.pay_amount, "₹%.2f".format(amount)) else getString(R.string.pay)
        // The button text and the footer update are queued together to the button's thread.
        binding.payButton.post {
            binding.payButton.text = text
            // the invoice's "Total" row (its footer) is what is paid, the coupon off, as the top-up's total row
            invoiceDetailsList?.forEachIndexed { i, row ->
                if (amount != null && row?.type == "footer") {
                    // For example, 330.0 shows as ₹330.00; only rows typed footer change, each
                    // notified by its position, and a null amount leaves them as they are.
                    row.value = "₹%.2f".format(amount)
                    invoiceDetailsAdapter?.notifyItemChanged(i)
                }
            }
        }
    }

    /** Checks with the server that this payment may be made, then pays. */
    fun proceedWithPayment(type: String) {
        // The check and the payment run on IO inside the launched block; this call returns at
        // once.
        lifecycleScope.launch(Dispatchers.IO, block = InvoiceDetailsFragmentCanUserPayClosure(type, this))
    }

    /** Hands the invoice to the payment gateway chosen by the server. */
    fun startPayment(method: String) {
        // Nothing is paid without a loaded invoice.
        val details = invoiceDetails ?: return
        lifecycleScope.launch(Dispatchers.Main, block = InvoiceDetailsFragmentStartThePaymentClosure2(this))
        // The amount falls back from selectedAmount to totalAmount to the invoice amount. Missing
        // asset request and plan ids are sent as 0, booking and sale order ids stay null, and
        // paymentMethodType is preferred over paymentType.
        val request = PaymentPayURequestModel(
            amount = selectedAmount ?: totalAmount ?: details.amount,
            asset_request_id = assetRequestId ?: 0,
            booking_id = bookingId,
            isSecurityDeposit = details.isSecurityDeposit,
            paymentGatewayType = method,
            promo_plan_id = promoPlanId ?: 0,
            sd_bike_category = details.sdBikeCategory,
            securityDepositAmount = sdAmountToPay,
            sale_order_id = saleOrderId,
            payment_type = paymentMethodType ?: paymentType,
            coupon_data = appliedCouponDetails,
            loyalty_points_data = loyaltyPointsSaverPackRequestPayment,
            can_apply_expirable_ecash = details.canApplyExpirableEcash
        )
        pendingPayment = request
        // runCatching turns a missing yuluPayment, or an exception from the SDK call, into a
        // failed Result that the block receives instead of a crash; success gives Result true.
        InvoiceDetailsFragmentStartThePaymentClosure3(this)(runCatching {
            val payment = yuluPayment ?: throw IllegalStateException("no payment")
            payment.redirectToPaymentSDK(request)
            true
        })
    }

    /** A Wynn order: full payment pays at once, a split asks for the amount first. */
    fun startPayment(type: String, orderId: Int, paymentOptionId: String) {
        // The order id is passed on as a string.
        lifecycleScope.launch(
            Dispatchers.IO,
            block = InvoiceDetailsFragmentCheckForWynnPaymentClosure(type, this, orderId.toString(), paymentOptionId)
        )
    }

    /** Applies the coupon that the invoice offers without the rider typing it. */
    fun autoApplyCoupon() {
        val details = invoiceDetails ?: return
        // The flag is set before launching, so repeated calls while the first is running apply the
        // coupon only once; showDialog clears it again.
        if (couponApplied) return
        couponApplied = true
        val request = app.talvelor.bike.models.CouponOnCheckoutRequest()
        // The booking id is used when there is one; otherwise the invoice's sale order id is.
        request.orderId = bookingId ?: details.saleOrderId
        lifecycleScope.launch(Dispatchers.IO, block = InvoiceDetailsFragmentApplyCouponClosure(this, request))
    }

    fun triggerForNps(request: NpsDataRequest) {
        lifecycleScope.launch(Dispatchers.IO, block = InvoiceDetailsFragmentTriggerForNpsClosure(this, request))
    }

    fun sendTransactionStatus(status: String, transactionId: String, amount: Double, rechargeAmount: Int?) {
        // The listener is optional; going back happens only when the host is ActionsActivity.
        transactionStatusListener?.onTransactionStatus(status, transactionId, amount, rechargeAmount)
        if (activity is ActionsActivity) {
            (activity as ActionsActivity).navigateBack()
        }
    }

    /** Opens the wallet page with the transaction's result shown over it. */
    fun openTransactionResult(status: String, transactionId: String) {
        val intent = Intent(requireActivity(), ActionsActivity::class.java)
        // rechargeAmount below is the invoice amount truncated to an Int, so 249.99 becomes 249,
        // and 0 without an invoice.
        intent.putExtra("OPEN_FRAG", app.talvelor.bike.appConstants.FragmentConstants.yuluMoneyDetailsFragmentName)
        intent.putExtra("showTxnDialog", true)
        intent.putExtra("status", status)
        intent.putExtra("txnId", transactionId)
        intent.putExtra("secDepAmount", secDepAmount)
        intent.putExtra("rechargeAmount", invoiceDetails?.amount?.toInt() ?: 0)
        startActivity(intent)
        // Finishing the host means back from the wallet page does not return to this invoice.
        activity?.finish()
    }

    fun createDialog(message: String, title: String?, positive: String?, negative: String?): AlertDialog {
        val builder = AlertDialog.Builder(requireContext()).setMessage(message).setTitle(title)
        // A null label leaves that button out; both buttons have no listener, so a tap only closes
        // the dialog.
        if (positive != null) builder.setPositiveButton(positive, null)
        if (negative != null) builder.setNegativeButton(negative, null)
        return builder.create()
    }

    /** Shows the dialog briefly while the coupon is taken off, and reloads the invoice. */
    fun showDialog(dialog: AlertDialog?) {
        dialog?.show()
        // The coupon is cleared before the request is rebuilt, so the reloaded invoice is asked
        // for without it.
        appliedCouponDetails = null
        couponApplied = false
        viewModel.autoApplyDisabled = true
        invoiceRequest = buildInvoiceRequest("", useWallet, walletAmount, payableAmount)
        updateInvoiceSummary(this, invoiceRequest, true)
        // The dismiss runs 1000 ms later on the main looper and holds this fragment until then.
        Handler(Looper.getMainLooper()).postDelayed(DismissDialogRunnable(this), 1000L)
    }

    fun showProgressDialog(cancelable: Boolean) {
        binding.progressView.visibility = android.view.View.VISIBLE
    }

    fun hideProgressDialog() {
        binding.progressView.visibility = android.view.View.GONE
    }

    fun showMessage(message: String, long: Boolean) {
        Toast.makeText(requireContext(), message, if (long) Toast.LENGTH_LONG else Toast.LENGTH_SHORT).show()
    }

    fun showError(message: String) {
        showMessage(message, false)
    }

    fun trackEvent(eventName: String, body: JsonObject) {
        YuluConsumerApplication.getInstance().logEventJson(eventName, body)
    }

    fun logPlainEvent(eventName: String) {
        YuluConsumerApplication.getInstance().logEvent(eventName)
    }

    fun logEventWithBody(eventName: String, body: EventBody?) {
        YuluConsumerApplication.getInstance().logEventWithBody(eventName, body)
    }

    companion object {
        const val DEFAULT_FLAG = 0

        /** Asks the server for the invoice again with the request given. */
        fun updateInvoiceSummary(fragment: InvoiceDetailsFragment, request: SaverPackInvoiceDetailsRequest, reloadInvoicePage: Boolean) {
            // Launched on the fragment's lifecycleScope, so the request is cancelled when the
            // fragment is destroyed.
            fragment.lifecycleScope.launch(
                Dispatchers.IO,
                block = InvoiceDetailsFragmentUpdateInvoiceDetailsClosure(fragment, request, reloadInvoicePage)
            )
        }

        fun buildEventBody(
            fragment: InvoiceDetailsFragment,
            transaction: UpdatePaymentTransactionResponse?,
            request: PaymentPayURequestModel?
        ): EventBody {
            val body = EventBody()
            // A null request or transaction leaves that field null; the source screen comes from
            // the fragment's arguments.
            body.setPayment_gateway_type(request?.paymentGatewayType)
            body.setSourceScreen(fragment.arguments?.getString("source_screen"))
            body.setSourcetype(transaction?.transaction_status)
            return body
        }
    }
}
