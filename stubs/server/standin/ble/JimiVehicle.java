/*
 * Stand-in for a vehicle with the Jimi Bluetooth lock, played through Robolectric's shadows (see
 * StandInDevice). Its GATT ids are the project's settings in res/values/ble.xml and its AES key and
 * token request the native library's settings (getJimiAESKey, getJimiTokenKey), as the app reads them.
 *
 * Frames are one 16-byte block, AES/ECB under the lock's key: type, command, data length, data, the
 * session token, zero padding. The token request is answered with a new token (06 02 04 token);
 * the lock command 05 01 (data 00: lock, else unlock, with or without a password) and the status
 * request 05 0E must carry that token: the lock answers 05 02 (unlocked), 05 08 (locked) or 05 0F
 * (its state: 00 open, 01 closed), byte 3 being 00 on success and 01 when it refuses (a wrong
 * token, a frame under another key, an unknown command).
 */
package standin.ble;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import java.security.SecureRandom;
import java.util.Arrays;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class JimiVehicle extends StandInDevice {

    public volatile boolean locked = true;
    private final byte[] token = new byte[4];
    private final SecretKeySpec key = new SecretKeySpec(bytes("getJimiAESKey"), "AES");

    public JimiVehicle(String address, String name) {
        super(address, name, id("ble_jimi_service_uuid"), id("ble_jimi_command_uuid"), id("ble_jimi_notify_uuid"));
    }

    private static UUID id(String name) {
        Context app = RuntimeEnvironment.getApplication();
        return UUID.fromString(app.getString(app.getResources().getIdentifier(name, "string", app.getPackageName())));
    }

    @Override
    protected void onConnected() {
        new SecureRandom().nextBytes(token);
    }

    @Override
    protected void onFrame(byte[] frame) {
        byte[] m = frame.length == 16 ? crypt(frame, Cipher.DECRYPT_MODE) : null;
        if (m != null && Arrays.equals(m, bytes("getJimiTokenKey"))) {
            send(new byte[]{6, 2, 4, token[0], token[1], token[2], token[3]});
            return;
        }
        int length = m == null ? 0 : m[2] & 0xFF;
        boolean tokenHolds = m != null && 3 + length + 4 <= 16
                && Arrays.equals(Arrays.copyOfRange(m, 3 + length, 3 + length + 4), token);
        if (m != null && m[0] == 5 && m[1] == 1) {
            boolean lock = length == 1 && m[3] == 0;
            if (tokenHolds) {
                locked = lock;
            }
            send(new byte[]{5, (byte) (lock ? 8 : 2), 1, (byte) (tokenHolds ? 0 : 1)});
        } else if (m != null && m[0] == 5 && m[1] == 0x0E && tokenHolds) {
            send(new byte[]{5, 0x0F, 1, (byte) (locked ? 1 : 0)});
        } else {
            send(new byte[]{5, (byte) (m == null ? 0 : m[1]), 1, 1});
        }
    }

    private void send(byte[] message) {
        answer(crypt(Arrays.copyOf(message, 16), Cipher.ENCRYPT_MODE));
    }

    private byte[] crypt(byte[] block, int mode) {
        try {
            Cipher aes = Cipher.getInstance("AES/ECB/NoPadding");
            aes.init(mode, key);
            return aes.doFinal(block);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
