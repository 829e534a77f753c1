/*
 * Holds nine non-null Boolean flags, one for each named area such as payment, auth or core.
 */
package app.talvelor.bike.models.serverDown

data class ServerDownResponseModel(
    val offline: Boolean,
    val home: Boolean,
    val payment: Boolean,
    val ltr: Boolean,
    val billing: Boolean,
    val coupon: Boolean,
    val token: Boolean,
    val core: Boolean,
    val auth: Boolean
)
