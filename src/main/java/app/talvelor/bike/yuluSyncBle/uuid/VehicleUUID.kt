package app.talvelor.bike.yuluSyncBle.uuid

import app.talvelor.bike.bluetooth.GattAttributes
import java.util.UUID

/** GATT identifiers of the vehicles that YuluSyncBle talks to. */
object VehicleUUID {
    /** The Yulu Connect vehicle's service (advertised; the scanner filters on it). */
    val YULU_CONNECT_VEHICLE_SERVICE_UUID: UUID = GattAttributes.YC_SERVICE_UUID
}
