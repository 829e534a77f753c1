/*
 * Bundles a battery QR code, bms_id, latitude and longitude, request_id and token_id, and all six
 * fields are nullable, so any of them may be left null.
 */
package app.talvelor.bike.models.diyModels

data class CloseTokenRequest(val battery_qr_code: String?,
                             val bms_id: String?,
                             val latitude: Double?,
                             val longitude: Double?,
                             val request_id: String?,
                             val token_id: Long?)
