/*
 * Stand-in for a Miracle scooter's Bluetooth lock (the protocol of the app's FengBleSessionKey and
 * MiracleBackgroundService), played through Robolectric's shadows (see StandInDevice). It
 * advertises under its name - the last eight digits of its IMEI, which the app scans for - on the
 * service of res/values/ble.xml; its command bytes are the native library's settings (getMiracle...).
 *
 * Frames are plain: the judge frame (getMiracleJudgeData and six check bytes worked from the name's
 * digits) opens the session; then unlock, lock, start, power off and open seat, each answered with
 * 4D, the command and the scooter's state (0x10 locked, 0x12 powered on, 0x11 powered off, 0x01
 * unlocked, 0x16 wheel moving: it won't lock while it moves). A command before the judge frame, a
 * wrong judge or an unknown command is answered 4D, the command, 0xFF.
 */
package standin.ble;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.UUID;

public final class MiracleVehicle extends StandInDevice {

    public volatile boolean locked = true;
    public volatile boolean poweredOn = false;
    public volatile boolean seatOpen = false;
    public volatile boolean moving = false;
    private boolean judged;

    public MiracleVehicle(String address, String name) {
        super(address, name, id("ble_service_uuid"), id("ble_write_characteristic_uuid"), id("ble_notify_characteristic_uuid"));
    }

    private static UUID id(String name) {
        Context app = RuntimeEnvironment.getApplication();
        return UUID.fromString(app.getString(app.getResources().getIdentifier(name, "string", app.getPackageName())));
    }

    @Override
    protected void onConnected() {
        judged = false;
    }

    @Override
    protected void onFrame(byte[] frame) {
        byte command = frame.length > 1 ? frame[1] : 0;
        byte[] judge = bytes("getMiracleJudgeData");
        if (frame.length == judge.length + 6 && Arrays.equals(Arrays.copyOf(frame, judge.length), judge)) {
            judged = Arrays.equals(Arrays.copyOfRange(frame, judge.length, frame.length), check());
            if (!judged) {
                answer(new byte[]{0x4D, command, (byte) 0xFF});
            }
            return;
        }
        int state;
        if (!judged) {
            state = 0xFF;
        } else if (is(frame, "getMiracleUnlockData")) {
            locked = false;
            state = 0x01;
        } else if (is(frame, "getMiracleLockData")) {
            if (moving) {
                state = 0x16;
            } else {
                locked = true;
                poweredOn = false;
                state = 0x10;
            }
        } else if (is(frame, "getMiracleStartData")) {
            locked = false;
            poweredOn = true;
            state = 0x12;
        } else if (is(frame, "getMiraclePowerOff")) {
            poweredOn = false;
            state = 0x11;
        } else if (is(frame, "getMiracleOpenSeatData")) {
            seatOpen = true;
            state = locked ? 0x10 : 0x01;
        } else {
            state = 0xFF;
        }
        answer(new byte[]{0x4D, command, (byte) state});
    }

    private static boolean is(byte[] frame, String setting) {
        return Arrays.equals(frame, bytes(setting));
    }

    /** The six check bytes of the judge frame, from the digits of the name. */
    private byte[] check() {
        int[] n = new int[8];
        for (int i = 0; i < 8; i++) {
            n[i] = name.charAt(i) - '0';
        }
        int sum4 = n[0] + n[1] + n[2] + n[3];
        int sumLast4 = n[4] + n[5] + n[6] + n[7];
        int xor4 = n[0] ^ n[1] ^ n[2] ^ n[3];
        return new byte[]{
                (byte) (sum4 + sumLast4),
                (byte) (xor4 ^ n[4] ^ n[5] ^ n[6] ^ n[7]),
                (byte) (sum4 | (n[4] * n[5] * n[6] * n[7])),
                (byte) (sum4 * sumLast4),
                (byte) (n[0] * n[1] * n[2] * n[3] + sumLast4),
                (byte) (n[6] + n[7] + n[4] * n[5] * xor4),
        };
    }
}
