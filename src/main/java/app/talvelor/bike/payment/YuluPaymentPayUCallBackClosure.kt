/*
 * Receives PayU Checkout Pro events for a YuluPayment and passes them back into that payment. Hash
 * requests collect a callbackFlow on the main dispatcher in the payment's coroutine scope and give
 * each result to PayU's hash listener. Success, failure and SDK error each show a toast, then
 * launch a payment status check on the IO dispatcher. Cancel is the only event here that invokes
 * the payment callback directly.
 */
package app.talvelor.bike.payment

import android.webkit.WebView
import android.widget.Toast
import app.talvelor.bike.models.payu_payment.PayUHashResponse
import app.talvelor.bike.models.payu_payment.payu_response.PayUFailed
import app.talvelor.bike.models.payu_payment.payu_response.PayUSuccess
import app.talvelor.bike.models.payu_payment.payu_response.PayuResponse
import com.payu.base.models.ErrorResponse
import com.payu.ui.model.listeners.PayUCheckoutProListener
import com.payu.ui.model.listeners.PayUHashGenerationListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch

class YuluPaymentPayUCallBackClosure(val payment: YuluPayment) : PayUCheckoutProListener {
    override fun generateHash(
        map: HashMap<String, String?>,
        hashGenerationListener: PayUHashGenerationListener
    ) {
        // Both keys must be present; if either is missing, the hash listener is never called for
        // this request.
        if (map.containsKey("hashString") && map.containsKey(
                "hashName"
            )
        ) {

            // hashString may be null and is passed to the flow as is; hashName is read with
            // toString, so a present key holding null becomes the text "null".
            val hashData = map["hashString"] as String?

            val hashName = map["hashName"].toString()
            val hashType = map["hashType"] as String?

            payment.launch(Dispatchers.Main) {
                // Every value the flow emits leads to one onHashGenerated call keyed by hashName,
                // carrying the non-empty payment_hash.
                callbackFlow<PayUHashResponse?>(YuluPaymentCallToGenerateHashClosure2(hashData)).collect { value ->
                    (value?.payment_hash ?: "").let { payUHashStrings ->
                        if (payUHashStrings != "") {
                            val hashMap = HashMap<String, String?>()
                            hashMap[hashName] = payUHashStrings
                            hashGenerationListener.onHashGenerated(hashMap)
                        } else {
                            // A null or empty payment_hash is passed on as null, so PayU is told
                            // about a failed generation.
                            hashGenerationListener.onHashGenerated(hashMapOf<String, String?>(hashName to null))
                        }
                    }
                }
            }
        }

    }

    override fun onPaymentSuccess(response: Any) {
        val gson = payment.gson
        val jsonData = gson.toJson(response)
        Toast.makeText(payment.activity, "Payment Successful", Toast.LENGTH_SHORT).show()
        // The payload's nested payuResponse field is parsed a second time into PayuResponse.
        val payuResponse = gson.fromJson(
            gson.fromJson(jsonData, PayUSuccess::class.java).payuResponse,
            PayuResponse::class.java
        )
        // The outcome comes from the status check, not from the SDK response; failure and error
        // end in the same call.
        payment.launch(Dispatchers.IO) {
            payment.apiCallToCheckPaymentStatus(null, null, null)
        }
    }

    override fun onPaymentFailure(response: Any) {
        val gson = payment.gson
        val dataJson = gson.toJson(response)
        Toast.makeText(payment.activity, "Payment Failed", Toast.LENGTH_SHORT).show()
        val payuResponse = gson.fromJson(
            gson.fromJson(dataJson, PayUFailed::class.java).payuResponse,
            PayuResponse::class.java
        )
        payment.launch(Dispatchers.IO) {
            payment.apiCallToCheckPaymentStatus(null, null, null)
        }
    }

    override fun onPaymentCancel(isTxnInitiated: Boolean) {
        Toast.makeText(payment.activity, "Payment Cancelled", Toast.LENGTH_SHORT).show()
        // Cancel skips the status check and reports Failed with an empty message, whether or not
        // the transaction was initiated.
        payment.callback?.invoke(YuluPayment.PaymentResponse.Failed(null, ""))
    }

    override fun onError(errorResponse: ErrorResponse) {
        Toast.makeText(
            payment.activity,
            "Payment Error ${errorResponse.errorMessage}",
            Toast.LENGTH_SHORT
        ).show()
        val errorMessage = errorResponse.errorMessage
        payment.launch(Dispatchers.IO) {
            payment.apiCallToCheckPaymentStatus(null, null, null)
        }
    }

    override fun setWebViewProperties(webView: WebView?, bank: Any?) {

    }

}
