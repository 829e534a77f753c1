/*
 * Asks to verify a battery by QR code, type and token id, all nullable.
 */
package app.talvelor.bike.models.diyModels

data class VerifyBatteryRequest(
        val battery_qr_code: String?,
        val battery_type: String?,
        val token_id: Long?
)
