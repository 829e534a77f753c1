/*
 * Runs a PayU Checkout Pro payment: it builds the request model, starts the payment on an IO
 * coroutine through closure classes, then configures the checkout and opens it on the main thread.
 * PayUPayment is its own CoroutineScope, and the closure classes receive this instance so they can
 * read the request model, transaction id and callbacks stored here. Results go to callers either
 * as a PayUPaymentResponse through the Kotlin callback or through a PayUPaymentResponseJava
 * listener. Server calls are wrapped in callbackFlows that emit one value and then close.
 */
package app.talvelor.bike.payment

import android.app.Activity
import android.util.Log

import androidx.fragment.app.FragmentActivity

import app.talvelor.bike.R
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.baseFactory.apiRequest
import app.talvelor.bike.models.AppliedCouponDetailsModel
import app.talvelor.bike.models.PayuCheckSumResponse
import app.talvelor.bike.models.payu_payment.GenerateHashRequest
import app.talvelor.bike.models.payu_payment.PayUHashResponse
import app.talvelor.bike.models.payu_payment.PaymentPayURequestModel
import app.talvelor.bike.models.payu_payment.UpdatePaymentTransactionRequest
import app.talvelor.bike.models.payu_payment.UpdatePaymentTransactionResponse
import app.talvelor.bike.ui.rewardPoints.models.LoyaltyPointsSaverPackRequestPayment

import com.google.gson.Gson
import com.payu.base.models.PayUPaymentParams
import com.payu.base.models.PaymentType
import com.payu.checkoutpro.models.PayUCheckoutProConfig

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch

import timber.log.Timber

class PayUPayment(
    activity: FragmentActivity,
    val callback: ((PayUPaymentResponse) -> Unit)?,
) : CoroutineScope {

    val activity: Activity = activity

    /**
     * When false, startPayuPayment asks PayU for production mode, since setIsProduction receives
     * the negation of this flag.
     */
    var devEnabled = false
    /**
     * When this is non-null and non-empty, it replaces the default list of payment types that
     * startPayuPayment enforces.
     */
    internal var enforcedPaymentTypes: ArrayList<String>? = null
    /**
     * Both start methods set this before launching their coroutine, so the closures run with the
     * model passed to that call.
     */
    internal var requestModel: PaymentPayURequestModel? = null
    internal var appliedCouponDetails: AppliedCouponDetailsModel? = null

    /**
     * When set, failure results reach this listener as well as the Kotlin callback.
     */
    internal var javaCallback: PayUPaymentResponseJava? = null
    /**
     * Without an explicit dispatcher, launch runs on Main; every coroutine is a child of job.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job
    /**
     * Taken from the checksum response in startPayuPayment; it stays null when that response is
     * null.
     */
    var txnId: String? = null
    private val job = Job()

    internal val gson = Gson()

    internal val payUCallBack = PayUPaymentPayUCallBackClosure(this)

    sealed interface PayUPaymentResponse {
        data class Success(
            val updatePaymentTransaction: UpdatePaymentTransactionResponse,
            val paymentPayURequestModelLocal: PaymentPayURequestModel?
        ) : PayUPaymentResponse

        data class Failed(val updatePaymentTransaction: UpdatePaymentTransactionResponse?) :
            PayUPaymentResponse
    }

    interface PayUPaymentResponseJava {
        fun onFailure(response: UpdatePaymentTransactionResponse?)
        fun onSuccess(response: UpdatePaymentTransactionResponse?)
    }

    companion object {

        /**
         * Each name becomes a one-entry map under "payment_type". An unknown name maps to an empty
         * string rather than being dropped, so the output has as many entries as the input, e.g.
         * ["UPI","XYZ"] gives [{payment_type=UPI}, {payment_type=}].
         */
        fun toPaymentTypeMaps(list: ArrayList<String>) : ArrayList< HashMap<String, String>>{
            val finalList = arrayListOf<HashMap<String, String>>()
            list.forEach {
                val x =hashMapOf<String, String>()
                val k = when(it){
                    PaymentType.NB.name -> PaymentType.NB.name
                    PaymentType.UPI.name -> PaymentType.UPI.name
                    PaymentType.CARD.name -> PaymentType.CARD.name
                    PaymentType.WALLET.name -> PaymentType.WALLET.name
                    PaymentType.EMI.name -> PaymentType.EMI.name
                    PaymentType.L1_OPTION.name -> PaymentType.L1_OPTION.name
                    PaymentType.SODEXO.name -> PaymentType.SODEXO.name
                    "BNPL" -> "BNPL" // BNPL is no PaymentType of the served checkout-pro-base 1.7.0
                    else -> ""
                }
                x["payment_type"] = k
                finalList.add(x)
            }
            return finalList
        }
    }

    fun buildRequestModel(
        amountInRupees: Double,
        extraRides: Int,
        walletId: String?,
        transactionType: Int,
        isTopUp: Boolean = true,
        wallet_recharge_amount: Double,
        topupType: Int,
        payment_id: Int,
        payment_level: Int,
        couponDetails: AppliedCouponDetailsModel?,
        rewardDetails: LoyaltyPointsSaverPackRequestPayment?,
        isZeroOrderPrint: Boolean,
    ): PaymentPayURequestModel{
        // The coupon is also kept on the instance, so it outlives this call.
        appliedCouponDetails = couponDetails
        // Only amount is multiplied by 100, e.g. 149.5 rupees becomes 14950.0 paisa;
        // wallet_recharge_amount is passed through unchanged.
        return PaymentPayURequestModel(
        amount = amountInRupees * 100, // store in paisa
        extra_rides = extraRides,
        wallet_id = walletId,
        transaction_type = transactionType,
        payment_id = payment_id,
        payment_level = payment_level,
        topupType = topupType,
        topup = isTopUp,
        wallet_recharge_amount = wallet_recharge_amount,
        couponDetails = appliedCouponDetails,
        rewardDetails = rewardDetails,
        isZeroOrder = isZeroOrderPrint
    )
    }

    /**
     * The model is stored before the IO coroutine starts, so the closure and later steps see the
     * same request.
     */
    fun startPayUPayment(requestModel: PaymentPayURequestModel) {
        this.requestModel = requestModel
        launch(Dispatchers.IO, block = PayUPaymentStartPayUPaymentClosure(this, requestModel))
    }

    /**
     * Same flow as startPayUPayment, but results go to the given listener instead of the Kotlin
     * callback.
     */
    fun startPayUPaymentJava(requestModel: PaymentPayURequestModel, payUPaymentResponse: PayUPaymentResponseJava) {
        this.requestModel = requestModel
        launch(
            Dispatchers.IO,
            block = PayUPaymentStartPayUPaymentJavaClosure(this, payUPaymentResponse, requestModel)
        )
    }

    /**
     * Turns the server's checksum response into PayU config and params. If the response is null,
     * no params are built and the checkout never opens.
     */
    internal fun startPayuPayment(payuCheckSumResponse: PayuCheckSumResponse?) {
        txnId = payuCheckSumResponse?.payuCheckSum?.txnid
        val payUCheckoutProConfig = PayUCheckoutProConfig()

        payUCheckoutProConfig.apply {
            autoApprove = true
            merchantName = "Yulu"
            merchantLogo = R.mipmap.ic_launcher_original_round
            autoSelectOtp = true
            merchantSmsPermission = true
            showExitConfirmationOnPaymentScreen = true

            // setShowMerchantLogo and primaryColor/Accent/Dark ("#277df1") belong to a newer
            // checkout-pro than the served 1.8.0, whose config has no such settings.

            val list = if (enforcedPaymentTypes?.isNotEmpty() == true){
                // The non-null assertion holds because the condition just checked isNotEmpty() ==
                // true, which is false for a null list.
                toPaymentTypeMaps(enforcedPaymentTypes!!)
            }else{
                // The default list is every PaymentType case handled by toPaymentTypeMaps plus
                // "BNPL", so none of them maps to an empty string.
                val paymentTypeList = arrayListOf(
                    PaymentType.NB.name,
                    PaymentType.UPI.name,
                    PaymentType.CARD.name,
                    PaymentType.WALLET.name,
                    PaymentType.EMI.name,
                    PaymentType.L1_OPTION.name,
                    PaymentType.SODEXO.name,
                    "BNPL",
                )
                toPaymentTypeMaps(paymentTypeList)
            }
            enforcePaymentList = list
            merchantName = "Yulu"
            merchantLogo = R.mipmap.ic_launcher_original_round

            enforcePaymentList.toString()

        }
        val additionalParam: HashMap<String, Any?> = HashMap()
        additionalParam["udf1"] = "udf1"
        additionalParam["udf2"] = "udf2"
        additionalParam["udf3"] = "udf3"
        additionalParam["udf4"] = "udf4"
        additionalParam["udf5"] = "udf5"

        Timber.d("Is Dev Enabled: $devEnabled")

        // Every field comes from the nested payuCheckSum of the same response, so the amount and
        // transaction id sent to PayU match what the server signed.
        val payUPaymentParams: PayUPaymentParams? = payuCheckSumResponse?.let {
            PayUPaymentParams.Builder().apply {
                setKey(if (devEnabled) it.payuCheckSum.key else it.payuCheckSum.key)
                setAmount(it.payuCheckSum.amount)
                setIsProduction(!devEnabled)
                setProductInfo(it.payuCheckSum.productInfo)
                setPhone(it.payuCheckSum.phone)
                setTransactionId(it.payuCheckSum.txnid)
                setFirstName(it.payuCheckSum.firstName)
                setEmail(it.payuCheckSum.email)
                setSurl(it.payuCheckSum.getsUrl())
                setFurl(it.payuCheckSum.getfUrl())
                setAdditionalParams(additionalParam)
            }.build()
        }

        payUPaymentParams?.let {
            Timber.d("PayU payment params built")
            Log.wtf("APPDATA", " config${payUCheckoutProConfig.enforcePaymentList}")
            // The checkout is launched on Main because it opens UI on the activity; the closure
            // receives the finished params and config.
            launch(
                Dispatchers.Main,
                block = PayUPaymentStartPayuPaymentClosure2x1(this, it, payUCheckoutProConfig)
            )
        }

    }

    /**
     * The closure class does the network work; collectors receive the update response, or null,
     * through this flow.
     */
    internal suspend fun updatePaymentTransaction(
        request: UpdatePaymentTransactionRequest,
    ): Flow<UpdatePaymentTransactionResponse?> =
        callbackFlow(PayUPaymentUpdatePaymentTransactionClosure2(request))

    // Emits the generated hash, or null when the request fails, then closes.
    internal suspend fun callToGenerateHash(hashData: String?): Flow<PayUHashResponse?> = callbackFlow {
        val request = GenerateHashRequest(hashData)
        // apiRequest calls back through onSuccess or onFail, and each path sends exactly one value
        // and closes the channel.
        apiRequest<ObjectBaseResponseMeta<PayUHashResponse>> {
            single = paymentApi().payUHashGenerator(request)
            onSuccess = {
                if (it.status == 200) {
                    trySend(it.data)
                    close()
                } else {
                    trySend(null)
                    close()
                }
            }
            onFail = {
                trySend(null)
                close()
            }
        }
        // awaitClose keeps the flow open until one of the callbacks calls close(); without it, the
        // builder would finish before the response arrives.
        awaitClose { }
    }
}
