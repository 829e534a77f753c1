/*
 * Stand-in for a connected vehicle's Bluetooth link (the YC protocol of the app's YcBleSessionKey),
 * played through Robolectric's shadows (see StandInDevice). Its protocol bytes are the settings that
 * the app's native library reads (src/main/c/settings.properties, getYC...).
 *
 * A frame: start | AES-CCM stream (nonce = the address's six bytes twice and 0) of (01, payload
 * length, payload, CRC-16) | end. The first request of a connection asks for the session under the
 * default key; the vehicle answers with four bytes that end the working key of the rest of the
 * session. Commands (unlock, lock, power on/off, seat, reset, disconnect) change the lock state that
 * it keeps and are answered OK; the status request is answered with the state (1X: wheel, ignition,
 * charge, voltage TLVs; 2X: the vehicle information packet, in swap mode while its seat is open, with the BMS id and the charge
 * of the battery in it, none while the rider has taken it out). A frame that fails the check (another
 * key) is answered with the error code, an unknown command with the invalid-data code. On the test
 * ride's link the ignition is turned off with "CI0" (the test ride service's ignition_off).
 */
package standin.ble;

import java.security.SecureRandom;
import java.util.Arrays;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class YcVehicle extends StandInDevice {

    static final UUID SERVICE = UUID.fromString("6e400001-b5a3-f393-e0a9-e50e24dcca9e");
    static final UUID WRITE = UUID.fromString("6e400002-b5a3-f393-e0a9-e50e24dcca9e");
    static final UUID NOTIFY = UUID.fromString("6e400003-b5a3-f393-e0a9-e50e24dcca9e");

    /** A 2X vehicle (lock type 12 up) answers status with the vehicle information packet. */
    public final boolean twoX;
    public volatile boolean wheelLocked = true;
    public volatile boolean ignitionOn = false;
    public volatile boolean seatOpen = false;
    /** State of charge in half percents. */
    public volatile int charge = 170;
    /** Range left in tenths of a km. */
    public volatile int range = 452;
    /** The BMS id (16 hex digits) of the battery in the vehicle, null while the seat's box is empty. */
    public volatile String battery;

    private final byte[] defaultKey = bytes("getYCDefaultKey");
    private final byte[] nonce = new byte[13];
    private byte[] key;

    /** The service it advertises (the app's scan filter). */
    private final UUID advertised;

    /** The test ride link's ignition-off command ("CI0"). */
    private static final byte[] TEST_RIDE_IGNITION_OFF = {'C', 'I', '0'};

    public YcVehicle(String address, String name, boolean twoX) {
        this(address, name, twoX, SERVICE, WRITE, NOTIFY, SERVICE);
    }

    /**
     * A vehicle on another link of the same protocol: an owned-programme vehicle of a test ride is
     * reached over the GATT ids of res/values/ble.xml (ble_service_uuid, its write and notify
     * characteristics) and advertises ble_firmware_update_service_uuid (Fleet.testRide).
     */
    YcVehicle(String address, String name, boolean twoX, UUID service, UUID write, UUID notify, UUID advertised) {
        super(address, name, service, write, notify);
        this.advertised = advertised;
        this.twoX = twoX;
        battery = "0000" + address.replace(":", "");
        String[] mac = address.split(":");
        for (int i = 0; i < 6; i++) {
            nonce[i] = nonce[i + 6] = (byte) Integer.parseInt(mac[i], 16);
        }
    }

    @Override
    protected UUID advertisedService() {
        return advertised;
    }

    @Override
    protected void onConnected() {
        key = defaultKey.clone();
    }

    @Override
    protected void onFrame(byte[] frame) {
        byte[] payload = open(frame);
        if (payload == null) {
            control("getYCResError");
            return;
        }
        if (Arrays.equals(payload, bytes("getYCSessionKeyData"))) {
            byte[] part = new byte[4];
            new SecureRandom().nextBytes(part);
            send(concat(new byte[]{one("getYCPacketTypeGetSessionKey"), 0, 0, 0, 0, one("getTLVForSessionKey"), 4}, part));
            key = defaultKey.clone();
            System.arraycopy(part, 0, key, 12, 4);
            return;
        }
        if (is(payload, "getYCUnlockData")) {
            wheelLocked = false;
        } else if (is(payload, "getYCLockData")) {
            wheelLocked = true;
            ignitionOn = false;
        } else if (is(payload, "getYCPowerOnData")) {
            wheelLocked = false;
            ignitionOn = true;
        } else if (is(payload, "getYCForcePowerOff")
                || !advertised.equals(SERVICE) && Arrays.equals(payload, TEST_RIDE_IGNITION_OFF)) {
            wheelLocked = true;
            ignitionOn = false;
        } else if (is(payload, "getYCSeatOpenData") || is(payload, "getYCOpenCaseData") || is(payload, "getYCOpenCaseData2")) {
            seatOpen = true;
        } else if (is(payload, "getYCSeatCloseData")) {
            seatOpen = false;
        } else if (is(payload, "getYCDeviceReset") || is(payload, "getYCDisconnectData")) {
            control("getYCResOK");
            disconnect();
            return;
        } else if (is(payload, "getYC12GetStatusData") || is(payload, "getYC4GetStatusData")) {
            send(twoX ? vehicleInfo() : status());
            return;
        } else {
            control("getYCResInvalidData");
            return;
        }
        control("getYCResOK");
    }

    /** 1X status: packet type, two bytes, then wheel (1 locked), ignition, charge and voltage TLVs. */
    private byte[] status() {
        return new byte[]{one("getYC4PacketTypeGetStatus"), 0, 0,
                one("getTLVForWheel"), 1, (byte) (wheelLocked ? 1 : 0),
                one("getTLVForIgnition"), 1, (byte) (ignitionOn ? 1 : 0),
                0x07, 1, (byte) charge, 0x78, 2, 0x04, (byte) 0xB0};
    }

    /**
     * 2X status: packet type, "DR", the TLVs' length, then wheel (0 unlocked), ignition, charge, mode,
     * seat, range, and the battery's BMS id (eight bytes) when one is in.
     */
    private byte[] vehicleInfo() {
        String bms = battery;
        byte[] tlvs = {0x76, 1, (byte) (wheelLocked ? 1 : 0), 0x75, 1, (byte) (ignitionOn ? 1 : 0),
                0x08, 1, (byte) (bms == null ? 0 : charge), 0x41, 1, (byte) (seatOpen ? 3 : ignitionOn && !wheelLocked ? 1 : 0),
                0x7D, 1, (byte) (seatOpen ? 2 : 1), 0x23, 2, (byte) (range >> 8), (byte) range};
        if (bms != null) {
            byte[] id = new byte[8];
            for (int i = 0; i < 8; i++) {
                id[i] = (byte) Integer.parseInt(bms.substring(2 * i, 2 * i + 2), 16);
            }
            tlvs = concat(tlvs, new byte[]{0x01, 8}, id);
        }
        return concat(new byte[]{one("getYC12PacketTypeGetStatus"), 'D', 'R', 0, (byte) tlvs.length}, tlvs);
    }

    private boolean is(byte[] payload, String setting) {
        return Arrays.equals(payload, bytes(setting));
    }

    private void control(String code) {
        send(concat(new byte[]{one("getYCPacketTypeControlCommand")}, bytes(code)));
    }

    /** The payload of a frame the app wrote, or null when its markers or CRC don't hold under the vehicle's key. */
    private byte[] open(byte[] frame) {
        byte[] start = bytes("getYCMsgStart");
        byte[] end = bytes("getYCMsgEnd");
        if (frame.length < 8 || !Arrays.equals(Arrays.copyOf(frame, 2), start)
                || !Arrays.equals(Arrays.copyOfRange(frame, frame.length - 2, frame.length), end)) {
            return null;
        }
        byte[] plain = stream(Arrays.copyOfRange(frame, 2, frame.length - 2));
        byte[] body = Arrays.copyOf(plain, plain.length - 2);
        if (!Arrays.equals(crc(body), Arrays.copyOfRange(plain, plain.length - 2, plain.length))
                || body[1] != body.length - 2) {
            return null;
        }
        return Arrays.copyOfRange(body, 2, body.length);
    }

    /** Sends a payload to the app in a frame under the vehicle's current key. */
    private void send(byte[] payload) {
        byte[] body = concat(new byte[]{1, (byte) payload.length}, payload);
        answer(concat(bytes("getYCMsgStart"), stream(concat(body, crc(body))), bytes("getYCMsgEnd")));
    }

    /** AES-CCM's encryption stream (counter blocks: flags 1, the nonce, counter from 1). */
    private byte[] stream(byte[] data) {
        try {
            Cipher aes = Cipher.getInstance("AES/CTR/NoPadding");
            aes.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"),
                    new IvParameterSpec(concat(new byte[]{1}, nonce, new byte[]{0, 1})));
            return aes.doFinal(data);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** CRC-16/CCITT-FALSE (polynomial 0x1021, start 0xFFFF), high byte first. */
    static byte[] crc(byte[] data) {
        int crc = 0xFFFF;
        for (byte b : data) {
            crc ^= (b & 0xFF) << 8;
            for (int i = 0; i < 8; i++) {
                crc = ((crc & 0x8000) != 0 ? (crc << 1) ^ 0x1021 : crc << 1) & 0xFFFF;
            }
        }
        return new byte[]{(byte) (crc >> 8), (byte) crc};
    }
}
