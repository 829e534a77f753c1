/*
 * Stand-in for an owned vehicle's battery charger over Bluetooth (the protocol of the app's
 * WynnYuluConnectCharger and WynnChargerKeys), played through Robolectric's shadows (see
 * StandInDevice). Its protocol bytes are the settings that the app's native library reads
 * (src/main/c/settings.properties, wynn...), its GATT ids the charger's UART service.
 *
 * A frame: start padding | AES-CCM stream (nonce wynnNonce) of (length, payload, CRC-16) | end
 * padding, under the session key: first the default one, with which the app asks for the session
 * (the payload wynnSessionKey); the charger answers (packet type packetTypeSession, TLV
 * packetSessionKeyCheck) with four bytes that end the key of the rest of the session. Then:
 * configuration (0x50 answer), charging on and off (answered 0x4D "OK", or "IC" - invalid state -
 * with no battery plugged in), status (0x47 "Wj": voltage, current, charging, battery, charge,
 * time left). A frame that fails the check is answered "DE" (error), an unknown command "ID".
 */
package standin.ble;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class WynnCharger extends StandInDevice {

    public volatile boolean batteryPlugged = true;
    public volatile boolean charging = false;
    /** The plugged battery's charge in half percents. */
    public volatile int charge = 96;
    /** The plugged battery's BMS id. */
    public volatile byte[] bmsId = {0x42, 0x4D, 0x53, 0x00, 0x00, 0x00, 0x00, 0x07};

    private final byte[] defaultKey = bytes("wynnDefaultSessionKey");
    private final byte[] nonce = bytes("wynnNonce");
    private byte[] key;

    public WynnCharger(String address, String name) {
        super(address, name, YcVehicle.SERVICE, YcVehicle.WRITE, YcVehicle.NOTIFY);
    }

    @Override
    protected void onConnected() {
        key = defaultKey.clone();
    }

    @Override
    protected void onFrame(byte[] frame) {
        byte[] payload = open(frame);
        if (payload == null) {
            reply(0x4D, 'D', 'E', new byte[0]);
        } else if (Arrays.equals(payload, bytes("wynnSessionKey"))) {
            byte[] part = new byte[4];
            new SecureRandom().nextBytes(part);
            reply(one("packetTypeSession"), 0, 0, concat(new byte[]{one("packetSessionKeyCheck"), 4}, part));
            key = defaultKey.clone();
            System.arraycopy(part, 0, key, key.length - 4, 4);
        } else if (Arrays.equals(payload, bytes("wynnConfig"))) {
            byte[] id = name.getBytes(StandardCharsets.UTF_8);
            byte[] mac = new byte[6];
            String[] parts = address.split(":");
            for (int i = 0; i < 6; i++) {
                mac[i] = (byte) Integer.parseInt(parts[i], 16);
            }
            reply(0x50, 0, 0, concat(new byte[]{0x10, 3, '1', '.', '0', 0x15, (byte) id.length}, id, new byte[]{0x13, 6}, mac));
        } else if (startsWith(payload, bytes("wynnChargerOn"))) {
            // the command may carry the phone's date and time (yy MM dd HH mm ss) after it
            charging = batteryPlugged;
            reply(0x4D, batteryPlugged ? 'O' : 'I', batteryPlugged ? 'K' : 'C', new byte[0]);
        } else if (Arrays.equals(payload, bytes("wynnChargerOff"))) {
            charging = false;
            reply(0x4D, 'O', 'K', new byte[0]);
        } else if (Arrays.equals(payload, bytes("wynnStatus"))) {
            int volts = batteryPlugged ? 5460 : 0;
            int amps = 10_000 + (charging ? 400 : 0);
            int minutesLeft = charging ? (200 - charge) * 2 : 0;
            reply(0x47, 'W', 'j', concat(new byte[]{0x60, 2, (byte) (volts >> 8), (byte) volts, 0x61, 2, (byte) (amps >> 8), (byte) amps,
                    0x63, 1, (byte) (charging ? 1 : 0), 0x64, 1, (byte) (batteryPlugged ? 1 : 0),
                    0x77, 1, (byte) (batteryPlugged ? charge : 0), (byte) 0x82, 1, (byte) (minutesLeft / 2),
                    // the battery's BMS: its id (8 bytes, none without a battery) and whether it takes charge
                    (byte) 0x86, 1, (byte) (charging ? 1 : 0)}, batteryPlugged ? concat(new byte[]{0x70, 8}, bmsId) : new byte[0]));
        } else {
            reply(0x4D, 'I', 'D', new byte[0]);
        }
    }

    private static boolean startsWith(byte[] data, byte[] prefix) {
        return data.length >= prefix.length && Arrays.equals(Arrays.copyOf(data, prefix.length), prefix);
    }

    /** An answer: length, packet type, packet id, TLV length, TLVs. */
    private void reply(int type, int id0, int id1, byte[] tlvs) {
        byte[] payload = concat(new byte[]{(byte) type, (byte) id0, (byte) id1, 0, (byte) tlvs.length}, tlvs);
        byte[] body = concat(new byte[]{0, (byte) payload.length}, payload);
        answer(concat(bytes("wynnMessageStartPadding"), stream(concat(body, YcVehicle.crc(body))), bytes("wynnMessageEndPadding")));
    }

    /** The payload of a frame the app wrote, or null when its paddings or CRC don't hold under the current key. */
    private byte[] open(byte[] frame) {
        byte[] start = bytes("wynnMessageStartPadding");
        byte[] end = bytes("wynnMessageEndPadding");
        if (frame.length < 8 || !Arrays.equals(Arrays.copyOf(frame, 2), start)
                || !Arrays.equals(Arrays.copyOfRange(frame, frame.length - 2, frame.length), end)) {
            return null;
        }
        byte[] plain = stream(Arrays.copyOfRange(frame, 2, frame.length - 2));
        byte[] body = Arrays.copyOf(plain, plain.length - 2);
        if (!Arrays.equals(YcVehicle.crc(body), Arrays.copyOfRange(plain, plain.length - 2, plain.length))
                || (body[1] & 0xFF) != body.length - 2) {
            return null;
        }
        return Arrays.copyOfRange(body, 2, body.length);
    }

    /** AES-CCM's encryption stream (counter blocks: flags, the nonce, counter from 1). */
    private byte[] stream(byte[] data) {
        try {
            int lengthSize = 15 - nonce.length;
            byte[] counter = new byte[lengthSize];
            counter[lengthSize - 1] = 1;
            Cipher aes = Cipher.getInstance("AES/CTR/NoPadding");
            aes.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"),
                    new IvParameterSpec(concat(new byte[]{(byte) (lengthSize - 1)}, nonce, counter)));
            return aes.doFinal(data);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
