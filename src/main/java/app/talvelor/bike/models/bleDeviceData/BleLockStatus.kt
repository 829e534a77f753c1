/*
 * Holds whether a BLE-connected lock reports itself as locked.
 */
package app.talvelor.bike.models.bleDeviceData

data class BleLockStatus(
    val is_locked:Boolean

)
