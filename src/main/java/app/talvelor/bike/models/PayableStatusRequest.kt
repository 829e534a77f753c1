/*
 * Carries a location and a payment type, which defaults to empty.
 */
package app.talvelor.bike.models

import app.talvelor.bike.models.requestObjects.BaseRequest

data class PayableStatusRequest(
    val latitude: Double,
    val longitude: Double,
    val payment_type: String = "",
) : BaseRequest()
