/*
 * Holds a transaction id, a status string and a polling flag. Every field may be null.
 */
package app.talvelor.bike.models.payu_payment

data class UpdatePaymentTransactionResponse(
    val transactionId: String?,
    val transaction_status: String?,
    val polling: Boolean?
)
