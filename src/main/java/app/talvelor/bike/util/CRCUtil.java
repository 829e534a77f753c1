package app.talvelor.bike.util;

/**
 * The CRC-16 (CCITT, start 0xFFFF) that the vehicles' Bluetooth frames end with, high byte first;
 * the same sum as ui/wynn_charger/utility/WynnCRCUtil.crc16.
 */
public final class CRCUtil {

    private CRCUtil() {
    }

    /** The two CRC bytes of the data, high byte first. */
    public static byte[] calculateCrc(byte[] data) {
        int crc = 65535;
        for (byte b : data) {
            int mixed = ((crc << 8 | crc >>> 8) & 65535) ^ (b & 255);
            int shifted = mixed ^ ((mixed & 255) >> 4);
            int next = shifted ^ ((shifted << 12) & 65535);
            crc = next ^ (((next & 255) << 5) & 65535);
        }
        int result = crc & 65535;
        return new byte[]{(byte) ((result >> 8) & 255), (byte) (result & 255)};
    }

    public static byte[] computeCrc(byte[] data) {
        return calculateCrc(data);
    }

    /** True when the frame's last two bytes are the CRC of the bytes before them. */
    public static boolean isCrcValid(byte[] frame) {
        if (frame == null || frame.length < 2) {
            return false;
        }
        byte[] body = new byte[frame.length - 2];
        System.arraycopy(frame, 0, body, 0, body.length);
        byte[] crc = calculateCrc(body);
        return crc[0] == frame[frame.length - 2] && crc[1] == frame[frame.length - 1];
    }
}
