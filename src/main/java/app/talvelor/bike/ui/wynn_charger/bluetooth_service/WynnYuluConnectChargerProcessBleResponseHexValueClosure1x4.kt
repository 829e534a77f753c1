/*
 * Formats one byte as two lowercase hex digits, so -1 becomes "ff" and 5 becomes "05".
 */
package app.talvelor.bike.ui.wynn_charger.bluetooth_service

internal object WynnYuluConnectChargerProcessBleResponseHexValueClosure1x4 : (Byte) -> CharSequence {
    override fun invoke(value: Byte) = String.format("%02x", value)
}
