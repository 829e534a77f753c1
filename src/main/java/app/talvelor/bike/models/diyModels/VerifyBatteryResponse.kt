/*
 * Battery verification result; error_message and bms_id are declared non-null.
 */
package app.talvelor.bike.models.diyModels

data class VerifyBatteryResponse(
        val battery_verified: Boolean,
        val error_message: String,
        val bms_id: String
)
