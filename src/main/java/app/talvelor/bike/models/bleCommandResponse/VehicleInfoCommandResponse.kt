/*
 * Holds one snapshot of vehicle state as a Parcelable data class, so it can be passed between
 * Android components in a Bundle or Intent. Most readings are kept twice, as display text and as a
 * number, for example bmsStateOfCharge next to bmsStateOfChargeValue; the two are separate fields
 * and nothing here keeps them in step. Until a caller fills them, text fields read "Error",
 * numbers read zero, fault lists are empty and every boolean flag is false. The flags are changed
 * through the setter methods below or directly as public JVM fields.
 */
package app.talvelor.bike.models.bleCommandResponse

import android.os.Parcelable
import app.talvelor.bike.appConstants.AppConstants.VehicleMode
import app.talvelor.bike.models.AllFaultDataModels
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel write and read code from the primary constructor properties, in
 * declaration order, so a property added to this constructor is carried automatically, while a
 * property declared in the class body would not be.
 */
@Parcelize
data class VehicleInfoCommandResponse(
     var imei: String = "Error",
     var ignitionStatus: String = "Error",
     var wheelLockStatus: String = "Error",
     var vehicleOperatingMode: VehicleMode = VehicleMode.NA,
     var vehicleOperatingModeName: String = VehicleMode.NA.name,
     var externalBatteryVoltage: String = "Error",
     var externalBatteryVoltageVal: Float = 0.0f,
     var internalBatteryVoltage: String = "Error",
     var internalBatteryChargeStatus: String = "Error",
     var gsmSignalStrength: String = "Error",

     //gps data
     var gpsLatitude: String = "Error",
     var gpsLongitude: String = "Error",
     var bikeLatitude: Double = 0.0,
     var bikeLongitude: Double = 0.0,
     var gpsSpeed: String = "Error",

     //bms data
     var bmsID: String = "Error",
     var bmsStateOfCharge: String = "Error",
     var bmsStateOfChargeValue: Int = 0,
     var bmsStateOfChargeFloatValue: Float = 0F,
     var bmsTemperature: String = "Error",
     var bmsPackVoltage: String = "Error",
     var bmsPackCurrent: String = "Error",
     var bmsState: String = "Error",
     var bmsThermalRunaway: String = "Error",

     //mcs data
     var mcsID: String = "Error",
     var mcuRemainingMileage: String = "Error",
     var mcuRemainingMileageKm: String = "Error",
     var mcuVehicleSpeed: String = "Error",
     var mcuVehicleSpeedFloatVal: Float = 0F,
     var mcuVehicleSpeedIntVal: Int = 0,
     var mcuVehicleOdometerReading: String = "Error",
     var mcuVehicleOdometerReadingVal: Float = 0f,
     var mcsTemperature: String = "Error",
     var mcuState: String = "Error",

     var bmsAllFaults: ArrayList<AllFaultDataModels>? = ArrayList(),
     var faultTEL: ArrayList<AllFaultDataModels>? = ArrayList(),
     var mcsFault: ArrayList<AllFaultDataModels>? = ArrayList(),
     var motorFaults: ArrayList<AllFaultDataModels>? = ArrayList(),
     var throttleFaults: ArrayList<AllFaultDataModels>? = ArrayList(),
     var brakeFaults: ArrayList<AllFaultDataModels>? = ArrayList(),

     var statusRawData: String = "",
     var mcuVehicleSpeedValue: Float = 0f,
     var seatStatus: String = "",
     var faultTELIdList: ArrayList<Int>? = ArrayList(),

     @JvmField var isCriticalFaultDidFired: Boolean = false,
     @JvmField var isPersistentFaultDidFired: Boolean = false,
     @JvmField var isHazardousFaultDidFired: Boolean = false,
     @JvmField var isResetCurableFaultDidFired: Boolean = false,
     @JvmField var isMotorReplacementRequired: Boolean = false,
     @JvmField var isIoTReplacementRequired: Boolean = false,
     @JvmField var isThrottleReplacementRequired: Boolean = false,
     @JvmField var getStatusInfoPacket: String = ""
     ) : Parcelable {

     // @JvmField on the flags suppresses Kotlin's generated accessors, which lets these
     // hand-written setters exist without a JVM signature clash with the setX name that a property
     // called isX would otherwise produce.
     fun setCriticalFlagDidFired(isCriticalFaultDidFired: Boolean) {
          this.isCriticalFaultDidFired = isCriticalFaultDidFired
     }

     // Updates isHazardousFaultDidFired
     fun setHazardousFaultDidFired(isCriticalFaultDidFired: Boolean) {
          // Despite the parameter's name, the argument is stored only in the hazardous flag;
          // isCriticalFaultDidFired is left as it was.
          this.isHazardousFaultDidFired = isCriticalFaultDidFired
     }

     // Each setter only assigns its one flag and never checks or clears the other flags or the
     // fault lists.
     fun setPersistentFaultDidFired(isPersistentFaultDidFired: Boolean) {
          this.isPersistentFaultDidFired = isPersistentFaultDidFired
     }

     fun setResetCurableFaultDidFired(isResetCurableFaultDidFired: Boolean) {
          this.isResetCurableFaultDidFired = isResetCurableFaultDidFired
     }

     fun setMotorReplacementRequired(isMotorReplacementRequired: Boolean) {
          this.isMotorReplacementRequired = isMotorReplacementRequired
     }

     fun setIoTReplacementRequired(isIoTReplacementRequired: Boolean) {
          this.isIoTReplacementRequired = isIoTReplacementRequired
     }

     fun setThrottleReplacementRequired(isThrottleReplacementRequired: Boolean) {
          this.isThrottleReplacementRequired = isThrottleReplacementRequired
     }
}
