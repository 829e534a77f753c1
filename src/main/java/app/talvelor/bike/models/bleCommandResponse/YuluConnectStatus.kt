/*
 * Holds a vehicle's status values as text and is Parcelable so Android components can pass it
 * around; every String field starts as "Error" until assigned.
 */
package app.talvelor.bike.models.bleCommandResponse

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class YuluConnectStatus(
    var ignition: String? = "Error",
    var wheelStatus: String? = "Error",
    var externalBatteryVoltage: String? = "Error",
    var internalBatteryVoltage: String? = "Error",
    var gsmStrength: String? = "Error",
    var bmsState: String? = "Error",
    var mcuState: String? = "Error",
    var bmsSOC: String? = "Error",
    var remainingMileage: String = "Error",
    var batteryChargeState: String = "Error",
    var odoReading: String = "Error",
    var mcuVehicleSpeed: String = "Error",
    var vehicleOPMode: String = "Error",
    var mcuVehicleSpeedFloatVal: Float = 0.0F
): Parcelable
