/*
 * Frames and unframes encrypted packets around a two-byte checksum. encryptAndFrame writes the
 * payload length into the header, appends crc16 of header plus payload, encrypts, drops the last
 * four bytes and wraps the rest in padding. decryptAndVerify strips two bytes from each end,
 * decrypts, splits off the trailing checksum and returns the data only when it equals crc16
 * recomputed. Failures come back as null.
 */
package app.talvelor.bike.ui.wynn_charger.utility;

import com.google.common.primitives.Bytes;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;

import timber.log.Timber;

public class WynnCRCUtil {
    // CRC-16 processed byte by byte, starting from 0xFFFF
    public static byte[] crc16(byte[] data) {
        // Empty input returns {0xFF, 0xFF}; a single zero byte gives 0xE1F0, returned as {0xE1,
        // 0xF0}, high byte first.
        int crc = 65535;
        for (byte b : data) {
            // Swaps the two bytes of the running value, then XORs in the data byte; every step
            // masks back to 16 bits.
            int mixed = ((crc << 8 | crc >>> 8) & 65535) ^ (b & 255);
            int shifted = mixed ^ ((mixed & 255) >> 4);
            int next = shifted ^ ((shifted << 12) & 65535);
            crc = next ^ (((next & 255) << 5) & 65535);
        }
        int result = crc & 65535;
        return new byte[]{(byte) ((result >> 8) & 255), (byte) (result & 255)};
    }

    public static byte[] decryptAndVerify(byte[] packet, byte[] aad, byte[] key, byte[] nonce) {
        ArrayList payload = new ArrayList();
        ArrayList crcBytes = new ArrayList();
        ArrayList dataBytes = new ArrayList();
        // A 20-byte packet yields a 16-byte payload, and a packet of four bytes or fewer yields
        // none.
        for (int i = 2; i < packet.length - 2; i++) {
            payload.add(Byte.valueOf(packet[i]));
        }
        Timber.tag("app.talvelor.bike.ui.wynn_charger.utility.WynnCRCUtil").d(payload.toString());
        byte[] decrypted = EncryptDecryptKt.aesCcmProcess(Bytes.toArray(payload), false, aad, key, nonce);
        Timber.tag("app.talvelor.bike.ui.wynn_charger.utility.WynnCRCUtil").d(Arrays.toString(decrypted));
        if (decrypted == null) {
            return null;
        }
        for (int i = 0; i < decrypted.length; i++) {
            // The first payload-size-minus-two decrypted bytes are data and the rest is checksum;
            // with a 16-byte payload, bytes 0 to 13 are data.
            if (i < payload.size() - 2) {
                dataBytes.add(Byte.valueOf(decrypted[i]));
            } else {
                crcBytes.add(Byte.valueOf(decrypted[i]));
            }
        }
        byte[] receivedCrc = new byte[crcBytes.size()];
        for (int i = 0; i < crcBytes.size(); i++) {
            receivedCrc[i] = ((Byte) crcBytes.get(i)).byteValue();
        }
        byte[] data = new byte[dataBytes.size()];
        for (int i = 0; i < dataBytes.size(); i++) {
            data[i] = ((Byte) dataBytes.get(i)).byteValue();
        }
        // getShort reads the first two checksum bytes big-endian, matching crc16's order, and
        // throws BufferUnderflowException if fewer than two are left.
        short receivedChecksum = ByteBuffer.wrap(receivedCrc).getShort();
        Timber.tag("app.talvelor.bike.ui.wynn_charger.utility.WynnCRCUtil").d(Arrays.toString(receivedCrc) + " num" + receivedChecksum);
        short computedChecksum = ByteBuffer.wrap(crc16(data)).getShort();
        Timber.tag("app.talvelor.bike.ui.wynn_charger.utility.WynnCRCUtil").d(Arrays.toString(crc16(data)) + " num" + computedChecksum);
        if (receivedChecksum == computedChecksum) {
            Timber.tag("app.talvelor.bike.ui.wynn_charger.utility.WynnCRCUtil").d("Matched");
            return data;
        }
        Timber.tag("app.talvelor.bike.ui.wynn_charger.utility.WynnCRCUtil").d("Not Matched");
        return null;
    }

    public static byte[] encryptAndFrame(byte[] payload, byte[] header, byte[] startPadding, byte[] endPadding, byte[] aad, byte[] key, byte[] nonce) {
        try {
            // The length goes into the caller's header at index 1, cast to a byte, so lengths
            // above 255 keep only their low eight bits; the header needs at least two bytes.
            header[1] = (byte) payload.length;
            int headerLength = header.length;
            int payloadLength = payload.length;
            byte[] frame = new byte[headerLength + payloadLength];
            System.arraycopy(header, 0, frame, 0, header.length);
            System.arraycopy(payload, 0, frame, header.length, payloadLength);
            byte[] checksum = crc16(frame);
            int frameLength = frame.length;
            byte[] frameWithCrc = new byte[frameLength + 2];
            System.arraycopy(frame, 0, frameWithCrc, 0, frameLength);
            System.arraycopy(checksum, 0, frameWithCrc, frameLength, 2);
            byte[] encrypted = EncryptDecryptKt.aesCcmProcess(frameWithCrc, true, aad, key, nonce);
            if (encrypted == null) {
                return null;
            }
            // Drop the 4-byte authentication tag
            byte[] cipherText = new byte[encrypted.length - 4];
            System.arraycopy(encrypted, 0, cipherText, 0, encrypted.length - 4);
            // There is room for exactly four padding bytes besides the ciphertext, matching the
            // two bytes decryptAndVerify strips from each end. Paddings longer in total make
            // arraycopy throw.
            byte[] packet = new byte[cipherText.length + 4];
            System.arraycopy(startPadding, 0, packet, 0, startPadding.length);
            System.arraycopy(cipherText, 0, packet, startPadding.length, cipherText.length);
            System.arraycopy(endPadding, 0, packet, startPadding.length + cipherText.length, endPadding.length);
            return packet;
        } catch (NullPointerException e) {
            e.printStackTrace();
            return null;
        }
    }
}
