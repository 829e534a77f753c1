/*
 * Converts one byte into two lowercase hex digits, for example 15 to "0f".
 */
package app.talvelor.bike.ui.wynn_charger.bluetooth_service

internal object WynnYuluConnectChargerProcessBleResponseHexValueClosure1x9 : (Byte) -> CharSequence {
    override fun invoke(value: Byte) = String.format("%02x", value)
}
