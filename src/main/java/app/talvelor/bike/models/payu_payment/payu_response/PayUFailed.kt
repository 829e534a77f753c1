/*
 * Holds two nullable response strings together; callers must check each for null, since either one
 * may be missing.
 */
package app.talvelor.bike.models.payu_payment.payu_response

data class PayUFailed(
    val merchantResponse: String?,
    val payuResponse: String?,
)
