/*
 * Describes one transaction row with a direction, an icon, an order id and display texts.
 */
package app.talvelor.bike.models.ondc.payment

data class Transaction(
    val direction: String,
    val icon: String,
    val order_id: Long,
    val subtitle: String,
    val title: String,
    val value: String,
    val value_subtitle: String
)
