package app.talvelor.bike.ui.wynn_charger.bluetooth_service

// Formats a byte as two upper-case hex digits.
internal object WynnYuluConnectChargerProcessBleResponseClosure1x1x1 : (Byte) -> CharSequence {
    /**
     * A negative byte prints as unsigned, so -1 gives "FF" and 10 gives "0A".
     */
    override fun invoke(byte: Byte): CharSequence = String.format("%02X", byte)
}
