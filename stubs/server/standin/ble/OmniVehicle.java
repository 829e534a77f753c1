/*
 * Stand-in for a vehicle with the Omni Bluetooth lock (the protocol of the app's OmniBleSessionKey
 * and OmniLockBluetoothHelper), played through Robolectric's shadows (see StandInDevice), on the
 * UART service; its command keys are the native library's settings (getOmni...).
 *
 * A frame: FE, a random mask + 50, then sequence, command, data length and data each XORed with the
 * mask, and a CRC-16 of all that. The order key opens the session: the lock answers 0x11 with the
 * sequence that the next commands must carry. Unlock is answered 0x21, lock 0x22, the status query
 * 0x31 with the lock's state (0 open, 1 closed). A frame that fails the CRC, or carries another
 * sequence or an unknown command, is answered 0x7F (refused).
 */
package standin.ble;

import java.security.SecureRandom;
import java.util.Arrays;

public final class OmniVehicle extends StandInDevice {

    public volatile boolean locked = true;
    private final SecureRandom random = new SecureRandom();
    private byte sequence;

    public OmniVehicle(String address, String name) {
        super(address, name, YcVehicle.SERVICE, YcVehicle.WRITE, YcVehicle.NOTIFY);
    }

    @Override
    protected void onConnected() {
        sequence = 0;
    }

    @Override
    protected void onFrame(byte[] frame) {
        byte[] plain = open(frame);
        if (plain == null) {
            send(0x7F, 1);
            return;
        }
        byte command = plain[3];
        if (command == one("getOmniOrderKey")) {
            sequence = (byte) (1 + random.nextInt(200));
            send(0x11, sequence);
        } else if (plain[2] != sequence) {
            send(0x7F, 1);
        } else if (command == one("getOmniUnlockKey")) {
            locked = false;
            send(0x21, 0);
        } else if (command == one("getOmniLockKey")) {
            locked = true;
            send(0x22, 0);
        } else if (command == one("getOmniLockStatusKey")) {
            send(0x31, locked ? 1 : 0);
        } else {
            send(0x7F, 1);
        }
    }

    /** FE, mask + 50, then sequence, command, length and data unmasked; null when the CRC fails. */
    private static byte[] open(byte[] frame) {
        if (frame.length < 7 || (frame[0] & 0xFF) != 0xFE
                || !Arrays.equals(YcVehicle.crc(Arrays.copyOf(frame, frame.length - 2)),
                Arrays.copyOfRange(frame, frame.length - 2, frame.length))) {
            return null;
        }
        byte[] plain = Arrays.copyOf(frame, frame.length - 2);
        byte mask = (byte) (frame[1] - 50);
        for (int i = 2; i < plain.length; i++) {
            plain[i] ^= mask;
        }
        return plain;
    }

    private void send(int command, int data) {
        int mask = random.nextInt(200);
        byte[] body = {(byte) 0xFE, (byte) (mask + 50), sequence, (byte) command, 1, (byte) data};
        for (int i = 2; i < body.length; i++) {
            body[i] ^= (byte) mask;
        }
        answer(concat(body, YcVehicle.crc(body)));
    }
}
