/*
 * The Bluetooth stand-ins of the stand-in server's vehicles (BleRoutes.VEHICLES: name, BLE id, lock
 * type code): a start or a test puts the ones the rider stands by in reach, each as its lock type
 * speaks (codes 4 and 10: YC 1X, 12 up: YC 2X, 1: Omni, 2: Jimi, 3: Miracle, which advertises
 * under the last eight digits of its IMEI).
 */
package standin.ble;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import standin.server.BleRoutes;

public final class Fleet {

    private Fleet() {
    }

    /** The stand-in of the server's vehicle of this name, not yet in reach. */
    public static StandInDevice vehicle(String name) {
        for (Object[] v : BleRoutes.VEHICLES) {
            if (v[0].equals(name)) {
                int code = (Integer) v[3];
                String address = (String) v[1];
                if (code == 4 || code == 10 || code >= 12) {
                    return new YcVehicle(address, name, code >= 12);
                }
                if (code == 1) {
                    return new OmniVehicle(address, name);
                }
                if (code == 2) {
                    return new JimiVehicle(address, name);
                }
                if (code == 3) {
                    String imei = (String) v[2];
                    return new MiracleVehicle(address, imei.substring(imei.length() - 8));
                }
                throw new IllegalArgumentException(name + ": lock type " + code + " has no stand-in");
            }
        }
        throw new IllegalArgumentException("no vehicle " + name);
    }

    /**
     * The stand-in of an owned-programme vehicle that a test ride takes (a 2X vehicle of
     * BleRoutes.VEHICLES): the same protocol over the test ride's link (YcVehicle's second form).
     */
    public static YcVehicle testRide(String name) {
        YcVehicle yc = (YcVehicle) vehicle(name);
        return new YcVehicle(yc.address, name, true, id("ble_service_uuid"), id("ble_write_characteristic_uuid"),
                id("ble_notify_characteristic_uuid"), id("ble_firmware_update_service_uuid"));
    }

    private static UUID id(String name) {
        Context app = RuntimeEnvironment.getApplication();
        return UUID.fromString(app.getString(app.getResources().getIdentifier(name, "string", app.getPackageName())));
    }

    /** Puts these vehicles in reach of the phone (advertising, connectable). */
    public static List<StandInDevice> inReach(String... names) {
        List<StandInDevice> out = new ArrayList<>();
        for (String name : names) {
            StandInDevice device = vehicle(name);
            device.inReach();
            out.add(device);
        }
        return out;
    }
}
