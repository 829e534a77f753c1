/*
 * Holds a single nullable payment_hash string, null until assigned.
 */
package app.talvelor.bike.models.payu_payment

class PayUHashResponse(
    var payment_hash: String? = null
)
