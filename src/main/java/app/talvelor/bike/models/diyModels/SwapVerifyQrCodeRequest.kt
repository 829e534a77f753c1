/*
 * Carries QR data, a token id and coordinates; only the coordinates can be reassigned.
 */
package app.talvelor.bike.models.diyModels

data class SwapVerifyQrCodeRequest(
    var latitude: Double,
    var longitude: Double,
    val qr_data: String,
    val token_id: Long
)
