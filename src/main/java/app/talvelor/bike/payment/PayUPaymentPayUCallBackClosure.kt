/*
 * Handles PayU checkout callbacks for one PayUPayment, reading and reporting through its shared
 * state: activity, gson, requestModel, txnId, appliedCouponDetails, callback and javaCallback.
 * Hash requests go to a separate block launched on the Main dispatcher. Error, cancel, failure and
 * success each show a toast, then launch an IO coroutine. That coroutine builds an
 * UpdatePaymentTransactionRequest from the shared state plus the current location and collects
 * updatePaymentTransaction. The collected server result decides what reaches callback and
 * javaCallback.
 */
package app.talvelor.bike.payment

import android.webkit.WebView
import android.widget.Toast

import app.talvelor.bike.models.payu_payment.UpdatePaymentTransactionRequest
import app.talvelor.bike.models.payu_payment.payu_response.PayUFailed
import app.talvelor.bike.models.payu_payment.payu_response.PayUSuccess
import app.talvelor.bike.models.payu_payment.payu_response.PayuResponse
import app.talvelor.bike.ui.locationService.LocationHelper

import com.payu.base.models.ErrorResponse
import com.payu.ui.model.listeners.PayUCheckoutProListener
import com.payu.ui.model.listeners.PayUHashGenerationListener

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PayUPaymentPayUCallBackClosure(private val payment: PayUPayment): PayUCheckoutProListener {
    override fun generateHash(
            valueMap: HashMap<String, String?>,
            hashGenerationListener: PayUHashGenerationListener
    ) {
        valueMap.toString()
        // Both keys are required; if either is missing no coroutine is launched, so
        // hashGenerationListener gets no answer from this method.
        if (valueMap.containsKey("hashString") && valueMap.containsKey("hashName")) {
            val hashData: String? = valueMap["hashString"]
            val hashName = valueMap["hashName"].toString()
            val hashType = valueMap["hashType"]

            // The listener is passed into the block so the hash result can be handed back to the
            // SDK from the Main dispatcher.
            payment.launch(
                Dispatchers.Main,
                block = PayUPaymentPayUCallBackGenerateHashClosure1x1(payment, hashData, hashName, hashGenerationListener)
            )
        }
    }

    override fun onError(errorResponse: ErrorResponse) {
        // The toast is shown on the calling thread before anything is launched, so it appears
        // whatever the server update later returns.
        Toast.makeText(payment.activity, "Payment Error ${errorResponse.errorMessage}", Toast.LENGTH_SHORT).show()
        errorResponse.errorMessage
        payment.launch (Dispatchers.IO){
            // When requestModel is null both ids fall back to -1; latitude and longitude are read
            // from LocationHelper inside the IO coroutine, at the moment it runs.
            val updatePaymentTransactionRequest = UpdatePaymentTransactionRequest(
                    payment.requestModel?.asset_request_id ?: -1, payment.txnId,
                    payment.requestModel?.promo_plan_id ?: -1,payment.appliedCouponDetails,
                    latitude = LocationHelper.getInstance().getLatLng().latitude,
                    longitude = LocationHelper.getInstance().getLatLng().longitude
            )
            // Unlike the other callbacks, reporting of the collected result is left to the error
            // closure.
            payment.updatePaymentTransaction(updatePaymentTransactionRequest)
                .collect(PayUPaymentPayUCallBackOnErrorClosure1x2x1(payment))
        }
    }

    override fun onPaymentCancel(isTXNInitiated: Boolean) {
        Toast.makeText(payment.activity, "Payment Cancelled", Toast.LENGTH_SHORT).show()
        payment.launch (Dispatchers.IO){
            val updatePaymentTransactionRequest = UpdatePaymentTransactionRequest(
                    payment.requestModel?.asset_request_id ?: -1, payment.txnId,
                    payment.requestModel?.promo_plan_id ?: -1,payment.appliedCouponDetails,
                    latitude = LocationHelper.getInstance().getLatLng().latitude,
                    longitude = LocationHelper.getInstance().getLatLng().longitude
            )
            // Every collected value, whatever its transaction_status, is reported as a failure to
            // both callbacks; a null callback is simply skipped.
            payment.updatePaymentTransaction(updatePaymentTransactionRequest).collect {
                payment.callback?.invoke(PayUPayment.PayUPaymentResponse.Failed(it))
                payment.javaCallback?.onFailure(it)
            }
        }
    }

    override fun onPaymentFailure(response: Any) {
        // The untyped response is serialized to JSON and read back as PayUFailed; its payuResponse
        // field is itself a JSON string, parsed a second time into PayuResponse.
        val string = payment.gson.toJson(response)
        Toast.makeText(payment.activity, "Payment Failed", Toast.LENGTH_SHORT).show()
        val payUFailed = payment.gson.fromJson(string, PayUFailed::class.java)
        val payuResponse = payment.gson.fromJson(payUFailed.payuResponse, PayuResponse::class.java)
        payment.launch (Dispatchers.IO){
            val updatePaymentTransactionRequest = UpdatePaymentTransactionRequest(
                    payment.requestModel?.asset_request_id ?: -1, payment.txnId,
                    payment.requestModel?.promo_plan_id ?: -1,payment.appliedCouponDetails,
                    latitude = LocationHelper.getInstance().getLatLng().latitude,
                    longitude = LocationHelper.getInstance().getLatLng().longitude
            )
            // As with a cancel, any collected result is reported only as a failure.
            payment.updatePaymentTransaction(updatePaymentTransactionRequest).collect {
                payment.callback?.invoke(PayUPayment.PayUPaymentResponse.Failed(it))
                payment.javaCallback?.onFailure(it)
            }
        }
    }
    override fun onPaymentSuccess(response: Any) {
        val string = payment.gson.toJson(response)
        Toast.makeText(payment.activity, "Payment Successful", Toast.LENGTH_SHORT).show()
        // Same JSON round-trip as in onPaymentFailure, here read as PayUSuccess.
        val payUSuccess = payment.gson.fromJson(string, PayUSuccess::class.java)
        val payuResponse = payment.gson.fromJson(payUSuccess.payuResponse, PayuResponse::class.java)
        payment.launch (Dispatchers.IO){
            val updatePaymentTransactionRequest = UpdatePaymentTransactionRequest(
                payment.requestModel?.asset_request_id ?: -1, payment.txnId,
                payment.requestModel?.promo_plan_id ?: -1,payment.appliedCouponDetails,
                    latitude = LocationHelper.getInstance().getLatLng().latitude,
                    longitude = LocationHelper.getInstance().getLatLng().longitude
            )
            // Only a non-null result whose transaction_status equals "success" yields Success,
            // which also carries requestModel; a status of "pending", for example, or a null
            // result goes to Failed.
            payment.updatePaymentTransaction(updatePaymentTransactionRequest).collect {
                if (it != null) {
                    if (it.transaction_status == "success") {
                        payment.callback?.invoke(PayUPayment.PayUPaymentResponse.Success(it,payment.requestModel))
                        payment.javaCallback?.onSuccess(it)
                    }else{
                        payment.callback?.invoke(PayUPayment.PayUPaymentResponse.Failed(it))
                        payment.javaCallback?.onFailure(it)
                    }
                }else{
                    payment.callback?.invoke(PayUPayment.PayUPaymentResponse.Failed(null))
                    payment.javaCallback?.onFailure(null)
                }
            }
        }
    }

    /**
     * Left empty, so the WebView and bank values passed in are not changed here.
     */
    override fun setWebViewProperties(webView: WebView?, bank: Any?) {

    }
}
