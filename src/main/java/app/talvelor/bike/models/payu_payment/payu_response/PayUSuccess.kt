/*
 * Holds a single nullable response string; callers must handle the case where it is null.
 */
package app.talvelor.bike.models.payu_payment.payu_response

data class PayUSuccess(
    val payuResponse: String?,
)
