/*
 * Gathers what a charger connection needs: native getters that return the protocol's bytes from a
 * loaded library, and the fixed GATT UUIDs a client uses to find the service, reach its
 * characteristics and configure notifications.
 */
package app.talvelor.bike.ui.wynn_charger.utility

import java.util.UUID

/**
 * The charger protocol's keys and packet bytes, answered by the app's native library; the GATT
 * service and characteristic UUIDs of the charger.
 */
object WynnChargerKeys {
    /**
     * This runs once, on first access to the object and before any external call; a missing
     * library makes that access throw UnsatisfiedLinkError.
     */
    init {
        System.loadLibrary("talvelor")
    }

    external fun wynnDefaultSessionKey(): ByteArray

    external fun wynnAdata(): ByteArray

    external fun packetTypeSession(): Byte

    external fun packetSessionKeyCheck(): Byte

    external fun wynnNonce(): ByteArray

    external fun wynnMessageLength(): ByteArray

    external fun wynnMessageStartPadding(): ByteArray

    external fun wynnMessageEndPadding(): ByteArray

    external fun wynnConfig(): ByteArray

    external fun wynnChargerOn(): ByteArray

    external fun wynnChargerOff(): ByteArray

    external fun wynnStatus(): ByteArray

    external fun wynnSessionKey(): ByteArray

    @JvmField
    val serviceUuid: UUID = UUID.fromString("6e400001-b5a3-f393-e0a9-e50e24dcca9e")

    @JvmField
    val rxCharacteristicUuid: UUID = UUID.fromString("6e400002-b5a3-f393-e0a9-e50e24dcca9e")

    @JvmField
    val txCharacteristicUuid: UUID = UUID.fromString("6e400003-b5a3-f393-e0a9-e50e24dcca9e")

    /**
     * The standard Client Characteristic Configuration descriptor, which a client writes to turn
     * notifications on.
     */
    @JvmField
    val clientConfigUuid: UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")
}
