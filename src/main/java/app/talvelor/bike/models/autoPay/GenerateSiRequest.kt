/*
 * Carries service identifiers and an autopay reference; paymentGatewayType defaults to "payu"
 * unless given.
 */
package app.talvelor.bike.models.autoPay

class GenerateSiRequest(
    var service_type_id: Int,
    var service_subtype_id: Int,
    var service_id: String,
    var autopay_ref_id: String,
    var paymentGatewayType: String = "payu"
)
