package app.talvelor.bike.ui.wynn_charger.bluetooth_service

// Formats a byte as two lower-case hex digits.
internal object WynnYuluConnectChargerProcessBleResponseHexValueClosure1x1 : (Byte) -> CharSequence {
    /**
     * A negative byte prints as unsigned, so -1 gives "ff" and 10 gives "0a".
     */
    override fun invoke(byte: Byte): CharSequence = String.format("%02x", byte)
}
