/*
 * Carries service type, subtype, optional service id and plan id, defaulting to 0.
 */
package app.talvelor.bike.models.wynn.requests

data class ModifySubscriptionRequest(
    var service_type_id: Int,
    var service_subtype_id: Int,
    var service_id: String?,
    var plan_id: Int = 0
)
