/*
 * Formats one byte as two lower-case hex digits: 10 gives 0a, -1 gives ff.
 */
package app.talvelor.bike.ui.wynn_charger.bluetooth_service

internal object WynnYuluConnectChargerProcessBleResponseHexValueClosure1x13 : (Byte) -> CharSequence {
    override fun invoke(byte: Byte): CharSequence = String.format("%02x", byte)
}
