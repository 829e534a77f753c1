/*
 * Renders a byte as two lowercase hex digits, for example 10 becomes "0a".
 */
package app.talvelor.bike.ui.wynn_charger.bluetooth_service

internal object WynnYuluConnectChargerProcessBleResponseHexValueClosure1x6 : (Byte) -> CharSequence {
    override fun invoke(value: Byte) = String.format("%02x", value)
}
