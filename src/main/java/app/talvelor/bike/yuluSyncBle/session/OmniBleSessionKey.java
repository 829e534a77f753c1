/*
 * Builds and reads Omni lock frames. Each frame holds 0xFE, a random byte, the session sequence, a
 * command key and a length byte, then its payload and two CRC bytes. xorEncode masks every byte
 * after the random one with it, appendCrc adds the checksum, and parseResponse undoes both. A
 * session reply of type 17 stores the sequence that later frames carry.
 */
package app.talvelor.bike.yuluSyncBle.session;

import app.talvelor.bike.YuluConsumerApplication;
import app.talvelor.bike.util.CRCUtil;
import app.talvelor.bike.yuluSyncBle.commands.Command;

import java.util.Random;

public class OmniBleSessionKey {

    public static final byte orderKey = YuluConsumerApplication.getInstance().getOmniOrderKey();
    public byte sequence = 0;

    /** Forgets the session: the next frames start from sequence 0 until a new session answers. */
    public final void clear() {
        this.sequence = 0;
    }

    /**
     * STATUS and every command without its own branch get the five-byte header. Only UNLOCK adds
     * an eight-byte payload, giving 13 bytes plus 2 of CRC.
     */
    public final byte[] buildCommand(Command command, byte commandKey) {
        if (command == Command.STATUS) {
            byte[] header = buildHeader(commandKey);
            byte[] encoded = xorEncode(header);
            return appendCrc(encoded);
        }
        if (command == Command.UNLOCK) {
            // The last four payload bytes are the current Unix time in seconds, most significant
            // byte first.
            long timestamp = System.currentTimeMillis() / 1000;
            byte[] key = {-2, (byte) (new Random().nextInt(255) & 255), this.sequence, commandKey, 8, 0, 1, -30, 64, (byte) ((timestamp >> 24) & 255), (byte) ((timestamp >> 16) & 255), (byte) ((timestamp >> 8) & 255), (byte) (timestamp & 255)};
            byte[] orderBytes = xorEncode(key);
            return appendCrc(orderBytes);
        }
        byte[] header = buildHeader(commandKey);
        byte[] encoded = xorEncode(header);
        return appendCrc(encoded);
    }

    // Shifts the second byte by 50 and masks every following byte with its original value.
    public static byte[] xorEncode(byte[] data) {
        byte[] result = new byte[data.length];
        result[0] = data[0];
        result[1] = (byte) (data[1] + 50);
        int keyIndex = 1;
        // Each byte from index 2 on is XORed with the unshifted data[1]. For example, {0xFE, 0x0A,
        // 0x03, 0x21, 0x00} becomes {0xFE, 0x3C, 0x09, 0x2B, 0x0A}. The addition wraps, so 0xE6
        // becomes 0x18.
        for (int i = 2; i < data.length; i++) {
            byte value = data[i];
            byte mask = data[keyIndex];
            result[i] = (byte) (value ^ mask);
        }
        return result;
    }

    public final byte[] buildHeader(byte command) {
        // nextInt(255) gives 0 to 254, so the random byte is never 0xFF. The length byte is 0
        // because these frames carry no payload.
        return new byte[]{-2, (byte) (new Random().nextInt(255) & 255), this.sequence, command, 0};
    }

    public final CommandResponse parseResponse(byte[] response) {
        int frameIndex = 0;
        int length = 0;
        int i = 0;
        int responseLength = response.length;
        // Skips leading bytes up to the first 0xFE; i ends as -1 when there is none.
        while (true) {
            if (i >= responseLength) {
                i = -1;
                break;
            } else if ((response[i] & 255) == 254) {
                break;
            } else {
                i++;
            }
        }
        if (i != -1 && i + 4 < responseLength) {
            // the frame length is encoded in the header, masked with the shifted second byte
            length = (((response[i + 1] - 50) & 255) ^ (response[i + 4] & 255)) + 7;
            frameIndex = i;
        }
        if (length == 0 || length > responseLength - frameIndex) {
            return new CommandResponse<>(CommandExecuted.COMMAND_ERROR, null);
        }
        byte[] frame = new byte[length];
        System.arraycopy(response, frameIndex, frame, 0, length);
        byte[] payload = new byte[response.length - 2];
        payload[0] = response[0];
        if (!CRCUtil.isCrcValid(frame)) {
            return new CommandResponse<>(CommandExecuted.COMMAND_ERROR, null);
        }
        payload[1] = (byte) (frame[1] - 50);
        // Undoes xorEncode with the recovered random byte and stops before the two CRC bytes.
        for (int j = 2; j < length - 2; j++) {
            payload[j] = (byte) (frame[j] ^ payload[1]);
        }
        // Byte 3 is the decoded command key. For 49, byte 5 is the lock state, where 0 means
        // UNLOCK; for 17, it becomes the new sequence.
        switch (payload[3]) {
            case 33:
                return new CommandResponse<>(CommandExecuted.UNLOCK, null);
            case 34:
                return new CommandResponse<>(CommandExecuted.LOCK, null);
            default:
                return new CommandResponse<>(CommandExecuted.UNKNOWN, null);
            case 49:
                if (payload.length <= 5) {
                    return new CommandResponse<>(CommandExecuted.COMMAND_ERROR, null);
                }
                if (payload[5] == 0) {
                    return new CommandResponse<>(CommandExecuted.UNLOCK, null);
                }
                return new CommandResponse<>(CommandExecuted.LOCK, null);
            case 17:
                if (payload.length <= 5) {
                    return new CommandResponse<>(CommandExecuted.COMMAND_ERROR, null);
                }
                this.sequence = payload[5];
                return new CommandResponse<>(CommandExecuted.SESSION, null);
        }
    }

    /**
     * The output is two bytes longer than the input, with the first two bytes from CRCUtil written
     * last.
     */
    public static byte[] appendCrc(byte[] data) {
        byte[] result = new byte[data.length + 2];
        byte[] crc = CRCUtil.calculateCrc(data);
        System.arraycopy(data, 0, result, 0, data.length);
        result[data.length] = crc[0];
        result[data.length + 1] = crc[1];
        return result;
    }
}
