package app.talvelor.bike.ui.wynn_charger.utility

open class ByteManipulation {
    // Converts byte to 0-255 range
    fun Byte.toUnsigned(): Int = this.toInt() and 0xFF
}
