/*
 * Wraps nullable earning_data entries and a Long item_count.
 */
package app.talvelor.bike.models.ondc.payment

data class EarningHistoryResponse(

    val earning_data: List<EarningData>?,

    val item_count: Long,
)
