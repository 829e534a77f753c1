/*
 * Produces a two-digit lowercase hex string per byte, so -128 gives "80".
 */
package app.talvelor.bike.ui.wynn_charger.bluetooth_service

internal object WynnYuluConnectChargerProcessBleResponseHexValueClosure1x8 : (Byte) -> CharSequence {
    override fun invoke(value: Byte) = String.format("%02x", value)
}
