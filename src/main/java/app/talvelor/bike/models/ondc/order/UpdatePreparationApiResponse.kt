/*
 * Holds the single non-null order_status string of a preparation update.
 */
package app.talvelor.bike.models.ondc.order

data class UpdatePreparationApiResponse(
    val order_status:String
)
