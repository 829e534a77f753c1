/*
 * Frames and reads Jimi lock messages with AES in ECB mode without padding, using one
 * application-wide aesKey. Outgoing frames go through encrypt, and incoming blocks through
 * encryptKey, which decrypts a block and stores a four-byte session token when the block is a
 * token reply. formatNotifyMessage maps a plain 16-byte notification to a lock outcome.
 */
package app.talvelor.bike.yuluSyncBle.session;

import android.annotation.SuppressLint;

import app.talvelor.bike.YuluConsumerApplication;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

@SuppressLint({"GetInstance"})
public class JimiBleSessionKey {
    public static final byte[] aesKey = YuluConsumerApplication.getInstance().getJimiAESKey();
    public static final byte[] tokenKey = YuluConsumerApplication.getInstance().getJimiTokenKey();

    public final byte[] token = new byte[4];

    /** Forgets the session token of the last connection. */
    public final void clear() {
        java.util.Arrays.fill(this.token, (byte) 0);
    }

    // Encrypts data with aesKey; mode 1 is Cipher.ENCRYPT_MODE. With no padding, input whose
    // length is not a multiple of 16 fails, and null is returned, as for any other cipher error.
    public static byte[] getKey(byte[] data) {
        try {
            SecretKeySpec key = new SecretKeySpec(aesKey, "AES");
            Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
            cipher.init(1, key);
            return cipher.doFinal(data);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The command frame encrypted for the lock (AES/ECB/NoPadding, aesKey); null when there is none.
     * A frame is one 16-byte block, zero-padded (as JimiBLEBackgroundService's frames).
     */
    public final byte[] encrypt(byte[] message) {
        if (message == null) {
            return null;
        }
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(aesKey, "AES");
            Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec);
            // Arrays.copyOf also cuts a message longer than 16 bytes down to its first 16, so
            // nothing past one block is encrypted.
            return cipher.doFinal(java.util.Arrays.copyOf(message, 16));
        } catch (Exception e) {
            return null;
        }
    }

    // Needs at least 16 bytes, or System.arraycopy throws before the try block is reached. Only
    // the first 16 bytes are decrypted; mode 2 is Cipher.DECRYPT_MODE. Returns the decrypted
    // block, or null on a cipher error, and changes token only when byte 0 is 6 and byte 1 is 2.
    public final byte[] encryptKey(byte[] message) {
        byte[] key = new byte[16];
        System.arraycopy(message, 0, key, 0, 16);
        byte[] decrypt = null;
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(aesKey, "AES");
            Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
            cipher.init(2, secretKeySpec);
            decrypt = cipher.doFinal(key);
        } catch (Exception e) {
        }
        // a token reply carries the session token in bytes 3..6
        if (decrypt != null && decrypt.length == 16) {
            byte messageType = decrypt[0];
            if (messageType == 6) {
                byte messageSubType = decrypt[1];
                if (messageSubType == 2) {
                    byte firstTokenByte = decrypt[3];
                    byte[] tokenBytes = this.token;
                    tokenBytes[0] = firstTokenByte;
                    tokenBytes[1] = decrypt[4];
                    tokenBytes[2] = decrypt[5];
                    tokenBytes[3] = decrypt[6];
                }
            }
        }
        return decrypt;
    }

    // Reads the bytes as given and does no decryption itself. Byte 0 must be 5, byte 1 picks the
    // action and byte 3 decides between its two outcomes. For example, {5, 8, x, 0, …} gives LOCK,
    // {5, 8, x, 1, …} gives COMMAND_ERROR, and byte 1 = 15 gives UNLOCK on a zero and LOCK
    // otherwise.
    public static CommandResponse formatNotifyMessage(byte[] message) {
        if (message != null && message.length == 16 && message[0] == 5) {
            boolean idle = message[3] == 0;
            switch (message[1]) {
                case 2:
                    return new CommandResponse<>(idle ? CommandExecuted.UNLOCK : CommandExecuted.COMMAND_ERROR, null);
                case 8:
                    return new CommandResponse<>(idle ? CommandExecuted.LOCK : CommandExecuted.COMMAND_ERROR, null);
                case 15:
                    return new CommandResponse<>(idle ? CommandExecuted.UNLOCK : CommandExecuted.LOCK, null);
            }
        }
        return new CommandResponse<>(CommandExecuted.UNKNOWN, null);
    }
}
