/*
 * Formats a byte as two lowercase hex digits, so negative bytes print unsigned.
 */
package app.talvelor.bike.ui.wynn_charger.bluetooth_service

internal object WynnYuluConnectChargerProcessBleResponseHexValueClosure1x7 : (Byte) -> CharSequence {
    override fun invoke(value: Byte) = String.format("%02x", value)
}
