/*
 * Groups a service id string with its integer type and subtype ids.
 */
package app.talvelor.bike.models.autoPay

data class AutoPayStatusRequest(
    val service_id: String,
    val service_type_id: Int,
    val service_subtype_id: Int,
)
