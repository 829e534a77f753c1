/*
 * Wallet top-up screen built around WalletMoneyListAdapter, whose initial and current top-up and
 * total amounts drive the invoice, the coupon and the payment. loadWallet fires four independent
 * requests that are answered in any order. applyCouponClick rewrites the total_amount_footer row
 * with the discount, and the adapter observer registered in onCreate removes the coupon again.
 * startPayment checks the stored profile, then openPaymentMethod builds the payment request from
 * the adapter and the arguments and hands it to the payment helper. The checkout's answer comes
 * back through the launcher, and onPaymentResult either tells a listener or opens the wallet
 * details page.
 */
package app.talvelor.bike.ui.wallet

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.talvelor.bike.R
import app.talvelor.bike.appConstants.FragmentConstants
import app.talvelor.bike.base.BaseFragment
import app.talvelor.bike.databinding.FragmentWalletMoneyBinding
import app.talvelor.bike.interfaces.TransactionStatusListener
import app.talvelor.bike.models.payu_payment.PaymentPayURequestModel
import app.talvelor.bike.models.payu_payment.UpdatePaymentTransactionResponse
import app.talvelor.bike.models.requestObjects.BillingAccountDetailRequest
import app.talvelor.bike.models.requestObjects.LocationPayLoad
import app.talvelor.bike.models.responseobjects.RecommendedSaverPackData
import app.talvelor.bike.payment.YuluPayment
import app.talvelor.bike.retrofit.RestClient
import app.talvelor.bike.ui.adapter.WalletMoneyListAdapter
import app.talvelor.bike.ui.dashboard.ActionsActivity
import app.talvelor.bike.ui.locationService.LocationHelper
import app.talvelor.bike.ui.profileV2.fragments.ProfileFormFragment
import app.talvelor.bike.util.LocalStorage
import app.talvelor.bike.util.Validator
import androidx.activity.result.contract.ActivityResultContracts
import java.util.Locale
import app.talvelor.bike.models.AppliedCouponDetailsModel
import app.talvelor.bike.models.CouponResponse
import app.talvelor.bike.models.requestObjects.CouponAddRequest
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The wallet top-up screen: the balance, the invoice of what a top-up pays (dues, deposit, the
 * amount chosen), the recommended saver packs and the hand-off to the payment. Its views come
 * both from its view binding and from ButterKnife (`WalletMoneyFragment_ViewBinding`); its
 * lambdas are the `WalletMoneyFragment...Closure` classes and `WalletMoneyClickListener`.
 */
class WalletMoneyFragment : BaseFragment() {

    /**
     * Set in createView, so it exists only while the fragment has a view.
     */
    lateinit var binding: FragmentWalletMoneyBinding

    /**
     * Each of these views is null until bound and can stay null, which is why every use reads it
     * through ?.
     */
    @JvmField var tvAvailBalance: AppCompatTextView? = null
    @JvmField var tvActualBalnace: AppCompatTextView? = null
    @JvmField var etTopUpAmount: AppCompatEditText? = null
    @JvmField var btnAddMoney: AppCompatButton? = null
    @JvmField var tvSecurityDeposit: AppCompatTextView? = null
    @JvmField var tvTotalAmount: AppCompatTextView? = null
    @JvmField var tvWalletFirstOption: AppCompatTextView? = null
    @JvmField var tvWalletMoneySecondOption: AppCompatTextView? = null
    @JvmField var tvWalletThirdOption: AppCompatTextView? = null
    @JvmField var tvTitle: AppCompatTextView? = null
    @JvmField var relSecLayout: RelativeLayout? = null
    @JvmField var relCard: RelativeLayout? = null
    @JvmField var relWallet: RelativeLayout? = null
    @JvmField var relPriveCost: RelativeLayout? = null
    @JvmField var relEcash: RelativeLayout? = null
    @JvmField var tvEcash: AppCompatTextView? = null
    @JvmField var tvEcashAmount: AppCompatTextView? = null
    @JvmField var tvPriveEstimateCost: AppCompatTextView? = null
    @JvmField var tvCardPrice: AppCompatTextView? = null
    @JvmField var tvCardName: AppCompatTextView? = null
    @JvmField var tvWallet: AppCompatTextView? = null
    @JvmField var relTopup: RelativeLayout? = null
    @JvmField var llTopup: LinearLayout? = null
    @JvmField var rlAvailableBalance: RelativeLayout? = null
    @JvmField var tvPriveCost: AppCompatTextView? = null
    @JvmField var relCoupon: RelativeLayout? = null
    @JvmField var tvCouponDiscount: AppCompatTextView? = null
    @JvmField var etCouponCode: AppCompatEditText? = null
    @JvmField var gstCard: RelativeLayout? = null
    @JvmField var gstTitle: AppCompatTextView? = null
    @JvmField var gstPrice: AppCompatTextView? = null
    @JvmField var btnApplyCoupon: AppCompatTextView? = null
    @JvmField var iv_coupon_applied: AppCompatImageView? = null
    @JvmField var tv_coupon_message: AppCompatTextView? = null
    @JvmField var view_coupon_message: View? = null

    /** Told how the payment ended, when the screen that opened this one waits for it. */
    @JvmField var paymentListener: TransactionStatusListener? = null
    /**
     * Used only when paymentListener is null; onPaymentResult reports to the first of the two that
     * is set.
     */
    @JvmField var transactionListener: TransactionStatusListener? = null

    /**
     * Created with the fragment rather than the view, so its amounts survive a view rebuild;
     * onCreate's observer is registered on this same instance.
     */
    val adapter = WalletMoneyListAdapter()
    val walletMoneyAdapter: WalletMoneyListAdapter?
        get() = adapter

    /**
     * Built in onCreate; while it is null, openPaymentMethod does nothing.
     */
    var yuluPayment: YuluPayment? = null
    var walletBalance: Double = 0.0
    /**
     * Empty until a recommendation that carries an explore link arrives.
     */
    var knowMoreUrl: String = ""
    var isDuesPending = false
    var paymentMethod: String? = null
    /** The top-up coupon that the server applied last; the order carries it while the total has its discount off. */
    var appliedCoupon: AppliedCouponDetailsModel? = null
    var ltrNudgeShown = false
    /**
     * Set in onCreate, and true only when the index argument equals mapWithRideFragmentName.
     */
    var ltrFlowEnabled = false

    override fun getLayoutResId(): Int = R.layout.fragment_wallet_money

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = FragmentWalletMoneyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The checkout's result, as the invoice screen reads it (RazorPayResultCallback): a response
        // code of 0 (also when absent) means nothing was paid; any other is checked with the server.
        val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val data = result.data
            if (data != null && data.getIntExtra("razorpay_payment_response_code", 0) != 0) {
                // The three extras are read as strings and passed on as they are, null when an
                // extra is missing.
                yuluPayment?.apiCallToCheckPaymentStatus(
                    data.getStringExtra("razorpay_payment_id"),
                    data.getStringExtra("razorpay_order_id"),
                    data.getStringExtra("razorpay_signature")
                )
            } else {
                // No status check will follow, so this closes the progress that openPaymentMethod
                // showed.
                dismissProgress()
            }
        }
        // Built here because it needs the launcher, which is registered in the line above, before
        // the fragment starts.
        yuluPayment = YuluPayment(
            requireActivity(),
            launcher,
            WalletMoneyFragmentInitClosure2(this),
            WalletMoneyFragmentInitClosure3(this)
        )
        ltrFlowEnabled = arguments?.getString("index") == FragmentConstants.mapWithRideFragmentName
        // a new amount (typed or a chip) puts the total back without the discount: the coupon's line and message go too
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
                // For example, with initialTotalAmount 500, initialTopupAmount 100 and topupAmount
                // 100, the undiscounted total is 500. A total of 450 keeps the coupon, while a
                // total of 500 or more means the discount is gone and the coupon is dropped. With
                // no coupon, nothing happens.
                if (appliedCoupon == null || adapter.getTotalAmount() < adapter.initialTotalAmount + adapter.topupAmount - adapter.initialTopupAmount) return
                appliedCoupon = null
                tvCouponDiscount?.text = ""
                showCouponMessage(null, false)
            }
        })
    }

    override fun initViews(rootView: View) {
        binding.transactionsRecycler.layoutManager = LinearLayoutManager(requireContext())
        binding.transactionsRecycler.adapter = adapter
        // The second argument picks which action the shared listener runs; onAddButtonClick uses 6
        // as well.
        binding.viewAllPacks.setOnClickListener(WalletMoneyClickListener(this, 0))
        binding.customAmount.setOnClickListener(WalletMoneyClickListener(this, 1))
        binding.knowMore.setOnClickListener(WalletMoneyClickListener(this, 2))
        binding.payNow.setOnClickListener(WalletMoneyClickListener(this, 6))
        binding.root.setOnClickListener(WalletMoneyClickListener(this, 7))
        // Each new view reloads the wallet.
        loadWallet()
    }

    /** Asks the server for the balance, the top-up invoice, the packs and pending payments. */
    fun loadWallet() {
        // Progress is shown once before all four calls, and none of them dismisses it within this
        // method.
        showProgress(false)
        val api = RestClient.getInstance().api
        // latLng can be null, in which case the saver-pack request goes out without coordinates.
        val latLng = LocationHelper.getInstance().latLng
        val request = BillingAccountDetailRequest()
        api.getBillingAccountDetails(request).enqueue(WalletMoneyFragmentGetBillingAccountDetailsClosure(this))
        val location = LocationPayLoad()
        if (latLng != null) {
            location.setLatitude(latLng.latitude)
            location.setLongitude(latLng.longitude)
        }
        api.getSaverPackRecommendation(location).enqueue(WalletMoneyFragmentGetRecommendedSaverPacksClosure(this))
        api.getDenomination().enqueue(WalletMoneyFragmentGetWalletMoneyDetailsClosure(this))
        // The device's language code (for example "en") is sent with the request.
        api.getPendingTxn(Locale.getDefault().language).enqueue(WalletMoneyFragmentCheckForPendingTxnClosure(this))
    }

    fun showRecommendedSaverPacks(data: RecommendedSaverPackData) {
        // Only an explicit true shows the packs; null hides them.
        if (data.show_recommendation == true) {
            binding.recommendedPacksLayout.visibility = View.VISIBLE
            binding.recommendedPacksTitle.text = data.title
            binding.recommendedPacksDescription.text = data.description
            // A null link is stored as an empty string.
            knowMoreUrl = data.explore_cta ?: ""
        } else {
            binding.recommendedPacksLayout.visibility = View.GONE
        }
    }

    fun showErrorState() {
        binding.errorLayout.visibility = View.VISIBLE
        // The error state hides the list, while showEmptyState leaves the list visible.
        binding.transactionsRecycler.visibility = View.GONE
    }

    fun showEmptyState() {
        binding.errorLayout.visibility = View.VISIBLE
    }

    /** Adds a fixed amount to the top-up and shows the new total. */
    fun addTopUpAmount(amount: Int) {
        // The amount is added, not replaced: with a top-up of 100, the 150 chip makes it 250, and
        // a second tap makes it 400.
        adapter.topupAmount = adapter.topupAmount + amount
        adapter.notifyDataSetChanged()
    }

    fun showCustomAmountDialog() {
        etTopUpAmount?.requestFocus()
    }

    fun onAddButtonClick() {
        // Runs the same action as the pay-now button (case 6), passing the fragment's root view.
        WalletMoneyClickListener(this, 6).onClick(requireView())
    }

    fun onFirstOptionClick() {
        // Each chip adds a fixed amount: 100, 150 or 200.
        addTopUpAmount(100)
    }

    fun onSecondOptionClick() {
        addTopUpAmount(150)
    }

    fun onThirdOptionClick() {
        addTopUpAmount(200)
    }

    /** Applies the typed coupon to the top-up: its discount comes off the total, or the server's message shows. */
    fun applyCouponClick() {
        // The keyboard is hidden before anything else, even for empty input.
        hideKeyboard(requireView().windowToken)
        val code = etCouponCode?.text?.toString()?.trim()
        // Blank input shows a toast and sends no request.
        if (code.isNullOrEmpty()) {
            showToast(getString(R.string.please_enter_coupon))
            return
        }
        val request = CouponAddRequest()
        // Locale.ROOT makes the upper-casing independent of the device language, so "save10" is
        // always sent as "SAVE10".
        request.setCoupon_code(code.uppercase(Locale.ROOT))
        RestClient.getInstance().api.addCouponOnServer(request).enqueue(object : Callback<CouponResponse> {
            override fun onResponse(call: Call<CouponResponse>, response: Response<CouponResponse>) {
                // Answers that arrive after the fragment was removed are ignored.
                if (!isAdded) return
                val coupon = response.body()?.coupon
                // A discount that is missing or not a number leads to the failure branch.
                val discount = coupon?.discountedPrice?.toDoubleOrNull()
                if (response.isSuccessful && coupon != null && discount != null) {
                    for (i in 0 until adapter.itemCount) {
                        val item = adapter.currentList[i]
                        if (item.type == "total_amount_footer") {
                            // The total is computed from the initial amounts, so applying a coupon
                            // twice does not subtract twice: 500 + 200 - 100 - 50 = 550 for a
                            // top-up of 200 and a discount of 50.
                            item.value = adapter.initialTotalAmount + adapter.topupAmount - adapter.initialTopupAmount - discount
                            adapter.notifyItemChanged(i)
                        }
                    }
                    // toInt truncates, so a discount of 49.99 is stored as 49 in that field.
                    appliedCoupon = AppliedCouponDetailsModel(true, discount, discount.toInt(), 0, coupon.id, coupon.type)
                    // For example, a discount of 50 is shown as "-₹50.00".
                    tvCouponDiscount?.text = String.format(Locale.getDefault(), "-₹%.2f", discount)
                    showCouponMessage(response.body()?.message, true)
                } else {
                    // The body's message is used first; otherwise the error body is parsed as an
                    // Error JSON to get its message.
                    val message = response.body()?.message ?: response.errorBody()?.string()?.let {
                        Gson().fromJson(it, app.talvelor.bike.models.Error::class.java)?.message
                    }
                    showCouponMessage(message ?: getString(R.string.server_error), false)
                }
            }

            override fun onFailure(call: Call<CouponResponse>, t: Throwable) {
                // A network failure shows the generic server error, but only while the fragment is
                // still added.
                if (isAdded) showCouponMessage(getString(R.string.server_error), false)
            }
        })
    }

    private fun showCouponMessage(message: String?, applied: Boolean) {
        // The tick shows only for an applied coupon, while the message is shown in both cases.
        iv_coupon_applied?.visibility = if (applied) View.VISIBLE else View.GONE
        view_coupon_message?.visibility = View.VISIBLE
        tv_coupon_message?.visibility = View.VISIBLE
        tv_coupon_message?.text = message
    }

    fun onOutsideLayoutTouch() {
        hideKeyboard(requireView().windowToken)
    }

    /** Asks for the rider's profile first when a payment needs it (no name or no valid email), then pays. */
    fun startPayment() {
        val callback = WalletMoneyFragmentShowPaymentOptionDialogClosure(this)
        val user = LocalStorage.getInstance(requireContext()).user
        // With a non-blank name and a valid email, the payment goes ahead at once and no form is
        // shown.
        if (!user?.userFullName.isNullOrBlank() && Validator.isValidEmail(user?.email)) {
            callback.onSuccess()
            return
        }
        // The form receives the same payment callback, wrapped in the profile-form closure.
        val sheet = ProfileFormFragment(false, WalletMoneyFragmentShowProfileFormProfileFormFragmentClosure(callback))
        sheet.isCancelable = true
        sheet.show(childFragmentManager, ProfileFormFragment::class.java.name)
    }

    fun confirmPayment() {
        // With no method chosen, the default gateway name is used.
        openPaymentMethod(paymentMethod ?: "razorpay")
    }

    /** Hands the top-up to the gateway named. */
    fun openPaymentMethod(method: String) {
        // Without the payment helper, nothing happens and no progress is shown.
        val payment = yuluPayment ?: return
        showProgress(false)
        // the deposit that the invoice shows: its rows besides the top-up
        val deposit = adapter.initialTotalAmount - adapter.initialTopupAmount
        val request = PaymentPayURequestModel(
            amount = adapter.getTotalAmount(),
            asset_request_id = 0,
            booking_id = null,
            isSecurityDeposit = deposit > 0,
            paymentGatewayType = method,
            promo_plan_id = 0,
            sd_bike_category = arguments?.getInt("BIKE_TYPE") ?: 0,
            securityDepositAmount = if (deposit > 0) deposit else arguments?.getDouble("SECURITY_DEP") ?: 0.0,
            sale_order_id = arguments?.getInt("PRIVE_ORDER_ID"),
            // a new amount drops the coupon (the adapter's observer in onCreate), so the order carries only one still applied
            coupon_data = appliedCoupon
        )
        payment.redirectToPaymentSDK(request)
    }

    /** Ends the payment: the waiting screen is told, or the wallet page shows the result. */
    fun onPaymentResult(transaction: UpdatePaymentTransactionResponse?, request: PaymentPayURequestModel?) {
        dismissProgress()
        // A null transaction is reported as "failure" with an empty transaction id and, if the
        // request is also null, an amount of 0.0.
        val status = transaction?.transaction_status ?: "failure"
        val transactionId = transaction?.transactionId ?: ""
        val amount = request?.amount ?: 0.0
        // paymentListener takes priority over transactionListener; when either is set, the wallet
        // page is not opened.
        val listener = paymentListener ?: transactionListener
        if (listener != null) {
            listener.onTransactionStatus(status, transactionId, amount, null)
            return
        }
        val intent = Intent(requireActivity(), ActionsActivity::class.java)
        intent.putExtra("OPEN_FRAG", FragmentConstants.yuluMoneyDetailsFragmentName)
        intent.putExtra("showTxnDialog", true)
        intent.putExtra("status", status)
        intent.putExtra("txnId", transactionId)
        startActivity(intent)
        // The wallet is reloaded after the details page opens, so the balance includes the
        // payment.
        loadWallet()
    }
}
