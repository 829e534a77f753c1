/*
 * Turns one byte into two lowercase hex digits, such as -1 to "ff".
 */
package app.talvelor.bike.ui.wynn_charger.bluetooth_service

internal object WynnYuluConnectChargerProcessBleResponseHexValueClosure1x5 : (Byte) -> CharSequence {
    override fun invoke(value: Byte) = String.format("%02x", value)
}
