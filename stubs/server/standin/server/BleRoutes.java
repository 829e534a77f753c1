/*
 * Part of the stand-in server (see StandInServer): the endpoints of the ble part's jobs - the
 * server side of unlocking/locking a vehicle over Bluetooth. The vehicle itself is a device and is
 * not rebuilt: the app talks to it over Bluetooth; what it asks this server is
 *   POST s/get-bike-ble-details          the vehicle's Bluetooth details (BLE id, IMEI, lock type
 *                                        code) by its name, before the app scans for it;
 *   POST shared/api/v1/ride-status-unlocked  the rider's ride is unlocked (status 1) - the app
 *                                        reports it once the lock answered "open";
 *   POST chome/api/v2/get-bike-state     whether the ride's vehicle is locked now.
 *
 * The Bluetooth fleet below carries the same vehicle names and BLE ids as the rides part's fleet
 * (RidesRoutes.FLEET), with the lock type each one has (the codes that YuluSyncBle.setLockTypeFromCode
 * reads: 1 Omni, 2 Jimi, 3 Feng/Miracle, 4 and 10 YuluConnect 1X, 12 and up YuluConnect 2X).
 *
 * Shared state (server.state):
 *   read  "rides.journeys"  Map journeyId -> ride (rides part: journey_id, rider, bike_name, open);
 *   read  "account.tokens"  Map token -> rider (account part), to tell the rider apart;
 *   write "ble.locked"      Map journeyId -> Boolean: the ride's vehicle is locked (absent: locked,
 *                           as a vehicle stands before the rider unlocks it).
 */
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class BleRoutes implements StandInServer.Routes {

    /** A rider "is at" the vehicle (distanceCheck) within this many metres of it. */
    static final double NEAR_M = 100;

    /** Vehicle name, BLE id (MAC), IMEI, lock type code, bike category, bike type, lat, lng, battery mV. */
    public static final Object[][] VEHICLES = {
            {"MVA0001", "DE:AD:00:00:00:01", "860000000000001", 4, 1, 1, 12.9352, 77.6245, 52_400},
            {"MRC0002", "DE:AD:00:00:00:02", "860000000000002", 12, 2, 2, 12.9784, 77.6408, 50_100},
            {"MRC0003", "DE:AD:00:00:00:03", "860000000000003", 3, 2, 2, 12.9353, 77.6246, 44_800},
            {"MVA0004", "DE:AD:00:00:00:04", "860000000000004", 2, 1, 1, 19.0596, 72.8295, 52_900},
            {"MVA0005", "DE:AD:00:00:00:05", "860000000000005", 1, 1, 1, 12.9352, 77.6246, 51_000},
            {"MVA0006", "DE:AD:00:00:00:06", "860000000000006", 10, 1, 1, 12.9785, 77.6407, 51_800},
            // the owned-vehicle programme's test ride vehicles (TestRideRoutes: their place is the test ride's zone)
            {"WTR0011", "DE:AD:00:00:00:11", "860000000000011", 12, 2, 2, 12.9719, 77.5949, 53_200},
            {"WTR0012", "DE:AD:00:00:00:12", "860000000000012", 12, 2, 2, 12.9713, 77.5943, 52_700},
    };

    private StandInServer server;
    private final Map<String, Boolean> locked = new ConcurrentHashMap<>();

    @Override
    public void register(StandInServer server) {
        this.server = server;
        server.state.put("ble.locked", locked);
        server.on("POST", "s/get-bike-ble-details", this::bleDetails);
        server.on("POST", "shared/api/v1/ride-status-unlocked", this::rideUnlocked);
        server.on("POST", "chome/api/v2/get-bike-state", this::bikeState);
    }

    /** BikeBleDetailsResponse / BikeBleDetailsResponseSharedRide in ObjectBaseResponseMeta. */
    private Object bleDetails(Exchange call) {
        JsonObject body = call.json();
        String name = str(body, "bike_name");
        Object[] v = vehicle(name);
        if (v == null) {
            return new Reply(400, meta(400, "No vehicle named " + name, null));
        }
        int code = (Integer) v[3];
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("ble_id", v[1]);
        Map<String, Object> deviceInfo = new LinkedHashMap<>();
        // the key data of a connected vehicle is this project's own setting, not sent by the server
        deviceInfo.put("encrypted_data", null);
        data.put("device_info", deviceInfo);
        data.put("imei", v[2]);
        data.put("lock_id", code);
        data.put("bike_category", v[4]);
        data.put("bike_type", v[5]);
        data.put("lock_type", String.valueOf(code));
        double lat = num(body, "latitude");
        double lng = num(body, "longitude");
        data.put("distanceCheck", (lat != 0 || lng != 0)
                && metres(lat, lng, (Double) v[6], (Double) v[7]) <= NEAR_M);
        data.put("is_test_vehicle", 0);
        data.put("bike_name", v[0]);
        // only a connected vehicle (YuluConnect, codes 4, 10 and 12 up) has a link to the server
        data.put("can_unlock_from_server", code == 4 || code >= 10);
        return meta(200, "Bluetooth details of " + v[0], data);
    }

    /** ArrayBaseResponseMeta<PreRideModel>: the ride's vehicle as it starts. */
    private Object rideUnlocked(Exchange call) {
        JsonObject body = call.json();
        String journeyId = str(body, "journeyId");
        Map<String, Object> ride = ride(journeyId);
        if (ride == null || !Boolean.TRUE.equals(ride.get("open"))) {
            return new Reply(400, meta(400, "No open ride " + journeyId, new ArrayList<>()));
        }
        if (!rider(call).equals(ride.get("rider"))) {
            return new Reply(403, meta(403, "Ride " + journeyId + " is not yours", new ArrayList<>()));
        }
        int status = body.has("status") ? body.get("status").getAsInt() : 0;
        if (status != 1) {
            return new Reply(400, meta(400, "Unknown ride status " + status, new ArrayList<>()));
        }
        locked.put(journeyId, false);
        Object[] v = vehicle(String.valueOf(ride.get("bike_name")));
        Map<String, Object> model = new LinkedHashMap<>();
        model.put("app_version", call.header("app-version") == null ? "" : call.header("app-version"));
        model.put("bike_name", ride.get("bike_name"));
        // the time the app reported the unlock at (seconds)
        model.put("gprs_ping_timestamp", (int) num(body, "time"));
        model.put("latitude", String.valueOf(ride.get("start_lat")));
        model.put("longitude", String.valueOf(ride.get("start_lng")));
        model.put("ride_status", "unlocked");
        model.put("start_battery_voltage", v == null ? 0 : v[8]);
        List<Object> data = new ArrayList<>();
        data.add(model);
        return meta(200, "Ride " + journeyId + " unlocked", data);
    }

    /** {data: {is_locked}} (BleLockStatus) for the ride "jid". */
    private Object bikeState(Exchange call) {
        String journeyId = str(call.json(), "jid");
        Map<String, Object> ride = ride(journeyId);
        if (ride == null) {
            return new Reply(400, meta(400, "No ride " + journeyId, null));
        }
        // an ended ride's vehicle is locked again
        boolean isLocked = !Boolean.TRUE.equals(ride.get("open")) || locked.getOrDefault(journeyId, true);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("is_locked", isLocked);
        data.put("bike_name", ride.get("bike_name"));
        return meta(200, isLocked ? "Vehicle is locked" : "Vehicle is unlocked", data);
    }

    static Object[] vehicle(String name) {
        if (name == null) {
            return null;
        }
        for (Object[] v : VEHICLES) {
            if (((String) v[0]).equalsIgnoreCase(name.trim())) {
                return v;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> ride(String journeyId) {
        Object journeys = server.state.get("rides.journeys");
        if (journeyId == null || !(journeys instanceof Map)) {
            return null;
        }
        Object ride = ((Map<String, Object>) journeys).get(journeyId);
        return ride instanceof Map ? (Map<String, Object>) ride : null;
    }

    /** The rider: the phone that "account.tokens" gives the token, else the token, else "guest". */
    private String rider(Exchange call) {
        // the rides part keys a ride by the signed-in user's phone (account.tokens gives the user id)
        Map<String, Object> user = AccountRoutes.user(server, call);
        if (user != null && user.get("phone") != null) {
            return String.valueOf(user.get("phone"));
        }
        String token = call.header("Authorization");
        if (token == null || token.isBlank()) {
            return "guest";
        }
        Object tokens = server.state.get("account.tokens");
        if (tokens instanceof Map && ((Map<?, ?>) tokens).get(token) != null) {
            return String.valueOf(((Map<?, ?>) tokens).get(token));
        }
        return token;
    }

    private static Map<String, Object> meta(int status, String message, Object data) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("status", status);
        out.put("message", message);
        out.put("data", data);
        return out;
    }

    /** Distance in metres between two points (equirectangular; fine at these distances). */
    private static double metres(double lat1, double lng1, double lat2, double lng2) {
        double x = Math.toRadians(lng2 - lng1) * Math.cos(Math.toRadians((lat1 + lat2) / 2));
        double y = Math.toRadians(lat2 - lat1);
        return Math.sqrt(x * x + y * y) * 6_371_000;
    }

    private static String str(JsonObject body, String key) {
        JsonElement e = body.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static double num(JsonObject body, String key) {
        JsonElement e = body.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }
}
