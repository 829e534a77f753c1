/*
 * Groups a service type, a subtype and an optional service id for one request.
 */
package app.talvelor.bike.models.autoPay

data class ToggleAutoPayRequest(
    var service_type_id: Int,
    var service_subtype_id: Int,
    var service_id: String?
)
