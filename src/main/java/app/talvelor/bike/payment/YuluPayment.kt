/*
 * Drives a PayU Checkout Pro payment for an Android activity and reports the outcome through a
 * nullable callback that takes a sealed success or failure result. A caller builds the request
 * body with createPaymentRequest and hands it to redirectToPaymentSDK, which stores it. The
 * companion's startPayuPayment turns a PayuCheckSum into PayU payment and checkout settings,
 * records the transaction id and launches checkout on the main thread. apiCallToCheckPaymentStatus
 * then sends the stored request, coupon and transaction id to the server, and either reports a
 * final result or starts a poll timer while the server still answers with polling. Every coroutine
 * runs in this object's scope, which defaults to the main dispatcher and is tied to one Job.
 */
package app.talvelor.bike.payment

import android.content.Intent
import android.os.CountDownTimer

import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity

import app.talvelor.bike.R
import app.talvelor.bike.models.AppliedCouponDetailsModel
import app.talvelor.bike.models.PayuCheckSum
import app.talvelor.bike.models.autoPay.GenerateSiRequest
import app.talvelor.bike.models.payu_payment.PaymentPayURequestModel
import app.talvelor.bike.models.payu_payment.UpdatePaymentTransactionRequest
import app.talvelor.bike.models.payu_payment.UpdatePaymentTransactionResponse
import app.talvelor.bike.ui.locationService.LocationHelper
import app.talvelor.bike.ui.rewardPoints.models.LoyaltyPointsSaverPackRequestPayment
import app.talvelor.bike.util.KotlinUtility
import app.talvelor.bike.util.LocalStorage

import com.google.gson.Gson
import com.payu.base.models.PayUBillingCycle
import com.payu.base.models.PayUPaymentParams
import com.payu.base.models.PayUSIParams
import com.payu.base.models.PayuBillingLimit
import com.payu.base.models.PayuBillingRule
import com.payu.checkoutpro.models.PayUCheckoutProConfig

import java.util.ArrayList
import java.util.HashMap
import java.util.Objects

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * Holds the state of one payment attempt. callback receives each PaymentResponse; when it is null,
 * results are dropped without notice.
 */
class YuluPayment(
    val activity: FragmentActivity,
    val launcher: ActivityResultLauncher<Intent>,
    val callback: ((PaymentResponse) -> Unit)?,
    val onFinish: (() -> Unit)?,
) : CoroutineScope {

    /**
     * This is a getter, so job is not read during construction and its later declaration is
     * harmless. launch calls that name no dispatcher run on Main, and every child attaches to job,
     * so cancelling job cancels all pending payment coroutines.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    /**
     * Outcome passed to callback. Success carries the server response plus the request that was
     * paid for. Failed may carry a null response when the status call returned nothing, and the
     * shown code always passes an empty message.
     */
    sealed interface PaymentResponse {
        data class Success(
            val updatePaymentTransaction: UpdatePaymentTransactionResponse,
            val paymentPayURequestModelLocal: PaymentPayURequestModel?
        ) : PaymentResponse

        data class Failed(
            val updatePaymentTransaction: UpdatePaymentTransactionResponse?,
            val errorMessage: String?
        ) : PaymentResponse
    }

    val job: Job = Job()

    init {
        System.currentTimeMillis()
    }

    /**
     * Created on first access. A status request reads it twice, taking latitude and longitude from
     * separate getLatLng calls.
     */
    val locationHelper: LocationHelper by lazy(YuluPaymentLocationHelperClosure2)

    @JvmField
    var orderId: String? = null
    @JvmField
    var paymentId: String? = null
    @JvmField
    var signature: String? = null
    var isDevEnabled: Boolean = false
    /**
     * Set by createPaymentRequest and sent with every status check.
     */
    var appliedCoupon: AppliedCouponDetailsModel? = null
    /**
     * Set by redirectToPaymentSDK. The status check reads asset_request_id and promo_plan_id from
     * it and sends -1 for each while it is null.
     */
    var paymentRequest: PaymentPayURequestModel? = null
    /**
     * Cancelled once the server stops polling. While it is non-null, further polling responses do
     * not start another timer.
     */
    var pollTimer: CountDownTimer? = null
    /**
     * Copied from the checksum's txnid in startPayuPayment and echoed in the status request, so
     * the status check should come after checkout has been started.
     */
    var transactionId: String? = null
    val gson = Gson()
    val payUCallBack = YuluPaymentPayUCallBackClosure(this)
    /**
     * Payment methods to enforce in checkout; null or empty means the default eight.
     */
    var paymentTypes: ArrayList<String>? = null

    /**
     * Asks the server for the final state of the current transaction and turns the answer into a
     * callback. The flow is collected inside a launch on the IO dispatcher, so callback is invoked
     * off the main thread, and UI work done there must switch threads.
     */
    fun apiCallToCheckPaymentStatus(paymentId: String?, orderId: String?, signature: String?) {
        launch(Dispatchers.IO) {
            Timber.d("RAZOR PAY => checkPaymentStatus")
            checkPaymentStatus(
                updatePaymentTransactionRequest = UpdatePaymentTransactionRequest(
                    paymentRequest?.asset_request_id ?: -1,
                    transactionId,
                    paymentRequest?.promo_plan_id ?: -1,
                    appliedCoupon,
                    paymentId,
                    orderId,
                    signature,
                    locationHelper.getLatLng().latitude,
                    locationHelper.getLatLng().longitude
                )
            ).collect { response ->
                if (response != null) {
                    Timber.d("RAZOR PAY => checkPaymentStatus Response came")
                    System.currentTimeMillis()
                    // Only an explicit false ends the wait. Any other value is treated as still
                    // pending and goes to the polling branch.
                    if (response.polling == false) {
                        pollTimer?.cancel()
                        // This is an exact, case-sensitive match, so "SUCCESS" would be reported
                        // as Failed.
                        if (response.transaction_status == "success") {
                            // The global flag is set before the callback runs, so the callback
                            // already sees it.
                            KotlinUtility.isFirstLaunch = true
                            callback?.invoke(
                                PaymentResponse.Success(
                                    response,
                                    paymentRequest
                                )
                            )
                        } else {
                            // Any other final status is a failure that still carries the server
                            // response.
                            callback?.invoke(
                                PaymentResponse.Failed(
                                    updatePaymentTransaction = response,
                                    errorMessage = ""
                                )
                            )
                        }
                    } else {
                        Timber.d("RAZOR PAY => checkPaymentStatus polling true")
                        // The timer closure is started on Main only when no timer is held, so a
                        // burst of polling responses yields one timer.
                        if (pollTimer == null) {
                            this@YuluPayment.launch(
                                Dispatchers.Main,
                                block = YuluPaymentStartPollTimerToCheckAPIStatusClosure(this@YuluPayment)
                            )
                        }
                    }
                } else {
                    // A null response reaches callback as Failed with no server data.
                    Timber.d("RAZOR PAY => checkPaymentStatus Response null")
                    callback?.invoke(PaymentResponse.Failed(updatePaymentTransaction = null, errorMessage = ""))
                }
            }
        }
    }

    /**
     * Wraps the callback-based status call in a cold flow. The closure's producer block captures
     * the request and runs only when the flow is collected.
     */
    private suspend fun checkPaymentStatus(
        updatePaymentTransactionRequest: UpdatePaymentTransactionRequest
    ): Flow<UpdatePaymentTransactionResponse?> =
        callbackFlow(YuluPaymentCheckPaymentStatusClosure2(updatePaymentTransactionRequest))

    /**
     * Builds the request body without storing it. Only the coupon is remembered for later status
     * checks, so the returned model must be passed to redirectToPaymentSDK. amount is multiplied
     * by 100 (49.5 gives 4950.0), while discount is sent unscaled. A null phone becomes an empty
     * string.
     */
    fun createPaymentRequest(
        amount: Double,
        assetRequestId: Int,
        productInfo: String,
        phone: String?,
        promoPlanId: Int,
        autoPay: Boolean,
        discount: Double,
        vehicleId: Int,
        planId: Int,
        promoId: Int,
        appliedCoupon: AppliedCouponDetailsModel?,
        loyaltyPayment: LoyaltyPointsSaverPackRequestPayment?,
        isFreeTrial: Boolean,
    ): PaymentPayURequestModel {
        this.appliedCoupon = appliedCoupon
        return PaymentPayURequestModel(
            amount = amount * 100,
            plan_id = planId,
            vehicle_id = vehicleId,
            auto_pay = autoPay,
            mobile_no = phone ?: "",
            promo_plan_id = promoPlanId,
            promo_id = promoId,
            amount_discount = discount,
            asset_request_id = assetRequestId,
            product_info = productInfo,
            coupon_details = appliedCoupon,
            loyalty_payment = loyaltyPayment,
            is_free_trial = isFreeTrial
        )
    }

    /**
     * The request is stored before launching so a later status check can read it. A null argument
     * makes the !! throw NullPointerException here in the caller, after paymentRequest has already
     * been set to null. Otherwise the closure runs on IO.
     */
    fun redirectToPaymentSDK(paymentPayURequestModel: PaymentPayURequestModel?) {
        paymentRequest = paymentPayURequestModel
        launch(Dispatchers.IO, block = YuluPaymentRedirectToPaymentSDKClosure(this, paymentPayURequestModel!!))
    }

    /**
     * Runs the auto-pay closure on IO, passing function to it unchanged.
     */
    fun startPayUAutoPayment(generateSiRequest: GenerateSiRequest, function: (Any?) -> Unit) {
        launch(Dispatchers.IO, block = YuluPaymentStartPayUAutoPaymentClosure(this, generateSiRequest, function))
    }

    companion object {

        /**
         * Produces one single-key map per input, keeping order and duplicates. Names outside the
         * eight known ones still add an entry with an empty value, e.g. ["UPI", "XYZ"] gives
         * [{payment_type=UPI}, {payment_type=}].
         */
        fun mapPaymentTypes(paymentTypes: ArrayList<String>): ArrayList<HashMap<String, String>> {
            val list = arrayListOf<HashMap<String, String>>()
            paymentTypes.forEach {
                val map = hashMapOf<String, String>()
                map["payment_type"] = when (it) {
                    "NB" -> "NB"
                    "UPI" -> "UPI"
                    "CARD" -> "CARD"
                    "WALLET" -> "WALLET"
                    "EMI" -> "EMI"
                    "L1_OPTION" -> "L1_OPTION"
                    "BNPL" -> "BNPL"
                    "SODEXO" -> "SODEXO"
                    else -> ""
                }
                list.add(map)
            }
            return list
        }

        /**
         * Matching is case-sensitive: "Weekly", null and any unknown cycle all fall to ADHOC.
         */
        fun toBillingCycle(billingCycle: String?): PayUBillingCycle {
            return if (billingCycle != null) {
                when (billingCycle) {
                    "once" -> PayUBillingCycle.ONCE
                    "weekly" -> PayUBillingCycle.WEEKLY
                    "monthly" -> PayUBillingCycle.MONTHLY
                    "yearly" -> PayUBillingCycle.YEARLY
                    "daily" -> PayUBillingCycle.DAILY
                    else -> PayUBillingCycle.ADHOC
                }
            } else {
                PayUBillingCycle.ADHOC
            }
        }

        /**
         * Null or empty input gets all eight known types. Non-empty input maps one to one, so the
         * result is never empty.
         */
        fun resolvePaymentTypes(paymentTypesList: ArrayList<String>?): ArrayList<HashMap<String, String>> {
            return if (paymentTypesList.isNullOrEmpty()) {
                mapPaymentTypes(
                    paymentTypes = arrayListOf(
                        "NB",
                        "UPI",
                        "CARD",
                        "WALLET",
                        "EMI",
                        "L1_OPTION",
                        "SODEXO",
                        "BNPL"
                    )
                )
            } else {
                mapPaymentTypes(paymentTypesList)
            }
        }

        /**
         * Configures and launches checkout for the given instance. transactionId is written first,
         * so a null checksum still overwrites it with null and then launches nothing.
         */
        fun startPayuPayment(paymentRequest: YuluPayment, payUHash: PayuCheckSum?) {
            try {
                paymentRequest.transactionId = payUHash?.txnid
                val checkoutProConfig = PayUCheckoutProConfig()
                checkoutProConfig.autoApprove = true
                checkoutProConfig.merchantName = "Yulu"
                checkoutProConfig.merchantLogo = R.mipmap.ic_launcher_original_round
                checkoutProConfig.autoSelectOtp = true
                checkoutProConfig.merchantSmsPermission = true
                checkoutProConfig.showExitConfirmationOnPaymentScreen = true
                // showMerchantLogo and primaryColor/Accent/Dark ("#277df1") belong to a newer
                // checkout-pro than the served 1.8.0, whose config has no such settings.
                checkoutProConfig.enforcePaymentList = resolvePaymentTypes(paymentRequest.paymentTypes)
                checkoutProConfig.merchantName = "Yulu"
                checkoutProConfig.merchantLogo = R.mipmap.ic_launcher_original_round

                Objects.toString(checkoutProConfig.enforcePaymentList)

                // Each user-defined field, udf1 to udf5, is sent with its own key as its value.
                val additionalField = HashMap<String, Any?>()
                additionalField.put("udf1", "udf1")
                additionalField.put("udf2", "udf2")
                additionalField.put("udf3", "udf3")
                additionalField.put("udf4", "udf4")
                additionalField.put("udf5", "udf5")

                val siParamsBuilder = PayUSIParams.Builder()
                // Stays null unless the checksum carries siDetails, so one-off payments pass null
                // SI params to the builder.
                var payUSIParameters: PayUSIParams? = null

                if (payUHash != null) {
                    if (payUHash.siDetails != null) {
                        val siDetails = payUHash.siDetails
                        siParamsBuilder.setBillingAmount(siDetails.billingAmount)
                        siParamsBuilder.setPaymentStartDate(siDetails.paymentStartDate)
                        siParamsBuilder.setPaymentEndDate(siDetails.paymentEndDate)
                        siParamsBuilder.setBillingCycle(toBillingCycle(siDetails.billingCycle))
                        siParamsBuilder.setBillingCurrency(siDetails.billingCurrency)
                        siParamsBuilder.setBillingDate(siDetails.billingDate)
                        siParamsBuilder.setBillingInterval(siDetails.billingInterval)
                        // A null or unrecognized limit defaults to ON.
                        siParamsBuilder.setBillingLimit(
                            when (siDetails.billingLimit) {
                                "ON" -> PayuBillingLimit.ON
                                "BEFORE" -> PayuBillingLimit.BEFORE
                                "AFTER" -> PayuBillingLimit.AFTER
                                else -> PayuBillingLimit.ON
                            }
                        )
                        // Only the exact string "EXACT" gives EXACT. Anything else, including
                        // null, gives MAX.
                        siParamsBuilder.setBillingRule(
                            if ("MAX" == siDetails.billingRule) PayuBillingRule.MAX else if ("EXACT" == siDetails.billingRule) PayuBillingRule.EXACT else PayuBillingRule.MAX
                        )
                        siParamsBuilder.setIsFreeTrial(siDetails.isFreeTrial)
                        payUSIParameters = siParamsBuilder.build()
                    }
                }

                Timber.d("Is Dev Enabled: ${paymentRequest.isDevEnabled}")
                // Without a checksum, no params are built and nothing is launched.
                if (payUHash != null) {
                    // Country code and number, with the first "+" removed
                    val phoneNumber = LocalStorage.getInstance(paymentRequest.activity).user.let {
                        "${it.phoneCountryCode}${it.phone}"
                    }.let {
                        // replaceFirst removes only the first plus, e.g. code "+12" and phone
                        // "345" give "12345".
                        it.replaceFirst("+", "")
                    }
                    // isProduction is the inverse of isDevEnabled. The phone field uses the
                    // checksum's phone (empty if null), while the user credential uses the stored
                    // profile number: key "k" and number "12345" give "k:12345".
                    val payUmoneyConfig =
                        PayUPaymentParams.Builder().setKey(payUHash.key)
                            .setAmount(payUHash.amount)
                            .setIsProduction(!paymentRequest.isDevEnabled)
                            .setProductInfo(payUHash.productInfo)
                            .setPhone(payUHash.phone ?: "")
                            .setTransactionId(payUHash.txnid)
                            .setFirstName(payUHash.firstName)
                            .setEmail(payUHash.email)
                            .setSurl(payUHash.getsUrl())
                            .setFurl(payUHash.getfUrl())
                            .setUserCredential("${payUHash.key}:$phoneNumber")
                            .setAdditionalParams(additionalField)
                            .setPayUSIParams(payUSIParameters)
                            .build()

                    Timber.d("PayU payment params built")

                    // Checkout is started on Main through the instance's own scope, so cancelling
                    // that instance's job also cancels a launch that has not yet run.
                    paymentRequest.launch(
                        Dispatchers.Main,
                        block = YuluPaymentStartPayuPaymentClosure1x1(paymentRequest, payUmoneyConfig, checkoutProConfig)
                    )
                }
            } catch (e: NullPointerException) {
            }
        }
    }
}
