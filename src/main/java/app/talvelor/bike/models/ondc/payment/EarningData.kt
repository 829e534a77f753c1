/*
 * One earnings group with its amount, title, type and transactions.
 */
package app.talvelor.bike.models.ondc.payment

import java.util.UUID

data class EarningData(
    var earning_amount: String?,
    val  title: String?,
    val transactions: List<Transaction>,
    val type: String?,
    val id: String = UUID.randomUUID().toString()
)
