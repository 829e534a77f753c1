/*
 * Request holding a latitude and longitude that may each be null, so it can be sent without a
 * position.
 */
package app.talvelor.bike.models.ondc.order

data class CreateOndcApiRequest(
    val latitude : Double?,
    val longitude : Double?
)
