/*
 * Outcome of a QR check: an approved flag and an optional message.
 */
package app.talvelor.bike.models.diyModels

data class SwapVerifyQrCodeResponse(
    val approved: Boolean,
    val message: String?
)
