package app.talvelor.bike.ui.wynn_charger.utility;

public class ByteManipulation {
    public static int toUnsigned(byte b) {
        return b & 0xFF; // Converts byte to 0-255 range
    }
}
