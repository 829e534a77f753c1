/*
 * Pairs a sale order id with a payment option id that may be null.
 */
package app.talvelor.bike.models.wynn_payments.split_amount_selection

data class SplitAmountSelectionRequest(
    val sale_order_id: Int,
    val payment_option_id: String?
)
