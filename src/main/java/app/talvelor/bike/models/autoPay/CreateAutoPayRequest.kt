/*
 * Holds auto-pay creation parameters; paymentGatewayType takes a fixed default string when
 * omitted.
 */
package app.talvelor.bike.models.autoPay

class CreateAutoPayRequest(
    var service_type_id: Int,
    var service_subtype_id: Int,
    var service_id: String?,
    var paymentGatewayType: String? = "payu"
)
