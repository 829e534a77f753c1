package app.talvelor.bike.payment

import com.payu.ui.model.listeners.PayUHashGenerationListener

import kotlinx.coroutines.CoroutineScope

/**
 * Answers PayU's request for a hash by calling the backend.
 */
internal class PayUPaymentPayUCallBackGenerateHashClosure1x1(
    private val payment: PayUPayment,
    private val hashData: String?,
    private val hashName: String,
    private val hashGenerationListener: PayUHashGenerationListener,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        payment.callToGenerateHash(hashData).collect { response ->
            val hash = response?.payment_hash ?: ""
            // An empty or missing hash is passed to the listener as null, so PayU is told about
            // a failed generation.
            if (hash != ""){
                val dataMap = HashMap<String, String?>()
                dataMap[hashName] = hash
                hashGenerationListener.onHashGenerated(dataMap)
            } else {
                hashGenerationListener.onHashGenerated(hashMapOf<String, String?>(hashName to null))
            }
        }
    }
}
