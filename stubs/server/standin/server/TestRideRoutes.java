/* Part of the stand-in server (see StandInServer): the owned-vehicle programme's test ride. */
package standin.server;

import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A test ride of an owned-programme vehicle. The rider books it on the programme's web page, outside
 * the app: that booking is a test's own call here (book). The app starts and ends it:
 *   POST s/start-test-ride  {bike_name, latitude, longitude}: the rider's booked test ride of that
 *                           vehicle starts when the rider stands in its zone (the vehicle's place,
 *                           ZONE_RADIUS_M); answers StartRideResponseModel (ride_started, message,
 *                           test_ride_zone);
 *   POST s/end-test-ride    {bike_name, latitude, longitude}: the rider's running test ride of that
 *                           vehicle is closed; answers EndRideResponseModel (ride_ended, message).
 *
 * State (server.state): "wynn.testRides" - Map rider phone -> test ride (Map: journey_id, bike_name,
 * minutes, status "booked" | "riding" | "closed", start_ms, end_ms, end_lat, end_lng). Read by
 * HomeRoutes: a booked or running test ride sends the start to the test ride (home-page-assets
 * redirect_url "test_ride_wynn"), and has-open-journeys-and-keep names it (journey).
 * The vehicles are BleRoutes.VEHICLES (their place is the test ride's zone, their BLE id its link).
 */
@SuppressWarnings("unchecked")
public final class TestRideRoutes implements StandInServer.Routes {

    /** A rider within this distance of the vehicle's place is in the test ride's zone. */
    static final int ZONE_RADIUS_M = 300;

    private StandInServer server;

    @Override
    public void register(StandInServer server) {
        this.server = server;
        server.state.put("wynn.testRides", new ConcurrentHashMap<String, Map<String, Object>>());
        server.on("POST", "s/start-test-ride", this::start);
        server.on("POST", "s/end-test-ride", this::end);
    }

    /** The rider (phone) booked a test ride of this vehicle for so many minutes, on the programme's page. */
    public static Map<String, Object> book(StandInServer server, String phone, String bikeName, int minutes) {
        Map<String, Object> ride = new ConcurrentHashMap<>();
        ride.put("journey_id", "TR-" + phone.substring(phone.length() - 4) + "-" + bikeName);
        ride.put("bike_name", bikeName);
        ride.put("minutes", minutes);
        ride.put("status", "booked");
        rides(server).put(phone, ride);
        return ride;
    }

    static Map<String, Map<String, Object>> rides(StandInServer server) {
        return (Map<String, Map<String, Object>>) server.state.get("wynn.testRides");
    }

    /** The rider's test ride that is booked or running, or null. */
    static Map<String, Object> current(StandInServer server, Map<String, Object> user) {
        Map<String, Object> ride = user == null ? null : rides(server).get(String.valueOf(user.get("phone")));
        return ride == null || "closed".equals(ride.get("status")) ? null : ride;
    }

    /**
     * The test ride as has-open-journeys-and-keep names it (HasOpenJourneyResponse): is_test_ride 1 with
     * its vehicle; open (with its zone's centre as the start and the time left) once it runs.
     */
    static Map<String, Object> journey(StandInServer server, Map<String, Object> user) {
        Map<String, Object> ride = current(server, user);
        if (ride == null) {
            return null;
        }
        Object[] v = BleRoutes.vehicle(String.valueOf(ride.get("bike_name")));
        boolean riding = "riding".equals(ride.get("status"));
        Map<String, Object> open = new LinkedHashMap<>();
        open.put("openJourneyStatus", riding);
        open.put("journeyId", ride.get("journey_id"));
        open.put("bikeId", ride.get("bike_name"));
        open.put("mac", v[1]);
        open.put("imei", v[2]);
        open.put("lock_type", String.valueOf(v[3]));
        open.put("is_test_ride", 1);
        if (riding) {
            long start = (Long) ride.get("start_ms"), now = System.currentTimeMillis();
            open.put("serverStartTime", start);
            open.put("timerSeconds", (now - start) / 1000);
            open.put("start_latitude", v[6]);
            open.put("start_longitude", v[7]);
            open.put("remaining_time", Math.max(0, start + (Integer) ride.get("minutes") * 60_000L - now));
        }
        return open;
    }

    private Object start(Exchange call) {
        JsonObject body = call.json();
        Map<String, Object> ride = current(server, AccountRoutes.user(server, call));
        String bike = HomeRoutes.str(body, "bike_name");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("ride_started", false);
        if (ride == null || !"booked".equals(ride.get("status")) || !String.valueOf(ride.get("bike_name")).equals(bike)) {
            data.put("message", "No test ride of " + bike + " is booked for you");
            return HomeRoutes.meta(200, (String) data.get("message"), data);
        }
        Object[] v = BleRoutes.vehicle(bike);
        Map<String, Object> zone = new LinkedHashMap<>();
        zone.put("latitude", v[6]);
        zone.put("longitude", v[7]);
        zone.put("geo_zone_radius", ZONE_RADIUS_M);
        data.put("test_ride_zone", zone);
        double away = HomeRoutes.metres(HomeRoutes.num(body, "latitude", 0), HomeRoutes.num(body, "longitude", 0),
                (Double) v[6], (Double) v[7]);
        if (away > ZONE_RADIUS_M) {
            data.put("message", "You are " + Math.round(away) + " m from the test ride zone: reach it to start");
            return HomeRoutes.meta(200, (String) data.get("message"), data);
        }
        ride.put("status", "riding");
        ride.put("start_ms", System.currentTimeMillis());
        data.put("ride_started", true);
        data.put("message", "Your test ride of " + bike + " started: " + ride.get("minutes") + " minutes");
        return HomeRoutes.meta(200, (String) data.get("message"), data);
    }

    private Object end(Exchange call) {
        JsonObject body = call.json();
        Map<String, Object> ride = current(server, AccountRoutes.user(server, call));
        String bike = HomeRoutes.str(body, "bike_name");
        Map<String, Object> data = new LinkedHashMap<>();
        if (ride == null || !"riding".equals(ride.get("status")) || !String.valueOf(ride.get("bike_name")).equals(bike)) {
            data.put("ride_ended", false);
            data.put("message", "No test ride of " + bike + " is running");
            return HomeRoutes.meta(200, (String) data.get("message"), data);
        }
        long end = System.currentTimeMillis();
        ride.put("status", "closed");
        ride.put("end_ms", end);
        ride.put("end_lat", HomeRoutes.num(body, "latitude", 0));
        ride.put("end_lng", HomeRoutes.num(body, "longitude", 0));
        data.put("ride_ended", true);
        data.put("message", "Test ride of " + bike + " ended after " + (end - (Long) ride.get("start_ms")) / 60_000 + " min");
        return HomeRoutes.meta(200, (String) data.get("message"), data);
    }
}
